/*
 * Stores the arguments for one of four composable calls in a single two-argument function object,
 * so the call can be replayed later with a composer and a change value. Each constructor fixes
 * caseIndex: 0 for WhoOptionCard, 1 for showShareSheet, 2 for NotesPage and 3 for
 * SeizureTypeContent. The arguments go into shared untyped slots whose meaning differs per case.
 * invoke switches on caseIndex, casts each slot back to the type that case's constructor accepted,
 * and forwards the stored flags with bit 0 ORed in.
 */
package com.misano.feature.ageverification.ui.who;

import androidx.compose.material3.D2_2;

import kotlinx.collections.immutable.ImmutableList;

import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents;
import com.misano.feature.logging.components.LoggingComposables;
import com.misano.feature.logging.seizure.type.SeizureNewTypeViewKt;
import com.misano.feature.logging.seizure.type.SeizureTypeItem;

import kotlin.Unit;

public final class MultiContentLambda implements functions.Action2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3. Value 3 has no case label of its own and is
     * handled by the default branch.
     */
    public final int caseIndex;
    /**
     * The slots first to fifth hold different types per case. For example, fifth is a q_2 in case
     * 0, an Action in case 1, an Action1 in case 2 and a SeizureTypeItem in case 3. Each branch of
     * invoke must cast with the same mapping as its constructor, or it throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final functions.Action onAction;
    public final Object fourth;
    public final Object fifth;
    /**
     * Captured once at construction. Every branch of invoke ORs 1 into these flags before passing
     * them through d_2.f0, so the stored value itself is never forwarded as is.
     */
    public final int updateFlags;

    public MultiContentLambda(D2_2 first, ImmutableList second, InsightType third, boolean flag, functions.Action onAction, functions.Action2 fourth, functions.Action fifth, int updateFlags) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.onAction = onAction;
        this.fourth = fourth;
        this.fifth = fifth;
        this.updateFlags = updateFlags;
    }

    public MultiContentLambda(String first, boolean flag, androidx.compose.ui.graphics.painter.a_2 second, androidx.compose.ui.graphics.painter.a_2 third, androidx.compose.ui.graphics.painter.a_2 fourth, androidx.compose.ui.q_2 fifth, functions.Action onAction, int updateFlags) {
        this.caseIndex = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.onAction = onAction;
        this.updateFlags = updateFlags;
    }

    public MultiContentLambda(boolean flag, String first, String second, String third, String fourth, functions.Action1 fifth, functions.Action onAction, int updateFlags) {
        this.caseIndex = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.onAction = onAction;
        this.updateFlags = updateFlags;
    }

    public MultiContentLambda(ImmutableList first, boolean flag, functions.Action1 second, functions.Action1 third, functions.Action onAction, functions.Action fourth, SeizureTypeItem fifth, int updateFlags) {
        this.caseIndex = 3;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.onAction = onAction;
        this.fourth = fourth;
        this.fifth = fifth;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (this.caseIndex) {
            case 0: {
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) value;
                ((Integer) changed).getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(updateFlags | 1);
                androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) this.fifth;
                functions.Action onAction = this.onAction;
                WhoScreenKt.WhoOptionCard((String) first, flag, (androidx.compose.ui.graphics.painter.a_2) second, (androidx.compose.ui.graphics.painter.a_2) third, (androidx.compose.ui.graphics.painter.a_2) fourth, modifier, onAction, composerRef, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) value;
                ((Integer) changed).intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(updateFlags | 1);
                // Case 1 keeps the Action2 in fourth and the plain Action in fifth. Swapping these
                // casts would fail at runtime, because the slots are typed Object.
                InsightsSheetComponents.showShareSheet((D2_2) first, (ImmutableList) second, (InsightType) third, flag, this.onAction, (functions.Action2) fourth, (functions.Action) this.fifth, composerRef, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) value;
                ((Integer) changed).intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(updateFlags | 1);
                // In case 2, flag is the first argument of both the constructor and this call, and
                // first to fourth are all Strings, so mixing up their order would not be caught by
                // a cast.
                LoggingComposables.NotesPage(flag, (String) first, (String) second, (String) third, (String) fourth, (functions.Action1) this.fifth, this.onAction, composerRef, updatedFlags);
                return Unit.INSTANCE;
            }
            // Only caseIndex 3 reaches this branch, because no constructor sets any other value.
            default: {
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) value;
                ((Integer) changed).intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(updateFlags | 1);
                SeizureNewTypeViewKt.SeizureTypeContent((ImmutableList) first, flag, (functions.Action1) second, (functions.Action1) third, this.onAction, (functions.Action) fourth, (SeizureTypeItem) this.fifth, composerRef, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
