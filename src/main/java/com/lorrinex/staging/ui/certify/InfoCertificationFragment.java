/*
 * Shows the certification info list and the dialogs around it, driving an injected
 * InfoCertificationViewModel. onCreate injects dependencies, registers with EventBus and reads the
 * page index, and onDestroy unregisters. The first onResume uses info passed in the arguments, and
 * later ones reload. An Integer event of 1 makes the model recheck account opening, and a result
 * for request 1000 is passed back to the host activity. showProDialog and showSignDialog reuse one
 * Dialog, so each call replaces the content the other set.
 */
package com.lorrinex.staging.ui.certify;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.FragmentInfoCertificationBinding;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.ui.BaseFragment;
import com.lorrinex.staging.ui.certify.model.InfoCertificationViewModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InfoCertificationFragment extends BaseFragment {
  public static final String PAGE_INDEX = "page_index ";
  public FragmentInfoCertificationBinding binding;
  public int index;
  /**
   * Set by AndroidSupportInjection.inject in onCreate and null before that, so the load methods
   * must not run earlier.
   */
  InfoCertificationViewModel model;
  /**
   * Stays true until the first onResume, or is cleared by onActivityCreated on restore, so
   * argument data is used at most once.
   */
  private boolean firstLoad = true;
  private Dialog dialog;

  /**
   * Prefers an info object passed under "certification_info" and fills the model directly via
   * installInfo. With no arguments or no such entry it falls back to loadInfo.
   */
  private void firstLoad() {
    if (getArguments() == null) {
      model.loadInfo();
    } else {
      CertificationInfoInfoModelV4_4 res =
          (CertificationInfoInfoModelV4_4) getArguments().getSerializable("certification_info");
      if (res != null) {
        model.installInfo(res);
      } else {
        model.loadInfo();
      }
    }
  }

  @Override protected View createSubView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_certification, container,
        false);
    ((RecyclerView) binding.recyclerView.getRefreshableView()).setLayoutManager(
        new LinearLayoutManager(getActivity()));
    // Pull to refresh is turned off; reloading happens in onResume instead.
    binding.recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    return binding.getRoot();
  }

  // An event value of 1 triggers a recheck of the account opening state
  @Subscribe public void getEventBus(Integer aInteger) {
    if (aInteger == 1) {
      model.isOpenAccount();
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      // On recreation the argument data is skipped and every resume calls loadInfo.
      firstLoad = false;
    }
  }



  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for request 1000 are handled. RESULT_OK or code 3 is copied to the host
    // activity, which then finishes; any other code leaves the screen open.
    if (requestCode == 1000) {
      if (resultCode == Activity.RESULT_OK) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
      } else if (resultCode == 3) {
        getActivity().setResult(3);
        getActivity().finish();
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidSupportInjection.inject(this);
    // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
    // life, even while it is not resumed.
    EventBus.getDefault().register(this);
    dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
    if (getArguments() != null) {
      // A missing key gives 0.
      index = getArguments().getInt(PAGE_INDEX, 0);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }



  @Override public void onResume() {
    super.onResume();
    // For example, the first resume with arguments holding an info object installs it, and
    // returning from another screen later calls loadInfo.
    if (firstLoad) {
      firstLoad = false;
      firstLoad();
    } else {
      model.loadInfo();
    }
    if (index == 1) {
    }
  }




  /**
   * Holds the agreement checkbox state in the fragment rather than the dialog, so the value
   * carries over between showProDialog calls.
   */
  private boolean flag = false;

  public void showProDialog() {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_basic_tip, null);
    dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    Window window = dialog.getWindow();
    window.setGravity(Gravity.CENTER);
    final ImageView checkImg = (ImageView) view.findViewById(R.id.check_img);
    final ImageView close = (ImageView) view.findViewById(R.id.close);
    final TextView loanPro = (TextView) view.findViewById(R.id.loan_pro);
    final TextView commit = (TextView) view.findViewById(R.id.btn_commit);

    // Toggles the check image and enables the commit button only while checked.
    checkImg.setOnClickListener(v -> {
      if (flag) {
        checkImg.setImageResource(R.drawable.radio_btn_normal);
        commit.setEnabled(false);
        flag = false;
      } else {
        checkImg.setImageResource(R.drawable.radio_btn_selected);
        commit.setEnabled(true);
        flag = true;
      }
    });

    // Dismisses the dialog first, then opens the agreement page in NewWebPageActivity with an
    // empty title.
    loanPro.setOnClickListener(v -> {
      dialog.dismiss();
      Intent loan = new Intent(getContext(),NewWebPageActivity.class);
      loan.putExtra("extra_load_url",
      "https://www.loanapp.example/xuedai/userData/operatorData/book1");
      loan.putExtra("extra_title","");
      loan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      getContext().startActivity(loan);

    });

    // Closing without agreeing also finishes the host activity.
    close.setOnClickListener(v -> {
      dialog.dismiss();
      getActivity().finish();
    });

    commit.setOnClickListener(v -> {
      // Records agreement as "1" under "pro_ok" before closing.
      PreferenceStore.getDefault().putString("pro_ok","1");
      dialog.dismiss();
    });



    // Back key closes the dialog and leaves the screen
    dialog.setOnKeyListener((dialog1, keyCode, event) -> {

      // Repeat count 0 limits this to the first back event. Every other key returns true and is
      // consumed without effect.
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        dialog1.dismiss();
        getActivity().finish();
        return false;
      }
      return true;
    });
    // Sets full width, content height and no horizontal offset through onWindowAttributesChanged;
    // outside touches do not cancel the dialog.
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.x = 0;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    dialog.onWindowAttributesChanged(lp);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }



  /**
   * Opens signUrl in NewWebPageActivity when the user picks the open option; the other option only
   * dismisses the dialog.
   */
  public void showSignDialog(String signUrl) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sign_tip, null);
    dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));

    Window window = dialog.getWindow();
    window.setGravity(Gravity.CENTER);
    TextView title = (TextView) view.findViewById(R.id.title);
    TextView close = (TextView) view.findViewById(R.id.tv_close);
    TextView open = (TextView) view.findViewById(R.id.open);
    TextView tip = (TextView) view.findViewById(R.id.sign_tip);

    title.setText("存管账户签约提示");
    close.setText("稍后再说");
    open.setText("开通存管户");
    tip.setText(R.string.sign_tip);
    close.setOnClickListener(v -> {
      dialog.dismiss();
    });

    open.setOnClickListener(v -> {
          dialog.dismiss();
          Intent sign = new Intent(getContext(), NewWebPageActivity.class);
      sign.putExtra("extra_load_url",signUrl);
      sign.putExtra("extra_title","");
      sign.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          getContext().startActivity(sign);
        }
    );







    WindowManager.LayoutParams lp = window.getAttributes();
    lp.x = 0;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    dialog.onWindowAttributesChanged(lp);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }


}
