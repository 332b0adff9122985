/*
 * Stands in for the app's real backend (Http.BASE_URL), which can't be had here. A small working
 * server on the JDK HttpServer and Gson: every path ApiIndex calls, served under /api, with all
 * state in memory. Seeded only with server-side configuration (seed.json: gifts, prices,
 * interests, events, latest version). SMS codes are printed in this log; payments other than the
 * balance create orders that are never paid. Pictures are returned as paths relative to the
 * server root (the app puts its file host in front) and served over GET at http://<Host>/<path>.
 * Province and city names come from the app's own sys_province.json / sys_city.json (directory
 * from the system property backend.assets, default src/main/assets) when they are there.
 */
package tanmo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final String PREFIX = "/api";
    private static final String SEND_CODE = "/admin/phoneCode/sendPhoneCode";
    private static final long CODE_TTL = 5 * 60 * 1000L;
    private static final long ONLINE_MS = 10 * 60 * 1000L;
    /** Lower bound in 万 of each annual salary choice 1..6 (2~10万 … 100万+). */
    private static final int[] SALARY = {0, 2, 11, 16, 31, 51, 100};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer with a non-200 body status and a message for the app to show. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class Part {
        String name, fileName;
        byte[] data;
    }

    static class Req {
        String method, tail = "";
        User user;
        Map<String, String> p = new HashMap<>();
        JsonObject json = new JsonObject();
        List<Part> files = new ArrayList<>();

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) d(k);
        }
    }

    static class User {
        String code, phone, password, token, sig, qq, wx, regId, birthday, photo, invitation;
        String nickName = "", height = "0", about = "", hp = "0", hc = "0", lp = "0", lc = "0";
        String identityName, identityNo, attTime, lat, lng;
        int sex = 1, marital, salary, plan, realName, house, car, edu, cursor;
        long vipStart, vipEnd, recStart, recEnd, lastSeen;
        double balance;
        int[] filter;
        Map<Integer, String> albums = new LinkedHashMap<>();
        List<Integer> interests = new ArrayList<>();
        Set<String> follows = new LinkedHashSet<>();
        Set<Integer> events = new HashSet<>();
        List<Map<String, Object>> records = new ArrayList<>(), msgs = new ArrayList<>();
    }

    static class Dyn {
        int id, type, visible;
        User u;
        String content, addr;
        long time;
        List<String> files = new ArrayList<>();
    }

    static class Ins {
        int id;
        User from, to;
        String status = "1", toName, toIdentity, account, tradeNo, address, pic;
        long time;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final HttpServer server;
    private final JsonObject seed;
    private final Path dir;
    private final Map<String, Path> pictures = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> provinces = new HashMap<>(), cities = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final List<Dyn> dyns = new ArrayList<>();
    private final List<Ins> policies = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextId = 1, nextCode = 100001;
    private String lastCode;

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The code of the last SMS sent, as a person reads it in the log. */
    public synchronized String lastCode() {
        return lastCode;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            for (Path f : pictures.values()) Files.deleteIfExists(f);
            Files.deleteIfExists(dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + PREFIX);
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        dir = Files.createTempDirectory("backend-files");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pictures").entrySet()) {
            picture(e.getKey(), e.getValue().getAsString());
        }
        File assets = new File(System.getProperty("backend.assets", "src/main/assets"));
        regions(new File(assets, "sys_province.json"), "province_id", "province_name", provinces);
        regions(new File(assets, "sys_city.json"), "city_id", "city_name", cities);
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Path file = pictures.get(path.substring(1));
            if (file != null && "GET".equals(ex.getRequestMethod())) {
                byte[] data = Files.readAllBytes(file);
                String name = file.toString().toLowerCase();
                ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                        : name.endsWith(".gif") ? "image/gif" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream");
                send(ex, data);
                return;
            }
            Map<String, Object> body;
            try {
                String key = path.startsWith(PREFIX + "/") ? path.substring(PREFIX.length()) : path;
                body = m("status", 200, "message", "成功", "data", dispatch(ex, key));
                if (key.equals(SEND_CODE)) body.put("rel", true);
            } catch (Fail f) {
                body = m("status", f.status, "message", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                body = m("status", 500, "message", "服务器繁忙，请稍后重试");
            }
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            send(ex, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, byte[] data) throws IOException {
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private Object dispatch(HttpExchange ex, String key) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        Handler h = routes.get(key);
        if (h == null) {
            for (String k : routes.keySet()) {
                if (k.endsWith("/") && key.startsWith(k)) {
                    h = routes.get(k);
                    r.tail = key.substring(k.length());
                    key = k;
                    break;
                }
            }
        }
        if (h == null) throw new Fail(404, "接口不存在");
        query(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.toLowerCase().startsWith("multipart/") && b.find()) {
            multipart(body, b.group(1), r);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
                }
            } else {
                query(text, r.p);
            }
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        r.user = token == null ? null : tokens.get(token.trim());
        if (r.user != null) r.user.lastSeen = System.currentTimeMillis();
        if (r.user == null && !open.contains(key)) throw new Fail(40101, "登录已失效，请重新登录");
        return h.handle(r);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Lenient: values may or may not be percent-encoded. */
    private static void query(String q, Map<String, String> into) {
        if (q == null) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(decode(pair.substring(0, eq), true), decode(pair.substring(eq + 1), true));
        }
    }

    private static String decode(String s, boolean plus) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; i++) {
            int hi = i + 2 < b.length ? Character.digit(b[i + 1], 16) : -1, lo = hi < 0 ? -1 : Character.digit(b[i + 2], 16);
            if (b[i] == '%' && lo >= 0) {
                out.write(hi * 16 + lo);
                i += 2;
            } else {
                out.write(plus && b[i] == '+' ? ' ' : b[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length, next = indexOf(body, delim, start);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start), skip = 4;
            if (head < 0 || head > next) {
                head = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                skip = 2;
            }
            if (head >= 0 && head < next) {
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                int end = next;
                if (end > head + skip && body[end - 1] == '\n') end--;
                if (end > head + skip && body[end - 1] == '\r') end--;
                Part part = new Part();
                part.name = attr(headers, "name");
                part.fileName = attr(headers, "filename");
                part.data = Arrays.copyOfRange(body, head + skip, end);
                if (part.fileName != null) r.files.add(part);
                else if (part.name != null) r.p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- files and seed

    private String save(Part f) throws IOException {
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')).toLowerCase() : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^.a-z0-9]", "");
        Path file = dir.resolve(name);
        Files.write(file, f.data);
        pictures.put("api/files/" + name, file);
        return "api/files/" + name;
    }

    /** A small solid PNG, so every picture path the server names can be fetched. */
    private void picture(String path, String color) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        Path file = dir.resolve(path.substring(path.lastIndexOf('/') + 1));
        ImageIO.write(img, "png", file.toFile());
        pictures.put(path, file);
    }

    private void regions(File f, String id, String name, Map<String, String> into) {
        if (!f.isFile()) {
            System.out.println("[backend] " + f + " not found: region names stay empty");
            return;
        }
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            for (JsonElement e : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("RECORDS")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(id) && o.has(name)) into.put(o.get(id).getAsString(), o.get(name).getAsString());
            }
        } catch (Exception e) {
            System.out.println("[backend] cannot read " + f + ": " + e);
        }
    }

    private JsonObject event(int id) {
        for (JsonElement e : seed.getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("activitiesId").getAsInt() == id) return e.getAsJsonObject();
        }
        throw fail("活动不存在");
    }

    private double price(String list, String key) {
        for (JsonElement e : seed.getAsJsonObject("money").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("paramKey").getAsString().equals(key)) return e.getAsJsonObject().get("paramValue").getAsDouble();
        }
        throw fail("请选择套餐");
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    static String time(long ms) {
        return ms == 0 ? null : TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String or(String value, String old) {
        return value.isEmpty() || value.equals("0") ? old : value;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int size = r.i("pageSize"), from = (Math.max(1, r.i("pageNum")) - 1) * size;
        if (size <= 0) return all;
        return all.subList(Math.min(all.size(), from), Math.min(all.size(), from + size));
    }

    private User user(String code) {
        User u = users.get(code);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private User find(Predicate<User> p) {
        return users.values().stream().filter(p).findFirst().orElse(null);
    }

    private User byPhone(String phone) {
        return find(u -> phone.equals(u.phone));
    }

    private String login(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        u.lastSeen = System.currentTimeMillis();
        return u.token;
    }

    private void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c != null && System.currentTimeMillis() > Long.parseLong(c[1])) {
            codes.remove(phone);
            throw fail("验证码已过期，请重新获取");
        }
        if (c == null || !c[0].equals(code)) throw fail("验证码错误");
        codes.remove(phone);
    }

    static int age(User u) {
        try {
            return Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    private String photo(User u) {
        return u.photo != null ? u.photo : seed.get("defaultPhoto").getAsString();
    }

    static boolean vip(User u) {
        return u.vipEnd > System.currentTimeMillis();
    }

    static boolean online(User u) {
        return u.token != null && System.currentTimeMillis() - u.lastSeen < ONLINE_MS;
    }

    private List<User> fans(User u) {
        return users.values().stream().filter(x -> x.follows.contains(u.code)).collect(Collectors.toList());
    }

    private int filterSex(User u) {
        return u.filter[0] < 0 ? 1 - u.sex : u.filter[0];
    }

    private boolean matches(User u, User t) {
        int[] f = u.filter;
        int age = age(t), h = num(t.height), salary = SALARY[Math.min(Math.max(t.salary, 0), 6)];
        return t != u && t.sex == filterSex(u)
                && (age == 0 || f[2] <= 0 || age >= f[1] && age <= f[2])
                && (h == 0 || f[4] <= 0 || h >= f[3] && h <= f[4])
                && (t.salary <= 0 || f[6] <= 0 || salary >= f[5] && salary <= f[6]);
    }

    private Map<String, Object> province(String id) {
        return id.equals("0") ? null : m("provinceId", id, "provinceName", provinces.getOrDefault(id, ""));
    }

    private Map<String, Object> city(String id, String province) {
        return id.equals("0") ? null : m("cityId", id, "cityName", cities.getOrDefault(id, ""), "provinceId", province);
    }

    private List<Object> interests(User u) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("interests")) {
            if (u.interests.contains(e.getAsJsonObject().get("id").getAsInt())) list.add(e);
        }
        return list;
    }

    private boolean visible(Dyn d, User viewer) {
        boolean follower = viewer.follows.contains(d.u.code);
        return d.u == viewer || d.visible == 1 || d.visible == 2 && follower
                || d.visible == 3 && follower && d.u.follows.contains(viewer.code);
    }

    private Dyn dyn(User u, int id) {
        for (Dyn d : dyns) if (d.id == id && d.u == u) return d;
        throw fail("动态不存在");
    }

    private Map<String, Object> dynRow(Dyn d, User viewer) {
        List<Object> files = new ArrayList<>();
        for (String f : d.files) files.add(m("filePath", f, "fileName", f.substring(f.lastIndexOf('/') + 1), "ddFileUseType", 2));
        return m("id", d.id, "userId", d.u.code, "username", d.u.code, "nickName", d.u.nickName, "profilePhotoPath", photo(d.u),
                "sex", d.u.sex, "age", age(d.u), "cityId", num(d.u.lc), "crtTime", time(d.time), "dynamicContent", d.content,
                "addressLocalization", d.addr, "dynamicType", d.type, "visibleType", d.visible, "whetherVip", vip(d.u) ? 1 : 0,
                "whetherFocus", viewer.follows.contains(d.u.code) ? 1 : 2, "baseFileVOList", files);
    }

    private void msg(User to, User from, String title, String info) {
        to.msgs.add(0, m("id", String.valueOf(nextId++), "fromUserId", from == null ? null : from.code,
                "fromUserName", from == null ? "系统通知" : from.nickName, "fromUserHeadPic", from == null ? null : photo(from),
                "toUserId", to.code, "toUserName", to.nickName, "toUserHeadPic", photo(to), "sysMsgTitle", title,
                "sysMsgInfo", info, "crtTime", time(System.currentTimeMillis()), "sysMsgType", 1, "isRead", 0));
    }

    /** rechargeType 1 recharge, 2 consumption, 3 income, 7 withdrawal; paymentStatus 1 unpaid, 2 done, 5 in review. */
    private void record(User u, String type, String flag, double amount, String what, String status, User other) {
        u.records.add(0, m("id", nextId++, "userId", u.code, "toUserId", other == null ? null : other.code,
                "paymentStatus", status, "rechargeAmount", amount, "crtTime", time(System.currentTimeMillis()),
                "profilePhotoPath", photo(other == null ? u : other), "rechargeType", type, "operatorContext", what,
                "addAndSubFlag", flag, "amountValue", money(amount)));
    }

    /** An order for WeChat / Alipay: the payment services never confirm it, so it stays unpaid. */
    private Map<String, Object> order(User u, double amount, String what) {
        String no = "T" + System.currentTimeMillis() + (nextId++);
        String nonce = Long.toHexString(random.nextLong());
        System.out.println("[backend] order " + no + " of user " + u.code + ": " + what + " ¥" + money(amount) + ", unpaid");
        // An app payment through the WeChat SDK is built from a prepay id that WeChat's unified
        // order returns, together with the merchant's partnerid and a sign made with the merchant
        // key. An Alipay order string carries app_id, biz_content and a sign. This stub makes the
        // prepayid itself ("T", the time in ms, then the shared counter) and gives no partnerid or
        // sign. Its "result" is a bare, unsigned out_trade_no/total_amount/subject string, and
        // flag is false.
        return m("flag", false, "prepayid", no, "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "apackage", "Sign=WXPay", "extdata", what,
                "result", "out_trade_no=" + no + "&total_amount=" + money(amount) + "&subject=" + what);
    }

    /** paymentType 3 pays from the balance at once; any other type gets an unpaid order. */
    private Object pay(User u, double price, String type, String what, Runnable done) {
        if (!"3".equals(type)) return order(u, price, what);
        if (u.balance < price) throw fail("余额不足，请先充值");
        u.balance -= price;
        record(u, "2", "-", price, what, "2", null);
        done.run();
        return m("flag", true);
    }

    private static long extend(long end, long days, long months) {
        LocalDateTime from = LocalDateTime.ofInstant(Instant.ofEpochMilli(Math.max(end, System.currentTimeMillis())), ZoneId.systemDefault());
        return from.plusDays(days).plusMonths(months).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Ins policy(User u, int id) {
        for (Ins p : policies) if (p.id == id && p.from == u) return p;
        throw fail("保单不存在");
    }

    private long policyDays(Ins p) {
        return seed.get("insuranceDays").getAsLong() - ChronoUnit.DAYS.between(Instant.ofEpochMilli(p.time), Instant.now());
    }

    private Map<String, Object> homePage(User u) {
        return m("userId", u.code, "nickName", u.nickName, "profilePhotoPath", photo(u), "picVerifyStatus", u.photo == null ? 0 : 1,
                "sex", u.sex, "age", age(u), "whetherVip", vip(u) ? 1 : 0, "attentionNum", u.follows.size(),
                "fansNum", fans(u).size(), "dynamicNum", dyns.stream().filter(d -> d.u == u).count());
    }

    private Map<String, Object> profile(User u) {
        List<Object> albums = new ArrayList<>();
        for (Map.Entry<Integer, String> a : u.albums.entrySet()) albums.add(m("id", a.getKey(), "filePath", a.getValue()));
        return m("albumList", albums, "profilePhotoPath", photo(u), "nickName", u.nickName, "userHeight", u.height,
                "maritalStatus", u.marital, "planMarriedTime", u.plan, "annualSalary", u.salary, "aboutUser", u.about,
                "livingplaceProvince", province(u.lp), "livingplaceCity", city(u.lc, u.lp),
                "hometownProvince", province(u.hp), "hometownCity", city(u.hc, u.hp), "interestList", interests(u));
    }

    /** Fields of the registration forms (profile, step1); empty and "0" values leave a field as it is. */
    private void applyProfile(User u, Req r) throws IOException {
        if (r.p.containsKey("sex")) u.sex = r.i("sex") == 0 ? 0 : 1;
        u.nickName = or(r.s("nickName"), u.nickName);
        u.birthday = or(r.s("birthday"), u.birthday);
        u.hp = or(r.s("hometownProvinceId"), u.hp);
        u.hc = or(r.s("hometownCityId"), u.hc);
        u.lp = or(r.s("livingplaceProvinceId"), u.lp);
        u.lc = or(r.s("livingplaceCityId"), u.lc);
        u.height = or(r.s("userHeight"), u.height);
        u.about = or(r.s("aboutUser"), u.about);
        u.invitation = or(r.s("invitationCode"), u.invitation);
        if (r.i("maritalStatus") > 0) u.marital = r.i("maritalStatus");
        if (r.i("annualSalary") > 0) u.salary = r.i("annualSalary");
        if (r.i("planMarriedTime") > 0) u.plan = r.i("planMarriedTime");
        if (!r.files.isEmpty()) u.photo = save(r.files.get(0));
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void open(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // ---- sign-in and registration
        open(SEND_CODE, r -> {
            String phone = r.s("mobilePhone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            User u = byPhone(phone);
            if (r.i("codeType") == 2 && u != null) throw fail("该手机号已被绑定");
            if (r.i("codeType") == 3 && u == null) throw fail("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
            synchronized (this) {
                lastCode = code;
            }
            System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code + "，5分钟内有效");
            return null;
        });
        open("/admin/user/verificationCodeLogin", r -> {
            String phone = r.s("phoneNumber");
            checkCode(phone, r.s("verificationCode"));
            User u = byPhone(phone);
            if (u == null) {
                verified.add(phone);
                return m("isRegistered", false);
            }
            if (r.i("loginType") == 3 && !r.s("openId").isEmpty()) u.qq = r.s("openId");
            if (r.i("loginType") == 4 && !r.s("openId").isEmpty()) u.wx = r.s("openId");
            return m("isRegistered", true, "token", login(u));
        });
        open("/admin/user/passwordLogin", r -> {
            User u = byPhone(r.s("mobilePhone"));
            if (u == null) throw fail("该手机号未注册");
            if (u.password == null || !u.password.equals(r.s("password"))) throw fail("密码错误");
            return m("token", login(u));
        });
        open("/admin/user/onekeyLogin", r -> {
            throw fail("一键登录暂不可用，请使用手机号登录");
        });
        open("/admin/user/weChatAuthStatus", r -> openIdLogin(r, false));
        open("/admin/user/qqAuthStatus", r -> openIdLogin(r, true));
        open("/admin/user/profile", r -> {
            String phone = r.s("mobilePhone");
            User u = r.user;
            if (u == null) {
                if (!verified.contains(phone)) throw fail("请先验证手机号");
                u = byPhone(phone);
                if (u == null) {
                    u = new User();
                    u.code = String.valueOf(nextCode++);
                    u.phone = phone;
                    JsonObject f = seed.getAsJsonObject("filter");
                    u.filter = new int[]{-1, f.get("ageMin").getAsInt(), f.get("ageMax").getAsInt(), f.get("heightMin").getAsInt(),
                            f.get("heightMax").getAsInt(), f.get("annualSalaryMin").getAsInt(), f.get("annualSalaryMax").getAsInt()};
                    users.put(u.code, u);
                }
            }
            if (r.i("loginType") == 3) u.qq = or(r.s("openId"), u.qq);
            if (r.i("loginType") == 4) u.wx = or(r.s("openId"), u.wx);
            applyProfile(u, r);
            return m("token", r.user != null ? u.token : login(u));
        });
        on("/admin/user/profile/step1", r -> {
            applyProfile(r.user, r);
            return m();
        });
        on("/tanmo/userInfo", r -> m("usercode", r.user.code, "mobilePhone", r.user.phone,
                "livingplaceCity", city(r.user.lc, r.user.lp), "hometownCity", city(r.user.hc, r.user.hp)));
        on("/admin/tim/userSig", r -> {
            if (!r.s("userId").equals(r.user.code)) throw fail("用户信息不一致");
            // A Tencent Cloud IM UserSig is an HMAC-SHA256 signature over the user id, SDKAppID
            // and expiry, made with the app's secret key. This stub's sig is only the base64url of
            // the user code, a colon and random hex, with no signature and no expiry. It is made
            // once per user and then returned unchanged on every later call.
            if (r.user.sig == null) r.user.sig = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString( // names its user, as TLS sigs do
                    (r.user.code + ":" + UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong())).getBytes(StandardCharsets.UTF_8));
            return r.user.sig;
        });
        on("/admin/user/updatePhoneNo", r -> {
            String phone = r.s("phoneNo");
            checkCode(phone, r.s("phoneCode"));
            if (byPhone(phone) != null) throw fail("该手机号已被绑定");
            r.user.phone = phone;
            return "";
        });
        open("/admin/user/updatePassword", r -> {
            User u = byPhone(r.s("phoneNo"));
            if (u == null) throw fail("该手机号未注册");
            if (r.s("password").isEmpty()) throw fail("请输入新密码");
            checkCode(u.phone, r.s("phoneCode"));
            u.password = r.s("password");
            return m();
        });

        // ---- profile
        on("/tanmo/userInfo/getHomepageInfo", r -> homePage(r.user));
        on("/tanmo/userInfo/profile", r -> {
            User u = r.user;
            if (r.method.equals("POST")) {
                u.nickName = or(r.s("nickName"), u.nickName);
                if (!r.s("userHeight").isEmpty()) u.height = r.s("userHeight");
                u.marital = r.i("maritalStatus");
                u.plan = r.i("planMarriedTime");
                u.salary = r.i("annualSalary");
                if (r.p.containsKey("aboutUser")) u.about = r.s("aboutUser");
                u.hp = or(r.s("hometownProvince.provinceId"), u.hp);
                u.hc = or(r.s("hometownCity.cityId"), u.hc);
                u.lp = or(r.s("livingplaceProvince.provinceId"), u.lp);
                u.lc = or(r.s("livingplaceCity.cityId"), u.lc);
                u.interests.clear();
                for (int i = 0; r.p.containsKey("interestList[" + i + "].id"); i++) u.interests.add(r.i("interestList[" + i + "].id"));
                if (!r.files.isEmpty()) u.photo = save(r.files.get(0));
            }
            return profile(u);
        });
        open("/tanmo/userInfo/interests", r -> seed.get("interests"));
        on("/tanmo/userInfo/albums", r -> {
            if (r.files.isEmpty()) throw fail("请选择图片");
            Map<String, Object> last = null;
            for (Part f : r.files) {
                int id = nextId++;
                r.user.albums.put(id, save(f));
                last = m("id", id, "filePath", r.user.albums.get(id));
            }
            return last;
        });
        on("/tanmo/userInfo/albums/", r -> {
            String path = r.user.albums.remove(num(r.tail));
            if (path == null) throw fail("图片不存在");
            return m("id", num(r.tail), "filePath", path);
        });
        on("/tanmo/user/getInfo", r -> {
            User u = r.user, t = user(r.s("toUsercode"));
            List<String> pics = new ArrayList<>();
            pics.add(photo(t));
            pics.addAll(t.albums.values());
            List<Object> news = new ArrayList<>();
            for (int i = dyns.size() - 1; i >= 0; i--) {
                Dyn d = dyns.get(i);
                if (d.u == t && visible(d, u)) {
                    news.add(m("id", d.id, "userId", t.code, "dynamicContent", d.content, "crtTime", time(d.time), "picUrlList", d.files,
                            "yesterdayFlag", LocalDate.now().minusDays(1).toString().equals(time(d.time).substring(0, 10)) ? 1 : 0));
                }
            }
            Map<String, Object> vo = m("id", num(t.code), "username", t.code, "usercode", t.code, "nickName", t.nickName,
                    "profilePhotoPath", photo(t), "sex", t.sex, "age", age(t), "userHeight", t.height, "annualSalaryType", t.salary,
                    "livingplaceProvinceName", provinces.getOrDefault(t.lp, ""), "livingplaceCityName", cities.getOrDefault(t.lc, ""),
                    "hometownProvinceName", provinces.getOrDefault(t.hp, ""), "hometownCityName", cities.getOrDefault(t.hc, ""),
                    "maritalStatus", t.marital, "planMarriedTime", t.plan, "description", t.about, "aboutUser", t.about);
            if (t == u) {
                vo.put("mobilePhone", u.phone);
                vo.put("realName", u.identityName);
            }
            return m("onlineFlag", online(t) ? 1 : 0, "attentionFlag", u.follows.contains(t.code) ? 1 : 0, "vipFlag", vip(t) ? 1 : 0,
                    "realNameAttFlag", t.realName, "houseAttFlag", t.house, "carAttFlag", t.car, "educationAttFlag", t.edu,
                    "getHomePageUserVo", vo, "picUrlList", pics, "baseUserDynamicVoList", news, "baseInterestList", interests(t));
        });
        on("/tanmo/userInfo/reportAdd", r -> {
            // the Me tab's complaint names no user
            String to = r.s("toUserId").isEmpty() ? "" : user(r.s("toUserId")).code;
            JsonArray files = r.json.has("fileUrlList") && r.json.get("fileUrlList").isJsonArray() ? r.json.getAsJsonArray("fileUrlList") : new JsonArray();
            if (r.s("textMessage").isEmpty() && files.size() == 0) throw fail("请填写举报内容");
            reports.add(m("fromUserId", r.user.code, "toUserId", to, "textMessage", r.s("textMessage"), "fileUrlList", files,
                    "crtTime", time(System.currentTimeMillis())));
            System.out.println("[backend] report" + (to.isEmpty() ? "" : " on user " + to) + " by " + r.user.code + ": " + r.s("textMessage"));
            return "";
        });
        on("/tanmo/userInfo/updateUserRegId", r -> {
            r.user.regId = r.s("registrationId");
            return "";
        });
        on("/tanmo/baseUserLocal/insertLocation", r -> {
            r.user.lat = r.s("latitude");
            r.user.lng = r.s("longitude");
            return m();
        });
        on("/tanmo/baseFilter/getInfo", r -> {
            int[] f = r.user.filter;
            return m("id", num(r.user.code), "sex", filterSex(r.user), "ageMin", f[1], "ageMax", f[2], "heightMin", f[3],
                    "heightMax", f[4], "annualSalaryMin", f[5], "annualSalaryMax", f[6]);
        });
        on("/tanmo/baseFilter/update", r -> {
            r.user.filter = new int[]{r.i("sex") == 0 ? 0 : 1, r.i("ageMin"), r.i("ageMax"), r.i("heightMin"), r.i("heightMax"),
                    r.i("annualSalaryMin"), r.i("annualSalaryMax")};
            return m();
        });

        // ---- follows and recommendations
        on("/tanmo/baseUserFollow/attentionSwitch", r -> {
            User u = r.user, t = user(r.s("toUserId"));
            if (t == u) throw fail("不能关注自己");
            if (r.i("attentionFlag") != 1) u.follows.remove(t.code);
            else if (u.follows.add(t.code)) msg(t, u, "新的关注", u.nickName + " 关注了你");
            return m();
        });
        on("/tanmo/baseUserDynamic/focusOnList", r -> {
            User u = r.user;
            List<User> list = r.i("focusOnType") == 2 ? fans(u) : u.follows.stream().map(users::get).collect(Collectors.toList());
            List<Object> rows = new ArrayList<>();
            for (User t : page(list, r)) {
                rows.add(m("id", num(t.code), "usercode", t.code, "nickName", t.nickName, "sex", t.sex, "age", age(t),
                        "profilePhotoPath", photo(t), "livingplaceProvinceId", num(t.lp), "livingplaceProvinceName", provinces.getOrDefault(t.lp, ""),
                        "livingplaceCityId", num(t.lc), "livingplaceCityName", cities.getOrDefault(t.lc, ""),
                        "hometownProvinceId", num(t.hp), "hometownProvinceName", provinces.getOrDefault(t.hp, ""),
                        "hometownCityId", num(t.hc), "hometownCityName", cities.getOrDefault(t.hc, ""),
                        "wetherFocusOn", u.follows.contains(t.code) ? 1 : 0));
            }
            return m("total", list.size(), "rows", rows);
        });
        on("/tanmo/user/getSameCityRecommend", r -> {
            User u = r.user;
            long now = System.currentTimeMillis();
            List<User> all = users.values().stream().filter(t -> !u.lc.equals("0") && t.lc.equals(u.lc) && matches(u, t))
                    .sorted((a, b) -> Boolean.compare(b.recEnd > now, a.recEnd > now)).collect(Collectors.toList());
            List<Object> list = new ArrayList<>();
            for (User t : page(all, r)) list.add(m("usercode", t.code, "nickName", t.nickName, "headPicUrl", photo(t), "age", age(t)));
            int size = r.i("pageSize") > 0 ? r.i("pageSize") : Math.max(1, all.size());
            return m("page", m("pageNum", Math.max(1, r.i("pageNum")), "offSet", (Math.max(1, r.i("pageNum")) - 1) * size,
                    "pageSize", size, "total", all.size(), "pages", (all.size() + size - 1) / size), "list", list);
        });
        on("/tanmo/user/getMatchUser", r -> {
            User u = r.user;
            String city = r.s("cityName");
            List<User> list = users.values().stream().filter(t -> matches(u, t) && (r.i("onlineFlag") != 1 || online(t))
                    && (city.isEmpty() || city.startsWith(cities.getOrDefault(t.lc, "")) || cities.getOrDefault(t.lc, "").startsWith(city)))
                    .collect(Collectors.toList());
            if (list.isEmpty()) throw fail("暂无符合条件的用户");
            User t = list.get(u.cursor++ % list.size());
            String distance = "";
            if (u.lat != null && t.lat != null) {
                double la1 = Math.toRadians(Double.parseDouble(u.lat)), la2 = Math.toRadians(Double.parseDouble(t.lat));
                double dl = Math.toRadians(Double.parseDouble(t.lng) - Double.parseDouble(u.lng));
                distance = String.format("%.1f", 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl))));
            }
            return m("usercode", t.code, "txIMId", t.code, "picUrl", photo(t), "nickName", t.nickName, "age", age(t), "sex", t.sex,
                    "userHeight", t.height, "planMarriedTime", t.plan, "cityName", cities.getOrDefault(t.lc, ""), "districtName", "",
                    "distance", distance, "distanceUnit", distance.isEmpty() ? "" : "km", "attentionFlag", u.follows.contains(t.code) ? 1 : 0,
                    "realNameAtt", t.realName == 1 ? 1 : 0, "onlineflag", online(t) ? 1 : 0, "vipFlag", vip(t) ? 1 : 2);
        });

        // ---- dynamics
        on("/admin/file/batch/audit", r -> {
            if (r.files.isEmpty()) throw fail("请选择图片");
            List<Object> list = new ArrayList<>();
            for (Part f : r.files) list.add(m("path", save(f), "fileName", f.fileName));
            return list;
        });
        on("/admin/file", r -> {
            if (r.files.isEmpty()) throw fail("请选择文件");
            return save(r.files.get(0));
        });
        on("/tanmo/baseUserDynamic/createUserDynamic", r -> {
            Dyn d = new Dyn();
            if (r.json.has("fileUrlList") && r.json.get("fileUrlList").isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray("fileUrlList")) {
                    String path = e.getAsJsonObject().has("filePath") ? e.getAsJsonObject().get("filePath").getAsString() : "";
                    if (!pictures.containsKey(path)) throw fail("图片不存在，请重新上传");
                    d.files.add(path);
                }
            }
            if (r.s("dynamicContent").isEmpty() && d.files.isEmpty()) throw fail("请先完善动态内容或图片");
            d.id = nextId++;
            d.u = r.user;
            d.content = r.s("dynamicContent");
            d.addr = r.s("addrLocal");
            d.type = r.i("dynamicType") == 2 ? 2 : 1;
            d.visible = r.i("visibleType") >= 1 && r.i("visibleType") <= 4 ? r.i("visibleType") : 1;
            d.time = System.currentTimeMillis();
            dyns.add(d);
            List<Object> files = new ArrayList<>();
            for (String f : d.files) files.add(m("path", f, "fileName", f.substring(f.lastIndexOf('/') + 1)));
            return files;
        });
        on("/tanmo/baseUserDynamic/getUserDynamicLst", r -> {
            String who = r.s("userId"), text = decode(r.s("dynamicContent"), false);
            List<Dyn> list = new ArrayList<>();
            for (int i = dyns.size() - 1; i >= 0; i--) {
                Dyn d = dyns.get(i);
                if (visible(d, r.user) && (r.i("dynamicType") <= 0 || d.type == r.i("dynamicType"))
                        && (who.isEmpty() || who.equals(d.u.code)) && d.content.contains(text)) list.add(d);
            }
            List<Object> rows = new ArrayList<>();
            for (Dyn d : page(list, r)) rows.add(dynRow(d, r.user));
            return m("rows", rows, "total", list.size());
        });
        on("/tanmo/baseUserDynamic/getCurrentUserDynamicLst", r -> {
            List<Dyn> list = new ArrayList<>();
            for (int i = dyns.size() - 1; i >= 0; i--) if (dyns.get(i).u == r.user) list.add(dyns.get(i));
            List<Object> rows = new ArrayList<>();
            for (Dyn d : page(list, r)) {
                Map<String, Object> row = dynRow(d, r.user);
                row.put("headPictures", m("filePath", photo(r.user)));
                row.put("pageNum", r.i("pageNum"));
                row.put("pageSize", r.i("pageSize"));
                rows.add(row);
            }
            return m("rows", rows, "total", list.size());
        });
        on("/tanmo/baseUserDynamic/userDynDelete", r -> {
            dyns.remove(dyn(r.user, r.i("id")));
            return m();
        });
        on("/tanmo/baseUserDynamic/focusOnVisibleSet", r -> {
            Dyn d = dyn(r.user, r.i("id"));
            if (r.i("visibleType") < 1 || r.i("visibleType") > 4) throw fail("请选择可见范围");
            d.visible = r.i("visibleType");
            return "";
        });
        on("/tanmo/baseUserDynamic/messageJPush4IOS", r -> {
            User t = user(r.s("toUserId"));
            System.out.println("[backend] push to " + t.code + (t.regId == null ? " (no device)" : " (" + t.regId + ")") + ": " + r.s("msg"));
            return "";
        });
        on("/tanmo/baseSysMsg/getList", r -> m("total", r.user.msgs.size(), "rows", page(r.user.msgs, r)));

        // ---- wallet and privileges
        open("/tanmo/baseUserAccount/getMoneyParam", r -> seed.get("money"));
        open("/tanmo/baseUserAccount/getGiftParam", r -> seed.get("gifts"));
        on("/tanmo/baseUserAccount/getBalance", r -> money(r.user.balance));
        on("/tanmo/baseUserAccount/consumeIncomeList", r -> {
            String type = r.s("rechargeType"), month = YearMonth.now().minusMonths(Math.max(1, r.i("queryTime")) - 1).toString();
            List<Map<String, Object>> list = r.user.records.stream().filter(x -> (type.isEmpty() || type.equals(x.get("rechargeType")))
                    && ((String) x.get("crtTime")).startsWith(month)).collect(Collectors.toList());
            double amount = list.stream().filter(x -> !"1".equals(x.get("paymentStatus"))).mapToDouble(x -> (Double) x.get("rechargeAmount")).sum();
            return m("amount", money(amount), "list", page(list, r));
        });
        on("/tanmo/baseUserAccount/balanceRecharge", r -> {
            double amount = r.d("rechargeMoney");
            if (amount <= 0) throw fail("请选择充值金额");
            record(r.user, "1", "+", amount, "余额充值（待支付）", "1", null);
            return order(r.user, amount, "余额充值");
        });
        on("/tanmo/cashInfo/record", r -> {
            double amount = r.d("cashMoney");
            if (r.s("cashAlipayCard").isEmpty() || r.s("cashName").isEmpty()) throw fail("请填写支付宝账号和姓名");
            if (amount <= 0) throw fail("请输入提现金额");
            if (amount > r.user.balance) throw fail("余额不足");
            r.user.balance -= amount;
            record(r.user, "7", "-", amount, "提现到支付宝 " + r.s("cashAlipayCard"), "5", null);
            msg(r.user, null, "提现申请", "您的提现申请（¥" + money(amount) + "）已提交，正在审核中");
            return m();
        });
        on("/tanmo/baseUserAccount/give", r -> {
            User u = r.user, t = user(r.s("toUserId"));
            double amount = r.d("giftMoney"), share = amount;
            if (t == u) throw fail("不能给自己送礼物");
            if (amount <= 0) throw fail("请选择礼物");
            if (u.balance < amount) throw fail("余额不足，请先充值");
            for (JsonElement e : seed.getAsJsonArray("gifts")) {
                if (e.getAsJsonObject().get("giftName").getAsString().equals(r.s("giftName"))) share = e.getAsJsonObject().get("heartMoney").getAsDouble();
            }
            u.balance -= amount;
            t.balance += share;
            record(u, "2", "-", amount, "赠送礼物 " + r.s("giftName"), "2", t);
            record(t, "3", "+", share, "收到礼物 " + r.s("giftName"), "2", u);
            msg(t, u, "收到礼物", u.nickName + " 送给你 " + r.s("giftName"));
            return m();
        });
        on("/tanmo/baseUserAccount/getVipAndRecommendInfo", r -> {
            User u = r.user;
            boolean opened = "2".equals(r.s("privilegeType")) ? u.recEnd > System.currentTimeMillis() : vip(u);
            return m("privilegeType", r.s("privilegeType"), "whetherOpen", opened ? "1" : "0", "vipStarttime", time(u.vipStart),
                    "vipEndtime", time(u.vipEnd), "homepageRecommendationStarttime", time(u.recStart),
                    "homepageRecommendationEndtime", time(u.recEnd));
        });
        on("/tanmo/baseUserAccount/vipOpening", r -> {
            User u = r.user;
            String months = r.s("vipSelect");
            return pay(u, price("vipParamList", months), r.s("paymentType"), "开通VIP " + months + "个月", () -> {
                if (!vip(u)) u.vipStart = System.currentTimeMillis();
                u.vipEnd = extend(u.vipEnd, 0, num(months));
            });
        });
        on("/tanmo/baseUserAccount/toApplyRecommendation", r -> {
            User u = r.user;
            String days = r.s("selectDay");
            return pay(u, price("recommendParamList", days), r.s("paymentType"), "首页推荐 " + days + "天", () -> {
                if (u.recEnd < System.currentTimeMillis()) u.recStart = System.currentTimeMillis();
                u.recEnd = extend(u.recEnd, num(days), 0);
            });
        });

        // ---- attestation
        on("/tanmo/attestation/identity", r -> {
            if (r.s("identityName").isEmpty() || r.s("identityNo").isEmpty()) throw fail("请填写姓名和身份证号");
            if (!r.s("identityNo").matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
            r.user.identityName = r.s("identityName");
            r.user.identityNo = r.s("identityNo").toUpperCase();
            r.user.realName = 1;
            r.user.attTime = time(System.currentTimeMillis());
            return m("token", r.user.token, "isRegistered", true);
        });
        on("/tanmo/attestation/picture", r -> {
            if (r.files.isEmpty()) throw fail("请上传认证图片");
            int type = r.i("type");
            if (type < 1 || type > 3) throw fail("认证类型无效");
            save(r.files.get(0));
            if (type == 1) r.user.house = 2;
            if (type == 2) r.user.car = 2;
            if (type == 3) r.user.edu = 5;
            return m();
        });
        on("/tanmo/attestation/get", r -> {
            User u = r.user;
            return m("id", num(u.code), "userId", u.code, "realNameAtt", u.realName, "houseAtt", u.house, "carAtt", u.car,
                    "educationAtt", u.edu, "identityName", u.identityName, "identityNo", u.identityNo,
                    "crtUser", u.code, "crtName", u.nickName, "crtTime", u.attTime, "updUser", u.code, "updName", u.nickName, "updTime", u.attTime);
        });

        // ---- love insurance
        on("/tanmo/loveInsurance/getIdentityByPhone", r -> {
            User t = byPhone(r.s("phoneNo"));
            if (t == null) return m();
            return t.realName == 1 ? m("userCode", t.code, "identityName", t.identityName, "identityNo", t.identityNo) : m("userCode", t.code);
        });
        on("/tanmo/loveInsurance/save", r -> {
            User u = r.user, t = user(r.s("usercode"));
            if (u.realName != 1) throw fail("请先完成实名认证");
            if (t == u) throw fail("不能为自己购买");
            if (t.realName != 1) throw fail("对方未实名认证");
            double price = seed.getAsJsonObject("money").getAsJsonObject("loveParamVO").get("paramValue").getAsDouble();
            return pay(u, price, r.s("paymentType"), "恋爱保险", () -> {
                Ins p = new Ins();
                p.id = nextId++;
                p.from = u;
                p.to = t;
                p.toName = t.identityName;
                p.toIdentity = t.identityNo;
                p.account = r.s("accountNum");
                p.tradeNo = "L" + System.currentTimeMillis() + p.id;
                p.time = System.currentTimeMillis();
                policies.add(p);
                msg(t, u, "恋爱承诺", u.nickName + " 与你签订了恋爱承诺");
            });
        });
        on("/tanmo/loveInsurance/getList", r -> {
            List<Ins> list = new ArrayList<>();
            for (int i = policies.size() - 1; i >= 0; i--) if (policies.get(i).from == r.user || policies.get(i).to == r.user) list.add(policies.get(i));
            List<Object> rows = new ArrayList<>();
            for (Ins p : page(list, r)) {
                long days = policyDays(p);
                rows.add(m("id", p.id, "fromUserId", p.from.code, "toUserId", p.to.code, "status", days < 0 && p.status.equals("1") ? "4" : p.status,
                        "fromName", p.from.identityName, "toName", p.toName, "fromIdentity", p.from.identityNo, "toIdentity", p.toIdentity,
                        "enableFlag", days < 0 ? 2 : 1, "days", days, "accountNum", p.account, "outTradeNo", p.tradeNo, "address", p.address));
            }
            return m("rows", rows, "total", list.size());
        });
        on("/tanmo/loveInsurance/cash", r -> {
            Ins p = policy(r.user, r.i("id"));
            if (!p.status.equals("1") && !p.status.equals("5") || policyDays(p) < 0) throw fail("该保单不可兑换");
            if (!pictures.containsKey(r.s("marriedPicUrl"))) throw fail("请上传结婚证照片");
            if (r.s("roseAddress").isEmpty()) throw fail("请填写邮寄地址");
            p.pic = r.s("marriedPicUrl");
            p.address = r.s("roseAddress");
            p.status = "2";
            return m();
        });
        on("/tanmo/loveInsurance/delete/", r -> {
            policies.remove(policy(r.user, num(r.tail)));
            return m();
        });

        // ---- events and version
        on("/tanmo/tanmoActivitiesInfo/getTanmoActivitiesFiles", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                list.add(m("activitiesId", o.get("activitiesId").getAsInt(), "fileUrl", o.get("fileUrl").getAsString(),
                        "activitiesFileUrl", o.get("activitiesFileUrl").getAsString(),
                        "activitiesStop", LocalDate.parse(o.get("endTime").getAsString()).isBefore(LocalDate.now())));
            }
            // an event pairs each registered user with the first registered user of the other sex
            List<Object> matches = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                int id = o.get("activitiesId").getAsInt();
                User t = r.user.events.contains(id) ? find(x -> x.sex != r.user.sex && x.events.contains(id)) : null;
                if (t != null) {
                    matches.add(m("activitiesId", id, "loveUserId", t.code, "activitiesTheme", o.get("activitiesTheme").getAsString(),
                            "activitiesContent", o.get("activitiesContent").getAsString(), "myPhotoUrl", photo(r.user),
                            "loverName", t.nickName, "loverPhotoUrl", photo(t), "loverAge", age(t) + "岁"));
                }
            }
            return m("activitiesRespVOS", list, "matchingRespVOS", matches);
        });
        on("/tanmo/tanmoActivitiesInfo/getTanmoActivitiesDetail", r -> event(r.i("activitiesId")));
        on("/tanmo/tanmoActivitiesInfo/registerSubmitandroid", r -> {
            JsonObject e = event(r.i("activitiesId"));
            int id = e.get("activitiesId").getAsInt();
            if (LocalDate.parse(e.get("endTime").getAsString()).isBefore(LocalDate.now())) throw fail("活动已结束");
            if (r.user.events.contains(id)) throw fail("您已报名该活动");
            return pay(r.user, e.get("price").getAsDouble(), r.s("paymentType"), "活动报名 " + e.get("activitiesTheme").getAsString(),
                    () -> r.user.events.add(id));
        });
        open("/tanmo/version/latest", r -> seed.get("version"));
    }

    private Object openIdLogin(Req r, boolean qq) {
        String openId = r.s("openId");
        if (openId.isEmpty()) throw fail("授权失败，请重试");
        User u = find(x -> openId.equals(qq ? x.qq : x.wx));
        return u == null ? m("isRegistered", false) : m("isRegistered", true, "token", login(u));
    }
}
