/*
 * Binds the activity_new_message layout to a NewMessagePersenter. The constructor maps the
 * inflated views into fields, and the only data-bound action is a click on mboundView1, which
 * calls the persenter's onClickSound. State is shared through mDirtyFlags: bit 0x1 marks a newly
 * set persenter and bit 0x2 marks a full rebind. executeBindings consumes those flags and attaches
 * the click listener when 0x2 is set. The static inflate and bind methods are the entry points,
 * and bind rejects a root view that does not carry this layout's tag.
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
import com.rennevio.parent.mine.activity.mvp.persenter.NewMessagePersenter;

/**
 * Implementing the callback listener interface lets a single OnClickListener object route a click
 * back into _internalCallbackOnClick together with its source id.
 */
public class ActivityNewMessageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 hold the root
     * and mboundView1, which are found by their binding tags rather than by id, so the id-based
     * views start at slot 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.finishImageBtn, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.mSwitch, 4);
        sViewsWithIds.put(R.id.aboutRealay, 5);
        sViewsWithIds.put(R.id.xuanzeIV, 6);
        sViewsWithIds.put(R.id.quitRealay, 7);
        sViewsWithIds.put(R.id.xuanze2IV, 8);
    }
    // views
    public final android.widget.RelativeLayout aboutRealay;
    public final android.widget.ImageView back;
    public final android.widget.LinearLayout finishImageBtn;
    public final com.kyleduo.switchbutton.SwitchButton mSwitch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    public final android.widget.RelativeLayout quitRealay;
    public final android.widget.TextView xuanze2IV;
    public final android.widget.TextView xuanzeIV;
    // variables
    private NewMessagePersenter mPersenter;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 9 is the two tagged views in slots 0 and 1 plus the seven ids in
        // sViewsWithIds, which fill slots 2 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.aboutRealay = (android.widget.RelativeLayout) bindings[5];
        this.back = (android.widget.ImageView) bindings[3];
        this.finishImageBtn = (android.widget.LinearLayout) bindings[2];
        this.mSwitch = (com.kyleduo.switchbutton.SwitchButton) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is captured. Because slot 0 is the root, the root loses
        // its layout tag here, so calling bind a second time on the same root fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.quitRealay = (android.widget.RelativeLayout) bindings[7];
        this.xuanze2IV = (android.widget.TextView) bindings[8];
        this.xuanzeIV = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This call comes last, after the callback exists, so the first rebind has a listener to
        // attach. The callback uses source id 1, which _internalCallbackOnClick does not check
        // because this layout has only one bound click.
        invalidateAll();
    }

    /**
     * This assignment replaces the initial all-ones value with 0x2 instead of ORing into it. As a
     * result, only the full-rebind branch of executeBindings acts, and requestRebind schedules
     * that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the first invalidateAll until executeBindings resets the flags to
        // zero. It returns true again after each setPersenter, until the next pass clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 34 is accepted, and it is cast to NewMessagePersenter, so an object of
     * another type at that id throws ClassCastException. Any other id leaves the field unchanged
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 34 :
                    setPersenter((com.rennevio.parent.mine.activity.mvp.persenter.NewMessagePersenter) variable);
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * The field is written before the flag is set and the notification is sent, so a rebind
     * triggered by either already sees the new value. A null persenter is allowed and makes later
     * clicks do nothing.
     */
    public void setPersenter(@Nullable com.rennevio.parent.mine.activity.mvp.persenter.NewMessagePersenter Persenter) {
        this.mPersenter = Persenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public com.rennevio.parent.mine.activity.mvp.persenter.NewMessagePersenter getPersenter() {
        return mPersenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them. Example: after the constructor
        // the flags are 0x2, so the listener is attached; a later setPersenter leaves only 0x1,
        // which skips the branch because the callback reads mPersenter at click time.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennevio.parent.mine.activity.mvp.persenter.NewMessagePersenter persenter = mPersenter;
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // persenter
        com.rennevio.parent.mine.activity.mvp.persenter.NewMessagePersenter persenter = mPersenter;
        // persenter != null
        boolean persenterJavaLangObjectNull = false;



        // mPersenter is read once into a local, so a concurrent setPersenter cannot make it null
        // between the check and the call. If no persenter has been set, the tap is dropped.
        persenterJavaLangObjectNull = (persenter) != (null);
        if (persenterJavaLangObjectNull) {




            persenter.onClickSound();
        }
    }
    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewMessageBinding)DataBindingUtil.<ActivityNewMessageBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_new_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check in bind also applies to
     * this path.
     */
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_new_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view inflated from a different layout fails here with RuntimeException, which is an
     * earlier and clearer failure than a bad cast inside the constructor.
     */
    @NonNull
    public static ActivityNewMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_new_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): persenter
        flag 1 (0x2L): null
    flag mapping end*/
}
