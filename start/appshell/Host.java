/*
 * Does Android's part for the app under Robolectric, and no more: starts the launcher activity,
 * keeps the stack of started activities (startActivity, startActivityForResult with the result
 * handed back, finish, back), idles the main looper so that the tracking server's answers arrive,
 * and lets a user tap, type, go back, read the screen and take a shot of it. The start shell
 * (AppShell) and the tests drive the app through it.
 */
package appshell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Host {

    /** One started activity, with the request code it was started for (-1 for none). */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Intents that name no activity of the app (another app's), as the last one left them. */
    public final List<Intent> outsideIntents = new ArrayList<>();

    /** Starts the launcher activity named by the manifest's MAIN intent. */
    public Host launch(Class<? extends Activity> launcher) {
        start(new Intent(RuntimeEnvironment.getApplication(), launcher), -1);
        pump();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry e : stack) list.add(e.controller.get());
        return list;
    }

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NullPointerException e) {
            outsideIntents.add(intent);
            return;
        }
        Activity below = top();
        if (below != null) {
            stack.get(stack.size() - 1).controller.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(c, requestCode));
        c.setup();
        c.windowFocusChanged(true);
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 2).controller.stop();
        }
    }

    /**
     * Runs what the main looper holds, for real time up to the given milliseconds while answers
     * may still come from the network, and carries out the activity starts and finishes.
     */
    public void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        long quietSince = System.currentTimeMillis();
        while (true) {
            boolean changed = step();
            long now = System.currentTimeMillis();
            if (changed) quietSince = now;
            if (now >= end || now - quietSince > Math.min(millis, 400)) break;
            sleep(20);
        }
        settle();
    }

    /**
     * Carries the scrolls that the screen's frames drive (a ViewPager turning to the page of a
     * tab, a tab strip following it) to their end, as the frames of the moment that a user takes
     * to look would: each view computes its scroll twice with the animation clock at its end.
     */
    private void settle() {
        android.view.animation.AnimationUtils.lockAnimationClock(android.os.SystemClock.uptimeMillis() + 10_000);
        try {
            for (View w : windows()) {
                computeScrolls(w);
                computeScrolls(w);
            }
        } finally {
            android.view.animation.AnimationUtils.unlockAnimationClock();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void computeScrolls(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScrolls(((ViewGroup) v).getChildAt(i));
        }
    }

    public void pump() {
        pump(3000);
    }

    private boolean step() {
        boolean changed = false;
        if (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = true;
        }
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            while (next != null) {
                start(next.intent, next.requestCode);
                next = shadowOf(top).getNextStartedActivityForResult();
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.controller.get().isFinishing() || e.controller.get().isDestroyed()) {
                finish(i);
                changed = true;
            }
        }
        if (changed) shadowOf(Looper.getMainLooper()).idle();
        return changed;
    }

    private void finish(int index) {
        Entry e = stack.remove(index);
        boolean wasTop = index == stack.size();
        Activity activity = e.controller.get();
        if (!activity.isDestroyed()) {
            e.controller.pause().stop().destroy();
        }
        if (wasTop && !stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            if (e.requestCode >= 0) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(below.controller.get()).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            if (!below.controller.get().isFinishing()) {
                below.controller.restart().resume();
                below.controller.windowFocusChanged(true);
            }
        }
    }

    /** Lets the given milliseconds of the app's clock pass (timers and delayed posts run). */
    public void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        pump(300);
    }

    // ---- what the user does ----

    /**
     * The views of the windows on the screen, the top one last: the top activity's window, then
     * the dialogs and pop-ups over it (and those of no activity) in the order they were shown.
     */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> base = new ArrayList<>();
            List<View> over = new ArrayList<>();
            List<View> below = new ArrayList<>();
            for (Entry e : stack) {
                if (e.controller.get() != top()) below.add(e.controller.get().getWindow().getDecorView());
            }
            for (View v : (List<View>) views.get(instance)) {
                if (!v.isShown() || isToast(v) || below.contains(v)) continue;
                Activity owner = owner(v.getContext());
                if (owner != null && owner != top()) continue;
                android.view.ViewGroup.LayoutParams lp = v.getLayoutParams();
                boolean isBase = lp instanceof android.view.WindowManager.LayoutParams
                        && ((android.view.WindowManager.LayoutParams) lp).type
                        == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                (isBase ? base : over).add(v);
            }
            base.addAll(over);
            return base;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity owner(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static boolean isToast(View v) {
        return v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type
                == android.view.WindowManager.LayoutParams.TYPE_TOAST;
    }

    /**
     * The view that the target names in the top window that has it: an id name, else a text.
     * Of several such views, the first that is on the screen (not on a page of a ViewPager that
     * is scrolled away), as a finger finds it.
     */
    public View find(String target) {
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> found = new ArrayList<>();
            findIn(windows.get(w), target, true, found);
            if (found.isEmpty()) findIn(windows.get(w), target, false, found);
            for (View v : found) {
                if (v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
            }
            if (!found.isEmpty()) return found.get(0);
        }
        throw new IllegalArgumentException("no view " + target + " on the screen");
    }

    private void findIn(View v, String target, boolean byId, List<View> found) {
        if (!v.isShown()) return;
        if (byId ? target.equals(idName(v)) : v instanceof TextView && target.equals(String.valueOf(((TextView) v).getText()).trim())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findIn(g.getChildAt(i), target, byId, found);
        }
    }

    /**
     * Taps the view: a row of a list is chosen through its list, a view that acts on touches only
     * (nothing up to the window is clickable) is touched at its centre, anything else is clicked.
     */
    public void tap(String target) {
        View v = find(target);
        View clicked = v;
        while (clicked != null && !clicked.isClickable() && !(clicked.getParent() instanceof AdapterView)) {
            ViewParent p = clicked.getParent();
            clicked = p instanceof View ? (View) p : null;
        }
        if (clicked != null && clicked.getParent() instanceof AdapterView && !clicked.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) clicked.getParent();
            int position = list.getPositionForView(clicked);
            list.performItemClick(clicked, position, list.getItemIdAtPosition(position));
        } else if (clicked == null) {
            touch(v, v.getWidth() / 2f, v.getHeight() / 2f);
            return;
        } else {
            (clicked != null ? clicked : v).performClick();
        }
        pump();
    }

    /** Long-presses the view. */
    public void longTap(String target) {
        find(target).performLongClick();
        pump();
    }

    public void type(String target, String text) {
        View v = find(target);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(target + " is not a text field");
        ((EditText) v).setText(text);
        pump();
    }

    /**
     * The keyboard's action key on a text field: the field has the focus and gets the action that
     * it asks the keyboard for (its imeOptions: search, done, next...), as the keyboard sends it.
     */
    public void enter(String target) {
        View v = find(target);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(target + " is not a text field");
        v.requestFocus();
        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        v.onCreateInputConnection(info).performEditorAction(info.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        pump();
    }

    /** The back key, pressed and let go, as the top window (a dialog, or the activity) gets it. */
    public void back() {
        android.view.KeyEvent down = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        android.view.KeyEvent up = new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> windows = windows();
        if (dialog != null && dialog.isShowing() && !windows.isEmpty()
                && windows.get(windows.size() - 1) == dialog.getWindow().getDecorView()) {
            dialog.dispatchKeyEvent(down);
            dialog.dispatchKeyEvent(up);
        } else if (top() != null) {
            top().dispatchKeyEvent(down);
            top().dispatchKeyEvent(up);
        }
        pump();
    }

    /** Taps the link of a text view (a clickable span) whose text is the given one. */
    public void tapLink(String target, String link) {
        TextView view = (TextView) find(target);
        android.text.Spanned text = (android.text.Spanned) view.getText();
        for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) {
                span.onClick(view);
                pump();
                return;
            }
        }
        throw new IllegalArgumentException("no link " + link + " in " + target);
    }

    public String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The views of each window on the screen with their id names, texts and checked states. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("activity: ").append(top == null ? "none" : top.getClass().getName()).append('\n');
        for (View w : windows()) {
            out.append("window ").append(w.getClass().getSimpleName()).append(":\n");
            describe(w, 1, out);
        }
        out.append("last toast: ").append(lastToast()).append('\n');
        if (!outsideIntents.isEmpty()) {
            out.append("last intent for another app: ").append(outsideIntents.get(outsideIntents.size() - 1)).append('\n');
        }
        return out.toString();
    }

    /** The user allows the app these permissions (android.permission.NAME), as in the system's settings. */
    public void allow(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        pump();
    }

    private void describe(View v, int depth, StringBuilder out) {
        if (!v.isShown()) return;
        String id = idName(v);
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()).replace('\n', ' ').trim() : "";
        if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) {
            text = "(hint: " + ((EditText) v).getHint() + ")";
        }
        boolean show = id != null || !text.isEmpty() || v instanceof Checkable || v instanceof AdapterView;
        int childDepth = depth;
        if (show) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(v.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (!text.isEmpty()) out.append(" \"").append(text).append('"');
            if (v instanceof Checkable) out.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
            if (!v.isEnabled()) out.append(" (disabled)");
            out.append('\n');
            childDepth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), childDepth, out);
        }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws every window of the screen, the top one last, into a PNG file. */
    public void shot(File file) throws IOException {
        List<View> windows = windows();
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View w : windows) {
            // a window is placed on the screen by its gravity, as the window manager does
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.ViewGroup.LayoutParams lp = w.getLayoutParams();
            int gravity = lp instanceof android.view.WindowManager.LayoutParams
                    ? ((android.view.WindowManager.LayoutParams) lp).gravity : 0;
            android.view.Gravity.apply(gravity == 0 ? android.view.Gravity.CENTER : gravity, w.getWidth(), w.getHeight(),
                    new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at);
            canvas.save();
            canvas.translate(w == base ? 0 : at.left, w == base ? 0 : at.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- reports (issue 7): pulling a list ----

    /**
     * Pulls a pull-to-refresh view with a finger from its middle, after scrolling its list to that
     * end: down from the start (a refresh) or up from the end (the next page), 400dp of finger
     * way, and lets go.
     */
    public void pull(View v, boolean down) {
        android.widget.AbsListView list = (android.widget.AbsListView) findList(v);
        for (int i = 0; list != null && i < 100 && list.canScrollList(down ? -1 : 1); i++) {
            list.scrollListBy(down ? -list.getHeight() : list.getHeight());
        }
        float x = v.getWidth() / 2f;
        float from = v.getHeight() / 2f;
        float way = 400 * v.getResources().getDisplayMetrics().density * (down ? 1 : -1);
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, from + way * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x, from + way, 0));
        pump();
    }

    public void pull(String target, boolean down) {
        pull(find(target), down);
    }

    private static View findList(View v) {
        if (v instanceof android.widget.AbsListView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- history ----

    /**
     * A finger's press and release at a point of the view (px from its top left), for views that
     * act on touches rather than clicks (a map's markers, a button with an OnTouchListener).
     */
    public void touch(View v, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        pump();
    }

    // ---- account ----

    /** Starts the activity that the intent names, as another app or the system would. */
    public Host open(Intent intent) {
        start(intent, -1);
        pump();
        return this;
    }

    // ---- commands area ----

    /**
     * Scrolls the list on the screen that has a row with the text (as its adapter makes it) until
     * that row is shown, as a user scrolls a list to a row below its end.
     */
    public void scrollTo(String text) {
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<AdapterView<?>> lists = new ArrayList<>();
            collectLists(windows.get(w), lists);
            for (AdapterView<?> list : lists) {
                for (int i = 0; i < list.getCount(); i++) {
                    if (hasText(list.getAdapter().getView(i, null, list), text)) {
                        list.setSelection(i);
                        View root = windows.get(w);
                        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
                        pump();
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no list row " + text + " on the screen");
    }

    private static void collectLists(View v, List<AdapterView<?>> into) {
        if (!v.isShown()) return;
        if (v instanceof AdapterView) into.add((AdapterView<?>) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectLists(g.getChildAt(i), into);
        }
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
