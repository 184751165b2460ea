/*
 * Entry screen that first checks two intent extras. "keluar" finishes at once without inflating
 * anything, and "logout" blanks every column of user row 1. It then registers itself with
 * GlobalVariables and sets up a two-page ViewPager from the session read once here. Later changes
 * to the user row reach MenuViewModel through the observer on BalanceViewModel's LiveData.
 */
package com.quasarix.otoreport;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.UserSession;
import com.otoreport.raihancellreload.R;

import app.menu.BalanceViewModel;
import app.menu.HomeFragment;
import app.menu.HomeMenuFragment;
import app.menu.MenuViewModel;

import base.BaseActivity;

/**
 * The start: the home page and the menu page of the signed-in member. The extra "logout" signs
 * the member out first; the extra "keluar" closes the app.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("keluar", false)) {
            finish();
            // Returning here skips setContentView and every step below.
            return;
        }
        if (intent.getBooleanExtra("logout", false)) {
            ContentValues signedOut = new ContentValues();
            for (String column : BalanceViewModel.COLUMNS) {
                signedOut.put(column, "");
            }
            // The row is updated rather than deleted, so row 1 stays for getUser. Because this
            // runs before BalanceViewModel reads the row below, the first session it emits is
            // already the signed-out one.
            BalanceViewModel.database(this).update("user", signedOut, "id = ?", new String[]{"1"});
        }
        setContentView(R.layout.activity_main);
        ((GlobalVariables) getApplicationContext()).setCurrentActivity(this);

        BalanceViewModel balanceViewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
        MenuViewModel menuViewModel = new ViewModelProvider(this).get(MenuViewModel.class);
        UserSession user = balanceViewModel.getUser();

        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is HomeFragment and page 1 is HomeMenuFragment. Both receive the id and
                // level captured at creation, and a later session change does not rebuild them.
                return position == 0 ? HomeFragment.newInstance(position, user.getUserId(), user.getLevel())
                        : HomeMenuFragment.newInstance(position, user.getUserId(), user.getLevel());
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        // The observer runs with the current session once the activity is started and again for
        // each posted change, for example after toggleBalance. Both update methods receive the
        // same session.
        balanceViewModel.getUserData().observe(this, session -> {
            menuViewModel.updateMain(session);
            menuViewModel.updateSideE(session);
        });
    }
}
