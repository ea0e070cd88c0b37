/*
 * Plain bean for one stored push message, with no logic of its own; PushMessageDao fills it from a
 * cursor through the setters and reads it back through the getters when it binds columns.
 */
package com.lorrinex.staging.db;

import java.io.Serializable;
import java.util.Date;

/**
 * One received push message, a row of PUSH_MESSAGE (see PushMessageDao). Serializable because
 * message lists are handed to MessageContentActivity as an intent extra.
 */
public class PushMessage implements Serializable {

    /**
     * Row key; null until the first insert, when PushMessageDao.updateKeyAfterInsert sets it to
     * the new row id.
     */
    private Long id;
    /**
     * Message id as received; may be null and is then stored as SQL NULL in a TEXT column.
     */
    private String msgId;
    /** PushInfo type: picks the PushNotice class that msgEntity is read back as. */
    private int msgType;
    /** The notice as JSON. */
    private String msgEntity;
    /**
     * Stored as 1 or 0 in the NOT NULL IS_READ column; a new object starts unread (false).
     */
    private boolean isRead;
    /**
     * Stored as epoch milliseconds from Date.getTime(); null is kept as SQL NULL.
     */
    private Date receiveTime;
    /** Category label. */
    private String messMsg;
    /** Category number (1 to 5). */
    private int messNo;
    /** Screen to open on a tap, 0 for none. */
    private int jumpPage;

    /**
     * No-argument constructor that PushMessageDao.readEntity uses before it fills every field.
     */
    public PushMessage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(String msgEntity) {
        this.msgEntity = msgEntity;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getMessMsg() {
        return messMsg;
    }

    public void setMessMsg(String messMsg) {
        this.messMsg = messMsg;
    }

    public int getMessNo() {
        return messNo;
    }

    public void setMessNo(int messNo) {
        this.messNo = messNo;
    }

    public int getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(int jumpPage) {
        this.jumpPage = jumpPage;
    }
}
