/*
 * Binds the homework-details screen layout to a presenter and routes three taps to it. The
 * constructor pulls every view out of one 71-slot array that mapBindings fills from the layout,
 * and it registers the included loading layout as a child binding. invalidateAll then marks the
 * 0x2 bit, and the first executeBindings pass attaches three click listeners. Each tap arrives in
 * _internalCallbackOnClick with a source id of 1 to 3, which picks the presenter call. The
 * presenter is read only at tap time, so it can be set before or after the listeners are attached.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.persenter.HomeWorkDetailsPensenter;
import com.rennevio.parent.widget.view.layout.ListViewForScrollView;
import com.rennevio.parent.widget.view.view2.CircleImageView;

public class ActivityHomeWorkDetailsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0 (the root) contains one include of layout_loading, whose binding lands in slot 4 of
     * the same 71-entry array used by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(71);
        sIncludes.setIncludes(0,
            new String[] {"layout_loading"},
            new int[] {4},
            new int[] {R.layout.layout_loading});
        // Maps view ids to array slots 5 through 70. Slots 0–3 are tagged views and slot 4 is the
        // include, so adding or removing a view here means renumbering both this table and the
        // matching casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shangbu, 5);
        sViewsWithIds.put(R.id.finishLinearLayout, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.myfragment_scrollview, 9);
        sViewsWithIds.put(R.id.ciclePhoto, 10);
        sViewsWithIds.put(R.id.tv_kechengname, 11);
        sViewsWithIds.put(R.id.tv_shi, 12);
        sViewsWithIds.put(R.id.ll_caozuo, 13);
        sViewsWithIds.put(R.id.tv_shiting, 14);
        sViewsWithIds.put(R.id.tv_qiandao, 15);
        sViewsWithIds.put(R.id.tv_qingjia, 16);
        sViewsWithIds.put(R.id.tv_buke, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.view_teacher, 20);
        sViewsWithIds.put(R.id.rl_teacher, 21);
        sViewsWithIds.put(R.id.ll_teacher, 22);
        sViewsWithIds.put(R.id.tv_teacher, 23);
        sViewsWithIds.put(R.id.tv_teacherz, 24);
        sViewsWithIds.put(R.id.v_zhujiao, 25);
        sViewsWithIds.put(R.id.ll_ketangjiangyi, 26);
        sViewsWithIds.put(R.id.ll_jiangyi, 27);
        sViewsWithIds.put(R.id.im_icon, 28);
        sViewsWithIds.put(R.id.numbertv, 29);
        sViewsWithIds.put(R.id.rv_jiangyi, 30);
        sViewsWithIds.put(R.id.x_recycler_view, 31);
        sViewsWithIds.put(R.id.ll_ketangdianping, 32);
        sViewsWithIds.put(R.id.rl_dianpin, 33);
        sViewsWithIds.put(R.id.im_dianping, 34);
        sViewsWithIds.put(R.id.image1, 35);
        sViewsWithIds.put(R.id.image2, 36);
        sViewsWithIds.put(R.id.image3, 37);
        sViewsWithIds.put(R.id.image4, 38);
        sViewsWithIds.put(R.id.image5, 39);
        sViewsWithIds.put(R.id.tv_keyedianping, 40);
        sViewsWithIds.put(R.id.listview, 41);
        sViewsWithIds.put(R.id.ll_kehouzuoye, 42);
        sViewsWithIds.put(R.id.ll_timeji, 43);
        sViewsWithIds.put(R.id.tv_timeda, 44);
        sViewsWithIds.put(R.id.tv_timed, 45);
        sViewsWithIds.put(R.id.tv_timedd, 46);
        sViewsWithIds.put(R.id.tv_day, 47);
        sViewsWithIds.put(R.id.tv_times, 48);
        sViewsWithIds.put(R.id.tv_timess, 49);
        sViewsWithIds.put(R.id.tv_ms, 50);
        sViewsWithIds.put(R.id.rlv, 51);
        sViewsWithIds.put(R.id.tv_zuoyemiaoshu, 52);
        sViewsWithIds.put(R.id.ll_kehouzuoyetijiao, 53);
        sViewsWithIds.put(R.id.im_zuoye, 54);
        sViewsWithIds.put(R.id.bt_submit, 55);
        sViewsWithIds.put(R.id.x_recycler_viewt, 56);
        sViewsWithIds.put(R.id.tv_tijiaomiaoshu, 57);
        sViewsWithIds.put(R.id.ll_laoshidianping, 58);
        sViewsWithIds.put(R.id.rl_dianpint, 59);
        sViewsWithIds.put(R.id.im_dianpingt, 60);
        sViewsWithIds.put(R.id.timage1, 61);
        sViewsWithIds.put(R.id.timage2, 62);
        sViewsWithIds.put(R.id.timage3, 63);
        sViewsWithIds.put(R.id.timage4, 64);
        sViewsWithIds.put(R.id.timage5, 65);
        sViewsWithIds.put(R.id.tv_tedianpin, 66);
        sViewsWithIds.put(R.id.rlvt, 67);
        sViewsWithIds.put(R.id.listviewother, 68);
        sViewsWithIds.put(R.id.ll_bu, 69);
        sViewsWithIds.put(R.id.tv_stuts, 70);
    }
    // views
    public final ImageView back;
    public final Button btSubmit;
    public final CircleImageView ciclePhoto;
    public final LinearLayout finishLinearLayout;
    public final ImageView imDianping;
    public final ImageView imDianpingt;
    public final ImageView imIcon;
    public final ImageView imZuoye;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ListViewForScrollView listview;
    public final ListViewForScrollView listviewother;
    public final LinearLayout llBu;
    public final LinearLayout llCaozuo;
    public final RelativeLayout llJiangyi;
    /**
     * Tagged container in slot 1, kept private; tapping it calls gotoChat(0) through mCallback15.
     */
    private final LinearLayout mboundView1;
    public final LinearLayout llKehouzuoye;
    public final LinearLayout llKehouzuoyetijiao;
    public final LinearLayout llKetangdianping;
    public final LinearLayout llKetangjiangyi;
    public final LinearLayout llLaoshidianping;
    public final LinearLayout llTeacher;
    public final LinearLayout llTimeji;
    /**
     * Root RelativeLayout in slot 0, which holds the included loading layout.
     */
    private final RelativeLayout mboundView0;
    /**
     * Public, but also bound: it receives mCallback17, so a tap opens the learning-institution
     * screen through the presenter.
     */
    public final LinearLayout llJigou;
    /**
     * Child binding for the included loading layout. Its own pending work counts in
     * hasPendingBindings and is run from executeBindings.
     */
    private final com.vellevia.cg.app.lib.databinding.LayoutLoadingBinding mboundView01;
    /**
     * Tagged view in slot 2; tapping it calls gotoChat(1) through mCallback16.
     */
    public final LinearLayout llZhujiao;
    public final ScrollView myfragmentScrollview;
    public final TextView numbertv;
    public final RelativeLayout rlDianpin;
    public final RelativeLayout rlDianpint;
    public final RelativeLayout rlTeacher;
    public final RecyclerView rlv;
    public final RecyclerView rlvt;
    public final RelativeLayout rvJiangyi;
    public final RelativeLayout shangbu;
    public final ImageView timage1;
    public final ImageView timage2;
    public final ImageView timage3;
    public final ImageView timage4;
    public final ImageView timage5;
    public final TextView title;
    public final TextView tvAddress;
    public final TextView tvBuke;
    public final TextView tvDay;
    public final TextView tvKechengname;
    public final TextView tvKeyedianping;
    public final TextView tvMs;
    public final TextView tvQiandao;
    public final TextView tvQingjia;
    public final TextView tvShi;
    public final TextView tvShiting;
    public final TextView tvStuts;
    public final TextView tvTeacher;
    public final TextView tvTeacherz;
    public final TextView tvTedianpin;
    public final TextView tvTijiaomiaoshu;
    public final TextView tvTime;
    public final TextView tvTimed;
    public final TextView tvTimeda;
    public final TextView tvTimedd;
    public final TextView tvTimes;
    public final TextView tvTimess;
    public final TextView tvZuoyemiaoshu;
    public final View vZhujiao;
    public final View viewTeacher;
    public final RecyclerView xRecyclerView;
    public final RecyclerView xRecyclerViewt;
    // variables
    private HomeWorkDetailsPensenter mPensenter;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;

    public ActivityHomeWorkDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 71 must equal the highest slot index plus one, which here is 70 + 1. Each cast below
        // must match the view type in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[7];
        this.btSubmit = (Button) bindings[55];
        this.ciclePhoto = (CircleImageView) bindings[10];
        this.finishLinearLayout = (LinearLayout) bindings[6];
        this.imDianping = (ImageView) bindings[34];
        this.imDianpingt = (ImageView) bindings[60];
        this.imIcon = (ImageView) bindings[28];
        this.imZuoye = (ImageView) bindings[54];
        this.image1 = (ImageView) bindings[35];
        this.image2 = (ImageView) bindings[36];
        this.image3 = (ImageView) bindings[37];
        this.image4 = (ImageView) bindings[38];
        this.image5 = (ImageView) bindings[39];
        this.listview = (ListViewForScrollView) bindings[41];
        this.listviewother = (ListViewForScrollView) bindings[68];
        this.llBu = (LinearLayout) bindings[69];
        this.llCaozuo = (LinearLayout) bindings[13];
        this.llJiangyi = (RelativeLayout) bindings[27];
        this.llJigou = (LinearLayout) bindings[3];
        // Clears the binding tag on a view that was located by tag, once mapping no longer needs
        // it; the same is done for slots 0, 1 and 2.
        this.llJigou.setTag(null);
        this.llKehouzuoye = (LinearLayout) bindings[42];
        this.llKehouzuoyetijiao = (LinearLayout) bindings[53];
        this.llKetangdianping = (LinearLayout) bindings[32];
        this.llKetangjiangyi = (LinearLayout) bindings[26];
        this.llLaoshidianping = (LinearLayout) bindings[58];
        this.llTeacher = (LinearLayout) bindings[22];
        this.llTimeji = (LinearLayout) bindings[43];
        this.llZhujiao = (LinearLayout) bindings[2];
        this.llZhujiao.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.vellevia.cg.app.lib.databinding.LayoutLoadingBinding) bindings[4];
        // Makes the loading binding a child of this one, so it is invalidated and executed
        // together with this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myfragmentScrollview = (ScrollView) bindings[9];
        this.numbertv = (TextView) bindings[29];
        this.rlDianpin = (RelativeLayout) bindings[33];
        this.rlDianpint = (RelativeLayout) bindings[59];
        this.rlTeacher = (RelativeLayout) bindings[21];
        this.rlv = (RecyclerView) bindings[51];
        this.rlvt = (RecyclerView) bindings[67];
        this.rvJiangyi = (RelativeLayout) bindings[30];
        this.shangbu = (RelativeLayout) bindings[5];
        this.timage1 = (ImageView) bindings[61];
        this.timage2 = (ImageView) bindings[62];
        this.timage3 = (ImageView) bindings[63];
        this.timage4 = (ImageView) bindings[64];
        this.timage5 = (ImageView) bindings[65];
        this.title = (TextView) bindings[8];
        this.tvAddress = (TextView) bindings[19];
        this.tvBuke = (TextView) bindings[17];
        this.tvDay = (TextView) bindings[47];
        this.tvKechengname = (TextView) bindings[11];
        this.tvKeyedianping = (TextView) bindings[40];
        this.tvMs = (TextView) bindings[50];
        this.tvQiandao = (TextView) bindings[15];
        this.tvQingjia = (TextView) bindings[16];
        this.tvShi = (TextView) bindings[12];
        this.tvShiting = (TextView) bindings[14];
        this.tvStuts = (TextView) bindings[70];
        this.tvTeacher = (TextView) bindings[23];
        this.tvTeacherz = (TextView) bindings[24];
        this.tvTedianpin = (TextView) bindings[66];
        this.tvTijiaomiaoshu = (TextView) bindings[57];
        this.tvTime = (TextView) bindings[18];
        this.tvTimed = (TextView) bindings[45];
        this.tvTimeda = (TextView) bindings[44];
        this.tvTimedd = (TextView) bindings[46];
        this.tvTimes = (TextView) bindings[48];
        this.tvTimess = (TextView) bindings[49];
        this.tvZuoyemiaoshu = (TextView) bindings[52];
        this.vZhujiao = (View) bindings[25];
        this.viewTeacher = (View) bindings[20];
        this.xRecyclerView = (RecyclerView) bindings[31];
        this.xRecyclerViewt = (RecyclerView) bindings[56];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 for
        // mCallback15, 2 for mCallback16, 3 here for mCallback17.
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // bind, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set and any pending 0x1 bit is dropped. executeBindings acts only on
            // 0x2, so this is what makes listeners get (re)attached.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included loading layout as well, so both rebind in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Local flags are clean, but the included binding may still have work; either one counts
        // as pending.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 32 is accepted, as a HomeWorkDetailsPensenter. Any other id returns
        // false, and a wrong object type throws ClassCastException at the cast.
        switch (variableId) {
        case 32 :
            setPensenter((HomeWorkDetailsPensenter) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1, notifies observers of property 32 and asks for a rebind. executeBindings never
     * tests 0x1, so this changes no view; the click handlers pick up the new presenter when a tap
     * happens.
     */
    public void setPensenter(HomeWorkDetailsPensenter Pensenter) {
        this.mPensenter = Pensenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public HomeWorkDetailsPensenter getPensenter() {
        return mPensenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // the binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeWorkDetailsPensenter Pensenter = mPensenter;
        // True only after invalidateAll, including the one in the constructor. For example, flags
        // 0x1 from setPensenter alone give 0x1 & 0x2 = 0 and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llJigou.setOnClickListener(mCallback17);
            this.llZhujiao.setOnClickListener(mCallback16);
            this.mboundView1.setOnClickListener(mCallback15);
        }

        // Runs the included loading binding's pending work on every pass, whatever the local
        // flags.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Dispatches by source id: 1 (slot-1 container) calls gotoChat(0), 2 (llZhujiao) calls
        // gotoChat(1), 3 (llJigou) calls gotoLearningInstitutionActivity(). An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                boolean Pensenterboolean0 = false;
                // Reads the presenter into a local, so the null check and the call use the same
                // reference. While no presenter is set, a tap does nothing.
                HomeWorkDetailsPensenter Pensenter = mPensenter;
                // Pensenter != null
                Pensenterboolean0 = (Pensenter) != (null);

                if (Pensenterboolean0) {
                    Pensenter.gotoChat(0);
                }
                break;
            }
            case 2: {
                boolean Pensenterboolean0 = false;
                HomeWorkDetailsPensenter Pensenter = mPensenter;
                // Pensenter != null
                Pensenterboolean0 = (Pensenter) != (null);

                if (Pensenterboolean0) {
                    Pensenter.gotoChat(1);
                }
                break;
            }
            case 3: {
                boolean Pensenterboolean0 = false;
                HomeWorkDetailsPensenter Pensenter = mPensenter;
                // Pensenter != null
                Pensenterboolean0 = (Pensenter) != (null);

                if (Pensenterboolean0) {
                    Pensenter.gotoLearningInstitutionActivity();
                }
                break;
            }
        }
    }
    // Methods
    public static ActivityHomeWorkDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the result to root when attachToRoot
        // is true.
        return (ActivityHomeWorkDetailsBinding)DataBindingUtil.<ActivityHomeWorkDetailsBinding>inflate(inflater, com.rennevio.parent.R.layout.activity_home_work_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeWorkDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.rennevio.parent.R.layout.activity_home_work_details, null, false), bindingComponent);
    }
    public static ActivityHomeWorkDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeWorkDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Calling equals on the literal means an
        // untagged view, whose getTag() is null, throws the RuntimeException instead of a
        // NullPointerException.
        if (!"layout/activity_home_work_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeWorkDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Pensenter
        flag 1 (0x2L): null
    flag mapping end*/
}
