/*
 * Runs a video's comment sheet over the network. onViewCreated wires up the list and load-more,
 * then refresh resets page to 1 and requestData fetches 20 comments per call. showList replaces or
 * appends them and either advances page or marks the end. CommentAdapter calls back through
 * OnCommentListener to reply, load replies or delete. On success, each write request reloads
 * either the whole list or the affected comment's replies. Every request goes into disposables,
 * which onDestroyView clears.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CommentBean;
import com.mivivan.easyrent.ui.adapter.CommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Bottom sheet with the comments of the video whose id is the "id" argument: pages them, opens
 * a comment's replies, posts comments and replies, deletes the member's own.
 */
public class CommentDialog extends CommonDialog implements CommentAdapter.OnCommentListener {

    /**
     * Holds every in-flight request so they can all be dropped together when the view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private long videoId;
    /**
     * Number of the next page to fetch. It is 1 after refresh and rises only while fewer items are
     * shown than the server's total.
     */
    private int page;
    private SmartRefreshLayout srlRefresh;
    private TextView tvCount;
    private TextView tvEmpty;
    private CommentAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog);
        // Without arguments the id is 0, and requests are sent with videoId 0.
        videoId = getArguments() == null ? 0 : getArguments().getLong("id");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = DeviceUtils.getScreenWidth(getActivity());
                // Two thirds of the screen height at full screen width, anchored to the bottom;
                // for example, a 2340 px screen gives 1560 px.
                params.height = DeviceUtils.getScreenHeight(getActivity()) * 2 / 3;
                params.gravity = Gravity.BOTTOM;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCount = view.findViewById(R.id.tv_count);
        tvEmpty = view.findViewById(R.id.tv_empty);
        srlRefresh = view.findViewById(R.id.srl_refresh);
        // Pull-to-refresh is off, so only load-more pages. It calls requestData with whatever page
        // showList left.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(layout -> requestData());
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter();
        adapter.setOnCommentListener(this);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_input).setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_input)) {
                showInput(0);
            }
        });
        // Loads page 1 only once the views exist, since showList writes into tvCount, tvEmpty and
        // the adapter.
        refresh();
    }

    @Override
    public void onDestroyView() {
        // clear drops pending callbacks before the views they touch are released, and leaves the
        // container usable if the view is recreated.
        disposables.clear();
        super.onDestroyView();
    }

    private void refresh() {
        page = 1;
        // Undoes an earlier finishLoadMoreWithNoMoreData so load-more works again after a reload.
        srlRefresh.setNoMoreData(false);
        requestData();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("videoId", videoId);
        disposables.add(Api.getService().videoCommentList(map).compose(XApi.<BaseModel<BasePageModel<CommentBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<CommentBean>>>getScheduler())
                .subscribeWith(new AppApiSubscriber<BaseModel<BasePageModel<CommentBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        srlRefresh.finishLoadMore();
                        showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<CommentBean>> data) {
                        // Both outcomes call finishLoadMore, so the load-more indicator stops even
                        // on failure.
                        srlRefresh.finishLoadMore();
                        showList(data.data);
                    }
                }));
    }

    private void showList(BasePageModel<CommentBean> data) {
        // Page 1 replaces the list, so a refresh after posting or deleting rebuilds it. Later
        // pages append.
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }
        tvCount.setText(getString(R.string.show_comment_total, data.getTotal()));
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Example with a total of 45: pages 1 and 2 leave 20 and then 40 items, so page rises to
        // 3. After page 3 the 45 items equal the total and load-more is closed. An empty first
        // page with a total of 0 closes it at once.
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Opens the input; the text is posted as a comment on the video, or as a reply to the
     * comment with the given id when it is not 0.
     */
    private void showInput(long parentId) {
        InputCommentDialog dialog = new InputCommentDialog();
        dialog.setOnCommentListener(content -> publishComment(parentId, content));
        // The child fragment manager ties the input dialog to this one, so it is destroyed along
        // with this dialog.
        dialog.show(getChildFragmentManager(), InputCommentDialog.class.getSimpleName());
    }

    private void publishComment(long parentId, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("commentContent", content);
        // For top-level comments parentId is left out of the request rather than sent as 0.
        if (parentId != 0) {
            map.put("parentId", parentId);
        }
        disposables.add(Api.getService().publishComment(map).compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribeWith(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> data) {
                        ToastManager.showToastInCenter(getContext(), R.string.comment_success);
                        // Reloading from page 1 shows the new comment and the new total.
                        refresh();
                    }
                }));
    }

    private void deleteComment(long id, Runnable onDeleted) {
        disposables.add(Api.getService().deleteComment(id).compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribeWith(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> data) {
                        ToastManager.showToastInCenter(getContext(), R.string.delete_success);
                        // Runs only on success, which lets each caller choose what to reload.
                        onDeleted.run();
                    }
                }));
    }

    /**
     * Loads all replies of the comment at position into its nested list.
     */
    private void loadReplies(int position) {
        CommentBean comment = adapter.getItem(position);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        // One page sized to the reply count fetches all replies at once, and max keeps pageSize at
        // least 1 when the count is 0. Example: 7 replies request pageSize 7.
        map.put("pageSize", Math.max(comment.getReplyNum(), 1));
        map.put("commentId", comment.getId());
        disposables.add(Api.getService().videoReplyList(map).compose(XApi.<BaseModel<BasePageModel<CommentBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<CommentBean>>>getScheduler())
                .subscribeWith(new AppApiSubscriber<BaseModel<BasePageModel<CommentBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<CommentBean>> data) {
                        // The replies are stored on the comment object taken before the request,
                        // and the row at position is redrawn.
                        comment.setAuthorCommentList(data.data.getList());
                        adapter.notifyItemChanged(position);
                    }
                }));
    }

    private void showNetError(NetError error) {
        // Callbacks can arrive after the dialog is detached; with no context there is nothing to
        // toast.
        if (getContext() == null) return;
        // Shows the server's message when there is one, and the generic network error text
        // otherwise.
        ToastManager.showToastInCenter(getContext(), error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : getString(R.string.network_error));
    }

    @Override
    public void replyClick(int index) {
        showInput(adapter.getItem(index).getId());
    }

    @Override
    public void lookReply(int index) {
        loadReplies(index);
    }

    @Override
    public void deleteComment(int index) {
        // Calls the long overload. Deleting a top-level comment reloads the whole list from page
        // 1, so the count and paging stay in step.
        deleteComment(adapter.getItem(index).getId(), this::refresh);
    }

    @Override
    public void deleteReply(int atPosition, int index) {
        // index points into the nested reply list of the comment at atPosition. After the delete,
        // only that comment's replies are fetched again.
        CommentBean reply = adapter.getItem(atPosition).getAuthorCommentList().get(index);
        deleteComment(reply.getId(), () -> loadReplies(atPosition));
    }
}
