package com.lorrinex.staging.utils;

import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;

/** 
 * 公用常量、接口类 
 */
public interface ConstantString {

	/**
	 * Interface fields are implicitly public static final, so these keys and codes are shared
	 * compile-time constants.
	 */
	public final static String EXTRA_MY_ACTIVITY = "MY_ACTIVITY";
	// 是否循环进入步骤页面
	public final static String EXTRA_IS_LOOP_STEP = "is_loop_step";
	// 立马借款
	public final static String EXTRA_BORROW_MONEY = "borrow_money";
	/**
	 * Base address for gateway requests; the protocol paths below are appended to a base like this
	 * one.
	 */
	public final static String SEVER_IP = "https://www.lender.example/gatewayserver"; // 服务器
	/**
	 * Ends with "?" so query parameters can be appended directly, with no separator of their own.
	 */
	public final static String SEVERER_IP = "https://www.lender.example/boss/static/signature" +
			"/contract/webPdfController/contract.do?";
	public final static int SOCKET_TIMEOUT = 5000;

	/**
	 * The server address a request goes to: with the GOD_MODE preference set (host[:port], the
	 * setting net/ApiUrls reads), the url's scheme and host become https://GOD_MODE and its path is
	 * kept; without it the url is used as written. Read at each request.
	 */
	static String getSeverUrl(String url) {
		String host = SharedPreferencesUtil.getInstance(AppBootstrap.appContext).getStirng("GOD_MODE", "");
		if (TextUtils.isEmpty(host)) {
			return url;
		}
		return "https://" + host + url.substring(url.indexOf('/', url.indexOf("//") + 2));
	}
	/**
	 * Response codes are three-digit strings, not numbers, so compare them with equals(); "000"
	 * and "0" are different codes.
	 */
	public static final String RESP_CODE_SUCCESS = "000";// 成功返回
	public static final String RESP_CODE_ERRO = "001";// 返回erro
	public final static String RESP_CODE_PARMISNULL = "002";// 返回参数为空
	public final static String RESP_CODE_SIGNWRONG = "003";// 返回签名错误

	/**
	 * Each code value must stay unique, because a response code is matched to exactly one meaning.
	 */
	public final static String RESP_CODE_APPBIZ = "888";
	public final static String USERID_IS_EXITS = "004";// 手机号已经存在
	public final static String USERID_NOT_EXITS = "005";// 用户不存在
	public final static String ORDER_NOT_EXITS = "006";// 本息订单明细为空
	public final static String RET_MON_PLAN_ERROR = "007"; // 本息订单明细出错
	public final static String TOKEN_CHECK_WRONG = "009";// TOKEN密钥校验出错
	public final static String PRODCODE_ERROR = "010"; // 产品编码错误
	public final static String REPEAT_COMMIT = "011"; // 重复提交
	public final static String REG_SUCCESS = "041"; // 注册成功
	public final static String REG_FAIL = "042"; // 注册失败
	public final static String USER_EXITS= "043"; // 用户已存在
	public final static String USER_BLACK = "044"; // 黑名单用户
	public final static String LOGIN_SUCCESS = "045";
	public final static String LOGIN_FAIL = "046";
	public final static String USER_NOT_FOUND = "047";// 用户不存在
	public final static String LOGIN_PASSWORD_ERROR = "048";// 密码错误
	public final static String LOGIN_USER_LOCKED = "049";// 账户锁定
	public final static String FIND_PWD_SUCCESS = "050";// 密码找回成功
	public final static String UPDATE_PWD_SUCCESS = "051";// 密码修改成功
	public final static String UPDATE_PWD_FAIL = "052";// 密码修改失败
	public final static String USER_INFO_NOT_OK = "054";// 用户信息未通过
	public final static String USER_INFO_NOT_WAITING = "055";// 个人信息认证中
	public final static String USER_INFO_NOT_FAILED = "056";// 个人信息认证失败
	public final static String USER_INFO_NOT_FIRST= "057";// 未完成首次登录
	public final static String USER_INFO_NOT_REFUSE= "058";// 用户信息未通过
	public final static String USER_INFO_NOT_SAVE = "059";// 用户信息未保存
	public final static String USER_INFO_IS_SAVE = "060";// 用户信息保存
	public final static String EDU_CHECK_SUC = "061";// 学信认证成功
	public final static String EDU_CHECK_FAIL = "062";// 学信认证失败
	public final static String IDCARD_CHECK_SUC = "063";// 身份证认证成功
	public final static String IDCARD_CHECK_FAIL = "064";// 身份证认证失败
	public final static String FAIL_NUM_OUT = "065";// 试错次数超限
	public final static String UPDATE_IDEN_SUCC = "066";// 身份信息修改成功
	public final static String UPDATE_IDEN_FAIL = "067";// 身份信息修改失败
	public final static String UPDATE_IEDU_SUCC = "068";// 教育信息修改成功
	public final static String UPDATE_IEDU_FAIL = "069";// 教育信息修改失败
	public final static String UPDATE_WORK_SUCC= "070";// 工作信息修改成功
	public final static String UPDATE_WORK_FAIL = "071";// 工作信息修改失败
	public final static String UPDATE_LINK_SUCC = "072";// 联系人修改成功
	public final static String UPDATE_LINK_FAIL = "073";// 联系人修改失败
	public final static String UPDATE_EXT_SUCC= "074";// 拓展修改成功
	public final static String UPDATE_EXT_FAIL = "075";// 拓展修改失败
	public final static String UPDATE_BANKCARD_SUCC = "076";// 绑卡成功
	public final static String UPDATE_BANKCARD_FAIL = "077";// 绑卡失败
	public final static String DNYCODE_SUCCESS= "081";// 动态码成功
	public final static String DNYCODE_ERRO= "082";// 动态码错误
	public final static String DNYCODE_CHECK_SUCCESS= "083";// 动态码校验成功
	public final static String DNYCODE_CHECK_ERRO= "084";// 动态码校验失败
	public final static String RECO_CODE_FOUND = "085"; // 推荐码
	public final static String RECO_CODE_NOT_FOUND = "086";// 没有找到推荐码
	public final static String UNFINISHED_AUDIT = "088";// 未完成审核
	public final static String HIGH_SCHOOL_REFUSAL_APPLY = "089";// 高中拒绝申请

	// 后台路径查询地址
	public static final String OPEN = "/protocol/open.do?";

	/**
	 * Part of the response-code series even though it sits among the paths.
	 */
	public static final String BANK_INFO_IS_NULL= "087";// 银行卡信息为空
	/**
	 * Every protocol path ends with "?" so parameters follow directly, as with OPEN.
	 */
	public static final String CONTACT = "/protocol/contact.do?";// 联系人信息
	public static final String REPAY = "/protocol/repay.do?";// 还款信息
	public static final String BROWPRO= "/protocol/browpro.do?";// 浏览授权信息
	public static final String POWER = "/protocol/power.do?";// 授权信息

}
