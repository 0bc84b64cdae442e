/*
 * Callback for a confirm or cancel dialog; onConfirm receives an int id.
 */
package com.leon.base.listener;

/**
 * 确认/取消弹窗
 */
public interface OnYesNoListener {
    void onConfirm(int id);

    void onCancel();
}
