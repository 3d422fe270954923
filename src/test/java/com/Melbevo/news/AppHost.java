package com.Melbevo.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media.MediaBrowserServiceCompat;

import com.Melbevo.news.utils.player.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Plays Android's part for the app under Robolectric: it starts the backend replacement and points
 * the app's base-URL setting at it, starts each activity the app asks for, runs the main looper
 * while network replies arrive, and reads or saves what is on screen.
 */
public class AppHost {

    private static BackendServer backend;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * Starts the backend replacement once per JVM and points the setting news.backend at it, and
     * the JVM's HTTP proxy setting too, so that the code's fixed image hosts reach it.
     */
    public static BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("news.backend", backend.url());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        }
        return backend;
    }

    public AppHost() {
        backend();
        // Android binds the app's media browser service when HomeActivity connects to it.
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE);
        MusicService service = Robolectric.buildService(MusicService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.onBind(bind));
    }

    /** Starts the manifest's launcher activity and follows the app until it settles. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity the intent names, as Android would, then settles. */
    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            controllers.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /**
     * Runs the main looper (its clock moving on as real time does) until no work is left and no
     * reply is on its way, starting each activity the app asked for and ending finished ones.
     * Returns the activity on top.
     */
    public Activity settle() {
        int quiet = 0;
        for (int round = 0; round < 600 && quiet < 8; round++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || callsInFlight();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return start(next);
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                    controllers.remove(controller);
                }
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return top();
    }

    /**
     * True while an HTTP call runs: OkHttp names the thread that runs a call after its URL until
     * the answer has been handed on (to the main looper).
     */
    private static boolean callsInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    /** The activity on top (the last one started that is still alive). */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isFinishing()) return controllers.get(i).get();
        }
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /** Taps a view (on the main thread) and settles. */
    public Activity tap(View view) {
        view.performClick();
        return settle();
    }

    /** The first shown view in the top activity whose text equals the given text, or null. */
    public View findByText(String text) {
        return findByText(top().getWindow().getDecorView(), text);
    }

    private static View findByText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown on screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews()) texts.add(view.getText().toString());
        return texts;
    }

    /** The shown views with a text, in layout order. */
    public List<TextView> textViews() {
        List<TextView> views = new ArrayList<>();
        collect(top().getWindow().getDecorView(), views);
        return views;
    }

    private static void collect(View view, List<TextView> views) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) views.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /** The visible fragments of the top activity, child fragments included. */
    public List<Fragment> fragments() {
        List<Fragment> shown = new ArrayList<>();
        if (top() instanceof FragmentActivity) {
            visible(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), shown);
        }
        return shown;
    }

    private static void visible(List<Fragment> fragments, List<Fragment> shown) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                shown.add(fragment);
                visible(fragment.getChildFragmentManager().getFragments(), shown);
            }
        }
    }

    /** A readable account of the screen: activity, fragments and texts. */
    public String describe() {
        StringBuilder text = new StringBuilder("Activity: ").append(top().getClass().getSimpleName()).append('\n');
        for (Fragment fragment : fragments()) text.append("Fragment: ").append(fragment.getClass().getSimpleName()).append('\n');
        for (String line : texts()) text.append("  ").append(line.replace('\n', ' ')).append('\n');
        return text.toString();
    }

    /** Saves a PNG screenshot of the top activity's window. */
    public File screenshot(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
