package com.braralix.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One connectivity check, started by the constructor: a TCP connect to 8.8.8.8:53 with a 1.5 s
 * timeout, off the main thread. The consumer gets the result on the main thread. The system property
 * "blindee.server" (for example http://127.0.0.1:8080), when set, points the check at that server instead.
 */
public class InternetCheck {
    private static final String HOST = "8.8.8.8";
    private static final int PORT = 53;
    private static final int TIMEOUT_MS = 1500;

    // One daemon thread runs the checks one after another.
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "InternetCheck");
        // Daemon, so a pending check does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public InternetCheck(Consumer consumer) {
        // The constructor returns at once; the consumer runs later, on the main thread.
        EXECUTOR.execute(() -> {
            boolean internet = isReachable();
            MAIN_HANDLER.post(() -> consumer.accept(internet));
        });
    }

    private static boolean isReachable() {
        try (Socket socket = new Socket()) {
            String server = System.getProperty("blindee.server");
            // An unset or empty property keeps the default host and port.
            URI uri = server == null || server.isEmpty() ? null : URI.create(server);
            socket.connect(uri == null ? new InetSocketAddress(HOST, PORT)
                    : new InetSocketAddress(uri.getHost(), uri.getPort() == -1 ? 80 : uri.getPort()), TIMEOUT_MS);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public interface Consumer {
        void accept(boolean internet);
    }
}
