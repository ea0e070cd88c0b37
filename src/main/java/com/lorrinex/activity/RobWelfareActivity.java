/*
 * Runs one red packet grab for the activity passed in the intent extra "item": the button sends
 * installredpack with its packId, and a successful reply is stored as an InstallredPack and starts
 * the GoldView animation. GoldView reports each frame through refresh and its finish through end,
 * which opens WelfareConActivity with the stored packet and closes this screen. Replies saying the
 * grab is crowded, emptied or already joined keep the button disabled with their own notice.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrinex.event.OnAnimationListen;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.Activities;
import com.lorrinex.model.InstallredPack;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.lorrinex.view.GoldView;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 抢红包页面
 */
public class RobWelfareActivity extends BasicActivity {

	private TextView day = null;
	private GoldView gold = null;
	private Button submit = null;
	/**
	 * item comes from the intent and supplies the packId; itemm holds the server's packet and is
	 * set only once a grab succeeds, before the animation that ends by passing it on.
	 */
	private Activities item;
	private InstallredPack itemm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("抢红包");
		setContent(R.layout.rob_welfare_layout);
		day = (TextView) findViewById(R.id.rob_welfare_layout_day);
		gold = (GoldView) findViewById(R.id.rob_welfare_layout_gold);
		submit = (Button) findViewById(R.id.rob_welfare_layout_submit);
		if (getIntent().getSerializableExtra("item") != null) {
			item = (Activities) getIntent().getSerializableExtra("item");
			day.setText(item.getStartDate() + "—" + item.getEndDate() + "持续" + item.getDay() + "天");
			// A joined value of "2" disables the button from the start.
			if (item.getJoined().equals("2")) {
				submit.setEnabled(false);
				submit.setBackgroundResource(R.drawable.btn_red_join_gray);
			}
		}
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view == submit) {
					redInstallredpack(item.getPackId());
					// The button is disabled as soon as the request starts so repeated taps cannot
					// send it twice; no reply enables it again.
					submit.setEnabled(false);
					submit.setBackgroundResource(R.drawable.btn_red_join_gray);
				}
			}
		});
		gold.setOnAnimationListen(new OnAnimationListen() {
			@Override
			public void refresh() {
				// Redraws the view for each animation frame GoldView reports.
				gold.invalidate();
			}

			@Override
			public void end() {
				// end only follows update, which runs after itemm was filled, so the packet passed
				// on is the one just received.
				Intent intent = new Intent(getApplicationContext(), WelfareConActivity.class);
				intent.putExtra("item", itemm);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Sizes the gold view to the visible height below the status bar: on a 1920 by 1080 display
	 * whose visible frame starts at 75, SetView gets 1845 and 1080.
	 */
	private void update() {
		gold.LoadGoldImage();
		Rect rect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		int statusBarHeight = rect.top;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		gold.SetView(dm.heightPixels - statusBarHeight, dm.widthPixels);
		gold.addRandomGold();
		gold.invalidate();
	}

	/**
	 * installredpack
	 */
	private void redInstallredpack(String packId) {
		List<BasicNameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		list.add(new BasicNameValuePair("packId", packId));
		Installredpack installredpack = new Installredpack();
		installredpack.execute(list);
	}

	class Installredpack extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			List<String> list = new ArrayList<>();
			// Names packId for MessageTool as a separate list next to the parameters.
			list.add("packId");
			String result = MessageTool.SendMessageToServer("installredpack", (List<BasicNameValuePair>) params[0], list);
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
					Tools.debug("NET", "installredpack result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					if (jsonObject.getString("respCode").equals("00")) {
						itemm = new InstallredPack();
						itemm.setUserPackId(jsonObject.getString("userPackId"));
						itemm.setPackAmt(jsonObject.getString("packAmt"));
						itemm.setCreateDate(jsonObject.getString("createDate"));
						itemm.setEffeEndDate(jsonObject.getString("effeEndDate"));
						itemm.setPackStatus(jsonObject.getString("packStatus"));
						itemm.setProdType(jsonObject.getString("prodType"));
						itemm.setStartEffeDate(jsonObject.getString("startEffeDate"));
						itemm.setPackName(jsonObject.getString("packName"));
						itemm.setUseDate(jsonObject.getString("useDate"));
						itemm.setPackDesc(jsonObject.getString("packDesc"));
						itemm.setUseDesc(jsonObject.getString("useDesc"));
						// The animation starts only after every field parsed; a missing key jumps
						// to the catch and nothing plays.
						update();
					} else if (jsonObject.getString("respCode").equals("29")) {
						notice("主人对不起，抢红包的人太多了,请稍后再来");
						submit.setEnabled(false);
						submit.setBackgroundResource(R.drawable.btn_red_join_gray);
					} else if (jsonObject.getString("respCode").equals("30")) {
						notice("主人对不起，此次红包被抢空");
						submit.setEnabled(false);
						submit.setBackgroundResource(R.drawable.btn_red_join_gray);
					} else if (jsonObject.getString("respCode").equals("31")) {
						notice("主人对不起，您已经参加过此次抢红包活动,不能重复参加");
						submit.setEnabled(false);
						submit.setBackgroundResource(R.drawable.btn_red_join_gray);
					} else {
						// Any other code shows a network notice; the button stays disabled from
						// the tap.
						notice("主人，网络有问题，请从新检查一下。");
					}
				} catch (Exception e) {
					// Parse failures are only logged, so the button stays disabled and no notice
					// appears.
					e.printStackTrace();
				}
			}
		}
	}
}
