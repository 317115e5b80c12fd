/*
 * Gives typed access to the views of the activity_web_view layout through the data binding
 * library. The static inflate and bind methods create an instance, and its constructor maps the
 * view tree into a two-slot array, keeping the root LinearLayout and the WebView. No variables or
 * observed fields exist, so the rebind cycle only moves a dirty flag: invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.rennevio.parent.R;

/**
 * Binding for activity_web_view. It holds the web view found by id, with no variables and no
 * bound expressions.
 */
@SuppressWarnings("unchecked")
public class ActivityWebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value is the index in the array that mapBindings fills. Index 0 belongs to the root,
        // so the web view takes 1.
        sViewsWithIds.put(R.id.webview, 1);
    }


    private final LinearLayout mboundView0;

    public final WebView webview;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and either
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the web view at 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so calling bind again on this same root view
        // throws.
        this.mboundView0.setTag(null);
        this.webview = (WebView) bindings[1];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings. Until that runs, hasPendingBindings stays true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The switch has only a default branch, so every variable id returns false.
        switch (variableId) {
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so nothing is observed and no field change can
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and resetting the flags under the same lock that hasPendingBindings uses
            // makes it report false afterwards. No view is updated because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWebViewBinding)DataBindingUtil.<ActivityWebViewBinding>inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the tag and build
        // the binding.
        return bind(inflater.inflate(R.layout.activity_web_view, null, false), bindingComponent);
    }
    public static ActivityWebViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A null tag, or a root this class
        // has already bound, fails the check and throws.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
