/*
 * Fetches a JSON list of lessons from a server URL with Volley, shows it in a ListView, and opens
 * a chosen lesson through the hosting Launcher activity. onAttach stores the context, and onCreate
 * uses it to build a progress dialog. onCreateView shows that dialog while the request runs, and
 * both request callbacks dismiss it. A click on a lesson reads its id from the row, checks
 * connectivity, and then either offers a rewarded ad that unlocks the lesson or loads the lesson
 * directly. The request queue is created with the view and stopped in onDestroyView.
 */
package com.cytania.ipaphonetics.screens;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.lesson.SimpleListItem;
import com.cytania.ipaphonetics.adapter.lesson.SimpleListItemAdapter;
import com.cytania.ipaphonetics.gvlibs.helpers.GoogleAdsHelper;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Convo_Lessons_Fragment extends Fragment {

    ListView lessonListView;
    /**
     * Set in onAttach, which runs before onCreate and onCreateView, so both of those can build the
     * dialog, URL and queue from it.
     */
    Context context;
    ProgressDialog dialog;
    Launcher launcher;
    SimpleListItemAdapter lessonsAdapter;
    RequestQueue queue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) means the user cannot close the dialog, so only the request
        // callbacks dismiss it.
        dialog = new ProgressDialog(context);
        this.dialog.setTitle("Please wait");
        this.dialog.setMessage("Getting the latest lessons");
        this.dialog.setCancelable(false);

        // The cast requires the hosting activity to be a Launcher.
        launcher = (Launcher) getActivity();
    }

    /**
     * If no rewarded ad is loaded, OK does nothing and the lesson stays locked. If an ad is
     * loaded, the lesson screen opens only from the reward callback, so closing the ad early does
     * not unlock it.
     */
    private void showWatchRewardedAdsDialog(Bundle bn){
        AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
        bld.setPositiveButton("OK", (dialog, which) -> {
            RewardedAd ad= GoogleAdsHelper.getRewardedAd();
            if(ad!=null){
                ad.show(launcher, rewardItem -> {
                    // the reward unlocks the lesson
                    launcher.loadScreen("convo_single_lesson", bn);
                });
                // an ad shows once, so the next lesson's ad is loaded now
                GoogleAdsHelper.createAndLoadRewardedAds(launcher);
            }
        });
        bld.setNegativeButton("Cancel", (dialog, which) -> {
            Commons.showToast(getContext(), "The lesson is still locked!", Commons.ToastType.INFO, 3000);
        });
        AlertDialog dialg = bld.create();
        dialg.setTitle("Get free access");
        dialg.setMessage("Watch a video ad to get access to the lesson?");
        dialg.show();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_daily_speaking_practice_, container, false);
        lessonListView = v.findViewById(R.id.topicListView);

        //request server for lessons here
        String url = ServerURL.getConvoLessonsURL(context);
        // An empty URL means there is nothing to request. The method returns the view with an
        // empty list, and the dialog is never shown.
        if(url.isEmpty()){
            Commons.showToast(context ,
                    "Cannot load lessons. Please update the app or contact the developer", Commons.ToastType.WARNING, 5000);
            return v;
        }

        dialog.show();

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    UkataLogger.e("response is: ");
                    UkataLogger.e(response);
                    try {
                        // Each array element needs "title", "description" and an integer "id". For
                        // example, [{"title":"Greetings","description":"Basics","id":3}] gives one
                        // item with id 3. A missing key or a non-integer id throws JSONException,
                        // which drops the whole list, not just that one entry.
                        JSONArray jsonArray = new JSONArray(response);
                        ArrayList<SimpleListItem> lessonItems = new ArrayList<>();
                        for(int i =0; i<jsonArray.length(); i++){
                            SimpleListItem item;

                            item = new SimpleListItem(jsonArray.getJSONObject(i).getString("title"),
                                    jsonArray.getJSONObject(i).getString("description"),
                                    jsonArray.getJSONObject(i).getInt("id"));
                            lessonItems.add(item);
                        }

                        // A new adapter replaces any earlier one on each successful response.
                        lessonsAdapter = new SimpleListItemAdapter(context, 0, lessonItems);
                        lessonListView.setAdapter(lessonsAdapter);

                        if(dialog!= null)
                            dialog.dismiss();
                    }catch (JSONException e){
                        e.printStackTrace();
                        Commons.showToast(context,
                                "Please contact the developer. Cannot fetch the list of lessons");

                        if( dialog!=null)
                            dialog.dismiss();
                    }

                },
                error -> {
                    // Any exception from showing the toast is caught, so the dismiss below still
                    // runs and the non-cancelable dialog does not stay open.
                    try{
                        Commons.showToast(context,
                                "Please contact the developer. Cannot fetch the list of lessons");

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if( dialog!=null)
                        dialog.dismiss();

                }
        );

        // A new request queue is created every time the view is built, and stopped with the view.
        queue = Volley.newRequestQueue(context);
        queue.add(request);


        lessonListView.setOnItemClickListener((parent, view, position, id) -> {
             // The id comes from the R.id.id TextView in the clicked row, not from the listener's
             // id argument. Text that is not numeric throws NumberFormatException.
             int lessonID = Integer.parseInt(((TextView) view.findViewById(R.id.id)).getText().toString());
             Bundle bn = new Bundle();
             bn.putInt("lessonID", lessonID);
             // getActivity is read again at click time because it returns null once the fragment
             // is detached.
             Launcher launcher = (Launcher) getActivity();
             if(launcher == null){
                 Commons.showToast(context, "Please try again. Your launcher is null");
             }else {
                 if(!Commons.haveNetworkConnection(launcher)){
                        Commons.showToast(launcher, "You don not have Internet. Lessons cannot be loaded"
                                , Commons.ToastType.INFO, 3000);
                 }else{
                     // The ad dialog is offered only when canShowAd allows it and dev mode is off.
                     // Otherwise the lesson opens for free.
                     if(Commons.canShowAd(launcher) && !Commons.isDevMode()){
                         showWatchRewardedAdsDialog(bn);

                     }else{
                         UkataLogger.e("cannot show ads due to function check");
                         launcher.loadScreen("convo_single_lesson", bn);
                     }

                 }
             }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // queue is still null when onCreateView returned early on an empty URL.
        if (queue != null)
            queue.stop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast and call are wrapped so that a null or non-Launcher activity is only logged
        // instead of crashing onStart.
        try {
            Launcher activity = (Launcher) getActivity();
            activity.setActionBarTitle("Daily speaking practice");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
