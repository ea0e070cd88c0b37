/*
 * Reads and writes string and boolean values in the private preferences file named by DATABASE
 * through one process-wide instance. getInstance must run with a non-null context before the first
 * read or write, because it opens the file and the editor that every other method uses. The other
 * fields are key names: the static ones work without an instance, the rest only through the
 * instance getInstance returns.
 */
package com.lorrinex.staging.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	/**
	 * Name of the preferences file; values stored under another name are not read.
	 */
	public final static String DATABASE = "Database";
	public final static String USER_NUMBER = "user_number";
	public final static String TOKEN = "token";
	/** 申请状态 */
	public final String APP_STATUS = "app_Status";
	/** 机构编码 */
	public final String ORG_CODE = "org_code";
	/** 用户类型：字典数据 */
	public final String USER_TYPE = "user_type";
	public final String REAL_NAME = "real_name";
	/** 用户状态：字典数据 */
	public final String STATUS = "status";
	/** 身份认证:1成功 ,0证明尚未通过认证 */
	public final String CER_STATUS = "cer_status";
	/** 机构和申请原因认证:1成功 ,0证明尚未通过认证 */
	public final String ADD_STATUS = "add_status";
	public final String UNI_STATUS = "uni_status";
	/** 联系人认证情况:1成功 ,0证明尚未通过认证 */
	public final String CON_USER_STATUS = "con_user_status";
	/** 工作信息登记情况:1成功 ,0证明尚未通过认证 */
	public final String WORK_INFO_STATUS = "work_info_status";
	/** 高中 : 其他信息登记情况:1成功 ,0证明尚未通过认证 */
	public final String OTHER_INFO_STATUS = "other_info_status";
	/** 绑定银行卡 */
	public final String BANK_STATUS = "bankStatus";
	public final String FIST_AMT = "fist_amt";
	public final String INCREASE_AMT = "increase_amt";
	public final String TOTAL_AMOUNT = "total_amount";
	public final String PRODUCT_CODE = "product_code";
	public final String LOAN_MONEY = "loan_money";
	public final String BILL_ID = "bill_id";
	public final String PROD_NAME = "prod_name";
	/** 申请时间 */
	public final String APP_DATE = "app_date";
	/**
	 * 机构名称
	 */
	public final String ORG_NAME = "org_name";
	/**
	 * 上课地点
	 */
	public final String LESSON_PLACE = "lesson_place";
	/**
	 * 剩余天数
	 */
	public final String SURPLUS_DAYS = "surplus_days";
	public final String INST_PER = "inst_per";
	public final String CUR_DAY = "cur_day";
	public final String PLAN_TIME = "plan_time";
	public final String NOW_TIME = "now_time";
	public final String DEMURRAGE = "demurrage";
	public final String REAL_AMT = "real_amt";
	/**
	 *计划还款金额
	 */
	public final String PLAN_AMT = "plan_amt";
	public final String ORDER_NOT_EXITS = "order_not_exits";
	/** 订单状态 */
	public final String ORDER_TATUS = "order_tatus";
	/** 订单状态 */
	public final String ORDER_STATUS = "order_status";
	public final String WELCOME = "welcome";
	/** 免息券的金额：字典数据 */
	public final String FREE_MON = "free_mon";
	/** 可使用的优惠券 */
	public final String CAN_USER_MON= "can_user_mon";
	/** 拒绝原因 */
	public final String REASON= "reason";
	public final String MONEY = "money";
	/** 按钮显示状态 */
	public final String VIRTUAL_STATUS = "virtual_status";
	/** 订单号 */
	public final String LOAN_ID= "loan_id";
	public final String LOAN_TIME = "loan_time";
	
	/** 银行卡号 */
	public final String BANK_NO = "bank_no";
	/** 银行卡名称*/
	public final String BANK_NAME = "bank_name";
	/** 申请时间 */
	public final String APPLY_DATE= "apply_date";
	/** 打款时间 */
	public final String LOAN_SIGN_DATE= "loan_sign_date";
	/** 金额 */
	public final String APPLY_LOAN_MONEY= "apply_loan_money";
	/** 当前期数 */
	public final String NOW_NPER= "now_nper";
	/** 总期数 */
	public final String NPER= "nper";
	/** 下一次还款时间*/
	public final String RET_AMT_DATE = "ret_amt_date";
	/** 当前期数剩余天数 */
	public final String MONEY_SURPLUS_DAYS = "money_surplus_days";
	/** 系统时间 */
	public final String NOW_DATE = "now_date";
	/**还款方式*/
	public final String PAY_MENT = "pay_ment";
	/**当前余额*/
	public final String CURRENT_BALANCE = "current_balance";
	/**逾期金额*/
	public final String OVERDUE_MONEY = "overdue_money";
	/**实际还款金额*/
	public final String ACTUAL_PAYMENT_AMOUNT = "actual_payment_amount";
	/**合计月费用*/
	public final String SUM = "sum";
	public final String MODE = "mode";
	
	/**
	 * Opened once, from the first non-null context given to getInstance, and then shared by all
	 * callers.
	 */
	private static SharedPreferences sp;
	/**
	 * One editor is kept and reused, and each put commits straight away.
	 */
	private static SharedPreferences.Editor editor;
	private static SharedPreferencesUtil single = null;
	private static Context context = null;

	private SharedPreferencesUtil(Context ctx) {
		context = ctx;
	}

	/**
	 * The instance is made on the first call even with a null context, but while sp is still
	 * unopened a null context makes the call return null. Once sp is open, any context, null
	 * included, returns the same instance and is otherwise ignored.
	 */
	public synchronized static SharedPreferencesUtil getInstance(Context ctx) {
		if (single == null) {
			single = new SharedPreferencesUtil(ctx);
		}
		if (sp == null) {
			if (ctx == null) {
				return null;
			}
			sp = ctx.getSharedPreferences(DATABASE, Context.MODE_PRIVATE);
			editor = sp.edit();
		}
		return single;
	}

	public void putStirng(String key, String value) {
		// commit writes on the calling thread, and its boolean result is not used.
		editor.putString(key, value).commit();
	}

	public String getStirng(String key, String de) {
		// Returns de when the key is absent; a non-string value stored under the key makes
		// getString throw ClassCastException.
		return sp.getString(key, de);
	}

	public void registerDataChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		// The framework keeps no strong reference to the listener, so the caller must hold one for
		// callbacks to keep coming.
		sp.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterDataChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		sp.unregisterOnSharedPreferenceChangeListener(listener);
	}

	public void putBoolean(String key, Boolean value) {
		// value is unboxed, so it must not be null.
		editor.putBoolean(key, value).commit();
	}

	public boolean getBoolean(String key, Boolean df) {
		// Returns df when the key is absent; df is unboxed and must not be null.
		return sp.getBoolean(key, df);
	}

}
