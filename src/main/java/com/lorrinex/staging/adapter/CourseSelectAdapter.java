/*
 * Shows a list of selectable products, each row with a name, a total amount and a select button.
 * Pressing a row's button writes that product's first amount, increase amount, product code and
 * total amount into the shared preferences store, then opens a PopupCustomDialog filled from those
 * same keys. When the dialog returns a value, that value replaces the stored first amount and
 * ValidateController is told to move to the next step.
 */
package com.lorrinex.staging.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.bean.QueryOrgInfosBean;
import com.lorrinex.staging.biz.ValidateController;
import com.lorrinex.staging.dialog.PopupCustomDialog;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

import java.util.List;

public class CourseSelectAdapter extends BaseAdapter {

    private Context context;
    private List<QueryOrgInfosBean.OProduct> data;
    private Boolean mySign;
    /**
     * Preferences store shared by the select click handler, which writes the chosen product's
     * values, and showAmountMoneyDialog, which reads them back.
     */
    private SharedPreferencesUtil mSP;
    public CourseSelectAdapter(Context context, List<QueryOrgInfosBean.OProduct> opList,boolean mySign) {
        super();
        this.context = context;
        this.data = opList;
        this.mySign = mySign;
        mSP = SharedPreferencesUtil.getInstance(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // Only a new row is inflated and searched for its views; a recycled row gets its cached
        // ViewHolder back from the tag set below.
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.lb_course_list_item,
                    null);
            viewHolder = new ViewHolder();

            viewHolder.lbTvCourseName = (TextView) convertView
                    .findViewById(R.id.lb_tv_course_name);
            viewHolder.lbTvTuition = (TextView) convertView.findViewById(R.id.lb_tv_tuition);
            viewHolder.lbIvRedPacket = (ImageView) convertView.findViewById(R.id.lb_iv_red_packet);
            viewHolder.lbBtnSelect = (Button) convertView.findViewById(R.id.lb_btn_select);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final QueryOrgInfosBean.OProduct bean = data
                    .get(position);

        // The listener is set again on every bind, so a recycled button acts on the bean of the
        // row it shows now, not the row it was first made for.
        viewHolder.lbBtnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Each value becomes a string by prefixing an empty string, so a total of 12000 is
               // stored as "12000", and a null object value would be stored as the text "null".
               mSP.putStirng("fist_amt",""+bean.getFistAmt());
               mSP.putStirng("increase_amt",""+bean.getIncreaseAmt());

                mSP.putStirng("product_code",""+bean.getProductCode());
                Log.e("www", "::==" + bean.getProductCode());
                mSP.putStirng("total_amount",""+bean.getTotalAmount());
                // Runs after all four writes because the dialog is filled by reading those keys
                // back from the store.
                showAmountMoneyDialog();
            }
        });

        viewHolder.lbTvCourseName.setText("项目名称:"+bean.getProdName());
        // A total of 12000 displays as 项目金额:12000元, the label meaning project amount and 元 the
        // currency unit.
        viewHolder.lbTvTuition.setText("项目金额:"+bean.getTotalAmount()+"元");
        return convertView;
    }


    private static class ViewHolder {

        public TextView lbTvCourseName;
        public TextView lbTvTuition;
        public ImageView lbIvRedPacket;
        public Button lbBtnSelect ;

    }
    private void showAmountMoneyDialog() {
        PopupCustomDialog popupCustomDialog = new PopupCustomDialog(context,
                R.style.MyDialogStyle);
        // The returned value replaces only fist_amt; increase_amt, total_amount and product_code
        // keep what the click stored.
        PopupCustomDialog.OnOKListener listener = new PopupCustomDialog.OnOKListener() {
            @Override
            public void getDialogValue(String str) {
                mSP.putStirng("fist_amt",str);
                // Runs only after the new first amount is saved, so the save is done before the
                // flow moves on.
                ValidateController.getInstance(context).popNextStep();
            }
        };
        popupCustomDialog.showContent(context, listener,mSP.getStirng("fist_amt",""),
                mSP.getStirng("increase_amt",""),mSP.getStirng("total_amount",""));
        popupCustomDialog.show();
    }

    /**
     * Builds a plain Dialog whose confirm button reads the trimmed text of the first-amount field,
     * logs it and closes the dialog, without storing the text.
     */
    private void dalgon() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater
                .inflate(R.layout.lb_activity_start_tuition_dialog, null);
        final Button lb_btn_tuition_affirm = (Button) view
                .findViewById(R.id.lb_btn_tuition_affirm);
        final EditText lb_fist_amt_tuition = (EditText) view
                .findViewById(R.id.lb_fist_amt_tuition);
        final Dialog dialog = new Dialog(context);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialogWindow.setAttributes(params);
        dialog.setContentView(view);
        lb_btn_tuition_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zuohaostr1 = lb_fist_amt_tuition.getText().toString()
                        .trim();

                Log.e("MainAct", "zuohao" + zuohaostr1);
                dialog.dismiss();

            }
        });

        dialog.show();
    }
}
