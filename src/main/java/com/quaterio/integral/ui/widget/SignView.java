/*
 * A drawing pad that records finger strokes into an off-screen bitmap and can export them as a PNG
 * file. onSizeChanged creates the bitmap and its canvas filled with the background colour; touch
 * events build a smoothed path that onDraw paints over the bitmap, and each ACTION_UP commits the
 * path into the bitmap and resets it. save optionally crops the bitmap to the inked area with
 * trimBitmap, writes it on an IO thread and reports the file on the main thread. Detaching
 * recycles the bitmap and disposes a pending save; reattaching rebuilds a blank bitmap, so earlier
 * strokes are lost.
 */
package com.quaterio.integral.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 签名板 可以生成签名 看成一个view 写字view
 */
public class SignView extends View {

    /**
     * Holds the latest save subscription so that detaching can stop a pending save from calling
     * back.
     */
    Disposable disposable;

    /**
     * Notified from onTouchEvent: true at the start of every touch event, then false during each
     * ACTION_MOVE.
     */
    public interface TouchListener {

        void onTouchStateChanged(boolean touching);

    }

    /**
     * 画笔
     */
    private final Paint paint = new Paint();

    //画笔路径
    private final Path path = new Path();

    /**
     * 是否触碰
     */
    private boolean touched = false;

    //x,y坐标
    private float lastX, lastY;

    //画布
    private Canvas canvas;

    //虚拟bitmap
    private Bitmap bitmap;

    //画笔宽度
    private int paintWidth = 10;

    //画笔颜色
    private int penColor = Color.BLACK;

    //背景颜色
    private int backColor = Color.TRANSPARENT;

    /**
     * Optional; every use is null-checked.
     */
    private TouchListener touchListener;

    public SignView(Context context) {
        super(context);
        initPaint(context);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * Adds a quadratic segment only once the finger has moved at least 3 px on either axis;
     * smaller moves leave lastX and lastY in place so they accumulate. From (10,10) to (16,12) the
     * segment uses (10,10) as control point and ends at the midpoint (13,11), which keeps joins
     * smooth.
     */
    private void touchMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        //大于触发距离
        if (dx >= 3 || dy >= 3) {
            //以上一点为控制点，两点的中点为结束点
            float cX = (x + lastX) / 2;
            float cY = (y + lastY) / 2;
            path.quadTo(lastX, lastY, cX, cY);
            //重置
            lastX = x;
            lastY = y;

        }
    }

    /**
     * 初始化画笔
     */
    public void initPaint(Context context) {
        // Runs from every constructor, so the paint starts as an anti-aliased stroke using the
        // current paintWidth and penColor.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(penColor);
    }

    /**
     * 设置笔宽度
     */
    public void setPaintWidth(int width) {
        // Zero or negative widths fall back to 10 px; the new width also repaints the uncommitted
        // path, while strokes already in the bitmap keep their old width.
        if (width <= 0) {
            width = 10;
        }
        paintWidth = width;
        paint.setStrokeWidth(width);
    }

    /**
     * 设置笔颜色
     */
    public void setPenColor(int color) {
        // Like the width, the colour repaints the uncommitted path but not strokes already in the
        // bitmap.
        penColor = color;
        paint.setColor(color);
    }

    /**
     * 设置背景颜色
     */
    public void setBackColor(@ColorInt int color) {
        // Only stored: it fills the canvas on the next clear or size change, while trimBitmap
        // compares pixels against it at once.
        backColor = color;
    }

    /**
     * 办好触屏接口对象
     */
    public void setTouch(TouchListener touch) {
        touchListener = touch;
    }

    /**
     * 清除画布
     */
    public void clear() {
        // Before the first onSizeChanged there is no canvas and nothing happens. Drawing with SRC
        // replaces every pixel including alpha, so a transparent background erases the strokes;
        // touched is reset so the pad counts as unsigned.
        if (canvas != null) {
            touched = false;
            paint.setColor(penColor);
            canvas.drawColor(backColor, PorterDuff.Mode.SRC);
            paint.setColor(penColor);
            invalidate();
        }
    }

