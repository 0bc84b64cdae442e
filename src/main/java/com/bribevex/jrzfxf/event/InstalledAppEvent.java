/*
 * Holds a list of InstalledApp values as one event object; the getter returns the stored
 * reference, not a copy.
 */
package com.bribevex.jrzfxf.event;

import com.leon.base.model.InstalledApp;

import java.util.List;

public class InstalledAppEvent {

    private List<InstalledApp> list;

    public InstalledAppEvent(List<InstalledApp> list) {
        this.list = list;
    }

    public List<InstalledApp> getList() {
        return list;
    }

    public void setList(List<InstalledApp> list) {
        this.list = list;
    }
}
