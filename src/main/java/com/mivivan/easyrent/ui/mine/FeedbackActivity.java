/*
 * Lets the user choose a feedback type from a list loaded through FeedbackPresent and send trimmed
 * text with it. initData starts the type request, and the presenter hands the list back through
 * showType. selectType opens a picker over that list. canSubmit enables the submit button only
 * once a type is chosen and the text is not blank. submit sends the chosen type's id and the text,
 * and feedbackSuccess closes the screen.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.FeedbackTypeModel;
import com.mivivan.easyrent.ui.mine.present.FeedbackPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback: pick a type from the server's list, write the content and send it.
 */
public class FeedbackActivity extends BaseReturnActivity<FeedbackPresent> {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    List<FeedbackTypeModel> typeList;
    /**
     * Index into typeList; -1 until a type is chosen.
     */
    int typeIndex = -1;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public FeedbackPresent newP() {
        return new FeedbackPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.feedback);
        // Only afterTextChanged acts; TextWatcher requires the other two callbacks.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                canSubmit();
            }
        });
        showLoadDialog();
        getP().feedbackTypeList();
    }

    /**
     * Example: with typeIndex 0, content "  " trims to length 0 and the button stays disabled,
     * while content "ok" enables it.
     */
    private void canSubmit() {
        btnSubmit.setEnabled(typeIndex >= 0 && etContent.getText().toString().trim().length() > 0);
    }

    @OnClick(R.id.tv_type)
    public void selectType() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // If the types are not loaded yet, or an empty list came back, the request is repeated and
        // the picker does not open. The user taps again once showType has stored the list.
        if (typeList == null || typeList.isEmpty()) {
            showLoadDialog();
            getP().feedbackTypeList();
            return;
        }
        hideKeyboard(etContent);
        List<String> names = new ArrayList<>();
        for (FeedbackTypeModel item : typeList) {
            names.add(item.getName());
        }
        // options1 is an index into both names and typeList, which are built in the same order.
        // The picker opens on the previous choice, or on the first entry while typeIndex is -1.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                typeIndex = options1;
                tvType.setText(names.get(options1));
                canSubmit();
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_type))
                .setSelectOptions(Math.max(typeIndex, 0))
                .build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Reached through the button that canSubmit enables only when typeIndex >= 0, so
        // typeList.get(typeIndex) refers to a chosen entry.
        if (ButtonUtils.isFastDoubleClick()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeList.get(typeIndex).getId());
        map.put("content", etContent.getText().toString().trim());
        showLoadDialog();
        getP().feedback(map);
    }

    public void showType(List<FeedbackTypeModel> list) {
        // Replaces the list without changing typeIndex or opening the picker.
        typeList = list;
    }

    /**
     * Called once the feedback has been sent; it shows the success message and closes the screen.
     */
    public void feedbackSuccess() {
        toast(R.string.submit_success);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
