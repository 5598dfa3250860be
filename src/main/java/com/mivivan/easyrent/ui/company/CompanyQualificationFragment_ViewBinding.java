/*
 * Looks up CompanyQualificationFragment's two image views by id in the given root view and clears
 * them again on unbind.
 */
package com.mivivan.easyrent.ui.company;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class CompanyQualificationFragment_ViewBinding implements Unbinder {
  private CompanyQualificationFragment target;

  @UiThread
  public CompanyQualificationFragment_ViewBinding(CompanyQualificationFragment target,
      View source) {
    this.target = target;

    target.mIvBusinesslicense = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense, "field 'mIvBusinesslicense'", ImageView.class);
    target.mIvOrganization = Utils.findRequiredViewAsType(source, R.id.iv_organization, "field 'mIvOrganization'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyQualificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes unbind single-use; a second call
    // throws IllegalStateException.
    this.target = null;

    target.mIvBusinesslicense = null;
    target.mIvOrganization = null;
  }
}
