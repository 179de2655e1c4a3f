package com.garvador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvador.presentation.App;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the app under Robolectric as the phone's activity manager would: each activity that the
 * shown one starts is created in turn over it, a finished one gives way to the one below, and
 * background work is waited for.
 */
public class AppRunner {
    public final List<Activity> stack = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private Activity resumed;

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Waits until the app's executor and the main looper have nothing left to do. */
    public static void settle() {
        ThreadPoolExecutor executor = executor();
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = executor != null && (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty());
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 10 : 2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static ThreadPoolExecutor executor() {
        try {
            Object appExecutor = app().getComponent().getThreadExecutor();
            Field field = appExecutor.getClass().getDeclaredField("executor");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(appExecutor);
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
    }

    /** Starts the launcher activity and follows every activity started after it. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Starts the activity the intent names over the resumed one, then follows what it starts. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            Activity below = resumed;
            if (below != null) {
                controllers.get(below).pause();
            }
            controller.setup();
            if (below != null) {
                controllers.get(below).stop();
            }
            resumed = controller.get();
            stack.add(resumed);
            controllers.put(resumed, controller);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        return follow();
    }

    /**
     * Creates each activity that was started since the last call; finished activities are
     * destroyed, and the one that comes back on top is restarted and resumed. Returns the top one.
     */
    public Activity follow() {
        settle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            return start(next);
        }
        for (Activity activity : stack) {
            if (activity.isFinishing() && !activity.isDestroyed()) {
                if (activity == resumed) {
                    controllers.get(activity).pause().stop();
                    resumed = null;
                }
                controllers.get(activity).destroy();
            }
        }
        Activity top = top();
        if (resumed == null && top != null) {
            controllers.get(top).restart().resume();
            resumed = top;
            settle();
        }
        return top;
    }

    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    /** The texts of the shown views of the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
