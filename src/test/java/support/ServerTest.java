package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import signin.SignIn;
import stubserver.ReloadServer;

/**
 * Starts the server stand-in on 127.0.0.1 for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ReloadServer server;

    @Before
    public void startServer() throws Exception {
        // The view-model factory keeps the first test's Application for the whole JVM.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        // So does the animation clock, which would stall scrolling and make the looper's clock jump.
        Field states = AnimationUtils.class.getDeclaredField("sAnimationState");
        states.setAccessible(true);
        Object state = ((ThreadLocal<?>) states.get(null)).get();
        Field reported = state.getClass().getDeclaredField("lastReportedTimeMillis");
        reported.setAccessible(true);
        reported.setLong(state, 0);
        server = ReloadServer.start();
        setting.server = server.url();
        Api.resetCache();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void signIn(String userId) throws Exception {
        SignIn.signIn(RuntimeEnvironment.getApplication(), server.member(userId));
    }

    /**
     * Runs the main looper until done holds; fails after 10 s.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Moves the main looper's clock on, running what falls due.
     */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
