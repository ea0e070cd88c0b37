/*
 * Lets the user view and edit a student enrolment record, made of school, college, major, degree
 * and join month, plus two photos, and send it to the server. On creation, `Educont` fetches the
 * saved record and fills the form. Each photo comes from a local copy under `DIMM`, from its
 * server URL or from a placeholder, and the returned `isFins` value decides whether the form is
 * editable. The user picks photos through `MyCamera` or the gallery; `mark` records which slot the
 * next result fills, and `map` collects the `ImageMessage` to upload for that slot. Submitting
 * validates the form and runs `Eduupload`; only when that succeeds does `reqImageupload` start one
 * `Imageupload` per slot in `map`, finishing with result 20 once two slots are counted.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrinex.camera.ImageTools;
import com.lorrinex.camera.MyCamera;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.ImageMessage;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.lorrinex.view.MyDatePickerDialog;
import com.hh.image.AsyncImageView;
import com.dranomex.MessageTool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class StuActivity extends BasicActivity {

	/**
	 * Included banner that is shown only when the server returns `isFins` "3" with a non-empty
	 * `appInfo`; `fins` holds that text.
	 */
	private View layout ;
	private TextView fins ;
	private EditText schname ;
	private EditText colname ;
	private EditText majname ;
	private EditText degree ;
	private EditText jointime ;
	private AsyncImageView image1 ;
	private AsyncImageView image2 ;
	private ProgressBar bar1 ;
	private ProgressBar bar2 ;
	private Button submit ;
	
	/**
	 * Numeric degree code sent to the server; it is set either from `DEGREEids` when the user
	 * picks a degree or from the `degree` field of the `Educont` response.
	 */
	private String degreeid ;
	/**
	 * Photos for slot 1 and slot 2; submit validation requires both to be non-null and not
	 * recycled, whichever way they were obtained.
	 */
	private Bitmap bitmap1 , bitmap2 ;
	
	/**
	 * Slot, 1 or 2, that the next camera or gallery result is written to; it is set just before
	 * the picker dialog opens and stays 0 until a photo is tapped.
	 */
	private int mark = 0 ;
	/**
	 * Pending uploads keyed "iamge1" and "iamge2"; a slot shown only from its server URL has no
	 * entry, and `reqImageupload` counts such a slot as already done.
	 */
	private Map<String, ImageMessage> map = new HashMap<String, ImageMessage>() ;
	
	/**
	 * True while a slot's photo is shown only from its server URL; any locally picked or locally
	 * found photo resets the flag to false.
	 */
	private boolean imageFlag1 = false , imageFlag2 = false ;
	
	private static final int DEGREE_DIALOG = 1 ;
	/**
	 * Labels and codes are parallel arrays: index i of `DEGREE` is shown to the user, and index i
	 * of `DEGREEids` is sent, so the two must keep the same order and length.
	 */
	private final String[] DEGREE = {"高中或中专" , "大专" , "本科" , "研究生" , "博士"} ;
	private final String[] DEGREEids = {"1" , "2" , "3" , "4" , "5"} ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		delete(new File("/sdcard/staging/cache/"));
		setContent(R.layout.stu_layout);
		setHome(false);
		setTopTile("学籍信息");
		
		layout = findViewById(R.id.stu_layout_include) ;
		fins = (TextView) findViewById(R.id.layout_fins_text) ;
		
		schname = (EditText) findViewById(R.id.stu_layout_schname) ;
		colname = (EditText) findViewById(R.id.stu_layout_colname) ;
		majname = (EditText) findViewById(R.id.stu_layout_majname) ;
		degree = (EditText) findViewById(R.id.stu_layout_degree)  ;
		jointime = (EditText) findViewById(R.id.stu_layout_jointime) ;
		image1 = (AsyncImageView) findViewById(R.id.stu_layout_image1) ;
		image2 = (AsyncImageView) findViewById(R.id.stu_layout_image2) ;

		// Placeholder until the server response or a picked photo replaces it.
		image1.setImageResource(R.drawable.pic_box);
		image2.setImageResource(R.drawable.pic_box);
		
		submit = (Button) findViewById(R.id.stu_layout_submit) ;
		// The submit button stays hidden until the `Educont` response reports an editable `isFins`
		// state.
		submit.setVisibility(View.GONE);
		
		bar1 = (ProgressBar) findViewById(R.id.stu_layout_progressBar1);
		bar2 = (ProgressBar) findViewById(R.id.stu_layout_progressBar2);
	
		degree.setOnClickListener(clickListener);
		jointime.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);
		image1.setOnClickListener(clickListener);
		image2.setOnClickListener(clickListener);
		
		reqEducont() ;

	}
	/**
	 * `imagetype` is passed only to the camera screen; the gallery branch relies on `mark` alone
	 * to know which slot to fill.
	 */
	private void showImageDialog(final String imagetype){
		new AlertDialog.Builder(this)
		.setMessage("请选择获取图片方式")
		.setTitle("提示")
		.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(getApplicationContext() , MyCamera.class) ;
				intent.putExtra("type", 0) ;
				intent.putExtra("imagetype", imagetype) ;
				// Request code 20 for the camera; `onActivityResult` recognises the camera reply
				// by its result code 20 and reads `flag`, `path` and `data` from the extras.
				startActivityForResult(intent, 20);
			}
		})
		.setNegativeButton("相册", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(Intent.ACTION_PICK, null);
				i.setDataAndType(
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				// Request code 30 for the gallery; the reply carries a content URI that
				// `onActivityResult` resolves to a file path.
				startActivityForResult(i, 30);
				
			}
		})
		.create()
		.show() ;
	}
	
	private MyDatePickerDialog dialog = null ;
	private Calendar c = null ;
	
	/**
	 * Opens on today's date and writes only year and month into `jointime`; the chosen day is
	 * dropped.
	 */
	private void showDate(){
		c = Calendar.getInstance();
		dialog = new MyDatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
					
					public void onDateSet(DatePicker dp, int year,
							int month, int dayOfMonth) {
						// `DatePicker` months are zero-based, so one is added: picking March 2015
						// gives month 2 and the text "2015-3".
						jointime.setText(new StringBuilder().append(year)
								.append("-").append((month + 1)).toString());
					}
				},
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show() ;
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null ;
		switch (id) {
		case DEGREE_DIALOG:
			dialog = new AlertDialog.Builder(this)
			.setTitle("学历")
			.setSingleChoiceItems(DEGREE, 0, new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					// The tapped index drives both arrays: tapping index 2 shows the third label
					// and sets `degreeid` to "3".
					degree.setText(DEGREE[which]) ;
					degreeid = DEGREEids[which] ;
					dialog.cancel() ;
				}
			})
			.create() ;
			break;
		default:
			dialog = this.dialog ;
			break;
		}
		return dialog ;
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			// One listener serves every clickable view and dispatches by identity against the
			// stored view fields.
			if(v == degree)
				showDialog(DEGREE_DIALOG) ;
			else if(v == jointime){
				showDate() ;
			}else if(v == image1){
				// `mark` must be set before the dialog opens, since the result arrives later in
				// `onActivityResult` with no other hint of which slot it belongs to.
				mark = 1 ;
				showImageDialog("image4") ;
			}else if(v == image2){
				mark = 2 ;
				showImageDialog("image5") ;
			}else if(v == submit){
				// Checks run in order and only the first failure is shown. The school-name check
				// trims, but the format check gets the untrimmed text.
				if(TextUtils.isEmpty(schname.getText().toString().trim())){
					notice("请输入学校名称") ;
				}else if (!Tools.isSchoolName(schname.getText().toString())){
					notice("学校名称格式不符合，只能为汉字") ;
				}else if(TextUtils.isEmpty(colname.getText().toString().trim())){
					notice("请输入院系名称") ;
				}else if(TextUtils.isEmpty(majname.getText().toString().trim())){
					notice("请输入专业名称") ;
				}
				else if(TextUtils.isEmpty(degree.getText().toString())){
					notice("请选择学历") ;
				}else if(bitmap1 == null || bitmap1.isRecycled()){
					notice("请拍学生证照片") ;
				}else if(bitmap2 == null || bitmap2.isRecycled()){
					notice("请拍学信网照片") ;
				}else if(TextUtils.isEmpty(jointime.getText().toString())){
					notice("请选择入学时间") ;
				}else {
					try {
						// Disabling before the request stops a second tap from starting a parallel
						// submission; failure paths in `Eduupload` and `Imageupload` enable the
						// button again.
						submit.setEnabled(false);
						reqEduupload() ;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};
	
	/**
	 * `bitmap` holds the last result of `getImageBitmap`; `flag` holds the camera's last `flag`
	 * extra and adds 180 degrees to every later `getImageBitmap` decode, not just camera ones.
	 */
	private Bitmap bitmap = null ;
	private boolean flag = false ;
	
	/**
	 * Two-pass decode: the first pass reads only the bounds, `ImageTools` picks a sample size
	 * against the 16384 bound, and the second pass decodes. The result is then rotated by the
	 * file's recorded orientation, plus 180 when `flag` is set.
	 */
	private Bitmap getImageBitmap(String path) {
		Bitmap bmp = null ;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		//这里一定要将其设置回false，因为之前我们将其设置成了true
		opts.inSampleSize = ImageTools.computeSampleSize(opts, -1, 16384) ;
		opts.inJustDecodeBounds = false;
		try {
			bmp = BitmapFactory.decodeFile(path, opts);
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
		}
		int degree = ImageTools.readPictureDegree(path) ;
		Tools.debug("NET", "degree : "+ degree);
		if(flag)
			degree += 180 ;
		bitmap =  rotaingImageView(degree, bmp);
		return bitmap ;
	}
	
	/**
	 * Same two-pass decode as `getImageBitmap`, but bounded by the display's pixel count and
	 * without rotation; its output is the copy saved to disk.
	 */
	private Bitmap getScreenSizedBitmap(String path){
		WindowManager wm = this.getWindowManager() ;
		int width = wm.getDefaultDisplay().getWidth() ;
		int height = wm.getDefaultDisplay().getHeight();
		Bitmap bmp = null ;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		//这里一定要将其设置回false，因为之前我们将其设置成了true
		opts.inSampleSize = ImageTools.computeSampleSize(opts, -1, width*height) ;
		opts.inJustDecodeBounds = false;
		try {
			bmp = BitmapFactory.decodeFile(path, opts);
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
		}
		return bmp ;
	}

	/**
	 * Returns a new bitmap; the input is left as it is and not recycled here.
	 */
	private Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
	
	/**
	 * Replaces any existing file of that name with a quality-100 JPEG. Failures are only printed,
	 * so the caller cannot tell whether the copy was written.
	 */
	private void saveBitmap(Bitmap bm, String picName) {
		File f = new File("/sdcard/DIMM/", picName);
		if (f.exists()) {
			f.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(f);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Path of the last camera photo; it is stored in the slot's `ImageMessage` for upload.
	 */
	private String path ;
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 20){
			Bundle bundle = data.getExtras() ;
			flag = bundle.getBoolean("flag") ;
			path = bundle.getString("path") ;
			byte data1[] = (byte[])bundle.get("data");
			// The preview bitmap comes from the bytes in the extras, while the upload uses the
			// file at `path`.
			Bitmap bitmap = Tools.Bytes2Bimap(data1) ;
			
			switch (mark) {
			case 1:
				bitmap1 = bitmap;
				image1.setImageBitmap(bitmap);
				
				ImageMessage value = new ImageMessage() ;
				value.setPhone(StagingManager.getPhone());
				value.setPath(path) ;
				value.setType("4");
				// Replacing the key drops any earlier pending upload for this slot, so each slot
				// uploads at most one file.
				map.put("iamge1", value) ;
				
				imageFlag1 = false;
				break;
			case 2:
				bitmap2 = bitmap;
				image2.setImageBitmap(bitmap);
				ImageMessage value2 = new ImageMessage() ;
				value2.setPhone(StagingManager.getPhone());
				value2.setPath(path) ;
				value2.setType("5");
				map.put("iamge2", value2) ;
				imageFlag2 = false;
				break;
			}
		}else if (requestCode == 30){
			if(data != null){
				String[] proj = {MediaStore.Images.Media.DATA};    
		        // Resolves the gallery content URI to a file path through the `MediaStore` DATA
		        // column; only the first row is read.
		        Cursor actualimagecursor = managedQuery(data.getData(),proj,null,null,null); 
		        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);    
		        actualimagecursor.moveToFirst();   
		        String imgPath = actualimagecursor.getString(actual_image_column_index);
		        try {
					Bitmap bm =  getImageBitmap(imgPath) ;
					switch (mark) {
					case 1:
						// Hides any spinner left by a server image load still running for this
						// slot.
						bar1.setVisibility(View.GONE);
						bitmap1 = bm ;
						image1.setImageBitmap(bm) ;
						
						ImageMessage value = new ImageMessage() ;
						value.setPhone(StagingManager.getPhone());
						value.setPath(imgPath) ;
						value.setType("4");
						map.put("iamge1", value) ;
						// Saves a screen-sized copy as phone number plus "image4.jpg", the name
						// `Educont` checks on a later launch so the photo can be reused without
						// downloading it.
						saveBitmap(getScreenSizedBitmap(imgPath), StagingManager.getPhone()+"image4.jpg") ;
						imageFlag1 = false;
						break;
					case 2:
						bar2.setVisibility(View.GONE);
						bitmap2 = bm ;
						image2.setImageBitmap(bm) ;
						ImageMessage value2 = new ImageMessage() ;
						value2.setPhone(StagingManager.getPhone());
						value2.setPath(imgPath) ;
						value2.setType("5");
						map.put("iamge2", value2) ;
						saveBitmap(getScreenSizedBitmap(imgPath), StagingManager.getPhone()+"image5.jpg") ;
						imageFlag2 = false;
						break;
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
		        
			}
		}
	}

	/**
	 * Loads the saved record. `respCode` "00" with `status` "1" fills the form, "55" sends the
	 * user to login, anything else shows a failure notice, and a null result counts as a network
	 * error.
	 */
	class Educont extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
			showProgressDialog() ;
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			List<BasicNameValuePair> list = (List<BasicNameValuePair>) params[0] ;
			String result = MessageTool.SendMessageToServer("educont", list) ;
			return result ;
		}
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog() ;
			if(result == null){
				onNetError() ;
			}else {
				try {
					Tools.debug("NET", "educont result:"+result) ;
					JSONObject jsonObject = new JSONObject((String)result) ;
					if(jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")){

							schname.setText(jsonObject.getString("schName")) ;
						
							colname.setText(jsonObject.getString("colName")) ;
							majname.setText(jsonObject.getString("majName")) ;
							if(!TextUtils.isEmpty(jsonObject.getString("degree"))){
								// The degree code is one-based, so "3" selects `DEGREE[2]`, and
								// the raw code is kept as `degreeid` for resubmission.
								degree.setText(DEGREE[Integer.valueOf(jsonObject.getString("degree")) - 1]) ;
								degreeid = jsonObject.getString("degree") ;
							}
							
							jointime.setText(jsonObject.getString("joinTime"));
						
							if(TextUtils.isEmpty(jsonObject.getString("imgUrl1"))){
								image1.setImageResource(R.drawable.pic_box);
							}else {
								// A local copy saved by an earlier gallery pick wins over the
								// server URL, and it makes the slot pending for upload again.
								File picture = new File(Environment.getExternalStorageDirectory()+"/DIMM/", StagingManager.getPhone()+"image4.jpg") ;
								if(picture.exists()){
									bitmap1 = getImageBitmap(picture.getPath()) ;
									
									ImageMessage value = new ImageMessage() ;
									value.setPhone(StagingManager.getPhone());
									value.setPath(picture.getPath()) ;
									value.setType("4");
									map.put("iamge1", value) ;
									
									image1.setImageBitmap(bitmap1);
									imageFlag1 = false ;
								}else{
									// The listener fills `bitmap1` when the download ends, which
									// lets submit validation pass without a new photo.
									image1.setOnImageViewLoadListener(imageViewLoadListener);
									image1.setUrl(jsonObject.getString("imgUrl1"), false);
									imageFlag1 = true ;
								}
							}
							
							if(TextUtils.isEmpty(jsonObject.getString("imgUrl2"))){
								image2.setImageResource(R.drawable.pic_box);
							}else{
								File picture = new File(Environment.getExternalStorageDirectory()+"/DIMM/", StagingManager.getPhone()+"image5.jpg") ;
								if(picture.exists()){
									bitmap2= getImageBitmap(picture.getPath()) ;
									image2.setImageBitmap(bitmap2);
									ImageMessage value = new ImageMessage() ;
									value.setPhone(StagingManager.getPhone());
									value.setPath(picture.getPath()) ;
									value.setType("5");
									map.put("iamge2", value) ;
									
									imageFlag2 = false ;
								}else{
									image2.setOnImageViewLoadListener(imageViewLoadListener);
									image2.setUrl(jsonObject.getString("imgUrl2"), false);
									imageFlag2 = true ;
								}
							}

							// `isFins` values "1", "3" and "6" unlock every input and show submit;
							// any other value leaves the form read-only.
							if(jsonObject.getString("isFins").equals("1") || jsonObject.getString("isFins").equals("3") || jsonObject.getString("isFins").equals("6")){
								schname.setEnabled(true);
								colname.setEnabled(true);
								majname.setEnabled(true);
								degree.setEnabled(true);
								jointime.setEnabled(true);
								image1.setEnabled(true);
								image2.setEnabled(true);
								submit.setVisibility(View.VISIBLE);
							}else{
								schname.setEnabled(false);
								colname.setEnabled(false);
								majname.setEnabled(false);
								degree.setEnabled(false);
								jointime.setEnabled(false);
								image1.setEnabled(false);
								image2.setEnabled(false);
								
								submit.setVisibility(View.GONE);
							}
							
							// Only state "3" touches the banner; for other states it keeps
							// whatever visibility the layout gave it.
							if(jsonObject.getString("isFins").equals("3")){
								if(TextUtils.isEmpty(jsonObject.getString("appInfo"))){
									layout.setVisibility(View.GONE);
								}else{
									layout.setVisibility(View.VISIBLE) ;
									fins.setText(jsonObject.getString("appInfo")) ;
								}
							}
		
					}else if (jsonObject.getString("respCode").equals("55")){
						showLogin();
					}else{
						notice("数据请求失败") ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	private AsyncImageView.OnImageViewLoadListener imageViewLoadListener = new AsyncImageView.OnImageViewLoadListener() {
		
		public void onLoadingStarted(AsyncImageView imageView) {
			if(imageView == image1){
				bar1.setVisibility(View.VISIBLE) ;
			}else if (imageView == image2){
				bar2.setVisibility(View.VISIBLE) ;
			}
		}
		
		public void onLoadingFailed(AsyncImageView imageView, Throwable e) {
			
		}
		
		// Stores the downloaded bitmap so that server-only photos pass the null check on submit.
		public void onLoadingEnded(AsyncImageView imageView, Bitmap image) {
			if(imageView == image1){
				bar1.setVisibility(View.GONE) ;
				bitmap1 = image ;
			}else if (imageView == image2){
				bar2.setVisibility(View.GONE) ;
				bitmap2 = image ;
			}
		}
	};

	/**
	 * Sends only the user's phone and token; the response is handled in `Educont.onPostExecute`.
	 */
	private void reqEducont(){
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>() ;
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone())) ;
		list.add(new BasicNameValuePair("token", StagingManager.getToken())) ;
		Educont educont = new Educont() ;
		educont.execute(list) ;
	}
	

	/**
	 * Sends the text fields first. Images are uploaded only after `respCode` "00" with `status`
	 * "1", so a rejected form never starts image uploads, and submit stays disabled while they
	 * run.
	 */
	class Eduupload extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
			showProgressDialog() ;
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			List<BasicNameValuePair> list = (List<BasicNameValuePair>) params[0] ;
			String result = MessageTool.SendMessageToServer("eduupload", list) ;
			return result ;
		}
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog() ;
			if(result == null){
				submit.setEnabled(true);
				onNetError() ;
			}else {
				try {
					Tools.debug("NET", "eduupload result:"+result) ;
					JSONObject jsonObject = new JSONObject((String)result) ;
					if(jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")){
						reqImageupload() ;
					}else if (jsonObject.getString("respCode").equals("55")){
						submit.setEnabled(true);
						showLogin();
					}else{
						submit.setEnabled(true);
						notice("上传失败，请重新上传") ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}

	private void reqEduupload() throws IOException{
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>() ;
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone())) ;
		list.add(new BasicNameValuePair("token", StagingManager.getToken())) ;
		// Names are percent-encoded before sending. `degree` sends the code from `degreeid` and
		// not the label, and `joinTime` goes in the same "year-month" form the picker wrote.
		list.add(new BasicNameValuePair("schName", URLEncoder.encode(schname.getText().toString(), "utf-8"))) ;
		list.add(new BasicNameValuePair("colName", URLEncoder.encode(colname.getText().toString(), "utf-8")));
		list.add(new BasicNameValuePair("majName", URLEncoder.encode(majname.getText().toString()))) ;
		list.add(new BasicNameValuePair("degree", degreeid)) ;
		list.add(new BasicNameValuePair("joinTime", jointime.getText().toString())) ;
		Eduupload eduupload = new Eduupload() ;
		eduupload.execute(list) ;
	}
	/**
	 * Counts finished image uploads plus slots that need none; `Imageupload` finishes the screen
	 * when the count reaches two.
	 */
	int uploadCount = 0 ;
	
	/**
	 * Uploads one `ImageMessage`, and two of these may run at once. A null response enables submit
	 * again and leaves the count as it was.
	 */
	class Imageupload extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
			showProgressDialog() ;
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			ImageMessage message = (ImageMessage) params[0] ;
			String result = MessageTool.UploadFile(message) ;
			return result ;
		}
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog() ;
			if(result == null){
				submit.setEnabled(true);
				onNetError() ;
			}else {
				Tools.debug("NET", "ImageUpload : "+result);
				// Each non-null upload response counts once, and the activity finishes once the
				// count reaches two. Images already on the server are counted before the uploads
				// start, so every started upload has to return.
				uploadCount++ ;
				if(uploadCount >=2){
					notice("上传成功") ;
					setResult(20); finish();
				}
			}
		}
		
	}

	private void reqImageupload(){
		// When both photos are still the server's own, there is nothing to upload and the screen
		// finishes at once.
		if(imageFlag1 && imageFlag2){
			notice("上传成功") ;
			setResult(20); finish();
		}else{
			// Starts from the number of slots with nothing pending: with only "iamge1" in `map`,
			// the count starts at 1, a single successful upload brings it to 2, and the screen
			// finishes.
			uploadCount = (map.containsKey("iamge1") ? 0 : 1) + (map.containsKey("iamge2") ? 0 : 1) ;
			if(map.containsKey("iamge1")){
				Imageupload iu = new Imageupload() ;
				iu.execute(map.get("iamge1")) ;
			}
			if(map.containsKey("iamge2")){
				Imageupload iu = new Imageupload() ;
				iu.execute(map.get("iamge2")) ;
			}
		}
	}
	

}
