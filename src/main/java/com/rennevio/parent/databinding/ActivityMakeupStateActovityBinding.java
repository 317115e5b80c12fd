/*
 * Holds direct references to the views of a layout whose ids name a date, a time, a class name and
 * two teacher rows; it has no variables, listeners or bound expressions. The constructor resolves
 * every view into a 12-slot array and assigns the public fields, and nothing here writes to those
 * views. The dirty flag still goes through the usual set, check and clear cycle, but
 * executeBindings has nothing to apply. Instances come from inflate or bind, which require the
 * root to carry this layout's tag.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennevio.parent.R;

public class ActivityMakeupStateActovityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its fixed slot in the bindings array. Only slot 0, the root, is missing
     * because it is located through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishImageBtn, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_classname, 5);
        sViewsWithIds.put(R.id.rl_teacher, 6);
        sViewsWithIds.put(R.id.ll_zhu, 7);
        sViewsWithIds.put(R.id.tv_teacher, 8);
        sViewsWithIds.put(R.id.ll_zhujiao, 9);
        sViewsWithIds.put(R.id.tv_teacherz, 10);
        sViewsWithIds.put(R.id.v_zhujiao, 11);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.LinearLayout finishImageBtn;
    public final android.widget.LinearLayout llZhu;
    public final android.widget.LinearLayout llZhujiao;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlTeacher;
    public final android.widget.TextView tvClassname;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvTeacher;
    public final android.widget.TextView tvTeacherz;
    public final android.widget.TextView tvTime;
    public final android.view.View vZhujiao;

    public ActivityMakeupStateActovityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 12 is one more than the highest slot used, 11, because slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        this.finishImageBtn = (android.widget.LinearLayout) bindings[1];
        this.llZhu = (android.widget.LinearLayout) bindings[7];
        this.llZhujiao = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view found through its tag, so only its tag is cleared here.
        this.mboundView0.setTag(null);
        this.rlTeacher = (android.widget.RelativeLayout) bindings[6];
        this.tvClassname = (android.widget.TextView) bindings[5];
        this.tvDate = (android.widget.TextView) bindings[3];
        this.tvTeacher = (android.widget.TextView) bindings[8];
        this.tvTeacherz = (android.widget.TextView) bindings[10];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.vZhujiao = (android.view.View) bindings[11];
        setRootTag(root);
        // Replaces the all-ones starting value with the single bit 0x1 and asks for a pass, and
        // that pass only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings runs. Only invalidateAll sets bits, so
            // afterwards this stays false unless invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted, so every call reports false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are still swapped under the lock so that hasPendingBindings turns false
            // once a pass has run, even though no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMakeupStateActovityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeupStateActovityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMakeupStateActovityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_makeup_state_actovity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMakeupStateActovityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeupStateActovityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_makeup_state_actovity, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMakeupStateActovityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeupStateActovityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws instead of casting views from another layout into
        // these fields.
        if (!"layout/activity_makeup_state_actovity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMakeupStateActovityBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
