/*
 * Robolectric tests for the Words In Sentences screen and the toolbar's word look-up dialog,
 * started from a signed-in launch. The search, row and open helpers type a word and word-count
 * range, wait for the results adapter to be replaced, and build rows to tap. Speaking, speech
 * answers and menu taps come from ExtraPracticeJobsTest's static helpers. ttsReady must run before
 * a speaker tap can be heard, and recognizerInstalled before a speech tap.
 */
package com.cytania.ipaphonetics;

import static com.cytania.ipaphonetics.ExtraPracticeJobsTest.answerSpeech;
import static com.cytania.ipaphonetics.ExtraPracticeJobsTest.clickMenu;
import static com.cytania.ipaphonetics.ExtraPracticeJobsTest.lastSpoken;
import static com.cytania.ipaphonetics.ExtraPracticeJobsTest.recognizerInstalled;
import static com.cytania.ipaphonetics.ExtraPracticeJobsTest.text;
import static com.cytania.ipaphonetics.ExtraPracticeJobsTest.ttsReady;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.gvlibs.Hashing;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.helpers.SolrHelper;
import com.cytania.ipaphonetics.screens.LookupFragment;
import com.cytania.ipaphonetics.services.DictionaryService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Words in sentences (from Home) and the toolbar's word look-up.
 */
public class LookupJobsTest extends AppTestBase {

    /**
     * Takes the test instance because launchSignedIn is an instance method of AppTestBase, while
     * this helper is static.
     */
    static Launcher openWordsInSentences(AppTestBase test) {
        Launcher launcher = test.launchSignedIn();
        clickMenu(launcher, "Words In Sentences");
        assertEquals("words_in_sentences", screenTag(launcher));
        return launcher;
    }

