/*
 * Talks to the app server. doPost and uploadFile both get a POST connection from open, which
 * resolves the base address on each call, write their body, and pass the connection to read, which
 * returns the body only for HTTP 200. Any exception, such as a null message or a missing file, is
 * logged under the NET tag through Tools.debug and turned into null, so callers must treat null as
 * failure. The connection is always disconnected in finally. Calls block on the network, so they
 * must run off Android's main thread.
 */
package com.lorrinex.service;

import android.text.TextUtils;

import com.dranomex.Const;
import com.lorrinex.model.ImageMessage;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.util.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 与服务器通讯：请求报文以 JSON 正文 POST 到 Const.Base_RequestUrl + 接口名，图片以
 * multipart/form-data 上传到 Const.Base_RequestUrl + "upload"。返回应答正文，出错时返回 null。
 * The GOD_MODE preference (the one net/ApiUrls reads, file "Database") replaces the fixed server
 * with https://GOD_MODE/, keeping each path; it is read on every request.
 */
public class HttpUtil {

	/**
	 * 20 seconds, used both to connect and for each read.
	 */
	private static final int TIMEOUT = 20000;

	public static String doPost(String name, JSONObject message) {
		HttpURLConnection connection = null;
		try {
			connection = open(name);
			// The body is the JSON text encoded as UTF-8, matching the charset declared here.
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(message.toString().getBytes("UTF-8"));
			out.close();
			// The body must be written and its stream closed before read asks for the response
			// code.
			return read(connection);
		} catch (Exception e) {
			Tools.debug("NET", "request " + name + " failed: " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public static String uploadFile(ImageMessage imageMessage) {
		// A random UUID makes the boundary unlikely to occur inside the image bytes, which are not
		// scanned for it.
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection connection = null;
		try {
			File file = new File(imageMessage.getPath());
			connection = open("upload");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = connection.getOutputStream();
			StringBuilder head = new StringBuilder();
			// Three parts in fixed order: userName, type, then the file. Each opens with "--" plus
			// the boundary and CRLF, then its headers and a blank line; the text values end with
			// CRLF, and the file part's closing CRLF is written after the bytes.
			head.append("--").append(boundary).append("\r\n")
					.append("Content-Disposition: form-data; name=\"userName\"\r\n\r\n")
					.append(imageMessage.getPhone()).append("\r\n")
					.append("--").append(boundary).append("\r\n")
					.append("Content-Disposition: form-data; name=\"type\"\r\n\r\n")
					.append(imageMessage.getType()).append("\r\n")
					.append("--").append(boundary).append("\r\n")
					.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n")
					.append("Content-Type: image/jpeg\r\n\r\n");
			out.write(head.toString().getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			// Copies the file in 8 KB chunks; read returns -1 at end of file, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			// The leading CRLF ends the file part, and the boundary followed by "--" marks the end
			// of the form.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			return read(connection);
		} catch (Exception e) {
			Tools.debug("NET", "upload " + imageMessage.getPath() + " failed: " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** 协议页面的服务器地址 */
	public static String getAgreementUrl() {
		String host = PreferenceStore.getDefault().getString("GOD_MODE", "");
		return TextUtils.isEmpty(host) ? Const.AgreementUrl : "https://" + host + "/";
	}

	private static String getBaseUrl() {
		String host = PreferenceStore.getDefault().getString("GOD_MODE", "");
		return TextUtils.isEmpty(host) ? Const.Base_RequestUrl : "https://" + host + "/appserver/";
	}

	private static HttpURLConnection open(String name) throws Exception {
		// The name is appended with no separator, so a base address needs its own trailing slash,
		// as both override forms have.
		HttpURLConnection connection = (HttpURLConnection) new URL(getBaseUrl() + name).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setRequestMethod("POST");
		// setDoOutput is needed before getOutputStream, or writing the body fails.
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		return connection;
	}

	private static String read(HttpURLConnection connection) throws Exception {
		// Any status other than 200, including other 2xx codes such as 201 or 204, counts as
		// failure and gives null.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			Tools.debug("NET", "HTTP " + connection.getResponseCode());
			return null;
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// The whole response is gathered in memory before decoding, so a multi-byte character
		// split across chunks stays intact.
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// Always decoded as UTF-8, whatever charset the response declares.
		return new String(bytes.toByteArray(), "UTF-8");
	}
}
