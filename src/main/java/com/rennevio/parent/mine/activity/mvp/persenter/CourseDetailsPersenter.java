/*
 * Builds a course-detail screen on a pull-to-zoom list. The top image comes from the shop's large
 * image URL, with an overlay header for lesson counts, a basic-info header holding an HTML
 * WebView, one shop row from the adapter, and a footer. initView and initView2 do identical wiring
 * and differ only in which course bean type fills the two headers. Every scroll event posts a
 * Handler message, and updateImageBgUI then recomputes the top bar's opacity from the avatar's
 * on-screen Y position. One of the init methods must run first, since scroll callbacks and back()
 * use the fields it sets.
 */
package com.rennevio.parent.mine.activity.mvp.persenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.util.ImageUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityCouresDetailsBinding;
import com.rennevio.parent.home.adapter.JiangYiAdapter;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;
import com.rennevio.parent.mine.activity.mvp.view.CourseDetailsView;
import com.rennevio.parent.mine.adapter.CouresAdapter;
import com.rennevio.parent.util.DensityUtil;
import com.rennevio.parent.widget.view.PullToZoomListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter registers itself as the list's scroll, pull-to-zoom and back listener inside the
 * init methods, so those callbacks reach this object only after initView or initView2.
 */
public class CourseDetailsPersenter extends BasePresenter<CourseDetailsView> implements PullToZoomListView.PullToZoomListViewListener, AbsListView.OnScrollListener,JiangYiAdapter.JiangyiItemClickListener,PullToZoomListView.BackListener {
    public CourseDetailsPersenter(CourseDetailsView view) {
        super(view);
    }

    //机构头部布局
    private View mHeaderBaseView;
    /**
     * Overlay placed inside the zoom header container; its riv_avatar is the view whose screen
     * position drives the top bar opacity.
     */
    private View mHeaderView;
    private View foot;

    private ActivityCouresDetailsBinding mBinding;
    private WebSettings mWebSettings;
    //页面滚动的时候未超过最高高度的透明度
    private int mTopAlpha;

    //头部默认背景
    private boolean mTopBgIsDefault = true;
    /**
     * Taken from mHeaderBaseView, so it is replaced whenever an init method re-inflates that
     * header.
     */
    private WebView webView;

    /**
     * Read on every scroll update; it stays null until an init method runs, so updateImageBgUI
     * must not be reached earlier.
     */
    private ImageView riv_avatar;
    private TextView tv_name;

    private CouresAdapter couresAdapter;

    private ArrayAdapter<String> mAdapter;
    /**
     * Kept for back() and for the toast shown when a link in the HTML is tapped.
     */
    private Activity activity;

    /**
     * The Course and CourseAudition objects inside the bean and shopBean are dereferenced without
     * checks, so null values here throw. Each header is inflated before the fill method that reads
     * its views.
     */
    public void initView(ActivityCouresDetailsBinding mBinding, Activity activity, String couresdetail,
                         InstitutionDetails.ContextBean.CourseAuditionInfoListBean courseAuditionInfoListBean,
                         InstitutionDetails.ContextBean.ShopBean shopBean) {
        this.mBinding = mBinding;
        this.activity = activity;

        mHeaderBaseView = View.inflate(activity, R.layout.head_basic, null);
        foot = View.inflate(activity, R.layout.foot_coures, null);

        mHeaderView = View.inflate(getView().getActivity(), R.layout.head_coureso, null);
        riv_avatar = mHeaderView.findViewById(R.id.riv_avatar);
        // fillCourseHeader writes into mHeaderView and fillBasicInfoHeader into mHeaderBaseView,
        // so both inflations above must come first.
        fillCourseHeader(courseAuditionInfoListBean);
        fillBasicInfoHeader(courseAuditionInfoListBean);

        // Loads the shop image into the list's zoomable header ImageView, showing a white
        // placeholder until it arrives.
        ImageUtil.loadAsBitmap(shopBean.getShopBigImgUrl(), mBinding.ptzlvContainer.getHeaderView(), R.drawable.whiteplaceholder);

        mBinding.ptzlvContainer.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);

