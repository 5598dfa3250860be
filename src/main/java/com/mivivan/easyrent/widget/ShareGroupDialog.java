/*
 * Bottom sheet that invites others to join a group-buy order. It shows the order's first goods,
 * the merchant, the price, a tip with the group's member counts and a QR code of the goods detail
 * link. The link adds the matching group id when the order has one, plus the stored user id and
 * invite code when present. The friend and Moments buttons share that link as a web page through
 * the Umeng share API and close the sheet. The order is set on the instance by show rather than
 * kept in arguments.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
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

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BuyOrderGoodsModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.GroupBuyModel;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.QRCodeUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 邀请参团：shares a group-buy order's goods with a link (and its QR code) to join the same group.
 */
public class ShareGroupDialog extends CommonDialog {
    /**
     * Assigned only by show, before the dialog is displayed.
     */
    BuyOrderModel order;

    public static void show(FragmentManager fragmentManager, BuyOrderModel order) {
        ShareGroupDialog dialog = new ShareGroupDialog();
        dialog.order = order;
        dialog.show(fragmentManager, ShareGroupDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
                // Back cancels the sheet but a tap outside does not. It is full width, wraps its
                // height and is anchored at the bottom with a half dim.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_group, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system recreates has lost its order, so it closes.
        if (order == null) {
            dismiss();
            return;
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Only the first order line is shown and shared; get(0) throws IndexOutOfBoundsException
        // when the order has no lines.
        BuyOrderGoodsModel goods = order.getOrderDtls().get(0);
        GroupBuyModel group = order.getMatchingGroup();
        ImageUtil.showImage(getContext(), goods.getProductPic(), view.findViewById(R.id.iv_img));
        ((TextView) view.findViewById(R.id.tv_name)).setText(order.getMchtName());
        ((TextView) view.findViewById(R.id.tv_title)).setText(goods.getProductName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(getString(R.string.show_money, goods.getProductPrice()));
        TextView tvGroupTip = view.findViewById(R.id.tv_group_tip);
        // The tip fills in the group's team number, then the order's group size minus that number.
        // For example, a group size of 5 with 3 joined fills in 3 and 2. Html.fromHtml lets the
        // string resource carry markup. Without a matching group the tip is hidden.
        if (group != null) {
            tvGroupTip.setText(Html.fromHtml(getString(R.string.show_group_info,
                    group.getTeamNumber(), order.getGroupOrder() - group.getTeamNumber())));
        } else {
            tvGroupTip.setVisibility(View.GONE);
        }
        long userId = SharePreferenceUtil.getLong(getContext(), "id", 0L);
        String inviteCode = SharePreferenceUtil.getString(getContext(), "inviteCode");
        // Optional parameters are appended only when present. Example: goods 9, group 4, no stored
        // user and an invite code give ?id=9&matchingGroupId=4&userCode= followed by that code.
        String url = "https://h5.shop.example/#/pages/goods/detail/index?id=" + goods.getProductId()
                + (group == null ? "" : "&matchingGroupId=" + group.getId())
                + (userId == 0 ? "" : "&userId=" + userId)
                + (StringUtils.isEmpty(inviteCode) ? "" : "&userCode=" + inviteCode);
        // 86 dp converted to pixels is used for both sides of the QR bitmap.
        int size = DeviceUtils.dip2px(getContext(), 86);
        ((ImageView) view.findViewById(R.id.iv_qr_code)).setImageBitmap(QRCodeUtil.createQRCodeBitmap(url, size, size));
        view.findViewById(R.id.tv_friend).setOnClickListener(v -> {
            openShare(SHARE_MEDIA.WEIXIN, url, goods);
            dismiss();
        });
        view.findViewById(R.id.tv_circle).setOnClickListener(v -> {
            openShare(SHARE_MEDIA.WEIXIN_CIRCLE, url, goods);
            dismiss();
        });
    }

    /**
     * Uses the product name as both title and description and the product picture as the
     * thumbnail. No callback is set.
     */
    private void openShare(SHARE_MEDIA platform, String url, BuyOrderGoodsModel goods) {
        UMWeb web = new UMWeb(url);
        web.setTitle(goods.getProductName());
        web.setDescription(goods.getProductName());
        web.setThumb(new UMImage(getContext(), goods.getProductPic()));
        new ShareAction(getActivity()).setPlatform(platform).withMedia(web).share();
    }
}
