/*
 * Supplies fixed option lists of strings for the app's pickers; every method builds a new
 * ArrayList on each call, so a caller may change its copy without affecting others.
 */
package com.lorrinex.staging.utils;

import java.util.ArrayList;

public class ShowData {
	
	/** 计划方式 */
	public static ArrayList<String> getTimeMode() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("6");
		list.add("9");
		list.add("12");
		return list;
	}
	
	/** 申请原因 */
	public static ArrayList<String> getAppleyCause() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("去购物");
		list.add("去旅游");
		list.add("玩游戏");
		list.add("去唱歌");
		list.add("看电影");
		list.add("请吃饭");
		list.add("去医院");
		list.add("去学习");
		list.add("报驾校");
		list.add("交男友");
		list.add("交女友");
		list.add("其它");
		return list;
	}
	/** 申请金额 */
	public static ArrayList<String> getAppleyMoney() {
		// Amounts are plain digit strings, so a caller that needs a number must parse them.
		ArrayList<String> list = new ArrayList<String>();
		list.add("1000");
		list.add("2000");
		list.add("3000");
		list.add("4000");
		list.add("5000");
		list.add("6000");
		return list;
	}

	/** 银行名称 */
	public static ArrayList<String> getBankName() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("中国银行");
		list.add("工商银行");
		list.add("招商银行");
		list.add("建设银行");
		list.add("邮政银行");
		list.add("民生银行");
		list.add("兴业银行");
		list.add("光大银行");
		return list;
	}

	/** 年份 */
	public static ArrayList<String> getYearData() {
		ArrayList<String> list = new ArrayList<String>();
		// Counts down from 2015 to 2001, giving 15 years with the newest first; the loop stops
		// before 2000.
		for (int i = 2015; i > 2000; i--) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	/** 月份 */
	public static ArrayList<String> getMonData() {
		ArrayList<String> list = new ArrayList<String>();
		// Gives 12 down to 1 with no leading zero, so the entry after "4" is "3", not "03".
		for (int i = 12; i > 0; i--) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	/** 亲朋关系 */
	public static ArrayList<String> getRelation() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("父母");
		list.add("配偶");
		list.add("子女");
		list.add("兄弟");
		list.add("姐妹");
		list.add("其它亲属");
		return list;
	}

}
