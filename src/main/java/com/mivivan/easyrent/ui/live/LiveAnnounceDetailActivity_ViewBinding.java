/*
 * Binds the live-announcement detail screen: it looks up its image, text and button views into the
 * activity's fields and attaches click handlers. Both the subscribe button and the reminder button
 * call reminderOperate, and the share icon calls share. The binding keeps the clickable views so
 * that unbind() can detach their listeners, clear the activity's fields and then let the base
 * binding clear its own.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class LiveAnnounceDetailActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
    /**
     * Non-null while bound. unbind() sets it to null, which is how a second unbind() is detected.
     */
    private LiveAnnounceDetailActivity target;

    /**
     * Kept only so that unbind() can remove the click listeners. The share icon has no activity
     * field, so this is its only reference.
     */
    private View btnSubscribeView;
    private View btnReminderView;
    private View ivShareView;

    @UiThread
    public LiveAnnounceDetailActivity_ViewBinding(LiveAnnounceDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveAnnounceDetailActivity_ViewBinding(LiveAnnounceDetailActivity target, View source) {
        // The base class binds its own views first, before this class fills in the screen-specific
        // ones.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type, so a layout change fails at bind time rather than later.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
        View view;
        // Looked up once, then used twice: cast to Button for the field, and kept for the
        // listener. The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'btnSubscribe' and method 'reminderOperate'");
        target.btnSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
        btnSubscribeView = view;
        // The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reminderOperate();
            }
        });
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
        target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
        target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'tvLiveContent'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        // Routes to the same reminderOperate as the subscribe button.
        view = Utils.findRequiredView(source, R.id.btn_reminder, "field 'btnReminder' and method 'reminderOperate'");
        target.btnReminder = Utils.castView(view, R.id.btn_reminder, "field 'btnReminder'", Button.class);
        btnReminderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reminderOperate();
            }
        });
        // Only a click handler is bound here; the activity gets no field for the share icon.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });

    }

    @Override
    public void unbind() {
        LiveAnnounceDetailActivity target = this.target;
        // Calling unbind() twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvIdentify = null;
        target.tvPlayTime = null;
        target.btnSubscribe = null;
        target.tvSubscribe = null;
        target.tvLiveTitle = null;
        target.tvLiveContent = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.btnReminder = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous handlers.
        btnSubscribeView.setOnClickListener(null);
        btnSubscribeView = null;
        btnReminderView.setOnClickListener(null);
        btnReminderView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

        // Runs last, so the base class clears its bindings after this class has released its own.
        super.unbind();
    }
}
