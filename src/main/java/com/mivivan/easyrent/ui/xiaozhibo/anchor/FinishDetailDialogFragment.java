/*
 * Builds a non-cancelable summary dialog that shows three strings taken from the fragment's
 * arguments. Its one button closes the dialog and finishes the host activity.
 */
package com.mivivan.easyrent.ui.xiaozhibo.anchor;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivivan.easyrent.R;

public class FinishDetailDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog mDetailDialog= new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);  //将自定义的布局文件设置给dialog
        mDetailDialog.setCancelable(false);   //点击对话框界面外部不消失
        // The fragment flag is set as well, because DialogFragment applies its own cancelable
        // setting to the dialog it shows, and that setting would otherwise override the Dialog
        // call above.
        setCancelable(false);

        TextView finish= (TextView) mDetailDialog.findViewById(R.id.anchor_btn_cancel);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                getActivity().finish();
            }
        });

        TextView time= (TextView) mDetailDialog.findViewById(R.id.tv_time);
        TextView admires= (TextView) mDetailDialog.findViewById(R.id.tv_admires);
        TextView members= (TextView) mDetailDialog.findViewById(R.id.tv_members);

        // The arguments must be a Bundle, because without one getArguments is null and this line
        // throws. A missing time, heartCount or totalMemberCount key yields null, which leaves
        // that text empty.
        time.setText(getArguments().getString("time"));
        admires.setText(getArguments().getString("heartCount"));
        members.setText(getArguments().getString("totalMemberCount"));




        return  mDetailDialog;
    }
}
