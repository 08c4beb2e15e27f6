package com.melberix.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stockservice.StockService;

/**
 * Starts the app as a device would: the stand-in service on loopback, then the given activity
 * (SplashActivity by default) under Robolectric, following each activity the app starts.
 * Each screen's visible texts are printed and its screenshot written to target/screens/.
 * Arguments after the activity are taps on a visible text, or "hint=value" typed into the field with that hint.
 */
public class StockLauncher {

    public static void main(String[] args) {
        StockService service = StockService.start(0);
        System.setProperty("stock.server", "http://127.0.0.1:" + service.getPort());
        System.setProperty("launch.args", String.join("\n", args.length > 0 ? args : new String[]{"SplashActivity"}));
        Result result = JUnitCore.runClasses(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        service.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {
        private int screens;

        @Test
        public void launch() throws Exception {
            List<String> args = Arrays.asList(System.getProperty("launch.args").split("\n"));
            new File("target/screens").mkdirs();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName("com.melberix.stock.activity." + args.get(0)));
            Activity activity = follow(intent);
            for (String action : args.subList(1, args.size())) {
                if (action.contains("=")) {
                    String[] pair = action.split("=", 2);
                    EditText field = (EditText) find(activity.getWindow().getDecorView(), pair[0], true);
                    field.setText(pair[1]);
                    continue;
                }
                View view = find(activity.getWindow().getDecorView(), action, false);
                while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view == null) {
                    System.out.println("No visible \"" + action + "\" on " + activity.getClass().getSimpleName());
                    break;
                }
                view.performClick();
                settle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                activity = next != null ? follow(next) : show(activity);
            }
        }

        /** Starts the activity and every one it starts in turn; returns the last. */
        private Activity follow(Intent intent) throws Exception {
            Activity activity = null;
            while (intent != null && screens < 30) {
                System.out.println("-> " + intent.getComponent().getShortClassName());
                activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                settle();
                show(activity);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return activity;
        }

        /** Lets the replies of the service and the posted work arrive. */
        private void settle() throws InterruptedException {
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }

        private Activity show(Activity activity) throws Exception {
            String name = activity.getClass().getSimpleName();
            System.out.println("== " + name);
            print(activity.getWindow().getDecorView());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowToast.reset();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens", String.format("%02d-%s.png", ++screens, name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file.getPath());
            return activity;
        }

        private void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String shown = text.getText().length() > 0 ? text.getText().toString()
                        : text.getHint() != null ? "[" + text.getHint() + "]" : "";
                if (shown.trim().length() > 0) {
                    System.out.println("  " + shown.trim().replace('\n', ' '));
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }

        private View find(View view, String text, boolean hint) {
            if (!view.isShown()) {
                return null;
            }
            if (view instanceof TextView) {
                CharSequence shown = hint ? ((TextView) view).getHint() : ((TextView) view).getText();
                if (shown != null && text.equals(shown.toString().trim())) {
                    return view;
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), text, hint);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
