// Stand-in for the 7moor chat SDK's init callback (com.moor.imkf.InitListener).
package com.moor.imkf;

public interface InitListener {

    void oninitSuccess();

    void onInitFailed();
}
