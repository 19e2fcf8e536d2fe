/*
 * Lists every stored lesson and, when a row is tapped, downloads that lesson's missing mp4 videos
 * into local storage. onAttach keeps the Launcher activity, onCreate registers the
 * download-complete receiver built in the constructor, and onDestroy unregisters it. A tap asks
 * filesToDownload which files are absent, queues each through DownloadManager with a URL resolved
 * by DigitalOcean, and records the returned IDs in downloadIds. The receiver counts completions of
 * those IDs and, when the count reaches the number queued, refreshes the list so each row's status
 * is worked out again by filesToDownload.
 */
package com.cytania.ipaphonetics.screens;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.helpers.DigitalOcean;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.GC;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.ipaClass.Lesson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;

public class Download_Lessons_Fragment extends Fragment {

  private BroadcastReceiver downloadReceiver;
  ListView allLessonsLV;
  /**
   * Both counters only grow while this fragment lives, so the completion toast appears when every
   * file queued since then has finished.
   */
  int totalFilesToDownload = 0;
  int totalFilesDownloaded = 0;
  /**
   * Holds the IDs that DownloadManager.enqueue returned for files this screen queued; each one is
   * removed when its completion arrives.
   */
  HashSet<Long> downloadIds = new HashSet<>();
  Launcher launcher;
  LessonsAdapter adapter;

  public Download_Lessons_Fragment(){
    // This receiver gets every ACTION_DOWNLOAD_COMPLETE broadcast, including downloads from other
    // sources, so only the downloads this screen enqueued raise the count.
    downloadReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context ctx, Intent data){
        if (!downloadIds.remove(data.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))) return;
        totalFilesDownloaded ++;

