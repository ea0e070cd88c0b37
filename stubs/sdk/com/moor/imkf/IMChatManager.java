// Stand-in for the 7moor customer-service chat SDK (com.moor.imkf.IMChatManager). There is no chat
// server: init answers success through its listener on the main thread and keeps who the chat is
// for; the agent list is empty (no agent groups are configured), so the chat opens without a peer.
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;

public class IMChatManager {

    private static final IMChatManager INSTANCE = new IMChatManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InitListener initListener;
    private volatile String userName;
    private volatile String userId;

    private IMChatManager() {
    }

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        this.initListener = listener;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                InitListener listener = initListener;
                if (listener != null) {
                    listener.oninitSuccess();
                }
            }
        });
    }

    public void getPeers(final GetPeersListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new ArrayList<Peer>());
            }
        });
    }

    public void quit() {
        userName = null;
        userId = null;
    }

    /** Stand-in only: the user name given to init, or null after quit. */
    public String getUserName() {
        return userName;
    }

    /** Stand-in only: the user id given to init, or null after quit. */
    public String getUserId() {
        return userId;
    }
}
