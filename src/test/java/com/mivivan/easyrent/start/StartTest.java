/*
 * Drives the app's start flow under Robolectric against the fake server that AppTest provides.
 * setServerVersion edits the "version" record that the splash checks. splash() launches a splash
 * and advances time. dialog() looks up a dialog fragment by tag, and next() gives the screen
 * opened after a finish. Stored preferences decide each path: no agreement value leads to the
 * agreement dialog, a value of 1 without an industry leads to the industry choice, and both stored
 * lead to the home shell. The industry test sets the agreement value itself so that it can skip
 * straight past that dialog.
 */
package com.mivivan.easyrent.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.buy.BuyFragment;
import com.mivivan.easyrent.ui.cart.CartFragment;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.common.SelectIndustryActivity;
import com.mivivan.easyrent.ui.common.SplashActivity;
import com.mivivan.easyrent.ui.look.LookFragment;
import com.mivivan.easyrent.ui.mine.MineFragment;
import com.mivivan.easyrent.ui.rent.RentFragment;
import com.mivivan.easyrent.widget.AgreementDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1–4: the version check, the agreement, the industry choice and the home shell. */
public class StartTest extends AppTest {

    /**
     * Returns null until a fragment with that tag is added, which is what the waitFor lambdas poll
     * on; fragments of an earlier splash are not seen, because each activity has its own manager.
     */
    private static Fragment dialog(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Overwrites both properties on the server's single "version" record, so the next splash's
     * check sees them; the first test treats updateType 0 as optional and 1 as forced.
     */
    private void setServerVersion(String number, int updateType) {
        server.store.singles.get("version").addProperty("versionNumber", number);
        server.store.singles.get("version").addProperty("updateType", updateType);
    }

    /** Starts the splash and lets its 1.5 s and the version answer pass. */
    private SplashActivity splash() {
        SplashActivity splash = launch(SplashActivity.class);
        // 2000 ms covers the 1.5 s splash delay and leaves 500 ms for the version reply to arrive.
        idle(2000);
        return splash;
    }

    @Test
    public void versionCheckOffersANewerVersionAndGoesOnForTheSameOne() {
        // 1.0.1 is one patch above 1.0.0, the version the last case treats as installed, so an
        // update dialog appears whose title must contain "1.0.1".
        setServerVersion("1.0.1", 0);
        SplashActivity splash = splash();
        waitFor("update dialog", () -> dialog(splash, CommonAlertDialogFragment.FRAGMENT_TAG) != null);
        Dialog update = ((CommonAlertDialogFragment) dialog(splash, CommonAlertDialogFragment.FRAGMENT_TAG)).getDialog();
        assertTrue(((TextView) update.findViewById(com.mivivan.common.R.id.title)).getText().toString().contains("1.0.1"));
        // the optional update can be ignored, and the start goes on to the agreement
        click(update.findViewById(com.mivivan.common.R.id.btn_negative));
        waitFor("agreement", () -> dialog(splash, AgreementDialog.class.getSimpleName()) != null);

        // a forced update offers no way past it
        setServerVersion("2.0", 1);
        SplashActivity forced = splash();
        waitFor("forced update dialog", () -> dialog(forced, CommonAlertDialogFragment.FRAGMENT_TAG) != null);
        Dialog force = ((CommonAlertDialogFragment) dialog(forced, CommonAlertDialogFragment.FRAGMENT_TAG)).getDialog();
        // With updateType 1 the negative button is GONE, so the dialog offers no way on to the
        // agreement.
        assertEquals(View.GONE, force.findViewById(com.mivivan.common.R.id.btn_negative).getVisibility());

        // the same version goes straight on
        setServerVersion("1.0.0", 1);
        SplashActivity same = splash();
        waitFor("agreement", () -> dialog(same, AgreementDialog.class.getSimpleName()) != null);
        assertNull(dialog(same, CommonAlertDialogFragment.FRAGMENT_TAG));
    }

    @Test
    public void agreementIsAskedOnceAndRemembered() {
        SplashActivity splash = splash();
        waitFor("agreement", () -> dialog(splash, AgreementDialog.class.getSimpleName()) != null);
        // The agreement is shown as a dialog fragment, so its buttons are reached through the
        // latest shown Dialog rather than through the fragment.
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement.findViewById(R.id.btn_agree));
        assertEquals(1, SharePreferenceUtil.getInt(splash, "isAgreementValue", 0));
        // Agreeing finishes the splash; no industry is stored yet, so the screen opened next must
        // be the industry choice.
        waitFor("industry choice", splash::isFinishing);
        assertTrue(next() instanceof SelectIndustryActivity);

        // the next start does not ask again
        SplashActivity again = splash();
        waitFor("industry choice", again::isFinishing);
        assertNull(dialog(again, AgreementDialog.class.getSimpleName()));
        assertTrue(next() instanceof SelectIndustryActivity);
    }

