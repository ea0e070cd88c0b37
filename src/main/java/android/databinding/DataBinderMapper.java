/*
 * Resolves a bound layout in two lookups: the tag on a root view becomes a layout resource id, and
 * that id together with the view becomes a binding object. getLayoutId yields either one of the
 * R.layout constants or 0, and the single-view getDataBinder switches on exactly those constants,
 * returning null for 0 or for any id it does not list. No instance state is kept, and the only
 * data both lookups share are the R.layout constants they are keyed on, so they can run in any
 * order and any number of times. The array-view overload and the BR name lookup return null for
 * every input.
 */
package android.databinding;

import android.view.View;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ActAlterPwdBinding;
import com.lorrinex.staging.databinding.ActBankCardDisplayBinding;
import com.lorrinex.staging.databinding.CommodityBinding2;
import com.lorrinex.staging.databinding.ActForgetPasswordBinding;
import com.lorrinex.staging.databinding.ActHistoryBinding;
import com.lorrinex.staging.databinding.ActHomeBinding;
import com.lorrinex.staging.databinding.ActIdCardDisplayBinding;
import com.lorrinex.staging.databinding.ActInvitationCodeInputBinding;
import com.lorrinex.staging.databinding.ActLearnLoanConfirmationDetailBinding;
import com.lorrinex.staging.databinding.ActLoanProtoBinding;
import com.lorrinex.staging.databinding.ActLoginBinding;
import com.lorrinex.staging.databinding.ActOrderDetailBinding;
import com.lorrinex.staging.databinding.ActQrcodeHandInputBinding;
import com.lorrinex.staging.databinding.ActRegisterBinding;
import com.lorrinex.staging.databinding.ActSettingsBinding;
import com.lorrinex.staging.databinding.ActivityAuthorizationBinding;
import com.lorrinex.staging.databinding.ActivityChangeCardNoticeBinding;
import com.lorrinex.staging.databinding.CertificationInfoListBinding;
import com.lorrinex.staging.databinding.CodeLoginBinding;
import com.lorrinex.staging.databinding.CommonLoanerEditBinding;
import com.lorrinex.staging.databinding.ContactsInfoBinding;
import com.lorrinex.staging.databinding.EducationBinding;
import com.lorrinex.staging.databinding.HomeBinding;
import com.lorrinex.staging.databinding.ActivityHuoTiResultBinding;
import com.lorrinex.staging.databinding.ActivityInfoCertificationBinding;
import com.lorrinex.staging.databinding.ActivityJdhCreditResultBinding;
import com.lorrinex.staging.databinding.ActivityLoanOrderDetailBinding;
import com.lorrinex.staging.databinding.ActivityMessageBinding;
import com.lorrinex.staging.databinding.ActivityMessageContentBinding;
import com.lorrinex.staging.databinding.ActivityMessageTypeBinding;
import com.lorrinex.staging.databinding.ActivityMyMainCardBinding;
import com.lorrinex.staging.databinding.ActivityOtherBankCardBinding;
import com.lorrinex.staging.databinding.OverdueCertificationInfoBinding;
import com.lorrinex.staging.databinding.PayResultBinding;
import com.lorrinex.staging.databinding.PaymentBinding;
import com.lorrinex.staging.databinding.PersonalInformationBinding;
import com.lorrinex.staging.databinding.SecurityCertifyBinding;
import com.lorrinex.staging.databinding.SelfCertificationInfoBinding;
import com.lorrinex.staging.databinding.ActivitySetLoginPwdBinding;
import com.lorrinex.staging.databinding.DialogChooseCaseBinding;
import com.lorrinex.staging.databinding.DialogSimpleAlertBinding;
import com.lorrinex.staging.databinding.DialogSimpleConfirmAlertBinding;
import com.lorrinex.staging.databinding.FragmentHomeBinding;
import com.lorrinex.staging.databinding.FragmentHomeOrderBinding;
import com.lorrinex.staging.databinding.FragmentInfoCertificationBinding;
import com.lorrinex.staging.databinding.FragmentKfBinding;
import com.lorrinex.staging.databinding.FragmentSelfBinding;
import com.lorrinex.staging.databinding.FragmentSelfReviewBinding;
import com.lorrinex.staging.databinding.FragmentStagingBinding;
import com.lorrinex.staging.databinding.HomeOrderItemBinding;
import com.lorrinex.staging.databinding.ItemAuthorizationBinding;
import com.lorrinex.staging.databinding.ItemBannerBinding;
import com.lorrinex.staging.databinding.CertificationButtonBinding;
import com.lorrinex.staging.databinding.CertificationButton1Binding;
import com.lorrinex.staging.databinding.CertificationProgressBinding;
import com.lorrinex.staging.databinding.CertificationInfoBinding;
import com.lorrinex.staging.databinding.CommodityBinding;
import com.lorrinex.staging.databinding.CommodityHeaderBinding;
import com.lorrinex.staging.databinding.ContractLinkBinding;
import com.lorrinex.staging.databinding.HelpItemBinding;
import com.lorrinex.staging.databinding.CreditCalculatingWithoutCountdownBinding;
import com.lorrinex.staging.databinding.CreditUnderArtificialBinding;
import com.lorrinex.staging.databinding.JdhCreditCalculatingBinding;
import com.lorrinex.staging.databinding.LearnLoanOneBinding;
import com.lorrinex.staging.databinding.LearnLoanZeroBinding;
import com.lorrinex.staging.databinding.HomeLearnLoanOrder1Binding;
import com.lorrinex.staging.databinding.HomeLearnLoanOrder0Binding;
import com.lorrinex.staging.databinding.HomePersonalLoan1Binding;
import com.lorrinex.staging.databinding.HomePersonalLoan0Binding;
import com.lorrinex.staging.databinding.HomePersonalLoanOrder1Binding;
import com.lorrinex.staging.databinding.PersonalLoanOrderItemBinding;
import com.lorrinex.staging.databinding.OrderListItemBinding;
import com.lorrinex.staging.databinding.OverDueDetailItemBinding;
import com.lorrinex.staging.databinding.OtherBankCardItemBinding;
import com.lorrinex.staging.databinding.PayHistoryItemBinding;
import com.lorrinex.staging.databinding.PersonalLoanCredit1ItemBinding;
import com.lorrinex.staging.databinding.PersonalLoanCreditItemBinding;
import com.lorrinex.staging.databinding.PlanItemBinding;
import com.lorrinex.staging.databinding.PushMessageItemBinding;
import com.lorrinex.staging.databinding.PushMessageClassifyBinding;
import com.lorrinex.staging.databinding.PushMessageContentBinding;
import com.lorrinex.staging.databinding.RepayDetailsBinding;
import com.lorrinex.staging.databinding.RepayMethodBinding;
import com.lorrinex.staging.databinding.RepayOrderDetailsBinding;
import com.lorrinex.staging.databinding.RepayPlanBinding;
import com.lorrinex.staging.databinding.AdWindowBinding;
import com.lorrinex.staging.databinding.CommonLoanerMenuBinding;
import com.lorrinex.staging.databinding.ContactsInfoPickerBinding;
import com.lorrinex.staging.databinding.HomeOrderBinding;
import com.lorrinex.staging.databinding.InfoCertificationContentBinding;
import com.lorrinex.staging.databinding.KfContentBinding;
import com.lorrinex.staging.databinding.LearnLoanPeriodDetailBinding;
import com.lorrinex.staging.databinding.LoadingBinding;
import com.lorrinex.staging.databinding.LoanPeriodGroupBinding;
import com.lorrinex.staging.databinding.NullLayoutBinding;
import com.lorrinex.staging.databinding.OrderDetailRepayingBinding;
import com.lorrinex.staging.databinding.RepayingBottomTabBinding;
import com.lorrinex.staging.databinding.OverdueFeeRuleBinding;
import com.lorrinex.staging.databinding.PlanSelectorBinding;
import com.lorrinex.staging.databinding.UploadPreviewBinding;
import com.lorrinex.staging.databinding.LoanSeekBarBinding;
import com.lorrinex.staging.databinding.BankCardBindBinding;
import com.lorrinex.staging.databinding.HomePageBinding;
import com.lorrinex.staging.databinding.EmergencyContactsBinding;
import com.lorrinex.staging.databinding.IdCardStep1Binding;
import com.lorrinex.staging.databinding.AddressStep2Binding;
import com.lorrinex.staging.databinding.ScreenBasicInputStep3SocialBinding;
import com.lorrinex.staging.databinding.ScreenBasicInputStep4FamilyContactsBinding;
import com.lorrinex.staging.databinding.ScreenLoanApplyCheckBinding;
import com.lorrinex.staging.databinding.ScreenLoanApplyConfirm2Binding;
import com.lorrinex.staging.databinding.ScreenLoanApplyConfirmBinding;
import com.lorrinex.staging.databinding.ScreenLoanApplyProtoConfirmBinding;
import com.lorrinex.staging.databinding.ScreenPersonalInfoScanIdcardBinding;
import com.lorrinex.staging.databinding.ScreenPettyLoanCheckBinding;
import com.lorrinex.staging.databinding.PettyLoanCheckReviewBinding;
import com.lorrinex.staging.databinding.PettyLoanConfirmBinding;
import com.lorrinex.staging.databinding.PettyLoanConfirmReviewBinding;
import com.lorrinex.staging.databinding.PettyLoanPreviewBinding;
import com.lorrinex.staging.databinding.PettyLoanProtoConfirmBinding;
import com.lorrinex.staging.databinding.RepaymentPlanBinding;
import com.lorrinex.staging.databinding.ViewLoadingLayoutBinding;

