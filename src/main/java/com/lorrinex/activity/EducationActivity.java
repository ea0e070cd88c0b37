/*
 * Shows education products filtered by organisation, with a full-screen popup for choosing the
 * organisation. onCreate wires the views and both adapters, takes an optional orgId and org name
 * from the launching Intent, then calls reqOrg. OrgReq fills orgItem, puts a 全部 entry with an
 * empty id first, and on success calls reqProds, whose Prods task refills prodItem. Both adapters
 * read those shared lists directly, so each change to a list happens on the UI thread and is
 * followed by a notify call. Tapping a product opens TraDetailsActivity with it, and tapping an
 * organisation in the popup marks it selected and reloads the products for its id.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.model.Org;
import com.lorrinex.model.ProdItem;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.hh.image.AsyncImageView;
import com.dranomex.MessageTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class EducationActivity extends BasicActivity {

	private ListView orgType;
	private TextView prodName;
	private RelativeLayout screening_rl;
	private PopupWindow selectPopupWindow = null;
	private ListView prodList;
	private TextView not_data;

	private List<ProdItem> prodItem = new ArrayList<ProdItem>();
	private ProdifyAdapter prodAdapter;
	/**
	 * True when products load for an organisation chosen explicitly, either from the Intent or
	 * from the popup. It decides which task owns the progress dialog: OrgReq closes its dialog
	 * only when flag is true, and Prods opens a new one only when it is true. When flag is false,
	 * the dialog opened by OrgReq stays up until Prods finishes and closes it.
	 */
	private boolean flag = false;//跳转判断

	// 机构筛选
	private String orgId = "";
	/**
	 * Image inside the popup layout; tapping it closes the popup through clickListener.
	 */
	private ImageView null_image;
	/**
	 * Shared by the screening bar and the popup image: the bar opens the organisation popup, the
	 * image closes it, and any other view is ignored.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
                if (v ==screening_rl) {
                    popupWindwShowing();
                }else if(v==null_image){
                	dismiss();
                }
        }
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("教育类");
		setContent(R.layout.prod_layout);
		this.screening_rl=(RelativeLayout)findViewById(R.id.prod_layout_screening_rl);
		this.prodName=(TextView)findViewById(R.id.prod_layout_name);
		this.prodList = (ListView)findViewById(R.id.prod_layout_list);
		this.not_data=(TextView)findViewById(R.id.prod_layout_not_data);
		initPopuWindow();
		screening_rl.setOnClickListener(clickListener);
		prodAdapter = new ProdifyAdapter(this);
		prodList.setAdapter(prodAdapter);
		prodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(EducationActivity.this, TraDetailsActivity.class);
				// The tapped position indexes prodItem directly, so the list must match what is
				// drawn; the product is passed as Serializable under the key prodItem.
				intent.putExtra("prodItem", (Serializable) prodItem.get(position));
				startActivity(intent);

			}
		});
		
		// An orgId extra preselects an organisation: its id is used for the first product request
		// and the org extra becomes the heading. Without the extra, orgId stays empty, which
		// matches the id of the 全部 entry.
		if(!TextUtils.isEmpty(getIntent().getStringExtra("orgId"))){
			flag=true;
			orgId = getIntent().getStringExtra("orgId");
			prodName.setText(getIntent().getStringExtra("org"));
		}else{
			flag=false;
		}
		// Organisations are fetched first; products are only requested from inside OrgReq after
		// its response parses successfully.
		reqOrg();

	}
	/**
	 * 初始化机构筛选弹窗
	 */
	private void initPopuWindow() {
		// The popup fills the screen and takes focus. A background drawable is set together with
		// setOutsideTouchable because PopupWindow needs a background before outside touches can
		// dismiss it.
		View selectScreeningView = getLayoutInflater().inflate(
				R.layout.prod_layout_org, null);
		this.orgType= (ListView) selectScreeningView
				.findViewById(R.id.prod_layout_org_list);
		this.null_image=(ImageView)selectScreeningView.findViewById(R.id.prod_layout_org_null_image);
		selectPopupWindow = new PopupWindow(selectScreeningView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		selectPopupWindow.setOutsideTouchable(true);
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		null_image.setOnClickListener(clickListener);
		selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		// orgAdapter is created here, before reqOrg runs, so OrgReq can notify it as rows arrive.
		orgAdapter = new OrgAdapter(this);
		orgType.setAdapter(orgAdapter);

		orgType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Choosing an organisation sets flag so the reload shows its own dialog. All
				// entries are cleared and then the tapped one is set, so OrgAdapter draws only
				// that one red. The field orgId is not updated here.
				flag=true;
				reqProds(orgItem.get(position).getOrgId());
				for (int i = 0; i < orgItem.size(); i++) {
					orgItem.get(i).setFlag(false);
				}
				orgItem.get(position).setFlag(true);
				dismiss();
				prodName.setText(orgItem.get(position).getOrgName());
			}
		});

	}

	/**
	 * 显示选择框
	 */

	private void popupWindwShowing() {

		selectPopupWindow.showAsDropDown(screening_rl);

		// Refreshed on every show so the red highlight follows the latest selection.
		orgAdapter.notifyDataSetChanged();
	}

	private void dismiss() {
		selectPopupWindow.dismiss();
	}

	/**
	 * Requests the organisation list with an empty orgId parameter.
	 */
	private void reqOrg() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("orgId", ""));
		OrgReq orgReq = new OrgReq();
		orgReq.execute(params);
	}

	private void reqProds(String orgId) {
		// Old results are dropped before the request, and the list is refreshed right away so it
		// never shows rows that no longer exist.
		prodItem.clear();
		prodAdapter.notifyDataSetChanged();
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("orgId", orgId));
		params.add(new BasicNameValuePair("prodId", ""));
		Prods prods = new Prods();
		prods.execute(params);
	}

	/**
	 * Holds the name view of a recycled organisation row so getView can skip findViewById.
	 */
	class ViewHolder {
		private TextView name;
	}

	private OrgAdapter orgAdapter = null;

	private class OrgAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public OrgAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return orgItem.size();
		}

		@Override
		public Object getItem(int position) {
			return orgItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			// Rows are inflated once and then reused through the tag. Text and colour are set on
			// every bind because a recycled row still carries the previous entry's values.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.prod_layout_org_item, null);

				holder.name = (TextView) convertView
						.findViewById(R.id.prod_layout_org_item_name);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();

			}
			
			holder.name.setText(orgItem.get(position).getOrgName());
			if (orgItem.get(position).isFlag()) {
				holder.name.setTextColor(getResources()
						.getColor(R.color.red0));
			} else {
				holder.name.setTextColor(getResources()
						.getColor(R.color.grey3));
			}


			return convertView;
		}
	}

	private List<Org> orgItem = new ArrayList<Org>();

	/**
	 * Calls the orglist action off the UI thread and parses the reply on the UI thread; params[0]
	 * is the list of name/value pairs built by reqOrg.
	 */
	class OrgReq extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String jsonReq = MessageTool.SendMessageToServer("orglist",
					(List<BasicNameValuePair>) params[0]);
			return jsonReq;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// When flag is false the dialog is left open so Prods can close it after the products
			// arrive.
			if(flag){
				closeProgressDialog();
			}
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "OrgReq result:" + result);
					JSONObject jsonRoot = new JSONObject((String) result);
					// A response counts as successful only when respCode is "00" and status is
					// "1". A missing key makes getString throw, which is reported as a failure.
					if (jsonRoot.getString("respCode").equals("00")
							&& jsonRoot.getString("status").equals("1")) {

						JSONArray array = jsonRoot.getJSONArray("orgList");
						// A synthetic 全部 entry with an empty orgId always comes first, so position
						// 0 in the popup stands for no organisation filter. It is marked selected
						// when no orgId came in.
						Org org0 = new Org();
						if(TextUtils.isEmpty(orgId)){
							org0.setFlag(true);
						}
						org0.setOrgId("");
						org0.setOrgName("全部");
						org0.setImgUrl("");
						orgItem.add(org0);
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonInnerObj = (JSONObject) array.get(i);
							Org org = new Org();
							// An entry is marked when its id equals the incoming orgId. For
							// example, orgId "7" marks the entry whose orgId is "7", while an
							// empty orgId marks the 全部 entry.
							if(jsonInnerObj.getString("orgId").equals(orgId)){
							org.setFlag(true);
							}else{
								org.setFlag(false);
							}
							org.setOrgId(jsonInnerObj.getString("orgId"));
							org.setOrgName(jsonInnerObj.getString("orgName"));
							org.setImgUrl(jsonInnerObj.getString("imgUrl"));
							orgItem.add(org);
							orgAdapter.notifyDataSetInvalidated();
						}
						// Products for the initial orgId are requested only after the whole list
						// has parsed; an empty orgId is sent unchanged.
						reqProds(orgId);
					} else {
						// On a failed response or a parse error the dialog is closed here, because
						// Prods never starts and so cannot close it.
						closeProgressDialog();
						notice("机构获取失败");
					}

				} catch (Exception e) {
					e.printStackTrace();
					closeProgressDialog();
					notice("机构获取失败");
				}

			}
		}
	}

	/**
	 * Binds rows straight from prodItem; getCount reads the live list size, which is why reqProds
	 * notifies immediately after clearing.
	 */
	private class ProdifyAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public ProdifyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return prodItem.size();
		}

		@Override
		public Object getItem(int position) {
			return prodItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ClassifyViewHolder holder = null;

			if (convertView == null) {
				holder = new ClassifyViewHolder();
				convertView = inflater.inflate(R.layout.prod_layout_item,
						null);
				
				holder.logo = (AsyncImageView) convertView
						.findViewById(R.id.prod_layout_item_logo);
				holder.prodName = (TextView) convertView
						.findViewById(R.id.prod_layout_item_prod_name);
				holder.name = (TextView) convertView
						.findViewById(R.id.prod_layout_item_name);
				holder.mon = (TextView) convertView
						.findViewById(R.id.prod_layout_item_mon);
				holder.periods = (TextView) convertView
						.findViewById(R.id.prod_layout_item_periods);
				holder.addr = (TextView) convertView
						.findViewById(R.id.prod_layout_item_addr);
				holder.price=(TextView)convertView.findViewById(R.id.prod_layout_item_price);
                holder.free_type = (ImageView)convertView.findViewById(R.id.prod_layout_item_free_type);
				

			    holder.bar=(ProgressBar)convertView.findViewById(R.id.prod_layout_item_progressBar);

				convertView.setTag(holder);
			} else {
				holder = (ClassifyViewHolder) convertView.getTag();
			}

			holder.prodName.setText(prodItem.get(position).getProdName());
			holder.name.setText(prodItem.get(position).getOrgShortName());
			holder.mon.setText(prodItem.get(position).getPrcMon());
			// Periods get an x prefix, so periods "12" is displayed as x12.
			holder.periods.setText("x"
					+ (prodItem.get(position).getPeriods()));
			holder.addr.setText(prodItem.get(position).getAddr());
			holder.price.setText(prodItem.get(position).getProdPrice());
			// Without a prodUrl the launcher icon is shown. Otherwise the AsyncImageView loads the
			// url and shows the row's progress bar from the start of the load until it ends.
			if(TextUtils.isEmpty(prodItem.get(position).getProdUrl())){
				 holder.logo.setImageResource(R.drawable.ic_launcher);
			}else{
			 // The holder is copied to a final local so the anonymous listener can reach the row's
			 // progress bar.
			 final ClassifyViewHolder finalHolder=holder;
			holder.logo.setOnImageViewLoadListener(new AsyncImageView.OnImageViewLoadListener() {

                  @Override
                  public void onLoadingStarted(AsyncImageView imageView) {

                	  finalHolder.bar.setVisibility(View.VISIBLE);
                  }

                  @Override
                  public void onLoadingFailed(AsyncImageView imageView, Throwable exception) {
                	 
                  }

                  @Override
                  public void onLoadingEnded(AsyncImageView imageView, Bitmap bitmap) {
                        finalHolder.bar.setVisibility(View.GONE);
                  }
                  
          });
			 holder.logo.setUrl(prodItem.get(position).getProdUrl());
			}
			// The badge is made visible first because a recycled row may have hidden it. freeType
			// "1" shows tip_shipping, "2" shows tip_part_free, and any other value hides the
			// badge.
			holder.free_type.setVisibility(View.VISIBLE);
            if(prodItem.get(position).getFreeType().equals("1")){
            	holder.free_type.setImageResource(R.drawable.tip_shipping);
            } else if(prodItem.get(position).getFreeType().equals("2")){
            	holder.free_type.setImageResource(R.drawable.tip_part_free);
            } else {
            	holder.free_type.setVisibility(View.GONE);
            }
			return convertView;
		}

	}

	/**
	 * Calls orgprods for one orgId and appends the parsed products to prodItem, which reqProds has
	 * already cleared.
	 */
	class Prods extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			if(flag){
			showProgressDialog();
			}
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String jsonReq = MessageTool.SendMessageToServer("orgprods",
					(List<BasicNameValuePair>) params[0]);
			return jsonReq;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Closed every time, which covers both the dialog OrgReq left open and the one opened
			// in onPreExecute.
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "Prods result:" + result);
					JSONObject jsonRoot = new JSONObject((String) result);
					if (jsonRoot.getString("respCode").equals("00")
							&& jsonRoot.getString("status").equals("1")) {
						JSONArray array = jsonRoot.getJSONArray("prodList");
						// An empty prodList replaces the list with the no-data text. A non-empty
						// one shows the list again, which matters after switching away from an
						// organisation that had no products.
						if(array.length()>0){
	                        prodList.setVisibility(View.VISIBLE);
	                        not_data.setVisibility(View.GONE);
	                        for (int i = 0; i < array.length(); i++) {
	                            JSONObject jsonInnerObj = (JSONObject) array.get(i);
	                            ProdItem prodItem_ = new ProdItem();
	                            // Every field is read with getString, so a single missing key
	                            // throws and ends the loop. Rows parsed before it stay in
	                            // prodItem, but the adapter is not notified.
	                            prodItem_.setProdId(jsonInnerObj.getString("prodId"));
	                            prodItem_.setProdName(jsonInnerObj.getString("prodName"));
	                            prodItem_.setProdPrice(jsonInnerObj.getString("prodPrice"));
	                            prodItem_.setProdDesc(jsonInnerObj.getString("prodDesc"));
	                            prodItem_.setPrcMon(jsonInnerObj.getString("prcMon"));
	                            prodItem_.setAddr(jsonInnerObj.getString("addr"));
	                            prodItem_.setFreeType(jsonInnerObj.getString("freeType"));
	                            prodItem_.setFee(jsonInnerObj.getString("fee"));
	                            prodItem_.setFreeFee(jsonInnerObj.getString("freeFee"));
	                            prodItem_.setPeriods(jsonInnerObj.getString("periods"));
	                            prodItem_.setProdUrl(jsonInnerObj.getString("prodUrl"));
	                            prodItem_.setProdBigUrl(jsonInnerObj.getString("prodBigUrl"));
	                            prodItem_.setOrgShortName(jsonInnerObj.getString("orgShortName"));
	                            prodItem_.setOrgName(jsonInnerObj.getString("orgName"));
	                            prodItem_.setOrgPhone(jsonInnerObj.getString("orgPhone"));
	                            prodItem_.setOrgId(jsonInnerObj.getString("orgId"));
	                            prodItem.add(prodItem_);
	                        }
	                        prodAdapter.notifyDataSetInvalidated();
						}else{
							prodList.setVisibility(View.GONE);
							not_data.setVisibility(View.VISIBLE);
						}
					} else {
						notice("产品获取失败");
					}

				} catch (Exception e) {
					// Parse errors are only logged; the dialog was already closed above.
					e.printStackTrace();
				}
			}
		}
	}
	 /**
	  * Caches a product row's child views; bar is the progress bar shown while the logo loads.
	  */
	 class ClassifyViewHolder {
		 private TextView prodName;
	     private TextView name;
		 private TextView mon;
		 private TextView periods;
		 private TextView addr;
		 private TextView price;
		 private ProgressBar bar;
		 private AsyncImageView logo;
		 private ImageView free_type;
	}



}
