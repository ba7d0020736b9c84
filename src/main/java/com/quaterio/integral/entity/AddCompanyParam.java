/*
 * Collects the values for adding a company: account and bank, creation date, identity number and
 * image sources for both sides, identity name, license source, company name and type. Every field
 * is a plain String with getters and setters, so nothing is checked or parsed here. Anything left
 * unset stays null.
 */
package com.quaterio.integral.entity;

public class AddCompanyParam {
    private String account;
    /**
     * Field is accountbank with a lower-case b, while CompanyBean spells it accountBank, so code
     * copying between the two classes has to map it by hand.
     */
    private String accountbank;
    /**
     * Kept as a String, so the date is carried in whatever text form the caller supplies and is
     * never parsed here.
     */
    private String creatDate;
    private String identity;
    private String identityBack;
    private String identityFront;
    private String identityName;
    private String licenseSrc;
    private String name;
    private String typeName;

    public String getAccount() {
        return account;
    }

    public String getAccountbank() {
        return accountbank;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getLicenseSrc() {
        return licenseSrc;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountbank(String accountbank) {
        this.accountbank = accountbank;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setLicenseSrc(String licenseSrc) {
        this.licenseSrc = licenseSrc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
