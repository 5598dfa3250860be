/*
 * Runs the app for a fixed time and records what is left on screen. Setup stores the backend's
 * address in preferences and reloads the API configuration before any activity exists. The loop
 * then alternates looper time with short real sleeps and follows each started activity by building
 * it in turn, so the activity built last is the one recorded. The dump walks the decor view
 * recursively and then each dialog still showing. The screenshot draws the same windows onto one
 * bitmap.
 */
package com.mivivan.easyrent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.api.Api;
import com.mivivan.server.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the backend replacement, points the app at it ("serviceAddress"), starts the app the
 * way a launcher would (Application.onCreate, then the MAIN/LAUNCHER activity from the manifest), runs the
 * main looper for -Drun.seconds (default 5), then dumps the visible view tree and a screenshot to
 * target/run/. Run with: mvn -q test -Dtest=RunApp -Drun.seconds=N
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

  @Test
  public void run() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    BackendServer server = BackendServer.start();
    SharePreferenceUtil.putString(app, "serviceAddress", server.baseUrl());
    // Runs after the address is stored and before the launcher activity is built, so these steps
    // must keep this order.
    Api.changeConfig();
    System.out.println("[RunApp] backend replacement at " + server.baseUrl());
    // setPackage limits the query to this app's own activities, as tapping its launcher icon
    // would.
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
    // Fails early when the manifest has no MAIN/LAUNCHER entry; when there are several, the first
    // match is used.
    if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
    String name = found.get(0).activityInfo.name;
    // Makes the intent explicit, so buildActivity gets the component the system would resolve.
    launch.setClassName(app, name);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    System.out.println("[RunApp] application=" + app.getClass().getName() + " launcher=" + name);

    Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
    // Read from a system property: -Drun.seconds=3 gives 30 steps of 100 ms.
    long seconds = Long.getLong("run.seconds", 5);
    // The number of steps is seconds × 10, whatever the real sleeps cost; each step moves virtual
    // time by 100 ms.
    for (long ms = 0; ms < seconds * 1000; ms += 100) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // advances the app's clock
      Thread.sleep(20); // and gives the backend's answers real time to arrive
      // as the system would: an activity the app starts is created and shown on top
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      // Each call takes one started intent, so at most one new activity is built per step. An
      // intent with no component, such as an implicit one, is skipped because no class can be
      // built from it.
      if (started != null && started.getComponent() != null) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        System.out.println("[RunApp] " + (ms / 1000.0) + "s: the app starts " + next.getSimpleName());
        // The earlier activity is left as it is; only the newest one is dumped at the end.
        activity = Robolectric.buildActivity(next, started).setup().get();
      }
    }

    File dir = new File("target/run");
    // The result of mkdirs is ignored, since an existing directory is fine.
    dir.mkdirs();
    View root = activity.getWindow().getDecorView();
    StringBuilder tree = new StringBuilder("activity " + activity.getClass().getName() + "\n");
    // Depth 0 is used for the activity's window and depth 1 for each dialog, so dialog views show
    // indented under their heading line.
    dump(root, 0, tree);
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      // The shadow's list keeps dialogs that were dismissed during the run, so only those still
      // showing are dumped.
      if (dialog.isShowing()) {
        tree.append("dialog ").append(dialog.getClass().getName()).append('\n');
        dump(dialog.getWindow().getDecorView(), 1, tree);
      }
    }
    System.out.println("[RunApp] visible screen after " + seconds + "s:\n" + tree);
    // Written as UTF-8 so that Chinese view texts survive in the file.
    try (PrintWriter w = new PrintWriter(new File(dir, "view-tree.txt"), StandardCharsets.UTF_8)) {
      w.print(tree);
    }
    // Sized from the laid-out decor view; a width or height of 0 would make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    root.draw(canvas);
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) { // drawn centred over the screen, as a dialog window shows
        View decor = dialog.getWindow().getDecorView();
        canvas.save();
        // Centres the dialog: a 600×400 dialog over a 720×1280 screen is shifted by (60, 440).
        canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
        decor.draw(canvas);
        canvas.restore();
      }
    }
    try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
      // The quality of 100 has no effect for PNG, which is lossless.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[RunApp] screenshot: " + new File(dir, "screen.png").getAbsolutePath());
    server.stop();
  }

  /**
   * Writes one line per visible view: two spaces per depth level, the class name, #name when the
   * id has a resource name, the quoted text for a TextView, and left,top width×height. Invisible
   * and gone views are skipped together with their whole subtree.
   */
  private static void dump(View v, int depth, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        // Throws for ids made at runtime that have no resource entry; those views get no #name.
        out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (Resources.NotFoundException ignored) {
        // generated id
      }
    }
    if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
    // Left and top are relative to the parent view, not to the screen.
    out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
    }
  }
}
