/*
 * Builds standalone Android views for the parts of a quiz question group: an audio clip with a
 * transcript, a conversation played as a playlist with a joined transcript, HTML rich text, and an
 * embedded YouTube video. Each render method checks its required field, returns null when it is
 * missing, and otherwise inflates a layout or creates a view, wires its listeners and returns the
 * root for the caller to attach. The audio and conversation views both get a prepared ExoPlayer
 * from MediaPlayerHelper, toggle playWhenReady from their play button, and share
 * replayingWithLabel, which rewinds at the end and keeps the button text and icon in step with the
 * player.
 */
package com.cytania.ipaphonetics.helpers.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.HttpProxyCacheServerHelper;
import com.cytania.ipaphonetics.helpers.MediaPlayerHelper;
import com.cytania.ipaphonetics.models.ukata.quiz.ParsedAudioItem;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.AudioParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.ConversationPracticeParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.RichTextParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.YoutubeParsedDTO;

import java.util.List;
import java.util.stream.Collectors;

public class QuestionGroupContentViewHelper {
    // <editor-fold defaultstate="collapsed" desc="renderAudio">
    public static View renderAudio(Context context, AudioParsedDTO audioObject) {
        // Only the URL is checked; audioObject itself is dereferenced, and a null return means the
        // caller has nothing to add.
        if (audioObject.getS3SignedUrl() == null) {
            UkataLogger.e("Audio url is null");
            return null;
        }
        // Inflated with no parent, so the root's layout parameters take effect only once the
        // caller adds it to a container.
        View audioViewContainer = LayoutInflater.from(context).inflate(R.layout.audio_with_transcript_view,null,false);
        MaterialButton playMediaButton = audioViewContainer.findViewById(R.id.playMediaButton);
        TextView transcript = audioViewContainer.findViewById(R.id.transcript);
        MaterialSwitch toggleTranscriptButton = audioViewContainer.findViewById(R.id.toggleTranscriptButton);
        PlayerView playerView = audioViewContainer.findViewById(R.id.exoPlayerView);

        if(audioObject.getTranscript() != null) {
            transcript.setText(audioObject.getTranscript());
        } else {
            // Without a transcript the switch is hidden, so its listener below can never fire.
            toggleTranscriptButton.setVisibility(View.GONE);
        }

        toggleTranscriptButton.setOnClickListener(clickedButton -> {
            if(transcript.getVisibility()==View.VISIBLE) {
                transcript.setVisibility(View.GONE);
                toggleTranscriptButton.setText("Show Transcript");
            } else {
                transcript.setVisibility(View.VISIBLE);
                toggleTranscriptButton.setText("Hide Transcript");
            }
        });

        ExoPlayer exoPlayer = MediaPlayerHelper.prepareMediaPlayer(context, List.of(audioObject.getS3SignedUrl()), playerView);
        // prepare() moves the player out of its idle state; without it setting playWhenReady from
        // the button would not start playback.
        exoPlayer.prepare();

        playMediaButton.setOnClickListener(clickedButton->{
            // The label follows from the listener below: it shows the next action.
            UkataLogger.i("Playing audio for question group",audioObject.getS3SignedUrl());
            // Only the flag is flipped here; the button label and icon change in the listener's
            // onPlayWhenReadyChanged.
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
        });
        // The button keeps its label from the layout until playWhenReady first changes.
        exoPlayer.addListener(replayingWithLabel(context, exoPlayer, playMediaButton));
        return audioViewContainer;
    }

