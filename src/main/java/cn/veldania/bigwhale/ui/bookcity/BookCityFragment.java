/*
 * Hosts two book city tabs in a ViewPager under a sliding tab strip, with one BookCityTabFragment
 * per title. Tapping a tab and swiping a page both go through change, which hands the index to
 * AppThemeHelper and then recolors the strip. Whenever the fragment is built or unhidden, the page
 * to show comes from AppThemeHelper.getThemeType.
 */
package cn.veldania.bigwhale.ui.bookcity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.view.FmPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BookCityFragment extends BaseFragment<BookCityPresenter> {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tl_7)
    SlidingTabLayout slidingTabLayout;

    /**
     * Order matters here. Index 0 becomes the channel-2 tab and index 1 the channel-1 tab (see
     * BookCityTabFragment.newInstance), and the same array labels the strip.
     */
    private String[] titles = {"男生", "女生"};
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        for (String title : titles) {
            fragments.add(BookCityTabFragment.newInstance(title));
        }
        // Child fragments go through getChildFragmentManager, so the tab fragments are owned by
        // this fragment and not by the activity.
        viewPager.setAdapter(new FmPagerAdapter(fragments,getChildFragmentManager()));
        slidingTabLayout.setViewPager(viewPager,titles);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                change(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after both listeners are attached. Moving to a page other than the current one
        // therefore fires onPageSelected, which calls change.
        viewPager.setCurrentItem(AppThemeHelper.getThemeType());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        } else {
            // Re-syncs the visible page with the helper's state each time the fragment is shown
            // again.
            viewPager.setCurrentItem(AppThemeHelper.getThemeType());
        }
    }



    /**
     * Both the tab listener and the page listener call this. The index goes to AppThemeHelper
     * straight away, but the color is read and applied 500 ms later through a post on the tab
     * strip.
     */
    private void change(final int position) {
        AppThemeHelper.change(position);
        slidingTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                slidingTabLayout.setIndicatorColor(AppThemeHelper.getCurrentColor(getContext()));
                slidingTabLayout.setTextSelectColor(AppThemeHelper.getCurrentColor(getContext()));
            }
        }, 500);
    }
}
