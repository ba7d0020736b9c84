/*
 * Holds the values sent with a login request: a mobile number and verification code, plus unionid,
 * nickname, avatar and sex. It has only getters and setters, so every field stays null until a
 * caller sets it.
 */
package com.quaterio.integral.data.remote.request;

public class LoginRequest {
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 验证码
     */
    private String captchas;

    private String unionid;
    private String nickName;//昵称
    private String headPic;//用户头像
    /**
     * Boxed Integer rather than int, so sex can stay null when the caller never sets it instead of
     * quietly becoming 0.
     */
    private Integer sex;//性别

    public String getCaptchas() {
        return captchas;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setCaptchas(String captchas) {
        this.captchas = captchas;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }


}
