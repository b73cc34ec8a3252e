/*
 * Part of the stand-in backend (see BackendServer): every endpoint the app calls, answered from the
 * tables it keeps (seeded from data.json). Keys starting with "_" are the server's own and are not
 * sent; image paths written "@/..." in the data are sent as absolute URLs under this server.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Api {

    static final int PAGE_SIZE = 10;

    static final class Request {
        final JsonObject params;
        final String sessid;
        String upload;

        Request(JsonObject params, String sessid) {
            this.params = params;
            this.sessid = sessid == null ? "" : sessid;
        }

        /** A scalar param as text; a whole number sent as a JSON number has no ".0"; missing is "". */
        String s(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return "";
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
                double d = e.getAsDouble();
                if (d == Math.rint(d)) return String.valueOf((long) d);
                return String.valueOf(d);
            }
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    final String base;
    private final JsonObject db;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 9000;

    Api(JsonObject seed, String base) {
        this.db = seed;
        this.base = base;
        // end times in the seed are days from the start (negative: ended, fractions: hours or minutes):
        // distribution projects and viewing groups
        for (String table : new String[]{"projects", "groups"}) {
            for (JsonObject row : table(table)) {
                long seconds = (long) (row.get("_days").getAsDouble() * 86400);
                row.addProperty("addtime", String.valueOf(now() - 3 * 86400));
                row.addProperty("totime", seconds == 0 && "projects".equals(table) ? "0" : String.valueOf(now() + seconds));
            }
        }
    }

    // ------------------------------------------------------------------ plumbing

    synchronized JsonObject call(String endpoint, Request r) {
        switch (endpoint) {
            case "memberLogin.inc.php": return memberLogin(r);
            case "wxLogin.inc.php": return wxLogin(r);
            case "memberMvarify.inc.php": return memberMvarify(r);
            case "memberRegister.inc.php": return memberRegister(r);
            case "memberUpdatePassword.inc.php": return memberUpdatePassword(r);
            case "getMyData.inc.php": return getMyData(r);
            case "myData.inc.php": return myData(r);
            case "mobileAvatar.inc.php": return mobileAvatar(r);
            case "getAllArea.inc.php": return getAllArea();
            case "bWxUser.inc.php": return bWxUser(r);
            case "weixinRelieve.inc.php": return weixinRelieve(r);
            case "indexArea.inc.php": return indexArea();
            case "index.inc.php": return homeIndex(r);
            case "searchKey.inc.php": return searchKey(r);
            case "other.inc.php": return other(r);
            case "getArea.inc.php": return getArea(r);
            case "newhouseIndex.inc.php": return newhouseIndex(r);
            case "saleIndex.inc.php": return houseIndex(r, "sales");
            case "rentIndex.inc.php": return houseIndex(r, "rents");
            case "communityIndex.inc.php": return communityIndex(r);
            case "recommend.inc.php": return recommend(r);
            case "mapHeader.inc.php": return mapHeader();
            case "homeMap.inc.php": return homeMap(r);
            case "mapDetail.inc.php": return mapDetail(r);
            case "newhouseShow.inc.php": return Details.newhouseShow(this, r);
            case "newhouseInfo.inc.php": return Details.newhouseInfo(this, r);
            case "newhousePhoto.inc.php": return Details.newhousePhoto(this, r);
            case "huxing.inc.php": return Details.huxing(this, r);
            case "htrends.inc.php": return Details.htrends(this, r);
            case "commentlist.inc.php": return Details.remarks(this, r, "comments", "dianping");
            case "wenfang.inc.php": return Details.remarks(this, r, "questions", "wenfang");
            case "extendComment.inc.php": return Details.addRemark(this, r, "comments");
            case "extendWenfang.inc.php": return Details.addRemark(this, r, "questions");
            case "saleShow.inc.php": return Details.houseShow(this, r, "sales");
            case "rentShow.inc.php": return Details.houseShow(this, r, "rents");
            case "communityShow.inc.php": return Details.communityShow(this, r);
            case "collect.inc.php": return collect(r, true);
            case "delCollect.inc.php": return collect(r, false);
            case "myCollect.inc.php": return myCollect(r);
            case "mySaleData.inc.php": return ok(db.get("releaseInit"));
            case "mySale.inc.php": return Listings.save(this, r, "sales");
            case "myRent.inc.php": return Listings.save(this, r, "rents");
            case "mySaleUpdateData.inc.php": return Listings.editData(this, r, "sales");
            case "myRentUpdateData.inc.php": return Listings.editData(this, r, "rents");
            case "mySaleUpload.inc.php":
            case "mySaleVideo.inc.php": return upload(r);
            case "userSale.inc.php": return Listings.userSale(this, r);
            case "saleUnsale.inc.php": return Listings.unsale(this, r, "sales");
            case "rentUnsale.inc.php": return Listings.unsale(this, r, "rents");
            case "saleRefresh.inc.php": return Listings.refresh(this, r);
            case "fenxiao.inc.php": return Listings.fenxiao(this, r, "item");
            case "fenxiaoSelect.inc.php": return Listings.fenxiao(this, r, "item");
            case "fenxiaoDetail.inc.php": return Listings.fenxiaoDetail(this, r);
            case "addFenxiao.inc.php": return Listings.addFenxiao(this, r);
            case "groupIndex.inc.php": return Listings.groupIndex(this, r);
            case "groupShow.inc.php": return Listings.groupShow(this, r);
            case "groupEnroll.inc.php": return Listings.groupEnroll(this, r);
            case "headlines.inc.php": return Listings.headlines(this, r);
            case "userMessageList.inc.php": return Listings.messageList(this, r);
            case "userMessageShow.inc.php": return Listings.messageShow(this, r);
            case "userMessageDelete.inc.php": return Listings.messageDelete(this, r);
            case "selectCommunity.inc.php": return selectCommunity(r);
            case "articleIndex.inc.php": return articleIndex(r);
            default: return null;
        }
    }

    /** The JSON text of an answer: server keys left out, "@/" image paths made absolute. */
    String render(JsonObject answer) {
        return new Gson().toJson(strip(answer)).replace("@/", base);
    }

    private static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) out.add(entry.getKey(), strip(entry.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(strip(item));
            return out;
        }
        return e;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("msg", "");
        if (data != null) answer.add("data", data);
        return answer;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("msg", msg);
        return answer;
    }

    static JsonObject needLogin() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "2");
        answer.addProperty("msg", "请登录后再进行操作");
        return answer;
    }

    List<JsonObject> table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    void insert(String name, JsonObject row) {
        table(name);
        db.getAsJsonArray(name).add(row);
    }

    void delete(String name, JsonObject row) {
        db.getAsJsonArray(name).remove(row);
    }

    JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, key))) return row;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static double lastStamp;

    /** The time a written row is stamped with: seconds, growing with each row stamped in the same second. */
    static synchronized String stamp() {
        lastStamp = Math.max(now(), lastStamp + 0.001);
        return String.format(Locale.ROOT, "%.3f", lastStamp);
    }

    JsonObject user(Request r) {
        String userid = sessions.get(r.sessid);
        return userid == null ? null : find("users", "userid", userid);
    }

    /** A page of rows (1-based "page", a missing page is 1) and the "page" object beside data. */
    static JsonObject paged(List<JsonObject> rows, Request r, JsonObject data, String listKey) {
        int page = Math.max(1, r.i("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) list.add(row);
        if (data != null) data.add(listKey, list);
        JsonObject answer = ok(data != null ? data : list);
        JsonObject info = new JsonObject();
        info.addProperty("isMore", to < rows.size() ? 1 : 0);
        info.addProperty("totalRow", String.valueOf(rows.size()));
        info.addProperty("page", page);
        answer.add("page", info);
        return answer;
    }

    static void newestFirst(List<JsonObject> rows) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(num(b, "_time"), num(a, "_time"));
            }
        });
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ areas

    /** True when the area is the given one or lies below it. */
    boolean inArea(String area, String ancestor) {
        String id = area;
        for (int depth = 0; depth < 6 && id != null && !id.isEmpty(); depth++) {
            if (id.equals(ancestor)) return true;
            JsonObject row = find("areas", "areaid", id);
            id = row == null ? null : str(row, "parentid");
        }
        return false;
    }

    /** The city of the home call: by areaid, else by name (with or without 市), else the nearest. */
    JsonObject city(Request r) {
        JsonObject found = null;
        for (JsonObject area : table("areas")) {
            if (!area.has("_city")) continue;
            if (!r.s("areaid").isEmpty() && r.s("areaid").equals(str(area, "areaid"))) return area;
            String name = r.s("city").replaceAll("市$", "");
            if (!name.isEmpty() && name.equals(str(area, "areaname").replaceAll("市$", ""))) found = area;
        }
        if (found != null || !r.s("areaid").isEmpty() || !r.s("city").isEmpty()) return found;
        if (!Double.isNaN(r.d("lat")) && !Double.isNaN(r.d("lng"))) {
            double best = 50;
            for (JsonObject area : table("areas")) {
                if (!area.has("_city")) continue;
                double km = Geo.km(r.d("lat"), r.d("lng"), num(area, "lat"), num(area, "lng"));
                if (km < best) {
                    best = km;
                    found = area;
                }
            }
            return found;
        }
        return find("areas", "areaid", str(db, "_defaultCity"));
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "userid"));
        JsonObject data = user.deepCopy();
        data.addProperty("token", token);
        return ok(data);
    }

    private JsonObject memberLogin(Request r) {
        String name = r.s("username");
        for (JsonObject user : table("users")) {
            if (name.equals(str(user, "username")) || name.equals(str(user, "mobile"))) {
                if (!r.s("password").equalsIgnoreCase(str(user, "_pwd"))) return fail("密码错误");
                user.addProperty("_push", r.s("jPushId"));
                return session(user);
            }
        }
        return fail("用户不存在");
    }

    private JsonObject wxLogin(Request r) {
        if (r.s("uid").isEmpty()) return fail("微信授权失败");
        JsonObject user = find("users", "_wx", r.s("uid"));
        if (user == null) {
            user = newUser("wx" + r.s("uid").hashCode(), "", "");
            user.addProperty("_wx", r.s("uid"));
            user.addProperty("iswx", "1");
            user.addProperty("truename", r.s("name"));
            user.addProperty("iconurl", r.s("iconurl"));
        }
        return session(user);
    }

    private JsonObject newUser(String username, String mobile, String pwdMd5) {
        JsonObject user = new JsonObject();
        String[] keys = {"groupid", "truename", "password", "email", "gender", "areaid", "address", "postcode",
                "telephone", "department", "career", "province", "city", "area", "qq", "goo", "iconurl", "iswx"};
        for (String key : keys) user.addProperty(key, "");
        user.addProperty("userid", newId());
        user.addProperty("username", username);
        user.addProperty("mobile", mobile);
        user.addProperty("groupid", "5");
        user.addProperty("iswx", "0");
        user.addProperty("_pwd", pwdMd5);
        insert("users", user);
        return user;
    }

    String lastCode(String mobile) {
        String code = codes.get("register:" + mobile);
        return code != null ? code : codes.get("update:" + mobile);
    }

    private JsonObject memberMvarify(Request r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
        boolean known = find("users", "mobile", mobile) != null;
        if ("update".equals(r.s("varify")) && !known) return fail("该手机号未注册");
        if (!"update".equals(r.s("varify")) && known) return fail("该手机号已注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(("update".equals(r.s("varify")) ? "update:" : "register:") + mobile, code);
        System.out.println("verification code for " + mobile + ": " + code);
        return ok();
    }

    private JsonObject memberRegister(Request r) {
        String mobile = r.s("mobile");
        String code = codes.get("register:" + mobile);
        if (code == null || !code.equals(r.s("varify"))) return fail("验证码错误");
        if (find("users", "mobile", mobile) != null) return fail("该手机号已注册");
        if (r.s("password").length() < 6) return fail("密码不能少于6位");
        codes.remove("register:" + mobile);
        newUser(mobile, mobile, md5(r.s("password")));
        return ok();
    }

    private JsonObject memberUpdatePassword(Request r) {
        String code = codes.get("update:" + r.s("mobile"));
        if (code == null || !code.equals(r.s("ve"))) return fail("验证码错误");
        JsonObject user = find("users", "mobile", r.s("mobile"));
        if (user == null) return fail("该手机号未注册");
        codes.remove("update:" + r.s("mobile"));
        user.addProperty("_pwd", r.s("password").toLowerCase());
        return ok();
    }

    private JsonObject getMyData(Request r) {
        JsonObject user = user(r);
        return user == null ? needLogin() : ok(user);
    }

    private JsonObject myData(Request r) {
        JsonObject user = user(r);
        if (user == null) return needLogin();
        String[] keys = {"username", "email", "truename", "mobile", "address", "postcode", "telephone",
                "department", "career", "qq"};
        for (String key : keys) {
            if (r.params.has(key)) user.addProperty(key, r.s(key));
        }
        if (r.params.has("gender")) {
            user.addProperty("gender", "1".equals(r.s("gender")) ? "男" : "2".equals(r.s("gender")) ? "女" : "");
        }
        JsonObject area = find("areas", "areaid", r.s("areaid"));
        if (area != null) {
            user.addProperty("areaid", r.s("areaid"));
            List<String> names = new ArrayList<>();
            for (JsonObject a = area; a != null; a = find("areas", "areaid", str(a, "parentid"))) {
                names.add(0, str(a, "areaname"));
            }
            user.addProperty("province", names.size() > 0 ? names.get(0) : "");
            user.addProperty("city", names.size() > 1 ? names.get(1) : "");
            user.addProperty("area", names.size() > 2 ? names.get(2) : "");
        }
        return ok();
    }

    private JsonObject mobileAvatar(Request r) {
        JsonObject user = user(r);
        if (user == null) return needLogin();
        if (r.upload == null) return fail("图片上传失败");
        user.addProperty("iconurl", r.upload);
        return ok(new JsonPrimitive(r.upload));
    }

    private JsonObject upload(Request r) {
        if (user(r) == null) return needLogin();
        if (r.upload == null) return fail("文件上传失败");
        return ok(new JsonPrimitive(r.upload));
    }

    private JsonObject bWxUser(Request r) {
        JsonObject user = user(r);
        if (user == null) return needLogin();
        JsonObject other = find("users", "_wx", r.s("uid"));
        if (r.s("uid").isEmpty() || (other != null && other != user)) return fail("该微信已绑定其他账号");
        user.addProperty("_wx", r.s("uid"));
        user.addProperty("iswx", "1");
        return ok();
    }

    private JsonObject weixinRelieve(Request r) {
        JsonObject user = user(r);
        if (user == null) return needLogin();
        user.remove("_wx");
        user.addProperty("iswx", "0");
        return ok();
    }

    // ------------------------------------------------------------------ city, home, search

    private JsonObject getAllArea() {
        JsonObject data = new JsonObject();
        data.add("province", children("0", 3));
        return ok(data);
    }

    private JsonArray children(String parent, int depth) {
        JsonArray list = new JsonArray();
        for (JsonObject area : table("areas")) {
            if (!parent.equals(str(area, "parentid"))) continue;
            JsonObject node = new JsonObject();
            node.addProperty("areaid", str(area, "areaid"));
            node.addProperty("areaname", str(area, "areaname"));
            node.add("list", depth > 1 ? children(str(area, "areaid"), depth - 1) : new JsonArray());
            list.add(node);
        }
        return list;
    }

    private JsonObject indexArea() {
        JsonArray list = new JsonArray();
        for (JsonObject area : table("areas")) {
            if (!area.has("_city")) continue;
            JsonObject city = new JsonObject();
            for (String key : new String[]{"areaid", "areaname", "map", "lat", "lng"}) {
                city.addProperty(key, str(area, key));
            }
            list.add(city);
        }
        return ok(list);
    }

    List<JsonObject> published(String table, JsonObject city) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has("_status") && !"3".equals(str(row, "_status"))) continue;
            if (city != null && !inArea(str(row, "_area"), str(city, "areaid"))) continue;
            rows.add(row);
        }
        newestFirst(rows);
        return rows;
    }

    private static JsonArray first(List<JsonObject> rows, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size() && i < n; i++) out.add(rows.get(i));
        return out;
    }

    private JsonObject homeIndex(Request r) {
        JsonObject city = city(r);
        JsonObject data = new JsonObject();
        if (city == null) {
            data.addProperty("switchover", "1");
            return ok(data);
        }
        data.addProperty("switchover", "0");
        data.addProperty("areaid", str(city, "areaid"));
        data.add("slide", db.get("slides"));
        data.add("mod", db.get("mods"));
        JsonArray homeNews = new JsonArray();
        for (JsonObject house : published("newhouses", city)) {
            JsonObject row = house.deepCopy();
            row.addProperty("price", "0".equals(str(house, "price")) ? "待定"
                    : str(house, "price") + ("1".equals(str(house, "price_sta")) ? "元/㎡" : "万/套"));
            row.addProperty("areaname", areaName(str(house, "_area")));
            homeNews.add(row);
        }
        data.add("newhouse", homeNews);
        data.add("sale", first(published("sales", city), 6));
        data.add("rent", first(published("rents", city), 6));
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : table("articles")) {
            JsonObject row = article.deepCopy();
            row.addProperty("linkurl", "@/news/" + str(article, "linkurl"));
            articles.add(row);
        }
        newestFirst(articles);
        data.add("newHeader", first(articles, 5));
        data.add("todaySlide", first(articles, 3));
        data.add("todayList", first(articles, 1));
        data.add("lsnew", first(articles.subList(Math.min(1, articles.size()), articles.size()), 1));
        return ok(data);
    }

    String areaName(String areaid) {
        JsonObject area = find("areas", "areaid", areaid);
        return area == null ? "" : str(area, "areaname");
    }

    private JsonObject searchKey(Request r) {
        String wd = r.s("wd");
        JsonObject words = db.has("_searches") ? db.getAsJsonObject("_searches") : new JsonObject();
        db.add("_searches", words);
        if (!wd.isEmpty()) words.addProperty(wd, words.has(wd) ? words.get(wd).getAsInt() + 1 : 1);
        List<Map.Entry<String, JsonElement>> ranked = new ArrayList<>(words.entrySet());
        Collections.sort(ranked, new Comparator<Map.Entry<String, JsonElement>>() {
            @Override
            public int compare(Map.Entry<String, JsonElement> a, Map.Entry<String, JsonElement> b) {
                return b.getValue().getAsInt() - a.getValue().getAsInt();
            }
        });
        JsonArray hot = new JsonArray();
        for (int i = 0; i < ranked.size() && i < 10; i++) {
            JsonObject word = new JsonObject();
            word.addProperty("keyword", ranked.get(i).getKey());
            word.addProperty("num", ranked.get(i).getValue().getAsString());
            hot.add(word);
        }
        JsonObject data = new JsonObject();
        data.add("keyworlist", hot);
        data.add("newhousenum", count(matching(published("newhouses", null), wd)));
        data.add("communitynum", count(matching(table("communities"), wd)));
        data.add("salenum", count(matching(published("sales", null), wd)));
        data.add("rentnum", count(matching(published("rents", null), wd)));
        data.add("articlenum", count(matching(table("articles"), wd)));
        return ok(data);
    }

    private static JsonObject count(List<JsonObject> rows) {
        JsonObject num = new JsonObject();
        num.addProperty("num", String.valueOf(rows.size()));
        return num;
    }

    /** Rows whose title or community name holds the keyword (all of them for an empty keyword). */
    static List<JsonObject> matching(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (key.isEmpty() || str(row, "title").contains(key) || str(row, "housename").contains(key)) out.add(row);
        }
        return out;
    }

    // ------------------------------------------------------------------ lists and filters

    private JsonObject other(Request r) {
        JsonObject data = db.getAsJsonObject("options").deepCopy();
        JsonArray districts = new JsonArray();
        for (JsonObject area : table("areas")) {
            JsonObject parent = find("areas", "areaid", str(area, "parentid"));
            if (parent != null && parent.has("_city")) districts.add(option(area));
        }
        data.add("area", districts);
        return ok(data);
    }

    private JsonObject option(JsonObject area) {
        JsonObject option = new JsonObject();
        option.addProperty("key", str(area, "areaid"));
        option.addProperty("value", str(area, "areaname"));
        option.addProperty("areaname", str(area, "areaname"));
        option.addProperty("map", str(area, "map"));
        return option;
    }

    private JsonObject getArea(Request r) {
        JsonObject parent = find("areas", "areaid", r.s("parentid"));
        JsonArray list = new JsonArray();
        if (parent != null) {
            JsonObject all = option(parent);
            all.addProperty("value", "全部");
            list.add(all);
        }
        for (JsonObject area : table("areas")) {
            if (r.s("parentid").equals(str(area, "parentid"))) list.add(option(area));
        }
        return ok(list);
    }

    /** Keeps the rows that the option with this key (of the named option list) lets through. */
    List<JsonObject> filter(List<JsonObject> rows, String options, String key) {
        if (key.isEmpty()) return rows;
        JsonObject option = null;
        for (JsonElement e : db.getAsJsonObject("options").getAsJsonArray(options)) {
            if (key.equals(str(e.getAsJsonObject(), "key"))) option = e.getAsJsonObject();
        }
        if (option == null) return new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        String field = str(option, "_field");
        for (JsonObject row : rows) {
            boolean keep;
            if (option.has("_eq")) {
                JsonElement value = row.get(field);
                keep = value != null && (value.isJsonArray() ? value.toString().contains("\"" + str(option, "_eq") + "\"")
                        : str(option, "_eq").equals(value.getAsString()));
            } else {
                double v = num(row, field);
                keep = v >= num(option, "_min") && (!option.has("_max") || v < num(option, "_max"));
            }
            if (keep) out.add(row);
        }
        return out;
    }

    List<JsonObject> inAreaOnly(List<JsonObject> rows, String areaid) {
        if (areaid.isEmpty()) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (inArea(str(row, "_area"), areaid)) out.add(row);
        }
        return out;
    }

    private JsonObject newhouseIndex(Request r) {
        List<JsonObject> rows = inAreaOnly(published("newhouses", null), r.s("areaid"));
        rows = filter(rows, "newhouserange", r.s("range"));
        rows = filter(rows, "newhousetese", r.s("tese"));
        rows = filter(rows, "newhousecat", r.s("cat"));
        rows = matching(rows, r.s("key"));
        return paged(rows, r, new JsonObject(), "list");
    }

    private JsonObject houseIndex(Request r, String table) {
        String kind = "sales".equals(table) ? "sale" : "rent";
        List<JsonObject> rows = inAreaOnly(published(table, null), r.s("areaid"));
        rows = filter(rows, kind + "range", r.s("price"));
        rows = filter(rows, kind + "huxing", r.s("cat"));
        rows = filter(rows, kind + "mianji", r.s("mianji"));
        rows = matching(rows, r.s("key"));
        if (!r.s("houseid").isEmpty()) {
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject row : rows) {
                if (r.s("houseid").equals(str(row, "houseid"))) same.add(row);
            }
            rows = same;
        }
        return paged(rows, r, new JsonObject(), "list");
    }

    /** A community as its list row: counts and average prices from the published listings. */
    JsonObject communityRow(JsonObject community) {
        JsonObject row = community.deepCopy();
        String id = str(community, "itemid");
        int sale = 0;
        int rent = 0;
        double perMeter = 0;
        double monthly = 0;
        for (JsonObject house : published("sales", null)) {
            if (!id.equals(str(house, "houseid"))) continue;
            sale++;
            perMeter += num(house, "houseearm") > 0 ? num(house, "price") * 10000 / num(house, "houseearm") : 0;
        }
        for (JsonObject house : published("rents", null)) {
            if (!id.equals(str(house, "houseid"))) continue;
            rent++;
            monthly += num(house, "price");
        }
        row.addProperty("onSale", String.valueOf(sale));
        row.addProperty("renting", String.valueOf(rent));
        row.addProperty("pmprice", sale == 0 ? 0 : Math.round(perMeter / sale));
        row.addProperty("monthprice", rent == 0 ? 0 : Math.round(monthly / rent));
        return row;
    }

    private JsonObject communityIndex(Request r) {
        List<JsonObject> rows = inAreaOnly(table("communities"), r.s("areaid"));
        rows = filter(rows, "communitycat", r.s("cat"));
        rows = matching(rows, r.s("key"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) out.add(communityRow(row));
        return paged(out, r, new JsonObject(), "list");
    }

    private JsonObject recommend(Request r) {
        JsonObject city = city(r);
        JsonObject list = new JsonObject();
        list.add("newhouse", first(published("newhouses", city), 5));
        list.add("sale", first(published("sales", city), 5));
        list.add("rent", first(published("rents", city), 5));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject selectCommunity(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject community : matching(table("communities"), r.s("key"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(community, "itemid"));
            row.addProperty("title", str(community, "title"));
            row.addProperty("area", str(community, "areaid"));
            rows.add(row);
        }
        return paged(rows, r, new JsonObject(), "list");
    }

    private JsonObject articleIndex(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject article : matching(table("articles"), r.s("key"))) {
            String type = r.s("type").isEmpty() ? r.s("catid") : r.s("type");
            if (!type.isEmpty() && !type.equals(str(article, "_type"))) continue;
            JsonObject row = article.deepCopy();
            row.addProperty("edittime", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(article, "_time") * 1000)));
            rows.add(row);
        }
        newestFirst(rows);
        return paged(rows, r, new JsonObject(), "list");
    }

    String articlePage(String linkurl) {
        JsonObject article = find("articles", "linkurl", linkurl);
        if (article == null) return null;
        return "<html><head><meta charset=\"utf-8\"><title>" + str(article, "title") + "</title></head><body><h1>"
                + str(article, "title") + "</h1><p>" + str(article, "copyfrom") + "</p><p>"
                + str(article, "_content") + "</p></body></html>";
    }

    // ------------------------------------------------------------------ map

    private JsonObject mapHeader() {
        JsonObject options = db.getAsJsonObject("options");
        JsonObject data = new JsonObject();
        JsonArray areas = new JsonArray();
        for (JsonObject area : table("areas")) {
            JsonObject parent = find("areas", "areaid", str(area, "parentid"));
            if (parent != null && parent.has("_city")) areas.add(option(area));
        }
        data.add("area", areas);
        for (String key : new String[]{"maphoussing", "newhouserange", "newhousecat", "salerange", "salehuxing",
                "rentrange", "renthuxing"}) {
            data.add(key, options.get(key));
        }
        return ok(data);
    }

    private JsonObject homeMap(Request r) {
        String modid = r.s("modid");
        double lng = r.d("x");
        double lat = r.d("y");
        JsonArray list = new JsonArray();
        if ("6".equals(modid) || modid.isEmpty()) {
            List<JsonObject> rows = filter(published("newhouses", null), "newhouserange", r.s("price"));
            rows = matching(filter(rows, "newhousecat", r.s("cat")), r.s("key"));
            for (JsonObject house : rows) {
                if (!Geo.near(lat, lng, num(house, "_lat"), num(house, "_lng"))) continue;
                JsonObject marker = new JsonObject();
                marker.addProperty("bmapx", str(house, "_lng"));
                marker.addProperty("bmapy", str(house, "_lat"));
                marker.addProperty("floor", str(house, "title"));
                marker.addProperty("floorId", str(house, "itemid"));
                marker.addProperty("price_sta", str(house, "price_sta"));
                marker.addProperty("saleCount", str(house, "price"));
                list.add(marker);
            }
        } else {
            String table = "5".equals(modid) ? "sales" : "rents";
            String kind = "5".equals(modid) ? "sale" : "rent";
            List<JsonObject> rows = filter(published(table, null), kind + "range", r.s("price"));
            rows = matching(filter(rows, kind + "huxing", r.s("cat")), r.s("key"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject house : rows) {
                String id = str(house, "houseid");
                counts.put(id, counts.containsKey(id) ? counts.get(id) + 1 : 1);
            }
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                JsonObject community = find("communities", "itemid", entry.getKey());
                if (community == null || !Geo.near(lat, lng, num(community, "_lat"), num(community, "_lng"))) continue;
                JsonObject marker = new JsonObject();
                marker.addProperty("bmapx", str(community, "_lng"));
                marker.addProperty("bmapy", str(community, "_lat"));
                marker.addProperty("communityname", str(community, "title"));
                marker.addProperty("communityid", entry.getKey());
                marker.addProperty("housenums", String.valueOf(entry.getValue()));
                list.add(marker);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject mapDetail(Request r) {
        if ("new".equals(r.s("mod"))) {
            JsonObject house = find("newhouses", "itemid", r.s("itemid"));
            if (house == null) return fail("楼盘不存在");
            JsonObject data = house.deepCopy();
            data.addProperty("areaid", str(house, "area"));
            data.addProperty("catid", catText(house));
            return ok(data);
        }
        String table = "sale".equals(r.s("mod")) ? "sales" : "rents";
        String kind = "sale".equals(r.s("mod")) ? "sale" : "rent";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject house : published(table, null)) {
            if (r.s("houseid").equals(str(house, "houseid"))) rows.add(house);
        }
        rows = filter(filter(rows, kind + "range", r.s("price")), kind + "huxing", r.s("cat"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject house : rows) {
            JsonObject row = house.deepCopy();
            if (!row.has("paytype")) row.addProperty("paytype", "");
            if (!row.has("paytypes")) row.addProperty("paytypes", "");
            out.add(row);
        }
        return paged(out, r, null, null);
    }

    static String catText(JsonObject house) {
        StringBuilder text = new StringBuilder();
        JsonArray cats = house.getAsJsonArray("catname");
        if (cats != null) {
            for (JsonElement cat : cats) {
                if (text.length() > 0) text.append(" ");
                text.append(str(cat.getAsJsonObject(), "value"));
            }
        }
        return text.toString();
    }

    // ------------------------------------------------------------------ favourites

    private static final String[][] COLLECT_KINDS = {
            {"follownew", "follow1", "newhouses", "newhouse", "newfollow"},
            {"followsale", "follow2", "sales", "sale", "salefollow"},
            {"followrent", "follow3", "rents", "rent", "rentfollow"},
            {"followcom", "follow4", "communities", "community", "comfollow"}};

    static String[] kindOf(String value) {
        for (String[] kind : COLLECT_KINDS) {
            for (String name : kind) {
                if (name.equals(value)) return kind;
            }
        }
        return null;
    }

    int collectCount(String table, String itemid) {
        int n = 0;
        for (JsonObject row : table("collects")) {
            if (table.equals(str(row, "_table")) && itemid.equals(str(row, "_item"))) n++;
        }
        return n;
    }

    boolean collected(JsonObject user, String table, String itemid) {
        if (user == null) return false;
        for (JsonObject row : table("collects")) {
            if (table.equals(str(row, "_table")) && itemid.equals(str(row, "_item"))
                    && str(user, "userid").equals(str(row, "_user"))) return true;
        }
        return false;
    }

    private JsonObject collect(Request r, boolean add) {
        JsonObject user = user(r);
        if (user == null) return needLogin();
        String[] kind = kindOf(add ? r.s("action") : r.s("field"));
        if (kind == null) return fail("参数错误");
        String itemid = r.s("itemid");
        if (find(kind[2], "itemid", itemid) == null) return fail("该房源不存在");
        for (JsonObject row : table("collects")) {
            if (kind[2].equals(str(row, "_table")) && itemid.equals(str(row, "_item"))
                    && str(user, "userid").equals(str(row, "_user"))) delete("collects", row);
        }
        if (add) {
            JsonObject row = new JsonObject();
            row.addProperty("_table", kind[2]);
            row.addProperty("_item", itemid);
            row.addProperty("_user", str(user, "userid"));
            row.addProperty("_time", stamp());
            insert("collects", row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isfollow", add ? "1" : "0");
        data.addProperty("num", String.valueOf(collectCount(kind[2], itemid)));
        return ok(data);
    }

    private JsonObject myCollect(Request r) {
        JsonObject user = user(r);
        if (user == null) return needLogin();
        String[] kind = kindOf(r.s("act"));
        if (kind == null) return fail("参数错误");
        List<JsonObject> marks = new ArrayList<>();
        for (JsonObject row : table("collects")) {
            if (kind[2].equals(str(row, "_table")) && str(user, "userid").equals(str(row, "_user"))) marks.add(row);
        }
        newestFirst(marks);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mark : marks) {
            JsonObject item = find(kind[2], "itemid", str(mark, "_item"));
            if (item != null) rows.add("communities".equals(kind[2]) ? communityRow(item) : item);
        }
        return paged(rows, r, new JsonObject(), "list");
    }
}
