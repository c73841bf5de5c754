// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

// Publishing: my publishing, uploader.
class PublishApi implements Api {
    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        // One picture a call, as field "images"; answers the stored path that later requests send back.
        server.register("/api/uploader/index.html", req -> {
            server.sessions().user(req);
            ApiRequest.FilePart image = req.file("images");
            if (image == null || image.bytes.length == 0) {
                throw new ApiException("请选择图片");
            }
            return Reply.ok("上传成功", store.storeUpload(image.bytes, image.ext()));
        });
    }
}
