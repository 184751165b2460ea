/*
 * Builds each pager page as a centre-cropped ImageView created in code and set up by
 * BannerListAdapter.bindBanner, so taps and touches behave as in the list carousel. A page is
 * added to the container when it is instantiated and removed when it is destroyed.
 */
package app.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page per banner of the pager carousel.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> items;
    private final MessageViewModel viewModel;

    public BannerPagerAdapter(Activity activity, ArrayList<HashMap<String, String>> items, int itemWidth, MessageViewModel viewModel) {
        this.activity = activity;
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BannerListAdapter.bindBanner(activity, image, items.get(position), viewModel);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added, hence the cast.
        container.removeView((View) object);
    }
}
