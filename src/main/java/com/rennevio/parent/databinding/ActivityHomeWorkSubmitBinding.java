/*
 * Binds the homework-submit screen layout and hooks the presenter's text watcher onto the comment
 * EditText. The constructor takes seven views from a 7-slot array, and invalidateAll sets the 0x2
 * bit. A later setPensenter sets the 0x1 bit. Each executeBindings pass with either bit set asks
 * the presenter for its watcher and adds it to commentEdit.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.persenter.HomeWorkSubmitPensenter;

public class ActivityHomeWorkSubmitBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 2–6 are looked up by id, while slot 0 (the root) and slot 1
        // (commentEdit) are found by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishImageBtn, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.caidanTV, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }
    // views
    public final ImageView back;
    public final TextView caidanTV;
    public final EditText commentEdit;
    public final LinearLayout finishImageBtn;
    private final LinearLayout mboundView0;
    public final ImageButton play;
    public final RecyclerView rvList;
    // variables
    private HomeWorkSubmitPensenter mPensenter;

    public ActivityHomeWorkSubmitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, matching highest index 6 plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.caidanTV = (TextView) bindings[4];
        this.commentEdit = (EditText) bindings[1];
        this.commentEdit.setTag(null);
        this.finishImageBtn = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.play = (ImageButton) bindings[5];
        this.rvList = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, which falls inside the 0x3 mask tested in executeBindings, so the
            // first pass adds the watcher.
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
        switch (variableId) {
        // Only id 32 is accepted; any other id returns false.
        case 32 :
            setPensenter((HomeWorkSubmitPensenter) variable);
            return true;
        }
        return false;
    }

    public void setPensenter(HomeWorkSubmitPensenter Pensenter) {
        this.mPensenter = Pensenter;
        synchronized (this) {
            // Bit 0x1 also falls inside mask 0x3, so each setPensenter call leads to a pass that
            // adds the watcher again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public HomeWorkSubmitPensenter getPensenter() {
        return mPensenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher PensentertextWatcherJavaLangObjectNull = null;

        HomeWorkSubmitPensenter Pensenter = mPensenter;

        // Either bit triggers this. For example, flags 0x1 give 0x1 & 0x3 = 1 and flags 0x2 give
        // 2, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no presenter, the watcher variable keeps its null initial value, and that
                // null is what gets passed below.
                if (Pensenter != null) {
                    // Pensenter.textWatcher
                    PensentertextWatcherJavaLangObjectNull = Pensenter.getTextWatcher();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // addTextChangedListener adds a watcher rather than replacing one, and nothing here
            // removes a watcher added by an earlier pass.
            this.commentEdit.addTextChangedListener(PensentertextWatcherJavaLangObjectNull);
        }
    }
    // Methods
    public static ActivityHomeWorkSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHomeWorkSubmitBinding)DataBindingUtil.<ActivityHomeWorkSubmitBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_home_work_submit, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeWorkSubmitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkSubmitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_home_work_submit, null, false), bindingComponent);
    }
    public static ActivityHomeWorkSubmitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkSubmitBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown. A null
        // tag also fails this check without a NullPointerException, because equals is called on
        // the literal.
        if (!"layout/activity_home_work_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeWorkSubmitBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Pensenter
        flag 1 (0x2L): null
    flag mapping end*/
}
