/*
 * Maps the item_institution_shenqing layout to typed fields: the root, a clickable container, a
 * logo image and two text views. Callers obtain an instance through inflate or bind. The
 * constructor has mapBindings place the root at slot 0 and the four ids at slots 1 to 4, then
 * casts each slot. Nothing is bound to data, so the rebind methods only set, test and clear the
 * dirty flag.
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
import android.widget.TextView;

import com.rennevio.parent.R;

/**
 * Binds the item_institution_shenqing layout, which has four views with ids plus the root. It has
 * no variables.
 */
public class ItemInstitutionShenqingBinding extends ViewDataBinding {
    /**
     * Null since the layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are slot numbers in the array mapBindings returns. Slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.ll_oncli, 1);
        sViewsWithIds.put(R.id.im_logo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_miaoshu, 4);
    }

    public final ImageView imLogo;
    /**
     * Typed as plain View, so the cast in the constructor holds whatever kind of view carries
     * ll_oncli.
     */
    public final View llOncli;
    private final LinearLayout mboundView0;
    public final TextView tvMiaoshu;

    public final TextView tvName;
    /**
     * Every bit is set at first. invalidateAll in the constructor then narrows it to 0x1, and both
     * values mean a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemInstitutionShenqingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 = the root plus the four ids in sViewsWithIds. Each field below reads the slot given
        // to its id, for example tvName from slot 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imLogo = (ImageView) bindings[2];
        this.llOncli = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping, so calling bind on this root again fails its tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.tvMiaoshu = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        // Saves this binding on the root so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields went to super, so nothing here is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings report false. There are
            // no expressions, so no view changes.
            mDirtyFlags = 0;
        }
    }
    public static ItemInstitutionShenqingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInstitutionShenqingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // The library inflates by layout id, optionally attaching to the given parent, and returns
        // the binding it creates for the root.
        return (ItemInstitutionShenqingBinding)DataBindingUtil.<ItemInstitutionShenqingBinding>inflate(inflater, R.layout.item_institution_shenqing,
                    root, attachToRoot, bindingComponent);
    }
    public static ItemInstitutionShenqingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInstitutionShenqingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then relies on bind to check the tag and build
        // the binding.
        return bind(inflater.inflate(R.layout.item_institution_shenqing, null, false), bindingComponent);
    }
    public static ItemInstitutionShenqingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInstitutionShenqingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other tag, or none, throws
        // with the found tag in the message.
        if (!"layout/item_institution_shenqing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInstitutionShenqingBinding(bindingComponent, view);
    }
}
