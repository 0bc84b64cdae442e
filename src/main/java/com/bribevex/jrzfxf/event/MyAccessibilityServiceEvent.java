/*
 * Immutable event carrying one global action code for the accessibility service to perform.
 */
package com.bribevex.jrzfxf.event;

/**
 * 辅助服务动作，action 为 performGlobalAction 的参数
 */
public class MyAccessibilityServiceEvent {

    private int action;

    public MyAccessibilityServiceEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
