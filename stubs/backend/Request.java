package backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

/** One request to the stand-in server: its path, its query, and its form or multipart fields. */
final class Request {
    /** A posted field; filename is null for a plain field. */
    static final class Part {
        final String filename;
        final byte[] data;
        Part(String filename, byte[] data) { this.filename = filename; this.data = data; }
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    final String method;
    final String path;
    final String base;
    final Map<String, String> query = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    final byte[] body;

    Request(HttpExchange ex, String fallbackBase) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        base = host == null ? fallbackBase : "http://" + host + "/";
        body = ex.getRequestBody().readAllBytes();
        decodeForm(ex.getRequestURI().getRawQuery(), query);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            decodeForm(new String(body, StandardCharsets.UTF_8), form);
            form.forEach((k, v) -> parts.put(k, new Part(null, v.getBytes(StandardCharsets.UTF_8))));
        } else if (type.startsWith("multipart/")) {
            try (MultipartReader reader = new MultipartReader(ResponseBody.create(body, MediaType.get(type)))) {
                for (MultipartReader.Part p; (p = reader.nextPart()) != null; ) {
                    String disposition = String.valueOf(p.headers().get("Content-Disposition")), name = attr(disposition, "name");
                    if (name != null) parts.put(name, new Part(attr(disposition, "filename"), p.body().readByteArray()));
                }
            }
        }
    }

    String q(String name) { return query.get(name); }

    /** The text of a posted field, or null when it wasn't sent. */
    String field(String name) { Part p = parts.get(name); return p == null ? null : p.text(); }

    private static void decodeForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) { // a stray '%' in a value the app didn't encode
            return s;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
