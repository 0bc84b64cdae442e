/*
 * Callback for the user agreement prompt, with one method for refusing and one for agreeing.
 */
package com.leon.base.listener;

/**
 * 用户协议：拒绝/同意
 */
public interface OnUserAgreeListener {
    void onRefuse();

    void onAgree();
}
