/*
 * Checks through reflection that each update method of MenuViewModel sets currentItem and only the
 * LiveData field paired with it in WRITES. Every other field must keep the value currentItem had
 * before the call. A fresh view model is built for each pair, so one pair's write cannot show up
 * while checking another.
 */
package app.menu;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.LiveData;

import com.quasarix.otoreport.library.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MenuViewModelTest {

    /**
     * Each pair names an update method taking a UserSession and the private LiveData field it must
     * set.
     */
    private static final String[][] WRITES = {
        {"updateMain", "mainData"}, {"updateSideE", "sideData"}, {"updateLevel", "levelData"},
        {"updateSlotC", "orderData"}, {"updateSlotD", "historyData"}, {"updateSlotE", "reportData"},
        {"updateSlotF", "pointData"}, {"updateSlotG", "voucherData"}, {"updateSlotH", "couponData"},
        {"updateSideF", "shortcutData"}, {"updateSideG", "menuData"}, {"updateSideH", "balanceData"},
        {"updateSideI", "profileData"}, {"updateSideJ", "cardData"}, {"updateSideK", "slotData"},
        {"updateSideL", "ticketData"}};

    @Test
    public void eachUpdateWritesOnlyItsSectionAndCurrentItem() throws Exception {
        UserSession d = new UserSession("M001", "t", "RC0001", "Budi", "AGEN", "1", "0", false);
        for (String[] write : WRITES) {
            MenuViewModel vm = new MenuViewModel();
            UserSession initial = vm.currentItem;
            MenuViewModel.class.getMethod(write[0], UserSession.class).invoke(vm, d);
            assertSame(write[0], d, vm.currentItem);
            for (String[] other : WRITES) {
                // other == write compares array identity, so only the paired field must hold d;
                // every other field must still be the very object currentItem held before the
                // update.
                assertSame(write[0] + " -> " + other[1], other == write ? d : initial, holder(vm, other[1]));
            }
        }
    }

    private static Object holder(MenuViewModel vm, String name) throws Exception {
        Field f = MenuViewModel.class.getDeclaredField(name);
        // The fields are private, so access is opened before reading the LiveData's current value.
        f.setAccessible(true);
        return ((LiveData<?>) f.get(vm)).getValue();
    }
}
