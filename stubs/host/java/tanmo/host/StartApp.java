package tanmo.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import tanmo.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's launcher and screen: starts the backend stand-in on the port that
 * tanmo.baseUrl names, starts the app's launcher activity, runs the main looper for
 * -Dstart.seconds (default 30) of app time, follows the activities the app starts, and prints each
 * screen's visible texts and writes a PNG of it to target/screens/. Then it stops the server.
 * Run it with the README's start command. -Dstart.script plays a person's taps and typing, one step
 * a second once its view is on the screen, separated by ';': "tap:X" clicks the view whose id name or text is X, "type:X=text"
 * types into it ("@code" is the last SMS code, which a person reads in the backend's log), "show"
 * prints the screen, "user:phone=nickname,sex,city id" is someone else signing up on their own phone.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(URI.create(System.getProperty("tanmo.baseUrl")).getPort());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            long seconds = Long.getLong("start.seconds", 30);
            Deque<String> script = new ArrayDeque<>();
            for (String step : System.getProperty("start.script", "").split(";")) {
                if (!step.trim().isEmpty()) script.add(step.trim());
            }
            for (long ms = 0; ms <= seconds * 1000; ms += 100) {
                if (ms % 1000 == 0 && !script.isEmpty() && !stack.isEmpty() && play(script.peek(), server)) {
                    script.poll();
                }
                Class<? extends Activity> type = next == null ? null : resolve(app, next);
                if (type != null) {
                    if (!stack.isEmpty()) show(stack.peek().get()); // its last state before the next screen
                    closeFinished();
                    launch(type, next);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10); // lets network answers arrive in real time
                next = shadowOf(app).getNextStartedActivity();
                if (next == null) closeFinished();
            }
            if (!stack.isEmpty()) show(stack.peek().get());
        } finally {
            server.stop();
        }
    }

    /** Destroys the activities that finished; the one that comes back on top is resumed. */
    private void closeFinished() {
        boolean topGone = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                topGone |= controller == stack.peek();
                if (controller == stack.peek()) controller.pause().stop();
                controller.destroy();
                it.remove();
            }
        }
        if (topGone && !stack.isEmpty()) stack.peek().restart().start().resume();
    }

    private Class<? extends Activity> resolve(Application app, Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("== the system would handle: " + intent);
                return null;
            }
            name = info.activityInfo.name;
        }
        return Class.forName(name).asSubclass(Activity.class);
    }

    private void launch(Class<? extends Activity> type, Intent intent) throws Exception {
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) stack.peek().pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        show(controller.get());
    }

    /** Plays a step once its view is on the screen; false while it isn't there yet. */
    private boolean play(String step, BackendServer server) throws Exception {
        if (step.equals("show")) {
            show(stack.peek().get());
            return true;
        }
        if (step.startsWith("user:")) {
            signUp(step.substring(5).split("=", 2), server);
            return true;
        }
        String[] parts = step.substring(step.indexOf(':') + 1).split("=", 2);
        View view = null;
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = roots.length - 1; i >= 0 && view == null; i--) {
            view = find(WindowManagerGlobal.getInstance().getRootView(roots[i]), parts[0]);
        }
        if (view == null) return false;
        System.out.println("== " + step);
        if (step.startsWith("tap:")) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        } else if (step.startsWith("type:")) {
            ((TextView) view).setText(parts[1].replace("@code", String.valueOf(server.lastCode())));
        }
        return true;
    }

    /** The sign-up another phone makes: SMS code, code login, profile (born 1995-05-05, 170 cm). */
    private static void signUp(String[] user, BackendServer server) throws Exception {
        String[] v = user[1].split(",");
        post("/admin/phoneCode/sendPhoneCode", "{\"codeType\":1,\"mobilePhone\":\"" + user[0] + "\"}");
        post("/admin/user/verificationCodeLogin", "{\"loginType\":2,\"phoneNumber\":\"" + user[0]
                + "\",\"verificationCode\":\"" + server.lastCode() + "\"}");
        System.out.println("== " + user[0] + " signs up: " + post("/admin/user/profile", "{\"mobilePhone\":\"" + user[0]
                + "\",\"nickName\":\"" + v[0] + "\",\"sex\":" + v[1] + ",\"birthday\":\"1995-05-05\",\"userHeight\":\"170\""
                + ",\"livingplaceCityId\":\"" + v[2] + "\",\"livingplaceProvinceId\":\"" + v[2].substring(0, 2) + "\",\"loginType\":2}"));
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tanmo.baseUrl") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static View find(View view, String key) {
        if (!view.isShown()) return null;
        if (view.getId() > 0) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException e) {
                // an id without a name
            }
        }
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + (++shots) + ": " + name + "\n" + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d-%s.png", shots, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + png.getPath() + ")");
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.append("   ").append(text).append('\n');
            else if (hint != null && hint.length() > 0) out.append("   [").append(hint).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
