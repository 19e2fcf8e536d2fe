package com.cytania.ipaphonetics.models.ukata.quiz;

import com.android.tools.r8.RecordTag;
import com.cytania.ipaphonetics.models.helpers.http.PageableResponse;

import f.a_2;
import f.b_2;

import java.util.Arrays;
import java.util.List;

/**
 * Immutable value for one quiz collection. Equality, hashing and the string form are all built
 * from the same ten fields, in declaration order.
 */
public final class QuizCollection extends RecordTag {

  private final String id;

  private final String title;

  private final String slug;

  private final String description;

  private final String thumbnailMediaItemId;

  private final String status;

  private final int weight;

  private final boolean system;

  private final List<String> quizIds;

  private final PageableResponse<MinimalQuizDTO> quizzes;

  public QuizCollection(String id, String title, String slug, String description,
                        String thumbnailMediaItemId, String status, int weight, boolean system,
                        List<String> quizIds, PageableResponse<MinimalQuizDTO> quizzes) {
    this.id = id;
    this.title = title;
    this.slug = slug;
    this.description = description;
    this.thumbnailMediaItemId = thumbnailMediaItemId;
    this.status = status;
    this.weight = weight;
    this.system = system;
    this.quizIds = quizIds;
    this.quizzes = quizzes;
  }

  public final boolean equals(Object o) {
    return isEqual(o);
  }

  /**
   * Both objects must have exactly the same runtime class, so null is never equal. Fields are
   * then compared element by element with Arrays.equals, so each field's own equals decides,
   * including the list and the page.
   */
  private boolean isEqual(Object o) {
    Class cls = o == null ? null : o.getClass();
    return QuizCollection.class == cls ? (Arrays.equals(fieldValues(),
        ((QuizCollection) o).fieldValues())) :
        (false);
  }

  public String description() {
    return this.description;
  }

  /**
   * This order must match the name list in toString. weight and system are boxed here.
   */
  private Object[] fieldValues() {
    return new Object[] { this.id, this.title, this.slug, this.description,
        this.thumbnailMediaItemId, this.status, this.weight, this.system, this.quizIds,
        this.quizzes };
  }

  public final int hashCode() {
    return a_2.a(QuizCollection.class, fieldValues());
  }

  public String id() {
    return this.id;
  }

  public List<String> quizIds() {
    return this.quizIds;
  }

  public PageableResponse<MinimalQuizDTO> quizzes() {
    return this.quizzes;
  }

  public String slug() {
    return this.slug;
  }

  public String status() {
    return this.status;
  }

  public boolean system() {
    return this.system;
  }

  public String thumbnailMediaItemId() {
    return this.thumbnailMediaItemId;
  }

  public String title() {
    return this.title;
  }

  public final String toString() {
    // The semicolon-separated names pair with fieldValues by position, so adding or reordering a
    // field means updating both.
    return b_2.a(fieldValues(), QuizCollection.class,
        "id;title;slug;description;thumbnailMediaItemId;status;weight;system;quizIds;quizzes");
  }

  public int weight() {
    return this.weight;
  }
}
