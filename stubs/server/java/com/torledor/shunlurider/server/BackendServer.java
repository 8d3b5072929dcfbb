/*
 * Stand-in of the app's backend (the real server can't be had): a small HTTP server on the port of the
 * shunlurider.baseUrl setting that answers every IUserApi endpoint, the article pages and the Qiniu form
 * upload, doing the work on the data of BackendData. Start it in the tests' JVM with BackendServer.start(),
 * or alone with its main.
 */
package com.torledor.shunlurider.server;

import static com.torledor.shunlurider.server.BackendData.RESCUE;
import static com.torledor.shunlurider.server.BackendData.WASH;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * The backend stand-in. Each start loads a fresh copy of the seed (backend-seed.json on the class path).
 */
public class BackendServer {

    private static final String SEED = "/backend-seed.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern ARTICLE = Pattern.compile("api/api/common/article/view/(\\w+)\\.jhtml");

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendData data;
    private final String baseUrl;
    private final Map<String, Function<BackendData.Req, BackendData.Reply>> routes = new HashMap<>();

    private BackendServer(String baseUrl, String seed) throws IOException {
        this.baseUrl = baseUrl;
        this.data = new BackendData(seed, baseUrl);
        int port = URI.create(baseUrl).getPort();
        server = HttpServer.create(new InetSocketAddress(port < 0 ? 80 : port), 32);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        route();
    }

    private void route() {
        String c = "api/api/common/", r = "api/api/rider/";
        routes.put(c + "msg.json", data::sendCode);
        routes.put(c + "check_phone.json", data::checkPhone);
        routes.put(c + "appUpdate.json", data::appVersion);
        routes.put(c + "identifyBanks.json", data::identifyBank);
        routes.put(c + "qiniu/getToken.json", data::qiniuToken);
        routes.put(c + "getBackGroundUserSig.json", data::userSig);
        routes.put(r + "auths/loginByMsg.json", data::login);
        routes.put(r + "rider/riderStatus.json", data::riderStatus);
        routes.put(r + "rider/response.json", data::application);
        routes.put(r + "rider/addRider.json", data::apply);
        routes.put(r + "rider/allShop.json", data::shops);
        routes.put(r + "receiveOrder/washCarOrderList.json", q -> data.list(q, WASH, false));
        routes.put(r + "receiveOrder/washCarOrderDetails.json", q -> data.detail(q, "washCarOrderId", WASH, false));
        routes.put(r + "receiveOrder/washCarOrderReceive.json", q -> data.receive(q, "washCarOrderId", WASH));
        routes.put(r + "receiveOrder/washCarOrderUponConfirmed.json", q -> data.confirm(q, "washCarOrderId", WASH));
        routes.put(r + "receiveOrder/washCarUponConfirmed.json", q -> data.confirm(q, "roadRescueOrderId", RESCUE));
        routes.put(r + "receiveOrder/roadRescueList.json", data::rescueTypes);
        routes.put(r + "receiveOrder/roadRescueOrderList.json", q -> data.list(q, RESCUE, false));
        routes.put(r + "receiveOrder/roadRescueOrderDetails.json", q -> data.detail(q, "roadRescueOrderId", RESCUE, false));
        routes.put(r + "receiveOrder/roadRescueOrderReceive.json", q -> data.receive(q, "roadRescueOrderId", RESCUE));
        routes.put(r + "orderManage/myWashCarOrderList.json", q -> data.list(q, WASH, true));
        routes.put(r + "orderManage/myWashCarOrderDetails.json", q -> data.detail(q, "washCarOrderId", WASH, true));
        routes.put(r + "orderManage/myrRoadRescueOrderList.json", q -> data.list(q, RESCUE, true));
        routes.put(r + "orderManage/myRoadRescueOrderDetails.json", q -> data.detail(q, "roadRescueOrderId", RESCUE, true));
        routes.put(r + "orderManage/departure.json", data::departure);
        routes.put(r + "orderManage/viewReviews.json", data::orderReviews);
        routes.put(r + "orderManage/viewReviewsData.json", data::orderReviews);
        routes.put(r + "orderManage/riderReply.json", data::reply);
        routes.put(r + "orderManage/deleteReply.json", data::deleteReply);
        routes.put(r + "mine/getInformation.json", data::information);
        routes.put(r + "mine/findPhone.json", data::findPhone);
        routes.put(r + "mine/phoneCode.json", data::checkOldPhone);
        routes.put(r + "mine/modifyPhone.json", data::modifyPhone);
        routes.put(r + "mine/viewShop.json", data::viewShop);
        routes.put(r + "mine/shopUnbind.json", data::unbindShop);
        routes.put(r + "mine/userSetUp.json", data::bindings);
        routes.put(r + "mine/getInfoStr.json", data::alipayAuthInfo);
        routes.put(r + "mine/getAliUserInfo.json", data::alipayUser);
        routes.put(r + "mine/bindingAliAccount.json", data::bindAlipay);
        routes.put(r + "mine/riderCardList.json", data::cardList);
        routes.put(r + "mine/riderBankCard.json", data::cardList);
        routes.put(r + "mine/riderCardAdd.json", data::addCard);
        routes.put(r + "mine/riderCardDelete.json", data::deleteCard);
        routes.put(r + "mine/riderWithdrawal.json", data::withdraw);
        routes.put(r + "mine/Detail.json", data::details);
        routes.put(r + "mine/recordsCenter.json", data::records);
        routes.put(r + "mine/riderEvaluate.json", data::riderReviews);
        routes.put(r + "mine/feedback.json", data::feedback);
        routes.put(r + "mine/informationAmend.json", data::amend);
        routes.put(r + "news/systemInformation.json", data::systemMessages);
    }

