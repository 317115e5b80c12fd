/*
 * Shows the members of a family group and lets the user approve or remove them. getView fills each
 * row from a UserBean and uses the stored userId and the member's status to decide which label and
 * buttons show. The buttons call agree or delete, which send a Retrofit request. On status "200",
 * RefreshCallback asks the host to reload through RefreshClickListener; the adapter never changes
 * its own list.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.requestbean.user.mine.DeleteMember;
import com.rennevio.parent.requestbean.user.mine.UpdateFamily;
import com.rennevio.parent.service.mine.HomeGroupHttpRequestService;
import com.rennevio.parent.util.ToastUtil;
import com.rennevio.parent.util.selectcolor.GuanXiUtlis;
import com.rennevio.parent.widget.view.view2.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Family group members: avatar, name, relation and phone. A pending member (status "0") can be
 * approved, and every member other than the parent can be removed; after either the host reloads
 * the list through RefreshClickListener.
 */
public class HomeGroupListViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so the host's changes show after notifyDataSetChanged.
     */
    private List<UserBean> homeGroupBeanList;
    /**
     * Optional; while unset, a successful change reloads nothing.
     */
    private RefreshClickListener refreshClickListener;

    public HomeGroupListViewAdapter(Context mContext, List<UserBean> homeGroupBeanList) {
        this.mContext = mContext;
        this.homeGroupBeanList = homeGroupBeanList;
    }

    public void setRefreshClickListener(RefreshClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }

    @Override
    public int getCount() {
        return homeGroupBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeGroupBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, so every view below, including visibility and listeners, is set
            // again on each call; otherwise a recycled row would keep the previous member's state.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_group_listview_item, parent, false);
        }
        final UserBean userBean = homeGroupBeanList.get(position);
        CircleImageView circleImageView = convertView.findViewById(R.id.circleImageView);
        TextView nameTV = convertView.findViewById(R.id.nameTV);
        TextView relationNameTV = convertView.findViewById(R.id.relationNameTV);
        TextView telTV = convertView.findViewById(R.id.tv_tel);
        TextView stateTV = convertView.findViewById(R.id.stateTV);
        Button agreeBtn = convertView.findViewById(R.id.agreeBtn);
        Button deleteBtn = convertView.findViewById(R.id.deleteBtn);

        // The default avatar shows while loading and when the URL fails; the image is cropped to
        // 100 by 75 pixels.
        Picasso.with(mContext).load(userBean.getImgUrl())
                .placeholder(R.drawable.gerenziliao_touxiang_weidenglu)
                .error(R.drawable.gerenziliao_touxiang_weidenglu)
                .resize(100, 75).centerCrop().into(circleImageView);
        nameTV.setText(userBean.getName());
        // A non-null type must be numeric text, which GuanXiUtlis turns into a relation name; null
        // shows an empty relation.
        relationNameTV.setText(userBean.getType() == null ? "" : GuanXiUtlis.guanxi(Integer.valueOf(userBean.getType())));
        telTV.setText(userBean.getPhone());

        // A member is the current user when its id equals the stored userId; a null id never
        // matches.
        boolean self = userBean.getId() != null && userBean.getId().equals(AppConst.getInstance().getString("userId"));
        boolean pending = "0".equals(userBean.getStatus());
        // The self label takes precedence over pending; a member that is neither shows no state
        // text.
        stateTV.setText(self ? "我" : pending ? "待审核" : "");
        agreeBtn.setVisibility(pending ? View.VISIBLE : View.GONE);
        deleteBtn.setVisibility(self ? View.GONE : View.VISIBLE);
        // Captures this row's userBean, so a reused row acts on the member it now shows.
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree(userBean);
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(userBean);
            }
        });
        return convertView;
    }

    /**
     * 审核成员: status "1" accepts the member into the family.
     */
    private void agree(UserBean userBean) {
        // Sends the member's id and family id with "1"; enqueue runs the request asynchronously.
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(HomeGroupHttpRequestService.class)
                .updateFamilyRecord(new UpdateFamily(userBean.getId(), userBean.getFamilyId(), "1"));
        call.enqueue(new RefreshCallback("审核失败"));
    }

    /**
     * 删除成员
     */
    private void delete(UserBean userBean) {
        Call<ResultBean> call = HttpRequest.getHttpRequest().getApiService(HomeGroupHttpRequestService.class)
                .deleteFamilyUser(new DeleteMember(userBean.getId(), userBean.getFamilyId()));
        call.enqueue(new RefreshCallback("删除失败"));
    }

    /**
     * Reloads the list after status "200", else shows the server's message (or the fallback).
     */
    private class RefreshCallback implements Callback<ResultBean> {
        private String failText;

        RefreshCallback(String failText) {
            this.failText = failText;
        }

        @Override
        public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
            ResultBean result = response.body();
            // Success needs all three: an HTTP 2xx, a parsed body and status "200". For example,
            // HTTP 200 with status "500" and message "x" shows "x".
            if (response.isSuccessful() && result != null && "200".equals(result.getStatus())) {
                if (refreshClickListener != null) {
                    refreshClickListener.RefreshGroup();
                }
            } else {
                ToastUtil.showToast(mContext, result != null && result.getMessage() != null ? result.getMessage() : failText);
            }
        }

        @Override
        public void onFailure(Call<ResultBean> call, Throwable t) {
            // A transport failure, with no reply at all, shows the network message rather than
            // failText.
            ToastUtil.showToast(mContext, "检查网络连接");
        }
    }

    /**
     * RefreshGroup is called once after each successful approve or remove.
     */
    public interface RefreshClickListener {
        void RefreshGroup();
    }
}
