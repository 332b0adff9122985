package tanmo.backend;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import uni.tanmoApp.bean.TimUserInfo;
import uni.tanmoApp.util.BaseActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in on the port the app is pointed at (tanmo.baseUrl), users
 * registered on it the way the app registers them, and the main looper run in app time while the
 * backend answers in real time.
 */
public class TestBackend {
    public final BackendServer server;
    private final String base = System.getProperty("tanmo.baseUrl");

    public TestBackend() {
        server = BackendServer.start(URI.create(base).getPort());
        // Each test is a fresh install: the app's stored-session singletons outlive a test's
        // Application in Robolectric's class loader, so they are dropped here.
        forget(UserInfo.class, "sUserInfo");
        forget(TimUserInfo.class, "sUserInfo");
        forget(BaseActivity.class, "mTMUserInfo");
        forget(BaseActivity.class, "mUserInfo");
        forget(BaseActivity.class, "mLoading");
        Http.mLoading = null;
    }

    private static void forget(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
}
