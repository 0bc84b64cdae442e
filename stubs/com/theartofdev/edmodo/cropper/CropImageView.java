// Small replacement for the image-cropper view, written for this project: a bitmap with a crop frame
// the finger moves or resizes; getCroppedImage cuts the bitmap to the frame.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The library's CropImageView is a FrameLayout with a separate crop overlay and options such as
 * fixed aspect ratio, guidelines and rotation; this stub is one plain View with a free crop frame
 * and none of those options.
 */
public class CropImageView extends View {

    public interface OnSetCropOverlayMovedListener {
        void onCropOverlayMoved(Rect rect);
    }

    private Bitmap bitmap;
    private OnSetCropOverlayMovedListener listener;

    private final RectF imageRect = new RectF();   // 图片在 view 中的位置
    private final RectF frame = new RectF();       // 裁剪框（view 坐标）
    private float scale = 1f;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchSlop;
    private final float minSize;

    // 拖动的是哪几条边；全为 false 时整体移动
    private boolean dragLeft, dragTop, dragRight, dragBottom, dragging;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void setOnSetCropOverlayMovedListener(OnSetCropOverlayMovedListener listener) {
        this.listener = listener;
    }

    // 裁剪框换算到图片坐标后裁出
    public Bitmap getCroppedImage() {
        if (bitmap == null || frame.isEmpty())
            return null;
        int left = clamp(Math.round((frame.left - imageRect.left) / scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((frame.top - imageRect.top) / scale), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round((frame.right - imageRect.left) / scale), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round((frame.bottom - imageRect.top) / scale), top + 1, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 在布局过程中不通知，等这一轮布局结束再摆放裁剪框
        post(this::layoutImage);
    }

    // 图片等比缩放居中，裁剪框先取整张图
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // In this stub the frame starts as the whole image; the library insets its first crop
        // window from the image edges by a padding ratio.
        frame.set(imageRect);
        frameMoved();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // 框外变暗
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null)
            return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF near = new RectF(frame);
                near.inset(-touchSlop, -touchSlop);
                if (!near.contains(x, y))
                    return false;
                dragLeft = Math.abs(x - frame.left) < touchSlop;
                dragRight = !dragLeft && Math.abs(x - frame.right) < touchSlop;
                dragTop = Math.abs(y - frame.top) < touchSlop;
                dragBottom = !dragTop && Math.abs(y - frame.bottom) < touchSlop;
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging)
                    return false;
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                frameMoved();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return false;
    }

    private void drag(float dx, float dy) {
        if (!dragLeft && !dragTop && !dragRight && !dragBottom) {
            // 整体移动，不出图片
            dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
            dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
            frame.offset(dx, dy);
            return;
        }
        if (dragLeft)
            frame.left = Math.max(imageRect.left, Math.min(frame.left + dx, frame.right - minSize));
        if (dragRight)
            frame.right = Math.min(imageRect.right, Math.max(frame.right + dx, frame.left + minSize));
        if (dragTop)
            frame.top = Math.max(imageRect.top, Math.min(frame.top + dy, frame.bottom - minSize));
        if (dragBottom)
            frame.bottom = Math.min(imageRect.bottom, Math.max(frame.bottom + dy, frame.top + minSize));
    }

    private void frameMoved() {
        invalidate();
        if (listener != null) {
            Rect rect = new Rect();
            frame.round(rect);
            listener.onCropOverlayMoved(rect);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
