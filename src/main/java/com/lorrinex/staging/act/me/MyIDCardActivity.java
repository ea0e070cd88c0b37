package com.lorrinex.staging.act.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.sensetime.card.Card;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardActivity;
import com.sensetime.idcard.IDCardRecognizer;

import java.io.ByteArrayOutputStream;

/**
 * 演示自定义开发者界面
 */
public class MyIDCardActivity extends IDCardActivity {
	private static final String TAG = IDCardActivity.class.getSimpleName();
	@Override
	protected View createOverlayView() {
		// 创建一个布局用于容纳设计界面的层控件
		FrameLayout layout = new FrameLayout(this);
		// The layout fills the parent so the guide frame's pixel offsets can be applied to the
		// hint view as margins.
		layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		//TODO:获取扫描框区域信息,用于精确定制自己的扫描界面
		Rect rect = getGuideFrame();
		TextView text = new TextView(this);
		// The hint view takes the size of the SDK's scan guide frame, so its border and text line
		// up with the scan box.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(rect.width(), rect.height());
		lp.setMargins(rect.left, rect.top, rect.right, rect.bottom);
		text.setLayoutParams(lp);
		//边框
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffffffff, 0xff000000});
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		drawable.setStroke(10, Color.BLACK);
		// An alpha of 50 out of 255 keeps the gradient faint, so the card stays visible through
		// the hint view.
		drawable.setAlpha(50);
		//字体
		text.setTextColor(Color.WHITE);
		text.setTextSize(24);
		text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		text.setBackgroundDrawable(drawable);
		layout.addView(text);
		//TODO：设置自己的扫描提示
		String tips = null;
		if (getIntent() != null) 
			tips = (String)getIntent().getStringExtra("com.sensetime.card.scanTips");
		
		// Falls back to the built-in hint when there is no intent or no "scanTips" extra.
		text.setText(tips != null ? tips : "自定义扫描界面示例");
		//返回界面的层
		return layout;
	}
	/**
	 * Called once per recognized side. A front result switches the recognizer to the back side and
	 * resumes scanning. A back result returns the data to the caller and finishes. Scanning is
	 * paused first so no second detection arrives while this runs.
	 */
	@Override
	public void onCardDetected(Card card, Bitmap cardImg, Bitmap portraitImg, Bitmap emblemImg) {
		// 暂停识别
		pauseScanning();

		//获取身份证识别结果
		IDCard idcard = (IDCard)card;
		IDCard.Side idcardSide = idcard.getSide();
		if (idcardSide == IDCard.Side.FRONT) // 正面
		{
			//高级功能，根据需要可在此验证正面结果
			Log.i(TAG, idcard.getFrontalInfo());
			//获取姓名，性别，民族，出生年月日
			String name = idcard.getStrName();
			String sex = idcard.getStrSex();
			String nation = idcard.getStrNation();
			String birthY = idcard.getStrYear();
			String birthM = idcard.getStrMonth();
			String birthD = idcard.getStrDay();
			String add = idcard.getStrAddress();
			String cardNumber = idcard.getStrID();
			//TODO:提示用户扫描反面或作其他处理
			try {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Toast mToast = null;
						mToast=Toast.makeText(getApplicationContext(), "请继续扫描身份证背面",  Toast.LENGTH_SHORT);
				        if(mToast instanceof Toast)   
				        {  
				        	VdsAgent.showToast(mToast);
				        }  
				        else
				        {
				        	mToast.show();
				        }
					}
				});
				// Blocks the calling thread for 2000 ms so the toast can be read before back-side
				// scanning restarts. If the thread is interrupted, the rest of the wait is
				// skipped.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The mode must change before scanning resumes, or the front side would be recognized
			// again.
			setRecognizeMode(IDCardRecognizer.Mode.BACK);
			resumeScanning();
		}
		else if (idcardSide == IDCard.Side.BACK) // 反面
		{
			//高级功能，根据需要可在此验证反面结果
			Log.i(TAG, idcard.getBackSideInfo());
			//获得签发机关及有效期限
			String authority = idcard.getStrAuthority();
			String validate = idcard.getStrValidity();
			//向父Activity提交识别数据
			Intent intent = new Intent();
			//返回图像
			if (getIntent() != null && getIntent().getBooleanExtra("com.sensetime.card.image", false)) {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				// Encoded as JPEG at quality 80, and only when the caller set the boolean extra of
				// the same name.
				cardImg.compress(Bitmap.CompressFormat.JPEG, 80, bao);
				intent.putExtra("com.sensetime.card.image", bao.toByteArray());
			}
			if (getIntent() != null && getIntent().getBooleanExtra("com.sensetime.card.rectifiedImage", false)) {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				// The "rectifiedImage" result is taken from cardImg.
				cardImg.compress(Bitmap.CompressFormat.JPEG, 80, bao);
				intent.putExtra("com.sensetime.card.rectifiedImage", bao.toByteArray());
			}
			//返回证件识别结果
			intent.putExtra("com.sensetime.card.scanResult", idcard);
			// The caller receives result code 1 together with this intent.
			setResult(1, intent);
			//此处识别过程已完成，退出当前Activity
			finish();
		}
	}

}
