package com.rennevio.parent;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app inside Robolectric as the system and a user would: starts activities the app
 * asks for (the launcher first), delivers results, taps, types, goes back, lets time pass, and
 * prints what is on the screen. Used by the app runner (AppSession) and the tests.
 */
public class AppDriver {

    /** An activity on the back stack, with the request that started it. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** A picker or camera the app asked for, which only the device's user can answer (file). */
    private Entry pendingFor;
    private Intent pendingIntent;
    private int pendingCode;
    /** The latest intent that no activity of this device handles (the installer, the dialer). */
    public Intent unhandled;
    private int toastsSeen;
    /** The videos saved on the device, oldest first. */
    private final List<java.io.File> videos = new ArrayList<>();
    /** Where the device is (locate), or null while its GPS has no fix. */
    private android.location.Location place;
    /** Permissions the user refuses when the app asks for them; the others are allowed. */
    public final java.util.Set<String> refused = new java.util.HashSet<>();

    /** Opens the launcher activity that the manifest names, as the home screen does. */
    public static AppDriver launch() {
        AppDriver driver = new AppDriver();
        microphone();
        mediaPlayer();
        // the device's camera app, which the app looks for before it scans (answered by file)
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        Shadows.shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        driver.open(intent, -1);
        driver.settle();
        return driver;
    }

    /** The samples the microphone has given since the app started. */
    public static final java.util.concurrent.atomic.AtomicLong spoken = new java.util.concurrent.atomic.AtomicLong();

