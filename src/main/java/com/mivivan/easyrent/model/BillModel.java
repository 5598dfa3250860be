/*
 * Editable invoice-title record holding company details (name, identifier, registered address,
 * unit phone, bank and account), a personal name, and a phone and e-mail. The int head field tells
 * which kind of title applies; type and contentType are further int codes whose values are not
 * defined in this class. Almost every field has a setter, so one instance can be filled in field
 * by field.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * Invoice title (head 1 company, 2 personal).
 */
public class BillModel implements Serializable {

    /**
     * Zero until set, since a long defaults to 0; within this class a zero id cannot be told apart
     * from an unset one.
     */
    private long id;
    private int head;
    private int type;
    private int contentType;
    /**
     * Company fields are kept regardless of head; setHead changes only head, so switching a title
     * from company to personal leaves these values in place and callers must clear or ignore them.
     */
    private String companyName;
    private String identifier;
    private String registeredAddress;
    private String unitPhone;
    private String accountBank;
    private String bankAccount;
    private String phone;
    /**
     * Like the company fields, this is not cleared when head changes, so a title switched back to
     * company still carries any personal name set earlier.
     */
    private String personalName;
    private String eMail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getUnitPhone() {
        return unitPhone;
    }

    public void setUnitPhone(String unitPhone) {
        this.unitPhone = unitPhone;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }
}
