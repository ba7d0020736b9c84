/*
 * Static helpers with no shared state: dp/px conversion using the system display density, status
 * bar and screen sizes, reflection-based copying of an object's fields into a map, Fresco image
 * loading that sizes the view to the image's aspect ratio, and date formatting. Helpers that need
 * a Context or resources get them from APP.getInstance().
 */
package com.quaterio.integral.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.quaterio.integral.APP;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 应用工具类
 */
public class AppUtils {

    /**
     * The product is truncated, not rounded: with density 2.75, 10 dp gives 27.5 and returns 27.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Also truncates: 27 px at density 2.75 gives 9.8 and returns 9.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Looks up the platform's internal status_bar_height dimension id by reflection and resolves
     * it to pixels with the app's resources; any failure is printed and the fallback of 38 px is
     * returned instead.
     */
    public static int getStatusBarHeight(){
        Class<?>c;
        Object obj;
        Field field;
        int x;
        int statusHeight=38;
        try
        {
            c=Class.forName("com.android.internal.R$dimen");
            obj=c.newInstance();
            field=c.getField("status_bar_height");
            x=Integer.parseInt(field.get(obj).toString());
            statusHeight=APP.getInstance().getResources().getDimensionPixelSize(x);

        }
        catch(Exception e1)
        {
            e1.printStackTrace();
        }
        return statusHeight;
    }
    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        // 获取屏幕分辨率对象
        WindowManager wm = (WindowManager) APP.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        //屏幕分辨率容器
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        // 获取屏幕分辨率对象
        WindowManager wm = (WindowManager) APP.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        //屏幕分辨率容器
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Walks from the object's class up through its superclasses, stopping before Object, and puts
     * every non-static, non-null field value into the map under the field's bare name.
     */
    public static HashMap<String, Object> objectToMap(Object obj) {
        HashMap<String, Object> map = new HashMap<>();
        Class cls = obj.getClass();
        //存放类对象以及它的父类对象
        List<Class> classList = new ArrayList<>();
        do {
            classList.add(cls);
            cls = cls.getSuperclass();
        } while (!cls.equals(Object.class));
        // 取出每个类的属性
        for (Class<?> item : classList) {
            Field[] fields = item.getDeclaredFields();
            // An access failure is printed and ends only the loop over that class's fields;
            // entries already added stay in the map.
            try {
                for (Field field : fields) {
                    field.setAccessible(true);
                    // 字段的值
                    Object fieldValue = field.get(obj);
                    if (fieldValue != null && !Modifier.isStatic(field.getModifiers())) {
                        // 字段的名称
                        String fieldName = field.getName();
                        map.put(fieldName, fieldValue);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Loads the image at imageUri with Fresco and, once the final image arrives, fixes the view
     * width to the given width and scales the height to keep the image's aspect ratio.
     */
    public static void loadImage(SimpleDraweeView draweeView, String imageUri, final int width){
        final ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable extra) {
                // Without image info no size is known, so the layout is left as it is.
                if (imageInfo == null) {
                    return;
                }
                int imageHeight = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                layoutParams.width = width;
                // For width 300 and a 600x400 image, 300 * 400 / 600 gives a height of 200.
                layoutParams.height = (int) ((float) (width * imageHeight) / imageWidth);
                draweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }
        };

        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setControllerListener(controllerListener);
        draweeView.setController (((PipelineDraweeControllerBuilder)builder).setUri(Uri.parse(imageUri)).build());
    }

    /**
     * A new formatter is built per call; it uses the 24-hour clock and the default time zone.
     */
    public static String formatDate(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * Adds millis to the current time; a negative value gives a past date.
     */
    public static Date getDateAfterMillis(long millis){
        Date date = new Date();
        return new Date(date.getTime() + millis);
    }

}
