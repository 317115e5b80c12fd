/*
 * Binds the activity_leave layout: it exposes its views, feeds a text watcher from the Persenter
 * into commentEdit and routes clicks on one container to the Persenter. The two variables are set
 * through setAddsgin and setPersenter, or through setVariable with ids 4 and 34. Each setter
 * stores its value, sets its own dirty bit, notifies the change and asks for a rebind.
 * executeBindings reads and clears the bits, asks the Persenter for a watcher built from the
 * current AddSgin and swaps it onto the edit text; on a full refresh it also attaches the click
 * listener. Clicks return through _internalCallbackOnClick, which calls the Persenter current at
 * click time.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.mvp.persenter.LeavePersenter;
import com.rennevio.parent.widget.view.ListScrollView;
import com.rennevio.parent.widget.view.view2.CircleImageView;

public class ActivityLeaveBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No includes: of the 21 slots, 0 is the root, 1 and 2 are views bound by expression, and 3 to
     * 20 are the views with ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView back;
    public final CheckBox cbCheck;
    public final CheckBox cbCheck1;
    public final CircleImageView ciclePhoto;
    public final EditText commentEdit;
    public final LinearLayout finishImageBtn;
    private AddSgin mAddsgin;
    /**
     * Click listener with callback id 1; it forwards each click to _internalCallbackOnClick on
     * this binding.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private LeavePersenter mPersenter;
    /**
     * Watcher added in the last pass, kept so the next pass can remove it before adding the new
     * one.
     */
    private TextWatcher mOldPersenterMsgAddsginJavaLangObjectNull;
    public final RecyclerView listView;
    public final LinearLayout llBuke;
    public final LinearLayout llX;
    public final Button mergeBtn;
    public final ListScrollView myScrollview;
    public final RelativeLayout rlAdd;
    public final TextView tvAddress;
    public final TextView tvKe;
    public final TextView tvQingjia;
    public final TextView tvRiqi;
    public final TextView tvTeacher;
    public final TextView tvTime;
    public final View viewC;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishImageBtn, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.my_scrollview, 5);
        sViewsWithIds.put(R.id.ll_x, 6);
        sViewsWithIds.put(R.id.tv_ke, 7);
        sViewsWithIds.put(R.id.tv_qingjia, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_riqi, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.view_c, 12);
        sViewsWithIds.put(R.id.tv_teacher, 13);
        sViewsWithIds.put(R.id.ciclePhoto, 14);
        sViewsWithIds.put(R.id.cb_check1, 15);
        sViewsWithIds.put(R.id.ll_buke, 16);
        sViewsWithIds.put(R.id.cb_check, 17);
        sViewsWithIds.put(R.id.listView, 18);
        sViewsWithIds.put(R.id.rl_add, 19);
        sViewsWithIds.put(R.id.mergeBtn, 20);
    }

    public ActivityLeaveBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observed fields, so no field report ever reaches onFieldChange and it simply
        // returns false.
        super(bindingComponent, root, 0);
        // All bits set; invalidateAll just below replaces this with 4 before any pass runs.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.cbCheck = (CheckBox) bindings[17];
        this.cbCheck1 = (CheckBox) bindings[15];
        this.ciclePhoto = (CircleImageView) bindings[14];
        this.commentEdit = (EditText) bindings[2];
        // The tag used to locate this bound view is cleared once the view is mapped, as for the
        // two containers below.
        this.commentEdit.setTag(null);
        this.finishImageBtn = (LinearLayout) bindings[3];
        this.listView = (RecyclerView) bindings[18];
        this.llBuke = (LinearLayout) bindings[16];
        this.llX = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mergeBtn = (Button) bindings[20];
        this.myScrollview = (ListScrollView) bindings[5];
        this.rlAdd = (RelativeLayout) bindings[19];
        this.tvAddress = (TextView) bindings[11];
        this.tvKe = (TextView) bindings[7];
        this.tvQingjia = (TextView) bindings[8];
        this.tvRiqi = (TextView) bindings[10];
        this.tvTeacher = (TextView) bindings[13];
        this.tvTime = (TextView) bindings[9];
        this.viewC = (View) bindings[12];
        setRootTag(root);
        // Built after the views are mapped and before invalidateAll, so the first pass has a
        // listener ready to attach.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit values: 1 is AddSgin, 2 is the Persenter, 4 is a full refresh; mask 7 in
            // executeBindings covers all three.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                // Ids 4 and 34 select the two variables; any other id leaves both untouched and
                // returns false.
                setAddsgin((AddSgin) variable);
                break;
            case 34:
                setPersenter((LeavePersenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddsgin(AddSgin Addsgin) {
        this.mAddsgin = Addsgin;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding hear of the new value, and requestRebind schedules a pass that
        // will run executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public AddSgin getAddsgin() {
        return this.mAddsgin;
    }

    public void setPersenter(LeavePersenter Persenter) {
        this.mPersenter = Persenter;
        synchronized (this) {
            // Bit 2 lets a pass after only a Persenter change still rebuild the watcher from the
            // new Persenter.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public LeavePersenter getPersenter() {
        return this.mPersenter;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals are read after the flags are cleared, so a setter running alongside may be seen
        // now and again in the next pass.
        AddSgin Addsgin = this.mAddsgin;
        LeavePersenter Persenter = this.mPersenter;
        TextWatcher persenterMsgAddsginJavaLangObjectNull = null;
        // With a null Persenter the watcher stays null, so the old one is removed and none is
        // added. Example: setAddsgin sets flags to 1; 1 & 7 is 1, so a watcher for the new AddSgin
        // is fetched and replaces the old one.
        if ((dirtyFlags & 7) != 0 && Persenter != null) {
            persenterMsgAddsginJavaLangObjectNull = Persenter.getTextWatcher(Addsgin);
        }
        if ((dirtyFlags & 7) != 0) {
            // Each pass where bit 1, 2 or 4 is set replaces the watcher of the last pass, so the
            // EditText holds one at most.
            if (this.mOldPersenterMsgAddsginJavaLangObjectNull != null) {
                this.commentEdit.removeTextChangedListener(this.mOldPersenterMsgAddsginJavaLangObjectNull);
            }
            if (persenterMsgAddsginJavaLangObjectNull != null) {
                this.commentEdit.addTextChangedListener(persenterMsgAddsginJavaLangObjectNull);
            }
            this.mOldPersenterMsgAddsginJavaLangObjectNull = persenterMsgAddsginJavaLangObjectNull;
        }
        // Only a full refresh sets the listener; after setAddsgin alone, 1 & 4 is 0 and the
        // listener set earlier stays, which is enough because mCallback1 never changes.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }

    @Override // android.databinding.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The Persenter is read when the click happens, so one set after the last pass is still
        // used; with none set the click does nothing, and sourceId is not checked because
        // mCallback1 is the only callback.
        LeavePersenter Persenter = this.mPersenter;
        boolean persenterJavaLangObjectNull = true;
        if (Persenter == null) {
            persenterJavaLangObjectNull = false;
        }
        if (persenterJavaLangObjectNull) {
            Persenter.gotoChat();
        }
    }

    public static ActivityLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (ActivityLeaveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_leave, root, attachToRoot, bindingComponent);
    }

    public static ActivityLeaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_leave, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityLeaveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws, and the
        // message shows the tag found, which may be null.
        if ("layout/activity_leave_0".equals(view.getTag())) {
            return new ActivityLeaveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