        //这里设置刚开始打开界面ListView的高度
        mBinding.ptzlvContainer.setHeaderViewSize(ListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getView().getActivity(), 280));
        mBinding.ptzlvContainer.getHeaderContainer().addView(mHeaderView);
        mBinding.ptzlvContainer.setHeaderView();
        tv_name = mHeaderView.findViewById(R.id.tv_name);
        // The basic-info view becomes an ordinary list header below the zoom header, and the
        // footer goes after the adapter rows.
        mBinding.ptzlvContainer.addHeaderView(mHeaderBaseView);
        mBinding.ptzlvContainer.addFooterView(foot);

        // 初始化基本信息区域
        webView = mHeaderBaseView.findViewById(R.id.rc_webview);
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true); // 设置WebView支持JavaScript
        mWebSettings.setBuiltInZoomControls(true); // 显示放大缩小
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportZoom(true);
        webView.setHapticFeedbackEnabled(false);

        // 加载html文件
        webView.loadDataWithBaseURL("about:blank", couresdetail, "text/html",
                "utf-8", null);
        // onPageFinished clears any network-image block once the HTML has rendered.
        // shouldOverrideUrlLoading returns true, so tapping a link only shows its URL in a toast
        // and the WebView keeps the course HTML.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Toast.makeText(activity, url, Toast.LENGTH_LONG).show();
                return true;
            }
        });
        // The adapter gets a one-element list, so the list body shows a single row for this shop.
        List<InstitutionDetails.ContextBean.ShopBean> lists = new ArrayList<>();
        lists.add(shopBean);
        couresAdapter = new CouresAdapter(activity ,lists );
        mBinding.ptzlvContainer.setAdapter(couresAdapter);

        mBinding.ptzlvContainer.setOnScrollListener(this);
        mBinding.ptzlvContainer.setPullToZoomListViewListener(this);

        mBinding.ptzlvContainer.setBackListener(this);

    }

    /**
     * Same steps as initView but filled from a CourseAuditionRecordInfoListBean; a change to one
     * method needs the same change in the other to keep both screens alike.
     */
    public void initView2(ActivityCouresDetailsBinding mBinding, Activity activity, String couresdetail,
                         InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean courseAuditionRecordInfoListBean,
                         InstitutionDetails.ContextBean.ShopBean shopBean) {
        this.mBinding = mBinding;
        this.activity = activity;

        mHeaderBaseView = View.inflate(activity, R.layout.head_basic, null);
        foot = View.inflate(activity, R.layout.foot_coures, null);

        mHeaderView = View.inflate(getView().getActivity(), R.layout.head_coureso, null);
        riv_avatar = mHeaderView.findViewById(R.id.riv_avatar);
        fillCourseHeader(courseAuditionRecordInfoListBean);
        fillBasicInfoHeader(courseAuditionRecordInfoListBean);

        ImageUtil.loadAsBitmap(shopBean.getShopBigImgUrl(), mBinding.ptzlvContainer.getHeaderView(), R.drawable.whiteplaceholder);

        mBinding.ptzlvContainer.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);

        mBinding.ptzlvContainer.setHeaderViewSize(ListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getView().getActivity(), 280));
        mBinding.ptzlvContainer.getHeaderContainer().addView(mHeaderView);
        mBinding.ptzlvContainer.setHeaderView();
        tv_name = mHeaderView.findViewById(R.id.tv_name);
        mBinding.ptzlvContainer.addHeaderView(mHeaderBaseView);
        mBinding.ptzlvContainer.addFooterView(foot);

        // 初始化基本信息区域
        webView = mHeaderBaseView.findViewById(R.id.rc_webview);
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true); // 设置WebView支持JavaScript
        mWebSettings.setBuiltInZoomControls(true); // 显示放大缩小
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportZoom(true);
        webView.setHapticFeedbackEnabled(false);

        // 加载html文件
        webView.loadDataWithBaseURL("about:blank", couresdetail, "text/html",
                "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Toast.makeText(activity, url, Toast.LENGTH_LONG).show();
                return true;
            }
        });
        List<InstitutionDetails.ContextBean.ShopBean> lists = new ArrayList<>();
        lists.add(shopBean);
        couresAdapter = new CouresAdapter(activity ,lists );
        mBinding.ptzlvContainer.setAdapter(couresAdapter);

        mBinding.ptzlvContainer.setOnScrollListener(this);
        mBinding.ptzlvContainer.setPullToZoomListViewListener(this);

        mBinding.ptzlvContainer.setBackListener(this);

    }

    /**
     * Fills the course name, ability text and age range; for example beginAge 3 and endAge 6 give
     * "3~6岁".
     */
    private void fillBasicInfoHeader(InstitutionDetails.ContextBean.CourseAuditionInfoListBean courseAuditionInfoListBean){
        TextView courseText = mHeaderBaseView.findViewById(R.id.tv_couresname);
        TextView abilityText = mHeaderBaseView.findViewById(R.id.tv_nengli);
        TextView ageRangeText = mHeaderBaseView.findViewById(R.id.tv_byby);
        courseText.setText(courseAuditionInfoListBean.getCourse().getCourseTypeName());
        abilityText.setText(courseAuditionInfoListBean.getCourseAudition().getCourseAuditionPower());
        ageRangeText.setText(courseAuditionInfoListBean.getCourse().getBeginAge()+"~"+courseAuditionInfoListBean.getCourse().getEndAge()+"岁");
    }
    /**
     * Overload for the record bean with the same text rules as the method above.
     */
    private void fillBasicInfoHeader(InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean courseAuditionRecordInfoListBean){
        TextView courseText = mHeaderBaseView.findViewById(R.id.tv_couresname);
        TextView abilityText = mHeaderBaseView.findViewById(R.id.tv_nengli);
        TextView ageRangeText = mHeaderBaseView.findViewById(R.id.tv_byby);
        courseText.setText(courseAuditionRecordInfoListBean.getCourse().getCourseTypeName());
        abilityText.setText(courseAuditionRecordInfoListBean.getCourseAudition().getCourseAuditionPower());
        ageRangeText.setText(courseAuditionRecordInfoListBean.getCourse().getBeginAge()+"~"+courseAuditionRecordInfoListBean.getCourse().getEndAge()+"岁");
    }
    /**
     * The shop_name view receives the course type name, not a shop name. For example courseAllTime
     * 20 gives "共20课时" and courseTime 45 gives "每课时45分钟".
     */
    private void fillCourseHeader(InstitutionDetails.ContextBean.CourseAuditionInfoListBean courseAuditionInfoListBean ){
        TextView shopname = mHeaderView.findViewById(R.id.shop_name);
        TextView alltime = mHeaderView.findViewById(R.id.tv_allkeshi);
        TextView time = mHeaderView.findViewById(R.id.tv_shichang);
        shopname.setText(courseAuditionInfoListBean.getCourse().getCourseTypeName());
        alltime.setText("共"+courseAuditionInfoListBean.getCourse().getCourseAllTime()+"课时");
        time.setText("每课时"+courseAuditionInfoListBean.getCourse().getCourseTime()+"分钟");
    }
    /**
     * Overload for the record bean, producing the same three strings.
     */
    private void fillCourseHeader(InstitutionDetails.ContextBean.CourseAuditionRecordInfoListBean courseAuditionRecordInfoList ){
        TextView shopname = mHeaderView.findViewById(R.id.shop_name);
        TextView alltime = mHeaderView.findViewById(R.id.tv_allkeshi);
        TextView time = mHeaderView.findViewById(R.id.tv_shichang);
        shopname.setText(courseAuditionRecordInfoList.getCourse().getCourseTypeName());
        alltime.setText("共"+courseAuditionRecordInfoList.getCourse().getCourseAllTime()+"课时");
        time.setText("每课时"+courseAuditionRecordInfoList.getCourse().getCourseTime()+"分钟");
    }

    /**
     * URL-encodes text as UTF-8, e.g. "a b" becomes "a+b"; if the encoding is rejected it returns
     * the empty string instead of throwing.
     */
    private String fmtString(String text) {
        String notice = "";
        try {
            notice = URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return notice;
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

    @Override
    public void back() {
        // Uses the activity stored by the init methods, so it needs one of them to have run.
        activity.finish();
    }


    @Override
    public void getJiangyiItem(int i) {

    }


    /**
     * The no-argument Handler uses the looper of the thread that constructs the presenter. The
     * scroll callbacks post only what 1, and what 1 and 2 both run the same update.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //滑动改变图片透明度的方法
                case 1:
                    updateImageBgUI();
                    break;
                case 2:
                    updateImageBgUI();
                    break;
            }
        }
    };


    /* *******************************************************************
     * 下面是滚动半透明的逻辑
     * *******************************************************************/
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops, one more update settles the bar on the list's final position.
        if (scrollState == SCROLL_STATE_IDLE) {
            // Removing pending what-1 messages before sending keeps at most one queued update, so
            // a burst of scroll events causes one recompute.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 滑动列表修改图片透明度
     */
    private void updateImageBgUI() {
        // location[1] is the avatar's Y on screen: at 255 or more the default bar returns, and
        // below that the bar moves toward opaque white.
        int[] location = new int[2];
        riv_avatar.getLocationOnScreen(location);
        if (location[1] < 255) {
            mTopBgIsDefault = false;
            // Handles the case where the zoom header is still the first visible item and the
            // avatar has not scrolled above the screen top.
            if (mBinding.ptzlvContainer.getFirstVisiblePosition() < 1 && location[1] >= 0) {
                // Tests the alpha saved by the previous update, so the switch to fully opaque
                // comes one update after alpha passes 200. For example Y 100 gives alpha 155, then
                // Y 40 saves 215, and the next update goes opaque.
                if (mTopAlpha > 200) {
                    //滑动到标题栏区域的效果
                    mBinding.rlTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mBinding.tvNick.setTextColor(Color.argb(255, 85, 97, 106));
                    mBinding.ibBack.setImageResource(R.drawable.nav_icon_back);
                    mBinding.ibBack.setVisibility(View.VISIBLE);
                    mBinding.tvNick.setVisibility(View.VISIBLE);
                } else {
                    //未滑动到标题区域的透明度效果
                    mTopAlpha = 255 - location[1];
                    // Alpha grows as the avatar rises, e.g. Y 0 gives 255 and Y 254 gives 1.
                    mBinding.rlTop.setBackgroundColor(Color.argb(mTopAlpha, 255, 255, 255));
                    mBinding.ibBack.setImageResource(R.drawable.nav_icon_back);
                    mBinding.ibBack.setVisibility(View.GONE);
                    mBinding.tvNicks.setVisibility(View.GONE);
                }
            } else {
                //标题为白色的效果
                if (mTopAlpha > 240) {
                    // Past the header or above the screen top, the bar only snaps to fully opaque
                    // when the last saved alpha exceeded 240; otherwise it keeps its previous
                    // look.
                    mBinding.rlTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mTopAlpha = 255;
                    mBinding.ibBack.setImageResource(R.drawable.nav_icon_back);
                    mBinding.ibBack.setVisibility(View.VISIBLE);
                    mBinding.tvNick.setVisibility(View.VISIBLE);
                    mBinding.tvNicks.setVisibility(View.VISIBLE);
                }
            }

        } else {

            //直接出现透明背景图片，没有滑动的效果
            setDefaultImageBg();
        }

    }

    /**
     * 默认的图片背景
     */
    private void setDefaultImageBg() {
        // The flag stops the default background and white title colour from being reapplied on
        // every scroll event while the bar is already in its default state.
        if (!mTopBgIsDefault) {
            mTopBgIsDefault = true;
            mBinding.rlTop.setBackgroundResource(R.drawable.bg_nav_panel);
            mBinding.tvNick.setTextColor(getView().getActivity().getResources().getColor(android.R.color.white));
        }
    }
}
