package com.mivivan.easyrent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.api.Api;
import com.mivivan.server.BackendServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: one backend replacement per test class, the app pointed at it through
 * its "serviceAddress" setting, and helpers to sign in and to wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static BackendServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        // the app caches its preferences statically: let it bind to this test's fresh ones
        Field cached = SharePreferenceUtil.class.getDeclaredField("sharedPreferences");
        cached.setAccessible(true);
        cached.set(null, null);
        // the clock starts again for each test: forget the last tap of the previous one
        Field lastTap = ButtonUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, Long.MIN_VALUE / 2);
        // and ButterKnife's click debounce, whose re-enabling post a previous test may have left queued
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        if (server == null) {
            server = BackendServer.start();
        }
        SharePreferenceUtil.putString(RuntimeEnvironment.getApplication(), "serviceAddress", server.baseUrl());
        Api.changeConfig();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Signs the member in as a successful login leaves it: the token and the member id stored. */
    protected static void signIn(long memberId) {
        SharePreferenceUtil.putString(RuntimeEnvironment.getApplication(), "Authorization", server.store.issueToken(memberId));
        SharePreferenceUtil.putLong(RuntimeEnvironment.getApplication(), "id", memberId);
    }

    /**
     * Runs the main looper (and its clock) until the condition holds while the backend has been
     * quiet for 100 ms, so that no answer still on its way can change the screen; fails after 10 s.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean quiet = server == null || server.inFlight.get() == 0 && System.nanoTime() - server.lastActivity > 100_000_000L;
            if (quiet && condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets queued work (and ButterKnife's click debounce) run, and the clock move on by ms. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Clicks the view and lets the click's work run. */
    protected static void click(View view) {
        assertTrue("view can be clicked", view.performClick());
        idle(600);
    }

    /** Recreates the screen as the system does after a configuration change, and returns the new one. */
    protected static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        T again = controller.recreate().get();
        idle(100);
        return again;
    }

    /** Collects the rows the list's adapter announces as inserted, as "start+count". */
    protected static List<String> insertions(RecyclerView rv) {
        List<String> inserted = new ArrayList<>();
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        return inserted;
    }

    /** The next activity the app started, created and shown. */
    protected static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("an activity was started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
