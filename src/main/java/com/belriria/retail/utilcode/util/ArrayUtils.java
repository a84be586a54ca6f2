package com.belriria.retail.utilcode.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Relocated copy of an Android util library (the members this app calls): array helpers.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * 数组转为可修改的 ArrayList，null 为空列表
     */
    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... array) {
        if (array == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(array));
    }
}
