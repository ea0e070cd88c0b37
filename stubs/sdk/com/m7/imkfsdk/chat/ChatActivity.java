// Stand-in for the 7moor chat screen (com.m7.imkfsdk.chat.ChatActivity). There is no chat server, so
// it only shows whom the chat is for: the agent group from the "PeerId" extra and the user given to
// IMChatManager.init.
package com.m7.imkfsdk.chat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moor.imkf.IMChatManager;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String peerId = getIntent().getStringExtra("PeerId");
        IMChatManager chat = IMChatManager.getInstance();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        addLine(layout, "在线客服");
        addLine(layout, "客服: " + (TextUtils.isEmpty(peerId) ? "未指定" : peerId));
        addLine(layout, "用户: " + chat.getUserName() + " (" + chat.getUserId() + ")");
        setContentView(layout);
    }

    private void addLine(LinearLayout layout, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        layout.addView(view);
    }
}
