/*
 * Checks TabNewsBinding in two ways. inflate with attach true makes the root the parent's first
 * child and fills the fields with the layout's views. bind on a tree lacking a required id throws
 * NullPointerException naming the first missing id. Adding a view with id hasilpencarian moves the
 * failure to list, which shows the ids are checked in that order.
 */
package app.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.otoreport.raihancellreload.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabNewsBindingTest {

    @Test
    public void inflateBindsLayoutViewsAndBindNamesTheMissingId() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        // Passing true attaches the inflated root to parent, which the next assertion relies on.
        TabNewsBinding binding = TabNewsBinding.inflate(LayoutInflater.from(context), parent, true);
        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.getRoot().findViewById(R.id.hasilpencarian), binding.hasilPencarian);
        assertSame(binding.getRoot().findViewById(R.id.list), binding.list);

        LinearLayout bare = new LinearLayout(context);
        // The message carries the full package-qualified resource name of the missing id.
        assertEquals("Missing required view with ID: com.otoreport.raihancellreload:id/hasilpencarian",
                assertThrows(NullPointerException.class, () -> TabNewsBinding.bind(bare)).getMessage());
        TextView text = new TextView(context);
        text.setId(R.id.hasilpencarian);
        bare.addView(text);
        assertEquals("Missing required view with ID: com.otoreport.raihancellreload:id/list",
                assertThrows(NullPointerException.class, () -> TabNewsBinding.bind(bare)).getMessage());
    }
}
