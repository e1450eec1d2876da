package com.braralix.network.net.rest;

import java.net.InetSocketAddress;
import java.net.URI;

/**
 * The one setting through which the addresses the app names can point at another server: the system property
 * "blindee.server" (for example http://127.0.0.1:8080). When it is set, every named address is sent to that
 * server, path kept; when it is not, each address is used as it is named.
 */
public final class ServerAddress {

    public static final String PROPERTY = "blindee.server";

    private ServerAddress() {
    }

    /**
     * "https://backend.example/api/" becomes "http://127.0.0.1:8080/api/" under the setting above.
     */
    public static String url(String namedUrl) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return namedUrl;
        }
        URI named = URI.create(namedUrl);
        String rest = namedUrl.substring((named.getScheme() + "://" + named.getRawAuthority()).length());
        return server.replaceAll("/+$", "") + rest;
    }

    public static InetSocketAddress socket(String host, int port) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return new InetSocketAddress(host, port);
        }
        URI uri = URI.create(server);
        // Only host and port of the setting count. With no port given it is 80, whatever the
        // scheme.
        return new InetSocketAddress(uri.getHost(), uri.getPort() == -1 ? 80 : uri.getPort());
    }
}
