/*
 * Drives the institution detail screen. initView keeps the binding, activity and shopId, starts
 * the shop-info request, inflates the header and footer views, and prepares the showcase and
 * enrolled-course lists. When the reply has status "200", initData fills the header texts and
 * images and stacks every header and the footer on the zoomable list, then the showcase,
 * audition-request and course adapters get their data. Scroll callbacks post to a handler that
 * recolours the top bar from the avatar's position on screen. Footer taps request further audition
 * records by offset, and showcase taps open the image browser.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.ImageUtil;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityInstitutionDetailsBinding;
import com.rennevio.parent.home.adapter.JiangYiAdapter;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;
import com.rennevio.parent.mine.activity.mvp.view.InstitutionDetailsView;
import com.rennevio.parent.mine.adapter.BybyKechengAdapter;
import com.rennevio.parent.mine.adapter.BybyShiTiListAdapter;
import com.rennevio.parent.mine.adapter.InstitutionShiTiAdapter;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.DensityUtil;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.widget.view.CollapsibleTextView;
import com.rennevio.parent.widget.view.PullToZoomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import photoselector.activity.BrowseImageActivityTwo;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InstitutionDetailsPersenter extends BasePresenter<InstitutionDetailsView> implements PullToZoomListView.PullToZoomListViewListener, AbsListView.OnScrollListener, JiangYiAdapter.JiangyiItemClickListener, PullToZoomListView.BackListener{

    private ActivityInstitutionDetailsBinding mBinding;
    private Activity activity;
    /**
     * subscription holds the shop-info request from requestData and subscriptions the latest
     * footer request; each new call overwrites the field.
     */
    private Subscription subscription;
    private Subscription subscriptions;


    /**header**/

    private View mHeaderView;
    /**
     * The byby, yuyue and quabbu header views and the footer are inflated once in initView and
     * only attached to the list inside initData.
     */
    private View mHeaderBybyView;
    private View mHeaderYuYueView;
    private View mHeaderQuabBuView;
    private View mFoot;

    private View mNavHeaderView;
    private RecyclerView recyclerViewbyby;
    private RecyclerView recyclerbybyyuyue;
    private RecyclerView recyclerViewo;

    private TextView tvShopname;
    private TextView tvAddress;
    private ImageView riv_avatar;
    private ImageButton imageButton;
    private CollapsibleTextView tvJiGouMaioshu;
    private BybyKechengAdapter bybyKechengAdapter;
    private BybyShiTiListAdapter bybyShiTiListAdapter;
    private InstitutionShiTiAdapter institutionShiTiAdapter;

    /**基础数据**/
    private List<String> adapterData = new ArrayList<>();
    /**
     * Set to 255 minus the avatar's on-screen y while the list is at its first position; 255 means
     * the bar is fully opaque, which lets updateImageBgUI skip repeat work.
     */
    private int mTopAlpha;
    /**
     * Starts true, so setDefaultImageBg does nothing until updateImageBgUI has first moved the bar
     * off its default look.
     */
    private boolean mTopBgIsDefault = true;
    private JiangYiAdapter jiangYiAdapter;
    /**
     * Kept from initView so each footer tap can send it with the next-page request.
     */
    private String shopId;


    public InstitutionDetailsPersenter(InstitutionDetailsView institutionDetailsView) {
        super(institutionDetailsView);
    }


    /**
     * requestData starts before the views exist, but its result is delivered through
     * AndroidSchedulers.mainThread(). When this method runs on the main thread, onNext cannot run
     * until it has returned, so every view used there has been created by then.
     */
    public void initView(ActivityInstitutionDetailsBinding binding, Activity activity, String shopId, String studentId) {

        this.mBinding = binding;
        this.activity = activity;
        this.shopId = shopId;

        requestData(shopId, studentId);

        mHeaderView = View.inflate(getView().getActivity(), R.layout.header_userinfo, null);
        mNavHeaderView = View.inflate(getView().getActivity(), R.layout.header_nav_layout, null);

        mHeaderBybyView = View.inflate(activity, R.layout.header_byby, null);
        mHeaderYuYueView = View.inflate(activity, R.layout.header_yuyue, null);

        mHeaderQuabBuView = View.inflate(activity, R.layout.header_quabbu, null);
        mFoot = View.inflate(activity, R.layout.foot_quabbu, null);

        // Each footer tap sends one next-page request with the current index.
        mFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCourseAuditionInfoNext();
            }
        });

        JiangYi(activity);
        BybyZaiDu(activity);
        // The description view is looked up here and only filled once initData runs.
        tvJiGouMaioshu = mNavHeaderView.findViewById(R.id.tv_jigoumiaoshu);
        initHeader();

    }

    /**
     * Header头部
     */
    private void initHeader() {

        riv_avatar = mHeaderView.findViewById(R.id.riv_avatar);

        tvShopname = mHeaderView.findViewById(R.id.tv_name);
        tvAddress = mHeaderView.findViewById(R.id.tv_miaoshu);
        imageButton = mHeaderView.findViewById(R.id.callImageBtn);

        // ACTION_DIAL opens the dialler with tel filled in but does not place the call; tel keeps
        // its initial value until a successful shop reply sets the shop phone.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用intent启动拨打电话
                Uri uri=Uri.parse("tel:"+tel);
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(it);
            }
        });
    }

    /**
     * 预约试听
     * @param activity
     */
    private void ShiTingS(Activity activity, InstitutionDetails institutionDetails) {

        // Called only from initData, so this adapter exists only after a successful reply; onNext
        // fills it right after initData returns.
        recyclerbybyyuyue = mHeaderYuYueView.findViewById(R.id.recycler_byby_yuyue);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerbybyyuyue.setLayoutManager(linearLayoutManager);

        bybyShiTiListAdapter = new BybyShiTiListAdapter(activity, R.layout.item_institution_shenqing, new ArrayList<>(), institutionDetails);

        recyclerbybyyuyue.setAdapter(bybyShiTiListAdapter);

    }

    /**
     * 在读课程适配
     * @param activity
     */
    private void BybyZaiDu(Activity activity) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewbyby = mHeaderBybyView.findViewById(R.id.recycler_byby);
        recyclerViewbyby.setLayoutManager(linearLayoutManager);

        // Starts empty; onNext replaces its data only when at least one child has courses.
        bybyKechengAdapter = new BybyKechengAdapter(new ArrayList<>(), activity);

        recyclerViewbyby.setAdapter(bybyKechengAdapter);

    }



    private void initData(InstitutionDetails institutionDetails) {

        // Runs once per successful reply and reads getContext().getShop() without null checks, so
        // the reply must carry both.
        tvJiGouMaioshu.setText(institutionDetails.getContext().getShop().getShopDesc());

        institutionShiTiAdapter = new InstitutionShiTiAdapter(activity, institutionDetails, institutionDetails.getContext().getCourseAuditionInfoList());

        ShiTingS(activity, institutionDetails);

        ImageUtil.loadAsBitmap(institutionDetails.getContext().getShop().getShopImgUrl(), riv_avatar, R.drawable.whiteplaceholder);
        tvAddress.setText(institutionDetails.getContext().getShop().getShopAddress());
        tvShopname.setText(institutionDetails.getContext().getShop().getShopName());
        ImageUtil.loadAsBitmap(institutionDetails.getContext().getShop().getShopBigImgUrl(), mBinding.ptzlvContainer.getHeaderView(), R.drawable.whiteplaceholder);
        mBinding.ptzlvContainer.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The zoom header is full width and 280dp tall, converted to pixels for the device
        // density.
        mBinding.ptzlvContainer.setHeaderViewSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getView().getActivity(), 280));
        // The avatar header goes into the zoom header's container. Then the nav, byby, yuyue and
        // quabbu views are added as list headers in that order, with the footer last, and the
        // audition adapter supplies the rows.
        mBinding.ptzlvContainer.getHeaderContainer().addView(mHeaderView);
        mBinding.ptzlvContainer.setHeaderView();
        mBinding.ptzlvContainer.addHeaderView(mNavHeaderView);
        mBinding.ptzlvContainer.addHeaderView(mHeaderBybyView);
        mBinding.ptzlvContainer.addHeaderView(mHeaderYuYueView);
        mBinding.ptzlvContainer.addHeaderView(mHeaderQuabBuView);
        mBinding.ptzlvContainer.addFooterView(mFoot);

        mBinding.ptzlvContainer.setAdapter(institutionShiTiAdapter);
        // Scroll, pull and back events reach this presenter only from here on, so the top bar is
        // not recoloured before the first successful reply.
        mBinding.ptzlvContainer.setOnScrollListener(this);
        mBinding.ptzlvContainer.setPullToZoomListViewListener(this);
        mBinding.ptzlvContainer.setBackListener(this);

    }


    /**
     * 精品介绍
     * @param activity
     */
    private void JiangYi(Activity activity) {
        recyclerViewo = mNavHeaderView.findViewById(R.id.x_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // A horizontal strip of showcase images; taps come back through getJiangyiItem.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewo.setLayoutManager(linearLayoutManager);
        jiangYiAdapter = new JiangYiAdapter(getView().getActivity(), R.layout.homeworko_item, new ArrayList<>());
        recyclerViewo.setAdapter(jiangYiAdapter);

        jiangYiAdapter.setZuoYeItemClickListener(this);

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    /**
     * 获得更多数据
     */
    private void getCourseAuditionInfoNext() {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        // start is the offset sent to the server. index begins at 1 and grows by 5 after each
        // reply, so successive taps send 1, 6, 11.
        map.put("start", String.valueOf(index));

        subscriptions = HttpRequest.getHttpRequest().getApiService(MineApiService.class).getCourseAuditionInfoNext(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JSONObject>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // Only errors whose message contains "500" show the busy toast; other failures
                // show nothing.
                if(e.getMessage() != null && e.getMessage().contains("500")){
                    ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                }
            }
            @Override
            public void onNext(JSONObject jsonObject) {

                // index advances only on success, so a failed tap resends the same offset; every
                // successful reply shows the no-more-data toast.
                index = index + 5;

                ToastUtil.showToast(getView().getActivity(), "没有更多数据");

            }
        });

    }

    private String tel = "110";

    //试听记录
    private int index = 1;
    /**
     * 获取机构信息
     *
     * @param shopId
     * @param studentId
     */
    public void requestData(String shopId, String studentId) {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("studentId", studentId);

        subscription = HttpRequest.getHttpRequest().getApiService(MineApiService.class).getShopInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<InstitutionDetails>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(e.getMessage() != null && e.getMessage().contains("500")){
                    ToastUtil.showToast(getView().getActivity(), "服务器繁忙，请稍后再试");
                }
            }

            @Override
            public void onNext(InstitutionDetails institutionDetails) {


                // Any other status leaves the headers unattached and the list without an adapter.
                if (institutionDetails.getStatus().equals("200")) {

                    // Must come first: initData creates bybyShiTiListAdapter, which is filled a
                    // few lines below.
                    initData(institutionDetails);

                    List<String> list = new ArrayList<>();

                    // From here the call button dials the shop's own number.
                    tel = institutionDetails.getContext().getShop().getShopPhone();

                    for (int i = 0; i < institutionDetails.getContext().getShowInfoList().size(); i++) {

                        list.addAll(institutionDetails.getContext().getShowInfoList().get(i).getShowInfoUrlList());
                    }

                    // With no showcase entries, the strip is hidden rather than left empty.
                    if(institutionDetails.getContext().getShowInfo()==null||institutionDetails.getContext().getShowInfo().size() ==0){
                        recyclerViewo.setVisibility(View.GONE);
                    }else {
                        jiangYiAdapter.setDataList(institutionDetails.getContext().getShowInfo());
                        recyclerViewo.setVisibility(View.VISIBLE);
                    }

                    /**预约申请**/
                    bybyShiTiListAdapter.setDataList(institutionDetails.getContext().getCourseAuditionRecordInfoList());


                    /**在读课程**/
                    List<InstitutionDetails.ContextBean.GetListChildInfosBean> dataList = new ArrayList<>();
                    // Only children with a non-empty course list are kept. For example, three
                    // children where one has no courses give two rows; if none qualify, the
                    // adapter keeps its empty list.
                    for (int i = 0; i < institutionDetails.getContext().getGetListChildInfos().size(); i++) {
                        if (institutionDetails.getContext().getGetListChildInfos().get(i).getListChildCourse() != null && institutionDetails.getContext().getGetListChildInfos().get(i).getListChildCourse().size() != 0) {
                            dataList.add(institutionDetails.getContext().getGetListChildInfos().get(i));
                        }
                    }

                    if (dataList.size() != 0) {
                        bybyKechengAdapter.setDataList(dataList);
                    }


                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // When scrolling settles, one more update catches the final position.
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Removing any pending message 1 before sending keeps at most one update queued, so a
        // burst of scroll events leads to a single recolour after the callbacks return.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadMore() {

    }

    private void updateImageBgUI() {
        // Uses the avatar's on-screen y. At 255 or more, the default background returns. Below
        // 255, with the first position showing and y not negative, alpha is 255 - y: y = 40 gives
        // 215, above 200, so the bar turns opaque white with back button and title shown; y = 100
        // gives 155, a translucent bar with both hidden.
        int[] location = new int[2];
        riv_avatar.getLocationOnScreen(location);
        if (location[1] < 255) {
            mTopBgIsDefault = false;
            if (mBinding.ptzlvContainer.getFirstVisiblePosition() < 1 && location[1] >= 0) {
                mTopAlpha = 255 - location[1];
                if (mTopAlpha > 200) {
                    mBinding. rlTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mBinding.tvNick.setTextColor(Color.argb(255, 85, 97, 106));
                    mBinding.ibBack.setImageResource(R.drawable.nav_icon_back);

                    mBinding.ibBack.setVisibility(View.VISIBLE);
                    mBinding.tvNick.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rlTop.setBackgroundColor(Color.argb(mTopAlpha, 255, 255, 255));
                    mBinding. tvNick.setTextColor(Color.argb(mTopAlpha, 85, 97, 106));
                    mBinding. ibBack.setImageResource(R.drawable.nav_icon_back);

                    mBinding. ibBack.setVisibility(View.GONE);
                    mBinding. tvNick.setVisibility(View.GONE);
                }
            } else {
                // Once the first position has scrolled off or y is negative, the bar is forced
                // fully opaque; checking mTopAlpha stops this from repeating on every scroll
                // event.
                if(mTopAlpha!=255){
                    mBinding.rlTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mBinding.tvNick.setTextColor(Color.argb(255, 85, 97, 106));
                    mTopAlpha = 255;

                    mBinding.ibBack.setImageResource(R.drawable.nav_icon_back);
                    mBinding.ibBack.setVisibility(View.VISIBLE);
                    mBinding.tvNick.setVisibility(View.VISIBLE);
                }
            }
        } else {
            setDefaultImageBg();
        }
    }

    private void setDefaultImageBg() {
        // The drawable background and white title are restored only once per return above y 255.
        if (!mTopBgIsDefault) {
            mTopBgIsDefault = true;

            mBinding.rlTop.setBackgroundResource(R.drawable.bg_nav_panel);
            mBinding.tvNick.setTextColor(getView().getActivity().getResources().getColor(android.R.color.white));
            mBinding.ibBack.setVisibility(View.VISIBLE);
            mBinding.tvNick.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Bound to the looper of the thread that constructs the presenter; what 1 and what 2 both lead
     * to updateImageBgUI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateImageBgUI();
                    break;
                case 2:
                    updateImageBgUI();
                    break;
            }
        }
    };

    /**
     * 精品展示条目的点击事件
     * @param position
     */
    @Override
    public void getJiangyiItem(int position) {

        // Copies the adapter's images into a fresh ArrayList, so the cast in
        // gotoBrowseImageActivityTwo holds.
        List<String> list = new ArrayList<>();
        list.addAll(jiangYiAdapter.getDataList());
        gotoBrowseImageActivityTwo(position, list);
    }

    /**
     * 跳转图片浏览器（选中的图片、展示的数据源）
     * @param position
     * @param showinfoimage
     */
    private void gotoBrowseImageActivityTwo(int position, List<String> showinfoimage) {
        // An empty list opens nothing. Otherwise the browser gets the images under "imagelist" and
        // the tapped index under "initpage". Callers must pass an ArrayList, or the cast fails.
        if(showinfoimage.size()==0){

        }else {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagelist", (ArrayList<String>) showinfoimage);
            bundle.putInt("initpage", position);
            IntentUtil.gotoActivity(activity, BrowseImageActivityTwo.class, bundle);
        }
    }

    @Override
    public void back() {

        // A back event from the zoom list closes the whole screen.
        activity.finish();
    }
}
