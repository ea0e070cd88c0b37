/*
 * Shows one product's installment offer and lets the user pick memory, color and term before
 * applying. onCreate takes the product from the launching Intent's "info" extra and calls reqProd,
 * which runs a Prod task that posts the choice to the server's "prodInfo" message. On a "00"
 * reply, Prod parses a ProdInfo and hands it to the handler, which rebuilds the option buttons,
 * prices, fee badge and term arrays. Checking another memory or color calls reqProd again, so each
 * choice reloads the whole offer. memoryStr, colorStr, nperid and monthmonStr hold the current
 * selection, which submit forwards to the agreement screen only when StagingManager reports a
 * phone number.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.C3ProdInfo;
import com.lorrinex.model.Nper;
import com.lorrinex.model.ProdInfo;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.lorrinex.view.FlowRadioGroup;
import com.hh.image.AsyncImageView;
import com.dranomex.MessageTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProdInfoActivity extends BasicActivity{

	private AsyncImageView logo;
	private TextView name;
	
	private FlowRadioGroup memory;
	private FlowRadioGroup color;
	
	private TextView amount;
	private TextView firstamt;
	private TextView feetype;
	private TextView nper;
	private TextView monthmon;
	private TextView desc;
	
	private LinearLayout expcost_title;
	private LinearLayout desc_title;
	
	private LinearLayout expcost_ll;
	private LinearLayout desc_ll;
	
	private ImageView free_type;
	private ImageView expcost_image;
	private ImageView desc_image;
	
	private TableRow feetype_tr;
	
	/**
	 * Option labels from the last handled reply's comma-separated memorys and colors strings;
	 * button i in each group carries label i and id i.
	 */
	private String[] memorys;
	private String[] colors;
	
	private  LinearLayout have;
	private TableRow not;
	
	/**
	 * Product passed in by the caller: its code goes on every request, and its memory, color and
	 * nper seed the first one.
	 */
	private C3ProdInfo info;
	
	private String memoryStr;
	private String colorStr;
	/**
	 * Term labels for the dialog and the matching term values, parallel by index with the reply's
	 * nperList; both stay null until the first "00" reply is handled.
	 */
	private String[] NPER;
	private String[] NPERids;
	private ProdInfo prodInfo;
	/**
	 * Reused across replies: each "00" reply clears and refills this same list before setting it
	 * on the new ProdInfo.
	 */
	private List<Nper> nperList = new ArrayList<Nper>();
	/**
	 * Current term and its monthly amount, set by the handler from the server's term or by the
	 * term dialog from the user's pick, then sent on submit.
	 */
	private String nperid = "";
	private String monthmonStr = "";
	
	private Button submit;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.prod_info_layout);
		setHome(false);
		setTopTile("商品详情");
		info = (C3ProdInfo)getIntent().getSerializableExtra("info");
		logo = (AsyncImageView)findViewById(R.id.prod_info_layout_logo);
		name = (TextView)findViewById(R.id.prod_info_layout_name);
		memory = (FlowRadioGroup)findViewById(R.id.prod_info_layout_memory);
		color = (FlowRadioGroup)findViewById(R.id.prod_info_layout_color);
		amount = (TextView)findViewById(R.id.prod_info_layout_amount);
		firstamt = (TextView)findViewById(R.id.prod_info_layout_firstamt);
		feetype = (TextView)findViewById(R.id.prod_info_layout_feetype);
		nper = (TextView)findViewById(R.id.prod_info_layout_nper);
		monthmon = (TextView)findViewById(R.id.prod_info_layout_monthmon);
		desc = (TextView)findViewById(R.id.prod_info_layout_desc);
		expcost_title = (LinearLayout)findViewById(R.id.prod_info_layout_expcost_title);
		desc_title = (LinearLayout)findViewById(R.id.prod_info_layout_desc_title);
		expcost_ll = (LinearLayout)findViewById(R.id.prod_info_layout_expcost_ll);
		desc_ll = (LinearLayout)findViewById(R.id.prod_info_layout_desc_ll);
		free_type = (ImageView)findViewById(R.id.prod_info_layout_free_type);
		expcost_image = (ImageView)findViewById(R.id.prod_info_layout_expcost_image);
		desc_image = (ImageView)findViewById(R.id.prod_info_layout_desc_image);
		have = (LinearLayout)findViewById(R.id.prod_info_layout_have);
		feetype_tr = (TableRow)findViewById(R.id.prod_info_layout_feetype_tr);
		not = (TableRow)findViewById(R.id.prod_info_layout_not);
		submit = (Button)findViewById(R.id.prod_info_layout_submit);
		nper.setOnClickListener(clickListener);
		expcost_title.setOnClickListener(clickListener);
		desc_title.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);
		name.setText(info.getProdName());
		nperid = info.getNper();
		memoryStr = info.getMemory();
		colorStr = info.getColor();
		reqProd(info.getProdCode(), info.getMemory(), info.getColor(), nperid);
		// Submit stays hidden until a "00" reply arrives, so the user cannot apply before the
		// terms are known.
		submit.setVisibility(View.GONE);
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			if(view == nper){
				// Opens the term list from onCreateDialog, which reads NPER, NPERids and prodInfo;
				// the handler fills those only after a successful load.
				showDialog(0);
			}else if(view == expcost_title){
				// Clicking the header flips the section between shown and hidden and swaps the
				// arrow to match; any visibility other than VISIBLE or GONE collapses it.
				switch (expcost_ll.getVisibility()) {
				case View.VISIBLE:
					expcost_ll.setVisibility(View.GONE);
					expcost_image.setImageResource(R.drawable.arrow_under);
					break;
				case View.GONE:
					expcost_ll.setVisibility(View.VISIBLE);
					expcost_image.setImageResource(R.drawable.arrow_on);
					break;
				default:
					expcost_ll.setVisibility(View.GONE);
					expcost_image.setImageResource(R.drawable.arrow_under);
					break;
				}
			}else if(view == desc_title){
				// Same toggle as above, for the description section.
				switch (desc_ll.getVisibility()) {
				case View.VISIBLE:
					desc_ll.setVisibility(View.GONE);
					desc_image.setImageResource(R.drawable.arrow_under);
					break;
				case View.GONE:
					desc_ll.setVisibility(View.VISIBLE);
					desc_image.setImageResource(R.drawable.arrow_on);
					break;
				default:
					desc_ll.setVisibility(View.GONE);
					desc_image.setImageResource(R.drawable.arrow_under);
					break;
				}
			}else if(view == submit){
				// An empty or null phone both count as not logged in.
				if(TextUtils.isEmpty(StagingManager.getPhone())){
					showLoginDialog();
				}else{
					Intent intent = new Intent(getApplicationContext(), C3AgreementAcitivity.class);
					intent.putExtra("prodCode", info.getProdCode());
					intent.putExtra("memory", memoryStr);
					intent.putExtra("color", colorStr);
					intent.putExtra("nper", nperid);
					intent.putExtra("monthMon", monthmonStr);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Starts the agreement screen with request code 20; onActivityResult checks
					// the result code, not this request code.
					startActivityForResult(intent, 20);
				}
			}
		};
	};	
	/**
	 * Offers a jump to LoginActivity; cancel only dismisses the dialog, and this screen stays open
	 * either way.
	 */
	private void showLoginDialog() {
		new AlertDialog.Builder(this).setMessage("您没登录，请登录")
		.setTitle("提示")
		.setPositiveButton("登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();  
				intent.setClass(getApplicationContext(),LoginActivity.class);
                startActivity(intent);  
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create().show();
	}
	
	@Override
	protected Dialog onCreateDialog(int id){
		// Android builds this once for id 0 and reuses it on later showDialog(0) calls, until the
		// product's terms load again.
		return new android.app.AlertDialog.Builder(ProdInfoActivity.this)
		.setTitle("请选择")// 设置对话框标题  
        .setSingleChoiceItems(NPER, 0, new android.content.DialogInterface.OnClickListener() {  
            public void onClick(android.content.DialogInterface dialog, int which) {  
            	nper.setText(NPER[which]);
            	nperid = NPERids[which];
            	monthmon.setText("¥"+prodInfo.getNperList().get(which).getMonthMon());
            	monthmonStr = prodInfo.getNperList().get(which).getMonthMon();
                dialog.cancel();  
            }  
        }) 
        .create();
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 20 counts as an accepted application: it shows the notice and closes
		// this screen, and any other result leaves it open.
		if(resultCode == 20){
			notice("分期申请已受理,请注意查看进展情况");
			finish();
		}
	}
	
	/**
	 * Each call starts a fresh Prod task, so quick option changes can overlap, and the reply
	 * handled last decides what is shown.
	 */
	private void reqProd(String prodcode,String memory,String color,String nper){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("prodcode", prodcode));
		params.add(new BasicNameValuePair("memory", memory));
		try {
			// Only the color is URL-encoded; every Java platform supports UTF-8, so the catch that
			// would drop the color field is not expected to run.
			params.add(new BasicNameValuePair("color", URLEncoder.encode(color, "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.add(new BasicNameValuePair("nper", nper));
		Prod prod = new Prod();
		prod.execute(params);
	}
	
	class Prod extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
			// The progress dialog covers the request and is closed first thing in onPostExecute,
			// whatever the outcome.
			showProgressDialog();
			super.onPreExecute();
		}
		
		@SuppressWarnings("unchecked")
		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the main thread; params[0] is the list built by reqProd. A null result is
			// reported as a network error.
			String result = MessageTool.SendMessageToServer("prodInfo", (List<BasicNameValuePair>)params[0]);
			return result;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if(result == null){
				onNetError();
			}else{
				try {
					Tools.debug("NET", "prodInfo result:"+result);
					JSONObject jsonobject = new JSONObject((String)result);
					// "00" means the offer is available: the detail panel and submit appear and
					// the parsed fields go to the handler. "17" shows the not-available row and
					// hides submit; any other code only shows a failure notice and leaves the
					// views unchanged.
					if(jsonobject.getString("respCode").equals("00")){
						submit.setVisibility(View.VISIBLE);
						have.setVisibility(View.VISIBLE);
						not.setVisibility(View.GONE);
						// This local info shadows the activity's info field; it is the parsed
						// ProdInfo, not the C3ProdInfo passed in.
						ProdInfo info = new ProdInfo();
						info.setFirstAmt(jsonobject.getString("firstAmt"));
						info.setProdName(jsonobject.getString("prodName"));
						info.setFeeType(jsonobject.getString("feeType"));
						info.setNper(jsonobject.getString("nper"));
						info.setAmount(jsonobject.getString("amount"));
						info.setColors(jsonobject.getString("colors"));
						info.setColorDef(jsonobject.getString("colorDef"));
						info.setMemorys(jsonobject.getString("memorys"));
						info.setMemoryDef(jsonobject.getString("memoryDef"));
						info.setBigImagePath(jsonobject.getString("bigImagePath"));
						info.setProdDesc(jsonobject.getString("prodDesc"));
						JSONArray nperjsonarry = jsonobject.getJSONArray("nperList");
						nperList.clear();
						for(int i = 0;i<nperjsonarry.length();i++){
							JSONObject item = (JSONObject)nperjsonarry.get(i);
							Nper nper = new Nper();
							nper.setMonthMon(item.getString("monthMon"));
							nper.setNper(item.getString("nper"));
							nperList.add(nper);
						}
						info.setNperList(nperList);
						
						// Prod and the handler both run on the main thread, so the message only
						// moves the rendering to a later pass of the loop.
						Message msg = new Message();
						msg.obj = info;
						handler.sendMessage(msg);
					}else if(jsonobject.getString("respCode").equals("17")){
						have.setVisibility(View.GONE);
						not.setVisibility(View.VISIBLE);
						submit.setVisibility(View.GONE);
					}else{
						notice("产品获取失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Renders a ProdInfo posted by Prod. Both option groups are emptied and rebuilt on each reply,
	 * so buttons from an earlier reply do not remain.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			if(msg.obj != null){
				prodInfo = (ProdInfo)msg.obj;
				if(TextUtils.isEmpty(prodInfo.getBigImagePath())){
					logo.setImageResource(R.drawable.pic_3c_big);
				}else{
					logo.setUrl(prodInfo.getBigImagePath());
				}
				//商品
				memorys = prodInfo.getMemorys().split(",");
				colors = prodInfo.getColors().split(",");
				memory.removeAllViews();
				for(int i = 0;i<memorys.length;i++){
					RadioButton rb = (RadioButton) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabmenu_radiobutton, null);
					rb.setId(i);
					rb.setText(memorys[i]);
					if(memorys[i].equals(prodInfo.getMemoryDef())){
						// The default is checked before the listener is attached below, so showing
						// the server's own choice does not send another request; attaching it
						// first would reload the offer on every reply.
						rb.setChecked(true);
					}
					RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
					params.setMargins((int)getApplicationContext().getResources().getDimension(R.dimen.m_unit), 0, 0, 0);
					memory.addView(rb);
					rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if(isChecked){
								memoryStr = buttonView.getText().toString();
								// A new pick reloads the whole offer with the current color and
								// term, and the reply then redraws these buttons.
								reqProd(info.getProdCode(), memoryStr, colorStr, nperid);
							}
						}
					});
				}
				
				color.removeAllViews();
				for(int i = 0;i<colors.length;i++){
					RadioButton rb = (RadioButton) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabmenu_radiobutton, null);
					rb.setId(i);
					rb.setText(colors[i]);
					if(colors[i].equals(prodInfo.getColorDef())){
						rb.setChecked(true);
					}
					RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
					params.setMargins((int)getApplicationContext().getResources().getDimension(R.dimen.m_unit), 0, 0, 0);
					color.addView(rb);
					rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if(isChecked){
								colorStr = buttonView.getText().toString();
								// Same reload, with the new color and the current memory and term.
								reqProd(info.getProdCode(), memoryStr, colorStr, nperid);
							}
						}
					});
				}
				
				//金额、首付款
				amount.setText("¥"+prodInfo.getAmount());
				firstamt.setText("¥"+prodInfo.getFirstAmt());
				//免息
				switch (prodInfo.getFeeType()) {
				case "1":
					feetype.setText("全免");
					free_type.setVisibility(View.VISIBLE);
					free_type.setImageResource(R.drawable.tip_shipping);
					break;
				case "2":
					feetype.setText("部分免");
					free_type.setVisibility(View.VISIBLE);
					free_type.setImageResource(R.drawable.tip_part_free);
					break;
				case "3":
					feetype_tr.setVisibility(View.GONE);
					feetype.setText("不免");
					free_type.setVisibility(View.GONE);
					break;
				default:
					feetype_tr.setVisibility(View.GONE);
					feetype.setText("不免");
					free_type.setVisibility(View.GONE);
					break;
				}
				//期数
				nper.setText(""+prodInfo.getNper()+"期");
				NPER = new String[prodInfo.getNperList().size()];
				NPERids = new String[prodInfo.getNperList().size()];
				for(int i = 0;i<prodInfo.getNperList().size();i++){
					// The server's current term chooses the monthly amount and nperid; if no entry
					// matches, both keep their earlier values. For example, nper "12" with entries
					// for 6 and 12 gives NPER {"6期","12期"} and shows the monthly amount of the 12
					// entry.
					if(prodInfo.getNper().equals(prodInfo.getNperList().get(i).getNper())){
						monthmon.setText("¥"+prodInfo.getNperList().get(i).getMonthMon());
						monthmonStr = prodInfo.getNperList().get(i).getMonthMon();
						nperid = prodInfo.getNperList().get(i).getNper();
					}
					NPER[i] = ""+prodInfo.getNperList().get(i).getNper()+"期";
					NPERids[i] = prodInfo.getNperList().get(i).getNper();
				}
				// The term dialog is built from these arrays, so a dialog built earlier is dropped.
				removeDialog(0);
				
				//描述
				desc.setText(prodInfo.getProdDesc());
			}
		};
	};
}
