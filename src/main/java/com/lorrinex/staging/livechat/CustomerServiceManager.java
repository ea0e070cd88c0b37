/*
 * Starts an online customer-service chat through the IMChatManager SDK. requestPhonePermission
 * asks for the phone-state and storage permissions and passes the result to onNetworkChecked. If
 * the device is online, onNetworkChecked shows a loading dialog tagged with this class's simple
 * name and then calls selectPeer, initializing the SDK first if needed. selectPeer dismisses that
 * tagged dialog and opens either a peer-choice dialog or ChatActivity. The static flag
 * MobileApplication.isKFSDK records whether the SDK is ready: the init callbacks set it, and the
 * login observer clears it after a logout.
 */
package com.lorrinex.staging.livechat;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.m7.imkfsdk.MobileApplication;
import com.m7.imkfsdk.chat.ChatActivity;
import com.m7.imkfsdk.chat.LoadingFragmentDialog;
import com.m7.imkfsdk.chat.PeerDialog;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.Peer;

import java.io.Serializable;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 在线客服功能
 */
public class CustomerServiceManager {

    private static CustomerServiceManager instance;

    /**
     * Registered in the constructor; the singleton lives in a static field, so this observer stays
     * registered for the life of the process.
     */
    private LoginStateObserver loginObserver = new LoginStateObserver();

    /**
     * 私有构造方法, 注册登录状态观察者
     */
    private CustomerServiceManager() {
        ObservableManager.getInstance().addObserver(loginObserver, ObservableManager.ObservableType.LOGIN_STATE);
    }

    /**
     * 单例模式, 获取本类实例
     *
     * @return 本类实例
     */
    public static CustomerServiceManager getInstance() {
        // Created on first call, which is also when the login-state observer is registered.
        if (instance == null) {
            instance = new CustomerServiceManager();
        }
        return instance;
    }

