package com.misano.epsy.ui.viewmodel.restricted.main;

import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.hub.HubEvent;

import com.misano.core.ext.DateTimeExtensionsKt;

import app.sync.SyncState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

import timber.log.Timber;

public final class DataStoreReadyCollector implements FlowCollector {
  public final RestrictedMainViewModel viewModel;

  public DataStoreReadyCollector(RestrictedMainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final Object emit(Object hubEvent, Continuation continuation) {
    HubEvent event = (HubEvent) hubEvent;
    Timber.a.f("Data store ready. All data sync'd");
    X0_2 $this$update$iv = viewModel.syncState;

    Object oldValue$iv;
    Object newValue$iv;
    // Same retry loop as on sync start, so the update cannot clobber a concurrent change.
    do {
      oldValue$iv = $this$update$iv.getValue();
      SyncState it = (SyncState) oldValue$iv;
      // Clears the running flags and passes null for the run id set at sync start.
      newValue$iv = SyncState.copy(it, false, false, false, 0, false, null, 60);
    } while (!$this$update$iv.i(oldValue$iv, newValue$iv));

    Temporal.DateTime time = DateTimeExtensionsKt.now2();
    // Pairs with the last_sync_started event recorded when a sync begins.
    viewModel.analytics.track(time, "last_sync_completed");
    return Unit.INSTANCE;
  }
}
