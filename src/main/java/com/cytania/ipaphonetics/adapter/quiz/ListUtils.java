package com.cytania.ipaphonetics.adapter.quiz;

import com.cytania.ipaphonetics.b_2;

import java.util.List;

public abstract class ListUtils {

    /**
     * Wraps exactly two values in a list for a contains check.
     */
    public static List listOf(Object args1, Object args2) {
        return b_2.a(new Object[] {args1, args2});
    }
}
