/*
 * Request that uploads a list of contacts. Each contact is a name and number pair compared by
 * value, so duplicate entries can be detected.
 */
package com.lorrinex.staging.proto.entity;

import java.util.List;

public class ContactsReportRequest extends BaseRequest {

  public static class ContactInfo {
    String name;
    String phoneNum;

    public ContactInfo() {

    }

    public ContactInfo(String name, String phoneNum) {
      this.name = name;
      this.phoneNum = phoneNum;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      // Uses getClass rather than instanceof, so a subclass instance never equals a plain
      // ContactInfo.
      if (o == null || getClass() != o.getClass()) return false;

      ContactInfo info = (ContactInfo) o;

      // Null-safe: two null names count as equal, so (null, "123") equals (null, "123").
      if (name != null ? !name.equals(info.name) : info.name != null) return false;
      return phoneNum != null ? phoneNum.equals(info.phoneNum) : info.phoneNum == null;
    }

    public String getName() {
      return name;
    }

    public String getPhoneNum() {
      return phoneNum;
    }

    @Override
    public int hashCode() {
      // Consistent with equals: the hash is 0 when both fields are null, and otherwise 31 times
      // the name hash plus the phone hash.
      int result = name != null ? name.hashCode() : 0;
      result = 31 * result + (phoneNum != null ? phoneNum.hashCode() : 0);
      return result;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setPhoneNum(String phoneNum) {
      this.phoneNum = phoneNum;
    }
  }

  private List<ContactInfo> contacts;

  public List<ContactInfo> getContacts() {
    return contacts;
  }

  public void setContacts(List<ContactInfo> contacts) {
    this.contacts = contacts;
  }
}
