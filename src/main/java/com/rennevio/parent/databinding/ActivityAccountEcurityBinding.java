/*
 * Binds the account security layout to a LoginBean, whose phone is shown in xuanzeIV, and to an
 * AccountSecurityPenserter, which receives clicks on two rows: aboutRealay calls modifyPhone and
 * quitRealay calls modifyPassword. The LoginBean is observed, so its property changes flow through
 * onFieldChange into dirty bits and then into executeBindings, which reads the phone and sets the
 * text. Setting the presenter only stores it; click callbacks fetch it at click time and do
 * nothing while it is null. Static inflate and bind overloads build the binding after checking the
 * root's layout tag.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.BR;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.persenter.AccountSecurityPenserter;

public class ActivityAccountEcurityBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views at slots 4 to 6; slots 0 to 3 are the root, aboutRealay, xuanzeIV and
     * quitRealay, found by layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.finishImageBtn, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.xuanze2IV, 6);
    }

    public final RelativeLayout aboutRealay;

    public final ImageView back;
    public final LinearLayout finishImageBtn;
    public final RelativeLayout quitRealay;
    public final TextView xuanze2IV;
    public final TextView xuanzeIV;
    private final LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Dirty bits: 0x1 new or wholly changed LoginBean, 0x2 new presenter, 0x4 phone property
     * changed, 0x8 full invalidation; -1 sets all until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private LoginBean mLoginnean;
    private AccountSecurityPenserter mPenserter;

    public ActivityAccountEcurityBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by updateRegistration(0, ...) for the LoginBean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutRealay = (RelativeLayout) bindings[1];
        this.aboutRealay.setTag(null);
        this.back = (ImageView) bindings[5];
        this.finishImageBtn = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quitRealay = (RelativeLayout) bindings[3];
        this.quitRealay.setTag(null);
        this.xuanze2IV = (TextView) bindings[6];
        this.xuanzeIV = (TextView) bindings[2];
        this.xuanzeIV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Queues the first pass, which attaches both click listeners and sets the phone text.
        invalidateAll();
    }

    public static ActivityAccountEcurityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountEcurityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAccountEcurityBinding) DataBindingUtil.<ActivityAccountEcurityBinding>inflate(inflater, R.layout.activity_account_ecurity, root, attachToRoot, bindingComponent);
    }

    public static ActivityAccountEcurityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountEcurityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_account_ecurity, null, false), bindingComponent);
    }

    public static ActivityAccountEcurityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountEcurityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout is refused before the constructor casts its children.
        if (!"layout/activity_account_ecurity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountEcurityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            case BR.loginnean:
                setLoginnean((LoginBean) variable);
                break;
            case BR.penserter:
                setPenserter((AccountSecurityPenserter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoginnean(LoginBean Loginnean) {
        // Registering at slot 0 moves the property listener from any previous bean to this one, or
        // drops it for null, so only the current bean's changes reach onChangeLoginnean.
        updateRegistration(0, Loginnean);
        this.mLoginnean = Loginnean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginnean);
        super.requestRebind();
    }

    public LoginBean getLoginnean() {
        return mLoginnean;
    }

    public void setPenserter(AccountSecurityPenserter Penserter) {
        this.mPenserter = Penserter;
        synchronized (this) {
            // No binding expression depends on 0x2, so this only schedules a pass with nothing new
            // to draw; clicks pick up the presenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.penserter);
        super.requestRebind();
    }

    public AccountSecurityPenserter getPenserter() {
        return mPenserter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable; changes from any other slot are
                // ignored.
                return onChangeLoginnean((LoginBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginnean(LoginBean Loginnean, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1 and a phone change sets 0x4; returning true asks for
            // a rebind, while any other field id returns false and leaves the views alone.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.phone: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginBean loginnean = mLoginnean;
        java.lang.String loginneanPhone = null;
        AccountSecurityPenserter pensenter = mPenserter;

        // 0xd is 0x1 | 0x4 | 0x8: the phone is read for a new bean, a phone change or a full
        // invalidation, but not for a presenter-only change (0x2). Example: a phone change leaves
        // 0x4; 0x4 & 0xd is 4, so the text updates, and 0x4 & 0x8 is 0, so listeners stay as they
        // are.
        if ((dirtyFlags & 0xdL) != 0) {


            // With no bean set, loginneanPhone stays null and that null is what setText receives.
            if (loginnean != null) {
                // read loginnean.phone
                loginneanPhone = loginnean.getPhone();
            }
        }
        // Listeners are attached only on full invalidation since they never change; each reads
        // mPenserter per click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.aboutRealay.setOnClickListener(mCallback10);
            this.quitRealay.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xuanzeIV, loginneanPhone);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // pensenter != null
                boolean pensenterJavaLangObjectNull = false;
                // pensenter
                com.rennevio.parent.mine.activity.mvp.persenter.AccountSecurityPenserter pensenter = mPenserter;


                pensenterJavaLangObjectNull = (pensenter) != (null);
                if (pensenterJavaLangObjectNull) {


                    // Source 1 is aboutRealay via mCallback10; source 2 below is quitRealay via
                    // mCallback11.
                    pensenter.modifyPhone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pensenter != null
                boolean pensenterJavaLangObjectNull = false;
                // pensenter
                com.rennevio.parent.mine.activity.mvp.persenter.AccountSecurityPenserter pensenter = mPenserter;


                pensenterJavaLangObjectNull = (pensenter) != (null);
                if (pensenterJavaLangObjectNull) {


                    pensenter.modifyPassword();
                }
                break;
            }
        }
    }
}
