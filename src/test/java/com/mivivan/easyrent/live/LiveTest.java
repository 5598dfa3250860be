/*
 * Robolectric tests for the live-streaming and message-center screens, run against server.store, a
 * table of JSON rows that the screens read and change. Each test signs in a member, opens a
 * screen, drives it through clicks, typed text and handed-back activity results, and then checks
 * both the views and the store rows. The helpers at the bottom lay out RecyclerView rows before
 * reading them, find fragments and dialogs, read the text a view shows, and feed album and
 * goods-choice results back to the screen that asked for them. Started activities pile up in the
 * application shadow's queue: started() consumes one entry per call, and several tests clear the
 * queue first so that a null afterwards means the tap started nothing.
 */
package com.mivivan.easyrent.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.photo.PhotoDialogFragment;
import com.mivivan.common.utils.ACache;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.ui.chat.ChatActivity;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.live.AnchorActivity;
import com.mivivan.easyrent.ui.live.AnchorDetailActivity;
import com.mivivan.easyrent.ui.live.ApplyAnchorActivity;
import com.mivivan.easyrent.ui.live.ChoiceGoodsActivity;
import com.mivivan.easyrent.ui.live.CreateAnnounceActivity;
import com.mivivan.easyrent.ui.live.CreateLiveActivity;
import com.mivivan.easyrent.ui.live.HZBAudienceActivity;
import com.mivivan.easyrent.ui.live.HZBCameraAnchorActivity;
import com.mivivan.easyrent.ui.live.LiveActivity;
import com.mivivan.easyrent.ui.live.LiveAnnounceActivity;
import com.mivivan.easyrent.ui.live.LiveAnnounceDetailActivity;
import com.mivivan.easyrent.ui.live.LiveListFragment;
import com.mivivan.easyrent.ui.live.MyAnnounceActivity;
import com.mivivan.easyrent.ui.live.MyLiveActivity;
import com.mivivan.easyrent.ui.live.OpenAnchorActivity;
import com.mivivan.easyrent.ui.live.PlayBackActivity;
import com.mivivan.easyrent.ui.live.ReportActivity;
import com.mivivan.easyrent.ui.live.SearchLiveActivity;
import com.mivivan.easyrent.ui.live.dlg.HZBFinishDetailDialogFragment;
import com.mivivan.easyrent.ui.live.dlg.ShareLiveIconDialog;
import com.mivivan.easyrent.ui.message.CommunicationFragment;
import com.mivivan.easyrent.ui.message.MessageActivity;
import com.mivivan.easyrent.ui.message.NotificationFragment;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCChatEntity;
import com.mivivan.easyrent.widget.CurrencyDialog;
import com.mivivan.easyrent.widget.ShareAnnounceDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Live streaming and the message center. Each test signs in its own member, so the jobs do not
 * share the rows they change: 1 reads the message center and the live home, 1002 watches room 1,
 * 1003 applies, 1004 and 1005 go live, 1002 closes room 3.
 */
public class LiveTest extends AppTest {

    @Test
    public void messageCenterListsMyNotificationsNewestFirst() {
        signIn(1);
        NotificationFragment f = fragment(launch(MessageActivity.class), NotificationFragment.class);
        // Rows 0 and 2 are the two ends of the three-row list, so asserting their titles pins the
        // order as well as the content.
        waitFor("notifications", () -> count(f.recyclerView) == 3);
        assertEquals("优惠券到账", text(item(f.recyclerView, 0), R.id.tv_title));
        assertEquals("系统公告", text(item(f.recyclerView, 2), R.id.tv_title));
    }

