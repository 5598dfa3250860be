/*
 * Bottom-anchored, full-width sheet that lists the given reasons through the adapter. On confirm
 * it passes the adapter's chosen reason to the listener and closes. showDialog stores the list and
 * listener on the new instance before calling show, so both are in place when onViewCreated builds
 * the list. The close icon only dismisses.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ReasonModel;
import com.mivivan.easyrent.ui.adapter.SelectCancelOrderReasonAdapter;

import java.util.List;

/**
 * 选择售后原因（底部弹窗，单选）
 */
public class SelectReasonDialog extends CommonDialog {
    List<ReasonModel> reasonList;
    OnReasonListener onReasonListener;
    SelectCancelOrderReasonAdapter adapter;

    /**
     * Assigns the list and listener straight onto the instance rather than into arguments, then
     * shows the dialog and returns it so the caller keeps a handle.
     */
    public static SelectReasonDialog showDialog(FragmentActivity activity, List<ReasonModel> reasonList, OnReasonListener listener) {
        SelectReasonDialog dialog = new SelectReasonDialog();
        dialog.reasonList = reasonList;
        dialog.onReasonListener = listener;
        dialog.show(activity.getSupportFragmentManager(), SelectReasonDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the layout and the app's dialog style
        // decide the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment shows no dialog, and the window may be absent,
        // hence the guard. The sheet fills the width, wraps its content height, sits at the bottom
        // and dims the screen behind it halfway.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_reason, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectCancelOrderReasonAdapter();
        // Selection state lives in the adapter and is read back from it on confirm.
        adapter.setData(reasonList);
        recyclerView.setAdapter(adapter);
        // Confirm always dismisses. The listener runs only when the adapter reports a selection
        // and a listener was set, so confirming with nothing chosen just closes.
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            ReasonModel reason = adapter.getSelectReason();
            if (reason != null && onReasonListener != null) {
                onReasonListener.onReason(reason);
            }
            dismiss();
        });
    }

    public interface OnReasonListener {
        void onReason(ReasonModel reason);
    }
}
