/*
 * Shows the description of one organization whose name and id arrive as the "org" and "orgId"
 * intent extras. onCreate titles the screen with the name, wires the back button, then starts the
 * OrgReq task. OrgReq sends "orglist" with the id on a background thread and writes the first
 * returned entry's "orgDesc" into the text view. The same extras are forwarded back to
 * EducationActivity when the user leaves.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrgDetailsActivity extends BasicActivity {

    private Button back;
    private TextView text;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContent(R.layout.org_details_layout);
        setHome(false);
        setTopTile(getIntent().getStringExtra("org"));

        text = (TextView) findViewById(R.id.org_details_layout_text);
        back = (Button) findViewById(R.id.org_details_layout_back);
        // Back starts EducationActivity again with the same "orgId" and "org" extras instead of
        // only closing this screen. finish() then removes this activity, so repeated back and
        // forth does not stack copies of it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrgDetailsActivity.this, EducationActivity.class);
                intent.putExtra("orgId", getIntent().getStringExtra("orgId"));
                intent.putExtra("org", getIntent().getStringExtra("org"));
                startActivity(intent);
                finish();
            }
        });

        // The request is started last, after text is bound, because onPostExecute writes to that
        // view.
        reqOrg(getIntent().getStringExtra("orgId"));
    }

    /**
     * The id is wrapped as the only pair in a list, and the list is passed as the task's first
     * parameter, which doInBackground reads back as params[0].
     */
    private void reqOrg(String orgId) {
        List<BasicNameValuePair> req = new ArrayList<BasicNameValuePair>();
        req.add(new BasicNameValuePair("orgId", orgId));
        OrgReq orgReq = new OrgReq();
        orgReq.execute(req);
    }

    class OrgReq extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object... params) {
            // This runs off the main thread. A null result is treated as a network failure in
            // onPostExecute.
            String result = MessageTool.SendMessageToServer("orglist", (List<BasicNameValuePair>) params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            closeProgressDialog();
            if (result == null) {
                onNetError();
            } else {
                try {
                    Tools.debug("NET", "OrgReq result:" + result);
                    JSONObject jsonObject = new JSONObject((String) result);
                    // Both respCode "00" and status "1" are required for success. Only element 0
                    // of orgList is shown. An empty list falls back to the org name from the
                    // intent, so the view is never left blank on success.
                    if (jsonObject.getString("respCode").equals("00")
                            && jsonObject.getString("status").equals("1")) {
                        JSONArray array = jsonObject.getJSONArray("orgList");
                        if (array.length() > 0) {
                            JSONObject object = (JSONObject) array.get(0);
                            text.setText(object.getString("orgDesc"));
                        } else {
                            text.setText(getIntent().getStringExtra("org"));
                        }
                    } else if (jsonObject.getString("respCode").equals("55")) {
                        showLogin();
                    } else {
                        notice("获取机构信息失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
