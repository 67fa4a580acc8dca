/*
 * Collector that RestrictedMainViewModel pairs with the DataStore READY filter. For each event it
 * logs, marks syncing as finished in the view model's SyncState, and records the time under the
 * analytics user property "last_sync_completed".
 */
package com.misano.epsy.ui.viewmodel.restricted.main;

import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.hub.HubEvent;

import com.misano.core.ext.TimeUtilsKt;
import com.misano.library.analytics.AnalyticsController;

import app.sync.SyncState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class DataStoreReadyCollector implements FlowCollector {
  public final RestrictedMainViewModel viewModel;

  public DataStoreReadyCollector(RestrictedMainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final Object emit(Object hubEvent, Continuation continuation) {
    HubEvent event = (HubEvent) hubEvent;
    Timber.i("Data store ready. All data sync'd");
    MutableStateFlow<SyncState> $this$update$iv = viewModel.syncState;

    Object oldValue$iv;
    Object newValue$iv;
    // Compare-and-set loop: if another collector changes syncState between the read and the write,
    // the copy is rebuilt from the newer value, so that collector's fields are kept.
    do {
      oldValue$iv = $this$update$iv.getValue();
      SyncState it = (SyncState) oldValue$iv;
      // Clears fullSyncInProgress and syncInProgress and nulls currentSyncId, keeping
      // dataUploadPending, modelsSynced and isOnline. This undoes what performFullSync and
      // DataSyncStartedCollector set.
      newValue$iv = it.copy(false, false, it.getDataUploadPending(), it.getModelsSynced(), it.isOnline(), null);
    } while (!$this$update$iv.compareAndSet((SyncState) oldValue$iv, (SyncState) newValue$iv));

    Temporal.DateTime time = TimeUtilsKt.getNow();
    // Counterpart of "last_sync_started", which is written when a sync begins.
    AnalyticsController.getInstance().setUserProperty("last_sync_completed", time);
    return Unit.INSTANCE;
  }
}
