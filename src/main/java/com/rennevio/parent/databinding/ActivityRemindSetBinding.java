/*
 * Binds the activity_remind_set layout and forwards clicks on caidanTV to the presenter. The
 * constructor maps six slots to view fields, creates mCallback14 and calls invalidateAll.
 * executeBindings attaches that listener whenever bit 0x2 is set, and invalidateAll sets that bit.
 * Each click reaches _internalCallbackOnClick, which calls onClick on the RemindSetPersenter
 * stored at that moment. setPersenter stores the presenter, sets bit 0x1, notifies observers and
 * requests a rebind; mDirtyFlags is read and written under the instance lock.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.message.mvp.persenter.RemindSetPersenter;

@SuppressWarnings("unchecked")
public class ActivityRemindSetBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views that are looked up by id are listed. Slot 0 (the root) and slot 1 (caidanTV) have
     * no entry here, and their tags are cleared after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.finishLinearLayout, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.lv_view, 5);
    }

    private RemindSetPersenter mPersenter;

    public final LinearLayout activityAddBabyChair;
    public final ImageView back;
    public final TextView caidanTV;
    public final LinearLayout finishLinearLayout;
    public final ListView lvView;

    public final TextView title;

    private final View.OnClickListener mCallback14;

    private long mDirtyFlags = -1L;

    public ActivityRemindSetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityAddBabyChair = (LinearLayout) bindings[0];
        this.activityAddBabyChair.setTag(null);
        this.back = (ImageView) bindings[3];
        this.caidanTV = (TextView) bindings[1];
        this.caidanTV.setTag(null);
        this.finishLinearLayout = (LinearLayout) bindings[2];
        this.lvView = (ListView) bindings[5];
        this.title = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 means the click listener should be attached again. This assignment
                // clears bit 0x1.
                mDirtyFlags = 0x2L;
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
            // Only id 34 is accepted. A value under that id that is not a RemindSetPersenter
            // throws ClassCastException from the cast.
            case 34 :
                setPersenter((RemindSetPersenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setPersenter(RemindSetPersenter Persenter) {
        this.mPersenter = Persenter;
        // Bit 0x1 records the presenter change. executeBindings tests only 0x2, so the listener is
        // not attached again. The new presenter still takes effect because the click handler reads
        // mPersenter when the click fires.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public RemindSetPersenter getPersenter() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemindSetPersenter persenter = mPersenter;
        // Example: flags of 0x1 after setPersenter alone give 0x1 & 0x2 = 0, so the listener is
        // left as is. Flags of 0x2 after invalidateAll attach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.caidanTV.setOnClickListener(mCallback14);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // persenter
        RemindSetPersenter persenter = mPersenter;
        // persenter != null
        boolean persenterJavaLangObjectNull = false;

        // With no presenter set, the click is dropped without error. sourceId is not checked, and
        // 1 is the only source id created.
        persenterJavaLangObjectNull = (persenter) != (null);
        if (persenterJavaLangObjectNull) {
            persenter.onClick();
        }
    }
    public static ActivityRemindSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRemindSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRemindSetBinding)DataBindingUtil.<ActivityRemindSetBinding>inflate(inflater, R.layout.activity_remind_set, root, attachToRoot, bindingComponent);
    }
    public static ActivityRemindSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRemindSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_remind_set, null, false), bindingComponent);
    }
    public static ActivityRemindSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRemindSetBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, fails here with a RuntimeException
        // that shows the tag found.
        if (!"layout/activity_remind_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemindSetBinding(bindingComponent, view);
    }
}
