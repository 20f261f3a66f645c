/*
 * Shows two book room pages in a swipeable pager with a sliding tab strip, and ties the selected
 * page to the app theme. initView builds one BookRoomFragment per title, gives them to the pager
 * adapter and links the tab strip. Both swipes and tab taps go through change, which switches
 * AppThemeHelper and recolours the tabs after a delay. The first page shown, and the page shown
 * when the fragment becomes visible again, come from AppThemeHelper.getThemeType, so pager index
 * and theme type use the same numbering.
 */
package cn.veldania.bigwhale.ui.bookclassify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.ui.bookroom.BookRoomFragment;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.view.FmPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BookClassifyFragment extends BaseFragment<BookClassifyPresenter> implements BookClassifyContract.View {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tl_7)
    SlidingTabLayout slidingTabLayout;

    /**
     * The array order fixes the page indices: the first title is page 0 and the second is page 1,
     * and these indices are passed to AppThemeHelper.change.
     */
    private String[] titles = {"男生", "女生"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        for (String title : titles) {
            fragments.add(BookRoomFragment.newInstance( title));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new FmPagerAdapter(fragments, getChildFragmentManager()));

        slidingTabLayout.setViewPager(viewPager, titles);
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

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                change(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
          // This runs after the listeners are attached, so a page change caused here also goes
          // through change.
          viewPager.setCurrentItem(AppThemeHelper.getThemeType());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the step to visible needs a resync, so that the pager follows the current theme
        // type.
        if (hidden) return;
        viewPager.setCurrentItem(AppThemeHelper.getThemeType());
    }

    /**
     * Records the theme type for the given page, then 500 ms later sets the indicator and selected
     * tab text to the colour AppThemeHelper reports.
     */
    private void change(int position) {
        AppThemeHelper.change(position);
        slidingTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                slidingTabLayout.setIndicatorColor(AppThemeHelper.getCurrentColor(getContext()));
                slidingTabLayout.setTextSelectColor(AppThemeHelper.getCurrentColor(getContext()));
            }
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookclassify;
    }
}
