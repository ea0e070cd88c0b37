/*
 * Shows and submits three contact rows for the user held by StagingManager. Each row holds a
 * relationship, a phone, a name and a work address. onCreate binds the views, hides submit and
 * starts Linkcont, which fetches the saved contacts and, depending on the returned isFins value,
 * either locks the form with masked phones or reveals submit. A row's relationship is picked from
 * a list dialog that stores both the label in the EditText and a matching code in relship1id to
 * relship3id, and its phone and name can also be filled from ContactActivity through
 * onActivityResult. Tapping submit validates every row in a fixed order and, if all checks pass,
 * Linkupload posts the form and closes the activity on success.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Relies on BasicActivity helpers such as setContent, setTopTile, notice, showProgressDialog,
 * closeProgressDialog, onNetError and showLogin. The fields below are read and written only in
 * main-thread callbacks, since neither task touches them in doInBackground.
 */
public class LinkActivity extends BasicActivity {

    /**
     * Ids passed to showDialog, one per contact row; onCreateDialog switches on them to choose
     * which relationship list to build.
     */
    private static final int RELSHIP1_DIALOG = 0;
    private static final int RELSHIP2_DIALOG = 1;
    private static final int RELSHIP3_DIALOG = 2;

    /**
     * Included block that shows the server's appInfo text through fins; its visibility is changed
     * only when isFins is 3.
     */
    private View              layout;
    private TextView          fins;

    /**
     * Row one's widgets. Rows two and three mirror this set, and the validation notices name the
     * rows as the direct relative, the other relative and the emergency contact.
     */
    private EditText          relShip1;
    private EditText          phone1;
    private EditText          name1;
    private EditText          workAddr1;
    /**
     * Opens ContactActivity to fill this row's phone and name.
     */
    private ImageView         contacts1;

    private EditText          relShip2;
    private EditText          phone2;
    private EditText          name2;
    private EditText          workAddr2;
    private ImageView         contacts2;

    private EditText          relShip3;
    private EditText          phone3;
    private EditText          name3;
    private EditText          workAddr3;
    private ImageView         contacts3;

    private Button            submit;

    /**
     * Relationship codes sent as relShip1 to relShip3. Each is set together with its EditText
     * label, either by a dialog choice or by Linkcont, and stays null until one of those happens.
     */
    private String            relship1id;
    private String            relship2id;
    private String            relship3id;

    /**
     * Row (1 to 3) that the pending ContactActivity pick belongs to; 0 means none, and
     * onActivityResult ignores any value outside 1 to 3.
     */
    private int               contactsType = 0;

