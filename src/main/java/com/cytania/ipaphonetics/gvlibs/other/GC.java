package com.cytania.ipaphonetics.gvlibs.other;

import android.os.Environment;

/**
 * Global constants: folders on shared storage that older versions of the app wrote to.
 */
public class GC {
    /**
     * The app folder used before media moved to the app-specific folder of
     * Commons.getLocalAppDir; lesson videos there are moved over by Download_Lessons_Fragment.
     */
    public static final String OLD_LOCAL_APP_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/ipaphonetics";

    /**
     * Holds the "word.mp3" pronunciation files played by the IPA typing and reading practices.
     */
    public static final String PLAY_TYPE_AUDIO_FOLDER = OLD_LOCAL_APP_DIR + "/audio/play_type";
}
