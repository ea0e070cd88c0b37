// Stand-in for the 7moor chat SDK's agent-list callback (com.moor.imkf.GetPeersListener).
package com.moor.imkf;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

public interface GetPeersListener {

    void onSuccess(List<Peer> peers);

    void onFailed();
}
