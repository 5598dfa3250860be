/*
 * Shows a full-screen poster for one rental task: product picture, merchant logo and name, prices,
 * and a QR code for the product's web page. The static show method attaches the task before
 * display, and onViewCreated builds every view from it plus the signed-in user's id and invite
 * code in shared preferences. The footer buttons share the same link to WeChat friends or Moments
 * through the Umeng share SDK, or save the poster container as an image file.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import androidx.fragment.app.FragmentManager;

import com.gcssloop.widget.RCRelativeLayout;
import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.QRCodeUtil;
import com.mivivan.easyrent.utils.ShareImageUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareTaskDialog extends CommonDialog {

    /**
     * Set only through setTask; it lives in a field, not fragment arguments, so it is null after
     * the system recreates the dialog, and openShare reads it without a null check.
     */
    TaskModel task;

    public void setTask(TaskModel task){
        this.task = task;
    }

    /**
     * The task must be set before show, because onViewCreated reads it; the fragment tag is the
     * class's simple name.
     */
    public static void show(FragmentManager fragmentManager,TaskModel model){
        ShareTaskDialog dialog = new ShareTaskDialog();
        dialog.setTask(model);
        dialog.show(fragmentManager, ShareTaskDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the frameless style and the app's dialog theme are in place before
        // the Dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here, where the dialog window exists; getDialog can return
        // null, so each step is guarded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                // Back press still cancels, but touches outside the content do not dismiss.
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                params.dimAmount=0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself.
        return inflater.inflate(R.layout.dialog_share_goods,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system recreates has lost its task, so it closes.
        if (task == null) {
            dismiss();
            return;
        }

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RCRelativeLayout rlContainer = view.findViewById(R.id.rl_container);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        ImageUtil.showImage(getContext(),task.getProductPic(),ivImg);
        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        // Falls back to the launcher icon when the logo cannot be shown.
        ImageUtil.showImageWithDefault(getContext(),task.getLogo(),ivLogo,R.mipmap.ic_launcher);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvOriginPrice = view.findViewById(R.id.tv_origin_price);
        ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
        tvName.setText(task.getMchtName());
        tvTitle.setText(task.getProductName());
        tvPrice.setText(getString(R.string.show_money, task.getSalePrice()));
        tvOriginPrice.setText(getString(R.string.origin_price, task.getSalePrice()));
        // ORs the strike-through flag into the existing paint flags so other flags such as
        // anti-aliasing are kept.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // An id of 0 means no stored user, so the userId parameter is omitted; an empty invite
        // code likewise drops userCode, e.g. id 42 and no code give "...?id=<objectId>&userId=42".
        long userId = SharePreferenceUtil.getLong(getContext(), "id", 0L);
        String userInviteCode = SharePreferenceUtil.getString(getContext(), "inviteCode");
        // Product detail link, tagged with the sharing user's id and invite code when known
        String s = "https://h5.shop.example/#/pages/goods/detail/index?id="+task.getObjectId()+(userId==0?"":"&userId="+userId)+(StringUtils.isEmpty(userInviteCode)?"":"&userCode="+userInviteCode);
        // 86 dp converted to pixels gives a square QR bitmap that encodes the same link the share
        // buttons send.
        int size = DeviceUtils.dip2px(getContext(), 86);
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(s, size, size);
        ivQrCode.setImageBitmap(bitmap);

        // Share is started first, then the dialog closes; openShare runs before dismiss, so task
        // and activity are still available.
        view.findViewById(R.id.tv_friend).setOnClickListener(v -> {
            openShare(SHARE_MEDIA.WEIXIN,s);
            dismiss();
        });
        view.findViewById(R.id.tv_circle).setOnClickListener(v -> {
            openShare(SHARE_MEDIA.WEIXIN_CIRCLE,s);
            dismiss();
        });
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            // Guards against repeated taps, keyed by this button's id.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_save)) {
                // The poster view is written to a file named from the current millisecond time; an
                // empty result means the save failed.
                String file = ShareImageUtil.viewSaveToImage(rlContainer, String.valueOf(System.currentTimeMillis()));
                // Afterwards the container gets 15 dp margins on left, top and right and none at
                // the bottom; the cast requires the container's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();
                int w=DeviceUtils.dip2px(getContext(),15);
                lp.setMargins(w,w,w,0);
                rlContainer.setLayoutParams(lp);

                if (TextUtils.isEmpty(file)) {
                    ToastManager.showToastInCenter(getContext(), getString(R.string.picture_save_fail));
                } else {
                    // The substring keeps the leading separator, e.g. "/a/b/123.jpg" becomes
                    // "/123.jpg", which is passed on to build the shown location.
                    ToastManager.showToastInCenter(getContext(), getString(R.string.picture_save_to) + ShareImageUtil.getImageStorageDirToShow(file.substring(file.lastIndexOf(File.separator))));
                }
            }
        });
    }

    /**
     * Builds a web card whose title and description are both the product name, with the product
     * picture as thumbnail, then starts the share from the host activity.
     */
    private void openShare(SHARE_MEDIA platform,String url){
        UMWeb web = new UMWeb(url);
        web.setTitle(task.getProductName());
        web.setDescription(task.getProductName());
        web.setThumb(new UMImage(getContext(),task.getProductPic()));
        new ShareAction(getActivity())
                .setPlatform(platform)
                .withMedia(web)
                .share();
    }

}
