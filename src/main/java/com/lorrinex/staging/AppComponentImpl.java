/*
 * Builds the application's dependency graph on Dagger's runtime classes. A root object creates
 * business-layer providers from an AppModule and memoizes them, and every screen-level component
 * reads them through the enclosing instance. Setup runs newBuilder, then appModule, then build,
 * and build calls initialize to wire providers in dependency order. createUserComponent returns a
 * BizComponentImpl whose factory methods create screen components from modules; several of these
 * create child components that reuse the parent's cached presenter. A second set of builder
 * classes, kept in two maps keyed by Activity or Fragment class, serves dagger.android injection
 * through seedInstance and build.
 */
package com.lorrinex.staging;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.lorrinex.staging.act.me.InformationAct;
import com.lorrinex.staging.act.me.InformationActComponent;
import com.lorrinex.staging.act.me.InformationAct_MembersInjector;
import com.lorrinex.staging.act.me.LimitAct;
import com.lorrinex.staging.act.me.LimitActComponent;
import com.lorrinex.staging.act.me.LimitAct_MembersInjector;
import com.lorrinex.staging.act.staging.AuditDataAuthorizeAct;
import com.lorrinex.staging.act.staging.AuditDataAuthorizeActComponent;
import com.lorrinex.staging.act.staging.AuditDataAuthorizeAct_MembersInjector;
import com.lorrinex.staging.act.staging.ConfirmationPictureDetailAct;
import com.lorrinex.staging.act.staging.ConfirmationPictureDetailActComponent;
import com.lorrinex.staging.act.staging.ConfirmationPictureDetailAct_MembersInjector;
import com.lorrinex.staging.act.staging.ContactsAuthorizeAct;
import com.lorrinex.staging.act.staging.ContactsAuthorizeActComponent;
import com.lorrinex.staging.act.staging.ContactsAuthorizeAct_MembersInjector;
import com.lorrinex.staging.biz.ComponentProvider;
import com.lorrinex.staging.biz.DatabaseRepository;
import com.lorrinex.staging.biz.IActionBiz;
import com.lorrinex.staging.biz.IBankCardBiz;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.bus.AppUpdater;
import com.lorrinex.staging.bus.AppUpdaterFactory;
import com.lorrinex.staging.location.engine.LocationEngine;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.service.ActionServiceComponent;
import com.lorrinex.staging.service.ActionServiceMembersInjector;
import com.lorrinex.staging.ui.account.login.CodeLoginActivity;
import com.lorrinex.staging.ui.account.login.CodeLoginActivity_MembersInjector;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.account.login.LoginAct_MembersInjector;
import com.lorrinex.staging.ui.account.login.component.CodeLoginComponent;
import com.lorrinex.staging.ui.account.login.component.LoginComponent;
import com.lorrinex.staging.ui.account.login.module.CodeLoginModule;
import com.lorrinex.staging.ui.account.login.module.CodeLoginModule_ProviderCodeLoginActFactory;
import com.lorrinex.staging.ui.account.login.module.LoginModule;
import com.lorrinex.staging.ui.account.login.module.LoginModule_ProviderLoginActFactory;
import com.lorrinex.staging.ui.account.login.presenter.CodeLoginPresenter;
import com.lorrinex.staging.ui.account.login.presenter.CodeLoginPresenter_Factory;
import com.lorrinex.staging.ui.account.login.presenter.LoginPresenter;
import com.lorrinex.staging.ui.account.login.presenter.LoginPresenter_Factory;
import com.lorrinex.staging.ui.account.password.ForgetPasswordAct;
import com.lorrinex.staging.ui.account.password.ForgetPasswordAct_MembersInjector;
import com.lorrinex.staging.ui.account.password.ModifyPasswordAct;
import com.lorrinex.staging.ui.account.password.ModifyPasswordAct_MembersInjector;
import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity;
import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity_MembersInjector;
import com.lorrinex.staging.ui.account.password.component.ForgetPasswordComponent;
import com.lorrinex.staging.ui.account.password.component.ModifyPasswordComponent;
import com.lorrinex.staging.ui.account.password.component.SetLoginPwdComponent;
import com.lorrinex.staging.ui.account.password.module.ForgetPasswordModule;
import com.lorrinex.staging.ui.account.password.module.ForgetPasswordModule_ProvideForgetPasswordActFactory;
import com.lorrinex.staging.ui.account.password.module.ModifyPasswordModule;
import com.lorrinex.staging.ui.account.password.module.ModifyPasswordModule_ProvideModifyPasswordActFactory;
import com.lorrinex.staging.ui.account.password.module.SetLoginPwdModule;
import com.lorrinex.staging.ui.account.password.module.SetLoginPwdModule_ProvideSetLoginPwdActivityFactory;
import com.lorrinex.staging.ui.account.password.presenter.ForgetPassWordPresenter;
import com.lorrinex.staging.ui.account.password.presenter.ForgetPassWordPresenter_Factory;
import com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter;
import com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter_Factory;
import com.lorrinex.staging.ui.account.password.presenter.SetLoginPwdPresenter;
import com.lorrinex.staging.ui.account.password.presenter.SetLoginPwdPresenter_Factory;
import com.lorrinex.staging.ui.account.register.RegisterAct;
import com.lorrinex.staging.ui.account.register.RegisterAct_MembersInjector;
import com.lorrinex.staging.ui.account.register.component.RegisterComponent;
import com.lorrinex.staging.ui.account.register.module.RegisterModule;
import com.lorrinex.staging.ui.account.register.module.RegisterModule_ProvideRegisterActFactory;
import com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter;
import com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter_Factory;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct_MembersInjector;
import com.lorrinex.staging.ui.bankCard.BankCardBindComponent;
import com.lorrinex.staging.ui.bankCard.BankCardBindModule;
import com.lorrinex.staging.ui.bankCard.BankCardBindModule_ProvideBankCardBindActFactory;
import com.lorrinex.staging.ui.bankCard.BankCardBindPresenter;
import com.lorrinex.staging.ui.bankCard.BankCardBindPresenter_Factory;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardSecurityCertifyActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardSecurityCertifyActivity_MembersInjector;
import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity_MembersInjector;
import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity_MembersInjector;
import com.lorrinex.staging.ui.bankCard.changeCard.component.ChangeCardSecurityCertifyComponent;
import com.lorrinex.staging.ui.bankCard.changeCard.component.MyMainCardComponent;
import com.lorrinex.staging.ui.bankCard.changeCard.component.OtherBankCardComponent;
import com.lorrinex.staging.ui.bankCard.changeCard.module.ChangeCardSecurityCertifyModule;
import com.lorrinex.staging.ui.bankCard.changeCard.module.ChangeCardSecurityCertifyModule_ProvideChangeCardSecurityCertifyActivityFactory;
import com.lorrinex.staging.ui.bankCard.changeCard.module.MyMainCardModule;
import com.lorrinex.staging.ui.bankCard.changeCard.module.MyMainCardModule_ProvideMyMainActivityFactory;
import com.lorrinex.staging.ui.bankCard.changeCard.module.OtherBankCardModule;
import com.lorrinex.staging.ui.bankCard.changeCard.module.OtherBankCardModule_ProvideOtherBankCardActivityFactory;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.ChangeCardSecurityCertifyPresenter;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.ChangeCardSecurityCertifyPresenter_Factory;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter_Factory;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.OtherBankCardPresenter;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.OtherBankCardPresenter_Factory;
import com.lorrinex.staging.ui.bankCard.display.BankCardDisplayAct;
import com.lorrinex.staging.ui.bankCard.display.BankCardDisplayAct_MembersInjector;
import com.lorrinex.staging.ui.bankCard.display.component.BankCardDisplayComponent;
import com.lorrinex.staging.ui.bankCard.display.module.BankCardDisplayModule;
import com.lorrinex.staging.ui.bankCard.display.module.BankCardDisplayModule_ProvideBankCardDisplayActFactory;
import com.lorrinex.staging.ui.bankCard.display.presenter.BankCardDisplayPresenter;
import com.lorrinex.staging.ui.bankCard.display.presenter.BankCardDisplayPresenter_Factory;
import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen;
import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.ContactsInfoActivity;
import com.lorrinex.staging.ui.basicInfo.ContactsInfoActivity_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.ContactsInfoViewModel;
import com.lorrinex.staging.ui.basicInfo.ContactsInfoViewModel_Factory;
import com.lorrinex.staging.ui.basicInfo.ContactsPickerViewModel_Factory;
import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;
import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen;
import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.InvitationCodeInputAct;
import com.lorrinex.staging.ui.basicInfo.InvitationCodeInputAct_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen;
import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.component.AddressInfoScreenComponent;
import com.lorrinex.staging.ui.basicInfo.component.BasicInfoInputComponent;
import com.lorrinex.staging.ui.basicInfo.component.ContactInfoActComponent;
import com.lorrinex.staging.ui.basicInfo.component.FamilyContactsInfoScreenComponent;
import com.lorrinex.staging.ui.basicInfo.component.IDCardInfoScreenComponent;
import com.lorrinex.staging.ui.basicInfo.component.InvitationCodeComponent;
import com.lorrinex.staging.ui.basicInfo.component.SocialInfoScreenComponent;
import com.lorrinex.staging.ui.basicInfo.education.EducationActViewModel;
import com.lorrinex.staging.ui.basicInfo.education.EducationActViewModel_Factory;
import com.lorrinex.staging.ui.basicInfo.education.EducationActivity;
import com.lorrinex.staging.ui.basicInfo.education.EducationActivity_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.education.component.EducationActivityComponent;
import com.lorrinex.staging.ui.basicInfo.module.AddressInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.module.AddressInfoScreenModule_ProvideAddressInfoScreenFactory;
import com.lorrinex.staging.ui.basicInfo.module.BasicInfoInputModule;
import com.lorrinex.staging.ui.basicInfo.module.BasicInfoInputModule_ProvideBasicInfoInputActFactory;
import com.lorrinex.staging.ui.basicInfo.module.FamilyContactsInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.module.FamilyContactsInfoScreenModule_ProvideFamilyContactsInfoScreenFactory;
import com.lorrinex.staging.ui.basicInfo.module.IDCardInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.module.IDCardInfoScreenModule_ProvideIDCardInfoScreenFactory;
import com.lorrinex.staging.ui.basicInfo.module.InvitationCodeModule;
import com.lorrinex.staging.ui.basicInfo.module.InvitationCodeModule_ProvideInvitationCodeInputActFactory;
import com.lorrinex.staging.ui.basicInfo.module.SocialInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.module.SocialInfoScreenModule_ProvideSocialInfoScreenFactory;
import com.lorrinex.staging.ui.basicInfo.presenter.AddressInfoPresenter;
import com.lorrinex.staging.ui.basicInfo.presenter.AddressInfoPresenter_Factory;
import com.lorrinex.staging.ui.basicInfo.presenter.BasicInfoInputPresenter;
import com.lorrinex.staging.ui.basicInfo.presenter.BasicInfoInputPresenter_Factory;
import com.lorrinex.staging.ui.basicInfo.presenter.FamilyContactsInfoPresenter;
import com.lorrinex.staging.ui.basicInfo.presenter.FamilyContactsInfoPresenter_Factory;
import com.lorrinex.staging.ui.basicInfo.presenter.IDCardInfoPresenter;
import com.lorrinex.staging.ui.basicInfo.presenter.IDCardInfoPresenter_Factory;
import com.lorrinex.staging.ui.basicInfo.presenter.InvitationCodePresenter;
import com.lorrinex.staging.ui.basicInfo.presenter.InvitationCodePresenter_Factory;
import com.lorrinex.staging.ui.basicInfo.presenter.SocialInfoPresenter;
import com.lorrinex.staging.ui.basicInfo.presenter.SocialInfoPresenter_Factory;
import com.lorrinex.staging.ui.bu.CommodityAct;
import com.lorrinex.staging.ui.bu.CommodityAct_MembersInjector;
import com.lorrinex.staging.ui.bu.component.CommodityComponent;
import com.lorrinex.staging.ui.bu.module.CommodityModule;
import com.lorrinex.staging.ui.bu.module.CommodityModule_ProvideCommodityActFactory;
import com.lorrinex.staging.ui.bu.presenter.CommodityPresenter;
import com.lorrinex.staging.ui.bu.presenter.CommodityPresenter_Factory;
import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;
import com.lorrinex.staging.ui.certify.InfoCertificationFragment;
import com.lorrinex.staging.ui.certify.InfoCertificationFragment_MembersInjector;
import com.lorrinex.staging.ui.certify.JDHCreditResultActivity;
import com.lorrinex.staging.ui.certify.JDHCreditResultActivity_MembersInjector;
import com.lorrinex.staging.ui.certify.JDHCreditResultViewModel;
import com.lorrinex.staging.ui.certify.JDHCreditResultViewModel_Factory;
import com.lorrinex.staging.ui.certify.LearnLoanCertificationInfoAct;
import com.lorrinex.staging.ui.certify.LearnLoanCertificationInfoAct_MembersInjector;
import com.lorrinex.staging.ui.certify.OverDueCertificationInfoActivity;
import com.lorrinex.staging.ui.certify.OverDueCertificationInfoActivity_MembersInjector;
import com.lorrinex.staging.ui.certify.OverDueCertificationViewModel;
import com.lorrinex.staging.ui.certify.OverDueCertificationViewModel_Factory;
import com.lorrinex.staging.ui.certify.PettyLoanCertificationInfoAct;
import com.lorrinex.staging.ui.certify.PettyLoanCertificationInfoAct_MembersInjector;
import com.lorrinex.staging.ui.certify.SelfCertificationInfoAct;
import com.lorrinex.staging.ui.certify.SelfCertificationInfoAct_MembersInjector;
import com.lorrinex.staging.ui.certify.SelfCertificationInfoActivity;
import com.lorrinex.staging.ui.certify.SelfCertificationInfoActivity_MembersInjector;
import com.lorrinex.staging.ui.certify.SelfCertificationViewModel;
import com.lorrinex.staging.ui.certify.SelfCertificationViewModel_Factory;
import com.lorrinex.staging.ui.certify.component.CertificationInfoComponent;
import com.lorrinex.staging.ui.certify.component.InfoCertificationFragmentComponent;
import com.lorrinex.staging.ui.certify.component.JDHCreditResultActivityComponent;
import com.lorrinex.staging.ui.certify.component.OverDueCertificationActivityComponent;
import com.lorrinex.staging.ui.certify.component.SelfCertificationInfoActivityComponent;
import com.lorrinex.staging.ui.certify.model.InfoCertificationViewModel;
import com.lorrinex.staging.ui.certify.model.InfoCertificationViewModel_Factory;
import com.lorrinex.staging.ui.certify.module.CertificationInfoModule;
import com.lorrinex.staging.ui.certify.module.CertificationInfoModule_ProvideBaseCertificationInfoActFactory;
import com.lorrinex.staging.ui.certify.presenter.LearnLoanCertificationInfoPresenter;
import com.lorrinex.staging.ui.certify.presenter.LearnLoanCertificationInfoPresenter_Factory;
import com.lorrinex.staging.ui.certify.presenter.PettyLoanCertificationInfoPresenter;
import com.lorrinex.staging.ui.certify.presenter.PettyLoanCertificationInfoPresenter_Factory;
import com.lorrinex.staging.ui.certify.presenter.SelfCertificationInfoPresenter;
import com.lorrinex.staging.ui.certify.presenter.SelfCertificationInfoPresenter_Factory;
import com.lorrinex.staging.ui.home.HomeAct;
import com.lorrinex.staging.ui.home.HomeAct_MembersInjector;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.ui.home.HomeActivityPresenter;
import com.lorrinex.staging.ui.home.HomeActivityPresenter_Factory;
import com.lorrinex.staging.ui.home.HomeActivity_MembersInjector;
import com.lorrinex.staging.ui.home.component.HomeActivityComponent;
import com.lorrinex.staging.ui.home.component.HomeComponent;
import com.lorrinex.staging.ui.home.home.HomeBannerViewModel;
import com.lorrinex.staging.ui.home.home.HomeBannerViewModel_Factory;
import com.lorrinex.staging.ui.home.home.HomeFragment;
import com.lorrinex.staging.ui.home.home.HomeFragment_MembersInjector;
import com.lorrinex.staging.ui.home.home.component.HomeFragmentComponent;
import com.lorrinex.staging.ui.home.home.module.HomeFragmentModule;
import com.lorrinex.staging.ui.home.home.module.HomeFragmentModule_ProvideHomeFragmentFactory;
import com.lorrinex.staging.ui.home.home.presenter.HomeFragmentPresenter;
import com.lorrinex.staging.ui.home.home.presenter.HomeFragmentPresenter_Factory;
import com.lorrinex.staging.ui.home.kefu.KFFragment;
import com.lorrinex.staging.ui.home.kefu.KFFragment_MembersInjector;
import com.lorrinex.staging.ui.home.kefu.KFViewModel;
import com.lorrinex.staging.ui.home.kefu.KFViewModel_Factory;
import com.lorrinex.staging.ui.home.kefu.component.KFFragmentComponent;
import com.lorrinex.staging.ui.home.module.HomeActivityModule;
import com.lorrinex.staging.ui.home.module.HomeActivityModule_ProvideHomeActivityFactory;
import com.lorrinex.staging.ui.home.module.HomeModule;
import com.lorrinex.staging.ui.home.module.HomeModule_ProviderHomeActFactory;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment_MembersInjector;
import com.lorrinex.staging.ui.home.order.component.HomeOrderComponent;
import com.lorrinex.staging.ui.home.order.module.HomeOrderModule;
import com.lorrinex.staging.ui.home.order.module.HomeOrderModule_ProviderHomeOrderFragmentFactory;
import com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter;
import com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter_Factory;
import com.lorrinex.staging.ui.home.presenter.HomePresenter;
import com.lorrinex.staging.ui.home.presenter.HomePresenter_Factory;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment_MembersInjector;
import com.lorrinex.staging.ui.home.self.UserInfoViewModel;
import com.lorrinex.staging.ui.home.self.UserInfoViewModel_Factory;
import com.lorrinex.staging.ui.home.self.component.HomeSelfComponent;
import com.lorrinex.staging.ui.home.self.module.HomeSelfModule;
import com.lorrinex.staging.ui.home.self.module.HomeSelfModule_ProviderHomeSelfFragmentFactory;
import com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter;
import com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter_Factory;
import com.lorrinex.staging.ui.home.staging.StagingFragment;
import com.lorrinex.staging.ui.home.staging.StagingFragment_MembersInjector;
import com.lorrinex.staging.ui.home.staging.component.StagingFragmentComponent;
import com.lorrinex.staging.ui.home.staging.module.StagingFragmentModule;
import com.lorrinex.staging.ui.home.staging.module.StagingFragmentModule_ProviderStagingFragmentFactory;
import com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter;
import com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter_Factory;
import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct;
import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct_MembersInjector;
import com.lorrinex.staging.ui.huoti.HuoTiResultActivity;
import com.lorrinex.staging.ui.huoti.HuoTiResultActivity_MembersInjector;
import com.lorrinex.staging.ui.huoti.HuoTiResultViewModel;
import com.lorrinex.staging.ui.huoti.HuoTiResultViewModel_Factory;
import com.lorrinex.staging.ui.huoti.component.HuoTiDelegateComponent;
import com.lorrinex.staging.ui.huoti.component.HuotiResultActComponent;
import com.lorrinex.staging.ui.huoti.module.HuoTiDelegateModule;
import com.lorrinex.staging.ui.huoti.module.HuoTiDelegateModule_ProvideHuoTiDelegateActFactory;
import com.lorrinex.staging.ui.huoti.presenter.HuoTiPresenter;
import com.lorrinex.staging.ui.huoti.presenter.HuoTiPresenter_Factory;
import com.lorrinex.staging.ui.loanApply.CommonLoanerEditAct;
import com.lorrinex.staging.ui.loanApply.CommonLoanerEditAct_MembersInjector;
import com.lorrinex.staging.ui.loanApply.CommonLoanerViewModel;
import com.lorrinex.staging.ui.loanApply.CommonLoanerViewModel_Factory;
import com.lorrinex.staging.ui.loanApply.ConfirmPicSelectorViewModel;
import com.lorrinex.staging.ui.loanApply.ConfirmPicSelectorViewModel_Factory;
import com.lorrinex.staging.ui.loanApply.ItemViewModel;
import com.lorrinex.staging.ui.loanApply.ItemViewModel_Factory;
import com.lorrinex.staging.ui.loanApply.LearnLoanConfirmPicUpLoadAct;
import com.lorrinex.staging.ui.loanApply.LearnLoanConfirmPicUpLoadAct_MembersInjector;
import com.lorrinex.staging.ui.loanApply.LearnLoanConfirmPicViewModel;
import com.lorrinex.staging.ui.loanApply.LearnLoanConfirmPicViewModel_Factory;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct_MembersInjector;
import com.lorrinex.staging.ui.loanApply.LoanApplyCheckScreen;
import com.lorrinex.staging.ui.loanApply.LoanApplyCheckScreen_MembersInjector;
import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;
import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen_MembersInjector;
import com.lorrinex.staging.ui.loanApply.LoanApplyProtoConfirmScreen;
import com.lorrinex.staging.ui.loanApply.LoanApplyProtoConfirmScreen_MembersInjector;
import com.lorrinex.staging.ui.loanApply.LoanOrderDetailActivity;
import com.lorrinex.staging.ui.loanApply.component.CommonLoanerActComponent;
import com.lorrinex.staging.ui.loanApply.component.LearnLoanConfirmPicUpLoadActComponent;
import com.lorrinex.staging.ui.loanApply.component.LoanApplyCheckComponent;
import com.lorrinex.staging.ui.loanApply.component.LoanApplyComponent;
import com.lorrinex.staging.ui.loanApply.component.LoanApplyConfirmComponent;
import com.lorrinex.staging.ui.loanApply.component.LoanApplyProtoConfirmComponent;
import com.lorrinex.staging.ui.loanApply.component.LoanOrderDetailComponent;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyCheckModule;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyCheckModule_ProvideLoanApplyCheckScreenFactory;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyConfirmModule;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyConfirmModule_ProvideLoanApplyConfirmScreenFactory;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyModule;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyModule_ProvideLoanApplyActFactory;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyProtoConfirmModule;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyProtoConfirmModule_ProvideLoanApplyProtoConfirmScreenFactory;
import com.lorrinex.staging.ui.loanApply.module.LoanOrderDetailModule;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyCheckPresenter;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyCheckPresenter_Factory;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyConfirmPresenter;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyConfirmPresenter_Factory;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyPresenter;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyPresenter_Factory;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyProtoConfirmPresenter;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyProtoConfirmPresenter_Factory;
import com.lorrinex.staging.ui.message.MessageActivity;
import com.lorrinex.staging.ui.message.MessageActivity_MembersInjector;
import com.lorrinex.staging.ui.message.MessageContentActivity;
import com.lorrinex.staging.ui.message.MessageContentActivity_MembersInjector;
import com.lorrinex.staging.ui.message.MessageViewModel;
import com.lorrinex.staging.ui.message.MessageViewModel_Factory;
import com.lorrinex.staging.ui.message.component.MessageActComponent;
import com.lorrinex.staging.ui.message.component.MessageComponent;
import com.lorrinex.staging.ui.message.module.MessageModule;
import com.lorrinex.staging.ui.message.module.MessageModule_ProvideMessageContentActivityFactory;
import com.lorrinex.staging.ui.message.presenter.MessagePresenter;
import com.lorrinex.staging.ui.message.presenter.MessagePresenter_Factory;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.ui.order.OrderDetailAct_MembersInjector;
import com.lorrinex.staging.ui.order.component.OrderDetailActComponent;
import com.lorrinex.staging.ui.order.module.OrderDetailActModule;
import com.lorrinex.staging.ui.order.module.OrderDetailActModule_ProviderOrderDetailActFactory;
import com.lorrinex.staging.ui.order.presenter.OrderDetailPresenter1;
import com.lorrinex.staging.ui.order.presenter.OrderDetailPresenter1_Factory;
import com.lorrinex.staging.ui.orgcode.HandInputAct;
import com.lorrinex.staging.ui.orgcode.HandInputAct_MembersInjector;
import com.lorrinex.staging.ui.orgcode.component.OrgCodeComponent;
import com.lorrinex.staging.ui.orgcode.module.OrgCodeModule;
import com.lorrinex.staging.ui.orgcode.module.OrgCodeModule_ProviderHandInputActFactory;
import com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter;
import com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter_Factory;
import com.lorrinex.staging.ui.payment.HistoryActivity;
import com.lorrinex.staging.ui.payment.HistoryActivity_MembersInjector;
import com.lorrinex.staging.ui.payment.PayResultActivity;
import com.lorrinex.staging.ui.payment.PayResultActivity_MembersInjector;
import com.lorrinex.staging.ui.payment.PaymentActivity;
import com.lorrinex.staging.ui.payment.PaymentActivity_MembersInjector;
import com.lorrinex.staging.ui.payment.component.HistoryActComponent;
import com.lorrinex.staging.ui.payment.component.PayResultActComponent;
import com.lorrinex.staging.ui.payment.component.PaymentComponent;
import com.lorrinex.staging.ui.payment.history.PayHistoryFragment;
import com.lorrinex.staging.ui.payment.history.PayHistoryFragment_MembersInjector;
import com.lorrinex.staging.ui.payment.history.component.PayHistoryComponent;
import com.lorrinex.staging.ui.payment.history.module.PayHistoryModule;
import com.lorrinex.staging.ui.payment.history.module.PayHistoryModule_GetFragmentFactory;
import com.lorrinex.staging.ui.payment.history.presenter.PayHistoryPresenter;
import com.lorrinex.staging.ui.payment.history.presenter.PayHistoryPresenter_Factory;
import com.lorrinex.staging.ui.payment.module.HistoryActModule;
import com.lorrinex.staging.ui.payment.module.HistoryActModule_ProvideHistoryActFactory;
import com.lorrinex.staging.ui.payment.module.PaymentModule;
import com.lorrinex.staging.ui.payment.module.PaymentModule_ProviderPaymentActivityFactory;
import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment;
import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment_MembersInjector;
import com.lorrinex.staging.ui.payment.plan.component.PaymentPlanComponent;
import com.lorrinex.staging.ui.payment.plan.module.PaymentPlanModule;
import com.lorrinex.staging.ui.payment.plan.module.PaymentPlanModule_GetFragmentFactory;
import com.lorrinex.staging.ui.payment.plan.presenter.PaymentPlanPresenter;
import com.lorrinex.staging.ui.payment.plan.presenter.PaymentPlanPresenter_Factory;
import com.lorrinex.staging.ui.payment.presenter.HistoryActPresenter;
import com.lorrinex.staging.ui.payment.presenter.HistoryActPresenter_Factory;
import com.lorrinex.staging.ui.payment.presenter.PaymentPresenter;
import com.lorrinex.staging.ui.payment.presenter.PaymentPresenter_Factory;
import com.lorrinex.staging.ui.payment.viewModel.PayResultViewModel;
import com.lorrinex.staging.ui.payment.viewModel.PayResultViewModel_Factory;
import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct;
import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct_MembersInjector;
import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;
import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct_MembersInjector;
import com.lorrinex.staging.ui.personalInfo.ScanIDCardScreen;
import com.lorrinex.staging.ui.personalInfo.ScanIDCardScreen_MembersInjector;
import com.lorrinex.staging.ui.personalInfo.component.IDCardDisplayComponent;
import com.lorrinex.staging.ui.personalInfo.component.PersonalInfoComponent;
import com.lorrinex.staging.ui.personalInfo.component.ScanIDCardComponent;
import com.lorrinex.staging.ui.personalInfo.module.IDCardDisplayModule;
import com.lorrinex.staging.ui.personalInfo.module.IDCardDisplayModule_ProvideIDCardDisplayActFactory;
import com.lorrinex.staging.ui.personalInfo.module.PersonalInfoModule;
import com.lorrinex.staging.ui.personalInfo.module.PersonalInfoModule_ProvidePersonalInfoActFactory;
import com.lorrinex.staging.ui.personalInfo.module.ScanIDCardModule;
import com.lorrinex.staging.ui.personalInfo.module.ScanIDCardModule_ProvideScanIDCardScreenFactory;
import com.lorrinex.staging.ui.personalInfo.presenter.IDCardDisplayPresenter;
import com.lorrinex.staging.ui.personalInfo.presenter.IDCardDisplayPresenter_Factory;
import com.lorrinex.staging.ui.personalInfo.presenter.PersonalInfoPresenter;
import com.lorrinex.staging.ui.personalInfo.presenter.PersonalInfoPresenter_Factory;
import com.lorrinex.staging.ui.personalInfo.presenter.ScanIDCardPresenter;
import com.lorrinex.staging.ui.personalInfo.presenter.ScanIDCardPresenter_Factory;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct_MembersInjector;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanCheckScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanCheckScreen_MembersInjector;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen_MembersInjector;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen_MembersInjector;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen1;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen1_MembersInjector;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen_MembersInjector;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen_MembersInjector;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanCheckComponent;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanComponent;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanConfirmComponent;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanConfirmReviewComponent;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanPreviewComponent;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanPreviewComponent1;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanProtoConfirmComponent;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanCheckModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanCheckModule_ProvidePettyLoanCheckScreenFactory;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanConfirmModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanConfirmModule_ProvidePettyLoanConfirmScreenFactory;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanConfirmReviewModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanConfirmReviewModule_ProvidePettyLoanConfirmReviewScreenFactory;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanModule_ProvidePettyLoanActFactory;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanPreview1Module;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanPreview1Module_ProvidePettyLoanPreviewScreenFactory;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanPreviewModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanPreviewModule_ProvidePettyLoanPreviewScreenFactory;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanProtoConfirmModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanProtoConfirmModule_ProvidePettyLoanProtoConfirmScreenFactory;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanCheckPresenter;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanCheckPresenter_Factory;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmPresenter;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmPresenter_Factory;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmReviewPresenter;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmReviewPresenter_Factory;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPresenter;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPresenter_Factory;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter1;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter1_Factory;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter_Factory;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanProtoConfirmPresenter;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanProtoConfirmPresenter_Factory;
import com.lorrinex.staging.ui.proto.LoanProtoAct;
import com.lorrinex.staging.ui.proto.LoanProtoAct_MembersInjector;
import com.lorrinex.staging.ui.proto.component.LoanProtoComponent;
import com.lorrinex.staging.ui.proto.module.LoanProtoModule;
import com.lorrinex.staging.ui.proto.module.LoanProtoModule_ProvideLoanActFactory;
import com.lorrinex.staging.ui.proto.presenter.LoanProtoPresenter;
import com.lorrinex.staging.ui.proto.presenter.LoanProtoPresenter_Factory;
import com.lorrinex.staging.ui.settings.SettingViewModel;
import com.lorrinex.staging.ui.settings.SettingViewModel_Factory;
import com.lorrinex.staging.ui.settings.SettingsAct;
import com.lorrinex.staging.ui.settings.SettingsAct_MembersInjector;
import com.lorrinex.staging.ui.settings.about.AboutAct;
import com.lorrinex.staging.ui.settings.about.AboutAct_MembersInjector;
import com.lorrinex.staging.ui.settings.about.component.AboutActComponent;
import com.lorrinex.staging.ui.settings.component.SettingActComponent;
import com.lorrinex.staging.ui.splash.WelcomeAct;
import com.lorrinex.staging.ui.splash.WelcomeActViewModel;
import com.lorrinex.staging.ui.splash.WelcomeActViewModel_Factory;
import com.lorrinex.staging.ui.splash.WelcomeAct_MembersInjector;
import com.lorrinex.staging.ui.splash.component.WelcomeActComponent;
import com.lorrinex.staging.widget.loading.model.LoadingModel;
import com.lorrinex.staging.widget.loading.model.LoadingModel_Factory;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * 整个应用的 Component
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Only AppComponentBuilder.build calls this private constructor, and build has already
     * rejected a missing module, so initialize can read builder.module without checking it again.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        // Java assertions run only when the runtime enables them, so this line guards nothing in
        // an ordinary build. The real protection is that the sole caller passes its own builder.
        assert builder != null;
        // Every provider field of the root is assigned inside initialize and nowhere else. Until
        // it returns, a factory that captured one of those fields would hold null, so nothing may
        // use this object before the constructor finishes.
        initialize(builder);
    }

    /**
     * Fills the application's injectable members through applicationInjector and returns the same
     * object, so the call can be chained. Calling it again re-injects from the same providers; it
     * creates no new dispatchers.
     */
    @Override
    public StagingApplication inject(StagingApplication instance) {
        applicationInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Each call returns a new BizComponentImpl bound to the given repository. That component reads
     * this root's memoized biz providers, so two user components created one after the other still
     * share one IOrderBiz, one ITradeBiz and so on. A null repository throws NullPointerException
     * in the BizComponentImpl constructor.
     */
    @Override
    public ComponentProvider createUserComponent(DatabaseRepository databaseRepository) {
        return new BizComponentImpl(databaseRepository);
    }

    /**
     * Collects the one required AppModule before the graph is created. build can be called more
     * than once on the same builder, and each call yields a separate AppComponentImpl with its own
     * set of memoized providers.
     */
    public static final class AppComponentBuilder {
        /**
         * Stays null until appModule is called; build tests it to decide whether the graph can be
         * created at all.
         */
        private AppModule module;

        /**
         * Private, so newBuilder is the only way for outside code to get a builder.
         */
        private AppComponentBuilder() {
        }

        /**
         * Throws IllegalStateException when appModule(...) was never called. There is no default
         * AppModule.
         */
        public AppComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Passes the whole builder so initialize can read its module field directly. The new
            // component keeps no reference to the builder afterwards, because initialize reads
            // only builder.module.
            return new AppComponentImpl(this);
        }

        /**
         * Returns this builder so calls chain as newBuilder().appModule(module).build(). A second
         * call replaces the earlier module.
         */
        public AppComponentBuilder appModule(AppModule module) {
            // A null module fails right here with NullPointerException from
            // Preconditions.checkNotNull, at the caller's line, instead of surfacing later as the
            // IllegalStateException from build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Entry point for creating the root component; the builder it returns holds no module yet.
     */
    public static AppComponentBuilder newBuilder() {
        return new AppComponentBuilder();
    }

    /**
     * Wires every root-level provider. Each provider is created only after the fields it captures
     * have been assigned, because a factory stores the references it receives at creation, and a
     * field still null at that moment would stay null inside it. The unchecked suppression covers
     * the raw Provider casts that put the builder providers into the injector maps.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        // Anonymous factory that returns a new WelcomeActBuilder on every get(). Each WelcomeAct
        // being injected is therefore seeded into its own builder and ends up with its own
        // WelcomeActComponentImpl, so no seeded instance leaks from one activity to the next.
        this.welcomeActBuilderProvider = new Factory<WelcomeActComponent.Builder>() {
            @Override
            public WelcomeActComponent.Builder get() {
                return new WelcomeActBuilder();
            }
        };
        // Raw cast from a provider of WelcomeActComponent.Builder to the map's value type,
        // Provider<AndroidInjector.Factory<? extends Activity>>. The builder overrides
        // seedInstance and build, the two methods the dispatcher calls, which is what the cast
        // relies on. Both fields hold the same provider object.
        this.welcomeActFactory =
                (Provider) welcomeActBuilderProvider;
        // Same pattern as the welcome entry: a fresh EducationActBuilder on each get(). The
        // component it builds gives EducationActViewModel the seeded EducationActivity and the
        // shared ITradeBiz provider.
        this.educationActBuilderProvider =
                new Factory<EducationActivityComponent.Builder>() {
                    @Override
                    public EducationActivityComponent.Builder get() {
                        return new EducationActBuilder();
                    }
                };
        this.educationActFactory =
                (Provider) educationActBuilderProvider;
        // Message entry. The builder leads to a MessageViewModel that receives only the seeded
        // MessageActivity and no biz provider.
        this.messageActBuilderProvider = new Factory<MessageActComponent.Builder>() {
            @Override
            public MessageActComponent.Builder get() {
                return new MessageActBuilder();
            }
        };
        this.messageActFactory =
                (Provider) messageActBuilderProvider;
        // About entry. The component it leads to builds an AppUpdater from the shared IProfileBiz
        // provider and injects it into AboutAct.
        this.aboutActBuilderProvider = new Factory<AboutActComponent.Builder>() {
            @Override
            public AboutActComponent.Builder get() {
                return new AboutActBuilder();
            }
        };
        this.aboutActFactory =
                (Provider) aboutActBuilderProvider;
        // Settings entry. It leads to a SettingViewModel built from the seeded SettingsAct and the
        // ICallbackBiz held in accountBizProvider.
        this.settingActBuilderProvider = new Factory<SettingActComponent.Builder>() {
            @Override
            public SettingActComponent.Builder get() {
                return new SettingActBuilder();
            }
        };
        this.settingActFactory =
                (Provider) settingActBuilderProvider;
        // Contacts-info entry. Its component hands ContactsInfoActivity two view-model providers;
        // one is built from the seeded activity and IPersonalInfoBiz.
        this.contactInfoActBuilderProvider = new Factory<ContactInfoActComponent.Builder>() {
            @Override
            public ContactInfoActComponent.Builder get() {
                return new ContactInfoActBuilder();
            }
        };
        this.contactInfoActFactory =
                (Provider) contactInfoActBuilderProvider;
        // HuoTiResultActivity entry, held under the field name huotiResult. Its component builds
        // HuoTiResultViewModel from the seeded activity and IPersonalInfoBiz.
        this.huotiResultBuilderProvider = new Factory<HuotiResultActComponent.Builder>() {
            @Override
            public HuotiResultActComponent.Builder get() {
                return new HuotiResultActBuilder();
            }
        };
        this.huotiResultFactory =
                (Provider) huotiResultBuilderProvider;
        // PayResultActivity entry. It leads to a PayResultViewModel fed the seeded activity and
        // the shared IOrderBiz provider.
        this.payResultBuilderProvider = new Factory<PayResultActComponent.Builder>() {
            @Override
            public PayResultActComponent.Builder get() {
                return new PayResultActBuilder();
            }
        };
        this.payResultFactory =
                (Provider) payResultBuilderProvider;
        // SelfCertificationInfoActivity entry. Its component injects two providers into the
        // activity, a view model and a LoadingModel.
        this.selfCertBuilderProvider =
                new Factory<SelfCertificationInfoActivityComponent.Builder>() {
                    @Override
                    public SelfCertificationInfoActivityComponent.Builder get() {
                        return new SelfCertificationInfoActivityBuilder();
                    }
                };
        this.selfCertFactory =
                (Provider) selfCertBuilderProvider;
        // JDHCreditResultActivity entry. Its component gives JDHCreditResultViewModel the seeded
        // activity and ITradeBiz.
        this.jdhBuilderProvider = new Factory<JDHCreditResultActivityComponent.Builder>() {
            @Override
            public JDHCreditResultActivityComponent.Builder get() {
                return new JDHCreditResultActivityBuilder();
            }
        };
        this.jdhFactory =
                (Provider) jdhBuilderProvider;
        // OverDueCertificationInfoActivity entry. Like the self-certification entry, it injects a
        // LoadingModel next to its view model.
        this.overDueBuilderProvider =
                new Factory<OverDueCertificationActivityComponent.Builder>() {
                    @Override
                    public OverDueCertificationActivityComponent.Builder get() {
                        return new OverDueCertificationActivityBuilder();
                    }
                };
        this.overDueFactory =
                (Provider) overDueBuilderProvider;
        // LearnLoanConfirmPicUpLoadAct entry. Its component builds both view models without
        // reading the seeded activity, and one of them uses the IBankCardBiz held in
        // pictureBizProvider.
        this.learnLoanPicBuilderProvider =
                new Factory<LearnLoanConfirmPicUpLoadActComponent.Builder>() {
                    @Override
                    public LearnLoanConfirmPicUpLoadActComponent.Builder get() {
                        return new LearnLoanConfirmPicUpLoadActBuilder();
                    }
                };
        this.learnLoanPicFactory =
                (Provider) learnLoanPicBuilderProvider;
        // CommonLoanerEditAct entry. After the cast it is stored as commonLoanerActProvider, which
        // is the name the activity map below reads.
        this.commonLoanerBuilderProvider = new Factory<CommonLoanerActComponent.Builder>() {
            @Override
            public CommonLoanerActComponent.Builder get() {
                return new CommonLoanerActBuilder();
            }
        };
        this.commonLoanerActProvider =
                (Provider) commonLoanerBuilderProvider;
        // Keys are concrete Activity classes; values are the builder providers cast above. The 13
        // passed to builder matches the thirteen put calls that follow and serves as the map's
        // expected size. An activity whose exact class is not a key cannot be injected through
        // activityInjector, so a new dagger.android activity needs both a builder provider and a
        // put line, and the size hint should grow with it.
        this.activityInjectorFactories =
                MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(
                        13)
                        .put(WelcomeAct.class, welcomeActFactory)
                        .put(EducationActivity.class, educationActFactory)
                        .put(MessageActivity.class, messageActFactory)
                        .put(AboutAct.class, aboutActFactory)
                        .put(SettingsAct.class, settingActFactory)
                        .put(ContactsInfoActivity.class, contactInfoActFactory)
                        .put(HuoTiResultActivity.class, huotiResultFactory)
                        .put(PayResultActivity.class, payResultFactory)
                        .put(SelfCertificationInfoActivity.class, selfCertFactory)
                        .put(JDHCreditResultActivity.class, jdhFactory)
                        .put(OverDueCertificationInfoActivity.class, overDueFactory)
                        .put(LearnLoanConfirmPicUpLoadAct.class, learnLoanPicFactory)
                        .put(CommonLoanerEditAct.class, commonLoanerActProvider)
                        .build();
        // Wraps the map in a provider of DispatchingAndroidInjector<Activity>. At injection time
        // the dispatcher looks up the activity's runtime class, gets a builder from that entry,
        // seeds the activity, builds a component and calls its inject. Example: a WelcomeAct
        // instance selects welcomeActFactory; its get() returns a new WelcomeActBuilder, and the
        // resulting WelcomeActComponentImpl injects the view model.
        this.activityInjector = DispatchingAndroidInjector_Factory.create(activityInjectorFactories);
        // Fragment-side counterpart of the activity entries: a new KFFragmentBuilder on each
        // get(), leading to a KFViewModel built from the seeded fragment and the IProfileBiz
        // provider.
        this.kfFragmentBuilderProvider = new Factory<KFFragmentComponent.Builder>() {
            @Override
            public KFFragmentComponent.Builder get() {
                return new KFFragmentBuilder();
            }
        };
        // Cast to the fragment map's value type. The Fragment used throughout is the
        // support-library class imported at the top, so only support-library fragments can match
        // these keys.
        this.kfFragmentBuilderFactory =
                (Provider) kfFragmentBuilderProvider;
        // Second fragment entry. Its component builds InfoCertificationViewModel from the seeded
        // fragment, IPersonalInfoBiz and ITradeBiz.
        this.infoCertFragmentBuilderProvider =
                new Factory<InfoCertificationFragmentComponent.Builder>() {
                    @Override
                    public InfoCertificationFragmentComponent.Builder get() {
                        return new InfoCertificationFragmentBuilder();
                    }
                };
        this.infoCertFragmentFactory =
                (Provider) infoCertFragmentBuilderProvider;
        // Two entries, matching the size hint of 2. KFFragment and InfoCertificationFragment are
        // the only fragment classes this dispatcher can inject.
        this.fragmentInjectorFactories =
                MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(2)
                        .put(KFFragment.class, kfFragmentBuilderFactory)
                        .put(InfoCertificationFragment.class, infoCertFragmentFactory)
                        .build();
        // Dispatches on the fragment's runtime class the same way the activity injector does. A
        // fragment type missing from the map gets no injection from here.
        this.fragmentInjector =
                DispatchingAndroidInjector_Factory.create(fragmentInjectorFactories);
        // Built after both dispatching injectors because StagingApplication receives them. It is
        // applied to the application in inject.
        this.applicationInjector =
                StagingApplicationMembersInjector.create(activityInjector, fragmentInjector);
        // One HttpClient<BaseRequest, BaseResponse> per root component. DoubleCheck runs the
        // module's provider at most once and returns that same client on every later get(). It has
        // to come before the biz providers below, which all capture it.
        this.httpClientProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(builder.module));
        // A LocationEngine, memoized the same way. Its only reader in this class is the IInitBiz
        // provider on the next line.
        this.storageProvider = DoubleCheck.provider(ProvideDataSourceFactory.create(builder.module));
        // IInitBiz is the one biz object built from both the HTTP client and the LocationEngine,
        // so it must follow both. The ActionService, ContactsAuthorizeAct, AuditDataAuthorizeAct
        // and InformationAct injectors read it.
        this.userBizProvider = DoubleCheck.provider(
                ProvideInitBizFactory.create(builder.module, httpClientProvider, storageProvider));
        // ITradeBiz, memoized. It is widely shared: bank-card, loan, payment, certification, home
        // and staging wiring all read this one field.
        this.tradeBizProvider = DoubleCheck.provider(ProvideTradeBizFactory.create(builder.module, httpClientProvider));
        // The IActionBiz from ProvideActionBizFactory is stored as contactBizProvider. In this
        // class, the ContactsAuthorizeAct and AuditDataAuthorizeAct injectors read it.
        this.contactBizProvider = DoubleCheck.provider(ProvideActionBizFactory.create(builder.module, httpClientProvider));
        // The IBankCardBiz from ProvideBankCardBizFactory is stored as pictureBizProvider. It
        // feeds ConfirmationPictureDetailAct and the learn-loan picture view model.
        this.pictureBizProvider = DoubleCheck.provider(ProvideBankCardBizFactory.create(builder.module, httpClientProvider));
        // The IListBiz from ProvideListBizFactory is stored as actionBizProvider. Login,
        // registration, bank-card, basic-info, loan-confirm, welcome and ActionService wiring read
        // it under that name.
        this.actionBizProvider = DoubleCheck.provider(ProvideListBizFactory.create(builder.module, httpClientProvider));
        // IPersonalInfoBiz, memoized. Child components such as the ID-card and address screens
        // read this field directly through AppComponentImpl.this, not through their parent
        // component.
        this.personalInfoBizProvider = DoubleCheck.provider(
                ProvidePersonalInfoBizFactory.create(builder.module, httpClientProvider));
        // IOrderBiz, memoized. Home, loan, payment, message and order-detail wiring all share this
        // one instance.
        this.orderBizProvider = DoubleCheck.provider(
                ProvideOrderBizFactory.create(builder.module, httpClientProvider));
        // The StagingApplication as the module supplies it, memoized. In this class, only the
        // PettyLoanCheckPresenter and LoanApplyConfirmPresenter factories receive it.
        this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.module));
        // ICallbackBiz, stored as accountBizProvider. The password, login, registration, bank-card
        // binding, home-self and settings wiring read it.
        this.accountBizProvider = DoubleCheck.provider(ProvideCallbackBizFactory.create(builder.module, httpClientProvider));
        // IProfileBiz, stored as commodityBizProvider. It reaches the home banner, the staging
        // fragment, the KF fragment, the welcome view model and the AppUpdater.
        this.commodityBizProvider = DoubleCheck.provider(ProvideProfileBizFactory.create(builder.module, httpClientProvider));
        // IStatusBiz, stored as productBizProvider, is the last field assigned. Its readers are
        // the org-code, commodity, order-detail and staging presenters, which are created only
        // after a BizComponentImpl factory method runs, so being last still puts it ahead of all
        // of them.
        this.productBizProvider = DoubleCheck.provider(ProvideStatusBizFactory.create(builder.module, httpClientProvider));
    }

    /**
     * Per-user component. It keeps the repository it was created with and offers one factory
     * method per screen component. As a non-static inner class, it and every component it creates
     * read the root's biz providers through AppComponentImpl.this, so they all share the root's
     * memoized instances.
     */
    private final class BizComponentImpl implements ComponentProvider {
        /**
         * Rejects a null repository at once with NullPointerException from
         * Preconditions.checkNotNull.
         */
        private BizComponentImpl(DatabaseRepository databaseRepository) {
            this.databaseRepository = Preconditions.checkNotNull(databaseRepository);
        }

        /**
         * Returns a new ActionServiceComponentImpl on each call. No module is needed, because
         * ActionService receives only root biz providers.
         */
        @Override
        public ActionServiceComponent appService() {
            return new ActionServiceComponentImpl();
        }

        /**
         * Module-free component; InformationAct receives only the IInitBiz provider.
         */
        @Override
        public InformationActComponent informationComponent() {
            return new InformationActComponentImpl();
        }

        /**
         * Like the other module-taking methods here, it passes the module straight to a new
         * component, which rejects null and wires its providers at once. Calling it twice, even
         * with the same module, yields two independent components with separate providers.
         */
        @Override
        public CodeLoginComponent codeLoginComponent(CodeLoginModule module) {
            return new CodeLoginComponentImpl(module);
        }

        /**
         * The LoginPresenter wiring differs from the code-login wiring only by a leading no-op
         * members injector. Both receive ICallbackBiz, IListBiz and IOrderBiz.
         */
        @Override
        public LoginComponent loginComponent(LoginModule module) {
            return new LoginComponentImpl(module);
        }

        @Override
        public ForgetPasswordComponent forgetPasswordComponent(ForgetPasswordModule module) {
            return new ForgetPasswordComponentImpl(module);
        }

        @Override
        public ModifyPasswordComponent modifyPasswordComponent(ModifyPasswordModule module) {
            return new ModifyPasswordComponentImpl(module);
        }

        @Override
        public SetLoginPwdComponent setLoginPwdComponent(SetLoginPwdModule module) {
            return new SetLoginPwdComponentImpl(module);
        }

        @Override
        public RegisterComponent registerComponent(RegisterModule module) {
            return new RegisterComponentImpl(module);
        }

        /**
         * The component returned here caches both its activity and its presenter for its own
         * lifetime, so keep one BankCardBindComponent per activity if the same presenter must be
         * seen across injections.
         */
        @Override
        public BankCardBindComponent bankCardBindComponent(BankCardBindModule module) {
            return new BankCardBindComponentImpl(module);
        }

        @Override
        public ChangeCardSecurityCertifyComponent changeCardSecurityCertifyComponent(ChangeCardSecurityCertifyModule module) {
            return new ChangeCardSecurityCertifyComponentImpl(module);
        }

        @Override
        public MyMainCardComponent myMainCardComponent(MyMainCardModule module) {
            return new MyMainCardComponentImpl(module);
        }

        @Override
        public OtherBankCardComponent otherBankCardComponent(OtherBankCardModule module) {
            return new OtherBankCardComponentImpl(module);
        }

        @Override
        public BankCardDisplayComponent bankCardDisplayComponent(BankCardDisplayModule module) {
            return new BankCardDisplayComponentImpl(module);
        }

        /**
         * The returned component also creates the address, family-contacts, ID-card and social
         * screen components. All of those share its cached BasicInfoInputPresenter, so they should
         * come from the same instance as the activity's component.
         */
        @Override
        public BasicInfoInputComponent basicInfoInputComponent(BasicInfoInputModule module) {
            return new BasicInfoInputComponentImpl(module);
        }

        @Override
        public InvitationCodeComponent invitationCodeComponent(InvitationCodeModule module) {
            return new InvitationCodeComponentImpl(module);
        }

        @Override
        public CommodityComponent commodityComponent(CommodityModule module) {
            return new CommodityComponentImpl(module);
        }

        @Override
        public CertificationInfoComponent certificationInfoComponent(CertificationInfoModule module) {
            return new CertificationInfoComponentImpl(module);
        }

        @Override
        public HomeActivityComponent homeActivityComponent(HomeActivityModule module) {
            return new HomeActivityComponentImpl(module);
        }

        @Override
        public HomeComponent homeComponent(HomeModule module) {
            return new HomeComponentImpl(module);
        }

        @Override
        public HomeFragmentComponent homeFragmentComponent(HomeFragmentModule module) {
            return new HomeFragmentComponentImpl(module);
        }

        @Override
        public HomeOrderComponent homeOrderComponent(HomeOrderModule module) {
            return new HomeOrderComponentImpl(module);
        }

        @Override
        public HomeSelfComponent homeSelfComponent(HomeSelfModule module) {
            return new HomeSelfComponentImpl(module);
        }

        @Override
        public StagingFragmentComponent stagingFragmentComponent(StagingFragmentModule module) {
            return new StagingFragmentComponentImpl(module);
        }

        @Override
        public HuoTiDelegateComponent huoTiDelegateComponent(HuoTiDelegateModule module) {
            return new HuoTiDelegateComponentImpl(module);
        }

        @Override
        public LoanApplyComponent loanApplyComponent(LoanApplyModule module) {
            return new LoanApplyComponentImpl(module);
        }

        /**
         * The component returned here injects nothing into the activity; it only checks that the
         * module is not null.
         */
        @Override
        public LoanOrderDetailComponent loanOrderDetailComponent(LoanOrderDetailModule module) {
            return new LoanOrderDetailComponentImpl(module);
        }

        @Override
        public MessageComponent messageComponent(MessageModule module) {
            return new MessageComponentImpl(module);
        }

        @Override
        public OrderDetailActComponent orderDetailComponent(OrderDetailActModule module) {
            return new OrderDetailActComponentImpl(module);
        }

        @Override
        public OrgCodeComponent orgCodeComponent(OrgCodeModule module) {
            return new OrgCodeComponentImpl(module);
        }

        @Override
        public HistoryActComponent historyComponent(HistoryActModule module) {
            return new HistoryActComponentImpl(module);
        }

        @Override
        public PaymentComponent paymentComponent(PaymentModule module) {
            return new PaymentComponentImpl(module);
        }

        @Override
        public PayHistoryComponent payHistoryComponent(PayHistoryModule module) {
            return new PayHistoryComponentImpl(module);
        }

        @Override
        public PaymentPlanComponent paymentPlanComponent(PaymentPlanModule module) {
            return new PaymentPlanComponentImpl(module);
        }

        @Override
        public IDCardDisplayComponent idCardDisplayComponent(IDCardDisplayModule module) {
            return new IDCardDisplayComponentImpl(module);
        }

        /**
         * The component returned here can create a ScanIDCardComponent that reads this component's
         * presenter provider.
         */
        @Override
        public PersonalInfoComponent personalInfoComponent(PersonalInfoModule module) {
            return new PersonalInfoComponentImpl(module);
        }

        /**
         * The returned component is the parent for six screen components, which all read its
         * cached PettyLoanPresenter provider.
         */
        @Override
        public PettyLoanComponent pettyLoanComponent(PettyLoanModule module) {
            return new PettyLoanComponentImpl(module);
        }

        @Override
        public LoanProtoComponent loanProtoComponent(LoanProtoModule module) {
            return new LoanProtoComponentImpl(module);
        }

        /**
         * The four module-free methods from here on return components that inject root biz
         * providers directly, with no screen provider or presenter in between.
         */
        @Override
        public LimitActComponent limitComponent() {
            return new LimitActComponentImpl();
        }

        @Override
        public AuditDataAuthorizeActComponent auditDataAuthorizeComponent() {
            return new AuditDataAuthorizeActComponentImpl();
        }

        @Override
        public ConfirmationPictureDetailActComponent confirmationPictureDetailComponent() {
            return new ConfirmationPictureDetailActComponentImpl();
        }

        @Override
        public ContactsAuthorizeActComponent contactsAuthorizeComponent() {
            return new ContactsAuthorizeActComponentImpl();
        }

        /**
         * Wires HandInputAct: a HandInputPresenter built from the act the module supplies, plus
         * the root IStatusBiz and ITradeBiz providers, delivered into the act by its members
         * injector.
         */
        private final class OrgCodeComponentImpl implements OrgCodeComponent {
            /**
             * The module is null-checked and stored before initialize runs, so initialize never
             * sees a null module. A null argument throws NullPointerException here.
             */
            private OrgCodeComponentImpl(OrgCodeModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            /**
             * The act provider is created first because the presenter factory captures it, and the
             * presenter provider comes before the members injector for the same reason. Reordering
             * these assignments would hand a factory a null provider.
             */
            @SuppressWarnings("unchecked")
            private void initialize(final OrgCodeModule module) {
                this.providerHandInputActProvider =
                        OrgCodeModule_ProviderHandInputActFactory.create(module);
                // None of these providers is wrapped in DoubleCheck, so each get() goes back
                // through the presenter factory; this component caches no presenter.
                this.handInputPresenterProvider =
                        HandInputPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                providerHandInputActProvider,
                                AppComponentImpl.this.productBizProvider,
                                AppComponentImpl.this.tradeBizProvider);
                this.handInputActMembersInjector =
                        HandInputAct_MembersInjector.create(handInputPresenterProvider);
            }

            /**
             * The presenter receives its act from the module's provider, not from this argument.
             * The two are the same object only if the module was built with this act. Returns the
             * argument after injection.
             */
            @Override
            public HandInputAct inject(HandInputAct instance) {
                handInputActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final OrgCodeModule module;
            /**
             * Returns whatever OrgCodeModule's provider method yields, and asks the module again
             * on every get().
             */
            private Provider<HandInputAct> providerHandInputActProvider;
            private Provider<HandInputPresenter> handInputPresenterProvider;
            private MembersInjector<HandInputAct>
                    handInputActMembersInjector;
        }

        /**
         * Wires CodeLoginActivity with a CodeLoginPresenter that receives the module's activity
         * and the ICallbackBiz, IListBiz and IOrderBiz root providers. Unlike several presenters
         * in this class, it takes no leading no-op members injector.
         */
        private final class CodeLoginComponentImpl implements CodeLoginComponent {
            private CodeLoginComponentImpl(CodeLoginModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final CodeLoginModule module) {
                this.providerCodeLoginActProvider =
                        CodeLoginModule_ProviderCodeLoginActFactory.create(module);
                // The arguments follow the factory's create signature: the activity provider
                // first, then accountBizProvider, actionBizProvider and orderBizProvider.
                this.codeLoginPresenterProvider =
                        CodeLoginPresenter_Factory.create(
                                providerCodeLoginActProvider,
                                AppComponentImpl.this.accountBizProvider,
                                AppComponentImpl.this.actionBizProvider,
                                AppComponentImpl.this.orderBizProvider);
                this.codeLoginActMembersInjector =
                        CodeLoginActivity_MembersInjector.create(codeLoginPresenterProvider);
            }

            /**
             * Injects the presenter provider into the activity and returns the argument; the
             * activity the presenter sees still comes from providerCodeLoginActProvider.
             */
            @Override
            public CodeLoginActivity inject(CodeLoginActivity instance) {
                codeLoginActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final CodeLoginModule module;
            private Provider<CodeLoginActivity> providerCodeLoginActProvider;
            private Provider<CodeLoginPresenter> codeLoginPresenterProvider;
            private MembersInjector<CodeLoginActivity>
                    codeLoginActMembersInjector;
        }

        /**
         * Wires LoginAct with a LoginPresenter fed by the module's act and the same three
         * account-related biz providers that the code-login component uses.
         */
        private final class LoginComponentImpl implements LoginComponent {
            private LoginComponentImpl(LoginModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LoginModule module) {
                this.providerLoginActProvider = LoginModule_ProviderLoginActFactory.create(module);
                // The leading MembersInjectors.noOp() is Dagger's no-op members injector, so this
                // wiring fills no fields on the presenter after it is constructed.
                this.loginPresenterProvider =
                        LoginPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                providerLoginActProvider,
                                AppComponentImpl.this.accountBizProvider,
                                AppComponentImpl.this.actionBizProvider,
                                AppComponentImpl.this.orderBizProvider);
                this.loginActMembersInjector = LoginAct_MembersInjector.create(loginPresenterProvider);
            }

            /**
             * Nothing is cached between calls, so injecting twice gives the act presenters from
             * two separate factory calls.
             */
            @Override
            public LoginAct inject(LoginAct instance) {
                loginActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final LoginModule module;
            private Provider<LoginAct> providerLoginActProvider;
            private Provider<LoginPresenter> loginPresenterProvider;
            private MembersInjector<LoginAct> loginActMembersInjector;
        }

        /**
         * Wires ForgetPasswordAct with a ForgetPassWordPresenter that receives the act,
         * ICallbackBiz and IListBiz, and no IOrderBiz.
         */
        private final class ForgetPasswordComponentImpl implements ForgetPasswordComponent {
            private ForgetPasswordComponentImpl(ForgetPasswordModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ForgetPasswordModule module) {
                this.provideForgetPasswordActProvider =
                        ForgetPasswordModule_ProvideForgetPasswordActFactory.create(module);
                // The presenter type is spelled ForgetPassWordPresenter while the act is
                // ForgetPasswordAct; use the names exactly as written when adding a dependency.
                this.forgetPassWordPresenterProvider =
                        ForgetPassWordPresenter_Factory.create(
                                provideForgetPasswordActProvider,
                                AppComponentImpl.this.accountBizProvider,
                                AppComponentImpl.this.actionBizProvider);
                this.forgetPasswordActMembersInjector =
                        ForgetPasswordAct_MembersInjector.create(forgetPassWordPresenterProvider);
            }

            @Override
            public ForgetPasswordAct inject(ForgetPasswordAct instance) {
                forgetPasswordActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final ForgetPasswordModule module;
            private Provider<ForgetPasswordAct> provideForgetPasswordActProvider;
            private Provider<ForgetPassWordPresenter> forgetPassWordPresenterProvider;
            private MembersInjector<ForgetPasswordAct>
                    forgetPasswordActMembersInjector;
        }

        /**
         * Wires ModifyPasswordAct with a presenter that needs only the act and ICallbackBiz.
         */
        private final class ModifyPasswordComponentImpl implements ModifyPasswordComponent {
            private ModifyPasswordComponentImpl(ModifyPasswordModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ModifyPasswordModule module) {
                this.provideModifyPasswordActProvider =
                        ModifyPasswordModule_ProvideModifyPasswordActFactory.create(module);
                // A no-op members injector first, then the act provider, then accountBizProvider;
                // no other root provider is captured.
                this.modifyPasswordPresenterProvider =
                        ModifyPasswordPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideModifyPasswordActProvider,
                                AppComponentImpl.this.accountBizProvider);
                this.modifyPasswordActMembersInjector =
                        ModifyPasswordAct_MembersInjector.create(modifyPasswordPresenterProvider);
            }

            @Override
            public ModifyPasswordAct inject(ModifyPasswordAct instance) {
                modifyPasswordActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final ModifyPasswordModule module;
            private Provider<ModifyPasswordAct> provideModifyPasswordActProvider;
            private Provider<ModifyPasswordPresenter>
                    modifyPasswordPresenterProvider;
            private MembersInjector<ModifyPasswordAct>
                    modifyPasswordActMembersInjector;
        }

        /**
         * Wires SetLoginPwdActivity with a SetLoginPwdPresenter built from the module's activity
         * and ICallbackBiz.
         */
        private final class SetLoginPwdComponentImpl implements SetLoginPwdComponent {
            private SetLoginPwdComponentImpl(SetLoginPwdModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final SetLoginPwdModule module) {
                this.provideSetLoginPwdActivityProvider =
                        SetLoginPwdModule_ProvideSetLoginPwdActivityFactory.create(module);
                // The same shape as the modify-password wiring: a no-op injector, the activity
                // provider and accountBizProvider, none of them cached here.
                this.setLoginPwdPresenterProvider =
                        SetLoginPwdPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideSetLoginPwdActivityProvider,
                                AppComponentImpl.this.accountBizProvider);
                this.setLoginPwdActivityMembersInjector =
                        SetLoginPwdActivity_MembersInjector.create(setLoginPwdPresenterProvider);
            }

            @Override
            public SetLoginPwdActivity inject(SetLoginPwdActivity instance) {
                setLoginPwdActivityMembersInjector.injectMembers(instance);
                return instance;
            }

            private final SetLoginPwdModule module;
            private Provider<SetLoginPwdActivity> provideSetLoginPwdActivityProvider;
            private Provider<SetLoginPwdPresenter> setLoginPwdPresenterProvider;
            private MembersInjector<SetLoginPwdActivity>
                    setLoginPwdActivityMembersInjector;
        }

        /**
         * Wires RegisterAct with a RegisterPresenter that receives the act, ICallbackBiz and
         * IListBiz, the same set the forget-password presenter gets.
         */
        private final class RegisterComponentImpl implements RegisterComponent {
            private RegisterComponentImpl(RegisterModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final RegisterModule module) {
                this.provideRegisterActProvider =
                        RegisterModule_ProvideRegisterActFactory.create(module);
                // No no-op injector here; the act provider is the first argument.
                this.registerPresenterProvider =
                        RegisterPresenter_Factory.create(
                                provideRegisterActProvider,
                                AppComponentImpl.this.accountBizProvider,
                                AppComponentImpl.this.actionBizProvider);
                this.registerActMembersInjector =
                        RegisterAct_MembersInjector.create(registerPresenterProvider);
            }

            @Override
            public RegisterAct inject(RegisterAct instance) {
                registerActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final RegisterModule module;
            private Provider<RegisterAct> provideRegisterActProvider;
            private Provider<RegisterPresenter> registerPresenterProvider;
            private MembersInjector<RegisterAct>
                    registerActMembersInjector;
        }

        /**
         * Wires BankCardBindAct. Unlike the login family, both the act and the presenter are
         * memoized for the life of this component.
         */
        private final class BankCardBindComponentImpl implements BankCardBindComponent {
            private BankCardBindComponentImpl(BankCardBindModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final BankCardBindModule module) {
                // DoubleCheck makes the module's act provider run at most once per component, so
                // later get() calls return the first act obtained.
                this.provideBankCardBindActProvider =
                        DoubleCheck.provider(BankCardBindModule_ProvideBankCardBindActFactory.create(module));
                // The presenter is memoized too, so one BankCardBindPresenter serves every
                // injection through this component. It captures IListBiz, IPersonalInfoBiz,
                // ITradeBiz and ICallbackBiz.
                this.bankCardBindPresenterProvider =
                        DoubleCheck.provider(
                                BankCardBindPresenter_Factory.create(
                                        provideBankCardBindActProvider,
                                        AppComponentImpl.this.actionBizProvider,
                                        AppComponentImpl.this.personalInfoBizProvider,
                                        AppComponentImpl.this.tradeBizProvider,
                                        AppComponentImpl.this.accountBizProvider));
                this.bankCardBindActMembersInjector =
                        BankCardBindAct_MembersInjector.create(bankCardBindPresenterProvider);
            }

            /**
             * Example: two calls to inject on this same component both receive the one memoized
             * presenter, whereas two separate components would give two presenters.
             */
            @Override
            public BankCardBindAct inject(BankCardBindAct instance) {
                bankCardBindActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final BankCardBindModule module;
            private Provider<BankCardBindAct> provideBankCardBindActProvider;
            private Provider<BankCardBindPresenter> bankCardBindPresenterProvider;
            private MembersInjector<BankCardBindAct>
                    bankCardBindActMembersInjector;
        }

        /**
         * Wires ChangeCardSecurityCertifyActivity with a memoized presenter that receives the
         * activity, IListBiz and IPersonalInfoBiz.
         */
        private final class ChangeCardSecurityCertifyComponentImpl
                implements ChangeCardSecurityCertifyComponent {
            private ChangeCardSecurityCertifyComponentImpl(ChangeCardSecurityCertifyModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final ChangeCardSecurityCertifyModule module) {
                // Memoized activity provider; the module's provider method runs at most once for
                // this component.
                this.provideChangeCardSecurityCertifyActivityProvider =
                        DoubleCheck.provider(
                                ChangeCardSecurityCertifyModule_ProvideChangeCardSecurityCertifyActivityFactory
                                        .create(module));
                this.changeCardSecurityCertifyPresenterProvider =
                        DoubleCheck.provider(
                                ChangeCardSecurityCertifyPresenter_Factory.create(
                                        provideChangeCardSecurityCertifyActivityProvider,
                                        AppComponentImpl.this.actionBizProvider,
                                        AppComponentImpl.this.personalInfoBizProvider));
                this.changeCardSecurityCertifyActivityMembersInjector =
                        ChangeCardSecurityCertifyActivity_MembersInjector.create(
                                changeCardSecurityCertifyPresenterProvider);
            }

            /**
             * Overrides the interface's Inject method, spelled with a capital I, so callers must
             * use that exact name. It returns the argument after injection.
             */
            @Override
            public ChangeCardSecurityCertifyActivity Inject(ChangeCardSecurityCertifyActivity instance) {
                changeCardSecurityCertifyActivityMembersInjector.injectMembers(instance);
                return instance;
            }

            private final ChangeCardSecurityCertifyModule module;
            private Provider<ChangeCardSecurityCertifyActivity>
                    provideChangeCardSecurityCertifyActivityProvider;
            private Provider<ChangeCardSecurityCertifyPresenter>
                    changeCardSecurityCertifyPresenterProvider;
            private MembersInjector<ChangeCardSecurityCertifyActivity>
                    changeCardSecurityCertifyActivityMembersInjector;
        }

        /**
         * Wires MyMainCardActivity with a memoized MyMainCardPresenter that needs only the
         * activity and IPersonalInfoBiz.
         */
        private final class MyMainCardComponentImpl implements MyMainCardComponent {
            private MyMainCardComponentImpl(MyMainCardModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final MyMainCardModule module) {
                this.provideMyMainActivityProvider =
                        DoubleCheck.provider(
                                MyMainCardModule_ProvideMyMainActivityFactory.create(module));
                // Because the activity provider it captures is memoized, the presenter is built at
                // most once, from the first activity obtained.
                this.myMainCardPresenterProvider =
                        DoubleCheck.provider(
                                MyMainCardPresenter_Factory.create(
                                        provideMyMainActivityProvider,
                                        AppComponentImpl.this.personalInfoBizProvider));
                this.myMainCardActivityMembersInjector =
                        MyMainCardActivity_MembersInjector.create(myMainCardPresenterProvider);
            }

            /**
             * Also spelled Inject to match its interface.
             */
            @Override
            public MyMainCardActivity Inject(MyMainCardActivity instance) {
                myMainCardActivityMembersInjector.injectMembers(instance);
                return instance;
            }

            private final MyMainCardModule module;
            private Provider<MyMainCardActivity> provideMyMainActivityProvider;
            private Provider<MyMainCardPresenter> myMainCardPresenterProvider;
            private MembersInjector<MyMainCardActivity>
                    myMainCardActivityMembersInjector;
        }

        /**
         * Wires OtherBankCardActivity with a memoized presenter that receives the activity and
         * ITradeBiz.
         */
        private final class OtherBankCardComponentImpl implements OtherBankCardComponent {
            private OtherBankCardComponentImpl(OtherBankCardModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final OtherBankCardModule module) {
                this.provideOtherBankCardActivityProvider =
                        DoubleCheck.provider(
                                OtherBankCardModule_ProvideOtherBankCardActivityFactory.create(module));
                // ITradeBiz is the only root provider this presenter captures; both providers in
                // this component are memoized.
                this.otherBankCardPresenterProvider =
                        DoubleCheck.provider(
                                OtherBankCardPresenter_Factory.create(
                                        provideOtherBankCardActivityProvider,
                                        AppComponentImpl.this.tradeBizProvider));
                this.otherBankCardActivityMembersInjector =
                        OtherBankCardActivity_MembersInjector.create(otherBankCardPresenterProvider);
            }

            @Override
            public OtherBankCardActivity Inject(OtherBankCardActivity instance) {
                otherBankCardActivityMembersInjector.injectMembers(instance);
                return instance;
            }

            private final OtherBankCardModule module;
            private Provider<OtherBankCardActivity> provideOtherBankCardActivityProvider;
            private Provider<OtherBankCardPresenter> otherBankCardPresenterProvider;
            private MembersInjector<OtherBankCardActivity>
                    otherBankCardActivityMembersInjector;
        }

        /**
         * Wires BankCardDisplayAct with a BankCardDisplayPresenter that receives the act and
         * ITradeBiz; neither provider is memoized.
         */
        private final class BankCardDisplayComponentImpl implements BankCardDisplayComponent {
            private BankCardDisplayComponentImpl(BankCardDisplayModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final BankCardDisplayModule module) {
                this.provideBankCardDisplayActProvider =
                        BankCardDisplayModule_ProvideBankCardDisplayActFactory.create(module);
                // Without DoubleCheck, each injection through this component asks the presenter
                // factory again.
                this.bankCardDisplayPresenterProvider =
                        BankCardDisplayPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideBankCardDisplayActProvider,
                                AppComponentImpl.this.tradeBizProvider);
                this.bankCardDisplayActMembersInjector =
                        BankCardDisplayAct_MembersInjector.create(bankCardDisplayPresenterProvider);
            }

            @Override
            public BankCardDisplayAct inject(BankCardDisplayAct instance) {
                bankCardDisplayActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final BankCardDisplayModule module;
            private Provider<BankCardDisplayAct> provideBankCardDisplayActProvider;
            private Provider<BankCardDisplayPresenter> bankCardDisplayPresenterProvider;
            private MembersInjector<BankCardDisplayAct>
                    bankCardDisplayActMembersInjector;
        }

        /**
         * Parent component for the basic-info flow. It wires BasicInfoInputAct and can create four
         * screen components that each receive this component's memoized presenter provider, so the
         * screens and the activity work against one BasicInfoInputPresenter.
         */
        private final class BasicInfoInputComponentImpl implements BasicInfoInputComponent {
            private BasicInfoInputComponentImpl(BasicInfoInputModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final BasicInfoInputModule module) {
                // Memoized act provider. The parent presenter captures it, so the presenter holds
                // the first act the module yielded.
                this.provideBasicInfoInputActProvider =
                        DoubleCheck.provider(
                                BasicInfoInputModule_ProvideBasicInfoInputActFactory.create(module));
                // Memoizing here is what lets the four child screens share state with the
                // activity: each child's presenter factory receives this provider, and its get()
                // returns the same object each time.
                this.basicInfoInputPresenterProvider =
                        DoubleCheck.provider(
                                BasicInfoInputPresenter_Factory.create(
                                        MembersInjectors.noOp(),
                                        provideBasicInfoInputActProvider,
                                        AppComponentImpl.this.actionBizProvider,
                                        AppComponentImpl.this.personalInfoBizProvider));
                this.basicInfoInputActMembersInjector =
                        BasicInfoInputAct_MembersInjector.create(basicInfoInputPresenterProvider);
            }

            /**
             * Injects the shared presenter provider into the act and returns the act.
             */
            @Override
            public BasicInfoInputAct inject(BasicInfoInputAct instance) {
                basicInfoInputActMembersInjector.injectMembers(instance);
                return instance;
            }

            /**
             * Each call builds a new child bound to this parent. A child obtained from a different
             * BasicInfoInputComponentImpl would see a different parent presenter.
             */
            @Override
            public AddressInfoScreenComponent newAddressInfoScreenComponent(
                    AddressInfoScreenModule module) {
                return new AddressInfoComponentImpl(module);
            }

            @Override
            public FamilyContactsInfoScreenComponent newFamilyContactsInfoScreenComponent(
                    FamilyContactsInfoScreenModule module) {
                return new FamilyContactsInfoComponentImpl(module);
            }

            @Override
            public IDCardInfoScreenComponent newIDCardInfoScreenComponent(IDCardInfoScreenModule module) {
                return new IDCardInfoComponentImpl(module);
            }

            @Override
            public SocialInfoScreenComponent newSocialInfoScreenComponent(SocialInfoScreenModule module) {
                return new SocialInfoComponentImpl(module);
            }

            /**
             * Child component for IDCardInfoScreen. Its presenter is built from the parent's
             * memoized BasicInfoInputPresenter provider, the screen from this module, and
             * IPersonalInfoBiz.
             */
            private final class IDCardInfoComponentImpl implements IDCardInfoScreenComponent {

                /**
                 * Stores the checked module before initialize, the same order the outer components
                 * use.
                 */
                private IDCardInfoComponentImpl(IDCardInfoScreenModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final IDCardInfoScreenModule module) {
                    this.provideIDCardInfoScreenProvider =
                            IDCardInfoScreenModule_ProvideIDCardInfoScreenFactory.create(module);
                    // BasicInfoInputComponentImpl.this reaches the enclosing parent's provider, so
                    // this presenter sees the parent's cached presenter instance. The screen
                    // provider is local and not memoized.
                    this.iDCardInfoPresenterProvider =
                            IDCardInfoPresenter_Factory.create(
                                    BasicInfoInputComponentImpl.this.basicInfoInputPresenterProvider,
                                    this.provideIDCardInfoScreenProvider,
                                    AppComponentImpl.this.personalInfoBizProvider);
                    this.iDCardInfoScreenMembersInjector =
                            IDCardInfoScreen_MembersInjector.create(iDCardInfoPresenterProvider);
                }

                /**
                 * Returns the screen after its presenter provider is injected.
                 */
                @Override
                public IDCardInfoScreen inject(IDCardInfoScreen instance) {
                    iDCardInfoScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final IDCardInfoScreenModule module;
                private Provider<IDCardInfoScreen> provideIDCardInfoScreenProvider;
                private Provider<IDCardInfoPresenter> iDCardInfoPresenterProvider;
                private MembersInjector<IDCardInfoScreen>
                        iDCardInfoScreenMembersInjector;
            }

            /**
             * Child component for AddressInfoScreen. It is the only basic-info child whose
             * presenter also receives IListBiz.
             */
            private final class AddressInfoComponentImpl implements AddressInfoScreenComponent {

                private AddressInfoComponentImpl(AddressInfoScreenModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final AddressInfoScreenModule module) {
                    this.provideAddressInfoScreenProvider =
                            AddressInfoScreenModule_ProvideAddressInfoScreenFactory.create(module);
                    // Argument order: the parent presenter provider, the screen provider, then
                    // actionBizProvider and personalInfoBizProvider.
                    this.addressInfoPresenterProvider =
                            AddressInfoPresenter_Factory.create(
                                    BasicInfoInputComponentImpl.this.basicInfoInputPresenterProvider,
                                    this.provideAddressInfoScreenProvider,
                                    AppComponentImpl.this.actionBizProvider,
                                    AppComponentImpl.this.personalInfoBizProvider);
                    this.addressInfoScreenMembersInjector =
                            AddressInfoScreen_MembersInjector.create(addressInfoPresenterProvider);
                }

                @Override
                public AddressInfoScreen inject(AddressInfoScreen instance) {
                    addressInfoScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final AddressInfoScreenModule module;
                private Provider<AddressInfoScreen> provideAddressInfoScreenProvider;
                private Provider<AddressInfoPresenter> addressInfoPresenterProvider;
                private MembersInjector<AddressInfoScreen>
                        addressInfoScreenMembersInjector;
            }

            /**
             * Child component for SocialInfoScreen. Its presenter gets the shared parent
             * presenter, the screen and IPersonalInfoBiz.
             */
            private final class SocialInfoComponentImpl implements SocialInfoScreenComponent {

                private SocialInfoComponentImpl(SocialInfoScreenModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final SocialInfoScreenModule module) {
                    this.provideSocialInfoScreenProvider =
                            SocialInfoScreenModule_ProvideSocialInfoScreenFactory.create(module);
                    // The shared parent provider comes first, matching the ID-card and
                    // family-contacts wiring.
                    this.socialInfoPresenterProvider =
                            SocialInfoPresenter_Factory.create(
                                    BasicInfoInputComponentImpl.this.basicInfoInputPresenterProvider,
                                    this.provideSocialInfoScreenProvider,
                                    AppComponentImpl.this.personalInfoBizProvider);
                    this.socialInfoScreenMembersInjector =
                            SocialInfoScreen_MembersInjector.create(socialInfoPresenterProvider);
                }

                @Override
                public SocialInfoScreen inject(SocialInfoScreen instance) {
                    socialInfoScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final SocialInfoScreenModule module;
                private Provider<SocialInfoScreen> provideSocialInfoScreenProvider;
                private Provider<SocialInfoPresenter> socialInfoPresenterProvider;
                private MembersInjector<SocialInfoScreen>
                        socialInfoScreenMembersInjector;
            }

            /**
             * Child component for FamilyContactsInfoScreen, wired like the social-info child: the
             * parent presenter, the screen and IPersonalInfoBiz.
             */
            private final class FamilyContactsInfoComponentImpl
                    implements FamilyContactsInfoScreenComponent {

                private FamilyContactsInfoComponentImpl(FamilyContactsInfoScreenModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final FamilyContactsInfoScreenModule module) {
                    this.provideFamilyContactsInfoScreenProvider =
                            FamilyContactsInfoScreenModule_ProvideFamilyContactsInfoScreenFactory.create(
                                    module);
                    // The parent's memoized presenter goes in first; the screen provider is not
                    // memoized, so each get() asks the module again.
                    this.familyContactsInfoPresenterProvider =
                            FamilyContactsInfoPresenter_Factory.create(
                                    BasicInfoInputComponentImpl.this.basicInfoInputPresenterProvider,
                                    this.provideFamilyContactsInfoScreenProvider,
                                    AppComponentImpl.this.personalInfoBizProvider);
                    this.familyContactsInfoScreenMembersInjector =
                            FamilyContactsInfoScreen_MembersInjector.create(
                                    familyContactsInfoPresenterProvider);
                }

                @Override
                public FamilyContactsInfoScreen inject(FamilyContactsInfoScreen instance) {
                    familyContactsInfoScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final FamilyContactsInfoScreenModule module;
                private Provider<FamilyContactsInfoScreen>
                        provideFamilyContactsInfoScreenProvider;
                private Provider<FamilyContactsInfoPresenter>
                        familyContactsInfoPresenterProvider;
                private MembersInjector<FamilyContactsInfoScreen>
                        familyContactsInfoScreenMembersInjector;
            }

            private final BasicInfoInputModule module;
            private Provider<BasicInfoInputAct> provideBasicInfoInputActProvider;
            /**
             * Read by all four child components through BasicInfoInputComponentImpl.this, which is
             * why it must be assigned before any child is created; the constructor guarantees that
             * order.
             */
            private Provider<BasicInfoInputPresenter>
                    basicInfoInputPresenterProvider;
            private MembersInjector<BasicInfoInputAct>
                    basicInfoInputActMembersInjector;
        }

        /**
         * Wires InvitationCodeInputAct with an InvitationCodePresenter built from the act and
         * IPersonalInfoBiz, neither memoized.
         */
        private final class InvitationCodeComponentImpl implements InvitationCodeComponent {
            private InvitationCodeComponentImpl(InvitationCodeModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final InvitationCodeModule module) {
                this.provideInvitationCodeInputActProvider =
                        InvitationCodeModule_ProvideInvitationCodeInputActFactory.create(module);
                // A no-op members injector, the act provider and personalInfoBizProvider, in that
                // order.
                this.invitationCodePresenterProvider =
                        InvitationCodePresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideInvitationCodeInputActProvider,
                                AppComponentImpl.this.personalInfoBizProvider);
                this.invitationCodeInputActMembersInjector =
                        InvitationCodeInputAct_MembersInjector.create(
                                invitationCodePresenterProvider);
            }

            @Override
            public InvitationCodeInputAct inject(InvitationCodeInputAct instance) {
                invitationCodeInputActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final InvitationCodeModule module;
            private Provider<InvitationCodeInputAct>
                    provideInvitationCodeInputActProvider;
            private Provider<InvitationCodePresenter> invitationCodePresenterProvider;
            private MembersInjector<InvitationCodeInputAct>
                    invitationCodeInputActMembersInjector;
        }

        /**
         * Wires CommodityAct with a CommodityPresenter that receives the act and IStatusBiz.
         */
        private final class CommodityComponentImpl implements CommodityComponent {
            private CommodityComponentImpl(CommodityModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final CommodityModule module) {
                this.provideCommodityActProvider =
                        CommodityModule_ProvideCommodityActFactory.create(module);
                // IStatusBiz comes from productBizProvider, the last field initialize assigns.
                this.commodityPresenterProvider =
                        CommodityPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideCommodityActProvider,
                                AppComponentImpl.this.productBizProvider);
                this.commodityActMembersInjector =
                        CommodityAct_MembersInjector.create(commodityPresenterProvider);
            }

            @Override
            public CommodityAct inject(CommodityAct instance) {
                commodityActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final CommodityModule module;
            private Provider<CommodityAct> provideCommodityActProvider;
            private Provider<CommodityPresenter> commodityPresenterProvider;
            private MembersInjector<CommodityAct>
                    commodityActMembersInjector;
        }

        /**
         * One module serves three certification acts. A single BaseCertificationInfoAct provider
         * feeds three presenter factories, and each act type gets its own members injector and
         * inject overload.
         */
        private final class CertificationInfoComponentImpl implements CertificationInfoComponent {
            private CertificationInfoComponentImpl(CertificationInfoModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final CertificationInfoModule module) {
                // The module supplies a BaseCertificationInfoAct, and all three presenters below
                // capture this one unmemoized provider, so each of them gets whatever the module
                // returns at that moment.
                this.provideBaseCertificationInfoActProvider =
                        CertificationInfoModule_ProvideBaseCertificationInfoActFactory.create(module);
                // The learn-loan presenter gets the base act, IPersonalInfoBiz and ITradeBiz.
                this.learnLoanCertificationInfoPresenterProvider =
                        LearnLoanCertificationInfoPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideBaseCertificationInfoActProvider,
                                AppComponentImpl.this.personalInfoBizProvider,
                                AppComponentImpl.this.tradeBizProvider);
                this.learnLoanCertificationInfoActMembersInjector =
                        LearnLoanCertificationInfoAct_MembersInjector.create(
                                learnLoanCertificationInfoPresenterProvider);
                // The petty-loan presenter is wired with the same arguments as the learn-loan one,
                // in the same order.
                this.pettyLoanCertificationInfoPresenterProvider =
                        PettyLoanCertificationInfoPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideBaseCertificationInfoActProvider,
                                AppComponentImpl.this.personalInfoBizProvider,
                                AppComponentImpl.this.tradeBizProvider);
                this.pettyLoanCertificationInfoActMembersInjector =
                        PettyLoanCertificationInfoAct_MembersInjector.create(
                                pettyLoanCertificationInfoPresenterProvider);
                // The self-certification presenter gets no ITradeBiz, only the base act and
                // IPersonalInfoBiz.
                this.selfCertificationInfoPresenterProvider =
                        SelfCertificationInfoPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideBaseCertificationInfoActProvider,
                                AppComponentImpl.this.personalInfoBizProvider);
                this.selfCertificationInfoActMembersInjector =
                        SelfCertificationInfoAct_MembersInjector.create(
                                selfCertificationInfoPresenterProvider);
            }

            /**
             * Java picks among the three inject overloads by the argument's static type. A
             * reference typed as one of these subclasses selects that subclass's injector; a
             * reference typed only as BaseCertificationInfoAct matches none of the three
             * overloads.
             */
            @Override
            public LearnLoanCertificationInfoAct inject(LearnLoanCertificationInfoAct instance) {
                learnLoanCertificationInfoActMembersInjector.injectMembers(instance);
                return instance;
            }

            @Override
            public PettyLoanCertificationInfoAct inject(PettyLoanCertificationInfoAct instance) {
                pettyLoanCertificationInfoActMembersInjector.injectMembers(instance);
                return instance;
            }

            @Override
            public SelfCertificationInfoAct inject(SelfCertificationInfoAct instance) {
                selfCertificationInfoActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final CertificationInfoModule module;
            /**
             * Shared by all three presenter factories; changing it changes what every
             * certification presenter receives.
             */
            private Provider<BaseCertificationInfoAct>
                    provideBaseCertificationInfoActProvider;
            private Provider<LearnLoanCertificationInfoPresenter>
                    learnLoanCertificationInfoPresenterProvider;
            private MembersInjector<LearnLoanCertificationInfoAct>
                    learnLoanCertificationInfoActMembersInjector;
            private Provider<PettyLoanCertificationInfoPresenter>
                    pettyLoanCertificationInfoPresenterProvider;
            private MembersInjector<PettyLoanCertificationInfoAct>
                    pettyLoanCertificationInfoActMembersInjector;
            private Provider<SelfCertificationInfoPresenter>
                    selfCertificationInfoPresenterProvider;
            private MembersInjector<SelfCertificationInfoAct>
                    selfCertificationInfoActMembersInjector;
        }

        /**
         * Wires HomeActivity with a memoized HomeActivityPresenter that receives only the activity
         * and no biz provider.
         */
        private final class HomeActivityComponentImpl implements HomeActivityComponent {
            private HomeActivityComponentImpl(HomeActivityModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final HomeActivityModule module) {
                this.provideHomeActivityProvider =
                        DoubleCheck.provider(HomeActivityModule_ProvideHomeActivityFactory.create(module));
                // Both the activity and the presenter are memoized, so the presenter is built once
                // per component from the first activity obtained.
                this.homeActivityPresenterProvider =
                        DoubleCheck.provider(
                                HomeActivityPresenter_Factory.create(
                                        provideHomeActivityProvider));
                this.homeActivityMembersInjector =
                        HomeActivity_MembersInjector.create(homeActivityPresenterProvider);
            }

            /**
             * Spelled Inject to match HomeActivityComponent.
             */
            @Override
            public HomeActivity Inject(HomeActivity instance) {
                homeActivityMembersInjector.injectMembers(instance);
                return instance;
            }

            private final HomeActivityModule module;
            private Provider<HomeActivity> provideHomeActivityProvider;
            private Provider<HomeActivityPresenter> homeActivityPresenterProvider;
            private MembersInjector<HomeActivity>
                    homeActivityMembersInjector;
        }

        /**
         * Wires HomeAct with a memoized HomePresenter that receives the act and IOrderBiz.
         */
        private final class HomeComponentImpl implements HomeComponent {
            private HomeComponentImpl(HomeModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final HomeModule module) {
                this.providerHomeActProvider =
                        DoubleCheck.provider(HomeModule_ProviderHomeActFactory.create(module));
                // Memoized, so repeated injections through this component share one presenter.
                this.homePresenterProvider =
                        DoubleCheck.provider(
                                HomePresenter_Factory.create(
                                        providerHomeActProvider,
                                        AppComponentImpl.this.orderBizProvider));
                this.homeActMembersInjector = HomeAct_MembersInjector.create(homePresenterProvider);
            }

            @Override
            public HomeAct inject(HomeAct instance) {
                homeActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final HomeModule module;
            private Provider<HomeAct> providerHomeActProvider;
            private Provider<HomePresenter> homePresenterProvider;
            private MembersInjector<HomeAct> homeActMembersInjector;
        }

        /**
         * Wires HomeFragment with two dependencies: a HomeFragmentPresenter and a
         * HomeBannerViewModel, both built from the same fragment provider.
         */
        private final class HomeFragmentComponentImpl implements HomeFragmentComponent {
            private HomeFragmentComponentImpl(HomeFragmentModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final HomeFragmentModule module) {
                // Not memoized; each of the two factories below asks the module for the fragment
                // on its own get().
                this.provideHomeFragmentProvider =
                        HomeFragmentModule_ProvideHomeFragmentFactory.create(module);
                this.homeFragmentPresenterProvider =
                        HomeFragmentPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideHomeFragmentProvider,
                                AppComponentImpl.this.orderBizProvider,
                                AppComponentImpl.this.tradeBizProvider);
                // The banner view model receives the fragment and IProfileBiz, while the presenter
                // above receives IOrderBiz and ITradeBiz.
                this.homeBannerViewModelProvider =
                        HomeBannerViewModel_Factory.create(
                                MembersInjectors.noOp(),
                                provideHomeFragmentProvider,
                                AppComponentImpl.this.commodityBizProvider);
                // The argument order must match the members injector's create: presenter provider
                // first, then the view model provider.
                this.homeFragmentMembersInjector =
                        HomeFragment_MembersInjector.create(
                                homeFragmentPresenterProvider, homeBannerViewModelProvider);
            }

            @Override
            public HomeFragment inject(HomeFragment instance) {
                homeFragmentMembersInjector.injectMembers(instance);
                return instance;
            }

            private final HomeFragmentModule module;
            private Provider<HomeFragment> provideHomeFragmentProvider;
            private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;
            private Provider<HomeBannerViewModel> homeBannerViewModelProvider;
            private MembersInjector<HomeFragment>
                    homeFragmentMembersInjector;
        }

        /**
         * Wires HomeOrderFragment with a HomeOrderPresenter that receives the fragment and
         * IOrderBiz.
         */
        private final class HomeOrderComponentImpl implements HomeOrderComponent {
            private HomeOrderComponentImpl(HomeOrderModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final HomeOrderModule module) {
                this.providerHomeOrderFragmentProvider =
                        DoubleCheck.provider(HomeOrderModule_ProviderHomeOrderFragmentFactory.create(module));
                // The fragment provider is memoized but the presenter provider is not, so each
                // get() builds a presenter around the same cached fragment.
                this.homeOrderPresenterProvider =
                        HomeOrderPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                providerHomeOrderFragmentProvider,
                                AppComponentImpl.this.orderBizProvider);
                this.homeOrderFragmentMembersInjector =
                        HomeOrderFragment_MembersInjector.create(homeOrderPresenterProvider);
            }

            @Override
            public HomeOrderFragment inject(HomeOrderFragment instance) {
                homeOrderFragmentMembersInjector.injectMembers(instance);
                return instance;
            }

            private final HomeOrderModule module;
            private Provider<HomeOrderFragment> providerHomeOrderFragmentProvider;
            private Provider<HomeOrderPresenter> homeOrderPresenterProvider;
            private MembersInjector<HomeOrderFragment>
                    homeOrderFragmentMembersInjector;
        }

        /**
         * Wires HomeSelfFragment with a HomeSelfReviewPresenter and a UserInfoViewModel.
         */
        private final class HomeSelfComponentImpl implements HomeSelfComponent {
            private HomeSelfComponentImpl(HomeSelfModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final HomeSelfModule module) {
                this.providerHomeSelfFragmentProvider =
                        DoubleCheck.provider(
                                HomeSelfModule_ProviderHomeSelfFragmentFactory.create(module));
                // The presenter captures three biz providers, ICallbackBiz, IPersonalInfoBiz and
                // ITradeBiz, plus the memoized fragment.
                this.homeSelfReviewPresenterProvider =
                        HomeSelfReviewPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                providerHomeSelfFragmentProvider,
                                AppComponentImpl.this.accountBizProvider,
                                AppComponentImpl.this.personalInfoBizProvider,
                                AppComponentImpl.this.tradeBizProvider);
                // The view model receives only a no-op members injector, with no fragment and no
                // biz provider.
                this.userInfoViewModelProvider =
                        UserInfoViewModel_Factory.create(MembersInjectors.noOp());
                // The presenter provider goes first, then the view model provider, matching the
                // injector's create.
                this.homeSelfFragmentMembersInjector =
                        HomeSelfFragment_MembersInjector.create(
                                homeSelfReviewPresenterProvider, userInfoViewModelProvider);
            }

            @Override
            public HomeSelfFragment inject(HomeSelfFragment instance) {
                homeSelfFragmentMembersInjector.injectMembers(instance);
                return instance;
            }

            private final HomeSelfModule module;
            private Provider<HomeSelfFragment>
                    providerHomeSelfFragmentProvider;
            private Provider<HomeSelfReviewPresenter>
                    homeSelfReviewPresenterProvider;
            private Provider<UserInfoViewModel> userInfoViewModelProvider;
            private MembersInjector<HomeSelfFragment>
                    homeSelfFragmentMembersInjector;
        }

        /**
         * Parent for the petty-loan flow. It wires PettyLoanAct and can create six screen
         * components, and each screen's presenter receives this component's memoized
         * PettyLoanPresenter provider.
         */
        private final class PettyLoanComponentImpl implements PettyLoanComponent {
            private PettyLoanComponentImpl(PettyLoanModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final PettyLoanModule module) {
                // The act provider is not memoized, but the presenter built from it is, so the act
                // is fetched only when the presenter is first created.
                this.providePettyLoanActProvider =
                        PettyLoanModule_ProvidePettyLoanActFactory.create(module);
                // Memoized, so PettyLoanAct and every child screen created from this component
                // share one PettyLoanPresenter instance.
                this.pettyLoanPresenterProvider =
                        DoubleCheck.provider(
                                PettyLoanPresenter_Factory.create(
                                        MembersInjectors.noOp(),
                                        providePettyLoanActProvider,
                                        AppComponentImpl.this.orderBizProvider));
                this.pettyLoanActMembersInjector =
                        PettyLoanAct_MembersInjector.create(pettyLoanPresenterProvider);
            }

            @Override
            public PettyLoanAct inject(PettyLoanAct instance) {
                pettyLoanActMembersInjector.injectMembers(instance);
                return instance;
            }

            /**
             * Like its siblings below, this method builds a new child bound to this parent;
             * screens from two different parents would not share a presenter.
             */
            @Override
            public PettyLoanCheckComponent newPettyLoanCheckComponent(PettyLoanCheckModule module) {
                return new PettyLoanCheckComponentImpl(module);
            }

            @Override
            public PettyLoanConfirmComponent newPettyLoanConfirmComponent(PettyLoanConfirmModule module) {
                return new PettyLoanConfirmComponentImpl(module);
            }

            @Override
            public PettyLoanConfirmReviewComponent newPettyLoanConfirmReviewComponent(
                    PettyLoanConfirmReviewModule module) {
                return new PettyLoanConfirmReviewComponentImpl(module);
            }

            @Override
            public PettyLoanPreviewComponent newPettyLoanPreviewComponent(PettyLoanPreviewModule module) {
                return new PettyLoanPreviewComponentImpl(module);
            }

            /**
             * Although named newPettyLoanPreviewPresenter1, it returns a
             * PettyLoanPreviewComponent1 built from a PettyLoanPreview1Module.
             */
            @Override
            public PettyLoanPreviewComponent1 newPettyLoanPreviewPresenter1(PettyLoanPreview1Module module) {
                return new PettyLoanPreviewComponent1Impl(module);
            }

            @Override
            public PettyLoanProtoConfirmComponent newPettyLoanProtoConfirmComponent(
                    PettyLoanProtoConfirmModule module) {
                return new PettyLoanProtoConfirmComponentImpl(module);
            }

            /**
             * Child for PettyLoanProtoConfirmScreen. Its presenter gets the screen, the shared
             * parent presenter, IPersonalInfoBiz and IListBiz.
             */
            private final class PettyLoanProtoConfirmComponentImpl
                    implements PettyLoanProtoConfirmComponent {

                private PettyLoanProtoConfirmComponentImpl(PettyLoanProtoConfirmModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final PettyLoanProtoConfirmModule module) {
                    this.providePettyLoanProtoConfirmActProvider =
                            PettyLoanProtoConfirmModule_ProvidePettyLoanProtoConfirmScreenFactory.create(
                                    module);
                    // Argument order: the screen provider, then the parent presenter provider,
                    // then personalInfoBizProvider and actionBizProvider.
                    this.pettyLoanProtoConfirmPresenterProvider =
                            PettyLoanProtoConfirmPresenter_Factory.create(
                                    providePettyLoanProtoConfirmActProvider,
                                    PettyLoanComponentImpl.this.pettyLoanPresenterProvider,
                                    AppComponentImpl.this.personalInfoBizProvider,
                                    AppComponentImpl.this.actionBizProvider);
                    this.loanProtoConfirmScreenMembersInjector =
                            PettyLoanProtoConfirmScreen_MembersInjector.create(
                                    pettyLoanProtoConfirmPresenterProvider);
                }

                @Override
                public PettyLoanProtoConfirmScreen inject(PettyLoanProtoConfirmScreen instance) {
                    loanProtoConfirmScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final PettyLoanProtoConfirmModule module;
                private Provider<PettyLoanProtoConfirmScreen>
                        providePettyLoanProtoConfirmActProvider;
                private Provider<PettyLoanProtoConfirmPresenter>
                        pettyLoanProtoConfirmPresenterProvider;
                private MembersInjector<PettyLoanProtoConfirmScreen>
                        loanProtoConfirmScreenMembersInjector;
            }

            /**
             * Child for PettyLoanPreviewScreen1. It is the only petty-loan child whose presenter
             * takes a leading no-op members injector.
             */
            private final class PettyLoanPreviewComponent1Impl
                    implements PettyLoanPreviewComponent1 {

                private PettyLoanPreviewComponent1Impl(PettyLoanPreview1Module module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final PettyLoanPreview1Module module) {
                    // Holds the PettyLoanPreviewScreen1 that the module supplies, despite the
                    // presenter-like field name.
                    this.providePettyLoanPreviewPresenterProvider =
                            PettyLoanPreview1Module_ProvidePettyLoanPreviewScreenFactory.create(
                                    module);
                    // The shared parent presenter provider goes last here, after IPersonalInfoBiz
                    // and IOrderBiz.
                    this.pettyLoanPreviewPresenter1Provider =
                            PettyLoanPreviewPresenter1_Factory.create(
                                    MembersInjectors.noOp(),
                                    providePettyLoanPreviewPresenterProvider,
                                    AppComponentImpl.this.personalInfoBizProvider,
                                    AppComponentImpl.this.orderBizProvider,
                                    PettyLoanComponentImpl.this.pettyLoanPresenterProvider);
                    this.pettyLoanPreviewScreen1MembersInjector =
                            PettyLoanPreviewScreen1_MembersInjector.create(
                                    pettyLoanPreviewPresenter1Provider);
                }

                @Override
                public PettyLoanPreviewScreen1 inject(PettyLoanPreviewScreen1 instance) {
                    pettyLoanPreviewScreen1MembersInjector.injectMembers(instance);
                    return instance;
                }

                private final PettyLoanPreview1Module module;
                private Provider<PettyLoanPreviewScreen1>
                        providePettyLoanPreviewPresenterProvider;
                private Provider<PettyLoanPreviewPresenter1>
                        pettyLoanPreviewPresenter1Provider;
                private MembersInjector<PettyLoanPreviewScreen1>
                        pettyLoanPreviewScreen1MembersInjector;
            }

            /**
             * Child for PettyLoanPreviewScreen. Its presenter gets the screen, IPersonalInfoBiz
             * and the shared parent presenter.
             */
            private final class PettyLoanPreviewComponentImpl implements PettyLoanPreviewComponent {

                private PettyLoanPreviewComponentImpl(PettyLoanPreviewModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final PettyLoanPreviewModule module) {
                    // Holds the screen provider from PettyLoanPreviewModule; the field name is
                    // reused from the Preview1 child.
                    this.providePettyLoanPreviewPresenterProvider =
                            PettyLoanPreviewModule_ProvidePettyLoanPreviewScreenFactory.create(module);
                    this.pettyLoanPreviewPresenterProvider =
                            PettyLoanPreviewPresenter_Factory.create(
                                    providePettyLoanPreviewPresenterProvider,
                                    AppComponentImpl.this.personalInfoBizProvider,
                                    PettyLoanComponentImpl.this.pettyLoanPresenterProvider);
                    this.pettyLoanPreviewScreenMembersInjector =
                            PettyLoanPreviewScreen_MembersInjector.create(
                                    pettyLoanPreviewPresenterProvider);
                }

                @Override
                public PettyLoanPreviewScreen inject(PettyLoanPreviewScreen instance) {
                    pettyLoanPreviewScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final PettyLoanPreviewModule module;
                private Provider<PettyLoanPreviewScreen>
                        providePettyLoanPreviewPresenterProvider;
                private Provider<PettyLoanPreviewPresenter>
                        pettyLoanPreviewPresenterProvider;
                private MembersInjector<PettyLoanPreviewScreen>
                        pettyLoanPreviewScreenMembersInjector;
            }

            /**
             * Child for PettyLoanConfirmReviewScreen. Its presenter gets the screen, the shared
             * parent presenter, IOrderBiz and ITradeBiz.
             */
            private final class PettyLoanConfirmReviewComponentImpl
                    implements PettyLoanConfirmReviewComponent {

                private PettyLoanConfirmReviewComponentImpl(PettyLoanConfirmReviewModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final PettyLoanConfirmReviewModule module) {
                    this.providePettyLoanConfirmReviewActProvider =
                            PettyLoanConfirmReviewModule_ProvidePettyLoanConfirmReviewScreenFactory.create(
                                    module);
                    // The parent presenter comes second, right after the screen provider.
                    this.pettyLoanConfirmReviewPresenterProvider =
                            PettyLoanConfirmReviewPresenter_Factory.create(
                                    providePettyLoanConfirmReviewActProvider,
                                    PettyLoanComponentImpl.this.pettyLoanPresenterProvider,
                                    AppComponentImpl.this.orderBizProvider,
                                    AppComponentImpl.this.tradeBizProvider);
                    this.pettyLoanConfirmReviewScreenMembersInjector =
                            PettyLoanConfirmReviewScreen_MembersInjector.create(
                                    pettyLoanConfirmReviewPresenterProvider);
                }

                @Override
                public PettyLoanConfirmReviewScreen inject(PettyLoanConfirmReviewScreen instance) {
                    pettyLoanConfirmReviewScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final PettyLoanConfirmReviewModule module;
                private Provider<PettyLoanConfirmReviewScreen>
                        providePettyLoanConfirmReviewActProvider;
                private Provider<PettyLoanConfirmReviewPresenter>
                        pettyLoanConfirmReviewPresenterProvider;
                private MembersInjector<PettyLoanConfirmReviewScreen>
                        pettyLoanConfirmReviewScreenMembersInjector;
            }

            /**
             * Child for PettyLoanConfirmScreen. Its presenter gets the screen, the shared parent
             * presenter, IListBiz and ITradeBiz.
             */
            private final class PettyLoanConfirmComponentImpl
                    implements PettyLoanConfirmComponent {

                private PettyLoanConfirmComponentImpl(PettyLoanConfirmModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final PettyLoanConfirmModule module) {
                    this.providePettyLoanConfirmActProvider =
                            PettyLoanConfirmModule_ProvidePettyLoanConfirmScreenFactory.create(module);
                    // Same position for the parent provider as in the confirm-review child; only
                    // the biz providers differ.
                    this.pettyLoanConfirmPresenterProvider =
                            PettyLoanConfirmPresenter_Factory.create(
                                    providePettyLoanConfirmActProvider,
                                    PettyLoanComponentImpl.this.pettyLoanPresenterProvider,
                                    AppComponentImpl.this.actionBizProvider,
                                    AppComponentImpl.this.tradeBizProvider);
                    this.pettyLoanConfirmScreenMembersInjector =
                            PettyLoanConfirmScreen_MembersInjector.create(
                                    pettyLoanConfirmPresenterProvider);
                }

                @Override
                public PettyLoanConfirmScreen inject(PettyLoanConfirmScreen instance) {
                    pettyLoanConfirmScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final PettyLoanConfirmModule module;
                private Provider<PettyLoanConfirmScreen>
                        providePettyLoanConfirmActProvider;
                private Provider<PettyLoanConfirmPresenter>
                        pettyLoanConfirmPresenterProvider;
                private MembersInjector<PettyLoanConfirmScreen>
                        pettyLoanConfirmScreenMembersInjector;
            }

            /**
             * Child for PettyLoanCheckScreen. It is the only petty-loan child that also receives
             * the StagingApplication provider.
             */
            private final class PettyLoanCheckComponentImpl implements PettyLoanCheckComponent {

                private PettyLoanCheckComponentImpl(PettyLoanCheckModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final PettyLoanCheckModule module) {
                    this.providePettyLoanCheckScreenProvider =
                            PettyLoanCheckModule_ProvidePettyLoanCheckScreenFactory.create(module);
                    // The application provider comes first, then the screen, ITradeBiz, IOrderBiz
                    // and finally the shared parent presenter.
                    this.pettyLoanCheckPresenterProvider =
                            PettyLoanCheckPresenter_Factory.create(
                                    AppComponentImpl.this.applicationProvider,
                                    providePettyLoanCheckScreenProvider,
                                    AppComponentImpl.this.tradeBizProvider,
                                    AppComponentImpl.this.orderBizProvider,
                                    PettyLoanComponentImpl.this.pettyLoanPresenterProvider);
                    this.pettyLoanCheckScreenMembersInjector =
                            PettyLoanCheckScreen_MembersInjector.create(pettyLoanCheckPresenterProvider);
                }

                @Override
                public PettyLoanCheckScreen inject(PettyLoanCheckScreen instance) {
                    pettyLoanCheckScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final PettyLoanCheckModule module;
                private Provider<PettyLoanCheckScreen> providePettyLoanCheckScreenProvider;
                private Provider<PettyLoanCheckPresenter>
                        pettyLoanCheckPresenterProvider;
                private MembersInjector<PettyLoanCheckScreen>
                        pettyLoanCheckScreenMembersInjector;
            }

            private final PettyLoanModule module;
            private Provider<PettyLoanAct> providePettyLoanActProvider;
            /**
             * Read by six child components through PettyLoanComponentImpl.this; the constructor
             * assigns it before any child can be created.
             */
            private Provider<PettyLoanPresenter> pettyLoanPresenterProvider;
            private MembersInjector<PettyLoanAct> pettyLoanActMembersInjector;
        }

        /**
         * Wires LoanProtoAct with a LoanProtoPresenter that receives the act and IPersonalInfoBiz.
         */
        private final class LoanProtoComponentImpl implements LoanProtoComponent {
            private LoanProtoComponentImpl(LoanProtoModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LoanProtoModule module) {
                this.provideLoanActProvider = LoanProtoModule_ProvideLoanActFactory.create(module);
                // A no-op members injector, the act provider and personalInfoBizProvider; nothing
                // is memoized.
                this.loanProtoPresenterProvider =
                        LoanProtoPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideLoanActProvider,
                                AppComponentImpl.this.personalInfoBizProvider);
                this.loanProtoActMembersInjector =
                        LoanProtoAct_MembersInjector.create(loanProtoPresenterProvider);
            }

            @Override
            public LoanProtoAct inject(LoanProtoAct instance) {
                loanProtoActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final LoanProtoModule module;
            private Provider<LoanProtoAct> provideLoanActProvider;
            private Provider<LoanProtoPresenter> loanProtoPresenterProvider;
            private MembersInjector<LoanProtoAct> loanProtoActMembersInjector;
        }

        /**
         * Wires PersonalInfoAct and can create a ScanIDCardComponent that reads this component's
         * presenter provider.
         */
        private final class PersonalInfoComponentImpl implements PersonalInfoComponent {
            private PersonalInfoComponentImpl(PersonalInfoModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final PersonalInfoModule module) {
                // The act is memoized for this component; the presenter provider below is not.
                this.providePersonalInfoActProvider =
                        DoubleCheck.provider(PersonalInfoModule_ProvidePersonalInfoActFactory.create(module));
                // Not wrapped in DoubleCheck, so the ScanIDCard presenter's factory obtains its
                // PersonalInfoPresenter from a fresh factory call rather than from a cached
                // instance shared with the act.
                this.personalInfoPresenterProvider =
                        PersonalInfoPresenter_Factory.create(
                                MembersInjectors.noOp(), providePersonalInfoActProvider);
                this.personalInfoActMembersInjector =
                        PersonalInfoAct_MembersInjector.create(personalInfoPresenterProvider);
            }

            @Override
            public PersonalInfoAct inject(PersonalInfoAct instance) {
                personalInfoActMembersInjector.injectMembers(instance);
                return instance;
            }

            @Override
            public ScanIDCardComponent newScanIDCardComponent(ScanIDCardModule module) {
                return new ScanIDCardComponentImpl(module);
            }

            /**
             * Child for ScanIDCardScreen. Its presenter gets the parent's presenter provider, the
             * screen and IPersonalInfoBiz.
             */
            private final class ScanIDCardComponentImpl implements ScanIDCardComponent {
                private ScanIDCardComponentImpl(ScanIDCardModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                @SuppressWarnings("unchecked")
                private void initialize(final ScanIDCardModule module) {
                    this.provideScreenScreenProvider =
                            ScanIDCardModule_ProvideScanIDCardScreenFactory.create(module);
                    // PersonalInfoComponentImpl.this.personalInfoPresenterProvider refers to the
                    // enclosing parent's field, assigned before this child could exist.
                    this.scanIDCardPresenterProvider =
                            ScanIDCardPresenter_Factory.create(
                                    PersonalInfoComponentImpl.this.personalInfoPresenterProvider,
                                    provideScreenScreenProvider,
                                    AppComponentImpl.this.personalInfoBizProvider);
                    this.scanIDCardScreenMembersInjector =
                            ScanIDCardScreen_MembersInjector.create(scanIDCardPresenterProvider);
                }

                @Override
                public ScanIDCardScreen inject(ScanIDCardScreen instance) {
                    scanIDCardScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final ScanIDCardModule module;
                private Provider<ScanIDCardScreen> provideScreenScreenProvider;
                private Provider<ScanIDCardPresenter> scanIDCardPresenterProvider;
                private MembersInjector<ScanIDCardScreen>
                        scanIDCardScreenMembersInjector;
            }

            private final PersonalInfoModule module;
            private Provider<PersonalInfoAct> providePersonalInfoActProvider;
            private Provider<PersonalInfoPresenter> personalInfoPresenterProvider;
            private MembersInjector<PersonalInfoAct> personalInfoActMembersInjector;
        }

        /**
         * Holds a checked module but runs no initialize; it has no providers of its own.
         */
        private final class LoanOrderDetailComponentImpl implements LoanOrderDetailComponent {
            private LoanOrderDetailComponentImpl(LoanOrderDetailModule module) {
                this.module = Preconditions.checkNotNull(module);
            }

            /**
             * The activity passes through unchanged apart from the no-op injection and is
             * returned.
             */
            @Override
            public LoanOrderDetailActivity inject(LoanOrderDetailActivity instance) {
                // MembersInjectors.noOp() is Dagger's injector that assigns nothing, so no field
                // of the activity is set here.
                MembersInjectors.noOp().injectMembers(instance);
                return instance;
            }

            private final LoanOrderDetailModule module;
        }

        /**
         * Parent for the loan-apply flow. It wires LoanApplyAct and can create three screen
         * components that share its memoized LoanApplyPresenter.
         */
        private final class LoanApplyComponentImpl implements LoanApplyComponent {
            private LoanApplyComponentImpl(LoanApplyModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LoanApplyModule module) {
                this.provideLoanApplyActProvider =
                        LoanApplyModule_ProvideLoanApplyActFactory.create(module);
                // Memoized, so the act and the check, confirm and proto-confirm screens created
                // from this component all work against one LoanApplyPresenter.
                this.loanApplyPresenterProvider =
                        DoubleCheck.provider(
                                LoanApplyPresenter_Factory.create(
                                        MembersInjectors.noOp(),
                                        provideLoanApplyActProvider,
                                        AppComponentImpl.this.orderBizProvider));
                this.loanApplyActMembersInjector =
                        LoanApplyAct_MembersInjector.create(loanApplyPresenterProvider);
            }

            @Override
            public LoanApplyAct inject(LoanApplyAct instance) {
                loanApplyActMembersInjector.injectMembers(instance);
                return instance;
            }

            @Override
            public LoanApplyCheckComponent newLoanApplyCheckComponent(LoanApplyCheckModule module) {
                return new LoanApplyCheckComponentImpl(module);
            }

            @Override
            public LoanApplyConfirmComponent newLoanApplyConfirmComponent(LoanApplyConfirmModule module) {
                return new LoanApplyConfirmComponentImpl(module);
            }

            @Override
            public LoanApplyProtoConfirmComponent newLoanApplyProtoConfirmComponent(
                    LoanApplyProtoConfirmModule module) {
                return new LoanApplyProtoConfirmComponentImpl(module);
            }

            /**
             * Child for LoanApplyProtoConfirmScreen, wired like the petty-loan proto-confirm child
             * but with the loan-apply parent presenter.
             */
            private final class LoanApplyProtoConfirmComponentImpl
                    implements LoanApplyProtoConfirmComponent {

                private LoanApplyProtoConfirmComponentImpl(LoanApplyProtoConfirmModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final LoanApplyProtoConfirmModule module) {
                    this.provideLoanApplyProtoConfirmScreenProvider =
                            LoanApplyProtoConfirmModule_ProvideLoanApplyProtoConfirmScreenFactory
                                    .create(module);
                    // Argument order: the screen, the shared parent presenter, IPersonalInfoBiz,
                    // then IListBiz.
                    this.loanApplyProtoConfirmPresenterProvider =
                            LoanApplyProtoConfirmPresenter_Factory.create(
                                    provideLoanApplyProtoConfirmScreenProvider,
                                    LoanApplyComponentImpl.this.loanApplyPresenterProvider,
                                    AppComponentImpl.this.personalInfoBizProvider,
                                    AppComponentImpl.this.actionBizProvider);
                    this.loanApplyProtoConfirmScreenMembersInjector =
                            LoanApplyProtoConfirmScreen_MembersInjector.create(
                                    loanApplyProtoConfirmPresenterProvider);
                }

                @Override
                public LoanApplyProtoConfirmScreen inject(LoanApplyProtoConfirmScreen instance) {
                    loanApplyProtoConfirmScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final LoanApplyProtoConfirmModule module;
                private Provider<LoanApplyProtoConfirmScreen>
                        provideLoanApplyProtoConfirmScreenProvider;
                private Provider<LoanApplyProtoConfirmPresenter>
                        loanApplyProtoConfirmPresenterProvider;
                private MembersInjector<LoanApplyProtoConfirmScreen>
                        loanApplyProtoConfirmScreenMembersInjector;
            }

            /**
             * Child for LoanApplyConfirmScreen. It injects a presenter and an ItemViewModel.
             */
            private final class LoanApplyConfirmComponentImpl implements LoanApplyConfirmComponent {

                private LoanApplyConfirmComponentImpl(LoanApplyConfirmModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final LoanApplyConfirmModule module) {
                    this.provideLoanApplyConfirmScreenProvider =
                            LoanApplyConfirmModule_ProvideLoanApplyConfirmScreenFactory.create(module);
                    // This presenter takes seven providers: the application, the parent presenter,
                    // the screen, then IListBiz, ITradeBiz, IOrderBiz and IPersonalInfoBiz. Here
                    // the parent comes before the screen, the reverse of the proto-confirm child.
                    this.loanApplyConfirmPresenterProvider =
                            LoanApplyConfirmPresenter_Factory.create(
                                    AppComponentImpl.this.applicationProvider,
                                    LoanApplyComponentImpl.this.loanApplyPresenterProvider,
                                    provideLoanApplyConfirmScreenProvider,
                                    AppComponentImpl.this.actionBizProvider,
                                    AppComponentImpl.this.tradeBizProvider,
                                    AppComponentImpl.this.orderBizProvider,
                                    AppComponentImpl.this.personalInfoBizProvider);
                    // The item view model receives only a no-op members injector.
                    this.itemViewModelProvider =
                            ItemViewModel_Factory.create(MembersInjectors.noOp());
                    // The presenter provider comes first, then the item view model provider.
                    this.loanApplyConfirmScreenMembersInjector =
                            LoanApplyConfirmScreen_MembersInjector.create(
                                    loanApplyConfirmPresenterProvider, itemViewModelProvider);
                }

                @Override
                public LoanApplyConfirmScreen inject(LoanApplyConfirmScreen instance) {
                    loanApplyConfirmScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final LoanApplyConfirmModule module;
                private Provider<LoanApplyConfirmScreen>
                        provideLoanApplyConfirmScreenProvider;
                private Provider<LoanApplyConfirmPresenter>
                        loanApplyConfirmPresenterProvider;
                private Provider<ItemViewModel> itemViewModelProvider;
                private MembersInjector<LoanApplyConfirmScreen>
                        loanApplyConfirmScreenMembersInjector;
            }

            /**
             * Child for LoanApplyCheckScreen. Its presenter gets the shared parent presenter
             * first, then the screen, IOrderBiz and IPersonalInfoBiz.
             */
            private final class LoanApplyCheckComponentImpl implements LoanApplyCheckComponent {

                private LoanApplyCheckComponentImpl(LoanApplyCheckModule module) {
                    this.module = Preconditions.checkNotNull(module);
                    initialize(this.module);
                }

                private void initialize(final LoanApplyCheckModule module) {
                    this.provideLoanApplyCheckScreenProvider =
                            LoanApplyCheckModule_ProvideLoanApplyCheckScreenFactory.create(module);
                    this.loanApplyCheckPresenterProvider =
                            LoanApplyCheckPresenter_Factory.create(
                                    LoanApplyComponentImpl.this.loanApplyPresenterProvider,
                                    provideLoanApplyCheckScreenProvider,
                                    AppComponentImpl.this.orderBizProvider,
                                    AppComponentImpl.this.personalInfoBizProvider);
                    this.loanApplyCheckScreenMembersInjector =
                            LoanApplyCheckScreen_MembersInjector.create(loanApplyCheckPresenterProvider);
                }

                @Override
                public LoanApplyCheckScreen inject(LoanApplyCheckScreen instance) {
                    loanApplyCheckScreenMembersInjector.injectMembers(instance);
                    return instance;
                }

                private final LoanApplyCheckModule module;
                private Provider<LoanApplyCheckScreen>
                        provideLoanApplyCheckScreenProvider;
                private Provider<LoanApplyCheckPresenter> loanApplyCheckPresenterProvider;
                private MembersInjector<LoanApplyCheckScreen>
                        loanApplyCheckScreenMembersInjector;
            }

            private final LoanApplyModule module;
            private Provider<LoanApplyAct> provideLoanApplyActProvider;
            /**
             * The three child components read this provider through LoanApplyComponentImpl.this.
             */
            private Provider<LoanApplyPresenter> loanApplyPresenterProvider;
            private MembersInjector<LoanApplyAct> loanApplyActMembersInjector;
        }

        /**
         * Wires PaymentPlanFragment with a PaymentPlanPresenter that receives the fragment and
         * IOrderBiz.
         */
        private final class PaymentPlanComponentImpl implements PaymentPlanComponent {
            private PaymentPlanComponentImpl(PaymentPlanModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final PaymentPlanModule module) {
                // The module supplies the fragment through a provider named getFragment; it is not
                // memoized.
                this.getFragmentProvider = PaymentPlanModule_GetFragmentFactory.create(module);
                this.paymentPlanPresenterProvider =
                        PaymentPlanPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                getFragmentProvider,
                                AppComponentImpl.this.orderBizProvider);
                this.paymentPlanFragmentMembersInjector =
                        PaymentPlanFragment_MembersInjector.create(paymentPlanPresenterProvider);
            }

            @Override
            public PaymentPlanFragment inject(PaymentPlanFragment instance) {
                paymentPlanFragmentMembersInjector.injectMembers(instance);
                return instance;
            }

            private final PaymentPlanModule module;
            private Provider<PaymentPlanFragment> getFragmentProvider;
            private Provider<PaymentPlanPresenter> paymentPlanPresenterProvider;
            private MembersInjector<PaymentPlanFragment>
                    paymentPlanFragmentMembersInjector;
        }

        /**
         * Wires PayHistoryFragment exactly like the payment-plan fragment: a presenter built from
         * the module's fragment and IOrderBiz.
         */
        private final class PayHistoryComponentImpl implements PayHistoryComponent {
            private PayHistoryComponentImpl(PayHistoryModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final PayHistoryModule module) {
                this.getFragmentProvider = PayHistoryModule_GetFragmentFactory.create(module);
                this.payHistoryPresenterProvider =
                        PayHistoryPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                getFragmentProvider,
                                AppComponentImpl.this.orderBizProvider);
                this.payHistoryFragmentMembersInjector =
                        PayHistoryFragment_MembersInjector.create(payHistoryPresenterProvider);
            }

            @Override
            public PayHistoryFragment inject(PayHistoryFragment instance) {
                payHistoryFragmentMembersInjector.injectMembers(instance);
                return instance;
            }

            private final PayHistoryModule module;
            private Provider<PayHistoryFragment> getFragmentProvider;
            private Provider<PayHistoryPresenter> payHistoryPresenterProvider;
            private MembersInjector<PayHistoryFragment>
                    payHistoryFragmentMembersInjector;
        }

        /**
         * Wires PaymentActivity with a PaymentPresenter that receives the activity, ITradeBiz and
         * IOrderBiz.
         */
        private final class PaymentComponentImpl implements PaymentComponent {
            private PaymentComponentImpl(PaymentModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final PaymentModule module) {
                this.providerPaymentActivityProvider =
                        PaymentModule_ProviderPaymentActivityFactory.create(module);
                this.paymentPresenterProvider =
                        PaymentPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                providerPaymentActivityProvider,
                                AppComponentImpl.this.tradeBizProvider,
                                AppComponentImpl.this.orderBizProvider);
                this.paymentActivityMembersInjector =
                        PaymentActivity_MembersInjector.create(paymentPresenterProvider);
            }

            @Override
            public PaymentActivity inject(PaymentActivity instance) {
                paymentActivityMembersInjector.injectMembers(instance);
                return instance;
            }

            private final PaymentModule module;
            private Provider<PaymentActivity> providerPaymentActivityProvider;
            private Provider<PaymentPresenter> paymentPresenterProvider;
            private MembersInjector<PaymentActivity>
                    paymentActivityMembersInjector;
        }

        /**
         * Wires HistoryActivity with a HistoryActPresenter that receives only the activity.
         */
        private final class HistoryActComponentImpl implements HistoryActComponent {
            private HistoryActComponentImpl(HistoryActModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final HistoryActModule module) {
                this.provideHistoryActProvider = HistoryActModule_ProvideHistoryActFactory.create(module);
                // No biz provider is captured; the presenter gets a no-op members injector and the
                // activity provider.
                this.historyActPresenterProvider =
                        HistoryActPresenter_Factory.create(
                                MembersInjectors.noOp(), provideHistoryActProvider);
                this.historyActivityMembersInjector =
                        HistoryActivity_MembersInjector.create(historyActPresenterProvider);
            }

            @Override
            public HistoryActivity inject(HistoryActivity instance) {
                historyActivityMembersInjector.injectMembers(instance);
                return instance;
            }

            private final HistoryActModule module;
            private Provider<HistoryActivity> provideHistoryActProvider;
            private Provider<HistoryActPresenter> historyActPresenterProvider;
            private MembersInjector<HistoryActivity>
                    historyActivityMembersInjector;
        }

        /**
         * Wires OrderDetailAct with an OrderDetailPresenter1 that receives the act, IOrderBiz,
         * IStatusBiz and ITradeBiz.
         */
        private final class OrderDetailActComponentImpl implements OrderDetailActComponent {
            private OrderDetailActComponentImpl(OrderDetailActModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final OrderDetailActModule module) {
                this.providerOrderDetailActProvider =
                        OrderDetailActModule_ProviderOrderDetailActFactory.create(module);
                // The field is named orderDetailPresenterProvider but holds a
                // Provider<OrderDetailPresenter1>.
                this.orderDetailPresenterProvider =
                        OrderDetailPresenter1_Factory.create(
                                MembersInjectors.noOp(),
                                providerOrderDetailActProvider,
                                AppComponentImpl.this.orderBizProvider,
                                AppComponentImpl.this.productBizProvider,
                                AppComponentImpl.this.tradeBizProvider);
                this.orderDetailActMembersInjector =
                        OrderDetailAct_MembersInjector.create(orderDetailPresenterProvider);
            }

            @Override
            public OrderDetailAct inject(OrderDetailAct instance) {
                orderDetailActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final OrderDetailActModule module;
            private Provider<OrderDetailAct> providerOrderDetailActProvider;
            private Provider<OrderDetailPresenter1> orderDetailPresenterProvider;
            private MembersInjector<OrderDetailAct>
                    orderDetailActMembersInjector;
        }

        /**
         * Wires MessageContentActivity with a MessagePresenter that receives the module's content
         * activity and IOrderBiz.
         */
        private final class MessageComponentImpl implements MessageComponent {
            private MessageComponentImpl(MessageModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final MessageModule module) {
                this.provideMessageContentActivityProvider =
                        MessageModule_ProvideMessageContentActivityFactory.create(module);
                // No no-op injector here; the content activity provider comes first.
                this.messagePresenterProvider =
                        MessagePresenter_Factory.create(
                                provideMessageContentActivityProvider,
                                AppComponentImpl.this.orderBizProvider);
                this.messageContentActivityMembersInjector =
                        MessageContentActivity_MembersInjector.create(messagePresenterProvider);
            }

            @Override
            public MessageContentActivity inject(MessageContentActivity instance) {
                messageContentActivityMembersInjector.injectMembers(instance);
                return instance;
            }

            private final MessageModule module;
            private Provider<MessageContentActivity>
                    provideMessageContentActivityProvider;
            private Provider<MessagePresenter> messagePresenterProvider;
            private MembersInjector<MessageContentActivity>
                    messageContentActivityMembersInjector;
        }

        /**
         * Wires StagingFragment with a StagingFragmentPresenter that receives the fragment,
         * ITradeBiz, IProfileBiz and IStatusBiz.
         */
        private final class StagingFragmentComponentImpl implements StagingFragmentComponent {
            private StagingFragmentComponentImpl(StagingFragmentModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final StagingFragmentModule module) {
                // The fragment is memoized; the presenter built around it is not.
                this.providerStagingFragmentProvider =
                        DoubleCheck.provider(
                                StagingFragmentModule_ProviderStagingFragmentFactory.create(module));
                // Each get() yields a presenter from a new factory call, all wrapping the one
                // cached fragment.
                this.stagingFragmentPresenterProvider =
                        StagingFragmentPresenter_Factory.create(
                                providerStagingFragmentProvider,
                                AppComponentImpl.this.tradeBizProvider,
                                AppComponentImpl.this.commodityBizProvider,
                                AppComponentImpl.this.productBizProvider);
                this.stagingFragmentMembersInjector =
                        StagingFragment_MembersInjector.create(stagingFragmentPresenterProvider);
            }

            @Override
            public StagingFragment inject(StagingFragment instance) {
                stagingFragmentMembersInjector.injectMembers(instance);
                return instance;
            }

            private final StagingFragmentModule module;
            private Provider<StagingFragment> providerStagingFragmentProvider;
            private Provider<StagingFragmentPresenter>
                    stagingFragmentPresenterProvider;
            private MembersInjector<StagingFragment>
                    stagingFragmentMembersInjector;
        }

        /**
         * Wires HuoTiDelegateAct with a HuoTiPresenter that receives the act and IPersonalInfoBiz.
         */
        private final class HuoTiDelegateComponentImpl implements HuoTiDelegateComponent {
            private HuoTiDelegateComponentImpl(HuoTiDelegateModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final HuoTiDelegateModule module) {
                this.provideHuoTiDelegateActProvider =
                        HuoTiDelegateModule_ProvideHuoTiDelegateActFactory.create(module);
                this.huoTiPresenterProvider =
                        HuoTiPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideHuoTiDelegateActProvider,
                                AppComponentImpl.this.personalInfoBizProvider);
                this.huoTiDelegateActMembersInjector =
                        HuoTiDelegateAct_MembersInjector.create(huoTiPresenterProvider);
            }

            @Override
            public HuoTiDelegateAct inject(HuoTiDelegateAct instance) {
                huoTiDelegateActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final HuoTiDelegateModule module;
            private Provider<HuoTiDelegateAct> provideHuoTiDelegateActProvider;
            private Provider<HuoTiPresenter> huoTiPresenterProvider;
            private MembersInjector<HuoTiDelegateAct>
                    huoTiDelegateActMembersInjector;
        }

        /**
         * Wires IDCardDisplayAct with an IDCardDisplayPresenter that receives the act and
         * IPersonalInfoBiz.
         */
        private final class IDCardDisplayComponentImpl implements IDCardDisplayComponent {
            private IDCardDisplayComponentImpl(IDCardDisplayModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize(this.module);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final IDCardDisplayModule module) {
                this.provideIDCardDisplayActProvider =
                        IDCardDisplayModule_ProvideIDCardDisplayActFactory.create(module);
                this.iDCardDisplayPresenterProvider =
                        IDCardDisplayPresenter_Factory.create(
                                MembersInjectors.noOp(),
                                provideIDCardDisplayActProvider,
                                AppComponentImpl.this.personalInfoBizProvider);
                this.iDCardDisplayActMembersInjector =
                        IDCardDisplayAct_MembersInjector.create(iDCardDisplayPresenterProvider);
            }

            @Override
            public IDCardDisplayAct inject(IDCardDisplayAct instance) {
                iDCardDisplayActMembersInjector.injectMembers(instance);
                return instance;
            }

            private final IDCardDisplayModule module;
            private Provider<IDCardDisplayAct> provideIDCardDisplayActProvider;
            private Provider<IDCardDisplayPresenter> iDCardDisplayPresenterProvider;
            private MembersInjector<IDCardDisplayAct>
                    iDCardDisplayActMembersInjector;
        }

        /**
         * Module-free component for ActionService. Its members injector takes the IInitBiz and
         * IListBiz root providers directly.
         */
        private final class ActionServiceComponentImpl implements ActionServiceComponent {
            private ActionServiceComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                // IInitBiz from userBizProvider comes first, then IListBiz from actionBizProvider.
                this.actionServiceMembersInjector =
                        ActionServiceMembersInjector.create(
                                AppComponentImpl.this.userBizProvider,
                                AppComponentImpl.this.actionBizProvider);
            }

            @Override
            public ActionService inject(ActionService instance) {
                actionServiceMembersInjector.injectMembers(instance);
                return instance;
            }

            private MembersInjector<ActionService>
                    actionServiceMembersInjector;
        }

        /**
         * Module-free component for ContactsAuthorizeAct. It injects IInitBiz, IActionBiz from
         * contactBizProvider, and ITradeBiz.
         */
        private final class ContactsAuthorizeActComponentImpl implements ContactsAuthorizeActComponent {
            private ContactsAuthorizeActComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                this.contactsAuthorizeActMembersInjector =
                        ContactsAuthorizeAct_MembersInjector.create(
                                AppComponentImpl.this.userBizProvider,
                                AppComponentImpl.this.contactBizProvider,
                                AppComponentImpl.this.tradeBizProvider);
            }

            @Override
            public ContactsAuthorizeAct inject(ContactsAuthorizeAct instance) {
                contactsAuthorizeActMembersInjector.injectMembers(instance);
                return instance;
            }

            private MembersInjector<ContactsAuthorizeAct>
                    contactsAuthorizeActMembersInjector;
        }

        /**
         * Module-free component for ConfirmationPictureDetailAct. It injects only the IBankCardBiz
         * held in pictureBizProvider.
         */
        private final class ConfirmationPictureDetailActComponentImpl
                implements ConfirmationPictureDetailActComponent {
            private ConfirmationPictureDetailActComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                this.confirmationPictureDetailActMembersInjector =
                        ConfirmationPictureDetailAct_MembersInjector.create(
                                AppComponentImpl.this.pictureBizProvider);
            }

            @Override
            public ConfirmationPictureDetailAct inject(ConfirmationPictureDetailAct instance) {
                confirmationPictureDetailActMembersInjector.injectMembers(instance);
                return instance;
            }

            private MembersInjector<ConfirmationPictureDetailAct>
                    confirmationPictureDetailActMembersInjector;
        }

        /**
         * Module-free component for AuditDataAuthorizeAct, using the same three providers as the
         * contacts-authorize component.
         */
        private final class AuditDataAuthorizeActComponentImpl implements AuditDataAuthorizeActComponent {
            private AuditDataAuthorizeActComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                // The order differs from the contacts-authorize wiring: ITradeBiz comes first,
                // then IInitBiz, then IActionBiz.
                this.auditDataAuthorizeActMembersInjector =
                        AuditDataAuthorizeAct_MembersInjector.create(
                                AppComponentImpl.this.tradeBizProvider,
                                AppComponentImpl.this.userBizProvider,
                                AppComponentImpl.this.contactBizProvider);
            }

            @Override
            public AuditDataAuthorizeAct inject(AuditDataAuthorizeAct instance) {
                auditDataAuthorizeActMembersInjector.injectMembers(instance);
                return instance;
            }

            private MembersInjector<AuditDataAuthorizeAct>
                    auditDataAuthorizeActMembersInjector;
        }

        /**
         * Module-free component for LimitAct. It injects only ITradeBiz.
         */
        private final class LimitActComponentImpl implements LimitActComponent {
            private LimitActComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                this.limitActMembersInjector =
                        LimitAct_MembersInjector.create(AppComponentImpl.this.tradeBizProvider);
            }

            @Override
            public LimitAct inject(LimitAct instance) {
                limitActMembersInjector.injectMembers(instance);
                return instance;
            }

            private MembersInjector<LimitAct> limitActMembersInjector;
        }

        /**
         * Module-free component for InformationAct. It injects only IInitBiz.
         */
        private final class InformationActComponentImpl implements InformationActComponent {
            private InformationActComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                this.informationActMembersInjector =
                        InformationAct_MembersInjector.create(AppComponentImpl.this.userBizProvider);
            }

            @Override
            public InformationAct inject(InformationAct instance) {
                informationActMembersInjector.injectMembers(instance);
                return instance;
            }

            private MembersInjector<InformationAct> informationActMembersInjector;
        }

        /**
         * Assigned once in the constructor after a null check.
         */
        private final DatabaseRepository databaseRepository;
    }

    /**
     * The builder the activity dispatcher obtains for a WelcomeAct. The dispatcher seeds the
     * activity, then calls build.
     */
    private final class WelcomeActBuilder extends WelcomeActComponent.Builder {
        /**
         * Null until seedInstance runs; build refuses to proceed while it is still null.
         */
        private WelcomeAct instance;

        /**
         * Throws IllegalStateException if build runs before seedInstance. Otherwise it returns a
         * component bound to the seeded activity.
         */
        @Override
        public WelcomeActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(WelcomeAct.class.getCanonicalName() + " must be set");
            }
            return new WelcomeActComponentImpl(this);
        }

        /**
         * A second call replaces the earlier instance; only the value held when build runs is
         * used.
         */
        @Override
        public void seedInstance(WelcomeAct instance) {
            // A null activity throws NullPointerException here, so build never sees a null that
            // was passed in explicitly.
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a WelcomeActViewModel into WelcomeAct. The view model is built from the seeded
     * activity and three root providers.
     */
    private final class WelcomeActComponentImpl implements WelcomeActComponent {
        private WelcomeActComponentImpl(WelcomeActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final WelcomeActBuilder builder) {
            // Wraps the seeded activity in a provider that returns that same object on every
            // get().
            this.provideWelcomeActProvider = InstanceFactory.create(builder.instance);
            // Receives the activity provider, then IProfileBiz, IListBiz and IOrderBiz. Not
            // memoized, so each get() asks the factory again.
            this.welcomeActViewModelProvider =
                    WelcomeActViewModel_Factory.create(
                            provideWelcomeActProvider,
                            AppComponentImpl.this.commodityBizProvider,
                            AppComponentImpl.this.actionBizProvider,
                            AppComponentImpl.this.orderBizProvider);
            this.welcomeActMembersInjector =
                    WelcomeAct_MembersInjector.create(welcomeActViewModelProvider);
        }

        /**
         * Returns nothing, unlike the BizComponentImpl-side components; the dispatcher calls it
         * after build.
         */
        @Override
        public void inject(WelcomeAct act) {
            welcomeActMembersInjector.injectMembers(act);
        }

        private Provider<WelcomeAct> provideWelcomeActProvider;
        private Provider<WelcomeActViewModel> welcomeActViewModelProvider;
        private MembersInjector<WelcomeAct>
                welcomeActMembersInjector;
    }

    /**
     * Builder for EducationActivity. It follows the same seed-then-build rule as the welcome
     * builder.
     */
    private final class EducationActBuilder extends EducationActivityComponent.Builder {
        private EducationActivity instance;

        @Override
        public EducationActivityComponent build() {
            if (instance == null) {
                throw new IllegalStateException(EducationActivity.class.getCanonicalName() + " must be set");
            }
            return new EducationActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(EducationActivity instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects an EducationActViewModel built from the seeded activity and ITradeBiz.
     */
    private final class EducationActivityComponentImpl implements EducationActivityComponent {
        private EducationActivityComponentImpl(EducationActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final EducationActBuilder builder) {
            // A provider that returns the seeded EducationActivity on every get().
            this.provideEducationActivityProvider =
                    InstanceFactory.create(builder.instance);
            // A no-op members injector comes first, then the activity provider and ITradeBiz.
            this.educationActViewModelProvider =
                    EducationActViewModel_Factory.create(
                            MembersInjectors.noOp(),
                            provideEducationActivityProvider,
                            AppComponentImpl.this.tradeBizProvider);
            this.educationActivityMembersInjector =
                    EducationActivity_MembersInjector.create(educationActViewModelProvider);
        }

        @Override
        public void inject(EducationActivity activity) {
            educationActivityMembersInjector.injectMembers(activity);
        }

        private Provider<EducationActivity> provideEducationActivityProvider;
        private Provider<EducationActViewModel> educationActViewModelProvider;
        private MembersInjector<EducationActivity>
                educationActivityMembersInjector;
    }

    /**
     * Builder for MessageActivity. The dispatcher seeds the activity, then calls build.
     */
    private final class MessageActBuilder extends MessageActComponent.Builder {
        private MessageActivity instance;

        @Override
        public MessageActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(MessageActivity.class.getCanonicalName() + " must be set");
            }
            return new MessageActComponentImpl(this);
        }

        @Override
        public void seedInstance(MessageActivity instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a MessageViewModel that receives only the seeded activity.
     */
    private final class MessageActComponentImpl implements MessageActComponent {
        private MessageActComponentImpl(MessageActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MessageActBuilder builder) {
            this.provideMessageActivityProvider =
                    InstanceFactory.create(builder.instance);
            // No biz provider and no no-op injector; the activity provider is the only argument.
            this.messageViewModelProvider =
                    MessageViewModel_Factory.create(
                            provideMessageActivityProvider);
            this.messageActivityMembersInjector =
                    MessageActivity_MembersInjector.create(messageViewModelProvider);
        }

        @Override
        public void inject(MessageActivity activity) {
            messageActivityMembersInjector.injectMembers(activity);
        }

        private Provider<MessageActivity> provideMessageActivityProvider;
        private Provider<MessageViewModel> messageViewModelProvider;
        private MembersInjector<MessageActivity>
                messageActivityMembersInjector;
    }

    /**
     * Builder for AboutAct, with the same null checks as the other activity builders.
     */
    private final class AboutActBuilder extends AboutActComponent.Builder {
        private AboutAct instance;

        @Override
        public AboutActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(AboutAct.class.getCanonicalName() + " must be set");
            }
            return new AboutActComponentImpl(this);
        }

        @Override
        public void seedInstance(AboutAct instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects an AppUpdater into AboutAct. This component creates no provider for the seeded
     * activity.
     */
    private final class AboutActComponentImpl implements AboutActComponent {
        private AboutActComponentImpl(AboutActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AboutActBuilder builder) {
            // The AppUpdater factory captures IProfileBiz from commodityBizProvider.
            this.appUpdaterProvider =
                    AppUpdaterFactory.create(AppComponentImpl.this.commodityBizProvider);
            this.aboutActMembersInjector = AboutAct_MembersInjector.create(appUpdaterProvider);
        }

        @Override
        public void inject(AboutAct activity) {
            aboutActMembersInjector.injectMembers(activity);
        }

        private Provider<AppUpdater> appUpdaterProvider;
        private MembersInjector<AboutAct> aboutActMembersInjector;
    }

    /**
     * Builder for SettingsAct.
     */
    private final class SettingActBuilder extends SettingActComponent.Builder {
        private SettingsAct instance;

        @Override
        public SettingActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(SettingsAct.class.getCanonicalName() + " must be set");
            }
            return new SettingActComponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsAct instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a SettingViewModel built from the seeded SettingsAct and ICallbackBiz.
     */
    private final class SettingActComponentImpl implements SettingActComponent {
        private SettingActComponentImpl(SettingActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SettingActBuilder builder) {
            this.provideSetActivityProvider = InstanceFactory.create(builder.instance);
            // The activity provider comes first, then accountBizProvider.
            this.settingViewModelProvider =
                    SettingViewModel_Factory.create(
                            provideSetActivityProvider, AppComponentImpl.this.accountBizProvider);
            this.settingsActMembersInjector =
                    SettingsAct_MembersInjector.create(settingViewModelProvider);
        }

        @Override
        public void inject(SettingsAct act) {
            settingsActMembersInjector.injectMembers(act);
        }

        private Provider<SettingsAct> provideSetActivityProvider;
        private Provider<SettingViewModel> settingViewModelProvider;
        private MembersInjector<SettingsAct>
                settingsActMembersInjector;
    }

    /**
     * Builder for ContactsInfoActivity.
     */
    private final class ContactInfoActBuilder extends ContactInfoActComponent.Builder {
        private ContactsInfoActivity instance;

        @Override
        public ContactInfoActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(ContactsInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new ContactInfoActComponentImpl(this);
        }

        @Override
        public void seedInstance(ContactsInfoActivity instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects two view models into ContactsInfoActivity.
     */
    private final class ContactInfoActComponentImpl implements ContactInfoActComponent {
        private ContactInfoActComponentImpl(ContactInfoActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ContactInfoActBuilder builder) {
            this.contactsInfoActProvider = InstanceFactory.create(builder.instance);
            // Built from the seeded activity and IPersonalInfoBiz.
            this.contactsInfoViewModelProvider =
                    ContactsInfoViewModel_Factory.create(
                            contactsInfoActProvider, AppComponentImpl.this.personalInfoBizProvider);
            // The contacts-picker view model comes from ContactsPickerViewModel_Factory.create(),
            // which takes no arguments. It is passed first, before the contacts-info view model
            // provider.
            this.contactsInfoActivityMembersInjector =
                    ContactsInfoActivity_MembersInjector.create(
                            ContactsPickerViewModel_Factory.create(), contactsInfoViewModelProvider);
        }

        @Override
        public void inject(ContactsInfoActivity activity) {
            contactsInfoActivityMembersInjector.injectMembers(activity);
        }

        private Provider<ContactsInfoActivity> contactsInfoActProvider;
        private Provider<ContactsInfoViewModel> contactsInfoViewModelProvider;
        private MembersInjector<ContactsInfoActivity>
                contactsInfoActivityMembersInjector;
    }

    /**
     * Builder for HuoTiResultActivity.
     */
    private final class HuotiResultActBuilder extends HuotiResultActComponent.Builder {
        private HuoTiResultActivity instance;

        @Override
        public HuotiResultActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(HuoTiResultActivity.class.getCanonicalName() + " must be set");
            }
            return new HuotiResultActComponentImpl(this);
        }

        @Override
        public void seedInstance(HuoTiResultActivity instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a HuoTiResultViewModel built from the seeded activity and IPersonalInfoBiz.
     */
    private final class HuotiResultActComponentImpl implements HuotiResultActComponent {
        private HuotiResultActComponentImpl(HuotiResultActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HuotiResultActBuilder builder) {
            this.huoTiResultActivityProvider = InstanceFactory.create(builder.instance);
            this.huoTiResultViewModelProvider =
                    HuoTiResultViewModel_Factory.create(
                            huoTiResultActivityProvider, AppComponentImpl.this.personalInfoBizProvider);
            this.huoTiResultActivityMembersInjector =
                    HuoTiResultActivity_MembersInjector.create(huoTiResultViewModelProvider);
        }

        @Override
        public void inject(HuoTiResultActivity activity) {
            huoTiResultActivityMembersInjector.injectMembers(activity);
        }

        private Provider<HuoTiResultActivity> huoTiResultActivityProvider;
        private Provider<HuoTiResultViewModel> huoTiResultViewModelProvider;
        private MembersInjector<HuoTiResultActivity>
                huoTiResultActivityMembersInjector;
    }

    /**
     * Builder for PayResultActivity.
     */
    private final class PayResultActBuilder extends PayResultActComponent.Builder {
        private PayResultActivity instance;

        @Override
        public PayResultActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(PayResultActivity.class.getCanonicalName() + " must be set");
            }
            return new PayResultActComponentImpl(this);
        }

        @Override
        public void seedInstance(PayResultActivity instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a PayResultViewModel built from a no-op members injector, the seeded activity and
     * IOrderBiz.
     */
    private final class PayResultActComponentImpl implements PayResultActComponent {
        private PayResultActComponentImpl(PayResultActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PayResultActBuilder builder) {
            this.payResultActivityProvider = InstanceFactory.create(builder.instance);
            this.payResultViewModelProvider =
                    PayResultViewModel_Factory.create(
                            MembersInjectors.noOp(),
                            payResultActivityProvider,
                            AppComponentImpl.this.orderBizProvider);
            this.payResultActivityMembersInjector =
                    PayResultActivity_MembersInjector.create(payResultViewModelProvider);
        }

        @Override
        public void inject(PayResultActivity activity) {
            payResultActivityMembersInjector.injectMembers(activity);
        }

        private Provider<PayResultActivity> payResultActivityProvider;
        private Provider<PayResultViewModel> payResultViewModelProvider;
        private MembersInjector<PayResultActivity>
                payResultActivityMembersInjector;
    }

    /**
     * Builder for SelfCertificationInfoActivity.
     */
    private final class SelfCertificationInfoActivityBuilder
            extends SelfCertificationInfoActivityComponent.Builder {
        private SelfCertificationInfoActivity instance;

        @Override
        public SelfCertificationInfoActivityComponent build() {
            if (instance == null) {
                throw new IllegalStateException(
                        SelfCertificationInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new SelfCertificationInfoActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(SelfCertificationInfoActivity instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a SelfCertificationViewModel and a LoadingModel.
     */
    private final class SelfCertificationInfoActivityComponentImpl
            implements SelfCertificationInfoActivityComponent {
        private SelfCertificationInfoActivityComponentImpl(
                SelfCertificationInfoActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SelfCertificationInfoActivityBuilder builder) {
            this.provideSelfCertificationInfoActivityProvider =
                    InstanceFactory.create(builder.instance);
            // Unlike most view models here, IPersonalInfoBiz comes before the activity provider.
            this.selfCertificationViewModelProvider =
                    SelfCertificationViewModel_Factory.create(
                            AppComponentImpl.this.personalInfoBizProvider,
                            provideSelfCertificationInfoActivityProvider);
            // LoadingModel receives only a no-op members injector and does not depend on the
            // activity.
            this.loadingModelProvider =
                    LoadingModel_Factory.create(MembersInjectors.noOp());
            // The view model provider goes first, then the loading model provider.
            this.selfCertificationInfoActivityMembersInjector =
                    SelfCertificationInfoActivity_MembersInjector.create(
                            selfCertificationViewModelProvider, loadingModelProvider);
        }

        @Override
        public void inject(SelfCertificationInfoActivity activity) {
            selfCertificationInfoActivityMembersInjector.injectMembers(activity);
        }

        private Provider<SelfCertificationInfoActivity>
                provideSelfCertificationInfoActivityProvider;
        private Provider<SelfCertificationViewModel>
                selfCertificationViewModelProvider;
        private Provider<LoadingModel> loadingModelProvider;
        private MembersInjector<SelfCertificationInfoActivity>
                selfCertificationInfoActivityMembersInjector;
    }

    /**
     * Builder for JDHCreditResultActivity.
     */
    private final class JDHCreditResultActivityBuilder
            extends JDHCreditResultActivityComponent.Builder {
        private JDHCreditResultActivity instance;

        @Override
        public JDHCreditResultActivityComponent build() {
            if (instance == null) {
                throw new IllegalStateException(JDHCreditResultActivity.class.getCanonicalName() + " must be set");
            }
            return new JDHCreditResultActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(JDHCreditResultActivity instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a JDHCreditResultViewModel built from a no-op members injector, the seeded activity
     * and ITradeBiz.
     */
    private final class JDHCreditResultActivityComponentImpl
            implements JDHCreditResultActivityComponent {
        private JDHCreditResultActivityComponentImpl(JDHCreditResultActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final JDHCreditResultActivityBuilder builder) {
            this.provideJDHCreditResultActivityProvider =
                    InstanceFactory.create(builder.instance);
            this.jDHCreditResultViewModelProvider =
                    JDHCreditResultViewModel_Factory.create(
                            MembersInjectors.noOp(),
                            provideJDHCreditResultActivityProvider,
                            AppComponentImpl.this.tradeBizProvider);
            this.jdhCreditResultActivityMembersInjector =
                    JDHCreditResultActivity_MembersInjector.create(jDHCreditResultViewModelProvider);
        }

        @Override
        public void inject(JDHCreditResultActivity activity) {
            jdhCreditResultActivityMembersInjector.injectMembers(activity);
        }

        private Provider<JDHCreditResultActivity>
                provideJDHCreditResultActivityProvider;
        private Provider<JDHCreditResultViewModel> jDHCreditResultViewModelProvider;
        private MembersInjector<JDHCreditResultActivity>
                jdhCreditResultActivityMembersInjector;
    }

    /**
     * Builder for OverDueCertificationInfoActivity.
     */
    private final class OverDueCertificationActivityBuilder
            extends OverDueCertificationActivityComponent.Builder {
        private OverDueCertificationInfoActivity instance;

        @Override
        public OverDueCertificationActivityComponent build() {
            if (instance == null) {
                throw new IllegalStateException(
                        OverDueCertificationInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new OverDueCertificationActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(OverDueCertificationInfoActivity instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects an OverDueCertificationViewModel and a LoadingModel, in the same layout as the
     * self-certification component.
     */
    private final class OverDueCertificationActivityComponentImpl
            implements OverDueCertificationActivityComponent {
        private OverDueCertificationActivityComponentImpl(
                OverDueCertificationActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final OverDueCertificationActivityBuilder builder) {
            this.provideOverDueCertificationInfoActivityProvider =
                    InstanceFactory.create(builder.instance);
            // Both biz providers, IPersonalInfoBiz then ITradeBiz, come before the activity
            // provider.
            this.overDueCertificationViewModelProvider =
                    OverDueCertificationViewModel_Factory.create(
                            AppComponentImpl.this.personalInfoBizProvider,
                            AppComponentImpl.this.tradeBizProvider,
                            provideOverDueCertificationInfoActivityProvider);
            this.loadingModelProvider =
                    LoadingModel_Factory.create(MembersInjectors.noOp());
            this.overDueCertificationInfoActivityMembersInjector =
                    OverDueCertificationInfoActivity_MembersInjector.create(
                            overDueCertificationViewModelProvider, loadingModelProvider);
        }

        @Override
        public void inject(OverDueCertificationInfoActivity activity) {
            overDueCertificationInfoActivityMembersInjector.injectMembers(activity);
        }

        private Provider<OverDueCertificationInfoActivity>
                provideOverDueCertificationInfoActivityProvider;
        private Provider<OverDueCertificationViewModel>
                overDueCertificationViewModelProvider;
        private Provider<LoadingModel> loadingModelProvider;
        private MembersInjector<OverDueCertificationInfoActivity>
                overDueCertificationInfoActivityMembersInjector;
    }

    /**
     * Builder for LearnLoanConfirmPicUpLoadAct.
     */
    private final class LearnLoanConfirmPicUpLoadActBuilder
            extends LearnLoanConfirmPicUpLoadActComponent.Builder {
        private LearnLoanConfirmPicUpLoadAct instance;

        @Override
        public LearnLoanConfirmPicUpLoadActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(LearnLoanConfirmPicUpLoadAct.class.getCanonicalName() + " must be set");
            }
            return new LearnLoanConfirmPicUpLoadActComponentImpl(this);
        }

        @Override
        public void seedInstance(LearnLoanConfirmPicUpLoadAct instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects two view models into the act. This component creates no provider for the seeded
     * activity.
     */
    private final class LearnLoanConfirmPicUpLoadActComponentImpl
            implements LearnLoanConfirmPicUpLoadActComponent {
        private LearnLoanConfirmPicUpLoadActComponentImpl(
                LearnLoanConfirmPicUpLoadActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LearnLoanConfirmPicUpLoadActBuilder builder) {
            // The picture selector view model receives only a no-op members injector.
            this.confirmPicSelectorViewModelProvider =
                    ConfirmPicSelectorViewModel_Factory.create(MembersInjectors.noOp());
            // The upload view model captures IBankCardBiz from pictureBizProvider.
            this.learnLoanConfirmPicViewModelProvider =
                    LearnLoanConfirmPicViewModel_Factory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.pictureBizProvider);
            this.learnLoanConfirmPicUpLoadActMembersInjector =
                    LearnLoanConfirmPicUpLoadAct_MembersInjector.create(
                            confirmPicSelectorViewModelProvider, learnLoanConfirmPicViewModelProvider);
        }

        @Override
        public void inject(LearnLoanConfirmPicUpLoadAct activity) {
            learnLoanConfirmPicUpLoadActMembersInjector.injectMembers(activity);
        }

        private Provider<ConfirmPicSelectorViewModel>
                confirmPicSelectorViewModelProvider;
        private Provider<LearnLoanConfirmPicViewModel>
                learnLoanConfirmPicViewModelProvider;
        private MembersInjector<LearnLoanConfirmPicUpLoadAct>
                learnLoanConfirmPicUpLoadActMembersInjector;
    }

    /**
     * Builder for CommonLoanerEditAct.
     */
    private final class CommonLoanerActBuilder extends CommonLoanerActComponent.Builder {
        private CommonLoanerEditAct instance;

        @Override
        public CommonLoanerActComponent build() {
            if (instance == null) {
                throw new IllegalStateException(CommonLoanerEditAct.class.getCanonicalName() + " must be set");
            }
            return new CommonLoanerActComponentImpl(this);
        }

        @Override
        public void seedInstance(CommonLoanerEditAct instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a CommonLoanerViewModel built from a no-op members injector and IPersonalInfoBiz; it
     * takes no activity provider.
     */
    private final class CommonLoanerActComponentImpl implements CommonLoanerActComponent {
        private CommonLoanerActComponentImpl(CommonLoanerActBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CommonLoanerActBuilder builder) {
            this.commonLoanerViewModelProvider =
                    CommonLoanerViewModel_Factory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.personalInfoBizProvider);
            this.commonLoanerEditActMembersInjector =
                    CommonLoanerEditAct_MembersInjector.create(commonLoanerViewModelProvider);
        }

        @Override
        public void inject(CommonLoanerEditAct activity) {
            commonLoanerEditActMembersInjector.injectMembers(activity);
        }

        private Provider<CommonLoanerViewModel> commonLoanerViewModelProvider;
        private MembersInjector<CommonLoanerEditAct>
                commonLoanerEditActMembersInjector;
    }

    /**
     * Builder the fragment dispatcher obtains for a KFFragment. The dispatcher seeds the fragment,
     * then calls build.
     */
    private final class KFFragmentBuilder extends KFFragmentComponent.Builder {

        private KFFragment instance;

        @Override
        public KFFragmentComponent build() {
            if (instance == null) {
                throw new IllegalStateException(KFFragment.class.getCanonicalName() + " must be set");
            }
            return new KFFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(KFFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects a KFViewModel built from the seeded fragment and IProfileBiz. This class declares
     * its fields before the constructor.
     */
    private final class KFFragmentComponentImpl implements KFFragmentComponent {

        private Provider<KFFragment> kfFragmentProvider;
        private Provider<KFViewModel> kfViewModelProvider;
        private MembersInjector<KFFragment> kfFragmentMembersInjector;

        private KFFragmentComponentImpl(KFFragmentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final KFFragmentBuilder builder) {
            // A provider that returns the seeded KFFragment on every get().
            this.kfFragmentProvider = InstanceFactory.create(builder.instance);
            this.kfViewModelProvider =
                    KFViewModel_Factory.create(
                            kfFragmentProvider, AppComponentImpl.this.commodityBizProvider);
            this.kfFragmentMembersInjector = KFFragment_MembersInjector.create(kfViewModelProvider);
        }

        /**
         * The parameter is named activity but receives the KFFragment being injected.
         */
        @Override
        public void inject(KFFragment activity) {
            kfFragmentMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Builder for InfoCertificationFragment, with the same seed-then-build checks as the KF
     * builder.
     */
    private final class InfoCertificationFragmentBuilder
            extends InfoCertificationFragmentComponent.Builder {

        private InfoCertificationFragment instance;

        @Override
        public InfoCertificationFragmentComponent build() {
            if (instance == null) {
                throw new IllegalStateException(
                        InfoCertificationFragment.class.getCanonicalName() + " must be set");
            }
            return new InfoCertificationFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(InfoCertificationFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects an InfoCertificationViewModel built from the seeded fragment, IPersonalInfoBiz and
     * ITradeBiz.
     */
    private final class InfoCertificationFragmentComponentImpl
            implements InfoCertificationFragmentComponent {

        private Provider<InfoCertificationFragment> infoCertificationFragmentProvider;
        private Provider<InfoCertificationViewModel> infoCertificationViewModelProvider;
        private MembersInjector<InfoCertificationFragment>
                infoCertificationFragmentMembersInjector;

        private InfoCertificationFragmentComponentImpl(InfoCertificationFragmentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final InfoCertificationFragmentBuilder builder) {
            this.infoCertificationFragmentProvider = InstanceFactory.create(builder.instance);
            // The fragment provider comes first, then personalInfoBizProvider and
            // tradeBizProvider.
            this.infoCertificationViewModelProvider =
                    InfoCertificationViewModel_Factory.create(
                            infoCertificationFragmentProvider,
                            AppComponentImpl.this.personalInfoBizProvider,
                            AppComponentImpl.this.tradeBizProvider);
            this.infoCertificationFragmentMembersInjector =
                    InfoCertificationFragment_MembersInjector.create(infoCertificationViewModelProvider);
        }

        @Override
        public void inject(InfoCertificationFragment activity) {
            infoCertificationFragmentMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Memoized HTTP client typed on BaseRequest and BaseResponse. Every biz provider except the
     * LocationEngine captures it.
     */
    private Provider<HttpClient<BaseRequest,
            BaseResponse>>
            httpClientProvider;

    /**
     * Despite its name, this provider yields a LocationEngine; only the IInitBiz provider reads
     * it.
     */
    private Provider<LocationEngine> storageProvider;

    /**
     * Holds IInitBiz, the one biz provider built from both the HTTP client and the LocationEngine.
     */
    private Provider<IInitBiz> userBizProvider;

    private Provider<ITradeBiz> tradeBizProvider;

    /**
     * Holds IActionBiz.
     */
    private Provider<IActionBiz> contactBizProvider;

    /**
     * Holds IBankCardBiz.
     */
    private Provider<IBankCardBiz> pictureBizProvider;

    /**
     * Holds IListBiz, not an IActionBiz as the name might suggest.
     */
    private Provider<IListBiz> actionBizProvider;

    private Provider<IPersonalInfoBiz> personalInfoBizProvider;

    private Provider<IOrderBiz> orderBizProvider;

    /**
     * The memoized StagingApplication supplied by the module.
     */
    private Provider<StagingApplication> applicationProvider;

    private Provider<ICallbackBiz> accountBizProvider;

    private Provider<IProfileBiz> commodityBizProvider;

    private Provider<IStatusBiz> productBizProvider;

    /**
     * The first of thirteen pairs of activity fields. Each pair holds one provider under two
     * types: the builder type, and the injector-factory type the map needs.
     */
    private Provider<WelcomeActComponent.Builder>
            welcomeActBuilderProvider;

    /**
     * The same object as welcomeActBuilderProvider, cast for the activity map.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> welcomeActFactory;

    private Provider<EducationActivityComponent.Builder>
            educationActBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> educationActFactory;

    private Provider<MessageActComponent.Builder>
            messageActBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> messageActFactory;

    private Provider<AboutActComponent.Builder>
            aboutActBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> aboutActFactory;

    private Provider<SettingActComponent.Builder>
            settingActBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> settingActFactory;

    private Provider<ContactInfoActComponent.Builder>
            contactInfoActBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> contactInfoActFactory;

    private Provider<HuotiResultActComponent.Builder>
            huotiResultBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> huotiResultFactory;

    private Provider<PayResultActComponent.Builder>
            payResultBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> payResultFactory;

    private Provider<SelfCertificationInfoActivityComponent.Builder>
            selfCertBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> selfCertFactory;

    private Provider<JDHCreditResultActivityComponent.Builder>
            jdhBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> jdhFactory;

    private Provider<OverDueCertificationActivityComponent.Builder>
            overDueBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> overDueFactory;

    private Provider<LearnLoanConfirmPicUpLoadActComponent.Builder>
            learnLoanPicBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> learnLoanPicFactory;

    private Provider<CommonLoanerActComponent.Builder>
            commonLoanerBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> commonLoanerActProvider;

    /**
     * The activity map's provider. The dispatching injector below captures it, so it must be
     * assigned first.
     */
    private Provider<Map<Class<? extends Activity>,
            Provider<AndroidInjector.Factory<? extends Activity>>>> activityInjectorFactories;

    /**
     * Read by applicationInjector and handed to StagingApplication.
     */
    private Provider<DispatchingAndroidInjector<Activity>> activityInjector;

    private Provider<KFFragmentComponent.Builder> kfFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> kfFragmentBuilderFactory;

    private Provider<InfoCertificationFragmentComponent.Builder>
            infoCertFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> infoCertFragmentFactory;

    private Provider<Map<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactories;

    /**
     * The fragment dispatcher, assigned before applicationInjector captures it.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    /**
     * The last provider-related field that initialize assigns before the biz providers; inject
     * uses it for StagingApplication.
     */
    private MembersInjector<StagingApplication> applicationInjector;
}