    /**
     * 选择对话
     *
     * @param context 调用 IMChatManager.getPeers(GetPeersListener listener) 接口所在 activity
     */
    private void selectPeer(final Context context) {
        // context is cast to Activity in both callbacks, so callers must pass an Activity.
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            /**
             * 获取客服列表失败的回调
             */
            @Override
            public void onFailed() {
                ToastUtil.show("获取客服列表失败!");
                // Looks up the loading dialog that onNetworkChecked showed under this class's
                // simple name, so it is hidden when the request fails.
                Fragment fragment = ((Activity) context).getFragmentManager()
                        .findFragmentByTag(CustomerServiceManager.class.getSimpleName());
                if (fragment != null) {
                    if (fragment instanceof DialogFragment) {
                        ((DialogFragment) fragment).dismiss();
                    }
                }
            }

            /**
             * 获取客服列表成功的回调
             *
             * @param peers 客服列表
             */
            @Override
            public void onSuccess(List<Peer> peers) {
                Fragment fragment = ((Activity) context).getFragmentManager()
                        .findFragmentByTag(CustomerServiceManager.class.getSimpleName());
                if (fragment != null) {
                    if (fragment instanceof DialogFragment) {
                        ((DialogFragment) fragment).dismiss();
                    }
                }
                // More than one peer opens a choice dialog; exactly one peer goes straight to chat
                // with its id; an empty list starts chat with an empty peer id.
                if (peers.size() > 1) {
                    PeerDialog dialog = new PeerDialog();
                    Bundle bundle = new Bundle();
                    // The cast throws ClassCastException if the list the SDK returns does not
                    // implement Serializable.
                    bundle.putSerializable("Peers", (Serializable) peers);
                    bundle.putString("type", "init");
                    dialog.setArguments(bundle);
                    FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
                    if (!(dialog instanceof DialogFragment)) {
                        dialog.show(fragmentManager, "");
                    } else {
                        // Shown with an empty tag, so the lookup by class name in these callbacks
                        // never finds this dialog.
                        VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "");
                    }
                } else if (peers.size() == 1) {
                    // 启动会话页面
                    startChatActivity(context, peers.get(0).getId());
                } else {
                    // 启动会话页面
                    startChatActivity(context, "");
                }
            }
        });
    }

    /**
     * 启动客服聊天页面
     *
     * @param context 启动 chatActivity 的 context
     * @param peerId  客服 id
     */
    private void startChatActivity(Context context, String peerId) {
        // The intent is built from the MobileApplication instance but is started from the given
        // context, with the peer id as the "PeerId" extra.
        Intent intent = new Intent(MobileApplication.getInstance(), ChatActivity.class);
        intent.putExtra("PeerId", peerId);
        context.startActivity(intent);
    }

    /**
     * 此处判断是否 SDK 是否初始化成功，启动会话
     *
     * @param activity 启动聊天时所在的 activity
     * @param dialog 启动聊天时显示的加载 dialog fragment
     */
    private void startChatWithDialog(AbstractContainerActivity activity, LoadingFragmentDialog dialog) {
        // Runs after SDK initialization finishes. On success, selectPeer dismisses the dialog
        // after loading peers; on failure, onInitFailed has already shown its toast, so only the
        // dialog is dismissed here.
        if (MobileApplication.isKFSDK) {
            selectPeer(activity);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * 权限申请结果回调, 已授权时检测网络连接并启动会话
     * @param activity 点击"在线客服"时的 activity
     * @param isConnected 所需权限是否已全部授予
     */
    private void onNetworkChecked(AbstractContainerActivity activity, Boolean isConnected) {
        // The flag is the permission result from requestPhonePermission, not the network state;
        // the network is checked inside this branch.
        if (isConnected) {
            ConnectivityManager manager
                    = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo(); //获取可用网络

            // Without an active connected network, only a toast is shown and no loading dialog is
            // created.
            if (info != null && info.isConnected()) {
                final LoadingFragmentDialog dialog = new LoadingFragmentDialog();
                FragmentManager fragmentManager = activity.getFragmentManager();
                String tag = CustomerServiceManager.class.getSimpleName();
                if (!(dialog instanceof DialogFragment)) {
                    dialog.show(fragmentManager, tag);
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, tag);
                }
                // If the SDK is already initialized, peer selection starts at once; otherwise
                // initialization runs first and startChatWithDialog continues afterwards.
                if (MobileApplication.isKFSDK) {
                    selectPeer(activity);
                } else {
                    initSdk(new Runnable() {
                        @Override
                        public void run() {
                            startChatWithDialog(activity, dialog);
                        }
                    });
                }
            } else {
                Toast toast = Toast.makeText(activity, "当前没有网络连接", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }
            }
        } else {
            // If the phone-state permission is the one missing, that is reported; otherwise phone
            // state was granted, so the storage permission must be the one denied.
            int permission = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_PHONE_STATE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show("无法获取手机状态信息,请前往\"设置\"添加");
            } else {
                ToastUtil.show(R.string.lbcx_msg_please_grant_storage_permission);
            }
        }
    }

    /**
     * 初始化 SDK
     *
     * @param runnable 结束回调函数
     */
    private void initSdk(final Runnable runnable) {
        // The SDK initialization is posted to the UI thread through AppBootstrap.
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initChatSdk(runnable);
            }
        });
    }

    /**
     * 初始化 SDK
     *
     * @param runnable 结束回调函数
     */
    final void initChatSdk(final Runnable runnable) {
        /*
         * 设置初始化结果回调的listener
		 */
        IMChatManager.getInstance().setOnInitListener(new InitListener() {
            /**
             * 初始化失败
             */
            @Override
            public void onInitFailed() {
                // Clearing the flag makes the next chat request try initialization again.
                MobileApplication.isKFSDK = false;
                Toast toast = Toast.makeText(MobileApplication.getInstance(), "客服初始化失败!",
                        Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }
                // The runnable may be null, in which case only the flag, the toast and the log are
                // applied.
                if (runnable != null) {
                    runnable.run();
                }
                Log.d("MobileApplication", "sdk初始化失败,请填写正确的accessid");
                // The listener is removed after either outcome so that a later init call cannot
                // reach this callback with a stale runnable.
                IMChatManager.getInstance().setOnInitListener(null);
            }

            /**
             * 初始化成功
             */
            @Override
            public void oninitSuccess() {
                // Setting the flag lets later requests skip initialization and go straight to peer
                // selection.
                MobileApplication.isKFSDK = true;
                if (runnable != null) {
                    runnable.run();
                }
                Log.d("MobileApplication", "sdk初始化成功");
                IMChatManager.getInstance().setOnInitListener(null);
            }
        });
        // The listener is set before init is called so that the result is delivered to it; the
        // user identifier is the "login_phone" value from the default store, or an empty string if
        // none is saved.
        IMChatManager.getInstance().init(MobileApplication.getInstance(), "action"
                , "YOUR_ACCESS_ID", "蜡笔小新", PreferenceStore.getInstance(AppBootstrap.appContext).getString("login_phone", ""));
    }

    /**
     * 申请读取手机状态及存储权限, 授权结果交由 onNetworkChecked 处理
     *
     * @param activity 点击"在线客服"所在的 activity
     */
    public void requestPhonePermission(final AbstractContainerActivity activity) {
        // The emitted value is treated as a Boolean that is true only when both requested
        // permissions are granted.
        activity.getRxPermissions()
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object isConnected) {
                        onNetworkChecked(activity, (Boolean) isConnected);
                    }
                });
    }

    /**
     * 登录状态观察者, 登出后停止客服功能
     */
    private class LoginStateObserver implements Observer {
        @Override
        public void update(Observable observable, Object obj) {
            // Runs on every login-state notification; after a logout it quits a ready SDK and
            // clears the flag, so the next chat initializes again.
            StagingApplication app = StagingApplication.from(AppBootstrap.appContext);
            if (!app.isLoggedIn() && MobileApplication.isKFSDK) {
                IMChatManager.getInstance().quit();
                MobileApplication.isKFSDK = false;
            }
        }
    }

}
