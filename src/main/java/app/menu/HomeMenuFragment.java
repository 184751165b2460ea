/*
 * Shows a grid of menu tiles under a header with the agent code and name, hides tiles by user
 * level, and sends tile clicks and posted actions to MenuNavigator.runMappedAction by tile id.
 * onCreate reads the arguments and gets the activity-scoped MenuViewModel. onCreateView inflates
 * the binding and pads it for the orientation. onViewCreated wires the tiles, staggers icon loads
 * on a main-thread handler and subscribes to the side-session, menu-action and auto-scroll
 * LiveData. Each accepted session replaces currentData and level and filters menuItems again, and
 * onResume repaints the header from currentData.
 */
package app.menu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.tab.Tab2Binding;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.AppUtil;
import com.quasarix.otoreport.library.BoundsDrawable;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.UserSession;
import com.quasarix.otoreport.library.setting;
import com.otoreport.raihancellreload.R;

import java.util.ArrayList;

public class HomeMenuFragment extends Fragment implements View.OnClickListener {

    /**
     * Pixels per dp, set in onCreateView and reused by onConfigurationChanged to turn 30 dp into
     * pixels.
     */
    private float density;
    /**
     * Set true by onViewCreated and onResume, false by onPause, onStop and onDestroy, and flipped
     * either way by the auto-scroll observer.
     */
    private boolean autoScroll=false;
    /**
     * Created when a false auto-scroll value arrives and set back to null by a true value, so a
     * non-null handler means a 3000 ms timer has already been started.
     */
    private Handler refreshHandler;
    private MessageViewModel messageViewModel;
    /**
     * Main-looper handler that runs the delayed icon loads; both onDestroy and onDestroyView clear
     * it.
     */
    private Handler handler;

    private boolean loading=false;
    private TextView nameText;
    private TextView codeText;

    /**
     * Both are set once in onCreate; on a device without enough memory screenWidth itself is
     * halved before gridWidth is derived from it.
     */
    private int screenWidth;
    private int gridWidth;
    private int homeIndex;

    String memberId = "";
    BoundsDrawable  balanceIconVisible;
    BoundsDrawable  balanceIconHidden ;
    BoundsDrawable  infoIconVisible;
    BoundsDrawable  infoIconHidden;
    BoundsDrawable  walletIconVisible ;
    BoundsDrawable  walletIconHidden;
    /**
     * Starts as the "level" argument and is overwritten by the level of each accepted side
     * session; filterMenuByLevel matches tile keys against it.
     */
    private String level;
    /**
     * Begins as a new session and is replaced only by side sessions whose agent code is non-empty.
     */
    private UserSession currentData=new UserSession();

    private boolean visibleFlag=true;

    private String pendingCode="";
    private String pendingAmount="";
    private String pendingNote="";
    private String pendingStatus="";
    private String pendingRef="";
    private String pendingDate="";
    private Tab2Binding binding;
    private MenuViewModel menuViewModel;

    /**
     * Built in onViewCreated in tile order; filterMenuByLevel iterates it, so that method must not
     * run before onViewCreated has created the list.
     */
    private ArrayList<MenuItem2> menuItems;

