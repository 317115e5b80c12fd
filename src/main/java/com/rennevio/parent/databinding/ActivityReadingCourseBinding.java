/*
 * Binds the activity_reading_course layout by exposing its root and four views as fields, and the
 * static inflate and bind overloads create instances. The constructor maps the views into a
 * five-slot array, assigns the fields and calls invalidateAll. The layout has no expressions, so
 * executeBindings only clears mDirtyFlags. The presenter passed to setVariable or setPersenter is
 * only stored for callers to read back; no view uses it. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.persenter.ReadingCoursePersenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

@SuppressWarnings("unchecked")
public class ActivityReadingCourseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.finishImageBtn, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.view_xia, 3);
        sViewsWithIds.put(R.id.x_recycler_view, 4);
    }

    private ReadingCoursePersenter mPersenter;

    public final ImageView back;
    public final LinearLayout finishImageBtn;

    private final LinearLayout mboundView0;

    public final View viewXia;

    public final XRecyclerView xRecyclerView;

    private long mDirtyFlags = -1L;

    public ActivityReadingCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids above, so each cast below must match the
        // view type at that slot in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.finishImageBtn = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewXia = (View) bindings[3];
        this.xRecyclerView = (XRecyclerView) bindings[4];
        setRootTag(root);
        // Sets the dirty bit before the first frame, so one executeBindings pass runs even though
        // no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so any earlier bits, including the initial -1L, are
                // replaced by the single bit 0x2 before requestRebind schedules a pass.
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
            // Only variable id 34 is recognised. A non-ReadingCoursePersenter value under that id
            // throws ClassCastException from the cast, and any other id returns false.
            case 34 :
                setPersenter((ReadingCoursePersenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setPersenter(ReadingCoursePersenter Persenter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mPersenter = Persenter;
    }

    public ReadingCoursePersenter getPersenter() {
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
            // The snapshot and reset happen under the lock, so a bit that another thread sets
            // after this point leads to a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityReadingCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
     * returns the binding for the layout's root view.
     */
    public static ActivityReadingCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityReadingCourseBinding)DataBindingUtil.<ActivityReadingCourseBinding>inflate(inflater, R.layout.activity_reading_course, root, attachToRoot, bindingComponent);
    }
    public static ActivityReadingCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReadingCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which checks the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_reading_course, null, false), bindingComponent);
    }
    public static ActivityReadingCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReadingCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view from another layout, or a view with no tag, fails here with a RuntimeException
        // that shows the tag it found.
        if (!"layout/activity_reading_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReadingCourseBinding(bindingComponent, view);
    }
}
