/*
 * Robolectric tests that start the app signed in and drive its lesson screens through real taps,
 * checking screen tags, stored lesson data, the media each player was given, queued downloads and
 * toasts. Each test begins at Home and walks menu rows with clickRow, which finds a row by its
 * title and taps it. The lessons, lessonList and fullLesson helpers open deeper screens and wait
 * for data that loads asynchronously. idle drains the paused main looper after each tap so
 * fragment transactions and posted work finish before anything is asserted. speak registers a
 * speech recogniser and hands a result back to the activity. assertPlays, enqueued and
 * generalReport read what the player, the DownloadManager shadow and the local database received.
 */
package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The lesson and practice screens, each from its start in the running app: Home, the pronunciation menu,
 * lessons, quick preview, full lesson, downloads and conversation lessons.
 */
public class LessonJobsTest extends AppTestBase {

    /**
     * Between rows, back returns to Home so that clickRow searches Home's menu list again.
     */
    @Test
    public void homeRowsOpenTheirScreens() {
        Launcher launcher = home();
        View view = screen(launcher).getView();
        // the manifest's versionName and versionCode
        assertEquals("Version 1.0(1)", ((TextView) view.findViewById(R.id.buildVersion)).getText().toString());

        clickRow(launcher, "Learn & Practice Pronunciation");
        assertEquals("Pronunciation_Home", screenTag(launcher));
        back(launcher);
        clickRow(launcher, "Words In Sentences");
        assertEquals("words_in_sentences", screenTag(launcher));
        back(launcher);
        clickRow(launcher, "Quizzes");
        assertEquals("quiz_collections_screen", screenTag(launcher));
        back(launcher);
        // The channel row leaves the app, so the test checks the next started activity's view
        // intent instead of a screen tag, and Home stays current for the following row.
        clickRow(launcher, "Subscribe To Lorvix's Channel");
        Intent channel = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertTrue(channel.getDataString().startsWith("https://www.youtube.com/channel/"));
        // Upgrade adds a fragment tagged "Unlock" rather than replacing the current screen, so the
        // test looks it up by tag.
        clickRow(launcher, "Upgrade to premium");
        assertNotNull(launcher.getSupportFragmentManager().findFragmentByTag("Unlock"));
    }

    @Test
    public void pronunciationMenuOpensLessonsPracticeAndConversations() {
        Launcher launcher = home();
        clickRow(launcher, "Learn & Practice Pronunciation");
        clickRow(launcher, "Practice");
        assertEquals("Practice", screenTag(launcher));
        back(launcher);
        clickRow(launcher, "Practice In Conversation");
        assertEquals("convo_all_lessons", screenTag(launcher));
        back(launcher);
        clickRow(launcher, "Lessons");
        assertEquals("Lessons", screenTag(launcher));
    }

