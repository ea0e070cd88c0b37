/*
 * Gathers the string names of server operations, each value identical to its field name, covering
 * login and registration, profile uploads and queries, products, orders, red packets, bills,
 * passwords and feedback.
 */
package com.lorrinex.service;

/**
 * Interface fields are implicitly public static final, so implementing classes can use these names
 * unqualified.
 */
public interface ServiceConst {
 
  /**
   * Case is part of each value, so mixed-case names such as prodInfo keep their capitals.
   */
  public static final String login="login";
  public static final String version="version";   //最新版本号
  public static final String regist="regist";
  public static final String index="index";    //首页数据
  public static final String extcont="extcont"; //续签查询
  public static final String extbuy="extbuy"; //分期产品
  public static final String prodlist="prodlist";	
  public static final String verdyn="verdyn";//短信验证


  /**
   * Profile sections come in upload and query pairs: bank card, education, contacts, work and
   * identity card.
   */
  public static final String cardupload="cardupload";  //银行卡信息提交
  public static final String cardcont="cardcont"; //查询银行卡信息
  public static final String eduupload="eduupload";    //教育信息提交
  public static final String educont="educont";    //查询教育信息
  public static final String linkupload="linkupload";    //联系人信息提交
  public static final String linkcont="linkcont";    //查询联系人信息
  public static final String workupload="workupload";    //工作信息提交
  public static final String workcont="workcont";    //查询工作信息
  public static final String idenupload="idenupload";    //身份证信息提交
  public static final String idencont="idencont";    //查询身份证信息
  /**
   * Renewal uses extupload here, together with extcont for querying and useracct for account
   * details.
   */
  public static final String extupload="extupload";    //续签认证
  public static final String useracct="useracct";	//获取用户账户相关信息(展期用)

  public static final String prodInfo="prodInfo";
  public static final String usercheck="usercheck";	//我的额度
  public static final String prodcontent="prodcontent";	//产品详情
  /**
   * Home page lists are split by kind: userords for instalment orders, instorder for red packets
   * and userPalinList for goods orders.
   */
  public static final String userords="userords";	//首页, 我的金融分期订单列表
  public static final String orderqry="orderqry";
  public static final String userres="userres";		//租赁人资料
  public static final String lendprod="lendprod";	//剩余租赁本金查询
  public static final String userlend="userlend";	//提交租赁951签订
  public static final String installredpack="installredpack";	//首页, 安装领红包
  public static final String instorder="instorder";	//首页, 我的红包列表
  public static final String install3cOrder="install3cOrder";   //首页3C立即购买接口

  public static final String userPalinList="userPalinList";	//首页, 我的货单列表
  public static final String redpacklist="redpacklist";	//续签红包, 我的红包列表
  public static final String orgprods="orgprods";	//商户返现机构,产品列表

  public static final String deviceToken="deviceToken";//APP端发送token到服务器:领红包和这个

  /**
   * Password operations are split: modpaypwd resets the payment password, uptpaypwd sets it the
   * first time, uptpwd covers the login password and findPayPsd recovers it.
   */
  public static final String dyncode="dyncode";//APP续签,现金流
  public static final String modpaypwd="modpaypwd";//重设支付密码
  public static final String uptpaypwd="uptpaypwd";//首次设置支付密码
  public static final String uptpwd="uptpwd";//登录密码
  public static final String userrepay="userrepay";//我的账单,提交还款订单
  public static final String commitSigning="commitSigning";
  
  public static final String orglist = "orglist";//APP商城首页, 成为用户,选择特约商家列表
  
  public static final String userBillList = "userBillList";//APP我的账单列表
  
  public static final String brandList = "brandList";
  
  public static final String findPayPsd = "findPayPsd";//APP找回密码
  
  public static final String call = "call";//申请贷款,外呼
  
  public static final String feedback = "feedback";//反馈意见
  
  public static final String feedbacklist = "feedbacklist";//反馈意见列表
  
  public static final String activitieslist = "activitieslist";//活动列表
  
  public static final String getShareContent = "getShareContent";//分享内容
  
}
