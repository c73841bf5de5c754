// Part of the shop server stand-in used by the tests and the start: one parsed request.
package shopserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Method, host, path, headers, and one parameter map merging the query string, an
 * application/x-www-form-urlencoded body and the text parts of a multipart/form-data body
 * (UTF-8; a later value of a name replaces an earlier one). Multipart file parts are in files().
 */
public class ApiRequest {
    private final String method;
    private final String scheme;
    private final String host;
    private final String path;
    private final String query;
    private final Map<String, String> headers;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();

    /** A multipart part that has a filename. */
    public static class FilePart {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        FilePart(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }

        /** The filename's extension in lower case, "png" when it has none. */
        public String ext() {
            int dot = filename.lastIndexOf('.');
            return dot < 0 || dot == filename.length() - 1 ? "png" : filename.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
    }

    /** headers: names in lower case; target: "/path?query". */
    ApiRequest(String method, String scheme, String host, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.scheme = scheme;
        this.host = host;
        this.headers = headers;
        this.body = body;
        int q = target.indexOf('?');
        path = q < 0 ? target : target.substring(0, q);
        query = q < 0 ? "" : target.substring(q + 1);
        parseForm(query);
        String type = headers.containsKey("content-type") ? headers.get("content-type") : "";
        Matcher boundary = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(type);
        if (type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") && boundary.find()) {
            parseMultipart(boundary.group(1));
        }
    }

    public String method() { return method; }

    /** "http" or "https". */
    public String scheme() { return scheme; }

    /** Without port, lower case: "shop.example". */
    public String host() { return host; }

    /** "/api/index/index.html". */
    public String path() { return path; }

    /** The raw query string, "" when none. */
    public String query() { return query; }

    public String url() { return scheme + "://" + host + path + (query.isEmpty() ? "" : "?" + query); }

    public String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }

    public byte[] body() { return body; }

    public Map<String, String> params() { return Collections.unmodifiableMap(params); }

    /** The value sent, or null. */
    public String param(String name) { return params.get(name); }

    /** The value sent, or def when it is missing or empty. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    /** Sent and not empty. */
    public boolean has(String name) { return param(name, null) != null; }

    /** The non-empty value, else ApiException "缺少参数: name". */
    public String require(String name) throws ApiException {
        if (!has(name)) throw new ApiException("缺少参数: " + name);
        return params.get(name);
    }

    /** A required int; ApiException when it is missing or not a number. */
    public int intParam(String name) throws ApiException { return toInt(name, require(name)); }

    /** def when missing or empty; ApiException when not a number. */
    public int intParam(String name, int def) throws ApiException { return has(name) ? toInt(name, params.get(name)) : def; }

    private static int toInt(String name, String value) throws ApiException {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("参数错误: " + name);
        }
    }

    public List<FilePart> files() { return Collections.unmodifiableList(files); }

    /** The first file part of that field name, or null. */
    public FilePart file(String name) {
        for (FilePart part : files) {
            if (part.name.equals(name)) return part;
        }
        return null;
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0 && pos + delimiter.length + 1 < body.length && body[pos + delimiter.length] != '-') {
            int headStart = pos + delimiter.length + 2;
            int headEnd = indexOf(body, blank, headStart);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) return;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
            if (filename != null) files.add(new FilePart(name, filename, content));
            else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = end + 2;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
