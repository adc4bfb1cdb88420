/*
 * Plays the host's role for an interactive session of the app under Robolectric. It restores the
 * app's data directory from a saved folder, gives the app a silent microphone, recorder and player
 * plus a Wi-Fi connection and mounted storage, launches the manifest's launcher activity, and then
 * applies one command per standard-input line. launch() and host() keep a back stack of activity
 * controllers with a parallel list of request codes; host() also starts requested activities,
 * grants permissions and returns results. Each command is followed by settle() and print(), and
 * restart, quit and end of input copy the data back first.
 */
package cn.com.milalix.prpen.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.milalix.prpen.beans.PushMessage;
import cn.com.milalix.prpen.service.push.PushManager;
import cn.com.milalix.prpen.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Does the host's part for the start command (start.sh): runs the app as Android would under
 * Robolectric, PrpenApplication then the manifest's launcher activity, and reads commands from
 * standard input. After each step it prints what a person would see. Not a test: start.sh runs
 * it with JUnitCore, one JVM per app process; "restart" keeps the app's stored data, as a phone does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = AppDriver.AmrRecorder.class)
public class AppDriver {
    /** The device's AMR recorder (a stand-in): its file holds a silent frame for each 20 ms recorded. */
    @Implements(android.media.MediaRecorder.class)
    public static class AmrRecorder extends ShadowMediaRecorder {
        /**
         * Wall-clock time of start(), which stop() uses to size the file.
         */
        private long started;

        @Implementation
        protected void start() {
            super.start();
            started = System.currentTimeMillis();
        }

