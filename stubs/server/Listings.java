/*
 * Part of the stand-in backend (see BackendServer): the owners' listings, distribution projects,
 * viewing groups and site messages.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.Api.fail;
import static server.Api.needLogin;
import static server.Api.num;
import static server.Api.ok;
import static server.Api.paged;
import static server.Api.str;

final class Listings {

    private static final String[] SALE_KEYS = {"houseid", "room", "hall", "toilet", "price", "monly", "houseearm",
            "core_content", "owner_content", "com_content", "in_content", "title", "catname", "toward", "houseyear",
            "floor1", "floor2", "truename", "mobile"};
    private static final String[] RENT_KEYS = {"houseid", "renttype", "room", "hall", "toilet", "price", "houseearm",
            "com_content", "in_content", "title", "catname", "toward", "houseyear", "floor1", "floor2", "truename",
            "mobile"};

    private Listings() {
    }

    /** mySale / myRent: a new listing of the session user, or the edit of one of theirs. */
    static JsonObject save(Api api, Api.Request r, String table) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        JsonObject community = api.find("communities", "itemid", r.s("houseid"));
        if (community == null) return fail("请选择小区");
        if (r.s("thumbs").isEmpty()) return fail("请上传房源图片");
        JsonObject house;
        if ("edit".equals(r.s("action"))) {
            house = api.find(table, "itemid", r.s("itemid"));
            if (house == null || !str(user, "userid").equals(str(house, "_user"))) return fail("房源不存在");
        } else {
            house = new JsonObject();
            house.addProperty("itemid", api.newId());
            house.addProperty("_user", str(user, "userid"));
            house.addProperty("_status", "3");
            house.addProperty("vreal", 0);
            api.insert(table, house);
        }
        for (String key : "sales".equals(table) ? SALE_KEYS : RENT_KEYS) house.addProperty(key, r.s(key));
        if (!r.s("video").isEmpty() || !house.has("video")) house.addProperty("video", r.s("video"));
        house.addProperty("thumbs", r.s("thumbs"));
        house.addProperty("thumb", r.s("thumbs").split(",")[0]);
        house.addProperty("housename", str(community, "title"));
        house.addProperty("areaname", api.areaName(str(community, "_area")));
        house.addProperty("_area", str(community, "_area"));
        house.addProperty("_time", Api.stamp());
        return ok();
    }

    /** mySaleUpdateData / myRentUpdateData: the owner's listing as the edit form reads it. */
    static JsonObject editData(Api api, Api.Request r, String table) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        JsonObject house = api.find(table, "itemid", r.s("itemid"));
        if (house == null || !str(user, "userid").equals(str(house, "_user"))) return fail("房源不存在");
        JsonObject data = house.deepCopy();
        data.addProperty("thumbs", str(house, "thumbs").replace(",", "|"));
        return ok(data);
    }

    static JsonObject userSale(Api api, Api.Request r) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        String table = "7".equals(r.s("mid")) ? "rents" : "sales";
        List<JsonObject> rows = new ArrayList<>();
        int[] counts = new int[3];
        List<String> states = Arrays.asList("3", "2", "5");
        for (JsonObject house : api.table(table)) {
            if (!str(user, "userid").equals(str(house, "_user"))) continue;
            int state = states.indexOf(str(house, "_status"));
            if (state >= 0) counts[state]++;
            if (r.s("status").equals(str(house, "_status"))) rows.add(house);
        }
        Api.newestFirst(rows);
        JsonObject data = new JsonObject();
        data.addProperty("num1", String.valueOf(counts[0]));
        data.addProperty("num2", String.valueOf(counts[1]));
        data.addProperty("num3", String.valueOf(counts[2]));
        return paged(rows, r, data, "list");
    }

    static JsonObject unsale(Api api, Api.Request r, String table) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        JsonObject house = api.find(table, "itemid", r.s("itemid"));
        if (house == null || !str(user, "userid").equals(str(house, "_user"))) return fail("房源不存在");
        house.addProperty("_status", "5");
        return ok();
    }

    static JsonObject refresh(Api api, Api.Request r) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        int done = 0;
        String time = Api.stamp();
        for (String id : r.s("type").split(",")) {
            JsonObject house = api.find("sales", "itemid", id.trim());
            if (house != null && str(user, "userid").equals(str(house, "_user"))) {
                house.addProperty("_time", time);
                done++;
            }
        }
        return done == 0 ? fail("请选择要刷新的房源") : ok();
    }

    // ------------------------------------------------------------------ distribution

    /** A project row with its countdown text ("3天5时20分") from its end time. */
    private static JsonObject project(JsonObject row) {
        JsonObject out = row.deepCopy();
        long left = (long) num(row, "totime") - Api.now();
        out.addProperty("totime", num(row, "totime") == 0 ? "长期有效" : left <= 0 ? "已结束"
                : (left / 86400) + "天" + (left % 86400 / 3600) + "时" + (left % 3600 / 60) + "分");
        return out;
    }

    static JsonObject fenxiao(Api api, Api.Request r, String listKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Api.matching(api.table("projects"), r.s("key"))) rows.add(project(row));
        return paged(rows, r, new JsonObject(), listKey);
    }

    static JsonObject fenxiaoDetail(Api api, Api.Request r) {
        JsonObject row = api.find("projects", "itemid", r.s("itemid"));
        if (row == null) return fail("项目不存在");
        JsonObject data = row.deepCopy();
        data.addProperty("time", String.valueOf(Api.now()));
        return ok(data);
    }

    static JsonObject addFenxiao(Api api, Api.Request r) {
        JsonObject row = api.find("projects", "itemid", r.s("itemid"));
        if (row == null) return fail("请选择推荐楼盘");
        if (r.s("truename").isEmpty()) return fail("请输入客户姓名");
        if (!r.s("mobile").matches("1\\d{10}")) return fail("手机号码格式不正确");
        JsonObject record = new JsonObject();
        record.addProperty("_item", r.s("itemid"));
        record.addProperty("truename", r.s("truename"));
        record.addProperty("mobile", r.s("mobile"));
        record.addProperty("info", r.s("info"));
        JsonObject user = api.user(r);
        record.addProperty("_user", user == null ? "" : str(user, "userid"));
        api.insert("recommendations", record);
        row.addProperty("star0", String.valueOf((long) num(row, "star0") + 1));
        return ok();
    }

    // ------------------------------------------------------------------ viewing groups

    private static JsonObject group(JsonObject row) {
        JsonObject out = row.deepCopy();
        out.addProperty("overdue", num(row, "totime") < Api.now() ? 1 : 0);
        return out;
    }

    static JsonObject groupIndex(Api api, Api.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : api.table("groups")) rows.add(group(row));
        return paged(rows, r, new JsonObject(), "list");
    }

    static JsonObject groupShow(Api api, Api.Request r) {
        JsonObject row = api.find("groups", "itemid", r.s("itemid"));
        if (row == null) return fail("活动不存在");
        JsonObject list = group(row);
        JsonObject house = api.find("newhouses", "itemid", str(row, "_house"));
        JsonObject facts = house == null ? new JsonObject() : house.deepCopy();
        if (house != null) {
            // the house's facts that the group's screen shows, from the new house's own information
            for (String key : new String[]{"tedian", "selltime", "buildtype", "sell_address"}) {
                facts.addProperty(key, str(house.getAsJsonObject("_info"), key));
            }
        }
        list.add("house", facts);
        JsonObject data = new JsonObject();
        data.add("list", list);
        for (String key : new String[]{"wx_linkurl", "wx_title", "wx_icon", "wx_description"}) {
            data.addProperty(key, str(row, key));
        }
        return ok(data);
    }

    static JsonObject groupEnroll(Api api, Api.Request r) {
        JsonObject row = api.find("groups", "itemid", r.s("itemid"));
        if (row == null) return fail("活动不存在");
        if (num(row, "totime") < Api.now()) return fail("活动已结束");
        if ("0".equals(str(row, "amount"))) return fail("名额已满");
        if (r.s("truename").isEmpty()) return fail("请输入姓名");
        if (!r.s("mobile").matches("1\\d{10}")) return fail("手机号码格式不正确");
        for (JsonObject enrolment : api.table("enrolments")) {
            if (r.s("itemid").equals(str(enrolment, "_item")) && r.s("mobile").equals(str(enrolment, "mobile"))) {
                return fail("该手机号已报名");
            }
        }
        JsonObject enrolment = new JsonObject();
        enrolment.addProperty("_item", r.s("itemid"));
        enrolment.addProperty("truename", r.s("truename"));
        enrolment.addProperty("mobile", r.s("mobile"));
        enrolment.addProperty("note", r.s("note"));
        api.insert("enrolments", enrolment);
        row.addProperty("orders", String.valueOf((long) num(row, "orders") + 1));
        if (!str(row, "amount").isEmpty()) row.addProperty("amount", String.valueOf((long) num(row, "amount") - 1));
        return ok();
    }

    // ------------------------------------------------------------------ site messages

    private static List<JsonObject> messages(Api api, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : api.table("messages")) {
            if (str(user, "userid").equals(str(row, "_user"))) rows.add(row);
        }
        Api.newestFirst(rows);
        return rows;
    }

    static JsonObject headlines(Api api, Api.Request r) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        List<JsonObject> rows = messages(api, user);
        return ok(rows.isEmpty() ? new JsonObject() : rows.get(0));
    }

    static JsonObject messageList(Api api, Api.Request r) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        return paged(messages(api, user), r, null, null);
    }

    static JsonObject messageShow(Api api, Api.Request r) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        for (JsonObject row : messages(api, user)) {
            if (!r.s("itemid").equals(str(row, "itemid"))) continue;
            row.addProperty("_read", "1");
            JsonObject list = new JsonObject();
            list.addProperty("title", str(row, "title"));
            list.addProperty("content", str(row, "content"));
            JsonObject data = new JsonObject();
            data.addProperty("adddate", str(row, "adddate"));
            data.add("list", list);
            return ok(data);
        }
        return fail("消息不存在");
    }

    static JsonObject messageDelete(Api api, Api.Request r) {
        JsonObject user = api.user(r);
        if (user == null) return needLogin();
        int removed = 0;
        for (JsonObject row : messages(api, user)) {
            if ("1".equals(r.s("all")) || r.s("itemid").equals(str(row, "itemid"))) {
                api.delete("messages", row);
                removed++;
            }
        }
        return removed == 0 ? fail("消息不存在") : ok();
    }
}
