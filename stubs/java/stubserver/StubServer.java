// Stand-in for the app's outside servers (AI chat and pictures, pet catalogue and archives, ad remote config), on this machine.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One HTTP server for every address the app calls (the app reaches it through app.network.ServerConfig):
 * POST /api/v1/open_ai, POST /api/v1/open_ai_picture, GET /picture?prompt=..&size=.., GET /api/v1/pets,
 * GET /pets/{id}.zip and POST /api/v1/remote_config.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Placeholder frames, one folder per action; every pet's archive is zipped from them. */
    private static final File FRAMES = new File(System.getProperty("stubserver.root", "stubs"), "pets");
    private static final String[][] PETS = {
            // id, name, description, is_vip, type
            {"3", "Mochi", "A calm cat who likes to sit by your window.", "false", "app"},
            {"4", "Pip", "A small bird that bounces around the screen.", "false", "app"},
            {"5", "Bolt", "A quick puppy, always ready to play.", "true", "app"},
    };

    private StubServer() {
    }

    /** Starts the server on {@code port} (0 picks a free one); the caller stops it with {@code stop(0)}. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port);
        System.out.println("stub server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (path.endsWith("/api/v1/open_ai")) {
                send(exchange, 200, "application/json", chat(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/api/v1/open_ai_picture")) {
                send(exchange, 200, "application/json", picture(body, base).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/picture")) {
                String prompt = query(exchange, "prompt");
                String size = query(exchange, "size");
                int side = size == null ? 512 : Integer.parseInt(size.split("x")[0]);
                send(exchange, 200, "image/png", png(side, prompt == null ? "" : prompt));
            } else if (path.endsWith("/api/v1/pets")) {
                send(exchange, 200, "application/json", catalogue(base).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pets/") && path.endsWith(".zip")) {
                send(exchange, 200, "application/zip", archive());
            } else if (path.endsWith("/api/v1/remote_config")) {
                send(exchange, 200, "application/json", AdConfigAnswer.answer(body).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A reply computed from the request: it answers the last message and counts what it was given. */
    static String chat(String body) {
        JsonObject request = GSON.fromJson(body, JsonObject.class);
        JsonArray messages = request.getAsJsonArray("messages");
        String last = "";
        int promptWords = 0;
        for (JsonElement element : messages) {
            String content = element.getAsJsonObject().get("content").getAsString();
            promptWords += words(content);
            last = content;
        }
        // The reply only echoes the last message and counts things; no language model writes it.
        String reply = "You said \"" + last.trim() + "\" (" + words(last) + " words, "
                + messages.size() + " messages in context).";
        int maxTokens = request.has("max_tokens") ? request.get("max_tokens").getAsInt() : 100;
        String[] replyWords = reply.split(" ");
        // max_tokens limits words here, not model tokens as in OpenAI: with max_tokens 3, the
        // reply to "hi" (9 space-separated words) is cut to You said "hi".
        if (replyWords.length > maxTokens) {
            reply = String.join(" ", java.util.Arrays.copyOf(replyWords, maxTokens));
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", reply);
        JsonObject choice = new JsonObject();
        choice.addProperty("finish_reason", "stop");
        choice.addProperty("index", 0);
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject usage = new JsonObject();
        // Usage counts whitespace-separated words, not tokens as OpenAI's chat completion usage
        // does.
        usage.addProperty("completion_tokens", words(reply));
        usage.addProperty("prompt_tokens", promptWords);
        usage.addProperty("total_tokens", promptWords + words(reply));
        JsonObject response = new JsonObject();
        response.add("choices", choices);
        response.addProperty("created", (int) (System.currentTimeMillis() / 1000));
        response.addProperty("id", "chat-" + Integer.toHexString(body.hashCode()));
        response.addProperty("model", request.has("model") ? request.get("model").getAsString() : "stub");
        response.addProperty("object", "chat.completion");
        response.add("usage", usage);
        return GSON.toJson(response);
    }

    private static String picture(String body, String base) {
        JsonObject request = GSON.fromJson(body, JsonObject.class);
        String prompt = request.get("prompt").getAsString();
        String size = request.has("size") ? request.get("size").getAsString() : "512x512";
        JsonObject data = new JsonObject();
        data.addProperty("url", base + "picture?size=" + size + "&prompt=" + encode(prompt));
        JsonArray list = new JsonArray();
        list.add(data);
        JsonObject response = new JsonObject();
        response.addProperty("created", (int) (System.currentTimeMillis() / 1000));
        response.add("data", list);
        return GSON.toJson(response);
    }

    /** The catalogue as data/vo/PetVoItem reads it; each pet's archive is served by this server. */
    private static String catalogue(String base) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < PETS.length; i++) {
            String[] pet = PETS[i];
            JsonObject item = new JsonObject();
            item.addProperty("created", 1700000000L + i);
            item.addProperty("data_url", base + "pets/" + pet[0] + ".zip");
            item.addProperty("description", pet[2]);
            item.addProperty("is_vip", Boolean.parseBoolean(pet[3]));
            item.addProperty("list_icon", "pet_" + pet[0] + ".png");
            item.addProperty("lock", false);
            item.addProperty("name", pet[1]);
            item.addProperty("pet_id", Integer.parseInt(pet[0]));
            item.addProperty("thumb_url", "local_sit");
            String action = "{\"stand\":{\"behavior\":[{\"i\":-1,\"x\":0,\"y\":0,\"f\":20}]},"
                    + "\"bounce\":{\"behavior\":[{\"i\":-1,\"x\":" + (i + 1) + ",\"y\":0,\"f\":8}]}}";
            item.addProperty("action", Base64.getEncoder().encodeToString(action.getBytes(StandardCharsets.UTF_8)));
            item.addProperty("type", pet[4]);
            item.addProperty("is_left", i % 2 == 1);
            list.add(item);
        }
        return GSON.toJson(list);
    }

    /** Zips the placeholder frames in the folder layout the animator reads: {@code <action>/<n>.png}. */
    private static byte[] archive() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] actions = FRAMES.listFiles(File::isDirectory);
            if (actions == null) {
                throw new IOException("no frames in " + FRAMES.getAbsolutePath());
            }
            for (File action : actions) {
                File[] frames = action.listFiles();
                if (frames == null) continue;
                for (File frame : frames) {
                    zip.putNextEntry(new ZipEntry(action.getName() + "/" + frame.getName()));
                    zip.write(Files.readAllBytes(frame.toPath()));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    /** A plain PNG of one colour taken from the prompt, with a lighter square whose size also comes from it. */
    static byte[] png(int side, String prompt) throws IOException {
        // Colour and square size come only from the prompt's hashCode, so equal prompts give the
        // same picture; nothing is drawn from what the prompt says.
        int hash = prompt.hashCode();
        int r = 64 + ((hash >> 16) & 0x7f), g = 64 + ((hash >> 8) & 0x7f), b = 64 + (hash & 0x7f);
        int inner = side / 4 + Math.floorMod(hash, Math.max(1, side / 2));
        int from = (side - inner) / 2;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + side * 3];
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    boolean in = x >= from && x < from + inner && y >= from && y < from + inner;
                    row[1 + x * 3] = (byte) (in ? 255 - r / 2 : r);
                    row[2 + x * 3] = (byte) (in ? 255 - g / 2 : g);
                    row[3 + x * 3] = (byte) (in ? 255 - b / 2 : b);
                }
                out.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(side).putInt(side).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static int words(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }

    private static String query(HttpExchange exchange, String key) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
