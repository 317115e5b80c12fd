package com.rennevio.parent.ui_activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.ui.fragment.SplashFragment3;

/**
 * The guide pages after the launch screen; the last page, SplashFragment3, leads on to the login
 * or the main screen and closes this one.
 */
public class IndexActivity extends FragmentActivity {

    private static final int[] GUIDE_PAGES = {R.layout.fragment_guide1, R.layout.fragment_guide2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ViewPager pager = findViewById(R.id.vp_guide);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position < GUIDE_PAGES.length ? GuideFragment.newInstance(GUIDE_PAGES[position]) : new SplashFragment3();
            }

            @Override
            public int getCount() {
                return GUIDE_PAGES.length + 1;
            }
        });
    }

    /**
     * One guide page, a layout of its own with a button to the next page.
     */
    public static class GuideFragment extends Fragment {

        static GuideFragment newInstance(int layoutId) {
            GuideFragment fragment = new GuideFragment();
            Bundle args = new Bundle();
            args.putInt("layout", layoutId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(getArguments().getInt("layout"), container, false);
            // "next" turns to the following page
            view.findViewById(R.id.bt_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPager pager = (ViewPager) container;
                    pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                }
            });
            return view;
        }
    }
}
