/*
 * Feeds a RecyclerView with one banner image per map in items, each item widened to a fixed dp
 * width. onCreateViewHolder inflates itemLayout and overrides its width, and onBindViewHolder
 * hands the map to the static bindBanner. BannerPagerAdapter calls bindBanner too, so both
 * carousels load the image, react to taps and pause scrolling the same way through the shared
 * MessageViewModel.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.otoreport.raihancellreload.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The banners of the list carousel, each itemWidth dp wide.
 */
public class BannerListAdapter extends RecyclerView.Adapter<BannerListAdapter.Holder> {
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> items;
    private final int itemLayout;
    private final int itemWidth;
    private final MessageViewModel viewModel;

    public BannerListAdapter(Activity activity, ArrayList<HashMap<String, String>> items, int itemLayout, int itemWidth, MessageViewModel viewModel, Boolean autoScroll) {
        this.activity = activity;
        this.items = items;
        this.itemLayout = itemLayout;
        this.itemWidth = itemWidth;
        this.viewModel = viewModel;
    }

    /**
     * Shows the banner's image ("gambar"). A tap opens a "link" banner as a web address and hands
     * any other banner's link to the menus as a menu key; a touch pauses the banners.
     */
    @SuppressLint("ClickableViewAccessibility")
    static void bindBanner(Activity activity, ImageView image, HashMap<String, String> item, MessageViewModel viewModel) {
        Glide.with(activity).load(item.get("gambar")).into(image);
        // The "jenis" value picks the action. Only exactly "link" opens a view intent for the
        // banner's address. Any other value, null included, posts the "link" value to
        // MessageViewModel, where observers of getMenuAction receive it.
        image.setOnClickListener(v -> {
            if ("link".equals(item.get("jenis"))) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.get("link"))));
            } else {
                viewModel.setMenuAction(item.get("link"));
            }
        });
        // Returning false leaves the touch unconsumed, so the click listener above still fires
        // after the pause is posted.
        image.setOnTouchListener((v, event) -> {
            // Only the press pauses the banners; moves and releases leave autoScroll as it is, and
            // nothing here sets it back to true.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                viewModel.setAutoScroll(false);
            }
            return false;
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(itemLayout, parent, false);
        // itemWidth is in dp, and applyDimension scales it by the display density before
        // truncating to int. For example, 300 dp at density 2.0 gives 600 px. Inflating with a
        // parent and attachToRoot false gives the root the layout params that this line changes.
        view.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemWidth, activity.getResources().getDisplayMetrics());
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindBanner(activity, holder.image, items.get(position), viewModel);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            // The item layout has to contain a view with id imagebanner, because bindBanner loads
            // into it.
            image = view.findViewById(R.id.imagebanner);
        }
    }
}
