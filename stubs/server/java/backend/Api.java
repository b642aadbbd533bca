// State and endpoints of the replacement backend (see Server), not the real server: one handler per
// endpoint path, rows kept as JSON objects in memory, seeded from /seed.json ("today" there stands
// for the current date). Replies: {"code":"10000","message","rowCount","result":{"maplist":[...]}};
// a refused request answers "10002" (thirdlogin's unbound account "10001") with a Chinese message.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Api {
    static final String HOST = "http://server.example:9130";
    private static final String[] TABLES = {"users", "teams", "tasks", "tracks", "alarms", "jobs", "replies",
            "messages", "board", "talks", "drones", "flights", "locations", "devices", "readings", "legend", "catalogue"};

    /** Request parameters (query, form or JSON body). */
    static final class Params extends HashMap<String, String> {
        /** The first of the named parameters that is present and not blank, trimmed; else null. */
        String value(String... names) {
            for (String n : names) {
                String s = get(n);
                if (s != null && !s.trim().isEmpty()) return s.trim();
            }
            return null;
        }

        int number(String... names) {
            try {
                return Integer.parseInt(value(names));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    /** A reply that is not JSON: a page or an image. */
    static final class Page {
        final byte[] bytes;
        final String mime;

        Page(byte[] bytes, String mime) {
            this.bytes = bytes;
            this.mime = mime;
        }
    }

    private final JSONObject db;
    private final Map<String, Page> files = new HashMap<>();
    private final Map<String, Page> packages = new HashMap<>();
    private final Map<String, Function<Params, Object>> routes = new HashMap<>();

    Api() {
        try (InputStream in = Api.class.getResourceAsStream("/seed.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("today", LocalDate.now().toString()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String t : TABLES) db.putIfAbsent(t, new JSONArray());
        for (JSONObject u : rows("users")) {
            u.putIfAbsent("userName", u.get("userPhone"));
            u.putIfAbsent("userNum", String.format("NO%04d", u.getIntValue("id")));
            u.putIfAbsent("unit", "");
            u.putIfAbsent("imageUrl", "");
            u.put("token", token());
        }
        for (JSONObject r : rows("legend")) {
            files.put("legend" + r.get("id") + ".png", new Page(png(Color.decode(r.getString("color"))), "image/png"));
            r.put("imageUrl", HOST + "/DuctNetwork/upload/legend" + r.get("id") + ".png");
        }
        for (String t : new String[]{"tasks", "tracks", "alarms", "jobs"}) {
            for (JSONObject r : rows(t)) r.putIfAbsent("imageurlList", new JSONArray());
        }
        for (JSONObject f : rows("flights")) {
            f.put("videoUrl", HOST + "/DuctNetwork/video/" + f.get("id") + ".html");
            f.put("planeState", "0");
            f.put("planeStream", "");
        }
        for (JSONObject k : rows("tracks")) k.put("trajectory", text(k.get("trajectory")));
        for (JSONObject c : rows("catalogue")) {
            for (Object s : c.getJSONArray("atlasServicesList")) {
                JSONObject svc = (JSONObject) s;
                svc.put("serviceExtent", text(svc.get("serviceExtent")));
                for (Object l : svc.getJSONArray("atlasLayersList")) {
                    JSONObject layer = (JSONObject) l;
                    String file = layer.getString("offlineName") + "Version" + layer.get("offlineVersion") + ".zip";
                    layer.put("categoryId", c.get("categoryId"));
                    layer.put("serviceId", svc.get("serviceId"));
                    layer.put("offlineAddr", HOST + "/DuctNetwork/offline/" + file);
                    JSONObject pkg = (JSONObject) layer.remove("package");
                    if (pkg != null) packages.put(file, new Page(pack(layer, pkg), "application/zip"));
                    layer.putIfAbsent("offlineExist", pkg != null ? "2" : "1"); // a row may say uploaded and have no package
                }
            }
        }
        // account
        routes.put("appUserlogin", this::appUserlogin);
        routes.put("thirdlogin", this::thirdlogin);
        routes.put("registered", this::registered);
        routes.put("updatePwd", this::updatePwd);
        routes.put("updateInformation", this::updateInformation);
        routes.put("updatephone", this::updatephone);
        routes.put("updateImages", this::updateImages);
        // map
        routes.put("uploadLocation", this::uploadLocation);
        routes.put("weather", this::weather);
        routes.put("queryParseLocationPoint", this::queryParseLocationPoint);
        routes.put("queryTheDayList", this::queryTheDayList);
        routes.put("LayerDisplay", this::layerDisplay);
        routes.put("figureColumn", p -> ok("查询成功", rows("legend")));
        // teams, chats, messages, board
        routes.put("queryTeam", this::queryTeam);
        routes.put("queryTeamPersonnel", this::queryTeamPersonnel);
        routes.put("queryTeamPerson", this::queryTeamPersonnel);
        routes.put("queryTalk", this::queryTalk);
        routes.put("addTalk", this::addTalk);
        routes.put("messageList", this::messageList);
        routes.put("updateMessage", this::updateMessage);
        routes.put("isRead", this::isRead);
        routes.put("agreePerson", this::agreePerson);
        routes.put("selMessageBoard", this::selMessageBoard);
        // tasks and jobs
        routes.put("assignmentTask", this::assignmentTask);
        routes.put("taskList", this::taskList);
        routes.put("addTask", this::addTask);
        routes.put("taskTrackList", this::taskTrackList);
        routes.put("addJobs", this::addJobs);
        routes.put("queryJobs", this::queryJobs);
        routes.put("queryJobsReport", this::queryJobsReport);
        routes.put("addJobsReply", this::addJobsReply);
        routes.put("queryJobsReply", this::queryJobsReply);
        // data collection and drones
        routes.put("addAlarm", this::addAlarm);
        routes.put("queryalarmMeter", this::queryalarmMeter);
        routes.put("queryalarmMeterById", this::queryalarmMeterById);
        routes.put("updateAlarmmeterId", this::updateAlarmmeterId);
        routes.put("renwuxiapaiList", this::renwuxiapaiList);
        routes.put("uavList", this::uavList);
        routes.put("StartUpUav", this::startUpUav);
        routes.put("StopUav", this::stopUav);
        routes.put("historyUav", this::historyUav);
    }

    /** Answers one request by its path: a JSON object, a Page, or null for "not found". */
    Object handle(String path, Params p) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.contains("/upload/")) return files.get(name);
        if (path.contains("/apphome/")) return page(name);
        if (path.contains("/video/")) return video(name);
        if (path.contains("/offline/")) return packages.get(name);
        if (name.equals("MapServer")) return mapServer(path);
        Function<Params, Object> route = routes.get(name.replace(".shtml", ""));
        return route == null ? null : route.apply(p);
    }

    List<Map<String, Object>> table(String name) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> t = (List<Map<String, Object>>) (List<?>) db.getJSONArray(name);
        return t;
    }

    // ---- account ----

    private Object appUserlogin(Params p) {
        String name = p.value("userPhone", "userName");
        JSONObject u = first("users", r -> eq(r.get("userPhone"), name) || eq(r.get("userName"), name));
        if (name == null || u == null) return fail("用户不存在");
        if (!eq(u.get("password"), p.value("password"))) return fail("密码错误");
        return ok("登录成功", List.of(account(u)));
    }

    private Object thirdlogin(Params p) {
        String wx = p.value("bindWX"), qq = p.value("bindQQ");
        JSONObject u = first("users", r -> eq(r.get("bindWX"), wx) || eq(r.get("bindQQ"), qq));
        if (u == null) return reply("10001", "该账号未绑定手机号，请先注册", List.of(), 0);
        return ok("登录成功", List.of(account(u)));
    }

    private Object registered(Params p) {
        String phone = p.value("userPhone"), password = p.value("password"), wx = p.value("bindWX"), qq = p.value("bindQQ");
        int role = p.number("roleId");
        if (phone == null || password == null) return fail("请输入手机号和密码");
        if (first("users", r -> eq(r.get("bindWX"), wx) || eq(r.get("bindQQ"), qq)) != null) return fail("该账号已绑定其他手机号");
        JSONObject u = first("users", r -> eq(r.get("userPhone"), phone));
        if (u != null) {
            // A third-party account binds to an existing phone when its password is given.
            if (wx == null && qq == null || !eq(u.get("password"), password)) return fail("该手机号已注册");
            if (wx != null) u.put("bindWX", wx);
            if (qq != null) u.put("bindQQ", qq);
            return ok("绑定成功", List.of());
        }
        if (role < 1 || role > 4) return fail("请选择角色");
        u = new JSONObject();
        u.put("userPhone", phone);
        u.put("password", password);
        u.put("roleId", role);
        u.put("userName", phone);
        u.put("petName", p.value("petName") == null ? phone : p.value("petName"));
        u.put("imageUrl", p.value("imageUrl") == null ? "" : p.value("imageUrl"));
        u.put("unit", "");
        u.put("bindWX", wx);
        u.put("bindQQ", qq);
        u.put("token", token());
        insert("users", u).put("userNum", String.format("NO%04d", u.getIntValue("id")));
        return ok("注册成功", List.of());
    }

    private Object updatePwd(Params p) {
        JSONObject u = user(p.value("Id", "id"));
        if (u == null) return fail("用户不存在");
        if (!eq(u.get("password"), p.value("pwd"))) return fail("原密码错误");
        if (p.value("NewPwd") == null) return fail("请输入新密码");
        u.put("password", p.value("NewPwd"));
        return ok("密码修改成功", List.of());
    }

    private Object updateInformation(Params p) {
        JSONObject u = user(p.value("id", "Id"));
        if (u == null) return fail("用户不存在");
        if (p.value("petName") == null && p.value("unit") == null) return fail("请输入修改内容");
        if (p.value("petName") != null) u.put("petName", p.value("petName"));
        if (p.value("unit") != null) u.put("unit", p.value("unit"));
        return ok("修改成功", List.of());
    }

    private Object updatephone(Params p) {
        JSONObject u = user(p.value("id", "Id"));
        String phone = p.value("phone");
        if (u == null) return fail("用户不存在");
        if (phone == null) return fail("请输入手机号");
        JSONObject holder = first("users", r -> eq(r.get("userPhone"), phone));
        if (holder != null && holder != u) return fail("该手机号已被使用");
        if (eq(u.get("userName"), u.get("userPhone"))) u.put("userName", phone);
        u.put("userPhone", phone);
        return ok("手机号修改成功", List.of());
    }

    private Object updateImages(Params p) {
        JSONObject u = user(p.value("id", "Id"));
        if (u == null) return fail("用户不存在");
        List<String> urls = images(p.value("imageUrl"));
        if (urls.isEmpty()) return fail("请选择图片");
        u.put("imageUrl", urls.get(0));
        JSONObject r = reply("10000", "头像修改成功", List.of(), 1);
        r.put("result", new JSONObject(Map.of("head", urls.get(0))));
        return r;
    }

    // ---- map ----

    private Object uploadLocation(Params p) {
        JSONObject u = user(p.value("uid"));
        if (u == null) return fail("用户不存在");
        if (p.value("x") == null || p.value("y") == null) return fail("坐标为空");
        JSONObject r = new JSONObject();
        r.put("uid", u.get("id"));
        r.put("x", p.value("x"));
        r.put("y", p.value("y"));
        r.put("handsetModels", p.value("handsetModels"));
        r.put("createTime", now());
        insert("locations", r);
        u.put("x", p.value("x"));
        u.put("y", p.value("y"));
        return ok("上传成功", List.of());
    }

    private Object weather(Params p) {
        JSONObject w = first("weather", r -> eq(r.get("city"), p.value("city")));
        if (w == null) return fail("城市不存在");
        w = (JSONObject) w.clone();
        w.put("rowCount", w.getJSONArray("forecast").size());
        return w;
    }

    private Object queryParseLocationPoint(Params p) {
        return device(0, "查询成功", rows("devices"));
    }

    private Object queryTheDayList(Params p) {
        String number = p.value("deviceNumber"), day = p.value("createTime");
        if (first("devices", d -> eq(d.get("pdeviceNumber"), number)) == null) return device(1, "设备不存在", List.of());
        return device(0, "查询成功", where("readings", r -> eq(r.get("deviceNumber"), number) && sameDay(r.get("createTime"), day)));
    }

    private Object layerDisplay(Params p) {
        return ok("查询成功", rows("catalogue"));
    }

    /** The map-service metadata (?f=json) of a catalogue service: its sublayers and extent. */
    private Object mapServer(String path) {
        for (JSONObject c : rows("catalogue")) {
            for (Object s : c.getJSONArray("atlasServicesList")) {
                JSONObject svc = (JSONObject) s;
                if (!svc.getString("serviceUrl").endsWith(path)) continue;
                JSONArray layers = new JSONArray();
                for (Object l : svc.getJSONArray("atlasLayersList")) {
                    JSONObject layer = (JSONObject) l;
                    // An ArcGIS Server MapServer resource describes each layer with more than id
                    // and name (parentLayerId, defaultVisibility and subLayerIds among them); only
                    // these two are sent here.
                    layers.add(new JSONObject(Map.of("id", layer.get("layerIndex"), "name", layer.get("layerName"))));
                }
                // A real MapServer resource also returns spatialReference, initialExtent and other
                // properties, and answers HTML unless f=json is asked; this reply ignores the
                // query and is always this JSON with layers and fullExtent only.
                JSONObject r = new JSONObject();
                r.put("layers", layers);
                r.put("fullExtent", JSON.parseObject(svc.getString("serviceExtent")));
                return r;
            }
        }
        return null;
    }

    /**
     * A layer's offline package: a zip holding one data file, OFFLINENAMEVersionVERSION.OFFLINETYPE, in the ArcGIS
     * stand-in's formats. A geodatabase is an SQLite file with a feature table named after the layer's offlineName,
     * holding the package's features (their attributes as columns, SHAPE as Esri JSON), then, when the package has
     * "areas", a table OFFLINENAME_area of those (polygons); a tile package (tpk) only has
     * to exist, as the stand-in reads no tile from it.
     */
    private static byte[] pack(JSONObject layer, JSONObject pkg) {
        String type = layer.getString("offlineType");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(layer.getString("offlineName") + "Version" + layer.get("offlineVersion") + "." + type));
            // An ArcGIS tile package holds cached map tiles; the tpk entry here is only the
            // package's JSON as text.
            zip.write(type.equals("tpk") ? text(pkg).getBytes(StandardCharsets.UTF_8)
                    : geodatabase(layer.getString("offlineName"), pkg));
        } catch (IOException | SQLException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] geodatabase(String name, JSONObject pkg) throws IOException, SQLException {
        File file = File.createTempFile(name, ".geodatabase");
        // An ArcGIS Runtime mobile geodatabase is an SQLite file with its own system tables and
        // binary geometry; this one holds only the plain tables written below, with SHAPE as JSON
        // text.
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file)) {
            table(db, name, pkg.getJSONArray("features"));
            if (pkg.containsKey("areas")) table(db, name + "_area", pkg.getJSONArray("areas"));
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
    }

    private static void table(Connection db, String table, JSONArray features) throws SQLException {
        List<String> columns = new ArrayList<>(features.getJSONObject(0).keySet());
        String quoted = "\"" + String.join("\", \"", columns) + "\"";
        db.createStatement().execute("CREATE TABLE \"" + table + "\" (" + quoted + ")");
        PreparedStatement insert = db.prepareStatement("INSERT INTO \"" + table + "\" (" + quoted + ") VALUES ("
                + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")");
        for (Object f : features) {
            for (int i = 0; i < columns.size(); i++) {
                Object v = ((JSONObject) f).get(columns.get(i));
                insert.setObject(i + 1, v instanceof JSONObject ? text(v) : v);
            }
            insert.executeUpdate();
        }
    }

    private Object page(String name) {
        JSONObject pg = db.getJSONObject("pages").getJSONObject(name);
        if (pg == null) return null;
        return html(pg.getString("title"), "<p>" + pg.getString("body") + "</p>");
    }

    private Object video(String name) {
        JSONObject f = first("flights", r -> (r.get("id") + ".html").equals(name));
        if (f == null) return null;
        return html("无人机视频", "<p>无人机 " + f.get("planeNumber") + "，飞手 " + f.get("petName") + "，"
                + f.get("videoTime") + " 的巡查录像。</p>");
    }

    // ---- teams, chats, messages, board ----

    private Object queryTeam(Params p) {
        String uid = p.value("uid", "userid");
        if (user(uid) == null) return fail("用户不存在");
        return ok("查询成功", map(teamsOf(uid), Api::team));
    }

    private Object queryTeamPersonnel(Params p) {
        JSONObject t = first("teams", r -> eq(r.get("teamid"), p.value("teamId", "teamid")));
        if (t == null) return fail("团队不存在");
        List<JSONObject> members = new ArrayList<>();
        for (Object id : t.getJSONArray("members")) {
            JSONObject u = user(id);
            if (u != null) members.add(pick(u, "id", "petName", "imageUrl", "roleId", "userPhone", "userName"));
        }
        return ok("查询成功", members);
    }

    private Object queryTalk(Params p) {
        String group = p.value("groupid", "groupId");
        if (first("teams", t -> eq(t.get("teamid"), group)) == null) return fail("团队不存在");
        return ok("查询成功", map(where("talks", r -> eq(r.get("groupid"), group)), r -> {
            r.put("userName", name(r.get("userid")));
            return r;
        }));
    }

    private Object addTalk(Params p) {
        String group = p.value("groupid", "groupId"), uid = p.value("userid");
        JSONObject t = first("teams", r -> eq(r.get("teamid"), group));
        if (t == null) return fail("团队不存在");
        if (user(uid) == null || !t.getJSONArray("members").contains(Integer.valueOf(uid))) return fail("您不是该团队成员");
        if (p.value("content") == null) return fail("请输入内容");
        int type = Math.max(p.number("type"), 0);
        if (type > 2) return fail("消息类型不正确");
        JSONObject r = new JSONObject();
        r.put("groupid", t.get("teamid"));
        r.put("userid", Integer.valueOf(uid));
        r.put("content", p.value("content"));
        r.put("type", type);
        r.put("createTime", now());
        insert("talks", r);
        return ok("发送成功", List.of());
    }

    private Object messageList(Params p) {
        String uid = p.value("uid", "userid");
        if (user(uid) == null) return fail("用户不存在");
        List<JSONObject> all = desc(map(where("messages", m -> eq(m.get("uid"), uid)), m -> {
            m.put("sender", m.get("senderId") == null ? "系统" : name(m.get("senderId")));
            return m;
        }));
        return ok("查询成功", all, p);
    }

    private Object updateMessage(Params p) {
        JSONObject m = first("messages", r -> eq(r.get("id"), p.value("id")));
        if (m == null) return fail("消息不存在");
        m.put("isread", p.number("isread") == 0 ? 0 : 1);
        return ok("修改成功", List.of());
    }

    private Object isRead(Params p) {
        String uid = p.value("userid", "uid");
        if (user(uid) == null) return fail("用户不存在");
        for (JSONObject m : where("messages", r -> eq(r.get("uid"), uid))) m.put("isread", 1);
        return ok("修改成功", List.of());
    }

    private Object agreePerson(Params p) {
        String uid = p.value("uid"), teamid = p.value("teamid");
        List<JSONObject> invites = where("messages", m -> eq(m.get("uid"), uid) && eq(m.get("teamid"), teamid)
                && "invite".equals(m.get("kind")) && m.getIntValue("isread") == 0);
        JSONObject t = first("teams", r -> eq(r.get("teamid"), teamid));
        if (invites.isEmpty() || t == null) return fail("没有待处理的团队邀请");
        for (JSONObject m : invites) m.put("isread", 1);
        if (!"1".equals(p.value("status"))) return ok("已拒绝加入" + t.getString("name"), List.of());
        if (!t.getJSONArray("members").contains(Integer.valueOf(uid))) t.getJSONArray("members").add(Integer.valueOf(uid));
        return ok("已加入" + t.getString("name"), List.of());
    }

    private Object selMessageBoard(Params p) {
        String owner = p.value("commentId");
        return ok("查询成功", desc(where("board", r -> eq(r.get("commentId"), owner))), p);
    }

    // ---- tasks and jobs ----

    private Object assignmentTask(Params p) {
        JSONObject publisher = user(p.value("publisherId")), receiver = user(p.value("receiverId"));
        if (publisher == null) return fail("发布人不存在");
        if (p.value("title") == null || p.value("content") == null) return fail("请输入标题和内容");
        if (receiver == null) return fail("请选择分配人");
        JSONObject t = new JSONObject();
        for (String k : new String[]{"title", "content", "address", "alarmmeterId", "type"}) t.put(k, orEmpty(p.value(k)));
        t.put("publisherId", publisher.get("id"));
        t.put("distributiveId", p.number("distributiveId"));
        t.put("receiverId", receiver.get("id"));
        t.put("teamId", p.number("teamId"));
        t.put("x", p.value("x") == null ? "" : p.value("x"));
        t.put("y", p.value("y") == null ? "" : p.value("y"));
        t.put("imageurlList", images(p.value("imageurl")));
        t.put("state", 0);
        t.put("createTime", now());
        insert("tasks", t);
        return ok("任务分配成功", List.of());
    }

    private Object taskList(Params p) {
        String receiver = p.value("receiverId"), publisher = p.value("publisherId"), state = p.value("state"), id = p.value("taskId");
        // With a taskId, that one task, whatever its state.
        List<JSONObject> list = desc(where("tasks", t -> id != null ? eq(t.get("id"), id)
                : (receiver == null || eq(t.get("receiverId"), receiver)) && (publisher == null || eq(t.get("publisherId"), publisher))
                && (state == null || eq(t.get("state"), state))));
        if (id != null && list.isEmpty()) return fail("任务不存在");
        return ok("查询成功", map(list, this::task), p);
    }

    private Object addTask(Params p) {
        JSONObject t = first("tasks", r -> eq(r.get("id"), p.value("taskId")));
        if (t == null) return fail("任务不存在");
        if (!eq(t.get("receiverId"), p.value("receiverId"))) return fail("该任务未分配给您");
        if (t.getIntValue("state") == 1) return fail("该任务已完成");
        if (p.value("title") == null || p.value("content") == null) return fail("请输入标题和内容");
        JSONObject k = new JSONObject();
        k.put("taskId", t.get("id"));
        k.put("receiverId", t.get("receiverId"));
        k.put("publisherId", t.get("publisherId"));
        for (String key : new String[]{"title", "content", "trajectory"}) k.put(key, orEmpty(p.value(key)));
        k.put("startTime", p.value("startTime") == null ? now() : p.value("startTime"));
        k.put("endTime", p.value("endTime") == null ? now() : p.value("endTime"));
        k.put("imageurlList", images(p.value("imageurl")));
        k.put("createTime", now());
        insert("tracks", k);
        t.put("state", 1);
        return ok("提交成功", List.of());
    }

    private Object taskTrackList(Params p) {
        String id = p.value("taskId"), publisher = p.value("publisherId"), day = p.value("createTime");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject k : where("tracks", k -> (id == null || eq(k.get("taskId"), id))
                && (publisher == null || eq(k.get("publisherId"), publisher)) && sameDay(k.get("createTime"), day))) {
            JSONObject r = task(first("tasks", t -> eq(t.get("id"), k.get("taskId"))));
            r.putAll(k);
            r.put("receiver", name(k.get("receiverId")));
            rows.add(r);
        }
        return ok("查询成功", rows);
    }

    private Object addJobs(Params p) {
        JSONObject u = user(p.value("userid", "userId", "uid"));
        if (u == null) return fail("用户不存在");
        if (p.value("title") == null || p.value("content") == null) return fail("请输入标题和内容");
        JSONObject j = new JSONObject();
        j.put("userId", u.get("id"));
        j.put("title", p.value("title"));
        j.put("content", p.value("content"));
        j.put("imageurlList", images(p.value("imageurl", "imageUrl")));
        j.put("isReport", 0);
        j.put("state", 0);
        j.put("createTime", now());
        insert("jobs", j);
        return ok("上报成功", List.of());
    }

    private Object queryJobs(Params p) {
        String uid = p.value("userid", "userId", "uid");
        if (user(uid) == null) return fail("用户不存在");
        return ok("查询成功", desc(map(where("jobs", j -> eq(j.get("userId"), uid)), this::job)), p);
    }

    /** Reports of the viewer's team mates (and the viewer's own) on a day, by reply state. */
    private Object queryJobsReport(Params p) {
        String uid = p.value("userId", "userid"), day = p.value("createTime"), isReport = p.value("isReport");
        if (user(uid) == null) return fail("用户不存在");
        List<JSONObject> teams = teamsOf(uid);
        List<JSONObject> list = where("jobs", j -> (eq(j.get("userId"), uid) || teams.stream().anyMatch(t -> t.getJSONArray("members").contains(j.get("userId"))))
                && (isReport == null || eq(j.get("isReport"), isReport)) && sameDay(j.get("createTime"), day));
        return ok("查询成功", desc(map(list, this::job)), p);
    }

    private Object addJobsReply(Params p) {
        JSONObject j = first("jobs", r -> eq(r.get("id"), p.value("jobsid")));
        JSONObject u = user(p.value("userid"));
        if (j == null) return fail("工作汇报不存在");
        if (u == null) return fail("用户不存在");
        if (p.value("reply") == null) return fail("请输入回复内容");
        JSONObject r = new JSONObject();
        r.put("jobsid", j.get("id"));
        r.put("userid", u.get("id"));
        r.put("reply", p.value("reply"));
        r.put("createtime", now());
        insert("replies", r);
        j.put("isReport", 1);
        j.put("state", 1);
        return ok("回复成功", List.of());
    }

    private Object queryJobsReply(Params p) {
        List<JSONObject> list = map(where("replies", r -> eq(r.get("jobsid"), p.value("jobsid"))), r -> {
            r.put("petname", name(r.get("userid")));
            return r;
        });
        return list.isEmpty() ? fail("暂无回复") : ok("查询成功", list);
    }

    // ---- data collection and drones ----

    private Object addAlarm(Params p) {
        JSONObject u = user(p.value("userId", "userid"));
        if (u == null) return fail("用户不存在");
        if (p.value("title") == null) return fail("请填写标题");
        if (p.value("content") == null) return fail("请填写内容");
        JSONObject a = new JSONObject();
        a.put("userId", u.get("id"));
        a.put("title", p.value("title"));
        a.put("content", p.value("content"));
        a.put("address", orEmpty(p.value("address")));
        a.put("type", Math.max(p.number("type"), 0));
        a.put("x", orEmpty(p.value("x")));
        a.put("y", orEmpty(p.value("y")));
        a.put("imageurlList", images(p.value("imageUrl", "imageurl")));
        a.put("policeDate", now());
        a.put("salesNum", 2);
        insert("alarms", a);
        return ok("提交成功", List.of());
    }

    /** type 1: the user's own records; else all; policeDate (yyyy-MM-dd) narrows to a day. */
    private Object queryalarmMeter(Params p) {
        String uid = p.value("userId", "userid"), day = p.value("policeDate");
        boolean own = "1".equals(p.value("type"));
        return ok("查询成功", desc(where("alarms", a -> (!own || eq(a.get("userId"), uid)) && sameDay(a.get("policeDate"), day))));
    }

    private Object queryalarmMeterById(Params p) {
        List<JSONObject> list = where("alarms", a -> eq(a.get("id"), p.value("id")));
        return list.isEmpty() ? fail("记录不存在") : ok("查询成功", list);
    }

    private Object updateAlarmmeterId(Params p) {
        JSONObject a = first("alarms", r -> eq(r.get("id"), p.value("alarmmeterId", "id")));
        if (a == null) return fail("记录不存在");
        if (a.getIntValue("salesNum") == 3) return fail("该记录已销号");
        a.put("salesNum", 3);
        return ok("销号成功", List.of());
    }

    /** The tasks issued from one data-collection record, each with its completion when done. */
    private Object renwuxiapaiList(Params p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : where("tasks", t -> eq(t.get("alarmmeterId"), p.value("id")))) {
            JSONObject k = first("tracks", r -> eq(r.get("taskId"), t.get("id")));
            JSONObject r = new JSONObject();
            r.put("taskcreateTime", t.get("createTime"));
            r.put("publisherName", name(t.get("publisherId")));
            r.put("tasktitle", t.get("title"));
            r.put("taskcontent", t.get("content"));
            r.put("taskimageurlList", t.get("imageurlList"));
            r.put("receiverName", name(t.get("receiverId")));
            r.put("tasktrackendTime", k == null ? "" : k.get("endTime"));
            r.put("tasktracktitle", k == null ? "" : k.get("title"));
            r.put("tasktrackcontent", k == null ? "" : k.get("content"));
            r.put("tasktrackimageurlList", k == null ? List.of() : k.get("imageurlList"));
            r.put("tasktracktrajectory", k == null ? "" : k.get("trajectory"));
            rows.add(r);
        }
        return ok("查询成功", rows);
    }

    private Object uavList(Params p) {
        String state = p.value("planeState");
        return ok("查询成功", where("drones", d -> state == null || eq(d.get("planeState"), state)));
    }

    private Object startUpUav(Params p) {
        JSONObject d = first("drones", r -> eq(r.get("planeNumber"), p.value("planeNumber"))), u = user(p.value("userId"));
        if (d == null) return fail("无人机不存在");
        if (u == null) return fail("用户不存在");
        if ("1".equals(d.get("planeState"))) return fail("该无人机已启动");
        if (first("drones", r -> "1".equals(r.get("planeState")) && eq(r.get("userId"), u.get("id"))) != null) return fail("您已启动无人机");
        d.put("planeState", "1");
        d.put("userId", u.get("id"));
        d.put("petName", u.get("petName"));
        d.put("x", orEmpty(p.value("x")));
        d.put("y", orEmpty(p.value("y")));
        return ok("启动成功", List.of());
    }

    private Object stopUav(Params p) {
        JSONObject d = first("drones", r -> eq(r.get("planeNumber"), p.value("planeNumber")));
        if (d == null) return fail("无人机不存在");
        if (!"1".equals(d.get("planeState")) || !eq(d.get("userId"), p.value("userId"))) return fail("该无人机不是您启动的");
        JSONObject f = new JSONObject();
        for (String k : new String[]{"planeNumber", "userId", "petName", "x", "y"}) f.put(k, d.get(k));
        f.put("planeState", "0");
        f.put("planeStream", "");
        f.put("videoTime", LocalDate.now().toString());
        insert("flights", f).put("videoUrl", HOST + "/DuctNetwork/video/" + f.get("id") + ".html");
        d.put("planeState", "0");
        d.put("userId", 0);
        d.put("petName", "");
        return ok("已停止", List.of());
    }

    private Object historyUav(Params p) {
        String day = p.value("videoTime");
        return ok("查询成功", where("flights", f -> sameDay(f.get("videoTime"), day)));
    }

    // ---- rows ----

    private static JSONObject account(JSONObject u) {
        return pick(u, "id", "imageUrl", "petName", "userName", "userNum", "userPhone", "unit", "roleId", "token");
    }

    private static JSONObject team(JSONObject t) {
        return pick(t, "teamid", "name", "introduction", "image");
    }

    private JSONObject task(JSONObject t) {
        JSONObject r = (JSONObject) t.clone();
        r.put("taskId", t.get("id"));
        r.put("publisher", name(t.get("publisherId")));
        r.put("receiver", name(t.get("receiverId")));
        r.putIfAbsent("imageurlList", List.of());
        r.putIfAbsent("alarmmeterId", "");
        return r;
    }

    private JSONObject job(JSONObject j) {
        j.put("petName", name(j.get("userId")));
        j.putIfAbsent("imageurlList", List.of());
        return j;
    }

    private List<JSONObject> teamsOf(Object uid) {
        return where("teams", t -> t.getJSONArray("members").stream().anyMatch(m -> eq(m, uid)));
    }

    // ---- helpers ----

    static JSONObject ok(String message, List<?> rows) {
        return reply("10000", message, rows, rows.size());
    }

    /** rowCount is the number of all matching rows; maplist the page asked for (page from 1, length). */
    private static JSONObject ok(String message, List<JSONObject> rows, Params p) {
        int page = p.number("page"), length = p.number("length");
        if (page < 1 || length < 1) return ok(message, rows);
        int from = Math.min((page - 1) * length, rows.size());
        return reply("10000", message, rows.subList(from, Math.min(from + length, rows.size())), rows.size());
    }

    static JSONObject fail(String message) {
        return reply("10002", message, List.of(), 0);
    }

    private static JSONObject reply(String code, String message, List<?> rows, int rowCount) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("message", message);
        r.put("rowCount", rowCount);
        r.put("result", new JSONObject(Map.of("maplist", rows)));
        return r;
    }

    /** The device service's shape: {code:int (0 ok), msg, data:[...]}. */
    private static JSONObject device(int code, String msg, List<JSONObject> data) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", msg);
        r.put("rowCount", data.size());
        r.put("data", data);
        return r;
    }

    private static Page html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Page(s.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    /** Decodes '@'-joined Base64 images, keeps them, and returns the URLs they are served at. */
    private List<String> images(String joined) {
        List<String> urls = new ArrayList<>();
        if (joined == null) return urls;
        for (String part : joined.split("@")) {
            part = part.trim();
            if (part.startsWith("http")) {
                urls.add(part);
                continue;
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(part);
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (bytes.length == 0) continue;
            String ext = bytes[0] == (byte) 0x89 ? "png" : bytes[0] == 'G' ? "gif" : bytes[0] == 'R' ? "webp" : "jpeg";
            String file = "img" + (files.size() + 1) + "." + ext;
            files.put(file, new Page(bytes, "image/" + ext));
            urls.add(HOST + "/DuctNetwork/upload/" + file);
        }
        return urls;
    }

    /** A 16x16 PNG of one colour (a legend swatch). */
    private static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private List<JSONObject> rows(String t) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.getJSONArray(t)) list.add((JSONObject) o);
        return list;
    }

    private List<JSONObject> where(String t, Predicate<JSONObject> f) {
        List<JSONObject> list = rows(t);
        list.removeIf(f.negate());
        return list;
    }

    private JSONObject first(String t, Predicate<JSONObject> f) {
        List<JSONObject> list = where(t, f);
        return list.isEmpty() ? null : list.get(0);
    }

    private JSONObject user(Object id) {
        return first("users", u -> eq(u.get("id"), id));
    }

    private String name(Object id) {
        JSONObject u = user(id);
        return u == null ? "" : u.getString("petName");
    }

    /** Gives the row the next id of its table and adds it. */
    private JSONObject insert(String t, JSONObject r) {
        int id = 0;
        for (JSONObject o : rows(t)) id = Math.max(id, o.getIntValue("id"));
        r.put("id", id + 1);
        db.getJSONArray(t).add(r);
        return r;
    }

    /** Copies of the rows, each passed through f. */
    private static List<JSONObject> map(List<JSONObject> rows, Function<JSONObject, JSONObject> f) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows) list.add(f.apply((JSONObject) r.clone()));
        return list;
    }

    private static <T> List<T> desc(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    private static JSONObject pick(JSONObject r, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, r.get(k));
        return o;
    }

    private static boolean eq(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean sameDay(Object time, String day) {
        return day == null || String.valueOf(time).startsWith(day.length() > 10 ? day.substring(0, 10) : day);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Seed values may be JSON objects where the app reads JSON text. */
    private static String text(Object o) {
        return o == null || o instanceof String ? (String) o : JSON.toJSONString(o);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
