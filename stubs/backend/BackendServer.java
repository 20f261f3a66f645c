// Stand-in for the app's backend (BuildConfig.API_HOST) and the BXM ad server: a small working HTTP server fed by books.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import cn.veldania.bigwhale.BuildConfig;
import okhttp3.HttpUrl;

/**
 * Answers the app's calls of api/Api.java (under /ebp/{medium_id}/...), the BXM ad call
 * (/adMaterialApi/getAdMaterial) and the images it names (/static/...). Request URIs may be
 * absolute (the app reaches it through the JVM proxy setting). users/*, app/user/* and weixin/*
 * need "Authorization: Bearer &lt;token&gt;" from app/login/smscode, else 401 with error 2005.
 */
public class BackendServer {
    private static final String HOST = BuildConfig.API_HOST;
    private static final String AD_HOST = "http://2b.tandehao.com/";
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private JsonObject medium;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> books = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> usersByPhone = new HashMap<>();
    private final Map<String, Integer> usersByToken = new HashMap<>();
    private final Map<Integer, LinkedList<Integer>> shelves = new HashMap<>();
    private int nextUserId = 10001;

    private BackendServer(int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/books.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        medium = data.getAsJsonObject("medium");
        for (JsonElement e : data.getAsJsonArray("categories")) categories.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("books")) books.add(e.getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    /** Replaces the medium info (null: answered 404); returns the one it replaces. */
    public synchronized JsonObject setMedium(JsonObject medium) {
        JsonObject old = this.medium;
        this.medium = medium;
        return old;
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in on 127.0.0.1:" + backend.port());
    }

    private static class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String error;

        HttpError(int code, String error, String description) {
            super(description);
            this.code = code;
            this.error = error;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        HttpUrl url = HttpUrl.get(uri.isAbsolute() ? uri.toString() : "http://localhost" + uri);
        String path = url.encodedPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/static/")) {
                type = path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
                body = staticFile(path);
            } else {
                body = route(ex, path, url).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            body = error(e.error, e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = error("500", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement route(HttpExchange ex, String path, HttpUrl url) {
        if (path.equals("/adMaterialApi/getAdMaterial")) return bxmAd(url.queryParameter("adPositionId"));
        if (!path.matches("/ebp/\\d+/.+")) throw new HttpError(404, "404", "没有这个接口: " + path);
        String rest = path.replaceFirst("/ebp/\\d+/", "");
        Matcher id = Pattern.compile("/(\\d+)").matcher(rest);
        int bookId = id.find() ? Integer.parseInt(id.group(1)) : 0;
        int chan = intOf(url.queryParameter("book_chan_id"));
        String call = ex.getRequestMethod() + " " + rest.replaceFirst("/\\d+", "/{id}");
        switch (call) {
            case "GET bookappfrees":
                return bookList(url);
            case "GET bookappfrees/index/category":
                return bookIndex(chan);
            case "GET bookappfrees/default/bookshelf":
                return first(byHot(chan), 6);
            case "GET bookappfrees/{id}": {
                JsonObject o = bookJson(book(bookId));
                Integer user = optionalUser(ex);
                o.addProperty("is_bookshelf", user != null && shelf(user).contains(bookId));
                return o;
            }
            case "GET bookappfrees/{id}/chapters":
                return chapters(book(bookId));
            case "GET bookappfrees/{id}/relevant":
                return relevant(book(bookId));
            case "GET bookcates":
                return classify(chan);
            case "GET bookdailypushconfigs":
                return dailyPush(chan);
            case "GET mediums/info":
                return mediumInfo();
            case "POST app/login/smscode/send":
            case "POST app/user/bind/smscode/send":
                sendSms(body(ex).get("mobile_no").getAsString());
                return new JsonObject();
            case "POST app/login/smscode":
                return login(checkSms(body(ex)));
            case "POST app/user/bind/smscode":
                bindPhone(user(ex), checkSms(body(ex)));
                return new JsonObject();
            case "GET users/bookshelf": {
                List<JsonObject> list = new ArrayList<>();
                for (int b : shelf(user(ex))) list.add(book(b));
                return page(list, intOf(url.queryParameter("pageNumber")));
            }
            case "PUT users/bookshelf/batch": {
                LinkedList<Integer> shelf = shelf(user(ex));
                for (JsonElement b : body(ex).getAsJsonArray("book_id_list")) shelf.remove(Integer.valueOf(b.getAsInt()));
                return new JsonObject();
            }
            case "PUT users/bookshelf/{id}": {
                LinkedList<Integer> shelf = shelf(user(ex));
                book(bookId);
                shelf.remove(Integer.valueOf(bookId));
                shelf.addFirst(bookId);
                return new JsonObject();
            }
            case "POST weixin/pay/app":
                user(ex);
                throw new HttpError(400, "3001", "暂不支持微信支付");
            default:
                throw new HttpError(404, "404", "没有这个接口: " + call);
        }
    }

    // ---- books ----

    private JsonObject book(int id) {
        for (JsonObject b : books) {
            if (b.get("id").getAsInt() == id) return b;
        }
        throw new HttpError(404, "404", "图书不存在");
    }

    private static String chapterTitle(int n) {
        return "第" + n + "章";
    }

    /** The keys the app's book models read. */
    private JsonObject bookJson(JsonObject b) {
        int id = b.get("id").getAsInt();
        int chapters = b.get("chapters").getAsInt();
        int cate = b.get("cate").getAsInt();
        String cover = HOST + "static/cover/" + id + ".png";
        JsonObject o = new JsonObject();
        o.addProperty("book_id", id);
        o.addProperty("book_title", b.get("title").getAsString());
        o.addProperty("book_author_pseudonym", b.get("author").getAsString());
        o.addProperty("book_desc", b.get("desc").getAsString());
        for (JsonObject c : categories) {
            if (c.get("id").getAsInt() == cate) o.add("book_cate_name", c.get("name"));
        }
        o.addProperty("word_num", b.get("words").getAsInt());
        o.addProperty("last_update_chapter_id", id * 10000 + chapters);
        o.addProperty("last_update_chapter_title", chapterTitle(chapters));
        o.addProperty("book_cover_src_string", cover);
        o.addProperty("book_cover_src_string_small", cover);
        o.addProperty("book_banner_cover_src_string", HOST + "static/banner/" + id + ".png");
        return o;
    }

    /** Books of a channel (0 = all), most read first. */
    private List<JsonObject> byHot(int chan) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books) {
            if (chan == 0 || b.get("chan").getAsInt() == chan) list.add(b);
        }
        list.sort(Comparator.comparingInt((JsonObject b) -> b.get("hot").getAsInt()).reversed());
        return list;
    }

    private JsonArray first(List<JsonObject> list, int n) {
        JsonArray out = new JsonArray();
        for (JsonObject b : list.subList(0, Math.min(n, list.size()))) out.add(bookJson(b));
        return out;
    }

    private JsonObject bookList(HttpUrl url) {
        int cate = intOf(url.queryParameter("book_cate_id"));
        int serial = intOf(url.queryParameter("serial_status"));
        String like = url.queryParameter("book_title_like");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : byHot(intOf(url.queryParameter("book_chan_id")))) {
            if (cate != 0 && b.get("cate").getAsInt() != cate) continue;
            if (serial != 0 && b.get("serial").getAsInt() != serial) continue;
            if (like != null && !b.get("title").getAsString().contains(like.trim())) continue;
            found.add(b);
        }
        return page(found, intOf(url.queryParameter("pageNumber")));
    }

    /** hot: the banner (4 most read), ranking: serial books by reads, choice: finished books. */
    private JsonObject bookIndex(int chan) {
        JsonArray hot = new JsonArray();
        JsonArray ranking = new JsonArray();
        JsonArray choice = new JsonArray();
        for (JsonObject b : byHot(chan)) {
            if (hot.size() < 4) hot.add(bookJson(b));
            if (b.get("serial").getAsInt() == 1 && ranking.size() < 7) ranking.add(bookJson(b));
            if (b.get("serial").getAsInt() == 2 && choice.size() < 6) choice.add(bookJson(b));
        }
        JsonObject o = new JsonObject();
        o.add("hot", hot);
        o.add("ranking", ranking);
        o.add("choice", choice);
        return o;
    }

    private JsonObject chapters(JsonObject b) {
        int id = b.get("id").getAsInt();
        JsonArray result = new JsonArray();
        for (int n = 1; n <= b.get("chapters").getAsInt(); n++) {
            JsonObject c = new JsonObject();
            c.addProperty("book_chapter_id", id * 10000 + n);
            c.addProperty("chapter_title", chapterTitle(n));
            result.add(c);
        }
        return result(result);
    }

    /** Others also read: the channel's books of the same category first, then the most read. */
    private JsonArray relevant(JsonObject book) {
        List<JsonObject> list = byHot(book.get("chan").getAsInt());
        list.remove(book);
        int cate = book.get("cate").getAsInt();
        list.sort(Comparator.comparingInt((JsonObject b) -> b.get("cate").getAsInt() == cate ? 0 : 1));
        return first(list, 6);
    }

    private JsonObject classify(int chan) {
        JsonArray result = new JsonArray();
        for (JsonObject c : categories) {
            if (c.get("chan").getAsInt() != chan) continue;
            JsonObject o = new JsonObject();
            o.add("book_cate_id", c.get("id"));
            o.add("book_cate_name", c.get("name"));
            result.add(o);
        }
        return result(result);
    }

    /** The channel's books marked "push", in file order. */
    private JsonObject dailyPush(int chan) {
        JsonArray result = new JsonArray();
        for (JsonObject b : books) {
            if (b.get("chan").getAsInt() == chan && b.has("push")) result.add(bookJson(b));
        }
        return result(result);
    }

    /** One page of PAGE_SIZE books (pages from 1). */
    private JsonObject page(List<JsonObject> all, int pageNumber) {
        int from = Math.min(all.size(), (Math.max(1, pageNumber) - 1) * PAGE_SIZE);
        return result(first(all.subList(from, all.size()), PAGE_SIZE));
    }

    private static JsonObject result(JsonArray result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** ext_config goes out as a JSON string, as the real backend sends it. */
    private JsonObject mediumInfo() {
        if (medium == null) throw new HttpError(404, "404", "渠道不存在");
        JsonObject o = medium.deepCopy();
        if (o.has("ext_config")) o.addProperty("ext_config", o.get("ext_config").toString());
        return o;
    }

    // ---- users ----

    private void sendSms(String phone) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
    }

    /** Checks and uses up the code last sent to the body's phone; returns the phone. */
    private String checkSms(JsonObject body) {
        String phone = body.get("mobile_no").getAsString();
        if (!smsCodes.remove(phone, body.get("random_code").getAsString())) throw new HttpError(400, "2001", "验证码错误");
        return phone;
    }

    private JsonObject login(String phone) {
        int id = usersByPhone.computeIfAbsent(phone, p -> nextUserId++);
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, id);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("token", token);
        return user;
    }