    @Test
    public void conversationOpensChatAndIsDeletedOnlyAfterConfirming() {
        signIn(1);
        CommunicationFragment f = fragment(launch(MessageActivity.class), CommunicationFragment.class);
        waitFor("conversations", () -> count(f.recyclerView) == 2);
        // started() takes the intent the tap queued and checks its class, so the extras below are
        // read from the ChatActivity request itself.
        click(item(f.recyclerView, 0).findViewById(R.id.tv_send));
        ChatInfo chat = (ChatInfo) started(ChatActivity.class).getSerializableExtra("data");
        assertEquals("2", chat.getId());
        assertEquals("小租", chat.getChatName());

        click(item(f.recyclerView, 0).findViewById(R.id.tv_delete));
        // Cancelling must leave both conversation rows of member 1 in the store. This check runs
        // at once, while the confirmed delete below is polled with waitFor.
        click(dialog(f.getChildFragmentManager().getFragments()).findViewById(com.mivivan.common.R.id.btn_negative));
        assertEquals(2, conversations(1));
        click(item(f.recyclerView, 0).findViewById(R.id.tv_delete));
        click(dialog(f.getChildFragmentManager().getFragments()).findViewById(com.mivivan.common.R.id.btn_positive));
        waitFor("deleted", () -> conversations(1) == 1 && count(f.recyclerView) == 1);
        // Once row 0 is gone, the former second conversation moves up to position 0.
        assertEquals("家电达人", text(item(f.recyclerView, 0), R.id.tv_name));
    }

    @Test
    public void liveHomeShowsAnchorsFeaturedRoomsAndCategoryTabs() {
        LiveActivity a = liveHome(1);
        RecyclerView rooms = a.findViewById(R.id.rv_good_live);
        // The expected count comes from the anchors rows with status 1 rather than a fixed number,
        // so it follows the fixture.
        assertEquals(server.store.where("anchors", r -> r.get("status").getAsInt() == 1).size(), count(a.findViewById(R.id.rv_hot_anchor)));
        ViewPager pager = a.findViewById(R.id.vp_content);
        // Six category tabs. Only pages 0, 2 and 4 are opened below.
        waitFor("category tabs", () -> pager.getAdapter().getCount() == 6);
        LiveListFragment hot = (LiveListFragment) page(pager, 0);
        // For the hot page, the only requirement is more than one row. The followed-anchors page
        // and the category page must show exactly one.
        waitFor("hot rooms", () -> count(hot.recyclerView) > 1);
        assertEquals("家电清凉节", text(item(hot.recyclerView, 0), R.id.tv_title));
        LiveListFragment focus = (LiveListFragment) page(pager, 2);
        waitFor("rooms of followed anchors", () -> count(focus.recyclerView) == 1);
        assertEquals("家电清凉节", text(item(focus.recyclerView, 0), R.id.tv_title));
        LiveListFragment clothes = (LiveListFragment) page(pager, 4);
        waitFor("one category", () -> count(clothes.recyclerView) == 1);

        // The featured room is read from the adapter before the tap, so its id can be compared
        // with the pusher_id extra. A missing extra reads as 0 and fails unless the id is 0.
        LiveRoomModel featured = this.<LiveRoomModel>data(rooms).get(0);
        click(item(rooms, 0));
        assertEquals(featured.getId(), started(HZBAudienceActivity.class).getIntExtra("pusher_id", 0));
    }

