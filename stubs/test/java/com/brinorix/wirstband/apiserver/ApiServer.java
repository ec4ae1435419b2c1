/*
 * Test stand-in for the app's web API server (the host RetrofitInstance names), not part of the
 * app. It runs in the test's process on loopback (the JDK's HttpServer, so that OkHttp's platform
 * is first chosen by the app under Robolectric) and keeps its own state in memory: accounts,
 * verification codes it issues, tokens, profiles, friends, invitations, uploaded band data,
 * feedback and the files it serves. Every reply is the BaseResponse envelope
 * {code, message, result}; code "1000" is success, the other codes are those of ResponseCode.
 *
 * Band data formats it reads (the files UploadDataManager builds):
 * - label/save.do "sourceFile": count LE32, count lengths LE32, then the band's fitness payloads.
 *   A payload is 16-byte label records [E0 mode secsUtc2014 LE32 durationSecs LE16 steps LE32
 *   distanceMetres LE16 kcal LE16], a run's or ride's followed by its track, a point a record
 *   [E1 00 secsFromStart LE32 latitude×10^6 LE32 longitude×10^6 LE32 00 00] (the app treats it as
 *   opaque; this is the stand-in's format). The labels it hands back carry calories in cal, as
 *   the app reads them.
 * - heartrate/save.do "heartRateFile": count LE16, count 21-byte entries (length LE32 at 17),
 *   then payloads [EB 80|81 secsUtc2014 LE32] followed by one rate byte a minute (0 = none).
 * - saveBlood.do "file": 8-byte [F1 tz15 secsUtc2014 LE32 systolic diastolic].
 * - saveSleep.do "file": 8-byte [F2 secsLocal2014 LE32 (status<<4|type) minutes LE16].
 * For each run or ride label it serves, built from those uploads, the files the app's run detail
 * reads (their URLs go with the label: mapUrl, minutesUrl, heartRateUrl and the full ones): the
 * track as JSON [{latitude, longitude, seconds, distance (m so far), speed (m/s)}], the minutes as
 * JSON [{timestamp, step, distance, pace (s/km), calorie}], the heart rates as [EB 80|81 (ride)
 * secsUtc2014 LE32] and a rate a second; and the run page of the app's web view (plain HTML).
 * A saved head picture is served at its stored name (headpic/...) as well as under files/.
 * Days are the user's local days. The time zone comes in quarter hours at registration and open
 * login; timezone/addnew.do sends hours instead once a fitness upload's header
 * is15MinutesTimezoneVersion has said "false".
 */
package com.brinorix.wirstband.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

public class ApiServer {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    private static final long EPOCH_2014 = 1388534400L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int MSG_FRIEND_INVITE = 1;
    /** Label modes with run files: run, training run, training ride. */
    private static final int RUN = 4, RUN_TRAIN = 8, RIDE_TRAIN = 9;
    private static final String RUN_PAGE = "/bandbizapp/view/run/runmap.html";

    /** Serialized as the UserBean of a reply; transient fields stay on the server. */
    static class User {
        String userId, email, mobile, headPicUrl, registerDate, nickname, sex, birthday, city, timeZone;
        int stature, weight, targetSteps, weightUnit, statureUnit;
        transient String pwd, openKey;
        transient boolean tz15 = true;
        transient int offset;
        transient Set<String> friends = new TreeSet<>();
        transient TreeMap<String, Day> days = new TreeMap<>();
    }

    /** One local day of a user's uploads, each list keyed so that a re-sent record replaces itself. */
    static class Day {
        TreeMap<Long, JsonObject> labels = new TreeMap<>(), rates = new TreeMap<>(),
                bloods = new TreeMap<>(), sleeps = new TreeMap<>();
    }

    static class Part {
        String filename;
        byte[] data;
    }

    /** A run or ride label and its track, points of {latitude, longitude, seconds from the start}. */
    static class Run {
        User user;
        JsonObject label;
        final List<double[]> track = new ArrayList<>();
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> loggedOut = new HashSet<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, Run> runs = new HashMap<>();
    private final Map<String, String> firmware = new HashMap<>();
    private final Map<String, String> fonts = new HashMap<>();
    private final List<String[]> banners = new ArrayList<>();
    private int userSeq, msgSeq, labelSeq, fileSeq;
    /** How many days before now the accounts made from here on were registered. */
    public volatile int registeredDaysAgo;

