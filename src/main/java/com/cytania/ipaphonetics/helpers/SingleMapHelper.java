package com.cytania.ipaphonetics.helpers;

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
        return Map.of(k1, v1);
    }
}