/**
 * Maps data-binding layout tags to layout resource ids, and layout ids to generated binding
 * classes. The two tables must stay in step: each layout named in the tag switch needs a matching
 * case in the single-view bind switch. Otherwise a tag resolves to an id that then binds to null.
 * Adding, renaming or removing a bound layout means editing both switches.
 */
class DataBinderMapper {

    /**
     * A public static final int set from a literal is a compile-time constant, so any class that
     * reads it gets the value copied in when that class is compiled. A change here reaches such
     * readers only after they are recompiled too.
     */
    public static final int TARGET_MIN_SDK = 15;

    /**
     * The constructor sets nothing, because both lookups depend only on their arguments and the
     * constant case labels. One instance can therefore answer every lookup, and several instances
     * give identical results.
     */
    public DataBinderMapper() {
    }

    /**
     * Turns a root-view tag into its layout resource id. The tag is the layout name with a
     * "layout/" prefix and a "_0" suffix. For example, "layout/act_login_0" gives
     * R.layout.act_login. "layout/act_login", without the suffix, matches nothing and gives 0.
     * Matching is exact and case-sensitive, so any other spelling also falls through to 0.
     */
    int getLayoutId(String tag) {
        // 0 is the "not found" result, both for a null tag and for a tag with no case. Android
        // never assigns 0 as a resource id, so callers can treat 0 as a miss without it clashing
        // with a real layout.
        int layoutId = 0;
        // A switch on a null String throws NullPointerException, so null has to be turned away
        // before the switch. Here it returns the same 0 as an unknown tag.
        if (tag == null) {
            // For example, getLayoutId(null) returns 0 here. Handing that 0 on to getDataBinder
            // reaches no case there and gives a null binding, so a null tag ends as a null binding
            // rather than an exception.
            return layoutId;
        }
        // Case order has no effect here, because a String switch matches on the whole value. Two
        // identical labels would not compile, so each tag can appear only once.
        switch (tag) {
            // Each label is "layout/" + layout name + "_0", and the value is the R.layout field
            // with that same name. Keep the two halves spelled alike when renaming a layout file.
            case "layout/layout_contacts_info_picker_0":
                // The bind case for this id uses ContactsInfoPickerBinding, which drops the
                // "layout_" prefix. The sibling "activity_contacts_info" layout binds to
                // ContactsInfoBinding, so the picker and the activity must not be mixed up when
                // editing either switch.
                layoutId = R.layout.layout_contacts_info_picker;
                // Without this break the match would fall through into the next case, which would
                // overwrite layoutId. "layout/layout_contacts_info_picker_0" would then come back
                // as R.layout.item_repay_order_details. Every case below relies on its own break
                // in the same way.
                break;
            case "layout/item_repay_order_details_0":
                // The bind switch drops the "item_" prefix for this id and uses
                // RepayOrderDetailsBinding. That class is separate from the RepayDetailsBinding
                // chosen for "item_repay_details".
                layoutId = R.layout.item_repay_order_details;
                break;
            case "layout/act_certification_info_list_0":
                // Matching is on the whole string, so this tag and
                // "layout/item_certification_info_0" never collide even though both names contain
                // "certification_info". Each has its own id and its own binding class.
                layoutId = R.layout.act_certification_info_list;
                break;
            case "layout/activity_change_card_notice_0":
                // This layout keeps its full name in its binding class,
                // ActivityChangeCardNoticeBinding, unlike several "activity_" layouts whose
                // classes drop that prefix.
                layoutId = R.layout.activity_change_card_notice;
                break;
            case "layout/screen_personal_info_scan_idcard_0":
                // The class bound for this id keeps the "Screen" prefix,
                // ScreenPersonalInfoScanIdcardBinding. No single rule turns "screen_" layout names
                // into class names, so check the bind switch before renaming.
                layoutId = R.layout.screen_personal_info_scan_idcard;
                break;
            case "layout/screen_petty_loan_check_0":
                // "layout/screen_petty_loan_check_0" and "layout/screen_petty_loan_check_review_0"
                // share a start, and only the exact match keeps them apart. Their classes differ
                // as well: ScreenPettyLoanCheckBinding keeps "Screen" while
                // PettyLoanCheckReviewBinding drops it.
                layoutId = R.layout.screen_petty_loan_check;
                break;
            case "layout/item_repay_details_0":
                // This id binds to RepayDetailsBinding. Compare "item_repay_order_details" above,
                // which has its own id and class despite the overlapping name.
                layoutId = R.layout.item_repay_details;
                break;
            case "layout/item_push_message_content_0":
                // This is one of three push-message layouts: item_push_message,
                // item_push_message_classify and item_push_message_content. Each has its own tag
                // here and its own class in the bind switch.
                layoutId = R.layout.item_push_message_content;
                break;
            // The layout's own name already ends in "_1", so the "_0" suffix is added after it.
            // "layout/item_personal_loan_credit_1_0" maps to item_personal_loan_credit_1, while
            // "layout/item_personal_loan_credit_0" maps to the separate item_personal_loan_credit
            // layout.
            case "layout/item_personal_loan_credit_1_0":
                layoutId = R.layout.item_personal_loan_credit_1;
                break;
            case "layout/activity_self_certification_info_0":
                // The bind switch maps this id to SelfCertificationInfoBinding with the
                // "activity_" prefix dropped, in the same way as the overdue certification layout.
                layoutId = R.layout.activity_self_certification_info;
                break;
            // The tag keeps the full layout name, "step1_idcard", even though the binding class
            // bound for this layout later uses a different name.
            case "layout/screen_basic_input_step1_idcard_0":
                layoutId = R.layout.screen_basic_input_step1_idcard;
                break;
            case "layout/item_authorization_0":
                // This id binds to ItemAuthorizationBinding, which keeps "Item" at the front.
                // "item_push_message" below binds to PushMessageItemBinding, with "Item" moved to
                // the end, so class names have to be read from the bind switch.
                layoutId = R.layout.item_authorization;
                break;
            case "layout/item_push_message_0":
                layoutId = R.layout.item_push_message;
                break;
            case "layout/fragment_kf_0":
                // "fragment_kf" and "layout_kf_content" are two separate layouts. The first binds
                // to FragmentKfBinding and the second to KfContentBinding.
                layoutId = R.layout.fragment_kf;
                break;
            // "_1_0" here selects the "_1" variant of the learn-loan order item. Its sibling
            // without "_1" is matched further down, under "layout/item_home_learn_loan_order_0".
            case "layout/item_home_learn_loan_order_1_0":
                layoutId = R.layout.item_home_learn_loan_order_1;
                break;
            case "layout/item_help_0":
                // This id binds to HelpItemBinding, with "Item" placed last, so a search for a
                // class starting with "ItemHelp" finds nothing.
                layoutId = R.layout.item_help;
                break;
            case "layout/item_home_learn_loan_0":
                layoutId = R.layout.item_home_learn_loan;
                break;
            case "layout/activity_authorization_0":
                // This id binds to ActivityAuthorizationBinding. Its list row,
                // "item_authorization", has a separate tag and binds to ItemAuthorizationBinding.
                layoutId = R.layout.activity_authorization;
                break;
            case "layout/activity_message_type_0":
                // Together with "activity_message" and "activity_message_content", this is one of
                // three message activity layouts. All three keep the "Activity" prefix in their
                // class names.
                layoutId = R.layout.activity_message_type;
                break;
            case "layout/act_settings_0":
                layoutId = R.layout.act_settings;
                break;
            case "layout/item_plan_item_0":
                // The layout name repeats "item", and the class bound for it is PlanItemBinding.
                // "layout_plan_selector_window" is a different layout, bound to
                // PlanSelectorBinding.
                layoutId = R.layout.item_plan_item;
                break;
            case "layout/dialog_choose_case_0":
                layoutId = R.layout.dialog_choose_case;
                break;
            case "layout/act_history_0":
                layoutId = R.layout.act_history;
                break;
            case "layout/screen_loan_apply_confirm_0":
                // "screen_loan_apply_confirm" and "screen_loan_apply_confirm2" are separate
                // layouts. The second tag is "layout/screen_loan_apply_confirm2_0", with the "2"
                // before "_0", so neither tag can match the other's case.
                layoutId = R.layout.screen_loan_apply_confirm;
                break;
            case "layout/item_personal_loan_credit_0":
                layoutId = R.layout.item_personal_loan_credit;
                break;
            // The "lbcx_" prefix is part of the layout file name and must appear in the tag
            // exactly as written.
            case "layout/lbcx_inc_home_page_0":
                layoutId = R.layout.lbcx_inc_home_page;
                break;
            case "layout/item_home_personal_loan_1_0":
                // The "_1" variant binds to HomePersonalLoan1Binding, while
                // "layout/item_home_personal_loan_0", further down, binds to
                // HomePersonalLoan0Binding.
                layoutId = R.layout.item_home_personal_loan_1;
                break;
            case "layout/fragment_home_0":
                // "fragment_home" is a third home layout besides "act_home" and "activity_home",
                // and it binds to FragmentHomeBinding. "fragment_home_order" is yet another
                // layout, bound to FragmentHomeOrderBinding.
                layoutId = R.layout.fragment_home;
                break;
            case "layout/activity_security_certify_0":
                // The class for this id is SecurityCertifyBinding, with "activity_" dropped from
                // the name.
                layoutId = R.layout.activity_security_certify;
                break;
            case "layout/act_invitation_code_input_0":
                layoutId = R.layout.act_invitation_code_input;
                break;
            case "layout/item_repay_plan_0":
                // "item_repay_plan" and "screen_repayment_plan" are distinct layouts despite the
                // similar names. The first binds to RepayPlanBinding and the second to
                // RepaymentPlanBinding.
                layoutId = R.layout.item_repay_plan;
                break;
            case "layout/screen_petty_loan_confirm_0":
                layoutId = R.layout.screen_petty_loan_confirm;
                break;
            case "layout/item_commodity_0":
                // This list item binds to CommodityBinding, while "act_commodity" binds to
                // CommodityBinding2. The trailing "2" is not part of any layout name, so the class
                // for either layout cannot be derived from its tag.
                layoutId = R.layout.item_commodity;
                break;
            // Only the "_1" preview layout has a tag here. A tag for a preview layout without "_1"
            // would return 0.
            case "layout/screen_petty_loan_preview_1_0":
                layoutId = R.layout.screen_petty_loan_preview_1;
                break;
            case "layout/activity_overdue_certification_info_0":
                // This id binds to OverdueCertificationInfoBinding. The "activity_" prefix appears
                // only in the tag and in the R.layout field name.
                layoutId = R.layout.activity_overdue_certification_info;
                break;
            case "layout/fragment_self_review_0":
                layoutId = R.layout.fragment_self_review;
                break;
            case "layout/item_home_personal_loan_order_1_0":
                layoutId = R.layout.item_home_personal_loan_order_1;
                break;
            case "layout/act_commodity_0":
                // See "item_commodity" above. This activity layout binds to CommodityBinding2, not
                // to CommodityBinding, and swapping the two would hand the view to the other
                // layout's class.
                layoutId = R.layout.act_commodity;
                break;
            case "layout/layout_order_detail_repaying_bottom_tab_0":
                // Because the match is exact, this tag never resolves to the shorter
                // "layout_order_detail_repaying" layout, and the shorter tag never resolves to
                // this one. This layout binds to RepayingBottomTabBinding.
                layoutId = R.layout.layout_order_detail_repaying_bottom_tab;
                break;
            case "layout/screen_petty_loan_proto_confirm_0":
                // This id binds to PettyLoanProtoConfirmBinding, which drops "Screen". Its
                // loan-apply counterpart, "screen_loan_apply_proto_confirm", keeps it as
                // ScreenLoanApplyProtoConfirmBinding.
                layoutId = R.layout.screen_petty_loan_proto_confirm;
                break;
            case "layout/item_push_message_classify_0":
                layoutId = R.layout.item_push_message_classify;
                break;
            case "layout/fragment_self_0":
                layoutId = R.layout.fragment_self;
                break;
            case "layout/layout_common_loaner_menu_0":
                // "layout_common_loaner_menu" binds to CommonLoanerMenuBinding, and
                // "activity_common_loaner_edit" binds to CommonLoanerEditBinding. Both classes
                // lose their layout prefix.
                layoutId = R.layout.layout_common_loaner_menu;
                break;
            case "layout/screen_basic_input_step3_social_0":
                layoutId = R.layout.screen_basic_input_step3_social;
                break;
            case "layout/fragment_info_certification_0":
                // Three info-certification layouts have separate tags:
                // "fragment_info_certification", "activity_info_certification" and
                // "layout_info_certification_content". Their classes are
                // FragmentInfoCertificationBinding, ActivityInfoCertificationBinding and
                // InfoCertificationContentBinding.
                layoutId = R.layout.fragment_info_certification;
                break;
            case "layout/screen_petty_loan_check_review_0":
                layoutId = R.layout.screen_petty_loan_check_review;
                break;
            case "layout/item_home_credit_calculting_without_countdown_0":
                // The layout name is spelled "calculting", and both the tag and the R.layout field
                // must keep that spelling. The class bound for it is spelled
                // CreditCalculatingWithoutCountdownBinding. A tag spelled with "calculating" would
                // match nothing and return 0.
                layoutId = R.layout.item_home_credit_calculting_without_countdown;
                break;
            case "layout/layout_null_0":
                // This id binds to NullLayoutBinding, which reverses the word order of the layout
                // name "layout_null".
                layoutId = R.layout.layout_null;
                break;
            case "layout/layout_loading_0":
                // There are two loading layouts. "layout_loading" binds to LoadingBinding, and
                // "view_loading_layout" binds to ViewLoadingLayoutBinding.
                layoutId = R.layout.layout_loading;
                break;
            case "layout/activity_my_main_card_0":
                layoutId = R.layout.activity_my_main_card;
                break;
            case "layout/act_qrcode_hand_input_0":
                layoutId = R.layout.act_qrcode_hand_input;
                break;
            case "layout/screen_basic_input_step4_family_contacts_0":
                layoutId = R.layout.screen_basic_input_step4_family_contacts;
                break;
            case "layout/item_order_over_due_detail_0":
                // The class is OverDueDetailItemBinding, with "Item" moved to the end and
                // "over_due" written as two capitalised words.
                layoutId = R.layout.item_order_over_due_detail;
                break;
            case "layout/item_contract_link_0":
                // This id binds to ContractLinkBinding, without the "Item" prefix.
                layoutId = R.layout.item_contract_link;
                break;
            case "layout/item_certification_btn_0":
                // This plain button layout and "item_certification_btn_1" further down have
                // separate tags. The "_1" tag ends in "_1_0" and binds to
                // CertificationButton1Binding instead of CertificationButtonBinding.
                layoutId = R.layout.item_certification_btn;
                break;
            // The tag follows the layout name "activity_code_login", not the binding class name.
            // The class bound for this id is named differently in the bind switch.
            case "layout/activity_code_login_0":
                layoutId = R.layout.activity_code_login;
                break;
            case "layout/layout_upload_preview_0":
                layoutId = R.layout.layout_upload_preview;
                break;
            case "layout/act_bank_card_display_0":
                // Four bank-card layouts have tags in this switch: "act_bank_card_display",
                // "lbcx_act_bank_card_bind", "activity_other_bank_card" and
                // "item_other_bank_card". They bind to ActBankCardDisplayBinding,
                // BankCardBindBinding, ActivityOtherBankCardBinding and OtherBankCardItemBinding.
                layoutId = R.layout.act_bank_card_display;
                break;
            case "layout/layout_view_loan_seek_bar_0":
                // The class is LoanSeekBarBinding, which drops both "layout_" and "view_" from the
                // layout name.
                layoutId = R.layout.layout_view_loan_seek_bar;
                break;
            case "layout/layout_ad_window_0":
                layoutId = R.layout.layout_ad_window;
                break;
            case "layout/activity_education_0":
                // This id binds to EducationBinding, which drops the "activity_" prefix.
                layoutId = R.layout.activity_education;
                break;
            case "layout/activity_message_0":
                layoutId = R.layout.activity_message;
                break;
            case "layout/activity_other_bank_card_0":
                // This layout keeps "Activity" in its class, ActivityOtherBankCardBinding.
                // "item_other_bank_card" binds to OtherBankCardItemBinding, with "Item" at the
                // end.
                layoutId = R.layout.activity_other_bank_card;
                break;
            case "layout/lbcx_act_bank_card_bind_0":
                layoutId = R.layout.lbcx_act_bank_card_bind;
                break;
            case "layout/activity_jdh_credit_result_0":
                // "activity_jdh_credit_result" binds to ActivityJdhCreditResultBinding, while
                // "item_home_jdh_credit_calculating" binds to JdhCreditCalculatingBinding.
                layoutId = R.layout.activity_jdh_credit_result;
                break;
            case "layout/item_home_credit_under_artificial_0":
                // This id binds to CreditUnderArtificialBinding, with "item_home_" dropped from
                // the name.
                layoutId = R.layout.item_home_credit_under_artificial;
                break;
            case "layout/activity_pay_result_0":
                // This id binds to PayResultBinding. "item_pay_history" is a separate layout,
                // bound to PayHistoryItemBinding.
                layoutId = R.layout.activity_pay_result;
                break;
            case "layout/layout_order_detail_repaying_0":
                // This is the shorter of the two order-detail-repaying layouts, and it binds to
                // OrderDetailRepayingBinding.
                layoutId = R.layout.layout_order_detail_repaying;
                break;
            case "layout/act_id_card_display_0":
                layoutId = R.layout.act_id_card_display;
                break;
            // "act_home" and "activity_home" are two distinct layouts with separate tags and
            // separate binding classes. Swapping their tags would bind a view to the wrong class.
            case "layout/act_home_0":
                layoutId = R.layout.act_home;
                break;
            case "layout/activity_message_content_0":
                layoutId = R.layout.activity_message_content;
                break;
            case "layout/layout_kf_content_0":
                layoutId = R.layout.layout_kf_content;
                break;
            case "layout/item_pay_history_0":
                layoutId = R.layout.item_pay_history;
                break;
            // See the "act_home" case above. This tag selects the "activity_home" layout, which
            // binds to a differently named class.
            case "layout/activity_home_0":
                layoutId = R.layout.activity_home;
                break;
            case "layout/item_home_personal_loan_0":
                // This id binds to HomePersonalLoan0Binding, the counterpart of
                // HomePersonalLoan1Binding for the "_1" tag above.
                layoutId = R.layout.item_home_personal_loan;
                break;
            case "layout/fragment_staging_0":
                layoutId = R.layout.fragment_staging;
                break;
            case "layout/layout_info_certification_content_0":
                layoutId = R.layout.layout_info_certification_content;
                break;
            case "layout/screen_petty_loan_confirm_review_0":
                // This id binds to PettyLoanConfirmReviewBinding. The plain
                // "screen_petty_loan_confirm" binds to PettyLoanConfirmBinding.
                layoutId = R.layout.screen_petty_loan_confirm_review;
                break;
            case "layout/activity_info_certification_0":
                layoutId = R.layout.activity_info_certification;
                break;
            case "layout/act_loan_proto_0":
                layoutId = R.layout.act_loan_proto;
                break;
            case "layout/act_alter_pwd_0":
                layoutId = R.layout.act_alter_pwd;
                break;
            case "layout/dialog_simple_confirm_alert_0":
                // "dialog_simple_confirm_alert" and "dialog_simple_alert" are separate layouts
                // with separate tags. The first binds to DialogSimpleConfirmAlertBinding and the
                // second to DialogSimpleAlertBinding.
                layoutId = R.layout.dialog_simple_confirm_alert;
                break;
            case "layout/item_commodity_header_0":
                layoutId = R.layout.item_commodity_header;
                break;
            case "layout/screen_repayment_plan_0":
                layoutId = R.layout.screen_repayment_plan;
                break;
            // "layout/item_home_learn_loan_1_0" and "layout/item_home_learn_loan_0" are separate
            // layouts, and each maps to its own binding class.
            case "layout/item_home_learn_loan_1_0":
                layoutId = R.layout.item_home_learn_loan_1;
                break;
            case "layout/item_certification_complete_progress_0":
                // The class bound for this id is CertificationProgressBinding, which leaves out
                // the word "complete" from the layout name.
                layoutId = R.layout.item_certification_complete_progress;
                break;
            case "layout/item_certification_btn_1_0":
                layoutId = R.layout.item_certification_btn_1;
                break;
            case "layout/act_register_0":
                layoutId = R.layout.act_register;
                break;
            case "layout/activity_loan_order_detail_0":
                // "activity_loan_order_detail" and "act_order_detail" are different layouts. They
                // bind to ActivityLoanOrderDetailBinding and ActOrderDetailBinding.
                layoutId = R.layout.activity_loan_order_detail;
                break;
            case "layout/item_order_list_0":
                // This id binds to OrderListItemBinding, with "Item" moved to the end.
                layoutId = R.layout.item_order_list;
                break;
            case "layout/item_home_jdh_credit_calculating_0":
                layoutId = R.layout.item_home_jdh_credit_calculating;
                break;
            case "layout/layout_learn_loan_period_detail_0":
                layoutId = R.layout.layout_learn_loan_period_detail;
                break;
            case "layout/home_order_item_0":
                // Three home-order layouts have tags: "home_order_item", "layout_home_order" and
                // "fragment_home_order". They bind to HomeOrderItemBinding, HomeOrderBinding and
                // FragmentHomeOrderBinding.
                layoutId = R.layout.home_order_item;
                break;
            case "layout/activity_huo_ti_result_0":
                layoutId = R.layout.activity_huo_ti_result;
                break;
            case "layout/screen_loan_apply_proto_confirm_0":
                layoutId = R.layout.screen_loan_apply_proto_confirm;
                break;
            case "layout/view_loading_layout_0":
                // See "layout_loading" above. This second loading layout binds to
                // ViewLoadingLayoutBinding.
                layoutId = R.layout.view_loading_layout;
                break;
            case "layout/screen_loan_apply_check_0":
                layoutId = R.layout.screen_loan_apply_check;
                break;
            case "layout/activity_payment_0":
                // This id binds to PaymentBinding and "activity_personal_information" below binds
                // to PersonalInformationBinding, both without "Activity".
                layoutId = R.layout.activity_payment;
                break;
            case "layout/act_order_detail_0":
                layoutId = R.layout.act_order_detail;
                break;
            case "layout/activity_personal_information_0":
                layoutId = R.layout.activity_personal_information;
                break;
            case "layout/layout_plan_selector_window_0":
                // This id binds to PlanSelectorBinding, which drops both "layout_" and "window"
                // from the layout name.
                layoutId = R.layout.layout_plan_selector_window;
                break;
            case "layout/item_repay_method_0":
                layoutId = R.layout.item_repay_method;
                break;
            case "layout/screen_basic_input_step2_address_0":
                // This is step 2 of the basic-input screens. Steps 1, 3 and 4 have their own tags,
                // and the emergency-contacts screen has none of the step numbers.
                layoutId = R.layout.screen_basic_input_step2_address;
                break;
            case "layout/layout_loan_period_group_0":
                layoutId = R.layout.layout_loan_period_group;
                break;
            case "layout/activity_contacts_info_0":
                // This id binds to ContactsInfoBinding. The picker layout
                // "layout_contacts_info_picker" is matched by the first case of this switch.
                layoutId = R.layout.activity_contacts_info;
                break;
            case "layout/item_home_personal_loan_order_0":
                // This id binds to PersonalLoanOrderItemBinding, the plain partner of the "_1" tag
                // matched earlier.
                layoutId = R.layout.item_home_personal_loan_order;
                break;
            case "layout/layout_home_order_0":
                // This id binds to HomeOrderBinding, which is not the same class as
                // HomeOrderItemBinding for "home_order_item".
                layoutId = R.layout.layout_home_order;
                break;
            case "layout/act_learn_loan_confirmation_detail_0":
                layoutId = R.layout.act_learn_loan_confirmation_detail;
                break;
            case "layout/activity_common_loaner_edit_0":
                layoutId = R.layout.activity_common_loaner_edit;
                break;
            case "layout/activity_set_login_pwd_0":
                // Three password layouts have tags: "activity_set_login_pwd", "act_alter_pwd" and
                // "act_forget_password". Each binds to a class named after its own layout.
                layoutId = R.layout.activity_set_login_pwd;
                break;
            case "layout/fragment_home_order_0":
                layoutId = R.layout.fragment_home_order;
                break;
            case "layout/item_other_bank_card_0":
                layoutId = R.layout.item_other_bank_card;
                break;
            case "layout/dialog_simple_alert_0":
                layoutId = R.layout.dialog_simple_alert;
                break;
            case "layout/screen_basic_input_emergency_contacts_0":
                // This id binds to EmergencyContactsBinding, which drops the whole
                // "screen_basic_input_" part.
                layoutId = R.layout.screen_basic_input_emergency_contacts;
                break;
            case "layout/screen_loan_apply_confirm2_0":
                // This id binds to ScreenLoanApplyConfirm2Binding, which keeps both "Screen" and
                // the digit.
                layoutId = R.layout.screen_loan_apply_confirm2;
                break;
            case "layout/act_forget_password_0":
                layoutId = R.layout.act_forget_password;
                break;
            case "layout/layout_overdue_fee_calculate_rule_0":
                // This id binds to OverdueFeeRuleBinding, which drops "calculate" from the layout
                // name.
                layoutId = R.layout.layout_overdue_fee_calculate_rule;
                break;
            case "layout/item_banner_0":
                layoutId = R.layout.item_banner;
                break;
            case "layout/item_certification_info_0":
                // This id binds to CertificationInfoBinding, not to CertificationInfoListBinding,
                // which belongs to "act_certification_info_list".
                layoutId = R.layout.item_certification_info;
                break;
            case "layout/item_home_learn_loan_order_0":
                layoutId = R.layout.item_home_learn_loan_order;
                break;
            case "layout/act_login_0":
                // Worked trace: the tag "layout/act_login_0" matches here, and layoutId becomes
                // R.layout.act_login. getDataBinder with that id then calls ActLoginBinding.bind
                // on the view.
                layoutId = R.layout.act_login;
                // This last break has no case after it, so it changes nothing now. It stops a case
                // added below from being reached by fall-through.
                break;
        }
        // Returns 0 when no case matched, which is the same value as for a null tag.
        return layoutId;
    }

