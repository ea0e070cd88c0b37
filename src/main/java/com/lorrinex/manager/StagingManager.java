/*
 * Keeps app-wide state in memory: device ID, app version, the logged-in user's session and credit
 * fields, the chosen province, city and area, and region lookup maps. Every public static accessor
 * goes through getInstance, which creates the single instance on first use, so all callers share
 * the same fields. Init(Activity) fills the device ID and version; before it runs getVersion
 * returns null and getVersionCode 0. Nothing is written to storage, so values last only as long as
 * the process, and reset returns the login-related fields to empty strings or false.
 */
package com.lorrinex.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.lorrinex.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class StagingManager {
	/**
	 * Created on the first getInstance call and shared by every static accessor.
	 */
	private static StagingManager manager;							//管理者
	private String android_Id;						//Android ID
	private int versionCode;
	private String version;
	
	/**
	 * Null until set; callers using TextUtils.isEmpty read null and "" alike as logged out.
	 */
	private String phone = null;
	private String token = null;
	private String password = null;
	private boolean sepCredAcct = false;
	private boolean freeCredAcct = false;
	private boolean payPwdState = false;
	private String infoFins;
	private String creditLine;
	private String freeCreditLine;
	private String avaiCreditLine;
	private String freeAvaiCreditLine;
	private String QRCodeContent;
	
	/**
	 * Region fields start as empty strings rather than null, so they can be shown or compared
	 * before any selection.
	 */
	private String provice = "";  	       //当前省
	private String city = "";                    	     //当前市
	private String area = "";                      //当前区
	
	private String recUserCode;//推荐人码
	private boolean ifExit = false;
	
	/**
	 * The getters return these live maps, so changes made by a caller are seen by every other
	 * caller; the setters replace a map outright.
	 */
	private Map<String,String[]> mCitisDatasMap = new HashMap<String,String[]>();  
    private Map<String,String[]> mAreaDatasMap = new HashMap<String,String[]>();
    private String content;
	
	private static StagingManager getInstance(){
		if (manager == null) {
			manager = new StagingManager();
		}
		return manager;
	}
	
	/**
	 * 初始化Manager
	 */
	public static void Init(Activity con){
		getInstance().init(con);
	}
	
	/**
	 * The device ID is stored before the try. If reading the package info throws, the remaining
	 * steps in the try are skipped: a failure in getVersionName leaves both version and
	 * versionCode unset, and a failure in getVersionCode leaves versionCode at 0.
	 */
	private void init(Activity con){
		setAndroId(getImei(con));
		try {
			setVersion(getVersionName(con));
			setVersionCode(getVersionCode(con));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Tools.SetDebug(false);
	}
	
	public static String getAndroId(){
		return getInstance().android_Id;
	}
	
	private static void setAndroId(String android){
		getInstance().android_Id = android;
	}
	
	public static int getVersionCode(){
		return getInstance().versionCode;
	}
	
	private static void setVersionCode(int versionCode){
		getInstance().versionCode = versionCode;
	}

	public static String getVersion(){
		return getInstance().version;
	}
	
	private static void setVersion(String version){
		getInstance().version = version;
	}
	
	/**
	 * Device ID from TelephonyManager.getDeviceId, stored as android_Id by init.
	 */
	private String getImei(Context con){
		TelephonyManager tm = (TelephonyManager)con.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	private String getVersionName(Context con)throws Exception{
		PackageManager packageManager = con.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(con.getPackageName(),0);
		String version = packInfo.versionName;
		return version;
	}
	
	private int getVersionCode(Context con)throws Exception{
		PackageManager packageManager = con.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(con.getPackageName(),0);
		int versionCode = packInfo.versionCode;
		return versionCode;
	}
	
	public static String getPhone() {
		return getInstance().phone;
	}

	public static void setPhone(String phone) {
		getInstance().phone = phone;
	}
	
	public static String getToken() {
		return getInstance().token;
	}

	public static void setToken(String token) {
		getInstance().token = token;
	}

	public static String getPassword() {
		return getInstance().password;
	}

	public static void setPassword(String password) {
		getInstance().password = password;
	}
	
	public static String getQRCodeContent() {
		return getInstance().QRCodeContent;
	}

	public static void setQRCodeContent(String qRCodeContent) {
		getInstance().QRCodeContent = qRCodeContent;
	}

	public static boolean getSepCredAcct() {
		return getInstance().sepCredAcct;
	}

	public static void setSepCredAcct(boolean sepCredAcct) {
		getInstance().sepCredAcct = sepCredAcct;
	}
	
	public static String getCreditLine() {
		return getInstance().creditLine;
	}

	public static void setCreditLine(String creditLine) {
		getInstance().creditLine = creditLine;
	}
	
	public static String getFreeCreditLine() {
		return getInstance().freeCreditLine;
	}

	public static void setFreeCreditLine(String freeCreditLine) {
		getInstance().freeCreditLine = freeCreditLine;
	}
	
	public static String getAvaiCreditLine() {
		return getInstance().avaiCreditLine;
	}
	
	public static void setAvaiCreditLine(String avaiCreditLine) {
		getInstance().avaiCreditLine = avaiCreditLine;
	}
	
	public static boolean getFreeCredAcct() {
		return getInstance().freeCredAcct;
	}
	
	public static void setFreeCredAcct(boolean freeCreditAcct) {
		getInstance().freeCredAcct = freeCreditAcct;
	}
	
	public static String getFreeAvaiCreditLine() {
		return getInstance().freeAvaiCreditLine;
	}
	
	public static void setFreeAvaiCreditLine(String freeAvaiCreditLine) {
		getInstance().freeAvaiCreditLine = freeAvaiCreditLine;
	}
	
	public static boolean getPayPwdState() {
		return getInstance().payPwdState;
	}
	
	public static void setInfoFins(String infoFins) {
		getInstance().infoFins = infoFins;
	}
	
	public static String getInfoFins() {
		return getInstance().infoFins;
	}
	
	public static void setPayPwdState(boolean payPwdState) {
		getInstance().payPwdState = payPwdState;
	}
	
	public static String getProvice() {
		return getInstance().provice;
	}

	public static void setProvice(String provice) {
		getInstance().provice = provice;
	}
	
	public static String getCity() {
		return getInstance().city;
	}

	public static void setCity(String city) {
		getInstance().city = city;
	}
	
	public static String getArea() {
		return getInstance().area;
	}

	public static void setArea(String area) {
		getInstance().area = area;
	}
	
	public static Map<String, String[]> getCitisDatasMap() {
		return getInstance().mCitisDatasMap;
	}

	public static void setCitisDatasMap(Map<String, String[]> mCitisDatasMap) {
		getInstance().mCitisDatasMap = mCitisDatasMap;
	}

	public static Map<String, String[]> getAreaDatasMap() {
		return getInstance().mAreaDatasMap;
	}

	public static void setAreaDatasMap(Map<String, String[]> mAreaDatasMap) {
		getInstance().mAreaDatasMap = mAreaDatasMap;
	}
	
	public static boolean isIfExit() {
		return getInstance().ifExit;
	}

	public static void setIfExit(boolean ifExit) {
		getInstance().ifExit = ifExit;
	}
	
	public static String getRecUserCode() {
		return getInstance().recUserCode;
	}

	public static void setRecUserCode(String recUserCode) {
		getInstance().recUserCode = recUserCode;
	}
	
	public static String getContent() {
		return getInstance().content;
	}

	public static void setContent(String content) {
		getInstance().content = content;
	}
	
	/**
	 * Logs out in memory: phone, token, password, credit, infoFins, region and content fields
	 * become "" and the three flags false. The version data, device ID, recUserCode,
	 * QRCodeContent, ifExit and the region maps keep their values. Using "" instead of null still
	 * reads as logged out to TextUtils.isEmpty checks.
	 */
	public static void reset(){
		setPhone("");
		setToken("");
		setPassword("");
		setSepCredAcct(false);
		setCreditLine("");
		setAvaiCreditLine("");
		setFreeCredAcct(false);
		setFreeCreditLine("");
		setFreeAvaiCreditLine("");
		setPayPwdState(false);
		setInfoFins("");
		setProvice("");
		setCity("");
		setArea("");
		setContent("");
	}

}