    /**
     * The word bounds are strings because they are typed into text fields. For example, a range of
     * 4 to 8 keeps both sentences below: one has 4 words and the other has 8.
     */
    static List<String> search(Launcher launcher, String word, String min, String max) {
        View root = screen(launcher).getView();
        ((EditText) root.findViewById(R.id.searchWord)).setText(word);
        ((EditText) root.findViewById(R.id.min_words)).setText(min);
        ((EditText) root.findViewById(R.id.max_words)).setText(max);
        ListView results = root.findViewById(R.id.resultsLV);
        ListAdapter before = results.getAdapter();
        root.findViewById(R.id.searchButton).performClick();
        // The results are fetched asynchronously, so the helper waits until a new adapter object
        // replaces the one that was there before the tap.
        waitFor(() -> results.getAdapter() != before);
        List<String> sentences = new ArrayList<>();
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            sentences.add((String) results.getAdapter().getItem(i));
        }
        return sentences;
    }

    static View row(Launcher launcher, int position) {
        ListView results = screen(launcher).getView().findViewById(R.id.resultsLV);
        // A null convertView builds a fresh row view for the given result position.
        return results.getAdapter().getView(position, null, results);
    }

    @Test
    public void wordsInSentencesSpeaksChecksAndRecordsEachSentence() throws Exception {
        Launcher launcher = openWordsInSentences(this);
        // "Big Cat" finds lower-case matches, so the search ignores case.
        assertEquals(List.of("A big cat sleeps.", "Look at the big cat on the mat."), search(launcher, "Big Cat", "4", "8"));
        View row = row(launcher, 0);

        row.findViewById(R.id.playAudioButton).performClick();
        // Until the text-to-speech engine reports ready, a speaker tap only shows this wait toast.
        assertEquals("Please wait. TTS is initializing.", ShadowToast.getTextOfLatestToast());
        ttsReady();
        row.findViewById(R.id.playAudioButton).performClick();
        assertEquals("A big cat sleeps.", lastSpoken());

        recognizerInstalled(launcher);
        row.findViewById(R.id.speechButton).performClick();
        // The answer matches when case and the full stop are ignored, while "hat" in place of
        // "cat" gives "No".
        answerSpeech(launcher, "a big cat sleeps");
        assertEquals("Great", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.speechButton).performClick();
        answerSpeech(launcher, "a big hat sleeps");
        assertEquals("No", ShadowToast.getTextOfLatestToast());

        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first tap starts recording and the second stops it, after both permissions are
        // granted.
        row.findViewById(R.id.recordButton).performClick();
        row.findViewById(R.id.recordButton).performClick();
        // What the device's recorder wrote for this sentence.
        String recording = Commons.getAudioRecordingLocation(launcher) + Hashing.md5me("A big cat sleeps.");
        Files.write(new File(recording).toPath(), new byte[]{1});
        // A 1000 ms duration lets the shadow MediaPlayer prepare the one-byte file so that
        // playback can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ImageView listen = row.findViewById(R.id.listenToYourRecordButton);
        listen.performClick();
        assertEquals(R.drawable.green_stop_button, shadowOf(listen.getDrawable()).getCreatedFromResId());

        // Leaving the screen shuts the engine down; coming back starts a new one that speaks again.
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Back goes through the dispatcher, and the wait covers Home's view being rebuilt.
        launcher.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> "Home".equals(screenTag(launcher)) && screen(launcher).getView() != null);
        assertTrue(shadowOf(first).isShutdown());
        clickMenu(launcher, "Words In Sentences");
        // "A big cat sleeps." has 4 words, which falls inside the range 0 to 5, so it is still row
        // 0.
        search(launcher, "big cat", "0", "5");
        row(launcher, 0).findViewById(R.id.playAudioButton).performClick();
        // The first tap on the returned screen has already created a new engine, which still needs
        // ttsReady before it speaks.
        assertFalse(first == ShadowTextToSpeech.getLastTextToSpeechInstance());
        ttsReady();
        row(launcher, 0).findViewById(R.id.playAudioButton).performClick();
        assertEquals("A big cat sleeps.", lastSpoken());
    }

    @Test
    public void examplesQueryIsWildcardedAndAnEmptyWordIsRefused() {
        // Surrounding spaces are trimmed, the run of space and tab between words becomes '?', and
        // the result is wrapped in '*'.
        assertEquals("*big?cat*", SolrHelper.convertToSolrString("  big \t cat "));
        Launcher launcher = openWordsInSentences(this);
        // The service refuses an empty word with an exception instead of querying.
        assertThrows(IllegalArgumentException.class,
                () -> DictionaryService.getInstance(launcher).getExamples("", 0, 20, 10, null));

        View root = screen(launcher).getView();
        // An empty search box shows a toast, and no loading dialog stays open.
        root.findViewById(R.id.searchButton).performClick();
        assertEquals("Please type a word first", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("words_in_sentences", screenTag(launcher));
    }

    @Test
    public void examplesThatCannotBeFetchedCloseTheDialogAndSaySo() {
        Launcher launcher = openWordsInSentences(this);
        View root = screen(launcher).getView();
        ((EditText) root.findViewById(R.id.searchWord)).setText("cat");
        // withoutBackend comes from AppTestBase; the dialog must close inside the block, while the
        // fetch still runs without the backend.
        withoutBackend(() -> {
            root.findViewById(R.id.searchButton).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertEquals("Cannot load examples. Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lookupSuggestsShowsIpaSpeaksAndChecksSpeech() throws Exception {
        Launcher launcher = launchSignedIn();
        shadowOf(launcher).clickMenuItem(R.id.action_lookup);
        // The lookup dialog and its text-to-speech engine are created asynchronously, so the test
        // waits for both.
        waitFor(() -> launcher.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        Dialog dialog = ((DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertTrue(launcher.getSupportFragmentManager().findFragmentByTag("dialog") instanceof LookupFragment);
        AutoCompleteTextView query = dialog.findViewById(R.id.lookupText);

        query.setText("the");
        // Suggestions load after typing; more than two means the list holds more than the typed
        // word itself.
        waitFor(() -> query.getAdapter().getCount() > 2);
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; i < query.getAdapter().getCount(); i++) {
            suggestions.add((String) query.getAdapter().getItem(i));
        }
        assertEquals("the", suggestions.get(0));
        // Every suggestion starts with the typed text, and the exact word comes first.
        assertTrue(suggestions.toString(), suggestions.contains("they") && suggestions.stream().allMatch(s -> s.startsWith("the")));
        // Picking suggestion 0 shows the IPA for "the", both of its pronunciations joined with " |
        // ".
        query.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("ðə | ðiː", text(dialog.getWindow().getDecorView(), R.id.pronunciationText));

        // The remote pronunciation file can't be reached: the speaker says the word.
        ttsReady();
        dialog.findViewById(R.id.dialogSpeaker).performClick();
        waitFor(() -> "the".equals(lastSpoken()));
        // the pronunciation task's onPostExecute clears the status line: let it finish first
        CountDownLatch taskDone = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one after another, so this latch counts down only after
        // the pronunciation task ahead of it is done; idling the main looper then runs that task's
        // onPostExecute.
        AsyncTask.SERIAL_EXECUTOR.execute(taskDone::countDown);
        assertTrue(taskDone.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        recognizerInstalled(launcher);
        dialog.findViewById(R.id.dialogRecorder).performClick();
        // "The" matches the word "the" regardless of case; "there" fails, and the status quotes
        // what was heard.
        answerSpeech(launcher, "The");
        assertEquals("awesome! you got that right!", text(dialog.getWindow().getDecorView(), R.id.mediaPlayerStatus));
        dialog.findViewById(R.id.dialogRecorder).performClick();
        answerSpeech(launcher, "there");
        assertEquals("you spoke \"there\". Try again!", text(dialog.getWindow().getDecorView(), R.id.mediaPlayerStatus));
    }

    @Test
    public void lookupSuggestsForTheFirstLetter() {
        Launcher launcher = launchSignedIn();
        shadowOf(launcher).clickMenuItem(R.id.action_lookup);
        waitFor(() -> launcher.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        AutoCompleteTextView query = ((DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.lookupText);
        query.setText("t");
        waitFor(() -> query.getAdapter().getCount() > 1);
        assertEquals("t", query.getAdapter().getItem(0));
    }
}
