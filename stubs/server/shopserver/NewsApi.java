// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.*;

// News: moments, their comments and collections, my moments with the picture/video uploader
// that the Qiniu SDK calls (its zone query and its form upload, answered here for any host).
class NewsApi implements Api {
    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        server.register("/api/moments/category.html", req -> store.table("news_categories"));
        server.register("/api/moments/index.html", req -> {
            String keywords = req.param("keywords", "");
            List<JsonObject> rows = store.filter("news", r -> (!req.has("cate_id") || req.param("cate_id").equals(Store.str(r, "cate_id")))
                    && (!req.has("type") || req.param("type").equals(Store.str(r, "type")))
                    && (Store.str(r, "title") + Store.str(r, "desc")).contains(keywords));
            rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject r : rows) {
                Map<String, Object> item = pick(r, "moments_id", "title", "desc", "images", "views", "add_time", "type");
                item.put("images", url(req, r, "images"));
                item.put("comment", comments(store, r).size());
                list.add(item);
            }
            return list;
        });
        server.register("/api/moments/detail.html", req -> {
            JsonObject row = moment(store, req);
            CollectApi.visit(server, req, "moments", "item_id", Store.str(row, "moments_id"));
            JsonObject user = server.sessions().optionalUser(req);
            Map<String, Object> detail = pick(row, "title", "desc", "add_time");
            detail.put("video", url(req, row, "video"));
            detail.put("is_collect", CollectApi.collected(store, user, "moments", "item_id", Store.str(row, "moments_id")));
            return detail;
        });
        // The article page the detail screen's web view loads; each load counts a view.
        server.register("/api/moments/views.html", req -> {
            JsonObject row = moment(store, req);
            row.addProperty("views", row.get("views").getAsInt() + 1);
            return page(Store.str(row, "title"), Store.str(row, "images"), Store.str(row, "content"));
        });
        server.register("/api/comment/info.html", req -> {
            List<JsonObject> rows = store.filter("comments", r -> req.param("column_id", "").equals(Store.str(r, "column_id"))
                    && req.param("item_id", "").equals(Store.str(r, "item_id"))
                    && req.param("type", "").equals(Objects.toString(Store.str(r, "type"), "")));
            rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            return Store.page(rows, req.intParam("page", 1), 10);
        });
        server.register("/api/comment/postInfo.html", req -> {
            JsonObject user = server.sessions().user(req);
            String content = req.param("content", "").trim();
            if (content.isEmpty()) throw new ApiException("请输入评论内容");
            JsonObject row = new JsonObject();
            row.addProperty("column_id", req.require("column_id"));
            row.addProperty("item_id", req.require("item_id"));
            row.addProperty("type", req.param("type"));
            row.addProperty("user_id", Store.str(user, "user_id"));
            row.add("nickname", user.get("nickname"));
            row.add("logo", user.get("avatar"));
            row.addProperty("content", content);
            row.addProperty("add_time", System.currentTimeMillis() / 1000);
            store.insert("comments", "comment_id", row);
            return Reply.ok("评论成功", true);
        });
        server.register("/api/myMoments/index.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject r : store.filter("news", r -> userId.equals(Store.str(r, "user_id")))) {
                Map<String, Object> item = pick(r, "moments_id", "title", "content", "type");
                item.put("images", url(req, r, "images"));
                list.add(item);
            }
            Collections.reverse(list);
            return list;
        });
        server.register("/api/myMoments/delete.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            JsonObject row = moment(store, req);
            if (!userId.equals(Store.str(row, "user_id"))) throw new ApiException("资讯不存在");
            store.remove("news", r -> r == row);
            store.remove("comments", r -> "moments".equals(Store.str(r, "type")) && Store.str(row, "moments_id").equals(Store.str(r, "item_id")));
            return Reply.ok("删除成功", true);
        });
        // An upload token in the SDK's form "ak:sign:policy" for one resource key.
        server.register("/api/myMoments/getToken.html", req -> {
            JsonObject user = server.sessions().user(req);
            long key = store.nextId("news_uploads", "resource_key");
            String policy = Base64.getUrlEncoder().encodeToString(("{\"scope\":\"moments:" + key + "\",\"deadline\":"
                    + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));
            JsonObject row = new JsonObject();
            row.addProperty("resource_key", key);
            row.add("user_id", user.get("user_id"));
            // The middle part is an MD5 hex of user_id and key, whereas Qiniu's token carries the
            // URL-safe Base64 HMAC-SHA1 of the encoded policy under a secret key there, and its
            // first part is an access key rather than a fixed word.
            row.addProperty("upload_token", "shop:" + Sessions.md5(Store.str(user, "user_id") + key) + ":" + policy);
            store.table("news_uploads").add(row);
            return pick(row, "resource_key", "upload_token");
        });
        // The SDK asks for its upload hosts; this server takes the upload whatever host it is sent to.
        server.register("/v2/query", req -> {
            Map<String, Object> hosts = new HashMap<>();
            // Every host kind gets the host this request came in on, whereas Qiniu answers with
            // its own upload hosts for the bucket's zone.
            hosts.put("main", Collections.singletonList(req.host()));
            Map<String, Object> up = new HashMap<>();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) up.put(kind, hosts);
            Map<String, Object> zone = new HashMap<>();
            zone.put("ttl", 86400);
            zone.put("up", up);
            return Reply.page("application/json", new Gson().toJson(zone));
        });
        // The SDK's form upload: fields token, key and the file part "file".
        server.register("/", req -> {
            JsonObject row = store.find("news_uploads", "resource_key", req.param("key", ""));
            ApiRequest.FilePart file = req.file("file");
            // Only the exact token string is matched and the policy's deadline is never read,
            // whereas Qiniu refuses an upload whose token is past its deadline.
            if (row == null || !Store.str(row, "upload_token").equals(req.param("token"))) throw new ApiException("invalid token");
            if (file == null || file.bytes.length == 0) throw new ApiException("file is empty");
            row.addProperty("path", store.storeUpload(file.bytes, file.ext()));
            Map<String, Object> answer = new HashMap<>();
            answer.put("key", req.param("key"));
            // The hash here is the MD5 hex of the bytes, whereas Qiniu answers its own SHA-1 based
            // etag in URL-safe Base64.
            answer.put("hash", Sessions.md5(new String(file.bytes, StandardCharsets.ISO_8859_1)));
            return answer;
        });
        server.register("/api/myMoments/post.html", req -> {
            JsonObject user = server.sessions().user(req);
            JsonObject upload = store.find("news_uploads", "resource_key", req.param("key", ""));
            if (upload == null || !Store.str(user, "user_id").equals(Store.str(upload, "user_id")) || !upload.has("path")) {
                throw new ApiException("请上传视频");
            }
            String title = req.param("title", "");
            String content = req.param("content", "");
            if (title.isEmpty() || content.isEmpty()) throw new ApiException(title.isEmpty() ? "请输入标题" : "请输入发布内容");
            JsonObject row = new JsonObject();
            row.addProperty("cate_id", req.param("cate_id", "0"));
            row.add("user_id", user.get("user_id"));
            row.addProperty("title", title);
            row.addProperty("desc", content);
            row.addProperty("content", content);
            row.add("images", upload.get("path"));
            row.add("video", upload.get("path"));
            row.addProperty("views", 0);
            row.addProperty("add_time", System.currentTimeMillis() / 1000);
            row.addProperty("type", 1);
            store.insert("news", "moments_id", row);
            return Reply.ok("发布成功", true);
        });
    }

    private static JsonObject moment(Store store, ApiRequest req) throws ApiException {
        JsonObject row = store.find("news", "moments_id", req.require("moments_id"));
        if (row == null) throw new ApiException("资讯不存在");
        return row;
    }

    private static List<JsonObject> comments(Store store, JsonObject moment) {
        return store.filter("comments", r -> "moments".equals(Store.str(r, "type"))
                && Store.str(moment, "moments_id").equals(Store.str(r, "item_id")));
    }

    private static Map<String, Object> pick(JsonObject row, String... fields) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String field : fields) map.put(field, row.get(field));
        return map;
    }

    /** A stored path as a URL on the host asked ("" stays ""), as the list's image loader and the player take it. */
    private static String url(ApiRequest req, JsonObject row, String field) {
        String path = Store.str(row, field);
        return path == null || path.isEmpty() ? path : req.scheme() + "://" + req.host() + "/" + path;
    }

    /** A description page: the title, the picture (a path on this server) and a paragraph a text. */
    static Reply page(String title, String image, String... texts) {
        StringBuilder body = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(html(title))
                .append("</title></head><body><h3>").append(html(title)).append("</h3><img src=\"/").append(html(image))
                .append("\" width=\"100%\">");
        for (String text : texts) body.append("<p>").append(html(text)).append("</p>");
        return Reply.page("text/html; charset=utf-8", body.append("</body></html>").toString());
    }

    private static String html(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
