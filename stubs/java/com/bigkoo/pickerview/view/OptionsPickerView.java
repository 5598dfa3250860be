// Stand-in for Android-PickerView (not served): shows the options in a dialog (one dialog per level for
// linked options) and hands the chosen indices back.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder params;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] chosen = new int[3];

    public OptionsPickerView(OptionsPickerBuilder params) {
        this.params = params;
    }

    public void setPicker(List<T> options) {
        setPicker(options, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? new ArrayList<>() : options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        chosen[0] = chosen[1] = chosen[2] = 0;
        showLevel(0, options1, params.selectOption);
    }

    private void showLevel(int level, List<T> items, int selected) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            // Labels come from String.valueOf here; the library takes the text of items that
            // implement IPickerViewData from getPickerViewText.
            labels[i] = String.valueOf(item);
        }
        chosen[level] = selected >= 0 && selected < labels.length ? selected : 0;
        TextView title = new TextView(params.context);
        title.setText(params.title);
        title.setTextSize(17);
        title.setPadding(48, 36, 48, 12);
        if (params.titleColor != null) {
            title.setTextColor(params.titleColor);
        }
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(params.context)
                .setCustomTitle(title)
                .setSingleChoiceItems(labels, chosen[level], (d, which) -> chosen[level] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (labels.length == 0) {
                        return;
                    }
                    List<T> next = nextLevel(level + 1);
                    if (next != null && !next.isEmpty()) {
                        // Each linked level is its own dialog shown after the previous one, and a
                        // deeper level always opens at its first item; the library shows the
                        // levels side by side as wheels and can preselect each of them.
                        showLevel(level + 1, next, 0);
                    } else if (params.listener != null) {
                        params.listener.onOptionsSelect(chosen[0], chosen[1], chosen[2],
                                dialog[0].getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                })
                .show();
        if (params.cancelColor != null) {
            dialog[0].getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(params.cancelColor);
        }
        if (params.submitColor != null) {
            dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(params.submitColor);
        }
    }

    private List<T> nextLevel(int level) {
        if (level == 1 && options2 != null && chosen[0] < options2.size()) {
            return options2.get(chosen[0]);
        }
        if (level == 2 && options3 != null && chosen[0] < options3.size() && chosen[1] < options3.get(chosen[0]).size()) {
            return options3.get(chosen[0]).get(chosen[1]);
        }
        return null;
    }
}
