/*
 * Stand-in of the app's backend (the real server can't be had): the data it holds in memory, loaded from
 * backend-seed.json, and the work of every IUserApi endpoint on it. BackendServer does the HTTP part.
 */
package com.torledor.shunlurider.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend's state and work. Every public method is synchronized on this object, so the server's
 * threads and a test's thread see one consistent state.
 */
public class BackendData {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final int WASH = 1;
    static final int RESCUE = 2;

    /** One request: its text fields (multipart parts, form or query), files and token. */
    public static class Req {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, FilePart> files = new LinkedHashMap<>();
        String headerToken;

        /** The field by its name; a key sent with stray spaces (" orderType", "order_time ") counts too. */
        String f(String name) {
            String v = fields.get(name);
            if (v != null) {
                return v;
            }
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (e.getKey().trim().equals(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        String token() {
            String t = f("authentication");
            return t == null || t.isEmpty() || t.equals("null") ? headerToken : t;
        }
    }

    /** A file part of a multipart request. */
    public static class FilePart {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** The answer of an endpoint: code "200" with its payload, or a refusal. */
    public static class Reply {
        final String code;
        final String message;
        final Object object;

        Reply(String code, String message, Object object) {
            this.code = code;
            this.message = message;
            this.object = object;
        }
    }

    /** Thrown by the work to refuse a request with a code and a message. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final String baseUrl;
    private final LocalDateTime startTime = LocalDateTime.now();
    private final Random random = new SecureRandom();
    private final JsonObject settings;
    private final JsonArray bankBins, shops, rescueTypes, riders, cards, details, orders, reviews, messages;
    private final JsonObject articles;
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    BackendData(String seedJson, String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed = (JsonObject) resolve(JsonParser.parseString(seedJson));
        settings = seed.getAsJsonObject("settings");
        bankBins = seed.getAsJsonArray("bankBins");
        shops = seed.getAsJsonArray("shops");
        rescueTypes = seed.getAsJsonArray("rescueTypes");
        riders = seed.getAsJsonArray("riders");
        cards = seed.getAsJsonArray("cards");
        details = seed.getAsJsonArray("details");
        reviews = seed.getAsJsonArray("reviews");
        messages = seed.getAsJsonArray("messages");
        articles = seed.getAsJsonObject("articles");
        for (JsonElement e : riders) {
            fillRider(e.getAsJsonObject());
        }
        orders = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("washOrders")) {
            orders.add(washOrder(e.getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("rescueOrders")) {
            orders.add(rescueOrder(e.getAsJsonObject()));
        }
        for (JsonElement e : reviews) {
            JsonObject r = e.getAsJsonObject();
            r.add("pics", pics(r.getAsJsonArray("pics"), ""));
            def(r, "replyContent", "");
            def(r, "replyTime", "");
            r.addProperty("isReply", s(r, "replyContent").isEmpty() ? 0 : 1);
        }
    }

    // ------------------------------------------------------------------ seed

    /** Replaces {base} and the relative times ("now-90m", "today-2 14:00") in every string of the seed. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                o.add(m.getKey(), resolve(m.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolve(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString().replace("{base}", baseUrl);
            Matcher now = Pattern.compile("now-(\\d+)([mh])").matcher(v);
            Matcher day = Pattern.compile("today(?:-(\\d+))? (\\d\\d):(\\d\\d)").matcher(v);
            if (now.matches()) {
                long n = Long.parseLong(now.group(1));
                v = TIME.format(startTime.minusMinutes(now.group(2).equals("h") ? n * 60 : n));
            } else if (day.matches()) {
                long n = day.group(1) == null ? 0 : Long.parseLong(day.group(1));
                v = TIME.format(startTime.toLocalDate().minusDays(n)
                        .atTime(Integer.parseInt(day.group(2)), Integer.parseInt(day.group(3))));
            }
            return new JsonPrimitive(v);
        }
        return e;
    }

    /** A car-wash order in the fields of AWashCarOrderResult, from its seed shorthand. */
    private JsonObject washOrder(JsonObject o) {
        int id = i(o, "id");
        o.addProperty("kind", WASH);
        def(o, "orderSn", "W" + s(o, "orderTime").replaceAll("\\D", "").substring(0, 8) + id);
        def(o, "phone", s(o, "userPhone"));
        def(o, "startTime", "");
        def(o, "endTime", "");
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonElement c : o.getAsJsonArray("cars")) {
            JsonArray car = c.getAsJsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("brandName", car.get(0).getAsString());
            item.addProperty("model", car.get(1).getAsString());
            item.addProperty("carNum", car.get(2).getAsString());
            item.addProperty("logo", baseUrl + "qiniu/seed/brand-" + id + "-" + (++n) + ".png");
            JsonArray p = new JsonArray();
            p.add("car-" + id + "-" + n + ".png");
            item.add("washCarPics", pics(p, ""));
            items.add(item);
        }
        o.remove("cars");
        o.add("washCarOrderItems", items);
        o.add("arrivalsWashCarServicePics", pics(o.getAsJsonArray("arrivals"), ""));
        o.add("carryOutWashCarServicePics", pics(o.getAsJsonArray("carryOut"), ""));
        o.remove("arrivals");
        o.remove("carryOut");
        return o;
    }

    /** A road-rescue order in the fields of RescueOrderResult, from its seed shorthand. */
    private JsonObject rescueOrder(JsonObject o) {
        int id = i(o, "id");
        o.addProperty("kind", RESCUE);
        def(o, "orderSn", "R" + s(o, "orderTime").replaceAll("\\D", "").substring(0, 8) + id);
        JsonObject type = find(rescueTypes, "id", i(o, "roadRescueId"));
        def(o, "roadRescueName", type == null ? "" : s(type, "name"));
        def(o, "targetAdress", "");
        def(o, "targetLatitude", 0);
        def(o, "targetLongitude", 0);
        def(o, "startTime", "");
        def(o, "endTime", "");
        JsonArray car = o.getAsJsonArray("car");
        o.addProperty("brandName", car.get(0).getAsString());
        o.addProperty("model", car.get(1).getAsString());
        o.addProperty("carNum", car.get(2).getAsString());
        o.addProperty("logo", baseUrl + "qiniu/seed/brand-" + id + ".png");
        o.remove("car");
        JsonArray p = new JsonArray();
        p.add("rescue-" + id + ".png");
        o.add("roadRescuePics", pics(p, ""));
        o.add("arrivalsRoadRescueServicePics", pics(o.getAsJsonArray("arrivals"), ""));
        o.add("carryOutRoadRescueServicePics", pics(o.getAsJsonArray("carryOut"), ""));
        o.remove("arrivals");
        o.remove("carryOut");
        return o;
    }

    /** A list of WashCarPic ({"image": url}) from file names of the seed or a comma list of urls. */
    private JsonArray pics(JsonArray names, String commaList) {
        JsonArray a = new JsonArray();
        List<String> urls = new ArrayList<>();
        if (names != null) {
            for (JsonElement n : names) {
                String v = n.getAsString();
                urls.add(v.contains("://") ? v : baseUrl + "qiniu/seed/" + v);
            }
        }
        for (String v : commaList.split(",")) {
            if (!v.trim().isEmpty()) {
                urls.add(v.trim());
            }
        }
        for (String u : urls) {
            JsonObject p = new JsonObject();
            p.addProperty("image", u);
            a.add(p);
        }
        return a;
    }

    // ------------------------------------------------------------------ helpers

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void def(JsonObject o, String k, Object v) {
        if (!o.has(k) || o.get(k).isJsonNull()) {
            o.add(k, v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
    }

    private static JsonObject find(JsonArray a, String k, int v) {
        for (JsonElement e : a) {
            if (i(e.getAsJsonObject(), k) == v) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject findS(JsonArray a, String k, String v) {
        for (JsonElement e : a) {
            if (s(e.getAsJsonObject(), k).equals(v)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextId(JsonArray a) {
        int max = 0;
        for (JsonElement e : a) {
            max = Math.max(max, i(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static Refusal refuse(String message) {
        return new Refusal("500", message);
    }

    private static void refuseIf(boolean condition, String message) {
        if (condition) {
            throw refuse(message);
        }
    }

    private static Reply ok(String message, Object object) {
        return new Reply("200", message, object);
    }

    private String now() {
        return TIME.format(LocalDateTime.now());
    }

    private static int intField(Req r, String name, int def) {
        String v = r.f(name);
        try {
            return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double dblField(Req r, String name) {
        String v = r.f(name);
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Req r, String name) {
        String v = r.f(name);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    private static String need(Req r, String name, String message) {
        String v = text(r, name);
        refuseIf(v.isEmpty(), message);
        return v;
    }

    /** The page of a list: pageNumber from 1, pageSize 10 unless given. */
    private static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, intField(r, "pageSize", 10));
        int from = (Math.max(1, intField(r, "pageNumber", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonArray json(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static String hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ riders

    /** The rider of the request's token: unknown → "401", disabled → "11002". */
    private JsonObject rider(Req r) {
        String token = r.token();
        JsonObject rider = token == null ? null : findS(riders, "authentication", token);
        if (rider == null) {
            throw new Refusal("401", "登录已失效，请重新登录");
        }
        if (i(rider, "isEnable") == 0) {
            throw new Refusal("11002", "您的账号已被禁用");
        }
        return rider;
    }

    private List<JsonObject> ordersOf(JsonObject rider) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : orders) {
            if (i(e.getAsJsonObject(), "riderId") == i(rider, "id")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static boolean done(JsonObject o) {
        return (i(o, "orderStatus") == 5 || i(o, "orderStatus") == 6) && !s(o, "endTime").isEmpty();
    }

    private List<JsonObject> reviewsOf(JsonObject rider) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reviews) {
            JsonObject order = find(orders, "id", i(e.getAsJsonObject(), "orderId"));
            if (order != null && i(order, "riderId") == i(rider, "id")) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return list;
    }

    /** The rider in the fields of AUserResult, with the day's and all-time figures summed from the orders. */
    private JsonObject userResult(JsonObject rider) {
        JsonObject u = new JsonObject();
        String today = DAY.format(LocalDate.now());
        double todayEarning = 0, totalEarning = 0;
        int todayIndent = 0, totalIndent = 0;
        for (JsonObject o : ordersOf(rider)) {
            if (done(o)) {
                totalIndent++;
                totalEarning += d(o, "amount");
                if (s(o, "endTime").startsWith(today)) {
                    todayIndent++;
                    todayEarning += d(o, "amount");
                }
            }
        }
        double rates = 0;
        int good = 0;
        List<JsonObject> rs = reviewsOf(rider);
        for (JsonObject rv : rs) {
            rates += d(rv, "rate");
            good += d(rv, "rate") >= 4 ? 1 : 0;
        }
        String birthday = s(rider, "birthday");
        u.addProperty("id", i(rider, "id"));
        u.addProperty("account", s(rider, "phone"));
        u.addProperty("accountType", 2);
        u.addProperty("appAuthorities", "");
        u.addProperty("auditIdea", s(rider, "auditIdea"));
        u.addProperty("auditStatus", i(rider, "riderStatus"));
        u.addProperty("auditType", i(rider, "riderType"));
        u.addProperty("authentication", s(rider, "authentication"));
        u.addProperty("avatar", s(rider, "avatar"));
        u.addProperty("balance", r2(d(rider, "balance")));
        u.addProperty("gender", i(rider, "gender"));
        u.addProperty("greet", "您好，" + (s(rider, "nickName").isEmpty() ? "骑手" : s(rider, "nickName")));
        u.addProperty("im", s(rider, "im"));
        u.addProperty("isBindPhone", 1);
        u.addProperty("isEnable", i(rider, "isEnable"));
        u.addProperty("isPassword", 0);
        u.addProperty("isSubmit", rider.has("application") ? 1 : 0);
        u.addProperty("level", "1");
        u.addProperty("minOpenId", "");
        u.addProperty("nickName", s(rider, "nickName"));
        u.addProperty("openId", "");
        u.addProperty("riderStatus", i(rider, "riderStatus"));
        u.addProperty("riderType", i(rider, "riderType"));
        u.addProperty("type", 2);
        u.addProperty("wxOpenId", "");
        u.addProperty("todayEarning", r2(todayEarning));
        u.addProperty("todayIndent", todayIndent);
        u.addProperty("totalEarning", r2(totalEarning));
        u.addProperty("totalIndent", totalIndent);
        u.addProperty("commentScore", rs.isEmpty() ? 0.0 : r2(rates / rs.size()));
        u.addProperty("highPraiseRate", rs.isEmpty() ? 0.0 : r2((double) good / rs.size()));
        u.addProperty("birthday", birthday);
        u.addProperty("age", birthday.length() >= 4 ? LocalDate.now().getYear() - Integer.parseInt(birthday.substring(0, 4)) : 0);
        u.addProperty("jobNum", s(rider, "jobNum"));
        u.addProperty("serviceTel", s(settings, "serviceTel"));
        u.addProperty("hotWord", s(rider, "hotWord"));
        u.addProperty("platformServiceTel", s(settings, "platformServiceTel"));
        return u;
    }

    private void fillRider(JsonObject rider) {
        def(rider, "im", "rider" + i(rider, "id"));
        def(rider, "jobNum", String.format("SL%05d", i(rider, "id")));
        def(rider, "hotWord", "");
        def(rider, "nickName", "");
        def(rider, "avatar", "");
        def(rider, "birthday", "");
    }

    // ------------------------------------------------------------------ SMS and login

    /** msg.json: makes a 6-digit code for the phone and "sends" it (printed on the console). */
    public synchronized Reply sendCode(Req r) {
        String mobile = need(r, "mobile", "手机号不能为空");
        int sendType = intField(r, "sendType", 1);
        refuseIf(!mobile.matches("1[3-9]\\d{9}"), "手机号格式不正确");
        JsonObject owner = findS(riders, "phone", mobile);
        refuseIf(sendType == 4 && owner == null, "该手机号未注册");
        refuseIf(sendType == 6 && owner != null, "该手机号已被注册");
        String code = String.format("%06d", random.nextInt(1000000));
        long until = System.currentTimeMillis() + i(settings, "smsValidSeconds") * 1000L;
        smsCodes.put(mobile + "#" + sendType, new String[]{code, String.valueOf(until)});
        lastSms.put(mobile, code);
        System.out.println("[SMS] " + mobile + " code " + code);
        return ok("验证码发送成功", null);
    }

    /** Checks the code sent to the phone for the purpose; a right code is used up unless only checked. */
    private void checkCode(String mobile, int sendType, String code, boolean useUp) {
        String[] sent = smsCodes.get(mobile + "#" + sendType);
        refuseIf(sent == null, "请先获取验证码");
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            smsCodes.remove(mobile + "#" + sendType);
            throw refuse("验证码已过期，请重新获取");
        }
        refuseIf(!sent[0].equals(code), "验证码错误");
        if (useUp) {
            smsCodes.remove(mobile + "#" + sendType);
        }
    }

    /** The last code "sent" to a phone, as its SMS inbox shows it (null if none). */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** check_phone.json: checks a code without using it up. */
    public synchronized Reply checkPhone(Req r) {
        checkCode(need(r, "mobile", "手机号不能为空"), intField(r, "sendType", 1), need(r, "code", "请输入验证码"), false);
        return ok("验证成功", null);
    }

    /** loginByMsg.json: logs in by SMS code; a new phone makes a new rider who must apply (status 1). */
    public synchronized Reply login(Req r) {
        String mobile = need(r, "mobile", "手机号不能为空");
        checkCode(mobile, 1, need(r, "code", "请输入验证码"), true);
        JsonObject rider = findS(riders, "phone", mobile);
        if (rider == null) {
            rider = new JsonObject();
            rider.addProperty("id", nextId(riders));
            rider.addProperty("phone", mobile);
            rider.addProperty("authentication", "token-" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
            rider.addProperty("riderType", 0);
            rider.addProperty("riderStatus", 1);
            rider.addProperty("isEnable", 1);
            rider.addProperty("gender", 0);
            rider.addProperty("balance", 0);
            rider.addProperty("shopId", 0);
            riders.add(rider);
        }
        fillRider(rider);
        if (i(rider, "isEnable") == 0) {
            throw new Refusal("11002", "您的账号已被禁用");
        }
        return ok("登录成功", userResult(rider));
    }

    public synchronized Reply riderStatus(Req r) {
        return ok("成功", i(rider(r), "riderStatus"));
    }

    public synchronized Reply information(Req r) {
        return ok("成功", userResult(rider(r)));
    }

    /** getBackGroundUserSig.json: the IM signature of an IM id. */
    public synchronized Reply userSig(Req r) {
        String im = text(r, "im");
        JsonObject o = new JsonObject();
        if (im.isEmpty()) {
            // no IM account yet: there is nothing to sign
            o.addProperty("usersig", "");
            return ok("成功", o);
        }
        JsonObject cfg = settings.getAsJsonObject("im");
        long expire = System.currentTimeMillis() / 1000 + i(cfg, "expireSeconds");
        String sig = hmac(s(cfg, "secret"), i(cfg, "sdkAppId") + ":" + im + ":" + expire) + "." + expire;
        o.addProperty("usersig", sig);
        o.addProperty("identifier", im);
        o.addProperty("sdkAppId", i(cfg, "sdkAppId"));
        return ok("成功", o);
    }

    // ------------------------------------------------------------------ applying

    public synchronized Reply shops(Req r) {
        String name = text(r, "name");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : shops) {
            if (s(e.getAsJsonObject(), "name").contains(name)) {
                list.add(e.getAsJsonObject());
            }
        }
        return ok("成功", json(page(list, r)));
    }

    /** response.json: the rider's stored application, or null. */
    public synchronized Reply application(Req r) {
        JsonObject rider = rider(r);
        return ok("成功", rider.has("application") ? rider.get("application") : JsonNull.INSTANCE);
    }

    /** addRider.json: stores the application; the rider is then under review (2) with the chosen type. */
    public synchronized Reply apply(Req r) {
        JsonObject rider = rider(r);
        refuseIf(i(rider, "riderStatus") == 2, "您的申请正在审核中，请耐心等待");
        refuseIf(i(rider, "riderStatus") == 3, "您已入驻成功，无需重复申请");
        String realName = need(r, "realName", "请输入真实姓名");
        String idNum = need(r, "idNum", "请输入身份证号码");
        refuseIf(!idNum.matches("\\d{15}|\\d{17}[\\dXx]"), "身份证号码格式不正确");
        JsonObject a = new JsonObject();
        a.addProperty("id", i(rider, "id"));
        a.addProperty("realName", realName);
        a.addProperty("idNum", idNum);
        a.addProperty("idCardFront", need(r, "idCardFront", "请上传身份证正面照片"));
        a.addProperty("idCardBack", need(r, "idCardBack", "请上传身份证反面照片"));
        a.addProperty("handPhoto", need(r, "handPhoto", "请上传手持身份证照片"));
        int type = intField(r, "type", 0);
        refuseIf(type != WASH && type != RESCUE, "请选择入驻类型");
        int shopId = intField(r, "shopId", 0);
        refuseIf(shopId != 0 && find(shops, "id", shopId) == null, "店铺不存在");
        a.addProperty("shopId", shopId);
        a.addProperty("type", type);
        rider.add("application", a);
        rider.addProperty("riderStatus", 2);
        rider.addProperty("riderType", type);
        rider.addProperty("shopId", shopId);
        return ok("提交成功，请等待审核", null);
    }

    // ------------------------------------------------------------------ orders

    /** Metres between two points (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distanceText(double m) {
        return Math.round(m) < 1000 ? Math.round(m) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", m / 1000);
    }

    /** The rider's position from the request; none (or 0,0) counts as the default position. */
    private double[] position(Req r) {
        double lat = dblField(r, "latitude"), lng = dblField(r, "longitude");
        if (lat == 0 && lng == 0) {
            JsonArray c = settings.getAsJsonArray("center");
            return new double[]{c.get(0).getAsDouble(), c.get(1).getAsDouble()};
        }
        return new double[]{lat, lng};
    }

    /** The order as the app reads it: its fields, the distance from the rider, no owner. */
    private JsonObject view(JsonObject o, double[] pos) {
        JsonObject v = o.deepCopy();
        v.remove("riderId");
        v.remove("kind");
        v.addProperty("distance", distanceText(metres(pos[0], pos[1], d(o, "latitude"), d(o, "longitude"))));
        return v;
    }

    /** A list of orders: waiting ones near the rider (demand) or the rider's own, filtered, sorted, paged. */
    public synchronized Reply list(Req r, int kind, boolean own) {
        JsonObject rider = rider(r);
        double[] pos = position(r);
        String address = text(r, "addressDetail");
        int status = intField(r, "orderStatus", 0);
        int rescueType = intField(r, "roadRescueId", 0);
        double radius = d(settings, "demandRadiusKm") * 1000;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            int st = i(o, "orderStatus");
            double m = metres(pos[0], pos[1], d(o, "latitude"), d(o, "longitude"));
            boolean mine = own ? i(o, "riderId") == i(rider, "id") : st == 2 && i(o, "riderId") == 0 && m <= radius;
            boolean statusOk = status == 0 || st == status || (status == 3 && st == 8);
            boolean typeOk = kind == WASH || rescueType == 0 || i(o, "roadRescueId") == rescueType;
            if (i(o, "kind") == kind && mine && statusOk && typeOk && s(o, "addressDetail").contains(address)) {
                list.add(o);
            }
        }
        String order = text(r, "order");
        boolean desc = text(r, "desc").equalsIgnoreCase("desc");
        Comparator<JsonObject> by;
        if (order.equals("real_amount")) {
            by = Comparator.comparingDouble(o -> d(o, "amount"));
        } else if (order.equals("distance")) {
            by = Comparator.comparingDouble(o -> metres(pos[0], pos[1], d(o, "latitude"), d(o, "longitude")));
        } else if (order.equals("pay_time")) {
            by = Comparator.comparing(o -> s(o, "payTime"));
        } else {
            by = Comparator.comparing(o -> s(o, "orderTime"));
            desc = order.isEmpty() || desc;
        }
        list.sort(desc ? by.reversed() : by);
        JsonArray a = new JsonArray();
        for (JsonObject o : page(list, r)) {
            a.add(view(o, pos));
        }
        return ok("成功", a);
    }

    private JsonObject order(Req r, String idField, int kind) {
        JsonObject o = find(orders, "id", intField(r, idField, 0));
        refuseIf(o == null || i(o, "kind") != kind, "订单不存在");
        return o;
    }

    /** A demand's detail: a waiting order, or one of the rider's own. */
    public synchronized Reply detail(Req r, String idField, int kind, boolean ownOnly) {
        JsonObject rider = rider(r);
        JsonObject o = order(r, idField, kind);
        boolean mine = i(o, "riderId") == i(rider, "id");
        refuseIf(!mine && (ownOnly || i(o, "orderStatus") != 2), ownOnly || i(o, "riderId") == 0 ? "订单不存在" : "该订单已被接走");
        return ok("成功", view(o, position(r)));
    }

    /** Grabbing: a waiting order goes to the approved rider of its kind (status 8). */
    public synchronized Reply receive(Req r, String idField, int kind) {
        JsonObject rider = rider(r);
        refuseIf(i(rider, "riderStatus") != 3, "您还未通过入驻审核，不能接单");
        refuseIf(i(rider, "riderType") != kind, kind == WASH ? "您不是洗车骑手，不能接洗车订单" : "您不是道路救援骑手，不能接救援订单");
        JsonObject o = order(r, idField, kind);
        refuseIf(i(o, "orderStatus") != 2 || i(o, "riderId") != 0, "手慢了，该订单已被抢走或已取消");
        o.addProperty("orderStatus", 8);
        o.addProperty("riderId", i(rider, "id"));
        o.addProperty("receiveTime", now());
        return ok("接单成功", null);
    }

    private JsonObject ownOrder(JsonObject rider, JsonObject o) {
        refuseIf(i(o, "riderId") != i(rider, "id"), "订单不存在");
        return o;
    }

    /** departure.json {orderId, type 1 wash / 2 rescue}: 8 (taken) → 3 (on the way). */
    public synchronized Reply departure(Req r) {
        JsonObject rider = rider(r);
        JsonObject o = ownOrder(rider, order(r, "orderId", intField(r, "type", WASH) == RESCUE ? RESCUE : WASH));
        refuseIf(i(o, "orderStatus") != 8, "当前订单状态不能出发");
        o.addProperty("orderStatus", 3);
        o.addProperty("departureTime", now());
        return ok("已出发", null);
    }

    /** Confirming with photos: orderStatus 4 = arrived (from 3), 5 = completed (from 4, pays the rider). */
    public synchronized Reply confirm(Req r, String idField, int kind) {
        JsonObject rider = rider(r);
        JsonObject o = ownOrder(rider, order(r, idField, kind));
        int to = intField(r, "orderStatus", 0);
        String image = text(r, "image");
        refuseIf(to != 4 && to != 5, "订单状态参数错误");
        refuseIf(image.isEmpty(), "请上传至少一张图片");
        refuseIf(i(o, "orderStatus") != to - 1, to == 4 ? "当前订单状态不能确认到达" : "当前订单状态不能确认完成");
        String prefix = kind == WASH ? "WashCarServicePics" : "RoadRescueServicePics";
        o.addProperty("orderStatus", to);
        if (to == 4) {
            o.addProperty("startTime", now());
            o.add("arrivals" + prefix, pics(null, image));
            return ok("已确认到达", null);
        }
        o.addProperty("endTime", now());
        o.add("carryOut" + prefix, pics(null, image));
        rider.addProperty("balance", r2(d(rider, "balance") + d(o, "amount")));
        addDetail(rider, 1, kind == WASH ? 5 : 4, d(o, "amount"));
        return ok("服务已完成", null);
    }

    public synchronized Reply rescueTypes(Req r) {
        rider(r);
        return ok("成功", rescueTypes.deepCopy());
    }

    /** findPhone.json: the rider's own phone number. */
    public synchronized Reply findPhone(Req r) {
        return ok("成功", s(rider(r), "phone"));
    }

    // ------------------------------------------------------------------ reviews

    /** A review in the fields of CommentResult and EvaluateResult, with the rider's name and avatar. */
    private JsonObject reviewView(JsonObject rv) {
        JsonObject v = rv.deepCopy();
        JsonObject order = find(orders, "id", i(rv, "orderId"));
        JsonObject rider = order == null ? null : find(riders, "id", i(order, "riderId"));
        v.addProperty("riderName", rider == null ? "" : s(rider, "nickName"));
        v.addProperty("riderAvatar", rider == null ? "" : s(rider, "avatar"));
        return v;
    }

    /** viewReviews.json {orderId, orderType}: the reviews of one of the rider's orders. */
    public synchronized Reply orderReviews(Req r) {
        JsonObject rider = rider(r);
        int orderId = intField(r, "orderId", 0);
        int orderType = intField(r, "orderType", 0);
        JsonObject o = find(orders, "id", orderId);
        refuseIf(o == null || (orderType != 0 && i(o, "kind") != orderType), "订单不存在");
        ownOrder(rider, o);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reviews) {
            if (i(e.getAsJsonObject(), "orderId") == orderId) {
                list.add(reviewView(e.getAsJsonObject()));
            }
        }
        return ok("成功", json(page(list, r)));
    }

    /** riderEvaluate.json {hotWord, page}: the reviews of all the rider's orders, newest first. */
    public synchronized Reply riderReviews(Req r) {
        String word = text(r, "hotWord");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rv : reviewsOf(rider(r))) {
            if (s(rv, "content").contains(word)) {
                list.add(reviewView(rv));
            }
        }
        return ok("成功", json(page(list, r)));
    }

    private JsonObject ownReview(Req r) {
        JsonObject rider = rider(r);
        JsonObject rv = find(reviews, "id", intField(r, "commentId", 0));
        JsonObject o = rv == null ? null : find(orders, "id", i(rv, "orderId"));
        refuseIf(o == null || i(o, "riderId") != i(rider, "id"), "评价不存在");
        return rv;
    }

    public synchronized Reply reply(Req r) {
        JsonObject rv = ownReview(r);
        rv.addProperty("replyContent", need(r, "replyContent", "回复内容不能为空"));
        rv.addProperty("replyTime", now());
        rv.addProperty("isReply", 1);
        return ok("回复成功", null);
    }

    public synchronized Reply deleteReply(Req r) {
        JsonObject rv = ownReview(r);
        refuseIf(i(rv, "isReply") == 0, "该评价还没有回复");
        rv.addProperty("replyContent", "");
        rv.addProperty("replyTime", "");
        rv.addProperty("isReply", 0);
        return ok("删除成功", null);
    }

    // ------------------------------------------------------------------ wallet

    private JsonObject bin(String cardNo) {
        refuseIf(!cardNo.matches("\\d{16,19}"), "银行卡号格式不正确");
        JsonObject best = null;
        for (JsonElement e : bankBins) {
            String p = s(e.getAsJsonObject(), "prefix");
            if (cardNo.startsWith(p) && (best == null || p.length() > s(best, "prefix").length())) {
                best = e.getAsJsonObject();
            }
        }
        refuseIf(best == null, "无法识别该银行卡，请核对卡号");
        return best;
    }

    /** identifyBanks.json {bankCardNo}: bank and card type by the number's prefix (seed table). */
    public synchronized Reply identifyBank(Req r) {
        JsonObject b = bin(need(r, "bankCardNo", "请输入银行卡号").replace(" ", ""));
        JsonObject o = new JsonObject();
        o.addProperty("bankName", s(b, "bankName"));
        o.addProperty("bankId", i(b, "bankId"));
        o.addProperty("type", i(b, "type"));
        o.addProperty("cardType", i(b, "type") == 1 ? "储蓄卡" : "信用卡");
        return ok("成功", o);
    }

    public synchronized Reply addCard(Req r) {
        JsonObject rider = rider(r);
        String cardNum = need(r, "cardNum", "请输入银行卡号").replace(" ", "");
        JsonObject b = bin(cardNum);
        for (JsonElement e : cards) {
            refuseIf(i(e.getAsJsonObject(), "riderId") == i(rider, "id") && s(e.getAsJsonObject(), "cardNum").equals(cardNum), "该银行卡已添加");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(cards));
        c.addProperty("riderId", i(rider, "id"));
        c.addProperty("bankName", s(b, "bankName"));
        c.addProperty("cardNum", cardNum);
        c.addProperty("systemBankId", i(b, "bankId"));
        c.addProperty("type", i(b, "type"));
        c.addProperty("userName", need(r, "userName", "请输入持卡人姓名"));
        cards.add(c);
        return ok("添加成功", null);
    }

    private List<JsonObject> cardsOf(JsonObject rider) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cards) {
            if (i(e.getAsJsonObject(), "riderId") == i(rider, "id")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("riderId");
                list.add(c);
            }
        }
        return list;
    }

    /** riderCardList.json: the rider's cards, a page of them when a pageNumber is given. */
    public synchronized Reply cardList(Req r) {
        List<JsonObject> list = cardsOf(rider(r));
        return ok("成功", json(text(r, "pageNumber").isEmpty() ? list : page(list, r)));
    }

    public synchronized Reply deleteCard(Req r) {
        JsonObject rider = rider(r);
        JsonObject c = find(cards, "id", intField(r, "id", 0));
        refuseIf(c == null || i(c, "riderId") != i(rider, "id"), "银行卡不存在");
        cards.remove(c);
        return ok("解绑成功", null);
    }

    private void addDetail(JsonObject rider, int type, int bizType, double amount) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(details));
        row.addProperty("riderId", i(rider, "id"));
        row.addProperty("type", type);
        row.addProperty("bizType", bizType);
        row.addProperty("amount", r2(amount));
        row.addProperty("createTime", now());
        details.add(row);
    }

    /** riderWithdrawal.json {amount, receiverMode 1 WeChat / 2 Alipay / 3 card, cardId}. */
    public synchronized Reply withdraw(Req r) {
        JsonObject rider = rider(r);
        double amount = r2(dblField(r, "amount"));
        int mode = intField(r, "receiverMode", 0);
        refuseIf(amount <= 0, "提现金额不正确");
        refuseIf(amount > d(rider, "balance"), "余额不足");
        if (mode == 1 && i(rider, "weChatState") == 0) {
            throw refuse("您还未绑定微信");
        } else if (mode == 2 && i(rider, "aliState") == 0) {
            throw refuse("您还未绑定支付宝");
        } else if (mode == 3) {
            JsonObject c = find(cards, "id", intField(r, "cardId", 0));
            refuseIf(c == null || i(c, "riderId") != i(rider, "id"), "请选择银行卡");
        } else if (mode != 1 && mode != 2) {
            throw refuse("请选择收款方式");
        }
        rider.addProperty("balance", r2(d(rider, "balance") - amount));
        addDetail(rider, 2, 8, amount);
        return ok("提现申请已提交", null);
    }

    /** Detail.json {type 1 income / 2 expense, page}: the balance rows, newest first. */
    public synchronized Reply details(Req r) {
        JsonObject rider = rider(r);
        int type = intField(r, "type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : details) {
            JsonObject row = e.getAsJsonObject();
            if (i(row, "riderId") == i(rider, "id") && (type == 0 || i(row, "type") == type)) {
                JsonObject v = row.deepCopy();
                v.remove("riderId");
                list.add(v);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return ok("成功", json(page(list, r)));
    }

    /**
     * recordsCenter.json: the completed orders' counts and amounts (OrderNum rows, date = a number the chart
     * uses as x): type 1 yesterday and 2 today by hour, 4 a month (yearMonth) by day, 5 a year (year) by month.
     */
    public synchronized Reply records(Req r) {
        JsonObject rider = rider(r);
        int type = intField(r, "type", 2);
        LocalDate today = LocalDate.now();
        List<String[]> slots = new ArrayList<>();
        if (type == 1 || type == 2) {
            LocalDate day = type == 1 ? today.minusDays(1) : today;
            for (int h = 0; h < 24; h++) {
                String p = DAY.format(day) + String.format(" %02d", h);
                slots.add(new String[]{p, String.valueOf(h), String.format("%02d:00-%02d:00", h, h + 1), DAY.format(day)});
            }
        } else if (type == 4) {
            YearMonth ym = text(r, "yearMonth").isEmpty() ? YearMonth.from(today) : parseMonth(text(r, "yearMonth"));
            for (int dd = 1; dd <= ym.lengthOfMonth(); dd++) {
                String day = DAY.format(ym.atDay(dd));
                slots.add(new String[]{day, String.valueOf(dd), day, day});
            }
        } else if (type == 5) {
            int year = text(r, "year").isEmpty() ? today.getYear() : intField(r, "year", today.getYear());
            for (int m = 1; m <= 12; m++) {
                String p = String.format("%04d-%02d", year, m);
                slots.add(new String[]{p, String.valueOf(m), p, p + "-01"});
            }
        } else {
            throw refuse("统计类型不正确");
        }
        JsonArray list = new JsonArray();
        for (String[] slot : slots) {
            int number = 0;
            double income = 0;
            for (JsonObject o : ordersOf(rider)) {
                if (done(o) && s(o, "endTime").startsWith(slot[0])) {
                    number++;
                    income += d(o, "amount");
                }
            }
            JsonObject n = new JsonObject();
            n.addProperty("number", number);
            n.addProperty("date", slot[1]);
            n.addProperty("income", r2(income));
            n.addProperty("timeSlot", slot[2]);
            n.addProperty("DAY", slot[3]);
            n.addProperty("yearMonth", slot[3].substring(0, 7));
            n.addProperty("MONTH", Integer.parseInt(slot[3].substring(5, 7)));
            n.addProperty("mONTH", Integer.parseInt(slot[3].substring(5, 7)));
            list.add(n);
        }
        JsonObject o = new JsonObject();
        o.add("washCarOrder", list);
        return ok("成功", o);
    }

    private static YearMonth parseMonth(String v) {
        try {
            return YearMonth.parse(v.length() > 7 ? v.substring(0, 7) : v);
        } catch (Exception e) {
            throw refuse("月份格式不正确");
        }
    }

    // ------------------------------------------------------------------ messages, settings

    public synchronized Reply systemMessages(Req r) {
        rider(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : messages) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return ok("成功", json(page(list, r)));
    }

    public synchronized Reply feedback(Req r) {
        JsonObject rider = rider(r);
        JsonObject fb = new JsonObject();
        fb.addProperty("riderId", i(rider, "id"));
        fb.addProperty("createTime", now());
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            if (!e.getKey().trim().equals("authentication")) {
                fb.addProperty(e.getKey().trim(), e.getValue());
            }
        }
        refuseIf(s(fb, "content").trim().isEmpty(), "请输入反馈内容");
        feedbacks.add(fb);
        System.out.println("[FEEDBACK] " + fb);
        return ok("提交成功，感谢您的反馈", null);
    }

    /** informationAmend.json {avatar, birthday, gender, nickName}: the given (non-empty) values are stored. */
    public synchronized Reply amend(Req r) {
        JsonObject rider = rider(r);
        for (String k : new String[]{"avatar", "birthday", "nickName"}) {
            if (!text(r, k).isEmpty()) {
                rider.addProperty(k, text(r, k));
            }
        }
        if (!text(r, "gender").isEmpty()) {
            rider.addProperty("gender", intField(r, "gender", 0));
        }
        return ok("修改成功", null);
    }

    /** phoneCode.json {phone, code}: the code sent to the current number (sendType 4). */
    public synchronized Reply checkOldPhone(Req r) {
        JsonObject rider = rider(r);
        String phone = need(r, "phone", "手机号不能为空");
        refuseIf(!phone.equals(s(rider, "phone")), "手机号与当前账号不一致");
        checkCode(phone, 4, need(r, "code", "请输入验证码"), true);
        rider.addProperty("phoneVerifiedUntil", System.currentTimeMillis() + i(settings, "phoneVerifiedSeconds") * 1000L);
        return ok("验证成功", "验证成功");
    }

    /** modifyPhone.json {phone, code}: after phoneCode, the new number with its code (sendType 6). */
    public synchronized Reply modifyPhone(Req r) {
        JsonObject rider = rider(r);
        refuseIf(System.currentTimeMillis() > (rider.has("phoneVerifiedUntil") ? rider.get("phoneVerifiedUntil").getAsLong() : 0), "请先验证原手机号");
        String phone = need(r, "phone", "手机号不能为空");
        JsonObject other = findS(riders, "phone", phone);
        refuseIf(other != null, other == rider ? "新手机号不能与原手机号相同" : "该手机号已被注册");
        checkCode(phone, 6, need(r, "code", "请输入验证码"), true);
        rider.addProperty("phone", phone);
        rider.remove("phoneVerifiedUntil");
        return ok("手机号修改成功", null);
    }

    /** viewShop.json: the rider's store; with none, id 1 (the app's "no store"). */
    public synchronized Reply viewShop(Req r) {
        JsonObject shop = find(shops, "id", i(rider(r), "shopId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", shop == null ? 1 : i(shop, "id"));
        o.addProperty("name", shop == null ? "暂未绑定店铺" : s(shop, "name"));
        o.addProperty("logo", shop == null ? "" : s(shop, "logo"));
        return ok("成功", o);
    }

    public synchronized Reply unbindShop(Req r) {
        JsonObject rider = rider(r);
        refuseIf(find(shops, "id", i(rider, "shopId")) == null, "您还未绑定店铺");
        rider.addProperty("shopId", 0);
        return ok("解绑成功", null);
    }

    /** userSetUp.json: which accounts are bound (BandingInfo). */
    public synchronized Reply bindings(Req r) {
        JsonObject rider = rider(r);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"aliState", "appletsState", "qqState", "weChatOfficialAccountState", "weChatState", "weiboState"}) {
            o.addProperty(k, i(rider, k));
        }
        return ok("成功", o);
    }

    /** getInfoStr.json: the signed Alipay authorization string for the SDK's AuthTask. */
    public synchronized Reply alipayAuthInfo(Req r) {
        JsonObject rider = rider(r);
        JsonObject cfg = settings.getAsJsonObject("alipay");
        String target = "rider" + i(rider, "id") + "-" + Long.toHexString(random.nextLong());
        String info = "apiname=com.alipay.account.auth&app_id=" + s(cfg, "appId") + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=" + s(cfg, "pid")
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + target;
        // The sign is an HMAC-SHA1 of the string with the configured secret, although sign_type
        // names RSA2, which Alipay defines as an RSA signature over SHA-256.
        return ok("成功", info + "&sign=" + hmac(s(cfg, "secret"), info));
    }

    /** getAliUserInfo.json {authCode}: the Alipay user of an authorization code (kept for binding). */
    public synchronized Reply alipayUser(Req r) {
        JsonObject rider = rider(r);
        String code = text(r, "authCode");
        code = code.isEmpty() ? text(r, "auth_code") : code;
        code = code.isEmpty() ? text(r, "code") : code;
        refuseIf(code.isEmpty(), "支付宝授权码不能为空");
        // The Alipay user is derived here from the code's hash alone, so the same code always
        // gives the same user; Alipay itself exchanges an auth code for the account that granted
        // it.
        long n = Math.abs((long) code.hashCode() * 7919L) % 1000000000000L;
        JsonObject o = new JsonObject();
        o.addProperty("aliUserId", String.format("2088%012d", n));
        o.addProperty("aliNickName", "支付宝用户" + String.format("%04d", n % 10000));
        o.addProperty("aliAvatar", baseUrl + "qiniu/seed/ali-" + n % 10000 + ".png");
        rider.add("pendingAli", o.deepCopy());
        o.addProperty("isBindingAli", o.get("aliUserId").getAsString().equals(s(rider, "aliUserId")) && i(rider, "aliState") == 1 ? 1 : 0);
        return ok("成功", o);
    }

    /** bindingAliAccount.json: binds the Alipay user fetched by getAliUserInfo (or of the given authCode). */
    public synchronized Reply bindAlipay(Req r) {
        JsonObject rider = rider(r);
        if (!text(r, "authCode").isEmpty() || !text(r, "auth_code").isEmpty()) {
            alipayUser(r);
        }
        JsonObject ali = rider.getAsJsonObject("pendingAli");
        refuseIf(ali == null, "请先完成支付宝授权");
        for (String k : new String[]{"aliUserId", "aliNickName", "aliAvatar"}) {
            rider.addProperty(k, s(ali, k));
        }
        rider.addProperty("aliState", 1);
        rider.remove("pendingAli");
        return ok("绑定成功", "绑定成功");
    }

    /** appUpdate.json: the latest version (AppEntity: versionCode, versionName, versionInfo, appSize, downloadUrl, isForce). */
    public synchronized Reply appVersion(Req r) {
        return ok("成功", settings.getAsJsonObject("appVersion").deepCopy());
    }

    // ------------------------------------------------------------------ Qiniu and articles

    /** getToken.json: a Qiniu upload token (accessKey:sign:policy, the form the SDK parses) and the file domain. */
    public synchronized Reply qiniuToken(Req r) {
        JsonObject cfg = settings.getAsJsonObject("qiniu");
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", s(cfg, "bucket"));
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + i(cfg, "validSeconds"));
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("token", s(cfg, "accessKey") + ":" + hmac(s(cfg, "secretKey"), encoded) + ":" + encoded);
        o.addProperty("domain", baseUrl + "qiniu/");
        return ok("成功", o);
    }

    /** Checks an upload token: its signature and deadline; the error text, or null when good. */
    synchronized String checkUploadToken(String token) {
        JsonObject cfg = settings.getAsJsonObject("qiniu");
        String[] p = token == null ? new String[0] : token.split(":");
        if (p.length != 3 || !p[0].equals(s(cfg, "accessKey")) || !p[1].equals(hmac(s(cfg, "secretKey"), p[2]))) {
            return "bad token";
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    synchronized void putFile(String key, byte[] bytes, String type) {
        // Uploaded files are kept only in this object's memory and are lost when the process ends,
        // unlike Qiniu, which stores them in the bucket.
        files.put(key, bytes);
        fileTypes.put(key, type);
    }

    synchronized boolean hasFile(String key) {
        return files.containsKey(key);
    }

    synchronized byte[] file(String key) {
        return files.get(key);
    }

    synchronized String fileType(String key) {
        return fileTypes.get(key);
    }

    /** The article page by id (1 user agreement, 3 rider agreement, 4 about us, 7 privacy policy), or null. */
    synchronized String articleHtml(String id) {
        JsonObject a = articles.getAsJsonObject(id);
        if (a == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(a, "title") + "</title></head><body><h3>"
                + s(a, "title") + "</h3>" + s(a, "body") + "</body></html>";
    }
}
