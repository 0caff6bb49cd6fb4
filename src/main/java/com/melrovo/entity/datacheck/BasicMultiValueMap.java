package com.melrovo.entity.datacheck;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A MultiValueMap over the map it is given, which keeps each key's values in a list.
 */
public class BasicMultiValueMap<K, V> implements MultiValueMap<K, V> {
    private final Map<K, List<V>> source;

    public BasicMultiValueMap(Map<K, List<V>> source) {
        this.source = source;
    }

    @Override
    public void add(K key, V value) {
        source.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    @Override
    public void add(K key, List<V> values) {
        source.computeIfAbsent(key, k -> new ArrayList<>()).addAll(values);
    }

    @Override
    public void clear() {
        source.clear();
    }

    @Override
    public boolean containsKey(K key) {
        return source.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, List<V>>> entrySet() {
        return source.entrySet();
    }

    @Override
    public V getFirstValue(K key) {
        return getValue(key, 0);
    }

    @Override
    public V getValue(K key, int pos) {
        List<V> values = source.get(key);
        return values == null || pos < 0 || pos >= values.size() ? null : values.get(pos);
    }

    @Override
    public List<V> getValues(K key) {
        return source.get(key);
    }

    @Override
    public boolean isEmpty() {
        return source.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return source.keySet();
    }

    @Override
    public List<V> remove(K key) {
        return source.remove(key);
    }

    @Override
    public void set(K key, V value) {
        List<V> values = new ArrayList<>();
        values.add(value);
        source.put(key, values);
    }

    @Override
    public void set(K key, List<V> values) {
        source.put(key, new ArrayList<>(values));
    }

    @Override
    public int size() {
        return source.size();
    }

    @Override
    public List<V> values() {
        List<V> all = new ArrayList<>();
        for (List<V> values : source.values()) {
            all.addAll(values);
        }
        return all;
    }
}
