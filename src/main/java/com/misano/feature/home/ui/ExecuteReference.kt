/*
 * Exposes the view model's execute method as a plain action callback.
 */
package com.misano.feature.home.ui

fun ExecuteReference(viewModel: HomeViewModel): (HomeActions) -> Unit = viewModel::execute
