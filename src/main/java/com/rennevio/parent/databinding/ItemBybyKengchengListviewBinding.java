/*
 * Exposes the views of one item_byby_kengcheng_listview row as typed TextView fields. A static
 * inflate or bind call creates the instance. Its constructor has mapBindings fill a nine-slot
 * array, one slot for the root and one for each of the eight ids listed in the static block, then
 * casts each slot to its field. No variables or observed fields exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for item_byby_kengcheng_listview (one course of a child) with no variables. It only
 * exposes the views that have ids.
 */
public class ItemBybyKengchengListviewBinding extends ViewDataBinding {

    /**
     * Null because no included binding layouts exist in this row layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array: tv_kename to 1, and so on up to tv_bu at
        // 8. Slot 0 is left for the root.
        sViewsWithIds.put(com.rennevio.parent.R.id.tv_kename, 1);
        sViewsWithIds.put(com.rennevio.parent.R.id.tv_thername, 2);
        sViewsWithIds.put(com.rennevio.parent.R.id.tv_keshi, 3);
        sViewsWithIds.put(com.rennevio.parent.R.id.tv_yishang, 4);
        sViewsWithIds.put(com.rennevio.parent.R.id.tv_sheng, 5);
        sViewsWithIds.put(com.rennevio.parent.R.id.tv_levaev, 6);
        sViewsWithIds.put(com.rennevio.parent.R.id.tv_que, 7);
        sViewsWithIds.put(com.rennevio.parent.R.id.tv_bu, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBu;
    @NonNull
    public final TextView tvKename;
    @NonNull
    public final TextView tvKeshi;
    @NonNull
    public final TextView tvLevaev;
    @NonNull
    public final TextView tvQue;
    @NonNull
    public final TextView tvSheng;
    @NonNull
    public final TextView tvThername;
    @NonNull
    public final TextView tvYishang;

    public ItemBybyKengchengListviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots are the root plus the eight ids above. A new id needs its own slot number here,
        // a count raised to match, and a cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout tag after mapping means bind on this same root afterwards fails its
        // tag check.
        this.mboundView0.setTag(null);
        // Fields are assigned by slot, not in declaration order. For example, tvBu reads slot 8
        // because tv_bu was put at 8 in the static block.
        this.tvBu = (TextView) bindings[8];
        this.tvKename = (TextView) bindings[1];
        this.tvKeshi = (TextView) bindings[3];
        this.tvLevaev = (TextView) bindings[6];
        this.tvQue = (TextView) bindings[7];
        this.tvSheng = (TextView) bindings[5];
        this.tvThername = (TextView) bindings[2];
        this.tvYishang = (TextView) bindings[4];
        // Attaches this binding to the root so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later. hasPendingBindings stays true until it runs.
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
        boolean variableSet = false;
            // The layout declares no variables, so every variable id is refused.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 local fields, so no observed field exists to report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock turns hasPendingBindings false. No view text is set here,
            // since the row has no bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ItemBybyKengchengListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBybyKengchengListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates by layout id, optionally into the parent, and returns the binding
        // made for the root.
        return (ItemBybyKengchengListviewBinding)DataBindingUtil.<ItemBybyKengchengListviewBinding>inflate(inflater, com.rennevio.parent.R.layout.item_byby_kengcheng_listview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBybyKengchengListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBybyKengchengListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and not attached, then handed to bind for the tag
        // check.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.item_byby_kengcheng_listview, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBybyKengchengListviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBybyKengchengListviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or with a null tag, throws here, and the message shows the
        // tag found.
        if (!"layout/item_byby_kengcheng_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBybyKengchengListviewBinding(bindingComponent, view);
    }
}
