/*
 * Builds signed JSON request bodies. Each overload sets fixed fields (chanType "app", entranceID
 * "1", version "1") and a fresh reqTime, then copies the caller's name/value pairs into the
 * object. It adds a sign field holding the MD5 of "app" + "1" + reqTime followed by pair values in
 * list order. The overloads differ only in which values are signed and what is logged. Any
 * exception is printed and null is returned, so callers must check for null.
 */
package com.lorrinex.data.analysis;

import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.util.Tools;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DataAnalysis {

	/**
	 * 封装上传数据，包括：渠道类型，渠道号，请求时间戳，版本号，需要上传的数据
	 * 
	 * @param params
	 * @return
	 */
	public static JSONObject dataPackage(List<BasicNameValuePair> params) {
		try {
			String time = Tools.getTimeStamp();
			StringBuffer str = new StringBuffer();
			/** 渠道类型 */
			str.append("app");
			/** 渠道号 */
			str.append("1");
			/** 请求时间戳 */
			str.append(time);
			JSONObject object = new JSONObject();
			object.put("chanType", "app");
			object.put("entranceID", "1");
			object.put("reqTime", time);
			object.put("version", "1");
			if (params != null) {
				// Values are appended in list order, so the order of params is part of the
				// signature; e.g. reqTime T with pairs a=x, b=y signs "app1Txy". A repeated name
				// keeps only its last value in the JSON, but both values stay in the signed
				// string.
				for (int i = 0; i < params.size(); i++) {
					BasicNameValuePair param = params.get(i);
					str.append(param.getValue());
					object.put(param.getName(), param.getValue());
				}
			}
			// Logs the exact string that is hashed. Because sign is put after all pairs, it
			// replaces any caller pair that is also named sign.
			Tools.debug("NET", str.toString());
			/* 获取md5 */
			object.put("sign", Md5Utils.md5(str.toString()));
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				return null;
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 封装上传数据，包括：渠道类型，渠道号，请求时间戳，版本号，需要上传的数据
	 * 
	 * @param params
	 * @return
	 */
	public static JSONObject dataPackage(List<BasicNameValuePair> params,
			List<String> lists) {
		try {
			String time = Tools.getTimeStamp();
			StringBuffer str = new StringBuffer();
			/** 渠道类型 */
			str.append("app");
			/** 渠道号 */
			str.append("1");
			/** 请求时间戳 */
			str.append(time);
			JSONObject object = new JSONObject();
			object.put("chanType", "app");
			object.put("entranceID", "1");
			object.put("reqTime", time);
			object.put("version", "1");
			if (params != null) {
				for (int i = 0; i < params.size(); i++) {
					BasicNameValuePair param = params.get(i);
					// Names found in lists are still sent in the JSON but add nothing to the
					// signed string.
					if (!lists.contains(param.getName())) {
						str.append(param.getValue());
					}
					object.put(param.getName(), param.getValue());
				}
			}
			/* 获取md5 */
			object.put("sign", Md5Utils.md5(str.toString()));
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				return null;
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 封装上传数据，包括：渠道类型，渠道号，请求时间戳，版本号，需要上传的数据
	 * 
	 * @param type
	 * @param params
	 * @param thext
	 * @return
	 */
	public static JSONObject dataPackage(String type,
			List<BasicNameValuePair> params, List<BasicNameValuePair> thext) {
		try {
			String time = Tools.getTimeStamp();
			StringBuffer str = new StringBuffer();
			/** 渠道类型 */
			str.append("app");
			/** 渠道号 */
			str.append("1");
			/** 请求时间戳 */
			str.append(time);
			JSONObject object = new JSONObject();
			object.put("chanType", "app");
			object.put("entranceID", "1");
			object.put("reqTime", time);
			object.put("version", "1");
			if (params != null) {
				for (int i = 0; i < params.size(); i++) {
					BasicNameValuePair param = params.get(i);
					str.append(param.getValue());
					object.put(param.getName(), param.getValue());
				}
			}
			// The log is written before thext is merged and before sign is added, so it shows only
			// the signed part of the request.
			Tools.debug("NET", "request " + type + " message : " + object.toString());
			// Pairs from thext go into the JSON unsigned. A thext name equal to a params name or a
			// fixed field overwrites that value after it has already been signed.
			if (thext != null) {
				for (int i = 0; i < thext.size(); i++) {
					BasicNameValuePair param = thext.get(i);
					object.put(param.getName(), param.getValue());
				}
			}
			/* 获取md5 */
			object.put("sign", Md5Utils.md5(str.toString()));
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				return null;
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return null;
	}
}
