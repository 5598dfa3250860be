/*
 * Bottom sheet with a quantity counter. The minus and plus buttons edit the number shown in
 * tv_num, and confirm and close both dismiss. The quantity lives only in the TextView's text and
 * is parsed on every tap, so the layout must start that text as an integer.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.project.detail.ProjectDetailActivity;

/**
 * Bottom sheet on the project detail screen for choosing the quantity.
 */
public class SpecDialog extends CommonDialog {

    /**
     * Holds the current quantity as text; bound in onViewCreated.
     */
    TextView tvNum;

    /**
     * Uses the project detail activity only to reach its fragment manager, and returns the shown
     * instance.
     */
    public static SpecDialog showSpec(ProjectDetailActivity activity) {
        SpecDialog dialog = new SpecDialog();
        dialog.show(activity.getSupportFragmentManager(), SpecDialog.class.getSimpleName());
        return dialog;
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
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, content height, anchored at the bottom with the background dimmed
            // halfway.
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
        return inflater.inflate(R.layout.dialog_spec, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvNum = view.findViewById(R.id.tv_num);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_reduce).setOnClickListener(v -> {
            // Integer.parseInt throws NumberFormatException if the text is not a plain integer.
            // The quantity never drops below 1: at 1 the tap is ignored, and 3 becomes 2.
            int num = Integer.parseInt(tvNum.getText().toString());
            if (num > 1) {
                tvNum.setText(String.valueOf(num - 1));
            }
        });
        // There is no upper bound here; each tap adds 1 to the parsed value.
        view.findViewById(R.id.tv_add).setOnClickListener(v ->
                tvNum.setText(String.valueOf(Integer.parseInt(tvNum.getText().toString()) + 1)));
    }
}
