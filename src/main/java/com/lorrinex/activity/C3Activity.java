/*
 * Shows a paged product list for this category, filtered by brand through a full-screen popup.
 * onCreate starts BrandReq. When it succeeds, BrandReq fills brandItem behind a leading "全部" entry
 * and starts the first Prods request. Each Prods result is appended to prodItem and posted to
 * handler, which adds or removes the load-more footer and scrolls to the new page. Picking a brand
 * clears prodItem, resets page to 1 and requests again. The load-more button raises page before
 * requesting, and a failed Prods lowers it back.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.lorrinex.model.BrandInfo;
import com.lorrinex.model.C3ProdInfo;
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

/**
 * Every shared field is read and written only in click listeners, onPreExecute, onPostExecute and
 * handleMessage, which run on the main thread. doInBackground touches none of them and only sends
 * the request.
 */
public class C3Activity extends BasicActivity {
	private RelativeLayout screening_rl;//筛选框
	private View loadingLayout;//分页按钮
	private TextView prodName;//品牌名称
	private ListView prodList;//商品列表
	private TextView not_data;//无结果

	private PopupWindow selectPopupWindow = null;//品牌筛选框
	private ListView orgType;//筛选列表
	private ImageView null_image;//筛选空白区域点击事件

	
	private ProdifyAdapter prodAdapter;//商品适配器
	/**
	 * Holds every page loaded so far for the current brand, since each Prods result is appended.
	 * It is emptied only by a brand pick or a "03" response.
	 */
	private List<C3ProdInfo> prodItem = new ArrayList<C3ProdInfo>();//商品列表
	/**
	 * Starts false and is set true by a brand pick; nothing here resets it. After the first pick,
	 * every page load therefore shows the progress dialog.
	 */
	private boolean flag = false;//判定网络请求之前是否显示进度条
	/**
	 * Overwritten by the server's "size" on each successful page and used by handler to work out
	 * the scroll position.
	 */
	private int size = 10;//一页多少个商品
	private int page = 1;//当前页
	/**
	 * Replaced by the server's "totlePage" on each successful page. It decides whether load more
	 * does anything and whether the footer is shown.
	 */
	private int totlePage = 1;//总页数
	/**
	 * Starts empty, the same id the leading "全部" entry carries, so the first product request
	 * matches that entry.
	 */
	private String brandId="";//品牌id

