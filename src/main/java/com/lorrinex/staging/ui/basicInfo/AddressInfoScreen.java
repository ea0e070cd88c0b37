/*
 * Address step of the basic-info flow, where the user picks an area in a dialog and types a street
 * address. The complete button is enabled only when both required parts are done. The picked area
 * code is kept as a view tag and read on completion, then passed to the presenter together with
 * the street text. The area dialog is created once by initSelectAreaDialog, so showing or hiding
 * it does nothing before that call. The presenter is injected through a subcomponent in onCreate,
 * and the street watcher is attached only between onStart and onStop.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.AddressStep2Binding;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;
import com.lorrinex.staging.ui.basicInfo.module.AddressInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.presenter.AddressInfoPresenter;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.DialogHelper.AreaSelectDialog;

public class AddressInfoScreen extends FlowScreen<BasicInfoInputAct> implements AreaSelectDialog.OnAreaSelectListener{

    /**
     * Filled by the members injector during onCreate; it is null before that.
     */
    AddressInfoPresenter mAddressInfoPresenter;

    private AreaSelectDialog selectAreaDialog;

    private AddressStep2Binding mBinding;

    //两个必填项的完成状态
    private boolean mAreaSelectOver;
    /**
     * mAreaSelectOver is only ever set true, in onSelect; mStreetInputOver is recomputed on every
     * text change.
     */
    private boolean mStreetInputOver;


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Text is trimmed, then plain spaces are removed, and more than 3 remaining characters
        // count as done: "12 3" becomes "123" (3, not done) and "12 34" becomes "1234" (4, done).
        @Override
        public void afterTextChanged(Editable s) {
            //详细地址超过3个字符是正常的
            mStreetInputOver = s.toString().trim().replace(" ","").length() > 3;

            updateCompleteBtn();
        }
    };

    /**
     * Enables the button only when both flags are true, and is called after each change to either
     * flag.
     */
    private void updateCompleteBtn(){
        mBinding.completeButton.setEnabledClick( mAreaSelectOver && mStreetInputOver);
    }

    public void clickComplete(){
        // The code is stored under this tag id by onSelect; if no area has been picked, the tag is
        // null.
        String cityAreaCode = (String) mBinding.areaView.getTag(R.id.lb_itv_address_area);
        // The street text is passed as typed, without the trimming used for the enable check.
        String streetContent = mBinding.streetInput.getText().toString();
        mAddressInfoPresenter.doOnComplete(cityAreaCode,streetContent);
    }

    public void clickShowSelectAreaDialog(){
        mAddressInfoPresenter.doShowSelectAreaDialog();
    }

    public void hideSelectAreaDialog() {
        if (selectAreaDialog != null)
            selectAreaDialog.hide();
    }

    public void initSelectAreaDialog(ProvinceDataPersistModel areaDataModel) {
        // Built only on the first call; later calls with different area data keep the existing
        // dialog.
        if (selectAreaDialog == null) {
            selectAreaDialog = DialogHelper.createAreaDialog(activity,areaDataModel);
            selectAreaDialog.setListener(AddressInfoScreen.this);
        }
    }

    public void showSelectAreaDialog() {
        if (selectAreaDialog != null)
            selectAreaDialog.show();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        // Cleared on destroy, so later show or hide calls do nothing until initSelectAreaDialog
        // runs again.
        if (selectAreaDialog != null) {
            selectAreaDialog.hide();
            selectAreaDialog = null;
        }
    }

    @Override
    protected void onCreate(BasicInfoInputAct activity) {
        super.onCreate(activity);
        // Injects the presenter through a subcomponent that receives this screen in its module.
        activity.getBasicInfoInputComponent()
                .newAddressInfoScreenComponent(new AddressInfoScreenModule(this))
                .inject(this);
    }

    @Override
    protected void onCreateBind(ViewDataBinding binding) {
        super.onCreateBind(binding);
        mBinding = (AddressStep2Binding) binding;
        mBinding.setScreen(this);
        mBinding.titleBar.setOnGoBackListener(view -> mAddressInfoPresenter.onClickGoBack());
        // Street input is capped at 50 characters.
        mBinding.streetInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(50) });
    }

    @Override
    public void onSelect(String province, String city, String code) {
        mBinding.areaView.setValue(province);
        // Only the province is shown, and the code goes into the tag that clickComplete reads; the
        // city argument is not used.
        mBinding.areaView.setTag(R.id.lb_itv_address_area,code);
        mAreaSelectOver = true;
        updateCompleteBtn();
    }

    @Override
    public void onStart(View view) {
        super.onStart(view);
        // Paired with removal in onStop so only one watcher is attached while the screen is
        // started.
        mBinding.streetInput.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onStop(View view) {
        super.onStop(view);
        mBinding.streetInput.removeTextChangedListener(mTextWatcher);
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_basic_input_step2_address;
    }
}