    /** The base URL of the setting, ending with '/'. */
    static String configuredBaseUrl() {
        String url = System.getProperty("shunlurider.baseUrl", "http://localhost:18080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** Starts a server with a fresh copy of the seed on the port of the shunlurider.baseUrl setting. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer(configuredBaseUrl(), readSeed());
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    /** Stops at once and frees the port. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to a phone (what its inbox shows), or null. */
    public String lastSmsCode(String phone) {
        return data.lastSmsCode(phone);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start();
        System.out.println("Backend stand-in listening on " + s.baseUrl
                + " (riders 13800000001..13800000005, tokens in backend-seed.json); stop with Ctrl-C");
        new CountDownLatch(1).await();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(SEED)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Path file = Paths.get("stubs/server/data/backend-seed.json");
        if (Files.exists(file)) {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        throw new IOException("seed " + SEED + " is not on the class path");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            BackendData.Req req = parse(ex);
            Function<BackendData.Req, BackendData.Reply> endpoint = routes.get(path);
            Matcher article = ARTICLE.matcher(path);
            if (endpoint != null) {
                BackendData.Reply reply;
                try {
                    reply = endpoint.apply(req);
                } catch (BackendData.Refusal refusal) {
                    reply = new BackendData.Reply(refusal.code, refusal.getMessage(), null);
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("code", reply.code);
                body.put("message", reply.message);
                body.put("object", reply.object);
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(body));
            } else if (article.matches() || path.startsWith("app/article/")) {
                String html = data.articleHtml(article.matches() ? article.group(1) : path.substring("app/article/".length()));
                send(ex, html == null ? 404 : 200, (article.matches() ? "text/html" : "text/plain") + ";charset=utf-8",
                        html == null ? "<html><body>文章不存在</body></html>" : html);
            } else if (path.isEmpty() && ex.getRequestMethod().equals("POST")) {
                upload(ex, req);
            } else if (path.startsWith("qiniu/") && data.hasFile(path.substring(6))) {
                String key = path.substring(6);
                ex.getResponseHeaders().set("Content-Type", data.fileType(key));
                byte[] bytes = data.file(key);
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
            } else {
                send(ex, 404, "application/json;charset=utf-8", "{\"code\":\"404\",\"message\":\"接口不存在\",\"object\":null}");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", "{\"code\":\"500\",\"message\":\"服务器错误\",\"object\":null}");
        } finally {
            ex.close();
        }
    }

    /**
     * The Qiniu form upload as the served qiniu-android-sdk sends it (POST multipart to the up host's root with
     * token, key, crc32 and file): the token and crc32 are checked, the file is kept under its key, and the answer
     * is {"hash","key"} as application/json with an X-Reqid header (the SDK's ResponseInfo.isOK needs both).
     */
    private void upload(HttpExchange ex, BackendData.Req req) throws IOException {
        String reqId = Long.toHexString(System.nanoTime());
        ex.getResponseHeaders().set("X-Reqid", reqId);
        BackendData.FilePart file = req.files.get("file");
        String error = data.checkUploadToken(req.f("token"));
        if (error == null && file == null) {
            error = "file is required";
        }
        if (error == null && req.f("crc32") != null) {
            CRC32 crc = new CRC32();
            crc.update(file.bytes);
            error = req.f("crc32").equals(String.valueOf(crc.getValue())) ? null : "crc32 not match";
        }
        if (error != null) {
            send(ex, error.contains("token") ? 401 : 400, "application/json", "{\"error\":\"" + error + "\"}");
            return;
        }
        String hash = etag(file.bytes);
        String key = req.f("key") == null ? hash : req.f("key");
        data.putFile(key, file.bytes, file.contentType == null ? "application/octet-stream" : file.contentType);
        JsonObject o = new JsonObject();
        o.addProperty("hash", hash);
        o.addProperty("key", key);
        send(ex, 200, "application/json", o.toString());
    }

    /**
     * The hash always takes the single-block form (the 0x16 byte, then the SHA-1 of the whole
     * file, in URL-safe Base64), whatever the file's size. Qiniu's own hash takes this form only
     * for files of up to 4 MB. For larger files it hashes 4 MB blocks and uses a 0x96 prefix, so a
     * large upload gets a different hash here than on Qiniu.
     */
    private static String etag(byte[] bytes) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(bytes);
            byte[] tagged = new byte[sha.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha, 0, tagged, 1, sha.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request's fields: query string, then a form or multipart body; the authentication header. */
    private static BackendData.Req parse(HttpExchange ex) throws IOException {
        BackendData.Req req = new BackendData.Req();
        req.headerToken = ex.getRequestHeaders().getFirst("authentication");
        form(req, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) {
                multipart(req, body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(req, new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private static void form(BackendData.Req req, String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            req.fields.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body at its boundary into text fields and file parts. */
    private static void multipart(BackendData.Req req, byte[] body, byte[] boundary) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            start += 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                return;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentEnd = Math.max(headerEnd + 4, next - 2);
                byte[] content = new byte[contentEnd - headerEnd - 4];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher ctype = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                if (name.find()) {
                    if (fileName.find()) {
                        BackendData.FilePart part = new BackendData.FilePart();
                        part.fileName = fileName.group(1);
                        part.contentType = ctype.find() ? ctype.group(1).trim() : null;
                        part.bytes = content;
                        req.files.put(name.group(1), part);
                    } else {
                        req.fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
