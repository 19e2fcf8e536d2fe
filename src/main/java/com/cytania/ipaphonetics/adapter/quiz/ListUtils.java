/*
 * Builds a fixed two-element read-only list; any attempt to add, remove or set throws
 * UnsupportedOperationException.
 */
package com.cytania.ipaphonetics.adapter.quiz;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils {

    public static List listOf(Object args1, Object args2) {
        return Collections.unmodifiableList(Arrays.asList(args1, args2));
    }
}
