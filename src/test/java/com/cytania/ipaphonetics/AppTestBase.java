package com.cytania.ipaphonetics;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.helpers.AuthHelper;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.services.QuizCollectionService;
import com.cytania.ipaphonetics.services.QuizTakingService;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the whole app: the backend stand-in on a free loopback port, the app pointed at it
 * through the ipaphonetics.backend setting, and Launcher created by Robolectric as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    /** The last launched Launcher's controller, to turn the device (recreate) as Android would. */
    protected ActivityController<Launcher> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The field is static, so the server starts once for the whole test run and serves every
        // test class; port 0 lets the system pick a free port.
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Set on every class start, so a value changed by an earlier class does not carry over.
        System.setProperty("ipaphonetics.backend", server.baseUrl());
    }

    /**
     * The app keeps some objects for the process's life, bound to the first Context it was given: the
     * shared progress dialog and the quiz services. Each test runs a new app with its own
     * preferences and window, as a new process would, so those are let go before it starts.
     */
    @Before
    public void newProcess() throws Exception {
        for (Class<?> owner : List.of(DialogHelper.class, QuizTakingService.class, QuizCollectionService.class)) {
            for (Field field : owner.getDeclaredFields()) {
                // Static final fields are kept. Setting null fails on a primitive field, so these
                // classes may hold only reference-type static non-final fields.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Creates, starts and resumes Launcher, then waits for its loading tasks to finish. */
    protected Launcher launch() {
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        // Loading shows a dialog; this waits until it is closed. If no dialog was ever shown, it
        // returns at once.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return launcher;
    }

    /** Launches the app for a user who signed in before (the id token traded at the stand-in as the app trades it), so it opens on Home. */
    protected Launcher launchSignedIn() {
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(
                "{\"email\":\"learner@example.com\",\"sub\":\"learner\"}".getBytes(StandardCharsets.UTF_8));
        Commons.writeAccessTokensToSP(RuntimeEnvironment.getApplication(),
                new AuthHelper().verifyIdToken("e30." + payload + ".sig"));
        Launcher launcher = launch();
        waitFor(() -> "Home".equals(screenTag(launcher)) && screen(launcher).getView() != null);
        return launcher;
    }

    /** Runs the step with the backend setting pointed where nothing answers, as with no network, then back. */
    protected static void withoutBackend(Runnable step) {
        // Port 1 on loopback has no listener, so requests fail as they would with no network.
        System.setProperty("ipaphonetics.backend", "http://127.0.0.1:1");
        try {
            step.run();
        } finally {
            // In finally, so the setting comes back even when the step throws.
            System.setProperty("ipaphonetics.backend", server.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds, letting background threads work in between. */
    protected static void waitFor(BooleanSupplier condition) {
        // The step fails after 20 s. A condition that already holds returns after one idle.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The 50 ms pause lets background threads post their results to the main looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static Fragment screen(Launcher launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.frame_screen);
    }

    protected static String screenTag(Launcher launcher) {
        Fragment f = screen(launcher);
        return f == null ? null : f.getTag();
    }

    /** The texts of the shown TextViews below the view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is invisible or gone hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews add nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
