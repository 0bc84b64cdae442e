/*
 * Callback that hands over a whole list of FunctionMenu entries in one call.
 */
package com.bribevex.jrzfxf.listener;

import com.leon.base.model.FunctionMenu;

import java.util.List;

public interface OnInstalledAppListener {

    void onInstalledAppList(List<FunctionMenu> list);

}
