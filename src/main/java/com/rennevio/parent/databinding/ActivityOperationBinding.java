/*
 * Binds the activity_operation layout to an OperationPersenter, so that each of six clickable
 * RelativeLayouts, mboundView1 to mboundView6, calls one presenter action. The constructor maps
 * the layout into fields and creates one OnClickListener per layout, each carrying a source id
 * from 1 to 6. executeBindings attaches these listeners when the full-rebind flag 0x2 is set, and
 * _internalCallbackOnClick switches on the source id to choose the presenter method. The presenter
 * is held in mPresenter and read at click time, while mDirtyFlags is shared between the setters
 * and executeBindings. Instances come from the static inflate and bind methods, which check the
 * layout tag.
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
import com.rennevio.parent.home.mvp.persenter.OperationPersenter;

/**
 * Implementing the callback listener interface lets all six listeners share one dispatch method,
 * with the source id telling which view was tapped.
 */
public class ActivityOperationBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 6 hold the root and the six clickable layouts, which are found by their binding
     * tags. The eleven id-based views therefore fill slots 7 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.finishLinearLayout, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.caidanTV, 9);
        sViewsWithIds.put(R.id.iv_qiandao, 10);
        sViewsWithIds.put(R.id.iv_qingjia, 11);
        sViewsWithIds.put(R.id.iv_zuozuoye, 12);
        sViewsWithIds.put(R.id.tv_notice, 13);
        sViewsWithIds.put(R.id.im, 14);
        sViewsWithIds.put(R.id.iv_goutong, 15);
        sViewsWithIds.put(R.id.iv_saoyisao, 16);
        sViewsWithIds.put(R.id.iv_bangzhu, 17);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.ImageButton caidanTV;
    public final android.widget.LinearLayout finishLinearLayout;
    public final android.widget.ImageView im;
    public final android.widget.ImageView ivBangzhu;
    public final android.widget.ImageView ivGoutong;
    public final android.widget.ImageView ivQiandao;
    public final android.widget.ImageView ivQingjia;
    public final android.widget.ImageView ivSaoyisao;
    public final android.widget.ImageView ivZuozuoye;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    public final android.widget.TextView tvNotice;
    // variables
    private OperationPersenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener field names are one higher than their source ids: mCallback2 carries id 1 and
     * mCallback7 carries id 6. executeBindings pairs each mCallbackN with mboundView(N-1), so a
     * listener's source id always equals the slot number of the view it sits on.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOperationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 18 is the seven tagged views in slots 0 to 6 plus the eleven ids in
        // sViewsWithIds, which fill slots 7 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[8];
        this.caidanTV = (android.widget.ImageButton) bindings[9];
        this.finishLinearLayout = (android.widget.LinearLayout) bindings[7];
        this.im = (android.widget.ImageView) bindings[14];
        this.ivBangzhu = (android.widget.ImageView) bindings[17];
        this.ivGoutong = (android.widget.ImageView) bindings[15];
        this.ivQiandao = (android.widget.ImageView) bindings[10];
        this.ivQingjia = (android.widget.ImageView) bindings[11];
        this.ivSaoyisao = (android.widget.ImageView) bindings[16];
        this.ivZuozuoye = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once it is captured. This includes the root in slot
        // 0, so binding the same root twice fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNotice = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This call runs after all six callbacks exist, so the first rebind has every listener
        // ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags, leaving only the full-rebind bit 0x2.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // setPresenter until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 38 is recognised here. Any other id leaves mPresenter unchanged and
        // returns false, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
            switch (variableId) {
                case 38 :
                    setPresenter((com.rennevio.parent.home.mvp.persenter.OperationPersenter) variable);
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the presenter before raising bit 0x1 and notifying. A null presenter is accepted and
     * disables all six actions.
     */
    public void setPresenter(@Nullable com.rennevio.parent.home.mvp.persenter.OperationPersenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public com.rennevio.parent.home.mvp.persenter.OperationPersenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so bits set by a concurrent setter are
        // kept for the next pass. Example: right after construction the flags are 0x2, so all six
        // listeners are attached; after a later setPresenter the flags are 0x1, so nothing is
        // reattached, because the presenter is read only when a click arrives.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennevio.parent.home.mvp.persenter.OperationPersenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping mboundView4 fires mCallback5, whose source id is 4, so case 4 calls
        // onClickGoutong. An id outside 1 to 6 matches no case and does nothing.
        switch(sourceId) {
            // Source id 1 comes from mboundView1.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.rennevio.parent.home.mvp.persenter.OperationPersenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The presenter is read once into a local, so it cannot become null between the
                // check and the call. While it is null, the tap is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClickQiandao();
                }
                break;
            }
            // Source id 6 comes from mboundView6.
            case 6: {
                // localize variables for thread safety
                // presenter
                com.rennevio.parent.home.mvp.persenter.OperationPersenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClickHelp();
                }
                break;
            }
            // Source id 5 comes from mboundView5.
            case 5: {
                // localize variables for thread safety
                // presenter
                com.rennevio.parent.home.mvp.persenter.OperationPersenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClickSaoSao();
                }
                break;
            }
            // Source id 4 comes from mboundView4.
            case 4: {
                // localize variables for thread safety
                // presenter
                com.rennevio.parent.home.mvp.persenter.OperationPersenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClickGoutong();
                }
                break;
            }
            // Source id 3 comes from mboundView3.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.rennevio.parent.home.mvp.persenter.OperationPersenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClickZuoye();
                }
                break;
            }
            // Source id 2 comes from mboundView2.
            case 2: {
                // localize variables for thread safety
                // presenter
                com.rennevio.parent.home.mvp.persenter.OperationPersenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClickQingjia();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOperationBinding)DataBindingUtil.<ActivityOperationBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_operation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then calls bind, so the layout-tag check also covers this
     * path.
     */
    @NonNull
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_operation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A root without the activity_operation tag throws RuntimeException here, before any slot is
     * cast in the constructor.
     */
    @NonNull
    public static ActivityOperationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_operation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOperationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