    @Test
    public void searchFindsRoomsByTitleOrAnchorAndKeepsHistory() {
        signIn(1);
        SearchLiveActivity a = launch(SearchLiveActivity.class);
        RecyclerView hot = a.findViewById(R.id.rv_hot);
        RecyclerView result = a.findViewById(R.id.rv_result);
        waitFor("hot words", () -> count(hot) == 3);
        // The third hot word is tapped. The result list then has to show exactly the one room
        // whose title matches.
        click(item(hot, 2));
        waitFor("rooms titled 穿搭", () -> count(result) == 1);
        assertEquals("潮流穿搭分享", text(item(result, 0), R.id.tv_title));
        EditText box = a.findViewById(R.id.et_search);
        box.setText("家电达人");
        // Firing the editor's search action runs the search the same way the keyboard's search key
        // does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("rooms of the anchor", () -> count(result) == 1 && "家电清凉节".equals(text(item(result, 0), R.id.tv_title)));
        box.setText("没有这个直播");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("nothing found", () -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // This test ran three searches (one hot word and two typed queries), and the history list
        // is expected to hold three rows.
        assertEquals(3, count(a.findViewById(R.id.rv_history)));
    }

    @Test
    public void watchingARoomChatsLikesFollowsListsGoodsSharesAndLeaves() {
        JsonObject room = server.store.find("liveRooms", 1);
        // The starting watch and like counts are kept so the checks below compare against them
        // rather than against fixed numbers.
        int watching = room.get("watchNum").getAsInt();
        int likes = room.get("praiseNum").getAsInt();
        ActivityController<Activity> c = openRoom(1002, "数码新品直播");
        Activity w = c.get();
        // Opening the room as an audience member adds exactly one watcher to the room row.
        assertEquals(watching + 1, room.get("watchNum").getAsInt());
        String video = text(w.findViewById(R.id.anchor_video_view));
        // The video view's text both begins with the playing label and ends with the room's stream
        // path.
        assertTrue(video, video.startsWith("播放中") && video.endsWith("/live/2001.flv"));

        click(w.findViewById(R.id.btn_message_input));
        // The input box opens as a plain Dialog, so the newest dialog the shadow recorded is the
        // one to type into.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("主播好");
        click(input.findViewById(R.id.confrim_btn));
        assertTrue(messages(w).contains("我: 主播好"));

        // the likes of a burst go out once tapping has stopped for two seconds (as late as a device runs them)
        w.findViewById(R.id.btn_like).performClick();
        // A single tap is a burst of one, so praiseNum must grow by exactly one and the room
        // notice must report one like.
        ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        idle(3000);
        waitFor("like counted", () -> room.get("praiseNum").getAsInt() == likes + 1 && messages(w).contains("通知  我点了1个赞"));

        click(w.findViewById(R.id.anchor_tv_member_follow));
        waitFor("followed", () -> "已关注".equals(text(w.findViewById(R.id.anchor_tv_member_follow))));
        // Exactly one follows row may exist for member 1002 and object 2, so a duplicate insert
        // also fails this check.
        assertEquals(1, server.store.where("follows", f -> f.get("memberId").getAsLong() == 1002 && f.get("objectId").getAsLong() == 2).size());
        assertTrue(messages(w).contains("我: 刚刚关注了主播"));

        click(w.findViewById(R.id.btn_goods));
        // The goods dialog lists three goods for this room. It is dismissed so the share dialog
        // below becomes the latest one.
        assertEquals(3, count(ShadowDialog.getLatestDialog().findViewById(R.id.default_recycler)));
        ShadowDialog.getLatestDialog().dismiss();

        click(w.findViewById(R.id.btn_share));
        // dialog() picks the shown dialog fragment and taps its friends option, which must post
        // the share line into the room chat.
        click(dialog(((FragmentActivity) w).getSupportFragmentManager().getFragments()).findViewById(R.id.ll_friends));
        assertTrue(messages(w).contains("我: 刚刚进行了分享"));

        click(w.findViewById(R.id.btn_back));
        assertTrue(w.isFinishing());
        // finish() alone does not move a Robolectric-built activity through its lifecycle, so the
        // controller drives pause, stop and destroy. Only after that does the watch count return
        // to its starting value.
        c.pause().stop().destroy();
        waitFor("left the room", () -> room.get("watchNum").getAsInt() == watching);
    }

    @Test
    public void shareCardsCloseWhenTheSystemRecreatesTheirScreen() {
        FragmentActivity room = (FragmentActivity) openRoom(1002, "数码新品直播").get();
        click(room.findViewById(R.id.btn_share));
        // fragment() throws when no ShareLiveIconDialog is attached, so this passes only once the
        // card is shown.
        assertNotNull(fragment(room, ShareLiveIconDialog.class));
        // After the screen is recreated, none of the new activity's fragments may be a share card.
        assertTrue(recreate(room).getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ShareLiveIconDialog));

        // The announcement id is passed as a long extra named id, here notice 1.
        LiveAnnounceDetailActivity detail = launch(LiveAnnounceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveAnnounceDetailActivity.class).putExtra("id", 1L));
        // Non-empty subscriber text marks that the detail has loaded and the share icon is ready.
        waitFor("detail", () -> !text(detail.findViewById(R.id.tv_subscribe)).isEmpty());
        click(detail.findViewById(R.id.iv_share));
        assertNotNull(fragment(detail, ShareAnnounceDialog.class));
        assertTrue(recreate(detail).getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ShareAnnounceDialog));
    }

    @Test
    public void reportButtonOfARoomOpensTheReportScreen() {
        Activity w = openRoom(1002, "家电清凉节").get();
        click(w.findViewById(R.id.btn_report));
        Activity report = next();
        assertTrue(report instanceof ReportActivity);
        assertEquals("举报", text(report.findViewById(R.id.tv_title)));
        // The report screen opens on top of the room, and the room itself must stay open.
        assertFalse(w.isFinishing());
    }

    @Test
    public void playbackShowsItsStatisticsVideoAndGoods() {
        signIn(2);
        MyLiveActivity list = launch(MyLiveActivity.class);
        waitFor("my playbacks", () -> count(list.recyclerView) == 2);
        click(item(list.recyclerView, 0).findViewById(R.id.btn_detail));
        PlayBackActivity p = (PlayBackActivity) next();
        // A watch count of 320 shows the playback statistics have arrived. The likes and order
        // counts are then read once.
        waitFor("playback statistics", () -> "320".equals(text(p.findViewById(R.id.tv_watch_cumulative_count))));
        assertEquals("150点赞", text(p.findViewById(R.id.tv_audience_count)));
        assertEquals("12", text(p.findViewById(R.id.tv_order_count)));
        // The player frame's text ends with this playback's video path.
        assertTrue(text(p.findViewById(R.id.super_player)).endsWith("/playback/1.mp4"));
        click(p.findViewById(R.id.btn_goods));
        assertEquals(2, count(ShadowDialog.getLatestDialog().findViewById(R.id.default_recycler)));
    }

    @Test
    public void remindersAreSetInTheListAndCancelledInTheDetail() {
        LiveActivity home = liveHome(1);
        click(home.findViewById(R.id.ll_notice));
        LiveAnnounceActivity a = (LiveAnnounceActivity) next();
        // The expected count is every liveNotices row with status 0, taken from the store rather
        // than fixed.
        waitFor("announcements", () -> count(a.recyclerView) == server.store.where("liveNotices", n -> n.get("status").getAsInt() == 0).size());
        // The row is found by its title, so the test does not depend on the list order.
        int row = position(a.recyclerView, "年终数码狂欢预告");
        click(item(a.recyclerView, row).findViewById(R.id.btn_warning));
        // reminders(1, 1) counts rows for notice 1 and member 1. The button text must flip to the
        // cancel label on the same row.
        waitFor("reminder set", () -> reminders(1, 1) == 1
                && "取消提醒".equals(text(item(a.recyclerView, row).findViewById(R.id.btn_warning))));

        click(item(a.recyclerView, row));
        LiveAnnounceDetailActivity d = (LiveAnnounceDetailActivity) next();
        // The detail must reflect the reminder just set in the list, both as one subscriber and as
        // the cancel label.
        waitFor("detail", () -> "1人已预约".equals(text(d.findViewById(R.id.tv_subscribe))));
        assertEquals("取消提醒", text(d.findViewById(R.id.btn_reminder)));
        click(d.findViewById(R.id.btn_reminder));
        waitFor("reminder cancelled", () -> reminders(1, 1) == 0 && "开播提醒".equals(text(d.findViewById(R.id.btn_reminder))));
        assertEquals("0人已预约", text(d.findViewById(R.id.tv_subscribe)));
        click(d.findViewById(R.id.iv_share));
        // The share card is looked up under the tag made from its class's simple name.
        waitFor("share card", () -> d.getSupportFragmentManager().findFragmentByTag(ShareAnnounceDialog.class.getSimpleName()) != null);
    }

    @Test
    public void anchorPageShowsPlaybacksAndFollowsTheAnchor() {
        // Member 1004 is signed in here, so the follow and unfollow below touch only that member's
        // rows.
        LiveActivity home = liveHome(1004);
        RecyclerView anchors = home.findViewById(R.id.rv_hot_anchor);
        click(item(anchors, position(anchors, "小租")));
        AnchorDetailActivity d = (AnchorDetailActivity) next();
        waitFor("anchor page", () -> "小租".equals(text(d.findViewById(R.id.tv_name))) && count(d.recyclerView) == 2);
        // fans(2) is the count shown on the page before the tap. Following adds one row and
        // unfollowing removes it again.
        int fans = fans(2);
        assertEquals(String.valueOf(fans), text(d.findViewById(R.id.tv_fans)));
        click(d.findViewById(R.id.btn_focus));
        waitFor("followed", () -> fans(2) == fans + 1 && "已关注".equals(text(d.findViewById(R.id.btn_focus))));
        assertEquals(String.valueOf(fans + 1), text(d.findViewById(R.id.tv_fans)));
        click(d.findViewById(R.id.btn_focus));
        waitFor("unfollowed", () -> fans(2) == fans && "关注".equals(text(d.findViewById(R.id.btn_focus))));
    }

    @Test
    public void shopOwnerAppliesToBecomeAnchorWithIdPhotos() throws Exception {
        LiveActivity home = liveHome(1003);
        click(home.findViewById(R.id.iv_live));
        OpenAnchorActivity open = (OpenAnchorActivity) next();
        click(open.findViewById(R.id.btn_open));
        ApplyAnchorActivity a = (ApplyAnchorActivity) next();
        ((EditText) a.findViewById(R.id.et_name)).setText("陈新");
        ((EditText) a.findViewById(R.id.et_identify)).setText("44030019900101123");
        albumPhoto(a, R.id.iv_front);
        albumPhoto(a, R.id.iv_backdrop);
        albumPhoto(a, R.id.iv_hand);
        assertFalse("an ID number has 18 characters", a.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) a.findViewById(R.id.et_identify)).setText("440300199001011234");
        click(a.findViewById(R.id.btn_submit));
        waitFor("application", () -> a.isFinishing());
        // The first anchors row of member 1003 is the new application. Status 0 is what it is
        // stored with.
        JsonObject apply = server.store.where("anchors", r -> r.get("memberId").getAsLong() == 1003).get(0);
        assertEquals(0, apply.get("status").getAsInt());
        // The stored front-card value keeps the .jpg suffix of the picked file.
        assertTrue(apply.get("frontCard").getAsString().endsWith(".jpg"));

        LiveActivity again = liveHome(1003);
        // The queue is cleared so the null check below means the second tap started no screen and
        // only showed the toast.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(again.findViewById(R.id.iv_live));
        assertEquals("直播申请审核中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anchorCenterShowsTheShopAndLeadsToTheAnchorScreens() {
        LiveActivity home = liveHome(2);
        click(home.findViewById(R.id.iv_live));
        AnchorActivity a = (AnchorActivity) next();
        waitFor("anchor center", () -> "易租数码旗舰店".equals(text(a.findViewById(R.id.tv_name))));
        assertEquals("小租", text(a.findViewById(R.id.tv_nickname)));
        // The ID label uses a full-width colon, so the text has to match it exactly.
        assertEquals("ID：100002", text(a.findViewById(R.id.tv_identify)));
        click(a.findViewById(R.id.tv_live));
        // Each started() call consumes one queued intent, so the four taps are checked in order,
        // each against its own screen.
        started(CreateLiveActivity.class);
        click(a.findViewById(R.id.tv_launch));
        started(CreateAnnounceActivity.class);
        click(a.findViewById(R.id.tv_announce));
        started(MyAnnounceActivity.class);
        click(a.findViewById(R.id.tv_playback));
        started(MyLiveActivity.class);
    }

    @Test
    public void anchorCreatesARoomWithCoverTitleAndGoodsAndPushesIt() throws Exception {
        signIn(1004);
        CreateLiveActivity a = launch(CreateLiveActivity.class);
        idle(500);
        ((EditText) a.findViewById(R.id.et_title)).setText("镜头选购");
        albumPhoto(a, R.id.iv_cover);
        // Title and cover alone do not enable creation. Goods are also required.
        assertFalse(a.findViewById(R.id.btn_create).isEnabled());
        chooseGoods(a, 2);
        assertTrue(a.findViewById(R.id.btn_create).isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(a.findViewById(R.id.btn_create));
        // The new room is expected to be the liveRooms row with id 4.
        JsonObject room = server.store.find("liveRooms", 4);
        // peek leaves the intent in the queue, so next() below can still take the anchor screen.
        waitFor("pushing", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(1, room.get("status").getAsInt());
        assertEquals("镜头选购", room.get("roomTitle").getAsString());
        // The two ticked goods are stored as their ids joined by a comma, with no spaces.
        assertEquals("1,2", room.get("goodsIds").getAsString());
        Activity anchor = next();
        assertTrue(anchor instanceof HZBCameraAnchorActivity);
        String video = text(anchor.findViewById(R.id.anchor_video_view));
        // The pushing text starts with the label, a newline and an rtmp address, and ends with
        // /live/2004.
        assertTrue(video, video.startsWith("推流中\nrtmp://") && video.endsWith("/live/2004"));
    }

    @Test
    public void anchorBroadcastsListsGoodsAndClosesTheRoomIntoAPlayback() {
        LiveActivity home = liveHome(1002);
        RecyclerView rooms = home.findViewById(R.id.rv_good_live);
        click(item(rooms, position(rooms, "潮流穿搭分享")));
        HZBCameraAnchorActivity a = (HZBCameraAnchorActivity) next();
        // The watch count on screen must equal room 3's watchNum in the store.
        waitFor("statistics", () -> String.valueOf(server.store.find("liveRooms", 3).get("watchNum").getAsInt())
                .equals(text(a.findViewById(R.id.tv_watch_count))));
        click(a.findViewById(R.id.btn_goods));
        assertEquals(2, count(ShadowDialog.getLatestDialog().findViewById(R.id.default_recycler)));
        ShadowDialog.getLatestDialog().dismiss();
        click(a.findViewById(R.id.btn_share));
        assertNotNull(fragment(a, ShareLiveIconDialog.class));

        click(a.findViewById(R.id.btn_back_z));
        // Leaving asks for confirmation in a CurrencyDialog, and only its sure button closes the
        // room.
        click(dialog(a.getSupportFragmentManager().getFragments(), CurrencyDialog.class).findViewById(R.id.btn_sure));
        waitFor("room closed", () -> server.store.find("liveRooms", 3).get("status").getAsInt() == 0
                && a.getFragmentManager().findFragmentByTag("") instanceof HZBFinishDetailDialogFragment);
        // Closing the room has to leave exactly one playback row for member 1002.
        assertEquals(1, server.store.where("livePlaybacks", p -> p.get("memberId").getAsLong() == 1002).size());
    }

    @Test
    public void anchorCreatesAnAnnouncementForALaterTime() throws Exception {
        signIn(2);
        CreateAnnounceActivity a = launch(CreateAnnounceActivity.class);
        ((EditText) a.findViewById(R.id.et_notice)).setText("春节特惠预告");
        ((EditText) a.findViewById(R.id.et_desc)).setText("红包雨");
        albumPhoto(a, R.id.iv_cover);
        click(a.findViewById(R.id.tv_date));
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so Jan 30 plus 3 days gives Feb 2.
        day.add(Calendar.DAY_OF_MONTH, 3);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time picker opens after the date is accepted, and its default time is accepted as it
        // is.
        click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        chooseGoods(a, 1);
        click(a.findViewById(R.id.btn_create));
        waitFor("announcement", () -> a.isFinishing());
        JsonObject notice = server.store.where("liveNotices", n -> "春节特惠预告".equals(n.get("liveNotice").getAsString())).get(0);
        assertEquals(2, notice.get("memberId").getAsLong());
        // The stored startTime must equal the date text exactly, so the screen's display format
        // and the stored format must match.
        assertEquals(text(a.findViewById(R.id.tv_date)), notice.get("startTime").getAsString());
        assertEquals("1", notice.get("goodsIds").getAsString());
    }

    @Test
    public void myAnnouncementsAreDeletedOrStartedNow() {
        signIn(1005);
        MyAnnounceActivity a = launch(MyAnnounceActivity.class);
        waitFor("my announcements", () -> count(a.recyclerView) == 2);
        click(item(a.recyclerView, 0).findViewById(R.id.btn_delete));
        // Deleting row 0 removes notice 4 from the store, and the list shrinks to one row.
        waitFor("deleted", () -> server.store.find("liveNotices", 4) == null && count(a.recyclerView) == 1);
        click(item(a.recyclerView, 0).findViewById(R.id.btn_broadcast));
        waitFor("pushing", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(next() instanceof HZBCameraAnchorActivity);
        // Broadcasting an announcement must create exactly one live room for member 1005 with
        // status 1 and the announcement's title.
        assertEquals(1, server.store.where("liveRooms", r -> r.get("memberId").getAsLong() == 1005
                && r.get("status").getAsInt() == 1 && "平板选购".equals(r.get("roomTitle").getAsString())).size());

        // an anchor who is live already cannot start another broadcast
        signIn(2);
        MyAnnounceActivity live = launch(MyAnnounceActivity.class);
        waitFor("announcements of a live anchor", () -> count(live.recyclerView) > 0);
        // The queue is cleared so the null check below proves the refused tap started no screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(item(live.recyclerView, 0).findViewById(R.id.btn_broadcast));
        waitFor("refused", () -> "您正在直播中".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myPlaybacksAreDeleted() {
        signIn(1001);
        MyLiveActivity a = launch(MyLiveActivity.class);
        waitFor("my playbacks", () -> count(a.recyclerView) == 2);
        assertEquals("洗衣机保养课", text(item(a.recyclerView, 0), R.id.tv_name));
        click(item(a.recyclerView, 0).findViewById(R.id.btn_delete));
        // Deleting row 0 removes playback 4 from the store, and the remaining row moves up.
        waitFor("deleted", () -> server.store.find("livePlaybacks", 4) == null && count(a.recyclerView) == 1);
        assertEquals("冬季取暖器推荐", text(item(a.recyclerView, 0), R.id.tv_name));
    }

    // ---- helpers ----

    /** The live home of the member, once its rooms and the member's record have arrived. */
    private static LiveActivity liveHome(long member) {
        signIn(member);
        // The cached account is cleared before launch, so the wait below only passes once this
        // member's record has been stored again, not a record left by an earlier member.
        ACache.get(RuntimeEnvironment.getApplication()).put("account", (java.io.Serializable) null);
        LiveActivity a = launch(LiveActivity.class);
        // The helper returns only when both room lists have rows and the account is cached.
        waitFor("live home", () -> count(a.findViewById(R.id.rv_good_live)) > 0 && count(a.findViewById(R.id.rv_hot_anchor)) > 0
                && ACache.get(a).getAsObject("account") != null);
        return a;
    }

    /** Taps the featured room from the live home and returns the audience screen once the room has loaded. */
    private static ActivityController<Activity> openRoom(long member, String title) {
        LiveActivity home = liveHome(member);
        RecyclerView rooms = home.findViewById(R.id.rv_good_live);
        click(item(rooms, position(rooms, title)));
        // The tap only queues an intent. The audience screen is then built by hand from that
        // intent.
        Intent intent = started(HZBAudienceActivity.class);
        // The double cast lets buildActivity return an ActivityController<Activity> for the
        // audience class. setup() runs it through create, start and resume.
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) (Class<?>) HZBAudienceActivity.class, intent).setup();
        waitFor("room", () -> title.equals(text(c.get().findViewById(R.id.tv_room_title))));
        return c;
    }

    /** Opens the goods choice, ticks the first n goods of the anchor's shop and hands them back. */
    private static void chooseGoods(Activity a, int n) {
        click(a.findViewById(R.id.tv_goods));
        // The tap records a start-for-result request instead of opening the chooser, and the
        // chooser is built from that request's intent.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        ChoiceGoodsActivity choice = Robolectric.buildActivity(ChoiceGoodsActivity.class, request.intent).setup().get();
        // The shop holds three goods. The first n rows are ticked, so n must be at most 3.
        waitFor("shop goods", () -> count(choice.recyclerView) == 3);
        for (int i = 0; i < n; i++) {
            click(item(choice.recyclerView, i));
        }
        click(choice.findViewById(R.id.btn_sure));
        // The chooser's result code and intent are handed back to the asking screen as if the
        // chooser had returned.
        shadowOf(a).receiveResult(request.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        idle(100);
    }

    /** Picks a photo in the album for the view, as the album hands it back. */
    private static void albumPhoto(Activity a, int viewId) throws Exception {
        // Read-storage permission is granted first so the photo option can go on to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a.findViewById(viewId));
        PhotoDialogFragment dialog = fragment((FragmentActivity) a, PhotoDialogFragment.class);
        click(dialog.getView().findViewById(com.mivivan.common.R.id.dialog_review_photo));
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        // The album must be requested by class name. Its result is then faked rather than
        // launched.
        assertEquals(AlbumListActivity.class.getName(), album.intent.getComponent().getClassName());
        // A temp file with a .jpg suffix is written with a few bytes and stands for the picked
        // photo.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The album result carries the picked paths as a String[] under EXTRA_TEXT, with a single
        // path here.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, new String[]{photo.getPath()}));
        idle(100);
    }

    /** The room's message list as "sender content" lines. */
    private static String messages(Activity room) {
        ListView list = room.findViewById(R.id.im_msg_listview);
        StringBuilder all = new StringBuilder();
        // Each entry becomes the sender name, one space and the content, ending with a newline. A
        // contains check therefore matches only when these pieces join exactly.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TCChatEntity e = (TCChatEntity) list.getAdapter().getItem(i);
            all.append(e.getSenderName()).append(' ').append(e.getContent()).append('\n');
        }
        return all.toString();
    }

    private static int conversations(long member) {
        // Counts conversation rows owned by the member, used before and after a delete.
        return server.store.where("conversations", c -> c.get("memberId").getAsLong() == member).size();
    }

    private static int reminders(long notice, long member) {
        // Counts the reminder rows that match both the notice and the member.
        return server.store.where("liveReminders", r -> r.get("noticeId").getAsLong() == notice && r.get("memberId").getAsLong() == member).size();
    }

    private static int fans(long anchor) {
        // Only follows rows of type 4 that point at the anchor count as fans.
        return server.store.where("follows", f -> f.get("objectId").getAsLong() == anchor && f.get("type").getAsInt() == 4).size();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Idling first lets pending fragment transactions commit before the manager's list is
        // scanned. The first instance of the class wins.
        idle(100);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The view of the shown dialog fragment (of the class, when given) among the fragments. */
    private static View dialog(List<Fragment> fragments, Class<?>... cls) {
        for (Fragment f : fragments) {
            // The class filter is optional. When given, only its first entry is used.
            if (f instanceof DialogFragment && (cls.length == 0 || cls[0].isInstance(f))) {
                // A dialog fragment that builds its own Dialog has no view of its own, so the
                // decor view of the dialog's window is used instead.
                return f.getView() != null ? f.getView() : ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private static Fragment page(ViewPager pager, int index) {
        // The page is selected without smooth scrolling, and idling lets the pager attach its
        // fragment.
        pager.setCurrentItem(index, false);
        idle(100);
        // The adapter is asked for the fragment at the index. The method returns once that
        // fragment's view has been created.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        waitFor("page " + index, () -> f.getView() != null);
        return f;
    }

    private static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty, so polls on count() can start before data
        // arrives.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> data(RecyclerView rv) {
        // This assumes the list's adapter is a QuickAdapter and fails with a ClassCastException
        // otherwise.
        return ((QuickAdapter<T>) rv.getAdapter()).getData();
    }

    /** The position of the row showing the text. */
    private static int position(RecyclerView rv, String shown) {
        // Rows are laid out one by one through item() and searched for exact text. The first match
        // wins.
        for (int i = 0; i < count(rv); i++) {
            if (contains(item(rv, i), shown)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    private static boolean contains(View v, String shown) {
        // The search is depth-first and needs the whole text to be equal, so a partial match does
        // not count.
        if (v instanceof TextView && shown.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), shown)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** A text view's text, or the text a frame (video view, player) shows. */
    private static String text(View v) {
        // A TextView returns its text directly. Any other view is treated as a ViewGroup whose
        // first direct TextView child is read.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof TextView) {
                return text(g.getChildAt(i));
            }
        }
        // A frame with no direct TextView child gives the empty string. Deeper levels are not
        // searched.
        return "";
    }

    /** The row's view, after laying the list out around that row. */
    private static View item(RecyclerView rv, int position) {
        // Robolectric does not lay views out by itself. Scrolling to the row and then measuring
        // and laying out at 1080 by 1920 makes the row's holder exist.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A row that is still not laid out fails here with its position named, instead of failing
        // later with a NullPointerException.
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    private static Intent started(Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call checks a
        // different, later start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
