/*
 * Lists each child's enrolled courses. Each outer row holds the student's avatar with a colour
 * ring, the name, a bracketed nickname, and an inner vertical RecyclerView fed by a
 * BybyKeListAdapter. The adapter keeps the list it was given and edits it in place: setDataList
 * clears it, then refills it through addDataList, which triggers a full refresh.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellevia.cg.app.lib.util.ImageUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;
import com.rennevio.parent.util.selectcolor.SelectColor;
import com.rennevio.parent.widget.view.view2.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BybyKechengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InstitutionDetails.ContextBean.GetListChildInfosBean> list;
    private Context context;
    /**
     * Holds only the inner adapter created by the latest bind; each row's own adapter stays
     * attached to that row's inner RecyclerView.
     */
    private BybyKeListAdapter adapter;

    public BybyKechengAdapter(List<InstitutionDetails.ContextBean.GetListChildInfosBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_byby_kecheng, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loads the student's image into the round avatar, with the not-logged-in drawable passed
        // as the placeholder.
        ImageUtil.loadAsBitmap(list.get(position).getStudent().getImgUrl(), ((ViewHolder) holder).circleImageView, R.drawable.gerenziliao_touxiang_weidenglu);
        ((ViewHolder) holder).circleImageView.setBackgroundResource(SelectColor.selectRing(list.get(position).getStudent().getColour()));
        ((ViewHolder) holder).name.setText(list.get(position).getStudent().getName());
        // The nickname is only written, wrapped in parentheses, when it is neither null nor empty;
        // else a reused row's earlier one is cleared.
        if (!TextUtils.isEmpty(list.get(position).getStudent().getNickname())) {
            ((ViewHolder) holder).nickname.setText("(" + list.get(position).getStudent().getNickname() + ")");
        } else {
            ((ViewHolder) holder).nickname.setText("");
        }
        // A new vertical layout manager and a new inner adapter are made on every bind, so a
        // reused row never keeps a previous child's course list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        ((ViewHolder) holder).recycler_byby.setLayoutManager(linearLayoutManager);
        adapter = new BybyKeListAdapter(context, R.layout.item_byby_kengcheng_listview, new ArrayList<InstitutionDetails.ContextBean.GetListChildInfosBean.ListChildCourseBean>());
        ((ViewHolder) holder).recycler_byby.setAdapter(adapter);
        // Fills the freshly attached inner adapter with this child's courses.
        adapter.setDataList(list.get(position).getListChildCourse());
    }

    /**
     * Clears the backing list, which is the very list given to the constructor, then appends
     * dataList; null or empty input leaves it empty but still refreshes.
     */
    public void setDataList(List<InstitutionDetails.ContextBean.GetListChildInfosBean> dataList) {
        list.clear();
        addDataList(dataList);
    }


    /**
     * Appends only non-null, non-empty input, yet calls notifyDataSetChanged in every case so the
     * whole list redraws.
     */
    public void addDataList(List<InstitutionDetails.ContextBean.GetListChildInfosBean> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            list.addAll(dataList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the avatar, name, nickname and inner course RecyclerView of one item_byby_kecheng
     * row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView circleImageView;
        private TextView name, nickname;
        private RecyclerView recycler_byby;

        public ViewHolder(View view) {
            super(view);
            circleImageView = view.findViewById(R.id.ciclePhoto);
            name = view.findViewById(R.id.name);
            nickname = view.findViewById(R.id.nikename);
            recycler_byby = view.findViewById(R.id.recycler_byby);
        }


    }
}
