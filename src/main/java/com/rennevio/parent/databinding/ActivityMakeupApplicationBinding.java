/*
 * Holds typed references to the views of the activity_makeup_application layout and stores two
 * variables, an AddSgin and a Persenter. Callers set these directly or through setVariable. The
 * setters only store the values and request no rebind, and executeBindings clears the dirty bits
 * without writing to any view, so this binding itself changes nothing on screen. The static
 * inflate and bind methods all end in the constructor. The constructor maps the inflated tree into
 * ten slots and marks the binding dirty.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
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
import com.rennevio.parent.home.mvp.persenter.MakeupApplicationPersenter;
import com.rennevio.parent.widget.view.ListScrollView;

public class ActivityMakeupApplicationBinding extends ViewDataBinding {
    /**
     * No includes: slot 0 is the root and slots 1 to 9 are the views with ids below, matching the
     * 10 passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView back;
    public final CheckBox cbCheck;
    public final LinearLayout finishImageBtn;
    private AddSgin mAddsgin;
    private MakeupApplicationPersenter mPersenter;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final RecyclerView listView;
    public final LinearLayout llBuke;
    public final Button mergeBtn;
    public final ListScrollView myScrollview;
    public final RelativeLayout rlAdd;
    public final TextView title;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishImageBtn, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.my_scrollview, 4);
        sViewsWithIds.put(R.id.ll_buke, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.rl_add, 7);
        sViewsWithIds.put(R.id.cb_check, 8);
        sViewsWithIds.put(R.id.mergeBtn, 9);
    }

    public ActivityMakeupApplicationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange returns false for every report.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.cbCheck = (CheckBox) bindings[8];
        this.finishImageBtn = (LinearLayout) bindings[1];
        this.listView = (RecyclerView) bindings[6];
        this.llBuke = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mergeBtn = (Button) bindings[9];
        this.myScrollview = (ListScrollView) bindings[4];
        this.rlAdd = (RelativeLayout) bindings[7];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4, the full-refresh bit, is the only bit this class ever sets; the pass it
            // triggers just clears it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and after each
            // invalidateAll, because neither setter sets a bit.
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
            // Id 4 stores the AddSgin and id 34 the Persenter; other ids change nothing and return
            // false.
            case 4:
                setAddsgin((AddSgin) variable);
                break;
            case 34:
                setPersenter((MakeupApplicationPersenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddsgin(AddSgin Addsgin) {
        // Stores the value only; no dirty bit, change notice or rebind follows, and getAddsgin
        // returns the same reference.
        this.mAddsgin = Addsgin;
    }

    public AddSgin getAddsgin() {
        return this.mAddsgin;
    }

    public void setPersenter(MakeupApplicationPersenter Persenter) {
        // Same as setAddsgin: the reference is stored and nothing else happens.
        this.mPersenter = Persenter;
    }

    public MakeupApplicationPersenter getPersenter() {
        return this.mPersenter;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags under the lock; no view is written, so a pass only resets the
        // pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMakeupApplicationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMakeupApplicationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (ActivityMakeupApplicationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_makeup_application, root, attachToRoot, bindingComponent);
    }

    public static ActivityMakeupApplicationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMakeupApplicationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_makeup_application, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityMakeupApplicationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMakeupApplicationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws, and the
        // message shows the tag found, which may be null.
        if ("layout/activity_makeup_application_0".equals(view.getTag())) {
            return new ActivityMakeupApplicationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