        /**
         * Writes the 6-byte header and then one byte per 20 ms since start(); e.g. 1 s of
         * recording gives 6 + 50 = 56 bytes.
         */
        @Implementation
        protected void stop() {
            super.stop();
            // No output file was set, so there is nothing to write.
            if (getOutputPath() == null) return;
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
                for (long t = started; t < System.currentTimeMillis(); t += 20) out.write(0x7C); // a NO_DATA frame
            } catch (IOException e) {
                // Rethrown unchecked because the overridden stop() declares no checked exception.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Exit status of the restart command, distinct from the 0 used by quit and by end of input.
     */
    static final int EXIT_RESTART = 3;
    /**
     * Extra key under which a permission request carries its names; host() reads it and sends it
     * back with the answer.
     */
    static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Printed for any unknown command word.
     */
    static final String HELP = "commands: tap <id|text|link> [n] | hold <id|text> [n] | type <id|hint> [n] <text> | back | wait [ms] | "
            + "swipe <id> left|right|up|down | start <Activity> | pick <image file> | push <text> | scan <text> | restart | shot <file.png> | show | quit";

    /**
     * The driver's own back stack: the last element is the activity in front.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Kept the same length as stack, index for index: the request code each activity was started
     * with, or -1 when none was given.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    private Application app;
    /**
     * Number of toasts already reported, so that print() announces only a new one.
     */
    private int toastsSeen;
    /**
     * Request code of the last start handed to another app, kept until pick answers it; -1 when
     * nothing is pending.
     */
    private int pickCode = -1;

    @Test
    public void run() throws Exception {
        // Saved data from the previous process, or the default folder when the driver.state
        // property is unset.
        File state = new File(System.getProperty("driver.state", "target/driver-state"));
        // The per-run data directory; save() later copies it back to state.
        Path dataDir = RuntimeEnvironment.getTempDirectory().getBasePath().resolve("cn.com.yudian.readcloud-dataDir");
        // Lazy loading is on, so the restore happens before the application object is first
        // requested and the app starts with its previous data.
        copyTree(state.toPath(), dataDir);
        app = RuntimeEnvironment.getApplication();
        // The SSID comes from driver.ssid when that property is set.
        WifiInfo wifi = ShadowWifiInfo.newInstance(); // the phone is on the home Wi-Fi
        shadowOf(wifi).setSSID(System.getProperty("driver.ssid", "HomeWiFi"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // Reports external storage as mounted, so the app can write there.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the device's microphone (a stand-in): silence, as fast as it is spoken
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // Blocks as long as size samples last at 16000 per second, e.g. 100 ms for
                    // 1600 samples, then reports all of them read without writing data.
                    Thread.sleep(size * 1000L / 16000);
                } catch (InterruptedException e) {
                    // If interrupted, it reports that nothing was read.
                    return 0;
                }
                return size;
            }
        });
        // the device's player (a stand-in): every source plays for 10 s
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10000, 0));
        launch(launcherIntent());
        // Lets startup work run, and lets host() follow any start it makes, before the first
        // screen is printed.
        settle(300);
        print();
        String line;
        InputStream in = new FileInputStream(FileDescriptor.in); // unbuffered: the next app process reads the rest
        while ((line = readLine(in)) != null) {
            line = line.trim();
            // Blank lines and # lines are skipped without settling or printing.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // Splits into the command word and the rest of the line, spaces kept; e.g. "type name
            // 1 Tom" gives "type" and "name 1 Tom".
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "tap": tap(arg); break;
                    case "type": type(arg); break;
                    case "hold": hold(arg); break;
                    case "back": back(); break;
                    case "swipe": swipe(arg); break;
                    // wait with no argument settles 2000 ms; a non-numeric argument throws
                    // NumberFormatException, which the catch below reports.
                    case "wait": settle(arg.isEmpty() ? 2000 : Integer.parseInt(arg)); break;
                    // Takes a simple or a full class name, resolved against the manifest's
                    // activities.
                    case "start": launch(new Intent().setClassName(app, activityName(arg))); break;
                    case "shot": shot(arg); break;
                    // show does nothing itself; the settle and print after the switch do the work.
                    case "show": break;
                    case "pick": pick(arg); break;
                    case "push": push(arg); break;
                    case "scan": scan(arg); break;
                    // System.exit ends this JVM here, so the data directory is copied out first.
                    case "restart": case "quit":
                        save(dataDir, state);
                        System.out.flush();
                        System.exit(w[0].equals("restart") ? EXIT_RESTART : 0);
                    // An unknown word prints the help, and continue skips the settle and the
                    // print.
                    default: System.out.println(HELP); continue;
                }
            } catch (RuntimeException e) {
                // A failing command is reported with a leading "!" and the session goes on.
                System.out.println("! " + e);
            }
            // Every command that ran is followed by 300 ms of settling and a printout.
            settle(300);
            print();
        }
        // End of input is handled like quit.
        save(dataDir, state);
        System.exit(0);
    }

    /** Reads one line byte by byte, so that nothing past it is taken from the next process's input. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') buf.write(c);
        // Returns null only when input has ended with nothing read, so a last line without a
        // newline is still returned; a trailing carriage return is removed by trim in run().
        return c == -1 && buf.size() == 0 ? null : new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Resolves MAIN/LAUNCHER within the app's own package; with several matches the first is used.
     */
    private Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    /**
     * Matches a manifest activity by its exact name or by a suffix after a dot, e.g.
     * "LoginActivity" finds ".login.LoginActivity"; the first match in manifest order wins.
     */
    private String activityName(String simple) {
        try {
            for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (a.name.equals(simple) || a.name.endsWith("." + simple)) return a.name;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when nothing matches and also when the package lookup fails.
        throw new IllegalArgumentException("no activity " + simple + " in the manifest");
    }

    /**
     * Builds the activity through create, start, resume and visible, and pushes it. The previous
     * top is paused and stopped, as Android does, but stays on the stack. Its request-code slot
     * starts at -1, and host() sets it for starts made for a result.
     */
    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        ComponentName c = intent.getComponent();
        Class<? extends Activity> cls;
        try {
            // The intent must name a component; the class is loaded from that name.
            cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) top().pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.add(-1);
    }

    /**
     * The caller must ensure the stack is not empty; otherwise get(-1) throws.
     */
    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** The host's part: starts what the app asked for, ends what it finished, hands on results. */
    private void host() {
        // Repeats until a pass changes nothing, since one start or finish can lead to another,
        // e.g. a splash that starts the main screen and then finishes itself.
        for (boolean changed = true; changed; ) {
            changed = false;
            // A start for a result is taken from the top activity, so its request code is known.
            ShadowActivity.IntentForResult next = stack.isEmpty() ? null
                    : shadowOf(top().get()).getNextStartedActivityForResult();
            Intent plain = shadowOf(app).getNextStartedActivity();  // also holds the starts for a result
            // When both are present, the for-result intent is used so that its request code can be
            // kept below.
            if (next != null) plain = next.intent;
            if (plain != null) {
                changed = true;
                // Only activities of this app are launched; a start with no component, or one
                // naming another package, is handled below.
                if (plain.getComponent() != null && plain.getComponent().getPackageName().equals(app.getPackageName())) {
                    // Keeps the caller's index from before the new activity is pushed.
                    int from = stack.size() - 1;
                    launch(plain);
                    // Stores the code on the new top, so its result later goes back to the caller.
                    if (next != null && next.requestCode >= 0) requestCodes.set(stack.size() - 1, next.requestCode);
                    // A caller that finished itself while starting, e.g. a launcher, is destroyed
                    // and removed together with its code slot, keeping both lists aligned.
                    if (from >= 0 && stack.get(from).get().isFinishing()) {
                        stack.get(from).destroy();
                        stack.remove(from);
                        requestCodes.remove(from);
                    }
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(plain.getAction())) {
                    // the platform's permission dialog: the user allows
                    String[] names = plain.getStringArrayExtra(NAMES);
                    // Grants every permission that was requested.
                    shadowOf(app).grantPermissions(names);
                    // A new int[] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                    // every name is reported granted.
                    int[] granted = new int[names.length];
                    System.out.println("(permissions allowed: " + String.join(", ", names) + ")");
                    // Delivers the answer to the top activity as the result of that request
                    // intent.
                    shadowOf(top().get()).receiveResult(plain, Activity.RESULT_OK, new Intent()
                            .putExtra(NAMES, names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
                } else {
                    // Any other start, such as an image picker, is only printed; its request code
                    // is kept so that pick can answer it.
                    System.out.println("(handed to another app: " + plain + ")");
                    if (next != null && next.requestCode >= 0) pickCode = next.requestCode;
                }
            }
            // Walks from the top down, so removing index i leaves the lower indices valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (!a.isFinishing()) continue;
                changed = true;
                // Only a finishing top activity brings the one below back and hands it a result;
                // one finishing lower down is just destroyed.
                boolean wasTop = i == stack.size() - 1;
                int code = requestCodes.get(i);
                ActivityController<? extends Activity> gone = stack.remove(i);
                requestCodes.remove(i);
                // The top one was resumed, so it is paused and stopped before destroy; lower ones
                // were already stopped by launch.
                if (wasTop) gone.pause().stop();
                gone.destroy();
                if (wasTop && !stack.isEmpty()) {
                    // The new top is restarted, started, resumed and made visible again, as when a
                    // user returns to it.
                    top().restart().start().resume().visible();
                    // A result goes back only if the finished activity was started for one, using
                    // the result code and intent it set.
                    if (code >= 0) {
                        shadowOf(top().get()).callOnActivityResult(code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                }
            }
        }
    }

    /**
     * Runs in 50 ms steps, e.g. six steps for 300 ms. Each step advances the main looper's clock
     * 50 ms, runs due tasks, lets host() follow starts and finishes, draws a frame, and sleeps 50
     * ms of real time so replies can arrive. A final idle and host() pass catch work queued by the
     * last step, even when ms is below 50.
     */
    private void settle(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            host();
            frame();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        host();
    }

    /** The other app (album) asked for a result hands back the chosen file. */
    private void pick(String file) {
        // Fails unless a start was handed to another app and has not been answered yet.
        if (pickCode < 0) throw new IllegalStateException("no app was asked to pick");
        File f = new File(file);
        if (!f.isFile()) throw new IllegalArgumentException("no file " + f.getAbsolutePath());
        // Answers as the other app would, with RESULT_OK and a file URI as data, delivered to the
        // top activity.
        shadowOf(top().get()).callOnActivityResult(pickCode, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        // One answer per request.
        pickCode = -1;
    }

    /** The push service's part: the app's listeners get the message, and a tap on its notification opens MainActivity with it. */
    private void push(String text) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(null); // no title
        parcel.writeString(text);
        // Rewinds so that createFromParcel reads from the first value written.
        parcel.setDataPosition(0);
        PushMessage message = PushMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Listeners get the message before the new MainActivity is pushed; the current top is
        // paused and stopped, not replaced.
        PushManager.getInstance().dispatch(message);
        launch(new Intent(app, MainActivity.class).putExtra("pushMessage", message));
    }

    /** The scanner's part: MainActivity, in front again, gets the scanned text as the result of its request 1. */
    private void scan(String text) {
        // Only the front activity counts; a MainActivity lower in the stack is refused.
        if (stack.isEmpty() || !(top().get() instanceof MainActivity)) throw new IllegalStateException("MainActivity is not in front");
        shadowOf(top().get()).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", text));
    }

    private Canvas frameCanvas;

    /** Draws a frame, as the screen would: scrolls and slides (a pager's page turn) advance in it. */
    private void frame() {
        // There is nothing to draw before an activity exists or before its window has been laid
        // out (width 0).
        if (stack.isEmpty()) return;
        View root = top().get().getWindow().getDecorView();
        if (root.getWidth() == 0) return;
        // Created once, at the size of the first laid-out window, and reused for every frame.
        // Drawing into it is what advances scrolls and page turns; its pixels are never read.
        if (frameCanvas == null) {
            frameCanvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        }
        // Draws every shown window from the top activity upward, so dialogs and popups advance
        // too.
        for (View w : windows()) w.draw(frameCanvas);
    }

    /** The app's windows from its top activity's upwards: the activity, then dialogs and popups. */
    private List<View> windows() {
        List<View> all = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        // Keeps each shown root view the window manager holds, in the manager's order, which the
        // rest of the driver treats as bottom to top.
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v != null && v.isShown()) all.add(v);
        }
        if (!stack.isEmpty()) {
            // Windows listed before the top activity's own are dropped; if its decor view is first
            // or not found, the list is kept whole.
            int i = all.indexOf(top().get().getWindow().getDecorView());
            if (i > 0) all = all.subList(i, all.size());
        }
        return all;
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("[no activity: the app has closed]");
            return;
        }
        // The header gives the top activity's simple class name and its title.
        System.out.println("== " + top().get().getClass().getSimpleName() + " \"" + top().get().getTitle() + "\"");
        List<View> ws = windows();
        for (int i = 0; i < ws.size(); i++) {
            // Each later window, such as a dialog or popup, gets a separator line.
            if (i > 0) System.out.println("-- window above: " + ws.get(i).getClass().getSimpleName());
            List<View> shown = new ArrayList<>();
            collect(ws.get(i), shown);
            for (View v : shown) System.out.println("  " + describe(v));
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Compares with the count already reported, so each new batch is announced once; if
        // several toasts appeared in one step, only the latest text is printed.
        if (toasts.size() > toastsSeen) {
            toastsSeen = toasts.size();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Depth-first, parents before children, in child order.
     */
    private static void collect(View v, List<View> out) {
        // A view that is not VISIBLE hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getLayoutParams() != null && v.getLayoutParams().height == 0 && v.getHeight() == 0) return; // sized away
        // Lists a view with an app resource id or with non-empty text; other views are skipped,
        // but their children are still searched.
        if (v.getId() > 0 && isApp(v) || v instanceof TextView && text(v).length() > 0) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // A page whose left edge equals the pager's scrollX is the one on screen; decor
                // children, such as a tab strip, are always kept.
                View c = g.getChildAt(i);
                // of a pager's pages, only the one on screen
                if (g instanceof ViewPager && !((ViewPager.LayoutParams) c.getLayoutParams()).isDecor
                        && c.getLeft() != g.getScrollX()) continue;
                collect(c, out);
            }
        }
    }

    private static boolean isApp(View v) {
        // App resources carry package id 0x7f in the top byte of the id; framework ids such as
        // android.R.id.content do not, and >>> keeps the shifted value non-negative.
        return (v.getId() >>> 24) == 0x7f;
    }

    private static String idName(View v) {
        try {
            // Ids with no resource entry, such as ones made at runtime, make getResourceEntryName
            // throw Resources.NotFoundException; they get an empty name.
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String text(View v) {
        return v instanceof TextView && ((TextView) v).getText() != null ? ((TextView) v).getText().toString() : "";
    }

    /**
     * Builds one line per view from the id name, class, quoted text with newlines shown as \n, the
     * hint while the field is empty, a check mark, the rating out of its stars, and the disabled
     * and selected flags; e.g. an empty unchecked CheckBox with no id prints CheckBox "" [ ].
     */
    private static String describe(View v) {
        String s = idName(v) + " " + v.getClass().getSimpleName();
        if (v instanceof TextView) s += " \"" + text(v).replace("\n", "\\n") + "\"";
        if (v instanceof EditText && ((EditText) v).getHint() != null && text(v).isEmpty()) s += " hint \"" + ((EditText) v).getHint() + "\"";
        if (v instanceof Checkable) s += ((Checkable) v).isChecked() ? " [x]" : " [ ]";
        if (v instanceof android.widget.RatingBar) s += " " + ((android.widget.RatingBar) v).getRating() + "/" + ((android.widget.RatingBar) v).getNumStars();
        if (!v.isEnabled()) s += " (disabled)";
        if (v.isSelected()) s += " (selected)";
        return s.trim();
    }

    /** Finds a shown view by id name, text or hint, the topmost window first; "name n" takes the n-th. */
    private View find(String what) {
        // A trailing number after a space picks the n-th match, counting from 0; e.g. "OK 1" is
        // the second view called OK, while a lone "2" is itself the key.
        String[] w = what.split("\\s+");
        int index = 0;
        String key = what;
        if (w.length > 1 && w[w.length - 1].matches("\\d+")) {
            index = Integer.parseInt(w[w.length - 1]);
            key = what.substring(0, what.lastIndexOf(' '));
        }
        List<View> ws = windows();
        // Searches the topmost window first; a window with too few matches hands on to the one
        // below instead of failing.
        for (int i = ws.size() - 1; i >= 0; i--) {
            List<View> shown = new ArrayList<>();
            collect(ws.get(i), shown);
            List<View> hits = new ArrayList<>();
            for (View v : shown) {
                // A view matches by its id entry name, its whole text or an EditText's hint, each
                // compared exactly.
                if (key.equals(idName(v)) || key.equals(text(v))
                        || v instanceof EditText && ((EditText) v).getHint() != null && key.equals(((EditText) v).getHint().toString())) {
                    hits.add(v);
                }
            }
            if (hits.size() > index) return hits.get(index);
        }
        throw new IllegalArgumentException("nothing shown is called " + what);
    }

    private void tap(String what) {
        // A link whose text equals the argument is tapped in preference to views with the same
        // name.
        if (tapLink(what)) return;
        View v = find(what);
        if (v instanceof ViewPager) { // a tap in its middle lands on the page shown
            ViewPager pager = (ViewPager) v;
            // The page whose left-to-right span contains scrollX is the one shown; if several
            // match, the last wins.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() <= pager.getScrollX() && pager.getScrollX() < page.getRight()) v = page;
            }
        }
        // Climbs from the view itself to the first clickable ancestor. At each level the
        // AdapterView check comes first, so a clickable row inside a list still becomes an item
        // click on that list, with the row's position.
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int pos = list.getPositionForView(child);
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (child.isClickable() || child.hasOnClickListeners()) {
                child.performClick();
                return;
            }
        }
        // Reached when no level qualified, including a view whose parent is not a View.
        v.performClick();
    }

    /** A long press on a shown view, or on the row that holds it. */
    private void hold(String what) {
        // Climbs from the found view to the first long-clickable ancestor, such as the row around
        // a text, and fails if there is none.
        for (View v = find(what); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                return;
            }
        }
        throw new IllegalArgumentException(what + " takes no long press");
    }

    /** Taps a link (a clickable span) whose text is what, in a shown text. */
    private boolean tapLink(String what) {
        // Uses the same window order as find, topmost first; a span's covered text must equal the
        // argument in full.
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            List<View> shown = new ArrayList<>();
            collect(ws.get(i), shown);
            for (View v : shown) {
                CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
                if (!(t instanceof android.text.Spanned)) continue;
                android.text.Spanned sp = (android.text.Spanned) t;
                for (android.text.style.ClickableSpan span : sp.getSpans(0, sp.length(), android.text.style.ClickableSpan.class)) {
                    if (t.subSequence(sp.getSpanStart(span), sp.getSpanEnd(span)).toString().equals(what)) {
                        // Calls the span directly rather than touching its position.
                        span.onClick(v);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Splits "target [n] text": the first word is the target, and if the next word is a number and
     * more follows, it becomes the index. E.g. "code 1 1234" types 1234 into the second "code" and
     * "code 1234" into the first. So a target must be a single word.
     */
    private void type(String arg) {
        int cut = arg.indexOf(' ');
        String rest = cut < 0 ? "" : arg.substring(cut + 1);
        String target = cut < 0 ? arg : arg.substring(0, cut);
        String[] r = rest.split(" ", 2);
        if (r.length == 2 && r[0].matches("\\d+")) {
            target += " " + r[0];
            rest = r[1];
        }
        View v = find(target);
        if (v instanceof android.widget.RatingBar) { // the finger stops on that star
            ((android.widget.RatingBar) v).setRating(Float.parseFloat(rest));
            return;
        }
        // Other views are refused; focus comes first, so focus listeners run before the text
        // changes.
        if (!(v instanceof EditText)) throw new IllegalArgumentException(target + " is no text field or rating");
        v.requestFocus();
        ((EditText) v).setText(rest);
    }

    /** The gesture's outcome: a drawer slides open (right) or shut (left), a pager turns a page, a list moves. */
    private void swipe(String arg) throws Exception {
        // The direction is the second word; for drawers and pagers anything but "right" counts as
        // leftward.
        String[] w = arg.split("\\s+");
        boolean right = w.length > 1 && w[1].equals("right");
        View v = find(w[0]);
        if (v instanceof DrawerLayout) {
            // Runs without animation (false), so the drawer is fully open or fully shut at once.
            if (right) ((DrawerLayout) v).openDrawer(GravityCompat.START, false);
            else ((DrawerLayout) v).closeDrawer(GravityCompat.START, false);
        } else if (v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            // Right shows the previous page, and anything else the next one.
            pager.setCurrentItem(pager.getCurrentItem() + (right ? -1 : 1));
        } else if (w.length > 1 && (w[1].equals("up") || w[1].equals("down"))) {
            View list = scroller(v); // a finger moving up shows what is below
            if (list == null) list = v;
            // Moves two thirds of the list's height: up scrolls forward (positive dy) and down
            // back; e.g. an 800 px list moves 533 px.
            int dy = (w[1].equals("up") ? 1 : -1) * list.getHeight() * 2 / 3;
            // Down while already at the top cannot scroll, so it is treated as a pull to refresh.
            // List views move through scrollListBy, because their plain scrollBy does not move the
            // rows.
            if (dy < 0 && !list.canScrollVertically(-1)) pull(list); // pulled down at the top
            else if (list instanceof android.widget.AbsListView) ((android.widget.AbsListView) list).scrollListBy(dy);
            else list.scrollBy(0, dy);
        } else if ((right || w.length > 1 && w[1].equals("left")) && scroller(v) != null) {
            View list = scroller(v); // a side-scrolling list: a finger moving left shows what is right
            // Horizontal counterpart: two thirds of the width, with right moving back (negative
            // x).
            list.scrollBy((right ? -1 : 1) * list.getWidth() * 2 / 3, 0);
        } else {
            // Reached for a direction other than the four, or for a left or right swipe on a view
            // with no scroller inside.
            throw new IllegalArgumentException(w[0] + " is no drawer, pager or list");
        }
    }

    /** A pull past the top: the refresh layout around v refreshes, as its listener is told. */
    private static void pull(View v) throws Exception {
        // Walks up from v to the nearest enabled SwipeRefreshLayout; if there is none, the swipe
        // does nothing.
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof android.support.v4.widget.SwipeRefreshLayout && v.isEnabled()) {
                // Reads the registered listener by reflection and calls it directly after showing
                // the spinner, as a completed pull would.
                java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((android.support.v4.widget.SwipeRefreshLayout) v).setRefreshing(true);
                ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
                return;
            }
        }
    }

    /** v, or the first shown list or scroll view in it; null if none. */
    private static View scroller(View v) {
        // Depth-first, checking v itself and then each child's subtree in order; a match counts
        // only if shown, so hidden pages are passed over.
        if (v instanceof android.support.v7.widget.RecyclerView || v instanceof android.widget.AbsListView
                || v instanceof android.widget.ScrollView || v instanceof android.support.v4.widget.NestedScrollView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = scroller(((ViewGroup) v).getChildAt(i));
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    private void back() {
        // The top window gets the key when it is not the top activity's own window, e.g. a dialog
        // or popup; otherwise the activity receives it.
        List<View> ws = windows();
        View topWindow = ws.isEmpty() ? null : ws.get(ws.size() - 1);
        if (topWindow != null && !stack.isEmpty() && topWindow != top().get().getWindow().getDecorView()) {
            // Sends down and then up, since Activity and Dialog act on back when the up event
            // arrives.
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (!stack.isEmpty()) {
            // as the host does: the key reaches the activity (onKeyDown / onBackPressed)
            top().get().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top().get().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
    }

    private void shot(String file) throws IOException {
        // Needs an activity whose window has been laid out; a zero width or height makes
        // createBitmap throw.
        View root = top().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View w : windows()) w.draw(canvas);
        // With no argument, the file is screen.png in the working directory.
        File out = new File(file.isEmpty() ? "screen.png" : file);
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("saved " + out.getAbsolutePath());
    }

    private static void save(Path dataDir, File state) throws IOException {
        // Deletes first, so files the app removed during the run are not brought back next time.
        deleteTree(state.toPath());
        copyTree(dataDir, state.toPath());
    }

    private static void copyTree(Path from, Path to) throws IOException {
        // A missing source, as on a first run with no saved state, copies nothing.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk lists each directory before its contents, so directories exist before
            // files are copied into them.
            for (Path p : (Iterable<Path>) paths::iterator) {
                // Maps each path to the same relative place, e.g. from/a/b.xml to to/a/b.xml.
                Path dest = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> paths = Files.walk(root)) {
            // Deletes the deepest paths first (those with more name elements), so each directory
            // is already empty when its turn comes.
            paths.sorted((a, b) -> b.getNameCount() - a.getNameCount()).forEach(p -> p.toFile().delete());
        }
    }
}
