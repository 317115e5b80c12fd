/*
 * Binds a sign-in list row, showing the course bean's shop name in tvJigou and forwarding a click
 * on llOnclick to the presenter with the row position. Of the three variables only the course bean
 * is observed for changes. The presenter and position are just stored and read when a click
 * happens, so changing them needs no view update. Dirty bits 0x1, 0x2 and 0x4 record which
 * variable was set and 0x8 a full refresh, and executeBindings consumes them. The static inflate
 * and bind methods build the binding from the singin_item layout after checking the root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.entity.ChildHomePageCourseBean;
import com.rennevio.parent.home.mvp.persenter.SigninPresenter;
import com.rennevio.parent.widget.view.view2.CircleImageView;

public class SinginItemBinding extends ViewDataBinding implements OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These eight views are located only by id and carry no bound expressions; they occupy
        // slots 3 to 10 of the bindings array.
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_week, 4);
        sViewsWithIds.put(R.id.ll_q, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_kecheng, 7);
        sViewsWithIds.put(R.id.tv_thcname, 8);
        sViewsWithIds.put(R.id.tv_qingjia, 9);
        sViewsWithIds.put(R.id.ciclePhoto, 10);
    }
    // views
    public final CircleImageView ciclePhoto;
    public final LinearLayout llOnclick;
    public final LinearLayout llQ;
    public final TextView tvDate;
    public final TextView tvJigou;
    public final TextView tvKecheng;
    public final TextView tvQingjia;
    public final TextView tvThcname;
    public final TextView tvTime;
    public final TextView tvWeek;
    // variables
    private SigninPresenter mPresenter;
    private Integer mPosition;
    private ChildHomePageCourseBean mChildbean;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit meanings are 0x1 childbean, 0x2 presenter, 0x4 position and 0x8 full refresh; -1 keeps
     * all bits pending until the constructor sets 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public SinginItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eleven slots are filled: 0 is the root, 1 is the clickable llOnclick, 2 is tvJigou, and
        // 3 to 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ciclePhoto = (CircleImageView) bindings[10];
        this.llOnclick = (LinearLayout) bindings[1];
        this.llOnclick.setTag(null);
        this.llQ = (LinearLayout) bindings[5];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvJigou = (TextView) bindings[2];
        this.tvJigou.setTag(null);
        this.tvKecheng = (TextView) bindings[7];
        this.tvQingjia = (TextView) bindings[9];
        this.tvThcname = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[6];
        this.tvWeek = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 7, 38 and 37 select the childbean, presenter and position setters. A value of
            // the wrong type throws ClassCastException at the cast, and an unknown id returns
            // false.
            case 7 :
                setChildbean((ChildHomePageCourseBean) variable);
                break;
            case 38 :
                setPresenter((SigninPresenter) variable);
                break;
            case 37 :
                setPosition((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChildbean(ChildHomePageCourseBean Childbean) {
        // Only the course bean is registered in observer slot 0, so only its change events can
        // mark this row dirty.
        updateRegistration(0, Childbean);
        this.mChildbean = Childbean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public ChildHomePageCourseBean getChildbean() {
        return mChildbean;
    }
    public void setPresenter(SigninPresenter Presenter) {
        // The presenter is not registered for observation: it is read at click time, and no view
        // update in executeBindings tests its bit 0x2.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public SigninPresenter getPresenter() {
        return mPresenter;
    }
    public void setPosition(Integer Position) {
        // Bit 0x4 schedules a pass, but no view depends on it; the position is read when the row
        // is clicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public Integer getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChildbean((ChildHomePageCourseBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChildbean(ChildHomePageCourseBean Childbean, int fieldId) {
        // Only a whole-object change (field id 0) on the bean sets bit 0x1; other property ids
        // return false and leave tvJigou as it is.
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
        // childbean
        com.rennevio.parent.entity.ChildHomePageCourseBean childbean = mChildbean;
        // presenter
        com.rennevio.parent.home.mvp.persenter.SigninPresenter presenter = mPresenter;
        // position
        java.lang.Integer position = mPosition;
        // childbean.shopName
        java.lang.String childbeanShopName = null;

        // 0x9 combines the bean bit and the full-refresh bit. For example, setChildbean alone
        // gives flags 0x1, so the shop name is read and written but the click listener is not
        // reattached.
        if ((dirtyFlags & 0x9L) != 0) {


                if (childbean != null) {
                    // read childbean.shopName
                    childbeanShopName = childbean.getShopName();
                }
        }
        // Only a full refresh attaches the listener. It needs no reattaching when the presenter or
        // position changes, because the callback reads their current values on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llOnclick.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvJigou, childbeanShopName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // presenter
        com.rennevio.parent.home.mvp.persenter.SigninPresenter presenter = mPresenter;
        // position
        java.lang.Integer position = mPosition;
        // presenter != null
        boolean callbackPresenterJavaLangObjectNull = false;



        // With no presenter set the click is dropped; position is passed as it stands, so it is
        // null if setPosition was never called.
        callbackPresenterJavaLangObjectNull = (presenter) != (null);
        if (callbackPresenterJavaLangObjectNull) {


            presenter.onclickt(position);
        }
    }
    public static SinginItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SinginItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SinginItemBinding>inflate(inflater, com.rennevio.parent.R.layout.singin_item, root, attachToRoot, bindingComponent);
    }
    public static SinginItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SinginItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.singin_item, null, false), bindingComponent);
    }
    public static SinginItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SinginItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag makes bind throw a RuntimeException.
        if (!"layout/singin_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SinginItemBinding(bindingComponent, view);
    }
}
