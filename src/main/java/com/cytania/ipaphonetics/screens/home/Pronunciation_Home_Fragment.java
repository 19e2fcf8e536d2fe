/*
 * Shows the pronunciation submenu of seven practice entries and maps a tap, by the tapped row's
 * displayed title, to a launcher screen name. Like the home menu, each view creation increments
 * the shared recommend_dialog_activity_change counter. On each start it requests write-storage
 * permission through the activity when Commons.canWrite is false, stores "Home" as the selected
 * fragment and offers the rating dialog at user level 2 to users who have not rated, given
 * feedback or opted out. Unlike the home menu, it does not register with EventBus.
 */
package com.cytania.ipaphonetics.screens.home;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.unlock.MenuItemAdapter;
import com.cytania.ipaphonetics.adapter.unlock.SingleMenuItem;
import com.cytania.ipaphonetics.gvlibs.UserManagement;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.ux.AppExperience;
import com.cytania.ipaphonetics.ux.both.LikeOrNotDialog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class Pronunciation_Home_Fragment extends Fragment {

    ListView homeMenuList;


    Launcher launcher;

    /**
     * Request code sent with the write permission request; the permission result callback receives
     * it back to identify this request.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        launcher = (Launcher) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launcher, container, false);
        homeMenuList = view.findViewById(R.id.homeMenuList);

        final ArrayList<SingleMenuItem> menuItems = new ArrayList<SingleMenuItem>();
        // Each title must equal a string in the click listener, since a tap is matched by text;
        // the third constructor argument is passed to SingleMenuItem as it stands.
        SingleMenuItem item1 = new SingleMenuItem("Lessons", "Start learning how to pronounce IPA sounds", "lessons", R.drawable.ic_color_lessons);
        SingleMenuItem item2 = new SingleMenuItem("Practice", "Put your new knowledge into test with thousands practices", "practice", R.drawable.ic_color_workout);
        SingleMenuItem item4 = new SingleMenuItem("Practice In Conversation", "Participate in real life conversations", "convo", R.drawable.ic_convo);
        SingleMenuItem item5 = new SingleMenuItem("IPA Typing", "Hear a word and type its IPA transcription", "type_ipa", R.drawable.quiz);
        SingleMenuItem item6 = new SingleMenuItem("IPA Reading", "Read IPA transcriptions aloud and get checked", "read_ipa", R.drawable.pronunciation_dictionary);
        SingleMenuItem item7 = new SingleMenuItem("Sound Pairs", "Compare similar sounds and their example words", "sound_pairs", R.drawable.ic_color_classroom);
        SingleMenuItem item8 = new SingleMenuItem("Focus On One Sound", "Pick a sound or cluster and hear its combinations and words", "focus_sound", R.drawable.ic_color_play_button);

        menuItems.add(item1);
        menuItems.add(item2);
        menuItems.add(item4);
        menuItems.add(item5);
        menuItems.add(item6);
        menuItems.add(item7);
        menuItems.add(item8);


        MenuItemAdapter menuAdapter = new MenuItemAdapter(getActivity(), R.layout.home_menu_item, menuItems);
        homeMenuList.setAdapter(menuAdapter);
        // Compares the tapped row's title with each label in turn; an unmatched title loads
        // nothing.
        homeMenuList.setOnItemClickListener((adapterView, view1, position, l) -> {
            TextView title = (TextView) view1.findViewById(R.id.optionTitle);
            if (title.getText().toString().equals("Lessons")) {

                launcher.loadScreen("Lessons", false);

            } else if (title.getText().toString().equals("Practice")) {
                launcher.loadScreen("Practice", false);
            } else if (title.getText().toString().equals("Practice In Conversation")) {
                launcher.loadScreen("convo_all_lessons", false);
            } else if (title.getText().toString().equals("IPA Typing")) {
                launcher.loadScreen("extra_practices_type_ipa", false);
            } else if (title.getText().toString().equals("IPA Reading")) {
                launcher.loadScreen("ipa_reading_screen", false);
            } else if (title.getText().toString().equals("Sound Pairs")) {
                launcher.loadScreen("extra_comparison_pairs", false);
            } else if (title.getText().toString().equals("Focus On One Sound")) {
                launcher.loadScreen("ipa_focus_screen", false);
            }
        });

        // The read goes through getActivity and the write through launcher, which onAttach set
        // from the same activity, so both use one preference store; the home menu increments this
        // counter too.
        Commons.writeIntToSP(launcher, "recommend_dialog_activity_change", Commons.getIntFromSP(getActivity(), "recommend_dialog_activity_change", 0) + 1);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is read and discarded; every item is passed on to the superclass.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStart() {
        super.onStart();

        if (!Commons.canWrite(getActivity())) {
            try {
                // Requested through the activity rather than the fragment, so the result goes to
                // the activity's callback with code 112; Activity.requestPermissions exists from
                // API 23, and any exception is printed.
                getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Commons.writeStringToSP(getActivity(), "selected_fragment", "Home");
        launcher.setActionBarTitle("Lorvix English Practice");

        // Compares the level with the literal 2, whereas the home menu compares it with
        // UserManagement.LONG_TERM_USER.
        if (UserManagement.getUserLevel(getActivity()) == 2) {
            if (!AppExperience.wasRated(getActivity())) {
                if (!AppExperience.wasFeedbackGiven(getActivity())) {
                    if (!Commons.getBooleanFromSP(getActivity(), "never_ask_rating_again", false)) {
                        // Counters are reset only in this branch, right after the dialog is shown
                        // with a null tag.
                        new LikeOrNotDialog().show(launcher.getSupportFragmentManager(), null);
                        UserManagement.resetCounters(getActivity());
                    }
                }
            }
        }

    }

}
