package tanmo.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
 * prints the screen, "user:phone=nickname,sex,city id" is someone else signing up on their own phone,
 * "msg:phone=text" that user sending the signed-in user an IM message (text starting with "{" is
 * a custom message), "api:phone=/path={json}" that user's app calling the backend, "swipe:X" a
 * swipe to the next page of the pager X (a view is also found by its hint), "pick:#RRGGBB" a person
 * picking an image of that colour in the system's picker the app opened; a finished screen's
 * result goes to the screen that asked for it, "allow" a person allowing the permissions the screen
 * asks for, "at:lat,lon=place,place" the phone's position and the places its address service
 * names around it.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartApp.Places.class)
public class StartApp {
    /** The phone's address service: the places an "at:" step named, around any point. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class Places {
        static final java.util.List<String> near = new java.util.ArrayList<>();

        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lon, int max) {
            java.util.List<android.location.Address> list = new java.util.ArrayList<>();
            for (String name : near.subList(0, Math.min(max, near.size()))) {
                android.location.Address a = new android.location.Address(java.util.Locale.CHINA);
                a.setFeatureName(name);
                a.setAddressLine(0, name);
                a.setLatitude(lat);
                a.setLongitude(lon);
                list.add(a);
            }
            return list;
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** User codes and nicknames of the people signed up by "user:" steps, by phone. */
    private static final Map<String, String> users = new HashMap<>(), names = new HashMap<>(), tokens = new HashMap<>();
    private int shots;
    /** The system's image picker the app opened last, which a "pick:" step answers. */
    private Intent picker;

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
        shadowOf(Looper.getMainLooper()).idle(); // what a screen posted before finishing runs before its destroy
        boolean topGone = false;
        Activity done = null;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                topGone |= controller == stack.peek();
                if (controller == stack.peek() && done == null) done = controller.get();
                if (controller == stack.peek()) controller.pause().stop();
                controller.destroy();
                it.remove();
            }
        }
        if (topGone && !stack.isEmpty()) {
            if (done != null) answer(done, stack.peek().get());
            stack.peek().restart().start().resume();
        }
    }

    /** Hands a finished screen's result to the one under it, when that one started it for a result. */
    private static void answer(Activity done, Activity caller) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException e) {
            // started without a request code: no result goes back
        }
    }

    private Class<? extends Activity> resolve(Application app, Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("== the system would handle: " + intent);
                if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction())) picker = intent;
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
        if (step.equals("allow")) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(stack.peek().get()).getLastRequestedPermission();
            if (asked == null) return false;
            System.out.println("== " + step);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
            stack.peek().get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            return true;
        }
        if (step.startsWith("at:")) {
            String[] at = step.substring(3).split("=", 2);
            android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(Double.parseDouble(at[0].split(",")[0]));
            fix.setLongitude(Double.parseDouble(at[0].split(",")[1]));
            fix.setTime(System.currentTimeMillis());
            android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
            shadowOf(lm).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, fix);
            Places.near.clear();
            if (at.length > 1) Places.near.addAll(java.util.Arrays.asList(at[1].split(",")));
            return true;
        }
        if (step.startsWith("pick:")) { // a person picks an image (a drawn PNG of the colour given, e.g. pick:#FF7580)
            if (picker == null) return false;
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + System.nanoTime() + ".png");
            Bitmap image = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            image.eraseColor(android.graphics.Color.parseColor(step.substring(5)));
            try (FileOutputStream out = new FileOutputStream(png)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + step);
            shadowOf(stack.peek().get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
            picker = null;
            return true;
        }
        if (step.startsWith("user:")) {
            signUp(step.substring(5).split("=", 2), server);
            return true;
        }
        if (step.startsWith("msg:")) {
            String[] m = step.substring(4).split("=", 2);
            V2TIMMessageManager im = V2TIMManager.getMessageManager();
            im.addMessage(m[1].startsWith("{") ? im.createCustomMessage(m[1].getBytes(StandardCharsets.UTF_8)) : im.createTextMessage(m[1]),
                    im.getConversation(users.get(m[0]), V2TIMConversation.V2TIM_C2C, names.get(m[0])), users.get(m[0]));
            return true;
        }
        if (step.startsWith("api:")) {
            String[] a = step.substring(4).split("=", 3);
            System.out.println("== " + a[0] + " calls " + a[1] + ": " + post(a[1], a[2], tokens.get(a[0])));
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
        if (step.startsWith("swipe:")) {
            if (view instanceof ViewPager) ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1);
            else ((ViewPager2) view).setCurrentItem(((ViewPager2) view).getCurrentItem() + 1);
        } else if (step.startsWith("tap:") && !view.isClickable() && view.createAccessibilityNodeInfo().getContentDescription() != null) {
            long t = android.os.SystemClock.uptimeMillis(); // a touch: such views take taps by gesture
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        } else if (step.startsWith("tap:")) {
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
        String token = post("/admin/user/profile", "{\"mobilePhone\":\"" + user[0]
                + "\",\"nickName\":\"" + v[0] + "\",\"sex\":" + v[1] + ",\"birthday\":\"1995-05-05\",\"userHeight\":\"170\""
                + ",\"livingplaceCityId\":\"" + v[2] + "\",\"livingplaceProvinceId\":\"" + v[2].substring(0, 2) + "\",\"loginType\":2}")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tanmo.baseUrl") + "/tanmo/userInfo").openConnection();
        c.setRequestProperty("Authorization", token);
        try (InputStream in = c.getInputStream()) {
            users.put(user[0], new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"usercode\":\"([^\"]+)\".*", "$1"));
        }
        names.put(user[0], v[0]);
        tokens.put(user[0], token);
        // the profile photo every sign-up takes (an app picture stands in for the camera's)
        HttpURLConnection up = (HttpURLConnection) new URL(System.getProperty("tanmo.baseUrl") + "/admin/user/profile/step1").openConnection();
        up.setDoOutput(true);
        up.setRequestProperty("Authorization", token);
        up.setRequestProperty("Content-Type", "multipart/form-data; boundary=photo");
        try (OutputStream out = up.getOutputStream()) {
            out.write("--photo\r\nContent-Disposition: form-data; name=\"file\"; filename=\"photo.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(Paths.get("src/main/res/mipmap-xxhdpi/icon_detail_car_auth.png")));
            out.write("\r\n--photo--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        up.getInputStream().close();
        System.out.println("== " + user[0] + " signed up as user " + users.get(user[0]));
    }

    private static String post(String path, String json) throws Exception {
        return post(path, json, null);
    }

    private static String post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tanmo.baseUrl") + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", token);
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
        if (view instanceof TextView && (key.contentEquals(((TextView) view).getText()) || key.equals(String.valueOf(((TextView) view).getHint())))) return view;
        // views that draw their own text (QMUI tabs) name it to accessibility only
        if (!(view instanceof TextView) && key.equals(String.valueOf(view.createAccessibilityNodeInfo().getContentDescription()))) return view;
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
        // popups and dialogs over it, each in its own window
        for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View over = WindowManagerGlobal.getInstance().getRootView(window);
            Context c = over.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (over != root && c == activity) {
                texts.append("   [over it:]\n");
                collect(over, texts);
            }
        }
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
