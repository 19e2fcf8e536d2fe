/*
 * Runs a settings screen, hosted by Launcher, that switches between a database panel and a color
 * panel, rebuilds the app's local SQLite tables, opens a color dialog and refreshes server
 * parameters in the background. onAttach stores the host activity, which later restarts the app
 * after a full reset and sets the title in onStart. onCreateView takes the database helper from
 * the host and wires every button, so each reset assumes the view has been built. The progress
 * dialog field is shared between the background task and onDestroy.
 */
package com.cytania.ipaphonetics.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.gvlibs.dialogs.ChangeColorDialog;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

public class Settings_Fragment extends Fragment implements View.OnClickListener {
    /**
     * Taken from the hosting Launcher in onCreateView; every reset button reaches the database
     * through its getDb().
     */
    DBCore dbc;
    /**
     * Set in onAttach and cast to Launcher in onStart, so the host must be a Launcher; it is also
     * used to relaunch the host after a full reset.
     */
    Activity parentActivity;
    /**
     * changeColorOptions and databaseOptions are the two panels that onClick toggles, so only one
     * is visible after a tab tap.
     */
    Button changeColorOptions;
    RelativeLayout databaseOptions;
    TextView databaseTV, colorsTV;
    ProgressDialog pd;

    private static final int REQUEST_WRITE_STORAGE = 112;

