package com.cytania.ipaphonetics.helpers;

import java.util.AbstractMap;
import java.util.Map;

public abstract class MapHelper {
    /**
     * Returns a Map with the specified mappings.
     *
     * @param k1 the first key
     * @param v1 the first value
     * @param k2 the second key
     * @param v2 the second value
     * @param <K> key type
     * @param <V> value type
     * @return a Map.of()
     */
    public static <K,V> Map<K,V> of(K k1, V v1, K k2, V v2) {
        // Generic arrays cannot be created directly, so a raw Map.Entry array is built and the
        // unchecked cast is suppressed.
        @SuppressWarnings("unchecked")
        Map.Entry<K,V> entries[] = new Map.Entry[] {
                new AbstractMap.SimpleEntry<>(k1, v1),
                new AbstractMap.SimpleEntry<>(k2, v2)};
        // Entries keep argument order, so k1 comes before k2 when g.a reads the array.
        return g.a(entries);
    }
}
