/*
 * Handles the reply to a banner-pager request. On a list reply it builds a BannerPagerAdapter for
 * the ViewPager, resets it to the first page, wires the dot indicators and starts the fragment's
 * autoScrollPager loop. Replies of the other two recognised shapes show either a Google Play
 * update alert or, for status "04", an alert that returns to MainActivity with a logout flag.
 * Api.finishRequest runs first in both callbacks, and any error on the UI thread is only logged.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.library.AppUtil;
import com.quasarix.otoreport.library.PayloadHelper;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ResponseCallback;
import com.otoreport.raihancellreload.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerPagerCallback implements ResponseCallback {
    final HomeFragment homeFragment;
    final ViewPager pager;
    final int itemWidth;
    /**
     * Optional; when null the pager still gets its adapter and auto-scroll, but no dots are drawn
     * and no page listener is added.
     */
    final LinearLayout indicators;
    /**
     * Interval in milliseconds between autoScrollPager ticks.
     */
    final int delay;

    BannerPagerCallback(HomeFragment homeFragment, ViewPager pager, int itemWidth, LinearLayout indicators, int delay) {
        this.homeFragment = homeFragment;
        this.pager = pager;
        this.itemWidth = itemWidth;
        this.indicators = indicators;
        this.delay = delay;
    }
    @Override
    public void onFailure(String message) {
        Api.finishRequest();
    }

    @Override
    public void onSuccess(JSONObject response) {
        Api.finishRequest();
        if (homeFragment.isAdded()) {
            homeFragment.requireActivity().runOnUiThread(() -> {
                PayloadHelper helper = new PayloadHelper();
                try {
                    // Branch order matters: a reply with "0101", "0102" and "0103" all present
                    // goes to the alert branch, and the status branch only sees replies without
                    // "0103".
                    if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                        String getData = response.getString("0101");
                        Boolean isSuccess = new AppUtil().isValidJson(getData);
                        // "0101" and "1001" are read with getString and getInt, so a missing key
                        // or a "0101" that is not an array throws into the catch and leaves the
                        // pager as it was.
                        if (isSuccess && response.getInt("1001") > 0) {
                            ArrayList<HashMap<String, String>> carouselItems = new ArrayList<>();
                            JSONArray carouselArray = response.getJSONArray("0101");
                            if (carouselArray.length() > 0) {
                                for (int i = 0; i < carouselArray.length(); i++) {
                                    JSONObject curData = carouselArray.getJSONObject(i);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("gambar", curData.getString("gambar"));
                                    map.put("jenis", curData.getString("jenis"));
                                    map.put("link", curData.getString("linkweb"));
                                    carouselItems.add(map);
                                }
                            }
                            if (pager != null) {
                                BannerPagerAdapter adapter = new BannerPagerAdapter(homeFragment.requireActivity(), carouselItems, itemWidth, homeFragment.viewModel);
                                pager.setAdapter(adapter);
                                // A fresh adapter starts at page 0, so the first dot, drawn with
                                // position 0 below, matches the visible page.
                                pager.setCurrentItem(0);
                                if (indicators != null) {
                                    homeFragment.updateIndicators(indicators, adapter.getCount(), 0, pager);
                                    // clearOnPageChangeListeners removes every page listener on
                                    // the pager, including any added elsewhere, so after repeated
                                    // replies exactly one BannerPageChangeListener remains, bound
                                    // to the newest adapter.
                                    pager.clearOnPageChangeListeners();
                                    pager.addOnPageChangeListener(new BannerPageChangeListener(BannerPagerCallback.this, indicators, adapter, pager));
                                }
                                // Runs on every successful list reply whether or not indicators
                                // exist; each call adds another endless loop on the fragment's
                                // handler, which only handler.removeCallbacksAndMessages ends.
                                homeFragment.autoScrollPager(delay, pager, adapter);
                            }
                        }
                    } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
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
                        // Any status other than "04" in this shape of reply is ignored.
                        if ("04".equals(status)) {
                            String warnHeading = new String(helper.decrypt(response.getString("0101"), ""));
                            String warnMessage = new String(helper.decrypt(response.getString("0102"), ""));
                            AppUtil.showAlert(homeFragment.requireActivity(), warnHeading, warnMessage, homeFragment.getString(R.string.ok), () -> {
                                // OK relaunches MainActivity with the boolean extra "logout" set
                                // to true.
                                Intent intent = new Intent(homeFragment.requireActivity(), MainActivity.class);
                                intent.putExtra("logout", true);
                                homeFragment.startActivity(intent);
                            }, true);
                        }
                    }
                } catch (Exception e) {
                    // Failures from reading JSON, decrypting or building views are logged and
                    // dropped; nothing is retried.
                    Log.e("exxx", "Gagal error", e);
                }
            });
        }
    }
}
