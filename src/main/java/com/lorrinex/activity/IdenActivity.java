/*
 * Collects an identity-verification form (name, ID number, region, detailed address and three
 * photos) and submits it in two stages. onCreate wires the views and starts Idencont, which
 * fetches any earlier submission, prefills the fields, loads each photo from a local copy or a
 * remote URL, and decides whether editing is allowed. Photos arrive through onActivityResult from
 * the camera or the gallery; each one fills a bitmap field, an ImageMessage in map and an
 * imageFlag. Submit validates the form, Idenupload sends the text fields, and only on success does
 * reqImageupload start one Imageupload per map entry, finishing once the shared counter i reaches
 * 3. mark must be set before a picker is launched so that its result lands in the right slot.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrinex.camera.ImageTools;
import com.lorrinex.camera.MyCamera;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.ImageMessage;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.hh.image.AsyncImageView;
import com.dranomex.MessageTool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class IdenActivity extends BasicActivity {

	private ProgressBar bar1, bar2, bar3;
	private AsyncImageView image1, image2, image3;
	private Button submit;

	private EditText name, id, addr, addr2;
	/**
	 * Slot (1 to 3) of the image last tapped; a picker result that arrives while mark is still 0
	 * falls to the default branch and is dropped.
	 */
	private int mark = 0;
	private Bitmap bitmap1, bitmap2, bitmap3;
	/**
	 * Keyed "iamge1" to "iamge3", one ImageMessage per slot, replaced whenever that slot gets a
	 * new photo; its size sets how many uploads reqImageupload expects.
	 */
	private Map<String, ImageMessage> map = new HashMap<String, ImageMessage>();
	/**
	 * True when a slot shows an image fetched from the server URL, false once a new photo or local
	 * copy is assigned; only when all three are true does reqImageupload finish without uploading.
	 */
	private boolean imageFlag1 = false, imageFlag2 = false, imageFlag3 = false;
	private View layout;
	private TextView fins;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cache directory is passed to delete before any layout is set, so each visit starts
		// without earlier cached files.
		delete(new File("/sdcard/staging/cache/"));
		setContent(R.layout.iden_layout);
		setHome(false);
		setTopTile("身份认证");

		layout = findViewById(R.id.iden_layout_include);
		fins = (TextView) findViewById(R.id.layout_fins_text);

		name = (EditText) findViewById(R.id.iden_layout_name);
		id = (EditText) findViewById(R.id.iden_layout_id);
		addr = (EditText) findViewById(R.id.iden_layout_addr);
		addr2 = (EditText) findViewById(R.id.iden_layout_addr2);

		submit = (Button) findViewById(R.id.iden_layout_submit);

		image1 = (AsyncImageView) findViewById(R.id.iden_layout_image1);
		image2 = (AsyncImageView) findViewById(R.id.iden_layout_image2);
		image3 = (AsyncImageView) findViewById(R.id.iden_layout_image3);

		image1.setImageResource(R.drawable.pic_box);
		image2.setImageResource(R.drawable.pic_box);
		image3.setImageResource(R.drawable.pic_box);

		bar1 = (ProgressBar) findViewById(R.id.iden_layout_progressBar1);
		bar2 = (ProgressBar) findViewById(R.id.iden_layout_progressBar2);
		bar3 = (ProgressBar) findViewById(R.id.iden_layout_progressBar3);

		addr2.setOnEditorActionListener(onEditorActionListener);
		addr.setOnClickListener(clickListener);
		image1.setOnClickListener(clickListener);
		image2.setOnClickListener(clickListener);
		image3.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);

		// Hidden until Idencont's response reports an editable state (isFins 1, 3 or 6).
		submit.setVisibility(View.GONE);

		reqIdencont();

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The address field opens ProvinceActivity with request 10; the text is filled later
			// in onActivityResult from the values held by StagingManager, not from the returned
			// intent.
			if (v == addr) {
				Intent intent = new Intent(getApplicationContext(),
						ProvinceActivity.class);
				intent.putExtra("type", 3);
				startActivityForResult(intent, 10);
			} else if (v == image1) {
				// Only image1 passes type 1 to MyCamera, the other two pass 0; mark, not
				// imagetype, is what onActivityResult uses to choose the slot.
				mark = 1;
				showImageDialog(1, "image1");
			} else if (v == image2) {
				mark = 2;
				showImageDialog(0, "image2");
			} else if (v == image3) {
				mark = 3;
				showImageDialog(0, "image3");
			} else if (v == submit) {
				// Checks run in order and the first failure shows a notice and stops; a photo
				// counts as missing when its bitmap is null or recycled, so a server-loaded image
				// passes once onLoadingEnded has stored it.
				if (TextUtils.isEmpty(name.getText().toString())) {
					notice("真实姓名不能为空");
				} else if (!Tools.isName(name.getText().toString())) {
					notice("姓名格式不符合，只能是汉字");
				} else if (TextUtils.isEmpty(id.getText().toString())) {
					notice("身份证号不能为空");
				} else if (!Tools.isIDNumber(id.getText().toString())) {
					notice("身份证号格式不正确");
				} else if (TextUtils.isEmpty(addr.getText().toString().trim())) {
					notice("地址不能为空");
				} else if (TextUtils.isEmpty(addr2.getText().toString())) {
					notice("居住详址不能为空");
				} else if (TextUtils.isEmpty(addr2.getText().toString().trim())) {
					notice("居住详址不能为空格");
				} else if (bitmap1 == null || bitmap1.isRecycled()) {
					notice("请拍个人头像");
				} else if (bitmap2 == null || bitmap2.isRecycled()) {
					notice("请拍身份证");
				} else if (bitmap3 == null || bitmap3.isRecycled()) {
					notice("请拍身份证");
				} else {
					try {
						// The button stays disabled until Idenupload's onPostExecute calls
						// setEnabled(true); focusability is not restored there.
						submit.setFocusable(false);
						submit.setEnabled(false);
						reqIdenupload();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Swallows hardware Enter key events on addr2; soft-keyboard actions arrive with a
			// null event and return false, so default handling still applies to them.
			if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
				return true;
			else
				return false;
		}
	};

	/**
	 * Camera launches MyCamera with request 20 and passes type and imagetype; album opens
	 * ACTION_PICK on external images with request 30. Both results return to onActivityResult.
	 */
	private void showImageDialog(final int type, final String imagetype) {
		new AlertDialog.Builder(this)
				.setMessage("请选择获取图片方式")
				.setTitle("提示")
				.setPositiveButton("拍照",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										getApplicationContext(), MyCamera.class);
								intent.putExtra("type", type);
								intent.putExtra("imagetype", imagetype);
								startActivityForResult(intent, 20);
							}
						})
				.setNegativeButton("相册", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						startActivityForResult(intent, 30);
					}
				}).create().show();
	}

	/**
	 * flag comes from the camera result extras and, when true, adds 180 degrees in getImageBitmap;
	 * bitmap keeps the last rotated result.
	 */
	private boolean flag = false;
	private Bitmap bitmap = null;

	/**
	 * Two-pass decode: the first pass reads only the bounds, computeSampleSize then picks a sample
	 * size for a target of 128*128 = 16384 pixels, and the second pass decodes at that size. An
	 * OutOfMemoryError is caught and printed.
	 */
	private Bitmap getImageBitmap(String path) {
		Bitmap bmp = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inSampleSize = ImageTools.computeSampleSize(opts, -1, 128 * 128);
		opts.inJustDecodeBounds = false;
		try {
			bmp = BitmapFactory.decodeFile(path, opts);
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
		}
		// With flag set, a stored orientation of 90 becomes 270 before rotation.
		int degree = ImageTools.readPictureDegree(path);
		Tools.debug("NET", "degree : " + degree + "");
		if (flag) {
			degree = degree + 180;
		}
		bitmap = rotaingImageView(degree, bmp);
		return bitmap;
	}

	/**
	 * Returns a new bitmap produced by createBitmap with the rotation matrix and filtering
	 * enabled; the input bitmap is left unchanged.
	 */
	private Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * Same two-pass decode as getImageBitmap, but the pixel target is the screen area, e.g. 1080 x
	 * 1920 = 2,073,600, so this copy is far larger than the thumbnail; no rotation is applied.
	 */
	private Bitmap getScreenSizedBitmap(String path) {
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Bitmap bmp = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inSampleSize = ImageTools.computeSampleSize(opts, -1, width
				* height);
		opts.inJustDecodeBounds = false;
		try {
			bmp = BitmapFactory.decodeFile(path, opts);
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
		}
		return bmp;
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG into /sdcard/DIMM/, deleting any file of that name
	 * first; Idencont looks for the same names under the external storage DIMM directory to reuse
	 * these copies. Write errors are printed, not thrown.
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

	private String path = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A camera return is recognised by resultCode 20, which MyCamera sets; its extras carry
		// flag, path and the image bytes under "data".
		if (resultCode == 20) {
			Bundle bundle = data.getExtras();
			flag = bundle.getBoolean("flag");
			path = bundle.getString("path");
			byte[] b = (byte[]) bundle.get("data");

			Bitmap bitmap = Tools.Bytes2Bimap(b);
			// Each case stores and shows the bitmap, records an ImageMessage with the phone, path
			// and type "1" to "3", and clears the slot's flag so the photo is uploaded.
			switch (mark) {
			case 1:
				bitmap1 = bitmap;
				image1.setImageBitmap(bitmap1);
				ImageMessage value = new ImageMessage();
				value.setPhone(StagingManager.getPhone());
				value.setPath(path);
				value.setType("1");
				map.put("iamge1", value);
				imageFlag1 = false;
				break;
			case 2:
				bitmap2 = bitmap;
				image2.setImageBitmap(bitmap2);
				ImageMessage value2 = new ImageMessage();
				value2.setPhone(StagingManager.getPhone());
				value2.setPath(path);
				value2.setType("2");
				map.put("iamge2", value2);
				imageFlag2 = false;
				break;
			case 3:
				bitmap3 = bitmap;
				image3.setImageBitmap(bitmap3);
				ImageMessage value3 = new ImageMessage();
				value3.setPhone(StagingManager.getPhone());
				value3.setPath(path);
				value3.setType("3");
				map.put("iamge3", value3);
				imageFlag3 = false;
				break;
			default:
				break;
			}
		} else if (requestCode == 30) {
			if (data != null) {
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor actualimagecursor = managedQuery(data.getData(), proj,
						null, null, null);
				int actual_image_column_index = actualimagecursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				actualimagecursor.moveToFirst();
				String path = actualimagecursor
						.getString(actual_image_column_index);
				try {
					// The slot shows a small rotated thumbnail, the map keeps the gallery file
					// path, and a screen-sized copy is saved to DIMM for Idencont to reuse on a
					// later visit.
					Bitmap bmp = getImageBitmap(path);
					switch (mark) {
					case 1:
						bar1.setVisibility(View.GONE);
						bitmap1 = bmp;
						image1.setImageBitmap(bitmap1);
						ImageMessage value = new ImageMessage();
						value.setPhone(StagingManager.getPhone());
						value.setPath(path);
						value.setType("1");
						map.put("iamge1", value);
						saveBitmap(getScreenSizedBitmap(path), StagingManager
								.getPhone() + "image1.jpg");
						imageFlag1 = false;
						break;
					case 2:
						bar2.setVisibility(View.GONE);
						bitmap2 = bmp;
						image2.setImageBitmap(bitmap2);
						ImageMessage value2 = new ImageMessage();
						value2.setPhone(StagingManager.getPhone());
						value2.setPath(path);
						value2.setType("2");
						map.put("iamge2", value2);
						saveBitmap(getScreenSizedBitmap(path), StagingManager
								.getPhone() + "image2.jpg");
						imageFlag2 = false;
						break;
					case 3:
						bar3.setVisibility(View.GONE);
						bitmap3 = bmp;
						image3.setImageBitmap(bitmap3);
						ImageMessage value3 = new ImageMessage();
						value3.setPhone(StagingManager.getPhone());
						value3.setPath(path);
						value3.setType("3");
						map.put("iamge3", value3);
						saveBitmap(getScreenSizedBitmap(path), StagingManager
								.getPhone() + "image3.jpg");
						imageFlag3 = false;
						break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else if (resultCode == 10) {
			addr.setText(StagingManager.getProvice() + " "
					+ StagingManager.getCity() + " " + StagingManager.getArea());
		}
	}

	/**
	 * Sends the phone as userName plus the token; Idencont's response drives all prefilling.
	 */
	private void reqIdencont() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Idencont idencont = new Idencont();
		idencont.execute(list);
	}

	/**
	 * Name and both address fields are URL-encoded as UTF-8; the ID is lower-cased, so
	 * "11010519491231002X" is sent as "11010519491231002x". The IOException comes from
	 * URLEncoder.encode.
	 */
	private void reqIdenupload() throws IOException {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		list.add(new BasicNameValuePair("idName", URLEncoder.encode(name
				.getText().toString(), "utf-8")));
		list.add(new BasicNameValuePair("idNum", id.getText().toString()
				.toLowerCase()));
		list.add(new BasicNameValuePair("addr", URLEncoder.encode(
				addr.getText().toString(), "utf-8")));
		list.add(new BasicNameValuePair("addrDetail", URLEncoder.encode(addr2
				.getText().toString(), "utf-8")));
		Idenupload idenupload = new Idenupload();
		idenupload.execute(list);
	}

	/**
	 * Fetches the stored submission on a background thread and applies it to the views on the UI
	 * thread.
	 */
	class Idencont extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("idencont",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			// A null response means the request failed and is handled by onNetError.
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "idencont result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					// Prefilling requires respCode "00" and status "1"; "55" sends the user to
					// login, and any other code shows a failure notice.
					if (jsonObject.getString("respCode").equals("00")
							&& jsonObject.getString("status").equals("1")) {
						name.setText(jsonObject.getString("idName"));
						id.setText(jsonObject.getString("idNum"));
						addr.setText(jsonObject.getString("addr"));
						addr2.setText(jsonObject.getString("addrDetail"));
						// Per slot: an empty URL shows the placeholder; otherwise a local DIMM
						// copy is preferred and added to map with the flag cleared, so it is
						// uploaded again; failing that, the URL is loaded asynchronously and the
						// flag is set, so no upload is needed.
						if (TextUtils.isEmpty(jsonObject.getString("imgUrl1"))) {
							image1.setImageResource(R.drawable.pic_box);
						} else {
							File picture = new File(Environment
									.getExternalStorageDirectory()
									+ "/DIMM/", StagingManager.getPhone()
									+ "image1.jpg");
							if (picture.exists()) {
								bitmap1 = getImageBitmap(picture.getPath());
								ImageMessage value = new ImageMessage();
								value.setPhone(StagingManager.getPhone());
								value.setPath(picture.getPath());
								value.setType("1");
								map.put("iamge1", value);
								image1.setImageBitmap(bitmap1);
								imageFlag1 = false;
							} else {
								image1.setOnImageViewLoadListener(imageViewLoadListener);
								image1.setUrl(jsonObject.getString("imgUrl1"),
										false);
								imageFlag1 = true;
							}

						}
						if (TextUtils.isEmpty(jsonObject.getString("imgUrl2"))) {
							image2.setImageResource(R.drawable.pic_box);
						} else {
							File picture = new File(Environment
									.getExternalStorageDirectory()
									+ "/DIMM/", StagingManager.getPhone()
									+ "image2.jpg");
							if (picture.exists()) {
								bitmap2 = getImageBitmap(picture.getPath());
								image2.setImageBitmap(bitmap2);
								ImageMessage value = new ImageMessage();
								value.setPhone(StagingManager.getPhone());
								value.setPath(picture.getPath());
								value.setType("2");
								map.put("iamge2", value);
								imageFlag2 = false;
							} else {
								image2.setOnImageViewLoadListener(imageViewLoadListener);
								image2.setUrl(jsonObject.getString("imgUrl2"),
										false);
								imageFlag2 = true;
							}
						}
						if (TextUtils.isEmpty(jsonObject.getString("imgUrl3"))) {
							image3.setImageResource(R.drawable.pic_box);
						} else {
							File picture = new File(Environment
									.getExternalStorageDirectory()
									+ "/DIMM/", StagingManager.getPhone()
									+ "image3.jpg");
							if (picture.exists()) {
								bitmap3 = getImageBitmap(picture.getPath());
								image3.setImageBitmap(bitmap3);
								ImageMessage value = new ImageMessage();
								value.setPhone(StagingManager.getPhone());
								value.setPath(picture.getPath());
								value.setType("3");
								map.put("iamge3", value);
								imageFlag3 = false;
							} else {
								image3.setOnImageViewLoadListener(imageViewLoadListener);
								image3.setUrl(jsonObject.getString("imgUrl3"),
										false);
								imageFlag3 = true;
							}
						}

						// States 1, 3 and 6 unlock the text fields and show submit; addr is not
						// re-enabled here and keeps its earlier state. Any other state locks every
						// input and masks the ID.
						if (jsonObject.getString("isFins").equals("1")
								|| jsonObject.getString("isFins").equals("3")
								|| jsonObject.getString("isFins").equals("6")) {
							name.setEnabled(true);
							id.setEnabled(true);
							addr2.setEnabled(true);
							submit.setVisibility(View.VISIBLE);
						} else {
							name.setEnabled(false);
							id.setEnabled(false);
							addr.setEnabled(false);
							addr2.setEnabled(false);
							image1.setEnabled(false);
							image2.setEnabled(false);
							image3.setEnabled(false);
							submit.setVisibility(View.GONE);

							// mask all but the first and last three characters of the ID number
							String str = jsonObject.getString("idNum");
							// For "110105199001011234" (18 chars) the middle is substring(3, 15),
							// 12 chars, replaced by 12 asterisks to give "110************234". An
							// ID shorter than 6 chars makes substring throw, and the outer catch
							// then stops the rest of this handler.
							String strGone = str.substring(3, str.length() - 3)
									.toString();
							StringBuffer str2 = new StringBuffer();
							for (int i = 0; i < strGone.length(); i++) {
								str2.append("*");
							}
							id.setText(str.replace(strGone, str2.toString()));
						}
						// Only state 3 shows the appInfo text in the included layout, and only
						// when it is non-empty.
						if (jsonObject.getString("isFins").equals("3")) {
							if (TextUtils.isEmpty(jsonObject
									.getString("appInfo"))) {
								layout.setVisibility(View.GONE);
							} else {
								layout.setVisibility(View.VISIBLE);
								fins.setText(jsonObject.getString("appInfo"));
							}
						}
					} else if (jsonObject.getString("respCode").equals("55")) {
						showLogin();
					} else {
						notice("数据请求失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Shows a slot's progress bar when a remote load starts, and on completion hides it and stores
	 * the downloaded bitmap so that submit validation sees the slot as filled. Failures do
	 * nothing, so the bar stays visible and the bitmap stays null.
	 */
	private AsyncImageView.OnImageViewLoadListener imageViewLoadListener = new AsyncImageView.OnImageViewLoadListener() {

		@Override
		public void onLoadingStarted(AsyncImageView imageView) {
			if (imageView == image1) {
				bar1.setVisibility(View.VISIBLE);
			} else if (imageView == image2) {
				bar2.setVisibility(View.VISIBLE);
			} else if (imageView == image3) {
				bar3.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onLoadingFailed(AsyncImageView imageView, Throwable error) {
		}

		@Override
		public void onLoadingEnded(AsyncImageView imageView, Bitmap image) {
			if (imageView == image1) {
				bar1.setVisibility(View.GONE);
				bitmap1 = image;
			} else if (imageView == image2) {
				bitmap2 = image;
				bar2.setVisibility(View.GONE);
			} else if (imageView == image3) {
				bitmap3 = image;
				bar3.setVisibility(View.GONE);
			}
		}

	};
	/**
	 * Counts completed image uploads across Imageupload tasks; reqImageupload seeds it with 3 -
	 * map.size() so that slots absent from map count as done, e.g. two entries give i = 1 and two
	 * successes bring it to 3.
	 */
	int i = 0;

	/**
	 * 上传图片
	 */
	private void reqImageupload() {
		// Every entry in map gets its own Imageupload task, and those tasks run and complete
		// independently of one another.
		if (imageFlag1 && imageFlag2 && imageFlag3) {
			notice("上传成功");
			finish();
		} else {
			i = 3 - map.size();
			if (map.containsKey("iamge1")) {
				Imageupload imageupload = new Imageupload();
				imageupload.execute(map.get("iamge1"));
			}
			if (map.containsKey("iamge2")) {
				Imageupload imageupload = new Imageupload();
				imageupload.execute(map.get("iamge2"));
			}
			if (map.containsKey("iamge3")) {
				Imageupload imageupload = new Imageupload();
				imageupload.execute(map.get("iamge3"));
			}
		}
	}

	/**
	 * Sends the text fields, re-enables submit whatever the outcome, and chains into
	 * reqImageupload only on respCode "00" with status "1".
	 */
	class Idenupload extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("idenupload",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			submit.setEnabled(true);
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "idenupload result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					if (jsonObject.getString("respCode").equals("00")
							&& jsonObject.getString("status").equals("1")) {
						reqImageupload();
					} else if (jsonObject.getString("respCode").equals("55")) {
						showLogin();
					} else {
						notice("上传失败，请重新上传");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Uploads one ImageMessage with MessageTool.UploadFile; each non-null result increments i, and
	 * the success notice and finish happen when i reaches 3.
	 */
	class Imageupload extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {

			ImageMessage message = (ImageMessage) params[0];
			String result = MessageTool.UploadFile(message);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			// A failed upload calls onNetError and does not increment i, so the activity stays
			// open.
			if (result == null) {
				onNetError();
			} else {
				i++;
				if (i >= 3) {
					notice("上传成功");
					finish();
				}
			}
		}

	}
}
