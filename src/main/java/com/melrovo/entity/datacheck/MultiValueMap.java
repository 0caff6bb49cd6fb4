/*
 * Declares a map whose keys each hold a list of values, with add and set overloads taking one
 * value or a list, positional and first-value reads, and whole-list removal.
 */
package com.melrovo.entity.datacheck;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MultiValueMap<K, V> {
    void add(K key, V value);

    void add(K key, List<V> values);

    void clear();

    boolean containsKey(K key);

    Set<Map.Entry<K, List<V>>> entrySet();

    V getFirstValue(K key);

    V getValue(K key, int pos);

    List<V> getValues(K key);

    boolean isEmpty();

    Set<K> keySet();

    List<V> remove(K key);

    void set(K key, V value);

    void set(K key, List<V> values);

    int size();

    List<V> values();
}
