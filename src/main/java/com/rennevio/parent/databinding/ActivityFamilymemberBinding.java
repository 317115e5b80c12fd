/*
 * Gives typed access to the views of the activity_familymember layout and holds a
 * FamilymemberPersenter for it. The constructor resolves 14 views, root at slot 0, and calls
 * invalidateAll to mark one pending bind. No view reads the presenter in executeBindings, so that
 * bind only clears the dirty flags, and setPersenter just stores the value. The static inflate and
 * bind methods create instances and check the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.persenter.FamilymemberPersenter;
import com.rennevio.parent.widget.view.view2.CircleImageView;

public class ActivityFamilymemberBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index for views found by id; slot 0 is the root and is read separately.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.finishImageBtn, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.caidanTV, 3);
        sViewsWithIds.put(R.id.ciclePhoto, 4);
        sViewsWithIds.put(R.id.nameRealay, 5);
        sViewsWithIds.put(R.id.nameTV, 6);
        sViewsWithIds.put(R.id.xuanzeIV, 7);
        sViewsWithIds.put(R.id.relationshipRelative, 8);
        sViewsWithIds.put(R.id.tv_guanxi, 9);
        sViewsWithIds.put(R.id.jiantouIV, 10);
        sViewsWithIds.put(R.id.telRealy, 11);
        sViewsWithIds.put(R.id.tv_tel, 12);
        sViewsWithIds.put(R.id.jiantou, 13);
    }
    // views
    @NonNull
    public final LinearLayout activityPersonalData;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView caidanTV;
    @NonNull
    public final CircleImageView ciclePhoto;
    @NonNull
    public final LinearLayout finishImageBtn;
    @NonNull
    public final ImageView jiantou;
    @NonNull
    public final ImageView jiantouIV;
    @NonNull
    public final RelativeLayout nameRealay;
    @NonNull
    public final TextView nameTV;
    @NonNull
    public final RelativeLayout relationshipRelative;
    @NonNull
    public final RelativeLayout telRealy;
    @NonNull
    public final TextView tvGuanxi;
    @NonNull
    public final TextView tvTel;
    @NonNull
    public final ImageView xuanzeIV;
    // variables
    @Nullable
    private FamilymemberPersenter mPersenter;

    /**
     * The 0 passed to super means no observable fields are watched.
     */
    public ActivityFamilymemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the highest mapped index, 13, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // The root is public here, unlike a private root field, so callers can reach it directly.
        this.activityPersonalData = (LinearLayout) bindings[0];
        // The tag used to find the root is cleared once the binding holds it.
        this.activityPersonalData.setTag(null);
        this.back = (ImageView) bindings[2];
        this.caidanTV = (TextView) bindings[3];
        this.ciclePhoto = (CircleImageView) bindings[4];
        this.finishImageBtn = (LinearLayout) bindings[1];
        this.jiantou = (ImageView) bindings[13];
        this.jiantouIV = (ImageView) bindings[10];
        this.nameRealay = (RelativeLayout) bindings[5];
        this.nameTV = (TextView) bindings[6];
        this.relationshipRelative = (RelativeLayout) bindings[8];
        this.telRealy = (RelativeLayout) bindings[11];
        this.tvGuanxi = (TextView) bindings[9];
        this.tvTel = (TextView) bindings[12];
        this.xuanzeIV = (ImageView) bindings[7];
        setRootTag(root);
        // Leaves bit 0x2 set so hasPendingBindings reports true until the first bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used, for work that depends on no variable.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 34 is accepted; a value that is not a FamilymemberPersenter fails at the cast,
        // and other ids return false.
        boolean variableSet = true;
        switch(variableId) {
            case 34 :
                setPersenter((FamilymemberPersenter) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter with no dirty bit or rebind, since no binding step reads it.
     */
    public void setPersenter(@Nullable FamilymemberPersenter Persenter) {
        this.mPersenter = Persenter;
    }
    @Nullable
    public FamilymemberPersenter getPersenter() {
        return mPersenter;
    }

    /**
     * Nothing observable is tracked, so a field change never needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityFamilymemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilymemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching to root only if
        // attachToRoot is true.
        return (ActivityFamilymemberBinding)DataBindingUtil.<ActivityFamilymemberBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_familymember, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFamilymemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilymemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so it is always unattached, then validated by bind.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_familymember, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFamilymemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilymemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a missing or other tag throws at once.
        if (!"layout/activity_familymember_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFamilymemberBinding(bindingComponent, view);
    }
}
