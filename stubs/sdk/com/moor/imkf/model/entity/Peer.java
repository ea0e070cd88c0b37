// Stand-in for the 7moor chat SDK's agent group (com.moor.imkf.model.entity.Peer).
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class Peer implements Serializable {

    private String id;

    public String getId() {
        return id;
    }
}
