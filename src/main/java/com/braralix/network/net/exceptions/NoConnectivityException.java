/*
 * Signals a request abandoned because the device reports no connected network.
 */
package com.braralix.network.net.exceptions;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No Internet Connection";
    }
}
