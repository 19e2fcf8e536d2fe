// Stand-in for com.android.tools.r8.RecordTag, the base class that the R8/D8 record desugaring
// gives to desugared records (the real one ships inside the Android build tools).
package com.android.tools.r8;

/**
 * Marks a class as a desugared record; the records implement equals, hashCode and toString
 * themselves.
 */
public abstract class RecordTag {
}
