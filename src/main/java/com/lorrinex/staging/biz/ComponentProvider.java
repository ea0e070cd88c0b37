/*
 * Factory interface that returns a component object for each screen, fragment or service of the
 * app. Most methods take the module object that matches the component they return. Six take no
 * argument: informationComponent, limitComponent, the three staging authorize and confirmation
 * methods, and appService. Component and module types come in matching pairs, so a caller picks
 * the method by the module it already has.
 */
package com.lorrinex.staging.biz;

import com.lorrinex.staging.act.me.InformationActComponent;
import com.lorrinex.staging.act.me.LimitActComponent;
import com.lorrinex.staging.act.staging.AuditDataAuthorizeActComponent;
import com.lorrinex.staging.act.staging.ConfirmationPictureDetailActComponent;
import com.lorrinex.staging.act.staging.ContactsAuthorizeActComponent;
import com.lorrinex.staging.service.ActionServiceComponent;
import com.lorrinex.staging.ui.account.login.component.CodeLoginComponent;
import com.lorrinex.staging.ui.account.login.component.LoginComponent;
import com.lorrinex.staging.ui.account.login.module.CodeLoginModule;
import com.lorrinex.staging.ui.account.login.module.LoginModule;
import com.lorrinex.staging.ui.account.password.component.ForgetPasswordComponent;
import com.lorrinex.staging.ui.account.password.component.ModifyPasswordComponent;
import com.lorrinex.staging.ui.account.password.component.SetLoginPwdComponent;
import com.lorrinex.staging.ui.account.password.module.ForgetPasswordModule;
import com.lorrinex.staging.ui.account.password.module.ModifyPasswordModule;
import com.lorrinex.staging.ui.account.password.module.SetLoginPwdModule;
import com.lorrinex.staging.ui.account.register.component.RegisterComponent;
import com.lorrinex.staging.ui.account.register.module.RegisterModule;
import com.lorrinex.staging.ui.bankCard.BankCardBindComponent;
import com.lorrinex.staging.ui.bankCard.BankCardBindModule;
import com.lorrinex.staging.ui.bankCard.changeCard.component.ChangeCardSecurityCertifyComponent;
import com.lorrinex.staging.ui.bankCard.changeCard.component.MyMainCardComponent;
import com.lorrinex.staging.ui.bankCard.changeCard.component.OtherBankCardComponent;
import com.lorrinex.staging.ui.bankCard.changeCard.module.ChangeCardSecurityCertifyModule;
import com.lorrinex.staging.ui.bankCard.changeCard.module.MyMainCardModule;
import com.lorrinex.staging.ui.bankCard.changeCard.module.OtherBankCardModule;
import com.lorrinex.staging.ui.bankCard.display.component.BankCardDisplayComponent;
import com.lorrinex.staging.ui.bankCard.display.module.BankCardDisplayModule;
import com.lorrinex.staging.ui.basicInfo.component.BasicInfoInputComponent;
import com.lorrinex.staging.ui.basicInfo.component.InvitationCodeComponent;
import com.lorrinex.staging.ui.basicInfo.module.BasicInfoInputModule;
import com.lorrinex.staging.ui.basicInfo.module.InvitationCodeModule;
import com.lorrinex.staging.ui.bu.component.CommodityComponent;
import com.lorrinex.staging.ui.bu.module.CommodityModule;
import com.lorrinex.staging.ui.certify.component.CertificationInfoComponent;
import com.lorrinex.staging.ui.certify.module.CertificationInfoModule;
import com.lorrinex.staging.ui.home.component.HomeActivityComponent;
import com.lorrinex.staging.ui.home.component.HomeComponent;
import com.lorrinex.staging.ui.home.home.component.HomeFragmentComponent;
import com.lorrinex.staging.ui.home.home.module.HomeFragmentModule;
import com.lorrinex.staging.ui.home.module.HomeActivityModule;
import com.lorrinex.staging.ui.home.module.HomeModule;
import com.lorrinex.staging.ui.home.order.component.HomeOrderComponent;
import com.lorrinex.staging.ui.home.order.module.HomeOrderModule;
import com.lorrinex.staging.ui.home.self.component.HomeSelfComponent;
import com.lorrinex.staging.ui.home.self.module.HomeSelfModule;
import com.lorrinex.staging.ui.home.staging.component.StagingFragmentComponent;
import com.lorrinex.staging.ui.home.staging.module.StagingFragmentModule;
import com.lorrinex.staging.ui.huoti.component.HuoTiDelegateComponent;
import com.lorrinex.staging.ui.huoti.module.HuoTiDelegateModule;
import com.lorrinex.staging.ui.loanApply.component.LoanApplyComponent;
import com.lorrinex.staging.ui.loanApply.component.LoanOrderDetailComponent;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyModule;
import com.lorrinex.staging.ui.loanApply.module.LoanOrderDetailModule;
import com.lorrinex.staging.ui.message.component.MessageComponent;
import com.lorrinex.staging.ui.message.module.MessageModule;
import com.lorrinex.staging.ui.order.component.OrderDetailActComponent;
import com.lorrinex.staging.ui.order.module.OrderDetailActModule;
import com.lorrinex.staging.ui.orgcode.component.OrgCodeComponent;
import com.lorrinex.staging.ui.orgcode.module.OrgCodeModule;
import com.lorrinex.staging.ui.payment.component.HistoryActComponent;
import com.lorrinex.staging.ui.payment.component.PaymentComponent;
import com.lorrinex.staging.ui.payment.history.component.PayHistoryComponent;
import com.lorrinex.staging.ui.payment.history.module.PayHistoryModule;
import com.lorrinex.staging.ui.payment.module.HistoryActModule;
import com.lorrinex.staging.ui.payment.module.PaymentModule;
import com.lorrinex.staging.ui.payment.plan.component.PaymentPlanComponent;
import com.lorrinex.staging.ui.payment.plan.module.PaymentPlanModule;
import com.lorrinex.staging.ui.personalInfo.component.IDCardDisplayComponent;
import com.lorrinex.staging.ui.personalInfo.component.PersonalInfoComponent;
import com.lorrinex.staging.ui.personalInfo.module.IDCardDisplayModule;
import com.lorrinex.staging.ui.personalInfo.module.PersonalInfoModule;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanComponent;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanModule;
import com.lorrinex.staging.ui.proto.component.LoanProtoComponent;
import com.lorrinex.staging.ui.proto.module.LoanProtoModule;

