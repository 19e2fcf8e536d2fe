/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.cytania.ipaphonetics.adapter;

public abstract class AdapterBase {
}
