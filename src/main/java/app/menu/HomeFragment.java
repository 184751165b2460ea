/*
 * Drives the home tab: a header with agent code, name, balance and commission, a grid of menu
 * tiles, and two server-fed banners. onCreate reads the arguments and sizes banners, onCreateView
 * inflates the binding and pads it for orientation, and onViewCreated creates the main-thread
 * handler, observes the session from MenuViewModel, requests both banners and binds each tile to
 * MenuNavigator by its id. The banner callbacks call back into autoScrollPager, autoScrollRecycler
 * and updateIndicators; their loops run on handler and move only while autoScroll is true, a flag
 * set by the lifecycle and by MessageViewModel.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.tab.FragmentTab1Binding;

import com.quasarix.otoreport.TiketDepositActivity;
import com.quasarix.otoreport.TukarKomisiActivity;
import com.quasarix.otoreport.library.AppUtil;
import com.quasarix.otoreport.library.BoundsDrawable;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.UserSession;
import com.quasarix.otoreport.library.setting;
import com.otoreport.raihancellreload.R;

import java.util.ArrayList;

import request.RequestSender;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance for anything using
     * that activity as owner; it is package-private and the banner callbacks pass it to their
     * adapters. It delivers menu actions and auto-scroll pause requests.
     */
    MessageViewModel viewModel;
    /**
     * Activity-scoped and obtained in onCreate, so it exists when onViewCreated observes its
     * session data.
     */
    private MenuViewModel menuViewModel;
    private MenuNavigator menuController;
    /**
     * Gate read on every banner tick. It is set true in onViewCreated, in onResume and when
     * MessageViewModel reports true, and false in onPause, onStop, onDestroy and when it reports
     * false. While it is false the loops keep rescheduling; they just don't move.
     */
    private boolean autoScroll = false;
    /**
     * Non-null only while a three-second re-enable is pending, so repeated "off" signals don't
     * stack timers.
     */
    private Handler delayHandler;
    private TextView codeText;
    private TextView nameText;
    private TextView balanceText;
    private TextView infoText;
    private LinearLayout footerLayout;

    private FragmentTab1Binding binding;
    private String memberId;
    private String userLevel;
    private boolean ready = false;
    /**
     * Starts empty and is replaced by each session from MenuViewModel that has an agent code;
     * onResume redraws the header from it.
     */
    private UserSession currentData = new UserSession();
    /**
     * Filled in onViewCreated with one entry per tile and its hidden-level list;
     * applyMenuVisibility walks it.
     */
    private ArrayList<MenuItem2> menuItems;
    private boolean enabled = true;
    /**
     * Main-looper handler created in onViewCreated and package-private; both banner callbacks post
     * on it. Because every banner post goes through this one handler,
     * removeCallbacksAndMessages(null) ends them all at once.
     */
    Handler handler;
    /**
     * Display density truncated to an int, e.g. 2.75 becomes 2, so the padding of 30 * density
     * used without a bottom menu is 60 px.
     */
    private int density;
    private String pendingKey = "";
    private String pendingValue = "";
    private String pendingTag = "";
    private String pendingLabel = "";
    private String pendingHint = "";
    private String pendingNote = "";
    private int homeType;
    /**
     * Set once in onCreate; bannerWidth is half the screen width, or a quarter when
     * hasEnoughMemory is false.
     */
    private int screenWidth, bannerWidth;

    /**
     * Three pairs of visible/visible_off icons, each pair tinted with its own colour and bounded
     * to a dp15 square; the first pair serves the session observer and the info pair serves
     * onResume.
     */
    private BoundsDrawable showIcon, hideIcon, infoShowIcon, infoHideIcon, walletShowIcon, walletHideIcon;

    /**
     * Requests banner set bannerType for memberId; BannerPagerCallback fills carouselRef and
     * dotsLayoutRef, gives itemWidth to the adapter and starts autoScrollPager with
     * autoScrollTimer ms.
     */
    private void loadBannerPager(String bannerType, ViewPager carouselRef, LinearLayout dotsLayoutRef, int autoScrollTimer, int itemWidth) {
        RequestSender.send(HomeFragment.this, memberId, bannerType, new BannerPagerCallback(this, carouselRef, itemWidth, dotsLayoutRef, autoScrollTimer));
    }

    /**
     * Same request for a RecyclerView banner; layoutType "2" picks the margin layout, and doScroll
     * decides whether autoScrollRecycler starts with scrollTimer ms.
     */
    private void loadBannerList(String bannerType, RecyclerView bannerRef, String layoutType, Boolean doScroll, int scrollTimer, int itemWidth) {
        RequestSender.send(HomeFragment.this, memberId, bannerType, new BannerListCallback(this, layoutType, itemWidth, doScroll, bannerRef, scrollTimer));
    }

    /**
     * Each call starts its own endless tick loop on handler. The only thing that stops it is
     * handler.removeCallbacksAndMessages in onDestroyView or onDestroy.
     */
    final void autoScrollPager(int scrollTimer, ViewPager carouselRef, BannerPagerAdapter adapter) {
        handler.postDelayed(() -> {
            // While autoScroll is false the tick skips the move but still reschedules, so the
            // carousel resumes by itself once the flag is true again.
            if (autoScroll) {
                int nextItem = carouselRef.getCurrentItem() + 1;
                // Wraps past the last page: with 3 pages and current page 2, nextItem 3 is not
                // below 3 and becomes 0. With an empty adapter nextItem is always 0.
                if (nextItem >= adapter.getCount()) {
                    nextItem = 0;
                }
                carouselRef.setCurrentItem(nextItem);
            }
            autoScrollPager(scrollTimer, carouselRef, adapter);
        }, scrollTimer);
    }

    /**
     * Same interval and loop rules as autoScrollPager; BannerListCallback starts this loop only
     * when it was given autoScroll true.
     */
    final void autoScrollRecycler(int scrollTimer, BannerListAdapter adapter, RecyclerView bannerRef) {
        handler.postDelayed(() -> {
            if (autoScroll && bannerRef != null) {
                // The cast holds for both managers BannerListCallback installs, since
                // CenterZoomLayoutManager is used where a LinearLayoutManager is expected.
                LinearLayoutManager layoutManager = (LinearLayoutManager) bannerRef.getLayoutManager();
                if (layoutManager != null) {
                    // Moves one item forward while the first visible position is before the last
                    // adapter index and jumps back to 0 when it equals it. Any other position leaves
                    // the list where it is.
                    if (layoutManager.findFirstVisibleItemPosition() < adapter.getItemCount() - 1) {
                        layoutManager.smoothScrollToPosition(bannerRef, new RecyclerView.State(), layoutManager.findFirstVisibleItemPosition() + 1);
                    } else if (layoutManager.findFirstVisibleItemPosition() == adapter.getItemCount() - 1) {
                        // Example with 4 items: first visible 1 scrolls to 2, and first visible 3
                        // equals 4 - 1, so the list smooth-scrolls back to 0.
                        layoutManager.smoothScrollToPosition(bannerRef, new RecyclerView.State(), 0);
                    }
                }
            }
            // Rescheduling depends only on bannerRef, not on autoScroll, so a paused loop stays
            // alive and resumes with the flag.
            if (bannerRef != null) {
                autoScrollRecycler(scrollTimer, adapter, bannerRef);
            }
        }, scrollTimer);
    }

    /**
     * Rebuilds the whole dot row on each call rather than updating one dot, so totalItems may
     * change between calls. position must lie in 0..totalItems-1 whenever totalItems is positive;
     * with 0 items the row is just emptied.
     */
    final void updateIndicators(LinearLayout dotsLayoutRef, int totalItems, int position, ViewPager carouselRef) {
        ImageView[] dots = new ImageView[totalItems];

        dotsLayoutRef.removeAllViews(); // Clear existing indicators before adding new ones
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(requireActivity());
            // Sizes are raw pixels, not dp: 25 x 25 dots with 10 px margins on every side, so each
            // dot takes 45 px of row width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(25, 25));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);

            dots[i].setImageResource(R.drawable.shape_circle_outline); // Default dot color

            // Copy of i for the lambda; a tap jumps the pager to that page and redraws the row
            // with that dot filled.
            int index = i;
            dots[i].setOnClickListener(view1 -> {
                carouselRef.setCurrentItem(index);
                updateIndicators(dotsLayoutRef, totalItems, index, carouselRef);
            });

            dotsLayoutRef.addView(dots[i]);
        }

        // The guard skips the fill for an empty row; e.g. totalItems 4 and position 2 fills the
        // third dot.
        if (dots.length > 0) {
            dots[position].setImageResource(R.drawable.shape_circle); // Active dot color
        }
    }

    // Hides every menu item whose level list contains the given level
    private void applyMenuVisibility(String level) {
        // Only tiles already in menuItems are affected. The level is wrapped in pipes to match the
        // pipe-delimited form of each tile's list. Tiles that don't match are made visible again,
        // so a later call with a new level undoes earlier hiding.
        if (!menuItems.isEmpty()) {
            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem2 item = menuItems.get(i);
                if (AppUtil.containsItem(item.getHiddenLevels(), "|" + level + "|")) {
                    item.getView().setVisibility(View.GONE);
                } else {
                    item.getView().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds the "home", "idmem" and "level" arguments that onCreate reads; onCreate reads the
     * last two straight from this bundle, so it must be present.
     */
    public static HomeFragment newInstance(int homeType, String memberId, String userLevel) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("home", homeType);
        args.putString("idmem", memberId);
        args.putString("level", userLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"SetTextI18n", "CutPasteId"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTab1Binding.inflate(inflater, container, false);
        // Uses the system display metrics rather than the activity's; density is truncated to an
        // int for later padding.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        density = (int) displayMetrics.density;
        // Landscape centres the content with a quarter of the screen width on each side, e.g. 2000
        // px gives 500 px left and right. Bottom padding is dp110 when setting.bottomMenu is "yes"
        // and 30 * density otherwise, in both orientations.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int widthInPx = AppUtil.getScreenWidth(requireActivity());
            if ("yes".equals(setting.bottomMenu)) {
                binding.linearview.setPadding(widthInPx / 4, 0, widthInPx / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                binding.linearview.setPadding(widthInPx / 4, 0, widthInPx / 4, density * 30);
            }
        } else {
            if ("yes".equals(setting.bottomMenu)) {
                binding.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                binding.linearview.setPadding(0, 0, 0, density * 30);
            }
        }

        // Tile visibility is first set here from the level passed in the arguments. The per-tile
        // level lists are the same as the MenuItem2 entries in onViewCreated, and
        // applyMenuVisibility reapplies them with the session's level once a session arrives.
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534355.setVisibility(View.GONE);
        } else {
            binding.menu534355.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534343.setVisibility(View.GONE);
        } else {
            binding.menu534343.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534358.setVisibility(View.GONE);
        } else {
            binding.menu534358.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534342.setVisibility(View.GONE);
        } else {
            binding.menu534342.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534381.setVisibility(View.GONE);
        } else {
            binding.menu534381.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534400.setVisibility(View.GONE);
        } else {
            binding.menu534400.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534401.setVisibility(View.GONE);
        } else {
            binding.menu534401.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534375.setVisibility(View.GONE);
        } else {
            binding.menu534375.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534349.setVisibility(View.GONE);
        } else {
            binding.menu534349.setVisibility(View.VISIBLE);
        }
        // These six tiles share the list "|DEMO|EC|", so a level of DEMO or EC hides them.
        if (AppUtil.containsItem("|DEMO|EC|", "|" + userLevel + "|")) {
            binding.menu534399.setVisibility(View.GONE);
        } else {
            binding.menu534399.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("|DEMO|EC|", "|" + userLevel + "|")) {
            binding.menu534339.setVisibility(View.GONE);
        } else {
            binding.menu534339.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("|DEMO|EC|", "|" + userLevel + "|")) {
            binding.menu534359.setVisibility(View.GONE);
        } else {
            binding.menu534359.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("|DEMO|EC|", "|" + userLevel + "|")) {
            binding.menu534341.setVisibility(View.GONE);
        } else {
            binding.menu534341.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("|DEMO|EC|", "|" + userLevel + "|")) {
            binding.menu534364.setVisibility(View.GONE);
        } else {
            binding.menu534364.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("|DEMO|EC|", "|" + userLevel + "|")) {
            binding.menu534398.setVisibility(View.GONE);
        } else {
            binding.menu534398.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534340.setVisibility(View.GONE);
        } else {
            binding.menu534340.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534372.setVisibility(View.GONE);
        } else {
            binding.menu534372.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534357.setVisibility(View.GONE);
        } else {
            binding.menu534357.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534351.setVisibility(View.GONE);
        } else {
            binding.menu534351.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534370.setVisibility(View.GONE);
        } else {
            binding.menu534370.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534389.setVisibility(View.GONE);
        } else {
            binding.menu534389.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534390.setVisibility(View.GONE);
        } else {
            binding.menu534390.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534391.setVisibility(View.GONE);
        } else {
            binding.menu534391.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534393.setVisibility(View.GONE);
        } else {
            binding.menu534393.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534394.setVisibility(View.GONE);
        } else {
            binding.menu534394.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534395.setVisibility(View.GONE);
        } else {
            binding.menu534395.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534353.setVisibility(View.GONE);
        } else {
            binding.menu534353.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534356.setVisibility(View.GONE);
        } else {
            binding.menu534356.setVisibility(View.VISIBLE);
        }
        if (AppUtil.containsItem("", "|" + userLevel + "|")) {
            binding.menu534376.setVisibility(View.GONE);
        } else {
            binding.menu534376.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses motion; the tick loops keep rescheduling on handler until the view or the
        // fragment is destroyed.
        autoScroll = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Remove pending callbacks posted to the root view
        if (binding != null) {
            binding.getRoot().removeCallbacks(null);
        }
        // Ends this view's banner tick loops and any pending one-off scroll.
        handler.removeCallbacksAndMessages(null);
        // Null the binding
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        autoScroll = false;
    }

    /**
     * Decides in onCreate whether banners get half or a quarter of the screen width.
     */
    boolean hasEnoughMemory() {
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);

        // Not flagged as a low-RAM device and the per-app heap limit is at least 128 MB
        return !activityManager.isLowRamDevice() && activityManager.getMemoryClass() >= 128;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoScroll = true;
        // Redraws the header from the last session only once a session with an agent code has
        // arrived; before that the views keep their layout values.
        if (currentData.getAgentCode() != null && !currentData.getAgentCode().isEmpty()) {
            codeText.setText(currentData.getAgentCode());
            nameText.setText(currentData.getName());
            balanceText.setText(currentData.getBalance());

            if (currentData.isBalanceToggleable()) {
                // "******" counts as the masked balance and gets the hide icon, and any other text
                // gets the show icon; this path uses the info-coloured pair, unlike the session
                // observer.
                if (!currentData.getBalance().equals("******")) {
                    balanceText.setCompoundDrawablesWithIntrinsicBounds(infoShowIcon, null, null, null);
                    balanceText.setCompoundDrawablePadding(20);
                } else {
                    balanceText.setCompoundDrawablesWithIntrinsicBounds(infoHideIcon, null, null, null);
                    balanceText.setCompoundDrawablePadding(20);
                }
            } else {
                balanceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            infoText.setText(currentData.getCommission());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        autoScroll = false;
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // Set true before the banner requests below, so their loops move as soon as they start.
        autoScroll = true;
        viewModel = new ViewModelProvider(requireActivity()).get(MessageViewModel.class);
        // Must exist before the banner requests at the end of this method, whose callbacks post on
        // it. Each view gets a new handler; the old one's posts were cleared in onDestroyView.
        handler = new Handler(Looper.getMainLooper());
        menuController = new MenuNavigator(requireActivity(), currentData);
        menuItems = new ArrayList<>();
        Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable icon2 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable iconinfo0 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable iconinfo1 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        Drawable iconwallet0 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable iconwallet1 = ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null);
        int tint = getResources().getColor(R.color.textsaldo);
        int tintinfo = getResources().getColor(R.color.textinfokodeagen);
        int tintwallet = getResources().getColor(R.color.saldoewallet);

        if (icon != null && icon2 != null) {
            // mutate() gives each drawable its own state, so tinting it here does not change the
            // same resource drawn elsewhere.
            DrawableCompat.setTint(icon.mutate(), tint);
            DrawableCompat.setTint(icon2.mutate(), tint);
            showIcon = new BoundsDrawable(icon);
            hideIcon = new BoundsDrawable(icon2);
            showIcon.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            hideIcon.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (iconinfo0 != null && iconinfo1 != null) {
            DrawableCompat.setTint(iconinfo0.mutate(), tintinfo);
            DrawableCompat.setTint(iconinfo1.mutate(), tintinfo);
            infoShowIcon = new BoundsDrawable(iconinfo0);
            infoHideIcon = new BoundsDrawable(iconinfo1);
            infoShowIcon.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            infoHideIcon.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if (iconwallet0 != null && iconwallet1 != null) {
            DrawableCompat.setTint(iconwallet0.mutate(), tintwallet);
            DrawableCompat.setTint(iconwallet1.mutate(), tintwallet);
            walletShowIcon = new BoundsDrawable(iconwallet0);
            walletHideIcon = new BoundsDrawable(iconwallet1);
            walletShowIcon.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            walletHideIcon.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        // Activity-scoped; only the balance tap uses it, to call toggleBalance.
        BalanceViewModel balanceViewModel = new ViewModelProvider(requireActivity()).get(BalanceViewModel.class);

        applyMenuVisibility(userLevel);

        // Kept in fields because onResume writes to them; they point into the current binding.
        codeText = binding.infokodeagen;
        nameText = binding.infonama;
        balanceText = binding.infosaldo;
        footerLayout = binding.viewsaldobiasa;
        infoText = binding.infokomisi;
        // LiveData calls this only while the view lifecycle is at least started. Sessions without
        // an agent code are ignored, so the header keeps its previous content.
        menuViewModel.getMainData().observe(getViewLifecycleOwner(), userData -> {
            if (userData.getAgentCode() != null && !userData.getAgentCode().isEmpty()) {
                currentData = userData;
                // The session's level replaces the argument level and drives the banner and tile
                // visibility below.
                userLevel = currentData.getLevel();
                if (AppUtil.containsItem("", "|" + userLevel + "|")) {
                    v.findViewById(R.id.banner534352).setVisibility(View.GONE);
                } else {
                    v.findViewById(R.id.banner534352).setVisibility(View.VISIBLE);
                }
                // The list banner's container is hidden when the level matches "|EC|".
                if (AppUtil.containsItem("|EC|", "|" + userLevel + "|")) {
                    v.findViewById(R.id.banner534392).setVisibility(View.GONE);
                } else {
                    v.findViewById(R.id.banner534392).setVisibility(View.VISIBLE);
                }
                codeText.setText(userData.getAgentCode());
                nameText.setText(userData.getName());
                balanceText.setText(userData.getBalance());

                if (userData.isBalanceToggleable()) {
                    if (!userData.getBalance().equals("******")) {
                        balanceText.setCompoundDrawablesWithIntrinsicBounds(showIcon, null, null, null);
                        balanceText.setCompoundDrawablePadding(20);
                    } else {
                        balanceText.setCompoundDrawablesWithIntrinsicBounds(hideIcon, null, null, null);
                        balanceText.setCompoundDrawablePadding(20);
                    }
                } else {
                    balanceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // Re-set on each session. The lambda keeps this emission's userData, so after a
                // tap the icon follows that session's balance text until the next emission
                // replaces the listener.
                balanceText.setOnClickListener(v1 -> {
                    balanceText.setText(userData.getBalance());
                    if (userData.isBalanceToggleable()) {
                        balanceViewModel.toggleBalance();

                        // ResourcesCompat.getDrawable may have returned null above; then the tap
                        // only toggles and leaves the icon as it was.
                        if (showIcon != null && hideIcon != null) {
                            if (!userData.getBalance().equals("******")) {
                                balanceText.setCompoundDrawablesWithIntrinsicBounds(showIcon, null, null, null);
                                balanceText.setCompoundDrawablePadding(20);
                            } else {
                                balanceText.setCompoundDrawablesWithIntrinsicBounds(hideIcon, null, null, null);
                                balanceText.setCompoundDrawablePadding(20);
                            }
                        }
                    } else {
                        balanceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                });
                infoText.setText(currentData.getCommission());
                // Reapplies tile visibility with the session's level; by the time the observer
                // runs, the tiles registered below are in menuItems.
                applyMenuVisibility(userLevel);
            }
        });

        // Banners load only when a member id is present. Every view creation starts new scroll
        // loops; onDestroyView ended the last view's.
        if (memberId != null && !memberId.isEmpty()) {
            // The pager banner uses type "1", ticks every 10000 ms and has item width 200; the
            // list banner uses type "5", the margin layout "2", no auto-scroll, a 5000 ms interval
            // and width 200.
            loadBannerPager("1", binding.carouselView534352, binding.layoutDots534352, 10000, 200);
            // View binding fields for views missing from a layout variant are null, so the list
            // banner is requested only when this layout has it.
            if (binding.recyclerBanner534392 != null) {
                loadBannerList("5", binding.recyclerBanner534392, "2", Boolean.FALSE, 5000, 200);
            }
        }

        // These two tiles open their activities directly instead of going through MenuNavigator.
        binding.menutukarkomisi.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), TukarKomisiActivity.class);
            startActivity(intent);
        });

        binding.menutambahsaldo.setOnClickListener(view1 -> {
            Intent intent = new Intent(requireActivity(), TiketDepositActivity.class);
            startActivity(intent);
        });

        LinearLayout menu534355 = binding.menu534355;
        // Each tile runs MenuNavigator's action for its id and is registered with the level list
        // that hides it, matching the checks in onCreateView.
        menu534355.setOnClickListener(view1 -> menuController.runMappedAction("534355"));
        menuItems.add(new MenuItem2("534355", "", menu534355));
        LinearLayout menu534343 = binding.menu534343;
        menu534343.setOnClickListener(view1 -> menuController.runMappedAction("534343"));
        menuItems.add(new MenuItem2("534343", "", menu534343));
        LinearLayout menu534358 = binding.menu534358;
        menu534358.setOnClickListener(view1 -> menuController.runMappedAction("534358"));
        menuItems.add(new MenuItem2("534358", "", menu534358));
        LinearLayout menu534342 = binding.menu534342;
        menu534342.setOnClickListener(view1 -> menuController.runMappedAction("534342"));
        menuItems.add(new MenuItem2("534342", "", menu534342));
        LinearLayout menu534381 = binding.menu534381;
        menu534381.setOnClickListener(view1 -> menuController.runMappedAction("534381"));
        menuItems.add(new MenuItem2("534381", "", menu534381));
        LinearLayout menu534400 = binding.menu534400;
        menu534400.setOnClickListener(view1 -> menuController.runMappedAction("534400"));
        menuItems.add(new MenuItem2("534400", "", menu534400));
        LinearLayout menu534401 = binding.menu534401;
        menu534401.setOnClickListener(view1 -> menuController.runMappedAction("534401"));
        menuItems.add(new MenuItem2("534401", "", menu534401));
        LinearLayout menu534375 = binding.menu534375;
        menu534375.setOnClickListener(view1 -> menuController.runMappedAction("534375"));
        menuItems.add(new MenuItem2("534375", "", menu534375));
        LinearLayout menu534349 = binding.menu534349;
        menu534349.setOnClickListener(view1 -> menuController.runMappedAction("534349"));
        menuItems.add(new MenuItem2("534349", "", menu534349));
        LinearLayout menu534399 = binding.menu534399;
        menu534399.setOnClickListener(view1 -> menuController.runMappedAction("534399"));
        menuItems.add(new MenuItem2("534399", "|DEMO|EC|", menu534399));
        LinearLayout menu534339 = binding.menu534339;
        menu534339.setOnClickListener(view1 -> menuController.runMappedAction("534339"));
        menuItems.add(new MenuItem2("534339", "|DEMO|EC|", menu534339));
        LinearLayout menu534359 = binding.menu534359;
        menu534359.setOnClickListener(view1 -> menuController.runMappedAction("534359"));
        menuItems.add(new MenuItem2("534359", "|DEMO|EC|", menu534359));
        LinearLayout menu534341 = binding.menu534341;
        menu534341.setOnClickListener(view1 -> menuController.runMappedAction("534341"));
        menuItems.add(new MenuItem2("534341", "|DEMO|EC|", menu534341));
        LinearLayout menu534364 = binding.menu534364;
        menu534364.setOnClickListener(view1 -> menuController.runMappedAction("534364"));
        menuItems.add(new MenuItem2("534364", "|DEMO|EC|", menu534364));
        LinearLayout menu534398 = binding.menu534398;
        menu534398.setOnClickListener(view1 -> menuController.runMappedAction("534398"));
        menuItems.add(new MenuItem2("534398", "|DEMO|EC|", menu534398));
        LinearLayout menu534340 = binding.menu534340;
        menu534340.setOnClickListener(view1 -> menuController.runMappedAction("534340"));
        menuItems.add(new MenuItem2("534340", "", menu534340));
        LinearLayout menu534372 = binding.menu534372;
        menu534372.setOnClickListener(view1 -> menuController.runMappedAction("534372"));
        menuItems.add(new MenuItem2("534372", "", menu534372));
        LinearLayout menu534357 = binding.menu534357;
        menu534357.setOnClickListener(view1 -> menuController.runMappedAction("534357"));
        menuItems.add(new MenuItem2("534357", "", menu534357));
        LinearLayout menu534351 = binding.menu534351;
        menu534351.setOnClickListener(view1 -> menuController.runMappedAction("534351"));
        menuItems.add(new MenuItem2("534351", "", menu534351));
        LinearLayout menu534370 = binding.menu534370;
        menu534370.setOnClickListener(view1 -> menuController.runMappedAction("534370"));
        menuItems.add(new MenuItem2("534370", "", menu534370));
        LinearLayout menu534389 = binding.menu534389;
        menu534389.setOnClickListener(view1 -> menuController.runMappedAction("534389"));
        menuItems.add(new MenuItem2("534389", "", menu534389));
        LinearLayout menu534390 = binding.menu534390;
        menu534390.setOnClickListener(view1 -> menuController.runMappedAction("534390"));
        menuItems.add(new MenuItem2("534390", "", menu534390));
        LinearLayout menu534391 = binding.menu534391;
        menu534391.setOnClickListener(view1 -> menuController.runMappedAction("534391"));
        menuItems.add(new MenuItem2("534391", "", menu534391));
        LinearLayout menu534393 = binding.menu534393;
        menu534393.setOnClickListener(view1 -> menuController.runMappedAction("534393"));
        menuItems.add(new MenuItem2("534393", "", menu534393));
        LinearLayout menu534394 = binding.menu534394;
        menu534394.setOnClickListener(view1 -> menuController.runMappedAction("534394"));
        menuItems.add(new MenuItem2("534394", "", menu534394));
        LinearLayout menu534395 = binding.menu534395;
        menu534395.setOnClickListener(view1 -> menuController.runMappedAction("534395"));
        menuItems.add(new MenuItem2("534395", "", menu534395));
        LinearLayout menu534353 = binding.menu534353;
        menu534353.setOnClickListener(view1 -> menuController.runMappedAction("534353"));
        menuItems.add(new MenuItem2("534353", "", menu534353));
        LinearLayout menu534356 = binding.menu534356;
        menu534356.setOnClickListener(view1 -> menuController.runMappedAction("534356"));
        menuItems.add(new MenuItem2("534356", "", menu534356));
        LinearLayout menu534376 = binding.menu534376;
        menu534376.setOnClickListener(view1 -> menuController.runMappedAction("534376"));
        menuItems.add(new MenuItem2("534376", "", menu534376));
        viewModel.getMenuAction().observe(getViewLifecycleOwner(), action -> {
            // Resets the action to "" before running it, so the action does not run again when
            // LiveData redelivers its last value to the observer of a new view; empty values are
            // ignored.
            if (action != null && !action.isEmpty()) {
                viewModel.setMenuAction("");
                menuController.runMappedAction(action);
            }
        });
        viewModel.getAutoScroll().observe(getViewLifecycleOwner(), scrolling -> {
            // A false value pauses the banners and, if no timer is pending, schedules
            // setAutoScroll(TRUE) after 3000 ms; a true value resumes them and cancels any pending
            // timer. E.g. false at 0 s and again at 1 s leaves one timer firing at 3 s, while a
            // true at 2 s resumes at once and cancels it.
            if (scrolling) {
                autoScroll = true;
                if (delayHandler != null) {
                    delayHandler.removeCallbacksAndMessages(null);
                    delayHandler = null;
                }
            } else {
                autoScroll = false;
                if (delayHandler == null) {
                    // Turn auto-scroll back on after three seconds
                    delayHandler = new Handler(Looper.getMainLooper());
                    delayHandler.postDelayed(() -> viewModel.setAutoScroll(Boolean.TRUE), 3000);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Repeats the padding rules of onCreateView, so a rotation handled without recreating the
        // view gets the same layout.
        super.onConfigurationChanged(newConfig);
        // Check orientation change
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Adjust padding for landscape mode
            int widthInPx = AppUtil.getScreenWidth(requireActivity());
            if ("yes".equals(setting.bottomMenu)) {
                binding.linearview.setPadding(widthInPx / 4, 0, widthInPx / 4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                binding.linearview.setPadding(widthInPx / 4, 0, widthInPx / 4, density * 30);
            }
        } else {
            // Adjust padding for portrait mode
            if ("yes".equals(setting.bottomMenu)) {
                binding.linearview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                binding.linearview.setPadding(0, 0, 0, density * 30);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "idmem" and "level" below are read straight from the bundle that newInstance sets.
        homeType = getArguments() != null ? getArguments().getInt("home") : 0;
        memberId = getArguments().getString("idmem");
        userLevel = getArguments().getString("level");
        screenWidth = AppUtil.getScreenWidth(requireActivity());
        // Example with a 1080 px screen: bannerWidth is 540, or on a low-memory device screenWidth
        // becomes 540 and bannerWidth 270.
        if (hasEnoughMemory()) {
            bannerWidth = screenWidth / 2;
        } else {
            screenWidth = screenWidth / 2;
            bannerWidth = screenWidth / 2;
        }
        menuViewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
    }
}