    /**
     * The keys "home", "idmem" and "level" are read back in onCreate, so the strings must match on both
     * sides.
     */
    public static HomeMenuFragment newInstance(int index,String idmem,String level) {
        HomeMenuFragment fragment = new HomeMenuFragment();
        Bundle args = new Bundle();
        args.putInt("home", index);
        args.putString("idmem", idmem);
        args.putString("level", level);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The framework re-creates fragments through this no-argument constructor and restores the
     * arguments Bundle, which is why newInstance passes its values as arguments instead of
     * constructor parameters.
     */
    public HomeMenuFragment() {
        // Required empty constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = Tab2Binding.inflate(inflater, container, false);
        // density * 30 is 30 dp, so a 2.75 display gives 82 px. These are the system display
        // metrics, not the fragment's resources.
        density = Resources.getSystem().getDisplayMetrics().density;

        // Landscape pads a quarter of the width on each side, so a 1600 px screen gets 400 px per
        // side and leaves 800 for content. onConfigurationChanged repeats these rules; change both
        // together.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                int width = AppUtil.getScreenWidth(requireActivity());

                // The literal is on the left, so a null setting.bottomMenu takes the 30 dp branch;
                // only the exact string "yes" reserves the dp110 dimension at the bottom.
                if ("yes".equals(setting.bottomMenu)) {

                binding.linearView.setPadding(width/4, 0, width/4, getResources().getDimensionPixelSize(R.dimen.dp110));
            } else {
                binding.linearView.setPadding( width/4, 0, width/4, (int) (density * 30));
            }



        } else {

            if ("yes".equals(setting.bottomMenu)) {

                    // Portrait uses no side padding; only the bottom value depends on bottomMenu.
                    binding.linearView.setPadding( 0, 0,0, getResources().getDimensionPixelSize(R.dimen.dp110));

                } else {
                    binding.linearView.setPadding( 0, 0,0, (int) (density * 30));
                }
            }



        // Menggunakan root view dari binding

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        this.autoScroll=false;
        // handler is only assigned in onViewCreated, so it must have run before this. The null argument drops
        // every pending callback and message on it.
        this.handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        if(this.binding!=null){
            this.binding.getRoot().removeCallbacks(null);
        }
        this.handler.removeCallbacksAndMessages(null);

        // The fragment instance can outlive its view, for example on the back stack, so the
        // binding is released here and rebuilt by the next onCreateView.
        binding=null;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.autoScroll=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.autoScroll=true;

        // The cached header is only restored once a session with a non-empty agent code has
        // arrived. codeText and nameText are assigned in onViewCreated.
        if( (this.currentData.getAgentCode()!=null) && !(this.currentData.getAgentCode().isEmpty()) ) {
             this.codeText.setText(this.currentData.getAgentCode());
             this.nameText.setText(this.currentData.getName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.autoScroll=false;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.autoScroll=true;
        // Every ViewModelProvider built on the same requireActivity() owner gets this same MessageViewModel
        // instance.
        this.messageViewModel = new ViewModelProvider(this.requireActivity()).get(MessageViewModel.class);
        // The delayed icon loads touch views, so they must run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        MenuNavigator menuNavigator=new MenuNavigator(this.requireActivity(),this.currentData);

        menuItems=new ArrayList<>();


        // Each icon is fetched on its own so that each pair can take its own tint. mutate() stops
        // a tint from reaching other drawables loaded from the same resource, which otherwise
        // share state.
        Drawable visibleIconBal=ResourcesCompat.getDrawable(getResources(),R.drawable.visible,null);
        Drawable invisibleIconBal= ResourcesCompat.getDrawable(getResources(),R.drawable.visible_off,null);
        Drawable visibleIconInfo= ResourcesCompat.getDrawable(getResources(),R.drawable.visible,null);
        Drawable invisibleIconInfo=ResourcesCompat.getDrawable(getResources(),R.drawable.visible_off,null);
        Drawable visibleIconW=ResourcesCompat.getDrawable(getResources(),R.drawable.visible,null);
        Drawable invisibleIconW =ResourcesCompat.getDrawable(getResources(),R.drawable.visible_off,null);

        // If either drawable of a pair comes back null, both BoundsDrawable fields of that pair
        // stay null.
        if(visibleIconBal!=null && invisibleIconBal!=null) {
            DrawableCompat.setTint(visibleIconBal.mutate(), getResources().getColor(R.color.textsaldo));
            DrawableCompat.setTint(invisibleIconBal.mutate(), getResources().getColor(R.color.textsaldo));
            balanceIconVisible = new BoundsDrawable(visibleIconBal);
            balanceIconHidden = new BoundsDrawable(invisibleIconBal);
            // Both drawables of the pair get a square of the dp15 dimension on each side, starting
            // at the origin.
            balanceIconVisible.setBounds(0, 0,
                    getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            balanceIconHidden.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        if(visibleIconInfo!=null && invisibleIconInfo!=null) {
            DrawableCompat.setTint(visibleIconInfo.mutate(), getResources().getColor(R.color.textinfokodeagen));
            DrawableCompat.setTint(invisibleIconInfo.mutate(), getResources().getColor(R.color.textinfokodeagen));
            infoIconVisible = new BoundsDrawable(visibleIconInfo);
            infoIconHidden = new BoundsDrawable(invisibleIconInfo);
            infoIconVisible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            infoIconHidden.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }


        if(visibleIconW!=null && invisibleIconW!=null) {
            DrawableCompat.setTint(visibleIconW.mutate(), getResources().getColor(R.color.saldoewallet));
            DrawableCompat.setTint(invisibleIconW.mutate(), getResources().getColor(R.color.saldoewallet));
            walletIconVisible = new BoundsDrawable(visibleIconW);
            walletIconHidden = new BoundsDrawable(invisibleIconW);
            walletIconVisible.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
            walletIconHidden.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp15), getResources().getDimensionPixelSize(R.dimen.dp15));
        }





            BalanceViewModel balanceViewModel = new ViewModelProvider(this.requireActivity()).get(BalanceViewModel.class);

        // Each tile repeats three steps: take its layout from the binding, set a click listener
        // that runs the mapped action for its id string, and add a MenuItem2 keyed by that same id
        // so filterMenuByLevel can hide it. A new tile needs all three.
        final LinearLayout menu534449 = this.binding.menu534449;
        menu534449.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534449");
        });

        menuItems.add(new MenuItem2("534449","",menu534449));


        final LinearLayout menu534450 = this.binding.menu534450;
        menu534450.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534450");
        });

        menuItems.add(new MenuItem2("534450","",menu534450));


        final LinearLayout menu534451 = this.binding.menu534451;
        menu534451.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534451");
        });

        menuItems.add(new MenuItem2("534451","",menu534451));

        final LinearLayout menu534452 = this.binding.menu534452;
        menu534452.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534452");
        });

        menuItems.add(new MenuItem2("534452","",menu534452));


        final LinearLayout menu534453 = this.binding.menu534453;
        menu534453.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534453");
        });

        menuItems.add(new MenuItem2("534453","",menu534453));


        // The icon loads are staggered 30 ms apart, from 150 to 300 ms; a new tile would continue
        // at 330. Each runnable reads binding when it fires, not when it is posted, so
        // onDestroyView drops the ones still pending on handler.
        handler.postDelayed(() -> {

            // requireActivity throws if the fragment is detached when this fires. The mipmap is
            // resolved with the activity theme, and Glide.with ties the load to the activity's
            // lifecycle.
            Drawable d = ResourcesCompat.getDrawable(this.requireActivity().getResources(), R.mipmap.raihancellreloadiconmainmenu1788851623, this.requireActivity().getTheme());

            Glide.with( this.requireActivity()).load(d).into(binding.icon534442);

        }, 150);


        final LinearLayout menu534442 = this.binding.menu534442;
        menu534442.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534442");
        });

        menuItems.add(new MenuItem2("534442","",menu534442));


        handler.postDelayed(() -> {

            Drawable d = ResourcesCompat.getDrawable(this.requireActivity().getResources(), R.mipmap.raihancellreloadiconmainmenu1788851631, this.requireActivity().getTheme());

            Glide.with( this.requireActivity()).load(d).into(binding.icon534438);

        }, 180);



        final LinearLayout menu534438 = this.binding.menu534438;
        menu534438.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534438");
        });


        menuItems.add(new MenuItem2("534438","",menu534438));


        handler.postDelayed(() -> {

            Drawable d = ResourcesCompat.getDrawable(this.requireActivity().getResources(), R.mipmap.raihancellreloadiconmainmenu1788851646, this.requireActivity().getTheme());

            Glide.with( this.requireActivity()).load(d).into(binding.icon534439);

        }, 210);

        final LinearLayout menu534439 = this.binding.menu534439;
        menu534439.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534439");
        });

        menuItems.add(new MenuItem2("534439","",menu534439));


        handler.postDelayed(() -> {

            Drawable d = ResourcesCompat.getDrawable(this.requireActivity().getResources(), R.mipmap.raihancellreloadiconmainmenu1788851655, this.requireActivity().getTheme());

            Glide.with( this.requireActivity()).load(d).into(binding.icon534434);

        }, 240);


        final LinearLayout menu534434 = this.binding.menu534434;
        menu534434.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534434");
        });

        menuItems.add(new MenuItem2("534434","",menu534434));


        handler.postDelayed(() -> {

            Drawable d = ResourcesCompat.getDrawable(this.requireActivity().getResources(), R.mipmap.raihancellreloadiconmainmenu1788851663, this.requireActivity().getTheme());

            Glide.with( this.requireActivity()).load(d).into(binding.icon534443);

        }, 270);


        final LinearLayout menu534443 = this.binding.menu534443;
        menu534443.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534443");
        });

        menuItems.add(new MenuItem2("534443","",menu534443));

        handler.postDelayed(() -> {

            Drawable d = ResourcesCompat.getDrawable(this.requireActivity().getResources(), R.mipmap.raihancellreloadiconmainmenu1788851674, this.requireActivity().getTheme());

            Glide.with( this.requireActivity()).load(d).into(binding.icon534444);

        }, 300);

        final LinearLayout menu534444 = this.binding.menu534444;
        menu534444.setOnClickListener((v) -> {
            menuNavigator.runMappedAction("534444");
        });

        menuItems.add(new MenuItem2("534444","",menu534444));



        // This first pass uses the level from the arguments; the side-data observer runs it again
        // when a session brings a level.
        this.filterMenuByLevel(this.level);

        // These assignments are needed by onResume and by the side-data callback below.
        this.codeText=this.binding.infoKodeAgen;
        this.nameText=this.binding.infoNama;

        // LiveData hands over its current value once the view lifecycle starts, so the session
        // that MenuViewModel seeds into sideData arrives first and is ignored unless its agent
        // code is non-empty.
        this.menuViewModel.getSideData().observe(this.getViewLifecycleOwner(), sidata -> {

            if( (sidata.getAgentCode()!=null) && !(sidata.getAgentCode().isEmpty()) ) {
                this.currentData = sidata;
                this.level = sidata.getLevel();
                this.codeText.setText(sidata.getAgentCode());
                this.nameText.setText(sidata.getName());
                this.filterMenuByLevel(this.level);
            }
        });

        // Any component holding the activity-scoped MessageViewModel can trigger a tile action by
        // id; null and empty values mean that nothing is pending.
        this.messageViewModel.getMenuAction().observe(this.getViewLifecycleOwner(), message -> {
                if(message!=null){
                    if(!message.isEmpty()){
                        // The action is cleared before navigation starts, so it reads as consumed
                        // even if runMappedAction moves to another screen.
                        this.messageViewModel.setMenuAction("");
                        menuNavigator.runMappedAction(message);
                    }
                }


        });

        // ready must be non-null, because it is unboxed. A false value starts at most one 3000 ms
        // timer that sets ready back to true; further false values while it is pending start no
        // new timer. A true value cancels the pending timer and drops its handler.
        this.messageViewModel.getAutoScroll().observe(this.getViewLifecycleOwner(), ready -> {
            if(ready){
                this.autoScroll = true;
                if (this.refreshHandler != null) {
                    this.refreshHandler.removeCallbacksAndMessages(null);
                    // Nulling the handler lets the next false value start a new timer.
                    this.refreshHandler = null;
                }
            }else{
                this.autoScroll=false;
                if (this.refreshHandler == null) {
                    this.refreshHandler = new Handler(Looper.getMainLooper());
                    this.refreshHandler.postDelayed(() -> {
                        messageViewModel.setAutoScroll(true);
                    }, 3000); // 3 detik
                }

            }});

    }


    /**
     * Does nothing; tile clicks go to the lambdas set in onViewCreated.
     */
    @Override
    public void onClick(View v) {
    }



    /**
     * memoryClass is the heap limit per app in megabytes. For example, 192 on a device not flagged
     * as low-RAM returns true, while 96, or any value on a low-RAM device, returns false.
     */
    boolean hasEnoughMemory() {
        ActivityManager am = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);

        int memoryClass = am.getMemoryClass(); // dalam MB
        boolean isLowRam = am.isLowRamDevice();

        // Nilai ambang batas memeriksa apakah perangkat dianggap cukup
        return !isLowRam && memoryClass >= 128;
    }

    /**
     * Called only when the hosting activity handles the configuration change itself rather than
     * being re-created. It applies onCreateView's padding rules to the existing binding, using the
     * new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Cek orientasi saat perubahan konfigurasi
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {


                int width = AppUtil.getScreenWidth(requireActivity());

                if ("yes".equals(setting.bottomMenu)) {

                    binding.linearView.setPadding(width/4, 0, width/4, getResources().getDimensionPixelSize(R.dimen.dp110));
                } else {
                    binding.linearView.setPadding( width/4, 0, width/4, (int) (density * 30));
                }



        } else {

            if ("yes".equals(setting.bottomMenu)) {

                binding.linearView.setPadding( 0, 0,0, getResources().getDimensionPixelSize(R.dimen.dp110));

            } else {
                binding.linearView.setPadding( 0, 0,0, (int) (density * 30));
            }
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null for a fragment built without newInstance, and this line then
        // throws. A missing "home" key gives 0, and missing string keys give null.
        this.homeIndex=getArguments().getInt("home");
        this.memberId = getArguments().getString("idmem");
        this.level=getArguments().getString("level");


        this.screenWidth= AppUtil.getScreenWidth(this.requireActivity());

        // With a 1080 px screen, enough memory gives gridWidth 540 and leaves screenWidth at 1080.
        // Otherwise screenWidth becomes 540 and gridWidth 270.
        if(hasEnoughMemory()) {
            this.gridWidth = (this.screenWidth / 2); // grid width, bukan this.screenWidth
        }else{
            this.screenWidth= this.screenWidth/2;
            this.gridWidth = this.screenWidth/2;
        }
        // This is created here so that it already exists when onViewCreated subscribes to getSideData().
        this.menuViewModel = new ViewModelProvider(this.requireActivity()).get(MenuViewModel.class);

    }

    /**
     * A tile is hidden when AppUtil.containsItem reports its key against the level wrapped in
     * pipes, and made visible otherwise, so each call can also reveal tiles hidden under an
     * earlier level. A null level becomes "|null|" through string concatenation.
     */
    private void filterMenuByLevel(String level){

        // An empty list is skipped; the list must already exist, or this call throws.
        if(!menuItems.isEmpty()){

            for(int i=0;i<menuItems.size();i++){

                MenuItem2 m=menuItems.get(i);
                if(AppUtil.containsItem(m.getKey(),"|"+level+"|")){
                    m.getView().setVisibility(View.GONE);
                }else{
                    m.getView().setVisibility(View.VISIBLE);
                }

            }


        }
    }

}
