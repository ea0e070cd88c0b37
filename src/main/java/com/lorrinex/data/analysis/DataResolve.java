/*
 * Checks a server reply's signature. It joins chanType, entranceID, reqTime, userName and status
 * from the reply JSON in that order and compares their MD5 with the reply's sign field. Any
 * missing field gives false.
 */
package com.lorrinex.data.analysis;

import com.lorrinex.staging.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DataResolve {

	/** 收到返回信息 */
	public static boolean resolveFeedback(String result) {
		StringBuffer str = resolve(result);
		boolean flag = false;
		try {
			JSONObject object = new JSONObject(result);
			/** 用户名 */
			str.append(object.getString("userName"));
			/** 状态 */
			str.append(object.getString("status"));
			flag = signData(object.getString("sign"), str);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/** 解析返回的公共信息 */
	private static StringBuffer resolve(String result) {
		StringBuffer str = new StringBuffer();
		try {
			JSONObject object = new JSONObject(result);
			/** 渠道类型 */
			str.append(object.getString("chanType"));
			/** 渠道号 */
			str.append(object.getString("entranceID"));
			/** 请求时间戳 */
			str.append(object.getString("reqTime"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}

	/** 校验 */
	private static boolean signData(String result, StringBuffer str) {
		// An exact, case-sensitive string match between the received sign and the computed MD5.
		if (result.equals(Md5Utils.md5(str.toString())))
			return true;
		else
			return false;
	}
}
