/*
 * Lets callers release any database helper with one shutdown call.
 */
package com.cytania.ipaphonetics.db;

public interface SVNDB {
    void shutdown();
}
