/*
 * Wraps a nested immutable holder for one quiz collection entry: an id, display text, details and
 * a quiz count kept as a string.
 */
package com.cytania.ipaphonetics.screens.placeholder;

public class QuizCollectionPlaceholder {
    /**
     * A placeholder item representing a piece of content.
     */
    public static class QuizCollectionItemPlaceholder {
        public final String id;
        public final String content;
        public final String details;
        public final String quizCount;

        public QuizCollectionItemPlaceholder(String id, String content, String details, String quizCount) {
            this.id = id;
            this.content = content;
            this.details = details;
            this.quizCount = quizCount;
        }

        /**
         * Returns only the content text, so anything that shows items by their string form shows
         * that text.
         */
        @Override
        public String toString() {
            return content;
        }
    }
}
