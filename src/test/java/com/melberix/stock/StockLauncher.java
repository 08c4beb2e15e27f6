/*
 * Runs the app interactively instead of as a test: main starts the service on loopback, passes its
 * address and the launch arguments through system properties, and runs Device as a single JUnit
 * test so Robolectric builds the Android environment. Device keeps its own back stack of activity
 * controllers, the intent each was started with, and a count of screens shown that numbers the
 * screenshots and caps how many activities are started. Each action is applied to the top
 * activity; settle then lets replies and posted work arrive, and follow takes up any activity
 * started, unwinds finished ones and prints and shoots the screen on top.
 */
package com.melberix.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stockservice.StockService;

/**
 * Starts the app as a device would: the stand-in service on loopback, then the given activity
 * (SplashActivity by default) under Robolectric, following each activity the app starts.
 * Each screen's visible texts are printed and its screenshot written to target/screens/.
 * Arguments after the activity, then the lines of standard input, are actions as a user's on a device: a tap
 * on a visible text (a touch at its centre, in the topmost window that shows it), "hint=value" typed into
 * the field with that hint, "drag X1,Y1 X2,Y2" in the screenshot's pixels, "back", or
 * "open NAME key=value ..." starting an activity with those extras.
 */
public class StockLauncher {

    public static void main(String[] args) {
        // The port the service reports is published as the stock.server property for the run.
        StockService service = StockService.start(0);
        System.setProperty("stock.server", "http://127.0.0.1:" + service.getPort());
        // System properties hold only strings, so the arguments are joined with newlines and
        // Device splits them back; with no arguments the run starts at SplashActivity.
        System.setProperty("launch.args", String.join("\n", args.length > 0 ? args : new String[]{"SplashActivity"}));
        // JUnitCore runs Device under the Robolectric runner; each failure is printed as its trace
        // and turns the exit code to 1.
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
        /**
         * Controllers of the open activities, top first; follow pushes started ones and pops
         * finished ones.
         */
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        /**
         * The intent each activity was started with, handed back with its result as the request
         * that started it.
         */
        private final Map<Activity, Intent> intents = new HashMap<>();
        /**
         * Screens shown so far: numbers the screenshot files, and follow starts no more activities
         * once it reaches 50.
         */
        private int screens;

        @Test
        public void launch() throws Exception {
            List<String> args = Arrays.asList(System.getProperty("launch.args").split("\n"));
            // Old screenshots are removed so the folder holds only this run's; listFiles gives
            // null when the folder does not exist yet.
            File[] old = new File("target/screens").listFiles();
            for (File file : old == null ? new File[0] : old) {
                file.delete();
            }
            new File("target/screens").mkdirs();
            follow(new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName("com.melberix.stock.activity." + args.get(0))));
            List<String> actions = new ArrayList<String>(args.subList(1, args.size()));
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String action;
            // Command-line actions are used up first, then standard input line by line; the loop
            // ends at end of input or once every activity has finished.
            while (!stack.isEmpty() && (action = actions.isEmpty() ? input.readLine() : actions.remove(0)) != null) {
                Activity activity = stack.peek().get();
                // The topmost window, a popup or dialog if one is open, else the activity's own,
                // receives drags and back presses.
                List<View> windows = windows(activity);
                View top = windows.get(windows.size() - 1);
                if (action.startsWith("open ")) {
                    String[] words = action.trim().split("\\s+");
                    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                            Class.forName("com.melberix.stock.activity." + words[1]));
                    for (String extra : Arrays.asList(words).subList(2, words.length)) {
                        String[] pair = extra.split("=", 2);
                        // Extras that look like whole numbers go in as int, the rest as strings; a
                        // number too large for int makes parseInt throw, and each extra needs an =
                        // sign.
                        if (pair[1].matches("-?\\d+")) {
                            intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                        } else {
                            intent.putExtra(pair[0], pair[1]);
                        }
                    }
                    // The started activity is taken up by the follow call at the end of the loop,
                    // after settle.
                    activity.startActivity(intent);
                } else if (action.startsWith("drag ")) {
                    String[] points = action.trim().split("[ ,]+");
                    int[] at = new int[2];
                    top.getLocationOnScreen(at);
                    // Subtracting the top window's position on screen turns screenshot pixels into
                    // coordinates inside that window.
                    float[] from = {Float.parseFloat(points[1]) - at[0], Float.parseFloat(points[2]) - at[1]};
                    float[] to = {Float.parseFloat(points[3]) - at[0], Float.parseFloat(points[4]) - at[1]};
                    // what is posted meanwhile (a banner's turn) settles before the press, as the user sees it
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    long down = touch(top, MotionEvent.ACTION_DOWN, 0, from[0], from[1]);
                    // Ten moves 100 ms apart, each a tenth further: from 100,800 to 100,200 the y
                    // goes 740, 680 and so on down to 200.
                    for (int i = 1; i <= 10; i++) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                        touch(top, MotionEvent.ACTION_MOVE, down, from[0] + (to[0] - from[0]) * i / 10,
                                from[1] + (to[1] - from[1]) * i / 10);
                    }
                    touch(top, MotionEvent.ACTION_UP, down, to[0], to[1]);
                } else if (action.equals("back") && top != activity.getWindow().getDecorView()) {
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else if (action.equals("back")) {
                    activity.onBackPressed();
                } else if (action.contains("=")) {
                    // The part before the first = is a field's hint and the rest is the text, so a
                    // value may itself contain =.
                    String[] pair = action.split("=", 2);
                    ((EditText) find(activity, pair[0], true)).setText(pair[1]);
                    // Typing starts nothing, so settle and follow are skipped.
                    continue;
                } else {
                    View view = find(activity, action.trim(), false);
                    if (view == null) {
                        System.out.println("No visible \"" + action + "\" on " + activity.getClass().getSimpleName());
                        continue;
                    }
                    // Scrolls the view into sight and idles so its position is final before the
                    // touch.
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                    shadowOf(Looper.getMainLooper()).idle();
                    int[] at = new int[2];
                    view.getLocationInWindow(at);
                    // The touch goes to the view's centre in its window's coordinates and is sent
                    // to the window root, so the app's own touch handling decides what is hit.
                    float x = at[0] + view.getWidth() / 2f;
                    float y = at[1] + view.getHeight() / 2f;
                    long down = touch(view.getRootView(), MotionEvent.ACTION_DOWN, 0, x, y);
                    // 50 ms between down and up keeps the press a tap, well under the long-press
                    // timeout.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    touch(view.getRootView(), MotionEvent.ACTION_UP, down, x, y);
                }
                // After every action but typing or a missed text, replies settle and any activity
                // it started is followed.
                settle();
                follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        }

