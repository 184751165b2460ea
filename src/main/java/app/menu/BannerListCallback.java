/*
 * Turns the server's reply to a banner-list request into a horizontal, snapping RecyclerView
 * carousel on the owning HomeFragment, or into one of two alert dialogs. Both callbacks call
 * Api.finishRequest first. onSuccess then moves to the UI thread and picks a branch by which keys
 * the reply carries. On the list branch it builds one map per banner, installs the adapter, layout
 * manager and snap helper, schedules a one-off scroll on the fragment's handler and, if asked,
 * starts the fragment's endless autoScrollRecycler loop. JSON or decrypt errors in the UI block
 * are only logged.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.library.AppUtil;
import com.quasarix.otoreport.library.CenterZoomLayoutManager;
import com.quasarix.otoreport.library.PayloadHelper;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ResponseCallback;
import com.otoreport.raihancellreload.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerListCallback implements ResponseCallback {
    final HomeFragment homeFragment;
    /**
     * "2" selects the item_snap_banner layout with a plain LinearLayoutManager; any other value,
     * null included, selects the no-margins layout with CenterZoomLayoutManager.
     */
    final String layoutType;
    final int itemWidth;
    /**
     * When true, onSuccess starts the fragment's autoScrollRecycler loop after the list is shown;
     * that loop still checks the fragment's own autoScroll flag on every tick.
     */
    final Boolean autoScroll;
    /**
     * May be null; the reply is then parsed but nothing is shown and no scroll is scheduled.
     */
    final RecyclerView recyclerView;
    final int delay;

    BannerListCallback(HomeFragment homeFragment, String layoutType, int itemWidth, Boolean autoScroll, RecyclerView recyclerView, int delay) {
        this.homeFragment = homeFragment;
        this.layoutType = layoutType;
        this.itemWidth = itemWidth;
        this.autoScroll = autoScroll;
        this.recyclerView = recyclerView;
        this.delay = delay;
    }
    @Override
    public void onFailure(String message) {
        // Failure only finishes the request; the list keeps whatever it showed before.
        Api.finishRequest();
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Finishing the request comes before the isAdded check, so it happens even when the
        // fragment is no longer attached and the reply is dropped.
        Api.finishRequest();
        try {
            if (homeFragment.isAdded()) {
                // View work must run on the main thread; if the fragment detaches before this
                // block runs, requireActivity throws IllegalStateException, which the inner catch
                // logs.
                homeFragment.requireActivity().runOnUiThread(() -> {
                    PayloadHelper helper = new PayloadHelper();
                    try {
                        // Branch order matters: a reply carrying "0101", "0102" and "0103" goes to
                        // the alert branch even when "0001" is present, so the status branch only
                        // sees replies with "0001", "0101" and "0102" but no "0103".
                        if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                            String getData = response.getString("0101");
                            Boolean isSuccess = new AppUtil().isValidJson(getData);
                            // "0101" must pass isValidJson and "1001" must be positive;
                            // getJSONArray below then needs that JSON to be an array, otherwise
                            // the JSONException lands in the catch and the list is left unchanged.
                            if (isSuccess && response.getInt("1001") > 0) {
                                ArrayList<HashMap<String, String>> carouselItems = new ArrayList<>();
                                JSONArray carouselArray = response.getJSONArray("0101");
                                if (carouselArray.length() > 0) {
                                    for (int i = 0; i < carouselArray.length(); i++) {
                                        JSONObject curData = carouselArray.getJSONObject(i);
                                        HashMap<String, String> map = new HashMap<>();
                                        // Each banner must carry all three keys; one missing key
                                        // throws and drops the whole list, not only that banner.
                                        map.put("gambar", curData.getString("gambar"));
                                        map.put("jenis", curData.getString("jenis"));
                                        map.put("link", curData.getString("linkweb"));
                                        carouselItems.add(map);
                                    }
                                }
                                BannerListAdapter adapter;
                                LinearLayoutManager layoutManager;
                                if ("2".equals(layoutType)) {
                                    adapter = new BannerListAdapter(homeFragment.requireActivity(), carouselItems, R.layout.item_snap_banner, itemWidth, homeFragment.viewModel, autoScroll);
                                    layoutManager = new LinearLayoutManager(homeFragment.requireActivity(), RecyclerView.HORIZONTAL, false);
                                } else {
                                    adapter = new BannerListAdapter(homeFragment.requireActivity(), carouselItems, R.layout.item_snap_banner_no_margins, itemWidth, homeFragment.viewModel, autoScroll);
                                    layoutManager = new CenterZoomLayoutManager(homeFragment.requireActivity(), RecyclerView.HORIZONTAL, false);
                                }
                                if (recyclerView != null) {
                                    // Layout manager and adapter are replaced on every reply, but
                                    // the snap helper is not: attachToRecyclerView throws
                                    // IllegalStateException when a fling listener is already set,
                                    // which the check below avoids.
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(adapter);
                                    // A snapper is attached on the first response; later ones keep it.
                                    if (recyclerView.getOnFlingListener() == null) new PagerSnapHelper().attachToRecyclerView(recyclerView);
                                    // One nudge 500 ms after setup moves one item forward, or back
                                    // to 0 from the last item. With 3 banners and item 2 first
                                    // visible, 2 equals 3 - 1, so it scrolls to 0.
                                    homeFragment.handler.postDelayed(() -> {
                                        if (recyclerView.getLayoutManager() != null) {
                                            LinearLayoutManager currentManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                            if (currentManager.findFirstVisibleItemPosition() < adapter.getItemCount() - 1) {
                                                currentManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), currentManager.findFirstVisibleItemPosition() + 1);
                                            } else if (currentManager.findFirstVisibleItemPosition() == adapter.getItemCount() - 1) {
                                                currentManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                                            }
                                        }
                                    }, 500);
                                    if (autoScroll) {
                                        homeFragment.autoScrollRecycler(delay, adapter, recyclerView);
                                    }
                                }
                            }
                        } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                            // The decrypted bytes become the heading, message and button text of
                            // an alert whose button opens this app's Google Play page.
                            String warnHeading = new String(helper.decrypt(response.getString("0101"), ""));
                            String warnMessage = new String(helper.decrypt(response.getString("0102"), ""));
                            String warnAction = new String(helper.decrypt(response.getString("0103"), ""));
                            AppUtil.showAlert(homeFragment.requireActivity(), warnHeading, warnMessage, warnAction, () -> {
                                String appPackageName = homeFragment.requireActivity().getPackageName(); // getPackageName() from Context or Activity object
                                try {
                                    homeFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    homeFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }, true);
                        } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                            String status = response.getString("0001");
                            // Only status "04" is handled; any other status in this shape of reply
                            // is ignored without a message.
                            if ("04".equals(status)) {
                                String warnHeading = new String(helper.decrypt(response.getString("0101"), ""));
                                String warnMessage = new String(helper.decrypt(response.getString("0102"), ""));
                                AppUtil.showAlert(homeFragment.requireActivity(), warnHeading, warnMessage, homeFragment.getString(R.string.ok), () -> {
                                    // The OK button relaunches MainActivity with the boolean extra
                                    // "logout" set to true.
                                    Intent intent = new Intent(homeFragment.requireActivity(), MainActivity.class);
                                    intent.putExtra("logout", true);
                                    homeFragment.startActivity(intent);
                                }, true);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("exxx", "Gagal error", e);
                    }
                });
            }
        } catch (Exception e){
            // Catches exceptions from isAdded, requireActivity and runOnUiThread only; the posted
            // block runs later and relies on its own catch.
            Log.e("exxx", "Gagal error", e);
        }
    }
}
