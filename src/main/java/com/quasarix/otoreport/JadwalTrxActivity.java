/*
 * Shows the user's scheduled transactions as a paged list and lets the user add, edit, delete,
 * activate or deactivate them. onCreate wires the toolbar, the shortcut bottom sheet and the
 * level-filtered menu icons. It waits for the first user record from BalanceViewModel before
 * running either the first loadSchedules or a destination search. loadSchedules sends the request
 * with a ListReloadCallback, which hands a good reply to onResponse; onResponse fills items,
 * appends a show-more row and attaches the row click and popup handlers. showEditDialog stores the
 * user's choices in activity fields that submitSchedule sends, and SubmitCallback and
 * ActionCallback call back into dialog, viewModel and loadSchedules.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.library.AppUtil;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.ToastUtil;
import com.quasarix.otoreport.library.UserSession;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.otoreport.raihancellreload.R;

import app.menu.BalanceViewModel;
import app.menu.MenuNavigator;
import app.menu.ResponseHandler;
import app.menu.ScheduleAdapter;

import base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.ScheduleApi;
import services.ScheduleListApi;

/**
 * Acts as the spinner listener for the edit dialog's day and date spinners. It also acts as the
 * ResponseHandler that ListReloadCallback calls through the responseHandler field.
 */
public class JadwalTrxActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, ResponseHandler {

   /**
    * Holds the "0110" value of the latest list reply. It is sent back as the offset for the next
    * page. It also decides whether a reply starts a fresh list (20 or less) or appends to the
    * current one.
    */
   private int totalRecords = 0;
   /**
    * Holds the totalRecords value seen at the last show-more tap. Comparing the two keeps a second
    * tap on the same page, before its reply arrives, from removing another row.
    */
   private int shownRecords = 0;
   /**
    * Set to "main" when the launching intent has back=main. Back then opens MainActivity instead
    * of the default back handling.
    */
   private String backTarget = "";

    /**
     * The edit dialog that is open or was opened last, or null before the first one. It is
     * package-visible because the submit and action callbacks dismiss it after success.
     */
    AlertDialog dialog;
    /**
     * Replaced by each user record the view model emits. Its user id and token go into every
     * schedule request.
     */
    private UserSession session = new UserSession();
    /**
     * The last non-empty query given to searchDestination. The search close button reloads the
     * full list only when this is non-empty.
     */
    private String lastQuery = "";
    /**
     * Makes the user-data observer run its initial load once. Later emissions of the record then
     * do not reload the list.
     */
    private boolean searchHandled = false;

    private Toolbar toolbar;

    /**
     * Recreated together with items whenever a reply starts a new list. Only then is it attached
     * to listView.
     */
    private ScheduleAdapter adapter;
    GlobalVariables globals;
    private SearchableInfo searchableInfo;
    /**
     * Rows of the list, each a string map with the keys filled in onResponse. The row click
     * handler reads them by position.
     */
    private ArrayList items;
    private ListView listView;
    private Window window;
    /**
     * Points to this activity once onCreate has run. ListReloadCallback calls onResponse through
     * it.
     */
    ResponseHandler responseHandler = null;
    /**
     * Labels of the frequency cards. Positions 0 to 3 become frequency "1" to "4". The fourth card
     * is added only when setting.language is "id".
     */
    private final ArrayList frequencyOptions = new ArrayList<>();

    /**
     * "1" means a one-time schedule and "2" a recurring one, as set by the radio group in
     * showEditDialog.
     */
    private String scheduleType = "1";
    /**
     * Formatted with displayDateFormat, for example "5 Mar" followed by the year. Used as the
     * one-time start date.
     */
    private String startDate = "";
    /**
     * Frequency code "1" to "4", equal to the selected card position plus one.
     */
    private String frequency = "2";
    private String startTime = "";
    /**
     * The day spinner position plus one, so "1" is the first entry and "7" the last.
     */
    private String dayOfWeek = "";
    /**
     * The date spinner position plus one, from "1" to "28".
     */
    private String dateOfMonth = "";
    /**
     * "B" for a new schedule and "E" for an edit, chosen in showEditDialog from jenisJadwal.
     */
    private String mode ="";
    /**
     * Id of the schedule being edited, deleted or toggled. It is empty for a new schedule.
     */
    private String scheduleId ="";

    /**
     * Created with the activity and shared by the dialog defaults and the date picker. New dialogs
     * start from its time, not the current clock.
     */
    private Calendar calendar = Calendar.getInstance();
    private ArrayAdapter dayAdapter;
    private ArrayAdapter dateAdapter;
    private SimpleDateFormat displayDateFormat;
    private SimpleDateFormat timeFormat;
    /**
     * Reads the stored "tanggal" string of an existing schedule when the edit dialog opens.
     */
    private SimpleDateFormat parseDateFormat;
    private FrequencyAdapter frequencyAdapter;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Holds the shortcut menu sheet. Its expanded state is mirrored in sheetExpanded.
     */
    private BottomSheetBehavior bottomSheet;
    private MenuNavigator menuNavigator;
    /**
     * Package-visible so the callbacks can write the refreshed user record through updateRecord.
     */
    BalanceViewModel viewModel;
    /**
     * Mirrors whether the bottom sheet is expanded. The touch listener, the back callback and the
     * state callback read and reset it.
     */
    private boolean sheetExpanded = false;

    private String userLevel="";
    /**
     * These fields start from intent extras and are overwritten by every showEditDialog call.
     * submitSchedule sends their values at the time of submission.
     */
    private String productCode="";
    private String destination="";
    private String endUser="";
    private String qty="";
    private String descNote="";
    private String titleEndUser="";
    private String titleQty="";

