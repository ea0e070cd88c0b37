// Stand-in for the 7moor chat SDK's agent-group picker (com.m7.imkfsdk.chat.PeerDialog): lists the
// peers passed in the "Peers" argument and opens the chat for the one tapped.
package com.m7.imkfsdk.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

public class PeerDialog extends DialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Peer> peers = (List<Peer>) getArguments().getSerializable("Peers");
        String[] ids = new String[peers.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = peers.get(i).getId();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择客服")
                .setItems(ids, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("PeerId", peers.get(which).getId());
                        startActivity(intent);
                    }
                })
                .create();
    }
}
