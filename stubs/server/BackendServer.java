/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers every call of api/ApiImpl.java and util/UploadFileHelper.java from the data it keeps in
 * memory (seeded from data.json beside this file). Not part of the app.
 *
 * Start: java -cp <classes and gson> server.BackendServer [port [data.json [upload dir]]]; without
 * arguments the port is the System property fff.port (default 8080).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    private final HttpServer http;
    private final Api api;
    private final File uploads;

    /**
     * @param port    0 for a free port
     * @param data    the seed data file, or null for the one on the class path beside this class
     * @param uploads the folder where uploads are kept
     */
    public BackendServer(int port, File data, File uploads) throws IOException {
        this.uploads = uploads;
        uploads.mkdirs();
        JsonObject seed;
        Reader reader = data != null
                ? new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)
                : new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8);
        try {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api(seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL that the app's ApiInterFace.BASE_URL is pointed at. */
    public String baseUrl() {
        return api.base;
    }

    /** The last verification code issued for a phone (no SMS can be sent; it is also logged). */
    public String lastCode(String mobile) {
        return api.lastCode(mobile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.startsWith("/img/") || path.startsWith("/upload/")) {
            File file = path.startsWith("/img/")
                    ? null : new File(uploads, path.substring("/upload/".length()));
            byte[] bytes = null;
            if (file == null) {
                InputStream in = BackendServer.class.getResourceAsStream(path.substring(1));
                if (in != null) bytes = readAll(in);
            } else if (file.isFile() && file.getParentFile().equals(uploads)) {
                bytes = Files.readAllBytes(file.toPath());
            }
            if (bytes == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
            }
            return;
        }
        if (path.startsWith("/news/")) {
            String page = api.articlePage(path.substring("/news/".length()));
            if (page == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject params = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files, names);
        } else if (body.length > 0) {
            JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) params = element.getAsJsonObject();
        }
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Api.Request request = new Api.Request(params, exchange.getRequestHeaders().getFirst("sessid"));
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            request.upload = saveUpload(names.get(file.getKey()), file.getValue());
        }
        JsonObject answer = api.call(endpoint, request);
        if (answer == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", api.render(answer).getBytes(StandardCharsets.UTF_8));
    }

    private String saveUpload(String name, byte[] bytes) throws IOException {
        String suffix = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String stored = System.nanoTime() + suffix.replaceAll("[^.A-Za-z0-9]", "");
        Files.write(new File(uploads, stored).toPath(), bytes);
        return api.base + "upload/" + stored;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("fff.port", 8080);
        File data = args.length > 1 ? new File(args[1]) : null;
        File uploads = args.length > 2 ? new File(args[2]) : Files.createTempDirectory("fff-uploads").toFile();
        BackendServer server = new BackendServer(port, data, uploads).start();
        System.out.println("backend listening on " + server.baseUrl() + " (uploads in " + uploads + ")");
    }
}
