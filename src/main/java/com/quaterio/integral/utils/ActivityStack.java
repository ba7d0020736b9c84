/*
 * Tracks open BaseFrameActivity instances in one static stack so the whole app can be closed at
 * once; exitApp reaches only activities passed to addActivity and not yet to removeActivity.
 */
package com.quaterio.integral.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.quaterio.integral.APP;
import com.quaterio.integral.frame.base.BaseFrameActivity;

import java.util.Stack;

public class ActivityStack {

    private static Stack<BaseFrameActivity> activities = new Stack<>();

    public static void exitApp() {
        // Each activity is popped before it is finished, so the stack is empty by the time the
        // process is ended.
        while (!activities.isEmpty()) {
            BaseFrameActivity peek = activities.pop();
            peek.finish();
        }
        ActivityManager mActivityManager = (ActivityManager) APP.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        mActivityManager.killBackgroundProcesses(APP.getInstance().getPackageName());
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    public static void removeActivity(BaseFrameActivity baseFrameActivity) {
        activities.remove(baseFrameActivity);
    }

    public static void addActivity(BaseFrameActivity baseFrameActivity) {
        activities.add(baseFrameActivity);
    }
}
