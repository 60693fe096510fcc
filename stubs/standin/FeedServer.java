/*
 * Stand-in for the feed and picture servers that the app reads over plain http: the news, alumni
 * news, events, infographs and luminaries feeds and the pictures that they name. Those servers
 * can't be reached here. The JVM's proxy (http.proxyHost, http.proxyPort) points the app's fixed
 * URLs at this server on 127.0.0.1, which sees each whole URL as the request URI.
 *
 * It answers a request for http://HOST/PATH?QUERY with the file of the given folder named
 * HOST + PATH + "?" + QUERY (no "?" without a query), in which every character other than a letter,
 * a digit, '.' and '-' is turned into '_'; the content type goes by that name's ending
 * (application/xml where the ending names none), and 404 when the folder has no such file.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;

public class FeedServer implements HttpHandler {

	private final File folder;
	private final HttpServer server;

	/** Serves the folder's files on a free port of 127.0.0.1 until stop. */
	public FeedServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The file name that the folder holds for a URL. */
	static String fileName(URI url) {
		String name = url.getHost() + url.getRawPath() + (url.getRawQuery() == null ? "" : "?" + url.getRawQuery());
		return name.replaceAll("[^A-Za-z0-9.-]", "_");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String name = fileName(exchange.getRequestURI());
		File file = new File(folder, name);
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String type = URLConnection.guessContentTypeFromName(name);
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/xml" : type);
		byte[] body = Files.readAllBytes(file.toPath());
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
