/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests: it runs
 * in-process on a loopback port (see StubServer). This file is one request as a route handler sees
 * it (path parameters, query, form or multipart fields, JSON body, the signed-in user) and the
 * helpers that build the answers. Not the real service.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Exchange {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final RecordedRequest request;
    public final String method;
    public final String path;
    public final HttpUrl url;
    /** Path parameters of the route, by the names in its pattern ({id}). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Form-urlencoded or multipart text fields. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** Multipart file parts, by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The file names the multipart file parts were sent with, by field name. */
    public final Map<String, String> fileNames = new LinkedHashMap<>();
    /** The body as JSON when it was sent as application/json, else null. */
    public final JsonElement json;
    /** The signed-in user of the _session_id cookie, or null. */
    public Store.User user;
    public final Store store;

    Exchange(RecordedRequest request, Store store) throws IOException {
        this.request = request;
        this.store = store;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        this.path = url == null ? request.getPath() : url.encodedPath();
        byte[] body = request.getBody().readByteArray();
        String type = request.getHeader("Content-Type");
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        JsonElement parsed = null;
        if (mediaType != null && "x-www-form-urlencoded".equals(mediaType.subtype())) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } else if (mediaType != null && "multipart".equals(mediaType.type())) {
            String boundary = mediaType.parameter("boundary");
            try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = dispositionValue(disposition, "name");
                    byte[] bytes = part.body().readByteArray();
                    if (name == null) continue;
                    if (dispositionValue(disposition, "filename") != null) {
                        files.put(name, bytes);
                        fileNames.put(name, dispositionValue(disposition, "filename"));
                    } else {
                        fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
        } else if (mediaType != null && "json".equals(mediaType.subtype()) && body.length > 0) {
            parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        this.json = parsed;
    }

    private static String dispositionValue(String disposition, String key) {
        if (disposition == null) return null;
        for (String piece : disposition.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    public String query(String name) {
        return url == null ? null : url.queryParameter(name);
    }

    public String field(String name) {
        return fields.get(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** The value of a cookie the request carries, or null. */
    public String cookie(String name) {
        String header = request.getHeader("Cookie");
        if (header == null) return null;
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
        }
        return null;
    }

    /** The device id the app puts in its User-Agent ("... device_uuid:<id>"), or null. */
    public String deviceUuid() {
        String agent = request.getHeader("User-Agent");
        if (agent == null) return null;
        int at = agent.indexOf("device_uuid:");
        return at < 0 ? null : agent.substring(at + "device_uuid:".length()).trim();
    }

    /** Whether the caller asked for Japanese (lang=ja). */
    public boolean japanese() {
        return "ja".equals(query("lang"));
    }

    /** A message in the caller's language. */
    public String text(String english, String japanese) {
        return japanese() ? japanese : english;
    }

    public static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    public static MockResponse ok(JsonElement body) {
        return json(200, body);
    }

    /** An error answer: {"message": "..."} with the status. */
    public static MockResponse message(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return json(status, o);
    }
}
