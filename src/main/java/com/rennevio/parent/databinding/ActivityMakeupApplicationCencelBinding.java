/*
 * Binds a layout holding a back control, a title, a list and a merge button, and wires only the
 * button's click to a presenter held by this object. The constructor looks up the views once into
 * an index-addressed array. Setters record changed inputs as bits in mDirtyFlags and request a
 * rebind, and executeBindings later consumes those bits. The presenter is read when a click
 * arrives, not when bindings run, so replacing it needs no view update. Instances come from
 * inflate or bind, which check the root view's tag before building the object.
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

public class ActivityMakeupApplicationCencelBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 (the root
     * and the merge button) are absent because they are found by tag, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishImageBtn, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.ll_buke, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.rl_call, 7);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.LinearLayout finishImageBtn;
    public final android.support.v7.widget.RecyclerView listView;
    public final android.widget.LinearLayout llBuke;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button mergeBtn;
    public final android.widget.RelativeLayout rlCall;
    public final android.widget.TextView title;
    // variables
    private com.rennevio.parent.home.mvp.persenter.MakeupApplicationCencelPersenter mPersenter;
    /**
     * Stored and returned by its accessors only; no view in this layout is updated from it.
     */
    private com.rennevio.parent.home.model.AddSgin mAddsgin;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The third argument to super is 0 because no observable field is registered here. mapBindings
     * returns 8 slots, one for each index 0 to 7 used below.
     */
    public ActivityMakeupApplicationCencelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[3];
        this.finishImageBtn = (android.widget.LinearLayout) bindings[2];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.llBuke = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the root and the merge button removes the markers mapBindings used
        // to locate them.
        this.mboundView0.setTag(null);
        this.mergeBtn = (android.widget.Button) bindings[1];
        this.mergeBtn.setTag(null);
        this.rlCall = (android.widget.RelativeLayout) bindings[7];
        this.title = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for all inputs. Assigning it replaces any earlier bits, such as
                // the all-ones starting value, since it already covers every binding here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flags, and
            // again after each setPersenter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for ids 34 and 4, so callers can tell whether this layout accepts a
        // variable. An unknown id leaves every field unchanged.
        boolean variableSet = true;
        if (34 == variableId) {
            setPersenter((com.rennevio.parent.home.mvp.persenter.MakeupApplicationCencelPersenter) variable);
        }
        else if (4 == variableId) {
            setAddsgin((com.rennevio.parent.home.model.AddSgin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddsgin(@Nullable com.rennevio.parent.home.model.AddSgin Addsgin) {
        this.mAddsgin = Addsgin;
    }
    public @Nullable com.rennevio.parent.home.model.AddSgin getAddsgin() {
        return mAddsgin;
    }
    public void setPersenter(@Nullable com.rennevio.parent.home.mvp.persenter.MakeupApplicationCencelPersenter Persenter) {
        this.mPersenter = Persenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter as changed. executeBindings acts only on bit 0x4, so the
            // pass this triggers updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public @Nullable com.rennevio.parent.home.mvp.persenter.MakeupApplicationCencelPersenter getPersenter() {
        return mPersenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // pass sets fresh bits that schedule another pass, instead of those bits being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennevio.parent.home.mvp.persenter.MakeupApplicationCencelPersenter persenter = mPersenter;
        // Only the all-inputs bit attaches the listener, so it is set once after construction or
        // after an explicit invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mergeBtn.setOnClickListener(mCallback21);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rennevio.parent.home.mvp.persenter.MakeupApplicationCencelPersenter persenter = mPersenter;
        // persenter != null
        boolean persenterJavaLangObjectNull = false;

        // With no presenter set, a click on the merge button does nothing.
        persenterJavaLangObjectNull = (persenter) != (null);
        if (persenterJavaLangObjectNull) {

            persenter.Cencel(callbackArg_0);
        }
    }
    @NonNull
    public static ActivityMakeupApplicationCencelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeupApplicationCencelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMakeupApplicationCencelBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_makeup_application_cencel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMakeupApplicationCencelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeupApplicationCencelBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container's layout params are applied, then validates
        // and binds the result.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_makeup_application_cencel, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMakeupApplicationCencelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeupApplicationCencelBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from any other layout. A null tag also fails the
        // check and throws.
        if (!"layout/activity_makeup_application_cencel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMakeupApplicationCencelBinding(bindingComponent, view);
    }
}
