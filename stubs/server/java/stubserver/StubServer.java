// Stands in for the app's backend server: an HTTP server (JDK com.sun.net.httpserver) that answers
// the app's API from State, takes the Qiniu SDK's form and chunked uploads and serves the files back.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class StubServer {
    static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS:SZ").disableHtmlEscaping().create();
    private final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = 8180;
        String seed = DEFAULT_SEED;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--seed")) seed = args[i + 1];
        }
        StubServer server = start(port, Paths.get(seed));
        System.out.println("Stub server listening on http://127.0.0.1:" + server.port());
    }

    /** Starts on port (0: a free one) with the seed stubs/server/seed.json under the working directory. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_SEED));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        return new StubServer(port, State.load(seed));
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public State state() { return state; }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("GET") && path.startsWith("/files/")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path.substring("/files/".length()));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
                    send(ex, 200, type != null ? type : path.endsWith("video") ? "video/mp4" : "application/octet-stream", file);
                }
                return;
            }
            if (method.equals("POST") && (path.equals("/") || path.matches("/(mkblk|bput|mkfile)/.*"))) {
                qiniu(ex, path, body);
                return;
            }
            JsonObject json = new JsonObject();
            if (body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
            Object reply;
            synchronized (state) {
                reply = state.call(path, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("clientVersion"),
                        "http://" + ex.getRequestHeaders().getFirst("Host"), query(ex.getRequestURI().getRawQuery()), json);
            }
            if (reply == null) sendJson(ex, 404, State.fail("404", "no such endpoint " + path));
            else if (reply == State.EXPIRED) sendJson(ex, 208, State.fail("208", "token失效"));
            else sendJson(ex, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, State.fail("500", String.valueOf(e)));
        }
    }

    /** Qiniu's upload protocol: form upload to "/", or mkblk / bput / mkfile in blocks. */
    private void qiniu(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, Object> reply;
        int code = 200;
        synchronized (state) {
            String[] seg = path.substring(1).split("/");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Map<String, byte[]> form = path.equals("/") ? multipart(ex.getRequestHeaders().getFirst("Content-Type"), body) : null;
            String token = form != null ? text(form.get("token")) : auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null;
            // Only checks that the token is one of the state's known upload tokens, while Qiniu
            // verifies the upload token's signature and its expiry.
            if (!state.uploadTokens.contains(token)) {
                code = 401;
                reply = State.obj("error", "bad token");
            } else if (form != null) {
                if (form.get("file") == null) {
                    code = 400;
                    reply = State.obj("error", "file is missing");
                } else {
                    reply = state.store(text(form.get("key")), form.get("file"));
                }
            } else if (seg[0].equals("mkblk")) {
                // Qiniu's mkblk path carries the block size (/mkblk/<size>), but this stub ignores
                // that segment and does not check the body against it.
                String ctx = UUID.randomUUID().toString();
                ByteArrayOutputStream block = new ByteArrayOutputStream();
                block.write(body);
                state.blocks.put(ctx, block);
                reply = chunk(ctx, block, body);
            } else if (seg[0].equals("bput")) {
                ByteArrayOutputStream block = state.blocks.get(seg[1]);
                if (block == null || block.size() != Integer.parseInt(seg[2])) {
                    code = 701;
                    reply = State.obj("error", "invalid context or offset");
                } else {
                    block.write(body);
                    reply = chunk(seg[1], block, body);
                }
            } else {
                // Only the key parameter of the mkfile path is read; Qiniu also accepts parameters
                // such as mimeType, fname and x: user variables, which this stub ignores.
                String key = null;
                for (int i = 2; i + 1 < seg.length; i += 2) {
                    if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                }
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream block = state.blocks.remove(ctx.trim());
                    if (block != null) block.writeTo(file);
                }
                if (file.size() != Long.parseLong(seg[1])) {
                    code = 400;
                    reply = State.obj("error", "file size does not match the blocks");
                } else {
                    reply = state.store(key, file.toByteArray());
                }
            }
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        sendJson(ex, code, reply);
    }

    private static Map<String, Object> chunk(String ctx, ByteArrayOutputStream block, byte[] body) {
        CRC32 crc = new CRC32();
        crc.update(body);
        // The checksum is always an empty string here, where Qiniu returns a value for each
        // uploaded chunk.
        return State.obj("ctx", ctx, "checksum", "", "crc32", crc.getValue(), "offset", block.size());
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        if (!boundary.find()) return parts;
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) break;
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"")
                    .matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String text(byte[] b) { return b == null ? null : new String(b, StandardCharsets.UTF_8); }

    static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int code, Object reply) throws IOException {
        send(ex, code, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
