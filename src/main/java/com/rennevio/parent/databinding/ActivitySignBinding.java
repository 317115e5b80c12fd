/*
 * Binds the activity_sign layout, which includes two sub-layouts. Their bindings are exposed as
 * nodata and nonetwork, next to the header views and xRecyclerView. The constructor maps seven
 * slots, registers both included bindings as contained in this one and calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's own mDirtyFlags
 * first and then visit the two contained bindings. onFieldChange turns change events from three
 * observed fields into the bits 0x1, 0x2 and 0x4.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

@SuppressWarnings("unchecked")
public class ActivitySignBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0, the two includes at 1 and 2, and the four id'd views at 3 to
        // 6. Both includes hang off the view in slot 0 and pair up by position across the name,
        // slot and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"layout_wushuju", "layout_wuwangluo"},
                new int[]{1, 2},
                new int[]{R.layout.layout_wushuju,R.layout.layout_wuwangluo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishImageBtn, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.x_recycler_view, 6);
    }

    public final ImageView back;
    public final LinearLayout finishImageBtn;
    public final LayoutWushujuBinding nodata;
    public final LayoutWuwangluoBinding nonetwork;
    public final TextView title;
    public final XRecyclerView xRecyclerView;
    private ActivitySignBinding mBinding;
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;


    public ActivitySignBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of local fields this binding can observe, which matches the three cases
        // in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.finishImageBtn = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nodata = (LayoutWushujuBinding) bindings[1];
        // Registers the included binding with this one as its container; the same is done for
        // nonetwork below.
        setContainedBinding(this.nodata);
        this.nonetwork = (LayoutWuwangluoBinding) bindings[2];
        setContainedBinding(this.nonetwork);
        this.title = (TextView) bindings[5];
        this.xRecyclerView = (XRecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies above the three field bits, so this assignment clears any pending 0x1,
                // 0x2 or 0x4. The children are invalidated separately because each keeps its own
                // flags.
                mDirtyFlags = 0x8L;
        }
        nodata.invalidateAll();
        nonetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding, even when mDirtyFlags
        // is 0.
        if (nodata.hasPendingBindings()) {
            return true;
        }
        if (nonetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 5 is accepted, and the value under it must be an ActivitySignBinding or the
            // cast throws.
            case 5 :
                setBinding((ActivitySignBinding) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setBinding(ActivitySignBinding Binding) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mBinding = Binding;
    }

    public ActivitySignBinding getBinding() {
        return mBinding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed field reported the change: 0 is nonetwork, 1 is nodata
        // and 2 is the binding variable. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNonetwork((LayoutWuwangluoBinding) object, fieldId);
            case 1 :
                return onChangeNodata((LayoutWushujuBinding) object, fieldId);
            case 2 :
                return onChangeBinding((ActivitySignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNonetwork(LayoutWuwangluoBinding Nonetwork, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks this binding dirty. For example, flags of 0 become 0x1 and
            // hasPendingBindings turns true. Any other fieldId returns false and leaves the flags
            // unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNodata(LayoutWushujuBinding Nodata, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBinding(ActivitySignBinding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Each handler ORs its own bit, so changes from several fields build up
                        // until executeBindings clears them all at once.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is not applied to any view here. Each child then runs its own pending
        // bindings, nodata first.
        executeBindingsOn(nodata);
        executeBindingsOn(nonetwork);
    }
    public static ActivitySignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySignBinding)DataBindingUtil.<ActivitySignBinding>inflate(inflater, R.layout.activity_sign, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sign, null, false), bindingComponent);
    }
    public static ActivitySignBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, fails here with a RuntimeException
        // that shows the tag found.
        if (!"layout/activity_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignBinding(bindingComponent, view);
    }
}
