/*
 * Binds each Lectures item to an ItemTheNotesBinding row and fills the row's nested xRecyclerView
 * with a four-column grid of that lecture's images through a GridViewAdapter.
 */
package com.rennevio.parent.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.vellevia.cg.app.lib.util.adapter.CommonRecyclerViewAdapter;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ItemTheNotesBinding;
import com.rennevio.parent.home.model.Lectures;

import java.util.ArrayList;
import java.util.List;

public class TheNotesAdapter extends CommonRecyclerViewAdapter<Lectures, ItemTheNotesBinding> {

    private GridViewAdapter adapter;

    public TheNotesAdapter(Context context, int layoutResId, List<Lectures> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void bindData(int position, ItemTheNotesBinding binding, Lectures data) {
        binding.setLectures(data);
        binding.xRecyclerView.setPullRefreshEnabled(false);
        binding.xRecyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        // Each bind builds a new inner adapter over an empty list, so a recycled row starts
        // without the previous lecture's images. The adapter field keeps only the latest one.
        adapter = new GridViewAdapter(mContext,R.layout.item_the_notes_gridview,new ArrayList<>());
        binding.xRecyclerView.setAdapter(adapter);
        // With null data the grid stays empty.
        if (data!=null){
            adapter.setDataList(data.getLectureImgs());
        }

    }

}
