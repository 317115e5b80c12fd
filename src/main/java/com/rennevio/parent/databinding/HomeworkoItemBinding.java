/*
 * Wraps an inflated homeworko_item view tree so callers reach its two image views as typed fields.
 * inflate or bind creates the instance, and the constructor has mapBindings fill a three-slot
 * array from the root's layout tag and the id table. Nothing is bound to data, so the dirty flag
 * only records whether a rebind is pending: invalidateAll sets it and schedules one, and
 * executeBindings clears it.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennevio.parent.R;

/**
 * Binding for homeworko_item: one picture tile with its play mark. It declares no variables, so it exposes
 * views only.
 */
public class HomeworkoItemBinding extends ViewDataBinding {

    /**
     * Null because the layout brings in no other binding layouts through include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, found by its layout tag; the two views with ids take slots 1 and 2.
        sViewsWithIds.put(R.id.im_ke, 1);
        sViewsWithIds.put(R.id.play_btn, 2);
    }
    // views
    public final ImageView imKe;
    private final RelativeLayout mboundView0;
    public final ImageView playBtn;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeworkoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 is the slot count: the root plus the two ids in sViewsWithIds. The casts below
        // read the slots by those same indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imKe = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag once the views are mapped, so a later bind on this same view fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.playBtn = (ImageView) bindings[2];
        // Keeps this binding on the root view so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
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
        // Zero local fields were given to super, so no observable can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    public static HomeworkoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeworkoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates the layout by its id and returns the binding it builds for the
        // root.
        return DataBindingUtil.<HomeworkoItemBinding>inflate(inflater, com.rennevio.parent.R.layout.homeworko_item, root, attachToRoot, bindingComponent);
    }
    public static HomeworkoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeworkoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through the tag
        // check in bind.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.homeworko_item, null, false), bindingComponent);
    }
    public static HomeworkoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeworkoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is the layout name with suffix _0. A view from another layout, or one
        // whose tag is null, throws, and the message includes the tag it found.
        if (!"layout/homeworko_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeworkoItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