    boolean firstLoad = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping the database tab shows its panel and hides the color panel, and the colors tab
        // does the reverse; the color panel itself is also registered, so tapping it opens the
        // color dialog.
        if(v.getId() == R.id.databaseTextView){
            changeColorOptions.setVisibility(View.GONE);
            databaseOptions.setVisibility(View.VISIBLE);
        }else if(v.getId() == R.id.colorsTextView){
            databaseOptions.setVisibility(View.GONE);
            changeColorOptions.setVisibility(View.VISIBLE);
        }else if(v.getId() == R.id.changeColorsOption){
            new ChangeColorDialog().show(getChildFragmentManager(), null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View theView = inflater.inflate(R.layout.activity_settings, container, false);

        // Casting here throws if the fragment is hosted by any activity other than Launcher.
        dbc = ((Launcher) getActivity()).getDbcInstance();

        Button btnDeleteLessons = theView.findViewById(R.id.btnDeleteLessons);
        Button btnDeleteDB = theView.findViewById(R.id.btnDeleteDB);
        Button btnDeletePractice = theView.findViewById(R.id.btnDeletePractice);
        Button btnDeleteReports = theView.findViewById(R.id.btnDeleteReports);
        Button btnDeleteSteps = theView.findViewById(R.id.btnDeleteSteps);
        Button updateServerParamsBtn = theView.findViewById(R.id.updateServerParamsBtn);

        updateServerParamsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onPreExecute shows the dialog on the main thread, doInBackground runs setupURLs
                // off it, and onPostExecute returns to the main thread to close the dialog and
                // show the toast.
                new AsyncTask<Void, Void, Void>(){

                    // The application context outlives this screen, so the update and its toast
                    // still have one after the user leaves or rotates.
                    Context context = getContext().getApplicationContext();

                    @Override
                    protected Void doInBackground(Void... voids) {
                        ServerURL.setupURLs(context);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        // pd can already be null here if onDestroy ran while the update was still
                        // in progress.
                        if(pd != null && pd.isShowing()){
                            pd.dismiss();
                        }

                        Commons.showToast(context, "Server parameters updated successfully", Commons.ToastType.INFO, 2000);
                    }
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();

                        // The screen keeps the dialog, so onDestroy closes it if the screen goes
                        // first.
                        pd = new ProgressDialog(Settings_Fragment.this.getContext());
                        pd.setTitle("Please wait");
                        pd.setMessage("Updating parameters...");
                        pd.show();
                    }

                }.execute();

            }

        });

        databaseTV = theView.findViewById(R.id.databaseTextView);
        colorsTV = theView.findViewById(R.id.colorsTextView);
        databaseOptions = theView.findViewById(R.id.databaseOptions);
        changeColorOptions = theView.findViewById(R.id.changeColorsOption);

        // Drops all five tables and recreates each with the same definitions the single-table
        // buttons use, so rows are emptied but the schema stays. IF EXISTS and IF NOT EXISTS keep
        // a missing table from failing the run. serverVars is reset only here.
        btnDeleteDB.setOnClickListener(v -> {
            dbc.getDb().execSQL("DROP TABLE IF EXISTS lessons");
            dbc.getDb().execSQL("DROP TABLE IF EXISTS steps");
            dbc.getDb().execSQL("DROP TABLE IF EXISTS report");
            dbc.getDb().execSQL("DROP TABLE IF EXISTS practices");
            dbc.getDb().execSQL("DROP TABLE IF EXISTS serverVars");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS lessons(_id INTEGER ,title VARCHAR(50) NOT NULL,description VARCHAR(255) NOT NULL,type VARCHAR(50) NOT NULL,status VARCHAR(25) NOT NULL,UNIQUE (_id))");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS steps(_id INTEGER  PRIMARY KEY AUTOINCREMENT ,content TEXT NOT NULL,lesson_id TINYINT)");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS report(_id INTEGER  PRIMARY KEY AUTOINCREMENT ,lesson_id TINYINT,practice_id TINYINT,result TINYINT,timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS practices(_id INTEGER  PRIMARY KEY AUTOINCREMENT ,audio_file VARCHAR(255) NOT NULL,text VARCHAR(255) NOT NULL,lesson_id INTEGER)");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS serverVars( _id INTEGER PRIMARY KEY, name TEXT, value INTEGER , priority TEXT )");
            Commons.showToast(getActivity(), "Database resetting complete!", Commons.ToastType.INFO, 3000);
            // Finishing the host and starting it again with its own intent relaunches the app, so
            // other screens read the empty tables.
            parentActivity.finish();
            startActivity(parentActivity.getIntent());
        });

        // Each single-table button drops and recreates one table with the same statement as the
        // full reset; a schema change has to be made in both places to keep them matching.
        btnDeleteLessons.setOnClickListener(v -> {
            dbc.getDb().execSQL("DROP TABLE IF EXISTS lessons");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS lessons(_id INTEGER ,title VARCHAR(50) NOT NULL,description VARCHAR(255) NOT NULL,type VARCHAR(50) NOT NULL,status VARCHAR(25) NOT NULL,UNIQUE (_id))");
            Commons.showToast(getActivity(), "Table resetting complete!");
        });

        btnDeletePractice.setOnClickListener(v -> {
            dbc.getDb().execSQL("DROP TABLE IF EXISTS practices");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS practices(_id INTEGER  PRIMARY KEY AUTOINCREMENT ,audio_file VARCHAR(255) NOT NULL,text VARCHAR(255) NOT NULL,lesson_id INTEGER)");
            Commons.showToast(getActivity(), "Table resetting complete!");
        });

        btnDeleteReports.setOnClickListener(v -> {
            dbc.getDb().execSQL("DROP TABLE IF EXISTS report");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS report(_id INTEGER  PRIMARY KEY AUTOINCREMENT ,lesson_id TINYINT,practice_id TINYINT,result TINYINT,timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
            Commons.showToast(getActivity(), "Table resetting complete!");
        });

        btnDeleteSteps.setOnClickListener(v -> {
            dbc.getDb().execSQL("DROP TABLE IF EXISTS steps");
            dbc.getDb().execSQL("CREATE TABLE IF NOT EXISTS steps(_id INTEGER  PRIMARY KEY AUTOINCREMENT ,content TEXT NOT NULL,lesson_id TINYINT)");
            Commons.showToast(getActivity(), "Table resetting complete!");
        });

        // All three views send their clicks to this fragment's onClick, which tells them apart by
        // id.
        databaseTV.setOnClickListener(this);
        colorsTV.setOnClickListener(this);
        changeColorOptions.setOnClickListener(this);

        return theView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        // Clearing the field makes a late onPostExecute take the null branch instead of dismissing
        // the dialog a second time.
        pd = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Setting the title on every start restores it when the user returns to this screen from
     * another one.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((Launcher)parentActivity).setActionBarTitle("Settings");
    }
}
