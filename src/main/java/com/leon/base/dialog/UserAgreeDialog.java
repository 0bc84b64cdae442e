/*
 * Shows the first-launch agreement text with two clickable titles in a dialog that the back key
 * and outside touches cannot close. Agree and Cancel report to the listener and then dismiss the
 * dialog. A tap on a title shows a loading dialog and asks AppUtils for the matching page. The
 * resulting ProxyEvent stops the loading dialog and opens WebActivity with the URL. The owner must
 * call onDestroy to unregister from EventBus.
 */
package com.leon.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.activity.WebActivity;
import com.leon.base.event.ProxyEvent;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAgreeDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    private OnUserAgreeListener onProxyListener;
    private TextView tvAgree;
    private TextView tvCancel;
    private TextView tvContent;
    private LoadingDialog loadingDialog;

    /**
     * Field initialisers run after super(context), so getContext already returns the dialog's
     * context here.
     */
    String appName = getContext().getResources().getString(R.string.app_name);
    String text = "欢迎使用本款产品！\n我们根据最新的法律条款及监管要求，向您\n说明本软件的《用户协议》和《隐私政策》\n，请您阅读并充分理解相关条例。\n我们非常重视用户的隐私，隐私权是您重要\n的权利。您在使用我们的服务时，我们可能\n会收集和使用您的相关信息。我们希望通过\n该《隐私政策》向您说明，您在使用本软件\n过程中，我们收集、使用这些信息的方式。\n如您同意并接受全部条款，请点击“同意并\n使用”。";

    public UserAgreeDialog(Context context, OnUserAgreeListener onProxyListener) {
        super(context);
        setCancelable(false);
        this.onProxyListener = onProxyListener;
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_user_agree);
        // The dialog registers on every onCreate and unregisters only in onDestroy, which the
        // owner must call.
        EventBus.getDefault().register(this);

        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree = findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        tvContent.setMaxHeight(dipToPx(325));
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This second call replaces the scrolling movement method. LinkMovementMethod still
        // scrolls the text and also makes the spans clickable.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件
        tvContent.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮

        SpannableString spannable = new SpannableString(text);
        // 用户协议
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // proxyClickCount is shared by both spans. The second tap on either title, for
                // example one on each, sets setShuangDianHttp(true). Later taps do not set it
                // again.
                proxyClickCount++;
                if (proxyClickCount == 2) {
                    SPUtils.getInstance(getContext()).setShuangDianHttp(true);
                }
                // loadingDialog is created at the end of onCreate, before the user can tap a span,
                // so it is never null here.
                loadingDialog.show();
                AppUtils.getInstance().yongHuXieYi(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2782FF"));
                ds.setUnderlineText(false);
            }
        };

        // 隐私政策
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                proxyClickCount++;
                if (proxyClickCount == 2) {
                    SPUtils.getInstance(getContext()).setShuangDianHttp(true);
                }
                loadingDialog.show();
                AppUtils.getInstance().yinSiZhengCe(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2782FF"));
                ds.setUnderlineText(false);
            }
        };

        // These offsets are the positions of the two bracketed titles in text: 36 to 42 covers
        // 《用户协议》 and 43 to 49 covers 《隐私政策》. Editing text before them means both ranges must be
        // moved.
        spannable.setSpan(clickableSpan, 36, 42, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan2, 43, 49, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);

        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (onProxyListener != null) {
                onProxyListener.onRefuse();
            }
            dismiss();
        } else if (id == R.id.tv_agree) {
            if (onProxyListener != null) {
                onProxyListener.onAgree();
            }
            dismiss();
        }
    }

    private int dipToPx(int dip) {
        // Uses the system display metrics; for example, 325 dip on a density of 2.0 gives a max
        // height of 650 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    private int proxyClickCount = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent event) {
        // Events that arrive after the dialog is dismissed are ignored, so no web page opens once
        // the user has agreed or refused.
        if (isShowing() == false) return;

        loadingDialog.dismiss();

        Log.d("leon_log", "url " + event.getUrl());
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", event.getUrl());
        // FLAG_ACTIVITY_NEW_TASK is set because the dialog's context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

}
