/*
 * Wraps an inflated activity_institution_details layout and exposes its four id views as fields;
 * no expressions are bound. The static inflate and bind factories check the root's layout tag. The
 * constructor then maps the view tree once, stores the binding on the root and requests a first
 * pass. invalidateAll sets the dirty flag and executeBindings clears it with nothing to apply, so
 * a pass only turns hasPendingBindings false.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.widget.view.PullToZoomListView;

/**
 * Binding for activity_institution_details with no variables. It only exposes the views that have
 * ids.
 */
public class ActivityInstitutionDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array from mapBindings; slot 0 is the root, so the ids
        // take slots 1 to 4 and the array has 5 entries.
        sViewsWithIds.put(R.id.ptzlv_container, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.tv_nick, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
    }
    // views
    @NonNull
    public final ImageView ibBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final PullToZoomListView ptzlvContainer;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvNick;

    public ActivityInstitutionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable objects this binding watches.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ibBack = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag once the mapping has used it.
        this.mboundView0.setTag(null);
        this.ptzlvContainer = (PullToZoomListView) bindings[1];
        this.rlTop = (RelativeLayout) bindings[2];
        this.tvNick = (TextView) bindings[3];
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the all-ones start value before any pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as unknown and the value is ignored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a concurrent invalidateAll is either
            // seen here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityInstitutionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInstitutionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInstitutionDetailsBinding)DataBindingUtil.<ActivityInstitutionDetailsBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_institution_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInstitutionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInstitutionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the same tag check applies as
        // for an existing view.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_institution_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInstitutionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInstitutionDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag can be bound; any other view makes this
        // throw.
        if (!"layout/activity_institution_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInstitutionDetailsBinding(bindingComponent, view);
    }
}
