/*
 * Reads and writes the signed-in user's profile, token, flags and company details under fixed keys
 * in the SharedPreferences passed to the constructor. Every write runs its own edit and apply, so
 * a save that touches several keys makes separate asynchronous commits; when a key is missing,
 * getters fall back to an empty string, 0 or a fixed default.
 */
package com.quaterio.integral.utils;

import android.content.SharedPreferences;

import com.quaterio.integral.entity.CompanyBean;
import com.quaterio.integral.entity.User;

/**
 * 用户信息偏好设置
 */

public class UserPrefs {

    private final SharedPreferences prefs;

    public UserPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setAuth(boolean isAuth) {
        prefs.edit().putBoolean("isAuth",isAuth).apply();
    }

    public void setFirst(boolean isFirst) {
        prefs.edit().putBoolean("isFirst",isFirst).apply();
    }

    public void setToken(String token) {
        prefs.edit().putString("token",token).apply();
    }

    public String getHeadPic(){
        return prefs.getString("headPic", "");
    }

    public String getNickName(){
        return prefs.getString("nickName", "");
    }

    public String getMobile(){
        return prefs.getString("mobile", "");
    }

    public String getToken(){
        return prefs.getString("token", "");
    }

    public Long getUserId(){
        return prefs.getLong("userId", 0);
    }

    public boolean isAuth(){
        return prefs.getBoolean("isAuth", false);
    }

    /**
     * Defaults to true until setFirst stores a value.
     */
    public boolean isFirst(){
        return prefs.getBoolean("isFirst", true);
    }

    /**
     * True until the user agrees to the service and privacy agreement at login.
     */
    public boolean shouldShowAgreement(){
        // Stored under the key isAgreed, whose value is the show flag itself; it reads as true
        // when unset.
        return prefs.getBoolean("isAgreed", true);
    }

    /**
     * Writes the same isAgreed key; false makes shouldShowAgreement return false.
     */
    public void setShowAgreement(boolean show) {
        prefs.edit().putBoolean("isAgreed",show).apply();
    }

    /**
     * Stores the id, head picture, name and phone; the token and auth flag are set separately.
     */
    public void saveUser(User user){
        prefs.edit().putLong("userId",user.getId()).apply();
        prefs.edit().putString("headPic",user.getHeardImg()).apply();
        prefs.edit().putString("nickName",user.getName()).apply();
        prefs.edit().putString("mobile",user.getPhone()).apply();
    }

    public void setHeadPic(String headPic){
        prefs.edit().putString("headPic",headPic).apply();
    }

    public String getCompanyName(){
       return prefs.getString("companyName","");
    }

    public String getCommonSealUrl(){
        return prefs.getString("commonSealUrl","");
    }

    public void setCompanyName(String name){
        prefs.edit().putString("companyName",name).apply();
    }

    public void saveCompany(CompanyBean company){
        prefs.edit().putString("companyName",company.getName()).apply();
        // isCompanyAuth is true only when the data status equals 1.
        prefs.edit().putBoolean("isCompanyAuth",company.getDataStatus() == 1).apply();
        prefs.edit().putString("commonSealUrl",company.getCommonSealUrl()).apply();
    }

    /**
     * Removes the token, profile keys and company name; isAuth, isFirst, isAgreed, isCompanyAuth
     * and commonSealUrl are kept.
     */
    public void clearUser() {
        prefs.edit().remove("token").apply();
        prefs.edit().remove("userId").apply();
        prefs.edit().remove("headPic").apply();
        prefs.edit().remove("nickName").apply();
        prefs.edit().remove("mobile").apply();
        prefs.edit().remove("companyName").apply();
    }
}
