/*
 * Bottom sheet with three fixed share targets in one grid row. Positions 0 and 1 share the video
 * as a web page through the Umeng share API to WeChat friends or Moments; position 2 copies the
 * video link to the clipboard. The VideoBean comes from the "data" argument read in onCreate, so
 * the caller must supply it there as a Serializable. After a copy, or after the share SDK reports
 * success, recordShare posts the video id to the server. The sheet dismisses right after each
 * click, so the share callback and the request outlive it and work through the application
 * context.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.mivivan.easyrent.model.ShareBean;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.adapter.ShareAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet sharing the video in the "data" argument to WeChat friends or Moments, or copying
 * its link; a share that went through is recorded with the server.
 */
public class ShareDialog extends CommonDialog {

    /**
     * Read once in onCreate. Every share path takes the title, link, description, image and id
     * from it.
     */
    private VideoBean videoData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog);
        // requireArguments throws IllegalStateException when no arguments bundle was set, and the
        // cast fails if "data" holds something other than a VideoBean.
        videoData = (VideoBean) requireArguments().getSerializable("data");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A tap outside closes the sheet. Its width is the screen width from DeviceUtils;
                // the height wraps the content, and the sheet sits at the bottom with the
                // background dimmed halfway.
                dialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = DeviceUtils.getScreenWidth(getActivity());
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order of these three items fixes the positions onShareClick branches on: 0 is
        // friends, 1 is Moments and 2 is copy link. Adding or reordering entries means changing
        // that method too.
        List<ShareBean> items = new ArrayList<>();
        items.add(new ShareBean(getString(R.string.share_wechat_friend)));
        items.add(new ShareBean(getString(R.string.share_wechat_circle)));
        items.add(new ShareBean(getString(R.string.copy_link)));
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        // The span count equals the item count, so all entries sit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), items.size()));
        ShareAdapter adapter = new ShareAdapter() {
            @Override
            public void convert(VH holder, ShareBean data, int position) {
                super.convert(holder, data, position);
                // The listener is set on each bound item in convert, using the position passed to
                // convert. The fast double-click guard keeps a quick second tap from sharing or
                // copying twice.
                holder.itemView.setOnClickListener(v -> {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        onShareClick(position);
                    }
                });
            }
        };
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
        // dismissAllowingStateLoss lets the sheet close even after the host's state has been
        // saved.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private void onShareClick(int position) {
        // The application context is captured for the callbacks below, which run after the sheet
        // is dismissed; requireContext would throw once the fragment is detached.
        Context appContext = requireContext().getApplicationContext();
        if (position == 2) {
            ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the video title, and the clip text is the video link.
            clipboard.setPrimaryClip(ClipData.newPlainText(videoData.getTitle(), videoData.getVideo()));
            ToastManager.showToastInCenter(appContext, R.string.copy_link_success);
            // A copy counts as a share and is recorded at once.
            recordShare(appContext);
        } else {
            // Any position other than 2 lands here: 0 picks friends, and every other value picks
            // Moments.
            SHARE_MEDIA platform = position == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
            UMWeb web = new UMWeb(videoData.getVideo());
            web.setTitle(videoData.getTitle());
            web.setDescription(videoData.getVideoExplain());
            web.setThumb(new UMImage(appContext, videoData.getImage()));
            // Only onResult records the share. onError shows a toast, and start and cancel do
            // nothing.
            new ShareAction(requireActivity()).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    recordShare(appContext);
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    ToastManager.showToastInCenter(appContext, R.string.share_fail);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                }
            }).share();
        }
        // Runs for every position, right after the copy or the hand-off to the share SDK, so the
        // share result arrives after the sheet is gone.
        dismissAllowingStateLoss();
    }

    /**
     * Tells the server the video was shared; runs on after the sheet has closed.
     */
    private void recordShare(Context appContext) {
        // The request passes through the app's API transformer and scheduler. Success needs no
        // action; failure shows the error's message, or a generic network error when there is no
        // message.
        Api.getService().shareVideo(videoData.getId()).compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastManager.showToastInCenter(appContext, error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : appContext.getString(R.string.network_error));
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> data) {
                    }
                });
    }
}
