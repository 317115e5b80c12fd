/*
 * Binds the loading overlay layout to typed view fields. The static inflate overloads inflate the
 * layout and pass the root to bind, which checks the root's tag before it builds the binding. The
 * constructor asks mapBindings to fill an eight-slot array, using the id-to-index table from the
 * static block, and then casts each slot into its public field. Slot 0 is the root
 * LoadingFrameLayout. The layout declares no variables, so the dirty flags only record whether a
 * rebind is pending, and executeBindings just clears them.
 */
package com.vellevia.cg.app.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutLoadingBinding extends android.databinding.ViewDataBinding  {

        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
         * the root, so the indices here run from 1 to 7.
         */
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.rennevio.parent.R.id.rl_loading, 1);
            sViewsWithIds.put(com.rennevio.parent.R.id.load_animation, 2);
            sViewsWithIds.put(com.rennevio.parent.R.id.tuichu, 3);
            sViewsWithIds.put(com.rennevio.parent.R.id.rl_loadfail, 4);
            sViewsWithIds.put(com.vellevia.cg.app.lib.R.id.load_fail, 5);
            sViewsWithIds.put(com.vellevia.cg.app.lib.R.id.tv_loadfail, 6);
            sViewsWithIds.put(com.rennevio.parent.R.id.load_retry, 7);
        }
        // views
        public final android.widget.ImageView loadAnimation;
        public final android.widget.ImageView loadFail;
        public final android.widget.TextView loadRetry;
        public final com.vellevia.cg.app.lib.view.widget.LoadingFrameLayout loadingView;
        public final android.widget.RelativeLayout rlLoadfail;
        public final android.widget.RelativeLayout rlLoading;
        public final android.widget.TextView tuichu;
        public final android.widget.TextView tvLoadfail;
        /**
         * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows
         * it to bit 0. It is only read or written while holding this object's lock.
         */
        private long mDirtyFlags = -1L;
        public LayoutLoadingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            // The size 8 must cover the root plus the seven ids in sViewsWithIds. sIncludes is
            // null because the layout includes no other layouts.
            final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
            this.loadAnimation = (android.widget.ImageView) bindings[2];
            this.loadFail = (android.widget.ImageView) bindings[5];
            this.loadRetry = (android.widget.TextView) bindings[7];
            this.loadingView = (com.vellevia.cg.app.lib.view.widget.LoadingFrameLayout) bindings[0];
            // Clears the root's layout tag before setRootTag attaches this binding to the root
            // view.
            this.loadingView.setTag(null);
            this.rlLoadfail = (android.widget.RelativeLayout) bindings[4];
            this.rlLoading = (android.widget.RelativeLayout) bindings[1];
            this.tuichu = (android.widget.TextView) bindings[3];
            this.tvLoadfail = (android.widget.TextView) bindings[6];
            setRootTag(root);
            // Marks the binding dirty and requests a rebind, which later runs executeBindings.
            invalidateAll();
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs, because bit 0 is the only flag this binding tracks.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any nonzero value counts, including the initial -1.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = false;
                // No variables are declared, so every id is rejected with false.
                return variableSet;
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
        }
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Reads and clears the flags in one locked step, so a later invalidateAll sets
                // them again. Nothing is bound, because the layout has no expressions.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // batch finished
        }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
        public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Falls back to the default binding component, and DataBindingUtil creates the
            // binding.
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return android.databinding.DataBindingUtil.<LayoutLoadingBinding>inflate(inflater, com.vellevia.cg.app.lib.R.layout.layout_loading, root, attachToRoot, bindingComponent);
        }
        public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static LayoutLoadingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with no parent, then validates the new root through bind.
            return bind(inflater.inflate(com.vellevia.cg.app.lib.R.layout.layout_loading, null, false), bindingComponent);
        }
        public static LayoutLoadingBinding bind(View view) {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static LayoutLoadingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // The root must carry this layout tag. For example, a root that was already bound
            // fails here, because the constructor set its tag to null and null never equals the
            // string.
            if (!"layout/layout_loading_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new LayoutLoadingBinding(bindingComponent, view);
        }
    }
