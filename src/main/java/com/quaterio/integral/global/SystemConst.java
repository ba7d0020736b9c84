package com.quaterio.integral.global;

import com.quaterio.integral.APP;

import java.io.File;
import java.util.Objects;

public class SystemConst {

    public static final Environment environment = Environment.Release;
    public static enum Environment {
        TEST,
        Release;
    }

    public static String getBaseUrl() {

        if (environment == Environment.TEST) {
            return "http://192.168.1.166:8088";
        } else if (environment == Environment.Release) {
            return "http://portal.example:8088";
        }

        return "http://192.168.1.166:8088";
    }

    static {
        // 返回值未使用
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public final static String externalFilesPath = Objects.requireNonNull(APP.getInstance().getExternalFilesDir(null)).getAbsolutePath() + File.separator;

    /**
     * Account the user acts as, chosen on the home and add screens: "1" personal, "2" company.
     */
    public static String accountType = "1";
    /**
     * The user's company certification from the server: "1" pending, "2" certified, "3" refused.
     */
    public static String companyStatus = "0";

    public static String enabledFlag = "1";
    public static String disabledFlag = "0";

}
