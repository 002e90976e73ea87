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
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

  /** Starts the manifest's MAIN/LAUNCHER activity; the host's media decoder plays any source as an hour of video. */
  public Activity launch() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 100));
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    start(intent);
    settle();
    return top();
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

  /** Runs the main looper for the given real time, starting and finishing activities as the app asks. */
  public void waitFor(double seconds) {
    long end = System.currentTimeMillis() + (long) (seconds * 1000);
    do {
      settle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      drawFrame();
    } while (System.currentTimeMillis() < end);
    settle();
  }

  /** A frame of the display: every window is drawn, as a phone's renderer does, so scrolls step on to their end. */
  private void drawFrame() {
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    for (String name : windows.getViewRootNames()) {
      View root = windows.getRootView(name);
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
      List<Intent> started = new ArrayList<>();   // the instrumentation hands the newest first: started in the app's order
      for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(0, i);
      boolean any = false;
      for (Intent i : started) {
        if (i.getComponent() != null) {
          start(i);
          any = true;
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
   * A finger on the shown view whose text or id name is the target, in the top dialog first: its scrollable parents
   * bring it on screen, then a touch goes down and up at the centre of its visible part. Prints why, and is false,
   * where no finger can reach it.
   */
  public boolean tap(String target) {
    List<View> found = new ArrayList<>();
    for (View root : roots()) find(root, target, found);
    if (found.isEmpty()) return refuse("no shown view: " + target);
    Rect seen = new Rect();
    View hit = null;
    for (View v : found) if (reachable(v, seen)) { hit = v; break; }
    for (int i = 0; hit == null && i < found.size(); i++) {
      View v = found.get(i);
      v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the scrolled parents lay out
      drawFrame();
      if (reachable(v, seen)) hit = v;
    }
    if (hit == null) {
      View v = found.get(0);
      int[] at = new int[2];
      v.getLocationInWindow(at);
      View root = v.getRootView();
      return refuse("not tapped: " + target + " is " + v.getWidth() + "x" + v.getHeight() + " px at " + at[0] + "," + at[1]
          + (v.getWidth() == 0 || v.getHeight() == 0 ? ", too small for a finger" : ", outside the window ("
          + root.getWidth() + "x" + root.getHeight() + " px) or its parents' view"));
    }
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent e = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, seen.exactCenterX(), seen.exactCenterY(), 0);
      e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
      hit.getRootView().dispatchTouchEvent(e);
      e.recycle();
    }
    settle();
    return true;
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
    settle();
  }

  public View find(String target) {
    List<View> found = new ArrayList<>();
    for (View root : roots()) find(root, target, found);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The shown views whose text or id name is the target, in drawing-tree order. */
  private void find(View v, String target, List<View> found) {
    if (!v.isShown()) return;
    if (v instanceof TextView && target.contentEquals(((TextView) v).getText()) || target.equals(idName(v))) found.add(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), target, found);
    }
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

  /** The dialogs in front: those of the top activity (or of no activity); one of an activity under another is behind it. */
  private List<Dialog> shownDialogs() {
    List<Dialog> shown = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      Context c = d.getContext();
      while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
      if (d.isShowing() && d.getWindow() != null && (!(c instanceof Activity) || c == top())) shown.add(d);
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

  /** The current activity and the texts shown in its window and in any dialog. */
  public String screen() {
    StringBuilder sb = new StringBuilder();
    sb.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
    for (Dialog d : shownDialogs()) {
      sb.append("-- dialog\n");
      texts(d.getWindow().getDecorView(), sb);
    }
    if (top() != null) texts(top().getWindow().getDecorView(), sb);
    return sb.toString();
  }

  private void texts(View v, StringBuilder sb) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      String id = idName(v);
      if (t != null && t.length() > 0) sb.append("  ").append(t.toString().replace('\n', ' '))
          .append(id == null ? "" : "  [" + id + "]").append('\n');
      else if (v instanceof EditText && id != null) sb.append("  (empty) [").append(id).append("]\n");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
    }
  }
}