    private void bindPhone(int user, String phone) {
        Integer owner = usersByPhone.get(phone);
        if (owner != null && owner != user) throw new HttpError(400, "2003", "该手机号已绑定其他账号");
        usersByPhone.values().remove(user);
        usersByPhone.put(phone, user);
    }

    private Integer optionalUser(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth == null ? null : usersByToken.get(auth.replaceFirst("^Bearer ", ""));
    }

    private int user(HttpExchange ex) {
        Integer user = optionalUser(ex);
        if (user == null) throw new HttpError(401, "2005", "登录已失效，请重新登录");
        return user;
    }

    private LinkedList<Integer> shelf(int user) {
        return shelves.computeIfAbsent(user, k -> new LinkedList<>());
    }

    // ---- ads and images ----

    private static JsonObject bxmAd(String position) {
        JsonObject ad = new JsonObject();
        ad.addProperty("imgUrl", AD_HOST + "static/ad/" + position + ".png");
        ad.addProperty("title", "广告 " + position);
        ad.addProperty("introduction", "广告位 " + position + " 的推广内容");
        ad.addProperty("redirectUrl", AD_HOST + "static/ad/" + position + ".html");
        JsonObject o = new JsonObject();
        o.add("returnValue", ad);
        return o;
    }

    /** One-colour PNGs (colour from the name); any other name: a one-line page (ad landings). */
    private static byte[] staticFile(String path) throws IOException {
        if (!path.endsWith(".png")) {
            return ("<html><body><h1>" + path.substring(path.lastIndexOf('/') + 1) + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        boolean wide = path.startsWith("/static/banner/") || path.startsWith("/static/ad/");
        int w = wide ? 720 : 180;
        int h = wide ? 300 : 240;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private static byte[] error(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject body(HttpExchange ex) {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A query number; missing or empty means 0 (no filter). */
    private static int intOf(String s) {
        return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
    }
}
