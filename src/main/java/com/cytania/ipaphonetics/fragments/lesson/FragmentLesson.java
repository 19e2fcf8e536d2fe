/*
 * Empty marker interface, implemented by the consonant, diphthong and vowel lesson fragments.
 */
package com.cytania.ipaphonetics.fragments.lesson;

public interface FragmentLesson {

}
