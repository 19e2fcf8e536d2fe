/*
 * Holds one practice item: its text, the audio file name to play, its own id and the id of the
 * lesson it belongs to, all set once in the constructor.
 */
package com.cytania.ipaphonetics.ipaClass;

public class Practice {
    private int lessonId, practiceId;
    private String text, audioFileName;

    public Practice(int lessonId, int practiceId, String text, String audioFileName) {
        this.lessonId = lessonId;
        this.practiceId = practiceId;
        this.text = text;
        this.audioFileName = audioFileName;
    }

    public String getAudioFileName() {
        return audioFileName;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getPracticeId() {
        return practiceId;
    }

    public String getText() {
        return text;
    }
}
