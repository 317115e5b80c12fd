/*
 * Binds a form with a phone label, two text inputs, a code button and a confirm button to three
 * inputs: an observable form model, an observable login object and a presenter. Setting the model
 * or the login object registers this binding as their observer in slots 0 and 1, so their property
 * changes arrive through onFieldChange and set dirty bits. Setting the presenter only sets a bit.
 * executeBindings takes the current model, login object and presenter, then uses bit masks to
 * update only the views whose inputs changed. The two clicks go through _internalCallbackOnClick
 * to requestCode or requestData on the presenter, passing the current model.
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

public class ActivityModifyPhoneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishImageBtn, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.tv_s, 8);
    }
    // views
    public final android.widget.ImageView back;
    /**
     * confirmBtn is public and receives the requestData click; mboundView4 is the private code
     * button.
     */
    public final android.widget.Button confirmBtn;
    public final android.widget.LinearLayout finishImageBtn;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.EditText mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.Button mboundView4;
    public final android.widget.TextView tvS;
    // variables
    private com.rennevio.parent.mine.activity.mvp.model.UserModif mUsermodif;
    private com.rennevio.parent.entity.user.LoginBean mLoginnean;
    private com.rennevio.parent.mine.activity.mvp.persenter.ModifyPhonePenserter mPenserter;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityModifyPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots: updateRegistration(0, ...) uses one for the model and
        // updateRegistration(1, ...) uses the other for the login object.
        super(bindingComponent, root, 2);
        // Nine slots: indices 0 to 5 are views found by tag, and 6 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[7];
        this.confirmBtn = (android.widget.Button) bindings[5];
        this.confirmBtn.setTag(null);
        this.finishImageBtn = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.tvS = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 covers all bindings. The other bits are 0x1 for a replaced model, 0x2
                // for a replaced login object, 0x4 for a replaced presenter, 0x8 and 0x10 for two
                // model properties, and 0x20 for a login property.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 51, 26 and 33 reach the model, login and presenter setters; any other id returns
        // false.
        if (51 == variableId) {
            setUsermodif((com.rennevio.parent.mine.activity.mvp.model.UserModif) variable);
        }
        else if (26 == variableId) {
            setLoginnean((com.rennevio.parent.entity.user.LoginBean) variable);
        }
        else if (33 == variableId) {
            setPenserter((com.rennevio.parent.mine.activity.mvp.persenter.ModifyPhonePenserter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUsermodif(@Nullable com.rennevio.parent.mine.activity.mvp.model.UserModif Usermodif) {
        // Moves the observer in slot 0 from the old model to the new one, so later property
        // changes on the new model reach onChangeUsermodif.
        updateRegistration(0, Usermodif);
        this.mUsermodif = Usermodif;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the model (0x51, 0x49 and 0x45), so a new model
            // refreshes the code button and both text watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public @Nullable com.rennevio.parent.mine.activity.mvp.model.UserModif getUsermodif() {
        return mUsermodif;
    }
    public void setLoginnean(@Nullable com.rennevio.parent.entity.user.LoginBean Loginnean) {
        updateRegistration(1, Loginnean);
        this.mLoginnean = Loginnean;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x62, so a new login object refreshes just the phone
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public @Nullable com.rennevio.parent.entity.user.LoginBean getLoginnean() {
        return mLoginnean;
    }
    public void setPenserter(@Nullable com.rennevio.parent.mine.activity.mvp.persenter.ModifyPhonePenserter Penserter) {
        // The presenter is not registered for observation. Property changes inside it never
        // trigger a pass; only replacing it does.
        this.mPenserter = Penserter;
        synchronized(this) {
            // Bit 0x4 appears in mask 0x45, so a new presenter fetches both text watchers again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public @Nullable com.rennevio.parent.mine.activity.mvp.persenter.ModifyPhonePenserter getPenserter() {
        return mPenserter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls. A true result means the change touched a
        // bound value and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeUsermodif((com.rennevio.parent.mine.activity.mvp.model.UserModif) object, fieldId);
            case 1 :
                return onChangeLoginnean((com.rennevio.parent.entity.user.LoginBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUsermodif(com.rennevio.parent.mine.activity.mvp.model.UserModif Usermodif, int fieldId) {
        // Field id 0 signals that all properties changed, so it sets the same bit as replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginnean(com.rennevio.parent.entity.user.LoginBean Loginnean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other id touches nothing bound here and reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets notifications that arrive mid-pass
            // mark bits for the next pass.
            mDirtyFlags = 0;
        }
        com.rennevio.parent.mine.activity.mvp.model.UserModif usermodif = mUsermodif;
        com.rennevio.parent.entity.user.LoginBean loginnean = mLoginnean;

        // These defaults apply when an input is null: the button counts as not clickable and both
        // texts become null.
        boolean usermodifIsSendCodeClick = false;
        java.lang.String usermodifVertifyBtnContent = null;
        java.lang.String loginneanPhone = null;
        android.text.TextWatcher penserterTextWatcher2 = null;
        android.text.TextWatcher penserterTextWatcher1 = null;
        com.rennevio.parent.mine.activity.mvp.persenter.ModifyPhonePenserter penserter = mPenserter;
        boolean penserterJavaLangObjectNull = false;

        // 0x5d is the union of the model masks 0x51, 0x49 and 0x45, so the model reads are skipped
        // when none of those bits is set.
        if ((dirtyFlags & 0x5dL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                // read Usermodif.is_send_code_click
                if (usermodif != null) {
                    usermodifIsSendCodeClick = usermodif.is_send_code_click();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // read Usermodif.vertify_btn_content
                if (usermodif != null) {
                    usermodifVertifyBtnContent = usermodif.getVertify_btn_content();
                }
            }
        }
        // 0x62 combines the all-bindings bit, a replaced login object and the login property bit.
        if ((dirtyFlags & 0x62L) != 0) {

                // read Loginnean.phone
                if (loginnean != null) {
                    loginneanPhone = loginnean.getPhone();
                }
        }
        // With a null presenter, both watchers stay null.
        if ((dirtyFlags & 0x45L) != 0) {

                // read Penserter != null
                penserterJavaLangObjectNull = (penserter) != (null);
            if (penserterJavaLangObjectNull) {

                // read Penserter.getTextWatcher(Usermodif, 2)
                penserterTextWatcher2 = penserter.getTextWatcher(usermodif, 2);
                // read Penserter.getTextWatcher(Usermodif, 1)
                penserterTextWatcher1 = penserter.getTextWatcher(usermodif, 1);
            }
        }
        // The confirm click listener never changes, so it is attached only when all bindings are
        // invalidated.
        if ((dirtyFlags & 0x40L) != 0) {

            this.confirmBtn.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loginneanPhone);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Watcher 1 goes on the first input and watcher 2 on the second. Both are fetched from
            // the presenter for the current model, again whenever the model or the presenter is
            // replaced.
            this.mboundView2.addTextChangedListener(penserterTextWatcher1);
            this.mboundView3.addTextChangedListener(penserterTextWatcher2);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, usermodifVertifyBtnContent);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Sets the code button's click listener and makes the button clickable only when
            // is_send_code_click returned true. With no model, the button is made non-clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback22, usermodifIsSendCodeClick);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches read the presenter and model at click time, so they use the values current
        // then. A null presenter makes the click do nothing, and the model passed on may be null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.rennevio.parent.mine.activity.mvp.persenter.ModifyPhonePenserter penserter = mPenserter;
                com.rennevio.parent.mine.activity.mvp.model.UserModif usermodif = mUsermodif;
                // Penserter != null
                boolean penserterJavaLangObjectNull = false;

                penserterJavaLangObjectNull = (penserter) != (null);
                if (penserterJavaLangObjectNull) {

                    penserter.requestData(usermodif);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.rennevio.parent.mine.activity.mvp.persenter.ModifyPhonePenserter penserter = mPenserter;
                com.rennevio.parent.mine.activity.mvp.model.UserModif usermodif = mUsermodif;
                // Penserter != null
                boolean penserterJavaLangObjectNull = false;

                penserterJavaLangObjectNull = (penserter) != (null);
                if (penserterJavaLangObjectNull) {

                    penserter.requestCode(usermodif);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityModifyPhoneBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_modify_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_modify_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhoneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or not tagged at all, throws here rather than being
        // bound.
        if (!"layout/activity_modify_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPhoneBinding(bindingComponent, view);
    }
}
