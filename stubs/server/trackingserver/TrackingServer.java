/*
 * Stand-in for the tracking server (a server that commands trackers: not rebuilt). It speaks the
 * app's wire: each request is one JSON object {"cmd": "hex", "sid": ..., "data": {...}}; each is
 * answered once, in order, with one JSON object {"cmd", "errCode", "data"} and a newline. It keeps
 * its users, groups, devices, tracks, alarms, orders and command lists in a data file
 * (stubs/server/data.json) and answers from that data and from what earlier requests changed,
 * in memory. Run: TrackingServer [port] [data file] [street-view port]; the last starts the
 * street-view stand-in (StreetServer) on the same data.
 */
package trackingserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TrackingServer {

    private final ServerSocket serverSocket;
    private final java.nio.file.Path dataFile;
    private volatile Store store;
    /** The app's connections that are open now. */
    private final java.util.concurrent.atomic.AtomicInteger clients = new java.util.concurrent.atomic.AtomicInteger();

    public TrackingServer(int port, java.nio.file.Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        serverSocket.setReuseAddress(true);
    }

    public Store store() {
        return store;
    }

    /** Forgets what earlier requests changed: the data file's data again, and no sessions. */
    public void reset() throws IOException {
        try (Reader data = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            store = new Store(new JsonParser().parse(data).getAsJsonObject(), dataFile.toAbsolutePath().getParent());
        }
    }

    public int clients() {
        return clients.get();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Accepts connections on a background thread until close. */
    public TrackingServer start() {
        Thread t = new Thread(this::acceptLoop, "TrackingServer");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                Thread t = new Thread(() -> serve(s), "TrackingServer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        clients.incrementAndGet();
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            JsonSplitter splitter = new JsonSplitter();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                for (String request : splitter.feed(buffer, n)) {
                    String reply = answer(request);
                    out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (SocketException e) {
            // the app closed the socket
        } catch (IOException e) {
            System.err.println("TrackingServer: " + e);
        } finally {
            clients.decrementAndGet();
        }
    }

    /** One request in, one reply out. */
    public String answer(String request) {
        JsonObject req;
        try {
            req = new JsonParser().parse(request).getAsJsonObject();
        } catch (RuntimeException e) {
            JsonObject reply = new JsonObject();
            reply.addProperty("cmd", "00");
            reply.addProperty("errCode", 400);
            reply.add("data", new JsonObject());
            return reply.toString();
        }
        String reply;
        Store current = store;
        synchronized (current) {
            reply = current.handle(req).toString();
        }
        if (System.getProperty("trackingserver.log") != null) {
            System.err.println("<- " + request + "\n-> " + reply);
        }
        return reply;
    }

    /** Cuts a byte stream into whole JSON objects by counting braces outside strings. */
    static class JsonSplitter {
        private final ByteArrayOutputStream current = new ByteArrayOutputStream();
        private int depth;
        private boolean inString;
        private boolean escaped;

        java.util.List<String> feed(byte[] bytes, int length) {
            java.util.List<String> done = new java.util.ArrayList<>();
            for (int i = 0; i < length; i++) {
                byte b = bytes[i];
                if (depth == 0 && b != '{') {
                    continue;
                }
                current.write(b);
                if (inString) {
                    if (escaped) {
                        escaped = false;
                    } else if (b == '\\') {
                        escaped = true;
                    } else if (b == '"') {
                        inString = false;
                    }
                } else if (b == '"') {
                    inString = true;
                } else if (b == '{') {
                    depth++;
                } else if (b == '}' && --depth == 0) {
                    done.add(new String(current.toByteArray(), StandardCharsets.UTF_8));
                    current.reset();
                }
            }
            return done;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7700;
        String file = args.length > 1 ? args[1] : "stubs/server/data.json";
        TrackingServer server = new TrackingServer(port, Paths.get(file));
        if (args.length > 2) {
            new StreetServer(Integer.parseInt(args[2]), server).start();
        }
        System.err.println("TrackingServer on port " + server.port() + " with " + file);
        server.acceptLoop();
    }
}
