package com.belrivio.hikdarkeyes.component.base2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory settings of the component layer. SettingCache reads the same map as cache.
 */
public class SettingsStore {
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static class SettingCache {
        public static String getSetting(String key) {
            return cache.get(key);
        }
    }
}
