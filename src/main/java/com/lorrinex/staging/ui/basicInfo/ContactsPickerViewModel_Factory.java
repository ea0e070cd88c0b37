/*
 * A single shared, stateless factory; each get() constructs a new ContactsPickerViewModel, so two
 * requests yield distinct pickers.
 */
package com.lorrinex.staging.ui.basicInfo;

import dagger.internal.Factory;

public final class ContactsPickerViewModel_Factory implements Factory<ContactsPickerViewModel> {
  @Override
  public ContactsPickerViewModel get() {
    return new ContactsPickerViewModel();
  }


  private static final ContactsPickerViewModel_Factory INSTANCE = new ContactsPickerViewModel_Factory();

  public static Factory<ContactsPickerViewModel> create() {
    return INSTANCE;
  }
}
