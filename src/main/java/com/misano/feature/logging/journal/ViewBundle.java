/*
 * Groups a fragment, its NavHostController and a ComposeView into one object; JournalActions reads
 * the fragment and view from it.
 */
package com.misano.feature.logging.journal;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavHostController;

public final class ViewBundle {
    public final JournalLoggingFragment fragment;
    public final NavHostController navController;
    public final ComposeView view;

    /**
     * Parameter order is view, controller, fragment, which is the reverse of the field declaration
     * order.
     */
    public ViewBundle(ComposeView view, NavHostController navController, JournalLoggingFragment fragment) {
        super();
        this.view = view;
        this.navController = navController;
        this.fragment = fragment;
    }
}
