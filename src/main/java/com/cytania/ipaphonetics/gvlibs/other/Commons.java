/*
 * Static helpers for an Android app: they colour text, show toasts, persist settings in one
 * shared-preferences file, and handle downloads, permissions, connectivity checks and audio
 * playback. The class has no fields, so the only state shared across calls is the preferences file
 * named after the app package. All typed read and write helpers open that file, and the credit,
 * subscription, lesson-id and token helpers are built on them. isUpgradedUser combines three
 * stored values, and canShowAd adds a connectivity check to it. Download, ping and file helpers do
 * blocking I/O on the calling thread, except downloadFileUsingManager, which hands the work to the
 * system DownloadManager.
 */
package com.cytania.ipaphonetics.gvlibs.other;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.dialogs.LessonOptionsDialog;
import com.cytania.ipaphonetics.models.AccessTokenResponse;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.commons.io.FilenameUtils;

public class Commons {


    /**
     * Maps a three-way state to a colour: 0 gives red, 1 gives blue, and any other value, negative
     * ones included, gives black.
     */
    public static void formatColorTextview(TextView textView, int state) {
        if (state == 0) {
            textView.setTextColor(Color.RED);
        } else if (state == 1) {
            textView.setTextColor(Color.BLUE);
        } else {
            textView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Two-colour variant: false paints the text red and true paints it blue.
     */
    public static void formatColorTextview(TextView textView, boolean isFalse) {
        if (!isFalse) {
            textView.setTextColor(Color.RED);
        } else {
            textView.setTextColor(Color.BLUE);
        }
    }

    public enum ToastType {SUCCESS, INFO, WARNING}

    /**
     * The switch runs inside the try, so a null toastType throws a NullPointerException there.
     * That is caught and falls back to a plain Toast of LENGTH_LONG, as does any failure inside
     * the library calls.
     */
    public static void showToast(Context context, String text, ToastType toastType, int duration) {
        try {
            switch (toastType) {
                case WARNING: {
                    Toasty.warning(context, text, duration).show();
                    break;
                }
                case INFO: {
                    Toasty.info(context, text, duration).show();
                    break;
                }
                case SUCCESS: {
                    Toasty.success(context, text, duration).show();
                    break;
                }
                default: {
                    Toasty.error(context, text, duration).show();
                    break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Both shorter overloads pass 2000 straight to the library as the duration; the fallback path
     * ignores it and uses LENGTH_LONG.
     */
    public static void showToast(Context context, String text, ToastType toastType) {
        showToast(context, text, toastType, 2000);
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, ToastType.INFO, 2000);
    }

    /**
     * Clamps a negative stored credit to zero and then adds 4, so a stored value of -2 ends at 4.
     * The read in addToSP sees the zero written just before, because apply() updates the in-memory
     * preferences at once, even though the disk write happens later.
     */
    public static void addProCredit(Context context) {
        if (getIntFromSP(context, "pro_credit", 0) < 0) {
            writeIntToSP(context, "pro_credit", 0);
        }
        addToSP(context, "pro_credit", 4);
    }

    /**
     * Only subtracts while the credit is positive, so this path never takes the stored value below
     * zero; it also uses getProCredit, which first resets a negative value to zero.
     */
    public static void subtractProCredit(Context context) {
        UkataLogger.e("subtract one");
        if (getProCredit(context) > 0) {
            subtractToSP(context, "pro_credit", 1);
        }
    }

    /**
     * Returns the last space-separated token, not a character: "the long ɑː" gives "ɑː" and an
     * empty string gives "". A phrase of only spaces splits to an empty array, so the index access
     * throws.
     */
    public static String getLastCharacter(String phrase) {
        String[] letters = phrase.split(" ");
        String word = letters[letters.length - 1];
        return word;
    }

    /**
     * splitBy is a regular expression, because String.split treats it as one, so metacharacters
     * such as "." or "|" must be escaped. An unescaped "." matches every character and leaves an
     * empty array, so the index access throws.
     */
    public static String getLastLetter(String phrase, String splitBy) {
        String[] letters = phrase.split(splitBy);
        String word = letters[letters.length - 1];
        return word;
    }

    /**
     * Inclusive on both ends. For min 3 and max 5 the bound is 3, so nextInt gives 0 to 2 and the
     * result is 3 to 5. When max is less than min the bound is zero or negative and nextInt throws
     * IllegalArgumentException. A new Random is created on every call.
     */
    public static int randInt(int min, int max) {

        Random rand = new Random();

        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    /**
     * Builds a new map on each call, so callers may change it freely. Keys are IPA symbols, some
     * of them two characters long, and any symbol not listed yields null on lookup.
     */
    public static Map<String, Integer> lessonIconMap() {
        Map<String, Integer> soundAssets = new HashMap<>();
        soundAssets.put("ɑː", R.drawable.v_long_a);
        soundAssets.put("uː", R.drawable.v_long_u);
        soundAssets.put("iː", R.drawable.v_long_i);
        soundAssets.put("ɪ", R.drawable.v_short_i);
        soundAssets.put("ə", R.drawable.v_short_ow);
        soundAssets.put("æ", R.drawable.v_short_ae);
        soundAssets.put("ɔː", R.drawable.v_long_o);
        soundAssets.put("ʊ", R.drawable.v_short_u);
        soundAssets.put("ʌ", R.drawable.v_short_a);
        soundAssets.put("e", R.drawable.v_short_e);
        soundAssets.put("ɚ", R.drawable.v_short_ow_mark);
        soundAssets.put("ɜ", R.drawable.v_short_3);
        soundAssets.put("ɛ", R.drawable.v_short_3_reserve);
        soundAssets.put("ɝ", R.drawable.v_short_3_mark);
        soundAssets.put("ɔ", R.drawable.v_short_o);
        soundAssets.put("ɒ", R.drawable.v_short_a_reserve);

        soundAssets.put("ɜː", R.drawable.v_long_3);
        soundAssets.put("əː", R.drawable.v_long_ow);

        soundAssets.put("ɔɪ", R.drawable.d_oi);
        soundAssets.put("aɪ", R.drawable.d_ai);
        soundAssets.put("eɪ", R.drawable.d_ei);
        soundAssets.put("oʊ", R.drawable.d_ou);
        soundAssets.put("aʊ", R.drawable.d_au);
        soundAssets.put("ər", R.drawable.d_er);

        soundAssets.put("b", R.drawable.con_b);
        soundAssets.put("d", R.drawable.con_d);
        soundAssets.put("f", R.drawable.con_f);
        soundAssets.put("g", R.drawable.con_g);
        soundAssets.put("h", R.drawable.con_h);
        soundAssets.put("j", R.drawable.con_j);
        soundAssets.put("k", R.drawable.con_k);
        soundAssets.put("l", R.drawable.con_l);
        soundAssets.put("m", R.drawable.con_m);
        soundAssets.put("n", R.drawable.con_n);
        soundAssets.put("p", R.drawable.con_p);
        soundAssets.put("r", R.drawable.con_r);
        soundAssets.put("s", R.drawable.con_s);
        soundAssets.put("t", R.drawable.con_t);
        soundAssets.put("v", R.drawable.con_v);
        soundAssets.put("w", R.drawable.con_w);

        soundAssets.put("tʃ", R.drawable.con_ts);
        soundAssets.put("ʃ", R.drawable.con_long_s);
        soundAssets.put("θ", R.drawable.con_th_soft);
        soundAssets.put("dʒ", R.drawable.con_dz);
        soundAssets.put("ʒ", R.drawable.con_z3);
        soundAssets.put("z", R.drawable.con_zi);
        soundAssets.put("ŋ", R.drawable.con_ng);
        soundAssets.put("ð", R.drawable.con_th_strong);

        // A non-symbol key that lessons of type comparison can use to get an icon from the same
        // map.
        soundAssets.put("comparison", R.drawable.balance);

        return soundAssets;
    }

    /**
     * Increments the "activity_change_counts" entry, starting from 0 when the entry is absent.
     */
    public static void increaseBackPressCounter(Context context) {
        writeIntToSP(context, "activity_change_counts", getIntFromSP(context, "activity_change_counts", 0) + 1);
    }

    /**
     * True if any of three stored values marks the user: the upgrade flag, a non-empty store
     * subscription list, or a non-empty web subscription string.
     */
    public static boolean isUpgradedUser(Context context) {
        return getBooleanFromSP(context, "is_upgrade_user", false) || isMonthlySubscriber(context) || hasUkataWebSubscription(context);
    }

    public static boolean canAccessContent(Context context) {
        return true;
    }

    public static void markUserAsPro(Context context) {
        writeBooleanToSP(context, "is_upgrade_user", true);
    }

    /**
     * Any non-empty stored string counts as a subscription; its content is never parsed.
     */
    public static boolean hasUkataWebSubscription(Context context) {
        return !getStringFromSP(context, "list_of_ukata_web_subscription", "").isEmpty();
    }

    public static void resetListOfSubscriptions(Context context) {
        writeStringToSP(context, "list_of_subscription", "");
    }

    public static void resetListOfUkataSubscriptions(Context context) {
        writeStringToSP(context, "list_of_ukata_web_subscription", "");
    }

    public static void writeListOfUkataSubscriptionToSP(Context context, String subscription) {
        writeStringToSP(context, "list_of_ukata_web_subscription", subscription);
    }

    /**
     * An empty id is ignored. Each append adds a comma before the id, so the first append turns ""
     * into ",id" and a second gives ",id,id2". Duplicates are not checked.
     */
    public static void appendToListOfSubscriptions(Context context, String subscriptionProductId) {
        if (!subscriptionProductId.isEmpty())
            writeStringToSP(context, "list_of_subscription", getListOfSubscriptions(context) + "," + subscriptionProductId);
    }

    public static String getListOfSubscriptions(Context context) {
        return getStringFromSP(context, "list_of_subscription", "");
    }

    /**
     * Only tests that the list is non-empty, so a single leading comma left in the stored value
     * would still count.
     */
    public static boolean isMonthlySubscriber(Context context) {
        return !getListOfSubscriptions(context).isEmpty();
    }

    /**
     * Repairs a negative stored credit to zero before reading, so callers always get a value of
     * zero or more; the second read sees the repair because apply() updates memory immediately.
     */
    public static int getProCredit(Context context) {
        if (getIntFromSP(context, "pro_credit", 0) < 0) {
            writeIntToSP(context, "pro_credit", 0);
        }
        return getIntFromSP(context, "pro_credit", 0);
    }

    /**
     * Reads the lesson title twice and takes its last space-separated token as the IPA symbol. A
     * title such as "Long vowel ɑː" has 3 words, so the symbol is "ɑː". The dialog gets the lesson
     * id, that symbol and the type "sound", and is shown under the tag "options".
     */
    public static void loadLessonOnItemClick(int lessonID, Launcher launcher) {
        int wordCount = DBCore.getDBCoreInstance(launcher).getLessonTitle(lessonID).split(" ").length;
        String ipa = DBCore.getDBCoreInstance(launcher).getLessonTitle(lessonID).split(" ")[wordCount - 1];
        // open the dialog
        Bundle bundle = new Bundle();
        bundle.putInt("lessonID", lessonID);
        bundle.putString("ipa", ipa);
        bundle.putString("type", "sound");
        LessonOptionsDialog dialog = new LessonOptionsDialog();
        dialog.setArguments(bundle);
        dialog.show(launcher.getSupportFragmentManager(), "options");
    }

    /**
     * Requires an active network that is fully connected. isConnected below also accepts one that
     * is still connecting.
     */
    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }


    /**
     * Skips starting the activity when the current context's simple class name matches the
     * target's. This prevents relaunching the screen already shown, but it also blocks a different
     * class that has the same simple name.
     */
    public static void startActivityOnButtonClick(Context context, Class aClass) {
        if (!context.getClass().getSimpleName().equals(aClass.getSimpleName()))
            context.startActivity(new Intent(context, aClass));
    }

    /**
     * All typed getters read the same private preferences file and return byDefault when the key
     * is absent.
     */
    public static float getFloatFromSP(Context context, String key, float byDefault) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, byDefault);
    }

    public static String getStringFromSP(Context context, String key, String byDefault) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, byDefault);
    }

    public static boolean getBooleanFromSP(Context context, String key, boolean byDefault) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, byDefault);
    }

    public static long getLongFromSP(Context context, String key, long byDefault) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, byDefault);
    }

    public static int getIntFromSP(Context context, String key, int byDefault) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, byDefault);
    }

    /**
     * Read-modify-write, with an absent key counting as 0. Two callers running at once can both
     * read the same old value, and one update is then lost.
     */
    public static void addToSP(Context context, String key, int i) {
        writeIntToSP(context, key, getIntFromSP(context, key, 0) + i);
    }

    public static void subtractToSP(Context context, String key, int i) {
        writeIntToSP(context, key, getIntFromSP(context, key, 0) - i);
    }

    /**
     * The app-specific external files directory; the download, recording and media-existence
     * helpers all build their paths under it.
     */
    public static String getLocalAppDir(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    public static Intent simpleOpenURL(String url) {
        Uri uri = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Strips characters in the Unicode punctuation category and lower-cases with the default
     * locale, so "Don't!" becomes "dont". A null input gives "".
     */
    public static String simplifiedString(String string) {

        if (string == null) {
            return "";
        }
        String simpleString = string.replaceAll("\\p{P}", "");
        return simpleString.toLowerCase();
    }


    /**
     * The write helpers use apply(), which changes the in-memory copy at once and writes to disk
     * in the background, so a read straight after sees the new value.
     */
    public static void writeStringToSP(Context context, String key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static void writeBooleanToSP(Context context, String key, boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void writeFloatToSP(Context context, String key, float value) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static void writeIntToSP(Context context, String key, int value) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void writeLongToSP(Context context, String key, long value) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.cytania.ipaphonetics", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * Runs the permission check twice, once for the log message and once for the result; both
     * checks must agree for the logged value to match.
     */
    public static boolean canWrite(Activity launcher) {
        UkataLogger.e("chekcing can write" + (ContextCompat.checkSelfPermission(launcher, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED));
        return (ContextCompat.checkSelfPermission(launcher, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);

    }


    /**
     * The grant result comes back to the launcher's permission callback under request code 112, so
     * that handler has to check the same code.
     */
    public static void requestWritePermission(Launcher launcher) {
        ActivityCompat.requestPermissions(launcher,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                112
        );
    }

    /**
     * Opens a chooser that sends a fixed store link as plain text.
     */
    public static void simpleShareButton(Context context) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.cytania.ipaphonetics");
        context.startActivity(Intent.createChooser(i, "Share this app"));
    }

    public static String pKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }

    /**
     * Only the URL path is used, so a query or fragment is dropped: a path ending "/audio/b.mp3"
     * with "?v=2" gives "b.mp3". Throws MalformedURLException for a string URL cannot parse.
     */
    public static String getFileNameFromURL(String urlString) throws MalformedURLException {
        return FilenameUtils.getName(new URL(urlString).getPath());
    }

    /**
     * Returns the directory with a trailing slash so a file name can be appended directly. It
     * returns null only when the directory is missing and mkdirs fails, so callers must handle
     * null.
     */
    public static String getAudioRecordingLocation(Context context) {
        String directory = getLocalAppDir(context) + "/audio/record";
        if (!new File(directory).exists()) {
            //create the directory
            if (!new File(directory).mkdirs()) {
                return null;
            }
        }
        return getLocalAppDir(context) + "/audio/record/";
    }

    /**
     * Blocks the calling thread until ping prints its reply. For a line ending "time=23.4 ms", the
     * text after "time=" with "ms" removed and trimmed parses to 23.4. If no such line appears,
     * the split gives one element and the index throws; that exception, like any other failure, is
     * caught and turned into -1.
     */
    public static double getPingTime(String url) {
        try {
            // One echo request, so ping ends by itself; the loop stops after the reply that
            // carries a round-trip time.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", url});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            StringBuilder readings = new StringBuilder();
            // use the first reply line that carries a round-trip time
            while ((line = reader.readLine()) != null) {
                if (line.contains("time=")) {
                    readings.append(line);
                    break;
                }
            }
            reader.close();
            process.destroy();
            return Double.parseDouble(readings.toString().split("time=")[1].replace("ms", "").trim());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Blocks on network I/O and returns quietly, without throwing or creating a file, when the
     * response is not 200. An existing file of the same name is overwritten. I/O errors while
     * connecting or copying are thrown to the caller.
     */
    public static void downloadFile(String fileURL, String directory, String filename) throws IOException {
        URL url = new URL(fileURL);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.setRequestProperty("Accept", "*");
        UkataLogger.e("path is: " + directory);

        httpURLConnection.connect();

        UkataLogger.e("URL IS: " + fileURL);

        if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            UkataLogger.e("Error connecting to server");
            return;
        }
        File outputFolder = new File(directory);
        if (!outputFolder.isDirectory()) {
            //create folder if it does not exist
            UkataLogger.i("Folder does not exist");
            // The mkdirs result is ignored; if it fails, opening the output stream below throws.
            outputFolder.mkdirs();
        }
        File outputFile = new File(outputFolder + "/", filename);
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
             InputStream inputStream = httpURLConnection.getInputStream()) {
            int bytesRead;
            int BUFFER_SIZE = 1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            // Copies in 1 KB chunks until read returns -1. Try-with-resources closes both streams,
            // and the finally block disconnects even when the copy fails.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            httpURLConnection.disconnect();
        }
    }


    /**
     * Returns as soon as the request is queued; the system performs the download later, so the
     * file may not exist yet when this returns. The destination is built the same way as in
     * downloadFile.
     */
    public static void downloadFileUsingManager(String url, String directory, String filename, Context context, boolean showInDownload) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File outputFolder = new File(directory);
        if (!outputFolder.isDirectory()) {
            //create folder if it does not exist
            UkataLogger.e("not exists");
            outputFolder.mkdirs();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The notification is hidden only for downloads kept out of the Downloads UI; visible
        // downloads keep the default notification.
        if (!showInDownload) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        }
        request.setVisibleInDownloadsUi(showInDownload);
        request.setDestinationUri(Uri.fromFile(new File(directory + "/" + filename)));
        downloadManager.enqueue(request);
    }

    /**
     * Recording needs both microphone and external-write permission; if either is missing the
     * result is false.
     */
    public static boolean canRecord(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Overwrites both stored tokens together, so a later read gets the access and refresh tokens
     * from the same response.
     */
    public static void writeAccessTokensToSP(Context context, AccessTokenResponse accessTokenResponse) {
        writeStringToSP(context, "ukata_access_token", accessTokenResponse.access_token());
        writeStringToSP(context, "ukata_refresh_token", accessTokenResponse.refresh_token());
    }

    public static void writeCurrentLessonId(Context context, int currentLessonId) {
        writeIntToSP(context, "current_lesson_id", currentLessonId);
    }

    /**
     * Both a missing entry and a stored 0 give lesson 1, so callers never receive 0.
     */
    public static int getLessonID(Activity activity) {
        int lessonID = getIntFromSP(activity, "current_lesson_id", 1);
        if (lessonID == 0) {
            lessonID = 1;
        }
        return lessonID;
    }

    public static void noInternetNotice(Context context) {
        showToast(context, "You don't have internet access");
    }

    public static void askForInternet(Context context) {
        showToast(context, "You are not connected to the Internet. Please quit the app, connect to the Internet and open the app again");
    }

    public static boolean isDevMode() {
        return false;
    }

    /**
     * The listener is set before prepare(), so playback starts once the synchronous prepare
     * completes. The player must be in its idle state for setDataSource, otherwise it throws. Any
     * exception is only printed, so the caller is not told that playback failed.
     */
    public static void playDownloadedAudio(MediaPlayer player, String path) {
        try {
            player.setOnPreparedListener(MediaPlayer::start);
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the URI through the launcher's proxy and builds a progressive source that reads the
     * proxied address. The user agent is built from the app package name.
     */
    public static MediaSource getMediaProxyURL(String uri, Launcher launcher) {
        String proxifiedURL = launcher.getProxy().getProxyUrl(uri);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(launcher, Util.getUserAgent(launcher,
                launcher.getApplicationContext().getPackageName()));

        // Create a progressive media source pointing to a stream uri.
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                new MediaItem.Builder().setUri(Uri.parse(proxifiedURL)).build()
        );
    }


    public static boolean isRecognizerAvailable(Context context) {
        return SpeechRecognizer.isRecognitionAvailable(context);
    }

    /**
     * Ads are shown only when a network is connected or connecting and no upgrade or subscription
     * is stored.
     */
    public static boolean canShowAd(Context context) {
        return isConnected(context) && !isUpgradedUser(context);
    }


    /**
     * Checks for the file at <app dir>/<prefix>/<lessonID>/<assetName>, the layout that downloaded
     * lesson media must follow.
     */
    public static boolean isMediaExists(String prefix, int lessonID, String assetName, Context context) {
        File file = new File(Commons.getLocalAppDir(context) + "/" + prefix + "/" + lessonID + "/" + assetName);
        UkataLogger.i("Local file path: " + Commons.getLocalAppDir(context) + "/" + prefix + "/" + lessonID + "/" + assetName);
        return file.exists();
    }

    /**
     * Unlike haveNetworkConnection, this also returns true while the network is still connecting.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
