// Stand-in for the object storage service, which can't be had: a small server on this machine that
// serves the objects in a folder the way the storage's API does for this app (list objects under a
// prefix, page by page, and get an object). Path-style: /<bucket>/<key> is <folder>/<bucket>/<key>,
// and each folder lists as a "<key>/" entry, as the storage lists a folder made in its console.
// Signatures are not checked. See README, "Stand-ins".
//
//   java stubs/server/oss/OssServer.java <port> <folder> [--sample]
//
// --sample first writes the sample lessons and courses into <folder>/piano.
package oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Serves each folder under the root as a bucket over local HTTP: start sends every request through
 * handle, which returns either an XML page of keys or a file's bytes.
 */
public final class OssServer {
  public static void main(String[] args) throws IOException {
    Path root = Path.of(args[1]);
    if (args.length > 2 && args[2].equals("--sample")) {
      writeSample(root.resolve("piano"));
    }
    start(Integer.parseInt(args[0]), root);
    System.out.println("serving " + root.toAbsolutePath() + " on port " + args[0]);
  }

  /** Lessons: the first folder holds 10 lessons of 5 episodes; courses: 30 and 20 episodes. */
  public static void writeSample(Path bucket) throws IOException {
    String[] folders = {"小汤1汤普森简易钢琴教程第1册", "小汤2普森简易钢琴教程第2册", "小汤3汤普森简易钢琴教程第3册"};
    int[] counts = {50, 30, 20};
    for (int i = 0; i < folders.length; i++) {
      Path folder = Files.createDirectories(bucket.resolve("contrast_piano").resolve(folders[i]));
      for (int episode = 1; episode <= counts[i]; episode++) {
        String name = String.format("%02d.mp4", episode);
        Files.writeString(folder.resolve(name), folders[i] + " " + name);
      }
    }
  }

  public static HttpServer start(int port, Path root) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      try {
        handle(exchange, root);
      } finally {
        exchange.close();
      }
    });
    server.start();
    return server;
  }

  private static void handle(HttpExchange exchange, Path root) throws IOException {
    String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
    String[] parts = path.substring(1).split("/", 2);
    Path bucket = root.resolve(parts[0]);
    String key = parts.length > 1 ? parts[1] : "";
    if (!Files.isDirectory(bucket)) {
      reply(exchange, 404, error("NoSuchBucket"));
    } else if (key.isEmpty()) {
      reply(exchange, 200, list(bucket, parts[0], query(exchange.getRequestURI().getRawQuery())));
    } else if (Files.isRegularFile(bucket.resolve(key))) {
      reply(exchange, 200, Files.readAllBytes(bucket.resolve(key)));
    } else {
      reply(exchange, 404, error("NoSuchKey"));
    }
  }

  private static byte[] list(Path bucket, String name, Map<String, String> query) throws IOException {
    // Only prefix, marker and max-keys are read; a delimiter is ignored, so every nested key is
    // listed and no CommonPrefixes come back, unlike the real service.
    String prefix = query.getOrDefault("prefix", "");
    String marker = query.getOrDefault("marker", "");
    // max-keys is not capped here, while the real service allows at most 1000.
    int maxKeys = Integer.parseInt(query.getOrDefault("max-keys", "100"));
    List<String> keys;
    try (Stream<Path> paths = Files.walk(bucket)) {
      keys = paths.filter(p -> !p.equals(bucket))
          .map(p -> bucket.relativize(p).toString().replace('\\', '/') + (Files.isDirectory(p) ? "/" : ""))
          .filter(k -> k.startsWith(prefix) && k.compareTo(marker) > 0)
          .sorted()
          .collect(Collectors.toList());
    }
    boolean truncated = keys.size() > maxKeys;
    List<String> page = keys.subList(0, Math.min(maxKeys, keys.size()));
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>")
        .append("<Name>").append(escape(name)).append("</Name>")
        .append("<Prefix>").append(escape(prefix)).append("</Prefix>")
        .append("<Marker>").append(escape(marker)).append("</Marker>")
        .append("<MaxKeys>").append(maxKeys).append("</MaxKeys>")
        .append("<IsTruncated>").append(truncated).append("</IsTruncated>");
    if (truncated) {
      xml.append("<NextMarker>").append(escape(page.get(page.size() - 1))).append("</NextMarker>");
    }
    for (String key : page) {
      long size = key.endsWith("/") ? 0 : Files.size(bucket.resolve(key));
      // LastModified is a fixed timestamp and the ETag hashes the key, where the real service
      // gives the modification time and a content-based tag.
      xml.append("<Contents><Key>").append(escape(key)).append("</Key>")
          .append("<LastModified>2024-01-01T00:00:00.000Z</LastModified>")
          .append("<ETag>\"").append(Integer.toHexString(key.hashCode())).append("\"</ETag>")
          .append("<Type>Normal</Type><Size>").append(size).append("</Size>")
          .append("<StorageClass>Standard</StorageClass></Contents>");
    }
    return xml.append("</ListBucketResult>").toString().getBytes(StandardCharsets.UTF_8);
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> query = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return query;
  }

  private static byte[] error(String code) {
    return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
        + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
    exchange.getResponseHeaders().set("Content-Type", body.length > 0 && body[0] == '<' ? "application/xml" : "application/octet-stream");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
