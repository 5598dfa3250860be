/*
 * Shows a bottom sheet with a poster for a live announcement: its cover, the sharer's avatar and
 * nickname, the notice text, the start time and a QR code of a share link. showDialog sets the
 * announcement and user before showing. onViewCreated builds the link once and uses it for the QR
 * code and both share buttons, which pass it to openShare. The poster container can also be saved
 * as an image through ShareImageUtil.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCRelativeLayout;
import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.QRCodeUtil;
import com.mivivan.easyrent.utils.ShareImageUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareAnnounceDialog extends CommonDialog {

    UserModel user;
    AnnounceModel announce;

    public void setAnnounce(AnnounceModel announce) {
        this.announce = announce;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public static void showDialog(FragmentActivity activity, AnnounceModel announce, UserModel user) {
        ShareAnnounceDialog dialog = new ShareAnnounceDialog();
        dialog.setAnnounce(announce);
        dialog.setUser(user);
        dialog.show(activity.getSupportFragmentManager(), ShareAnnounceDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        // Full width, content height, bottom gravity and half dim; back cancels the sheet, a touch
        // outside does not.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_announce, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system recreates has lost its announcement and user, so it closes.
        if (announce == null) {
            dismiss();
            return;
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RCRelativeLayout container = view.findViewById(R.id.rl_container);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        // Precondition: user is set, since only announce is checked above.
        ImageUtil.showCircleAvatar(getContext(), user.getHeadPic(), ivAvatar);
        ImageUtil.showImage(getContext(), announce.getLiveCover(), ivImg);
        TextView tvNickname = view.findViewById(R.id.tv_nickname);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
        tvNickname.setText(getString(R.string.from_share, user.getNickName()));
        tvName.setText(announce.getLiveNotice());
        if (StringUtils.isNotEmpty(announce.getStartTime())) {
            // Shows the start time without its first five characters; when it is empty the view
            // keeps its layout text.
            tvTime.setText(announce.getStartTime().substring(5));
        }
        long id = SharePreferenceUtil.getLong(getContext(), "id", 0L);
        String inviteCode = SharePreferenceUtil.getString(getContext(), "inviteCode");
        // The link always carries the announcement id; userId is added only when a nonzero member
        // id is stored, and userCode only when an invite code is stored, so with neither only the
        // id remains.
        String url = "https://h5.shop.example/#/pages/live/yugao-info?id=" + announce.getId() + (id == 0 ? "" : "&userId=" + id) + (StringUtils.isEmpty(inviteCode) ? "" : "&userCode=" + inviteCode);
        // 52 dp converted to pixels serves as both width and height of the QR bitmap.
        int qrCodeSize = DeviceUtils.dip2px(getContext(), 52);
        ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(url, qrCodeSize, qrCodeSize));

        // Each share button shares the same link and then closes the sheet.
        view.findViewById(R.id.tv_friend).setOnClickListener(v -> {
            openShare(SHARE_MEDIA.WEIXIN, url);
            dismiss();
        });
        view.findViewById(R.id.tv_circle).setOnClickListener(v -> {
            openShare(SHARE_MEDIA.WEIXIN_CIRCLE, url);
            dismiss();
        });
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            // Ignores a second tap that follows too soon, keyed by this view's id.
            if (ButtonUtils.isFastDoubleClick(R.id.tv_save)) {
                return;
            }
            // Renders the poster container to an image named after the current time in
            // milliseconds; an empty result means the save failed.
            String file = ShareImageUtil.viewSaveToImage(container, String.valueOf(System.currentTimeMillis()));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
            int margin = DeviceUtils.dip2px(getContext(), 35);
            // After saving, the container gets 35 dp left and right margins while its top and
            // bottom margins are kept.
            lp.setMargins(margin, lp.topMargin, margin, lp.bottomMargin);
            container.setLayoutParams(lp);
            if (TextUtils.isEmpty(file)) {
                ToastManager.showToastInCenter(getContext(), getString(R.string.picture_save_fail));
            } else {
                // Passes the part of the path from its last separator on, separator included, e.g.
                // "pics/123.png" gives "/123.png".
                ToastManager.showToastInCenter(getContext(), getString(R.string.picture_save_to)
                        + ShareImageUtil.getImageStorageDirToShow(file.substring(file.lastIndexOf(File.separator))));
            }
        });
    }

    /**
     * Builds a web card titled with the notice, described by the notice message and thumbnailed
     * with the cover, and shares it to the chosen platform from the hosting activity.
     */
    private void openShare(SHARE_MEDIA type, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(announce.getLiveNotice());//标题
        web.setDescription(announce.getNoticeMessage());//描述
        web.setThumb(new UMImage(getContext(), announce.getLiveCover()));
        new ShareAction(getActivity()).setPlatform(type).withMedia(web).share();
    }

}
