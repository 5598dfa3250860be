package com.mivivan.easyrent.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.look.LookFragment;
import com.mivivan.easyrent.ui.look.VideoFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Jobs 133–138: short videos, comments, sharing, search, detail, publishing. */
public class LookTest extends AppTest {

    /** MainActivity's third tab, the Look tab, with the page of the given VideoFragment type loaded and shown. */
    private static VideoFragment lookTab(int type) {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.nav_fl_three));
        LookFragment look = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LookFragment) {
                look = (LookFragment) f;
            }
        }
        VideoFragment page = (VideoFragment) look.getChildFragmentManager().getFragments().get(type);
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        waitFor("videos", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendedVideosPlayAndALikeIsStored() {
        signIn(1);
        VideoFragment page = lookTab(0);
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("智能手机 X1 开箱上手", text(first, R.id.tv_title));
        assertEquals("点赞\n1", text(first, R.id.tv_like));
        click(first.findViewById(R.id.tv_like));
        waitFor("like stored", () -> !server.store.where("collections", c -> c.get("memberId").getAsLong() == 1
                && c.get("objectId").getAsLong() == 1101).isEmpty());
        assertEquals("已赞\n2", text(first, R.id.tv_like));
    }
}
