/*
 * Shows an invoice information form with a personal and a company variant and submits it through
 * BillManagePresent. initData selects the personal type, attaches one shared TextWatcher to the
 * required fields and fills the content picker list. When an id is passed in, it also shows a load
 * dialog and asks the presenter for the saved entry. The watcher and the type switches call
 * canSubmit, which enables submit only when the required fields of the selected type are
 * non-empty. submit builds a BillModel from the visible variant, and showData and editSuccess fill
 * the form and close the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.ui.mine.present.BillManagePresent;

import java.util.ArrayList;
import java.util.List;

/**
 * @DESCRIPTION 发票管理
 */

public class BillManageActivity extends BaseReturnActivity<BillManagePresent> {

    @BindView(R.id.tv_personal_type)
    TextView tvPersonType;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.et_personal_name)
    EditText etPersonName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_enterprise)
    EditText etEnterprise;
    @BindView(R.id.et_taxpayer)
    EditText etTaxpayer;
    @BindView(R.id.et_register_address)
    EditText etRegisterAddress;
    @BindView(R.id.et_enterprise_phone)
    EditText etEnterprisePhone;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_bill_content)
    TextView tvBillContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.et_ticket_phone)
    EditText etTicketPhone;

    /**
     * Selected invoice type, 0 for personal and 1 for company. It is sent as the head field of
     * BillModel.
     */
    int billType;
    /**
     * Picker labels. A label's index is the content type: 0 for goods details and 1 for goods
     * category.
     */
    List<String> contentList;
    int contentType;
    /**
     * Id of the entry being edited, or 0 for a new entry.
     */
    long id;


    public static void instance(Context cxt){
        // Passes a null id. getLongExtra then falls back to 0, so no detail request is made.
        instance(cxt, null);
    }

    public static void instance(Context cxt, Long id) {
        Intent intent = new Intent(cxt, BillManageActivity.class);
        // A boxed Long selects the Serializable overload of putExtra, and getLongExtra reads that
        // value back as a long.
        intent.putExtra("id", id);
        cxt.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_manage;
    }

    @Override
    public BillManagePresent newP() {
        return new BillManagePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.bill_info_manage);

        id = getIntent().getLongExtra("id", 0L);

        // 0: personal, 1: company
        billType = 0;
        setBillType();
        // Only the fields that canSubmit checks get the watcher. The optional company fields, such
        // as registered address and bank details, never change the button state.
        etPersonName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
        etEnterprise.addTextChangedListener(textWatcher);
        etTaxpayer.addTextChangedListener(textWatcher);
        etTicketPhone.addTextChangedListener(textWatcher);

        contentList = new ArrayList<>();
        contentList.add(getString(R.string.goods_details));
        contentList.add(getString(R.string.goods_category));
        contentType = 0;
        tvBillContent.setText(contentList.get(contentType));

        // An id other than 0 means an existing entry is loaded. Otherwise the form starts empty,
        // with the personal type and the first content option.
        if(id != 0){
            showLoadDialog();
            getP().billDetail(id);
        }
    }

    private void setBillType(){
        // Visibility is derived from the selected state just set, so the section shown always
        // matches the highlighted type.
        tvPersonType.setSelected(billType == 0);
        tvCompanyType.setSelected(billType == 1);

        llPerson.setVisibility(tvPersonType.isSelected() ? View.VISIBLE : View.GONE);
        llCompany.setVisibility(tvCompanyType.isSelected() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_personal_type)
    public void personType(){
        if (ButtonUtils.isFastDoubleClick(R.id.tv_personal_type))
            return;
        billType = 0;
        // Changing the type calls canSubmit again, so the submit button follows the fields of the
        // selected type.
        setBillType();
        canSubmit();
    }

    @OnClick(R.id.tv_company_type)
    public void companyType(){
        if (ButtonUtils.isFastDoubleClick(R.id.tv_company_type))
            return;
        billType = 1;
        setBillType();
        canSubmit();
    }

    @OnClick(R.id.ll_bill_content)
    public void billContent() {
        if (ButtonUtils.isFastDoubleClick(R.id.ll_bill_content))
            return;

        hideKeyboard(tvBillContent);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                contentType = options1;
                tvBillContent.setText(contentList.get(contentType));
            }
        }).setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.bill_content)).build();
        pvOptions.setPicker(contentList);
        pvOptions.show();
    }

    private TextWatcher textWatcher = new TextWatcher() {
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
    };

    private void canSubmit() {
        // Personal needs name, phone and email. Company needs the enterprise name, taxpayer id,
        // invoice phone and email.
        if (billType == 0) {
            btnSubmit.setEnabled(!etPersonName.getText().toString().isEmpty()
                    && !etPhone.getText().toString().isEmpty()
                    && !etEmail.getText().toString().isEmpty());
        } else {
            btnSubmit.setEnabled(!etEnterprise.getText().toString().isEmpty()
                    && !etTaxpayer.getText().toString().isEmpty()
                    && !etTicketPhone.getText().toString().isEmpty()
                    && !etEmail.getText().toString().isEmpty());
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit(){
        if(ButtonUtils.isFastDoubleClick(R.id.btn_submit))
            return;

        BillModel billModel = new BillModel();
        // Only an edit carries the id. A new entry leaves the id unset.
        if(id != 0){
            billModel.setId(id);
        }
        billModel.setHead(billType);
        // type is always 0 here, and only head varies with the selected tab.
        billModel.setType(0);
        // Only the visible variant's fields are copied. The phone comes from the invoice phone
        // field for a company and from the personal phone field otherwise. Email is shared by both
        // variants and is trimmed before sending.
        if(billType == 1){
            billModel.setCompanyName(etEnterprise.getText().toString());
            billModel.setIdentifier(etTaxpayer.getText().toString());
            billModel.setRegisteredAddress(etRegisterAddress.getText().toString());
            billModel.setUnitPhone(etEnterprisePhone.getText().toString());
            billModel.setAccountBank(etOpenBank.getText().toString());
            billModel.setBankAccount(etBankCard.getText().toString());
            billModel.setPhone(etTicketPhone.getText().toString());
        }else{
            billModel.setPersonalName(etPersonName.getText().toString());
            billModel.setPhone(etPhone.getText().toString());
        }
        billModel.seteMail(etEmail.getText().toString().trim());
        billModel.setContentType(contentType);
        showLoadDialog();
        getP().editBill(billModel);
    }

    public void showData(BillModel billModel){
        // billType is set and the sections are switched before any setText. Each setText on a
        // watched field runs canSubmit, which reads billType to choose which fields to check.
        billType = billModel.getHead();
        setBillType();
        if(billType == 1){
            etEnterprise.setText(billModel.getCompanyName());
            etEnterprise.setSelection(etEnterprise.getText().length());
            etTaxpayer.setText(billModel.getIdentifier());
            etRegisterAddress.setText(billModel.getRegisteredAddress());
            etEnterprisePhone.setText(billModel.getUnitPhone());
            etOpenBank.setText(billModel.getAccountBank());
            etBankCard.setText(billModel.getBankAccount());
            etTicketPhone.setText(billModel.getPhone());
        }else{
            etPersonName.setText(billModel.getPersonalName());
            etPersonName.setSelection(etPersonName.getText().length());
            etPhone.setText(billModel.getPhone());
        }
        etEmail.setText(billModel.geteMail());

        contentType = billModel.getContentType();
        // contentType from the model is used as an index into the two-item list, so it must be 0
        // or 1.
        tvBillContent.setText(contentList.get(contentType));
    }

    public void editSuccess(){
        toast(R.string.submit_success);
        finish();
    }
}
