package com.misano.epsy.network;

/**
 * The Epsy API interface allows programmer to edit the network implementation of the Epsy API
 * without having to directly update code.
 */
public interface EpsyApiInterface {

    /**
     * Takes no input and returns nothing, so any outcome is left to the implementation.
     */
    void unregisterPushToken();

}
