package com.leon.base.event;

/**
 * 开屏流程的一步完成（无数据）
 */
public class SplashAppInterfaceEvent {
}
