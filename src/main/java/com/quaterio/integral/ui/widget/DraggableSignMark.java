/*
 * A RelativeLayout holding a prompt label and an icon that asks a party to sign or stamp, and that
 * the user can drag within its parent. updateSignLabel picks the text and icon from the signer
 * type and party code; centerInParent places the mark in the middle of the parent's visible area;
 * onTouchEvent moves it with the finger. Both positioning paths store the new edges in the left,
 * top, right and bottom fields, which onLayout copies into the margins so the position survives
 * later layout passes. The parent and its size are cached on first use.
 */
package com.quaterio.integral.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaterio.integral.APP;
import com.quaterio.integral.R;

/**
 * 可以通过拖拽来进行签名
 */
public class DraggableSignMark extends RelativeLayout {

    /**
     * Touch position at ACTION_DOWN, in this view's own coordinates.
     */
    private int downX, downY;
    /**
     * Static, so shared by every instance.
     */
    public static int defaultParty = 1;
    /**
     * Static and shared by every instance, it starts at 0 and must be set by callers before
     * updateSignLabel gives meaningful wording.
     */
    public static int currentParty;//与签名方比较，决定显示甲方或乙方提示

    /**
     * Edges last computed by centerInParent or a drag; onLayout turns left and top into margins,
     * and all start at 0.
     */
    int left, top, right, bottom;

    /**
     * Cached on the first centerInParent or touch; parentWidth and parentHeight are read once then
     * and not refreshed afterwards.
     */
    private ViewGroup parentView;
    private int parentWidth, parentHeight;

    private TextView textView;
    private ImageView signImage;

    public DraggableSignMark(Context context) {
        this(context, null);
    }

    public DraggableSignMark(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every instance gets the id R.id.signMark, and the inflated item_sign_holder must contain
     * textView and sign_image.
     */
    public DraggableSignMark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setId(R.id.signMark);
        View view = RelativeLayout.inflate(getContext(), R.layout.item_sign_holder, this);
        textView = view.findViewById(R.id.textView);
        signImage = view.findViewById(R.id.sign_image);
    }

    /**
     * partyCode is first mapped into signerType as an index: 0 or 1 selects the signature prompt
     * and handwriting icon, 2 or 3 the seal prompt and seal icon, and -1 leaves both unchanged.
     * When signerType equals currentParty the Party A wording is used, with codes 1 and 2 meaning
     * sign and 3 and 4 seal; otherwise Party B wording, with 1 and 4 meaning sign and 2 and 3
     * seal. For example code 2 shows a Party A signature or a Party B seal. A null partyCode
     * throws NullPointerException in the string switch.
     */
    public void updateSignLabel(int signerType, String partyCode) {
        if (signerType == currentParty) {
            switch (partyCode) {
                case "1":
                    signerType = 0;
                    break;
                case "2":
                    signerType = 1;
                    break;
                case "3":
                    signerType = 2;
                    break;
                case "4":
                    signerType = 3;
                    break;
                default:
                    signerType = -1;
            }
            switch (signerType) {
                case 0:
                case 1:
                    textView.setText("请甲方签名");
                    APP.getInstance().getImageLoader().displayResource(signImage, R.mipmap.icon_handwriting, null);
                    break;
                case 2:
                case 3:
                    textView.setText("请甲方盖章");
                    APP.getInstance().getImageLoader().displayResource(signImage, R.mipmap.icon_seal, null);
                    break;
            }
        } else {
            switch (partyCode) {
                case "1":
                    signerType = 0;
                    break;
                case "2":
                    signerType = 3;
                    break;
                case "3":
                    signerType = 2;
                    break;
                case "4":
                    signerType = 1;
                    break;
                default:
                    signerType = -1;
            }
            switch (signerType) {
                case 0:
                case 1:
                    textView.setText("请乙方签名");
                    APP.getInstance().getImageLoader().displayResource(signImage, R.mipmap.icon_handwriting, null);
                    break;
                case 2:
                case 3:
                    textView.setText("请乙方盖章");
                    APP.getInstance().getImageLoader().displayResource(signImage, R.mipmap.icon_seal, null);
                    break;
            }
        }
    }

    /**
     * 将签名策略view以居中的形式定位
     */
    public void centerInParent() {
        // The parent must already be laid out; its full width is cached here and reused for the
        // horizontal centre.
        if (parentView == null) {
            parentView = (ViewGroup) getParent();
            parentWidth = parentView.getWidth();
            parentHeight = parentView.getHeight();
        }

        // The visible rectangle gives the height actually on screen, so vertical centring uses the
        // visible part rather than the whole parent.
        Rect rect = new Rect();
        parentView.getLocalVisibleRect(rect);
        int currentScreenHeight = rect.bottom - rect.top;

        int top;

        int topMargin = 0;

        //父布局顶部超出可见区域时，补偿其偏移量
        if (parentView.getTop() < 0) {
            // With 1000 px visible, a 200 px mark and the parent's top at -300, top = (1000 - 200)
            // / 2 + 300 = 700.
            topMargin = Math.abs(parentView.getTop());
            top = (currentScreenHeight - getHeight()) / 2 + topMargin;
        } else {
            top = (currentScreenHeight - getHeight()) / 2;
        }

        // Horizontal centring uses the cached parent width, e.g. (1080 - 280) / 2 = 400.
        int left = (parentWidth - getWidth()) / 2;

        // Storing the edges lets onLayout keep this position as margins after the direct layout
        // call below.
        this.top = top;
        this.bottom = getHeight() + top;

        this.left = left;
        this.right = left + getWidth();

        layout(left, top, left + getWidth(), top + getHeight());
    }

    /**
     * 设置控件的上、左边距以进行定位
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cast requires the parent to give this view RelativeLayout.LayoutParams. Writing the
        // stored top and left into the margins keeps a centred or dragged position when the parent
        // lays out again; setLayoutParams also requests another layout.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.topMargin = top;
        layoutParams.leftMargin = left;
        setLayoutParams(layoutParams);

        super.onLayout(changed, l, t, r, b);
    }


    /**
     * 拖拽事件的分发消费逻辑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Caches the parent on the first touch if centerInParent has not done so.
        if (parentView == null) {
            parentView = (ViewGroup) getParent();
            parentWidth = parentView.getWidth();
            parentHeight = parentView.getHeight();
        }

        // getX and getY are relative to this view, which moves with the finger, so the offset from
        // the down point is the step since the last move: pressing at x 50 and moving to 60 shifts
        // the view 10 px right, after which the same finger reads x 50 again.
        int curX, curY;
        curX = (int) event.getX();
        curY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = curX;
                downY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                int offX = curX - downX;
                int offY = curY - downY;

                // Candidate edges for the moved view; each axis is checked separately, so a move
                // blocked horizontally can still succeed vertically.
                left = getLeft() + offX;
                this.top = getTop() + offY;
                right = getRight() + offX;
                this.bottom = getBottom() + offY;

                // A move that would touch or cross the parent's left or right border is dropped
                // for that axis by restoring the current edges.
                if (left <= 0 || right >= parentWidth) {
                    left = getLeft();
                    right = getRight();
                }
                // top and bottom here are the fields just assigned; the vertical move is dropped
                // the same way at the parent's top or bottom border.
                if (top <= 0 || bottom >= parentHeight) {
                    top = getTop();
                    bottom = getBottom();
                }

                this.layout(left, top, right, bottom);

                break;
        }
        // Every event is consumed, including ACTION_DOWN, so the view keeps receiving the move
        // events of the gesture.
        return true;
    }
}
