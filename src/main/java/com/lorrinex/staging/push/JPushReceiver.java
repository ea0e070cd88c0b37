/*
 * Receives push-service broadcasts and branches on the intent action. A registration ID is sent to
 * the server when a user is logged in. A custom message or notification is decoded into a
 * PushMessage, saved in the logged-in user's database and announced to observers as NEW_MESSAGE.
 * An opened notification launches MessageTypeActivity with the same extras. The remaining actions
 * are only logged. bundleToString formats every extra for the debug log on each broadcast.
 */
package com.lorrinex.staging.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.psuh.content.PushInfo;
import com.lorrinex.staging.psuh.content.PushMessageRouter;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.ui.message.MessageTypeActivity;
import com.lorrinex.staging.util.LogUtil2;
import com.google.gson.annotations.SerializedName;

import java.net.URLDecoder;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
  /**
   * 把所有的 intent extra 数据拼成字符串
   */
  private static String bundleToString(Bundle bundle) {
    // Builds one line per bundle key for logging. Each known key is read with its own type: the
    // notification ID as an int, the connection change as a boolean, and the extra as JSON. Any
    // other key is read with getString, which yields null for non-String values.
    StringBuilder sb = new StringBuilder();
    for (String key : bundle.keySet()) {
      if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
        sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
      } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
        sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
      } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
        // An empty extra string has no JSON keys to list, so it is logged and skipped.
        if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
          Log.i("JPushReceiver", "This message has no Extra data");
          continue;
        }

        try {
          JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
          Iterator<String> it =  json.keys();

          while (it.hasNext()) {
            // Each JSON key becomes its own line. For an extra of {"a":"x"} the appended line is
            // "key:<EXTRA_EXTRA key>, value: [a - x]".
            String myKey = it.next().toString();
            sb.append("\nkey:" + key + ", value: [" +
              myKey + " - " + json.optString(myKey) + "]");
          }
        } catch (JSONException e) {
          // Malformed JSON only logs an error. Lines already appended stay in the result, and the
          // loop goes on to the remaining keys.
          Log.e("JPushReceiver", "Get message extra JSON error!");
        }

      } else {
        sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
      }
    }
    return sb.toString();
  }

  private void onCustomMessage(Context context, Bundle bundle) {

  }

  /**
   * Turns the push extra into a stored message. The outer JSON's "a" field is URL-decoded into the
   * inner JSON, which is parsed once into PushInfo to learn the type. It is then parsed again into
   * the class PushMessageRouter picks for that type. That typed object is re-serialised as the
   * entity, saved and announced. Any exception along the way is logged and swallowed, so that
   * message is dropped without being saved or announced.
   */
  private void saveNewPushMessage(Context context, Bundle bundle) {
    LogUtil2.log(getClass(), "save new push msg");

    String extrasJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
    LogUtil2.log(getClass(), "extra : " + extrasJson);

    // A null or empty extra means nothing is saved and no observer is notified.
    if (!TextUtils.isEmpty(extrasJson)) {
      try {
        ExtraPayload payload = GsonHelper.getInstance().fromJson(extrasJson, ExtraPayload.class);
        // the payload json embedded in the extra may be encoded
        // with application/x-www-form-urlencoded format,
        // need to decode manually
        String eJson = URLDecoder.decode(payload.getPayload(), "utf-8");

        PushInfo pushInfo = GsonHelper.getInstance().fromJson(eJson, PushInfo.class);
        Class<?> mc = PushMessageRouter.getMessageClass(pushInfo.getType());

        // Gson ignores JSON keys that the routed class does not declare, so the entity saved below
        // keeps only the fields that class knows.
        Object content = GsonHelper.getInstance().fromJson(eJson, mc);

        PushMessage pushMsg = new PushMessage();
        pushMsg.setIsRead(false);
        pushMsg.setMsgType(pushInfo.getType());
        pushMsg.setMsgEntity(GsonHelper.getInstance()
          .toJson(content));
        // String.valueOf turns a missing message ID into the four-character text "null" rather
        // than a null field.
        pushMsg.setMsgId(String.valueOf(bundle.getString("cn.jpush.android.MSG_ID")));
        pushMsg.setReceiveTime(new Date());
        pushMsg.setMessMsg(pushInfo.getLabel());
        pushMsg.setMessNo(pushInfo.getPriority());
        pushMsg.setJumpPage(pushInfo.getCode());
        // When getLoggedInUser returns null, the case PushMessageQueries guards against, this
        // chain throws. The catch below logs it, and the message is neither saved nor announced.
        StagingApplication
          .from(context)
          .getLoggedInUser()
          .getSession()
          .getPushMessageDao()
          .save(pushMsg);

        // The save runs before observers are notified, so an observer that queries the DAO already
        // finds the new row.
        ObservableManager.getInstance().notifyObservers(
          ObservableManager.ObservableType.NEW_MESSAGE, pushMsg);

      } catch ( Exception e ) {
        LogUtil2.logException(e);
      }
    }


  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    Log.d("JPushReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

    // The registration ID is bound to the user only when someone is logged in and the ID is
    // non-empty. Otherwise it is just logged.
    if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
      String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
      Log.d("JPushReceiver", "[MyReceiver] 接收Registration Id : " + regId);
      // bind the user to received Registration Id
      if ( StagingApplication.from(context).isLoggedIn() && !TextUtils.isEmpty(regId) ) {
        ActionService.requestRegistration(context, regId);
      }

    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
      Log.d("JPushReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
      onCustomMessage(context, bundle);
      // Custom messages and notifications both end up stored through saveNewPushMessage. For
      // notifications, the notification ID is only used for logging.
      saveNewPushMessage(context, bundle);

    } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
      Log.d("JPushReceiver", "[MyReceiver] 接收到推送下来的通知");
      int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
      saveNewPushMessage(context, bundle);
      Log.d("JPushReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

    } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
      Log.d("JPushReceiver", "[MyReceiver] 用户点击打开了通知");
      //打开自定义的Activity
      Intent url = new Intent(context,MessageTypeActivity.class);
      // The whole push bundle is forwarded, so the activity reads the same extras the receiver
      // got.
      url.putExtras(bundle);
      // A receiver's context is not an Activity, so NEW_TASK is needed for startActivity.
      // CLEAR_TOP closes the activities above an existing MessageTypeActivity in its task so that
      // instance comes to the front.
      url.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(url);

    } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
      Log.d("JPushReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

    } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
      // Reads false when the extra is absent.
      boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
      Log.w("JPushReceiver", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);

    } else {
      // Any other action is only logged.
      Log.d("JPushReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
    }
  }

  /**
   * Gson maps the outer extra JSON onto this wrapper, and only its one field is kept. If the "a"
   * key is absent the payload is null, and the decode in saveNewPushMessage throws into its catch.
   */
  public static class ExtraPayload {
    // Gson maps this field from the "a" key of the extra json
    @SerializedName("a")
    private String payload;
    public String getPayload() {
      return payload;
    }
  }
}
