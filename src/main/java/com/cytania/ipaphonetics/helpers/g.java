package com.cytania.ipaphonetics.helpers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helper, as left by desugaring of Map.of.
 */
final class g {
    /**
     * An unmodifiable map of the entries, iterated in the order given.
     */
    static <K, V> Map<K, V> a(Map.Entry<K, V>[] entries) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return Collections.unmodifiableMap(map);
    }
}
