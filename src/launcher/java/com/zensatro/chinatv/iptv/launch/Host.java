package com.zensatro.chinatv.iptv.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part of the start: plays Android's activity manager and the touch screen under Robolectric.
 * It starts the activities the app asks for, finishes those it finishes, reports the app's task to the app, turns
 * the screen as the top activity asks, draws the windows each frame, and taps, types, goes back and answers
 * permission requests (allow) as a user would; it never calls an app class to do a job's work.
 */
public class Host {
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  private EditText typed;
  private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
  private Bitmap frame;   // the display's buffer that frames are drawn into, reused from frame to frame
  private int toastsPrinted;
  private final Set<WebView> pages = Collections.newSetFromMap(new WeakHashMap<>());   // the WebViews whose pages load

  public Host() {
    ShadowChoreographer.setPaused(true);   // frames come as the host's time goes on; a frame asked for moves no clock
  }

  /** Starts the manifest's MAIN/LAUNCHER activity, with the host's media decoder (media). */
  public Activity launch() {
    ShadowMediaPlayer.setMediaInfoProvider(Host::media);
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    start(intent);
    settle();
    return top();
  }

  /**
   * The host's media decoder opens the source as a decoder does: one that opens (an HTTP answer below 400, a file
   * that is there) plays as an hour of video; one that can't be opened (refused, an HTTP error, no such file) is no
   * media, and the decoder reports its open error.
   */
  public static ShadowMediaPlayer.MediaInfo media(DataSource source) {
    Uri uri = Uri.parse(url(source));
    try {
      if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
        HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
        int status;
        try {
          c.setConnectTimeout(3000);
          c.setReadTimeout(3000);
          status = c.getResponseCode();
        } finally {
          c.disconnect();
        }
        if (status >= 400) return null;
      } else if ((uri.getScheme() == null || "file".equals(uri.getScheme())) && !new File(uri.getPath()).isFile()) {
        return null;
      }
    } catch (IOException e) {
      return null;
    }
    return new ShadowMediaPlayer.MediaInfo(3_600_000, 100);
  }

  /** The source a decoder was given (its URL or path). */
  public static String url(DataSource source) {
    return String.valueOf((Object) ReflectionHelpers.getField(source, "dataSource"));
  }

  public Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
  }

  @SuppressWarnings("unchecked")
  private void start(Intent intent) {
    try {
      Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
      boolean clearTask = (intent.getFlags() & newTask) == newTask;
      if (clearTask) for (ActivityController<? extends Activity> c : stack) c.get().finish();   // the task is cleared
      if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
      while (clearTask && !stack.isEmpty()) stack.remove(stack.size() - 1).destroy();
      ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
      for (int i = 0; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i < stack.size(); i++) {
        if (cls.isInstance(stack.get(i).get())) { // the task's instance comes to the top with the new intent
          while (stack.size() > i + 1) stack.remove(stack.size() - 1).destroy();
          stack.get(i).newIntent(intent).restart().resume();
          return;
        }
      }
      ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
      if (info.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) c.get().setRequestedOrientation(info.screenOrientation);   // the manifest's
      stack.add(c);
      reportTask();   // the new activity is the task's top from its creation on
      c.setup();
    } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException("activity not in the build: " + intent.getComponent(), e);
    }
  }

  /**
   * Runs the main looper for the given time, the app's and the real one (network answers come in real time),
   * starting and finishing activities as the app asks.
   */
  public void waitFor(double seconds) {
    long end = System.currentTimeMillis() + (long) (seconds * 1000);
    long appEnd = SystemClock.uptimeMillis() + (long) (seconds * 1000);
    do {
      settle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
      frame();
    } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < appEnd);
    settle();
  }

  /** 50 ms of the app's time go by, and the display shows a frame. */
  private void frame() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    drawFrame();
  }

  /**
   * Frames until no window waits to be laid out (one at least, ten at most), as the display goes on after a change:
   * until then the window's layout holds back the main thread's other work (a click, a started activity).
   */
  private void frames() {
    for (int i = 0; i < 10 && (i == 0 || laidOutPending()); i++) frame();
  }

  /** Whether a window waits for a frame to lay it out (shown, turned or changed since the last one). */
  private static boolean laidOutPending() {
    for (View root : windowRoots()) if (root != null && root.isLayoutRequested()) return true;
    return false;
  }

  /** The root views of the windows, in the order they were added (the last on top). */
  private static List<View> windowRoots() {
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    List<View> roots = new ArrayList<>();
    for (String name : windows.getViewRootNames()) roots.add(windows.getRootView(name));
    return roots;
  }

  /** A frame of the display: every window is drawn, as a phone's renderer does, so scrolls step on to their end. */
  private void drawFrame() {
    for (View root : windowRoots()) {
      if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
        if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
          int side = Math.max(root.getWidth(), root.getHeight());   // either orientation fits
          frame = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
      }
    }
  }

  private void settle() {
    for (int round = 0; round < 20; round++) {
      reportTask();
      shadowOf(Looper.getMainLooper()).idle();
      turnScreen();
      if (!stack.isEmpty() && answerPermissions(top())) continue;
      loadPages();
      List<ShadowActivity.IntentForResult> started = new ArrayList<>();   // the instrumentation hands the newest first: started in the app's order
      for (ShadowActivity.IntentForResult i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) started.add(0, i);
      shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // the same starts, without their request codes
      boolean any = false;
      for (ShadowActivity.IntentForResult r : started) {
        Intent i = r.intent;
        if (i.getComponent() != null && i.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
          start(i);
          any = true;
        } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {   // that one is answered above
          handOn(i);
          if (r.requestCode >= 0 && !stack.isEmpty()) comeBack(i);
        }
      }
      if (any) continue;
      boolean finished = false;
      for (int i = stack.size() - 1; i >= 0; i--) {
        Activity a = stack.get(i).get();
        if (a.isFinishing()) {
          boolean wasTop = i == stack.size() - 1;
          stack.remove(i).pause().stop().destroy();
          if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
          finished = true;
        }
      }
      if (!finished) return;
    }
  }

  /** The screen turns to the orientation the top activity asks for, and the activity hears it as a rotation. */
  private void turnScreen() {
    if (stack.isEmpty()) return;
    int asked = top().getRequestedOrientation();
    boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    boolean port = asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || asked == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
    int now = RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation;
    View window = top().getWindow().getDecorView();   // laid out while the screen stood the other way (in the background)?
    boolean stale = window.getWidth() > 0 && window.getWidth() > window.getHeight() != (now == Configuration.ORIENTATION_LANDSCAPE);
    if (land && now != Configuration.ORIENTATION_LANDSCAPE || port && now != Configuration.ORIENTATION_PORTRAIT || stale) {
      if (land || port) RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
      stack.get(stack.size() - 1).configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration(),
          RuntimeEnvironment.getApplication().getResources().getDisplayMetrics(), ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE);
      window.requestLayout();
    }
  }

  /** What the phone shows for an intent to another app (a chooser, or the app for it); the user stays in this app. */
  private static void handOn(Intent intent) {
    Intent chosen = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
    Intent i = chosen != null ? chosen : intent;
    StringBuilder sb = new StringBuilder(chosen != null ? "-- chooser " + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + ": apps for "
        : "-- another app: ").append(i.getAction());
    if (i.getPackage() != null) sb.append(" (").append(i.getPackage()).append(')');
    if (i.getData() != null) sb.append(' ').append(i.getData());
    if (i.getType() != null) sb.append(" [").append(i.getType()).append(']');
    if (i.getCharSequenceExtra(Intent.EXTRA_TEXT) != null) sb.append(" text: ").append(i.getCharSequenceExtra(Intent.EXTRA_TEXT));
    if (i.getParcelableExtra(Intent.EXTRA_STREAM) != null) sb.append(" file: ").append((Object) i.getParcelableExtra(Intent.EXTRA_STREAM));
    System.out.println(sb);
  }

  /**
   * The user comes back from the other app's screen that the top activity started for a result, as with back: the
   * activity stops while it shows, starts again, hears RESULT_CANCELED for its request, and resumes.
   */
  private void comeBack(Intent handedOn) {
    ActivityController<? extends Activity> caller = stack.get(stack.size() - 1);
    caller.pause().stop().restart();
    shadowOf(caller.get()).receiveResult(handedOn, Activity.RESULT_CANCELED, null);
    caller.resume();
  }

  /**
   * The web engine: a WebView in a window loads its page as a page that loads does, without rendering (its client
   * hears the page start and finish), and so do the pages it loads next.
   */
  private void loadPages() {
    for (View root : windowRoots()) loadPages(root);
  }

  private void loadPages(View v) {
    if (v instanceof WebView && pages.add((WebView) v)) {
      ShadowWebView web = shadowOf((WebView) v);
      web.performSuccessfulPageLoadClientCallbacks();   // the pages it loads from now on
      if (web.getLastLoadedUrl() != null && web.getWebViewClient() != null) {   // the page it loaded before the host saw it
        web.getWebViewClient().onPageStarted((WebView) v, web.getLastLoadedUrl(), null);
        web.getWebViewClient().onPageFinished((WebView) v, web.getLastLoadedUrl());
      }
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) loadPages(((ViewGroup) v).getChildAt(i));
  }

  /** Android's activity manager tells the app its task: the activities from the first started to the top one. */
  private void reportTask() {
    List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
    if (!stack.isEmpty()) {
      ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
      task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), stack.get(0).get().getClass());
      task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), top().getClass());
      task.numActivities = stack.size();
      tasks.add(task);
    }
    ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    shadowOf(am).setTasks(tasks);
  }

  /** The permission dialog of a new request by the activity: the user taps allow, and the activity hears the result. */
  private boolean answerPermissions(Activity a) {
    ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
    if (request == null || !answered.add(request)) return false;
    shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
    int[] results = new int[request.requestedPermissions.length];   // all PERMISSION_GRANTED (0)
    System.out.println("permission request " + String.join(", ", request.requestedPermissions) + ": allowed (允许)");
    a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    return true;
  }

  /**
   * A finger on the shown view whose text, content description or id name is the target ("name#N": the Nth of those
   * in screen order), in the top dialog first: its scrollable parents bring it on screen, then a touch goes down and
   * up at the centre of its visible part. Prints why, and is false, where no finger can reach it.
   */
  public boolean tap(String target) {
    Rect seen = new Rect();
    View hit = reach(target, seen);
    if (hit == null) return false;
    long down = SystemClock.uptimeMillis();
    touch(hit, down, down, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY());
    touch(hit, down, down, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY());
    frames();
    settle();
    return true;
  }

  /**
   * A finger's quick drag from the centre of the shown view towards up, down, left or right: down, moves across half
   * the window (stopping at its edge) in 200 ms, up; lists scroll and pagers turn as their touch handling makes them.
   */
  public boolean swipe(String target, String direction) {
    int dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
    int dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
    if (dx == 0 && dy == 0) return refuse("swipe up, down, left or right, not " + direction);
    Rect seen = new Rect();
    View hit = reach(target, seen);
    if (hit == null) return false;
    View window = hit.getRootView();
    float x = seen.exactCenterX();
    float y = seen.exactCenterY();
    float toX = Math.max(1, Math.min(window.getWidth() - 1, x + dx * window.getWidth() / 2f));
    float toY = Math.max(1, Math.min(window.getHeight() - 1, y + dy * window.getHeight() / 2f));
    long down = SystemClock.uptimeMillis();
    touch(hit, down, down, MotionEvent.ACTION_DOWN, x, y);
    for (int step = 1; step <= 10; step++) {
      touch(hit, down, down + step * 20, step < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
          x + (toX - x) * step / 10, y + (toY - y) * step / 10);
    }
    frames();
    settle();
    return true;
  }

  /** The view a finger can reach for the target, its visible part set into seen; null (and why printed) where none. */
  private View reach(String target, Rect seen) {
    frames();   // the finger comes down on what the display shows
    List<View> found = findAll(target);
    if (found.isEmpty()) {
      refuse("no shown view: " + target);
      return null;
    }
    for (View v : found) if (reachable(v, seen)) return v;
    for (View v : found) {
      v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
      frame();   // the scrolled parents lay out
      if (reachable(v, seen)) return v;
    }
    View v = found.get(0);
    int[] at = new int[2];
    v.getLocationInWindow(at);
    View root = v.getRootView();
    refuse("not tapped: " + target + " is " + v.getWidth() + "x" + v.getHeight() + " px at " + at[0] + "," + at[1]
        + (v.getWidth() == 0 || v.getHeight() == 0 ? ", too small for a finger" : ", outside the window ("
        + root.getWidth() + "x" + root.getHeight() + " px) or its parents' view"));
    return null;
  }

  /** One touch event of a finger at x, y of the window holding the view, to what lies on top there. */
  private static void touch(View in, long downTime, long time, int action, float x, float y) {
    MotionEvent e = MotionEvent.obtain(downTime, time, action, x, y, 0);
    e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
    in.getRootView().dispatchTouchEvent(e);
    e.recycle();
  }

  /** Whether a finger can hit the view: a non-zero size with a part inside the window, that part set into seen. */
  private static boolean reachable(View v, Rect seen) {
    return v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(seen);
  }

  private static boolean refuse(String why) {
    System.out.println(why);
    return false;
  }

  public boolean type(String idName, String text) {
    View v = find(idName);
    if (!(v instanceof EditText)) return false;
    ((EditText) v).setText(text);
    typed = (EditText) v;
    frames();
    settle();
    return true;
  }

  /** The keyboard's action key (search, go, done… as the field asks) on the focused field, else the last typed into. */
  public boolean enter() {
    for (View root : roots()) {
      View v = root.findFocus();
      EditText e = v instanceof EditText ? (EditText) v : typed != null && typed.isShown() ? typed : null;
      if (e != null) {
        int action = e.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        e.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        frames();
        settle();
        return true;
      }
    }
    return false;
  }

  public void back() {
    Dialog d = topDialog();
    if (d != null) d.onBackPressed();
    else if (top() != null) top().onBackPressed();
    frames();
    settle();
  }

  public View find(String target) {
    List<View> found = findAll(target);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The shown views that a finger can reach for the target, in screen order; "name#N" is the Nth of name's. */
  private List<View> findAll(String target) {
    List<View> found = new ArrayList<>();
    for (View root : roots()) find(root, target, found);
    Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(target);
    if (!found.isEmpty() || !nth.matches()) return found;
    for (View root : roots()) find(root, nth.group(1), found);
    int n = Integer.parseInt(nth.group(2));
    return n >= 1 && n <= found.size() ? found.subList(n - 1, n) : new ArrayList<>();
  }

  /** The shown views whose text, content description or id name is the target, in drawing-tree order. */
  private void find(View v, String target, List<View> found) {
    if (!v.isShown()) return;
    if (v instanceof TextView && target.contentEquals(((TextView) v).getText()) || target.equals(idName(v))
        || v.getContentDescription() != null && target.contentEquals(v.getContentDescription())) found.add(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) if (!offPage(g, g.getChildAt(i))) find(g.getChildAt(i), target, found);
    }
  }

  /** A pager's page that lies beside the shown one: not on screen. */
  private static boolean offPage(ViewGroup pager, View page) {
    return pager instanceof ViewPager && (page.getRight() - pager.getScrollX() <= 0 || page.getLeft() - pager.getScrollX() >= pager.getWidth());
  }

  private static String idName(View v) {
    if (v.getId() == View.NO_ID) return null;
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  private Dialog topDialog() {
    List<Dialog> shown = shownDialogs();
    return shown.isEmpty() ? null : shown.get(shown.size() - 1);
  }

  /**
   * The dialogs in front, each once, stacked as their windows were added (the last on top): those of the top activity
   * (or of no activity); one of an activity under another is behind it.
   */
  private List<Dialog> shownDialogs() {
    List<Dialog> shown = new ArrayList<>();
    for (View root : windowRoots()) {
      for (Dialog d : ShadowDialog.getShownDialogs()) {   // a dialog shown again is listed again
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == root
            && (!(c instanceof Activity) || c == top())) {
          shown.add(d);
          break;
        }
      }
    }
    return shown;
  }

  /** What a finger can reach: the top dialog while one shows (it is modal), else the activity's window. */
  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    Dialog d = topDialog();
    if (d != null && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
    else if (top() != null) roots.add(top().getWindow().getDecorView());
    return roots;
  }

  /**
   * The current activity, the texts and the image controls shown in its window and in any dialog, and the toasts
   * shown since the last screen.
   */
  public String screen() {
    if (laidOutPending()) frames();   // what the display shows once its pending layout is done
    StringBuilder sb = new StringBuilder();
    sb.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
    for (Dialog d : shownDialogs()) {
      sb.append("-- dialog\n");
      texts(d.getWindow().getDecorView(), sb);
    }
    if (top() != null) texts(top().getWindow().getDecorView(), sb);
    List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
    for (; toastsPrinted < toasts.size(); toastsPrinted++) {
      sb.append("-- toast\n  ").append((Object) ReflectionHelpers.getField(shadowOf(toasts.get(toastsPrinted)), "text")).append('\n');
    }
    return sb.toString();
  }

  private void texts(View v, StringBuilder sb) {
    if (!v.isShown()) return;
    String id = idName(v);
    if (v instanceof WebView) {   // its page, not rendered
      sb.append("  (web page) ").append(shadowOf((WebView) v).getLastLoadedUrl()).append(id == null ? "" : "  [" + id + "]").append('\n');
      return;
    }
    if (v instanceof TextView && ((TextView) v).length() > 0) {
      sb.append("  ").append(((TextView) v).getText().toString().replace('\n', ' ')).append(id == null ? "" : "  [" + id + "]").append('\n');
    } else if (v instanceof EditText) {
      if (id != null) sb.append("  (empty) [").append(id).append("]\n");
    } else if (v.isClickable() && !hasText(v)) {   // a control a finger finds by its look: its description and id name
      CharSequence description = v.getContentDescription();
      String name = firstId(v);
      sb.append("  (image)").append(description == null ? "" : " " + description).append(name == null ? "" : "  [" + name + "]").append('\n');
      return;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) if (!offPage(g, g.getChildAt(i))) texts(g.getChildAt(i), sb);
    }
  }

  private static boolean hasText(View v) {
    if (!v.isShown()) return false;
    if (v instanceof TextView && ((TextView) v).length() > 0) return true;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i))) return true;
    return false;
  }

  /** The id name of the view or of the first view inside it that has one. */
  private static String firstId(View v) {
    String id = idName(v);
    for (int i = 0; id == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) id = firstId(((ViewGroup) v).getChildAt(i));
    return id;
  }
}
