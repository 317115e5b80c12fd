/*
 * Shows RemindSetBean rows in a ListView, each a name next to a CheckBox. Each row's check state
 * is read from its bean on every draw. A click on a box is passed, by row position, to the
 * registered Checklisenser. The adapter never writes to the beans, so a new selection only
 * persists if the listener updates the list and redraws.
 */
package com.rennevio.parent.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevio.parent.R;
import com.rennevio.parent.message.bean.RemindSetBean;

import java.util.List;

public class RemindSetAdapter extends BaseAdapter {
    private Context context;
    private List<RemindSetBean> list;
    private Checklisenser checkListener;

    /**
     * The list is stored as given, not copied, so edits the caller makes show up after
     * notifyDataSetChanged.
     */
    public RemindSetAdapter(List<RemindSetBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Receives the position of the row whose CheckBox was clicked.
     */
    public interface Checklisenser{
        public void check(int position);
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
        // The id is the position itself, so it is only stable while rows keep their order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler viewHolder=null;
        if (viewHolder==null){
            convertView=View.inflate(context, R.layout.item_remind_listview,null);
            convertView.setTag(viewHolder);
            viewHolder=new ViewHodler(convertView);
        }else {
            viewHolder=(ViewHodler) convertView.getTag();
        }
        // This is set from the bean on every call, so a redraw after the beans change shows the
        // new selection.
        viewHolder.checkBox.setChecked(list.get(position).iszhong());

        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCheckListener must have been called before any row is clicked, because the
                // listener is used without a null check.
                checkListener.check(position);
            }
        });

        viewHolder.tvname.setText(list.get(position).getTextName());
        return convertView;
    }

    static class ViewHodler {
        @BindView(R.id.relationNameTV)
        TextView tvname;
        @BindView(R.id.cb_check)
        CheckBox checkBox;
        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setCheckListener(Checklisenser checkListener){
        this.checkListener=checkListener;
    }
}
