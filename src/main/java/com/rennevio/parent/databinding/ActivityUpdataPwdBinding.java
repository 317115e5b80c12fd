/*
 * Settings made through setVariable or the two setters raise dirty bits and ask for a rebind.
 * executeBindings later reads a snapshot of both objects and applies only the parts whose bits are
 * set. Changes inside personmodel reach onFieldChange through the observer slot registered in
 * setPersonmodel. The click listener is installed once, and it reads the fields only at click
 * time, so a click always acts on the current penserter and personmodel.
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

/**
 * Binds activity_updata_pwd to penserter and personmodel: the three password fields report to
 * penserter's text watchers (1 old, 2 new, 3 confirm) and the submit button calls
 * penserter.savePassword(personmodel).
 */
public class ActivityUpdataPwdBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the bound views found through their layout tags, so the id views take
        // slots 5 and 6 and mapBindings returns 7 entries.
        sViewsWithIds.put(R.id.finishImageBtn, 5);
        sViewsWithIds.put(R.id.back, 6);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.LinearLayout finishImageBtn;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView1;
    private final android.widget.EditText mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.Button mboundView4;
    // variables
    private com.rennevio.parent.mine.activity.mvp.model.PersonModel mPersonmodel;
    private com.rennevio.parent.mine.activity.mvp.persenter.UpdataPassWordPenserter mPenserter;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpdataPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, slot 0, which setPersonmodel fills with personmodel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[6];
        this.finishImageBtn = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        // Each bound view has its binding tag cleared once the mapping has read it.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The callback must exist before this call, since the first pass installs it on the submit
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it alone sets the click listener in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 35 is personmodel and 33 is penserter, matching the ids passed to notifyPropertyChanged
        // below; any other id returns false.
        if (35 == variableId) {
            setPersonmodel((com.rennevio.parent.mine.activity.mvp.model.PersonModel) variable);
        }
        else if (33 == variableId) {
            setPenserter((com.rennevio.parent.mine.activity.mvp.persenter.UpdataPassWordPenserter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonmodel(@Nullable com.rennevio.parent.mine.activity.mvp.model.PersonModel Personmodel) {
        // Moves the observer from the old model to this one, so later property changes on it reach
        // onFieldChange with slot 0.
        updateRegistration(0, Personmodel);
        this.mPersonmodel = Personmodel;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild the text watchers with the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public @Nullable com.rennevio.parent.mine.activity.mvp.model.PersonModel getPersonmodel() {
        return mPersonmodel;
    }
    public void setPenserter(@Nullable com.rennevio.parent.mine.activity.mvp.persenter.UpdataPassWordPenserter Penserter) {
        // penserter is not observed; only this setter marks it changed, with bit 0x2.
        this.mPenserter = Penserter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public @Nullable com.rennevio.parent.mine.activity.mvp.persenter.UpdataPassWordPenserter getPenserter() {
        return mPenserter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so other slots fall through to false.
                return onChangePersonmodel((com.rennevio.parent.mine.activity.mvp.model.PersonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonmodel(com.rennevio.parent.mine.activity.mvp.model.PersonModel Personmodel, int fieldId) {
        // Field id 0 stands for a change of the whole object; changes of single properties return
        // false and schedule nothing. Returning true leads the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.rennevio.parent.mine.activity.mvp.model.PersonModel personmodel = mPersonmodel;
        // Working on local copies keeps the pass consistent if a setter runs on another thread
        // meanwhile.
        com.rennevio.parent.mine.activity.mvp.persenter.UpdataPassWordPenserter penserter = mPenserter;
        android.text.TextWatcher penserterTextWatcher1 = null;
        android.text.TextWatcher penserterTextWatcher2 = null;
        android.text.TextWatcher penserterTextWatcher3 = null;
        boolean penserterJavaLangObjectNull = false;

        // 0x7 = 0x4 full invalidation | 0x2 penserter replaced | 0x1 personmodel replaced: both go
        // into getTextWatcher, so the watchers are rebuilt when either changes.
        if ((dirtyFlags & 0x7L) != 0) {

                // read Penserter != null
                penserterJavaLangObjectNull = (penserter) != (null);
            // With a null penserter the three watchers stay null.
            if (penserterJavaLangObjectNull) {

                // read Penserter.getTextWatcher(Personmodel, 1..3)
                penserterTextWatcher1 = penserter.getTextWatcher(personmodel, 1);
                penserterTextWatcher2 = penserter.getTextWatcher(personmodel, 2);
                penserterTextWatcher3 = penserter.getTextWatcher(personmodel, 3);
            }
        }
        // Example: after setPersonmodel alone the flags are 0x1, so the watchers are rebuilt and
        // attached but the click listener is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.addTextChangedListener(penserterTextWatcher1);
            this.mboundView2.addTextChangedListener(penserterTextWatcher2);
            this.mboundView3.addTextChangedListener(penserterTextWatcher3);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 never changes, so it is set only on a full refresh, such as the first
            // pass.
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rennevio.parent.mine.activity.mvp.persenter.UpdataPassWordPenserter penserter = mPenserter;
        // Read at click time, so the last values set are used even if no pass has run since.
        com.rennevio.parent.mine.activity.mvp.model.PersonModel personmodel = mPersonmodel;
        // Penserter != null
        boolean penserterJavaLangObjectNull = false;

        penserterJavaLangObjectNull = (penserter) != (null);
        if (penserterJavaLangObjectNull) {

            // Nothing happens without a penserter; personmodel is passed even when null.
            penserter.savePassword(personmodel);
        }
    }
    @NonNull
    public static ActivityUpdataPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overload below may attach to root when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdataPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUpdataPwdBinding)DataBindingUtil.<ActivityUpdataPwdBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_updata_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdataPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdataPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, which applies the tag check.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_updata_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdataPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdataPwdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the activity_updata_pwd layout tag makes this throw.
        if (!"layout/activity_updata_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdataPwdBinding(bindingComponent, view);
    }
}
