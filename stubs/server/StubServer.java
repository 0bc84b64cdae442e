package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * 替代后台（原后台不可用）：在 127.0.0.1 上用 HTTP 提供应用读取的固定配置和文件，都在 stubs/server/files/
 * （系统属性 stub.files 可改）。GET /api/NAME 返回 files/api/NAME.json，其他路径返回同名文件。
 * 启动（在 /work/main 下）：javac -d /tmp/stub_server stubs/server/StubServer.java &&
 * java -cp /tmp/stub_server server.StubServer [端口，默认 8787]
 */
public class StubServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                if (path.startsWith("/api/")) {
                    path += ".json";
                }
                // 每次请求读取 stub.files，测试可在运行中换目录
                File root = new File(System.getProperty("stub.files", "stubs/server/files"));
                File file = new File(root, path);
                if (path.contains("..") || !file.isFile()) {
                    send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "not found".getBytes("UTF-8"));
                } else {
                    send(exchange, HttpURLConnection.HTTP_OK, type(file.getName()), Files.readAllBytes(file.toPath()));
                }
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String type(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        start(port);
        System.out.println("StubServer: http://127.0.0.1:" + port + "/");
    }
}
