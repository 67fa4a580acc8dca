/*
 * Collector paired with the sync-queries-started filter. For each event it logs, tags the sync
 * with a fresh random UUID, marks a sync as in progress in the view model's state, and records the
 * time under the analytics user property "last_sync_started".
 */
package com.misano.epsy.ui.viewmodel.restricted.main;

import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.hub.HubEvent;

import com.misano.core.ext.TimeUtilsKt;
import com.misano.library.analytics.AnalyticsController;

import app.sync.SyncState;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class DataSyncStartedCollector implements FlowCollector {
  public final RestrictedMainViewModel viewModel;

  public DataSyncStartedCollector(RestrictedMainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final Object emit(Object hubEvent, Continuation continuation) {
    HubEvent event = (HubEvent) hubEvent;
    Timber.i("Data sync started");
    // The UUID is made once, outside the retry loop, so a retried compare-and-set keeps the same
    // id.
    UUID uuid = UUID.randomUUID();
    MutableStateFlow<SyncState> $this$update$iv = viewModel.syncState;

    Object oldValue$iv;
    Object newValue$iv;
    do {
      oldValue$iv = $this$update$iv.getValue();
      SyncState it = (SyncState) oldValue$iv;
      // Sets syncInProgress to true, modelsSynced to 1 and currentSyncId to the new UUID, keeping
      // fullSyncInProgress, dataUploadPending and isOnline. DataStoreReadyCollector later sets the
      // id back to null.
      newValue$iv = it.copy(it.getFullSyncInProgress(), true, it.getDataUploadPending(), 1, it.isOnline(), uuid);
    } while (!$this$update$iv.compareAndSet((SyncState) oldValue$iv, (SyncState) newValue$iv));

    Temporal.DateTime time = TimeUtilsKt.getNow();
    AnalyticsController.getInstance().setUserProperty("last_sync_started", time);
    return Unit.INSTANCE;
  }
}
