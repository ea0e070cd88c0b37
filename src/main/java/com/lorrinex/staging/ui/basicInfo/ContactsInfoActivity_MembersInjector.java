/*
 * Fills the three view-model fields of a ContactsInfoActivity from two Dagger providers. One
 * ContactsPickerViewModel provider feeds both the family and the emergency field, with a separate
 * get() call for each, so the two fields share an instance only if that provider is scoped.
 * injectMembers fills all three fields at once, and the static inject methods each set a single
 * field.
 */
package com.lorrinex.staging.ui.basicInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsInfoActivity_MembersInjector implements MembersInjector<ContactsInfoActivity> {
  private final Provider<ContactsPickerViewModel> emergencyContactViewModelAndFamilyContactViewModelProvider;
  private final Provider<ContactsInfoViewModel> contactsInfoViewModelProvider;

  /**
   * The asserts only run when assertions are enabled on the VM, so a null provider otherwise
   * surfaces later, in get().
   */
  public ContactsInfoActivity_MembersInjector(Provider<ContactsPickerViewModel> emergencyContactViewModelAndFamilyContactViewModelProvider, Provider<ContactsInfoViewModel> contactsInfoViewModelProvider) {      assert emergencyContactViewModelAndFamilyContactViewModelProvider != null;
    this.emergencyContactViewModelAndFamilyContactViewModelProvider = emergencyContactViewModelAndFamilyContactViewModelProvider;
      assert contactsInfoViewModelProvider != null;
    this.contactsInfoViewModelProvider = contactsInfoViewModelProvider;
  }

  public static MembersInjector<ContactsInfoActivity> create(Provider<ContactsPickerViewModel> emergencyContactViewModelProvider, Provider<ContactsInfoViewModel> contactsInfoViewModelProvider) {
    return new ContactsInfoActivity_MembersInjector(emergencyContactViewModelProvider, contactsInfoViewModelProvider);
  }

  public static void injectContactsInfoViewModel(ContactsInfoActivity instance, Provider<ContactsInfoViewModel> contactsInfoViewModelProvider) {
    instance.contactsInfoViewModel = contactsInfoViewModelProvider.get();
  }

  public static void injectEmergencyContactViewModel(ContactsInfoActivity instance, Provider<ContactsPickerViewModel> emergencyContactViewModelProvider) {
    instance.emergencyContactViewModel = emergencyContactViewModelProvider.get();
  }

  public static void injectFamilyContactViewModel(ContactsInfoActivity instance, Provider<ContactsPickerViewModel> familyContactViewModelProvider) {
    instance.familyContactViewModel = familyContactViewModelProvider.get();
  }

  @Override
  public void injectMembers(ContactsInfoActivity instance) {
    // Rejects null up front so injection fails with a clear message instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Two get() calls on the same provider: with an unscoped binding the family and emergency
    // fields receive two distinct picker instances.
    instance.familyContactViewModel = emergencyContactViewModelAndFamilyContactViewModelProvider.get();
    instance.emergencyContactViewModel = emergencyContactViewModelAndFamilyContactViewModelProvider.get();
    instance.contactsInfoViewModel = contactsInfoViewModelProvider.get();
  }
}
