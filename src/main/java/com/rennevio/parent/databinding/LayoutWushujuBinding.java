/*
 * Gives typed access to the views of the layout_wushuju tree, the root, an image and a text view,
 * through the data binding library. inflate or bind creates the instance, and the constructor has
 * mapBindings place the root at slot 0 and the two ids at slots 1 and 2. Nothing is bound to data,
 * so the rebind cycle only sets and clears a dirty flag: invalidateAll sets it and schedules
 * executeBindings, which clears it.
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
import android.widget.TextView;

import com.rennevio.parent.R;

/**
 * Binding for layout_wushuju, the "nothing here" panel included by list screens. Its root carries
 * the id nodata, so the root is exposed under that name. No variables.
 */
public class LayoutWushujuBinding extends ViewDataBinding {

    /**
     * Null since no included binding layouts exist here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are slots in the bindings array. Slot 0 is kept for the root, which is found
        // by its layout tag rather than by this table.
        sViewsWithIds.put(R.id.iv_nodata, 1);
        sViewsWithIds.put(R.id.tv_nodata, 2);
    }
    // views
    public final ImageView ivNodata;
    public final RelativeLayout nodata;
    public final TextView tvNodata;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWushujuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus iv_nodata and tv_nodata.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivNodata = (ImageView) bindings[1];
        this.nodata = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so a second bind on this root fails the
        // tag check and throws.
        this.nodata.setTag(null);
        this.tvNodata = (TextView) bindings[2];
        // Saves this binding on the root so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. hasPendingBindings stays true until it runs.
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
        // Zero local fields were registered in the super call, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings return false. No view changes,
            // because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    public static LayoutWushujuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWushujuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates by layout id, attaching to the parent only when asked, and returns
        // the binding.
        return DataBindingUtil.<LayoutWushujuBinding>inflate(inflater, com.rennevio.parent.R.layout.layout_wushuju, root, attachToRoot, bindingComponent);
    }
    public static LayoutWushujuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWushujuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then checks and wraps the root through bind.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.layout_wushuju, null, false), bindingComponent);
    }
    public static LayoutWushujuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWushujuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout has this tag. A missing or other tag throws, and
        // the message includes it.
        if (!"layout/layout_wushuju_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWushujuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
