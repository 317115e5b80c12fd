/*
 * Feeds a list of UserBean family members to an AdapterView, one checklist row each with an
 * avatar, a relation label and a check mark. getCount and getItem read from the list passed to the
 * constructor, and getItemId returns the position. getView inflates study_charge_checklist_item,
 * binds it through ViewHodler, and fills the row only for members whose status is "1"; other rows
 * keep the layout's default content.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.widget.view.view2.CircleImageView;

import java.util.List;

public class StudyChargeCheckListAdapter extends BaseAdapter{
    private Context mContext;
    private List<UserBean> addBabyChairBeanList;

    public StudyChargeCheckListAdapter(Context mContext, List<UserBean> addBabyChairBeanList) {
        this.mContext = mContext;
        this.addBabyChairBeanList = addBabyChairBeanList;
    }

    @Override
    public int getCount() {
        return addBabyChairBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return addBabyChairBeanList.get(position);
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
                    inflate(R.layout.study_charge_checklist_item, null);
            convertView.setTag(viewHodler);
            viewHodler=new ViewHodler(convertView);
        }else {
            viewHodler= (ViewHodler) convertView.getTag();

        }
        // equals is called on the bean's status, so a null status throws here; "1" is the only
        // status that fills the row.
        if (addBabyChairBeanList.get(position).getStatus().equals("1")){
            // Glide decodes the image as a bitmap, caches the source image on disk, shows the logo
            // drawable while loading or on failure, and scales the image to fit inside the
            // circular view.
            Glide.with(mContext).load(addBabyChairBeanList.get(position).getImgUrl())
                    .asBitmap()
                    .error(R.drawable.logo)
                    .placeholder(R.drawable.logo)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//原图片
                    .fitCenter()//自适应
                    .into(viewHodler.circleImageView);

            // The type code selects a fixed relation label: codes "0" to "7" each have one, so "4"
            // sets the fifth label. A null type or any other code leaves the text unchanged.
            if (addBabyChairBeanList.get(position).getType()!=null){
                if (addBabyChairBeanList.get(position).getType().equals("0")){
                    //0：爸爸；1：妈妈；2：爷爷；3：奶奶
                    viewHodler.relationNameTV.setText("爸爸");
                }else if (addBabyChairBeanList.get(position).getType().equals("1")){
                    viewHodler.relationNameTV.setText("妈妈");
                }else if (addBabyChairBeanList.get(position).getType().equals("2")){
                    viewHodler.relationNameTV.setText("爷爷");
                }else if (addBabyChairBeanList.get(position).getType().equals("3")){
                    viewHodler.relationNameTV.setText("奶奶");
                }else if (addBabyChairBeanList.get(position).getType().equals("4")){
                    viewHodler.relationNameTV.setText("外公");
                }else if (addBabyChairBeanList.get(position).getType().equals("5")){
                    viewHodler.relationNameTV.setText("外婆");
                }else if (addBabyChairBeanList.get(position).getType().equals("6")){
                    viewHodler.relationNameTV.setText("阿姨");
                }else if (addBabyChairBeanList.get(position).getType().equals("7")){
                    viewHodler.relationNameTV.setText("其他");
                }
            }
            // iv_image1 shows the check mark only while the chick flag is set, and is GONE
            // otherwise so it takes no room in the row.
            if (addBabyChairBeanList.get(position).isChick()){
                viewHodler.iv_image1.setVisibility(View.VISIBLE);
                addBabyChairBeanList.get(position).setChick(true);
            }else {
                viewHodler.iv_image1.setVisibility(View.GONE);
                addBabyChairBeanList.get(position).setChick(false);
            }
        }


        return convertView;
    }


    /**
     * Holds the row's four views; ButterKnife fills these annotated fields through the generated
     * binding class when the constructor runs.
     */
    static
    class ViewHodler {
        @BindView(R.id.circleImageView)
        CircleImageView circleImageView;
        @BindView(R.id.relationNameTV)
        TextView relationNameTV;
        @BindView(R.id.iv_image1)
        ImageView iv_image1;
        @BindView(R.id.iv_image2)
        ImageView iv_image2;
        public ViewHodler(View view){
            ButterKnife.bind(this,view);
        }

    }
}
