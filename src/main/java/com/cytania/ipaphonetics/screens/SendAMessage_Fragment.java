/*
 * Contact screen with a one-entry list of contact services. Tapping a row reads the text of the
 * row's serviceType view. The value "email" opens a chooser for a mail intent with a preset
 * subject, and "googlep" opens a profile URL in a browser intent. Only the email entry is added to
 * the list here.
 */
package com.cytania.ipaphonetics.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.contact.ContactItem;
import com.cytania.ipaphonetics.adapter.contact.ContactItemAdapter;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

import java.util.ArrayList;

public class SendAMessage_Fragment extends Fragment {
    Launcher launcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        launcher = (Launcher) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contactLayout = inflater.inflate(R.layout.activity_send_amessage, container, false);

        ArrayList<ContactItem> contacts = new ArrayList<>();
        // This entry's last argument is the type string that the click handler compares, so
        // changing it changes which branch a tap reaches.
        contacts.add(new ContactItem("Email", "Send us an email", R.drawable.gmail, "email"));
        ContactItemAdapter adapter = new ContactItemAdapter(getActivity(), R.layout.single_contact_item, contacts);
        ListView servicesList = contactLayout.findViewById(R.id.contactServicesList);
        servicesList.setAdapter(adapter);
        servicesList.setOnItemClickListener((parent, view, position, id) -> {
            TextView tvContactType = view.findViewById(R.id.serviceType);
            // The choice depends on the text of the serviceType view in the tapped row, not on the
            // position or id arguments.
            String contactType = tvContactType.getText().toString();
            if (contactType.equals("googlep")) {
                startActivity(Commons.simpleOpenURL("https://social.example/profile/contact"));
            } else if (contactType.equals("email")) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail
                // addresses.
                Intent email_intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@mail.example", null));
                email_intent.putExtra(Intent.EXTRA_SUBJECT, "Re: IPA Pronunciation");
                startActivity(Intent.createChooser(email_intent, "Send Email"));
            }
        });

        return contactLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((Launcher) getActivity()).setActionBarTitle("Contact us");
    }
}
