package com.cytania.ipaphonetics.helpers;

import java.util.AbstractMap;
import java.util.Map;

public abstract class SingleMapHelper {
    /**
     * Returns a Map with the specified mapping.
     *
     * @param k1 the first key
     * @param v1 the first value
     * @param <K> key type
     * @param <V> value type
     * @return a Map.of()
     */
    public static <K,V> Map<K,V> of(K k1, V v1) {
        // Generic arrays cannot be created directly, so a raw Map.Entry array is built and the
        // unchecked cast is suppressed.
        @SuppressWarnings("unchecked")
        Map.Entry<K,V> entries[] = new Map.Entry[] {
                new AbstractMap.SimpleEntry<>(k1, v1)
        };
        return g.a(entries);
    }
}
