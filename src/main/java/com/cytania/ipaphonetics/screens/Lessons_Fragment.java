/*
 * Shows the lessons screen: it reads the stored lessons through DBCore and, if any exist, builds a
 * three-tab pager of vowel, diphthong and consonant fragments. If none are stored, it either asks
 * for a connection or starts LessonDownloader, which fetches a JSON array of lessons, inserts each
 * one into the database and then asks the Launcher to load the "Lessons" screen again. A try
 * counter kept in shared preferences limits the automatic downloads, and the ProgressDialog field
 * is shared between the downloader and onPause.
 */
package com.cytania.ipaphonetics.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.fragments.lesson.FragmentConsonant;
import com.cytania.ipaphonetics.fragments.lesson.FragmentDiphthong;
import com.cytania.ipaphonetics.fragments.lesson.FragmentVowel;
import com.cytania.ipaphonetics.gvlibs.helpers.ColorsHelper;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.ipaClass.Lesson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Lessons_Fragment extends Fragment {
    /**
     * Created by the LessonDownloader constructor and shown in onPreExecute; onPause dismisses it
     * and sets it to null, so other code must check for null before using it.
     */
    ProgressDialog pd;
    View lessonView;
    DBCore dbc;
    /**
     * Saved in onAttach and used as the Context for preferences, toasts and the progress dialog,
     * and cast to Launcher to load screens and set the title.
     */
    android.app.Activity parentActivity;
    TabLayout tabLayout;
    ViewPager viewPager;
    ArrayList<Lesson> lessons = new ArrayList<>();

    /**
     * Pager adapter that builds a fresh lesson fragment for each page position; its page count
     * comes from the tab layout, so tabs and pages stay in step.
     */
    public class LessonsTypeAdapter extends FragmentPagerAdapter {
        int tabCount;

        public LessonsTypeAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int i) {
            // Positions follow the order in which the tabs are added in onCreateView: 0 is vowels,
            // 1 is diphthongs, 2 is consonants.
            if (i == 0)
                return new FragmentVowel();
            else if (i == 1)
                return new FragmentDiphthong();
            else if (i == 2)
                return new FragmentConsonant();

            return null;
        }


        @Override
        public int getCount() {
            return this.tabCount;
        }
    }


    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        parentActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's options menu is not created, so the download action
        // would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_lessons, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dbc = DBCore.getDBCoreInstance(getActivity());
        lessonView = inflater.inflate(R.layout.activity_swipe_view, container, false);

        ColorsHelper.setBackgroundColor(lessonView, getActivity());
        // Reloaded on every view creation, so a view rebuilt after a successful download picks up
        // the newly inserted rows.
        lessons = dbc.getAllLessons(null);

        //if all users still not download lessons, they have to be online
        boolean isConnected = Commons.isConnected(parentActivity);
        // The early return happens only when the device is offline and nothing is stored; offline
        // users who already have lessons still get the tabs.
        if (isConnected == false) {
            if (lessons.size() == 0) {
                Commons.askForInternet(parentActivity);
                return lessonView;
            }
        }

        if (lessons.size() > 0) {
            tabLayout = ((TabLayout) lessonView.findViewById(R.id.tab));
            tabLayout.addTab(tabLayout.newTab().setText("VOWELS"));
            tabLayout.addTab(tabLayout.newTab().setText("DIPHTHONGS"));
            tabLayout.addTab(tabLayout.newTab().setText("CONSONANTS"));
            tabLayout.setTabTextColors(Color.DKGRAY, Color.RED);

            viewPager = (ViewPager) lessonView.findViewById(R.id.lessonPager);
            // The child fragment manager is used because the page fragments belong to this
            // fragment, not to the activity; the count is 3 because three tabs were just added.
            final LessonsTypeAdapter adapter = new LessonsTypeAdapter(this.getChildFragmentManager(), tabLayout.getTabCount());

            viewPager.setAdapter(adapter);
            // The two listeners keep the tabs and the pager in sync in both directions: a swipe
            // moves the tab indicator, and a tab tap moves the pager.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // A successful load resets the try counter, so later empty states get a full set of
            // download attempts again.
            Commons.writeIntToSP(parentActivity, "downloading_lesson_try_count", 0);
        } else {
            // Each time the view is built with no lessons, the counter rises and a download
            // starts. Values 0, 1 and 2 lead to downloads, with the counter set to 1, 2 and 3; a
            // value of 3 shows the warning and resets to 0 without downloading.
            int tried_times = Commons.getIntFromSP(parentActivity, "downloading_lesson_try_count", 0);
            if (tried_times >= 3) {
                Commons.showToast(parentActivity, "There was a problem downloading lessons. Do you have stable connection?", Commons.ToastType.WARNING);

                Commons.writeIntToSP(parentActivity, "downloading_lesson_try_count", 0);
            } else if (tried_times < 3) {
                // This reads the stored value again instead of using tried_times; the two are the
                // same here, since nothing writes the value in between.
                Commons.writeIntToSP(parentActivity, "downloading_lesson_try_count", Commons.getIntFromSP(parentActivity, "downloading_lesson_try_count", 0) + 1);
                new LessonDownloader().execute();
            }
        }

        return lessonView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After loading the "Download" screen, the call still falls through to the superclass, and
        // the method returns its result.
        if (id == R.id.action_download_lessons) {
            ((Launcher) getActivity()).loadScreen("Download", false);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps a dialog from staying on screen while the fragment is paused;
        // setting it to null is why onPostExecute checks before dismissing.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }

        pd = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        ((Launcher) parentActivity).setActionBarTitle("Lessons");
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Downloads lessons off the main thread and then reloads the screen. It must be built on the
     * main thread, because its constructor creates a dialog.
     */
    public class LessonDownloader extends AsyncTask<String, Void, Integer> {
        LessonDownloader() {
            pd = new ProgressDialog(parentActivity);
            // Not cancelable, so the user cannot dismiss the dialog by tapping or pressing back
            // while the download runs.
            pd.setCancelable(false);
        }

        @Override
        public void onPreExecute() {
            pd.setMessage("Downloading lessons...");
            pd.setTitle("Please wait");
            pd.show();
        }

        @Override
        public Integer doInBackground(String... params) {

            try {
                String get_lessons_url = ServerURL.getLessonsURL(parentActivity);
                UkataLogger.e("gettign content from new server" + get_lessons_url);

                URL url = new URL(get_lessons_url);
                StringBuilder sb = new StringBuilder();
                // Lines are joined with no separator, which is fine for JSON, where line breaks
                // are only whitespace.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                }
                JSONArray array = new JSONArray(sb.toString());

                // Each element must have title, description, type, requirement and id; if a key is
                // missing, getString or getInt throws, the loop ends and rows inserted earlier are
                // kept.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    String title = o.getString("title");
                    String des = o.getString("description");
                    String type = o.getString("type");
                    String requirement = o.getString("requirement");
                    int id = o.getInt("id");

                    dbc.insertSingleLesson(title, des, type, requirement, id);
                }
            } catch (MalformedURLException e) {

            } catch (IOException e) {
                UkataLogger.i("problem downloading and inserting lessons");
                e.printStackTrace();

            } catch (JSONException e) {
                UkataLogger.i("parse json problem");

                e.printStackTrace();
            }

            // The result is always 0 and onPostExecute does not use it, so the screen reloads
            // whether or not the download succeeded.
            return 0;
        }

        @Override
        public void onPostExecute(Integer result) {
            // do UI work here
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            ((Launcher) parentActivity).loadScreen("Lessons", true);
        }
    }

}
