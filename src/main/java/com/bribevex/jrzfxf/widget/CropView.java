/*
 * Shows a bitmap stretched over a screen-sized rectangle with a half-transparent blue outline, and
 * copies the part of the bitmap that lies under that rectangle. setSourceBitmap has to run before
 * the view draws or captures, because it creates cropRect.
 */
package com.bribevex.jrzfxf.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.leon.base.utils.ScreenUtils;

public class CropView extends View {
    private Bitmap sourceBitmap;
    private Paint paint;
    private GestureDetector gestureDetector;
    private Rect cropRect;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(0x800000ff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }
        });
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        // cropRect spans the screen width and the real height from ScreenUtils; it is rebuilt on
        // each call.
        cropRect = new Rect(0,
                0,
                ScreenUtils.getInstance().getScreenWidth(getContext()),
                ScreenUtils.getScreenRealHeight(getContext()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the gesture detector and always trigger a redraw; returning true keeps the
        // rest of the gesture coming.
        gestureDetector.onTouchEvent(event);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, null, cropRect, null);
        }

        canvas.drawRect(cropRect, paint);
    }

    public  Bitmap getCapturedBitmap(){
        Bitmap bitmap = null;
        try {
            // cropRect is read as pixel coordinates in sourceBitmap; if it runs past the bitmap or
            // sourceBitmap is null, the exception is printed and null is returned.
            bitmap = Bitmap.createBitmap(sourceBitmap,cropRect.left,cropRect.top,cropRect.width(),cropRect.height());
        }catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }
}
