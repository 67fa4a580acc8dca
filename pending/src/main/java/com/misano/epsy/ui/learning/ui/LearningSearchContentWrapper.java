/*
 * Replays a list composable using a stored immutable item list, click callback and changed mask.
 * Kind selects ItemList (0), HomeTasksList (1), ConnectionsList (2) or ConnectionOptionsList (any
 * other value). Each invocation ignores the integer argument and passes changed, with bit 0 set,
 * through d_2.f0. The outcome therefore depends only on the fields fixed at construction.
 */
package com.misano.epsy.ui.learning.ui;

import androidx.compose.runtime.Composer;

import kotlinx.collections.immutable.ImmutableList;

import com.misano.feature.home.hometasks.ui.HomeTasksViewKt;
import com.misano.feature.profile.connections.ConnectionsScreensKt;

import kotlin.Unit;

import functions.Action1;
import functions.Action2;

public final class LearningSearchContentWrapper implements Action2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final ImmutableList items;
    public final Action1 onItemClick;
    public final int changed;

    public LearningSearchContentWrapper(ImmutableList items, Action1 onItemClick, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0:
                {
                    // For example, a changed of 0 gives d_2.f0(1), and a changed of 4 gives
                    // d_2.f0(5).
                    int updatedChanged = androidx.compose.runtime.d_2.f0(changed | 1);
                    LearningSearchViewKt.ItemList(items, onItemClick, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedChanged = androidx.compose.runtime.d_2.f0(changed | 1);
                    HomeTasksViewKt.HomeTasksList(items, onItemClick, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updatedChanged = androidx.compose.runtime.d_2.f0(changed | 1);
                    ConnectionsScreensKt.ConnectionsList(items, onItemClick, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedChanged = androidx.compose.runtime.d_2.f0(changed | 1);
                    ConnectionsScreensKt.ConnectionOptionsList(items, onItemClick, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
