/*
 * Binds a list of image and video URL strings into a grid of square tiles. A null entry becomes a
 * tile that shows only the photos view and reports its position through
 * MyOnItemClickListener.getItem. Other entries load into photo with Glide. An entry ending in
 * "video" is treated as a video whose URL is the string minus its last six characters, and it gets
 * a play button that opens the video in an external viewer. The remove button reports removeItem,
 * and image taps report through OnRecyclerViewItemClickListener, so both listeners must be set
 * before a matching tile is tapped.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rennevio.parent.R;

import java.util.List;

import photoselector.view.SquareImageView;

public class PhotoRecyclerViewAdapter extends RecyclerView.Adapter<PhotoRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private boolean isFullImage;
    private MyOnItemClickListener myOnItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener Listener){
        listener=Listener;
    }

    public PhotoRecyclerViewAdapter(Context context, List<String> list,boolean isFullImage){
        this.context=context;
        this.list=list;
        this.isFullImage=isFullImage;
    }

    /**
     * Replaces both the list and the full-image flag, then redraws every row, since the flag
     * affects the fullImage view of every non-null row.
     */
    public void setList(List<String> list,boolean isFullImage){
        this.list=list;
        this.isFullImage=isFullImage;
        notifyDataSetChanged();
    }
    /**
     * Removes index i and notifies that slot, then rebinds the rows after it, so that their
     * click handlers take their new positions.
     */
    public void deleteData(int i){
        list.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, list.size() - i);
    }

    @Override
    public PhotoRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.recycler_view_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoRecyclerViewAdapter.ViewHolder holder, final int position) {
        // A null entry shows only the photos view, and its tap hands the bind-time position to
        // getItem.
        if(list.get(position)==null){
            holder.photos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnItemClickListener.getItem(position);
                }
            });
            holder.photos.setVisibility(View.VISIBLE);
            holder.remove.setVisibility(View.GONE);
            holder.play.setVisibility(View.GONE);
        }else{
            holder.photos.setVisibility(View.GONE);
            // INVISIBLE, not GONE, keeps the full-image marker's space in the layout when the flag
            // is off.
            holder.fullImage.setVisibility(isFullImage?View.VISIBLE:View.INVISIBLE);
            holder.remove.setVisibility(View.VISIBLE);
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnItemClickListener.removeItem(position);
                }
            });
            // An entry counts as a video when its last five characters are "video". Entries
            // shorter than five characters throw here. For a 30-character entry, characters 25 to
            // 29 are compared.
            if (list.get(position).substring(list.get(position).toString().length()-5,list.get(position).toString().length()).equals("video")) {
                // The video URL drops the last six characters, which are the five of "video" and
                // one before them, so a 30-character entry loads characters 0 to 23 into photo.
                Glide.with(context).load(list.get(position).substring(0,list.get(position).toString().length()-6)).asBitmap().into(holder.photo);
                holder.play.setVisibility(View.VISIBLE);
                holder.photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRecyclerViewItemClick(v,position);
                    }
                });
                holder.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(list.get(position).substring(0,list.get(position).toString().length()-6));
                        intent.setDataAndType(uri, "video/*");
                        context.startActivity(intent);

                    }
                });


            } else {
                Glide.with(context).load(list.get(position)).asBitmap().into(holder.photo);
                holder.play.setVisibility(View.GONE);
                holder.photo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onRecyclerViewItemClick(v, position);
                    }
                });
            }
        }
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        SquareImageView photos,photo;
        ImageView fullImage;
        ImageView remove,play;
        ViewHolder(View view){
            super(view);
            photos=view.findViewById(R.id.photos);
            photo=view.findViewById(R.id.photo);
            fullImage=view.findViewById(R.id.full_image);
            remove=view.findViewById(R.id.feedback_item_del);
            play= view.findViewById(R.id.play_btn);
        }
    }
    /**
     * Receives taps on loaded images, for both photos and videos. It must be set through
     * setOnRecyclerViewItemClickListener before such a tap.
     */
    private OnRecyclerViewItemClickListener listener;
    public  interface OnRecyclerViewItemClickListener{
        void onRecyclerViewItemClick(View view, int position);
    }

    /**
     * 接口回调
     * @param myOnItemClickListener
     */
    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }


    /**
     * getItem is called for taps on a null entry, and removeItem for the remove button on any
     * other entry. Both receive the bind-time position.
     */
    public interface MyOnItemClickListener {
        void getItem(int position);
        void removeItem(int position);
    }
}
