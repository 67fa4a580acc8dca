/*
 * View model that tracks DataStore sync progress in a SyncState flow. Its constructor launches
 * coroutines in the injected scope: five subscribe to the DataStore hub channel through a
 * DataSyncFilter, and one collects the config provider's sync events. Each collector writes back
 * through the public syncState field with a compare-and-set loop. performFullSync raises the
 * full-sync flag, and DataStoreReadyCollector lowers it on the next ready event. Observers read
 * readOnlySyncState.
 */
package com.misano.epsy.ui.viewmodel.restricted.main;

import analytics.AnalyticsTracker;

import com.misano.core.coroutines.DefaultCoroutineScope;
import com.misano.core.preferences.SecurePreferences;
import com.misano.epsy.config.AmplifyConfigProvider;

import androidx.lifecycle.ViewModel;

import app.sync.SyncState;

import com.amplifyframework.hub.HubChannel;
import com.amplifyframework.kotlin.core.Amplify;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public final class RestrictedMainViewModel extends ViewModel {
  public final AmplifyConfigProvider amplifyConfigProvider;

  public final SecurePreferences preferences;

  public final AnalyticsTracker analytics;

  /**
   * Starts as a default SyncState. Every writer updates it by copying the current value inside a
   * compare-and-set loop, so concurrent updates do not overwrite each other's fields.
   */
  public final MutableStateFlow<SyncState> syncState;

  /**
   * Read-only view over syncState; it shows every write made to syncState but cannot itself be
   * written.
   */
  public final StateFlow<SyncState> readOnlySyncState;

  /**
   * The scope is not stored and no job handle is kept, so the launched collectors can be cancelled
   * only through whoever owns that scope.
   */
  public RestrictedMainViewModel(DefaultCoroutineScope coroutineScope, AmplifyConfigProvider amplifyConfigProvider,
      SecurePreferences preferences, AnalyticsTracker analytics) {
    this.amplifyConfigProvider = amplifyConfigProvider;
    this.preferences = preferences;
    this.analytics = analytics;
    // Must be assigned before the launches below, because each collector reads viewModel.syncState
    // when its events arrive.
    this.syncState = StateFlowKt.MutableStateFlow(new SyncState());
    this.readOnlySyncState = FlowKt.asStateFlow(syncState);
    // All six sync watchers are set up during construction, each given this view model and the
    // scope.
    // Each watcher listens to one DataStore hub event (see DataSyncFilter) or to the Amplify
    // config's sync events, and hands it to its collector.
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
        Amplify.Companion.getHub().subscribe(HubChannel.DATASTORE, new DataSyncFilter(0)).collect(new DataSyncStartedCollector(this), continuation));
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
        Amplify.Companion.getHub().subscribe(HubChannel.DATASTORE, new DataSyncFilter(1)).collect(new OutboxStatusCollector(this), continuation));
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
        Amplify.Companion.getHub().subscribe(HubChannel.DATASTORE, new DataSyncFilter(2)).collect(new DataStoreReadyCollector(this), continuation));
    // Filters 3 (model synced) and 4 (network status) share NetworkStatusCollector, told apart by
    // its second argument, 0 or 1.
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
        Amplify.Companion.getHub().subscribe(HubChannel.DATASTORE, new DataSyncFilter(3)).collect(new NetworkStatusCollector(this, 0), continuation));
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
        Amplify.Companion.getHub().subscribe(HubChannel.DATASTORE, new DataSyncFilter(4)).collect(new NetworkStatusCollector(this, 1), continuation));
    // Not a hub subscription: these events come from the config provider's own flow and go to
    // SyncStatusCollector.
    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
        amplifyConfigProvider.getAmplifySyncEvent().collect(new SyncStatusCollector(this), continuation));
  }

  /**
   * Only changes state: sets fullSyncInProgress to true and copies the other five fields
   * unchanged. Nothing here starts the sync itself.
   */
  public final void performFullSync() {
    Timber.d("Full datasync in progress");
    MutableStateFlow<SyncState> $this$update$iv = syncState;

    Object oldValue$iv;
    Object newValue$iv;
    // Retries until compareAndSet succeeds, so a collector writing at the same moment keeps its
    // change and this flag is not lost either.
    do {
      oldValue$iv = $this$update$iv.getValue();
      SyncState it = (SyncState) oldValue$iv;
      newValue$iv = it.copy(true, it.getSyncInProgress(), it.getDataUploadPending(), it.getModelsSynced(), it.isOnline(), it.getCurrentSyncId());
    } while (!$this$update$iv.compareAndSet((SyncState) oldValue$iv, (SyncState) newValue$iv));

  }
}
