package com.misano.feature.home.ui

import androidx.compose.foundation.text.input.internal.a_2
import com.misano.epsy.core.amplify.SwitchingFlowCollector
import com.misano.feature.home.hometasks.core.TransformingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModelOnScreenLaunchedObserve(viewModel: HomeViewModel) {
    val restrictedState = SwitchingFlowCollector(
        TransformingFlow(viewModel.restrictedMain.state, 1).distinctUntilChanged(), 4
    )
    // flatMapLatest cancels the previous home-state observation whenever the distinct restricted
    // state changes; flowOn moves only upstream work onto IO.
    restrictedState.flatMapLatest { viewModel.observeHomeState(it) }
        .flowOn(Dispatchers.IO)
        .collect(a_2(viewModel, 25))
}
