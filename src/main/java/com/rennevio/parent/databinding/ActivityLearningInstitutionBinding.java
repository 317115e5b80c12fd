/*
 * Holds typed references to the views of the activity_learning_institution layout and to the
 * binding of its included layout_wushuju layout, and keeps the two in step. The constructor maps
 * the inflated tree into five slots. It then calls invalidateAll, which marks everything dirty and
 * schedules a rebind. Each executeBindings pass clears the dirty bits and passes the work on to
 * the included binding. Change reports from the included binding arrive through onFieldChange as
 * local field 0 and set dirty bit 1. The static inflate and bind methods are the entry points and
 * all end in the constructor.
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

import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.persenter.LearningInstitutionPersenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityLearningInstitutionBinding extends ViewDataBinding {
    /**
     * The include entry says the view in slot 0 holds one layout_wushuju include whose binding
     * lands in slot 1; the size 5 matches the slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    public final ImageView back;
    public final LinearLayout finishImageBtn;
    private LearningInstitutionPersenter mPersenter;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final LayoutWushujuBinding nodata;
    public final XRecyclerView xRecyclerView;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_wushuju"}, new int[]{1}, new int[]{R.layout.layout_wushuju});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 2 to 4, after the root in 0 and the include in 1, so every
        // slot from 0 to 4 is filled once.
        sViewsWithIds.put(R.id.finishImageBtn, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.x_recycler_view, 4);
    }

    public ActivityLearningInstitutionBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one local observed field, id 0, which onFieldChange treats as
        // the included binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.finishImageBtn = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nodata = (LayoutWushujuBinding) bindings[1];
        // Links nodata to this binding so it is rebound through executeBindingsOn in each pass.
        setContainedBinding(this.nodata);
        this.xRecyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit; the include is invalidated as well, so a whole
            // refresh reaches both layouts.
            this.mDirtyFlags = 4;
        }
        this.nodata.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are zero.
        return this.nodata.hasPendingBindings();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 34 is the only variable this layout accepts; any other id returns false so the
            // caller can tell nothing was set.
            case 34:
                setPersenter((LearningInstitutionPersenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPersenter(LearningInstitutionPersenter Persenter) {
        // Stores the reference only; no dirty bit is set and no rebind is scheduled.
        this.mPersenter = Persenter;
    }

    public LearningInstitutionPersenter getPersenter() {
        return this.mPersenter;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNodata((LayoutWushujuBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 stands for a change of the whole included binding: it sets bit 1 and returns true
     * so a rebind follows; other ids are ignored.
     */
    private boolean onChangeNodata(LayoutWushujuBinding nodata, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a change that lands during the pass
            // sets fresh bits for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.nodata);
    }

    public static ActivityLearningInstitutionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLearningInstitutionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (ActivityLearningInstitutionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_learning_institution, root, attachToRoot, bindingComponent);
    }

    public static ActivityLearningInstitutionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLearningInstitutionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_learning_institution, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityLearningInstitutionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLearningInstitutionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from any other layout throws
        // rather than being mapped into the wrong slots.
        if ("layout/activity_learning_institution_0".equals(view.getTag())) {
            return new ActivityLearningInstitutionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
