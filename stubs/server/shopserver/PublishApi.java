// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.*;

// Publishing: my publishing (items of info_items by column, resumes as module "resume"), the
// publish/edit form page, uploader. The sections' request params are the rows of "publish_params".
class PublishApi implements Api {
    private static final String[] COMMON = {"title", "标题", "desc", "描述", "mobile", "联系电话"};
    private static final String[] RESUME = {"job", "求职意向", "real_name", "姓名", "age", "年龄", "education", "学历",
            "salary", "期望薪资", "gender", "性别", "major", "专业", "working_time", "工作年限", "contacts", "联系电话",
            "school", "毕业院校", "work_experience", "工作经历", "self_evaluation", "自我评价"};
    private static final Map<String, String[]> EXTRA = new HashMap<>();
    // My-list bean field ← info_items field.
    private static final String[][] ALIASES = {{"description", "desc"}, {"area", "address"}, {"rent", "price"},
            {"salary", "price"}, {"goods_name", "title"}, {"post", "job"}, {"start_address", "start"},
            {"end_address", "end"}, {"start_time", "time"}};

    static {
        EXTRA.put("house", new String[]{"price", "租金", "floor", "楼层", "house_type", "户型"});
        EXTRA.put("household", new String[]{"service", "服务项目", "price", "价格"});
        EXTRA.put("carpool", new String[]{"start", "出发地", "end", "目的地", "time", "出发时间", "model", "车型", "quantity", "空余座位"});
        EXTRA.put("post", new String[]{"job", "职位", "price", "薪资", "company_name", "公司名称"});
        EXTRA.put("part_post", EXTRA.get("post"));
    }

    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        Sessions sessions = server.sessions();

        // One picture a call, as field "images"; answers the stored path that later requests send back.
        server.register("/api/uploader/index.html", req -> {
            sessions.user(req);
            ApiRequest.FilePart image = req.file("images");
            if (image == null || image.bytes.length == 0) {
                throw new ApiException("请选择图片");
            }
            return Reply.ok("上传成功", store.storeUpload(image.bytes, image.ext()));
        });

