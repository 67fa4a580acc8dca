/*
 * Turns an Amplify callback value into a call to one of two static AmplifyDataStore$query$1
 * helpers. Each call passes along the stored producer scope, so query results and query errors
 * both reach the same coroutine channel.
 */
package com.misano.epsy.core.amplify;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreException;

import java.util.Iterator;

public final class QueryResultConsumer implements Consumer {
    public final int selector;
    public final kotlinx.coroutines.channels.ProducerScope channel;

    public QueryResultConsumer(kotlinx.coroutines.channels.ProducerScope channel, int i) {
        this.selector = i;
        this.channel = channel;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        // Selector 0 casts the value to an Iterator of query results. Any other selector casts it
        // to DataStoreException, so pairing a selector with the wrong callback throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                AmplifyDataStore$query$1.query$lambda$2(this.channel, (Iterator) obj);
                return;
            default:
                AmplifyDataStore$query$1.query$lambda$1(this.channel, (DataStoreException) obj);
                return;
        }
    }
}