        /** A touch event of the gesture pressed at down (0: pressed now) to the window's root; gives its down time. */
        private long touch(View root, int action, long down, float x, float y) {
            // Events of one gesture share the down time of its first event; the returned time is
            // what later calls pass back.
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(down == 0 ? now : down, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            return down == 0 ? now : down;
        }

        /**
         * Starts the activity and every one it starts in turn (one that the app leaves to another app is printed); then goes back past the finished ones, handing
         * their results on, and shows the screen on top.
         */
        private void follow(Intent intent) throws Exception {
            // Records whether this call has an activity to start; a call with nothing to start and
            // nothing to unwind shows the current top screen again.
            boolean shown = intent != null;
            while (intent != null && screens < 50) {
                if (intent.getComponent() == null) {
                    System.out.println("-> " + intent.getAction() + " " + intent.getDataString());
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    continue;
                }
                System.out.println("-> " + intent.getComponent().getShortClassName());
                if (!stack.isEmpty()) {
                    // The activity below is paused and stopped, as a device does when another
                    // covers it.
                    stack.peek().pause().stop();
                }
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                // setup takes the new activity through create, start, post-create, resume and
                // visible.
                stack.push(controller.setup());
                intents.put(controller.get(), intent);
                settle();
                show(controller.get());
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            boolean back = false;
            // Finished activities are popped from the top; each one's result goes to the activity
            // below, together with the intent that started the finished one.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> controller = stack.pop();
                // Only the first popped activity was still resumed; those under it were stopped
                // when covered, so they go straight to destroy.
                Activity finished = (back ? controller : controller.pause().stop()).destroy().get();
                if (!stack.isEmpty()) {
                    shadowOf(stack.peek().get()).receiveResult(intents.get(finished),
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                back = true;
            }
            if (back && !stack.isEmpty()) {
                // The uncovered activity is restarted and resumed as on a return to it, then
                // follow runs again in case that or the result started or finished something.
                stack.peek().restart().start().resume();
                settle();
                follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            } else if (!shown && !stack.isEmpty()) {
                // Reached when the action started nothing, so the unchanged top screen is printed
                // and shot again.
                show(stack.peek().get());
            }
        }

        /** Lets the replies of the service and the posted work arrive. */
        private void settle() throws InterruptedException {
            // Twenty rounds of a real 100 ms sleep, for the service's replies on other threads,
            // and 100 ms of looper time, for posted and delayed work: about two seconds in all.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }

        private void show(Activity activity) throws Exception {
            String name = activity.getClass().getSimpleName();
            System.out.println("== " + name);
            for (View window : windows(activity)) {
                print(window);
            }
            // The latest toast is printed once, then cleared so the next screen does not print it
            // again.
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowToast.reset();
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the activity window's size, at least 1 by 1 before layout; each
            // window is drawn at its position on screen, so popups appear where they sit over the
            // activity.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int[] at = new int[2];
            for (View window : windows(activity)) {
                window.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
            // Files are numbered by the order screens are shown, e.g. 03-LoginActivity.png for the
            // third.
            File file = new File("target/screens", String.format("%02d-%s.png", ++screens, name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file.getPath());
        }

        private void print(View view) {
            // Hidden views and everything under them are skipped.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof WebView) {
                ShadowWebView page = shadowOf((WebView) view);
                // A web view prints its loaded URL, else the start of the HTML it loaded, cut to
                // 60 characters on one line.
                String loaded = page.getLastLoadedUrl() != null ? page.getLastLoadedUrl()
                        : page.getLastLoadDataWithBaseURL() != null ? page.getLastLoadDataWithBaseURL().data : "";
                System.out.println("  page: " + loaded.substring(0, Math.min(loaded.length(), 60)).replace('\n', ' '));
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // Empty text falls back to the hint in brackets, so empty fields show what they
                // ask for.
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

        /** The activity's window and the popups and dialogs above it, the topmost last. */
        private List<View> windows(Activity activity) {
            List<View> windows = new ArrayList<View>();
            WindowManagerGlobal global = WindowManagerGlobal.getInstance();
            // Root views come in the order their windows were added; clearing at this activity's
            // own window drops the windows of activities beneath it, leaving its window first and
            // the topmost last.
            for (String name : global.getViewRootNames()) {
                View window = global.getRootView(name);
                if (window == activity.getWindow().getDecorView()) {
                    windows.clear();
                }
                windows.add(window);
            }
            return windows;
        }

        /** The view showing the text (or hint), in the topmost window that has one. */
        private View find(Activity activity, String text, boolean hint) {
            List<View> windows = windows(activity);
            // Searches from the topmost window down, so text in a dialog wins over the same text
            // behind it.
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = find(windows.get(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        private View find(View view, String text, boolean hint) {
            // Hidden views and their children are never matched.
            if (!view.isShown()) {
                return null;
            }
            if (view instanceof TextView) {
                CharSequence shown = hint ? ((TextView) view).getHint() : ((TextView) view).getText();
                // Surrounding whitespace of the shown text is ignored; the first match in
                // depth-first order is returned.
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
