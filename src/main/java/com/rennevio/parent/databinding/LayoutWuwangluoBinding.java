/*
 * Gives typed access to the layout_wuwangluo tree: its root RelativeLayout and one Button. The
 * static inflate and bind methods build the instance, and the constructor has mapBindings fill a
 * two-slot array, root at 0 and the button at 1. With no variables or observed fields,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirty flag.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.rennevio.parent.R;

/**
 * Binding for layout_wuwangluo, the "no network" panel with its retry button. Its root carries
 * the id nonetwork, so the root is exposed under that name. No variables.
 */
public class LayoutWuwangluoBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // 1 is the button's slot in the bindings array. Slot 0 holds the root, which is located by
        // its layout tag.
        sViewsWithIds.put(R.id.bt_nonetwork, 1);
    }
    // views
    public final Button btNonetwork;
    public final RelativeLayout nonetwork;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWuwangluoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are enough: the root and bt_nonetwork.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.btNonetwork = (Button) bindings[1];
        this.nonetwork = (RelativeLayout) bindings[0];
        // Removes the layout tag once mapping is done, so calling bind again on the same root
        // throws.
        this.nonetwork.setTag(null);
        // Keeps this binding on the root view so the library can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero local fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock turns hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    public static LayoutWuwangluoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWuwangluoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates by layout id and returns the binding it makes for the root.
        return DataBindingUtil.<LayoutWuwangluoBinding>inflate(inflater, com.rennevio.parent.R.layout.layout_wuwangluo, root, attachToRoot, bindingComponent);
    }
    public static LayoutWuwangluoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWuwangluoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the root to bind.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.layout_wuwangluo, null, false), bindingComponent);
    }
    public static LayoutWuwangluoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWuwangluoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null, or comes from another layout, throws, and the message carries
        // the tag it found.
        if (!"layout/layout_wuwangluo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWuwangluoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
