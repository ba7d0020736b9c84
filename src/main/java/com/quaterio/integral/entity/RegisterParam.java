package com.quaterio.integral.entity;

/**
 * JSON body of the register request; the field names are the JSON keys and the names in the sign.
 */
public class RegisterParam {
    private String name;
    private String phone;
    private String smsCode;
    private String email;
    private String companyName;
    private String job;
    private String password;
    private String sign;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
