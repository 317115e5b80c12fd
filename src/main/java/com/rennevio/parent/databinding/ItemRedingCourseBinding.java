/*
 * Binds the item_reding_course layout, whose views add three course text fields (tv_kename,
 * tv_keshi, tv_thername) to a head row, an ll_oncli row, a call button and a divider view. A
 * static table places twelve view ids in slots 1 to 12 of the array that mapBindings fills, and
 * the constructor casts each slot into a public field, with slot 0 as the root LinearLayout. A
 * ContextBean is kept through setVariable or setContextBean. mDirtyFlags, guarded by a lock on
 * this, holds bits set by invalidateAll and onChangeContextBean, tested by hasPendingBindings and
 * cleared by executeBindings. Every static inflate and bind overload reaches the constructor.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.model.LearningInstitution;

public class ItemRedingCourseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids map to slots 1 to 12 with 0 left for the root, so mapBindings gets 13. The slot 11
     * used for tv_thername is unrelated to the variable id 11 in setVariable.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_head, 1);
        sViewsWithIds.put(R.id.tv_study, 2);
        sViewsWithIds.put(R.id.ll_oncli, 3);
        sViewsWithIds.put(R.id.im_logo, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_miaoshu, 6);
        sViewsWithIds.put(R.id.v_zhujiao, 7);
        sViewsWithIds.put(R.id.callImageBtn, 8);
        sViewsWithIds.put(R.id.tv_kename, 9);
        sViewsWithIds.put(R.id.tv_keshi, 10);
        sViewsWithIds.put(R.id.tv_thername, 11);
        sViewsWithIds.put(R.id.view_xia, 12);
    }

    public final ImageButton callImageBtn;

    public final ImageView imLogo;

    public final LinearLayout llHead;

    public final LinearLayout llOncli;
    private final LinearLayout mboundView0;
    public final TextView tvKename;

    public final TextView tvKeshi;

    public final TextView tvMiaoshu;

    public final TextView tvName;
    public final TextView tvStudy;
    public final TextView tvThername;

    public final View vZhujiao;
    public final View viewXia;
    // variables
    private LearningInstitution.ContextBean mContextBean;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemRedingCourseBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the observed local field count; onFieldChange answers only for local id 0.
        super(bindingComponent, root, 1);
        // Returns an array of 13 entries indexed by the slot values above; each cast below must
        // match the view type at that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.callImageBtn = (ImageButton) bindings[8];
        this.imLogo = (ImageView) bindings[4];
        this.llHead = (LinearLayout) bindings[1];
        this.llOncli = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() matched on the root; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.tvKename = (TextView) bindings[9];
        this.tvKeshi = (TextView) bindings[10];
        this.tvMiaoshu = (TextView) bindings[6];
        this.tvName = (TextView) bindings[5];
        this.tvStudy = (TextView) bindings[2];
        this.tvThername = (TextView) bindings[11];
        this.vZhujiao = (View) bindings[7];
        this.viewXia = (View) bindings[12];
        setRootTag(root);
        // Ends construction by setting the flags to 0x2 and requesting a rebind, so
        // hasPendingBindings is true for a new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x1 pending before this call leaves only 0x2 after it.
            mDirtyFlags = 0x2L;
        }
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
        switch (variableId) {
            // binding variable id of contextBean
            case 11:
                setContextBean((LearningInstitution.ContextBean) variable);
                break;
            default:
                // An unrecognised variable id leaves mContextBean untouched and returns false.
                variableSet = false;
        }
        return variableSet;
    }

    public void setContextBean(LearningInstitution.ContextBean ContextBean) {
        // Sets the field alone; neither mDirtyFlags nor requestRebind is touched.
        mContextBean = ContextBean;
    }

    public LearningInstitution.ContextBean getContextBean() {
        return mContextBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContextBean((LearningInstitution.ContextBean) object, fieldId);

        }
        return false;
    }

    private boolean onChangeContextBean(LearningInstitution.ContextBean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // For field id 0, bit 0x1 is ORed in (0x0 to 0x1, 0x2 to 0x3) and true is
                    // returned; other ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing in the same locked block as the read keeps bits set later by other threads
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemRedingCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRedingCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_reding_course under root, attaching it when
        // attachToRoot is true, and returns the binding it made, cast to this class.
        return (ItemRedingCourseBinding)DataBindingUtil.<ItemRedingCourseBinding>inflate(inflater, R.layout.item_reding_course,
                    root, attachToRoot, bindingComponent);
    }
    public static ItemRedingCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRedingCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attachment; the fresh view then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_reding_course, null, false), bindingComponent);
    }
    public static ItemRedingCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRedingCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged exactly layout/item_reding_course_0; otherwise, including a null
        // tag, a RuntimeException reports the tag found.
        if (!"layout/item_reding_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRedingCourseBinding(bindingComponent, view);
    }
}
