/*
 * Binds the activity_teacher_coure_detils layout, a header plus five text views, and exposes each
 * view as a final field that callers fill directly. The layout declares no variables and no
 * expressions. setVariable therefore rejects every id, onFieldChange reports no change and
 * executeBindings only clears mDirtyFlags. Instances come from the static inflate and bind
 * overloads, which all end in the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;

@SuppressWarnings("unchecked")
public class ActivityTeacherCoureDetilsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id'd views take slots 1 to 8 and the root takes slot 0, which is why mapBindings is
     * given an array size of 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.finishImageBtn, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_class_name, 4);
        sViewsWithIds.put(R.id.tv_studentCount, 5);
        sViewsWithIds.put(R.id.tv_course_time, 6);
        sViewsWithIds.put(R.id.tv_courseName, 7);
        sViewsWithIds.put(R.id.tv_classRoomName, 8);
    }


    public final ImageView back;
    public final LinearLayout finishImageBtn;

    private final RelativeLayout mboundView0;

    public final TextView title;

    public final TextView tvClassName;

    public final TextView tvClassRoomName;

    public final TextView tvCourseName;

    public final TextView tvCourseTime;

    public final TextView tvStudentCount;
    private long mDirtyFlags = -1L;

    public ActivityTeacherCoureDetilsBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.finishImageBtn = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is kept only in a private field, and its tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[3];
        this.tvClassName = (TextView) bindings[4];
        this.tvClassRoomName = (TextView) bindings[8];
        this.tvCourseName = (TextView) bindings[7];
        this.tvCourseTime = (TextView) bindings[6];
        this.tvStudentCount = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This replaces the initial -1L during construction; 0x1 is the only bit written
                // after that.
                mDirtyFlags = 0x1L;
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
        // There are no case labels, so every id falls to default and returns false, and the value
        // passed in is ignored.
        switch (variableId) {
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false after this
            // pass, unless invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityTeacherCoureDetilsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeacherCoureDetilsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding for its root view.
        return (ActivityTeacherCoureDetilsBinding)DataBindingUtil.<ActivityTeacherCoureDetilsBinding>inflate(inflater, R.layout.activity_teacher_coure_detils, root, attachToRoot, bindingComponent);
    }
    public static ActivityTeacherCoureDetilsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeacherCoureDetilsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_teacher_coure_detils, null, false), bindingComponent);
    }
    public static ActivityTeacherCoureDetilsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeacherCoureDetilsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, fails here with a RuntimeException
        // that shows the tag found.
        if (!"layout/activity_teacher_coure_detils_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeacherCoureDetilsBinding(bindingComponent, view);
    }
}
