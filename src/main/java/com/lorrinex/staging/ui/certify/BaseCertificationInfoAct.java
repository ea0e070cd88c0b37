/*
 * Sets up a data-bound certification info screen for any presenter type T. onCreate inflates the
 * layout and keeps the binding for subclasses and the presenter, then asks the presenter to load.
 */
package com.lorrinex.staging.ui.certify;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CertificationInfoListBinding;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.certify.presenter.BaseCertificationInfoPresenter;

public abstract class BaseCertificationInfoAct<T extends BaseCertificationInfoPresenter> extends MVPActivity<T> {
  protected CertificationInfoListBinding binding;
  public static final String KEY_CERTIFICATION_INFO = "certification_info";

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.act_certification_info_list);
    // Passes true when the activity is recreated from saved state and false on a fresh start; the
    // presenter must already be set here.
    presenter.loadCertificationInfo(savedInstanceState != null);
  }

  public CertificationInfoListBinding provideActCertificationInfoListBinding() {
    return binding;
  }
}
