/*
 * Signs member M001 in, follows two menu keys from the main screen to the ListPengirim screen,
 * then builds that screen from the captured intent and checks every row it shows. The first key
 * must start an activity titled "Pengirim Terdaftar" and the second must start ListPengirim. The
 * rows come from a single call to the server's /pengirim path.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.otoreport.raihancellreload.R;
import com.quasarix.otoreport.library.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.menu.MenuNavigator;
import support.ServerTest;

public class ListPengirimTest extends ServerTest {

    @Test
    public void menuKeysOpenTheMembersSendersWithTypeWordsAndAlternatingRows() throws Exception {
        signIn("M001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuNavigator nav = new MenuNavigator(main, new UserSession());
        nav.runMappedAction("sidemenu41331");
        // getNextStartedActivity takes the oldest intent off the shadow's queue, so each assertion
        // consumes exactly the activity that the previous key started.
        assertEquals("Pengirim Terdaftar", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        nav.runMappedAction("534426");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ListPengirim.class.getName(), started.getComponent().getClassName());

        // The screen is built from the intent the menu produced, so any extras the menu set reach
        // it as they would on a device.
        ListPengirim activity = Robolectric.buildActivity(ListPengirim.class, started).setup().get();
        assertEquals("List Paralel", activity.getTitle().toString());
        // The test expects the ListView to be the root of the activity's content view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter is set only once the server reply arrives, so the looper runs until it is
        // there.
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        String[] words = {"SMS", "YM", "GTalk/Hangout", "Facebook", "Jabber", "-"};
        String[] senders = new String[adapter.getCount()];
        String[] types = new String[adapter.getCount()];
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView inflates a fresh row for each index, so row recycling
            // cannot hide a wrong color or padding.
            View row = adapter.getView(i, null, list);
            senders[i] = ((TextView) row.findViewById(R.id.pengirim)).getText().toString();
            types[i] = ((TextView) row.findViewById(R.id.jenis)).getText().toString();
            View parent = row.findViewById(R.id.parentlist);
            int color = ((GradientDrawable) parent.getBackground()).getColor().getDefaultColor();
            // Even rows are opaque white and odd rows 0xFFE3F2FD; for example, row 3 must have the
            // second color.
            assertEquals(i % 2 == 0 ? 0xFFFFFFFF : 0xFFE3F2FD, color);
            assertArrayEquals(new int[] {16, 12, 16, 12}, new int[] {parent.getPaddingLeft(),
                    parent.getPaddingTop(), parent.getPaddingRight(), parent.getPaddingBottom()});
        }
        // The six rows show their types as words in this order, and the last row shows "-".
        assertArrayEquals(words, types);
        assertEquals("budi@chat.facebook.com", senders[3]);
        // Reading every row adds no requests, so the list is fetched only once.
        assertEquals(1, server.requestCount("/pengirim"));
    }
}
