package com.quaterio.integral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.Okio;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the part of the phone and its user around the app under Robolectric: starts the activities
 * the app asks for, hands results back, answers permission dialogs, and reads and taps the screen.
 */
public class Device {
    private final Deque<Started> stack = new ArrayDeque<>();
    public boolean grantPermissions = true;

    private static class Started {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Started(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    public <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        stack.push(new Started(controller, -1));
        settle();
        return controller.get();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Runs posted work and follows the app from screen to screen until nothing changes. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!step()) return;
        }
    }

    private boolean step() {
        Activity top = current();
        if (top == null) return false;
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        if (forResult != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(forResult.intent.getAction())) {
            String[] names = forResult.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            if (grantPermissions) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            shadow.receiveResult(forResult.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            shadow.getNextStartedActivityForResult();
            shadow.getNextStartedActivity();
            return true;
        }
        if (forResult != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(forResult.intent.getAction())) {
            shadow.getNextStartedActivityForResult();
            shadow.getNextStartedActivity();
            takePhoto(forResult.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            shadow.callOnActivityResult(forResult.requestCode, Activity.RESULT_OK, null);
            return true;
        }
        if (forResult != null) shadow.getNextStartedActivityForResult();
        Intent next = shadow.getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // A cleared task ends every activity in it, as the system does.
            while ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) stack.pop().controller.pause().stop().destroy();
            Class<? extends Activity> type = activityClass(next);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            stack.push(new Started(controller, forResult != null ? forResult.requestCode : -1));
            return true;
        }
        if (top.isFinishing()) {
            Started done = stack.pop();
            done.controller.pause().stop().destroy();
            Activity below = current();
            if (below != null) {
                if (done.requestCode != -1) {
                    shadowOf(below).callOnActivityResult(done.requestCode, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                below.onWindowFocusChanged(true);
            }
            return true;
        }
        return false;
    }

    /** The camera app: writes a photo where the app asked for it. */
    private static void takePhoto(Uri output) {
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts a plain blue JPEG photo of this size into the phone's gallery (its Pictures folder). */
    public static File galleryPhoto(String name, int width, int height) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, name);
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return photo;
    }

    /** The bytes at this URL. */
    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }

    /** The pages of a PDF that the host's PDF backend wrote, each its JPEG image decoded. */
    public static List<Bitmap> pdfPages(byte[] pdf) {
        Matcher image = Pattern.compile("/DCTDecode /Length (\\d+) >>\nstream\n").matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        List<Bitmap> pages = new ArrayList<>();
        while (image.find()) pages.add(BitmapFactory.decodeByteArray(pdf, image.end(), Integer.parseInt(image.group(1))));
        return pages;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits, as a user does, until the condition holds while the app's threads finish their work. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on: " + screen());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            settle();
        }
    }

    /** Lets the clock run on, e.g. for countdowns. */
    public void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Presses and releases the back key. */
    public void back() {
        // A dialog that shows over the screen takes the key first, as on a phone.
        Window.Callback target = current();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog) == current()) target = dialog;
        }
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) target.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        settle();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) roots.add(current().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog) == current()) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private static Activity owner(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : dialog.getOwnerActivity();
    }

    /** The shown view whose text or hint is exactly this, the topmost window first. */
    public View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (text.equals(textView.getText().toString()) || (textView.getHint() != null && text.equals(textView.getHint().toString()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws a stroke with the finger across the middle of this view. */
    public void draw(View view) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, actions[i], view.getWidth() * (i + 1) / 5f, view.getHeight() / 2f, 0));
        }
        settle();
    }

    /** Swipes the first shown pager one page on. */
    public void swipe() {
        ViewPager pager = first(ViewPager.class);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        settle();
    }

    /** Scrolls the first shown list to its end, again as more rows load, until this text shows. */
    public void scrollTo(String text) {
        RecyclerView list = first(RecyclerView.class);
        for (int i = 0; i < 10 && !shows(text); i++) {
            int count = list.getAdapter().getItemCount();
            list.scrollToPosition(count - 1);
            waitFor(() -> list.getAdapter().getItemCount() > count || shows(text));
        }
    }

    /** Scrolls the first shown refreshable list to its top, pulls it down and lets go. */
    public void pull() {
        SwipeRefreshLayout layout = first(SwipeRefreshLayout.class);
        first(RecyclerView.class).scrollToPosition(0);
        settle();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 600, 0));
        // The host draws no frames, so the spinner's animation never ends and the layout never tells
        // its listener; that last step is played here once the pull has set it refreshing.
        if (layout.isRefreshing()) {
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        }
        settle();
    }

    /** The first shown view of this class, the topmost window first. */
    public <T extends View> T first(Class<T> type) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            T found = first(roots.get(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (!view.isShown()) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public boolean shows(String text) {
        return find(text) != null;
    }

    /** Taps the shown view with this text (or the nearest clickable view around or beneath it). */
    public void tap(String text) {
        View view = find(text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on: " + screen());
        tap(view);
    }

    public void tap(View view) {
        View row = view;
        while (!row.isClickable() && row.getParent() instanceof View) {
            View parent = (View) row.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            if (parent instanceof RecyclerView) {
                float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
                }
                settle();
                return;
            }
            row = parent;
        }
        if (row.isClickable()) {
            row.performClick();
        } else {
            // Nothing clickable holds it (a label over a picture): scrolled to, the finger reaches what lies beneath.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
            }
        }
        settle();
    }

    /** Types into the field with this hint. */
    public void type(String hint, String text) {
        View view = find(hint);
        if (!(view instanceof EditText)) throw new AssertionError("no field \"" + hint + "\" on: " + screen());
        ((EditText) view).setText(text);
        settle();
    }

    /** Presses the keyboard's action key (search, go, ...) in the field with this hint. */
    public void enter(String hint) {
        View view = find(hint);
        if (!(view instanceof EditText)) throw new AssertionError("no field \"" + hint + "\" on: " + screen());
        ((EditText) view).onEditorAction(((EditText) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** What the screen shows: the activity's name and every shown text, top window last. */
    public String screen() {
        StringBuilder out = new StringBuilder(current() == null ? "(no screen)" : current().getClass().getSimpleName());
        for (View root : roots()) collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            if (text.isEmpty() && textView.getHint() != null) text = "(" + textView.getHint() + ")";
            if (!text.isEmpty()) out.append(" | ").append(text.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