    public ApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            // a path that begins "//" reads as an authority: its slashes are merged, as web servers do
            URI uri = exchange.getRequestURI();
            String path = (uri.getAuthority() == null ? "" : "/" + uri.getAuthority()) + uri.getPath();
            Reply r = path.equals(RUN_PAGE) ? runPage(uri.getQuery())
                    : handle(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), body.toByteArray());
            exchange.getResponseHeaders().set("Content-Type", r.type);
            exchange.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            exchange.getResponseBody().write(r.body);
            exchange.close();
        });
        server.start();
        return this;
    }

    /** Base URL for RetrofitInstance, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void shutdown() {
        server.stop(0);
    }

    /** The last code sent to address, as its owner would read it in the mail or SMS. */
    public synchronized String issuedCode(String address) {
        return codes.get(address);
    }

    /** The accounts made by open logins, as "openType:openId", oldest first. */
    public synchronized List<String> openAccounts() {
        List<String> keys = new ArrayList<>();
        for (User u : users.values()) {
            if (u.openKey != null) {
                keys.add(u.openKey);
            }
        }
        return keys;
    }

    /** Ends every session, as a server-side session timeout does; the tokens then get 0003. */
    public synchronized void expireSessions() {
        tokens.clear();
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Offers a firmware file to bands whose version has the same type (the part before the first dot). */
    public synchronized void publishFirmware(String version, byte[] file) {
        firmware.put(version.substring(0, version.indexOf('.')), version);
        files.put("firmware/" + version + ".bin", file);
    }

    public synchronized void publishFont(int id, byte[] file) {
        String name = "font/" + id + "-" + (++fileSeq) + ".bin";
        fonts.put(String.valueOf(id), name);
        files.put(name, file);
    }

    public synchronized void publishBanner(int type, int appType, byte[] image) {
        String name = "banner/" + (++fileSeq) + ".png";
        banners.add(new String[]{String.valueOf(type), String.valueOf(appType), name});
        files.put(name, image);
    }

    private synchronized Reply handle(String method, String path, Headers headers, byte[] body) {
        if ("GET".equals(method) && path.startsWith("/files/run/")) {
            return runFile(path.substring(11));
        }
        if ("GET".equals(method)) {
            // a head picture is also served at its stored name, where the profile page looks for it
            byte[] file = path.startsWith("/files/") ? files.get(path.substring(7))
                    : path.startsWith("/headpic/") ? files.get(path.substring(1)) : null;
            return file == null ? notFound() : new Reply(200, "application/octet-stream", file);
        }
        String type = headers.getFirst("Content-Type");
        Map<String, Part> parts = type != null && type.startsWith("multipart/") ? multipart(type, body) : null;
        JsonObject in = parts != null || body.length == 0 ? new JsonObject()
                : gson.fromJson(new String(body, UTF_8), JsonObject.class);

        switch (path) {
            case "/band/sso/send/code.do": return sendCode(in);
            case "/band/sso/register.do": return register(in);
            case "/band/sso/login.do": return login(in);
            case "/band/sso/pwdreset.do": return resetPassword(in);
            case "/band/open/login.do": return openLogin(in);
            case "/bandbiz/feedback/upload/picture.do":
                if (parts == null) {
                    feedback.add(in);
                    return ok(null);
                }
        }
        String token = headers.getFirst("accessToken");
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) {
            return loggedOut.contains(token) ? fail("0004", "logged out") : fail("0003", "please log in");
        }
        switch (path) {
            case "/band/sso/user/bytoken/find.do": return ok(userBean(u, token));
            case "/band/sso/user/bytoken/save.do": return saveProfile(u, token, parts);
            case "/band/sso/logout.do":
                tokens.remove(token);
                loggedOut.add(token);
                return ok(null);
            case "/band/sso/update/pwd.do": return changePassword(u, token, in);
            case "/band/sso/update/mobile.do": return changeMobile(u, token, in);
            case "/band/sso/user/friend/find.do": return searchFriend(u, in);
            case "/bandbiz/label/day/career/find.do": return ok(career(u));
            case "/bandbiz/label/day/friend/career/find.do": {
                User f = users.get(str(in, "userId"));
                return f == null ? fail("3002", "no such user") : ok(career(f));
            }
            case "/bandbiz/msg/find.do": return findMessages(u);
            case "/bandbiz/msg/delete.do": return deleteMessage(u, in);
            case "/bandbiz/msg/friend/add.do": return invite(u, in);
            case "/bandbiz/friend/add.do": return agree(u, in);
            case "/bandbiz/friend/delete.do": {
                User f = users.get(str(in, "friendsUserId"));
                if (f == null || !u.friends.remove(f.userId)) {
                    return fail("3004", "not a friend");
                }
                f.friends.remove(u.userId);
                return ok(null);
            }
            case "/bandbiz/friend/rankings-day.do": return ok(ranking(u, u.friends, 'd'));
            case "/bandbiz/friend/rankings-week.do": return ok(ranking(u, u.friends, 'w'));
            case "/bandbiz/friend/rankings-month.do": return ok(ranking(u, u.friends, 'm'));
            case "/bandbiz/world/rankings-day.do": return ok(ranking(u, users.keySet(), 'd'));
            case "/bandbiz/world/rankings-week.do": return ok(ranking(u, users.keySet(), 'w'));
            case "/bandbiz/world/rankings-month.do": return ok(ranking(u, users.keySet(), 'm'));
            case "/bandbiz/banners/list.do": {
                JsonArray list = new JsonArray();
                for (String[] b : banners) {
                    if (b[0].equals(str(in, "type")) && b[1].equals(str(in, "appType"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("imgurl", fileUrl(b[2]));
                        list.add(o);
                    }
                }
                return ok(list);
            }
            case "/bandbiz/feedback/upload/picture.do": {
                Part p = parts.get("file");
                if (p == null) {
                    return fail("0001", "no file");
                }
                String name = "feedback/" + u.userId + "/" + (++fileSeq) + "-" + p.filename;
                files.put(name, p.data);
                return ok(fileInfo(name));
            }
            case "/bandbiz/timezone/addnew.do": {
                int offset;
                try {
                    offset = Integer.parseInt(str(in, "timeZone")) * (u.tz15 ? 15 : 60);
                } catch (NumberFormatException e) {
                    return fail("0001", "bad time zone");
                }
                if (Math.abs(offset) > 14 * 60) {
                    return fail("0001", "bad time zone");
                }
                u.timeZone = str(in, "timeZone");
                u.offset = offset;
                return ok(null);
            }
            case "/bandbiz/label/find.do": {
                JsonArray list = new JsonArray();
                for (String day : range(u, in).keySet()) {
                    list.add(dailyData(u, day));
                }
                return ok(list);
            }
            case "/bandbiz/label/day/steprate/find.do": {
                JsonArray list = new JsonArray();
                for (String day : range(u, in).keySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", u.userId);
                    o.addProperty("date", day + " 00:00:00");
                    o.addProperty("stepRate", u.targetSteps <= 0 ? 0 : steps(u, day, day) * 100 / u.targetSteps);
                    list.add(o);
                }
                return ok(list);
            }
            case "/bandbiz/label/save.do":
                u.tz15 = !"false".equals(headers.getFirst("is15MinutesTimezoneVersion"));
                return upload(u, parts, "sourceFile");
            case "/bandbiz/run/data/heartrate/save.do": return upload(u, parts, "heartRateFile");
            case "/bandbiz/label/saveBlood.do": return upload(u, parts, "blood");
            case "/bandbiz/label/saveSleep.do": return upload(u, parts, "sleep");
            case "/bandbiz/firmware/update/get.do": {
                String ver = str(in, "firmwareVer");
                String latest = ver == null || ver.indexOf('.') < 0 ? null
                        : firmware.get(ver.substring(0, ver.indexOf('.')));
                if (latest == null) {
                    return ok(null);
                }
                JsonObject o = fileInfo("firmware/" + latest + ".bin");
                o.addProperty("firmwareVer", latest);
                o.addProperty("alert", true);
                o.addProperty("alterType", 2);
                return ok(o);
            }
            case "/bandbiz/font/update/get.do": {
                String name = fonts.get(str(in, "id"));
                return name == null ? fail("8002", "nothing published") : ok(fileInfo(name));
            }
            default:
                return notFound();
        }
    }

    // ---- accounts ----

    private Reply sendCode(JsonObject in) {
        String address = str(in, "sendAddress");
        if (address == null) {
            return fail("0001", "no address");
        }
        codes.put(address, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    /** A code works once, for the address it was sent to. */
    private boolean useCode(String address, String code) {
        return code != null && code.equals(codes.get(address)) && codes.remove(address) != null;
    }

    private Reply register(JsonObject in) {
        String account = str(in, "email") != null ? str(in, "email") : str(in, "mobile");
        String pwd = decrypt(str(in, "pwd"), str(in, "appKey"));
        if (account == null || pwd == null) {
            return fail("0001", "bad parameters");
        }
        if (findUser(account) != null) {
            return fail("1002", "already registered");
        }
        String code = str(in, "checkCode");
        if ((str(in, "mobile") != null || code != null) && !useCode(account, code)) {
            return fail("1009", "wrong verification code");
        }
        User u = newUser(str(in, "registertimezone"));
        u.email = str(in, "email");
        u.mobile = str(in, "mobile");
        u.pwd = pwd;
        return ok(userBean(u, newToken(u)));
    }

    private Reply login(JsonObject in) {
        User u = findUser(str(in, "email") != null ? str(in, "email") : str(in, "mobile"));
        String pwd = decrypt(str(in, "pwd"), str(in, "appKey"));
        if (u == null || pwd == null || !pwd.equals(u.pwd)) {
            return fail("1013", "wrong user name or password");
        }
        return ok(userBean(u, newToken(u)));
    }

    private Reply resetPassword(JsonObject in) {
        String account = str(in, "email") != null ? str(in, "email") : str(in, "mobile");
        User u = findUser(account);
        String pwd = decrypt(str(in, "pwd"), str(in, "appKey"));
        if (u == null) {
            return fail("1004", "no such account");
        }
        if (!useCode(account, str(in, "checkCode"))) {
            return fail("1009", "wrong verification code");
        }
        if (pwd == null) {
            return fail("0001", "bad parameters");
        }
        u.pwd = pwd;
        return ok(null);
    }

    /** Logs in by the decrypted open id of openType, making the account on its first login. */
    private Reply openLogin(JsonObject in) {
        String openId = decrypt(str(in, "openId"), str(in, "appKey"));
        if (openId == null || str(in, "openType") == null) {
            return fail("0001", "bad parameters");
        }
        String key = str(in, "openType") + ":" + openId;
        User u = null;
        for (User x : users.values()) {
            if (key.equals(x.openKey)) {
                u = x;
            }
        }
        if (u == null) {
            u = newUser(str(in, "userTimeZone"));
            u.openKey = key;
        }
        return ok(userBean(u, newToken(u)));
    }

    private Reply saveProfile(User u, String token, Map<String, Part> parts) {
        if (parts == null) {
            return fail("0001", "multipart expected");
        }
        Part pic = parts.get("headPic");
        if (pic != null) {
            u.headPicUrl = "headpic/" + u.userId + "-" + (++fileSeq) + "-" + pic.filename;
            files.put(u.headPicUrl, pic.data);
        }
        u.sex = text(parts, "sex", u.sex);
        u.nickname = text(parts, "nickname", u.nickname);
        u.birthday = text(parts, "birthday", u.birthday);
        u.city = text(parts, "city", u.city);
        try {
            u.stature = Integer.parseInt(text(parts, "stature", "" + u.stature));
            u.weight = Integer.parseInt(text(parts, "weight", "" + u.weight));
            u.targetSteps = Integer.parseInt(text(parts, "targetSteps", "" + u.targetSteps));
            u.weightUnit = Integer.parseInt(text(parts, "weightUnit", "" + u.weightUnit));
            u.statureUnit = Integer.parseInt(text(parts, "statureUnit", "" + u.statureUnit));
        } catch (NumberFormatException e) {
            return fail("0001", "bad number");
        }
        return ok(userBean(u, token));
    }

    private Reply changePassword(User u, String token, JsonObject in) {
        String old = decrypt(str(in, "oldPwd"), str(in, "appKey"));
        String pwd = decrypt(str(in, "newPwd"), str(in, "appKey"));
        if (old == null || !old.equals(u.pwd)) {
            return fail("1018", "wrong old password");
        }
        if (pwd == null) {
            return fail("0001", "bad parameters");
        }
        u.pwd = pwd;
        return ok(userBean(u, token));
    }

    private Reply changeMobile(User u, String token, JsonObject in) {
        String mobile = str(in, "mobile");
        if (mobile == null || !u.userId.equals(str(in, "userId"))) {
            return fail("0001", "bad parameters");
        }
        if (!useCode(mobile, str(in, "checkCode"))) {
            return fail("1009", "wrong verification code");
        }
        User other = findUser(mobile);
        if (other != null && other != u) {
            return fail("1002", "already registered");
        }
        u.mobile = mobile;
        return ok(userBean(u, token));
    }

    private User newUser(String timeZone) {
        User u = new User();
        u.userId = String.valueOf(++userSeq);
        u.registerDate = String.valueOf(System.currentTimeMillis() / 1000 - registeredDaysAgo * 86400L);
        u.timeZone = timeZone == null ? "0" : timeZone;
        try {
            u.offset = Math.max(-14 * 60, Math.min(14 * 60, Integer.parseInt(u.timeZone) * 15));
        } catch (NumberFormatException e) {
            u.offset = 0;
        }
        users.put(u.userId, u);
        return u;
    }

    private User findUser(String account) {
        for (User u : users.values()) {
            if (account != null && (account.equalsIgnoreCase(u.email) || account.equals(u.mobile))) {
                return u;
            }
        }
        return null;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return token;
    }

    private JsonObject userBean(User u, String token) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.addProperty("accessToken", token);
        return o;
    }

    /** Undoes AESUtil.encrypt(AESUtil.encrypt4InitStr(text, key), key); null when it can't. */
    private static String decrypt(String hex, String key) {
        try {
            byte[] k = key.getBytes(UTF_8);
            Cipher cbc = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cbc.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            String inner = new String(cbc.doFinal(unhex(hex)), UTF_8);
            Cipher ecb = Cipher.getInstance("AES/ECB/PKCS5Padding");
            ecb.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
            return new String(ecb.doFinal(unhex(inner)), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] unhex(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    // ---- friends and messages ----

    private Reply searchFriend(User u, JsonObject in) {
        JsonArray list = new JsonArray();
        User f = findUser(str(in, "account"));
        if (f != null && f != u) {
            list.add(rankRow(f, 0, 0));
        }
        return ok(list);
    }

    private Reply findMessages(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) {
            if (u.userId.equals(m.get("addressee").getAsString())) {
                JsonObject o = new JsonObject();
                o.add("id", m.get("id"));
                o.add("msgType", m.get("msgType"));
                o.add("inviterId", m.get("inviterId"));
                list.add(o);
            }
        }
        return ok(list);
    }

    private Reply deleteMessage(User u, JsonObject in) {
        for (Iterator<JsonObject> it = messages.iterator(); it.hasNext(); ) {
            JsonObject m = it.next();
            if (u.userId.equals(m.get("addressee").getAsString()) && m.get("id").getAsString().equals(str(in, "id"))
                    && m.get("msgType").getAsString().equals(str(in, "msgType"))) {
                it.remove();
                return ok(null);
            }
        }
        return fail("0001", "no such message");
    }

    private Reply invite(User u, JsonObject in) {
        User f = users.get(str(in, "addressee"));
        if (f == null) {
            return fail("3002", "no such user");
        }
        if (f == u) {
            return fail("0001", "bad parameters");
        }
        if (u.friends.contains(f.userId)) {
            return fail("3009", "already friends");
        }
        if (invitation(u.userId, f.userId) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("id", ++msgSeq);
            m.addProperty("msgType", MSG_FRIEND_INVITE);
            m.addProperty("inviterId", u.userId);
            m.addProperty("addressee", f.userId);
            messages.add(m);
        }
        return ok(null);
    }

    private Reply agree(User u, JsonObject in) {
        User f = users.get(str(in, "inviterId"));
        if (f == null) {
            return fail("3002", "no such user");
        }
        JsonObject m = invitation(f.userId, u.userId);
        if (m == null) {
            return fail("0001", "no invitation");
        }
        messages.remove(m);
        messages.remove(invitation(u.userId, f.userId));
        u.friends.add(f.userId);
        f.friends.add(u.userId);
        return ok(null);
    }

    private JsonObject invitation(String from, String to) {
        for (JsonObject m : messages) {
            if (m.get("msgType").getAsInt() == MSG_FRIEND_INVITE && from.equals(m.get("inviterId").getAsString())
                    && to.equals(m.get("addressee").getAsString())) {
                return m;
            }
        }
        return null;
    }

    // ---- band data ----

    private Reply upload(User u, Map<String, Part> parts, String kind) {
        Part p = parts == null ? null : parts.get(kind.equals("blood") || kind.equals("sleep") ? "file" : kind);
        if (p == null) {
            return fail("0001", "no file");
        }
        byte[] d = p.data;
        Set<String> touched = new TreeSet<>();
        int offset = u.offset;
        if (kind.equals("sourceFile")) {
            int count = le(d, 0, 4), at = 4 + 4 * count;
            for (int i = 0; i < count; i++) {
                int len = le(d, 4 + 4 * i, 4);
                Run run = null;
                for (int r = at; r + 16 <= at + len; r += 16) {
                    if ((d[r] & 0xff) == 0xE1 && run != null) {
                        run.track.add(new double[]{le(d, r + 6, 4) / 1e6, le(d, r + 10, 4) / 1e6, le(d, r + 2, 4)});
                    }
                    if ((d[r] & 0xff) != 0xE0) {
                        continue;
                    }
                    long start = EPOCH_2014 + le(d, r + 2, 4);
                    int mode = d[r + 1] & 0xff, duration = le(d, r + 6, 2);
                    LocalDateTime local = local(start, offset);
                    JsonObject l = new JsonObject(), old = day(u, local).labels.get(start * 100 + mode);
                    int labelId = old != null ? old.get("labelId").getAsInt() : ++labelSeq;
                    l.addProperty("labelId", labelId);
                    l.addProperty("userId", u.userId);
                    l.addProperty("mode", mode);
                    l.addProperty("date", local.toLocalDate() + " 00:00:00");
                    l.addProperty("startTime", TIME.format(local));
                    l.addProperty("endTime", TIME.format(local.plusSeconds(duration)));
                    l.addProperty("startTimeStamp", start);
                    l.addProperty("endTimeStamp", start + duration);
                    l.addProperty("startTimezoneIn15Minutes", offset / 15);
                    l.addProperty("endTimezoneIn15Minutes", offset / 15);
                    l.addProperty("duration", duration);
                    l.addProperty("step", le(d, r + 8, 4));
                    l.addProperty("distance", le(d, r + 12, 2));
                    l.addProperty("calorie", le(d, r + 14, 2) * 1000);
                    l.addProperty("createTime", TIME.format(local(System.currentTimeMillis() / 1000, offset)));
                    day(u, local).labels.put(start * 100 + mode, l);
                    touched.add(local.toLocalDate().toString());
                    run = mode == RUN || mode == RUN_TRAIN || mode == RIDE_TRAIN ? new Run() : null;
                    if (run != null) {
                        run.user = u;
                        run.label = l;
                        runs.put(labelId, run);
                    }
                }
                at += len;
            }
        } else if (kind.equals("heartRateFile")) {
            int count = le(d, 0, 2), at = 2 + 21 * count;
            for (int i = 0; i < count; i++) {
                int len = le(d, 2 + 21 * i + 17, 4);
                if (len >= 6 && (d[at] & 0xff) == 0xEB) {
                    long start = EPOCH_2014 + le(d, at + 2, 4);
                    for (int k = 6; k < len; k++) {
                        long t = start + 60L * (k - 6);
                        LocalDateTime local = local(t, offset);
                        if ((d[at + k] & 0xff) == 0) {
                            continue;
                        }
                        JsonObject h = new JsonObject();
                        h.addProperty("rate", d[at + k] & 0xff);
                        h.addProperty("timestamp", TIME.format(local));
                        h.addProperty("timestampInSecond", t);
                        h.addProperty("timezoneIn15Minutes", offset / 15);
                        day(u, local).rates.put(t, h);
                        touched.add(local.toLocalDate().toString());
                    }
                }
                at += len;
            }
        } else {
            for (int r = 0; r + 8 <= d.length; r += 8) {
                JsonObject o = new JsonObject();
                LocalDateTime local;
                long secs = le(d, r + (kind.equals("blood") ? 2 : 1), 4);
                if (kind.equals("blood") && (d[r] & 0xff) == 0xF1) {
                    local = local(EPOCH_2014 + secs, (d[r + 1] & 0xff) * 15);
                    o.addProperty("hblood", d[r + 6] & 0xff);
                    o.addProperty("lblood", d[r + 7] & 0xff);
                    o.addProperty("timezone", d[r + 1] & 0xff);
                    o.addProperty("userid", u.userId);
                    day(u, local).bloods.put(secs, o);
                } else if (kind.equals("sleep") && (d[r] & 0xff) == 0xF2) {
                    local = local(EPOCH_2014 + secs, 0);
                    o.addProperty("sleepType", d[r + 5] & 0x0f);
                    o.addProperty("status", (d[r + 5] >> 4) & 0x0f);
                    o.addProperty("sleepTime", le(d, r + 6, 2));
                    o.addProperty("userid", u.userId);
                    day(u, local).sleeps.put(secs, o);
                } else {
                    continue;
                }
                o.addProperty("timestamp", secs);
                o.addProperty("date", TIME.format(local));
                touched.add(local.toLocalDate().toString());
            }
        }
        JsonArray labels = new JsonArray();
        for (String day : touched) {
            labels.add(dailyData(u, day));
        }
        JsonObject result = new JsonObject();
        result.add("labels", labels);
        return ok(result);
    }

    private Day day(User u, LocalDateTime local) {
        String key = local.toLocalDate().toString();
        Day d = u.days.get(key);
        if (d == null) {
            u.days.put(key, d = new Day());
        }
        return d;
    }

    private JsonObject dailyData(User u, String date) {
        Day d = u.days.get(date);
        int step = 0, calorie = 0, distance = 0, max = 0, min = 0, sum = 0;
        int[] hours = new int[24];
        for (JsonObject l : d.labels.values()) {
            Run run = runs.get(l.get("labelId").getAsInt());
            if (run != null) {
                offerRunFiles(run);
            }
            step += l.get("step").getAsInt();
            calorie += l.get("calorie").getAsInt();
            distance += l.get("distance").getAsInt();
            hours[Integer.parseInt(l.get("startTime").getAsString().substring(11, 13))] += l.get("step").getAsInt();
        }
        for (JsonObject h : d.rates.values()) {
            int rate = h.get("rate").getAsInt();
            max = Math.max(max, rate);
            min = min == 0 ? rate : Math.min(min, rate);
            sum += rate;
        }
        StringBuilder profile = new StringBuilder();
        for (int h : hours) {
            profile.append(profile.length() == 0 ? "" : ",").append(h);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("date", date + " 00:00:00");
        o.addProperty("step", step);
        o.addProperty("calorie", calorie);
        o.addProperty("distance", distance);
        o.addProperty("targetSteps", u.targetSteps);
        o.addProperty("stepProfile", profile.toString());
        o.addProperty("maxRates", max);
        o.addProperty("minRates", min);
        o.addProperty("meanRates", d.rates.isEmpty() ? 0 : sum / d.rates.size());
        o.add("labelDays", array(d.labels.values()));
        o.add("heartRatesCurves", array(d.rates.values()));
        o.add("bloodPressures", array(d.bloods.values()));
        o.add("jorotoSleeps", array(d.sleeps.values()));
        return o;
    }

    /** The user's days from startTime to endTime (their "yyyy-MM-dd" prefixes), both included. */
    private Map<String, Day> range(User u, JsonObject in) {
        String from = str(in, "startTime"), to = str(in, "endTime");
        if (from == null || to == null || from.length() < 10 || to.length() < 10) {
            return Collections.emptyMap();
        }
        return u.days.subMap(from.substring(0, 10), true, to.substring(0, 10), true);
    }

    private int steps(User u, String from, String to) {
        int steps = 0;
        for (Day d : u.days.subMap(from, true, to, true).values()) {
            for (JsonObject l : d.labels.values()) {
                steps += l.get("step").getAsInt();
            }
        }
        return steps;
    }

    // ---- run files ----

    /**
     * Offers with the label the files its run has: a track, whole minutes, and heart rates (there
     * once the band's heart rates are uploaded, which come after its activities).
     */
    private void offerRunFiles(Run run) {
        int id = run.label.get("labelId").getAsInt();
        offer(run.label, "map", run.track.isEmpty() ? null : "run/" + id + "/track.json");
        offer(run.label, "minutes", run.label.get("duration").getAsInt() < 60 ? null : "run/" + id + "/minutes.json");
        offer(run.label, "heartRate", "run/" + id + "/heart.bin");
    }

    private void offer(JsonObject label, String kind, String name) {
        label.addProperty(kind + "Url", name);
        label.addProperty(kind + "FullUrl", name == null ? null : fileUrl(name));
    }

    /** The user's heart rates taken during the run, by seconds from its start. */
    private static TreeMap<Long, Integer> runRates(Run run) {
        long start = run.label.get("startTimeStamp").getAsLong();
        long end = run.label.get("endTimeStamp").getAsLong();
        TreeMap<Long, Integer> rates = new TreeMap<>();
        for (Day day : run.user.days.values()) {
            for (JsonObject h : day.rates.subMap(start, true, end, false).values()) {
                rates.put(h.get("timestampInSecond").getAsLong() - start, h.get("rate").getAsInt());
            }
        }
        return rates;
    }

    /** "labelId/track.json", "labelId/minutes.json" or "labelId/heart.bin", built from what it holds. */
    private synchronized Reply runFile(String name) {
        String[] part = name.split("/");
        Run run = part.length == 2 && part[0].matches("\\d+") ? runs.get(Integer.parseInt(part[0])) : null;
        if (run == null) {
            return notFound();
        }
        JsonObject l = run.label;
        long start = l.get("startTimeStamp").getAsLong();
        int duration = l.get("duration").getAsInt(), minutes = duration / 60;
        double[] along = along(run.track);
        if (part[1].equals("track.json") && !run.track.isEmpty()) {
            JsonArray points = new JsonArray();
            for (int k = 0; k < run.track.size(); k++) {
                double[] p = run.track.get(k);
                double seconds = k == 0 ? 0 : p[2] - run.track.get(k - 1)[2];
                JsonObject o = new JsonObject();
                o.addProperty("latitude", p[0]);
                o.addProperty("longitude", p[1]);
                o.addProperty("seconds", (long) p[2]);
                o.addProperty("distance", along[k]);
                o.addProperty("speed", seconds <= 0 ? 0 : (along[k] - along[k - 1]) / seconds);
                points.add(o);
            }
            return new Reply(200, "application/json; charset=utf-8", points.toString().getBytes(UTF_8));
        } else if (part[1].equals("minutes.json") && minutes > 0) {
            // steps and calories come as totals: each minute gets its share
            JsonArray list = new JsonArray();
            for (int i = 0; i < minutes; i++) {
                double metres = run.track.size() < 2 ? share(l.get("distance").getAsInt(), i, minutes)
                        : distanceAt(run.track, along, 60 * (i + 1)) - distanceAt(run.track, along, 60 * i);
                JsonObject o = new JsonObject();
                o.addProperty("timestamp", start + 60 * i);
                o.addProperty("step", share(l.get("step").getAsInt(), i, minutes));
                o.addProperty("calorie", share(l.get("calorie").getAsInt(), i, minutes));
                o.addProperty("distance", Math.round(metres));
                o.addProperty("pace", metres <= 0 ? 0 : Math.round(60 * 1000 / metres));
                list.add(o);
            }
            return new Reply(200, "application/json; charset=utf-8", list.toString().getBytes(UTF_8));
        } else if (part[1].equals("heart.bin") && !runRates(run).isEmpty()) {
            // each rate the band took stands for its minute
            TreeMap<Long, Integer> rates = runRates(run);
            byte[] file = new byte[6 + duration];
            file[0] = (byte) 0xEB;
            file[1] = (byte) (l.get("mode").getAsInt() == RIDE_TRAIN ? 0x81 : 0x80);
            for (int b = 0; b < 4; b++) {
                file[2 + b] = (byte) ((start - EPOCH_2014) >> 8 * b);
            }
            for (int t = 0; t < duration; t++) {
                Map.Entry<Long, Integer> taken = rates.floorEntry((long) t);
                file[6 + t] = (byte) (taken != null && t < taken.getKey() + 60 ? taken.getValue() : 0);
            }
            return new Reply(200, "application/octet-stream", file);
        }
        return notFound();
    }

    /** The run page of the app's web view, for the query's labelid: the run's figures, plain. */
    private synchronized Reply runPage(String query) {
        Matcher id = Pattern.compile("(^|&)labelid=(\\d+)").matcher(query == null ? "" : query);
        Run run = id.find() ? runs.get(Integer.parseInt(id.group(2))) : null;
        if (run == null) {
            return notFound();
        }
        JsonObject l = run.label;
        int duration = l.get("duration").getAsInt(), sum = 0;
        TreeMap<Long, Integer> rates = runRates(run);
        for (int rate : rates.values()) {
            sum += rate;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Run</title></head><body>"
                + "<h1>" + l.get("startTime").getAsString() + "</h1><ul>"
                + String.format("<li>Duration: %d:%02d:%02d</li>", duration / 3600, duration / 60 % 60, duration % 60)
                + String.format("<li>Distance: %.2f km</li>", l.get("distance").getAsInt() / 1000.0)
                + "<li>Steps: " + l.get("step").getAsInt() + "</li>"
                + "<li>Calories: " + l.get("calorie").getAsInt() / 1000 + " kcal</li>"
                + (rates.isEmpty() ? "" : "<li>Average heart rate: " + sum / rates.size() + " bpm</li>")
                + "</ul></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    /** The i-th of n shares of a total, the remainder spread over them. */
    private static long share(long total, int i, int n) {
        return total * (i + 1) / n - total * i / n;
    }

    /** Metres along the track at each point. */
    private static double[] along(List<double[]> track) {
        double[] along = new double[track.size()];
        for (int k = 1; k < track.size(); k++) {
            double[] a = track.get(k - 1), b = track.get(k);
            double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
            // great circle on a sphere of the Earth's mean radius
            along[k] = along[k - 1] + 2 * 6371009 * Math.asin(Math.sqrt(h));
        }
        return along;
    }

    /** Metres along the track t seconds from the start, at an even speed between points. */
    private static double distanceAt(List<double[]> track, double[] along, double t) {
        for (int k = 1; k < track.size(); k++) {
            double t0 = track.get(k - 1)[2], t1 = track.get(k)[2];
            if (t < t1) {
                return t <= t0 ? along[k - 1] : along[k - 1] + (along[k] - along[k - 1]) * (t - t0) / (t1 - t0);
            }
        }
        return along[along.length - 1];
    }

    // ---- rankings and careers ----

    /** u and others ranked by their steps on u's current day, week (Monday first) or month. */
    private JsonArray ranking(User u, Set<String> others, char period) {
        LocalDate today = local(System.currentTimeMillis() / 1000, u.offset).toLocalDate();
        LocalDate from = period == 'd' ? today : period == 'w' ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        LocalDate to = period == 'd' ? today : period == 'w' ? from.plusDays(6) : today.withDayOfMonth(today.lengthOfMonth());
        Set<String> ids = new TreeSet<>(others);
        ids.add(u.userId);
        List<Object[]> rows = new ArrayList<>();
        for (String id : ids) {
            rows.add(new Object[]{users.get(id), steps(users.get(id), from.toString(), to.toString())});
        }
        Collections.sort(rows, (a, b) -> (Integer) b[1] - (Integer) a[1]);
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            list.add(rankRow((User) rows.get(i)[0], i + 1, (Integer) rows.get(i)[1]));
        }
        return list;
    }

    private JsonObject rankRow(User f, int ranking, int steps) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", f.userId);
        o.addProperty("nickname", f.nickname);
        o.addProperty("headPicFullUrl", f.headPicUrl == null ? null : fileUrl(f.headPicUrl));
        o.addProperty("ranking", ranking);
        o.addProperty("steps", steps);
        return o;
    }

    /**
     * Statistics over the user's days with steps; a day's place is among the user and the
     * user's friends, and points are 3, 2 and 1 for first, second and third places.
     */
    private JsonObject career(User u) {
        int active = 0, attained = 0, total = 0, calories = 0, maxDay = 0, maxWeek = 0;
        int[] places = new int[4];
        String maxDayDate = null;
        LocalDate maxWeekMonday = null;
        Map<LocalDate, Integer> weeks = new TreeMap<>();
        for (Map.Entry<String, Day> e : u.days.entrySet()) {
            int step = steps(u, e.getKey(), e.getKey());
            if (step <= 0) {
                continue;
            }
            active++;
            attained += u.targetSteps > 0 && step >= u.targetSteps ? 1 : 0;
            total += step;
            for (JsonObject l : e.getValue().labels.values()) {
                calories += l.get("calorie").getAsInt();
            }
            if (step > maxDay) {
                maxDay = step;
                maxDayDate = e.getKey();
            }
            LocalDate monday = LocalDate.parse(e.getKey()).with(DayOfWeek.MONDAY);
            weeks.put(monday, (weeks.containsKey(monday) ? weeks.get(monday) : 0) + step);
            int place = 1;
            for (String f : u.friends) {
                place += steps(users.get(f), e.getKey(), e.getKey()) > step ? 1 : 0;
            }
            if (place <= 3) {
                places[place]++;
            }
        }
        for (Map.Entry<LocalDate, Integer> w : weeks.entrySet()) {
            if (w.getValue() > maxWeek) {
                maxWeek = w.getValue();
                maxWeekMonday = w.getKey();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headPicFullUrl", u.headPicUrl == null ? null : fileUrl(u.headPicUrl));
        o.addProperty("point", 3 * places[1] + 2 * places[2] + places[3]);
        o.addProperty("championTimes", places[1]);
        o.addProperty("secondTimes", places[2]);
        o.addProperty("thirdTimes", places[3]);
        o.addProperty("activeDays", active);
        o.addProperty("attainedDays", attained);
        o.addProperty("avgStepOfDay", active == 0 ? 0 : total / active);
        o.addProperty("avgCalorieOfDay", active == 0 ? 0 : calories / active / 1000);
        o.addProperty("maxStepOfDay", maxDay);
        o.addProperty("maxStepOfDayDate", maxDayDate);
        o.addProperty("maxStepOfWeek", maxWeek);
        o.addProperty("maxStepOfWeekMonDay", maxWeekMonday == null ? null : maxWeekMonday.toString());
        o.addProperty("maxStepOfWeekSunDay", maxWeekMonday == null ? null : maxWeekMonday.plusDays(6).toString());
        return o;
    }

    // ---- helpers ----

    private static LocalDateTime local(long unixSeconds, int offsetMinutes) {
        return LocalDateTime.ofEpochSecond(unixSeconds, 0, ZoneOffset.ofTotalSeconds(offsetMinutes * 60));
    }

    private static int le(byte[] d, int at, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) {
            v = v << 8 | (d[at + i] & 0xff);
        }
        return v;
    }

    private String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    private JsonObject fileInfo(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("fullUrl", fileUrl(name));
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(files.get(name))) {
                md5.append(String.format("%02x", b));
            }
            o.addProperty("md5", md5.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String text(Map<String, Part> parts, String name, String current) {
        Part p = parts.get(name);
        return p == null ? current : new String(p.data, UTF_8);
    }

    /** Parts by name: each part's headers end at the first blank line, its data at the CRLF before the next boundary. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0];
        Map<String, Part> parts = new HashMap<>();
        Pattern name = Pattern.compile("; name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String chunk : new String(body, LATIN_1).split(Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            Matcher m = name.matcher(head < 0 ? "" : chunk.substring(0, head));
            if (m.find()) {
                Part p = new Part();
                p.filename = m.group(3);
                p.data = chunk.substring(head + 4, chunk.length() - 2).getBytes(LATIN_1);
                parts.put(m.group(1), p);
            }
        }
        return parts;
    }

    private Reply ok(Object result) {
        return reply("1000", "success", result);
    }

    private Reply fail(String code, String message) {
        return reply(code, message, null);
    }

    private Reply reply(String code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        }
        return new Reply(200, "application/json; charset=utf-8", o.toString().getBytes(UTF_8));
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain", new byte[0]);
    }
}
