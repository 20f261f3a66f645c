// Stand-in for the app's backend (BuildConfig.API_HOST) and the BXM ad server: a small working HTTP server fed by books.json.
package backend;

import com.google.gson.Gson;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers the calls of api/Api.java (under /ebp/{medium_id}/...), the BXM ad material call
 * (/adMaterialApi/getAdMaterial) and the images it names (/static/...). The app reaches it through
 * the JVM proxy properties, so request URIs may be absolute: routing uses only the path.
 * users/*, app/user/* and weixin/* need the header "Authorization: Bearer &lt;token&gt;" with a token
 * issued by app/login/smscode; otherwise HTTP 401 with {"error":"2005",...}.
 */
public class BackendServer {
    private static final String HOST = "http://api.reader.example/";
    private static final String AD_HOST = "http://2b.tandehao.com/";
    private static final int PAGE_SIZE = 10;
    private static final Pattern API = Pattern.compile("^/ebp/(\\d+)/(.+?)/?$");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private JsonObject medium;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> books = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<Integer, LinkedList<Integer>> shelves = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextUserId = 10001;

    private BackendServer(int port) throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend/books.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)),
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

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code "sent" to this phone (the stand-in's own outbox), or null. */
    public synchronized String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    /** Replaces the medium info that mediums/info answers (null: no medium, answered 404); returns the one it replaces. */
    public synchronized JsonObject setMedium(JsonObject medium) {
        JsonObject old = this.medium;
        this.medium = medium;
        return old;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in on 127.0.0.1:" + s.port()
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    // ---- dispatch ----

    private static class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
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

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        synchronized (this) {
            try {
                reply = route(ex);
            } catch (HttpError e) {
                reply = json(e.code, error(e.error, e.getMessage()));
            } catch (RuntimeException | IOException e) {
                reply = json(500, error("500", String.valueOf(e)));
            }
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.startsWith("/static/")) return staticFile(path);
        if (path.equals("/adMaterialApi/getAdMaterial")) return json(200, bxmAd(q.get("adPositionId")));
        Matcher m = API.matcher(path);
        if (!m.matches()) throw new HttpError(404, "404", "没有这个接口: " + path);
        int mediumId = Integer.parseInt(m.group(1));
        String call = method + " " + m.group(2);
        Matcher id = Pattern.compile("^\\w+ [\\w/]*?/(\\d+)(/\\w+)?$").matcher(call);
        int bookId = id.matches() ? Integer.parseInt(id.group(1)) : 0;
        String shape = id.matches() ? call.replace("/" + bookId, "/{id}") : call;
        switch (shape) {
            case "GET bookappfrees":
                return json(200, bookList(q));
            case "GET bookappfrees/index/category":
                return json(200, bookIndex(intOf(q.get("book_chan_id"))));
            case "GET bookappfrees/default/bookshelf":
                return json(200, defaultShelf(intOf(q.get("book_chan_id"))));
            case "GET bookappfrees/{id}":
                return json(200, bookJson(book(bookId), optionalUser(ex)));
            case "GET bookappfrees/{id}/chapters":
                return json(200, chapters(book(bookId)));
            case "GET bookappfrees/{id}/relevant":
                return json(200, relevant(book(bookId)));
            case "GET bookcates":
                return json(200, classify(intOf(q.get("book_chan_id"))));
            case "GET bookdailypushconfigs":
                return json(200, dailyPush(intOf(q.get("medium_type")), intOf(q.get("book_chan_id"))));
            case "GET mediums/info":
                return json(200, mediumInfo(mediumId));
            case "POST app/login/smscode/send":
            case "POST app/user/bind/smscode/send":
                sendSms(phoneOf(body(ex)));
                return ok();
            case "POST app/login/smscode":
                return json(200, login(body(ex), mediumId));
            case "POST app/user/bind/smscode":
                bindPhone(user(ex), body(ex));
                return ok();
            case "GET users/bookshelf":
                return json(200, userShelf(user(ex), intOf(q.get("pageNumber"))));
            case "PUT users/bookshelf/batch":
                deleteFromShelf(user(ex), body(ex).getAsJsonArray("book_id_list"));
                return ok();
            case "PUT users/bookshelf/{id}": {
                JsonObject user = user(ex);
                book(bookId);
                LinkedList<Integer> shelf = shelf(user);
                shelf.remove(Integer.valueOf(bookId));
                shelf.addFirst(bookId);
                return ok();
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

    private String categoryName(int id) {
        for (JsonObject c : categories) {
            if (c.get("id").getAsInt() == id) return c.get("name").getAsString();
        }
        return "";
    }

    private static String chapterTitle(int n) {
        return "第" + n + "章";
    }

    /** One book with every key the app's book models read; is_bookshelf for the given user. */
    private JsonObject bookJson(JsonObject b, JsonObject user) {
        int id = b.get("id").getAsInt();
        int chapters = b.get("chapters").getAsInt();
        int chan = b.get("chan").getAsInt();
        String desc = b.get("desc").getAsString();
        String cover = HOST + "static/cover/" + id + ".png";
        String banner = HOST + "static/banner/" + id + ".png";
        long time = 1546300800000L + id * 86400000L;
        JsonObject o = new JsonObject();
        o.addProperty("book_id", id);
        o.addProperty("app_free_id", id);
        o.addProperty("book_title", b.get("title").getAsString());
        o.addProperty("book_author_pseudonym", b.get("author").getAsString());
        o.addProperty("book_desc", desc);
        o.addProperty("book_brief", desc.split("，")[0]);
        o.addProperty("book_chan_id", chan);
        o.addProperty("book_chan_name", chan == 1 ? "女频" : "男频");
        o.addProperty("book_cate_id", b.get("cate").getAsInt());
        o.addProperty("book_cate_name", categoryName(b.get("cate").getAsInt()));
        o.addProperty("book_subcate_name", categoryName(b.get("cate").getAsInt()));
        o.addProperty("serial_status", b.get("serial").getAsInt());
        o.addProperty("is_vip_free", true);
        o.addProperty("word_num", b.get("words").getAsInt());
        o.addProperty("hot_num", b.get("hot").getAsInt());
        o.addProperty("click_count", b.get("hot").getAsInt());
        o.addProperty("chapter_count", chapters);
        o.addProperty("first_chapter_id", id * 10000 + 1);
        o.addProperty("last_update_chapter_id", id * 10000 + chapters);
        o.addProperty("last_update_chapter_title", chapterTitle(chapters));
        o.addProperty("is_bookshelf", user != null && shelf(user).contains(id));
        o.addProperty("book_cover_src_string", cover);
        o.addProperty("book_cover_src_string_small", cover);
        o.addProperty("book_banner_cover_src_string", banner);
        o.addProperty("book_banner_cover_src_string_small", banner);
        o.addProperty("create_time_long", time);
        o.addProperty("modify_time_long", time);
        o.addProperty("current_time_long", System.currentTimeMillis());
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

    private JsonObject bookList(Map<String, String> q) {
        int cate = intOf(q.get("book_cate_id"));
        int serial = intOf(q.get("serial_status"));
        String like = q.get("book_title_like");
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject b : byHot(intOf(q.get("book_chan_id")))) {
            if (cate != 0 && b.get("cate").getAsInt() != cate) continue;
            if (serial != 0 && b.get("serial").getAsInt() != serial) continue;
            if (like != null && !b.get("title").getAsString().contains(like.trim())) continue;
            found.add(bookJson(b, null));
        }
        return page(found, intOf(q.get("pageNumber")));
    }

    /** hot: the banner (4 most read), ranking: serial books by reads, choice: finished books. */
    private JsonObject bookIndex(int chan) {
        JsonArray hot = new JsonArray();
        JsonArray ranking = new JsonArray();
        JsonArray choice = new JsonArray();
        for (JsonObject b : byHot(chan)) {
            if (hot.size() < 4) hot.add(bookJson(b, null));
            if (b.get("serial").getAsInt() == 1 && ranking.size() < 7) ranking.add(bookJson(b, null));
            if (b.get("serial").getAsInt() == 2 && choice.size() < 6) choice.add(bookJson(b, null));
        }
        JsonObject o = new JsonObject();
        o.add("hot", hot);
        o.add("ranking", ranking);
        o.add("choice", choice);
        o.addProperty("current_time_long", System.currentTimeMillis());
        return o;
    }

    private JsonArray defaultShelf(int chan) {
        JsonArray list = new JsonArray();
        for (JsonObject b : byHot(chan)) {
            if (list.size() < 6) list.add(bookJson(b, null));
        }
        return list;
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
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** Others also read: the channel's books of the same category first, then the most read. */
    private JsonArray relevant(JsonObject book) {
        List<JsonObject> list = byHot(book.get("chan").getAsInt());
        list.remove(book);
        int cate = book.get("cate").getAsInt();
        list.sort(Comparator.comparingInt((JsonObject b) -> b.get("cate").getAsInt() == cate ? 0 : 1));
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size() && i < 6; i++) out.add(bookJson(list.get(i), null));
        return out;
    }

    private JsonObject classify(int chan) {
        JsonArray result = new JsonArray();
        for (JsonObject c : categories) {
            if (c.get("chan").getAsInt() != chan) continue;
            JsonObject o = new JsonObject();
            o.addProperty("book_cate_id", c.get("id").getAsInt());
            o.addProperty("book_cate_name", c.get("name").getAsString());
            o.addProperty("book_chan_id", chan);
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** The channel's books with a "push" weekday, in weekday order. */
    private JsonObject dailyPush(int mediumType, int chan) {
        List<JsonObject> pushed = new ArrayList<>();
        for (JsonObject b : byHot(chan)) {
            if (b.has("push")) pushed.add(b);
        }
        pushed.sort(Comparator.comparingInt((JsonObject b) -> b.get("push").getAsInt()));
        List<JsonElement> result = new ArrayList<>();
        for (JsonObject b : pushed) {
            JsonObject o = bookJson(b, null);
            o.addProperty("book_daily_push_id", b.get("id").getAsInt());
            o.addProperty("medium_type", mediumType);
            o.addProperty("week_day", b.get("push").getAsInt());
            o.addProperty("title_content", "今日推荐：《" + b.get("title").getAsString() + "》");
            o.addProperty("cover_src_string", o.get("book_banner_cover_src_string").getAsString());
            o.addProperty("cover_src_string_small", o.get("book_banner_cover_src_string").getAsString());
            result.add(o);
        }
        return page(result, 1);
    }

    private JsonObject page(List<JsonElement> all, int pageNumber) {
        int total = all.size();
        int last = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
        int p = Math.max(1, pageNumber);
        int from = Math.min(total, (p - 1) * PAGE_SIZE);
        int to = Math.min(total, from + PAGE_SIZE);
        JsonArray result = new JsonArray();
        for (JsonElement e : all.subList(from, to)) result.add(e);
        JsonArray links = new JsonArray();
        for (int i = 1; i <= last; i++) links.add(i);
        JsonObject o = new JsonObject();
        o.addProperty("pageSize", PAGE_SIZE);
        o.addProperty("totalCount", total);
        o.addProperty("thisPageNumber", p);
        o.addProperty("lastPageNumber", last);
        o.addProperty("firstPage", p == 1);
        o.addProperty("lastPage", p >= last);
        o.addProperty("hasPreviousPage", p > 1);
        o.addProperty("hasNextPage", p < last);
        o.addProperty("previousPageNumber", Math.max(1, p - 1));
        o.addProperty("nextPageNumber", Math.min(last, p + 1));
        o.addProperty("firstResult", from);
        o.addProperty("thisPageFirstElementNumber", from + 1);
        o.addProperty("thisPageLastElementNumber", to);
        o.add("linkPageNumbers", links);
        o.add("result", result);
        return o;
    }

    private JsonObject mediumInfo(int mediumId) {
        if (medium == null) throw new HttpError(404, "404", "渠道不存在");
        JsonObject o = medium.deepCopy();
        o.addProperty("medium_id", mediumId);
        if (medium.has("ext_config")) o.addProperty("ext_config", gson.toJson(medium.get("ext_config")));
        o.addProperty("create_time_long", 1546300800000L);
        o.addProperty("modify_time_long", 1546300800000L);
        o.addProperty("current_time_long", System.currentTimeMillis());
        return o;
    }

    // ---- users ----

    private static String phoneOf(JsonObject body) {
        JsonElement p = body.has("mobile_no") ? body.get("mobile_no") : body.get("phone");
        String phone = p == null || p.isJsonNull() ? "" : p.getAsString();
        if (!phone.matches("1\\d{10}")) throw new HttpError(400, "2002", "手机号格式不正确");
        return phone;
    }

    private void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
    }

    /** Checks and uses up the code last sent to the body's phone. */
    private String checkSms(JsonObject body) {
        String phone = phoneOf(body);
        JsonElement c = body.has("random_code") ? body.get("random_code") : body.get("code");
        String code = c == null || c.isJsonNull() ? "" : c.getAsString();
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new HttpError(400, "2001", "验证码错误");
        smsCodes.remove(phone);
        return phone;
    }

    private JsonObject login(JsonObject body, int mediumId) {
        String phone = checkSms(body);
        JsonObject user = usersByPhone.get(phone);
        if (user == null) {
            int id = nextUserId++;
            user = new JsonObject();
            user.addProperty("user_id", id);
            user.addProperty("medium_id", mediumId);
            user.addProperty("mobile_no", phone);
            user.addProperty("nickname", "书友" + phone.substring(7));
            user.addProperty("avatar_src_string", HOST + "static/avatar/" + id + ".png");
            user.addProperty("avatar_src_string_small", HOST + "static/avatar/" + id + ".png");
            user.addProperty("create_time_long", System.currentTimeMillis());
            usersByPhone.put(phone, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        user.addProperty("last_login_time_long", System.currentTimeMillis());
        user.addProperty("current_time_long", System.currentTimeMillis());
        usersByToken.put(token, user);
        return user;
    }

    private void bindPhone(JsonObject user, JsonObject body) {
        String phone = checkSms(body);
        JsonObject owner = usersByPhone.get(phone);
        if (owner != null && owner != user) throw new HttpError(400, "2003", "该手机号已绑定其他账号");
        usersByPhone.remove(user.has("mobile_no") ? user.get("mobile_no").getAsString() : "");
        user.addProperty("mobile_no", phone);
        usersByPhone.put(phone, user);
    }

    private JsonObject optionalUser(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) return null;
        return usersByToken.get(auth.replaceFirst("(?i)^Bearer\\s+", "").trim());
    }

    private JsonObject user(HttpExchange ex) {
        JsonObject user = optionalUser(ex);
        if (user == null) throw new HttpError(401, "2005", "登录已失效，请重新登录");
        return user;
    }

    private LinkedList<Integer> shelf(JsonObject user) {
        return shelves.computeIfAbsent(user.get("user_id").getAsInt(), k -> new LinkedList<>());
    }

    private JsonObject userShelf(JsonObject user, int pageNumber) {
        List<JsonElement> list = new ArrayList<>();
        for (int id : shelf(user)) {
            JsonObject o = bookJson(book(id), user);
            o.addProperty("user_id", user.get("user_id").getAsInt());
            list.add(o);
        }
        return page(list, pageNumber);
    }

    private void deleteFromShelf(JsonObject user, JsonArray ids) {
        if (ids == null) throw new HttpError(400, "400", "缺少 book_id_list");
        for (JsonElement id : ids) shelf(user).remove(Integer.valueOf(id.getAsInt()));
    }

    // ---- ads and images ----

    private static JsonObject bxmAd(String position) {
        JsonObject ad = new JsonObject();
        ad.addProperty("imgUrl", AD_HOST + "static/ad/" + position + ".png");
        ad.addProperty("title", "广告 " + position);
        ad.addProperty("introduction", "广告位 " + position + " 的推广内容");
        ad.addProperty("redirectUrl", AD_HOST + "static/ad/" + position + ".html");
        JsonObject o = new JsonObject();
        o.addProperty("successful", position != null);
        o.add("returnValue", position == null ? null : ad);
        return o;
    }

    /** Plain one-colour PNGs (colour from the name) and a one-line page for ad landings. */
    private Reply staticFile(String path) throws IOException {
        if (path.endsWith(".html")) {
            String html = "<html><body><h1>" + path.substring(path.lastIndexOf('/') + 1) + "</h1></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (!path.endsWith(".png")) throw new HttpError(404, "404", "没有这个文件");
        byte[] png = images.get(path);
        if (png == null) {
            boolean wide = path.startsWith("/static/banner/") || path.startsWith("/static/ad/");
            BufferedImage img = new BufferedImage(wide ? 720 : 180, wide ? 300 : 240, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(path, png);
        }
        return new Reply(200, "image/png", png);
    }

    // ---- helpers ----

    private Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok() {
        return json(200, new JsonObject());
    }

    private static JsonObject error(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        try {
            JsonElement e = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new HttpError(400, "400", "请求体应为 JSON 对象");
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** A query number; missing or empty means 0 (no filter). */
    private static int intOf(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "400", "参数不是数字: " + s);
        }
    }
}
