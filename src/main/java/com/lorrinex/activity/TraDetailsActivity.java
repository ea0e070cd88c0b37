/*
 * Shows the details of one training product that the launching intent passes under the key
 * "prodItem". onCreate binds the views, fills them from that ProdItem and attaches one shared
 * click listener. The listener folds and unfolds the cost and description sections. On submit it
 * either asks the user to log in or opens AgreementAcitivity with the same item and waits for a
 * result. When the result code 20 comes back, this screen opens UserordsActivity and finishes
 * itself.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.ProdItem;
import com.lorrinex.staging.R;
import com.hh.image.AsyncImageView;

public class TraDetailsActivity extends BasicActivity{
	private TextView name,org_name,addr,phone,price,prcper,money,free,fee,cose,desc;
	private ImageView desc_image,expcost_image,free_type;
	private LinearLayout expcost_title,desc_title;
	private LinearLayout expcost_ll,desc_ll;
	private AsyncImageView logo;
	private Button submit;
	/**
	 * Product read from the intent in onCreate and used to fill every field. It is also passed on
	 * unchanged to the agreement screen, so the launching intent must carry a ProdItem under
	 * "prodItem".
	 */
	private ProdItem item;
	/**
	 * Progress indicator for the logo download; only imageViewLoadListener changes its visibility.
	 */
	private ProgressBar bar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("培训详情");
		setContent(R.layout.training_details);
		
		
		logo = (AsyncImageView)this.findViewById(R.id.training_details_logo);
		free_type = (ImageView)this.findViewById(R.id.training_details_free_type);
		expcost_image = (ImageView)this.findViewById(R.id.training_details_expcost_image);
		desc_image = (ImageView)this.findViewById(R.id.training_details_desc_image);
		
		
		name = (TextView)this.findViewById(R.id.training_details_name);
		org_name = (TextView)this.findViewById(R.id.training_details_org_name);
		addr = (TextView)this.findViewById(R.id.training_details_addr);
		phone = (TextView)this.findViewById(R.id.training_details_phone);
		price = (TextView)this.findViewById(R.id.training_details_org_price);
		prcper = (TextView)this.findViewById(R.id.training_details_prcper);
		money = (TextView)this.findViewById(R.id.training_details_money);
		
		free = (TextView)this.findViewById(R.id.training_details_free);
		fee = (TextView)this.findViewById(R.id.training_details_fee);
		
		cose = (TextView)this.findViewById(R.id.training_details_cose);
		
		desc = (TextView)this.findViewById(R.id.training_details_desc);
		
		
		expcost_title = (LinearLayout)this.findViewById(R.id.training_details_expcost_title);
		desc_title = (LinearLayout)this.findViewById(R.id.training_details_desc_title);
		
		expcost_ll = (LinearLayout)this.findViewById(R.id.training_details_expcost_ll);
		desc_ll = (LinearLayout)this.findViewById(R.id.training_details_desc_ll);
		
		submit = (Button)this.findViewById(R.id.training_details_submit);
		
		bar = (ProgressBar)this.findViewById(R.id.training_details_progressBar);
		
		expcost_title.setOnClickListener(clickListener);
		desc_title.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);
		
		item = (ProdItem)getIntent().getSerializableExtra("prodItem");
		
		// With no large image URL the placeholder drawable is shown and the load listener is never
		// attached, so the progress bar is never made visible.
		if(TextUtils.isEmpty(item.getProdBigUrl())){
			logo.setImageResource(R.drawable.pic_see_agency);
        }else{
        	logo.setOnImageViewLoadListener(imageViewLoadListener);
        	logo.setUrl(item.getProdBigUrl());
        }
		
		// Free types "1" and "2" pick different badge drawables but show the same free-fee text.
		// Any other type hides the badge and shows that text only when the free fee is non-empty.
		// For example, type "2" with free fee "500" shows the part-free badge and text ending in
		// ¥500.
		if(item.getFreeType().equals("1")){
			free_type.setImageResource(R.drawable.tip_shipping);
			free.setText("立免" + "¥" + item.getFreeFee());
		}else if(item.getFreeType().equals("2")){
			free_type.setImageResource(R.drawable.tip_part_free);
			free.setText("立免" + "¥" + item.getFreeFee());
		}else{
			free_type.setVisibility(View.GONE);
			if(TextUtils.isEmpty(item.getFreeFee())){
				free.setText("");
			}else{
				free.setText("立免" + "¥" + item.getFreeFee());
			}
		}
		
		name.setText(item.getProdName());
		org_name.setText(item.getOrgName());
		addr.setText(item.getAddr());
		phone.setText(item.getOrgPhone());
		price.setText("¥" + item.getProdPrice());
		// Instalment line built from the monthly payment and the number of periods; monthly "300"
		// with periods "12" gives ¥300(月供) x12(期).
		prcper.setText("¥" + item.getPrcMon() + "(月供)" + " x" + item.getPeriods() + "(期)");
		money.setText(item.getProdPrice());
		// An empty fee shows a fixed placeholder word instead of leaving the field blank.
		if(TextUtils.isEmpty(item.getFee())){
			fee.setText("无");
		}else{
			fee.setText(item.getFee());
		}
		
		desc.setText(item.getProdDesc());
	}
	
	/**
	 * One listener serves three views and tells them apart by reference against the fields set in
	 * onCreate, so it only works once those fields are assigned.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if(view == expcost_title){
				
				// Toggles the section between VISIBLE and GONE and swaps the arrow to match; any
				// other state, such as INVISIBLE, is treated like VISIBLE and collapsed.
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
				// An empty stored phone counts as not logged in, so the agreement screen opens
				// only for a logged-in user.
				if(TextUtils.isEmpty(StagingManager.getPhone())){
					showLoginDialog();
					return;
				}
				Intent intent = new Intent();
				intent.setClass(TraDetailsActivity.this, AgreementAcitivity.class);
				// CLEAR_TOP removes any activities above an existing AgreementAcitivity in the
				// task before this intent is delivered to it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("prodItem",item);
				// The agreement screen's reply is handled in onActivityResult, which acts on
				// result code 20.
				startActivityForResult(intent, 20);
			}
			
		}
	};
	
	/**
	 * Two-button dialog: the positive button starts LoginActivity and leaves this screen on the
	 * back stack, and the negative button only dismisses the dialog.
	 */
	private void showLoginDialog() {
		new AlertDialog.Builder(this)
		.setMessage("您没登录，请登录")
		.setTitle("提示")
		.setPositiveButton("登录",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(),
								LoginActivity.class);
						startActivity(intent);
					}
				})
		.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {

					}
				}).create().show();
	}
	
	/**
	 * Shows the progress bar when the logo download starts and hides it when the download ends.
	 */
	private AsyncImageView.OnImageViewLoadListener imageViewLoadListener = new AsyncImageView.OnImageViewLoadListener() {

        @Override
        public void onLoadingStarted(AsyncImageView asyncImageView) {
        	bar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingFailed(AsyncImageView asyncImageView, Throwable throwable) {
        }

        @Override
        public void onLoadingEnded(AsyncImageView asyncImageView, Bitmap bitmap) {
        	bar.setVisibility(View.GONE);
        }
    };
	
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 20 is acted on, and it replaces this screen with UserordsActivity; any
		// other result, including a cancel, leaves the details showing.
		switch(resultCode){
		case 20:
			Intent intent = new Intent(this.getApplicationContext(),UserordsActivity.class);
			startActivity(intent);
			this.finish();
			break;
		}
	}
}
