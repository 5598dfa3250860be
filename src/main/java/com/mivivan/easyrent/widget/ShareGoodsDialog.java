/*
 * Full-screen centred dialog that presents one goods as a shareable card: product image, merchant
 * logo and name, title, final price, a struck-through sale price and a QR code of the goods detail
 * link. The link carries the goods id and, when they are stored in preferences, the user's id and
 * invite code. The friend and Moments buttons hand that link to the Umeng share API as a web page
 * and close the dialog. The save button renders the card container to an image file and reports
 * where it went. The goods must be set through showDialog or setGoods before the view is created.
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
import com.mivivan.easyrent.model.GoodsDetailModel;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.QRCodeUtil;
import com.mivivan.easyrent.utils.ShareImageUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * Share sheet for one goods: its card with a QR code for the detail link, and WeChat friend,
 * Moments and save-as-image actions.
 */
public class ShareGoodsDialog extends CommonDialog {

    /**
     * Set from outside before show rather than kept in arguments. When it is null, the dialog
     * closes as soon as its view is created.
     */
    GoodsDetailModel goods;

    public void setGoods(GoodsDetailModel goods) {
        this.goods = goods;
    }

    public static void showDialog(FragmentManager fragmentManager, GoodsDetailModel goods) {
        ShareGoodsDialog dialog = new ShareGoodsDialog();
        dialog.setGoods(goods);
        dialog.show(fragmentManager, ShareGoodsDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Back closes the dialog but a tap outside does not. The window fills the screen,
                // centred, with the background dimmed halfway.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_goods, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // With no goods the dialog closes at once and none of the binding below runs; the close
        // icon is already wired above.
        if (goods == null) {
            dismiss();
            return;
        }
        // This container is the part captured when the card is saved as an image.
        RCRelativeLayout rlContainer = view.findViewById(R.id.rl_container);
        ImageUtil.showImage(getContext(), goods.getProductPic(), view.findViewById(R.id.iv_img));
        // The launcher icon is passed as the default image for the merchant logo.
        ImageUtil.showImageWithDefault(getContext(), goods.getMchtLogo(), view.findViewById(R.id.iv_logo), R.mipmap.ic_launcher);
        ((TextView) view.findViewById(R.id.tv_name)).setText(goods.getMchtName());
        ((TextView) view.findViewById(R.id.tv_title)).setText(goods.getProductName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(getString(R.string.show_money, goods.getFinalPrice()));
        TextView tvOriginPrice = view.findViewById(R.id.tv_origin_price);
        tvOriginPrice.setText(getString(R.string.origin_price, goods.getSalePrice()));
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and strikes through the
        // original price.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A stored id of 0 means there is no user, and the userId parameter is then left out; an
        // empty invite code likewise drops userCode. Example: goods 7 with stored user 12 and no
        // invite code ends in ?id=7&userId=12.
        long userId = SharePreferenceUtil.getLong(getContext(), "id", 0L);
        String userInviteCode = SharePreferenceUtil.getString(getContext(), "inviteCode");
        // Goods detail link, tagged with the sharing user's id and invite code when known
        String url = "https://h5.shop.example/#/pages/goods/detail/index?id=" + goods.getId()
                + (userId == 0 ? "" : "&userId=" + userId)
                + (StringUtils.isEmpty(userInviteCode) ? "" : "&userCode=" + userInviteCode);
        // 86 dp converted to pixels, so the square QR bitmap keeps the same on-screen size at
        // every density.
        int size = DeviceUtils.dip2px(getContext(), 86);
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, size, size);
        ((ImageView) view.findViewById(R.id.iv_qr_code)).setImageBitmap(bitmap);

        // Both share buttons close the dialog right after handing the link to the share SDK.
        view.findViewById(R.id.tv_friend).setOnClickListener(v -> {
            openShare(SHARE_MEDIA.WEIXIN, url);
            dismiss();
        });
        view.findViewById(R.id.tv_circle).setOnClickListener(v -> {
            openShare(SHARE_MEDIA.WEIXIN_CIRCLE, url);
            dismiss();
        });
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            // The double-click guard is keyed to this button's id, so a quick second tap does not
            // write a second file.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_save)) {
                // The current time in milliseconds is passed as the file name.
                String file = ShareImageUtil.viewSaveToImage(rlContainer, String.valueOf(System.currentTimeMillis()));
                // An empty path means the save failed.
                if (TextUtils.isEmpty(file)) {
                    ToastManager.showToastInCenter(getContext(), getString(R.string.picture_save_fail));
                } else {
                    // The last path segment, leading separator included, goes to
                    // getImageStorageDirToShow, and the result is appended to the saved-to
                    // message. For example, ".../pics/1700.jpg" passes "/1700.jpg".
                    ToastManager.showToastInCenter(getContext(), getString(R.string.picture_save_to) + ShareImageUtil.getImageStorageDirToShow(file.substring(file.lastIndexOf(File.separator))));
                }
            }
        });
    }

    /**
     * Title and description are both the product name, and the product picture is the thumbnail.
     * No callback is set, so the share outcome is not observed here.
     */
    private void openShare(SHARE_MEDIA platform, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(goods.getProductName());
        web.setDescription(goods.getProductName());
        web.setThumb(new UMImage(getContext(), goods.getProductPic()));
        new ShareAction(getActivity())
                .setPlatform(platform)
                .withMedia(web)
                .share();
    }
}
