/*
 * Binds the words_in_sentences layout: a LinearLayout root with three edit fields, a search
 * button, a results list and a text view. The inflate overloads create the layout and pass the
 * root to bind. bind looks up all six children by id in a fixed order and returns a binding
 * exposing them as public final fields. If any is missing, it throws with the resource name of the
 * first one absent. bind may also be used on a view inflated elsewhere, and getRoot returns that
 * root.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class WordsInSentencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText maxWords;

  @NonNull
  public final EditText minWords;

  @NonNull
  public final ListView resultsLV;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchWord;

  @NonNull
  public final TextView textView7;

  /**
   * The constructor is private, so only bind builds instances. maxWords, minWords and searchWord
   * share the EditText type and are positional, so the argument order in bind must follow this
   * list or the fields would hold the wrong views.
   */
  private WordsInSentencesBinding(@NonNull LinearLayout rootView, @NonNull EditText maxWords,
      @NonNull EditText minWords, @NonNull ListView resultsLV, @NonNull Button searchButton,
      @NonNull EditText searchWord, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.maxWords = maxWords;
    this.minWords = minWords;
    this.resultsLV = resultsLV;
    this.searchButton = searchButton;
    this.searchWord = searchWord;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsInSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsInSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the inflated LinearLayout rather than the parent, while the
    // parent still provides layout parameters. The root is added afterwards only when asked, and
    // then the parent must be non-null.
    View root = inflater.inflate(R.layout.words_in_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsInSentencesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Views are searched in this order: max_words, min_words, resultsLV, searchButton, searchWord,
    // textView7. id is set before each search, so a break leaves it naming the first failure. For
    // example, if searchButton and textView7 are both absent, the first three lookups succeed and
    // the error names searchButton only.
    missingId: {
      id = R.id.max_words;
      EditText maxWords = ViewBindings.findChildViewById(rootView, id);
      if (maxWords == null) {
        break missingId;
      }

      id = R.id.min_words;
      EditText minWords = ViewBindings.findChildViewById(rootView, id);
      if (minWords == null) {
        break missingId;
      }

      id = R.id.resultsLV;
      ListView resultsLV = ViewBindings.findChildViewById(rootView, id);
      if (resultsLV == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchWord;
      EditText searchWord = ViewBindings.findChildViewById(rootView, id);
      if (searchWord == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new WordsInSentencesBinding((LinearLayout) rootView, maxWords, minWords, resultsLV,
          searchButton, searchWord, textView7);
    }
    // The resource name, in a form such as package:id/searchButton, makes the exception message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
