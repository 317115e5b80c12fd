/*
 * Drives a screen that shows one make-up lesson request and lets the user withdraw it. initBinding
 * stores the course and student ids, attaches an initially empty adapter to the list view and
 * calls initData, whose success handler initView fills the adapter, records makeUpId and sets the
 * visibility of the rlCall row. The constructor builds a confirmation popup once; Cencel shows it,
 * and its confirm button calls requestData, which posts makeUpId and, on status "200", finishes
 * the activity and posts event 8002 on EventBus. The load request and the withdraw request are
 * tracked in separate subscription fields, so stop can cancel both and then dismiss the popup.
 */
package com.rennevio.parent.home.mvp.persenter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityMakeupApplicationCencelBinding;
import com.rennevio.parent.home.adapter.MaupCenceladapter;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.mvp.model.Code;
import com.rennevio.parent.home.mvp.model.HomeWorkBean;
import com.rennevio.parent.home.mvp.view.MakeupApplicationCencelView;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeupApplicationCencelPersenter extends BasePresenter<MakeupApplicationCencelView> {
    /**
     * Holds the withdraw request; requestData replaces it and stopsubscription cancels and clears
     * it.
     */
    private Subscription subscription;
    private ActivityMakeupApplicationCencelBinding mBinding;
    private MaupCenceladapter timeadapter;

    private String arrangingCoursesId;
    /**
     * Holds the detail load request; initData replaces it and stopmSubscription cancels and clears
     * it.
     */
    private Subscription mSubscription;
    private String studentId;
    /**
     * Stays null until initView runs and is then taken from the first child course of the
     * response; requestData sends whatever it holds at that moment.
     */
    private String makeUpId;
    public MakeupApplicationCencelPersenter(MakeupApplicationCencelView view) {
        super(view);
        // The popup is built here, before initBinding, so it depends only on the view passed to
        // super and is ready before Cencel can be called.
        initpop();
    }
    /**
     * Must run before any load result arrives, because initView adds rows to the adapter created
     * here.
     */
    public void initBinding(ActivityMakeupApplicationCencelBinding binding, String arrangingCoursesId,String studentId,String makeUpId){
        this.mBinding =binding;
        this.arrangingCoursesId = arrangingCoursesId;
        this.studentId =studentId;
        List<HomeWorkBean.ContextBean.ListChildCourseBean.MakeUpBean.MakeUpClassDateListBean> list = new ArrayList<>();
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getView().getActivity()));
        timeadapter = new MaupCenceladapter(getView().getActivity(),list);
        mBinding.listView.setAdapter(timeadapter);
        initData(arrangingCoursesId,studentId);


    }

    /**
     * 网络请求
     * @param arrangingCoursesId
     */
    public void initData(String arrangingCoursesId,String studentId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("arrangingCoursesId", arrangingCoursesId);
        map.put("studentId", studentId);
        // Cancels an earlier load still in flight, so only the latest response reaches initView.
        stopmSubscription();
        mSubscription = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).getTaskDoInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeWorkBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" show a toast; every other
                        // failure leaves the screen unchanged.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(),"服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(HomeWorkBean homeWorkBean) {
                        // A status other than "200" is ignored, so the list stays empty.
                        if (homeWorkBean.getStatus().equals("200")) {

                            initView(homeWorkBean);

                        }
                    }
                });
    }
    /**
     * Reads only index 0 of the context list and of its child-course list, so the response must
     * contain at least one of each.
     */
    void initView(HomeWorkBean homeWorkBean){

        makeUpId = homeWorkBean.getContext().get(0).getListChildCourse().get(0).getMakeUp().getMakeUpId();
        timeadapter.addDataList(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getMakeUp().getMakeUpClassDateList());
        // Status "1" hides the rlCall row with INVISIBLE, which keeps its layout space; any other
        // value shows it.
        if(homeWorkBean.getContext().get(0).getListChildCourse().get(0).getArrangingCourses().getStatus().equals("1")){
            mBinding.rlCall.setVisibility(View.INVISIBLE);

        }else{
            mBinding.rlCall.setVisibility(View.VISIBLE);

        }

    }
     /**
     * 网络请求  postdeleteMakeUp
     */
    void requestData() {

        AddSgin addSgin = new AddSgin();
        addSgin.setMakeUpId(makeUpId);
        // Cancels a previous withdraw request, so repeated confirms leave one request active.
        stopsubscription();
        Observable<Code> call =HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postdeleteMakeUp(addSgin);
        subscription= call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(getView().getActivity(),"服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(Code code) {


                        // On "200" the activity is finished, a toast is shown and event 8002 is
                        // posted for listeners; any other status shows the server's context text
                        // as a toast.
                        if(code.getStatus().equals("200")){
                            getView().getActivity().finish();

                            ToastUtil.showToast(getView().getActivity(),"提交成功");
                            EventBus.getDefault().post(new EventBusBean(8002));
                            getView().getActivity().finish();
                        }else{
                            ToastUtil.showToast(getView().getActivity(),"" + code.getContext());
                        }




                    }
                });
    }
    PopupWindow window;
    void initpop(){
        View view = LayoutInflater.from(getView().getActivity()).inflate(R.layout.exit_login, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.AnimBottom);
        // ARGB 0x80000000 is half-transparent black; it replaces the BitmapDrawable set above and
        // dims the whole screen behind the dialog.
        ColorDrawable dw = new ColorDrawable(0x80000000);
        window.setBackgroundDrawable(dw);


        TextView title= view.findViewById(R.id.title);
        title.setText("是否撤销补课");
        // Tapping the full-screen rl_pop background closes the popup without withdrawing.
        view.findViewById(R.id.rl_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // The empty listener makes hongbao_qiang clickable, so taps inside it are consumed there
        // and do not reach rl_pop, which would close the popup.
        view.findViewById(R.id.hongbao_qiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        TextView cancel= view.findViewById(R.id.cenle);
        TextView sure= view.findViewById(R.id.sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // The withdraw request starts first; closing the popup afterwards does not cancel it.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
                window.dismiss();
            }
        });
    }
    /**
     * The view is used only as the anchor for the window token; the popup is always centred.
     */
    public void Cencel(View view){
        window.showAtLocation(view, Gravity.CENTER, 0, 0);



    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {
        // Both requests are cancelled, so no callback touches the activity after stop.
        stopsubscription();
        stopmSubscription();
        window.dismiss();
    }

    private void stopsubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
    private void stopmSubscription() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
