package com.torledor.shunlurider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a phone, for the start and the tests: launches the app from its launcher
 * intent and follows startActivity, startActivityForResult and finish, answers permission requests,
 * and lets a user tap, type, go back, pull to refresh and scroll.
 */
public class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private ShadowActivity.PermissionsRequest permissionRequest;
    private final List<Object> answeredRequests = new ArrayList<>();
    private Object shownToast;
    private ShadowActivity.IntentForResult camera;
    private Activity cameraCaller;

    public Phone() {
        // The phone's own media store, in place of Robolectric's (which needs native SQLite).
        if (!(org.robolectric.shadows.ShadowContentResolver.getProvider(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI) instanceof PhoneMedia)) {
            android.content.pm.ProviderInfo media = new android.content.pm.ProviderInfo();
            media.authority = android.provider.MediaStore.AUTHORITY;
            Robolectric.buildContentProvider(PhoneMedia.class).create(media);
        }
        android.content.ComponentName cameraApp = new android.content.ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
        android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
    }

    /** Installs other apps on the phone, by package name. */
    public static void install(String... packageNames) {
        for (String packageName : packageNames) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = packageName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Starts the launcher activity, as a phone's launcher does. */
    public static Phone launch() {
        Phone phone = new Phone();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(phone.app.getPackageName());
        ResolveInfo info = phone.app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(phone.app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        phone.start(main, -1);
        phone.settle(1500);
        return phone;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public boolean isClosed() {
        return stack.isEmpty();
    }

    /** Intents for other apps (dialer, maps, browser), oldest first. */
    public List<String> outsideIntents() {
        return outside;
    }

    public ShadowActivity.PermissionsRequest permissionRequest() {
        return permissionRequest;
    }

    // ------------------------------------------------------------------ the user's actions

    public void tap(String target) {
        if (tapLink(target)) {
            return;
        }
        View view = find(target);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new IllegalStateException(target + " is disabled");
        }
        view.performClick();
        settle(1200);
    }

    public void type(String target, String text) {
        EditText field = firstOf(find(target), EditText.class);
        if (field == null) {
            throw new IllegalArgumentException(target + " is not a field");
        }
        field.requestFocus();
        field.setText(text);
        settle(300);
    }

    /** Presses the keyboard's Enter (search) key in a field. */
    public void enter(String target) {
        EditText field = firstOf(find(target), EditText.class);
        if (field == null) {
            throw new IllegalArgumentException(target + " is not a field");
        }
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle(1200);
    }

    public void back() {
        Dialog dialog = topDialog();
        if (camera != null) {
            answerCamera(Activity.RESULT_CANCELED, null);
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle(800);
    }

    /** Pulls the list down, as a finger does, which asks for a refresh. */
    public void pull(String target) {
        View view = find(target);
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 810, 0));
        settle(1500);
    }

    /** Scrolls a list to its end, which asks for the next page. */
    public void scroll(String target) {
        View view = find(target);
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : firstOf(view, RecyclerView.class);
        list.scrollBy(0, 100000);
        settle(1500);
    }

    /** Answers the open permission request. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = permissionRequest;
        if (request == null) {
            throw new IllegalStateException("no permission request");
        }
        permissionRequest = null;
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        // As the system does: the activity may ask again once this request is answered.
        org.robolectric.util.ReflectionHelpers.setField(Activity.class, top(), "mHasCurrentPermissionsRequest", false);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(1200);
    }

    /**
     * Takes a picture with the open camera app (the app sent MediaStore.ACTION_IMAGE_CAPTURE): a small
     * real JPEG goes to the EXTRA_OUTPUT uri (content or file), or, without one, a thumbnail comes back
     * in the "data" extra; the camera answers RESULT_OK.
     */
    public void photo() {
        if (camera == null) {
            throw new IllegalStateException("the camera is not open");
        }
        android.net.Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        try {
            if (output == null) {
                result.putExtra("data", android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888));
            } else {
                try (java.io.OutputStream out = "file".equals(output.getScheme())
                        ? new java.io.FileOutputStream(output.getPath()) : app.getContentResolver().openOutputStream(output)) {
                    out.write(PhoneMedia.jpeg(640, 480, 0x3366CC));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the camera could not write " + output, e);
        }
        answerCamera(Activity.RESULT_OK, result);
    }

    public boolean isCameraOpen() {
        return camera != null;
    }

    private void answerCamera(int resultCode, Intent result) {
        ShadowActivity.IntentForResult request = camera;
        camera = null;
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get() == cameraCaller) {
                controller.restart();
                if (request.requestCode >= 0) {
                    shadowOf(cameraCaller).receiveResult(request.intent, resultCode, result);
                }
                controller.resume();
            }
        }
        settle(1500);
    }

    /** Lets time pass (the main looper's clock with it), following the app as it goes. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        step();
    }

    /** Waits (up to 10 s) until the condition holds. */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        boolean changed = true;
        while (changed) {
            changed = startNext() | finishDone();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity top = top();
        if (top != null) {
            ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
            if (request != null && !answeredRequests.contains(request)) {
                answeredRequests.add(request);
                permissionRequest = request;
            }
        }
    }

    /** Starts what the app asked to start since the last step, oldest first (Robolectric keeps them newest first). */
    private boolean startNext() {
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        List<ShadowActivity.IntentForResult> forResults = new ArrayList<>();
        if (top() != null) {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                forResults.add(next);
            }
        }
        for (Intent intent : started) {
            int requestCode = -1;
            for (ShadowActivity.IntentForResult forResult : forResults) {
                if (forResult.intent == intent) {
                    requestCode = forResult.requestCode;
                }
            }
            start(intent, requestCode);
        }
        return !started.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            camera = new ShadowActivity.IntentForResult(intent, requestCode, null);
            cameraCaller = top();
            stack.get(stack.size() - 1).pause().stop();
            return;
        }
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                outside.add(intent.getAction() + " " + intent.getDataString());
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (bringBack(cls, intent)) {
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        requests.add(new ShadowActivity.IntentForResult(intent, requestCode, null));
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private boolean finishDone() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                Activity finished = controller.get();
                ShadowActivity.IntentForResult request = requests.remove(i);
                stack.remove(i);
                controller.pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    Activity below = top();
                    if (request.requestCode >= 0) {
                        shadowOf(below).receiveResult(request.intent, shadowOf(finished).getResultCode(),
                                shadowOf(finished).getResultIntent());
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ what is on screen

    /** The open dialog of the top screen (a dialog of a screen below is behind it), or null. */
    public Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Activity owner = ownerOf(dialogs.get(i).getContext());
            if (dialogs.get(i).isShowing() && (owner == null || owner == top())) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static Activity ownerOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The latest toast's text, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts and view ids of the top screen and of an open dialog. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (camera != null) {
            return "[camera app] (photo: take the picture / back: cancel)";
        }
        Activity top = top();
        out.append("[").append(top == null ? "closed" : top.getClass().getSimpleName()).append("]");
        if (top != null) {
            describe(top.getWindow().getDecorView(), out);
        }
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            out.append("\n[dialog]");
            describe(dialog.getWindow().getDecorView(), out);
        }
        if (permissionRequest != null) {
            out.append("\n[permission] ").append(String.join(", ", permissionRequest.requestedPermissions))
                    .append("  (allow / deny)");
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            out.append("\n[toast] ").append(toast());
        }
        return out.toString();
    }

    public boolean shows(String text) {
        Dialog dialog = topDialog();
        return (dialog != null && dialog.getWindow() != null && findText(dialog.getWindow().getDecorView(), text, new int[]{1}) != null)
                || (top() != null && findText(top().getWindow().getDecorView(), text, new int[]{1}) != null);
    }

    private void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = null;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            text = field.getText().length() > 0 ? "\"" + field.getText() + "\"" : "(" + field.getHint() + ")";
        } else if (view instanceof android.webkit.WebView) {
            text = page((android.webkit.WebView) view);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text = "'" + ((TextView) view).getText() + "'";
        }
        if (view instanceof android.widget.CompoundButton) {
            text = (((android.widget.CompoundButton) view).isChecked() ? "[x]" : "[ ]") + (text == null ? "" : text);
        }
        if (id != null || text != null) {
            out.append(' ');
            if (id != null) {
                out.append('#').append(id);
            }
            if (text != null) {
                out.append(id != null ? "=" : "").append(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            String name = view.getResources().getResourceEntryName(view.getId());
            return LIBRARY_IDS.contains(name) ? null : name;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Ids of the window's frame (AppCompat, dialogs, bottom sheets), not of the app's screens. */
    private static final List<String> LIBRARY_IDS = java.util.Arrays.asList("action_bar_root", "content",
            "parentPanel", "topPanel", "contentPanel", "customPanel", "buttonPanel", "custom", "scrollView",
            "title_template", "alertTitle", "design_bottom_sheet", "coordinator", "touch_outside", "container");

    /** A view by id name or shown text, "name#n" for the n-th (from 1); an open dialog first. */
    public View find(String target) {
        String name = target;
        int[] index = {1};
        int hash = target.lastIndexOf('#');
        if (hash > 0) {
            name = target.substring(0, hash);
            index[0] = Integer.parseInt(target.substring(hash + 1));
        }
        Dialog dialog = topDialog();
        List<View> roots = new ArrayList<>();
        if (dialog != null && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        for (View root : roots) {
            View found = id != 0 ? findId(root, id, index) : null;
            if (found == null) {
                found = findText(root, name, index);
            }
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("nothing on screen is " + target);
    }

    private static View findId(View view, int id, int[] index) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && --index[0] == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findId(group.getChildAt(i), id, index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text, int[] index) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && --index[0] == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstOf(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A singleTask screen already open (a singleTop one, or one asked for with SINGLE_TOP, only on top) is
     * brought back with the intent in onNewIntent instead of a new copy; the screens above it close.
     */
    private boolean bringBack(Class<? extends Activity> cls, Intent intent) {
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        boolean singleTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            boolean top = i == stack.size() - 1;
            if (controller.get().getClass() == cls && !controller.get().isFinishing()
                    && (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || (singleTop && top))) {
                for (int j = i + 1; j < stack.size(); j++) {
                    stack.get(j).get().finish();
                }
                if (top) {
                    controller.pause().newIntent(intent).resume();
                } else {
                    controller.newIntent(intent);
                }
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ appended

    /** Opens one screen directly, as a link from a notification or another app would. */
    public static Phone open(Intent intent) {
        Phone phone = new Phone();
        phone.start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        phone.settle(1200);
        return phone;
    }

    /** A quick horizontal stroke of a finger across the view (dx pixels, negative to the left), through the window. */
    public void swipe(String target, int dx) {
        View view = find(target);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f - dx / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        top().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            top().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5f, y, 0));
        }
        top().dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        for (int frame = 0; frame < 40; frame++) {
            view.computeScroll(); // what each drawn frame does: the view's settling scroll goes on
            settle(20);
        }
    }

    /** Types the text key by key at the cursor, as the soft keyboard commits it. */
    public void keys(String target, String text) {
        EditText field = firstOf(find(target), EditText.class);
        if (field == null) {
            throw new IllegalArgumentException(target + " is not a field");
        }
        field.requestFocus();
        android.view.inputmethod.InputConnection input = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        for (int i = 0; i < text.length(); i++) {
            input.commitText(text.substring(i, i + 1), 1);
        }
        settle(300);
    }

    /** Taps a link (a ClickableSpan) shown as this text inside a longer text, as a finger on it does. */
    private boolean tapLink(String text) {
        Dialog dialog = topDialog();
        View[] roots = {dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null,
                top() == null ? null : top().getWindow().getDecorView()};
        for (View root : roots) {
            TextView view = root == null ? null : linkIn(root, text);
            if (view != null) {
                android.text.Spanned spanned = (android.text.Spanned) view.getText();
                int at = spanned.toString().indexOf(text);
                spanned.getSpans(at, at + text.length(), android.text.style.ClickableSpan.class)[0].onClick(view);
                settle(1200);
                return true;
            }
        }
        return false;
    }

    private static TextView linkIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof android.text.Spanned) {
            android.text.Spanned spanned = (android.text.Spanned) ((TextView) view).getText();
            int at = spanned.toString().indexOf(text);
            if (at >= 0 && !text.contentEquals(spanned)
                    && spanned.getSpans(at, at + text.length(), android.text.style.ClickableSpan.class).length > 0) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = linkIn(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the page a WebView shows (HTML given to it, or the address it loads), or null. */
    private static String page(android.webkit.WebView view) {
        org.robolectric.shadows.ShadowWebView web = shadowOf(view);
        if (web.getLastLoadDataWithBaseURL() != null) {
            return "'" + org.jsoup.Jsoup.parse(web.getLastLoadDataWithBaseURL().data).text() + "'";
        }
        if (web.getLastLoadData() != null) {
            return "'" + org.jsoup.Jsoup.parse(web.getLastLoadData().data).text() + "'";
        }
        return view.getUrl() == null ? null : "<" + view.getUrl() + ">";
    }

    /** The shown texts of the views with this id under root, in order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View view : views(root, id)) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /** The shown views with this id under root, in order. */
    public static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
