/*
 * Hub event filter that accepts an event only when its name equals one DataStore channel event
 * name. The name is chosen by type at construction: 0 sync queries started, 1 outbox status, 2
 * ready, 3 model synced, and any other value network status.
 */
package com.misano.epsy.ui.viewmodel.restricted.main;

import com.amplifyframework.hub.HubEvent;
import com.amplifyframework.hub.HubEventFilter;
import com.amplifyframework.datastore.DataStoreChannelEventName;

public final class DataSyncFilter implements HubEventFilter {
  public final int type;

  public DataSyncFilter(int type) {
    this.type = type;
  }

  @Override public final boolean filter(HubEvent<?> hubEvent) {
    switch (type) {
      case 0:
        // The constant is compared first, so an event whose name is null is rejected rather than
        // throwing.
        return DataStoreChannelEventName.SYNC_QUERIES_STARTED.toString().equals(hubEvent.getName());
      case 1:
        return DataStoreChannelEventName.OUTBOX_STATUS.toString().equals(hubEvent.getName());
      case 2:
        return DataStoreChannelEventName.READY.toString().equals(hubEvent.getName());
      case 3:
        return DataStoreChannelEventName.MODEL_SYNCED.toString().equals(hubEvent.getName());
      default:
        return DataStoreChannelEventName.NETWORK_STATUS.toString().equals(hubEvent.getName());
    }
  }
}