    /**
     * Builds the generated binding for a view inflated from the given layout id. The component is
     * handed to every bind call unchanged. An id with no case, including the 0 returned for an
     * unknown tag, yields null, so callers must handle a null binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // null is the "no binding for this id" result. It is returned unchanged when no case
        // matches.
        ViewDataBinding binding = null;
        // Case labels in a switch must be constant expressions, so this switch compiles only while
        // the R.layout fields are compile-time constants. Cases are keyed by id, so their order
        // does not matter, and two layouts sharing one id would not compile.
        switch (layoutId) {
            // The view goes to ActAlterPwdBinding.bind as given. This method does not check that
            // the view was inflated from act_alter_pwd, so the id alone picks the class.
            case R.layout.act_alter_pwd:
                binding = ActAlterPwdBinding.bind(view, component);
                // Without this break the match would fall into the next case and also call
                // ActBankCardDisplayBinding.bind on the same view, and that result would replace
                // this one. Each case below needs its break for the same reason.
                break;
            case R.layout.act_bank_card_display:
                binding = ActBankCardDisplayBinding.bind(view, component);
                break;
            // Binding class names do not always follow the layout name. For example,
            // "act_certification_info_list" binds to CertificationInfoListBinding. Look up the
            // class here rather than deriving it from the layout name.
            case R.layout.act_certification_info_list:
                binding = CertificationInfoListBinding.bind(view, component);
                break;
            case R.layout.act_commodity:
                // This activity layout binds to CommodityBinding2. The list item "item_commodity"
                // binds to CommodityBinding further down, so the two class names differ only by
                // the trailing "2".
                binding = CommodityBinding2.bind(view, component);
                break;
            case R.layout.act_forget_password:
                binding = ActForgetPasswordBinding.bind(view, component);
                break;
            case R.layout.act_history:
                binding = ActHistoryBinding.bind(view, component);
                break;
            // The "act_" layout binds to ActHomeBinding, while "activity_home" further down binds
            // to HomeBinding. The two must not be swapped.
            case R.layout.act_home:
                binding = ActHomeBinding.bind(view, component);
                break;
            case R.layout.act_id_card_display:
                binding = ActIdCardDisplayBinding.bind(view, component);
                break;
            case R.layout.act_invitation_code_input:
                binding = ActInvitationCodeInputBinding.bind(view, component);
                break;
            case R.layout.act_learn_loan_confirmation_detail:
                binding = ActLearnLoanConfirmationDetailBinding.bind(view, component);
                break;
            case R.layout.act_loan_proto:
                binding = ActLoanProtoBinding.bind(view, component);
                break;
            case R.layout.act_login:
                binding = ActLoginBinding.bind(view, component);
                break;
            case R.layout.act_order_detail:
                binding = ActOrderDetailBinding.bind(view, component);
                break;
            case R.layout.act_qrcode_hand_input:
                binding = ActQrcodeHandInputBinding.bind(view, component);
                break;
            case R.layout.act_register:
                binding = ActRegisterBinding.bind(view, component);
                break;
            case R.layout.act_settings:
                binding = ActSettingsBinding.bind(view, component);
                break;
            case R.layout.activity_authorization:
                binding = ActivityAuthorizationBinding.bind(view, component);
                break;
            case R.layout.activity_change_card_notice:
                binding = ActivityChangeCardNoticeBinding.bind(view, component);
                break;
            // "activity_code_login" binds to CodeLoginBinding, and the "activity" part is dropped
            // from the class name.
            case R.layout.activity_code_login:
                binding = CodeLoginBinding.bind(view, component);
                break;
            case R.layout.activity_common_loaner_edit:
                binding = CommonLoanerEditBinding.bind(view, component);
                break;
            case R.layout.activity_contacts_info:
                // ContactsInfoBinding drops "Activity" from the name. The picker at
                // "layout_contacts_info_picker" binds to the separate ContactsInfoPickerBinding.
                binding = ContactsInfoBinding.bind(view, component);
                break;
            case R.layout.activity_education:
                binding = EducationBinding.bind(view, component);
                break;
            // "activity_home" binds to HomeBinding. This class is distinct from ActHomeBinding,
            // which is used for "act_home".
            case R.layout.activity_home:
                binding = HomeBinding.bind(view, component);
                break;
            case R.layout.activity_huo_ti_result:
                // This class keeps the "Activity" prefix, ActivityHuoTiResultBinding, as do the
                // message, info-certification, jdh and bank-card activity classes around it.
                binding = ActivityHuoTiResultBinding.bind(view, component);
                break;
            case R.layout.activity_info_certification:
                binding = ActivityInfoCertificationBinding.bind(view, component);
                break;
            case R.layout.activity_jdh_credit_result:
                binding = ActivityJdhCreditResultBinding.bind(view, component);
                break;
            case R.layout.activity_loan_order_detail:
                binding = ActivityLoanOrderDetailBinding.bind(view, component);
                break;
            case R.layout.activity_message:
                binding = ActivityMessageBinding.bind(view, component);
                break;
            case R.layout.activity_message_content:
                binding = ActivityMessageContentBinding.bind(view, component);
                break;
            case R.layout.activity_message_type:
                binding = ActivityMessageTypeBinding.bind(view, component);
                break;
            case R.layout.activity_my_main_card:
                binding = ActivityMyMainCardBinding.bind(view, component);
                break;
            case R.layout.activity_other_bank_card:
                binding = ActivityOtherBankCardBinding.bind(view, component);
                break;
            case R.layout.activity_overdue_certification_info:
                // From here through activity_self_certification_info, the classes drop "Activity":
                // OverdueCertificationInfoBinding, PayResultBinding, PaymentBinding,
                // PersonalInformationBinding, SecurityCertifyBinding and
                // SelfCertificationInfoBinding. activity_set_login_pwd, just after them, keeps the
                // prefix.
                binding = OverdueCertificationInfoBinding.bind(view, component);
                break;
            case R.layout.activity_pay_result:
                binding = PayResultBinding.bind(view, component);
                break;
            case R.layout.activity_payment:
                binding = PaymentBinding.bind(view, component);
                break;
            case R.layout.activity_personal_information:
                binding = PersonalInformationBinding.bind(view, component);
                break;
            case R.layout.activity_security_certify:
                binding = SecurityCertifyBinding.bind(view, component);
                break;
            case R.layout.activity_self_certification_info:
                binding = SelfCertificationInfoBinding.bind(view, component);
                break;
            case R.layout.activity_set_login_pwd:
                binding = ActivitySetLoginPwdBinding.bind(view, component);
                break;
            case R.layout.dialog_choose_case:
                binding = DialogChooseCaseBinding.bind(view, component);
                break;
            case R.layout.dialog_simple_alert:
                binding = DialogSimpleAlertBinding.bind(view, component);
                break;
            case R.layout.dialog_simple_confirm_alert:
                binding = DialogSimpleConfirmAlertBinding.bind(view, component);
                break;
            case R.layout.fragment_home:
                // fragment_home binds to FragmentHomeBinding, which is separate from both
                // ActHomeBinding and HomeBinding above.
                binding = FragmentHomeBinding.bind(view, component);
                break;
            case R.layout.fragment_home_order:
                binding = FragmentHomeOrderBinding.bind(view, component);
                break;
            case R.layout.fragment_info_certification:
                binding = FragmentInfoCertificationBinding.bind(view, component);
                break;
            case R.layout.fragment_kf:
                binding = FragmentKfBinding.bind(view, component);
                break;
            case R.layout.fragment_self:
                binding = FragmentSelfBinding.bind(view, component);
                break;
            case R.layout.fragment_self_review:
                binding = FragmentSelfReviewBinding.bind(view, component);
                break;
            case R.layout.fragment_staging:
                binding = FragmentStagingBinding.bind(view, component);
                break;
            case R.layout.home_order_item:
                // HomeOrderItemBinding here is separate from HomeOrderBinding, which is bound for
                // "layout_home_order" further down.
                binding = HomeOrderItemBinding.bind(view, component);
                break;
            case R.layout.item_authorization:
                binding = ItemAuthorizationBinding.bind(view, component);
                break;
            case R.layout.item_banner:
                binding = ItemBannerBinding.bind(view, component);
                break;
            // "item_certification_btn" and "item_certification_btn_1" are separate layouts, bound
            // to CertificationButtonBinding and CertificationButton1Binding respectively.
            case R.layout.item_certification_btn:
                binding = CertificationButtonBinding.bind(view, component);
                break;
            case R.layout.item_certification_btn_1:
                binding = CertificationButton1Binding.bind(view, component);
                break;
            case R.layout.item_certification_complete_progress:
                binding = CertificationProgressBinding.bind(view, component);
                break;
            case R.layout.item_certification_info:
                binding = CertificationInfoBinding.bind(view, component);
                break;
            case R.layout.item_commodity:
                binding = CommodityBinding.bind(view, component);
                break;
            case R.layout.item_commodity_header:
                binding = CommodityHeaderBinding.bind(view, component);
                break;
            case R.layout.item_contract_link:
                binding = ContractLinkBinding.bind(view, component);
                break;
            case R.layout.item_help:
                // HelpItemBinding puts "Item" last, unlike ItemAuthorizationBinding and
                // ItemBannerBinding just above.
                binding = HelpItemBinding.bind(view, component);
                break;
            case R.layout.item_home_credit_calculting_without_countdown:
                // The class spells "Calculating" while the R.layout field spells "calculting". The
                // label must name the field exactly as it is spelled.
                binding = CreditCalculatingWithoutCountdownBinding.bind(view, component);
                break;
            case R.layout.item_home_credit_under_artificial:
                binding = CreditUnderArtificialBinding.bind(view, component);
                break;
            case R.layout.item_home_jdh_credit_calculating:
                // JdhCreditCalculatingBinding drops "item_home_" but keeps the correct
                // "Calculating" spelling in the class name.
                binding = JdhCreditCalculatingBinding.bind(view, component);
                break;
            // The plain learn-loan item binds to LearnLoanZeroBinding and its "_1" variant binds
            // to LearnLoanOneBinding. Here the variant number is spelled out in the class name
            // rather than appended.
            case R.layout.item_home_learn_loan:
                binding = LearnLoanZeroBinding.bind(view, component);
                break;
            case R.layout.item_home_learn_loan_1:
                binding = LearnLoanOneBinding.bind(view, component);
                break;
            // The order-item pair uses trailing digits instead. The plain layout binds to
            // HomeLearnLoanOrder0Binding and the "_1" layout to HomeLearnLoanOrder1Binding.
            case R.layout.item_home_learn_loan_order:
                binding = HomeLearnLoanOrder0Binding.bind(view, component);
                break;
            case R.layout.item_home_learn_loan_order_1:
                binding = HomeLearnLoanOrder1Binding.bind(view, component);
                break;
            // The personal-loan item follows the same digit pattern: the plain layout binds to
            // HomePersonalLoan0Binding and the "_1" layout to HomePersonalLoan1Binding.
            case R.layout.item_home_personal_loan:
                binding = HomePersonalLoan0Binding.bind(view, component);
                break;
            case R.layout.item_home_personal_loan_1:
                binding = HomePersonalLoan1Binding.bind(view, component);
                break;
            // The plain personal-loan order item binds to PersonalLoanOrderItemBinding, while its
            // "_1" variant binds to HomePersonalLoanOrder1Binding. The class names of this pair do
            // not follow one pattern.
            case R.layout.item_home_personal_loan_order:
                binding = PersonalLoanOrderItemBinding.bind(view, component);
                break;
            case R.layout.item_home_personal_loan_order_1:
                binding = HomePersonalLoanOrder1Binding.bind(view, component);
                break;
            case R.layout.item_order_list:
                // OrderListItemBinding moves "Item" to the end, and the next three cases follow
                // the same pattern.
                binding = OrderListItemBinding.bind(view, component);
                break;
            case R.layout.item_order_over_due_detail:
                binding = OverDueDetailItemBinding.bind(view, component);
                break;
            case R.layout.item_other_bank_card:
                binding = OtherBankCardItemBinding.bind(view, component);
                break;
            case R.layout.item_pay_history:
                binding = PayHistoryItemBinding.bind(view, component);
                break;
            // The personal-loan credit pair binds to PersonalLoanCreditItemBinding for the plain
            // layout and PersonalLoanCredit1ItemBinding for the "_1" layout.
            case R.layout.item_personal_loan_credit:
                binding = PersonalLoanCreditItemBinding.bind(view, component);
                break;
            case R.layout.item_personal_loan_credit_1:
                binding = PersonalLoanCredit1ItemBinding.bind(view, component);
                break;
            case R.layout.item_plan_item:
                binding = PlanItemBinding.bind(view, component);
                break;
            case R.layout.item_push_message:
                // PushMessageItemBinding is for the plain push-message item. The classify and
                // content layouts that follow have their own classes.
                binding = PushMessageItemBinding.bind(view, component);
                break;
            case R.layout.item_push_message_classify:
                binding = PushMessageClassifyBinding.bind(view, component);
                break;
            case R.layout.item_push_message_content:
                binding = PushMessageContentBinding.bind(view, component);
                break;
            case R.layout.item_repay_details:
                binding = RepayDetailsBinding.bind(view, component);
                break;
            case R.layout.item_repay_method:
                binding = RepayMethodBinding.bind(view, component);
                break;
            case R.layout.item_repay_order_details:
                binding = RepayOrderDetailsBinding.bind(view, component);
                break;
            case R.layout.item_repay_plan:
                // RepayPlanBinding is for item_repay_plan. screen_repayment_plan binds to
                // RepaymentPlanBinding near the end of this switch.
                binding = RepayPlanBinding.bind(view, component);
                break;
            case R.layout.layout_ad_window:
                binding = AdWindowBinding.bind(view, component);
                break;
            case R.layout.layout_common_loaner_menu:
                binding = CommonLoanerMenuBinding.bind(view, component);
                break;
            case R.layout.layout_contacts_info_picker:
                binding = ContactsInfoPickerBinding.bind(view, component);
                break;
            case R.layout.layout_home_order:
                // HomeOrderBinding serves "layout_home_order" only. The row layout
                // "home_order_item" binds to HomeOrderItemBinding.
                binding = HomeOrderBinding.bind(view, component);
                break;
            case R.layout.layout_info_certification_content:
                binding = InfoCertificationContentBinding.bind(view, component);
                break;
            case R.layout.layout_kf_content:
                binding = KfContentBinding.bind(view, component);
                break;
            case R.layout.layout_learn_loan_period_detail:
                binding = LearnLoanPeriodDetailBinding.bind(view, component);
                break;
            case R.layout.layout_loading:
                // LoadingBinding is for layout_loading. view_loading_layout binds to
                // ViewLoadingLayoutBinding in the last case of this switch.
                binding = LoadingBinding.bind(view, component);
                break;
            case R.layout.layout_loan_period_group:
                binding = LoanPeriodGroupBinding.bind(view, component);
                break;
            case R.layout.layout_null:
                // NullLayoutBinding is the class for layout_null, with the words of the layout
                // name reversed.
                binding = NullLayoutBinding.bind(view, component);
                break;
            case R.layout.layout_order_detail_repaying:
                binding = OrderDetailRepayingBinding.bind(view, component);
                break;
            case R.layout.layout_order_detail_repaying_bottom_tab:
                // The bottom-tab layout binds to RepayingBottomTabBinding, which drops
                // "order_detail" and is distinct from OrderDetailRepayingBinding just above.
                binding = RepayingBottomTabBinding.bind(view, component);
                break;
            case R.layout.layout_overdue_fee_calculate_rule:
                binding = OverdueFeeRuleBinding.bind(view, component);
                break;
            case R.layout.layout_plan_selector_window:
                binding = PlanSelectorBinding.bind(view, component);
                break;
            case R.layout.layout_upload_preview:
                binding = UploadPreviewBinding.bind(view, component);
                break;
            case R.layout.layout_view_loan_seek_bar:
                binding = LoanSeekBarBinding.bind(view, component);
                break;
            // The "lbcx_" layout names map to class names without that prefix. Here it is
            // BankCardBindBinding, and in the next case HomePageBinding.
            case R.layout.lbcx_act_bank_card_bind:
                binding = BankCardBindBinding.bind(view, component);
                break;
            case R.layout.lbcx_inc_home_page:
                binding = HomePageBinding.bind(view, component);
                break;
            case R.layout.screen_basic_input_emergency_contacts:
                // EmergencyContactsBinding has no step number, unlike the four step layouts that
                // follow.
                binding = EmergencyContactsBinding.bind(view, component);
                break;
            // The step layouts do not share one naming pattern. Steps 1 and 2 bind to
            // IdCardStep1Binding and AddressStep2Binding, while steps 3 and 4 keep the full
            // "ScreenBasicInput…" names.
            case R.layout.screen_basic_input_step1_idcard:
                binding = IdCardStep1Binding.bind(view, component);
                break;
            case R.layout.screen_basic_input_step2_address:
                binding = AddressStep2Binding.bind(view, component);
                break;
            case R.layout.screen_basic_input_step3_social:
                binding = ScreenBasicInputStep3SocialBinding.bind(view, component);
                break;
            case R.layout.screen_basic_input_step4_family_contacts:
                binding = ScreenBasicInputStep4FamilyContactsBinding.bind(view, component);
                break;
            case R.layout.screen_loan_apply_check:
                binding = ScreenLoanApplyCheckBinding.bind(view, component);
                break;
            case R.layout.screen_loan_apply_confirm:
                binding = ScreenLoanApplyConfirmBinding.bind(view, component);
                break;
            case R.layout.screen_loan_apply_confirm2:
                // ScreenLoanApplyConfirm2Binding keeps the digit, so it cannot be confused with
                // ScreenLoanApplyConfirmBinding.
                binding = ScreenLoanApplyConfirm2Binding.bind(view, component);
                break;
            case R.layout.screen_loan_apply_proto_confirm:
                binding = ScreenLoanApplyProtoConfirmBinding.bind(view, component);
                break;
            case R.layout.screen_personal_info_scan_idcard:
                binding = ScreenPersonalInfoScanIdcardBinding.bind(view, component);
                break;
            case R.layout.screen_petty_loan_check:
                // ScreenPettyLoanCheckBinding keeps "Screen", while the review, confirm, preview
                // and proto layouts below all drop it.
                binding = ScreenPettyLoanCheckBinding.bind(view, component);
                break;
            case R.layout.screen_petty_loan_check_review:
                binding = PettyLoanCheckReviewBinding.bind(view, component);
                break;
            case R.layout.screen_petty_loan_confirm:
                binding = PettyLoanConfirmBinding.bind(view, component);
                break;
            case R.layout.screen_petty_loan_confirm_review:
                binding = PettyLoanConfirmReviewBinding.bind(view, component);
                break;
            // Only the "_1" preview layout has a case here, matching the single preview tag in the
            // tag switch.
            case R.layout.screen_petty_loan_preview_1:
                // The class name has no "1", even though the layout is
                // screen_petty_loan_preview_1.
                binding = PettyLoanPreviewBinding.bind(view, component);
                break;
            case R.layout.screen_petty_loan_proto_confirm:
                binding = PettyLoanProtoConfirmBinding.bind(view, component);
                break;
            case R.layout.screen_repayment_plan:
                binding = RepaymentPlanBinding.bind(view, component);
                break;
            case R.layout.view_loading_layout:
                // This is the last case. With no default, any other id, including 0, leaves
                // binding null.
                binding = ViewLoadingLayoutBinding.bind(view, component);
                break;
        }
        // Returns null when the id matched no case. That is also the result for id 0, the value
        // the tag lookup gives for an unknown or null tag.
        return binding;
    }

    /**
     * Variant for a layout whose root is an array of views rather than one view. It always returns
     * null, whatever the id, so every layout in this class binds only through the single-view
     * method.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither argument is read. Even R.layout.act_login, which the single-view method binds,
        // gives null here.
        return null;
    }

    /**
     * No BR table is kept with these bindings (they notify by number), so every id is unknown and
     * gives null, as the generated lookup does for an id outside its table.
     */
    String convertBrIdToString(int id) {
        // The id is never read, so 0, negative ids and unknown ids alike give null. A caller that
        // prints the name must be ready for null.
        return null;
    }
}
