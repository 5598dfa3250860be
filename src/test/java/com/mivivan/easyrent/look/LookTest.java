/*
 * Drives the app's Look screens under Robolectric against the backend held by the base class, and
 * checks both what the UI shows and what ends up in server.store. Each test first resets the store
 * to the seed rows, so counters such as collectNum, commentNum and sharesNum start from known
 * values and exact increments can be asserted. Navigation helpers build on each other: lookTab
 * opens the tab, page picks a child VideoFragment by its "type" argument, and list and row reach a
 * RecyclerView and wait for a position to be laid out. The store queries likes and videoNum
 * confirm what was persisted. The publishing test first fakes a device gallery with a file, a
 * decodable frame and a MediaStore provider.
 */
package com.mivivan.easyrent.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.HorizontalGoodsAdapter;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.common.MovieListActivity;
import com.mivivan.easyrent.ui.look.LookFragment;
import com.mivivan.easyrent.ui.look.PublishVideoActivity;
import com.mivivan.easyrent.ui.look.RecordVideoActivity;
import com.mivivan.easyrent.ui.look.SearchVideoActivity;
import com.mivivan.easyrent.ui.look.SelectGoodsActivity;
import com.mivivan.easyrent.ui.look.VideoDetailActivity;
import com.mivivan.easyrent.ui.look.VideoFragment;
import com.mivivan.easyrent.widget.CommentDialog;
import com.mivivan.easyrent.widget.FullScreenVideoView;
import com.mivivan.easyrent.widget.ShareDialog;
import com.mivivan.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Jobs 133–138: short videos, comments, sharing, search, a video's detail, publishing. */
public class LookTest extends AppTest {

    /** Each test starts from the seed rows (the backend lives for the whole class). */
    @Before
    public void freshStore() {
        // Clearing before putAll replaces the tables instead of merging them, so likes, comments
        // or videos added by an earlier test do not survive into the next one.
        server.store.tables.clear();
        server.store.tables.putAll(Store.load().tables);
    }

