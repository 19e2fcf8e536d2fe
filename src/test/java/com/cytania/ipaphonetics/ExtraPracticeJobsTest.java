/*
 * Drives the Pronunciation menu's extra practice screens end to end through a signed-in Launcher.
 * Each test opens a screen through the menus and feeds it input as the device would: a speech
 * engine start, recogniser results, tile taps and list taps. It then checks the texts on screen,
 * the rows the screen wrote to its play-log databases and the video paths it asked for. The static
 * helpers at the top wrap the Robolectric shadows for menus, speech, recognition, SQL counts and
 * video. The last test queries VideoNameDB directly, with no screen.
 */
package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytania.ipaphonetics.db.VideoNameDB;
import com.cytania.ipaphonetics.screens.Extra_Practice_IPA_Typing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The extra practice screens from the Pronunciation menu (IPA typing, IPA reading aloud, sound pairs) and
 * focus on one sound, on the shipped asset databases, with the rules they rest on.
 */
public class ExtraPracticeJobsTest extends AppTestBase {

    /** Taps the row of the current screen's menu whose title is the given text. */
    static void clickMenu(Launcher launcher, String title) {
        // Each row is built fresh by the adapter's getView with no recycled view, so rows off
        // screen can be matched too. The first row whose optionTitle equals the title is clicked,
        // and the main looper is idled so the screen change runs before returning.
        ListView list = screen(launcher).getView().findViewById(R.id.homeMenuList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(text(row, R.id.optionTitle))) {
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row matched, so the failure names the missing title.
        throw new AssertionError("no menu item " + title);
    }

    /** Opens the Pronunciation menu's entry with the given title from Home. */
    static Launcher openExtra(AppTestBase test, String title) {
        // launchSignedIn waits for Home, where the Pronunciation entry lives; the second clickMenu
        // then searches the menu that the first click opened.
        Launcher launcher = test.launchSignedIn();
        clickMenu(launcher, "Learn & Practice Pronunciation");
        clickMenu(launcher, title);
        return launcher;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The device's speech engine reports it has started. */
    static void ttsReady() {
        // Uses the last TextToSpeech created, which is the current screen's, and calls its init
        // listener with SUCCESS as a ready engine would; the typing test calls this before waiting
        // for the first word to be spoken.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    static String lastSpoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Null before any engine exists, so waitFor can poll this before the screen has made one.
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    /** The device has a speech recogniser. */
    static void recognizerInstalled(Launcher launcher) {
        // Registers one service for RecognitionService.SERVICE_INTERFACE, so a package manager
        // query for a recogniser finds it; the reading tests call this before their first record
        // tap.
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.example.recognizer";
        info.serviceInfo.name = "com.example.recognizer.Service";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), info);
    }

    /** The recogniser the screen started hears the given words. */
    static Intent answerSpeech(Launcher launcher, String heard) {
        // Takes the activity the screen started for a result and asserts it is a
        // speech-recognition request. It answers with RESULT_OK and a one-item EXTRA_RESULTS list,
        // then idles the looper so the screen handles the result before the caller reads views;
        // the request is returned so callers can check its extras.
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(heard)));
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    static int count(Launcher launcher, String db, String sql, String... args) {
        // Opens the app's copy of the database under getDatabasePath read-only and reads column 0
        // of the first row, so it suits SELECT COUNT(*) queries whose ? placeholders take args;
        // try-with-resources closes cursor and database.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(launcher.getDatabasePath(db).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Taps the available tiles that spell answer, longest tile first at each place. */
    static void tapTiles(ViewGroup available, String answer) {
        // Greedy match: at position p, of the tiles whose text matches answer at p, the longest
        // wins. For "ðə", at p=0 the tile "ð" matches and p becomes 1, then "ə" makes p 2 and the
        // loop ends.
        int p = 0;
        while (p < answer.length()) {
            View best = null;
            String bestText = "";
            for (int i = 0; i < available.getChildCount(); i++) {
                String t = ((TextView) available.getChildAt(i)).getText().toString();
                if (answer.startsWith(t, p) && t.length() > bestText.length()) {
                    best = available.getChildAt(i);
                    bestText = t;
                }
            }
            best.performClick();
            p += bestText.length();
        }
    }

    /**
     * The path last given to the VideoView, read from its shadow; null until the screen sets one.
     */
    static String videoPath(VideoView view) {
        return shadowOf(view).getVideoPath();
    }

    @Test
    public void typingSpeaksWordChecksTilesScoresAndMovesOn() {
        Launcher launcher = openExtra(this, "IPA Typing");
        assertEquals("extra_practices_type_ipa", screenTag(launcher));
        View root = screen(launcher).getView();
        // No audio file in the play-type folder: the word itself is spoken.
        ttsReady();
        waitFor(() -> "the".equals(lastSpoken()));

        // The first word is ðə, so these taps are the correct answer.
        tapTiles(root.findViewById(R.id.availableIPA), "ðə");
        root.findViewById(R.id.checkAnswer).performClick();
        // A correct check leaves hearts at 31, score and high score at 5, shows the answer and
        // logs row id 1 with result 1 and the typed text.
        assertEquals("31", text(root, R.id.heartCount));
        assertEquals("5", text(root, R.id.currentScore));
        assertEquals("5", text(root, R.id.highScore));
        assertEquals("ðə", text(root, R.id.answer));
        assertEquals(1, count(launcher, "ipa_type_play.db", "SELECT COUNT(*) FROM play_log WHERE id = 1 AND result = 1 AND user_typed = ?", "ðə"));

        // Next moves to the second word, logged as id 2.
        root.findViewById(R.id.nextItem).performClick();
        waitFor(() -> "you".equals(lastSpoken()));
        // The tiles of juː and the one sound confused with u, none left from the word before.
        assertEquals(List.of("j", "u", "ː", "ʊ"), visibleTexts(root.findViewById(R.id.availableIPA)));
        assertEquals("", text(root, R.id.answer));
        // Checking with no tiles typed is a miss: hearts drop from 31 to 30, the score stays 5 and
        // a row with result 0 is logged.
        root.findViewById(R.id.checkAnswer).performClick();
        assertEquals("30", text(root, R.id.heartCount));
        assertEquals("5", text(root, R.id.currentScore));
        assertEquals(1, count(launcher, "ipa_type_play.db", "SELECT COUNT(*) FROM play_log WHERE id = 2 AND result = 0"));
    }

    @Test
    public void typingCheckJoinsTilesInOrderAndIgnoresLengthMarks() {
        Launcher launcher = openExtra(this, "IPA Typing");
        Extra_Practice_IPA_Typing typing = (Extra_Practice_IPA_Typing) screen(launcher);
        ViewGroup available = typing.getView().findViewById(R.id.availableIPA);
        ViewGroup typed = typing.getView().findViewById(R.id.userSubmitIPA);

        // The tiles are joined in tap order, so the reversed "əð" is wrong.
        tapTiles(available, "əð");
        assertFalse(typing.isCorrectAnswer());
        // Clears the typed row one tile at a time; the loop ends only once each click takes its
        // tile out of userSubmitIPA.
        while (typed.getChildCount() > 0) {
            typed.getChildAt(0).performClick();
        }
        tapTiles(available, "ðə");
        assertTrue(typing.isCorrectAnswer());

        // Check then Next moves to "you", whose tiles fill the same availableIPA group fetched
        // above.
        typing.getView().findViewById(R.id.checkAnswer).performClick();
        typing.getView().findViewById(R.id.nextItem).performClick();
        // "you" is juː: the length mark's tile may be left out or put in.
        tapTiles(available, "ju");
        assertTrue(typing.isCorrectAnswer());
        tapTiles(available, "ː");
        assertTrue(typing.isCorrectAnswer());
    }

    @Test
    public void readingComparesRecognisedWordAndScores() {
        Launcher launcher = openExtra(this, "IPA Reading");
        assertEquals("ipa_reading_screen", screenTag(launcher));
        View root = screen(launcher).getView();
        // Registered before the first record tap, so the screen finds a recogniser.
        recognizerInstalled(launcher);
        assertEquals("æt", text(root, R.id.ipaSymbols));

        root.findViewById(R.id.recordButton).performClick();
        // "At!" counts as correct for æt despite the capital and the punctuation, and the request
        // asks for en-US; hearts go from 3 to 4 and the score to 5.
        assertEquals("en-US", answerSpeech(launcher, "At!").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("4", text(root, R.id.heartCount));
        assertEquals("5", text(root, R.id.currentScore));
        // The log keeps the recognised text as heard, not normalised.
        assertEquals(1, count(launcher, "ipa_speak_play.db", "SELECT COUNT(*) FROM play_log WHERE id = 1 AND result = 1 AND user_speak = 'At!'"));

        root.findViewById(R.id.nextItem).performClick();
        assertEquals("hɑːt", text(root, R.id.ipaSymbols));
        root.findViewById(R.id.recordButton).performClick();
        // "hat" for hɑːt is a miss: hearts 4 to 3, score unchanged, logged with result 0.
        answerSpeech(launcher, "hat");
        assertEquals("3", text(root, R.id.heartCount));
        assertEquals("5", text(root, R.id.currentScore));
        assertEquals(1, count(launcher, "ipa_speak_play.db", "SELECT COUNT(*) FROM play_log WHERE id = 2 AND result = 0 AND user_speak = 'hat'"));
    }

    @Test
    public void heartsRunOutAfterAMissAtZeroAndPlayAgainResets() {
        Launcher launcher = openExtra(this, "IPA Reading");
        View root = screen(launcher).getView();
        recognizerInstalled(launcher);
        // Each miss takes one heart from 3, down to 0.
        for (int miss = 1; miss <= 3; miss++) {
            root.findViewById(R.id.recordButton).performClick();
            answerSpeech(launcher, "cat");
            assertEquals(String.valueOf(3 - miss), text(root, R.id.heartCount));
        }
        // At zero hearts the latest alert is still a ProgressDialog, so reaching zero opens no
        // dialog by itself.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);

        // A miss at zero hearts shows "Out of heart!", and its positive button starts over with 3
        // hearts and score 0.
        root.findViewById(R.id.recordButton).performClick();
        answerSpeech(launcher, "cat");
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Out of heart!", shadowOf(over).getTitle().toString());
        over.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(root, R.id.heartCount));
        assertEquals("0", text(root, R.id.currentScore));
    }

    @Test
    public void leavingReadingReleasesItsPlayer() {
        Launcher launcher = openExtra(this, "IPA Reading");
        Fragment shown = screen(launcher);
        // The private field is read before leaving, because the screen is replaced. After a back
        // press the test waits until a different screen has a view, then expects END, the state a
        // MediaPlayer reaches after release().
        MediaPlayer player = ReflectionHelpers.getField(shown, "mediaPlayer");
        launcher.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> screen(launcher) != shown && screen(launcher).getView() != null);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void soundPairsStepThroughExamplesAndPlayVideos() {
        Launcher launcher = openExtra(this, "Sound Pairs");
        assertEquals("extra_comparison_pairs", screenTag(launcher));
        // The pairs come from the asset database; row 0 opens the single comparison of iː and ɪ on
        // sheep and ship.
        ListView pairs = screen(launcher).getView().findViewById(R.id.comparisonList);
        assertTrue(pairs.getAdapter().getCount() > 5);
        pairs.performItemClick(pairs.getAdapter().getView(0, null, pairs), 0, 0);
        waitFor(() -> "extra_comparison_single".equals(screenTag(launcher)) && screen(launcher).getView() != null);

        View root = screen(launcher).getView();
        assertEquals("iː", text(root, R.id.firstSoundIPA));
        assertEquals("ɪ", text(root, R.id.secondSoundIPA));
        assertEquals("sheep ʃiːp ship ʃɪp", text(root, R.id.firstWord) + " " + text(root, R.id.firstWordIPA)
                + " " + text(root, R.id.secondWord) + " " + text(root, R.id.secondWordIPA));
        root.findViewById(R.id.nextBtn).performClick();
        assertEquals("leave", text(root, R.id.firstWord));
        // Two prev taps from the second example: the second one, made at the first example, still
        // shows sheep.
        root.findViewById(R.id.prevBtn).performClick();
        root.findViewById(R.id.prevBtn).performClick();
        assertEquals("sheep", text(root, R.id.firstWord));

        VideoView video = root.findViewById(R.id.wordVideo);
        // The first sound's IPA loads a video under /ipa/sounds/, and the second word's container
        // loads one under /ipa/words/, both served from the backend's base URL.
        root.findViewById(R.id.firstSoundIPA).performClick();
        waitFor(() -> videoPath(video) != null && videoPath(video).endsWith("/ipa/sounds/a5f9fed2db8d4013d28f16e18e0c8a2f.mp4"));
        root.findViewById(R.id.secondWordContainer).performClick();
        waitFor(() -> videoPath(video).endsWith("/ipa/words/2d81461c006b041b444f843264d88d51.mp4"));
        assertTrue(videoPath(video).startsWith(server.baseUrl()));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void focusOnOneSoundListsTheTappedSoundsCombinationsAndWordsAndPlaysThem() {
        Launcher launcher = openExtra(this, "Focus On One Sound");
        // Runs once for a single sound and once for a two-letter combination.
        for (String sound : List.of("ʌ", "st")) {
            RecyclerView list = screen(launcher).getView().findViewById(R.id.ipaCombinationsList);
            RecyclerView.Adapter adapter = list.getAdapter();
            // One holder is created and rebound to positions 0, 1, ... until its text equals the
            // sound, so the list needs no layout; the click then goes through the listener bound
            // for that position.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            for (int i = 0; !sound.equals(((TextView) holder.itemView).getText().toString()); i++) {
                adapter.onBindViewHolder(holder, i);
            }
            holder.itemView.performClick();
            waitFor(() -> "ipa_focus_single_screen".equals(screenTag(launcher)) && screen(launcher).getView() != null);

            ListView sounds = screen(launcher).getView().findViewById(R.id.soundsListView);
            VideoView video = screen(launcher).getView().findViewById(R.id.soundVideo);
            int soundRows = 0;
            int wordRows = 0;
            for (int i = 0; i < sounds.getAdapter().getCount(); i++) {
                View row = sounds.getAdapter().getView(i, null, sounds);
                // Every listed row's IPA must contain the tapped sound.
                assertTrue(text(row, R.id.ipa), text(row, R.id.ipa).contains(sound));
                String type = text(row, R.id.soundType);
                // The post-increment yields the count before this row, so only the first sound row
                // and the first word row are tapped. Each must load the video named by its
                // fileName, under /ipa/sounds/ or /ipa/words/ by its type.
                if ((type.equals("sound") ? soundRows++ : wordRows++) == 0) {
                    sounds.performItemClick(row, i, i);
                    String key = (type.equals("sound") ? "/ipa/sounds/" : "/ipa/words/") + text(row, R.id.fileName) + ".mp4";
                    waitFor(() -> videoPath(video) != null && videoPath(video).endsWith(key));
                }
            }
            // At least two rows of each type must be listed.
            assertTrue(sound, soundRows > 1 && wordRows > 1);
            // Back returns to the combinations list for the next sound.
            launcher.onBackPressed();
            waitFor(() -> "ipa_focus_screen".equals(screenTag(launcher)) && screen(launcher).getView() != null);
        }
    }

    @Test
    public void videoNameDbMatchesSoundsWithoutTheirTwoLetterSounds() {
        VideoNameDB db = new VideoNameDB(RuntimeEnvironment.getApplication());
        Map<String, String> anywhere = db.getSoundsContain("ʃ", "allCombinations", false, false, 500, true);
        assertTrue(anywhere.containsKey("ʃ"));
        assertTrue(anywhere.containsKey("aʊʃ"));
        for (String sound : anywhere.keySet()) {
            // Sounds that contain ʃ exclude any with tʃ, so ʃ inside that two-letter sound is no
            // match.
            assertFalse(sound, sound.contains("tʃ"));
        }
        Map<String, String> starting = db.getSoundsContain("ʃ", "allCombinations", true, false, 500, false);
        // With these arguments, the bare ʃ is not returned but ʃrɪ is, and every result starts
        // with ʃ.
        assertFalse(starting.containsKey("ʃ"));
        assertTrue(starting.containsKey("ʃrɪ"));
        for (String sound : starting.keySet()) {
            assertTrue(sound, sound.startsWith("ʃ"));
        }
        Map<String, String> ending = db.getSoundsContain("ʃ", "allCombinations", false, true, 500, true);
        assertTrue(ending.containsKey("eɪʃ"));
        for (String sound : ending.keySet()) {
            // Endings exclude sounds ending in tʃ.
            assertTrue(sound, sound.endsWith("ʃ") && !sound.endsWith("tʃ"));
        }
        List<String[]> words = db.getWordsContain("t", true, false, 500);
        assertFalse(words.isEmpty());
        for (String[] word : words) {
            // word[1] holds the IPA; words starting with t leave out those starting with tʃ.
            assertTrue(word[1], word[1].startsWith("t") && !word[1].startsWith("tʃ"));
        }
        // Looking up iː in allCombinations gives the same file the pairs test plays for iː; the
        // "words" category has none for iː and gives null.
        assertEquals("a5f9fed2db8d4013d28f16e18e0c8a2f", db.getVideoNameBySound("iː", "allCombinations"));
        assertNull(db.getVideoNameBySound("iː", "words"));
    }
}
