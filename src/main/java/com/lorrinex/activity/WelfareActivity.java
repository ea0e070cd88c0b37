/*
 * Lets the user pick one red packet from a paged server list and hands the choice back to the
 * screen that opened it. onCreate binds the views and requests page 1. Each request runs in a
 * Packlist task, whose onPostExecute parses the JSON, appends WelfareItem rows to listItem and
 * posts that list to handler. The handler re-attaches the adapter with or without the "load more"
 * footer and scrolls to the new page. The parsing step and the row radio listeners both write the
 * shared positions index, which the submit button later reads to build the result.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.WelfareItem;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class WelfareActivity extends BasicActivity {

    /**
     * Footer returned by getLoadingButton. It is attached only while page < totlePage, and it is
     * detached on the last page or when the server answers "03".
     */
    private View loadingLayout;// 加载更多

    private LinearLayout have;// 有数据
    private LinearLayout not_data;// 没有数据
    private ListView list;// ListView
    private WelfareAdapter adapter;// 适配器

    /**
     * Collects the items of every loaded page in order, so an index into it spans all pages. The
     * adapter, the submit handler and positions all index this one list.
     */
    private List<WelfareItem> listItem = new ArrayList<WelfareItem>();
    /**
     * Holds each RadioButton created for a freshly inflated row, so one click can uncheck every
     * one of them. Rows that the ListView recycles are not added a second time.
     */
    private List<RadioButton> listRadio = new ArrayList<RadioButton>();

    private Button submit;// 提交
    private String userPackIdStr;// 前一页面传过来的userPackId

    /**
     * Overwritten by the server's "size" after each successful response. The handler uses it with
     * page to compute where to scroll.
     */
    private int size = 10;// 每页查询的记录数
    private int page = 1;// 当前访问的页面
    /**
     * Replaced by the server's "totlePage" after each success. It is compared with page to decide
     * whether the footer is shown and whether a footer click fetches more.
     */
    private int totlePage = 1;// 总页数
    @SuppressWarnings("unused")
    private String redBalance;// 福利币使用额度

    private String userPackId = "";// 红包ID
    private double redPackAmt = 0;// 红包金额

    /**
     * Index into listItem of the chosen packet, where -1 means nothing is chosen. It is set either
     * when a loaded packet matches the incoming userPackId or when the user taps a row's radio
     * button.
     */
    private int positions = -1;// 保存单选Radio按钮的，预设值不能为0

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置返回
        setHome(false);

        setTopTile("选择红包");

        setContent(R.layout.welfare_layout);

        // 获取前一页面的userPackId
        userPackIdStr = getIntent().getStringExtra("userPackId");

        have = (LinearLayout) findViewById(R.id.welfare_layout_have_data);
        not_data = (LinearLayout) findViewById(R.id.welfare_layout_not_data);
        list = (ListView) findViewById(R.id.welfare_layout_list);
        submit = (Button) findViewById(R.id.welfare_layout_submit);

        adapter = new WelfareAdapter(getApplicationContext());
        list.setAdapter(adapter);

        // 加载更多
        loadingLayout = getLoadingButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // page is advanced before the request is sent. If the request fails, onPostExecute
                // decrements it again, so the next click asks for the same page.
                if (page < totlePage) {
                    page++;
                    redPacklist(page);// 加载更多
                }
            }
        });

        // 提交
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 点击提交后，判断positions是否等于预设值
                if (positions != -1) {// 如果不等于预设值，赋值并结束
                    Intent intent = getIntent();
                    // The amount arrives as a string and is divided by 100 as a double. For
                    // example, packAmt "500" returns redPackAmt 5.0.
                    userPackId = listItem.get(positions).getUserPackId();
                    redPackAmt = Double.valueOf(listItem.get(positions)
                            .getPackAmt()) / 100;
                    intent.putExtra("userPackId", userPackId);
                    intent.putExtra("redPackAmt", redPackAmt);
                    // Reuses the launching intent, so the caller receives result code 20 together
                    // with both extras.
                    setResult(20, intent);
                    finish();
                } else {// 如果等于预设值，提醒选中一个
                    notice("主人,请选择一个红包再确认");
                }
            }
        });

        // 红包列表
        redPacklist(page);
    }

    /**
     * 获取红包列表
     *
     * @param page 分页
     */
    private void redPacklist(int page) {

        // Parameters for the "redpacklist" request. The task receives this list as params[0].
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
        list.add(new BasicNameValuePair("token", StagingManager.getToken()));
        list.add(new BasicNameValuePair("userPackId", ""));// 用户红包ID，为空是查询全部，有值查询单个红包
        list.add(new BasicNameValuePair("page", String.valueOf(page)));// 分页，当前页
        list.add(new BasicNameValuePair("packStatus", "5"));// 红包状态，0全部、 1：未使用、3：已使用、4：已过期、5：可使用 packStatus
        list.add(new BasicNameValuePair("prodType", "PROD10002"));// PROD10001：教育类、PROD10002:随借随还、PROD10003:3C类、

        // A new task is created for every request, because an AsyncTask instance can be executed
        // only once.
        Packlist packlist = new Packlist();
        packlist.execute(list);
    }

    class Packlist extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object... params) {
            // Runs off the UI thread. The raw response string is passed to onPostExecute, which
            // treats null as a network failure.
            String result = MessageTool.SendMessageToServer("redpacklist", (List<BasicNameValuePair>) params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            closeProgressDialog();
            // A failed request rolls back the page increment, never going below 1, and shows the
            // network error.
            if (result == null) {
                if (page > 1) {
                    page--;
                }
                onNetError();
            } else {
                try {
                    Tools.debug("NET", "redpacklist result:" + result);
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.getString("respCode").equals("00")) {
                        // A non-numeric "totlePage" or "size" makes valueOf throw. The catch below
                        // then swallows the exception, so nothing from this response is shown.
                        totlePage = Integer.valueOf(jsonObject
                                .getString("totlePage"));// 总页码
                        size = Integer.valueOf(jsonObject.getString("size"));// 返回的页面数据量
                        redBalance = jsonObject.getString("redBalance");// 福利币使用额度
                        JSONArray array = jsonObject.getJSONArray("redPackList");
                        // An empty array switches to the no-data layout and posts nothing to the
                        // handler.
                        if (array.length() > 0) {// 如果数据不为空
                            have.setVisibility(View.VISIBLE);
                            not_data.setVisibility(View.GONE);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = (JSONObject) array.get(i);
                                WelfareItem item = new WelfareItem();
                                // Preselects the packet that the caller passed in, which requires
                                // the launching intent to carry a non-null userPackId. Example:
                                // with page 1 holding 10 items, a match at the third item of page
                                // 2 sees listItem.size() of 12, so positions becomes 12.
                                if (userPackIdStr.equals(object
                                        .getString("userPackId"))) {
                                    item.setFlag(true);
                                    // 在整个列表中的位置，该项随后加到列表末尾
                                    positions = listItem.size();
                                } else {
                                    item.setFlag(false);
                                }
                                item.setUserPackId(object
                                        .getString("userPackId"));// 红包ID
                                item.setPackAmt(object.getString("packAmt"));// 面值
                                item.setCreateDate(object
                                        .getString("createDate"));// 获得时间
                                item.setEffeEndDate(object
                                        .getString("effeEndDate"));// 有效期to
                                item.setPackStatus(object
                                        .getString("packStatus"));// 红包状态,1:未使用、3:已使用、4:已过期、5:可使用
                                item.setProdType(object.getString("prodType"));// PROD10001:教育类、PROD10002:随借随还、PROD10003:3C类等，用在消费环境上：哪类产品可以使用此类红包
                                item.setStartEffeDate(object
                                        .getString("startEffeDate"));// 有效期from
                                item.setPackName(object.getString("packName"));// 名称，送的什么东西
                                item.setUseDate(object.getString("useDate"));// 使用时间
                                item.setPackDesc(object.getString("packDesc"));// 描述
                                item.setUseDesc(object.getString("useDesc"));// 使用描述

                                listItem.add(item);
                            }

                            // The handler only checks that msg.obj is non-null, then redoes the
                            // footer and the scroll.
                            Message message = new Message();
                            message.obj = listItem;
                            handler.sendMessage(message);
                        } else {
                            have.setVisibility(View.GONE);
                            not_data.setVisibility(View.VISIBLE);
                        }
                    } else if (jsonObject.getString("respCode").equals("03")) {
                        if (list.getFooterViewsCount() > 0) {
                            list.removeFooterView(loadingLayout);
                        }
                        listItem.clear();
                        adapter.notifyDataSetInvalidated();
                        list.setAdapter(adapter);
                        have.setVisibility(View.GONE);
                        not_data.setVisibility(View.VISIBLE);
                    } else {
                        // Any other code rolls back page as in the null case and asks the user to
                        // check the network.
                        if (page > 1) {
                            page--;
                        }
                        notice("主人，网络有问题，请从新检查一下。");
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, and the screen keeps its previous state.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the views of one inflated row. It is stored as the row's tag, so a recycled row skips
     * findViewById.
     */
    class ClassifyViewHolder {
        private TextView money;
        private TextView name;
        private TextView valid;
        private RadioButton check;
    }

    /**
     * Reads listItem directly. After listItem changes, the ListView must be told, which handler
     * does by re-setting the adapter.
     */
    private class WelfareAdapter extends BaseAdapter {

        private LayoutInflater inflater;// 布局初始化器

        public WelfareAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listItem.size();
        }

        @Override
        public Object getItem(int position) {
            return listItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final ClassifyViewHolder rowHolder;
            // Only fresh inflations create a holder and register their button in listRadio. A
            // recycled convertView reuses its tagged holder.
            if (convertView == null) {
                rowHolder = new ClassifyViewHolder();
                convertView = inflater
                        .inflate(R.layout.welfare_item_layout, null);
                rowHolder.money = (TextView) convertView
                        .findViewById(R.id.welfare_item_layout_money);
                rowHolder.name = (TextView) convertView
                        .findViewById(R.id.welfare_item_layout_name);
                rowHolder.valid = (TextView) convertView
                        .findViewById(R.id.welfare_item_layout_valid);
                rowHolder.check = (RadioButton) convertView
                        .findViewById(R.id.welfare_item_layout_check);
                // 将每个RadioButton放入集合，用于在点击时取消其他RadioButton的选择
                listRadio.add(rowHolder.check);
                convertView.setTag(rowHolder);
            } else {
                rowHolder = (ClassifyViewHolder) convertView.getTag();
            }
            rowHolder.money.setText(listItem.get(position).getPackAmt());
            rowHolder.name.setText(listItem.get(position).getPackName());
            rowHolder.valid.setText("有效期至："
                    + listItem.get(position).getEffeEndDate());
            // The listener is bound again on every call, so a recycled row's button acts on its
            // current position and not the one it was first built for.
            rowHolder.check.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // All buttons and all item flags are cleared before one is set, which keeps
                    // the choice single. The flags matter because a row redraws its check from
                    // isFlag when it is reused.
                    for (int i = 0; i < listRadio.size(); i++) {
                        listRadio.get(i).setChecked(false);
                    }
                    // 单选：清除其他红包的选中标记
                    for (int i = 0; i < listItem.size(); i++) {
                        listItem.get(i).setFlag(false);
                    }
                    rowHolder.check.setChecked(true);
                    listItem.get(position).setFlag(true);
                    positions = position;
                }
            });
            // The check state comes from the item's flag, so a recycled button does not carry
            // another row's check.
            if (listItem.get(position).isFlag()) {
                rowHolder.check.setChecked(true);
            } else {
                rowHolder.check.setChecked(false);
            }
            return convertView;
        }
    }

    /**
     * Created on the UI thread, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                // The adapter is detached before the footer changes and set again afterwards. On
                // Android before 4.4, addFooterView is allowed only while no adapter is set.
                list.setAdapter(null);

                if (page < totlePage) {
                    if (list.getFooterViewsCount() < 1) {
                        list.addFooterView(loadingLayout);
                    }
                } else {
                    if (list.getFooterViewsCount() > 0) {
                        list.removeFooterView(loadingLayout);
                    }
                }
                list.setAdapter(adapter);

                // Example: after page 3 loads with size 10, the selection is (3-1)*10 = 20, the
                // first row of page 3. On page 1 it is 0.
                list.setSelection((page - 1) * size);// 快速定位，下一页的第一个列表项
            }
        }
    };

}
