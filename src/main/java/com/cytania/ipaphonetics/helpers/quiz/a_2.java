package com.cytania.ipaphonetics.helpers.quiz;

import java.util.Collections;
import java.util.List;

/**
 * List helper, as left by desugaring of List.of.
 */
final class a_2 {
    /**
     * An unmodifiable list holding just the given value.
     */
    static List<String> a(String value) {
        return Collections.singletonList(value);
    }
}
