package com.mivivan.easyrent.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mivivan.common.utils.ACache;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.ui.comeon.ComeOnListActivity;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.project.MainProductActivity;
import com.mivivan.easyrent.ui.project.PersonExtensionActivity;
import com.mivivan.easyrent.ui.project.activity.ActivityDetailActivity;
import com.mivivan.easyrent.ui.project.activity.ActivitySignActivity;
import com.mivivan.easyrent.ui.project.activity.MyActivitesActivity;
import com.mivivan.easyrent.ui.project.detail.ProjectDetailActivity;
import com.mivivan.easyrent.ui.project.extensionType.ExtensionTypeActivity;
import com.mivivan.easyrent.ui.project.pClassify.ProjectClassifyActivity;
import com.mivivan.easyrent.ui.project.pClassify.pClassifyGoodsActivity;
import com.mivivan.easyrent.ui.rank.PersonRankActivity;
import com.mivivan.easyrent.ui.rank.TeamRankActivity;
import com.mivivan.easyrent.ui.task.GoodsSpreadActivity;
import com.mivivan.easyrent.ui.task.MyTaskActivity;
import com.mivivan.easyrent.ui.task.TaskActivity;
import com.mivivan.easyrent.ui.task.TaskDescriptionActivity;
import com.mivivan.easyrent.ui.team.InvitationMethodActivity;
import com.mivivan.easyrent.ui.team.MyInvitationActivity;
import com.mivivan.easyrent.ui.team.MyTeamActivity;
import com.mivivan.easyrent.ui.team.UpgradingRecordActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PromotionTest extends AppTest {

    // ---- helpers ----

    private static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static RecyclerView list(Fragment f) {
        return f.getView() == null ? null : ((BaseRefreshFragment<?>) f).recyclerView;
    }

    /** The item view at pos, after a layout pass of the list. */
    private static View item(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        rv.scrollToPosition(pos);
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static Fragment page(ViewPager vp, int i) {
        return vp.getAdapter() instanceof FragmentStatePagerAdapter
                ? ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(i) : ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
    }

    private static Fragment shown(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Drags the refresh layout up, as a user asks for the next page. */
    private static void swipeUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        return server.store.where(table, test::test);
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    // ---- jobs ----
}
