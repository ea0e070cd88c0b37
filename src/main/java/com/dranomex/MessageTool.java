/*
 * Posts data to the server through HttpUtil and returns the raw response string. The
 * SendMessageToServer overloads pack name-value pairs, and optionally file names, into one
 * JSONObject via DataAnalysis, log it under the NET tag, then post it; UploadFile hands an
 * ImageMessage to HttpUtil.uploadFile.
 */
package com.dranomex;

import android.text.TextUtils;

import com.lorrinex.data.analysis.DataAnalysis;
import com.lorrinex.model.ImageMessage;
import com.lorrinex.service.HttpUtil;
import com.lorrinex.util.Tools;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MessageTool {
    public static String SendMessageToServer(String url, List<BasicNameValuePair> message) {
        // A null or empty URL yields null before any packing, logging or network call.
        if (TextUtils.isEmpty(url)) return null;
        JSONObject messageInfo = DataAnalysis.dataPackage(message);
        Tools.debug("NET", "request " + url + " message : " + messageInfo.toString());
        String result = HttpUtil.doPost(url, messageInfo);
        return result;
    }

    /**
     * 可以提交一般数据和文件
     */
    public static String SendMessageToServer(String url, List<BasicNameValuePair> message, List<String>fileName){
        if (TextUtils.isEmpty(url))return null;
        JSONObject messageInfo = DataAnalysis.dataPackage(message, fileName);
        Tools.debug("NET", "request " + url + " message : " + messageInfo.toString());
        String result = HttpUtil.doPost(url, messageInfo);
        return result;
    }

    public static String UploadFile(ImageMessage imageMessage) {
        // Null input returns null without contacting the server.
        if (imageMessage == null) return null;
        String result = HttpUtil.uploadFile(imageMessage);
        return result;
    }
}