	// 点击监听事件
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == screening_rl) {
				// 品牌筛选
				popupWindwShowing();
			} else if (v == null_image) {
				// 筛选空白区域点击隐藏
				dismiss();
			}
		}
	};

	private OrgAdapter orgAdapter=null;// 品牌类型适配器
	/**
	 * Once the brand response is parsed, index 0 is the "全部" entry, so the server's item i sits at
	 * position i + 1.
	 */
	private List<BrandInfo> brandItem = new ArrayList<BrandInfo>();// 品牌类型集合

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置隐藏返回按钮
	    setHome(false); 
		setTopTile("3C类");
		setContent(R.layout.c3_layout);
		
		screening_rl=(RelativeLayout) findViewById(R.id.c3_layout_screening_rl);
		prodName=(TextView) findViewById(R.id.c3_layout_name);
		prodList=(ListView) findViewById(R.id.c3_layout_list);
		not_data=(TextView) findViewById(R.id.c3_layout_not_data);
		
		//初始化品牌类型筛选框
		initPopuWindow();
		//创建加载按钮
		loadingLayout=getLoadingButton(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// page is raised before reqProds reads it. If the request fails, Prods lowers it
				// again, so the next tap asks for the same page.
				if(page<totlePage){//当前页小于总页时
					page++;
					//请求商品
					reqProds(brandId);
				}
			}
		});
		
		//绑定点击事件
		screening_rl.setOnClickListener(clickListener);
		//商品列表
		prodAdapter=new ProdifyAdapter(C3Activity.this);
		prodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i=new Intent();
				i.setClass(C3Activity.this, ProdInfoActivity.class);
				// Positions map straight into prodItem. The chosen C3ProdInfo is passed as the
				// "info" extra, cast so the Serializable putExtra overload is used.
				i.putExtra("info", (Serializable)prodItem.get(position));
				startActivity(i);
			}
		});
		//请求商品品牌
		reqBrand();
	}

	
	/**
	 * 初始化popuwindow框
	 */
	private void initPopuWindow() {
		View screening_pop = getLayoutInflater().inflate(
				R.layout.prod_layout_org, null);
		orgType = (ListView) screening_pop
				.findViewById(R.id.prod_layout_org_list);

		null_image = (ImageView) screening_pop
				.findViewById(R.id.prod_layout_org_null_image);

		// 生成全屏弹窗对象
		selectPopupWindow = new PopupWindow(screening_pop,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		// 点击任何地方隐藏popupwindow
		selectPopupWindow.setOutsideTouchable(true);
		// 想要弹窗后点击其它部分可以响应下面代码必须添加背景，否则不起作用。
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		// Taps on the empty area of the popup go to the shared clickListener, which dismisses it.
		null_image.setOnClickListener(clickListener);

		selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});

		orgAdapter = new OrgAdapter(C3Activity.this);
		orgType.setAdapter(orgAdapter);

		// 品牌类型选择
		orgType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 显示进度条
				flag = true;
				// 每次分类选择后清空原有数据
				prodItem.clear();
				// The adapter is detached around the footer change, as handler does, because older
				// ListView versions accept addFooterView only before an adapter is set.
				prodList.setAdapter(null);
				if (prodList.getFooterViewsCount() > 0) {
					prodList.removeFooterView(loadingLayout);
				}
				prodList.setAdapter(prodAdapter);
				// Order matters: prodItem is already empty and page is set to 1 before reqProds
				// reads them, so the response fills an empty list from page 1.
				brandId=((BrandInfo) brandItem.get(position)).getBrandId();
				page = 1;
				//请求产品列表
				reqProds(brandId);
				// Only the picked entry keeps its flag, which OrgAdapter paints red0 while every
				// other entry gets grey3.
				for (int i = 0; i < brandItem.size(); i++) {
					((BrandInfo) brandItem.get(i)).setFlag(false);
				}
				((BrandInfo) brandItem.get(position)).setFlag(true);
				dismiss();
				prodName.setText(((BrandInfo) brandItem.get(position)).getName());
			}
		});
	}

	/**
	 * 品牌类型 PopupWindow
	 */
	private void popupWindwShowing() {
		// 相对于筛选框左下对齐显示
		selectPopupWindow.showAsDropDown(screening_rl);
		// Refreshes the rows after showing so the colours match the current flags.
		orgAdapter.notifyDataSetChanged();
	}

	/**
	 * 隐藏 PopupWindow
	 */
	private void dismiss() {
		selectPopupWindow.dismiss();
	}
	
	/**
	 * C3商品品牌查询
	 */
	private void reqBrand(){
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// The brand list is always requested with an empty brandId.
		nameValuePairs.add(new BasicNameValuePair("brandId","" ));
		BrandReq brandReq = new BrandReq();
		brandReq.execute(nameValuePairs);
	}
	
	/**
	 * 产品列表
	 */
	private void reqProds(String brandId){
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// page goes as a decimal string; page 2 sends "2".
		nameValuePairs.add(new BasicNameValuePair("page", page+""));
		nameValuePairs.add(new BasicNameValuePair("brandId", brandId));
		Prods prods = new Prods();
		prods.execute(nameValuePairs);
	}
	
	/**
	 *C3商品品牌查询
	 */
	class BrandReq extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			Object obj = null;
			String result = MessageTool.SendMessageToServer("brandList",
					(List) params[0]);
			obj = result;
			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// On the first load flag is false, so this dialog stays open until the following
			// Prods.onPostExecute closes it.
			if (flag) {
				closeProgressDialog();
			}
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "brandReq result:" + result);
					JSONObject jsobj = new JSONObject((String) result);
					// Only respCode "00" is parsed. Any other code closes the dialog and shows a
					// notice, because no Prods request follows to close it.
					if (jsobj.getString("respCode").equals("00")) {
					JSONArray jsonArray = jsobj.getJSONArray("brandList");
					
					// Added before the server's brands, with an empty id and its flag set, so "全部"
					// is first and highlighted. Entries are appended without clearing, and
					// reqBrand is called only from onCreate.
					BrandInfo bi0 = new BrandInfo();
					bi0.setFlag(true);
					bi0.setBrandId("");
					bi0.setName("全部");
					brandItem.add(bi0);
					
						for (int i = 0; i < jsonArray.length(); i++) {
							jsobj = (JSONObject) jsonArray.get(i);
							BrandInfo bi = new BrandInfo();
							bi.setFlag(false);
							bi.setBrandId(jsobj.getString("brandId"));
							bi.setName(jsobj.getString("name"));
							brandItem.add(bi);
							orgAdapter.notifyDataSetInvalidated();
						}
						//如果商品品牌成功，请求商品首页
						reqProds(brandId);
				} else {
					closeProgressDialog();
					notice("产品获取失败");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
        }
      }
	}
	
	
	/**
	 * PopupWindow组件
	 */
	private class OrgAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public OrgAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		/**
		 * Reads brandItem directly, so the popup shows new entries once the adapter is notified.
		 */
		public int getCount() {
			return brandItem.size();
		}

		public Object getItem(int position) {
			return brandItem.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.prod_layout_org_item,
						null);
				holder.name = (TextView) convertView
						.findViewById(R.id.prod_layout_org_item_name);
				// 将ViewHolder附加到view
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(((BrandInfo) brandItem.get(position)).getName());
			if (((BrandInfo) brandItem.get(position)).isFlag()) {
				holder.name.setTextColor(getResources().getColor(R.color.red0));
			} else {
				holder.name
						.setTextColor(getResources().getColor(R.color.grey3));
			}
			return convertView;
		}
	}

	/**
	 * Caches the name view so each inflated brand row is looked up once.
	 */
	class ViewHolder {
		private TextView name;
	}
	
	/**
	 * 产品列表请求
	 */
	class Prods extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			// The dialog appears only after a brand pick. The first Prods reuses the dialog
			// BrandReq opened.
			if (flag) {
				showProgressDialog();
			}
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			Object obj = null;
			String result = MessageTool.SendMessageToServer("prodlist",
					(List) params[0]);
			obj = result;
			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Closes the dialog whatever the result, including the one left open by BrandReq.
			closeProgressDialog();
			if (result == null) {
				// Undoes the increment made by the load-more button. Page 1 is never lowered.
				if (page > 1) {
					page--;
				}
				onNetError();
			} else {
				try {
					Tools.debug("NET", "Prods result:" + result);
					JSONObject jsobj = new JSONObject((String) result);
					if (jsobj.getString("respCode").equals("00")) {
						JSONArray jsonArray = jsobj.getJSONArray("prodList");
						// Both counts come as strings. A non-numeric value throws
						// NumberFormatException, which the catch below only prints.
						totlePage = Integer
								.valueOf(jsobj.getString("totlePage"));
						size = Integer.valueOf(jsobj.getString("size"));
						// An empty array hides the whole list and shows not_data, even if earlier
						// pages were loaded.
						if (jsonArray.length() > 0) {
							prodList.setVisibility(View.VISIBLE);
							not_data.setVisibility(View.GONE);
							for (int i = 0; i < jsonArray.length(); i++) {
								jsobj = (JSONObject) jsonArray.get(i);
								C3ProdInfo cpi = new C3ProdInfo();
								cpi.setProdCode(jsobj
												.getString("prodCode"));
								cpi.setProdName(jsobj
												.getString("prodName"));
								cpi.setFeeType(jsobj.getString("feeType"));
								cpi.setMonthMon(jsobj.getString("monthMon"));
								cpi.setNper(jsobj.getString("nper"));
								cpi.setAmount(jsobj.getString("amount"));
								cpi.setColor(jsobj.getString("color"));
								cpi.setMemory(jsobj.getString("memory"));
								cpi.setImagePath(jsobj.getString("imagePath"));
								prodItem.add(cpi);
							}
							// msg.obj is prodItem, so it is never null and handleMessage always
							// refreshes. The refresh runs on a later pass of the main loop.
							Message msg = new Message();
							msg.obj = prodItem;
							handler.sendMessage(msg);
						} else {
							prodList.setVisibility(View.GONE);
							not_data.setVisibility(View.VISIBLE);
						}
					} else if (jsobj.getString("respCode").equals("03")) {
						if (prodList.getFooterViewsCount() > 0) {
							prodList.removeFooterView(loadingLayout);
						}
						prodItem.clear();
						prodAdapter.notifyDataSetInvalidated();
						prodList.setAdapter(prodAdapter);
						prodList.setVisibility(View.GONE);
						not_data.setVisibility(View.VISIBLE);
					} else {
						// Any other code rolls page back as on a network error and shows a failure
						// notice.
						if (page > 1) {
							page--;
						}
						notice("产品获取失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	
	// 刷新数据
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The footer stays only while page < totlePage. Its count is checked so it is never
			// added twice or removed when absent.
			if (msg.obj != null) {
				prodList.setAdapter(null);
				if (page < totlePage) {
					if (prodList.getFooterViewsCount() < 1) {
						prodList.addFooterView(loadingLayout);
					}
				} else if (prodList.getFooterViewsCount() > 0) {
					prodList.removeFooterView(loadingLayout);
				}

				prodList.setAdapter(prodAdapter);
				// Scrolls to the first item of the newest page. With page 3 and size 10 this is
				// position (3 - 1) * 10 = 20, after the 20 items of pages 1 and 2.
				prodList.setSelection((page - 1) * size);
			}
		}
	};
	
	
	/**
	 * Binds prodItem rows, reusing recycled row views through ClassifyViewHolder.
	 */
	private class ProdifyAdapter extends BaseAdapter {
		private LayoutInflater inflater; // 视图容器
		public ProdifyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}
		public int getCount() {
			return prodItem.size();
		}
		public Object getItem(int position) {
			return prodItem.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			final ClassifyViewHolder holder;
			if (convertView == null) {
				holder = new ClassifyViewHolder();
				convertView = inflater.inflate(R.layout.prod_layout_item, null);
				holder.logo = (AsyncImageView) convertView.findViewById(R.id.prod_layout_item_logo);
				holder.prodName = (TextView) convertView.findViewById(R.id.prod_layout_item_prod_name);
				holder.name = (TextView) convertView.findViewById(R.id.prod_layout_item_name);
				holder.mon = (TextView) convertView.findViewById(R.id.prod_layout_item_mon);
				holder.periods = (TextView) convertView.findViewById(R.id.prod_layout_item_periods);
				holder.addr_text=(TextView) convertView.findViewById(R.id.prod_layout_item_addr_text);
				holder.addr = (TextView) convertView.findViewById(R.id.prod_layout_item_addr);
				holder.price_type = (TextView) convertView.findViewById(R.id.prod_layout_item_price_type);
				holder.price = (TextView) convertView.findViewById(R.id.prod_layout_item_price);
				holder.free_type = (ImageView) convertView.findViewById(R.id.prod_layout_item_free_type);
				holder.bar = (ProgressBar) convertView.findViewById(R.id.prod_layout_item_progressBar);
				convertView.setTag(holder);

			} else {
			
				holder = (ClassifyViewHolder) convertView.getTag();
			}
			
			// addr_text is hidden on every bind. addr shows the memory value, and name shows the
			// colour.
			holder.addr_text.setVisibility(View.GONE);
			
			holder.prodName.setText(prodItem.get(position).getProdName());
			holder.name.setText(prodItem.get(position).getColor());
			holder.mon.setText(prodItem.get(position).getMonthMon());
			// The period count gets an "x" prefix; nper "12" shows "x12".
			holder.periods.setText("x" + prodItem.get(position).getNper());
			holder.addr.setText(prodItem.get(position).getMemory());
			
			holder.price_type.setText("售价:");
			
			holder.price.setText(prodItem.get(position).getAmount());
			// An empty image path shows the launcher icon. Otherwise the listener shows the row's
			// progress bar while loading and hides it when loading ends. onLoadingFailed leaves
			// the bar as it is.
			if (TextUtils.isEmpty(prodItem.get(position).getImagePath())) {
				holder.logo.setImageResource(R.drawable.ic_launcher);
			} else {
				holder.logo
						.setOnImageViewLoadListener(new AsyncImageView.OnImageViewLoadListener() {
							public void onLoadingStarted(
									AsyncImageView image) {
								holder.bar
										.setVisibility(View.VISIBLE);
							}

							public void onLoadingFailed(
									AsyncImageView image, Throwable error) {
							}

							public void onLoadingEnded(
									AsyncImageView image, Bitmap bitmap) {
								holder.bar
										.setVisibility(View.GONE);
							}
						});
				// The listener is set again on each bind so it refers to this row's holder,
				// because row views are recycled.
				holder.logo.setUrl(prodItem.get(position).getImagePath());
			}
			
			// Set visible first because a recycled row may have hidden it. feeType "1" picks
			// tip_shipping, "2" picks tip_part_free, and any other value hides it.
			holder.free_type.setVisibility(View.VISIBLE);
			
			if (prodItem.get(position).getFeeType().equals("1")) {//1:包邮
				holder.free_type.setImageResource(R.drawable.tip_shipping);
			} else if (prodItem.get(position).getFeeType().equals("2")) {//2:部分包邮
				holder.free_type.setImageResource(R.drawable.tip_part_free);
			}else{
				holder.free_type.setVisibility(View.GONE);
			}
			return convertView;
		}

	}

	/**
	 * Caches every subview of a product row so findViewById runs only when the row is first
	 * inflated.
	 */
	class ClassifyViewHolder {
		private AsyncImageView logo;
		private TextView prodName;
		private TextView name;
		private TextView mon;
		private TextView periods;
		private TextView addr_text;
		private TextView addr;
		private TextView price;
		private TextView price_type;
		private ImageView free_type;
		private ProgressBar bar;
	}
	


}
