/*
 * Shows a captured screenshot, lets the user crop it and saves the cropped part as a JPEG.
 * onCreate pins the window to the top-left at full screen width and real height, and those same
 * sizes are later used for the button margins. initViews decodes the file named by the
 * "image_path" extra into the crop view and moves the button row whenever the crop frame moves.
 * Confirm crops on the UI thread and writes the file on a pool thread. The worker posts message 1
 * with a toast text to MyHandler, which shows it and closes the activity on the main thread.
 */
package com.bribevex.jrzfxf.activity;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.leon.base.utils.ScreenUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.utils.Utils;
import com.leon.base.widget.MyToast;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.utils.ScreenShotUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Date;

public class ScreenShotActivity extends BaseActivity {

    @BindView(R.id.oprate_layout)
    LinearLayout oprate_layout;

    private int screenHeight;

    private int screenWidth;

    private int margin;

    private FrameLayout.LayoutParams layoutParams;

    @BindView(R.id.crop_image_view)
    CropImageView crop_image_view;

    private Bitmap bitmap;

    private String image_path;

    /**
     * Static with only a weak reference, so queued messages do not keep a closed activity alive.
     * If the activity is already gone, the message is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<ScreenShotActivity> weakReference;

        public MyHandler(ScreenShotActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ScreenShotActivity activity = weakReference.get();
            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        // msg.obj is always a String here, because saveBitmap is the only sender
                        // of message 1.
                        activity.screenShotResult((String) msg.obj);
                    }
                    break;
            }
        }
    }

    private void screenShotResult(String msg) {
        MyToast.show(this, msg);
        finish();
        // Passing 0 and 0 removes the exit animation. closeClick does the same.
        overridePendingTransition(0, 0);
    }

    /**
     * Created while the activity is constructed on the main thread, so its looper is the main one
     * and messages sent from the pool thread are handled there.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = ScreenShotActivity.this.getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        windowParams.y = 0;
        windowParams.width = ScreenUtils.getInstance().getScreenWidth(this);
        windowParams.height = ScreenUtils.getScreenRealHeight(this);

        window.setAttributes(windowParams);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_screen_shot;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        image_path = getIntent().getStringExtra("image_path");
        Log.e("screen_shot", "image_path " + image_path);

        screenWidth = ScreenUtils.getInstance().getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenRealHeight(this);
        // Converts a dimension resource to pixels; it is added to both margins in
        // updateDoneButtonPosition.
        margin = (int) getResources().getDimension(R.dimen.dp_10);
        // The cast requires oprate_layout's parent to be a FrameLayout. The same params object is
        // modified and reapplied on every crop move.
        layoutParams = (FrameLayout.LayoutParams) oprate_layout.getLayoutParams();

        FileInputStream fis = null;
        try {
            File file = new File(image_path);
            fis = new FileInputStream(file);
            // If the file cannot be opened or decoded, the exception is only printed and bitmap
            // stays null, which is still handed to the crop view below.
            bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        crop_image_view.setImageBitmap(bitmap);
        crop_image_view.setVisibility(View.VISIBLE);
        crop_image_view.setOnSetCropOverlayMovedListener(new CropImageView.OnSetCropOverlayMovedListener() {
            @Override
            public void onCropOverlayMoved(Rect rect) {
                updateDoneButtonPosition(rect);
            }
        });
    }

    @OnClick(R.id.close_iv)
    public void closeClick() {
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.confirm_iv)
    public void confirmClick() {
        // Cropping runs on the UI thread. A null result does nothing, and the activity stays open.
        final Bitmap crop_bmp = crop_image_view.getCroppedImage();
        if (crop_bmp != null) {
            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    saveScreenShot(crop_bmp);
                }
            });
        }
    }

    private void saveScreenShot(Bitmap bitmap) {
        saveBitmap(bitmap);
    }

    private void saveBitmap(Bitmap bitmap) {
        try {
            String saveDir = Utils.getInstance().getScreenShotPath(this);
            long dataTake = new Date().getTime();
            // The name is the save directory with the current time in milliseconds and ".jpg"
            // appended, e.g. ".../shots/" and 12345 give ".../shots/12345.jpg". The directory
            // string must therefore end with a separator.
            String fileName = saveDir + dataTake + ".jpg";
            File imageFile = new File(fileName);
            FileOutputStream out = new FileOutputStream(imageFile);
            // JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // The success message is sent only after the media store step returns without
            // throwing.
            ScreenShotUtils.getInstance().addImageToMediaStore(imageFile, this);

            Message msg = myHandler.obtainMessage(1);
            msg.obj = "截图已完成，请在相册中查看";
            msg.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in writing or in the media store step sends the same message code with
            // the exception text, so the activity closes in both cases.
            Message msg = myHandler.obtainMessage(1);
            msg.obj = "截图失败 " + e.toString();
            msg.sendToTarget();
        }
    }

    private void updateDoneButtonPosition(Rect bitmapRect) {
        // Right and bottom margins equal the distance from the crop frame's edge to the screen
        // edge plus margin. For example, screenWidth 1080, right 900 and margin 30 give 210;
        // screenHeight 2340, bottom 2000 give 370.
        layoutParams.setMargins(0, 0, screenWidth - bitmapRect.right + margin, screenHeight - bitmapRect.bottom + margin);
        oprate_layout.setLayoutParams(layoutParams);
        // The row becomes visible on the first crop move and stays visible afterwards.
        if (oprate_layout.getVisibility() == View.GONE) {
            oprate_layout.setVisibility(View.VISIBLE);
        }
    }

    // 删除截图
    private void removeScreenShotImage() {
        Uri imageUri = FileProvider.getUriForFile(this, "com.bribevex.jrzfxf.fileprovider", new File(image_path));

        Log.d("delele_screenshot", "imageUri " + (imageUri == null));
        if (imageUri == null) {
            return;
        }

        ContentResolver resolver = this.getContentResolver();

        try {
            resolver.delete(imageUri, null, null);
            Log.d("delele_screenshot", "删除成功");
        } catch (Exception e) {
            Log.e("delele_screenshot", "删除失败");
        }
    }

}