    /** The device's microphone: a 440 Hz tone at the pace it is spoken (Robolectric's own fills every read at once). */
    static void microphone() {
        spoken.set(0);
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private long frames;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                int rate = record.getSampleRate();
                int n = Math.min(size, rate / 50 * 2) & ~1;
                try {
                    Thread.sleep(n / 2 * 1000L / rate);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < n; i += 2, frames++) {
                    short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * frames / rate));
                    data[offset + i] = (byte) sample;
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                spoken.addAndGet(n / 2);
                return n;
            }
        });
    }

    /** The device's media player: plays what it can read (a file or a URL), for as long as the sound lasts. */
    static void mediaPlayer() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String where = ReflectionHelpers.getField(source, "dataSource");
            try (java.io.InputStream in = new java.io.BufferedInputStream(where.matches("https?:.*")
                    ? new java.net.URL(where).openStream() : new java.io.FileInputStream(where.replaceFirst("^file://", "")))) {
                javax.sound.sampled.AudioFileFormat sound = javax.sound.sampled.AudioSystem.getAudioFileFormat(in);
                return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) (sound.getFrameLength() * 1000 / sound.getFormat().getFrameRate()), 0);
            } catch (javax.sound.sampled.UnsupportedAudioFileException e) {
                return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0);
            } catch (java.io.IOException e) {
                return null;
            }
        });
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** Opens an activity of the manifest by class name, with string extras, as the system would. */
    public void start(String className, String... extras) {
        Intent intent = new Intent().setClassName(app(), className.contains(".") ? className : app().getPackageName() + "." + className);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
    }

    // ---- what the user does ----

    public void tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("no such view on screen: " + target);
        }
        click(view);
        animate();
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no such text field on screen: " + idName);
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        if (view.getParent() instanceof android.widget.NumberPicker) {
            // a wheel's field (found by its value): what is typed turns the wheel, as its done key does
            ReflectionHelpers.callInstanceMethod(android.widget.NumberPicker.class, view.getParent(), "validateInputTextView",
                    ClassParameter.from(View.class, view));
        }
        animate();
    }

    /** Picks the n-th row (from 0) of a list, the n-th page of a pager, or value n of a wheel. */
    public void item(String idName, int n) {
        View view = find(idName);
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            if (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition()) {
                // the user scrolls the row onto the screen first
                list.setSelection(n);
                animate();
            }
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (!list.performItemClick(row, n, list.getItemIdAtPosition(n))) {
                // no row listener: the tap lands on the row's own control (a check box, a part)
                tapControlIn(row);
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView.ViewHolder holder = ((RecyclerView) view).findViewHolderForAdapterPosition(n);
            click(tappable(holder.itemView));
        } else if (view instanceof ViewPager) {
            // as a swipe that has come to rest (no draw pass here ends a smooth scroll)
            ((ViewPager) view).setCurrentItem(n, false);
        } else if (view instanceof android.widget.NumberPicker) {
            // a wheel: turned to its n-th value
            ((android.widget.NumberPicker) view).setValue(n);
        } else {
            throw new IllegalArgumentException("no list or pager on screen: " + idName);
        }
        animate();
    }

    private static boolean tapControlIn(View view) {
        if (view.isClickable()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapControlIn(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The back key: closes an open dialog or popup first, else goes back from the screen. */
    public void back() {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (top != current().getWindow().getDecorView()) {
            top.dispatchKeyEvent(down);
            top.dispatchKeyEvent(up);
        } else {
            current().dispatchKeyEvent(down);
            current().dispatchKeyEvent(up);
        }
        animate();
    }

    /** Lets time pass until the condition holds (at most millis), as wait does. */
    public boolean until(java.util.function.BooleanSupplier condition, long millis) {
        for (long passed = 0; passed < millis && !condition.getAsBoolean(); passed += 50) {
            waitFor(50);
        }
        return condition.getAsBoolean();
    }

    /** Waits (at most 10 s) until the foreground activity is of this class. */
    public Activity await(Class<? extends Activity> activity) {
        if (!until(() -> current() != null && current().getClass() == activity, 10000)) {
            throw new AssertionError("expected " + activity.getSimpleName() + " but " + (current() == null ? "none" : current().getClass().getSimpleName()) + " is open\n" + screen());
        }
        return current();
    }

    /** Lets time pass on the main looper while background work (the network) finishes. */
    public void waitFor(long millis) {
        for (long passed = 0; passed < millis; passed += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
    }

    /** Half a second of the main looper's time, as a user takes between actions (animations end). */
    private void animate() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
    }

    /**
     * Answers the pending picker or camera with a file of this machine, as the user's choice; with
     * none open, a video file is saved among the device's videos.
     */
    public void file(String path) {
        if (pendingFor == null) {
            if (!String.valueOf(java.net.URLConnection.guessContentTypeFromName(path)).startsWith("video/")) {
                throw new IllegalStateException("no picker or camera is open");
            }
            if (videos.isEmpty()) {
                org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new DeviceVideos(videos));
            }
            videos.add(new java.io.File(path));
            return;
        }
        Intent request = Intent.ACTION_CHOOSER.equals(pendingIntent.getAction())
                ? pendingIntent.getParcelableExtra(Intent.EXTRA_INTENT) : pendingIntent;
        android.net.Uri output = request == null ? null : request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent result = null;
        try {
            if (output != null) {
                // a camera writes its picture where it was asked to
                java.io.OutputStream out = app().getContentResolver().openOutputStream(output);
                out.write(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()));
                out.close();
            } else {
                result = new Intent().setData(android.net.Uri.fromFile(new java.io.File(path)));
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        Entry requester = pendingFor;
        pendingFor = null;
        deliverResult(requester.activity(), pendingCode, Activity.RESULT_OK, result);
        animate();
    }

    /** Holds a QR code of the text before the camera. */
    public void scan(String text) {
        android.graphics.Bitmap frame = new com.github.yoojia.qrcode.qrcode.QRCodeEncoder.Builder().width(400).height(400).build().encode(text);
        if (!com.github.yoojia.qrcode.camera.LiveCameraView.deliverFrame(frame)) {
            throw new IllegalStateException("no camera is capturing");
        }
        animate();
    }

    /** Puts the device at this place: from now on its GPS reports it every second. */
    public void locate(double latitude, double longitude) {
        boolean reporting = place != null;
        place = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setAccuracy(10);
        if (!reporting) {
            reportPlace();
        }
        animate();
    }

    private void reportPlace() {
        place.setTime(System.currentTimeMillis());
        place.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        Shadows.shadowOf((android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(new android.location.Location(place));
        new android.os.Handler(Looper.getMainLooper()).postDelayed(this::reportPlace, 1000);
    }

    /** A message or push from the IM cloud (see io.rong.imkit.RongCloudHost). */
    public void im(String json) {
        try {
            io.rong.imkit.RongCloudHost.deliver(json);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        animate();
    }

    /** The device's media store, as far as its videos go. */
    static class DeviceVideos extends android.content.ContentProvider {
        private final List<java.io.File> files;

        DeviceVideos(List<java.io.File> files) {
            this.files = files;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(columns);
            for (int i = files.size() - 1; i >= 0; i--) {
                java.io.File file = files.get(i);
                android.database.MatrixCursor.RowBuilder row = rows.newRow();
                for (String column : columns) {
                    row.add(column.equals("_id") ? i + 1 : column.equals("_data") ? file.getPath() : column.equals("_size") ? file.length()
                            : column.equals("title") ? file.getName() : column.equals("date_modified") ? file.lastModified() / 1000 : null);
                }
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void deliverResult(Activity requester, int requestCode, int resultCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, requester, "onActivityResult",
                ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, resultCode),
                ClassParameter.from(Intent.class, data));
    }

    // ---- the activity stack ----

    /** Runs what is due on the main looper, then opens what was started and closes what finished. */
    public void settle() {
        for (boolean changed = true; changed; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            ShadowActivity.IntentForResult next;
            while ((next = nextStarted()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
            if (current() != null && Shadows.shadowOf(current()).getLastRequestedPermission() != null) {
                answerPermissions(current());
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
    }

    /** The user's answer to the system's permission dialog: allows all but the refused ones. */
    private void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        ReflectionHelpers.setField(Shadows.shadowOf(activity), "lastRequestedPermission", null);
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (refused.contains(asked.requestedPermissions[i])) {
                results[i] = android.content.pm.PackageManager.PERMISSION_DENIED;
            } else {
                results[i] = android.content.pm.PackageManager.PERMISSION_GRANTED;
                Shadows.shadowOf(app()).grantPermissions(asked.requestedPermissions[i]);
            }
        }
        // as the system does, the activity may ask again from now on
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private ShadowActivity.IntentForResult nextStarted() {
        Activity top = current();
        if (top == null) {
            return null;
        }
        ShadowActivity.IntentForResult next = Shadows.shadowOf(top).getNextStartedActivityForResult();
        Shadows.shadowOf(app()).clearNextStartedActivities();
        return next;
    }

    private void open(Intent intent, int requestCode) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return; // the system's permission dialog: answered in settle
        }
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app().getPackageName())) {
            if (requestCode >= 0 && !stack.isEmpty()) {
                // the system's picker or camera: answered by the file command
                pendingFor = stack.get(stack.size() - 1);
                pendingIntent = intent;
                pendingCode = requestCode;
            } else {
                unhandled = intent;
                System.out.println("(no activity handles " + intent.getAction() + " " + intent.getDataString() + ")");
            }
            return;
        }
        ActivityInfo target = info.activityInfo;
        if (target.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).activity().getClass().getName().equals(target.name)) {
                    while (stack.size() > i + 1) {
                        current().finish();
                        close(stack.size() - 1);
                    }
                    stack.get(i).controller.newIntent(intent);
                    return;
                }
            }
        }
        Activity below = current();
        intent.setComponent(new ComponentName(target.packageName, target.name));
        ActivityController<? extends Activity> controller;
        try {
            controller = org.robolectric.Robolectric.buildActivity(
                    Class.forName(target.name).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 1).controller.pause();
        }
        stack.add(new Entry(controller, requestCode));
        controller.setup();
        if (below != null && !below.isFinishing()) {
            for (Entry entry : stack) {
                if (entry.activity() == below) {
                    entry.controller.stop();
                }
            }
        }
    }

    private void close(int index) {
        Entry entry = stack.remove(index);
        boolean wasTop = index == stack.size();
        entry.controller.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            if (entry.requestCode >= 0) {
                ShadowActivity shadow = Shadows.shadowOf(entry.activity());
                deliverResult(below.activity(), entry.requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            if (!below.activity().isFinishing()) {
                below.controller.restart().resume();
            }
        }
    }

    // ---- finding views ----

    /** The windows of the foreground activity, its own first, then its dialogs and popups. */
    public List<View> windows() {
        List<View> result = new ArrayList<>();
        Activity activity = current();
        if (activity == null) {
            return result;
        }
        Object global = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (root == activity.getWindow().getDecorView() || (owner(root) == activity && root.isShown())) {
                result.add(root);
            }
        }
        return result;
    }

    private static Activity owner(View root) {
        Object context = root.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The text of a shown view (by id name or text), or null when none is on the screen. */
    public String text(String target) {
        View view = find(target);
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
    }

    /** A shown view by id name, or else by its text (the whole text first, then a part), top window first. */
    public View find(String target) {
        List<View> windows = windows();
        for (int pass = 0; pass < 6; pass++) {
            for (int w = windows.size() - 1; w >= 0; w--) {
                View found = find(windows.get(w), target, pass);
                if (found != null) {
                    if (pass >= 3) {
                        // further down a scrolling screen: the user scrolls to it first
                        found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
                        animate();
                    }
                    return found;
                }
            }
        }
        return null;
    }

    /** In a view that scrolls up or down, so a user can scroll to it. */
    private static boolean scrollable(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    /** Shown and at least partly on the screen (not a pager's page beside the current one). */
    private static boolean visible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Passes 0-2 look on the screen, 3-5 the same way further down scrolling views. */
    private View find(View view, String target, int pass) {
        if (pass < 3 ? !visible(view) : !view.isShown()) {
            return null;
        }
        int match = pass % 3;
        if (match == 0 && target.equals(idName(view)) && (pass < 3 || scrollable(view))) {
            return view;
        }
        if (match > 0 && view instanceof TextView && (pass < 3 || scrollable(view))) {
            String text = String.valueOf(((TextView) view).getText());
            if (match == 1 ? text.equals(target) : text.contains(target)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), target, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest ancestor that takes clicks, or the list row it sits in. */
    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                // as a finger would: a control the app has turned off takes no click
                if (v.isEnabled()) {
                    v.performClick();
                }
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    /** Where a tap on a row lands: the row, or else the first view in it that takes clicks. */
    private static View tappable(View row) {
        if (row.isClickable() || row.hasOnClickListeners() || !(row instanceof ViewGroup)) {
            return row;
        }
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View inner = tappable(((ViewGroup) row).getChildAt(i));
            if (inner.isShown() && (inner.isClickable() || inner.hasOnClickListeners())) {
                return inner;
            }
        }
        return row;
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- what the user sees ----

    /** The foreground activity, its views, open dialogs and popups, and the latest new toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getSimpleName()).append('\n');
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                out.append("-- ").append(windows.get(i).getClass().getSimpleName().contains("Popup") ? "popup" : "dialog").append('\n');
            }
            describe(windows.get(i), 1, out);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(toastText()).append('\n');
        }
        return out.toString();
    }

    /** The text of the latest toast, plain or with a view of its own. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            StringBuilder text = new StringBuilder();
            collectText(toast.getView(), text);
            if (text.length() > 0) {
                return text.toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private void describe(View view, int depth, StringBuilder out) {
        if (!visible(view)) {
            return;
        }
        String id = idName(view);
        StringBuilder line = new StringBuilder();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [checked]" : " [ ]");
        }
        if (view instanceof AdapterView) {
            line.append(" rows=").append(((AdapterView<?>) view).getCount());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line.append(" rows=").append(((RecyclerView) view).getAdapter().getItemCount());
        }
        if (view instanceof android.widget.NumberPicker) {
            // a wheel: its value and the label it shows
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) view;
            String[] labels = wheel.getDisplayedValues();
            line.append(" value ").append(wheel.getValue());
            if (labels != null) {
                line.append(" \"").append(labels[wheel.getValue() - wheel.getMinValue()]).append('"');
            }
        }
        boolean printed = id != null || line.length() > 0;
        if (printed) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(id == null ? "" : "[" + id + "] ").append(view.getClass().getSimpleName()).append(line).append('\n');
        }
        if (view instanceof ViewGroup && !(view instanceof android.widget.NumberPicker)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), printed ? depth + 1 : depth, out);
            }
        }
    }
}
