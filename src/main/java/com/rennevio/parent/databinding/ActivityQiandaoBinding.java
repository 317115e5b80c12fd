/*
 * Binds the activity_qiandao layout by mapping eight views, the root plus seven id-based views,
 * into fields. No view has a bound listener or expression, so executeBindings only clears
 * mDirtyFlags. A QiandaoPersenter can be stored through setVariable or setPersenter and read back
 * with getPersenter, but nothing else in this class reads it. Instances come from the static
 * inflate and bind methods, which require the layout's tag on the root view.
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

import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.persenter.QiandaoPersenter;

public class ActivityQiandaoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slot 0, the root, is found by its binding tag. Every other view is looked up by id and
     * placed in slots 1 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlshang, 1);
        sViewsWithIds.put(R.id.finishImageBtn, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.rl_zhong, 4);
        sViewsWithIds.put(R.id.im_logo, 5);
        sViewsWithIds.put(R.id.tv_versionname, 6);
        sViewsWithIds.put(R.id.loginBtn, 7);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.LinearLayout finishImageBtn;
    public final android.widget.ImageView imLogo;
    public final android.widget.Button loginBtn;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlZhong;
    public final android.widget.RelativeLayout rlshang;
    public final android.widget.TextView tvVersionname;
    // variables
    private QiandaoPersenter mPersenter;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityQiandaoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 8 is the root in slot 0 plus the seven ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[3];
        this.finishImageBtn = (android.widget.LinearLayout) bindings[2];
        this.imLogo = (android.widget.ImageView) bindings[5];
        this.loginBtn = (android.widget.Button) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is the only tagged view, so it is the only one whose tag is cleared. After
        // this, a second bind on the same root fails the tag check.
        this.mboundView0.setTag(null);
        this.rlZhong = (android.widget.RelativeLayout) bindings[4];
        this.rlshang = (android.widget.RelativeLayout) bindings[1];
        this.tvVersionname = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass. In this binding, that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags with 0x2 in place of the initial all-ones
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has run once after invalidateAll. setPersenter never
        // sets a flag here, so it does not make this true again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 34 is accepted, and it must be a QiandaoPersenter or the cast throws
        // ClassCastException. Any other id returns false with nothing stored.
        boolean variableSet = true;
            switch (variableId) {
                case 34 :
                    setPersenter((com.rennevio.parent.home.mvp.persenter.QiandaoPersenter) variable);
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit, sends no notifyPropertyChanged and requests no
     * rebind, because executeBindings reads no variable. A null value is accepted.
     */
    public void setPersenter(@Nullable com.rennevio.parent.home.mvp.persenter.QiandaoPersenter Persenter) {
        this.mPersenter = Persenter;
    }
    public com.rennevio.parent.home.mvp.persenter.QiandaoPersenter getPersenter() {
        return mPersenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. With nothing bound, resetting them is
        // what makes hasPendingBindings return false after the first pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityQiandaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is added to root only when attachToRoot is true. A null bindingComponent is
     * accepted.
     */
    @NonNull
    public static ActivityQiandaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQiandaoBinding)DataBindingUtil.<ActivityQiandaoBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_qiandao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQiandaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then calls bind, so the same tag check applies to this path.
     */
    @NonNull
    public static ActivityQiandaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_qiandao, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQiandaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view from a different layout fails here with RuntimeException, before the constructor
     * casts any slot.
     */
    @NonNull
    public static ActivityQiandaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_qiandao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQiandaoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): persenter
        flag 1 (0x2L): null
    flag mapping end*/
}
