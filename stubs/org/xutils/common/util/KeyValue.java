// Small replacement for xUtils' database part, written for this project: one column and its new value.
package org.xutils.common.util;

public class KeyValue {

    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
