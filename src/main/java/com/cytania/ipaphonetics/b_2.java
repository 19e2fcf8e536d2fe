package com.cytania.ipaphonetics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List helper, as left by desugaring of List.of.
 */
public final class b_2 {
    /**
     * An unmodifiable list of the given values, in order; the array is copied, so later changes
     * to it do not show in the list.
     */
    public static List<Object> a(Object[] values) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(values)));
    }
}
