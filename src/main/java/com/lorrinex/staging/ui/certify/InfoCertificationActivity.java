/*
 * Hosts the basic certification flow. onCreate sets the layout, wires the title bar's back and
 * help actions and records a preference. On a fresh start it also adds an
 * InfoCertificationFragment that gets the launching intent's extras as its arguments. The help
 * action shows a full-screen popup that its OK button closes.
 */
package com.lorrinex.staging.ui.certify;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.ui.AbstractContainerActivity;

public class InfoCertificationActivity extends AbstractContainerActivity {
    public static final String PAGE_INDEX = "page_index ";
    public static final String VERIFY_TYPE = "certify_type";
    /**
     * The fragment reads a serialized CertificationInfoInfoModelV4_4 under this same key when it
     * decides whether to load.
     */
    public static final String KEY_EXTRA = "certification_info";
    public static final String TYPE_LEARN = "learn";
    public static final String TYPE_JDH = "jdh";

  private void initTitle() {
    ImageView ivBack = (ImageView) findViewById(R.id.iv_title_back);
    TextView tvTitle = (TextView) findViewById(R.id.tv_title);
    TextView tvHelp = (TextView) findViewById(R.id.tv_title_right);
    ivBack.setOnClickListener(v -> finish());
    tvTitle.setText("基本认证");
    tvHelp.setText("帮助");
    tvHelp.setOnClickListener(v -> onClickPop());
  }

  public void onClickPop() {
    // Each tap builds a new popup from the help layout, shown below the ll_container view.
    View contentView = getLayoutInflater().inflate(R.layout.pop_certification_help, null);
    View parent = findViewById(R.id.ll_container);
    PopupWindow popupWindow = new PopupWindow(contentView);
    popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
    popupWindow.setFocusable(true);
    tvOk.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
    popupWindow.update();
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.showAsDropDown(parent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_certification);
    initTitle();
    // This is written on every create, including recreation, so the key holds "1" once this screen
    // has opened.
    PreferenceStore.getDefault().putString("key_huoti_type", "1");

    // Skipped on recreation because the fragment manager restores the earlier fragment; adding it
    // again would stack a second copy.
    if (savedInstanceState == null) {

      InfoCertificationFragment createdFragment = new InfoCertificationFragment();
      createdFragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction().add(R.id.content, createdFragment)
          .commit();
    }
  }

}
