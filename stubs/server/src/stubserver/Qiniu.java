/*
 * Stand-in for the app's REST backend (test source root): the Qiniu side. It issues upload tokens
 * (<accessKey>:<urlsafe-base64 HMAC-SHA1>:<urlsafe-base64 putPolicy {"scope","deadline"}>), acts as
 * the upload host the Qiniu SDK posts to — form upload (multipart POST "/" with token, key, file,
 * crc32, x:*) and the resumable mkblk / bput / mkfile calls for large files — and serves the stored
 * files at GET qiniu/file/<key>. Answers carry the X-Reqid header the SDK needs to accept them.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * handle sends GET file reads straight to the Store's files map, while uploads run under the
 * server lock through form or resumable and are answered as JSON with a random X-Reqid. Both
 * upload kinds check the token first and end in store, which keys the bytes by the given key or
 * else by their etag. Resumable blocks stay in the blocks map from mkblk through bput until mkfile
 * removes and joins them in the order of the posted contexts.
 */
class Qiniu {
    private static final String JSON = "application/json";
    private static final int BLOCK = 4 << 20;
    private final StubServer server;
    /** Resumable uploads in progress: block id -> bytes received so far. */
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    private int lastBlock;

    Qiniu(StubServer server) {
        this.server = server;
    }

    boolean handles(String method, String path) {
        return method.equals("POST") && (path.isEmpty() || path.startsWith("mkblk/") || path.startsWith("bput/")
                || path.startsWith("mkfile/")) || method.equals("GET") && path.startsWith("qiniu/file/");
    }

    String uploadToken(Store s) {
        String policy = "{\"scope\":\"" + s.qiniu.bucket + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String encoded = b64(policy.getBytes(StandardCharsets.UTF_8));
        return s.qiniu.accessKey + ":" + b64(hmac(s.qiniu.secretKey, encoded)) + ":" + encoded;
    }

    /** Null when the token is one this server issued and unexpired; else the error. */
    private String checkToken(Store s, String token) {
        // Only the access key, the signature and the deadline are checked; the policy's scope is
        // never compared with the bucket or the key, whereas Qiniu refuses uploads outside the
        // token's scope.
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(s.qiniu.accessKey)
                || !parts[1].equals(b64(hmac(s.qiniu.secretKey, parts[2])))) return "bad token";
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) return "expired token";
        return null;
    }

    void handle(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("qiniu/file/")) {
            byte[] bytes;
            String key = URLDecoder.decode(path.substring(11), StandardCharsets.UTF_8);
            synchronized (server) {
                bytes = server.store().files.get(key);
            }
            if (bytes == null) StubServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            else {
                String type = URLConnection.guessContentTypeFromName(key);
                StubServer.send(ex, 200, type == null ? "application/octet-stream" : type, bytes, null);
            }
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, Object> answer;
        int status = 200;
        synchronized (server) {
            Store s = server.store();
            try {
                if (path.isEmpty()) answer = form(s, ex.getRequestHeaders().getFirst("Content-Type"), body);
                else answer = resumable(s, path, ex.getRequestHeaders().getFirst("Authorization"), body);
            } catch (Req.Fail f) {
                status = f.code;
                answer = Req.m("error", f.getMessage());
            }
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        headers.put("X-Log", "stub");
        StubServer.send(ex, status, JSON, StubServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), headers);
    }

    /** Form upload: multipart fields token, key, file and maybe crc32 / x:*. */
    private Map<String, Object> form(Store s, String type, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!b.find()) throw new Req.Fail(400, "multipart body expected");
        Map<String, byte[]> fields = multipart(body, b.group(1));
        String token = text(fields.get("token")), key = text(fields.get("key"));
        byte[] file = fields.get("file");
        String error = checkToken(s, token);
        if (error != null) throw new Req.Fail(401, error);
        if (file == null) throw new Req.Fail(400, "file not specified");
        if (fields.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file);
            if (crc.getValue() != Long.parseLong(text(fields.get("crc32")))) throw new Req.Fail(406, "crc32 not match");
        }
        return store(s, key, file);
    }

    /** mkblk/<size>, bput/<ctx>/<offset>, mkfile/<size>[/key/<b64>][/mimeType/<b64>][/fname/<b64>][/x:..]. */
    private Map<String, Object> resumable(Store s, String path, String auth, byte[] body) {
        String[] seg = path.split("/");
        Map<String, String> named = new HashMap<>();
        for (int i = 2; i + 1 < seg.length; i += 2) named.put(seg[i], seg[i + 1]);
        String key = named.containsKey("key") ? new String(Base64.getUrlDecoder().decode(named.get("key")), StandardCharsets.UTF_8) : null;
        String error = checkToken(s, auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null);
        if (error != null) throw new Req.Fail(401, error);
        switch (seg[0]) {
            case "mkblk": {
                // The context is the plain block id plus its size, and a block stays until mkfile
                // consumes it; Qiniu's contexts are opaque and expire after a time limit.
                String id = "blk" + (++lastBlock);
                blocks.put(id, new ByteArrayOutputStream());
                return append(id, 0, body);
            }
            case "bput": {
                String id = seg[1].substring(0, seg[1].indexOf('_'));
                return append(id, Long.parseLong(seg[2]), body);
            }
            default: {
                // The mimeType, fname and x: segments end up in named but are never used, so
                // unlike on Qiniu they do not set the stored file's type.
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream block = blocks.remove(ctx.trim().split("_")[0]);
                    if (block == null) throw new Req.Fail(701, "context expired");
                    all.writeBytes(block.toByteArray());
                }
                if (all.size() != Long.parseLong(seg[1])) throw new Req.Fail(400, "file size mismatch");
                return store(s, key, all.toByteArray());
            }
        }
    }

    private Map<String, Object> append(String id, long offset, byte[] chunk) {
        ByteArrayOutputStream block = blocks.get(id);
        if (block == null) throw new Req.Fail(701, "context expired");
        if (block.size() != offset) throw new Req.Fail(400, "bad offset");
        block.writeBytes(chunk);
        CRC32 crc = new CRC32();
        crc.update(chunk);
        return Req.m("ctx", id + "_" + block.size(), "checksum", "", "crc32", crc.getValue(), "offset", block.size(),
                "host", server.baseUrl().replaceAll("/$", ""));
    }

    private Map<String, Object> store(Store s, String key, byte[] bytes) {
        String hash = etag(bytes);
        if (Store.blank(key)) key = hash;
        s.files.put(key, bytes);
        return Req.m("key", key, "hash", hash);
    }

    /** Parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> fields = new LinkedHashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, gap, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) fields.put(name.group(1), Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            pos = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static byte[] hmac(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: 0x16 + SHA-1 of the data up to 4 MB, else 0x96 + SHA-1 of the blocks' SHA-1s. */
    static String etag(byte[] data) {
        try {
            if (data.length <= BLOCK) {
                return b64(concat((byte) 0x16, MessageDigest.getInstance("SHA-1").digest(data)));
            }
            ByteArrayOutputStream sums = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += BLOCK) {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sha1.update(data, i, Math.min(BLOCK, data.length - i));
                sums.writeBytes(sha1.digest());
            }
            return b64(concat((byte) 0x96, MessageDigest.getInstance("SHA-1").digest(sums.toByteArray())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }
}
