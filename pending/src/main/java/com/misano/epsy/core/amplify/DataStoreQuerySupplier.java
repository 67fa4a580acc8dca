/*
 * Exposes a static AmplifyDataStore$query$1 helper as a no-argument a_2 callable.
 */
package com.misano.epsy.core.amplify;

import Va.a_2;

public final class DataStoreQuerySupplier implements a_2 {
    @Override
    public final Object invoke() {
        return AmplifyDataStore$query$1.query$lambda$0();
    }
}
