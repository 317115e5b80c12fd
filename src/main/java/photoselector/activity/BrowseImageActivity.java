/*
 * Shows a list of image paths, passed in the launching Intent, as swipeable pages with a "current
 * / total" counter. onCreate inflates the layout and then runs initView before initData: initView
 * binds the widgets and listeners and creates the empty imageList, and initData fills that list
 * from the "imagelist" extra and installs a BrowViewAdapter. The inner ImageListAdapter keeps four
 * page views in photoViewList and reuses them by position modulo four, loading each entry with
 * Glide.
 */
package photoselector.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennevio.parent.R;
import com.rennevio.parent.util.TouchImageView;

import java.util.ArrayList;
import java.util.List;

import photoselector.adapter.BrowViewAdapter;

public class BrowseImageActivity extends Activity {
    private ViewPager vp_browse;
    private TextView currentPage, totalPage;
    private ImageView back;
    private ArrayList<String> imageList;
    private BrowViewAdapter browViewAdapter;
    private ImageListAdapter adapter;

/**
 * Pool of four inflated page views shared by ImageListAdapter's constructor, instantiateItem and
 * destroyItem.
 */
private List<View> photoViewList =new ArrayList<View>();
View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browseimage);
        initView();
        initData();
    }

    protected void initView() {
        vp_browse = findViewById(R.id.vp_browse);
        currentPage = findViewById(R.id.browse_current);
        totalPage = findViewById(R.id.browse_total);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vp_browse.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are zero-based, so position 0 shows "1".
                currentPage.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Created here so that initData, which runs after initView, can clear and fill it.
        imageList = new ArrayList<String>();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initData() {
        imageList.clear();
        // The adapter receives this same list, so its page count follows the extra's contents.
        imageList.addAll(getIntent().getStringArrayListExtra("imagelist"));

        browViewAdapter=new BrowViewAdapter(BrowseImageActivity.this,imageList);
        vp_browse.setAdapter(browViewAdapter);

         // A missing "isFromChat" flag counts as false, so the counter is shown.
         boolean  isFromChat = getIntent().getExtras().getBoolean("isFromChat",false);
        if (isFromChat){
            findViewById(R.id.ll_showpages).setVisibility(View.GONE);
        }else {
            // Bundle.getInt gives 0 when "initpage" is absent; for initpage 2 of 5 images the
            // counter reads "3" and total "5".
            int initpage = getIntent().getExtras().getInt("initpage");
            totalPage.setText("" + imageList.size());
            currentPage.setText(String.valueOf(initpage + 1));
            vp_browse.setCurrentItem(initpage);
        }

    }

    /**
     * PagerAdapter over imageList that shows each entry in a TouchImageView taken from the shared
     * four-view pool.
     */
    public class ImageListAdapter extends PagerAdapter {

        /**
         * Fills the pool once; each new instance appends four more views, but only indexes 0 to 3
         * are ever read.
         */
        public ImageListAdapter(){
            for (int x = 0; x < 4; ++x) {
                View view = View.inflate(BrowseImageActivity.this,R.layout.viewpage_brow, null);
                photoViewList.add(view);
            }
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // four pooled page views are reused in rotation
            view= photoViewList.get(position % 4);
        TouchImageView img = view.findViewById(R.id.mImg);

        // entries ending in "video" carry a suffix that is stripped before loading
        if (imageList.get(position).substring(imageList.get(position).toString().length()-5,imageList.get(position).toString().length()).equals("video")){

            // Drops the last six characters, the "video" suffix plus the one character before it,
            // and loads what remains.
            Glide.with(BrowseImageActivity.this).load(imageList.get(position).substring(0, imageList.get(position).toString().length()-6) ).into(img);
        }else{
            Glide.with(BrowseImageActivity.this).load(imageList.get(position)).into(img);
        }

        // The pooled view is attached to the pager on each call, so it must be removed in
        // destroyItem before its slot is reused.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the pool view picked by position modulo four, not the passed object; positions 1
        // and 5 both map to index 1.
        container.removeView(photoViewList.get(position%4));
    }
}

}
