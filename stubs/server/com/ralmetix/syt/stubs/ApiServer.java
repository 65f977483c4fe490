/*
 * Stand-in for the company's API server (http://api-server.example in api/core/ApiManager.kt),
 * which cannot be had, and for WeChat's OAuth host (http://service.example in WxApiManager), a
 * sign-in service. It does the work the app expects of them on 127.0.0.1, with all state in memory
 * (accounts, SMS codes, tokens, chosen project, uploaded records, data reports) and its starting
 * data read from stubs/server/seed.json.
 *
 * App API (envelope {code, msg, data}, code 1 = success; HTTP 401 when a needed "token" header is
 * missing or unknown): /app.php/user/{loginsms,regist,forgetpwd,login,wxlogin,uinfo,logout,accremove},
 * /app.php/pro/{prolist,setpromaster,getconfig,mistake} and the six multipart uploads
 * /app.php/pro/{zcdj,wjzc,wjjs,wjmb,zcys,ylrecord}. WeChat OAuth: /sns/oauth2/access_token,
 * /sns/userinfo.
 *
 * Use: ApiServer.start(0) (any free port) -> baseUrl(), ..., stop(); or run main [port] [seed.json].
 */
package com.ralmetix.syt.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    public static final int DEFAULT_PORT = 8090;
    /** The msg CommonDataService looks for (with code 0) to treat a record as already uploaded. */
    public static final String ALREADY_UPLOADED = "该数据已上传";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> UPLOADS = Set.of("zcdj", "wjzc", "wjjs", "wjmb", "zcys", "ylrecord");
    private static final Set<String> CONFIG_TYPES = Set.of("wjpz", "zcpz", "ylpz");
    private static final Set<String> OPEN_PATHS = Set.of(
            "/app.php/user/loginsms", "/app.php/user/regist", "/app.php/user/forgetpwd", "/app.php/user/login",
            "/app.php/user/wxlogin");
    private static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;

    private static final class Account {
        String uid, phone, password, openid, token;
        Long master;                       // ProjectionInfo.id of the chosen project
        final List<Long> projects = new ArrayList<>();
    }

    private static final class Sms {
        final String code;
        final long expiresAt;
        Sms(String code, long expiresAt) { this.code = code; this.expiresAt = expiresAt; }
    }

    private static final class Record {
        long id, receivedAt;
        String kind, uid;
        Map<String, String> fields;
        Map<String, Forms.Part> files;
        final List<Integer> reports = new ArrayList<>();
    }

    private record Reply(int status, Object body) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean verbose;
    private final SecureRandom random = new SecureRandom();
    private final long configTime = System.currentTimeMillis();

    // ---- state (guarded by "this")
    private JsonObject company, support;
    private final Map<Long, JsonObject> projects = new LinkedHashMap<>();      // by ProjectionInfo.id
    private final Map<Long, JsonObject> configs = new HashMap<>();             // by ProjectionInfo.id
    private final Map<String, Account> accounts = new LinkedHashMap<>();       // by phone
    private final Map<String, Account> sessions = new HashMap<>();             // by token
    private final Map<String, Sms> smsCodes = new HashMap<>();                 // by phone
    private final Map<String, String> wxCodes = new HashMap<>();               // WeChat code -> openid
    private final Map<String, JsonObject> wxProfiles = new HashMap<>();        // by openid
    private final Map<String, String> wxAccessTokens = new HashMap<>();        // access_token -> openid
    private final Map<String, Record> records = new LinkedHashMap<>();         // by repeat key
    private final Map<String, Map<String, Object>> reports = new LinkedHashMap<>();
    private long nextUid = 10001, nextRecordId = 1;

    private ApiServer(int port, Path seed, boolean verbose) throws IOException {
        this.verbose = verbose;
        loadSeed(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ------------------------------------------------------------------ public API

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed found by {@link #findSeed()}. */
    public static ApiServer start(int port) throws IOException {
        return start(port, findSeed());
    }

    public static ApiServer start(int port, Path seedFile) throws IOException {
        return new ApiServer(port, seedFile, Boolean.getBoolean("syt.stubs.verbose"));
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:port — serves both the app's API and the WeChat OAuth stand-in. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to this phone and not yet used, or null (what the phone would receive). */
    public synchronized String smsCode(String phone) {
        Sms s = smsCodes.get(phone);
        return s == null ? null : s.code;
    }

    /** Ends every session, so the next call with a saved token gets HTTP 401. */
    public synchronized void expireAllTokens() {
        for (Account a : sessions.values()) a.token = null;
        sessions.clear();
    }

    /** Kept uploads of one kind (zcdj, wjzc, wjjs, wjmb, zcys, ylrecord; null = all): fields, images, reports. */
    public synchronized List<Map<String, Object>> uploads(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Record r : records.values()) if (kind == null || r.kind.equals(kind)) out.add(describe(r));
        return out;
    }

    /** The bytes of one kept image (part name img, img1..img4), or null. */
    public synchronized byte[] image(long recordId, String part) {
        for (Record r : records.values())
            if (r.id == recordId && r.files.containsKey(part)) return r.files.get(part).data.clone();
        return null;
    }

    /** Kept data reports (/pro/mistake). */
    public synchronized List<Map<String, Object>> dataReports() {
        return new ArrayList<>(reports.values());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Paths.get(args[1]) : findSeed();
        ApiServer server = new ApiServer(port, seed, true);
        System.out.println("[stub-api] stand-in API server on " + server.baseUrl() + " (seed " + seed + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    /**
     * The seed file: system property syt.stubs.seed, else stubs/server/seed.json in the working
     * directory or one of its parents, else seed.json (or stubs/server/seed.json) on the class path.
     */
    public static Path findSeed() throws IOException {
        String prop = System.getProperty("syt.stubs.seed");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        for (String res : new String[]{"/seed.json", "/stubs/server/seed.json"}) {
            try (InputStream in = ApiServer.class.getResourceAsStream(res)) {
                if (in == null) continue;
                Path tmp = Files.createTempFile("syt-seed", ".json");
                tmp.toFile().deleteOnExit();
                Files.copy(in, tmp, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                return tmp;
            }
        }
        throw new IOException("stubs/server/seed.json not found (cwd " + Paths.get("").toAbsolutePath() + ")");
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed(Path file) throws IOException {
        JsonObject seed;
        try (Reader r = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        company = seed.getAsJsonObject("company");
        support = seed.getAsJsonObject("support");
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            long id = p.get("id").getAsLong();
            configs.put(id, p.remove("config").getAsJsonObject());
            p.add("cid", company.get("cid"));
            p.add("cname", company.get("cname"));
            projects.put(id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.uid = o.get("uid").getAsString();
            a.phone = o.get("phone").getAsString();
            a.password = o.get("password").getAsString();
            a.openid = o.has("openid") ? o.get("openid").getAsString() : null;
            a.master = o.has("master") ? o.get("master").getAsLong() : null;
            a.projects.addAll(projects.keySet());
            accounts.put(a.phone, a);
            nextUid = Math.max(nextUid, Long.parseLong(a.uid) + 1);
        }
        JsonObject wx = seed.getAsJsonObject("wechat");
        for (Map.Entry<String, JsonElement> e : wx.getAsJsonObject("codes").entrySet())
            wxCodes.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : wx.getAsJsonObject("profiles").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject().deepCopy();
            p.addProperty("openid", e.getKey());
            wxProfiles.put(e.getKey(), p);
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, String> params = Forms.urlEncoded(ex.getRequestURI().getRawQuery());
            Map<String, Forms.Part> files = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = Forms.readAll(ex.getRequestBody());
            List<Forms.Part> parts = Forms.multipart(type, body);
            if (parts != null) {
                for (Forms.Part p : parts) {
                    if (p.filename == null) params.put(p.name, p.text());
                    else files.put(p.name, p);
                }
            } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                params.putAll(Forms.urlEncoded(new String(body, StandardCharsets.UTF_8)));
            }
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, params, files, parts != null,
                        ex.getRequestHeaders().getFirst("token"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, envelope(0, "服务器错误: " + e, null));
        }
        byte[] out = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        if (verbose) System.out.println("[stub-api] " + ex.getRequestMethod() + " " + path + " -> " + reply.status());
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Reply ok(String msg, Object data) { return new Reply(200, envelope(1, msg, data)); }

    private static Reply fail(String msg) { return new Reply(200, envelope(0, msg, null)); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Reply route(String method, String path, Map<String, String> p, Map<String, Forms.Part> files,
                        boolean multipart, String token) {
        if (path.startsWith("/sns/")) return wechat(method, path, p);
        if (!path.startsWith("/app.php/")) return new Reply(404, envelope(0, "Not Found", null));
        boolean get = path.equals("/app.php/user/wxlogin") || path.equals("/app.php/user/uinfo")
                || path.equals("/app.php/pro/prolist");
        if (!method.equals(get ? "GET" : "POST")) return new Reply(405, envelope(0, "Method Not Allowed", null));
        Account me = token == null ? null : sessions.get(token);
        if (!OPEN_PATHS.contains(path) && me == null)
            return new Reply(401, envelope(401, "登录已失效，请重新登录", null));
        String kind = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/app.php/pro/") && UPLOADS.contains(kind)) return upload(me, kind, p, files, multipart);
        switch (path) {
            case "/app.php/user/loginsms": return sendSms(p);
            case "/app.php/user/regist": return register(p);
            case "/app.php/user/forgetpwd": return resetPassword(p);
            case "/app.php/user/login": return login(p);
            case "/app.php/user/wxlogin": return wechatLogin(p);
            case "/app.php/user/uinfo": return ok("获取成功", profile(me));
            case "/app.php/user/logout": endSession(me); return ok("已退出登录", null);
            case "/app.php/user/accremove": return removeAccount(me);
            case "/app.php/pro/prolist": return projectList(me);
            case "/app.php/pro/setpromaster": return setMaster(me, p);
            case "/app.php/pro/getconfig": return config(me, p);
            case "/app.php/pro/mistake": return dataReport(me, p);
            default: return new Reply(404, envelope(0, "Not Found", null));
        }
    }

    // ------------------------------------------------------------------ user

    private static boolean isPhone(String s) { return s != null && s.matches("^1[0-9]{10}$"); }

    /** The app's "verify" value: Base64 of "syt|" + epoch millis (with Base64.DEFAULT's newline). */
    private static boolean validVerify(String v) {
        if (v == null || v.isBlank()) return false;
        try {
            String s = new String(Base64.getMimeDecoder().decode(v.trim()), StandardCharsets.UTF_8);
            return s.matches("syt\\|\\d{10,}");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** One session per account: a fresh token replaces the account's previous one. */
    private String startSession(Account a) {
        endSession(a);
        a.token = newToken();
        sessions.put(a.token, a);
        return a.token;
    }

    private void endSession(Account a) {
        if (a.token != null) sessions.remove(a.token);
        a.token = null;
    }

    private Reply sendSms(Map<String, String> p) {
        String phone = p.get("phone");
        if (!isPhone(phone)) return fail("请输入正确的手机号");
        if (!validVerify(p.get("verify"))) return fail("请求校验失败");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Sms(code, System.currentTimeMillis() + SMS_VALID_MILLIS));
        System.out.println("[stub-api] SMS to " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Reply register(Map<String, String> p) {
        String phone = p.get("phone"), sms = p.get("sms"), password = p.get("password");
        String openid = p.get("openid") == null || p.get("openid").isBlank() ? null : p.get("openid");
        if (!isPhone(phone)) return fail("请输入正确的手机号");
        if (password == null || password.isBlank()) return fail("请输入账户密码");
        Sms s = smsCodes.get(phone);
        if (s == null || s.expiresAt < System.currentTimeMillis() || !s.code.equals(sms == null ? "" : sms.trim()))
            return fail("短信验证码错误或已过期");
        if (openid != null) {
            for (Account other : accounts.values())
                if (openid.equals(other.openid) && !other.phone.equals(phone)) return fail("该微信已绑定其他账号");
        }
        Account a = accounts.get(phone);
        if (a != null) {                                   // bind WeChat to an existing account
            if (openid == null) return fail("该手机号已注册");
            if (!a.password.equals(password)) return fail("密码错误，无法绑定");
            a.openid = openid;
        } else {
            a = new Account();
            a.uid = String.valueOf(nextUid++);
            a.phone = phone;
            a.password = password;
            a.openid = openid;
            a.projects.addAll(projects.keySet());
            accounts.put(phone, a);
        }
        smsCodes.remove(phone);
        startSession(a);
        return ok(openid != null ? "绑定成功" : "注册成功", profile(a));
    }

    private Reply resetPassword(Map<String, String> p) {
        String phone = p.get("phone"), sms = p.get("sms"), password = p.get("password");
        if (!isPhone(phone)) return fail("请输入正确的手机号");
        if (password == null || password.isBlank()) return fail("请输入新密码");
        Sms s = smsCodes.get(phone);
        if (s == null || s.expiresAt < System.currentTimeMillis() || !s.code.equals(sms == null ? "" : sms.trim()))
            return fail("短信验证码错误或已过期");
        Account a = accounts.get(phone);
        if (a == null) return fail("该手机号未注册");
        a.password = password;
        smsCodes.remove(phone);
        return ok("密码已重置", null);
    }

    private Reply login(Map<String, String> p) {
        if (!validVerify(p.get("verify"))) return fail("请求校验失败");
        Account a = p.get("account") == null ? null : accounts.get(p.get("account"));
        if (a == null || !a.password.equals(p.get("password"))) return fail("账号或密码错误");
        startSession(a);
        return ok("登录成功", profile(a));
    }

    /** UserProfileInfo: uid, token, account, proInfo (ProjectionInfo or null), support (AppSupportInfo). */
    private Map<String, Object> profile(Account a) {
        return map("uid", a.uid, "token", a.token, "account", a.phone,
                "proInfo", a.master == null ? null : projectInfo(a, a.master), "support", support);
    }

    /** ProjectionInfo: id, cid, pid, pname, cname, is_wj, is_zc, is_yl, wjcode, zccode, ylcode, master. */
    private JsonObject projectInfo(Account a, long id) {
        JsonObject p = projects.get(id).deepCopy();
        p.addProperty("master", a.master != null && a.master == id ? 1 : 0);
        return p;
    }

    private Reply wechatLogin(Map<String, String> p) {
        String code = p.get("code");
        if (code == null || code.isBlank()) return fail("缺少微信授权码");
        String openid = openIdFor(code);
        for (Account a : accounts.values()) {
            if (openid.equals(a.openid)) {
                startSession(a);
                return ok("登录成功", map("uid", a.uid, "token", a.token, "openid", openid));
            }
        }
        return new Reply(200, envelope(2, "请绑定账号", map("uid", null, "token", null, "openid", openid)));
    }

    private Reply removeAccount(Account me) {
        endSession(me);
        accounts.remove(me.phone);
        smsCodes.remove(me.phone);
        return ok("账号已注销", null);
    }

    // ------------------------------------------------------------------ projects

    private Reply projectList(Account me) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : me.projects) list.add(projectInfo(me, id));
        return ok("获取成功", list);
    }

    private static Long number(String s) {
        try {
            return s == null || s.isBlank() ? null : Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Reply setMaster(Account me, Map<String, String> p) {
        Long id = number(p.get("id"));
        if (id == null || !me.projects.contains(id)) return fail("项目不存在");
        me.master = id;
        return ok("设置成功", projectInfo(me, id));
    }

    /** ProjectionInfo.id of the user's project with this cid and pid, or null. */
    private Long projectOf(Account me, String cid, String pid) {
        Long c = number(cid), pp = number(pid);
        if (c == null || pp == null) return null;
        for (long id : me.projects) {
            JsonObject p = projects.get(id);
            if (p.get("cid").getAsLong() == c && p.get("pid").getAsLong() == pp) return id;
        }
        return null;
    }

    private Reply config(Account me, Map<String, String> p) {
        String type = p.get("type");
        if (type == null || !CONFIG_TYPES.contains(type)) return fail("配置类型错误");
        Long id = p.get("cid") == null && p.get("pid") == null ? me.master : projectOf(me, p.get("cid"), p.get("pid"));
        if (id == null) return fail(me.master == null ? "请先选择项目" : "项目不存在");
        JsonObject cfg = configs.get(id).getAsJsonObject(type).deepCopy();
        cfg.addProperty("time", configTime);
        return ok("获取成功", cfg);
    }

    // ------------------------------------------------------------------ uploads and reports

    private Reply upload(Account me, String kind, Map<String, String> p, Map<String, Forms.Part> files,
                         boolean multipart) {
        if (!multipart) return fail("请求格式错误");
        if (projectOf(me, p.get("cid"), p.get("pid")) == null) return fail("项目不存在");
        if (number(p.get("ctime")) == null) return fail("缺少记录时间");
        String key = kind + "|" + me.uid + "|" + new TreeMap<>(p);
        Record seen = records.get(key);
        if (seen != null) return new Reply(200, envelope(0, ALREADY_UPLOADED, map("id", seen.id)));
        Record r = new Record();
        r.id = nextRecordId++;
        r.kind = kind;
        r.uid = me.uid;
        r.fields = new LinkedHashMap<>(p);
        r.files = new LinkedHashMap<>(files);
        r.receivedAt = System.currentTimeMillis();
        records.put(key, r);
        return ok("上传成功", map("id", r.id));
    }

    private Reply dataReport(Account me, Map<String, String> p) {
        String cid = p.get("cid"), pid = p.get("pid"), ctime = p.get("ctime"), reason = p.get("reason");
        if (projectOf(me, cid, pid) == null) return fail("项目不存在");
        if (number(ctime) == null) return fail("缺少记录时间");
        if (!"1".equals(reason) && !"2".equals(reason)) return fail("上报类型错误");
        String key = me.uid + "|" + cid + "|" + pid + "|" + ctime + "|" + reason;
        Map<String, Object> seen = reports.get(key);
        if (seen != null) return new Reply(200, envelope(0, ALREADY_UPLOADED, map("id", seen.get("id"))));
        List<Long> matched = new ArrayList<>();
        for (Record r : records.values()) {
            if (r.uid.equals(me.uid) && cid.equals(r.fields.get("cid")) && pid.equals(r.fields.get("pid"))
                    && ctime.equals(r.fields.get("ctime"))) {
                r.reports.add(Integer.parseInt(reason));
                matched.add(r.id);
            }
        }
        Map<String, Object> report = map("id", (long) reports.size() + 1, "uid", me.uid, "cid", number(cid),
                "pid", number(pid), "ctime", number(ctime), "reason", Integer.parseInt(reason),
                "records", matched, "receivedAt", System.currentTimeMillis());
        reports.put(key, report);
        return ok("上报成功", map("id", report.get("id"), "records", matched));
    }

    private static Map<String, Object> describe(Record r) {
        Map<String, Object> images = new LinkedHashMap<>();
        for (Forms.Part f : r.files.values())
            images.put(f.name, map("filename", f.filename, "contentType", f.contentType, "size", f.data.length,
                    "sha256", sha256(f.data)));
        return map("id", r.id, "kind", r.kind, "uid", r.uid, "fields", new LinkedHashMap<>(r.fields),
                "images", images, "reports", new ArrayList<>(r.reports), "receivedAt", r.receivedAt);
    }

    // ------------------------------------------------------------------ WeChat OAuth stand-in

    private static String sha256(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The WeChat user behind an authorization code; a code not seen before is a new WeChat user. */
    private String openIdFor(String code) {
        // In this stub, any code not seen before becomes a new WeChat user whose openid is derived
        // from the code, and a code may be used again and again with the same result. WeChat
        // itself accepts a code only once and rejects an unknown one with errcode 40029.
        return wxCodes.computeIfAbsent(code, c -> {
            String openid = "o" + sha256(c.getBytes(StandardCharsets.UTF_8)).substring(0, 27);
            JsonObject prof = new JsonObject();
            prof.addProperty("openid", openid);
            prof.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
            prof.addProperty("sex", 0);
            prof.addProperty("province", "");
            prof.addProperty("city", "");
            prof.addProperty("country", "CN");
            prof.addProperty("headimgurl", "");
            prof.addProperty("unionid", "u" + openid.substring(1));
            wxProfiles.putIfAbsent(openid, prof);
            return openid;
        });
    }

    private static Reply wxError(int code, String msg) { return new Reply(200, map("errcode", code, "errmsg", msg)); }

    private Map<String, Object> wxTokens(String openid) {
        String access = newToken();
        wxAccessTokens.put(access, openid);
        JsonObject prof = wxProfiles.get(openid);
        // WeChat's access_token reply also carries a refresh_token, which this stub leaves out.
        return map("access_token", access, "expires_in", 7200, "openid", openid,
                "scope", "snsapi_userinfo", "unionid", prof == null || !prof.has("unionid") ? null : prof.get("unionid").getAsString());
    }

    private Reply wechat(String method, String path, Map<String, String> p) {
        if (!method.equals("GET")) return new Reply(405, map("errcode", -1, "errmsg", "method not allowed"));
        switch (path) {
            case "/sns/oauth2/access_token":
                // Only appid is checked, and only for being non-blank; no secret is read. WeChat
                // requires a secret that matches a registered appid.
                if (p.get("appid") == null || p.get("appid").isBlank()) return wxError(40013, "invalid appid");
                if (!"authorization_code".equals(p.get("grant_type"))) return wxError(40002, "invalid grant_type");
                if (p.get("code") == null || p.get("code").isBlank()) return wxError(40029, "invalid code");
                return new Reply(200, wxTokens(openIdFor(p.get("code"))));
            case "/sns/userinfo": {
                String openid = p.get("access_token") == null ? null : wxAccessTokens.get(p.get("access_token"));
                if (openid == null) return wxError(40001, "invalid credential, access_token is invalid or not latest");
                if (!openid.equals(p.get("openid"))) return wxError(40003, "invalid openid");
                JsonObject prof = wxProfiles.get(openid).deepCopy();
                if (!prof.has("privilege")) prof.add("privilege", new com.google.gson.JsonArray());
                return new Reply(200, prof);
            }
            default:
                return wxError(-1, "not found");
        }
    }
}
