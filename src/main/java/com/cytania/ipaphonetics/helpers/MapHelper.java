package com.cytania.ipaphonetics.helpers;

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
        return Map.of(k1, v1, k2, v2);
    }
}
