/*
 * Shows eight relationship labels in a ListView and checks the row whose label matches the
 * "guanxi" extra. On save it sends the checked row's index as the user's type through updateUser.
 * On status 200 it stores that index in the cached loginBean, returns the label with result code
 * 1001 and posts EventBus event 8001. The order of rows in initData therefore defines the codes
 * kept on the server and in the cache.
 */
package com.rennevio.parent.ui_activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.user.LoginBean;
import com.rennevio.parent.mine.activity.mvp.model.PersonModel;
import com.rennevio.parent.mine.activity.mvp.model.StateBean;
import com.rennevio.parent.mine.net.MineApiService;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RelationshipActivity extends AppCompatActivity {

    @BindView(R.id.lv_multipleChoice)
    ListView lv_multipleChoice;

    private ArrayList<String> mRelationNames;

    /**
     * The default label stays in place when reading the extras throws below.
     */
    private String guanxi = "爸爸";

    LoginBean loginBean;

    ACache mCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationship);
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        // Loaded once. saveRelationship sets the new type on this copy and writes it back to the
        // cache.
        loginBean = (LoginBean) mCache.getAsObject("loginBean");
        // initData fills mRelationNames, which the preselect loop below relies on.
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.relationship_listview_item,initData());
        lv_multipleChoice.setAdapter(arrayAdapter);
        //获取关系
        try {
            // getExtras() returns null when the activity starts without extras; the exception that
            // follows is caught, and guanxi keeps its previous value.
            guanxi = getIntent().getExtras().getString("guanxi");

            Log.i("guanxi",guanxi);

        }catch (Exception e){

        }
        // Checks each row whose label equals guanxi. A label outside the list leaves no row
        // checked.
        for (int i = 0; i < mRelationNames.size(); i++) {
            if (mRelationNames.get(i).equals(guanxi)) {
                lv_multipleChoice.setItemChecked(i, true);
            }
        }
        // The click handler does nothing; the choice is read from the ListView's checked position
        // at save time.
        lv_multipleChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }

    @OnClick({ R.id.finishLinearLayout,R.id.caidanTV})
    public void onClick(View view) {
        switch (view.getId()){
             case R.id.finishLinearLayout:
                 finish();
                break;
            case R.id.caidanTV:
                //选点的位置
                int checkedItemPosition = lv_multipleChoice.getCheckedItemPosition();
                // Sends the index as text, e.g. 妈妈 becomes "1". The order in initData is therefore
                // the stored code. With no row checked there is nothing to send.
                if (checkedItemPosition == ListView.INVALID_POSITION) {
                    ToastUtil.showToast(RelationshipActivity.this, "请选择关系");
                } else {
                    saveRelationship(checkedItemPosition+"");
                }

                break;
        }

    }

    /**
     * Sends typeCode as the only field of the update, running the request on an IO thread and
     * handling the result on the main thread.
     */
    public void saveRelationship(String typeCode)  {
            PersonModel personModel = new PersonModel();
            personModel.setType(typeCode);
            Observable<StateBean>  call = HttpRequest.getHttpRequest().getApiService(MineApiService.class).updateUser(personModel);
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StateBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only errors whose message contains "500" raise a toast; other
                            // failures stay silent and the screen stays open.
                            if(e.getMessage() != null && e.getMessage().contains("500")){
                                ToastUtil.showToast(RelationshipActivity.this, "服务器繁忙，请稍后再试");
                            }

                        }

                        @Override
                        public void onNext(StateBean stateBean) {
                            if (stateBean.getStatus() == 200) {
                                // Stores the checked row index as text, the same form that was
                                // sent, for example "2" for 爷爷.
                                loginBean.setType(lv_multipleChoice.getCheckedItemPosition()+"");

                                mCache.put("loginBean",loginBean);

                                // The label is returned to the caller so it can display it without
                                // mapping the code itself.
                                String result = mRelationNames.get(lv_multipleChoice.getCheckedItemPosition());
                                Intent intent = new Intent();
                                intent.putExtra("result",result);
                                // 1001 is the result code PersonalDataActivity checks before
                                // reading "result".
                                setResult(1001, intent);
                                finish();
                                // finish only schedules the activity's destruction, so this post
                                // still runs.
                                EventBus.getDefault().post(new EventBusBean(8001));

                            }
                        }
                    });

    }
    private ArrayAdapter<String> arrayAdapter;

    /**
     * Adapter that draws each label in the multiple_item layout through the tv_content view.
     */
    private class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRelationNames.size();
        }

        @Override
        public String getItem(int i) {
            return mRelationNames.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids come from the label's hashCode, so equal labels would get equal ids.
            return mRelationNames.get(i).hashCode();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row view and inflates a new one only when none is given.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.multiple_item, viewGroup, false);
            }
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(getItem(i));
            return view;
        }
    }

    //爸爸 妈妈   爷爷    奶奶      外公      外婆       阿姨        其他

    private ArrayList<String> initData() {

        // A label's list index is its type code: 爸爸 is 0 and 其他 is 7. Reordering or inserting
        // entries changes the meaning of codes already stored.
        mRelationNames = new ArrayList<>();
        mRelationNames.add("爸爸");
        mRelationNames.add("妈妈");
        mRelationNames.add("爷爷");
        mRelationNames.add("奶奶");
        mRelationNames.add("外公");
        mRelationNames.add("外婆");
        mRelationNames.add("阿姨");
        mRelationNames.add("其他");
        return mRelationNames;
    }
}
