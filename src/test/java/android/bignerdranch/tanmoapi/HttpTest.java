/*
 * Exercises the request path from ApiIndex through Http against a local HttpServer bound to the
 * port of Http.BASE_URL, which records every request and replies with the current answer string.
 * setUp stores the token tok-1 before building ApiIndex, so requests are expected to carry it;
 * recorder() turns whichever callback fires into the two-slot result, and await() runs the main
 * looper until one has. The tests cover a GET with query and token, a JSON POST whose non-200
 * status reaches onServerError, a multipart upload, a DELETE by id, self-closing failure tips, an
 * unreachable server, and the map and query helpers.
 */
package android.bignerdranch.tanmoapi;

import android.app.Activity;
import android.app.Dialog;
import android.bignerdranch.tanmoapi.model.AdminFile;
import android.bignerdranch.tanmoapi.model.AlbumSignleRemove;
import android.bignerdranch.tanmoapi.model.Profile;
import android.bignerdranch.tanmoapi.model.SendPhoneCode;
import android.bignerdranch.tanmoapi.model.UserSig;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.bignerdranch.tanmoapi.util.AppContext;
import android.os.Looper;

import com.study.xuan.xvolleyutil.model.FormFile;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import tanmo.host.AppRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ApiIndex → Http → XVolley against a recording server on the port BASE_URL names. */
@RunWith(AppRunner.class)
public class HttpTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the test thread, hence synchronized; each
     * entry holds method, URI with query, Authorization, Content-Type and body, in that order.
     */
    private final List<String[]> seen = Collections.synchronizedList(new ArrayList<String[]>());
    /**
     * Body every request gets; a test replaces it before its call to pick the outcome, e.g. status
     * 500 sends the recorder to onServerError.
     */
    private String answer = "{\"status\":200,\"message\":\"ok\",\"data\":\"sig\"}";
    private ApiIndex api;
    /**
     * result[0] is success, server or error; result[1] is the response body, the server message,
     * or stays null for an error.
     */
    private final String[] result = new String[2];

    @Before
    public void setUp() throws Exception {
        URI base = URI.create(Http.BASE_URL);
        // Backlog 0 lets the system choose; binding fails if something else already holds that
        // port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            seen.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), new String(body, StandardCharsets.UTF_8)});
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // Headers with the exact length must go out before the body; closing the stream ends
            // the exchange.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity);
        // The token must be stored before any call, since tests expect it in the Authorization
        // header.
        UserInfo.getInstance().setToken("tok-1");
        api = ApiIndex.getInstance(activity);
    }

    @After
    public void tearDown() {
        // Null when a test has already stopped the server itself.
        if (server != null) server.stop(0);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private Http.apiCallback recorder() {
        return new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                result[0] = "success";
                result[1] = response;
            }

            @Override
            public void onServerError(BaseRes res) {
                result[0] = "server";
                result[1] = res.getMessage();
            }

            @Override
            public void onError(Exception e) {
                result[0] = "error";
            }
        };
    }

    private void await() throws InterruptedException {
        // Up to 500 rounds of idling the main looper plus 20 ms of real time, about ten seconds,
        // since the answer arrives from the network while the callback runs only when the looper
        // is idled.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no callback", result[0]);
    }

    @Test
    public void getSendsTheRequestFieldsAsQueryAndTheStoredToken() throws Exception {
        UserSig req = new UserSig();
        req.userId = "u42";
        api.getUserSig(req, recorder());
        await();
        assertEquals("success", result[0]);
        assertEquals(answer, result[1]);
        String[] r = seen.get(0);
        assertEquals("GET", r[0]);
        // The request object's userId field became the query string.
        assertEquals("/api/admin/tim/userSig?userId=u42", r[1]);
        assertEquals("tok-1", r[2]);
    }

    @Test
    public void postSendsJsonAndAnotherStatusReachesOnServerError() throws Exception {
        answer = "{\"status\":500,\"message\":\"验证码错误\"}";
        api.getMobileCode(new SendPhoneCode(SendPhoneCode.CODE_TYPE_REGISTER, "13800000000"), recorder());
        await();
        assertEquals("server", result[0]);
        assertEquals("验证码错误", result[1]);
        String[] r = seen.get(0);
        assertEquals("POST", r[0]);
        assertEquals("/api/admin/phoneCode/sendPhoneCode", r[1]);
        // CODE_TYPE_REGISTER is expected to serialize as codeType 1, followed by the phone, as a
        // JSON body.
        assertEquals("{\"codeType\":1,\"mobilePhone\":\"13800000000\"}", r[4]);
    }

    @Test
    public void fileUploadIsMultipartWithTheFile() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        List<FormFile> files = new ArrayList<>();
        files.add(new FormFile("file", "photo.jpg", photo.getPath(), "image/jpeg"));
        api.adminFile(new AdminFile(), files, recorder());
        await();
        assertEquals("success", result[0]);
        String[] r = seen.get(0);
        assertEquals("/api/admin/file", r[1]);
        // Content-Type carries a generated boundary, so only its prefix is checked.
        assertTrue(r[3].startsWith("multipart/form-data; boundary="));
        assertTrue(r[4].contains("name=\"file\"; filename=\"photo.jpg\""));
        assertTrue(r[4].contains("JPEGDATA"));
    }

    @Test
    public void deleteGoesToTheIdPath() throws Exception {
        AlbumSignleRemove req = new AlbumSignleRemove();
        req.fileId = 7;
        api.albumSignleRemove(req, recorder());
        await();
        assertEquals("success", result[0]);
        assertEquals("DELETE", seen.get(0)[0]);
        // fileId 7 is appended to the path rather than sent as a field.
        assertEquals("/api/tanmo/userInfo/albums/7", seen.get(0)[1]);
    }

    @Test
    public void everyFailureTipClosesAfterItsDelay() throws Exception {
        answer = "{\"status\":500,\"message\":\"稍后再试\"}";
        for (int i = 0; i < 2; i++) {
            // Only onSuccess is overridden, so the status-500 answers go to the callback's default
            // handling, which is expected to show one tip dialog per request.
            api.getUserSig(new UserSig(), new Http.apiCallback() {
                @Override
                public void onSuccess(String response) {
                }
            });
        }
        for (int i = 0; i < 500 && ShadowDialog.getShownDialogs().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Three seconds of real time pass before the looper is idled again, after which each tip
        // must be hidden.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog tip : ShadowDialog.getShownDialogs()) assertFalse(tip.isShowing());
    }

    @Test
    public void unreachableServerReachesOnError() throws Exception {
        // With nothing listening, the request fails to connect and must reach onError.
        server.stop(0);
        server = null;
        api.getUserSig(new UserSig(), recorder());
        await();
        assertEquals("error", result[0]);
    }

    @Test
    public void objectToMapLeavesOutIgnoredKeysAndQueryJoinsThem() throws Exception {
        Profile p = new Profile();
        p.nickName = "阿明";
        p.mobilePhone = "13800000000";
        // Names in __ignore are dropped from the map, including annualSalary, which was never set,
        // and __ignore itself never appears.
        p.__ignore.add("nickName");
        p.__ignore.add("annualSalary");
        Map<String, String> map = Utils.getObjectToMap(p);
        assertTrue(!map.containsKey("nickName") && !map.containsKey("annualSalary") && !map.containsKey("__ignore"));
        assertEquals("13800000000", map.get("mobilePhone"));
        // An unset int field still appears, as "0".
        assertEquals("0", map.get("sex"));
        Map<String, String> q = new java.util.LinkedHashMap<>();
        q.put("a", "1");
        q.put("b", "2");
        assertEquals("a=1&b=2", Utils.getQueryByMap(q));
        // An empty map yields an empty string.
        assertEquals("", Utils.getQueryByMap(new HashMap<String, String>()));
    }
}
