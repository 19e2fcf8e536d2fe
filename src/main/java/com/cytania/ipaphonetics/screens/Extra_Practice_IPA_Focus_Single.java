/*
 * Shows a list of sound combinations and example words for one sound, and plays the video of the
 * tapped entry. The sound comes from the "passedSound" argument. onCreateView checks which static
 * list holds it, runs the matching videoNameDB queries and merges the results into SingleSound
 * rows. Each row stores its file name and type in its own TextViews, and playVideo reads them back
 * from the clicked view to build the remote path.
 */
package com.cytania.ipaphonetics.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.danikula.videocache.HttpProxyCacheServer;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.db.VideoNameDB;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Extra_Practice_IPA_Focus_Single extends Fragment {

    VideoView soundVideoView;
    String passedSound;
    ListView soundsListView;
    ProgressDialog progressDialog;
    VideoNameDB videoNameDB;
    DBCore dbc;
    MediaController mediaController;
    HttpProxyCacheServer proxy;
    /**
     * Set in onAttach by a cast, so this fragment must be attached to a Launcher.
     */
    Launcher launcher;

    /**
     * Comma-separated lists split into single sounds. passedSound is tested against the vowels,
     * consonants, start clusters and end clusters in that order, and the first list that holds it
     * picks the queries.
     */
    static String[] vowels = "\u028c,\u0251\u02d0,\u00e6,e,\u0259,\u025c\u02d0,\u026a,i\u02d0,\u0254\u02d0,\u028a,u\u02d0,a\u026a,a\u028a,e\u026a,o\u028a,\u0254\u026a,\u0259r,\u0251\u02d0r,\u0254\u02d0r,\u025c\u02d0r,\u026ar".split(",");
    static String[] consonants = "b,d,f,\u0261,h,j,k,l,m,n,\u014b,p,r,s,\u0283,t,t\u0283,\u03b8,\u00f0,v,w,z,\u0292,d\u0292,j".split(",");

    /**
     * A cluster match runs one combination query: flags (true, false) for start clusters and
     * (false, true) for end clusters.
     */
    static String[] startClusters = "pl,pr,bl,br,tr,dr,kl,kr,\u0261l,\u0261r,fl,fr,\u03b8r,\u0283r,sk,skr,sl,sm,sn,sp,spl,spr,st,str,sw,tw,dw,kw,skw".split(",");
    static String[] endClusters = "\u0261w,ft,kt,lt,ld,lk,lp,lb,lf,lv,lt\u0283,lj,lm,ls,mp,mf,nt,nd,nt\u0283,nd\u0292,ns,nz,\u014bk,\u014b\u0261,ps,pt,ts,ks,bz,dz,\u0261z,fs,\u03b8s,vz,\u00f0z,mz,\u014bz,lz,\u0283t,t\u0283t,bd,\u0261d,vd,\u00f0d,zd,\u0292d,d\u0292d,md,\u014bd,\u0283n,tl,tn".split(",");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        launcher = (Launcher) context;

        proxy = launcher.getProxy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        videoNameDB = new VideoNameDB(getContext());
        mediaController = new MediaController(getContext());
        dbc = DBCore.getDBCoreInstance(getContext());

        Log.d("SVN", "great activity");

     }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.screen_focus_single_sound, null, false);

        soundVideoView = v.findViewById(R.id.soundVideo);
        soundsListView = v.findViewById(R.id.soundsListView);

        // Set media controller
        mediaController.setAnchorView(soundVideoView);
        soundVideoView.setMediaController(mediaController);

        // Made per view with the activity as context; playVideo shows it before every load.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please wait");

        // Dismisses the dialog if it is showing and then starts playback, so the dialog covers the
        // whole load.
        soundVideoView.setOnPreparedListener(mediaPlayer -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            soundVideoView.start();
        });


       // A sound found in none of the four lists skips every query and leaves the list empty.
       passedSound = getArguments().getString("passedSound");
       Commons.showToast(getContext(), passedSound, Commons.ToastType.INFO, 3000);

       // Keyed by IPA text with the video file name as value; putAll means a key returned by
       // several queries keeps the value from the last call.
       HashMap<String, String> allCombinations = new HashMap<>();
       // String arrays compare by identity, so this set keeps every returned array, even ones with
       // equal contents; its iteration order is unspecified.
       HashSet<String[]> allWords = new HashSet<>();

       // Vowels merge three combination queries that differ only in the two boolean flags: (true,
       // false), (false, false) and (false, true), each ending in 2 and true.
       if(Arrays.asList(vowels).contains(passedSound)) {
           // If vowel

           allCombinations.putAll(videoNameDB.getSoundsContain(passedSound, VideoNameDB.TBL_ALL_COMBINATIONS, true, false, 2, true));
           allCombinations.putAll(videoNameDB.getSoundsContain(passedSound, VideoNameDB.TBL_ALL_COMBINATIONS, false, false, 2, true));
           allCombinations.putAll(videoNameDB.getSoundsContain(passedSound, VideoNameDB.TBL_ALL_COMBINATIONS, false, true, 2, true));

           // The word queries are the same three flag pairs with 5 in every branch; only the
           // combination queries vary by category.
           allWords.addAll(videoNameDB.getWordsContain(passedSound, true, false, 5));
           allWords.addAll(videoNameDB.getWordsContain(passedSound, false, false, 5));
           allWords.addAll(videoNameDB.getWordsContain(passedSound, false, true, 5));


       } else if(Arrays.asList(consonants).contains(passedSound)) {
           // If consonant

           allCombinations.putAll(videoNameDB.getSoundsContain(passedSound, VideoNameDB.TBL_ALL_COMBINATIONS, true, false, 3, true));
           // Together with the call above, consonants use only the (true, false) and (false, true)
           // flag pairs, with 3 as the fifth argument.
           allCombinations.putAll(videoNameDB.getSoundsContain(passedSound, VideoNameDB.TBL_ALL_COMBINATIONS, false, true, 3, true));

           allWords.addAll(videoNameDB.getWordsContain(passedSound, true, false, 5));
           allWords.addAll(videoNameDB.getWordsContain(passedSound, false, false, 5));
           allWords.addAll(videoNameDB.getWordsContain(passedSound, false, true, 5));


       } else if(Arrays.asList(startClusters).contains(passedSound)) {
           // Start clusters

           allCombinations.putAll(videoNameDB.getSoundsContain(passedSound, VideoNameDB.TBL_ALL_COMBINATIONS, true, false, 6, false));

           allWords.addAll(videoNameDB.getWordsContain(passedSound, true, false, 5));
           allWords.addAll(videoNameDB.getWordsContain(passedSound, false, false, 5));
           allWords.addAll(videoNameDB.getWordsContain(passedSound, false, true, 5));


       } else if(Arrays.asList(endClusters).contains(passedSound)) {
           // End clusters

           allCombinations.putAll(videoNameDB.getSoundsContain(passedSound, VideoNameDB.TBL_ALL_COMBINATIONS, false, true, 6, false));

           allWords.addAll(videoNameDB.getWordsContain(passedSound, true, false, 5));
           allWords.addAll(videoNameDB.getWordsContain(passedSound, false, false, 5));
           allWords.addAll(videoNameDB.getWordsContain(passedSound, false, true, 5));


       }

       // Combinations come first, then words; order within each part follows map and set
       // iteration.
       List<SingleSound> finalItems = new ArrayList<>();

       for(Map.Entry<String, String> item : allCombinations.entrySet()) {
           // A combination has no word, so word is null and the adapter hides the word view.
           finalItems.add(new SingleSound(item.getKey(), null, item.getValue(), "sound"));
       }

       for(String[] item : allWords) {
           // Word arrays hold the word at 0, its IPA at 1 and the file name at 2.
           finalItems.add(new SingleSound(item[1], item[0], item[2], "word"));
       }

       SoundsAdapter adapter = new SoundsAdapter(getContext(), 0, finalItems);
       soundsListView.setAdapter(adapter);

       // The clicked row view is passed because the file name and type are read from its
       // TextViews, not from finalItems.
       soundsListView.setOnItemClickListener((adapterView, view, i, l) -> playVideo(view));

        return v;
    }

    /**
     * Picks the sounds path for type "sound" and the words path for any other type, then appends
     * "/", the file name and ".mp4". Type "sound" with file name "x" gives EXTRA_SOUNDS_PATH +
     * "/x.mp4".
     */
    private void playVideo(View view) {
        String soundType = ((TextView) view.findViewById(R.id.soundType)).getText().toString();
        String fileName = ((TextView) view.findViewById(R.id.fileName)).getText().toString();
        progressDialog.show();
        SingleSoundPreview.playVideoInView(launcher, (soundType.equals("sound") ? ServerURL.EXTRA_SOUNDS_PATH
                : ServerURL.EXTRA_WORDS_PATH) + "/" + fileName + ".mp4", soundVideoView, progressDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoNameDB.shutdown();
    }

    private class SoundsAdapter extends ArrayAdapter<SingleSound> {

        List<SingleSound> items;

        public SoundsAdapter(Context context, int resource, List<SingleSound> objects) {
            super(context, resource, objects);

            this.items = objects;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View v = convertView;
            ItemHolder holder;

            // A new row is inflated with its ItemHolder as tag; a recycled row reuses the holder.
            if(v == null) {
                LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = l.inflate(R.layout.item_sound_with_video, parent, false);

                holder = new ItemHolder(v);
                v.setTag(holder);

            } else {
                holder = (ItemHolder) v.getTag();
            }

            holder.ipa.setText(items.get(position).getIpa());

            // Visibility is set in both branches because a recycled row may still carry GONE or
            // VISIBLE from its previous item.
            if(items.get(position).getWord() == null) {
                holder.word.setVisibility(View.GONE);
            } else {
                holder.word.setVisibility(View.VISIBLE);
                holder.word.setText(items.get(position).getWord());
            }

            // File name and type are written into the row so playVideo can read them from the
            // clicked view.
            holder.fileName.setText(items.get(position).getFileName());
            holder.soundType.setText(items.get(position).getSoundType());

            return v;
        }

        private class ItemHolder {
            TextView ipa, word, fileName, soundType;

            public ItemHolder(View v) {
                ipa = v.findViewById(R.id.ipa);
                word = v.findViewById(R.id.word);
                fileName = v.findViewById(R.id.fileName);
                soundType = v.findViewById(R.id.soundType);
            }
        }
    }

    /**
     * One list row: IPA, optional word (null for combinations), video file name, and type "sound"
     * or "word".
     */
    private class SingleSound {
        private String ipa, word, fileName, soundType;

        public SingleSound(String ipa, String word, String fileName, String soundType) {
            this.ipa = ipa;
            this.word = word;
            this.fileName = fileName;
            this.soundType = soundType;
        }

        public String getFileName() {
            return fileName;
        }

        public String getIpa() {
            return ipa;
        }

        public String getSoundType() {
            return soundType;
        }

        public String getWord() {
            return word;
        }
    }
}
