/*
 * Wraps an inflated activity_the_notes layout, exposes the back image, the finish container and
 * the recycler view, and stores a presenter object. The inflate and bind factories check the
 * root's layout tag. The constructor maps the tree, tags the root and schedules a first pass. The
 * presenter reaches the binding through setVariable or setPersenter; since no expression reads it,
 * storing it marks nothing dirty and executeBindings only clears the flags.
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
import android.widget.LinearLayout;

import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.persenter.TheNotesPensenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for activity_the_notes. No expression is bound, so it exposes the views and holds the
 * presenter.
 */
public class ActivityTheNotesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, found by its layout tag; the views with ids take slots 1 to 3.
        sViewsWithIds.put(R.id.finishImageBtn, 1);
        // Slot 0 is the root, found by its layout tag, so mapBindings returns 4 entries.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.x_recycler_view, 3);
    }
    // views
    public final ImageView back;
    public final LinearLayout finishImageBtn;
    private final LinearLayout mboundView0;
    public final XRecyclerView xRecyclerView;
    // variables
    private TheNotesPensenter mPersenter;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTheNotesBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable object is watched, so the presenter is not observed for
        // changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.finishImageBtn = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping.
        this.mboundView0.setTag(null);
        this.xRecyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        // Sets the refresh bit and schedules a pass, so the binding is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag; bit 0x1 belongs to the presenter but is never
                // set.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // Any other id falls to default and returns false; a value of the wrong type for id 34
        // fails the cast.
        switch (variableId) {
            // 34 is the BR id of persenter.
            case 34 :
                setPersenter((TheNotesPensenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPersenter(TheNotesPensenter Persenter) {
        // Only stores the reference: no dirty bit and no rebind, because nothing in the bound
        // layout depends on it.
        this.mPersenter = Persenter;
    }
    public TheNotesPensenter getPersenter() {
        return mPersenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change reaches this.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock; with no expressions, the pass ends here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityTheNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTheNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // May attach to root when attachToRoot is true; the overloads without a parent inflate
        // detached and go through bind.
        return DataBindingUtil.<ActivityTheNotesBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_the_notes, root, attachToRoot, bindingComponent);
    }
    public static ActivityTheNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTheNotesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_the_notes, null, false), bindingComponent);
    }
    public static ActivityTheNotesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTheNotesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag.
        if (!"layout/activity_the_notes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTheNotesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): persenter
        flag 1 (0x2L): null
    flag mapping end*/
}