    /**
     * 获取bitMap
     */
    public Bitmap getBitMap() {
        // Captures the view as rendered through the drawing cache, including the background and
        // any stroke not yet committed, unlike save, which uses the off-screen bitmap.
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 获取手势监听接口
     */
    public TouchListener getTouch() {
        return touchListener;
    }

    /**
     * 获取是否签名的值
     */
    public boolean getTouched() {
        // True once any ACTION_MOVE has occurred since the last clear or size change; a tap
        // without movement leaves it false.
        return touched;
    }

    /**
     * 从屏幕移除
     */
    @Override
    protected void onDetachedFromWindow() {
        //清理bitmap
        if (bitmap != null) {
            // Recycling frees the pixel memory; onAttachedToWindow detects the recycled bitmap and
            // rebuilds it.
            bitmap.recycle();
        }
        // Disposing stops a save still in flight from reaching its callback after the view is
        // gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 重新挂上屏幕 按原大小重建离开时回收的bitmap(空白画布)
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a recycled bitmap triggers a rebuild, which passes the current size as both new and
        // old size and yields a blank canvas.
        if (bitmap != null && bitmap.isRecycled()) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    /**
     * Relies on onSizeChanged having created bitmap before the first draw; the live path is drawn
     * over the committed strokes with the same paint.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画虚拟入画布
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    /**
     * 改变宽高时调用
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each size change replaces the bitmap with a blank one of the new size, discarding
        // earlier strokes, and clears touched; Bitmap.createBitmap rejects a zero width or height.
        super.onSizeChanged(w, h, oldw, oldh);
        //创建一个画布
        bitmap =Bitmap.createBitmap(getWidth(),getHeight(),Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        touched = false;
    }

    /**
     * 手势监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because true is sent first and false again on each move, during a drag the listener ends
        // every event with false.
        if (touchListener != null) {
            touchListener.onTouchStateChanged(true);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touched = true;
                if (touchListener != null) {
                    touchListener.onTouchStateChanged(false);
                }
                touchMove(event);
                break;
            // ACTION_UP copies the finished path into the bitmap and empties it, so onDraw then
            // shows it through the bitmap alone. Other actions such as ACTION_CANCEL fall through
            // without committing the path.
            case MotionEvent.ACTION_UP:
                //与虚拟画布结合
                canvas.drawPath(path, paint);
                //重置
                path.reset();
                break;
            default:
                break;
        }
        // Redrawing after every event shows the growing path; returning true keeps the rest of the
        // gesture coming to this view.
        invalidate();
        return true;
    }

    /**
     * Starts a fresh path at the down point and records that point as the first control point for
     * touchMove.
     */
    private void touchStart(MotionEvent event) {
        //重置
        path.reset();
        lastX = event.getX();
        lastY = event.getY();

        path.moveTo(lastX, lastY);
    }

    /**
     * 保存图片
     */
    public void save(final String saveUrl, boolean needTrim, int trimLimit, final SaveCallback saveCallback) {

        // The bitmap to write is chosen on the calling thread, so trimming runs here and blocks
        // the caller before the background work begins.
        Bitmap b=needTrim ? trimBitmap(bitmap, trimLimit) : this.bitmap;
        // On an IO thread the bitmap is compressed to PNG, for which the quality value is ignored,
        // any existing file at saveUrl is deleted and the bytes are written; the File then reaches
        // saveCallback on the main thread.
        disposable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            File file = new File(saveUrl);
            //如果存在先删除
            if (file.exists()) {
                file.delete();
            }
            // try-with-resources closes the stream even when the write throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(bytes);
            }
            emitter.onNext(file);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            saveCallback.onSaved(file);
        });
    }
    /**
     * Finds the bounding box of pixels whose colour differs from backColor, scanning rows from the
     * top and bottom and columns from the left and right, each scan stopping at its first inked
     * line. Edges default to 0, so a bitmap with no ink yields a 1x1 box at the corner before
     * padding. The box is then grown by trimLimit on each side and clamped to the bitmap.
     */
    private Bitmap trimBitmap(Bitmap bmp, int trimLimit) {
        int minx = 0, miny = 0,maxx = 0,maxy = 0;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        //扫描上边距不是背景色的像素行
        for (int i = 0; i < height; i++) {
            // Each row is read into a one-row array; any non-background pixel marks the top edge.
            int[] pixs = new int[width];
            bmp.getPixels(pixs, 0, width, 0, i, width, 1);
            boolean isStop = false;
            for (int pix : pixs) {
                if (pix != backColor) {//不是背景色
                    miny = i;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }
        //扫描下边距不是背景色的像素行
        for (int i = height - 1; i >= 0; i--) {
            int[] pixs = new int[width];
            bmp.getPixels(pixs,0,width,0,i,width,1);
            boolean isStop = false;
            for (int pix:pixs) {
                if (pix != backColor) {//不是背景色
                    maxy = i;
                    isStop = true;
                    break;
                }
            }
            if(isStop){
                break;
            }
        }
        //扫描左边距不是背景色的像素列
        for (int i = 0; i < width; i++){
            int[] pixs = new int[height];
            // A stride of 1 with a width of 1 reads one column top to bottom into pixs.
            bmp.getPixels(pixs, 0, 1, i, 0, 1, height);
            boolean isStop = false;
            for (int pix :pixs){
                if (pix != backColor){
                    minx = i;
                    isStop = true;
                    break;
                }
            }
            if (isStop){
                break;
            }
        }
        //扫描右边距不是背景色的像素列
        for (int i = width - 1; i > 0; i--){
            int[] pixs = new int[height];
            bmp.getPixels(pixs, 0, 1, i, 0, 1, height);
            boolean isStop = false;
            for (int pix :pixs){
                if (pix != backColor){
                    maxx = i;
                    isStop = true;
                    break;
                }
            }
            if (isStop){
                break;
            }
        }
        // Negative padding is treated as zero. For a 300x200 bitmap with ink in columns 30-200 and
        // rows 40-120 and trimLimit 10, the crop is x 20-210 and y 30-130, giving 191x101 pixels.
        if(trimLimit < 0){
            trimLimit = 0;
        }
        minx = Math.max(minx - trimLimit,0);
        miny = Math.max(miny - trimLimit,0);
        maxx = Math.min(maxx + trimLimit,bmp.getWidth() - 1);
        maxy = Math.min(maxy + trimLimit,bmp.getHeight() - 1);
        // The +1 turns the inclusive edge positions into width and height.
        return Bitmap.createBitmap(bmp, minx, miny, maxx - minx + 1, maxy - miny + 1);
    }

    /**
     * Receives the written file on the main thread once save has finished writing.
     */
    public interface SaveCallback {

        void onSaved(File saveFile);

    }

}
