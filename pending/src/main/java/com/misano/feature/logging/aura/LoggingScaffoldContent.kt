/*
 * Renders one of two composable bodies, chosen by kind, from a layout scope, a Composer and change
 * flags. Each body first checks whether it can skip. Otherwise it resolves text through I_2.c and
 * remembers an EventDispatchAction built from both callbacks. It then passes the text, the action
 * and a scope-aligned modifier tagged "Render" to l0_2.b. The two bodies differ only in the number
 * given to I_2.c, the key given to S and the kind given to EventDispatchAction.
 */
package com.misano.feature.logging.aura

import aws.sdk.kotlin.services.s3.serde.l0_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.j_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.b_2 as alignmentB
import androidx.compose.ui.n_2
import io.sentry.compose.c_2
import Va.k_2

/**
 * Kind 0 picks the first body, and every other value, not only 1, takes the else branch.
 */
class LoggingScaffoldContent(
    private val onValueChange: k_2,
    private val onAction: () -> Any?,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val scope = receiver as q_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When bits 2 and 4 of changed are both clear, f(scope) decides: it adds 4 if it
                // reports a change and 2 if not. Otherwise changed is used as given.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as p_2).f(scope)) 4 else 2) else changed
                // Skip when nothing changed and the composer is skipping
                if ((dirty and 0x13) == 18 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val text = I_2.c(composer, 2132018270)
                    val composerImpl = composer as p_2
                    composerImpl.S(-666513997)
                    // Uses or rather than ||, so f is called on both callbacks even when the first
                    // already reports a change.
                    val callbacksChanged = composerImpl.f(onValueChange) or composerImpl.f(onAction)
                    // Reuse the remembered click handler unless a callback changed
                    var onClick = composerImpl.H()
                    // The stored value is replaced when it equals j_2.a or when either callback
                    // changed. The new action is written back through c0 so that later runs read
                    // it from H.
                    if (callbacksChanged || onClick == j_2.a) {
                        onClick = EventDispatchAction(onValueChange, onAction, 1)
                        composerImpl.c0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = onClick as () -> Unit
                    composerImpl.p(false)
                    val modifier = n_2.c
                    // The modifier is built inside out: scope.a aligns n_2.c with alignmentB.j,
                    // b_2.w applies 16 to that, and x chains the result after the "Render" tag
                    // from c_2.a.
                    l0_2.b(
                        text,
                        action,
                        c_2.a("Render").x(b_2.w(scope.a(modifier, alignmentB.j), 16)),
                        false, false, null, null, composerImpl, 0, 120
                    )
                }
                // Unit is returned whether the body ran or was skipped.
                return Unit
            }
            else -> {
                val scope = receiver as q_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as p_2).f(scope)) 4 else 2) else changed
                // Skip when nothing changed and the composer is skipping
                if ((dirty and 0x13) == 18 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val text = I_2.c(composer, 2132018370)
                    val composerImpl = composer as p_2
                    composerImpl.S(99077425)
                    val callbacksChanged = composerImpl.f(onValueChange) or composerImpl.f(onAction)
                    // Reuse the remembered click handler unless a callback changed
                    var onClick = composerImpl.H()
                    if (callbacksChanged || onClick == j_2.a) {
                        // Kind 8 here, against 1 in the first body, is the only difference in the
                        // action that is built.
                        onClick = EventDispatchAction(onValueChange, onAction, 8)
                        composerImpl.c0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = onClick as () -> Unit
                    composerImpl.p(false)
                    val modifier = n_2.c
                    l0_2.b(
                        text,
                        action,
                        c_2.a("Render").x(b_2.w(scope.a(modifier, alignmentB.j), 16)),
                        false, false, null, null, composerImpl, 0, 120
                    )
                }
                return Unit
            }
        }
    }
}
