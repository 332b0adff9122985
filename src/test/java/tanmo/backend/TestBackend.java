package tanmo.backend;

import android.app.Activity;
import android.app.Application;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import uni.tanmoApp.HomeActivity;
import uni.tanmoApp.LoginActivity;
import uni.tanmoApp.bean.TimUserInfo;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.loginDataHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in on the port the app is pointed at (tanmo.baseUrl), users
 * registered on it the way the app registers them, the main looper run in app time while the
 * backend answers in real time, and what a person does on the screens.
 */
public class TestBackend {
    public final BackendServer server;
    private final String base = System.getProperty("tanmo.baseUrl");

    public TestBackend() {
        server = BackendServer.start(URI.create(base).getPort());
        // Each test is a fresh install: the app's stored-session singletons outlive a test's
        // Application in Robolectric's class loader, so they are dropped here.
        for (String field : new String[]{"mTMUserInfo", "mUserInfo", "mLoading"}) setField(BaseActivity.class, field, null);
        setField(UserInfo.class, "sUserInfo", null);
        setField(TimUserInfo.class, "sUserInfo", null);
        Http.mLoading = null;
    }

    public void stop() {
        server.stop();
    }

    /** The last SMS code the backend sent to this phone. */
    public String code(String phone) {
        return server.codes.get(phone)[0];
    }

    public BackendServer.User user(String phone) {
        for (BackendServer.User u : server.users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    /** POSTs (or GETs, with json null) as the app does; returns the answer's data. */
    public JsonObject call(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }

    /** Registers a user by SMS code and profile; returns its token. */
    public String register(String phone, String nickName, int sex, String birthday) throws Exception {
        call("/admin/phoneCode/sendPhoneCode", "{\"codeType\":1,\"mobilePhone\":\"" + phone + "\"}", null);
        call("/admin/user/verificationCodeLogin", "{\"loginType\":2,\"phoneNumber\":\"" + phone
                + "\",\"verificationCode\":\"" + code(phone) + "\"}", null);
        return call("/admin/user/profile", "{\"mobilePhone\":\"" + phone + "\",\"nickName\":\"" + nickName
                + "\",\"sex\":" + sex + ",\"birthday\":\"" + birthday + "\",\"userHeight\":\"170\",\"loginType\":2}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Registers a user and stores its session in the app as a finished login does. */
    public String signIn(String phone, String nickName, int sex) throws Exception {
        String token = register(phone, nickName, sex, "1995-05-05");
        UserInfo.getInstance().setToken(token);
        String userId = call("/tanmo/userInfo", null, token).getAsJsonObject("data").get("usercode").getAsString();
        TimUserInfo.getInstance().setUserId(userId);
        TimUserInfo.getInstance().setUserSig(call("/admin/tim/userSig?userId=" + userId, null, token).get("data").getAsString());
        return token;
    }

    /** Runs the main looper until the condition holds (app time and real time both pass). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(10);
    }

    /** Runs the step until it succeeds (each try once, unlike await, which checks again at the end). */
    public static void until(BooleanSupplier step) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (step.getAsBoolean()) return;
            idle(50);
        }
        fail("timed out");
    }

    // ---------------------------------------------------------------- the screens

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Finishes a login as the app does (user info, IM sig, IM login); returns the Home it starts. */
    public static Intent login() throws InterruptedException {
        new loginDataHelp(Robolectric.buildActivity(LoginActivity.class).setup().get()).getUserInfo();
        return started(HomeActivity.class);
    }

    /** The next screen the app started, or null. */
    public static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the next screen the app starts (of this class, when one is given). */
    public static Intent next(Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = started()) != null);
        if (type != null) assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for the app to start a screen of this class, passing over the others it starts. */
    public static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; found[0] == null && (i = started()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen the app starts, checked and built from its intent. */
    public static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, next(type)).setup().get();
    }

    /** Hands the result of a finished screen back to the one that started it. */
    public static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Answers the system picker an activity opened (EasyPhotos) with one image. */
    public static void pickImage(Activity activity, String name) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/" + name);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    public static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The shown view with this text in any window, the topmost first, or null. */
    public static View shown(String text) {
        return shown((Object) text);
    }

    /** The shown view with this id in any window (a popup or dialog over the screen), or null. */
    public static View shown(int id) {
        return shown((Object) id);
    }

    private static View shown(Object key) {
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = roots.length - 1; i >= 0; i--) {
            View root = WindowManagerGlobal.getInstance().getRootView(roots[i]);
            View found = key instanceof Integer ? root.findViewById((Integer) key) : find(root, key);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    /** The first shown view of this type, or with this text. */
    public static View find(View view, Object key) {
        if (view == null || !view.isShown()) return null;
        if (key instanceof Class ? ((Class<?>) key).isInstance(view)
                : view instanceof TextView && key.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap: the view or the nearest clickable view holding it. */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Taps the view showing this text in any window once it is shown. */
    public static void tapShown(String text) throws InterruptedException {
        until(() -> {
            View view = shown(text);
            if (view != null) tap(view);
            return view != null;
        });
        idle(50); // dialog buttons hand the click on through the looper
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        View v = root.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** A field of the object (or static one of the class), declared by it or further up. */
    public static Object field(Object owner, String name) {
        try {
            return declared(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test setup only: what the app or the payment stand-ins never do. */
    public static void setField(Object owner, String name, Object value) {
        try {
            declared(owner, name).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field declared(Object owner, String name) {
        for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        throw new IllegalArgumentException(name);
    }
}
