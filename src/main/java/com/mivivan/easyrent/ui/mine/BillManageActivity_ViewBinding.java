/*
 * Connects the bill form's views in a BillManageActivity layout to that activity's fields and
 * sends four clicks to its methods. The constructor first passes the same target and root view to
 * super, so the base bindings exist before these are made. It then looks up every view by id under
 * the root and assigns it to the activity. The four clickable views are also kept in this object's
 * own fields, because unbind needs them to remove the listeners after the activity's references
 * are cleared.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class BillManageActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private BillManageActivity target;

  /**
   * Kept only so unbind can remove the click listener. The other three View fields serve the same
   * purpose.
   */
  private View tvPersonTypeView;

  private View tvCompanyTypeView;

  private View btnSubmitView;

  private View llBillContentView;

  /**
   * Uses the activity window's decor view as the root, so each id is searched across the whole
   * window.
   */
  public BillManageActivity_ViewBinding(BillManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillManageActivity_ViewBinding(final BillManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // missing from the layout. castView then fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_personal_type, "field 'tvPersonType' and method 'personType'");
    target.tvPersonType = Utils.castView(view, R.id.tv_personal_type, "field 'tvPersonType'", TextView.class);
    tvPersonTypeView = view;
    // Clicks go through ButterKnife's debouncing listener. It ignores further debounced clicks
    // until the main thread runs the reset it posts after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'tvCompanyType' and method 'companyType'");
    target.tvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    tvCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyType();
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", EditText.class);
    target.etTaxpayer = Utils.findRequiredViewAsType(source, R.id.et_taxpayer, "field 'etTaxpayer'", EditText.class);
    target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", EditText.class);
    target.etEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.et_enterprise_phone, "field 'etEnterprisePhone'", EditText.class);
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etTicketPhone = Utils.findRequiredViewAsType(source, R.id.et_ticket_phone, "field 'etTicketPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvBillContent = Utils.findRequiredViewAsType(source, R.id.tv_bill_content, "field 'tvBillContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // No activity field exists for this view, only the billContent handler. The view is kept here
    // and never assigned to the target.
    view = Utils.findRequiredView(source, R.id.ll_bill_content, "method 'billContent'");
    llBillContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billContent();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second call finds null and throws instead of clearing
    // twice.
    BillManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonType = null;
    target.tvCompanyType = null;
    target.llPerson = null;
    target.llCompany = null;
    target.tvBillType = null;
    target.etPersonName = null;
    target.etPhone = null;
    target.etEnterprise = null;
    target.etTaxpayer = null;
    target.etRegisterAddress = null;
    target.etEnterprisePhone = null;
    target.etOpenBank = null;
    target.etBankCard = null;
    target.etTicketPhone = null;
    target.etEmail = null;
    target.tvBillContent = null;
    target.btnSubmit = null;

    // The anonymous listeners capture the activity. Detaching them stops the views from keeping it
    // reachable.
    tvPersonTypeView.setOnClickListener(null);
    tvPersonTypeView = null;
    tvCompanyTypeView.setOnClickListener(null);
    tvCompanyTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llBillContentView.setOnClickListener(null);
    llBillContentView = null;

    // Base bindings are released last, after this class's own references.
    super.unbind();
  }
}