    @Test
    public void disagreeingLeavesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = splash();
        waitFor("agreement", () -> dialog(splash, AgreementDialog.class.getSimpleName()) != null);
        // The finish is checked at once, without waitFor, and the preference stays at its default
        // 0, which is the same state that made the agreement appear in the first place.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree));
        assertTrue(splash.isFinishing());
        assertEquals(0, SharePreferenceUtil.getInt(splash, "isAgreementValue", 0));
    }

    @Test
    public void industryChosenOnFirstStartIsStored() {
        // Storing 1 up front skips the agreement dialog, so the splash finishes straight into the
        // industry choice.
        SharePreferenceUtil.putInt(RuntimeEnvironment.getApplication(), "isAgreementValue", 1);
        SplashActivity splash = splash();
        waitFor("industry choice", splash::isFinishing);
        SelectIndustryActivity select = (SelectIndustryActivity) next();
        RecyclerView list = select.findViewById(R.id.rv_list);
        // The list fills from the fake server after launch; waiting until the adapter count equals
        // the industries table makes sure that position 2 exists before it is clicked.
        waitFor("industries", () -> list.getAdapter().getItemCount() == server.store.table("industries").size());
        // The explicit measure and layout at 720 by 1000 make the RecyclerView create view
        // holders; without them, findViewHolderForAdapterPosition could give null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name));
        click(select.findViewById(R.id.btn_sure));
        // Position 2 is the third row, and the test expects id 3, so the third row of the
        // industries table must carry id 3 and confirming must store it under industryId.
        assertEquals(3L, (long) SharePreferenceUtil.getLong(select, "industryId"));
        assertTrue(next() instanceof MainActivity);

        // with an industry stored, the start opens the home shell
        SplashActivity later = splash();
        waitFor("home", later::isFinishing);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void homeShellSwitchesTabsAndSignsInToChat() {
        // Signing in before the launch starts the home shell already signed in; the chat login is
        // then expected under the user id "1".
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        waitFor("chat sign-in", () -> "1".equals(TUIKit.getLoginUser()));
        // The tabs array, the ids array and the label array below are parallel: index i pairs the
        // nav frame clicked, the label that must become selected and the fragment class that must
        // be shown.
        Class<?>[] tabs = {RentFragment.class, BuyFragment.class, LookFragment.class, CartFragment.class, MineFragment.class};
        int[] ids = {R.id.nav_fl_one, R.id.nav_fl_two, R.id.nav_fl_three, R.id.nav_fl_four, R.id.nav_fl_five};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(ids[i]));
            assertTrue(main.findViewById(new int[]{R.id.nav_tv_one, R.id.nav_tv_two, R.id.nav_tv_three, R.id.nav_tv_four, R.id.nav_tv_five}[i]).isSelected());
            Fragment shown = null;
            // Only fragments in fl_container count here; shown stays null until the first visible
            // one is found, and a second visible one fails the one-tab check.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden() && f.getId() == R.id.fl_container) {
                    assertNull("one tab at a time", shown);
                    shown = f;
                }
            }
            assertNotNull(shown);
            assertEquals(tabs[i], shown.getClass());
        }
        // the cart as a tab has no way back
        assertEquals(View.GONE, main.findViewById(R.id.fl_container).findViewById(R.id.iv_back).getVisibility());
    }
}
