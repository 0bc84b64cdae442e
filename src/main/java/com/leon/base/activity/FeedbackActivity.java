/*
 * Feedback form that hands the message and contact details to the user's mail app as a new email.
 * commit requires a non-empty message and addresses it to the email stored in SPUtils, with the
 * "email_title" extra as the subject. The screen finishes only after the mail app opens.
 */
package com.leon.base.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.leon.base.R;
import com.leon.base.base.BaseActivity;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;

/**
 * 意见反馈：内容和联系方式以邮件发到配置的邮箱，主题为 "email_title"
 */
public class FeedbackActivity extends BaseActivity {

    private EditText edt_message;
    private EditText edt_contact;

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        edt_message = findViewById(R.id.edt_message);
        edt_contact = findViewById(R.id.edt_contact);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        String message = edt_message.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            MyToast.show(this, "请输入反馈内容");
            return;
        }
        // Contact may be empty; it is still appended under its label.
        String contact = edt_contact.getText().toString().trim();

        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SPUtils.getInstance(this).getEmail()));
        intent.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra("email_title"));
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n\n联系方式：" + contact);
        try {
            startActivity(intent);
            // Reached only when startActivity succeeds, so the typed text stays on screen if no
            // mail app is found.
            finish();
        } catch (ActivityNotFoundException e) {
            MyToast.show(this, "未找到邮件应用");
        }
    }
}
