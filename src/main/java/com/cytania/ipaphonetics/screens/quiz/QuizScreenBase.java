/*
 * Declares an empty abstract class with no fields, constructors or methods of its own.
 */
package com.cytania.ipaphonetics.screens.quiz;

public abstract class QuizScreenBase {
}
