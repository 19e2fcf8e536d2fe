/*
 * Shows the app's main menu, appending an upgrade entry only when Commons.isUpgradedUser is false,
 * and routes each tap by comparing the tapped row's displayed title with fixed strings, leading to
 * a launcher screen, the unlock dialog or an external view intent. Every view creation increments
 * a shared-preference counter and shows the installed version name and code. While started, the
 * fragment is registered with EventBus for subscription changes, asks for write permission if it
 * is missing, stores itself as the selected fragment and may offer a rating dialog to long-term
 * users who have not rated, given feedback or opted out.
 */
package com.cytania.ipaphonetics.screens.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.unlock.MenuItemAdapter;
import com.cytania.ipaphonetics.adapter.unlock.SingleMenuItem;
import com.cytania.ipaphonetics.events.UserSubscriptionChangedEvent;
import com.cytania.ipaphonetics.gvlibs.UserManagement;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.ux.AppExperience;
import com.cytania.ipaphonetics.ux.both.LikeOrNotDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Home_Fragment extends Fragment {
    ListView homeMenuList;
    MenuItemAdapter menuAdapter;
    Launcher launcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity already returns the host here, since onAttach runs once the fragment is
        // attached to it.
        launcher = (Launcher) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UkataLogger.i("Home_Fragment", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_launcher, container, false);
        homeMenuList = view.findViewById(R.id.homeMenuList);

        final ArrayList<SingleMenuItem> menuItems = new ArrayList<SingleMenuItem>();
        // Titles must match the strings in the click listener exactly, because taps are dispatched
        // by title text, not by position.
        SingleMenuItem item1 = new SingleMenuItem("Learn & Practice Pronunciation", "Start learning how to pronounce IPA sounds and practice", "lessons", R.drawable.ic_color_classroom);
        SingleMenuItem item2 = new SingleMenuItem("Words In Sentences", "Learn to pronounce words in real sentences", "pronunciation_dic", R.drawable.pronunciation_dictionary);
        SingleMenuItem item3 = new SingleMenuItem("Quizzes", "Practice in quizzes", "pronunciation_dic", R.drawable.quiz);
        SingleMenuItem item4 = new SingleMenuItem("Subscribe To Lorvix's Channel", "Subscribe to our YouTube channel for free videos", "pronunciation_dic", R.drawable.youtube);


        menuItems.add(item1);
        menuItems.add(item2);
        menuItems.add(item3);
        menuItems.add(item4);

        // Added last, so for users who are not upgraded it appears at the bottom of the list.
        if (!Commons.isUpgradedUser(launcher)) {
            UkataLogger.i("Home_Fragment", "onCreateView", "Not upgraded user");
            SingleMenuItem upgrade = new SingleMenuItem("Upgrade to premium", "Remove ads, access to premium contents & Support the developer", "upgrade", R.drawable.premium);
            menuItems.add(upgrade);

        }
        menuAdapter = new MenuItemAdapter(getActivity(), R.layout.home_menu_item, menuItems);

        homeMenuList.setAdapter(menuAdapter);

        // The first title that matches wins; a title with no match does nothing.
        homeMenuList.setOnItemClickListener((adapterView, view1, position, l) -> {
            TextView title = view1.findViewById(R.id.optionTitle);
            if (title.getText().toString().equals("Learn & Practice Pronunciation")) {
                launcher.loadScreen("Pronunciation_Home", false);
            } else if (title.getText().toString().equals("Words In Sentences")) {
                launcher.loadScreen("words_in_sentences", false);
            } else if (title.getText().toString().equals("Daily Speaking Practice")) {
                launcher.loadScreen("Speaking_Home", false);
            } else if (title.getText().toString().equals("Upgrade to premium")) {
                launcher.showUnlockDialog();
            } else if (title.getText().toString().equals("Quizzes")) {
                launcher.loadScreen("quiz_collections_screen", false);
            } else if (title.getText().toString().equals("Subscribe To Lorvix's Channel")) {
                // Opens the channel page in whatever installed app handles ACTION_VIEW for that
                // URI.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.youtube.com/channel/CHANNEL_ID"));
                startActivity(i);
            }
        });

        // Read, add one, write back, on every view creation, so each return to this screen counts
        // again: a stored 4 becomes 5, and an absent key becomes 1; Pronunciation_Home_Fragment
        // increments the same key.
        Commons.writeIntToSP(launcher, "recommend_dialog_activity_change", Commons.getIntFromSP(launcher, "recommend_dialog_activity_change", 0) + 1);

        TextView appVersionTV = view.findViewById(R.id.buildVersion);

        try {
            PackageInfo packageInfo = launcher.getPackageManager().getPackageInfo(launcher.getPackageName(), 0);
            // Formats as name then code, so a version name "2.1" with code 21 shows "Version
            // 2.1(21)"; a missing package only logs and leaves the text unchanged.
            appVersionTV.setText(String.format("Version %s(%d)", packageInfo.versionName, packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            UkataLogger.e(e.getMessage());
        }


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSubscriptionChangedEvent event) {
        // Only a change to subscribed shows a message; an unsubscribe event is ignored.
        if (event.isSubscribed()) {
            Commons.showToast(getActivity(), "You are subscribed. If you don't see the premium contents, please restart the app.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so subscription events arriving while stopped are not
        // delivered here.
        EventBus.getDefault().register(this);

        // Asked on every start until write access is granted; any exception from the request is
        // printed and the start continues.
        if (!Commons.canWrite(getActivity())) {
            try {
                Commons.requestWritePermission(launcher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Commons.writeStringToSP(getActivity(), "selected_fragment", "Home");
        launcher.setActionBarTitle("Lorvix English Practice");

        // All four checks must pass; the dialog is shown with a null tag and
        // UserManagement.resetCounters runs in the same branch, so it runs only when the dialog is
        // shown.
        if (UserManagement.getUserLevel(getActivity()) == UserManagement.LONG_TERM_USER) {
            if (!AppExperience.wasRated(getActivity())) {
                if (!AppExperience.wasFeedbackGiven(getActivity())) {
                    if (!Commons.getBooleanFromSP(getActivity(), "never_ask_rating_again", false)) {
                        new LikeOrNotDialog().show(launcher.getSupportFragmentManager(), null);
                        UserManagement.resetCounters(getActivity());
                    }
                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
