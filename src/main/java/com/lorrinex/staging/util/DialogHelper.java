/*
 * Builds the app's dialogs from static factories. The alert methods inflate a data-bound layout
 * into a non-cancelable AlertDialog and attach small listener classes that run an optional Action0
 * and then dismiss; the dialog is shown only when the activity's window is attached and returned
 * either way. The other factories wrap an ActionSheetDialog, a themed plain Dialog, in picker
 * classes: a money editor checked on every edit, a cascading province, city and district wheel
 * picker, and a single-wheel picker that the education dialog specializes. The pickers hide their
 * sheet on cancel and report choices through their own listener interfaces.
 */
package com.lorrinex.staging.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.adapter.DistrictListWheelAdapter;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.databinding.DialogSimpleAlertBinding;
import com.lorrinex.staging.databinding.DialogSimpleConfirmAlertBinding;
import com.lorrinex.staging.proto.model.DistrictDataModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;
import com.lorrinex.staging.widget.wheel.OnWheelChangedListener;
import com.lorrinex.staging.widget.wheel.WheelView;
import com.lorrinex.staging.widget.wheel.adapters.AbstractWheelAdapter;
import com.lorrinex.staging.widget.wheel.adapters.ArrayWheelAdapter;
import com.lorrinex.staging.widget.wheel.adapters.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public class DialogHelper {
    /**
     * The ok button runs the callback, if any, and then dismisses; the cancel button only
     * dismisses. A null or empty ok or cancel label keeps the text from the layout.
     */
    public static AlertDialog showTwoButtonAlert(Activity activity, String content, String ok, String cancel, Action0 callback) {
        DialogSimpleAlertBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_simple_alert, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        binding.contentText.setText(content);
        binding.okButton.setOnClickListener(FourthCallbackDismissClickListener.create(callback, dialog));
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        if (!TextUtils.isEmpty(ok)) {
            binding.okButton.setText(ok);
        }
        if (!TextUtils.isEmpty(cancel)) {
            binding.cancelButton.setText(cancel);
        }
        
        // A null window token means the decor view is not attached to a window, and showing a
        // dialog then can fail with a BadTokenException; the dialog is returned unshown and the
        // caller may show it later.
        if (activity.getWindow().getDecorView().getWindowToken() != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Single-button variant. Because of setCancelable(false), back and outside taps do not close
     * it, so the button, which runs the callback and then dismisses, is the only way out.
     */
    public static AlertDialog showConfirmAlert(Activity activity, String content, String confirm, Action0 callback) {
        DialogSimpleConfirmAlertBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_simple_confirm_alert, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        binding.contentText.setText(content);
        binding.okButton.setOnClickListener(v -> runConfirmCallback(callback, dialog, v));
        if (!TextUtils.isEmpty(confirm)) {
            binding.okButton.setText(confirm);
        }
        
        if (activity.getWindow().getDecorView().getWindowToken() != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Both labels come from the layout. The ok button runs the callback and dismisses; cancel only
     * dismisses and never calls the callback.
     */
    public static AlertDialog showSimpleAlert(Activity activity, String content, Action0 callback) {
        DialogSimpleAlertBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_simple_alert, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        binding.contentText.setText(content);
        binding.okButton.setOnClickListener(CallbackDismissClickListener.create(callback, dialog));
        binding.cancelButton.setOnClickListener(DismissClickListener.create(dialog));
        
        if (activity.getWindow().getDecorView().getWindowToken() != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * showSimpleAlert with its own ok label: the same as showTwoButtonAlert with the default
     * cancel label.
     */
    public static AlertDialog showSimpleAlert(Activity activity, String content, String ok, Action0 callback) {
        return showTwoButtonAlert(activity, content, ok, null, callback);
    }

    /**
     * Each button runs its own action and then dismisses: a on the ok button, b on the cancel
     * button. Either action may be null, and that button then only dismisses.
     */
    public static AlertDialog showAlertWithTwoActions(Activity activity, String content, Action0 a, Action0 b) {
        DialogSimpleAlertBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_simple_alert, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        binding.contentText.setText(content);
        binding.okButton.setOnClickListener(SecondCallbackDismissClickListener.create(a, dialog));
        binding.cancelButton.setOnClickListener(ThirdCallbackDismissClickListener.create(b, dialog));
        
        if (activity.getWindow().getDecorView().getWindowToken() != null) {
            dialog.show();
        }
        return dialog;
    }

    static void dismissOnClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    static void dismissOnCancel(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The run*Callback methods below share one order: the callback runs first while the dialog is
     * still showing, then the dialog is dismissed, so a callback that throws leaves the dialog
     * open. This one serves the showConfirmAlert button; the others are reached through the
     * listener classes.
     */
    static void runConfirmCallback(Action0 callback, AlertDialog dialog, View v) {
        if (callback != null) {
            callback.call();
        }
        dialog.dismiss();
    }

    static void runCancelCallback(Action0 callback, AlertDialog dialog, View v) {
        if (callback != null) {
            callback.call();
        }
        dialog.dismiss();
    }

    static void runDismissCallback(Action0 callback, AlertDialog dialog, View v) {
        if (callback != null) {
            callback.call();
        }
        dialog.dismiss();
    }

    static void runSelectCallback(Action0 callback, AlertDialog dialog, View v) {
        if (callback != null) {
            callback.call();
        }
        dialog.dismiss();
    }

    static void runSubmitCallback(Action0 callback, AlertDialog dialog, View v) {
        if (callback != null) {
            callback.call();
        }
        dialog.dismiss();
    }



    /**
     * The layout becomes the whole content view. lp.y moves the sheet 20 pixels from the edge
     * chosen by gravity (with Gravity.BOTTOM it sits 20px above the bottom), the width is
     * stretched to the screen, and setAttributes applies the changed params.
     */
    public static ActionSheetDialog createActionSheet(Activity activity, int layoutResID, int gravity) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity, R.style.ActionSheetDialogStyle);
        actionSheetDialog.setContentView(LayoutInflater.from(activity)
                .inflate(layoutResID, null));
        Window window = actionSheetDialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 20;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return actionSheetDialog;
    }

    /**
     * The returned dialog is built but not shown; the caller sets an OnInputListener and calls
     * show, which is also when input checking starts.
     */
    public static EditMoneyDialog createEditMoneyDialog(Activity activity, int minMoney, int maxMoney, String original) {
        return new EditMoneyDialog(activity, minMoney, maxMoney, original);
    }

    /**
     * original becomes the wheel dialog's title text, not a preselection; EducationSelectListener
     * turns the chosen index into an Education value.
     */
    public static EducationSelectDialog createEducationDialog(Activity activity, String original, Action1<ITradeBiz.Education> callback) {
        return new EducationSelectDialog(activity, original, EducationSelectListener.create(callback));
    }

    /**
     * All province, city and district data comes from the given model; nothing is shown until show
     * is called.
     */
    public static AreaSelectDialog createAreaDialog(Activity activity, ProvinceDataPersistModel model) {
        return new AreaSelectDialog(activity, model);
    }

    public static WheelSelectDialog createWheelDialog(Activity activity, String title, AbstractWheelAdapter adapter, WheelSelectDialog.OnSelectedListener listener) {
        return new WheelSelectDialog(activity, title, adapter, listener);
    }

    /**
     * Like createActionSheet but leaves the theme's width and vertical offset untouched; every
     * picker class here uses it with Gravity.CENTER.
     */
    public static ActionSheetDialog createBottomSheet(Activity activity,int layoutResID, int gravity) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity, R.style.ActionSheetDialogStyle);
        actionSheetDialog.setContentView(LayoutInflater.from(activity)
                .inflate(layoutResID, null));
        Window window = actionSheetDialog.getWindow();
        window.setGravity(gravity);
        window.getAttributes();
        return actionSheetDialog;
    }
    /**
     * index is used as an ordinal into Education.values(). The education wheel's item count is
     * values().length, so its indexes stay in range; any index outside 0..length-1 throws
     * ArrayIndexOutOfBoundsException. A null listener drops the selection.
     */
    static void onEducationSelected(Action1<ITradeBiz.Education> listener, int index) {
        if (listener != null) {
            listener.call(ITradeBiz.Education.values()[index]);
        }
    }

    /**
     * Plain Dialog with the given theme plus chainable helpers that wire click listeners by view
     * id.
     */
    public static class ActionSheetDialog extends Dialog {

        public ActionSheetDialog(Context context, int theme) {
            super(context, theme);
        }
        
        /**
         * findViewById only finds views after setContentView, so this must follow it; an id
         * missing from the content view gives null and the call throws NullPointerException.
         */
        public ActionSheetDialog setClickListener(View.OnClickListener listener, int id) {
            findViewById(id).setOnClickListener(listener);
            return this;
        }

        public ActionSheetDialog setClickListeners(View.OnClickListener listener, int... id) {
            for (int i : id) {
                findViewById(i).setOnClickListener(listener);
            }
            return this;
        }
    }

    /**
     * Money input dialog: a centered sheet with an EditText, a message line and a confirm button.
     * While shown, each edit re-checks the text against minValue..maxValue and enables or greys
     * out confirm; confirm hides the sheet and hands the raw text to the OnInputListener.
     */
    public static class EditMoneyDialog {

        private int minValue;
        private int maxValue;
        private final Activity activity;
        private final ActionSheetDialog dialog;
        private final EditText editText;
        private final TextView messageView;
        private final Button confirmButton;
        private String text;
        private OnInputListener listener;


        /**
         * The text watcher is attached only in show, so setting the original text here does not
         * check it; the confirm button keeps its layout state until the first edit after show.
         */
        public EditMoneyDialog(Activity activity, int minValue, int maxValue, String original) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.activity = activity;
            this.text = original;
            dialog = DialogHelper.createBottomSheet(activity, R.layout.lbcx_dialog_edit_stage_money, Gravity.CENTER);
            editText = (EditText) dialog.findViewById(R.id.lb_et_modify_stage_money);
            messageView = (TextView) dialog.findViewById(R.id.lb_tv_alert_msg);
            confirmButton = (Button) dialog.findViewById(R.id.lb_btn_ok);

            messageView.setText("");
            editText.setText(original);
            dialog.setClickListener(v -> onConfirmClick(v), R.id.lb_btn_ok);
            dialog.setClickListener(v -> onCancelClick(v), R.id.lbcx_btn_cancel);
        }

        private void onCancelClick(View v) {
            dismiss();
        }

        /**
         * The sheet is hidden before the listener is called. The value passed is the EditText
         * content as typed, not parsed; with no listener set the click only hides the sheet.
         */
        private void onConfirmClick(View v) {
            dismiss();
            if (listener != null) {
                String s = editText.getText().toString();
                listener.onInputOver(s);
            }
        }

        private void updateConfirmButton(boolean enable) {
            confirmButton.setEnabled(enable);
            confirmButton.setTextColor(enable ? Color.WHITE : Color.parseColor("#9FFFFFFF"));
        }


        /**
         * show and dismiss add and remove the same watcher instance, so a show followed by dismiss
         * leaves no watcher behind.
         */
        public void show() {
            editText.addTextChangedListener(textWatcher);
            dialog.show();
        }

        private final TextWatcher textWatcher = new TextWatcher(){

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after){
            }

            public void onTextChanged(CharSequence s, int start, int before, int count){}

            // Runs after each edit, including setText while shown. The message is cleared only
            // when the text passes; each failure both sets a message and disables confirm.
            public void afterTextChanged(Editable s){
                String editable = s.toString();
                if (NameValidator.isInteger(editable)) {
                    // 符合标准
                    Integer value = Integer.valueOf(editable);
                    // Bounds are inclusive. With min 100 and max 5000: "50" shows the range
                    // message and disables confirm, while "100" and "5000" clear the message and
                    // enable it.
                    if (value < minValue || value > maxValue) {
                        messageView.setText("请输入金额范围：" + minValue + "~" + maxValue);
                        updateConfirmButton(false);
                    }
                    else {
                        messageView.setText("");
                        updateConfirmButton(true);
                    }
                } else {
                    // 非整数
                    messageView.setText("请输入一个整数");
                    updateConfirmButton(false);
                }
            }
        };


        /**
         * 设置编辑框的最小值
         * @param minValue 最小值
         */
        public void setMinValue(int minValue){
            // Takes effect at the next text change, as does setMaxValue; the current message and
            // button state are not re-evaluated.
            this.minValue=minValue;
        }

        /**
         * 设置编辑框的最大值
         * @param maxValue 最大值
         */
        public void setMaxValue(int maxValue){
            this.maxValue=maxValue;
        }

        public void setOnInputListener(OnInputListener onInputListener){
            listener=onInputListener;
        }

        /**
         * 设置显示默认输入文本
         * @param txt
         */
        public void setText(String txt){
            // While the sheet is shown the watcher checks the new text; before show it is placed
            // in the field unchecked.
            text=txt;
            editText.setText(text);
        }

        /**
         * hide keeps the Dialog and its views alive, so the same EditMoneyDialog can be shown
         * again with its current text. Removing the watcher first stops setText calls made while
         * hidden from touching the message and button.
         */
        public void dismiss(){
            editText.removeTextChangedListener(textWatcher);
            dialog.hide();
        }

        public interface OnInputListener {
            void onInputOver(String value);
        }
    }
    /**
     * Cascading province, city and district picker. Moving the province wheel rebuilds the city
     * wheel at its first entry, which rebuilds the district wheel; confirm joins the three
     * selections into an address and reports it with the district's zip code and id.
     */
    public static class AreaSelectDialog {
        private String selectedProvince;
        private String selectedCity;
        private final Activity activity;
        private final Map<String, List<String>> cityMap;
        private final Map<String, List<DistrictDataModel>> districtMap;
        private ActionSheetDialog dialog;
        private OnAreaSelectListener listener;
        private final WheelView provinceWheel;
        private final WheelView cityWheel;
        private final WheelView districtWheel;
        private final String[] provinces;

        public AreaSelectDialog(Activity activity, ProvinceDataPersistModel cachedData) {
            this.activity = activity;
            List<String> provinceList = cachedData.getProvinceList();
            cityMap = cachedData.getCityMap();
            districtMap = cachedData.getDistrictMap();

            provinces = provinceList.toArray(new String[provinceList.size()]);

            dialog = DialogHelper.createBottomSheet(this.activity, R.layout.lbcx_dialog_select_area_data, Gravity.CENTER);

            provinceWheel = (WheelView) dialog.findViewById(R.id.id_province);
            cityWheel = (WheelView) dialog.findViewById(R.id.id_city);
            districtWheel = (WheelView) dialog.findViewById(R.id.id_area);

            provinceWheel.setVisibleItems(5);
            cityWheel.setVisibleItems(5);
            districtWheel.setVisibleItems(5);

            // One listener serves all three wheels; it ignores the district wheel, whose position
            // is read only when the select button is tapped.
            provinceWheel.addChangingListener(wheelChangedListener);
            cityWheel.addChangingListener(wheelChangedListener);
            districtWheel.addChangingListener(wheelChangedListener);

            dialog.findViewById(R.id.lb_btn_select).setOnClickListener(v -> onConfirmClick(v));
            dialog.findViewById(R.id.lbcx_btn_cancel).setOnClickListener(v -> onCancelClick(v));

            provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(this.activity, provinces));
        }

        private void onCancelClick(View v) {
            dialog.hide();
        }

        /**
         * setListener must have been called first, since the listener is called without a null
         * check. The address joins province, city and district address with no separator, e.g.
         * "P1" + "C1" + "D1" gives "P1C1D1". When selectedCity has no district list, a new empty
         * DistrictDataModel supplies the district part, zip code and id.
         */
        final void onConfirmClick(View v) {
            List<DistrictDataModel> models = districtMap.get(selectedCity);
            DistrictDataModel model = new DistrictDataModel();
            if (models != null) {
                model = models.get(districtWheel.getCurrentItem());
            }

            StringBuilder sb = new StringBuilder();
            sb.append(selectedProvince);
            sb.append(selectedCity);
            sb.append(model.getAddress());
            String address = sb.toString();
            String zipCode = model.getZipCode();
            String regionId = model.getId();

            Bundle bundle = new Bundle();
            
            listener.onSelect(address, zipCode, regionId);
            dialog.hide();
        }

        private final OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == AreaSelectDialog.this.provinceWheel) {
                    onProvinceChanged();
                } else if (wheel == AreaSelectDialog.this.cityWheel) {
                    onCityChanged();
                }
            }
        };

        /**
         * Reads the city at the city wheel's index in selectedProvince's list, then rebuilds the
         * district wheel for that city. For a province with no city list, selectedCity becomes ""
         * and no districts are looked up.
         */
        private void onCityChanged() {
            int city_wheel_current_item = cityWheel.getCurrentItem();
            List<DistrictDataModel> districtDataModelList = null;

            List<String> cityNames = cityMap.get(selectedProvince);
            if (cityNames != null) {
                selectedCity = cityNames.get(city_wheel_current_item);
                districtDataModelList = districtMap.get(selectedCity);
            } else {
                selectedCity = "";
            }

            // region if none dataModel avalable
            if (districtDataModelList == null) {
                // One blank entry keeps the district wheel non-empty. selectedCity keeps the chosen
                // city so it stays in the confirmed address.
                districtDataModelList = new ArrayList<>();
                districtDataModelList.add(new DistrictDataModel());
            }
            // endregion

            districtWheel.setViewAdapter(new DistrictListWheelAdapter(activity, districtDataModelList));
            // The placeholder makes the list non-empty, but a city mapped to an empty list skips
            // this block, leaving the district wheel with no items and its visibility unchanged.
            if (districtDataModelList.size() > 0) {
                districtWheel.setCurrentItem(0);
                districtWheel.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets selectedProvince, which onCityChanged depends on. A province with no cities gets a
         * single "" entry so the city wheel is never empty; onCityChanged then finds no list, sets
         * selectedCity to "" and shows the blank district placeholder.
         */
        private void onProvinceChanged() {
            int province_wheel_current_item = provinceWheel.getCurrentItem();
            selectedProvince = provinces[province_wheel_current_item];
            List<String> cityNames = cityMap.get(selectedProvince);

            if (cityNames == null) {
                cityNames = new ArrayList<>(0);
                cityNames.add("");
            }

            cityWheel.setViewAdapter(new ListWheelAdapter<>(activity, cityNames));
            if (cityNames.size() > 0) {
                cityWheel.setCurrentItem(0);
                cityWheel.setVisibility(View.VISIBLE);
            }

            // Called directly so the district wheel always follows the new city list, without
            // relying on the city wheel reporting a change after setCurrentItem(0).
            onCityChanged();
        }

        /**
         * The wheels are filled only after the dialog is shown and only when the activity's window
         * is attached; otherwise nothing happens. Each show re-runs onProvinceChanged, so city and
         * district restart at their first entries while the province wheel keeps its position.
         */
        public void show() {
            if (dialog == null) {
                return;
            }
            if (activity.getWindow().getDecorView().getWindowToken() != null) {
                dialog.show();
                onProvinceChanged();
            }

        }

        public void setListener(OnAreaSelectListener listener) {
            this.listener = listener;
        }

        public void hide() {
            if (dialog != null) {
                dialog.hide();
            }
        }

        public interface OnAreaSelectListener {
            void onSelect(String address, String zipCode, String regionId);
        }
    }
    /**
     * Wheel picker listing every ITradeBiz.Education value in declaration order, so a reported
     * index equals the enum ordinal.
     */
    public static class EducationSelectDialog extends WheelSelectDialog {
        public EducationSelectDialog(Activity activity, String title, OnSelectedListener listener) {
            super(activity, title, new EducationWheelAdapter(), listener);
        }

        private static class EducationWheelAdapter extends AbstractWheelAdapter {

            @Override
            public View getItem(int index, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_select_dialog, parent, false);
                }
                TextView tv = (TextView) convertView;
                String eduName = ITradeBiz.Education.values()[index].getName();
                tv.setText(eduName);
                return convertView;
            }

            @Override
            public int getItemsCount() {
                return ITradeBiz.Education.values().length;
            }
        }
    }


    /**
     * Single-wheel picker: a centered sheet with a title, a wheel driven by the given adapter, and
     * select and cancel buttons. Select dismisses the sheet and reports the wheel's current index;
     * cancel only hides it and reports nothing.
     */
    public static class WheelSelectDialog {
        private final ActionSheetDialog dialog;
        private final WheelView wheelView;

        public WheelSelectDialog(Activity activity, String title, AbstractWheelAdapter adapter, OnSelectedListener onSelectedListener) {
            dialog = DialogHelper.createBottomSheet(activity, R.layout.lbcx_dialog_wheel_select, Gravity.CENTER);
            TextView tileView = (TextView) dialog.findViewById(R.id.lbcx_tv_dialog_title);
            tileView.setText(title);
            wheelView = (WheelView) dialog.findViewById(R.id.lb_wv);
            wheelView.setViewAdapter(adapter);
            // The listener is captured here and called on select without a null check, so it must
            // be non-null.
            dialog.setClickListener(v -> onConfirmClick(onSelectedListener, v), R.id.lb_btn_select);
            dialog.setClickListener(v -> onCancelClick(v), R.id.lbcx_btn_cancel);
        }

        private void onCancelClick(View unused) {
            dialog.hide();
        }

        final void onConfirmClick(OnSelectedListener listener, View notUsed) {
            dialog.dismiss();
            listener.onSelected(wheelView.getCurrentItem());
        }

        public void show() {
            dialog.show();
        }

        public void setSelectedIndex(int index) {
            wheelView.setCurrentItem(index);
        }
        
        public void hide() {
            dialog.hide();
        }
        
        public void dismiss() {
            dialog.dismiss();
        }

        public interface OnSelectedListener {
            void onSelected(int index);
        }
    }
}
