/*
 * Shows a full-screen summary after a live broadcast ends. It fills a fixed layout with the
 * broadcaster's name, avatar, background image, play time, order count, watch count and money, all
 * read as strings from the arguments Bundle. The window is stretched to full width in onStart.
 * Either of the two buttons dismisses the dialog and finishes the hosting activity, so this
 * summary is the last screen that activity shows.
 */
package com.mivivan.easyrent.ui.live.dlg;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.xiaozhibo.common.utils.TCUtils;

public class HZBFinishDetailDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate rather than in a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.dialog_hzb_publish_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons run the same two steps, so back and detail lead to the same exit
                // from the activity.
                HZBFinishDetailDialogFragment.this.dismiss();
                HZBFinishDetailDialogFragment.this.getActivity().finish();
            }
        });
        view.findViewById(R.id.btn_detailed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HZBFinishDetailDialogFragment.this.dismiss();
                HZBFinishDetailDialogFragment.this.getActivity().finish();
            }
        });
        ImageView userbg = (ImageView) view.findViewById(R.id.iv_user_bg);
        ImageView userPic = (ImageView) view.findViewById(R.id.iv_user_pic);
        TextView username = (TextView) view.findViewById(R.id.tv_user_name);
        TextView playtime = (TextView) view.findViewById(R.id.tv_play_time);
        TextView orderCount = (TextView) view.findViewById(R.id.tv_order_count);
        TextView watchCount = (TextView) view.findViewById(R.id.tv_watch_count);
        TextView btn_detail = (TextView) view.findViewById(R.id.btn_detailed);
        TextView money = (TextView) view.findViewById(R.id.tv_money);
        // getArguments() must be non-null here, and each key must have been stored as a String. A
        // missing key, or one stored under another type, yields null, and the text view is then
        // left empty.
        username.setText(getArguments().getString("username"));
        playtime.setText(getArguments().getString("time"));
        orderCount.setText(getArguments().getString("orderCount"));
        watchCount.setText(getArguments().getString("watchCount"));
        money.setText(getArguments().getString("money"));
        // Glide is bound to the application context, so the background load follows the
        // application's lifecycle rather than this fragment's.
        Glide.with(view.getContext().getApplicationContext()).load(getArguments().getString("userbg")).into(userbg);
        TCUtils.showPicWithUrl(getActivity(), userPic, getArguments().getString("userpic"), R.mipmap.ic_default);
    }

    @Override
    public void onStart() {
        // The width is written before super.onStart(), which shows the dialog, so it first appears
        // at full width. getDialog() is non-null here because DialogFragment builds the dialog
        // before onStart.
        WindowManager.LayoutParams mParams = getDialog().getWindow().getAttributes();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(mParams);
        super.onStart();
    }
}
