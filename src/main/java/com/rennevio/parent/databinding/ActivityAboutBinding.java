/*
 * Binds the about screen's inflated layout to a single AboutPensenter: three rows forward clicks
 * to it, two opening a web view with codes 1 and 2 and one asking for an update check. Static
 * inflate and bind overloads create the binding, which maps views by tag and id into fields and
 * installs the click listeners on the first executeBindings pass. Click callbacks read mPensenter
 * when the click happens, so a presenter set or swapped later takes effect without reattaching
 * listeners, and a click before any presenter is set does nothing. mDirtyFlags, guarded by
 * synchronized(this), records which parts need rebinding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellevia.cg.app.lib.view.widget.TitleView;
import com.rennevio.parent.BR;
import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.persenter.AboutPensenter;

public class ActivityAboutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * slots 0 to 3 are the tag-bound views and 4 to 10 come from this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.finishImageBtn, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.im_logo, 7);
        sViewsWithIds.put(R.id.tv_versionname, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.im, 10);
    }

    // views
    public final ImageView back;
    public final LinearLayout finishImageBtn;
    public final ImageView im;
    public final ImageView imLogo;
    public final RelativeLayout rlHelp;
    public final RelativeLayout rlIntro;
    public final TitleView titleView;
    public final TextView tvVersion;
    public final TextView tvVersionname;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView3;
    /**
     * Listener source ids: mCallback18 is 1 for rlIntro, mCallback19 is 2 for rlHelp, mCallback20
     * is 3 for mboundView3; _internalCallbackOnClick switches on these numbers.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;
    // variables
    private AboutPensenter mPensenter;
    /**
     * Bit 0x1 marks a new presenter and bit 0x2 marks a full invalidation; starting at -1 sets
     * every bit, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[6];
        this.finishImageBtn = (LinearLayout) bindings[5];
        this.im = (ImageView) bindings[10];
        this.imLogo = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag-bound views, root included, have their layout tags cleared once mapped, and
        // setRootTag then marks the root for this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rlHelp = (RelativeLayout) bindings[2];
        this.rlHelp.setTag(null);
        this.rlIntro = (RelativeLayout) bindings[1];
        this.rlIntro.setTag(null);
        this.titleView = (TitleView) bindings[4];
        this.tvVersion = (TextView) bindings[9];
        this.tvVersionname = (TextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which is what attaches the three click listeners.
        invalidateAll();
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding) DataBindingUtil.<ActivityAboutBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_about, null, false), bindingComponent);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind rejects any view whose tag is not this layout's marker, so a view inflated from
        // another layout fails fast with a RuntimeException instead of a bad cast.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full invalidation replaces any pending presenter bit, since
            // executeBindings acts only on 0x2 anyway.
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
            case BR.pensenter:
                setPensenter((AboutPensenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPensenter(AboutPensenter Pensenter) {
        // The field is written before the dirty bit so the callbacks see the new presenter at
        // once; the 0x1 bit alone triggers no view updates in executeBindings.
        this.mPensenter = Pensenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pensenter);
        super.requestRebind();
    }

    public AboutPensenter getPensenter() {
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
            // Flags are copied and cleared under the lock so changes made while views update are
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutPensenter pensenter = mPensenter;
        // Listeners are set only on a full invalidation (0x2); a presenter change (0x1) leaves
        // them, as they look up mPensenter on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback20);
            this.rlHelp.setOnClickListener(mCallback19);
            this.rlIntro.setOnClickListener(mCallback18);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // pensenter != null
                boolean pensenterJavaLangObjectNull = false;
                // pensenter
                com.rennevio.parent.mine.activity.mvp.persenter.AboutPensenter pensenter = mPensenter;


                pensenterJavaLangObjectNull = (pensenter) != (null);
                if (pensenterJavaLangObjectNull) {


                    // Source 1 (rlIntro) and source 2 (rlHelp) pass their own number as the code
                    // to gotoWebViewActivity.
                    pensenter.gotoWebViewActivity(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pensenter != null
                boolean pensenterJavaLangObjectNull = false;
                // pensenter
                com.rennevio.parent.mine.activity.mvp.persenter.AboutPensenter pensenter = mPensenter;


                pensenterJavaLangObjectNull = (pensenter) != (null);
                if (pensenterJavaLangObjectNull) {


                    pensenter.gotoWebViewActivity(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // pensenter != null
                boolean pensenterJavaLangObjectNull = false;
                // pensenter
                com.rennevio.parent.mine.activity.mvp.persenter.AboutPensenter pensenter = mPensenter;


                pensenterJavaLangObjectNull = (pensenter) != (null);
                if (pensenterJavaLangObjectNull) {


                    // Source 3 is mboundView3, the view at tag slot 3.
                    pensenter.checkUpdate();
                }
                break;
            }
        }
    }
}
