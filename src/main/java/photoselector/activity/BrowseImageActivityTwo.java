/*
 * Shows the image paths passed in the launching Intent as swipeable pages with a page counter,
 * using BrowViewAdapterTwo for the pages. onCreate inflates the layout and must call initView
 * before initData, because initView creates the imageList that initData fills from the "imagelist"
 * extra. Both the back icon and the finishImageBtn button close the activity.
 */
package photoselector.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.parent.R;

import java.util.ArrayList;
import java.util.List;

import photoselector.adapter.BrowViewAdapterTwo;

public class BrowseImageActivityTwo extends Activity {
    private ViewPager vp_browse;
    private TextView currentPage, totalPage;
    private ImageView back;
    private ArrayList<String> imageList;
    private BrowViewAdapterTwo browViewAdapter;

private List<View> photoViewList =new ArrayList<View>();
View view;
    LinearLayout finishImageBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browseimage);
        initView();
        initData();
    }

    protected void initView() {
        // Looked up in the same layout as the other widgets; both finishImageBtn and the back icon
        // end the activity with finish().
        finishImageBtn = findViewById(R.id.finishImageBtn);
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
        finishImageBtn.setOnClickListener(new View.OnClickListener() {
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
                // Converts the zero-based pager position into the one-based number shown.
                currentPage.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts empty here; initData clears it and adds the Intent's entries.
        imageList = new ArrayList<String>();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initData() {
        imageList.clear();
        imageList.addAll(getIntent().getStringArrayListExtra("imagelist"));

        browViewAdapter=new BrowViewAdapterTwo(BrowseImageActivityTwo.this,imageList);
        vp_browse.setAdapter(browViewAdapter);
         boolean  isFromChat = getIntent().getExtras().getBoolean("isFromChat",false);
        // When the "isFromChat" flag is true, the whole counter row is hidden and the pager opens
        // on the first page.
        if (isFromChat){
            findViewById(R.id.ll_showpages).setVisibility(View.GONE);
        }else {
            // Bundle.getInt gives 0 when "initpage" is absent, so the pager then starts at the
            // first page and the counter reads "1".
            int initpage = getIntent().getExtras().getInt("initpage");
            totalPage.setText("" + imageList.size());
            currentPage.setText(String.valueOf(initpage + 1));
            vp_browse.setCurrentItem(initpage);
        }

    }
}