public interface ComponentProvider {

	/**
	 * Returns an InformationActComponent with no module argument; it is one of the six
	 * argument-free methods.
	 */
	InformationActComponent informationComponent();

	/**
	 * Code login and password login each have their own component and module pair.
	 */
	CodeLoginComponent codeLoginComponent(CodeLoginModule module);

	LoginComponent loginComponent(LoginModule module);

	/**
	 * Forgotten, modified and first-set passwords each get separate component and module types, so
	 * one flow cannot reuse another's module type.
	 */
	ForgetPasswordComponent forgetPasswordComponent(ForgetPasswordModule module);

	ModifyPasswordComponent modifyPasswordComponent(ModifyPasswordModule module);

	SetLoginPwdComponent setLoginPwdComponent(SetLoginPwdModule module);

	RegisterComponent registerComponent(RegisterModule module);

	/**
	 * Binding, the security-certified card change, the main and other card lists, and card display
	 * each take their own module.
	 */
	BankCardBindComponent bankCardBindComponent(BankCardBindModule module);

	ChangeCardSecurityCertifyComponent changeCardSecurityCertifyComponent(ChangeCardSecurityCertifyModule module);

	MyMainCardComponent myMainCardComponent(MyMainCardModule module);

	OtherBankCardComponent otherBankCardComponent(OtherBankCardModule module);

	BankCardDisplayComponent bankCardDisplayComponent(BankCardDisplayModule module);

	BasicInfoInputComponent basicInfoInputComponent(BasicInfoInputModule module);

	InvitationCodeComponent invitationCodeComponent(InvitationCodeModule module);

	CommodityComponent commodityComponent(CommodityModule module);

	CertificationInfoComponent certificationInfoComponent(CertificationInfoModule module);

	/**
	 * HomeActivityComponent, HomeComponent and HomeFragmentComponent are three distinct types,
	 * each built from its own module type.
	 */
	HomeActivityComponent homeActivityComponent(HomeActivityModule module);

	HomeComponent homeComponent(HomeModule module);

	HomeFragmentComponent homeFragmentComponent(HomeFragmentModule module);

	/**
	 * The order, self and staging components sit beside HomeFragmentComponent, each built from its
	 * own module.
	 */
	HomeOrderComponent homeOrderComponent(HomeOrderModule module);

	HomeSelfComponent homeSelfComponent(HomeSelfModule module);

	StagingFragmentComponent stagingFragmentComponent(StagingFragmentModule module);

	HuoTiDelegateComponent huoTiDelegateComponent(HuoTiDelegateModule module);

	LoanApplyComponent loanApplyComponent(LoanApplyModule module);

	LoanOrderDetailComponent loanOrderDetailComponent(LoanOrderDetailModule module);

	MessageComponent messageComponent(MessageModule module);

	/**
	 * The method name drops the Act suffix: orderDetailComponent returns OrderDetailActComponent
	 * and needs an OrderDetailActModule.
	 */
	OrderDetailActComponent orderDetailComponent(OrderDetailActModule module);

	OrgCodeComponent orgCodeComponent(OrgCodeModule module);

	/**
	 * historyComponent returns HistoryActComponent, a separate type from the PayHistoryComponent
	 * that payHistoryComponent returns.
	 */
	HistoryActComponent historyComponent(HistoryActModule module);

	/**
	 * Payment, its plan and its history have separate components, each with its own module.
	 */
	PaymentComponent paymentComponent(PaymentModule module);

	PayHistoryComponent payHistoryComponent(PayHistoryModule module);

	PaymentPlanComponent paymentPlanComponent(PaymentPlanModule module);

	IDCardDisplayComponent idCardDisplayComponent(IDCardDisplayModule module);

	PersonalInfoComponent personalInfoComponent(PersonalInfoModule module);

	PettyLoanComponent pettyLoanComponent(PettyLoanModule module);

	LoanProtoComponent loanProtoComponent(LoanProtoModule module);

	/**
	 * Like informationComponent, limitComponent drops Act from the returned LimitActComponent's
	 * name and takes no module.
	 */
	LimitActComponent limitComponent();

	// staging
	AuditDataAuthorizeActComponent auditDataAuthorizeComponent();

	/**
	 * Together with auditDataAuthorizeComponent above, the three staging methods take no module
	 * argument.
	 */
	ConfirmationPictureDetailActComponent confirmationPictureDetailComponent();

	ContactsAuthorizeActComponent contactsAuthorizeComponent();

	/**
	 * Returns ActionServiceComponent, the only component here from the service package, again
	 * without a module.
	 */
	ActionServiceComponent appService();
}
