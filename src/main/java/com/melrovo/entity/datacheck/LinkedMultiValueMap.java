/*
 * Hands BasicMultiValueMap a LinkedHashMap as its backing map, so keys keep their first-insertion
 * order.
 */
package com.melrovo.entity.datacheck;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 保证取出时有序的多值Map
 */
public class LinkedMultiValueMap<K, V> extends BasicMultiValueMap<K, V> {

    /**
     * 创建一个新的LinkedMultiValueMap，Map中元素按插入顺序排列
     */
    public LinkedMultiValueMap() {
        super(new LinkedHashMap<K, List<V>>());
    }
}
