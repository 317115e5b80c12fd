/*
 * Lists an institution's shops for a ListView. Each row shows the shop's name, address and logo,
 * and its call button opens the dialer with that shop's phone number. Row views are reached
 * through ViewHodler, whose fields ButterKnife fills by way of
 * CouresAdapter$ViewHodler_ViewBinding.
 */
package com.rennevio.parent.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevia.cg.app.lib.util.ImageUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.mine.activity.mvp.model.InstitutionDetails;

import java.util.List;

public class CouresAdapter extends BaseAdapter {
    private List<InstitutionDetails.ContextBean.ShopBean> list;
    private Context mContext;

    public CouresAdapter(Context mContext, List<InstitutionDetails.ContextBean.ShopBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler=null;
        if (null == viewHodler) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jigou_lianxi, null);
            convertView.setTag(viewHodler);
            viewHodler=new ViewHodler(convertView);
        }else{
            viewHodler= (ViewHodler) convertView.getTag();
        }
        viewHodler.tvName.setText(list.get(position).getShopName());
        viewHodler.tvMiaoshu.setText(list.get(position).getShopAddress());
        ImageUtil.loadAsBitmap(list.get(position).getShopImgUrl(), viewHodler.imLogo, R.drawable.whiteplaceholder);
        // The listener captures the final position, so a tap dials the shop shown in this row.
        viewHodler.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only puts the number into the dialer without placing the call;
                // NEW_TASK is set because mContext need not be an Activity.
                Uri uri = Uri.parse("tel:" + list.get(position).getShopPhone());
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(it);
            }

        });

        return convertView;
    }

    /**
     * Holds the name, address, logo and call-button views of one item_jigou_lianxi row, and its
     * constructor binds them at once.
     */
    static class ViewHodler {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_miaoshu)
        TextView tvMiaoshu;
        @BindView(R.id.im_logo)
        ImageView imLogo;
        @BindView(R.id.callImageBtn)
        ImageButton imageButton;

        public ViewHodler(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
