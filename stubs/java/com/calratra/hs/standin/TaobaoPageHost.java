package com.calratra.hs.standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The Taobao page service's host (ApiConfig.taobaoUrl) in front of the stand-in. The product
 * description URL carries raw JSON in its query ({"id":"..."}), which web servers take and the
 * JDK's server refuses; so each request's target is percent-encoded here and the request handed
 * on to the stand-in, one connection per request.
 */
class TaobaoPageHost {
    private final ServerSocket socket;

    TaobaoPageHost(final String target) throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    relay(target, client);
                } catch (IOException e) {
                    // closed, or the app went away
                }
            }
        }, "taobao-page-host");
        thread.setDaemon(true);
        thread.start();
    }

    String url() {
        return "http://localhost:" + socket.getLocalPort();
    }

    void stop() throws IOException {
        socket.close();
    }

    private static void relay(String target, Socket client) throws IOException {
        InputStream in = new BufferedInputStream(client.getInputStream());
        String[] request = line(in).split(" ");
        int length = 0;
        String type = null;
        for (String header = line(in); !header.isEmpty(); header = line(in)) {
            String name = header.toLowerCase(Locale.ROOT);
            if (name.startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            } else if (name.startsWith("content-type:")) {
                type = header.substring(13).trim();
            }
        }
        byte[] body = new byte[length];
        new DataInputStream(in).readFully(body);

        HttpURLConnection connection = (HttpURLConnection) new URL(target + encode(request[1])).openConnection();
        connection.setRequestMethod(request[0]);
        if (type != null) {
            connection.setRequestProperty("Content-Type", type);
        }
        if (length > 0) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        int status = connection.getResponseCode();
        InputStream answerStream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        byte[] answer = answerStream == null ? new byte[0] : ApiServer.readAll(answerStream);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + " \r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.write(answer);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Percent-encodes what a URI may not hold as is, such as { } " and spaces. */
    private static String encode(String target) {
        StringBuilder encoded = new StringBuilder();
        for (byte b : target.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c > ' ' && c < 127 && "{}\"<>|\\^`".indexOf(c) < 0) {
                encoded.append((char) c);
            } else {
                encoded.append(String.format("%%%02X", c));
            }
        }
        return encoded.toString();
    }
}