        // The user's items below column_id (type column) or resumes (type module), newest first.
        server.register("/api/myPublish/index.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            List<JsonObject> out = new ArrayList<>();
            if ("module".equals(req.param("type"))) {
                for (JsonObject r : store.filter("resumes", r -> userId.equals(Store.str(r, "user_id")))) {
                    out.add(resumeRow(store, r, r.get("add_time")));
                }
            } else {
                String columnId = req.require("column_id");
                for (JsonObject i : store.filter("info_items", i -> userId.equals(Store.str(i, "user_id")) && below(store, i, columnId))) {
                    out.add(listRow(store, i));
                }
            }
            out.sort(Comparator.comparingLong((JsonObject r) -> seconds(r.get("add_time"))).reversed());
            return out;
        });

        // GET: the form page (a browser asks for text/html), else its description; POST: publish.
        server.register("/api/myPublish/add.html", req -> {
            JsonObject user = sessions.user(req);
            if (!req.method().equals("POST")) return form(store, req, null);
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("user_id"));
            row.addProperty("add_time", System.currentTimeMillis() / 1000);
            if ("resume".equals(req.param("module"))) {
                fill(row, req, RESUME);
                return Reply.ok("发布成功", store.insert("resumes", "id", row).get("id"));
            }
            JsonObject column = leaf(store, req.require("column_id"));
            row.add("column_id", column.get("cate_id"));
            row.add("item_type", itemType(column));
            fill(row, req, fields(column));
            return Reply.ok("发布成功", store.insert("info_items", "item_id", row).get("item_id"));
        });

        server.register("/api/myPublish/edit.html", req -> {
            JsonObject row = own(store, req, sessions.user(req));
            if (!req.method().equals("POST")) return form(store, req, row);
            if ("resume".equals(req.param("module"))) {
                fill(row, req, RESUME);
            } else {
                JsonObject column = leaf(store, req.param("column_id", Store.str(row, "column_id")));
                row.add("column_id", column.get("cate_id"));
                row.add("item_type", itemType(column));
                fill(row, req, fields(column));
            }
            return Reply.ok("修改成功", true);
        });

        server.register("/api/myPublish/delete.html", req -> {
            JsonObject row = own(store, req, sessions.user(req));
            boolean resume = "module".equals(req.param("type"));
            store.table(resume ? "resumes" : "info_items").remove(row);
            if (resume) store.remove("resume_deliveries", "resume_id", Store.str(row, "id"));
            return Reply.ok("删除成功", true);
        });

        // viewPostUser: the resumes sent to one of my jobs; viewResume: my resume; viewPostResume: a resume sent to my job.
        server.register("/api/myPublish/operation.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            String type = req.require("type");
            if (type.equals("viewResume")) {
                JsonObject r = store.find("resumes", "id", req.require("resume_id"));
                if (r == null || !userId.equals(Store.str(r, "user_id"))) throw new ApiException("简历不存在");
                return resumeRow(store, r, r.get("add_time"));
            }
            JsonObject item = store.find("info_items", "item_id", req.require("item_id"));
            if (item == null || !userId.equals(Store.str(item, "user_id"))) throw new ApiException("信息不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : store.filter("resume_deliveries", d -> Store.str(item, "item_id").equals(Store.str(d, "item_id")))) {
                JsonObject r = store.find("resumes", "id", Store.str(d, "resume_id"));
                if (r == null) continue;
                JsonObject row = resumeRow(store, r, d.get("add_time"));
                row.add("item_id", item.get("item_id"));
                out.add(row);
            }
            if (type.equals("viewPostUser")) return out;
            if (!type.equals("viewPostResume")) throw new ApiException("参数错误: type");
            for (JsonObject r : out) {
                if (req.require("resume_id").equals(Store.str(r, "resume_id"))) return r;
            }
            throw new ApiException("简历不存在");
        });
    }

    /** The item (column) or resume (module "resume") named by item_id, when it is the user's. */
    private static JsonObject own(Store store, ApiRequest req, JsonObject user) throws ApiException {
        boolean resume = "resume".equals(req.param("module"));
        JsonObject row = store.find(resume ? "resumes" : "info_items", resume ? "id" : "item_id", req.require("item_id"));
        if (row == null || !Store.str(user, "user_id").equals(Store.str(row, "user_id"))) {
            throw new ApiException(resume ? "简历不存在" : "信息不存在");
        }
        return row;
    }

    private static boolean below(Store store, JsonObject item, String columnId) {
        for (JsonObject c = store.find("info_columns", "cate_id", Store.str(item, "column_id")); c != null;
             c = store.find("info_columns", "cate_id", Store.str(c, "parent_id"))) {
            if (columnId.equals(Store.str(c, "cate_id"))) return true;
        }
        return false;
    }

    /** The column, which must have no sub-columns: an item is published into one of those. */
    private static JsonObject leaf(Store store, String columnId) throws ApiException {
        JsonObject column = store.find("info_columns", "cate_id", columnId);
        if (column == null) throw new ApiException("栏目不存在");
        if (!children(store, columnId).isEmpty()) throw new ApiException("请选择分类");
        return column;
    }

    /** The type of the items of a column: its item_type, else its show_type. */
    private static JsonElement itemType(JsonObject column) {
        return column.has("item_type") ? column.get("item_type") : column.get("show_type");
    }

    private static List<JsonObject> children(Store store, String columnId) {
        return store.filter("info_columns", c -> columnId.equals(Store.str(c, "parent_id")));
    }

    private static String[] fields(JsonObject column) {
        String[] extra = EXTRA.getOrDefault(Store.str(column, "show_type"), new String[]{"price", "价格"});
        String[] all = Arrays.copyOf(COMMON, COMMON.length + extra.length);
        System.arraycopy(extra, 0, all, COMMON.length, extra.length);
        return all;
    }

    /** Sets the fields sent (and, for items, address, location and images), checking the required one. */
    private static void fill(JsonObject row, ApiRequest req, String[] fields) throws ApiException {
        for (int i = 0; i < fields.length; i += 2) {
            String name = fields[i];
            if (!req.has(name)) continue;
            if (name.equals("time")) {
                try {
                    row.addProperty(name, LocalDate.parse(req.param(name)).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                } catch (DateTimeParseException e) {
                    throw new ApiException("出发时间格式不正确");
                }
            } else {
                row.addProperty(name, req.param(name).trim());
            }
        }
        if (fields == RESUME) {
            if (!row.has("real_name")) throw new ApiException("请填写姓名");
            return;
        }
        if (!row.has("title")) throw new ApiException("请填写标题");
        for (String name : new String[]{"address", "location"}) {
            if (req.has(name)) row.addProperty(name, req.param(name));
        }
        if (req.has("images")) {
            JsonArray images = new JsonArray();
            for (String path : req.param("images").split(",")) images.add(path.trim());
            row.add("images", images);
        }
    }

    /** An item as the my-list beans read it: its plain fields, aliases, column_name and the first picture. */
    private static JsonObject listRow(Store store, JsonObject item) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> f : item.entrySet()) {
            if (f.getValue().isJsonPrimitive()) out.add(f.getKey(), f.getValue());
        }
        for (String[] alias : ALIASES) {
            if (item.has(alias[1]) && !out.has(alias[0])) out.add(alias[0], item.get(alias[1]));
        }
        JsonObject column = store.find("info_columns", "cate_id", Store.str(item, "column_id"));
        out.add("column_name", column == null ? null : column.get("cate_name"));
        JsonArray images = item.has("images") ? item.getAsJsonArray("images") : new JsonArray();
        out.add("images", images.size() > 0 ? images.get(0) : null);
        return out;
    }

    /** A resume as PublishModuleBean and ResumeDetailBean read it; images is its owner's avatar. */
    private static JsonObject resumeRow(Store store, JsonObject resume, JsonElement time) {
        JsonObject out = resume.deepCopy();
        out.add("item_id", resume.get("id"));
        out.add("resume_id", resume.get("id"));
        out.add("add_time", time);
        JsonObject owner = store.find("users", "user_id", Store.str(resume, "user_id"));
        out.add("images", owner == null ? null : owner.get("avatar"));
        return out;
    }

    private static long seconds(JsonElement time) {
        return time == null || time.isJsonNull() ? 0 : time.getAsLong();
    }

    /** The form of a column (column_id; with sub-columns a choice of them) or of a resume, with row's values. */
    private static Object form(Store store, ApiRequest req, JsonObject row) throws ApiException {
        boolean resume = "resume".equals(req.param("module"));
        JsonObject form = new JsonObject();
        String[] fields = RESUME;
        if (!resume) {
            String columnId = row == null ? req.require("column_id") : Store.str(row, "column_id");
            JsonObject column = store.find("info_columns", "cate_id", columnId);
            if (column == null) throw new ApiException("栏目不存在");
            List<JsonObject> choices = children(store, columnId);
            JsonArray columns = new JsonArray();
            for (JsonObject c : choices.isEmpty() ? Collections.singletonList(column) : choices) columns.add(c);
            form.add("columns", columns);
            fields = fields(choices.isEmpty() ? column : choices.get(0));
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < fields.length; i += 2) {
            JsonObject f = new JsonObject();
            f.addProperty("name", fields[i]);
            f.addProperty("label", fields[i + 1]);
            JsonElement value = row == null ? null : row.get(fields[i]);
            if (fields[i].equals("time") && value != null) {
                value = new com.google.gson.JsonPrimitive(java.time.Instant.ofEpochSecond(value.getAsLong())
                        .atZone(ZoneId.systemDefault()).toLocalDate().toString());
            }
            f.add("value", value);
            list.add(f);
        }
        form.add("fields", list);
        if (!resume) {
            form.add("address", row == null ? null : row.get("address"));
            form.add("images", row == null ? new JsonArray() : row.get("images"));
        }
        String accept = req.header("accept");
        return accept != null && accept.contains("text/html") ? Reply.page("text/html; charset=utf-8", html(form)) : form;
    }

    /** The page: the form, and the hooks the app's web view calls and is called by (window.chenghuitong). */
    private static String html(JsonObject form) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><form id=\"f\">");
        if (form.has("columns")) {
            b.append("<p>分类<select name=\"column_id\">");
            for (JsonElement c : form.getAsJsonArray("columns")) {
                JsonObject column = c.getAsJsonObject();
                b.append("<option value=\"").append(Store.str(column, "cate_id")).append("\">")
                        .append(escape(Store.str(column, "cate_name"))).append("</option>");
            }
            b.append("</select></p>");
        }
        for (JsonElement e : form.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            b.append("<p>").append(Store.str(f, "label")).append("<input name=\"").append(Store.str(f, "name"))
                    .append("\" type=\"").append("time".equals(Store.str(f, "name")) ? "date" : "text")
                    .append("\" value=\"").append(escape(Store.str(f, "value"))).append("\"></p>");
        }
        if (form.has("images")) {
            JsonArray images = form.get("images").isJsonArray() ? form.getAsJsonArray("images") : new JsonArray();
            List<String> paths = new ArrayList<>();
            for (JsonElement p : images) paths.add(p.getAsString());
            b.append("<p>地址<input name=\"address\" readonly onclick=\"chenghuitong.getLocation()\" value=\"")
                    .append(escape(Store.str(form, "address"))).append("\"><input type=\"hidden\" name=\"location\"></p>")
                    .append("<p id=\"imgs\"></p><button type=\"button\" onclick=\"chenghuitong.getImages()\">添加图片</button>")
                    .append("<input type=\"hidden\" name=\"images\" value=\"").append(escape(String.join(",", paths))).append("\">");
        }
        return b.append("<p><button type=\"button\" onclick=\"submitForm()\">提交</button></p></form><script>\n"
                + "var f = document.getElementById('f');\n"
                + "function getImagesCallBack(json) {\n"
                + "  var list = f.images.value ? f.images.value.split(',') : [];\n"
                + "  JSON.parse(json).forEach(function (p) { list.push(p); var i = document.createElement('img');"
                + " i.src = '/' + p; i.width = 80; document.getElementById('imgs').appendChild(i); });\n"
                + "  f.images.value = list.join(',');\n}\n"
                + "function getLocationCallBack(json) {\n"
                + "  var l = JSON.parse(json); f.address.value = l.text; f.location.value = l.location;\n}\n"
                + "function submitForm() {\n"
                + "  var x = new XMLHttpRequest();\n"
                + "  x.open('POST', location.href);\n"
                + "  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
                + "  x.onload = function () { var r = JSON.parse(x.responseText);"
                + " if (r.code == 1000) chenghuitong.publishSuccess(); else alert(r.msg); };\n"
                + "  x.send(new URLSearchParams(new FormData(f)).toString());\n}\n"
                + "</script></body></html>").toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
