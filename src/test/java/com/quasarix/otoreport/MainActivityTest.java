package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.menu.HomeFragment;
import app.menu.HomeMenuFragment;
import support.ServerTest;

public class MainActivityTest extends ServerTest {

    @Test
    public void startShowsHomeAndMenuPagesOfTheSignedInMember() throws Exception {
        signIn("M001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment menu = activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals(HomeFragment.class, home.getClass());
        assertEquals(HomeMenuFragment.class, menu.getClass());
        assertEquals("M001", home.requireArguments().getString("idmem"));
        assertEquals("AGEN", menu.requireArguments().getString("level"));
        assertEquals("RC0001", ((TextView) activity.findViewById(com.otoreport.raihancellreload.R.id.infokodeagen)).getText().toString());
    }
}
