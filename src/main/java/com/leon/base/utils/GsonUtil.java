/*
 * Converts objects to JSON text and JSON arrays to typed lists, using one shared Gson instance.
 */
package com.leon.base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 对象与 JSON 字符串互转
 */
public class GsonUtil {

    private static Gson gson = new Gson();

    public static String objectToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> List<T> stringToListObject(String json, Class<T> cls) {
        // The parameterized List type makes the elements cls objects rather than generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
