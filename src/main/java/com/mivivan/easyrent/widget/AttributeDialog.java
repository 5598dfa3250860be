/*
 * Shows a goods' attributes in a bottom sheet. show builds the dialog, hands it the group list and
 * adds it under the class's simple name as tag. onCreate sets the frameless style and onStart pins
 * the window to the bottom at full width. onViewCreated flattens every group's attribute types
 * into one list for AttributeTypeAdapter. The close icon and the confirm button both only dismiss,
 * and nothing is reported back.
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
import com.mivivan.easyrent.model.AttributeGroupModel;
import com.mivivan.easyrent.model.AttributeTypeModel;
import com.mivivan.easyrent.ui.adapter.AttributeTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing a goods' attributes: every attribute type of every group, each with its
 * name/value rows.
 */
public class AttributeDialog extends CommonDialog {

    /**
     * Held only in this field and not in the arguments, so a dialog the system rebuilds has it
     * null and shows an empty list.
     */
    List<AttributeGroupModel> groupList;

    public void setGroupList(List<AttributeGroupModel> groupList) {
        this.groupList = groupList;
    }

    /**
     * The list must be set before show, because onViewCreated reads it when the view is made.
     */
    public static void show(FragmentActivity activity, List<AttributeGroupModel> groupList) {
        AttributeDialog dialog = new AttributeDialog();
        dialog.setGroupList(groupList);
        dialog.show(activity.getSupportFragmentManager(), AttributeDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onStart.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Full width, a height fitted to the content and BOTTOM gravity make the window a
                // bottom sheet, and dimAmount 0.5 half-darkens what lies behind it.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_attribute, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> dismiss());

        // Flattening keeps group order, then type order within each group. A null group list, or a
        // group with a null type list, adds nothing, so the adapter gets an empty list rather than
        // null. Example: groups with 2 and 3 types give 5 rows.
        List<AttributeTypeModel> typeList = new ArrayList<>();
        if (groupList != null) {
            for (AttributeGroupModel group : groupList) {
                if (group.getGroupList() != null) {
                    typeList.addAll(group.getGroupList());
                }
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AttributeTypeAdapter adapter = new AttributeTypeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(typeList);
    }
}