    /**
     * At its end the clip, or the last line of a playlist, goes back to the start, paused, so the
     * next tap plays it once more. The label follows playWhenReady however it changes, also from
     * the player view's controls.
     */
    private static Player.Listener replayingWithLabel(Context context, ExoPlayer exoPlayer, MaterialButton playMediaButton) {
        return new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // Clearing playWhenReady before seeking keeps the seek from restarting
                    // playback, and it fires onPlayWhenReadyChanged, which resets the label to
                    // Play Audio.
                    exoPlayer.setPlayWhenReady(false);
                    // Media item index 0 at position 0 ms, so a conversation playlist returns to
                    // its first line, not to the start of its last one.
                    exoPlayer.seekTo(0, 0);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                playMediaButton.setText(playWhenReady ? "Pause" : "Play Audio");
                playMediaButton.setIcon(AppCompatResources.getDrawable(context, playWhenReady ? R.drawable.pause_icon : R.drawable.play_icon));
            }
        };
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="renderConversation">
    public static View renderConversation(Context context, ConversationPracticeParsedDTO conversationPracticeData) {
        // An empty conversation list passes this check and yields an empty transcript and a player
        // with no media items.
        if(conversationPracticeData == null || conversationPracticeData.getConversation() == null) {
            return null;
        }
        View conversationContainer = LayoutInflater.from(context).inflate(R.layout.conversation_with_transcript_view,null,false);
        MaterialButton playMediaButton = conversationContainer.findViewById(R.id.playMediaButton);
        TextView transcript = conversationContainer.findViewById(R.id.transcript);
        MaterialSwitch toggleTranscriptButton = conversationContainer.findViewById(R.id.toggleTranscriptButton);

        PlayerView playerView = conversationContainer.findViewById(R.id.exoPlayerView);

        // Each line's transcript is followed by a blank line, so the lines "Hi" and "Bye" become
        // "Hi\n\nBye\n\n"; the String::concat combiner is used only by parallel streams.
        transcript.setText(conversationPracticeData.getConversation()
                .stream()
                .reduce("", (s, e) -> s + e.getTranscript()+"\n\n", String::concat));

        toggleTranscriptButton.setOnClickListener(clickedButton -> {
            if(transcript.getVisibility()==View.VISIBLE) {
                transcript.setVisibility(View.GONE);
                toggleTranscriptButton.setText(R.string.show_transcript);
            } else {
                transcript.setVisibility(View.VISIBLE);
                toggleTranscriptButton.setText(R.string.hide_transcript);
            }
        });

        // Lines without a signed URL are dropped, so the playlist can hold fewer items than the
        // transcript, and each remaining URL is routed through the proxy cache helper.
        List<String> transcriptSignedUrlList = conversationPracticeData.getConversation()
                .stream()
                .filter(conversationPracticeParsedDTO -> conversationPracticeParsedDTO.getS3SignedUrl() != null)
                .map(conversationPracticeParsedDTO
                        -> HttpProxyCacheServerHelper.getProxyUrl(context, conversationPracticeParsedDTO.getS3SignedUrl()))
                .collect(Collectors.toList());

        UkataLogger.i("Audio list", transcriptSignedUrlList);

        ExoPlayer exoPlayer = MediaPlayerHelper.prepareMediaPlayer(context, transcriptSignedUrlList, playerView);
        exoPlayer.prepare();
        playMediaButton.setOnClickListener(clickedButton->{
            UkataLogger.i("Playing audio for conversation");
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
        });
        exoPlayer.addListener(replayingWithLabel(context, exoPlayer, playMediaButton));
        return conversationContainer;
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="renderRichText">
    public static View renderRichText(Context context, RichTextParsedDTO richTextContent) {
        // Only the text is checked; a null richTextContent would throw here.
        if (richTextContent.getText() == null) {
            UkataLogger.e("Rich text is null");
            return null;
        }
        TextView richText = new TextView(context);
        // The size is in scaled pixels (sp) and the bottom padding is in raw pixels.
        richText.setTextSize(18);
        richText.setPadding(0, 0, 0, 10);
        // Legacy mode separates block-level HTML elements with two newlines.
        richText.setText(Html.fromHtml(richTextContent.getText(), Html.FROM_HTML_MODE_LEGACY));
        return richText;
    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="renderYoutubeVideo">
    @SuppressLint("SetJavaScriptEnabled")
    public static View renderYoutubeVideo(Context context, YoutubeParsedDTO youtubeData) {
        String videoId = youtubeData.getVideoId();
        if (videoId == null) {
            UkataLogger.e("Video id is null");
            return null;
        }

        // The id is encoded so it cannot break out of the src attribute
        String embedString =
                "<iframe width=\"100%\" height=\"100%\" "
                + " src=\"https://www.youtube.com/embed/" + Uri.encode(videoId) + "\"></iframe>";

        UkataLogger.i("Video id is ", videoId, "Embed string", embedString);

        View youtubeViewContainer = LayoutInflater.from(context).inflate(R.layout.youtube_web_view, null, false);
        WebView youtubeWebView = youtubeViewContainer.findViewById(R.id.youtubeWebView);
        youtubeWebView.loadData(embedString, "text/html", "utf-8");
        // JavaScript is switched on because the embedded player runs as script inside the iframe.
        youtubeWebView.getSettings().setJavaScriptEnabled(true);

        youtubeWebView.setWebChromeClient(new WebChromeClient());

        return youtubeViewContainer;
    }
// </editor-fold>
}
