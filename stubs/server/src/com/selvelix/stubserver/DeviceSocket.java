// Stand-in for the back end's device web socket (stubs/server), through which X-Rite colorimeters reach
// the app: XriteObservableBle opens EConfigs.WEBSOCKET_URL (the server address + "ws/device") and
// counts the device as connected while it stays open. The JDK HTTP server cannot upgrade a connection,
// so DeviceSocket listens on a port of its own in front of a StubServer: a request for /ws/device is
// answered as a WebSocket (RFC 6455: handshake, pong to ping, close to close) that stays open and
// carries the text frames handed to send(); every other connection is passed through to the server.
// Tests that connect an X-Rite device point the app at baseUrl() instead of the server's.
package com.selvelix.stubserver;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceSocket {

    private static final Pattern KEY = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)");
    private final ServerSocket front;
    private final int backPort;
    private final List<OutputStream> open = new CopyOnWriteArrayList<>();

    private DeviceSocket(StubServer server) throws IOException {
        backPort = server.port();
        front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!front.isClosed()) {
                try {
                    Socket s = front.accept();
                    daemon(() -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public static DeviceSocket front(StubServer server) {
        try {
            return new DeviceSocket(server);
        } catch (IOException e) {
            throw new IllegalStateException("device socket did not start: " + e, e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + front.getLocalPort() + "/"; }

    /** How many device sockets are open. */
    public int openSockets() { return open.size(); }

    /** Sends [text] to every open device socket. */
    public void send(String text) throws IOException {
        for (OutputStream out : open) frame(out, 1, text.getBytes(StandardCharsets.UTF_8));
    }

    public void stop() throws IOException { front.close(); }

    private void serve(Socket s) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            in.mark(8192);
            String head = head(in);
            if (!head.startsWith("GET /ws/device")) {
                in.reset();
                try (Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort)) {
                    daemon(() -> copy(back, in, s));
                    copy(s, back.getInputStream(), back);
                }
                return;
            }
            Matcher key = KEY.matcher(head);
            if (!key.find()) return;
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept(key.group(1)) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            open.add(out);
            try {
                while (true) {
                    int b0 = in.read(), b1 = in.read();
                    if (b0 < 0 || b1 < 0) return;
                    long len = b1 & 0x7F;
                    if (len >= 126) {
                        int n = len == 126 ? 2 : 8;
                        len = 0;
                        for (int i = 0; i < n; i++) len = (len << 8) | in.read();
                    }
                    byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                    byte[] payload = in.readNBytes((int) len);
                    for (int i = 0; mask != null && i < payload.length; i++) payload[i] ^= mask[i % 4];
                    int op = b0 & 0x0F;
                    if (op == 9) frame(out, 10, payload);
                    if (op == 8) {
                        frame(out, 8, payload);
                        return;
                    }
                }
            } finally {
                open.remove(out);
            }
        } catch (IOException e) {
            // the peer went away
        }
    }

    /** The request head, up to its blank line. */
    private static String head(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; !b.toString().endsWith("\r\n\r\n") && b.length() < 8192 && (c = in.read()) >= 0; ) b.append((char) c);
        return b.toString();
    }

    /** Copies [in] to [to] until either side ends, then closes [from]'s side as well. */
    private static void copy(Socket to, InputStream in, Socket from) {
        try {
            in.transferTo(to.getOutputStream());
        } catch (IOException e) {
            // closed
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static synchronized void frame(OutputStream out, int op, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | op);
            if (payload.length < 126) out.write(payload.length);
            else {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xFF);
            }
            out.write(payload);
            out.flush();
        }
    }

    private static String accept(String key) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getEncoder().encodeToString(sha);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "device-socket");
        t.setDaemon(true);
        t.start();
    }
}
