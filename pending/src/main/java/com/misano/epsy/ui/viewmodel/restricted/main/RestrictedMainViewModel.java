package com.misano.epsy.ui.viewmodel.restricted.main;

import analytics.AnalyticsTracker;

import com.misano.core.coroutines.DefaultCoroutineScope;
import com.misano.core.preferences.SecurePreferences;
import com.misano.epsy.config.AmplifyConfigProvider;

import app.sync.SyncState;
import sync.SyncWatcher;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

import timber.log.Timber;

public final class RestrictedMainViewModel implements SyncWatcher {
  public final AmplifyConfigProvider amplifyConfigProvider;

  public final SecurePreferences preferences;

  public final AnalyticsTracker analytics;

  public final X0_2 syncState;

  public final K0_2 readOnlySyncState;

  public RestrictedMainViewModel(DefaultCoroutineScope coroutineScope, AmplifyConfigProvider amplifyConfigProvider,
      SecurePreferences preferences, AnalyticsTracker analytics) {
    this.amplifyConfigProvider = amplifyConfigProvider;
    this.preferences = preferences;
    this.analytics = analytics;
    // The collectors in this package write syncState. Observers should use readOnlySyncState.
    this.syncState = m_2.c(new SyncState());
    this.readOnlySyncState = new K0_2(syncState);
    // All six sync watchers are set up during construction, each given this view model and the
    // scope.
    C_2.D(coroutineScope, null, null, new DataSyncWatcher$1(this, null), 3);
    C_2.D(coroutineScope, null, null, new DataSyncWatcher$2(this, null), 3);
    C_2.D(coroutineScope, null, null, new DataSyncWatcher$3(this, null), 3);
    C_2.D(coroutineScope, null, null, new DataSyncWatcher$4(this, null), 3);
    C_2.D(coroutineScope, null, null, new DataSyncWatcher$5(this, null), 3);
    C_2.D(coroutineScope, null, null, new DataSyncWatcher$6(this, null), 3);
  }

  /**
   * Only logs and sets the full-sync flag in the state; nothing else happens here.
   */
  public final void performFullSync() {
    Timber.a.a("Full datasync in progress");
    X0_2 $this$update$iv = syncState;

    Object oldValue$iv;
    Object newValue$iv;
    // Retries until the swap succeeds, so updates from the sync collectors are not lost.
    do {
      oldValue$iv = $this$update$iv.getValue();
      SyncState it = (SyncState) oldValue$iv;
      newValue$iv = SyncState.copy(it, true, false, false, 0, false, null, 62);
    } while (!$this$update$iv.i(oldValue$iv, newValue$iv));

  }
}
