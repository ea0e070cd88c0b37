package com.lorrinex.staging.psuh.content;

import com.lorrinex.staging.db.PushMessage;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base type for a pushed notice, filled from JSON by Gson. The PushMessage is not part of the JSON
 * and is attached afterwards through setMessage.
 */
public class PushNotice {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String content;

    /**
     * The JSON key is msgTitle, not title. The mapping survives renaming the field only because of
     * this annotation.
     */
    @SerializedName("msgTitle")
    private String title;
    private String summary;
    private long timestamp;
    private PushMessage message;

    public String getContent() {
        return content;
    }

    public void setMessage(PushMessage message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Treats timestamp as milliseconds since the epoch and formats it in the device's default time
     * zone.
     */
    public String getTime() {
        return dateFormat.format(new Date(timestamp));
    }

    public PushMessage getMessage() {
        return message;
    }

    /**
     * A plain notice links nowhere; PushLinkMessage carries a url.
     */
    public String getUrl() {
        return null;
    }
}
