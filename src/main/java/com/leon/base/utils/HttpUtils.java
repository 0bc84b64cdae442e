/*
 * Calls the backend on the shared thread pool and reports each result through EventBus, posting
 * from the pool thread. Every request goes through get, which builds the address with url, reads
 * the whole body through DownLoadUtils.downLoad and rejects replies whose code is not 200.
 * appInterface saves fields to SPUtils and posts a data-less event even on failure. guideConfig
 * and sysPdf parse the data array with GsonUtil and rewrite the addresses in it through url before
 * posting; AppUtils uses url and get too.
 */
package com.leon.base.utils;

import android.content.Context;
import android.util.Log;

import com.bribevex.jrzfxf.R;
import com.leon.base.event.GuideEvent;
import com.leon.base.event.SplashAppInterfaceEvent;
import com.leon.base.event.SysPdfEvent;
import com.leon.base.model.Guide;
import com.leon.base.model.SysPdf;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 后台接口。地址取自字符串资源 base_url，请求在线程池里执行，结果（成功或失败）以 EventBus 事件返回。
 * 应答格式：{"code":200,"msg":"...","data":...}
 */
public class HttpUtils {

    private static HttpUtils utils;
    private final String TAG = "http_log";

    public static HttpUtils getInstance() {
        // Returns the shared instance, creating it when none exists yet.
        if (utils == null) {
            synchronized (HttpUtils.class) {
                utils = new HttpUtils();
            }
        }
        return utils;
    }

    /**
     * 应用接口：备案号、反馈邮箱和各项 id，完成后发 SplashAppInterfaceEvent
     */
    public void appInterface(Context context) {
        // Using the application context keeps the background task from holding on to an activity.
        final Context ctx = context.getApplicationContext();
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject data = get(ctx, "api/app_interface").getJSONObject("data");
                    SPUtils sp = SPUtils.getInstance(ctx);
                    // Missing keys are stored as empty strings, replacing earlier values.
                    sp.setBeiAnHao(data.optString("bei_an_hao"));
                    sp.setEmail(data.optString("email"));
                    sp.setProductId(data.optString("product_id"));
                    sp.setUmengAppId(data.optString("umeng_app_id"));
                    sp.setGromoreAppId(data.optString("gromore_app_id"));
                } catch (Exception e) {
                    // Values saved by an earlier run stay unchanged on failure.
                    Log.e(TAG, "appInterface " + e);
                }
                // 失败也进入下一步
                EventBus.getDefault().post(new SplashAppInterfaceEvent());
            }
        });
    }

    /**
     * 引导页配置，完成后发 GuideEvent
     */
    public void guideConfig(Context context) {
        final Context ctx = context.getApplicationContext();
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<Guide> list = null;
                try {
                    // The data array is turned back into text so Gson can map it onto Guide; an
                    // empty array gives an empty list, which still counts as success.
                    list = GsonUtil.stringToListObject(get(ctx, "api/guide_config").getJSONArray("data").toString(), Guide.class);
                    for (Guide guide : list) {
                        // Relative image paths become full addresses, while absolute ones pass
                        // through unchanged.
                        guide.setImageUrl(url(ctx, guide.getImageUrl()));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "guideConfig " + e);
                    // Cleared because the failure may come after list was assigned, and a partly
                    // processed list must not be reported as success.
                    list = null;
                }
                // Success comes solely from whether list is non-null.
                EventBus.getDefault().post(new GuideEvent(list != null, list));
            }
        });
    }

    /**
     * 帮助文档与视频教程，完成后发 SysPdfEvent
     */
    public void sysPdf(Context context) {
        final Context ctx = context.getApplicationContext();
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<SysPdf> list = null;
                // Assigned on both paths before the post, as Java's definite assignment rule
                // requires.
                String message;
                try {
                    JSONObject json = get(ctx, "api/sys_pdf");
                    // On success the server msg becomes the message, or an empty string if msg is
                    // absent.
                    message = json.optString("msg");
                    list = GsonUtil.stringToListObject(json.getJSONArray("data").toString(), SysPdf.class);
                    for (SysPdf sysPdf : list) {
                        sysPdf.setUrl(url(ctx, sysPdf.getUrl()));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "sysPdf " + e);
                    list = null;
                    // This fixed Chinese text replaces any server message once anything fails.
                    message = "获取失败，请检查网络";
                }
                EventBus.getDefault().post(new SysPdfEvent(list != null, message, list));
            }
        });
    }

    /**
     * 相对地址按 base_url 补全，完整地址原样返回
     */
    String url(Context context, String path) {
        try {
            return new URL(new URL(context.getString(R.string.base_url)), path).toString();
        } catch (MalformedURLException e) {
            // Falls back to the raw path, for example when base_url itself cannot be parsed.
            return path;
        }
    }

    /**
     * GET 一个接口，code 不是 200 时抛出异常
     */
    JSONObject get(Context context, String path) throws Exception {
        // The whole body is buffered in memory before it is parsed.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DownLoadUtils.getInstance().downLoad(url(context, path), out);
        // Decoded as UTF-8, whatever charset the server declares.
        JSONObject json = new JSONObject(out.toString("UTF-8"));
        // A missing code reads as 0 and is rejected too; a reply of {"code":500,"msg":"busy"}
        // throws an IOException with the message code 500 busy.
        if (json.optInt("code") != 200) {
            throw new IOException("code " + json.optInt("code") + " " + json.optString("msg"));
        }
        return json;
    }
}
