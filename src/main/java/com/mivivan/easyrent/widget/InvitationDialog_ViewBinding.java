/*
 * Binds InvitationDialog's view fields and click handlers against an inflated view, and undoes
 * this in unbind. The constructor looks up each id, checks the view's type, and stores it into the
 * dialog's fields. It also keeps the four clickable views so their listeners can be removed later.
 * Clicks pass through DebouncingOnClickListener, which filters rapid repeat clicks, and then call
 * weChat, weCircle, save or close on the dialog.
 */
package com.mivivan.easyrent.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.common.widget.SquareImageView;
import com.mivivan.easyrent.R;

public class InvitationDialog_ViewBinding implements Unbinder{
    /**
     * This becomes null in unbind, so a second unbind throws.
     */
    private InvitationDialog target;

    private View weChatClickView;
    private View circleClickView;
    private View saveClickView;
    private View closeClickView;

    public InvitationDialog_ViewBinding(InvitationDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and
        // names the field in the message.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", SquareImageView.class);
        // A single lookup feeds both the field and the click handler, and the description names
        // both for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_we_chat, "field 'mTvWeChat' and method 'weChat'");
        target.mTvWeChat = Utils.castView(view, R.id.tv_we_chat, "field 'mTvWeChat'", TextView.class);
        weChatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weChat();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'weCircle'");
        target.mTvCircle = Utils.castView(view1, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
        circleClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weCircle();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'save'");
        target.mTvSave = Utils.castView(view2, R.id.tv_save, "field 'mTvSave'", TextView.class);
        saveClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        target.mRelSave = Utils.findRequiredViewAsType(source, R.id.rel_save, "field 'mRelSave'", RelativeLayout.class);
        // The close icon has no field; only its click handler is bound.
        View view3 = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        closeClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        InvitationDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the dialog from holding its views after unbind.
        target.mIvAvatar = null;
        target.mTvUserName = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mIvQr = null;
        target.mTvWeChat = null;
        target.mTvCircle = null;
        target.mTvSave = null;
        target.mRelSave = null;

        // Removing the listeners means these views no longer call back into the dialog after
        // unbind.
        weChatClickView.setOnClickListener(null);
        weChatClickView = null;
        circleClickView.setOnClickListener(null);
        circleClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
