/*
 * Keeps a pager's dot indicators in step with swipes by redrawing them through
 * HomeFragment.updateIndicators whenever a page is selected; scroll and state events are ignored.
 */
package app.menu;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerPagerCallback callback;
    final LinearLayout indicators;
    final BannerPagerAdapter adapter;
    final ViewPager pager;

    BannerPageChangeListener(BannerPagerCallback callback, LinearLayout indicators, BannerPagerAdapter adapter, ViewPager pager) {
        this.callback = callback;
        this.indicators = indicators;
        this.adapter = adapter;
        this.pager = pager;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override
    public void onPageScrollStateChanged(int state) { }
    @Override
    public void onPageSelected(int position) {
        // The adapter count is read on each selection, and updateIndicators rebuilds every dot
        // with this position filled.
        callback.homeFragment.updateIndicators(indicators, adapter.getCount(), position, pager);
    }
}