        // Example: taps that queue 3 and then 2 files make the total 5, so the refresh happens
        // after the fifth completion.
        if (totalFilesDownloaded == totalFilesToDownload){
          Commons.showToast(launcher, "All files downloaded");
          adapter.notifyDataSetChanged();
          allLessonsLV.refreshDrawableState();
        }
      }
    };
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance){
    View v = inflater.inflate(R.layout.fragment_download_lessons, null, false);
    allLessonsLV = v.findViewById(R.id.lessonsView);
    try {
      ArrayList<Lesson> allLessons = launcher.getDbcInstance().getAllLessons(null);
      adapter = new LessonsAdapter(launcher, R.layout.single_lesson_download, allLessons);
      allLessonsLV.setAdapter(adapter);
      allLessonsLV.setOnItemClickListener((parent, view, position, id)->{
        // The lesson ID is read from the row's lessonID text view, which getView fills from the
        // Lesson.
        TextView lessonID = view.findViewById(R.id.lessonID);
        ImageView downloadIcon = view.findViewById(R.id.downloadIcon);

        ArrayList<String> filesToDownload = filesToDownload(Integer.parseInt(lessonID.getText().toString()));
        if (filesToDownload == null){
          Commons.showToast(launcher, "Please open this lesson once before downloading its videos");
          return;
        }
        if (filesToDownload.size() == 0){
          Commons.showToast(launcher, "No file to download");
          // Nothing is missing, so the row's icon switches to the check mark at once.
          downloadIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_check));  
          return;
        }

        // Added before any download is queued, so the receiver's target already includes this
        // batch.
        totalFilesToDownload+=filesToDownload.size();
        String videoDir = Commons.getLocalAppDir(launcher) + "/video/" + lessonID.getText();
        // The folder is created first because each download is written to a file URI inside it.
        new File(videoDir).mkdirs();
        DigitalOcean digitalOcean = new DigitalOcean(launcher);
        for (String fileName : filesToDownload) {
          // Example: lesson 7 and file "a.mp4" give the remote key "ipa/video/7/a.mp4" and the
          // destination <app dir>/video/7/a.mp4; the enqueue ID is stored when the URL callback
          // runs.
          digitalOcean.withMediaUrl("ipa/video/" + lessonID.getText() + "/" + fileName, null,
              url -> downloadIds.add(DownloadMedia(url, Uri.fromFile(new File(videoDir, fileName)).toString())));
        }
      });
    }catch (Exception e){
      e.printStackTrace();
    }

    return v;
  }

  @Override
  public void onAttach(Context ctx){
    super.onAttach(ctx);
    launcher = (Launcher)ctx;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    try {
      IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
      // Registered here, after onAttach has set launcher, and paired with the unregister in
      // onDestroy.
      launcher.registerReceiver(downloadReceiver, filter);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    try {
      launcher.unregisterReceiver(downloadReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Queues one download with a visible title and an explicit file destination, and returns its ID
   * for the receiver to match.
   */
  private long DownloadMedia(String mediaUrl, String destinationUri) {
    DownloadManager dm = (DownloadManager) launcher.getSystemService(Context.DOWNLOAD_SERVICE);
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mediaUrl));
    request.setTitle("Downloading media")
    .setDescription("So you can access the lessons offline")
    .setDestinationUri(Uri.parse(destinationUri))
    ;

    //enqueue this request 
    return dm.enqueue(request);
  }

  /**
   * Returns the mp4 media files of a lesson that exist in neither the old nor the new app folder.
   * A file found only in the old folder is moved to the new folder instead of being queued. If
   * the lesson's steps are not stored or fail to parse, null is returned.
   */
  private ArrayList<String> filesToDownload(int lessonID){
    ArrayList<String> filesToDownload = new ArrayList<>();
    try {
      String lessonSteps = launcher.getDbcInstance().getLessonSteps(lessonID);

      JSONArray ja = new JSONArray(lessonSteps);

      for (int i = 0 ; i < ja.length(); i++){
        // A step without a mediaFile value gives an empty string here and is skipped like any
        // non-mp4 media.
        if (!ja.getJSONObject(i).optString("mediaFile").contains("mp4"))
        continue;

        File oldLocation = new File(GC.OLD_LOCAL_APP_DIR + "/video/" + lessonID + "/" + ja.getJSONObject(i).getString("mediaFile"));
        File newLocation = new File(Commons.getLocalAppDir(launcher) + "/video/" + lessonID + "/" + ja.getJSONObject(i).getString("mediaFile"));
        // With neither copy the file is queued; with only the old copy it is moved to the new
        // folder; with a new copy nothing is done.
        if (!oldLocation.exists() && !newLocation.exists())
        filesToDownload.add(ja.getJSONObject(i).getString("mediaFile"));
        else if (oldLocation.exists() && !newLocation.exists()){
          // A moved file is not added to the list, so it does not count as missing.
          oldLocation.renameTo(newLocation);
        }
      }
    }catch (Exception e){
      e.printStackTrace();
      // Any failure, such as missing steps or bad JSON, gives null rather than an empty list, so
      // callers can tell "unknown" from "nothing missing".
      return null;
    }
    UkataLogger.e("lesson " + lessonID + " size: " + filesToDownload.size());
    return filesToDownload;
  }

  /**
   * Each row keeps a holder in its tag so reused views skip the findViewById lookups.
   */
  private class LessonsAdapter extends ArrayAdapter<Lesson> {
    Context ctx; 
    ArrayList<Lesson> lessons;
    int resource;

    LessonsAdapter(Context ctx, int resource, ArrayList<Lesson> lessons){
      super(ctx, resource, lessons);
      this.ctx = ctx;
      this.lessons = lessons;
      this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
      View row = convertView;
      LessonHolder lh = null;

      if (row == null){
        LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(resource, parent, false);
        lh = new LessonHolder(row);
        row.setTag(lh);
      } else {
        lh = (LessonHolder)row.getTag();
      }

      lh.title.setText(lessons.get(position).title);
      lh.lessonID.setText(lessons.get(position).id + "");

      int downloadIcon;
      String downloadStatus;
      // filesToDownload returns null when the steps are unknown. It reads the database and may
      // move files, so it is called once per row.
      ArrayList<String> missingFiles = filesToDownload(lessons.get(position).id);
      // A null result is treated like missing files, so the row still offers a download.
      if (missingFiles == null || missingFiles.size() != 0){
        downloadIcon = R.drawable.ic_download;
        downloadStatus  = "Touch to download";
      } else {
        downloadIcon = R.drawable.ic_check;
        downloadStatus = "All videos were downloaded";
      }

      lh.downloadStatus.setText(downloadStatus);
      lh.downloadIcon.setBackgroundDrawable(getResources().getDrawable(downloadIcon));

      return row;
    }


    /**
     * The lessonID view is also read back by the item click listener in onCreateView.
     */
    class LessonHolder {
      ImageView downloadIcon;
      TextView title, downloadStatus, lessonID;

      LessonHolder(View v){
        downloadIcon = v.findViewById(R.id.downloadIcon);
        title = v.findViewById(R.id.lessonTitle);
        downloadStatus = v.findViewById(R.id.downloadStatus);
        lessonID = v.findViewById(R.id.lessonID);
      }
    }
  } 
}
