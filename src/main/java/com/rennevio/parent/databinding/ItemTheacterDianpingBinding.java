/*
 * Binds a TaskReviews object to a review row, writing its teacher description into tvDec, while
 * the images, time and tvZp are only looked up by id for the caller to fill. Setting the object,
 * or a whole-object change reported by it, sets bit 0x1, and a full refresh sets 0x2.
 * executeBindings clears the bits and rewrites tvDec when either is set. The static inflate and
 * bind methods create the binding from the item_theacter_dianping layout after checking the root
 * tag.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.model.TaskReviews;

public class ItemTheacterDianpingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views have ids but no bound expressions, so they fill slots 2 to 5 of the
        // bindings array and keep their tags.
        sViewsWithIds.put(R.id.tv_zp, 2);
        sViewsWithIds.put(R.id.im_hahh, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.im_sound, 5);
    }
    // views
    public final ImageView imHahh;
    public final ImageView imSound;
    public final TextView tvDec;
    public final TextView tvTime;
    public final TextView tvZp;
    // variables
    private TaskReviews mTaskReviews;

    /**
     * 0x1 means the TaskReviews object changed and 0x2 a full refresh; -1 holds every bit until
     * the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    public ItemTheacterDianpingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots are filled: 0 is the root, 1 is tvDec, the only view with an expression, and 2
        // to 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imHahh = (ImageView) bindings[3];
        this.imSound = (ImageView) bindings[5];
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvDec = (TextView) bindings[1];
        this.tvDec.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvZp = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // 46 is the id of the taskReviews variable; any other id is reported as not handled by
            // returning false.
            case 46 :
                setTaskReviews((TaskReviews) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTaskReviews(TaskReviews TaskReviews) {
        // Registers the object in observer slot 0 so its change notifications reach
        // onChangeTaskReviews through onFieldChange.
        updateRegistration(0, TaskReviews);
        this.mTaskReviews = TaskReviews;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public TaskReviews getTaskReviews() {
        return mTaskReviews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskReviews((TaskReviews) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskReviews(TaskReviews TaskReviews, int fieldId) {
        // Only field id 0, a change to the whole object, marks the row dirty; a change reported
        // for a single property id returns false and does not update tvDec.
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
        java.lang.String taskReviewsTaskTeacherDesc = null;
        // TaskReviews
        com.rennevio.parent.home.model.TaskReviews taskReviews = mTaskReviews;

        // Both the setter and a full refresh lead here, since 0x3 covers bits 0x1 and 0x2. With no
        // TaskReviews set, tvDec receives null text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (taskReviews != null) {
                    // read TaskReviews.taskTeacherDesc
                    taskReviewsTaskTeacherDesc = taskReviews.getTaskTeacherDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDec, taskReviewsTaskTeacherDesc);
        }
    }
    public static ItemTheacterDianpingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTheacterDianpingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTheacterDianpingBinding>inflate(inflater, com.rennevio.parent.R.layout.item_theacter_dianping, root, attachToRoot, bindingComponent);
    }
    public static ItemTheacterDianpingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTheacterDianpingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.item_theacter_dianping, null, false), bindingComponent);
    }
    public static ItemTheacterDianpingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTheacterDianpingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or differs from the layout's root tag makes bind throw a
        // RuntimeException.
        if (!"layout/item_theacter_dianping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTheacterDianpingBinding(bindingComponent, view);
    }
}
