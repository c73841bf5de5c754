// Part of the shop server stand-in used by the tests and the start: one small HTTP/1.1 server on
// 127.0.0.1 that answers for every shop host name, reached through the JVM's proxy settings.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;

/**
 * start() binds an ephemeral port and points http(s).proxyHost/Port at it; close() restores them.
 * https arrives as CONNECT and is served with the PKCS12 key store named by shop.tls.keystore.
 * Routes match the path only (any host). Handlers run one at a time holding the Store's lock; the
 * value returned is the retval of {"code":1000,"msg":"操作成功","retval":...}, or with Reply.page the whole body.
 */
public class ShopServer implements AutoCloseable {
    public static final int PLACEHOLDER_RGB = 0xB0BEC5;
    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static byte[] placeholder;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> savedProxy = new HashMap<>();
    private final Store store = new Store();
    private final Sessions sessions = new Sessions(store);
    private ServerSocket serverSocket;
    private ExecutorService pool;
    private SSLContext ssl;

    public ShopServer() {
        Api[] apis = {new PassportApi(), new HomeApi(), new MallApi(), new LocalApi(), new InfoApi(),
                new NewsApi(), new NearlyApi(), new OrderApi(), new CouponApi(), new CenterApi(),
                new CollectApi(), new ScoreApi(), new PublishApi(), new CertificationApi()};
        for (Api api : apis) {
            api.register(this);
        }
    }

    /** path like "/api/index/index.html"; the host is ignored. */
    public void register(String path, Handler handler) {
        routes.put(path, handler);
    }

    public Store store() { return store; }

    public Sessions sessions() { return sessions; }

    /** "GET http://shop.example/api/x.html?a=1", one per request served (CONNECT lines are not listed). */
    public List<String> requests() { return requests; }

    public int port() { return serverSocket.getLocalPort(); }

    public ShopServer start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    final Socket socket = serverSocket.accept();
                    pool.execute(() -> serve(socket));
                } catch (Exception e) {
                    return; // closed
                }
            }
        });
        for (String key : PROXY_KEYS) {
            savedProxy.put(key, System.getProperty(key));
            System.setProperty(key, key.endsWith("Host") ? "127.0.0.1" : String.valueOf(port()));
        }
        return this;
    }

    @Override
    public void close() {
        for (Map.Entry<String, String> e : savedProxy.entrySet()) {
            if (e.getValue() == null) System.clearProperty(e.getKey()); else System.setProperty(e.getKey(), e.getValue());
        }
        if (serverSocket == null) return;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            String line = readLine(in);
            if (line == null || !line.startsWith("CONNECT ")) {
                exchange(line, in, s.getOutputStream(), "http", null);
                return;
            }
            String host = line.split(" ")[1].replaceFirst(":\\d+$", "");
            readHeaders(in);
            try {
                sslContext();
            } catch (Exception e) {
                e.printStackTrace();
                s.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            try (SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                tls.setUseClientMode(false);
                InputStream tin = new BufferedInputStream(tls.getInputStream());
                exchange(readLine(tin), tin, tls.getOutputStream(), "https", host);
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something unreadable
        }
    }

    private synchronized void sslContext() throws Exception {
        if (ssl != null) return;
        String path = System.getProperty("shop.tls.keystore");
        if (path == null) throw new IllegalStateException("https needs the system property shop.tls.keystore");
        char[] password = System.getProperty("shop.tls.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        ssl = context;
    }

    private void exchange(String requestLine, InputStream in, OutputStream out, String scheme, String host) throws IOException {
        if (requestLine == null || requestLine.isEmpty()) return;
        String[] parts = requestLine.split(" ");
        String target = parts.length > 1 ? parts[1] : "/";
        Map<String, String> headers = readHeaders(in);
        byte[] body = readBody(in, headers);
        host = host != null ? host : headers.get("host");
        int schemeEnd = target.indexOf("://");
        if (schemeEnd > 0 && !target.startsWith("/")) { // absolute form: http://shop.example/api/x.html?a=1
            int slash = target.indexOf('/', schemeEnd + 3);
            host = target.substring(schemeEnd + 3, slash < 0 ? target.length() : slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        ApiRequest req = new ApiRequest(parts[0], scheme, host, target, headers, body);
        requests.add(req.method() + " " + req.url());
        respond(req, out);
    }

    private void respond(ApiRequest req, OutputStream out) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        Handler handler = routes.get(req.path());
        String path = req.path().toLowerCase(Locale.ROOT);
        if (handler == null && req.method().matches("GET|HEAD")
                && (path.matches(".*\\.(png|jpe?g|gif|webp)") || path.startsWith("/uploads/") || path.startsWith("/images/"))) {
            body = store.upload(req.path().substring(1));
            String ext = path.substring(path.lastIndexOf('.') + 1);
            type = body == null || ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg"
                    : ext.matches("gif|webp") ? "image/" + ext : "application/octet-stream";
            body = body != null ? body : placeholder();
        } else {
            JsonObject envelope = null;
            body = null;
            if (handler == null) {
                status = 404;
                envelope = envelope(404, "not found", null);
            } else {
                synchronized (store) {
                    try {
                        Object result = handler.handle(req);
                        if (result instanceof Reply && ((Reply) result).type != null) {
                            type = ((Reply) result).type;
                            body = String.valueOf(((Reply) result).value).getBytes(StandardCharsets.UTF_8);
                        } else envelope = result instanceof Reply ? envelope(1000, ((Reply) result).msg, ((Reply) result).value)
                                : envelope(1000, "操作成功", result);
                    } catch (ApiException e) {
                        envelope = envelope(e.code(), e.getMessage(), null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        status = 500;
                        envelope = envelope(500, String.valueOf(e), null);
                    }
                }
            }
            body = envelope == null ? body : GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : " Internal Server Error")
                + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!req.method().equals("HEAD")) out.write(body);
        out.flush();
    }

    private static JsonObject envelope(int code, String msg, Object retval) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("retval", GSON.toJsonTree(retval));
        return envelope;
    }

    /** The placeholder image: a 64x64 PNG in PLACEHOLDER_RGB, made once. */
    public static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, PLACEHOLDER_RGB);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    /** Header lines up to the blank line; names in lower case. */
    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if (!"chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            return readFully(in, headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
            body.write(readFully(in, n));
        }
        readHeaders(in); // trailers
        return body.toByteArray();
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] bytes = new byte[n];
        for (int read = 0, r; read < n; read += r) {
            if ((r = in.read(bytes, read, n - read)) < 0) throw new IOException("body cut short");
        }
        return bytes;
    }

    /** A line without its CR LF, as UTF-8; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) return line.size() == 0 ? null : line.toString("UTF-8");
            if (b != '\r') line.write(b);
        }
        return line.toString("UTF-8");
    }
}
