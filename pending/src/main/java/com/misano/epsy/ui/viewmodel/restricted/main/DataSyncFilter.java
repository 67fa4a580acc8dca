package com.misano.epsy.ui.viewmodel.restricted.main;

import com.amplifyframework.hub.HubEvent;
import com.amplifyframework.hub.HubEventFilter;

public final class DataSyncFilter implements HubEventFilter {
  public final int type;

  public DataSyncFilter(int type) {
    this.type = type;
  }

  @Override public final boolean filter(HubEvent<?> hubEvent) {
    // The type picks which watcher's predicate applies; any value other than 0 to 3 falls through
    // to the fifth.
    switch (type) {
      case 0:
        return DataSyncWatcher$1.matches(hubEvent);
      case 1:
        return DataSyncWatcher$2.matches(hubEvent);
      case 2:
        return DataSyncWatcher$3.matches(hubEvent);
      case 3:
        return DataSyncWatcher$4.matches(hubEvent);
      default:
        return DataSyncWatcher$5.matches(hubEvent);
    }
  }
}
