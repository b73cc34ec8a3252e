/*
 * Part of the stand-in backend (see BackendServer): the detail screens of new houses, sale and
 * rent listings and communities, with their comments and questions.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.Api.fail;
import static server.Api.needLogin;
import static server.Api.num;
import static server.Api.ok;
import static server.Api.paged;
import static server.Api.str;

final class Details {

    private Details() {
    }

    private static JsonArray array(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray rows(List<JsonObject> rows, int max) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size() && i < max; i++) out.add(rows.get(i));
        return out;
    }

    private static void share(Api api, JsonObject data, JsonObject row, String page) {
        data.addProperty("wx_linkurl", api.base + page + "?itemid=" + str(row, "itemid"));
        data.addProperty("wx_title", str(row, "title"));
        data.addProperty("wx_icon", str(row, "thumb"));
        data.addProperty("wx_description", str(row, "address").isEmpty() ? str(row, "housename") : str(row, "address"));
    }

    private static List<JsonObject> remarksOf(Api api, String table, String itemid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : api.table(table)) {
            if (itemid.equals(str(row, "_item"))) rows.add(row);
        }
        Api.newestFirst(rows);
        return rows;
    }

    static JsonObject newhouseShow(Api api, Api.Request r) {
        JsonObject house = api.find("newhouses", "itemid", r.s("itemid"));
        if (house == null) return fail("楼盘不存在");
        JsonObject item = new JsonObject();
        for (String key : new String[]{"itemid", "title", "price", "price_sta", "address"}) {
            item.addProperty(key, str(house, key));
        }
        item.add("catname", array(house, "catname"));
        item.addProperty("map_x", str(house, "_lat"));
        item.addProperty("map_y", str(house, "_lng"));
        JsonObject data = new JsonObject();
        data.add("item", item);
        data.add("pics", array(house, "_pics"));
        data.add("htrends", array(house, "_htrends"));
        data.add("huxing", array(house, "_huxing"));
        data.add("price", array(house, "_plist"));
        List<JsonObject> comments = remarksOf(api, "comments", str(house, "itemid"));
        List<JsonObject> questions = remarksOf(api, "questions", str(house, "itemid"));
        data.add("dianping", rows(comments, 3));
        data.add("wenfang", rows(questions, 3));
        data.addProperty("dianpingnum", String.valueOf(comments.size()));
        data.addProperty("wendanum", String.valueOf(questions.size()));
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : api.published("newhouses", null)) {
            if (other != house && api.areaName(str(other, "_area")).length() > 0) others.add(other);
        }
        data.add("tuijian", rows(others, 3));
        data.addProperty("isfollow", api.collected(api.user(r), "newhouses", str(house, "itemid")) ? "1" : "0");
        data.addProperty("newfollow", String.valueOf(api.collectCount("newhouses", str(house, "itemid"))));
        share(api, data, house, "newhouse");
        return ok(data);
    }

    static JsonObject newhouseInfo(Api api, Api.Request r) {
        JsonObject house = api.find("newhouses", "itemid", r.s("itemid"));
        if (house == null) return fail("楼盘不存在");
        JsonObject list = house.has("_info") ? house.getAsJsonObject("_info").deepCopy() : new JsonObject();
        list.addProperty("itemid", str(house, "itemid"));
        list.addProperty("title", str(house, "title"));
        list.addProperty("address", str(house, "address"));
        list.addProperty("catid", Api.catText(house));
        list.addProperty("price", "0".equals(str(house, "price")) ? "待定"
                : str(house, "price") + ("1".equals(str(house, "price_sta")) ? "元/㎡" : "万/套"));
        JsonObject data = new JsonObject();
        data.addProperty("content", str(house, "_content"));
        data.add("list", list);
        JsonArray plist = new JsonArray();
        for (JsonElement e : array(house, "_plist")) {
            JsonObject point = e.getAsJsonObject().deepCopy();
            point.addProperty("note", "均价");
            plist.add(point);
        }
        data.add("plist", plist);
        return ok(data);
    }

    static JsonObject newhousePhoto(Api api, Api.Request r) {
        JsonObject house = api.find("newhouses", "itemid", r.s("itemid"));
        if (house == null) return fail("楼盘不存在");
        JsonObject data = new JsonObject();
        JsonObject photos = house.has("_photos") ? house.getAsJsonObject("_photos") : new JsonObject();
        for (String key : new String[]{"xglist", "hxlist", "yblist", "sjlist", "jtlist"}) {
            data.add(key, array(photos, key));
        }
        return ok(data);
    }

    /** The house types with the given room count ("5" takes five rooms and more), and the counts per room count. */
    static JsonObject huxing(Api api, Api.Request r) {
        JsonObject house = api.find("newhouses", "itemid", r.s("itemid"));
        if (house == null) return fail("楼盘不存在");
        int rooms = Math.max(1, r.i("num", 1));
        int[] counts = new int[5];
        JsonArray list = new JsonArray();
        for (JsonElement e : array(house, "_huxing")) {
            int room = Math.min(5, Math.max(1, (int) num(e.getAsJsonObject(), "room")));
            counts[room - 1]++;
            if (room == Math.min(5, rooms)) list.add(e);
        }
        JsonArray huxingnum = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            JsonObject count = new JsonObject();
            count.addProperty("key", i);
            count.addProperty("value", String.valueOf(counts[i]));
            huxingnum.add(count);
        }
        JsonObject data = new JsonObject();
        data.add("huxingnum", huxingnum);
        data.add("list", list);
        return ok(data);
    }

    static JsonObject htrends(Api api, Api.Request r) {
        JsonObject house = api.find("newhouses", "itemid", r.s("itemid"));
        if (house == null) return fail("楼盘不存在");
        JsonObject data = new JsonObject();
        data.add("htrends", array(house, "_htrends"));
        return ok(data);
    }

    static JsonObject remarks(Api api, Api.Request r, String table, String listKey) {
        return paged(remarksOf(api, table, r.s("itemid")), r, new JsonObject(), listKey);
    }

    static JsonObject addRemark(Api api, Api.Request r, String table) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        if (api.find("newhouses", "itemid", r.s("itemid")) == null) return fail("楼盘不存在");
        String content = r.s("content");
        if ("comments".equals(table) ? content.length() < 5 || content.length() > 500 : content.isEmpty()) {
            return fail("comments".equals(table) ? "内容请输入5-500个字" : "请输入你的问题");
        }
        JsonObject row = new JsonObject();
        row.addProperty("_item", r.s("itemid"));
        row.addProperty("_time", Api.stamp());
        row.addProperty("avatar", str(user, "iconurl"));
        row.addProperty("username", str(user, "truename").isEmpty() ? str(user, "username") : str(user, "truename"));
        row.addProperty("content", content);
        row.addProperty("reply", "");
        row.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        api.insert(table, row);
        return ok();
    }

    static JsonObject houseShow(Api api, Api.Request r, String table) {
        JsonObject house = api.find(table, "itemid", r.s("itemid"));
        if (house == null || !"3".equals(str(house, "_status")) && !isOwner(api, r, house)) return fail("房源不存在");
        JsonObject community = api.find("communities", "itemid", str(house, "houseid"));
        JsonObject owner = api.find("users", "userid", str(house, "_user"));
        JsonObject member = new JsonObject();
        member.addProperty("truename", str(owner, "truename"));
        member.addProperty("iconurl", str(owner, "iconurl"));
        member.addProperty("company", str(owner, "department"));
        member.addProperty("mobile", str(owner, "mobile"));
        member.addProperty("telephone", str(owner, "telephone"));
        JsonObject data = new JsonObject();
        data.add("item", house);
        data.add("member", member);
        if (community != null) {
            JsonObject row = api.communityRow(community);
            row.addProperty("pmprice", str(row, "pmprice"));
            data.add("community", row);
            data.add("price", array(community, "_plist"));
            data.addProperty("map_x", str(community, "_lat"));
            data.addProperty("map_y", str(community, "_lng"));
        } else {
            data.addProperty("map_x", "0");
            data.addProperty("map_y", "0");
        }
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : api.published(table, null)) {
            if (other == house) continue;
            if (str(house, "houseid").equals(str(other, "houseid"))) same.add(other);
            else others.add(other);
        }
        data.add("samelist", rows(same, 10));
        data.add("tuijian", rows(others, 4));
        boolean sale = "sales".equals(table);
        data.addProperty("isfollow", api.collected(api.user(r), table, str(house, "itemid")) ? "1" : "0");
        data.addProperty(sale ? "salefollow" : "rentfollow", String.valueOf(api.collectCount(table, str(house, "itemid"))));
        share(api, data, house, sale ? "sale" : "rent");
        return ok(data);
    }

    private static boolean isOwner(Api api, Api.Request r, JsonObject house) {
        JsonObject user = api.user(r);
        return user != null && str(user, "userid").equals(str(house, "_user"));
    }

    static JsonObject communityShow(Api api, Api.Request r) {
        JsonObject community = api.find("communities", "itemid", r.s("itemid"));
        if (community == null) return fail("小区不存在");
        JsonObject item = api.communityRow(community);
        item.addProperty("pmprice", str(item, "pmprice"));
        item.addProperty("monthprice", str(item, "monthprice"));
        JsonObject data = new JsonObject();
        data.add("item", item);
        data.add("pics", array(community, "_pics"));
        List<JsonObject> sale = new ArrayList<>();
        List<JsonObject> rent = new ArrayList<>();
        for (JsonObject house : api.published("sales", null)) {
            if (str(community, "itemid").equals(str(house, "houseid"))) sale.add(house);
        }
        for (JsonObject house : api.published("rents", null)) {
            if (str(community, "itemid").equals(str(house, "houseid"))) rent.add(house);
        }
        data.add("sale", rows(sale, 10));
        data.add("rent", rows(rent, 10));
        JsonArray tuijian = new JsonArray();
        for (JsonObject other : api.table("communities")) {
            if (other == community) continue;
            JsonObject row = api.communityRow(other);
            row.addProperty("pmprice", str(row, "pmprice"));
            tuijian.add(row);
        }
        data.add("tuijian", tuijian);
        data.addProperty("map_x", str(community, "_lat"));
        data.addProperty("map_y", str(community, "_lng"));
        data.addProperty("onSale", String.valueOf(sale.size()));
        data.addProperty("renting", String.valueOf(rent.size()));
        data.addProperty("isfollow", api.collected(api.user(r), "communities", str(community, "itemid")) ? "1" : "0");
        data.addProperty("comfollow", String.valueOf(api.collectCount("communities", str(community, "itemid"))));
        share(api, data, community, "community");
        return ok(data);
    }
}
