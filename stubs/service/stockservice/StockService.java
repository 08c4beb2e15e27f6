// Stand-in of the stock service the app talks to (stubs/): loopback HTTP, state in memory; not the real service.
package stockservice;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StockService {

    private static final String KINGDOM = "/stockservice/service/index/kingdom/";
    private static final String UPLOADS = "/stockservice/uploads/";

    private final HttpServer server;
    private final File dataDir;
    private final JsonObject seed;
    private final Kifp kifp;

    private StockService(int port) throws IOException {
        dataDir = new File(System.getProperty("stockservice.data", "stubs/service/data"));
        seed = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        kifp = new Kifp(seed);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StockService start(int port) {
        try {
            return new StockService(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StockService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("http://127.0.0.1:" + service.getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.equals("/apps/common.php")) {
                // the maker's switch to stop the app: the stand-in always answers "stop"
                JsonObject status = new JsonObject();
                status.addProperty("status", 1);
                send(ex, 200, "application/json; charset=utf-8", json(status));
            } else if (path.startsWith(UPLOADS) && path.substring(UPLOADS.length()).matches("[\\w.-]+")) {
                File f = new File(dataDir, "uploads/" + path.substring(UPLOADS.length()));
                if (f.isFile()) {
                    send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith(KINGDOM)) {
                JsonObject reply;
                switch (path.substring(KINGDOM.length())) {
                    case "common":
                        reply = kifp.call(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                        break;
                    case "banners":
                        JsonObject banners = new JsonObject();
                        banners.addProperty("msg", "");
                        banners.add("items", seed.get("banners").deepCopy());
                        reply = Kifp.reply("Successful", "", banners);
                        break;
                    case "msg":
                        JsonObject notice = seed.getAsJsonObject("notice").deepCopy();
                        notice.addProperty("msg", "");
                        reply = Kifp.reply("Successful", "", notice);
                        break;
                    case "ad":
                        JsonObject ad = seed.getAsJsonObject("ad").deepCopy();
                        ad.addProperty("msg", "");
                        reply = Kifp.reply("Successful", "", ad);
                        break;
                    default:
                        reply = null;
                }
                if (reply != null) {
                    send(ex, 200, "application/json; charset=utf-8", json(reply));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "服务器错误：" + e);
            send(ex, 500, "application/json; charset=utf-8", json(error));
        }
    }

    private static byte[] json(JsonObject o) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
