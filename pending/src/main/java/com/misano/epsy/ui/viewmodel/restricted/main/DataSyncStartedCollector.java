package com.misano.epsy.ui.viewmodel.restricted.main;

import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.hub.HubEvent;

import com.misano.core.ext.DateTimeExtensionsKt;

import app.sync.SyncState;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

import timber.log.Timber;

public final class DataSyncStartedCollector implements FlowCollector {
  public final RestrictedMainViewModel viewModel;

  public DataSyncStartedCollector(RestrictedMainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public final Object emit(Object hubEvent, Continuation continuation) {
    HubEvent event = (HubEvent) hubEvent;
    Timber.a.f("Data sync started");
    // A fresh id per start event, so each sync run can be told apart from the one before.
    UUID uuid = UUID.randomUUID();
    X0_2 $this$update$iv = viewModel.syncState;

    Object oldValue$iv;
    Object newValue$iv;
    // Retry loop that re-reads the latest state and recomputes until the swap succeeds, so a
    // concurrent update is never overwritten.
    do {
      oldValue$iv = $this$update$iv.getValue();
      SyncState it = (SyncState) oldValue$iv;
      // Marks a sync as running and stores this run's id.
      newValue$iv = SyncState.copy(it, false, true, false, 1, false, uuid, 21);
    } while (!$this$update$iv.i(oldValue$iv, newValue$iv));

    Temporal.DateTime time = DateTimeExtensionsKt.now2();
    viewModel.analytics.track(time, "last_sync_started");
    return Unit.INSTANCE;
  }
}
