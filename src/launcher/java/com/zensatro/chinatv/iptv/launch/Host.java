package com.zensatro.chinatv.iptv.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
      Intent next = null;
      if (!stack.isEmpty()) next = shadowOf(top()).getNextStartedActivity();
      if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        start(next);
        continue;
      }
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
    if (land && now != Configuration.ORIENTATION_LANDSCAPE || port && now != Configuration.ORIENTATION_PORTRAIT) {
      RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
      stack.get(stack.size() - 1).configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration(),
          RuntimeEnvironment.getApplication().getResources().getDisplayMetrics(), ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE);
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

  /** Taps the shown view whose text or id name is the target, in the top dialog first. */
  public boolean tap(String target) {
    View v = find(target);
    if (v == null) return false;
    View c = v;
    while (c != null && !c.isClickable() && c.getParent() instanceof View) {
      if (c.getParent() instanceof AdapterView) {
        // a row of a list: the list takes the finger and clicks the item
        AdapterView<?> list = (AdapterView<?>) c.getParent();
        int position = list.getPositionForView(c);
        list.performItemClick(c, position, list.getItemIdAtPosition(position));
        settle();
        return true;
      }
      c = (View) c.getParent();
    }
    (c != null && c.isClickable() ? c : v).performClick();
    settle();
    return true;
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
    for (View root : roots()) {
      View v = find(root, target);
      if (v != null) return v;
    }
    return null;
  }

  private View find(View v, String target) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) return v;
    if (target.equals(idName(v))) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), target);
        if (f != null) return f;
      }
    }
    return null;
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
    List<Dialog> shown = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
    return shown.isEmpty() ? null : shown.get(shown.size() - 1);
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
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.getWindow() != null) {
        sb.append("-- dialog\n");
        texts(d.getWindow().getDecorView(), sb);
      }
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
