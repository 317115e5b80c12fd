/*
 * Feeds a list of FamilyBabyBean entries to an AdapterView, one row per entry, showing each
 * student's avatar, ring colour, name, nickname and a check mark. getCount and getItem read
 * straight from the list passed to the constructor, and getItemId returns the position itself.
 * getView inflates merge_course_checklist_item, binds its views through ViewHodler, then copies
 * fields of the entry's student into them.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevio.parent.R;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.util.selectcolor.SelectColor;
import com.rennevio.parent.widget.view.view2.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MergeCourseCheckListAdapter extends BaseAdapter{
    private Context mContext;
    private List<FamilyBabyBean> familyBabyList;

    public MergeCourseCheckListAdapter(Context mContext, List<FamilyBabyBean> familyBabyList) {
        this.mContext = mContext;
        this.familyBabyList = familyBabyList;
    }

    @Override
    public int getCount() {
        return familyBabyList.size();
    }

    @Override
    public Object getItem(int position) {
        return familyBabyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler=null;
        if (viewHodler==null) {
            convertView= LayoutInflater.from(mContext).
                    inflate(R.layout.merge_course_checklist_item, null);
            convertView.setTag(viewHodler);
            viewHodler=new ViewHodler(convertView);
        }else {
            viewHodler= (ViewHodler) convertView.getTag();

        }
        // The avatar loads only when an image URL is present; Picasso shows the default head
        // drawable while loading or on failure, resizes the image to 100 by 75 pixels and
        // centre-crops it to fill that box.
        if (familyBabyList.get(position).getStudent().getImgUrl()!=null){
            Picasso.with(mContext).load(familyBabyList.get(position).getStudent().getImgUrl()).placeholder(R.drawable.gerenziliao_touxiang_weidenglu)
                    .error(R.drawable.gerenziliao_touxiang_weidenglu).resize(100,75).centerCrop().into(viewHodler.circleImageView);
        }
        // Only a 7-character colour string is passed to SelectColor.selectRing. A null colour or
        // any other length leaves the avatar background unchanged.
        if (familyBabyList.get(position).getStudent().getColour()!=null&&familyBabyList.get(position).getStudent().getColour().length()==7){
            viewHodler.circleImageView.setBackgroundResource(SelectColor.selectRing(familyBabyList.get(position).getStudent().getColour()));
        }
        // Name and nickname are written only when non-null, so a null value leaves whatever text
        // the view already had.
        if (familyBabyList.get(position).getStudent().getName()!=null){
            viewHodler.relationNameTV.setText(familyBabyList.get(position).getStudent().getName());
        }
        if (familyBabyList.get(position).getStudent().getNickname()!=null){
            viewHodler.nickNameTV.setText(familyBabyList.get(position).getStudent().getNickname());
        }

        // iv_image1 acts as the check mark: shown when the entry's chick flag is set, and GONE
        // otherwise so it takes no room in the row.
        if (familyBabyList.get(position).isChick()){
            viewHodler.iv_image1.setVisibility(View.VISIBLE);
            familyBabyList.get(position).setChick(true);
        }else {
            viewHodler.iv_image1.setVisibility(View.GONE);
            familyBabyList.get(position).setChick(false);
        }

        return convertView;
    }


    /**
     * Holds the row's views; ButterKnife fills its annotated fields through the generated binding,
     * whose lookups need every id to be present in the row layout.
     */
    static
    class ViewHodler {
        @BindView(R.id.circleImageView)
        CircleImageView circleImageView;
        @BindView(R.id.relationNameTV)
        TextView relationNameTV;
        @BindView(R.id.nickNameTV)
        TextView nickNameTV;
        @BindView(R.id.iv_image1)
        ImageView iv_image1;
        @BindView(R.id.iv_image2)
        ImageView iv_image2;
        public ViewHodler(View view){
            ButterKnife.bind(this,view);
        }

    }
}
