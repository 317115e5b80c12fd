/*
 * Binds the item_institution_shiti layout. A static table gives five view ids their slots in the
 * array that mapBindings fills, and the constructor casts each slot into a field, with slot 0 as
 * the root LinearLayout. One ContextBean is held, set through setVariable or setContextBean. The
 * long mDirtyFlags, read and written under a lock on this, tracks pending work: invalidateAll and
 * field changes set bits, hasPendingBindings tests them and executeBindings clears them. The
 * static inflate and bind overloads all end in the constructor.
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
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.model.LearningInstitution;

public class ItemInstitutionShitiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot index. Slot 0 is kept for the root, so the top value 5 plus one
     * must equal the 6 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_oncli, 1);
        sViewsWithIds.put(R.id.im_logo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_miaoshu, 4);
        sViewsWithIds.put(R.id.view_xia, 5);
    }

    public final ImageView imLogo;
    public final LinearLayout llOncli;
    private final LinearLayout mboundView0;
    public final TextView tvMiaoshu;

    public final TextView tvName;
    public final View viewXia;
    // variables
    private LearningInstitution.ContextBean mContextBean;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemInstitutionShitiBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields, which matches the single id 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imLogo = (ImageView) bindings[2];
        this.llOncli = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, the layout marker that bind() checked, before setRootTag
        // links the root to this binding.
        this.mboundView0.setTag(null);
        this.tvMiaoshu = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        this.viewXia = (View) bindings[5];
        setRootTag(root);
        // Turns the starting flags of -1 into 0x2, so a new binding reports pending work until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced: 0x1 becomes 0x2.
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
                // Any id but 11 leaves the bean untouched and reports false.
                variableSet = false;
        }
        return variableSet;
    }

    public void setContextBean(LearningInstitution.ContextBean ContextBean) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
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
                    // Field id 0 sets bit 0x1, so flags of 0x2 become 0x3; other field ids return
                    // false with the flags unchanged.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means a bit set by another thread afterwards
            // survives for the next pass.
            mDirtyFlags = 0;
        }
    }
    public static ItemInstitutionShitiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInstitutionShitiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (ItemInstitutionShitiBinding)DataBindingUtil.<ItemInstitutionShitiBinding>inflate(inflater, R.layout.item_institution_shiti,
                    root, attachToRoot, bindingComponent);
    }
    public static ItemInstitutionShitiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInstitutionShitiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_institution_shiti, null, false), bindingComponent);
    }
    public static ItemInstitutionShitiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInstitutionShitiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Inflated roots must carry this exact tag; any other tag, null included, throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_institution_shiti_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInstitutionShitiBinding(bindingComponent, view);
    }
}
