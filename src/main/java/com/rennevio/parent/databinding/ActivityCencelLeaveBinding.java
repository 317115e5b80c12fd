/*
 * Holds typed references to the views of the activity_cencel_leave layout and routes one click to
 * a presenter. The constructor walks the root view once into a 21-slot array, casts each slot into
 * a field, then calls invalidateAll, which sets dirty bit 0x4 and schedules executeBindings. When
 * that bit is set, executeBindings attaches mCallback12 to mboundView1. A click then reaches
 * _internalCallbackOnClick, which calls gotoChat on whatever presenter is stored at that moment.
 * Dirty flags are only read or written under the instance lock, and the static inflate and bind
 * methods are the ways to build an instance.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.mvp.persenter.CencelLeavePenserter;
import com.rennevio.parent.widget.view.view2.CircleImageView;

public class ActivityCencelLeaveBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets no include table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view's resource id to its slot in the bindings array; slots 0 and 1 are
     * absent because the constructor takes them as the root and mboundView1 and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_shangbu, 2);
        sViewsWithIds.put(R.id.finishImageBtn, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.ll_x, 5);
        sViewsWithIds.put(R.id.tv_ke, 6);
        sViewsWithIds.put(R.id.tv_qingjia, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_riqi, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.view_c, 11);
        sViewsWithIds.put(R.id.tv_teacher, 12);
        sViewsWithIds.put(R.id.ciclePhoto, 13);
        sViewsWithIds.put(R.id.tv_biao, 14);
        sViewsWithIds.put(R.id.tv_lvcontent, 15);
        sViewsWithIds.put(R.id.ll_buke, 16);
        sViewsWithIds.put(R.id.cb_check, 17);
        sViewsWithIds.put(R.id.rl_add, 18);
        sViewsWithIds.put(R.id.rl_call, 19);
        sViewsWithIds.put(R.id.mergeBtn, 20);
    }
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final CircleImageView ciclePhoto;
    @NonNull
    public final LinearLayout finishImageBtn;
    @NonNull
    public final LinearLayout llBuke;
    @NonNull
    public final LinearLayout llX;
    /**
     * The layout's root, held privately as slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The only view that gets a listener; it is the click target that leads to gotoChat.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final Button mergeBtn;
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final RelativeLayout rlCall;
    @NonNull
    public final RelativeLayout rlShangbu;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBiao;
    @NonNull
    public final TextView tvKe;
    @NonNull
    public final TextView tvLvcontent;
    @NonNull
    public final TextView tvQingjia;
    @NonNull
    public final TextView tvRiqi;
    @NonNull
    public final TextView tvTeacher;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View viewC;
    // variables
    @Nullable
    private AddSgin mAddsgin;
    /**
     * Read at click time rather than bind time, so a presenter swapped after binding is used on
     * the very next click without reattaching the listener.
     */
    @Nullable
    private CencelLeavePenserter mPersenter;
    // listeners
    private final View.OnClickListener mCallback12;

    /**
     * Passing 0 to super means no observable fields are tracked, which is why onFieldChange has
     * nothing to handle.
     */
    public ActivityCencelLeaveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots is the highest index in sViewsWithIds (20) plus one, so every mapped view has a
        // place.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.cbCheck = (CheckBox) bindings[17];
        this.ciclePhoto = (CircleImageView) bindings[13];
        this.finishImageBtn = (LinearLayout) bindings[3];
        this.llBuke = (LinearLayout) bindings[16];
        this.llX = (LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag leaves the view free for other uses once it has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mergeBtn = (Button) bindings[20];
        this.rlAdd = (RelativeLayout) bindings[18];
        this.rlCall = (RelativeLayout) bindings[19];
        this.rlShangbu = (RelativeLayout) bindings[2];
        this.tvAddress = (TextView) bindings[10];
        this.tvBiao = (TextView) bindings[14];
        this.tvKe = (TextView) bindings[6];
        this.tvLvcontent = (TextView) bindings[15];
        this.tvQingjia = (TextView) bindings[7];
        this.tvRiqi = (TextView) bindings[9];
        this.tvTeacher = (TextView) bindings[12];
        this.tvTime = (TextView) bindings[8];
        this.viewC = (View) bindings[11];
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Must follow the mCallback12 assignment, because the scheduled bind attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the bit for work with no variable behind it, and
                // it alone is enough to make the next bind attach the listener.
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

    /**
     * Ids 4 and 34 are the only ones accepted; any other id returns false so the caller knows it
     * was not taken, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                setAddsgin((AddSgin) variable);
                return true;
            case 34 :
                setPersenter((CencelLeavePenserter) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, no rebind, since executeBindings never reads it.
     */
    public void setAddsgin(@Nullable AddSgin Addsgin) {
        this.mAddsgin = Addsgin;
    }
    @Nullable
    public AddSgin getAddsgin() {
        return mAddsgin;
    }

    /**
     * Sets bit 0x2, notifies listeners of property 34 and schedules a rebind; the click path
     * itself needs none of this, as it reads mPersenter directly.
     */
    public void setPersenter(@Nullable CencelLeavePenserter Persenter) {
        this.mPersenter = Persenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public CencelLeavePenserter getPersenter() {
        return mPersenter;
    }

    /**
     * With no tracked fields there is never a change to react to.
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
        // localize variables for thread safety
        // persenter
        CencelLeavePenserter persenter = mPersenter;

        // True on the first bind and after invalidateAll; a bind caused only by setPersenter (0x2)
        // leaves the existing listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // persenter
        CencelLeavePenserter persenter = mPersenter;
        // persenter != null
        boolean persenterJavaLangObjectNull = false;

        // Example: a click before setPersenter sees null here and does nothing.
        persenterJavaLangObjectNull = (persenter) != (null);
        if (persenterJavaLangObjectNull) {



            persenter.gotoChat();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): persenter
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityCencelLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCencelLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding itself, honouring root and
        // attachToRoot.
        return (ActivityCencelLeaveBinding)DataBindingUtil.<ActivityCencelLeaveBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_cencel_leave, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCencelLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCencelLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied, then
        // validates through bind.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_cencel_leave, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCencelLeaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCencelLeaveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal means a view with no tag also throws here rather than failing
        // with a null error; only a root of this layout passes.
        if (!"layout/activity_cencel_leave_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCencelLeaveBinding(bindingComponent, view);
    }
}
