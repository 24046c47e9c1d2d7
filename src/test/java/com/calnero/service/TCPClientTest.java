/*
 * Tests the shared TCPClient instance against real loopback ServerSockets. Callbacks arrive
 * through the main looper, so each wait pumps Robolectric's main looper while polling the list
 * that the Communication listener fills. The tests cover a send before any connection, a message
 * round trip, reconnecting after the server drops, a refused connect followed by a good one, and
 * reconnecting straight after disconnect.
 */
package com.calnero.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TCPClientTest {
    private final List<String> events = new ArrayList<>();
    /**
     * getTcpClient is called in every test and the listener is set anew in listen(), so each
     * test's events go to its own list.
     */
    private final TCPClient client = TCPClient.getTcpClient();

    @Before
    public void listen() {
        client.setCommunication(new TCPClient.Communication() {
            public void OnSuccessfu() {
                events.add("connected");
            }

            public void OnErr() {
                events.add("error");
            }

            public void OnMessage(byte[] bt_msg) {
                events.add("message " + new String(bt_msg, StandardCharsets.UTF_8));
            }

            public void OnDisconnect() {
                events.add("disconnected");
            }
        });
    }

    /** Runs the main looper until the last event is the one expected, for at most five seconds. */
    private void awaitEvent(String expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        // Stops once the last event equals the one expected or five seconds pass; the assertion
        // then shows the last event that actually arrived.
        while (System.currentTimeMillis() < deadline && (events.isEmpty() || !events.get(events.size() - 1).equals(expected))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, events.isEmpty() ? null : events.get(events.size() - 1));
    }

    private static ServerSocket server(int port) throws Exception {
        // Port 0 picks a free port; the backlog of 1 on loopback is enough for one client.
        return new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
    }

    private void connectAndDrop(ServerSocket server) throws Exception {
        client.connect("127.0.0.1", server.getLocalPort(), 2000);
        // Messages already queued are handled while this attempt runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Blocks until the client's socket reaches the server.
        Socket peer = server.accept();
        awaitEvent("connected");
        peer.close();
        awaitEvent("disconnected");
    }

    @Test
    public void talksToAServerAndReconnectsAfterItCloses() throws Exception {
        // Sent before any connection: the final event list has no entry for it, and the peer's
        // first four bytes are "ping", not "lost".
        client.send("lost".getBytes(StandardCharsets.UTF_8));
        try (ServerSocket server = server(0)) {
            client.connect("127.0.0.1", server.getLocalPort(), 2000);
            try (Socket peer = server.accept()) {
                awaitEvent("connected");
                client.send("ping".getBytes(StandardCharsets.UTF_8));
                InputStream in = peer.getInputStream();
                byte[] got = new byte[4];
                // Loops until all four bytes arrive, because one read may return fewer.
                for (int n = 0; n < 4; n += in.read(got, n, 4 - n)) {
                }
                assertEquals("ping", new String(got, StandardCharsets.UTF_8));
                peer.getOutputStream().write("pong".getBytes(StandardCharsets.UTF_8));
                awaitEvent("message pong");
            }
            // Closing the peer at the end of the try block makes the client report disconnected.
            awaitEvent("disconnected");
            connectAndDrop(server);
        }
        assertEquals(List.of("connected", "message pong", "disconnected", "connected", "disconnected"), events);
    }

    @Test
    public void failedConnectReportsAnErrorAndCanBeTriedAgain() throws Exception {
        int port;
        // Opening and closing a server yields a port with no listener, so the connect is refused
        // and reports error.
        try (ServerSocket closed = server(0)) {
            port = closed.getLocalPort();
        }
        client.connect("127.0.0.1", port, 2000);
        awaitEvent("error");
        // Listens on that same port to show the client can connect again after a failure.
        try (ServerSocket server = server(port)) {
            connectAndDrop(server);
        }
        assertEquals(List.of("error", "connected", "disconnected"), events);
    }

    @Test
    public void reconnectingRightAfterDisconnectKeepsTheNewConnection() throws Exception {
        try (ServerSocket server = server(0)) {
            client.connect("127.0.0.1", server.getLocalPort(), 2000);
            try (Socket peer = server.accept()) {
                awaitEvent("connected");
                client.disconnect();
                // The old reader's close message is queued before the new connection starts.
                for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                    Thread.sleep(10);
                }
                connectAndDrop(server);
            }
        }
        assertEquals(List.of("connected", "disconnected", "connected", "disconnected"), events);
    }
}
