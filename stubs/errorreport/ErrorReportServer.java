// Stand-in for the error-report server that ErrorHandlerApi posts to: accepts POSTed JSON reports
// on 127.0.0.1 (free port) and keeps their bodies in memory, for tests and local runs.
package errorreport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Usage: {@code new ErrorReportServer().start()}, then {@link #getUrl()} is the report URL. */
public final class ErrorReportServer {
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public ErrorReportServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            if (exchange.getRequestMethod().equals("POST")) {
                reports.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(405, -1);
            }
            exchange.close();
        });
        server.start();
        return this;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
    }

    /** The JSON bodies received so far, oldest first. */
    public List<String> getReports() {
        return reports;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new ErrorReportServer().start().getUrl());
    }
}