    @Test
    public void lessonsAreFetchedStoredAndListedAndARowOpensItsOptions() {
        // The theme must be stored before launch because the lesson title colours asserted below,
        // white on black, come from it.
        Commons.writeIntToSP(RuntimeEnvironment.getApplication(), "current_theme", 113);
        Launcher launcher = lessons(home());
        // All three tabs' lessons, eight in total, were fetched and written to the local database
        // before the tabs appeared.
        assertEquals(8, launcher.getDbcInstance().getTotalLessonCount());
        TabLayout tabs = screen(launcher).getView().findViewById(R.id.tab);
        assertEquals("DIPHTHONGS", tabs.getTabAt(1).getText());

        ListView vowels = lessonList(launcher, 0);
        // A null convertView makes the adapter build a fresh row for position 1 of the vowel tab.
        View row = vowels.getAdapter().getView(1, null, vowels);
        // The texts run in order: IPA symbol, title, description, category and lesson id; "2" is
        // the id that the full lesson later stores.
        assertEquals(List.of("æ", "Vowel sound æ", "The open front vowel heard in cat and black.", "vowel", "2"),
                visibleTexts(row));
        TextView title = row.findViewById(R.id.serviceTitle);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) title.getBackground()).getColor());

        vowels.performItemClick(row, 1, 1);
        idle();
        // Tapping a row opens an options dialog tagged "options", and its arguments carry the
        // row's IPA symbol.
        DialogFragment options = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("options");
        assertEquals("æ", options.getArguments().getString("ipa"));
        options.getDialog().findViewById(R.id.goFullLesson).performClick();
        idle();
        // Opening the full lesson stores the chosen lesson id, which must match the "2" shown on
        // the row.
        assertEquals(2, Commons.getLessonID(launcher));
        assertEquals("single_lesson", screenTag(launcher));
    }

    @Test
    public void quickPreviewPlaysTheSoundVideoAndGoesOnToTheFullLesson() {
        Launcher launcher = lessons(home());
        ListView consonants = lessonList(launcher, 2);
        // Tab 2 holds the consonants, and row 1 there is lesson 7, the id the full lesson receives
        // below.
        consonants.performItemClick(consonants.getAdapter().getView(1, null, consonants), 1, 7);
        idle();
        DialogFragment options = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("options");
        options.getDialog().findViewById(R.id.goQuickView).performClick();
        idle();
        assertEquals("single_video_view_screen", screenTag(launcher));
        // ʃ is stored URL-encoded (%CA%83) in videos_name.db with its video's file name
        assertPlays("ipa/sounds/00a73baeaf3324246713634b74e93b57.mp4", screen(launcher).getView(), R.id.exoPlayerView);

        // The preview's own full-lesson button passes the lesson on as the fragment argument
        // "lessonID".
        screen(launcher).getView().findViewById(R.id.goFullLesson).performClick();
        idle();
        assertEquals("single_lesson", screenTag(launcher));
        assertEquals(7, screen(launcher).getArguments().getInt("lessonID"));
    }

    @Test
    public void fullLessonStepsThroughTextVideoAndPracticeThenGoesToPractice() {
        // Tab 0, row 0 is lesson 1, as the stored steps and the Practice argument below both show.
        // fullLesson returns only once its first text step is visible.
        Launcher launcher = fullLesson(lessons(home()), 0, 0);
        View view = screen(launcher).getView();
        TextView text = view.findViewById(R.id.stepTextContent);
        assertTrue(text.getText().toString().startsWith("The long, tense front vowel"));
        // The fetched steps were stored under lesson 1, so a later visit can read them without
        // going back to the server.
        assertTrue(launcher.getDbcInstance().getLessonSteps(1).contains("he needs it"));

        // The second step is a video step, so the text view is hidden and the SD-card player is
        // given intro.mp4.
        view.findViewById(R.id.nextButton).performClick();
        idle();
        assertEquals(View.GONE, text.getVisibility());
        assertPlays("ipa/video/1/intro.mp4", view, R.id.sdCardVideoPlayer);

        view.findViewById(R.id.nextButton).performClick();
        idle();
        assertPlays("ipa/video/1/see.mp4", view, R.id.sdCardVideoPlayer);
        TextView thumb = view.findViewById(R.id.thumb);
        // The third step practises "see". Spoken "See" is shown in lower case and gives a thumb
        // up, while "sea food" gives a thumb down.
        speak(launcher, view.findViewById(R.id.speechButton), "See");
        assertEquals("You spoke: see", ((TextView) view.findViewById(R.id.userSpoke)).getText().toString());
        assertEquals(R.drawable.thumb_up, shadowOf(thumb.getBackground()).getCreatedFromResId());
        speak(launcher, view.findViewById(R.id.speechButton), "sea food");
        assertEquals(R.drawable.thumb_down, shadowOf(thumb.getBackground()).getCreatedFromResId());

        // The Prev taps are made without idling in between; after idling, the lesson is back on a
        // text step and the text view shows again.
        view.findViewById(R.id.prevButton).performClick();
        view.findViewById(R.id.prevButton).performClick();
        view.findViewById(R.id.prevButton).performClick();
        idle();
        assertEquals(View.VISIBLE, text.getVisibility());

        // The toolbar action opens Practice for the lesson that is open, lesson 1.
        shadowOf(launcher).clickMenuItem(R.id.action_go_to_practice);
        idle();
        assertEquals("Practice", screenTag(launcher));
        assertEquals(1, screen(launcher).getArguments().getInt("lessonID"));
    }

    @Test
    public void aLessonWhoseStepsCannotBeFetchedClosesItsDialogAndSaysSo() {
        Launcher launcher = lessons(home());
        // Pointing the steps URL preference at a path that serves no steps makes the fetch fail.
        Commons.writeStringToSP(launcher, ServerURL.SP_STEPS_URL, server.baseUrl() + "/no-steps");
        openFullLesson(launcher, 0, 0);
        waitFor(() -> ShadowToast.showedToast("Cannot download the lesson content. Please try again later"));
        // On failure the screen closes its progress dialog as well as showing the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLessonsStoredStepsAreShownWithoutFetchingThemAgain() {
        Launcher launcher = lessons(home());
        // One text step with an empty mediaFile, stored for lesson 6 (tab 2, row 0) before that
        // lesson is opened.
        String stored = "[{\"contentType\": \"text\", \"content\": \"Stored step\", \"mediaFile\": \"\"}]";
        launcher.getDbcInstance().insertStepsContent(stored, 6);
        fullLesson(launcher, 2, 0);
        assertEquals("Stored step", ((TextView) screen(launcher).getView().findViewById(R.id.stepTextContent)).getText().toString());
        // The stored JSON is unchanged, which shows the screen used it and did not fetch and
        // overwrite it.
        assertEquals(stored, launcher.getDbcInstance().getLessonSteps(6));
    }

    @Test
    public void lessonVideosDownloadFromTheLessonAndFromTheDownloadScreen() {
        // The permission must be granted before the download action, or no requests would be
        // queued.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tab 0, row 1 is lesson 2, whose three downloadable videos sit under ipa/video/2/.
        Launcher launcher = fullLesson(lessons(home()), 0, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) launcher.getSystemService(Context.DOWNLOAD_SERVICE));

        shadowOf(launcher).clickMenuItem(R.id.action_download);
        waitFor(() -> downloads.getRequestCount() == 3);
        // the intro video step names its file in content, not mediaFile, so it is not offered for download
        List<String> wanted = new ArrayList<>();
        // Each expected entry pairs the server URL of a video key with its file URI under the
        // app's local video/2 folder, in the same "source -> destination" form that enqueued
        // builds.
        for (String file : new String[]{"a_bad_map.mp4", "black_hat.mp4", "cat.mp4"}) {
            wanted.add(media("ipa/video/2/" + file) + " -> "
                    + Uri.fromFile(new File(Commons.getLocalAppDir(launcher) + "/video/2/" + file)));
        }
        assertEquals(wanted, enqueued(downloads));

        back(launcher);
        assertEquals("Lessons", screenTag(launcher));
        // The Lessons screen's own download action opens the Download screen, where the same
        // lesson can be fetched without opening it.
        shadowOf(launcher).clickMenuItem(R.id.action_download_lessons);
        idle();
        assertEquals("Download", screenTag(launcher));
        ListView lessonsView = screen(launcher).getView().findViewById(R.id.lessonsView);
        View row = lessonsView.getAdapter().getView(1, null, lessonsView);
        // Row 1 is lesson 2 again; its middle text invites a tap because its files are not yet
        // marked as downloaded.
        assertEquals(List.of("Vowel sound æ", "Touch to download", "2"), visibleTexts(row));
        lessonsView.performItemClick(row, 1, 2);
        // The second round queues the same three files again, bringing the count from 3 to 6.
        waitFor(() -> downloads.getRequestCount() == 6);
        // addAll copies the list before appending, so each expected entry appears twice; sorting
        // then matches enqueued's order, with the pairs next to each other.
        wanted.addAll(wanted);
        wanted.sort(null);
        assertEquals(wanted, enqueued(downloads));
    }

    @Test
    public void conversationLessonOpensThroughTheAdGateAndChecksAndRecordsTheLearner() throws Exception {
        Launcher launcher = home();
        clickRow(launcher, "Learn & Practice Pronunciation");
        clickRow(launcher, "Practice In Conversation");
        ListView topics = screen(launcher).getView().findViewById(R.id.topicListView);
        // The topic list's adapter is set only after the conversation topics arrive, so the test
        // waits before reading row 0.
        waitFor(() -> topics.getAdapter() != null);
        View row = topics.getAdapter().getView(0, null, topics);
        assertTrue(visibleTexts(row).contains("At the coffee shop"));
        topics.performItemClick(row, 0, 1);
        idle();
        // Picking a topic first shows an alert dialog, and its positive button is what opens the
        // lesson.
        AlertDialog gate = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("convo_single_lesson", screenTag(launcher));

        View view = screen(launcher).getView();
        TextView text = view.findViewById(R.id.stepTextContent);
        // The first step's text becomes visible only after the conversation steps load.
        waitFor(() -> text.getVisibility() == View.VISIBLE);
        assertTrue(text.getText().toString().startsWith("You walk into a coffee shop."));
        view.findViewById(R.id.nextButton).performClick();
        idle();
        assertPlays("ipa/convo/1/greeting.mp4", view, R.id.stepVideoContent);
        view.findViewById(R.id.nextButton).performClick();
        idle();
        assertEquals("Can I have a small latte, please?", ((TextView) view.findViewById(R.id.practiceTextTV)).getText().toString());
        TextView pastResult = view.findViewById(R.id.pastResultTV);
        // No earlier attempt exists for this sentence yet, so the past-result line starts hidden.
        assertEquals(View.GONE, pastResult.getVisibility());

        speak(launcher, view.findViewById(R.id.recognitionButton), "can I have a large latte please");
        // "large" instead of "small" fails the check, which the screen reports with the toast
        // "-1".
        assertEquals("-1", ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.nextButton).performClick();
        // Next and then Prev reload the practice step, which then shows the failed attempt just
        // recorded.
        view.findViewById(R.id.prevButton).performClick();
        idle();
        assertEquals(View.VISIBLE, pastResult.getVisibility());
        assertEquals(launcher.getString(R.string.convo_past_result_failed), pastResult.getText().toString());
        // Case and the missing question mark do not matter: this answer passes and the toast reads
        // "+1".
        speak(launcher, view.findViewById(R.id.recognitionButton), "Can I have a small latte, please");
        assertEquals("+1", ShadowToast.getTextOfLatestToast());
        // Both attempts are stored in the general report for lesson 1, first 0 and then 1, keyed
        // by the sentence in URL form encoding (spaces as +, comma as %2C, question mark as %3F).
        assertEquals(List.of("1 0", "1 1"), generalReport(launcher, "Can+I+have+a+small+latte%2C+please%3F"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first tap starts recording and the second stops it; both permissions must be granted
        // beforehand.
        view.findViewById(R.id.recordButton).performClick();
        view.findViewById(R.id.recordButton).performClick();
        // the microphone's part: the recorder leaves its file where the screen asked it to record
        File recording = new File(Commons.getAudioRecordingLocation(launcher) + "ipa_convo_1_order.mp4.3gp");
        // createNewFile returns true only if no file was there yet, so the screen did not create
        // one itself.
        assertTrue(recording.createNewFile());
        // Registering a duration of 1000 ms lets the shadow MediaPlayer prepare this file, so
        // playback can start.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(recording.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        view.findViewById(R.id.playRecordButton).performClick();
        // While the recording plays, the play button shows the stop icon.
        assertEquals(R.drawable.ic_color_stop_button,
                shadowOf(((android.widget.ImageButton) view.findViewById(R.id.playRecordButton)).getDrawable()).getCreatedFromResId());

        // Leaving for Settings and coming back builds the screen again: the old player is let go
        // and the steps are not fetched twice.
        ExoPlayer first = (ExoPlayer) ((PlayerView) view.findViewById(R.id.stepVideoContent)).getPlayer();
        // The selection is passed straight to the navigation listener, as a drawer tap would be.
        launcher.onNavigationItemSelected(((NavigationView) launcher.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_settings));
        idle();
        back(launcher);
        View again = screen(launcher).getView();
        // The rebuilt screen comes back on the practice step, and the step is read from what is
        // already loaded.
        waitFor(() -> "Can I have a small latte, please?".equals(((TextView) again.findViewById(R.id.practiceTextTV)).getText().toString()));
        again.findViewById(R.id.nextButton).performClick();
        again.findViewById(R.id.nextButton).performClick();
        // Tapping Next past the last step shows the "No more steps" toast instead of moving on.
        assertEquals("No more steps", ShadowToast.getTextOfLatestToast());
        // Releasing the first player ends its playback thread, so its being gone shows that the
        // old player was released.
        waitFor(() -> !first.getPlaybackLooper().getThread().isAlive());
    }

    // ------------------------------------------------------------------ helpers

    private Launcher home() {
        // launchSignedIn comes from AppTestBase and starts the app on Home as a signed-in user.
        return launchSignedIn();
    }

    /** Opens Lessons from the pronunciation menu and waits for the fetched lessons' tabs. */
    static Launcher lessons(Launcher launcher) {
        clickRow(launcher, "Learn & Practice Pronunciation");
        clickRow(launcher, "Lessons");
        // The lessons arrive asynchronously, and the three tabs exist only after they have been
        // fetched and grouped.
        waitFor(() -> screen(launcher).getView() != null
                && ((TabLayout) screen(launcher).getView().findViewById(R.id.tab)).getTabCount() == 3);
        return launcher;
    }

    /** The lesson list of the Lessons screen's tab. */
    static ListView lessonList(Launcher launcher, int tab) {
        ViewPager pager = screen(launcher).getView().findViewById(R.id.lessonPager);
        // Switching without smooth scrolling, then idling, makes the pager create the page before
        // it is read.
        pager.setCurrentItem(tab, false);
        idle();
        // instantiateItem is used to reach the page fragment for this tab, whose view holds the
        // lesson list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.allLessonsView);
    }

    /** Opens a lesson's full lesson from its row's options dialog. */
    static void openFullLesson(Launcher launcher, int tab, int row) {
        ListView list = lessonList(launcher, tab);
        // The row index is passed as both the position and the id of the click.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
        DialogFragment options = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("options");
        options.getDialog().findViewById(R.id.goFullLesson).performClick();
        idle();
    }

    /** Opens a lesson's full lesson and waits for its first step. */
    static Launcher fullLesson(Launcher launcher, int tab, int row) {
        openFullLesson(launcher, tab, row);
        // The wait covers both the screen transaction and the step fetch, and it ends once the
        // first text step shows.
        waitFor(() -> screen(launcher).getView() != null
                && screen(launcher).getView().findViewById(R.id.stepTextContent).getVisibility() == View.VISIBLE);
        return launcher;
    }

    /** Clicks the row with this title on the current menu screen, as a tap would. */
    static void clickRow(Launcher launcher, String title) {
        ListView list = screen(launcher).getView().findViewById(R.id.homeMenuList);
        // Each row is built fresh from the adapter and matched on its optionTitle text exactly,
        // including case.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.optionTitle)).getText().toString())) {
                list.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        // A title that no row carries fails the test at once instead of tapping the wrong row.
        throw new AssertionError("no row " + title);
    }

    static void back(Launcher launcher) {
        // idle lets the back-stack pop and the previous screen's views finish before the caller
        // reads them.
        launcher.onBackPressed();
        idle();
    }

    static void idle() {
        // Runs every task queued on the paused main looper, including those queued while it runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the button that starts the recogniser and answers its intent as the recogniser would. */
    static void speak(Launcher launcher, View button, String heard) {
        // the device's recogniser, as isRecognitionAvailable looks for it
        android.content.pm.ResolveInfo recogniser = new android.content.pm.ResolveInfo();
        // Only the service's package and class names are set, which is enough for the package
        // manager to resolve the recognition service intent.
        recogniser.serviceInfo = new android.content.pm.ServiceInfo();
        recogniser.serviceInfo.packageName = "com.example.recogniser";
        recogniser.serviceInfo.name = "com.example.recogniser.Service";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(
                new Intent(android.speech.RecognitionService.SERVICE_INTERFACE), recogniser);
        // The tap starts the recogniser intent for a result; it does not return text directly.
        button.performClick();
        idle();
        Intent asked;
        do {
            // permission requests the screens made earlier come first
            asked = shadowOf(launcher).getNextStartedActivityForResult().intent;
        } while (!RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(asked.getAction()));
        // The answer carries one result in EXTRA_RESULTS, the same list extra a recogniser
        // returns.
        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(List.of(heard)));
        // Delivering RESULT_OK with the answer drives the screen's activity-result handling; idle
        // then lets its UI updates run.
        shadowOf(launcher).receiveResult(asked, Activity.RESULT_OK, answer);
        idle();
    }

    /** The stand-in's URL of a media key, as its s3-file look-up hands it out. */
    static String media(String key) {
        // server is the base class's HTTP server, and media keys are served under its /media/
        // path.
        return server.baseUrl() + "/media/" + key;
    }

    /** Waits until the player shown in this PlayerView was handed the stand-in's URL of the media key. */
    static void assertPlays(String key, View view, int playerViewId) {
        Player player = ((PlayerView) view.findViewById(playerViewId)).getPlayer();
        try {
            // The player's item is set asynchronously, so the test polls for a matching URI.
            waitFor(() -> player.getCurrentMediaItem() != null
                    && media(key).equals(player.getCurrentMediaItem().localConfiguration.uri.toString()));
        } catch (AssertionError e) {
            // When the wait times out, comparing once more gives a failure message showing the URI
            // actually loaded, or null.
            assertEquals(media(key), player.getCurrentMediaItem() == null ? null
                    : player.getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }

    /** Each enqueued download as "source -> destination", sorted. */
    private static List<String> enqueued(ShadowDownloadManager downloads) {
        List<String> requests = new ArrayList<>();
        // Request ids are scanned upward from 0, skipping ids with no request, until as many
        // requests as the shadow counts have been found.
        for (long id = 0; requests.size() < downloads.getRequestCount(); id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request != null) {
                requests.add(shadowOf(request).getUri() + " -> " + shadowOf(request).getDestination());
            }
        }
        // Sorting makes the result independent of the order in which files were queued.
        requests.sort(null);
        return requests;
    }

    /**
     * Returns "lesson_id result" for each stored conversation attempt at this practice content, in
     * insertion order by _id.
     */
    private static List<String> generalReport(Launcher launcher, String practiceContent) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = launcher.getDbcInstance().getDb().rawQuery("SELECT lesson_id, result FROM general_report"
                + " WHERE practice_content = ? AND type = 'convo' ORDER BY _id", new String[]{practiceContent})) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + " " + c.getInt(1));
            }
        }
        return rows;
    }
}
