// Part of the shop server stand-in used by the tests and the start: the in-memory data, seeded from data.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

/**
 * Tables by name; a table is a list of rows, a row is a Gson JsonObject. Values stay JSON values as
 * the seed writes them (numbers keep their text, so 3 is sent back as 3); compare them with str().
 * Every ShopServer has its own Store, loaded fresh from the class path resource /shopserver/data.json
 * (an object: table name → array of rows; keys whose value is not an array are ignored).
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int uploadCount;

    public Store() {
        try (InputStream in = Store.class.getResourceAsStream("/shopserver/data.json")) {
            if (in == null) throw new IllegalStateException("/shopserver/data.json is not on the class path");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                if (!table.getValue().isJsonArray()) continue;
                List<JsonObject> rows = table(table.getKey());
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live rows of a table (an empty table is made when there is none). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field, as a string, equals String.valueOf(value); null when none. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (String.valueOf(value).equals(str(row, field))) return row;
        }
        return null;
    }

    /** The matching rows, in table order, in a new list. */
    public synchronized List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) result.add(row);
        }
        return result;
    }

    /** Sets idField (unless null) to nextId(table, idField), appends the row and returns it. */
    public synchronized JsonObject insert(String table, String idField, JsonObject row) {
        if (idField != null) row.addProperty(idField, nextId(table, idField));
        table(table).add(row);
        return row;
    }

    /** Removes the matching rows; returns how many. */
    public synchronized int remove(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = table(table);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    /** Removes the rows whose field equals String.valueOf(value); returns how many. */
    public synchronized int remove(String table, String field, Object value) {
        return remove(table, row -> String.valueOf(value).equals(str(row, field)));
    }

    /** One more than the largest whole number in that field of the table (1 for none). */
    public synchronized long nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, field)));
            } catch (NumberFormatException e) {
                // not a number: skipped
            }
        }
        return max + 1;
    }

    /** Keeps the bytes; returns their path "uploads/<n>.<ext>", which the server then serves back. */
    public synchronized String storeUpload(byte[] bytes, String ext) {
        String path = "uploads/" + (++uploadCount) + "." + ext;
        uploads.put(path, bytes);
        return path;
    }

    /** The bytes stored at a path like "uploads/1.png", or null. */
    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /** A field as a string: a primitive's text ("3", "abc", "true"), the JSON of an object or array, null when absent or null. */
    public static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) return null;
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Page number page (from 1; less than 1 counts as 1) of size items; an empty list past the end. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= list.size() || size <= 0 ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /** A copy of the row's fields that it has, among those named. */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) out.add(field, row.get(field).deepCopy());
        }
        return out;
    }

    /** pick(row, fields) of each row. */
    public static JsonArray pick(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(pick(row, fields));
        return out;
    }
}
