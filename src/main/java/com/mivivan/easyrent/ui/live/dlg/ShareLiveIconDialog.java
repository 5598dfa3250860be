/*
 * Shows a full-screen dialog with a share card for a live room and offers four actions. The card
 * is filled from the room details passed in and from the logged-in user read from the local cache.
 * The static show method sets the room, activity, invite image source, share type and listener
 * before showing the dialog, and onViewCreated then binds the card and wires the buttons. Each
 * button reports a numeric id to the listener. The WeChat buttons also render the card through
 * view2Bitmap and hand it to ShareUtil, and every button closes the dialog.
 */
package com.mivivan.easyrent.ui.live.dlg;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.droidlover.xdroidmvp.log.XLog;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.utils.ACache;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.live.entity.res.LiveRoomDetailsResInfo;
import com.mivivan.easyrent.utils.BitmapUtil;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享直播间dialog
 */
public class ShareLiveIconDialog extends CommonDialog {

    private TextView tvTime;
    private CardView mCvPicture;
    private TextView mTvName;
    private ImageView mIvAvatar;
    private ImageView mIvImg;
    private ImageView mIvQr;
    private static final String TAG = "ShareLiveIconDialog";

    /**
     * Chosen by the caller: "0" leaves the d parameter of the mini-program path empty, and any
     * other value puts the user id there. It must not be null when a room is set, since
     * onViewCreated calls equals on it.
     */
    private String shareType;
    private TextView mTvUserName;
    /**
     * Image source loaded as given into the QR image view; the image shown is not generated here.
     */
    private String inviteStr;
    private LiveRoomDetailsResInfo mPmsLiveNotice;
    /**
     * Holds the most recent card snapshot; each WeChat share overwrites it.
     */
    private Bitmap bitmap;
    private onClickListener onItemClickListener;
    /**
     * Passed to ShareUtil as the context of each WeChat share.
     */
    private FragmentActivity activity;

    public void setOnClickListener(onClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fields are assigned directly rather than through arguments, so a dialog recreated by the
     * system after process death or a configuration change has null activity, bean and shareType;
     * onViewCreated then closes it.
     */
    public static void showShareThreeIconDialog(FragmentActivity activity, String inviteStr, LiveRoomDetailsResInfo bean, String shareType, onClickListener onClickListener) {
        ShareLiveIconDialog shareThreeIconDialog = new ShareLiveIconDialog();
        shareThreeIconDialog.setOnClickListener(onClickListener);
        shareThreeIconDialog.mPmsLiveNotice = bean;
        shareThreeIconDialog.activity = activity;
        shareThreeIconDialog.inviteStr = inviteStr;
        shareThreeIconDialog.shareType = shareType;
        // Shown through the activity's support fragment manager under TAG. The fields above are
        // set before this call so that onViewCreated can read them.
        shareThreeIconDialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the app's dialog theme; the window size itself is set later in
        // onStart.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The window fills the screen, its content is centred and the activity behind is
                // dimmed to half. These params are applied on every start, so the layout holds
                // when the dialog comes back to the foreground.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_live_icon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system recreates has lost its room, activity and share type, so it closes.
        if (mPmsLiveNotice == null) {
            dismiss();
            return;
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mIvImg = view.findViewById(R.id.iv_img);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mIvQr = view.findViewById(R.id.iv_qr);
        mTvName = view.findViewById(R.id.tv_name);
        mTvUserName = view.findViewById(R.id.tv_user_name);
        tvTime = view.findViewById(R.id.tv_time);
        mCvPicture = view.findViewById(R.id.cv_picture);
        // The logged-in user comes from the local ACache under the key "account" and is cast to
        // UserModel. Its nick name, avatar, id and invitation code feed the card and the share
        // paths.
        ACache aCache = ACache.get(getContext());
        UserModel userInfo = (UserModel) aCache.getAsObject("account");
        // The cached "account" user is dereferenced without a check; a missing login cache throws
        // here.
        tvTime.setText(mPmsLiveNotice.startTime);
        mTvName.setText(mPmsLiveNotice.roomTitle);
        mTvUserName.setText("好友" + userInfo.getNickName() + "的分享");
        ImageUtil.showImage(getContext(), userInfo.getHeadPic(), mIvAvatar);
        ImageUtil.showImage(getContext(), mPmsLiveNotice.liveCover, mIvImg);

        String str = "pages/nline/nline?id=" + mPmsLiveNotice.id
                + "&pw=\"\"&rId=" + userInfo.getId() + "&c=" + userInfo.getInvitationCode();
        String wxPlayUrl;
        // With room id 12, user id 7 and code AB, share type "0" gives
        // pages/nline/nline?id=12&rId=7&c=AB&d= and any other type gives the same path ending in
        // &d=7. This path is sent with the friend and mini-program shares.
        if (shareType.equals("0")) {
            wxPlayUrl = "pages/nline/nline?id=" + mPmsLiveNotice.id + "&rId=" + userInfo.getId() + "&c=" + userInfo.getInvitationCode() + "&d=";
        } else {
            wxPlayUrl = "pages/nline/nline?id=" + mPmsLiveNotice.id + "&rId=" + userInfo.getId() + "&c=" + userInfo.getInvitationCode() + "&d=" + userInfo.getId();
        }

        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        BitmapUtil.createQRCodeBitmap(str, 400, 400, "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
        XLog.d("分享直播间", wxPlayUrl);
        ImageUtil.showImage(getContext(), inviteStr, mIvQr);
        //保存图片
        view.findViewById(R.id.ll_save_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save reports id 3 and passes the card view itself, so the listener can render or
                // store it; no bitmap is built here.
                if (onItemClickListener != null) {
                    onItemClickListener.click(3, mCvPicture);
                }
                ShareLiveIconDialog.this.dismiss();
            }
        });
        //朋友圈
        view.findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing happens only when a listener is registered; with none, the button just
                // closes the dialog. Moments reports id 2 and sends the card image without the
                // mini-program path.
                if (onItemClickListener != null) {
                    onItemClickListener.click(2, v);
                    // The snapshot is taken before dismiss, while the card is still on screen with
                    // its loaded images.
                    bitmap = view2Bitmap(mCvPicture);
                    ShareUtil.weiXin(activity, SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                }
                ShareLiveIconDialog.this.dismiss();
            }
        });
        //微信好友
        view.findViewById(R.id.ll_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Friends (id 1) and mini-program (id 0) do the same thing after reporting:
                    // they snapshot the card and send it to WeChat together with wxPlayUrl.
                    onItemClickListener.click(1, v);
                    bitmap = view2Bitmap(mCvPicture);
                    ShareUtil.weiXin(activity, SHARE_MEDIA.WEIXIN, bitmap, wxPlayUrl);
                }
                ShareLiveIconDialog.this.dismiss();
            }
        });
        //小程序
        view.findViewById(R.id.ll_applet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.click(0, v);
                    bitmap = view2Bitmap(mCvPicture);
                    ShareUtil.weiXin(activity, SHARE_MEDIA.WEIXIN, bitmap, wxPlayUrl);

                }
                ShareLiveIconDialog.this.dismiss();
            }
        });

    }

    /**
     * View 转 Bitmap
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // The view must already be measured and laid out, because a width or height of zero makes
        // Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        // 把view中的内容绘制在画布上
        Drawable background = view.getBackground();
        // A view without a background gets a white fill, so the ARGB_8888 bitmap has no
        // transparent pixels behind the drawn content.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Receives the action id: 0 for mini-program, 1 for friends, 2 for moments and 3 for save
     * image.
     */
    public interface onClickListener {
        void click(int id, View v);
    }
}
