/*
 * Gives typed access to the six tagged views of the activity_coures_details layout: the root, a
 * PullToZoomListView, a top bar, two text views and a back image. The binding has no variables and
 * no expressions, so it is only a lookup. The constructor resolves the views and calls
 * invalidateAll, and executeBindings then simply clears the dirty bit. The static inflate and bind
 * methods create instances and check the root's layout tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.widget.view.PullToZoomListView;

public class ActivityCouresDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index; slot 0 is the root, read by tag, so it is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ptzlv_container, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.tv_nick, 3);
        sViewsWithIds.put(R.id.tv_nicks, 4);
        sViewsWithIds.put(R.id.ib_back, 5);
    }
    // views
    @NonNull
    public final ImageView ibBack;
    /**
     * Kept private; callers reach it through the binding's root.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final PullToZoomListView ptzlvContainer;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvNicks;

    /**
     * Super gets 0 observed fields, matching an onFieldChange that always returns false.
     */
    public ActivityCouresDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: index 5 is the highest mapped view, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ibBack = (ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been used to find the view.
        this.mboundView0.setTag(null);
        this.ptzlvContainer = (PullToZoomListView) bindings[1];
        this.rlTop = (RelativeLayout) bindings[2];
        this.tvNick = (TextView) bindings[3];
        this.tvNicks = (TextView) bindings[4];
        setRootTag(root);
        // Still needed to mark a pending bind, even though that bind does no view work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this layout uses, for work with no variable behind it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused.
        boolean variableSet = false;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityCouresDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouresDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding, attaching to root only if asked.
        return (ActivityCouresDetailsBinding)DataBindingUtil.<ActivityCouresDetailsBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_coures_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCouresDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouresDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through the tag check in bind.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_coures_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCouresDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCouresDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view, including one with no tag, that is not this layout's root.
        if (!"layout/activity_coures_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouresDetailsBinding(bindingComponent, view);
    }
}