    /** MainActivity's Look tab, its video pages (recommended, followed) loaded. */
    private static LookFragment lookTab() {
        MainActivity main = launch(MainActivity.class);
        // nav_fl_three is the bottom-bar entry that switches MainActivity to the Look tab.
        click(main.findViewById(R.id.nav_fl_three));
        // The LookFragment is found by its type among the attached fragments, not by tag or
        // position.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LookFragment) {
                // Waiting on laid-out children rather than the adapter count means a row view
                // exists by the time callers ask for row 0 of page 0.
                waitFor("videos", () -> list(page((LookFragment) f, 0)).getChildCount() > 0);
                return (LookFragment) f;
            }
        }
        // Reached only when no attached fragment is a LookFragment.
        throw new AssertionError("no Look tab");
    }

    /**
     * Child pages are told apart by their "type" argument: the tests use 0 for the recommended
     * page and 1 for the followed page.
     */
    private static VideoFragment page(LookFragment look, int type) {
        for (Fragment f : look.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return (VideoFragment) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static RecyclerView list(Fragment f) {
        return list(f.getView());
    }

    /**
     * The View overload is also used on row views, to reach the nested reply lists inside a
     * comment row.
     */
    private static RecyclerView list(View v) {
        return v.findViewById(R.id.rv_list);
    }

    /** The item view at position i once the list has laid it out. */
    private static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition gives null until the position is bound and laid out, so
        // the second call only runs once it is known to be non-null.
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The dialog is looked up under its simple class name as tag; idle(300) gives the show
     * transaction time to commit, and a missing dialog comes back as null.
     */
    private static <T extends Fragment> T dialog(Fragment host, Class<T> cls) {
        idle(300);
        return cls.cast(host.getChildFragmentManager().findFragmentByTag(cls.getSimpleName()));
    }

    private static void clickForToast(View view, String toast) {
        // Resetting first stops an earlier toast with the same text from satisfying the wait at
        // once.
        ShadowToast.reset();
        click(view);
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Matches collection rows of type 3 for this member and video; an empty list means no like is
     * stored, and a size above 1 would reveal a duplicate.
     */
    private static List<JsonObject> likes(long memberId, long videoId) {
        return server.store.where("collections", c -> c.get("type").getAsInt() == 3
                && c.get("memberId").getAsLong() == memberId && c.get("objectId").getAsLong() == videoId);
    }

    private static int videoNum(long videoId, String field) {
        return server.store.find("videos", videoId).get(field).getAsInt();
    }

    /**
     * Firing the editor action with IME_ACTION_SEARCH stands in for the keyboard's search key, so
     * the activity's own editor-action listener runs the search.
     */
    private static void search(Activity screen, String keyword) {
        EditText field = screen.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void recommendedVideosPlayAndALikeIsStoredAndFollowed() {
        // a guest watches, but a like asks for a sign-in
        View guestFirst = row(list(page(lookTab(), 0)), 0);
        // A guest's tap only yields the sign-in toast; the store's count staying at 1 proves
        // nothing was written.
        clickForToast(guestFirst.findViewById(R.id.tv_like), "请先登录");
        assertEquals(1, videoNum(1101, "collectNum"));

        signIn(1);
        // lookTab launches a new MainActivity, so the list is rebuilt for the signed-in member.
        LookFragment look = lookTab();
        RecyclerView videos = list(page(look, 0));
        // The recommended page lists exactly the videos whose status is 1.
        assertEquals(server.store.where("videos", v -> v.get("status").getAsInt() == 1).size(), videos.getAdapter().getItemCount());
        View first = row(videos, 0);
        assertEquals("智能手机 X1 开箱上手", text(first, R.id.tv_title));
        // The first child of the row's container is the video view, and the visible first row is
        // expected to be playing.
        assertTrue(((FullScreenVideoView) ((ViewGroup) first.findViewById(R.id.rl_container)).getChildAt(0)).isPlaying());
        // only a merchant is offered the publishing entry
        assertEquals(View.GONE, first.findViewById(R.id.tv_publish).getVisibility());
        // Each action label is a word and a count separated by a newline; here the count mirrors
        // collectNum of video 1101.
        assertEquals("点赞\n1", text(first, R.id.tv_like));

        VideoFragment followed = page(look, 1);
        waitFor("followed videos", () -> list(followed).getAdapter().getItemCount() > 0);
        // Recording the followed page's size lets the refresh below be checked as exactly one more
        // entry.
        int followedBefore = list(followed).getAdapter().getItemCount();
        click(first.findViewById(R.id.tv_like));
        waitFor("like stored", () -> likes(1, 1101).size() == 1);
        assertEquals("已赞\n2", text(first, R.id.tv_like));
        // Worked example: the seed collectNum of 1 becomes 2, matching the label's new count.
        assertEquals(2, videoNum(1101, "collectNum"));
        // the followed page lists the liked videos, the newest like first
        ((SmartRefreshLayout) followed.getView().findViewById(R.id.srl_refresh)).autoRefresh();
        waitFor("followed videos", () -> list(followed).getAdapter().getItemCount() == followedBefore + 1);
        assertEquals("智能手机 X1 开箱上手", text(row(list(followed), 0), R.id.tv_title));

        // a second tap takes the like back
        click(first.findViewById(R.id.tv_like));
        // The second tap deletes the stored like, and the label drops back from 2 to 1.
        waitFor("like taken back", () -> likes(1, 1101).isEmpty());
        assertEquals("点赞\n1", text(first, R.id.tv_like));
    }

    private static void send(Fragment comments, String content) {
        // The input dialog is a child of the comment dialog, so it must already be opened (by
        // tv_reply or tv_input) before send can find it.
        Fragment input = comments.getChildFragmentManager().findFragmentByTag("InputCommentDialog");
        ((EditText) input.getView().findViewById(R.id.et_comment)).setText(content);
        click(input.getView().findViewById(R.id.tv_send));
    }

    @Test
    public void commentsListRepliesAndOwnCommentsArePostedAndDeleted() {
        signIn(1);
        VideoFragment page = page(lookTab(), 0);
        View first = row(list(page), 0);
        // The label shows the video's commentNum of 5, while the dialog below lists 2 rows.
        assertEquals("评论\n5", text(first, R.id.tv_comment));
        click(first.findViewById(R.id.tv_comment));
        Fragment comments = dialog(page, CommentDialog.class);
        RecyclerView rows = list(comments);
        waitFor("comments", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2条评论", text(comments.getView(), R.id.tv_count));
        // newest first: my own comment (deletable), then another member's with the author's reply shown
        View mine = row(rows, 0);
        assertEquals("已经下单，期待", text(mine, R.id.tv_content));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_delete).getVisibility());
        View other = row(rows, 1);
        assertEquals(View.GONE, other.findViewById(R.id.tv_delete).getVisibility());
        // The nested list inside the other member's row already holds the author's reply, without
        // any request.
        assertEquals(1, list(other).getAdapter().getItemCount());
        // replies by others load on request
        assertEquals("共1条回复", text(mine, R.id.tv_reply_num));
        click(mine.findViewById(R.id.ll_reply));
        // Row 0 is looked up again on each poll instead of reusing the earlier view.
        waitFor("replies", () -> list(row(rows, 0)).getAdapter().getItemCount() == 1);
        assertEquals("同款，已经用了一周", text(row(list(row(rows, 0)), 0), R.id.tv_content));

        // a reply to the other member's comment; empty text is refused on the spot
        click(other.findViewById(R.id.tv_reply));
        ShadowToast.reset();
        send(comments, "");
        // An empty text is rejected without a request, so the toast is checked immediately rather
        // than awaited.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(comments, "谢谢解答");
        // The reply is found by parentId 1101, member 1 and its exact text.
        waitFor("reply stored", () -> !server.store.where("videoComments", c -> c.get("parentId").getAsLong() == 1101
                && c.get("memberId").getAsLong() == 1 && "谢谢解答".equals(c.get("commentContent").getAsString())).isEmpty());
        // a new comment tops the list; deleting it leaves it marked deleted
        click(comments.getView().findViewById(R.id.tv_input));
        send(comments, "画质不错");
        waitFor("new comment", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("画质不错", text(row(rows, 0), R.id.tv_content));
        // The new comment at position 0 is deleted by its own author.
        click(row(rows, 0).findViewById(R.id.tv_delete));
        // A deleted comment keeps its place in the list and only shows the deletion notice, which
        // is why position 0 is polled for the changed text.
        waitFor("deleted", () -> "该评论已删除".equals(text(row(rows, 0), R.id.tv_content)));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_delete).getVisibility());
        // After the reply, the new comment and the deletion, the video's stored commentNum reads
        // 6.
        assertEquals(6, videoNum(1101, "commentNum"));
    }

    @Test
    public void copyingTheLinkCountsAShareAndWeChatSharingFails() {
        signIn(1);
        VideoFragment page = page(lookTab(), 0);
        View first = row(list(page), 0);
        assertEquals("分享\n3", text(first, R.id.tv_share));
        click(first.findViewById(R.id.tv_share));
        // The third entry of the share dialog copies the link.
        clickForToast(row(list(dialog(page, ShareDialog.class)), 2), "链接已复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("video/1101.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link counts a share: sharesNum goes from the seed 3 to 4.
        waitFor("share counted", () -> videoNum(1101, "sharesNum") == 4);

        // WeChat is not here: the share answers that it could not, and nothing is counted
        click(first.findViewById(R.id.tv_share));
        clickForToast(row(list(dialog(page, ShareDialog.class)), 0), "分享失败");
        // The pause gives any late request time to arrive, so the unchanged count of 4 really
        // shows nothing was counted.
        idle(500);
        assertEquals(4, videoNum(1101, "sharesNum"));
    }

    @Test
    public void searchOffersHotWordsAndKeepsTheHistoryNewestFirst() {
        click(lookTab().getView().findViewById(R.id.iv_search));
        SearchVideoActivity search = (SearchVideoActivity) next();
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        // The hot-word list holds four entries once loaded.
        waitFor("hot words", () -> hot.getAdapter().getItemCount() == 4);
        assertEquals("开箱", text(row(hot, 0), R.id.tv_name));
        RecyclerView results = search.findViewById(R.id.rv_result);
        // Tapping hot word 1 runs a search for it, filling the result list with one match.
        click(row(hot, 1));
        waitFor("results for 旅拍", () -> results.getAdapter().getItemCount() == 1);
        assertEquals("微单相机 A7 旅拍样片", text(row(results, 0), R.id.tv_name));

        search(search, "夜景");
        waitFor("results for 夜景", () -> "智能手机 X1 Pro 夜景对比".equals(text(row(results, 0), R.id.tv_name)));
        search(search, "冰箱");
        waitFor("nothing found", () -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // History is one comma-separated preference string, newest first: after 旅拍, 夜景 and 冰箱 it
        // reads "冰箱,夜景,旅拍", and a search with no results is still recorded.
        assertEquals("冰箱,夜景,旅拍", SharePreferenceUtil.getString(search, "videoSearchHistory"));
        // a history word searches again and moves to the front; clearing empties the history
        RecyclerView history = search.findViewById(R.id.rv_history);
        // Position 2 is the oldest entry, 旅拍; searching it again moves it to the front with no
        // duplicate, giving "旅拍,冰箱,夜景".
        click(row(history, 2));
        waitFor("results for 旅拍", () -> results.getAdapter().getItemCount() == 1);
        assertEquals("旅拍,冰箱,夜景", SharePreferenceUtil.getString(search, "videoSearchHistory"));
        click(search.findViewById(R.id.iv_clear));
        // Clearing empties the history list at once, with no wait needed.
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void aSearchResultOpensItsDetailWhereTheLikeCanBeTakenBack() {
        // the detail is for signed-in members only
        Intent guest = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", 1103L);
        ShadowToast.reset();
        // Opening the detail directly with id 1103 as a guest only shows the sign-in toast.
        launch(VideoDetailActivity.class, guest);
        waitFor("sign-in message", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        signIn(1);
        SearchVideoActivity search = launch(SearchVideoActivity.class);
        search(search, "短租");
        RecyclerView results = search.findViewById(R.id.rv_result);
        waitFor("result", () -> results.getAdapter().getItemCount() == 1);
        click(row(results, 0));
        VideoDetailActivity detail = (VideoDetailActivity) next();
        View controller = detail.findViewById(R.id.controller);
        waitFor("detail", () -> "短租省钱攻略".equals(text(controller, R.id.tv_title)));
        // In the seed rows member 1 already likes video 1103, so the label starts in the liked
        // state with a count of 2.
        assertEquals("已赞\n2", text(controller, R.id.tv_like));
        click(controller.findViewById(R.id.tv_like));
        waitFor("like taken back", () -> likes(1, 1103).isEmpty());
        assertEquals("点赞\n1", text(controller, R.id.tv_like));
        // Taking the like back lowers the stored collectNum from 2 to 1.
        assertEquals(1, videoNum(1103, "collectNum"));
    }

    /** The device's gallery: one video file, listed by the media store, whose first frame decodes. */
    private static String galleryVideo() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/trip.mp4");
        // mkdirs creates the DCIM folder, which the new external storage lacks.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file gets a few bytes of content so that it exists on disk.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        String path = file.getAbsolutePath();
        // Registers an 8×8 bitmap as the frame at time 0 for this path, so frame extraction for
        // the picked video returns a bitmap.
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Marks external storage as mounted for the app's storage-state checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every MediaStore query in the test now goes to this provider, whatever its uri,
        // selection or order.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                // The cursor takes its columns from the caller's projection and the row fills them
                // by position, so the projection must have exactly two columns, or addRow throws
                // IllegalArgumentException.
                cursor.addRow(new Object[]{1, path});
                return cursor;
            }

            // The remaining operations do nothing: no type, no insert, and zero rows changed.
            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return path;
    }

    /** Hands the answer of a screen started for a result back to its caller. */
    private static void answer(Activity caller, Activity callee) {
        // Robolectric does not deliver results between activities by itself; receiveResult matches
        // the callee's starting intent to the caller's pending request and passes on its result
        // code and data.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    @Test
    public void aMerchantPicksAVideoAndPublishesItWithLinkedGoods() throws Exception {
        // without the camera and storage permissions the record screen closes
        ShadowToast.reset();
        // Permissions are not yet granted, so the record screen shows the camera toast and
        // finishes.
        RecordVideoActivity refused = launch(RecordVideoActivity.class);
        idle(100);
        assertEquals("需要相机权限，请在设置中开启", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        // The gallery is prepared before permissions and sign-in, so the record screen finds it
        // when opened.
        String picked = galleryVideo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        signIn(2);
        View first = row(list(page(lookTab(), 0)), 0);
        // For member 2 the publish entry is awaited, since its visibility is only set after
        // loading.
        waitFor("publish entry", () -> first.findViewById(R.id.tv_publish).getVisibility() == View.VISIBLE);
        click(first.findViewById(R.id.tv_publish));
        RecordVideoActivity record = (RecordVideoActivity) next();
        assertFalse(record.isFinishing());
        // pick a video from the gallery instead of recording
        click(record.findViewById(R.id.tv_select_video));
        MovieListActivity gallery = (MovieListActivity) next();
        RecyclerView videos = gallery.findViewById(R.id.trade_photo_list_rv);
        click(row(videos, 0));
        // Passing the gallery's result back makes the record screen open the publish screen and
        // finish itself.
        answer(record, gallery);
        PublishVideoActivity publish = (PublishVideoActivity) next();
        assertTrue(record.isFinishing());

        ((EditText) publish.findViewById(R.id.et_title)).setText("海边旅拍");
        ((EditText) publish.findViewById(R.id.et_brief)).setText("A7 日租就够用");
        // A title and brief alone leave publishing disabled; it is enabled only once goods are
        // linked.
        assertFalse(publish.findViewById(R.id.btn_publish).isEnabled());
        // link one of the shop's goods
        click(publish.findViewById(R.id.ll_link_goods));
        SelectGoodsActivity select = (SelectGoodsActivity) next();
        RecyclerView goods = select.findViewById(R.id.rv_list);
        waitFor("the shop's goods", () -> goods.getAdapter().getItemCount() > 1);
        // The item is read from the adapter before tapping it, so its id and name can be compared
        // after the answer comes back.
        GoodsModel linked = ((HorizontalGoodsAdapter) goods.getAdapter()).getItem(1);
        assertEquals(1, linked.getMchtId());
        click(row(goods, 1));
        answer(publish, select);
        assertEquals(linked.getProductName(), ((TextView) publish.findViewById(R.id.tv_link_goods)).getText().toString());
        assertTrue(publish.findViewById(R.id.btn_publish).isEnabled());

        clickForToast(publish.findViewById(R.id.btn_publish), "发布成功");
        // get(0) is reached only after the success toast, so the new video row already exists.
        JsonObject video = server.store.where("videos", v -> "海边旅拍".equals(v.get("title").getAsString())).get(0);
        assertEquals(2, video.get("memberId").getAsLong());
        // With one linked item, productIds is just that item's id written as a string.
        assertEquals(String.valueOf(linked.getId()), video.get("productIds").getAsString());
        // The stored video value is a uri whose path points at a file on disk.
        assertTrue(new File(Uri.parse(video.get("video").getAsString()).getPath()).exists());
        assertTrue(publish.isFinishing());
    }
}
