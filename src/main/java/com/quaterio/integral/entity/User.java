/*
 * Mutable record of a user account: identity, contact details, status strings, a session token,
 * credentials, and nested real-name-auth and company objects. Every field is set and read through
 * plain accessors with no validation or conversion. Status and level values, including dates, are
 * kept as raw strings exactly as supplied.
 */
package com.quaterio.integral.entity;

public class User {

    /**
     * companyStatus : string
     * dataLevel : string
     * email : string
     * id : 0
     * identityStatus : string
     * ip : string
     * job : string
     * phone : string
     * token : string
     * typeName : string
     * name : string
     * heardImg : string
     * createDate : string
     * memo : string
     */

    /**
     * realAuth
     * salt
     * password
     * company
     */
    private RealAuthBean realAuth;
    private String salt;
    private String password;
    private CompanyBean company;
    private String companyStatus;
    private String dataLevel;
    private String email;
    /**
     * A boxed Long, so an unset id reads back as null rather than 0; unboxing it without a check
     * throws NullPointerException.
     */
    private Long id;
    private String identityStatus;
    private String ip;
    private String job;
    private String phone;
    /**
     * Holds the token exactly as set; nothing here clears it or checks whether it has expired.
     */
    private String token;
    private String typeName;
    private String name;
    private String heardImg;
    /**
     * Kept as text; no date parsing or format check happens in this class.
     */
    private String createDate;
    private String memo;

    public RealAuthBean getRealAuth() {
        return realAuth;
    }

    public String getSalt() {
        return salt;
    }

    public String getPassword() {
        return password;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public String getDataLevel() {
        return dataLevel;
    }

    public String getEmail() {
        return email;
    }

    public Long getId() {
        return id;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public String getIp() {
        return ip;
    }

    public String getJob() {
        return job;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public String getHeardImg() {
        return heardImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setRealAuth(RealAuthBean realAuth) {
        this.realAuth = realAuth;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setDataLevel(String dataLevel) {
        this.dataLevel = dataLevel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeardImg(String heardImg) {
        this.heardImg = heardImg;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
