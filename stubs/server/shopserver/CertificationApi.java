// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonObject;

// Certification: GET answers the signed-in user's submitted form (null when none), POST checks and keeps it.
// Table "certifications": {"cert_id", "user_id", "type" ("personal"|"company"), then the form's fields};
// a user with a row of a type counts as certified for it (center index: uauth = personal, cauth = company).
class CertificationApi implements Api {
    private static final String[] PERSONAL = {"real_name", "mobile", "id_card", "contact_address", "id_card_back", "id_card_front"};
    private static final String[] COMPANY = {"own_name", "telphone", "company_name", "credit_code", "address", "license"};

    @Override
    public void register(ShopServer server) {
        server.register("/api/center/uauth.html", req -> {
            if (req.method().equals("POST")) {
                req.require("real_name");
                if (!req.param("id_card", "").matches("\\d{17}[\\dXx]")) throw new ApiException("身份证号格式不正确");
                req.require("contact_address");
                if (!req.has("id_card_back") || !req.has("id_card_front")) throw new ApiException("请上传身份证正反面照片");
            }
            return handle(server, req, "personal", PERSONAL);
        });
        server.register("/api/center/cauth.html", req -> {
            if (req.method().equals("POST")) {
                req.require("own_name");
                req.require("telphone");
                req.require("company_name");
                if (!req.param("credit_code", "").matches("[0-9A-Z]{18}")) throw new ApiException("统一社会信用代码格式不正确");
                req.require("address");
                if (!req.has("license")) throw new ApiException("请上传营业执照");
            }
            return handle(server, req, "company", COMPANY);
        });
    }

    private static Object handle(ShopServer server, ApiRequest req, String type, String[] fields) throws ApiException {
        Store store = server.store();
        String userId = Store.str(server.sessions().user(req), "user_id");
        JsonObject row = store.filter("certifications", r -> userId.equals(Store.str(r, "user_id")) && type.equals(Store.str(r, "type")))
                .stream().findFirst().orElse(null);
        if (req.method().equals("POST")) {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("cert_id", store.nextId("certifications", "cert_id"));
                row.addProperty("user_id", Long.parseLong(userId));
                row.addProperty("type", type);
                store.insert("certifications", null, row);
            }
            for (String field : fields) row.addProperty(field, req.param(field, ""));
            return Reply.ok("提交成功", true);
        }
        if (row == null) return null;
        JsonObject form = new JsonObject();
        for (String field : fields) form.add(field, row.get(field));
        return form;
    }
}