    /**
     * Labels for row one. There are only two choices, and their codes are taken from RELSHIPids
     * positions 0 and 1, that is "1" and "2".
     */
    private final String[]    RELSHIP1         = { "父母", "配偶" };
    /**
     * Labels for row two, paired by index with RELSHIP2ids.
     */
    private final String[]    RELSHIP2         = { "父母", "配偶", "兄弟", "姐妹", "其他" };
    /**
     * The codes skip 5 and 6, so the fifth label (index 4) maps to "7" rather than "5".
     */
    private final String[]    RELSHIP2ids      = { "1", "2", "3", "4", "7" };
    /**
     * Full seven-label list; Linkcont also uses it to turn saved codes for rows one and three back
     * into labels.
     */
    private final String[]    RELSHIP3         = { "父母", "配偶", "兄弟", "姐妹", "朋友", "同事", "其他" };
    /**
     * Parallel to RELSHIP3, with code n at index n - 1. Linkcont relies on this when it shows a
     * saved code as RELSHIP3[n - 1].
     */
    private final String[]    RELSHIPids       = { "1", "2", "3", "4", "5", "6", "7" };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.link_layout_);
        setHome(false);
        setTopTile("联系人信息");

        layout = findViewById(R.id.link_layout_include);
        fins = (TextView) findViewById(R.id.layout_fins_text);

        relShip1 = (EditText) findViewById(R.id.link_layout_relShip1);
        phone1 = (EditText) findViewById(R.id.link_layout_phone1);
        name1 = (EditText) findViewById(R.id.link_layout_name1);
        workAddr1 = (EditText) findViewById(R.id.link_layout_workAddr1);
        contacts1 = (ImageView) findViewById(R.id.link_layout_contacts1);

        relShip2 = (EditText) findViewById(R.id.link_layout_relShip2);
        phone2 = (EditText) findViewById(R.id.link_layout_phone2);
        name2 = (EditText) findViewById(R.id.link_layout_name2);
        workAddr2 = (EditText) findViewById(R.id.link_layout_workAddr2);
        contacts2 = (ImageView) findViewById(R.id.link_layout_contacts2);

        relShip3 = (EditText) findViewById(R.id.link_layout_relShip3);
        phone3 = (EditText) findViewById(R.id.link_layout_phone3);
        name3 = (EditText) findViewById(R.id.link_layout_name3);
        workAddr3 = (EditText) findViewById(R.id.link_layout_workAddr3);
        contacts3 = (ImageView) findViewById(R.id.link_layout_contacts3);

        submit = (Button) findViewById(R.id.link_layout_submit);

        // The last field of each row gets the editor listener below, which swallows the enter key.
        workAddr1.setOnEditorActionListener(onEditorActionListener);
        workAddr2.setOnEditorActionListener(onEditorActionListener);
        workAddr3.setOnEditorActionListener(onEditorActionListener);

        // A single shared click listener dispatches on view identity for the relationship fields,
        // the contact buttons and submit.
        relShip1.setOnClickListener(clickListener);
        relShip2.setOnClickListener(clickListener);
        relShip3.setOnClickListener(clickListener);

        contacts1.setOnClickListener(clickListener);
        contacts2.setOnClickListener(clickListener);
        contacts3.setOnClickListener(clickListener);

        submit.setOnClickListener(clickListener);

        // Submit stays hidden until Linkcont's response decides whether the form may be edited. On
        // a network error, a failure code or a parse exception it is never shown.
        submit.setVisibility(View.GONE);

        // Loads saved contacts asynchronously. The views above must already be bound, because
        // onPostExecute writes into them.
        reqLinkcont();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 is handled, whatever the requestCode was; data must then carry the
        // "number" and "name" extras.
        if (resultCode == 20) {
            String number = data.getStringExtra("number");
            String name = data.getStringExtra("name");
            // Strips a +86 prefix; String.replace removes every occurrence of the matched text,
            // not only the leading one. For example, "+86 138-1234-5678" becomes " 138-1234-5678"
            // here, and the dash and space removals below turn it into "13812345678".
            if (number.substring(0, 3).equals("+86"))
                number = number.replace(number.substring(0, 3), "");
            // Any other leading plus sign is removed the same way, so "+447..." keeps its digits
            // as "447...".
            if (number.substring(0, 1).equals("+"))
                number = number.replace(number.substring(0, 1), "");
            // Dashes and spaces are stripped last, wherever they appear in the number.
            number = number.replace("-", "");
            number = number.replace(" ", "");
            // contactsType was set by the contact button that launched the picker, so the result
            // lands in that row.
            switch (contactsType) {
            case 1:
                phone1.setText(number);
                name1.setText(name);
                break;
            case 2:
                phone2.setText(number);
                name2.setText(name);
                break;
            case 3:
                phone3.setText(number);
                name3.setText(name);
                break;
            default:
                break;
            }
        }
    }

    private View.OnClickListener        clickListener        = new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     // Each relationship field opens its own managed
                                                                     // dialog; the chosen label and code are written back
                                                                     // by the handlers in onCreateDialog.
                                                                     if (v == relShip1) {
                                                                         showDialog(RELSHIP1_DIALOG);
                                                                     }
                                                                     else if (v == relShip2) {
                                                                         showDialog(RELSHIP2_DIALOG);
                                                                     }
                                                                     else if (v == relShip3) {
                                                                         showDialog(RELSHIP3_DIALOG);
                                                                     }
                                                                     else if (v == contacts1) {
                                                                         // The row is remembered before the picker launches,
                                                                         // because the result returns through
                                                                         // onActivityResult with no row information of its
                                                                         // own.
                                                                         contactsType = 1;
                                                                         Intent intent = new Intent(
                                                                                 getApplicationContext(),
                                                                                 ContactActivity.class);
                                                                         startActivityForResult(intent, 20);
                                                                     }
                                                                     else if (v == contacts2) {
                                                                         contactsType = 2;
                                                                         Intent intent = new Intent(
                                                                                 getApplicationContext(),
                                                                                 ContactActivity.class);
                                                                         startActivityForResult(intent, 20);
                                                                     }
                                                                     else if (v == contacts3) {
                                                                         contactsType = 3;
                                                                         Intent intent = new Intent(
                                                                                 getApplicationContext(),
                                                                                 ContactActivity.class);
                                                                         startActivityForResult(intent, 20);
                                                                     }
                                                                     else if (v == submit) {
                                                                         // Checks run row by row in a fixed order and stop at
                                                                         // the first failure, so each tap shows one notice.
                                                                         // Each row needs a relationship, a phone that passes
                                                                         // Tools.isPhoneNumbervalid and a name that passes
                                                                         // Tools.isName; work addresses are not checked.
                                                                         if (TextUtils.isEmpty(relShip1.getText()
                                                                                 .toString())) {
                                                                             notice("请选择直系亲属与本人的关系");
                                                                         }
                                                                         else if (TextUtils.isEmpty(phone1.getText()
                                                                                 .toString())) {
                                                                             notice("请输入直系亲属联系方式");
                                                                         }
                                                                         else if (!Tools.isPhoneNumbervalid(phone1
                                                                                 .getText().toString())) {
                                                                             notice("直系亲属手机号格式不正确");
                                                                         }
                                                                         else if (TextUtils.isEmpty(name1.getText()
                                                                                 .toString())) {
                                                                             notice("请输入直系亲属姓名");
                                                                         }
                                                                         else if (!Tools.isName(name1.getText()
                                                                                 .toString())) {
                                                                             notice("直系亲属姓名格式不符合，只能为汉字");
                                                                         }
                                                                         else if (TextUtils.isEmpty(relShip2.getText()
                                                                                 .toString())) {
                                                                             notice("请选择其他亲属与本人的关系");
                                                                         }
                                                                         else if (TextUtils.isEmpty(phone2.getText()
                                                                                 .toString())) {
                                                                             notice("请输入其他亲属联系方式");
                                                                         }
                                                                         else if (!Tools.isPhoneNumbervalid(phone2
                                                                                 .getText().toString())) {
                                                                             notice("其他亲属手机号格式不正确");
                                                                         }
                                                                         else if (TextUtils.isEmpty(name2.getText()
                                                                                 .toString())) {
                                                                             notice("请输入其他亲属姓名");
                                                                         }
                                                                         else if (!Tools.isName(name2.getText()
                                                                                 .toString())) {
                                                                             notice("其他亲属姓名格式不符合，只能为汉字");
                                                                         }
                                                                         else if (TextUtils.isEmpty(relShip3.getText()
                                                                                 .toString())) {
                                                                             notice("请选择紧急联系人与本人的关系");
                                                                         }
                                                                         else if (TextUtils.isEmpty(phone3.getText()
                                                                                 .toString())) {
                                                                             notice("请输入紧急联系人联系方式");
                                                                         }
                                                                         else if (!Tools.isPhoneNumbervalid(phone3
                                                                                 .getText().toString())) {
                                                                             notice("紧急联系人手机号格式不正确");
                                                                         }
                                                                         else if (TextUtils.isEmpty(name3.getText()
                                                                                 .toString())) {
                                                                             notice("请输入紧急联系人姓名");
                                                                         }
                                                                         else if (!Tools.isName(name3.getText()
                                                                                 .toString())) {
                                                                             notice("紧急联系人姓名格式不符合，只能为汉字");
                                                                         }
                                                                         else if (phone1.getText().toString()
                                                                                 .equals(phone2.getText().toString())) {
                                                                             notice("直系亲属与其他亲属联系方式不得相同");
                                                                         }
                                                                         else if (phone1.getText().toString()
                                                                                 .equals(phone3.getText().toString())) {
                                                                             notice("直系亲属与紧急联系人联系方式不得相同");
                                                                         }
                                                                         else if (phone2.getText().toString()
                                                                                 .equals(phone3.getText().toString())) {
                                                                             notice("其他亲属与紧急联系人联系方式不得相同");
                                                                         }
                                                                         else {
                                                                             // The dialogs and Linkcont set each relationship
                                                                             // text together with its code, and the uploaded
                                                                             // relShip values come from those codes.
                                                                             try {
                                                                                 reqLinkupload();
                                                                             } catch (IOException e) {
                                                                                 e.printStackTrace();
                                                                             }
                                                                         }
                                                                     }
                                                                 }
                                                             };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
                                                                       @Override
                                                                       public boolean onEditorAction(TextView v,
                                                                               int actionId, KeyEvent event) {
                                                                           // Consume the enter key; IME actions come without an event
                                                                           if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                                                               return true;
                                                                           }
                                                                           // Other actions and keys fall through to the default
                                                                           // editor handling.
                                                                           return false;
                                                                       }
                                                                   };

    @Override
    protected Dialog onCreateDialog(int id) {
        // The platform calls this the first time showDialog is used with an id and then reuses the
        // returned dialog, so each builder below runs once per activity instance. An unknown id
        // returns null.
        Dialog dialog = null;
        switch (id) {
        case RELSHIP1_DIALOG:
            dialog = new AlertDialog.Builder(LinkActivity.this)
                    .setTitle("请选择")
                    .setSingleChoiceItems(RELSHIP1, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            relShip1.setText(RELSHIP1[which]);
                            // Row one takes its code from RELSHIPids, whose first two entries
                            // match RELSHIP1's order.
                            relship1id = RELSHIPids[which];
                            // Cancelling right after the tap lets a single tap both select and
                            // dismiss.
                            dialog.cancel();
                        }
                    }).create();
            break;

        case RELSHIP2_DIALOG:
            dialog = new AlertDialog.Builder(LinkActivity.this)
                    .setTitle("请选择")
                    .setSingleChoiceItems(RELSHIP2, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            relShip2.setText(RELSHIP2[which]);
                            // Row two uses its own code table, so choosing the fifth label stores
                            // "7".
                            relship2id = RELSHIP2ids[which];
                            dialog.cancel();
                        }
                    }).create();
            break;

        case RELSHIP3_DIALOG:
            dialog = new AlertDialog.Builder(LinkActivity.this)
                    .setTitle("请选择")
                    .setSingleChoiceItems(RELSHIP3, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            relShip3.setText(RELSHIP3[which]);
                            // Row three's seven labels line up one to one with RELSHIPids.
                            relship3id = RELSHIPids[which];
                            dialog.cancel();
                        }
                    }).create();
            break;
        default:
            break;
        }
        return dialog;
    }

    /**
     * Sends only the user's phone and token; the response carries every field that Linkcont reads.
     */
    private void reqLinkcont() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
        params.add(new BasicNameValuePair("token", StagingManager.getToken()));
        Linkcont linkcont = new Linkcont();
        linkcont.execute(params);
    }

    /**
     * Builds the upload form in row order. It throws IOException because URLEncoder.encode with a
     * charset name declares UnsupportedEncodingException.
     */
    private void reqLinkupload() throws IOException {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
        params.add(new BasicNameValuePair("token", StagingManager.getToken()));

        // Link types are always sent as empty strings; relationship values are the stored codes,
        // not the visible labels.
        params.add(new BasicNameValuePair("linkType1", ""));
        params.add(new BasicNameValuePair("relShip1", relship1id));
        params.add(new BasicNameValuePair("phone1", phone1.getText().toString()));
        // Names and work addresses are percent-encoded as UTF-8 here, before
        // MessageTool.SendMessageToServer receives the list; phones are sent as typed.
        params.add(new BasicNameValuePair("name1", URLEncoder.encode(name1.getText().toString(), "utf-8")));
        params.add(new BasicNameValuePair("workAddr1", URLEncoder.encode(workAddr1.getText().toString(), "utf-8")));

        params.add(new BasicNameValuePair("linkType2", ""));
        params.add(new BasicNameValuePair("relShip2", relship2id));
        params.add(new BasicNameValuePair("phone2", phone2.getText().toString()));
        params.add(new BasicNameValuePair("name2", URLEncoder.encode(name2.getText().toString(), "utf-8")));
        params.add(new BasicNameValuePair("workAddr2", URLEncoder.encode(workAddr2.getText().toString(), "utf-8")));

        params.add(new BasicNameValuePair("linkType3", ""));
        params.add(new BasicNameValuePair("relShip3", relship3id));
        params.add(new BasicNameValuePair("phone3", phone3.getText().toString()));
        params.add(new BasicNameValuePair("name3", URLEncoder.encode(name3.getText().toString(), "utf-8")));
        params.add(new BasicNameValuePair("workAddr3", URLEncoder.encode(workAddr3.getText().toString(), "utf-8")));

        Linkupload linkupload = new Linkupload();
        linkupload.execute(params);
    }

    /**
     * Fetches the saved contacts. Only doInBackground runs off the main thread, so the progress
     * dialog and all view updates happen in onPreExecute and onPostExecute.
     */
    class Linkcont extends AsyncTask<Object, Object, Object> {
        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // params[0] is the list built by reqLinkcont. A null result is handled as a network
            // failure in onPostExecute.
            String result = MessageTool.SendMessageToServer("linkcont", (List<BasicNameValuePair>) params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            closeProgressDialog();
            // A null result goes to onNetError and leaves submit hidden.
            if (result == null) {
                onNetError();
            }
            else {
                try {

                    Tools.debug("NET", "linkcont result:" + result);
                    // JSONObject.getString throws for a missing key, so an absent field jumps to
                    // the catch below and leaves the remaining fields unfilled.
                    JSONObject jobj = new JSONObject((String) result);
                    // Success needs respCode "00" and status "1". respCode "55" sends the user to
                    // login, and anything else shows a failure notice.
                    if (jobj.getString("respCode").equals("00") && jobj.getString("status").equals("1")) {
                        if (!TextUtils.isEmpty(jobj.getString("relShip1"))) {
                            // A saved code n is shown as RELSHIP3[n - 1], so "2" gives the second
                            // label. Row one's codes "1" and "2" index the same labels in RELSHIP3
                            // as in RELSHIP1.
                            relShip1.setText(RELSHIP3[Integer.valueOf(jobj.getString("relShip1")) - 1]);
                            relship1id = jobj.getString("relShip1");
                        }
                        phone1.setText(jobj.getString("phone1"));
                        name1.setText(jobj.getString("name1"));
                        workAddr1.setText(jobj.getString("workAddr1"));
                        if (!TextUtils.isEmpty(jobj.getString("relShip2"))) {
                            // Row two's codes are not contiguous, so the label is found by
                            // scanning RELSHIP2ids; for example, "7" matches index 4. An unmatched
                            // code leaves both the text and relship2id unchanged.
                            for (int i = 0; i < RELSHIP2ids.length; i++) {
                                if (RELSHIP2ids[i].equals(jobj.getString("relShip2"))) {
                                    relShip2.setText(RELSHIP2[i]);
                                    relship2id = jobj.getString("relShip2");
                                    break;
                                }
                            }
                        }
                        phone2.setText(jobj.getString("phone2"));
                        name2.setText(jobj.getString("name2"));
                        workAddr2.setText(jobj.getString("workAddr2"));
                        if (!TextUtils.isEmpty(jobj.getString("relShip3"))) {
                            // Row three uses the full seven-entry list, so code n maps directly to
                            // index n - 1.
                            relShip3.setText(RELSHIP3[Integer.valueOf(jobj.getString("relShip3")) - 1]);
                            relship3id = jobj.getString("relShip3");
                        }
                        phone3.setText(jobj.getString("phone3"));
                        name3.setText(jobj.getString("name3"));
                        workAddr3.setText(jobj.getString("workAddr3"));

                        // isFins values 0, 2 and 5 lock the whole form: every input is disabled,
                        // submit stays hidden and the phones are shown masked.
                        if (jobj.getString("isFins").equals("0") || jobj.getString("isFins").equals("2")
                                || jobj.getString("isFins").equals("5")) {
                            relShip1.setEnabled(false);
                            phone1.setEnabled(false);
                            name1.setEnabled(false);
                            workAddr1.setEnabled(false);

                            relShip2.setEnabled(false);
                            phone2.setEnabled(false);
                            name2.setEnabled(false);
                            workAddr2.setEnabled(false);

                            relShip3.setEnabled(false);
                            phone3.setEnabled(false);
                            name3.setEnabled(false);
                            workAddr3.setEnabled(false);

                            // Disabled contact buttons take no clicks, so the picker cannot refill
                            // locked rows.
                            contacts1.setEnabled(false);
                            contacts2.setEnabled(false);
                            contacts3.setEnabled(false);

                            submit.setVisibility(View.GONE);

                            // Mask the middle digits of each phone number
                            String tmp = jobj.getString("phone1");
                            // Keeps the first three characters and everything from index 8 on. For
                            // an 11-digit "13812345678" this gives "138*****678", hiding indexes 3
                            // to 7.
                            tmp = tmp.substring(0, 3) + "*****" + tmp.substring(8, tmp.length());
                            phone1.setText(tmp);
                            tmp = jobj.getString("phone2");
                            tmp = tmp.substring(0, 3) + "*****" + tmp.substring(8, tmp.length());
                            phone2.setText(tmp);
                            tmp = jobj.getString("phone3");
                            tmp = tmp.substring(0, 3) + "*****" + tmp.substring(8, tmp.length());
                            phone3.setText(tmp);
                        }
                        else if (jobj.getString("isFins").equals("3")) {
                            // isFins 3 opens the form and shows the server's appInfo message in
                            // the included layout, hiding that layout when the message is empty.
                            submit.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(jobj.getString("appInfo"))) {
                                layout.setVisibility(View.GONE);
                            }
                            else {
                                layout.setVisibility(View.VISIBLE);
                                fins.setText(jobj.getString("appInfo"));
                            }
                        }
                        else {
                            // Any other isFins value allows editing and submitting with no
                            // message.
                            submit.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (jobj.getString("respCode").equals("55")) {
                        // respCode 55 hands off to BasicActivity's login prompt.
                        showLogin();
                    }
                    else {
                        notice("数据请求失败");
                    }
                } catch (Exception e) {
                    // Parse errors, missing keys and a non-numeric or out-of-range relationship
                    // code all end here and are only printed, with no notice to the user.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts the form built by reqLinkupload, with the same progress dialog and response codes as
     * Linkcont.
     */
    class Linkupload extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // params[0] is the list from reqLinkupload, with names and addresses already encoded.
            String result = MessageTool.SendMessageToServer("linkupload", (List<BasicNameValuePair>) params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            closeProgressDialog();
            if (result == null) {
                onNetError();
            }
            else {
                try {

                    Tools.debug("NET", "linkupload result:" + result);
                    JSONObject jobj = new JSONObject((String) result);
                    if (jobj.getString("respCode").equals("00") && jobj.getString("status").equals("1")) {
                        // Success shows a notice and closes this screen; other responses keep the
                        // form open so the user can submit again.
                        notice("上传成功");
                        finish();
                    }
                    else if (jobj.getString("respCode").equals("55")) {
                        // respCode 55 hands off to BasicActivity's login prompt.
                        showLogin();
                    }
                    else {
                        notice("上传失败，请重新上传");
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so the form stays open without any notice.
                    e.printStackTrace();
                }
            }
        }
    }
}
