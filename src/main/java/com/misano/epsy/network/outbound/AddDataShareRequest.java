/*
 * Serializable request body that carries a single token, set once at construction.
 */
package com.misano.epsy.network.outbound;

import java.io.Serializable;

public class AddDataShareRequest implements Serializable {

    private final String token;

    public AddDataShareRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