    /**
     * Sets up views and listeners synchronously, but leaves the first list request to the
     * user-data observer, because requests need the session's user id.
     */
    public void onCreate(Bundle savedInstanceState){
        // Edge-to-edge is turned on here only from API level 35. The insets listener at the end of
        // onCreate then pads the layout for system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            EdgeToEdge.enable(this);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal_transaksi);

        window = this.getWindow();
        toolbar = findViewById(R.id.toolbar);
        // we are setting action bar to toobar
        setSupportActionBar(toolbar);
        // Looks up the searchable configuration on a separate thread. onCreateOptionsMenu falls
        // back to a direct lookup if the field is still null when the menu is built.
        new Thread(() ->
            // init config search
            searchableInfo = ((SearchManager) getSystemService(Context.SEARCH_SERVICE))
                .getSearchableInfo(getComponentName())
        ).start();
        globals = (GlobalVariables) getApplicationContext();
        globals.setCurrentActivity(JadwalTrxActivity.this);

        //back to main
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        // Sets the return-to-main flag in GlobalVariables before starting MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                globals.setReturnToMain(true);
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainIntent);
            }

        });

        listView = (ListView) findViewById(R.id.list);
        Intent intent = getIntent();
        if(intent.getStringExtra("back")!=null && "main".equals(intent.getStringExtra("back"))){
            backTarget = "main";
        }


        //pertama buka darri search
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // Clearing the flag lets the first user record run the search from this intent instead
            // of the plain list load.
            searchHandled = false;
        }

        viewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
        // The first emitted record with a non-empty user id triggers one request. For an
        // ACTION_SEARCH intent with a query that is a destination search; otherwise it is the
        // first page of all schedules. A record with an empty user id updates session but starts
        // nothing.
        viewModel.getUserData().observe(this, given -> {
                session = given;
                if (!session.getUserId().isEmpty()) {
                    userLevel = session.getLevel();
                    if (!searchHandled) {
                        searchHandled = true;
                        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                            String query = intent.getStringExtra(SearchManager.QUERY);
                            if (query != null) {
                                searchDestination(query);
                            }
                        } else {
                            loadSchedules("0", "", "", "");
                        }
                    }
                }
            });

        menuNavigator = new MenuNavigator(this, session,"1");

        ArrayList < MenuItem2 > listmenu = new ArrayList < MenuItem2 > ();

        // Each shortcut runs the action mapped to its id through MenuNavigator. It is collected in
        // listmenu together with the level list that may hide it.
        LinearLayout icon534355 = (LinearLayout) findViewById(R.id.menu534355);
        icon534355.setOnClickListener(view -> menuNavigator.runMappedAction("534355"));
        listmenu.add(new MenuItem2("534355", "", icon534355));

        LinearLayout icon534343 = (LinearLayout) findViewById(R.id.menu534343);
        icon534343.setOnClickListener(view -> menuNavigator.runMappedAction("534343"));
        listmenu.add(new MenuItem2("534343", "", icon534343));

        LinearLayout icon534358 = (LinearLayout) findViewById(R.id.menu534358);
        icon534358.setOnClickListener(view -> menuNavigator.runMappedAction("534358"));
        listmenu.add(new MenuItem2("534358", "", icon534358));

        LinearLayout icon534342 = (LinearLayout) findViewById(R.id.menu534342);
        icon534342.setOnClickListener(view -> menuNavigator.runMappedAction("534342"));
        listmenu.add(new MenuItem2("534342", "", icon534342));

        LinearLayout icon534381 = (LinearLayout) findViewById(R.id.menu534381);
        icon534381.setOnClickListener(view -> menuNavigator.runMappedAction("534381"));
        listmenu.add(new MenuItem2("534381", "", icon534381));

        LinearLayout icon534400 = (LinearLayout) findViewById(R.id.menu534400);
        icon534400.setOnClickListener(view -> menuNavigator.runMappedAction("534400"));
        listmenu.add(new MenuItem2("534400", "", icon534400));

        LinearLayout icon534401 = (LinearLayout) findViewById(R.id.menu534401);
        icon534401.setOnClickListener(view -> menuNavigator.runMappedAction("534401"));
        listmenu.add(new MenuItem2("534401", "", icon534401));

        LinearLayout icon534375 = (LinearLayout) findViewById(R.id.menu534375);
        icon534375.setOnClickListener(view -> menuNavigator.runMappedAction("534375"));
        listmenu.add(new MenuItem2("534375", "", icon534375));

        LinearLayout icon534349 = (LinearLayout) findViewById(R.id.menu534349);
        icon534349.setOnClickListener(view -> menuNavigator.runMappedAction("534349"));
        listmenu.add(new MenuItem2("534349", "", icon534349));

        LinearLayout icon534399 = (LinearLayout) findViewById(R.id.menu534399);
        icon534399.setOnClickListener(view -> menuNavigator.runMappedAction("534399"));
        listmenu.add(new MenuItem2("534399", "|DEMO|EC|", icon534399));

        LinearLayout icon534339 = (LinearLayout) findViewById(R.id.menu534339);
        icon534339.setOnClickListener(view -> menuNavigator.runMappedAction("534339"));
        listmenu.add(new MenuItem2("534339", "|DEMO|EC|", icon534339));

        LinearLayout icon534359 = (LinearLayout) findViewById(R.id.menu534359);
        icon534359.setOnClickListener(view -> menuNavigator.runMappedAction("534359"));
        listmenu.add(new MenuItem2("534359", "|DEMO|EC|", icon534359));

        LinearLayout icon534341 = (LinearLayout) findViewById(R.id.menu534341);
        icon534341.setOnClickListener(view -> menuNavigator.runMappedAction("534341"));
        listmenu.add(new MenuItem2("534341", "|DEMO|EC|", icon534341));

        LinearLayout icon534364 = (LinearLayout) findViewById(R.id.menu534364);
        icon534364.setOnClickListener(view -> menuNavigator.runMappedAction("534364"));
        listmenu.add(new MenuItem2("534364", "|DEMO|EC|", icon534364));

        LinearLayout icon534398 = (LinearLayout) findViewById(R.id.menu534398);
        icon534398.setOnClickListener(view -> menuNavigator.runMappedAction("534398"));
        listmenu.add(new MenuItem2("534398", "|DEMO|EC|", icon534398));

        LinearLayout icon534340 = (LinearLayout) findViewById(R.id.menu534340);
        icon534340.setOnClickListener(view -> menuNavigator.runMappedAction("534340"));
        listmenu.add(new MenuItem2("534340", "", icon534340));

        LinearLayout icon534372 = (LinearLayout) findViewById(R.id.menu534372);
        icon534372.setOnClickListener(view -> menuNavigator.runMappedAction("534372"));
        listmenu.add(new MenuItem2("534372", "", icon534372));

        LinearLayout icon534357 = (LinearLayout) findViewById(R.id.menu534357);
        icon534357.setOnClickListener(view -> menuNavigator.runMappedAction("534357"));
        listmenu.add(new MenuItem2("534357", "", icon534357));

        LinearLayout icon534351 = (LinearLayout) findViewById(R.id.menu534351);
        icon534351.setOnClickListener(view -> menuNavigator.runMappedAction("534351"));
        listmenu.add(new MenuItem2("534351", "", icon534351));

        LinearLayout icon534370 = (LinearLayout) findViewById(R.id.menu534370);
        icon534370.setOnClickListener(view -> menuNavigator.runMappedAction("534370"));
        listmenu.add(new MenuItem2("534370", "", icon534370));

        LinearLayout icon534389 = (LinearLayout) findViewById(R.id.menu534389);
        icon534389.setOnClickListener(view -> menuNavigator.runMappedAction("534389"));
        listmenu.add(new MenuItem2("534389", "", icon534389));

        LinearLayout icon534390 = (LinearLayout) findViewById(R.id.menu534390);
        icon534390.setOnClickListener(view -> menuNavigator.runMappedAction("534390"));
        listmenu.add(new MenuItem2("534390", "", icon534390));

        LinearLayout icon534391 = (LinearLayout) findViewById(R.id.menu534391);
        icon534391.setOnClickListener(view -> menuNavigator.runMappedAction("534391"));
        listmenu.add(new MenuItem2("534391", "", icon534391));

        LinearLayout icon534393 = (LinearLayout) findViewById(R.id.menu534393);
        icon534393.setOnClickListener(view -> menuNavigator.runMappedAction("534393"));
        listmenu.add(new MenuItem2("534393", "", icon534393));

        LinearLayout icon534394 = (LinearLayout) findViewById(R.id.menu534394);
        icon534394.setOnClickListener(view -> menuNavigator.runMappedAction("534394"));
        listmenu.add(new MenuItem2("534394", "", icon534394));

        LinearLayout icon534395 = (LinearLayout) findViewById(R.id.menu534395);
        icon534395.setOnClickListener(view -> menuNavigator.runMappedAction("534395"));
        listmenu.add(new MenuItem2("534395", "", icon534395));

        LinearLayout icon534353 = (LinearLayout) findViewById(R.id.menu534353);
        icon534353.setOnClickListener(view -> menuNavigator.runMappedAction("534353"));
        listmenu.add(new MenuItem2("534353", "", icon534353));

        // hide the menus whose level list contains the current user level
        for (int i = 0; i < listmenu.size(); i++) {
            MenuItem2 menudinamis = listmenu.get(i);
            // The level is framed in pipes to match the pipe-delimited lists given to MenuItem2
            // above, such as "|DEMO|EC|". The level is read from viewModel.getUser(), not from the
            // session field the observer fills.
            if (AppUtil.containsItem(menudinamis.getHiddenLevels(), '|' + viewModel.getUser().getLevel() + '|')) {
                menudinamis.getView().setVisibility(View.GONE);
            } else {
                menudinamis.getView().setVisibility(View.VISIBLE);
            }
        }

        View layoutJadwalTrx = findViewById(R.id.layoutJadwalTrx);
        // Menutup keyboard saat di klik area kosong di luar EditText
        layoutJadwalTrx.setOnTouchListener((v, event) -> {
            // Any touch on the main layout first hides an expanded sheet and the soft keyboard.
            // Returning false lets the touch continue to the views underneath.
            if (sheetExpanded) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                sheetExpanded = false;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
            return false;
        });

        // The sheet holding the shortcut menu starts hidden. It is opened by bt_expand or by the
        // add-data menu item.
        View bottomSheetView = findViewById(R.id.bottom_sheet);
        // init the bottom sheet behavior
        bottomSheet = BottomSheetBehavior.from(bottomSheetView);
        // change the state of the bottom sheet
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        // set callback for changes
        // Mengatur callback khusus ketika bottom sheet berubah
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Dragging is off while the sheet is expanded, so it closes through bt_expand, a
                // touch on the main layout or back rather than a swipe. Every other state turns
                // dragging back on and clears sheetExpanded.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    JadwalTrxActivity.this.bottomSheet.setDraggable(false);
                    sheetExpanded = true;
                } else {
                    JadwalTrxActivity.this.bottomSheet.setDraggable(true);
                    sheetExpanded = false;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {}
        });

        // Any state other than expanded, such as collapsed during a drag, is treated as closed, so
        // a tap opens the sheet fully.
        findViewById(R.id.bt_expand).setOnClickListener(view -> {
            // check the current state and toggle between expanded and hidden
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // The adapter is created here but attached to listView only in onResponse.
        items = new ArrayList();
        adapter = new ScheduleAdapter(this, items);
        frequencyOptions.add(getApplicationContext().getString(R.string.harian));
        frequencyOptions.add(getApplicationContext().getString(R.string.mingguan));
        frequencyOptions.add(getApplicationContext().getString(R.string.bulanan));
        if("id".equals(setting.language))frequencyOptions.add(getApplicationContext().getString(R.string.per28hari));

        List spinnerHari = new ArrayList();
        spinnerHari.add(getApplicationContext().getString(R.string.senin));
        spinnerHari.add(getApplicationContext().getString(R.string.selasa));
        spinnerHari.add(getApplicationContext().getString(R.string.rabu));
        spinnerHari.add(getApplicationContext().getString(R.string.kamis));
        spinnerHari.add(getApplicationContext().getString(R.string.jumat));
        spinnerHari.add(getApplicationContext().getString(R.string.sabtu));
        spinnerHari.add(getApplicationContext().getString(R.string.minggu));

        // Seven day entries. Spinner position 0 corresponds to dayOfWeek "1".
        dayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerHari);
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Twenty-eight entries, so dateOfMonth ranges from "1" to "28". The spaces only affect
        // display, because the stored value comes from the position.
        String[] spinnerTgl = {"   1 ", "   2 ", "   3 ", "   4 ", "   5 ", "   6 ", "   7 ", "   8 ", "   9 ", "  10  ", "  11  ", "  12  ", "  13  ", "  14  ", "  15  ", "  16  ", "  17  ", "  18  ", "  19  ", "  20  ", "  21  ", "  22  ", "  23  ", "  24  ", "  25  ", "  26  ", "  27  ", "  28  "};

        dateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerTgl);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // All three formats use Locale.US, so month names and digits do not follow the device
        // locale.
        displayDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.US);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        parseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        shownRecords = 0;
        responseHandler=this;
        // Extras from a caller that wants to schedule a product. Missing extras become empty
        // strings through Objects.toString, so the later isEmpty checks never see null.
        productCode=Objects.toString(intent.getStringExtra("id"),"");
        String namaProduk=Objects.toString(intent.getStringExtra("namaproduk"),"");
        String namaProvider=Objects.toString(intent.getStringExtra("namaprovider"),"");
        destination=Objects.toString(intent.getStringExtra("tujuan"),"");
        qty=Objects.toString(intent.getStringExtra("qty"),"");
        endUser=Objects.toString(intent.getStringExtra("enduser"),"");
        descNote=Objects.toString(intent.getStringExtra("descnotujuan"),"");
        titleQty=Objects.toString(intent.getStringExtra("titleqty"),"");
        titleEndUser=Objects.toString(intent.getStringExtra("titlenoenduser"),"");

        // With a non-empty "output" extra, the "0101" array in that JSON is searched for the entry
        // whose "kode" equals the product code. The dialog opens with that entry's "bnama" and
        // "nama". Without a match no dialog opens, and malformed JSON is only logged.
        if (intent.hasExtra("output") && !"".equals(intent.getStringExtra("output"))) {
            try {
                JSONObject ja = new JSONObject(intent.getStringExtra("output"));
                JSONArray arr = ja.getJSONArray("0101");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        if (productCode.equals(obj.getString("kode"))) {
                            showEditDialog("",obj.getString("kode"), obj.getString("bnama"), obj.getString("nama"), destination, qty, endUser, descNote, titleQty, titleEndUser, "", "", "", "", "");
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e("exxx", "Gagal error", e);
            }
        }else{
            // Without "output", the dialog opens only when both the id and tujuan extras are
            // non-empty. It uses the provider and product names passed directly.
            if(intent.hasExtra("id") && intent.hasExtra("tujuan") && !"".equals(intent.getStringExtra("id")) && !"".equals(intent.getStringExtra("tujuan")))showEditDialog("",productCode, namaProvider, namaProduk, destination, qty, endUser, descNote, titleQty, titleEndUser, "", "", "", "", "");

        }

        // Back first closes an expanded sheet, then returns to MainActivity when backTarget is
        // "main". Otherwise the callback disables itself and re-dispatches, so the next handler or
        // the default behaviour runs. It then re-enables itself for the next press.
        OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (sheetExpanded) {
                    sheetExpanded = false;
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return;
                }
                //back to main
                if("main".equals(backTarget)) {
                    globals.setReturnToMain(true);
                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mainIntent);
                    return;
                }

                setEnabled(false);
                JadwalTrxActivity.this.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        };
        getOnBackPressedDispatcher().addCallback(this,backPressCallback);
        LinearLayout mainLayout = findViewById(R.id.layoututama);
        // Inset handling is set up only when layoututama exists. Inside that check, decor fitting
        // is also switched off, so this listener alone provides the system-bar spacing.
        if (mainLayout != null) {

            WindowCompat.setDecorFitsSystemWindows(window, false);
            LinearLayout kontenMenu = bottomSheetView.findViewById(R.id.kontenmenumenu);
            // Density is truncated to an int, so 2.75 becomes 2, and the paddings below scale by
            // whole steps.
            int density = (int) Resources.getSystem().getDisplayMetrics().density;
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
                Insets barsmuncul = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                int tinggiLayar= AppUtil.getScreenHeight(this);
                int lebarLayar= AppUtil.getScreenWidth(this);
                int padding=0;

                if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {


                    // In landscape the larger side inset pads both sides equally. For example,
                    // left 0 and right 96 gives 96 on each side, which keeps the content centred
                    // beside a cutout.
                    padding = Math.max(barsmuncul.left, barsmuncul.right);

                    v.setPadding(padding, 0, padding, 0);
                    toolbar.setPadding(padding, 0, padding, 0);

                    View content = bottomSheetView.findViewById(R.id.scroll);
                    // The sheet's scroll area takes seven elevenths of the screen height; for
                    // example, 1100 px gives 700 px.
                    content.getLayoutParams().height = tinggiLayar * 7 / 11;
                    bottomSheetView.setPadding(0, 0, 0, 0);
                    ViewGroup.MarginLayoutParams paramcon = (ViewGroup.MarginLayoutParams) bottomSheetView.getLayoutParams();
                    paramcon.leftMargin = padding;
                    paramcon.rightMargin = padding;
                    bottomSheetView.setLayoutParams(paramcon);

                    // The menu content is five ninths of the width plus 20 and is centred. For
                    // example, a width of 1800 gives 1020.
                    kontenMenu.getLayoutParams().width = (lebarLayar * 5 / 9) + 20;
                    ((FrameLayout.LayoutParams) kontenMenu.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
                    kontenMenu.setPadding(0, 0, 0, 50 * density);
                }else{

                    // Portrait resets the side padding and margins. This matters after rotating
                    // from landscape, because the same views are reused.
                    v.setPadding(0, 0, 0, 0);
                    toolbar.setPadding(0, 0, 0, 0);

                    View content = bottomSheetView.findViewById(R.id.scroll);
                    // Half the screen height; for example, 2000 px gives 1000 px.
                    content.getLayoutParams().height = tinggiLayar / 2;
                    bottomSheetView.setPadding(0, 0, 0, 0);
                    ViewGroup.MarginLayoutParams paramcon = (ViewGroup.MarginLayoutParams) bottomSheetView.getLayoutParams();
                    paramcon.leftMargin = 0;
                    paramcon.rightMargin = 0;
                    bottomSheetView.setLayoutParams(paramcon);

                    kontenMenu.getLayoutParams().width = lebarLayar;
                    ((FrameLayout.LayoutParams) kontenMenu.getLayoutParams()).gravity = Gravity.START;
                    // The bottom padding clears the navigation bar plus a margin. For example, an
                    // inset of 63 with density 2 gives 63 + 40 = 103 px.
                    kontenMenu.setPadding(0, 0, 0, barsmuncul.bottom + (20 * density));
                }

                // Returning CONSUMED stops the insets from reaching child views, so only the
                // padding set here applies.
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchjadwal, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            // Removing the width limit lets the expanded search field fill the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            EditText txtSearch = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.warnanamaaplikasi));
            txtSearch.setTextColor(ContextCompat.getColor(this, R.color.warnanamaaplikasi));
            txtSearch.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            // Set klik listener untuk search close di close melalui function
            closeButton.setOnClickListener(view -> {
                // Reloads the full list only after a search has set lastQuery, then empties and
                // collapses the search view.
                EditText et = (EditText) findViewById(androidx.appcompat.R.id.search_src_text);
                et.setText("");

                //load kembali alldata
                if(!lastQuery.isEmpty())loadSchedules("0", "", "", "");

                searchView.setQuery("", false);
                searchView.onActionViewCollapsed();
            });

            // Uses the value loaded on the background thread if it is ready, otherwise looks it up
            // now on the main thread.
            if (searchableInfo != null) {
                searchView.setSearchableInfo(searchableInfo);
            } else {
                searchView.setSearchableInfo(
                    ((SearchManager) getSystemService(SEARCH_SERVICE)).getSearchableInfo(getComponentName())
                );
            }
            searchView.setQueryHint(getString(R.string.search));

            // search the destination when the query is submitted
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String input) {
                    // Returning true marks the submit as handled, so SearchView does not fire its
                    // own search intent. An empty submitted string is ignored by
                    // searchDestination.
                    if (input != null) {
                        searchDestination(input);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String input) {
                    // Typing does not filter anything; the list changes only on submit.
                    return false;

                }
            });

            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.tambahdata) {
            // The add item only opens the shortcut sheet. It does not open the edit dialog by
            // itself.
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            return true;
        } else if (item.getItemId() == R.id.refresh)
        {
            // Calls Api.resetCache and then reloads the first page without filter or sort, which
            // also drops an active destination search.
            Api.resetCache();
            loadSchedules("0", "", "", "");
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the add/edit dialog. editedId is the schedule id and is empty for a new one. An
     * empty jenisJadwal starts a new one-time schedule (mode "B"); otherwise it is an edit (mode
     * "E"). Empty tanggal, tgl and hari fall back to values from calendar. The chosen values live
     * in the activity fields that submitSchedule sends.
     */
    private void showEditDialog(String editedId,String productCode, String titleNameSection, String productName, String tujuan, String qty, String endUser, String descNoTujuan, String textQty, String textNoEndUser, String jenisJadwal, String frequency, String tanggal, String tgl, String hari){

        //reset variable
        this.productCode=productCode;
        // These fields are overwritten on every call, so submitSchedule always sends the values of
        // the dialog opened last.
        destination=tujuan;
        this.qty=qty;
        this.endUser=endUser;
        descNote=descNoTujuan;
        titleQty=textQty;
        titleEndUser=textNoEndUser;

        // Mode follows jenisJadwal, not editedId. The dialogs opened from onCreate pass an empty
        // jenisJadwal and so start as mode "B" with an empty scheduleId.
        if(jenisJadwal.isEmpty()){
            mode="B";
            scheduleType = "1";
            scheduleId = "";
        }else{
            mode="E";
            scheduleType = jenisJadwal;
            scheduleId = editedId;
        }

        // Close a previously opened dialog
        if (dialog != null) {
            // Only one dialog is kept in the field. The callbacks dismiss whatever it holds when
            // they succeed.
            dialog.dismiss();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialog = dialogBuilder.create();

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_jadwaltrxedit, null);

        TextView operator = (TextView) dialogView.findViewById(R.id.operator);
        TextView kodeproduk = (TextView) dialogView.findViewById(R.id.kodeproduk);
        TextView keteranganproduk = (TextView) dialogView.findViewById(R.id.keteranganproduk);
        TextView textheader = (TextView) dialogView.findViewById(R.id.JudulSection);

        TextView textmasukkannomor = (TextView) dialogView.findViewById(R.id.textmasukkannomor);
        TextView nomorterpilih = (TextView) dialogView.findViewById(R.id.nomordipilih);
        TextView textqty = (TextView) dialogView.findViewById(R.id.textqty);
        TextView jumlahqty = (TextView) dialogView.findViewById(R.id.jumlahqty);
        TextView textenduser = (TextView) dialogView.findViewById(R.id.textenduser);
        TextView nomorenduser = (TextView) dialogView.findViewById(R.id.nomorenduser);

        LinearLayout tampilqty=(LinearLayout) dialogView.findViewById(R.id.tampilqty);
        LinearLayout tampilenduser=(LinearLayout) dialogView.findViewById(R.id.tampilenduser);

        textmasukkannomor.setText(descNote);
        nomorterpilih.setText(destination);

        // The quantity row is hidden for an empty qty or "0". The end-user row is hidden only for
        // an empty value.
        if(this.qty.isEmpty() || "0".equals(this.qty)){
            tampilqty.setVisibility(View.GONE);
        }else{
            tampilqty.setVisibility(View.VISIBLE);
            textqty.setText(titleQty);
            jumlahqty.setText(this.qty);
        }

        if(this.endUser.isEmpty()){
            tampilenduser.setVisibility(View.GONE);
        }else{
            tampilenduser.setVisibility(View.VISIBLE);
            textenduser.setText(titleEndUser);
            nomorenduser.setText(this.endUser);
        }

        operator.setText(titleNameSection);
        kodeproduk.setText(this.productCode);
        keteranganproduk.setText(productName);

        LinearLayout setSekali=(LinearLayout) dialogView.findViewById(R.id.setsekali);
        LinearLayout setBerulang=(LinearLayout) dialogView.findViewById(R.id.setberulang);
        LinearLayout formSetHarian=(LinearLayout) dialogView.findViewById(R.id.formsetharian);
        LinearLayout formSetMingguan=(LinearLayout) dialogView.findViewById(R.id.formsetmingguan);
        LinearLayout formSetBulanan=(LinearLayout) dialogView.findViewById(R.id.formsetbulanan);
        TextView txtPilihanBulanan=(TextView) dialogView.findViewById(R.id.txtpilihbulanan);


        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        // A card tap stores frequency as position plus one and shows the matching form. Positions
        // 2 and 3 share the monthly form and only change its caption. The lambda reads
        // frequencyAdapter, which this statement assigns before any tap can occur.
        frequencyAdapter = new FrequencyAdapter(frequencyOptions, (position, cards, view) -> {
            frequencyAdapter.setSelectedPosition(position);
            frequencyAdapter.notifyDataSetChanged();
            if(position == 0){
                this.frequency="1";
                formSetHarian.setVisibility(View.VISIBLE);
                formSetMingguan.setVisibility(View.GONE);
                formSetBulanan.setVisibility(View.GONE);
            }else if(position == 1){
                this.frequency="2";
                formSetHarian.setVisibility(View.GONE);
                formSetMingguan.setVisibility(View.VISIBLE);
                formSetBulanan.setVisibility(View.GONE);
            }else if(position == 2){
                this.frequency="3";
                formSetHarian.setVisibility(View.GONE);
                formSetMingguan.setVisibility(View.GONE);
                formSetBulanan.setVisibility(View.VISIBLE);
                txtPilihanBulanan.setText(getApplicationContext().getString(R.string.pilihfrekuensibulanan));
            }else if(position == 3){
                this.frequency="4";
                formSetHarian.setVisibility(View.GONE);
                formSetMingguan.setVisibility(View.GONE);
                formSetBulanan.setVisibility(View.VISIBLE);
                txtPilihanBulanan.setText(getApplicationContext().getString(R.string.pilihfrekuensiper28hari));
            }

        });

        if (hari.isEmpty()) {
            // Calendar numbers Sunday 1 through Saturday 7, so subtracting MONDAY (2) gives Monday
            // 0 and Sunday -1. Sunday is moved to 6, and then one is added. For example, Wednesday
            // gives 4 - 2 = 2, stored as "3", and the spinner selects position 2.
            dayOfWeek = Integer.toString(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY); // Day of week
            if ("-1".equals(dayOfWeek)) dayOfWeek = "6"; // Minggu is 7th element in the spinner
            dayOfWeek = Integer.toString(Integer.parseInt(dayOfWeek) + 1);
        }else{
            dayOfWeek = hari;
        }

        Spinner spinnerHari = (Spinner)dialogView.findViewById(R.id.spinner);
        Spinner spinnerTanggal = (Spinner)dialogView.findViewById(R.id.spinnertgl);

        spinnerHari.setAdapter(dayAdapter);
        // The stored value minus one becomes the spinner index, so hari is expected to be between
        // "1" and "7".
        spinnerHari.setSelection(Integer.parseInt(dayOfWeek)-1);
        spinnerHari.setOnItemSelectedListener(this);

        if (tgl.isEmpty()) {
            // Takes the day of month minus one, resets it to 0 above 27, then adds one. Days 1 to
            // 28 keep their value and 29 to 31 fall back to "1". For example, day 30 gives 29,
            // which becomes 0 and is stored as "1".
            dateOfMonth = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH) - 1); // Day of month
            if (Integer.parseInt(dateOfMonth) > 27) dateOfMonth = "0";
            dateOfMonth = Integer.toString(Integer.parseInt(dateOfMonth) + 1);
        }else{
            dateOfMonth = tgl;
        }

        spinnerTanggal.setAdapter(dateAdapter);
        // The same minus-one mapping as the day spinner, so tgl is expected to be between "1" and
        // "28".
        spinnerTanggal.setSelection(Integer.parseInt(dateOfMonth)-1);
        spinnerTanggal.setOnItemSelectedListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(frequencyAdapter);

        RadioGroup jenisjadwal=(RadioGroup)dialogView.findViewById(R.id.radio_jenisjadwal);

        RadioButton radioSekali=(RadioButton)dialogView.findViewById(R.id.radio_sekali);
        RadioButton radioRegularly=(RadioButton)dialogView.findViewById(R.id.radio_berulang);

        // For a one-time schedule the recurring panel and every frequency form are hidden. The
        // adapter is given position 100, which lies beyond the at most four cards.
        if("1".equals(scheduleType)){
            radioSekali.setChecked(true);
            radioRegularly.setChecked(false);
            setSekali.setVisibility(View.VISIBLE);
            setBerulang.setVisibility(View.GONE);
            frequencyAdapter.setSelectedPosition(100);
            frequencyAdapter.notifyDataSetChanged();
            formSetHarian.setVisibility(View.GONE);
            formSetMingguan.setVisibility(View.GONE);
            formSetBulanan.setVisibility(View.GONE);
        }else{
            radioSekali.setChecked(false);
            radioRegularly.setChecked(true);
            setSekali.setVisibility(View.GONE);
            setBerulang.setVisibility(View.VISIBLE);

            // Here frequency is the parameter, not the field. An empty stored frequency falls back
            // to weekly, which is frequency "2" on card 1.
            if (frequency.isEmpty()) {
                //default mingguan
                this.frequency="2";
                frequencyAdapter.setSelectedPosition(1);
                formSetHarian.setVisibility(View.GONE);
                formSetMingguan.setVisibility(View.VISIBLE);
                formSetBulanan.setVisibility(View.GONE);
            }else{
                // A stored frequency selects card frequency minus one and shows its form.
                this.frequency=frequency;
                frequencyAdapter.setSelectedPosition(Integer.parseInt(frequency)-1);
                if("1".equals(frequency)){
                    formSetHarian.setVisibility(View.VISIBLE);
                    formSetMingguan.setVisibility(View.GONE);
                    formSetBulanan.setVisibility(View.GONE);
                }
                if("2".equals(frequency)){
                    formSetHarian.setVisibility(View.GONE);
                    formSetMingguan.setVisibility(View.VISIBLE);
                    formSetBulanan.setVisibility(View.GONE);
                }
                if("3".equals(frequency)){
                    formSetHarian.setVisibility(View.GONE);
                    formSetMingguan.setVisibility(View.GONE);
                    formSetBulanan.setVisibility(View.VISIBLE);
                }
                // Only "4" changes the monthly caption. For "3" the caption stays as the layout or
                // an earlier card tap left it.
                if("4".equals(frequency)){
                    formSetHarian.setVisibility(View.GONE);
                    formSetMingguan.setVisibility(View.GONE);
                    formSetBulanan.setVisibility(View.VISIBLE);
                    txtPilihanBulanan.setText(getApplicationContext().getString(R.string.pilihfrekuensiper28hari));
                }
            }
            frequencyAdapter.notifyDataSetChanged();
        }

        // Switching to recurring always resets frequency to weekly and selects card 1, replacing
        // an edited schedule's stored frequency. Switching to one-time leaves frequency as it is,
        // but it is not checked for type "1".
        jenisjadwal.setOnCheckedChangeListener((radioGroup, i) -> {
            if(i == com.otoreport.raihancellreload.R.id.radio_sekali){
                // set sekali
                scheduleType ="1";
                setSekali.setVisibility(View.VISIBLE);
                setBerulang.setVisibility(View.GONE);
                frequencyAdapter.setSelectedPosition(100);
                frequencyAdapter.notifyDataSetChanged();
                formSetHarian.setVisibility(View.GONE);
                formSetMingguan.setVisibility(View.GONE);
                formSetBulanan.setVisibility(View.GONE);
            }
            else{
                // set berulang
                scheduleType ="2";
                this.frequency="2";
                setSekali.setVisibility(View.GONE);
                setBerulang.setVisibility(View.VISIBLE);
                frequencyAdapter.setSelectedPosition(1);
                frequencyAdapter.notifyDataSetChanged();
                formSetHarian.setVisibility(View.GONE);
                formSetMingguan.setVisibility(View.VISIBLE);
                formSetBulanan.setVisibility(View.GONE);
            }

        });

        EditText etTanggal = (EditText) dialogView.findViewById(R.id.tanggal);
        EditText etJam = (EditText) dialogView.findViewById(R.id.jam);
        EditText etJamHarian = (EditText) dialogView.findViewById(R.id.jamharian);
        EditText etJamMingguan = (EditText) dialogView.findViewById(R.id.jammingguan);
        EditText etJamBulanan = (EditText) dialogView.findViewById(R.id.jambulanan);

        // A new dialog defaults to calendar's time plus five minutes, with date and time taken
        // from that same instant. A base time of 23:57 therefore yields the next day at 00:02.
        if (tanggal.isEmpty()) {
            //buat tambah time cuman 5 menit an.
            startDate = displayDateFormat.format(calendar.getTimeInMillis() + TimeUnit.MINUTES.toMillis(5));
            startTime = timeFormat.format(calendar.getTimeInMillis() + TimeUnit.MINUTES.toMillis(5));
        } else {
            Date date = null;
            try {
                // On the edit path, tanggal must match the pattern yyyy-MM-dd HH:mm:ss. If parsing
                // fails the error is logged, and startDate and startTime keep whatever values they
                // held before.
                date = parseDateFormat.parse(tanggal);
            } catch (ParseException exception) {
                Log.e("exxx", "error exception", exception);
            }

            if (date != null) {
                startDate = displayDateFormat.format(date);
                startTime = timeFormat.format(date);
            }
        }
        // The same startTime fills the one-time field and all three recurring time fields,
        // whichever form is visible.
        etTanggal.setText(startDate);
        etJam.setText(startTime);
        etJamHarian.setText(startTime);
        etJamMingguan.setText(startTime);
        etJamBulanan.setText(startTime);

        // Only year, month and day change in the shared calendar; its time of day stays. Later
        // dialogs in this activity start from the picked date.
        dateSetListener = (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            startDate = new SimpleDateFormat("d MMM yyyy", Locale.US).format(calendar.getTimeInMillis());
            etTanggal.setText(startDate);
        };

        // When user clicks the text input for date, show date picker dialog
        etTanggal.setOnClickListener(view -> {
            DatePickerDialog dialog = new DatePickerDialog(
                    this, dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // Blocks days before today.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dialog.show();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        });
        etJam.setOnClickListener(view -> {
            // The picker starts from the field's current text split at ':', so the field is
            // expected to hold hour and minute digits around one colon.
            String timeString = etJam.getText().toString();
            String[] timeParts = timeString.split(":");

            int hours = Integer.parseInt(timeParts[0]);
            int minutes = Integer.parseInt(timeParts[1]);

            // The chosen time is stored without zero padding; for example, 9 and 5 become "9:5".
            // The final false requests a 12-hour picker.
            TimePickerDialog timePicker = new TimePickerDialog(this, (timePickerView, hourOfDay, minute) -> {
                startTime = hourOfDay + ":" + minute;
                etJam.setText(startTime);
            }, hours, minutes, false);
            timePicker.show();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        });
        // All four time pickers write the shared startTime. Whichever was edited last is what gets
        // submitted, whatever form is visible.
        etJamHarian.setOnClickListener(view -> {
            String timeString = etJamHarian.getText().toString();
            String[] timeParts = timeString.split(":");

            int hours = Integer.parseInt(timeParts[0]);
            int minutes = Integer.parseInt(timeParts[1]);

            TimePickerDialog timePicker = new TimePickerDialog(this, (timePickerView, hourOfDay, minute) -> {
                startTime = hourOfDay + ":" + minute;
                etJamHarian.setText(startTime);
            }, hours, minutes, false);
            timePicker.show();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        });
        etJamMingguan.setOnClickListener(view -> {
            String timeString = etJamMingguan.getText().toString();
            String[] timeParts = timeString.split(":");

            int hours = Integer.parseInt(timeParts[0]);
            int minutes = Integer.parseInt(timeParts[1]);

            TimePickerDialog timePicker = new TimePickerDialog(this, (timePickerView, hourOfDay, minute) -> {
                startTime = hourOfDay + ":" + minute;
                etJamMingguan.setText(startTime);
            }, hours, minutes, false);
            timePicker.show();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        });
        etJamBulanan.setOnClickListener(view -> {
            String timeString = etJamBulanan.getText().toString();
            String[] timeParts = timeString.split(":");

            int hours = Integer.parseInt(timeParts[0]);
            int minutes = Integer.parseInt(timeParts[1]);

            TimePickerDialog timePicker = new TimePickerDialog(this, (timePickerView, hourOfDay, minute) -> {
                startTime = hourOfDay + ":" + minute;
                etJamBulanan.setText(startTime);
            }, hours, minutes, false);
            timePicker.show();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        });

        Button btnCancel = (Button)dialogView.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button)dialogView.findViewById(R.id.btnSubmit);

        // The header follows editedId, while mode follows jenisJadwal.
        if (editedId.isEmpty()) {
            textheader.setText(R.string.tambahjadwal);
        }else{
            textheader.setText(R.string.editjadwal);
        }

        btnCancel.setOnClickListener(e -> dialog.dismiss());

        // The user confirms first, and the fields are checked only after that. The dialog stays
        // open whatever the outcome until a success callback dismisses it.
        btnSubmit.setOnClickListener(e -> {
            AppUtil.showConfirm(
                JadwalTrxActivity.this,
                getApplicationContext().getString(R.string.konfirmasi),
                getApplicationContext().getString(R.string.andayakin),
                getApplicationContext().getString(R.string.ya),
                () -> {
                    // A missing type, or a new schedule with no product code, is rejected. An edit
                    // passes with an empty product code because editedId is set.
                    if (scheduleType.isEmpty() || (editedId.isEmpty() && this.productCode.isEmpty())) {
                        ToastUtil.show(JadwalTrxActivity.this, R.string.semuawajibdiisi);
                    } else if (("1".equals(scheduleType) && (startDate.isEmpty() || startTime.isEmpty())) ||
                            ("2".equals(scheduleType) && (this.frequency.isEmpty() || startTime.isEmpty()))) {
                        // A one-time schedule needs date and time; a recurring one needs frequency
                        // and time. dayOfWeek and dateOfMonth always hold a value from the
                        // spinners, so they are not checked.
                        ToastUtil.show(JadwalTrxActivity.this, R.string.semuawajibdiisi);
                    } else {
                        submitSchedule();
                    }
                },
                getApplicationContext().getString(R.string.tidak),
                () -> {}
            );
        });

        // The view is attached only after every listener is set, just before the dialog is shown.
        dialog.setView(dialogView);

        dialog.show();
    }

    private  void submitSchedule(){
        // Sends every field regardless of type. A recurring schedule still carries startDate, and
        // both dayOfWeek and dateOfMonth are sent whatever the frequency.
        ScheduleApi.save(this, session.getUserId(), session.getToken(), mode, scheduleId, scheduleType, productCode, destination, qty, endUser, descNote, titleEndUser, titleQty, startDate, frequency, startTime, dayOfWeek, dateOfMonth,
                new SubmitCallback(this));
    }

    /**
     * Called with "D", "A" or "N" from the row popup. ActionCallback receives the same letter so
     * it can decide whether to close the dialog.
     */
    private void sendScheduleAction(String action, String scheduleId) {
        ScheduleApi.changeStatus(this, session.getUserId(), session.getToken(), action, scheduleId,
                new ActionCallback(this, action));
    }

    /**
     * Public so the callbacks can reload the first page with offset "0".
     */
    public void loadSchedules(String lastRecord, String query, String sortBy, String ascDesc) {
        ArrayList < String > valueBeban = new ArrayList < String > ();
        // The four values are sent in this fixed order: offset, filter, sort key and sort
        // direction.
        valueBeban.add(lastRecord); // last content
        valueBeban.add(query); // filter
        valueBeban.add(sortBy); // sort by
        valueBeban.add(ascDesc);
        // The callback keeps query and sort, so onResponse can request the next page with the same
        // filter.
        ScheduleListApi.load(this, session.getUserId(), "jdwl", valueBeban, 1,
                new ListReloadCallback(this, query, sortBy, ascDesc));
    }

    private void searchDestination(String query){
        // Empty queries are ignored and do not clear lastQuery. A search always restarts at offset
        // "0" with the filter tujuan=<query>.
        if(!query.isEmpty()) {
            lastQuery = query;
            loadSchedules("0", "tujuan=" + query, "", "");
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both dialog spinners share this listener and are told apart by id. The visible text is
        // recoloured, and the stored value is position plus one, matching the minus one used when
        // each selection was set.
        Spinner selected=(Spinner) parent;
        if(selected.getId() == R.id.spinner){
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.warnatextinput));
            dayOfWeek = String.valueOf(position+1);
        }else if(selected.getId() == R.id.spinnertgl){
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.warnatextinput));
            dateOfMonth = String.valueOf(position+1);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as current again, since another screen may have replaced it in
        // GlobalVariables.
        globals.setCurrentActivity(JadwalTrxActivity.this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Called on the UI thread by ListReloadCallback with the filter and sort of the request. They
     * are reused when the show-more row is tapped.
     */
    @Override
    public void onResponse(JSONObject result, String filter, String sortBy, String ascDesc) {
        int totalData = 0;
        try {
            // Rows are built only when "0101" is valid JSON and "1001" is positive; otherwise the
            // list is cleared and the no-data text shown. If a key is missing, the JSONException
            // is logged and the list state stays as it was.
            if (new AppUtil().isValidJson(result.getString("0101")) &&  result.getInt("1001") > 0) {
                String infotujuan = result.getString("0111"); // list top
                // totalData is the overall row count reported by the server. It stays 0 on the
                // no-data path, so no show-more row is added there.
                totalData = result.getInt("1001");

                try {
                    // look if the more view available or not. important for call the show more
                    totalRecords = result.getInt("0110");
                    ((TextView) findViewById(R.id.hasilpencarian)).setText(infotujuan);

                    // the first page starts a new list
                    if (totalRecords <= 20) {
                        // A fresh list and adapter replace the old ones. The adapter is attached
                        // at the end of this method, which happens only for replies with
                        // totalRecords of 20 or less.
                        items = new ArrayList();
                        adapter = new ScheduleAdapter(this, items);
                        shownRecords = 0;
                    }

                    // items
                    JSONArray posts = result.getJSONArray("0101");
                    if (posts.length() > 0) {
                        for (int i = 0; i < posts.length(); i++) {

                            JSONObject obj = posts.getJSONObject(i);

                            Map < String, String > map = new HashMap < String, String > ();
                            // iddata holds the schedule id used by edit, delete and toggle.
                            // keterangan and pesancp both take infotujuan, and pesancp is the text
                            // the copy actions use.
                            map.put("iddata", obj.getString("id")); //id
                            map.put("kodereseller", obj.getString("kode_reseller")); //kode_reseller
                            map.put("keterangan", obj.getString("infotujuan")); // keterangan / tujuan
                            map.put("pesancp", obj.getString("infotujuan"));
                            map.put("jenisjadwal", obj.getString("jenistxt")); // jenis jadwal
                            map.put("waktujadwal", obj.getString("infowaktu")); // waktu jadwal
                            map.put("jenis", obj.getString("jenis")); // jenis jadwal
                            map.put("frekuensi", obj.getString("frekuensi"));
                            map.put("tanggal", obj.getString("tanggal")); // date
                            map.put("tgl", obj.getString("tgl"));
                            map.put("hari", obj.getString("hari"));
                            map.put("status", obj.getString("status"));
                            map.put("kodeproduk", obj.getString("kodeproduk")); // kode produk
                            map.put("tujuan", obj.getString("tujuan")); // tujuan
                            map.put("qty", obj.getString("qty")); // qty
                            map.put("enduser", obj.getString("enduser")); //enduser
                            map.put("namaproduk", obj.getString("namaproduk")); //nama produk
                            map.put("namaprovider", obj.getString("namaprovider")); //nama provider
                            map.put("descnotujuan", obj.getString("descnotujuan"));
                            map.put("textnoenduser", obj.getString("textnoenduser"));
                            map.put("textqty", obj.getString("textqty"));
                            items.add(map);
                        }
                    }
                } catch (JSONException e) {
                    Log.e("exxx", "Gagal error", e);
                }

            } else {
                totalRecords = 0;
                items = new ArrayList();
                adapter = new ScheduleAdapter(this, items);

                ((TextView) findViewById(R.id.hasilpencarian)).setText(getString(R.string.nodata));

            }
        } catch (JSONException e) {
            Log.e("exxx", "Gagal error", e);
        }

        // A show-more row is appended while fewer rows have been delivered than the total. For
        // example, "0110" of 20 and "1001" of 45 add the row; tapping it requests offset "20", and
        // a later reply with "0110" of 45 adds none.
        if (totalRecords > 0 && totalRecords < totalData) {
            Map < String, String > map = new HashMap < String, String > ();
            // The click handler recognises this row by "showmore" in its idData text.
            map.put("iddata", "showmore");
            map.put("kodereseller", "");
            map.put("keterangan", "");
            map.put("keterangan2", "");
            map.put("pesancp", "");
            map.put("jenisjadwal", getString(R.string.showmore));
            map.put("waktujadwal", "");
            map.put("jenis", "");
            map.put("frekuensi", "");
            map.put("tanggal", "");
            map.put("tgl", "");
            map.put("hari", "");
            map.put("status", "");
            map.put("kodeproduk", "");
            map.put("tujuan", "");
            map.put("qty", "");
            map.put("enduser", "");
            map.put("namaproduk", "");
            map.put("namaprovider", "");
            map.put("descnotujuan", "");
            map.put("textnoenduser", "");
            map.put("textqty", "");
            items.add(map);

        }

        adapter.notifyDataSetChanged();
        
        // A long press copies the row's pesancp text to the clipboard and shows it in a toast.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            TextView pesancp = (TextView) view.findViewById(R.id.pesancp);
            String text = pesancp.getText().toString();

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("dikopi", text);
            clipboard.setPrimaryClip(clip);

            ToastUtil.showText(JadwalTrxActivity.this, text + " " + getApplicationContext().getString(R.string.dikopi));

            return true;
        });

        // Both listeners are replaced on every reply, so the one in force uses the filter and sort
        // of the latest reply.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);

            //Mengambil id dari pilihan
            ArrayList hmap=items;
            HashMap<String, String> valMaps = null;

            TextView iddata = (TextView) view.findViewById(R.id.idData);
            String idData = iddata.getText().toString();
            // The row map is read from items by position. The popup listener reads it again from
            // the same list when a menu item is chosen.
            valMaps = (HashMap < String, String > ) hmap.get(position);

            

            if ("showmore".equals(idData)) {
                // Requests the next page from offset totalRecords. The row is removed only on the
                // first tap for this totalRecords value, so a repeated tap before the reply does
                // not remove a real row.
                loadSchedules(Integer.toString(totalRecords), filter, sortBy, ascDesc);
                if (shownRecords != totalRecords) items.remove(position);
                
                shownRecords = totalRecords;
                adapter.notifyDataSetChanged();
            } else {
                TextView waktujadwal = (TextView) view.findViewById(R.id.waktujadwal);
                
                // The popup is anchored to the row's schedule-time view.
                PopupMenu popup = new PopupMenu(this.getApplicationContext(), waktujadwal);
                // Status "9", status "1" and any other status each inflate their own menu
                // resource, so the actions offered depend on the status.
                if("9".equals(valMaps.get("status"))){
                    popup.getMenuInflater().inflate(R.menu.menujadwaltrxaktifkan, popup.getMenu());
                }else if("1".equals(valMaps.get("status"))){
                    popup.getMenuInflater().inflate(R.menu.menujadwaltrxselesai, popup.getMenu());
                }else{
                    popup.getMenuInflater().inflate(R.menu.menujadwaltrx, popup.getMenu());
                }
                popup.show();
                popup.setOnMenuItemClickListener(menuItem -> {

                    HashMap<String, String> valMaps2 = null;
                    valMaps2 = (HashMap<String, String>) hmap.get(position);

                    if (menuItem.getItemId() == R.id.copypesan) {
                        String msg = valMaps2.get("pesancp");
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("dikopi", msg);
                        clipboard.setPrimaryClip(clip);

                        ToastUtil.showText(JadwalTrxActivity.this, msg + " " + getApplicationContext().getString(R.string.dikopi2));

                        return true;
                    }else if (menuItem.getItemId() == R.id.editjadwal) {
                        // Passing the row's jenis, frekuensi, tanggal, tgl and hari opens the
                        // dialog in edit mode, pre-set to those values.
                        showEditDialog(valMaps2.get("iddata"),valMaps2.get("kodeproduk"), valMaps2.get("namaprovider"), valMaps2.get("namaproduk"), valMaps2.get("tujuan"),valMaps2.get("qty"),valMaps2.get("enduser"),valMaps2.get("descnotujuan"),valMaps2.get("textqty"),valMaps2.get("textnoenduser"),valMaps2.get("jenis"),valMaps2.get("frekuensi"),valMaps2.get("tanggal"),valMaps2.get("tgl"),valMaps2.get("hari"));
                        return true;
                    } else if (menuItem.getItemId() == R.id.hapusjadwal) {
                        // Writes the shared scheduleId field. showEditDialog sets it again before
                        // any later submit.
                        scheduleId = valMaps2.get("iddata");
                        AppUtil.showConfirm(
                                JadwalTrxActivity.this,
                                getApplicationContext().getString(R.string.konfirmasi),
                                getApplicationContext().getString(R.string.andayakin),
                                getApplicationContext().getString(R.string.ya),
                                () -> sendScheduleAction("D", scheduleId),
                                getApplicationContext().getString(R.string.tidak),
                                () -> {
                                }
                        );
                        return true;
                    } else if (menuItem.getItemId() == R.id.aktifkanjadwal) {
                        scheduleId = valMaps2.get("iddata");
                        // Activate and deactivate are sent straight away, without the confirmation
                        // that delete asks for.
                        sendScheduleAction("A", scheduleId);
                        return true;
                    } else if (menuItem.getItemId() == R.id.nonaktifkanjadwal) {
                        scheduleId = valMaps2.get("iddata");
                        sendScheduleAction("N", scheduleId);
                        return true;
                    }
                    return true;
                });
            }
        });

        // Only a reply that starts a new list attaches the adapter. Later pages append to the
        // attached list and rely on notifyDataSetChanged above, which keeps the scroll position.
        if (totalRecords <= 20) {
            listView.setAdapter(adapter);
        }
        
    }
}
