/*
 * Invitation card dialog that shows the user's avatar, nickname, the current time, a content text
 * and a QR code. The QR code encodes an invite link that carries the user's invitation code.
 * ButterKnife binds the views in onCreateView, which immediately fills them from the fields the
 * constructor set. The two share buttons pass the same link to ShareUtil for the WEIXIN or
 * WEIXIN_CIRCLE target and then close. The save button renders the card layout to an image file,
 * and the close icon only dismisses.
 */
package com.mivivan.easyrent.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.common.widget.SquareImageView;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.interfaces.ShareTypeListener;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.utils.BitmapUtil;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.ShareImageUtil;
import com.mivivan.easyrent.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Date;

public class InvitationDialog extends CommonDialog {
    /**
     * These fields are package-visible because InvitationDialog_ViewBinding assigns them directly.
     */
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_qr)
    SquareImageView mIvQr;
    @BindView(R.id.tv_we_chat)
    TextView mTvWeChat;
    @BindView(R.id.tv_circle)
    TextView mTvCircle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rel_save)
    RelativeLayout mRelSave;

    String content;
    /**
     * Supplies the avatar, nickname and invitation code; without it onCreateView closes the
     * dialog.
     */
    UserModel userModel;
    /**
     * Stores the card data, the activity used by the share calls, and the listener; onCreateView
     * relies on the first two values being present.
     */
    @SuppressLint("ValidFragment")
    public InvitationDialog(FragmentActivity mActivity,String content, UserModel userModel, ShareTypeListener mShareTypeListener) {
        super();
        this.content=content;
        this.userModel=userModel;
        this.mActivity=mActivity;
        this.mShareTypeListener=mShareTypeListener;
    }
    /**
     * Used when the system recreates the dialog; such a dialog has lost its data and closes.
     */
    public InvitationDialog() {
        super();
    }
    FragmentActivity mActivity;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                // Back closes the card, but a tap outside does not.
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                //修改dialog透明度
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (userModel == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_inviation, container);
        ButterKnife.bind(this,view);
        ImageUtil.showCircleAvatar(getContext(),userModel.getHeadPic(),mIvAvatar);
        mTvUserName.setText(userModel.getNickName());
        // The timestamp is the moment the view is built, formatted to the second.
        mTvTime.setText(DateUtil.formatDate(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
        mTvContent.setText(content);
        // A missing invitation code produces an empty userCode value instead of the text null.
        shareUrl= "https://h5.app.example/#/pages/public/register"+"?userCode=" + (StringUtils.isEmpty(userModel.getInvitationCode()) ? "" : userModel.getInvitationCode());
        // Encodes the link as a 400x400 black-on-white QR bitmap; the remaining arguments are
        // passed as they are to BitmapUtil.
        Bitmap ewim= BitmapUtil.createQRCodeBitmap(shareUrl, 400, 400, "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
        mIvQr.setImageBitmap(ewim);
        return view;
    }
    /**
     * Built in onCreateView and read by both share handlers.
     */
    private String shareUrl;
    ShareTypeListener mShareTypeListener;
    @OnClick(R.id.tv_we_chat)
    public void weChat() {
        // Passes the link, the logo resource, the app name and the extension tip string to
        // ShareUtil, then closes the dialog.
        ShareUtil.weiXin(mActivity, SHARE_MEDIA.WEIXIN,R.mipmap.logoone,shareUrl,getString(R.string.app_name),getString(R.string.extension_tip));
        dismiss();
    }
    @OnClick(R.id.tv_circle)
    public void weCircle() {
        ShareUtil.weiXin(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE,R.mipmap.logoone,shareUrl,getString(R.string.app_name),getString(R.string.extension_tip));
        dismiss();
    }

    @OnClick(R.id.tv_save)
    public void save() {
        // The file is named after the current millis value; an empty returned path means the save
        // failed.
        String imageDisPath = ShareImageUtil.viewSaveToImage(mRelSave, String.valueOf(System.currentTimeMillis()));
        // After the capture, mRelSave gets 15dp margins on the left, top and right; the cast
        // requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRelSave.getLayoutParams();
        int dp15 = DeviceUtils.dip2px(getContext(), 15);
        params.setMargins(dp15, dp15, dp15, 0);
        mRelSave.setLayoutParams(params);
        if (!TextUtils.isEmpty(imageDisPath)) {
            // The substring keeps the file name with its leading separator, for example "/"
            // followed by the name, and ShareImageUtil turns it into the location shown in the
            // toast.
            ToastManager.showToastInCenter(getContext(),getString(R.string.picture_save_to)+ ShareImageUtil.getImageStorageDirToShow(imageDisPath.substring(imageDisPath.lastIndexOf(File.separator))));
        } else {
            ToastManager.showToastInCenter(getContext(),getString(R.string.picture_save_fail));
        }

    }
    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }


}
