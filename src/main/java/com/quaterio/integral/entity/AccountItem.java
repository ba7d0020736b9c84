/*
 * Pairs an account name with a checked flag; the flag is a primitive boolean, so it starts as
 * false until setCheck changes it.
 */
package com.quaterio.integral.entity;

public class AccountItem {
    private String accountName;
    private boolean isCheck;

    public String getAccountName() {
        return accountName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
