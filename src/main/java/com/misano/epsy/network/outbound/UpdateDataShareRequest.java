/*
 * Immutable request body holding one accept flag, exposed through isActive.
 */
package com.misano.epsy.network.outbound;

public class UpdateDataShareRequest {

    private final boolean accept;

    public UpdateDataShareRequest(boolean accept) {
        this.accept = accept;
    }

    public boolean isActive() {
        return accept;
    }

}
