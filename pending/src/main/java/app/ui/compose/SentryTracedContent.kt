package app.ui.compose

import androidx.compose.material3.d1_2
import com.google.android.gms.internal.mlkit_vision_face.U2_2

object SentryTracedContent :
    (androidx.compose.ui.q_2, androidx.compose.runtime.k_2, Int) -> Unit {
    override fun invoke(
        modifier: androidx.compose.ui.q_2,
        composer: androidx.compose.runtime.k_2,
        i: Int
    ) {
        var nI = i
        // When bits 1–2 (mask 6) are clear, they are filled from f(modifier); e.g. i=16 becomes 20
        // or 18.
        if ((nI and 6) == 0) {
            nI = nI or (if ((composer as androidx.compose.runtime.p_2).f(modifier)) 4 else 2)
        }
        // Mask 19 keeps bits 0, 1 and 4; only 18 with x() true takes the L() path.
        if ((nI and 19) != 18 || !(composer as androidx.compose.runtime.p_2).x()) {
            // The flag argument moves nI bits 1–3 to bits 7–9: nI=4 gives 256, or 56 gives 312.
            d1_2.a(
                androidx.compose.ui.graphics.vector.b_2.f(U2_2.b(), composer),
                null,
                io.sentry.compose.c_2.a("<anonymous>").x(modifier),
                0L,
                composer,
                (nI shl 6) and 896 or 56,
                8
            )
        } else {
            (composer as androidx.compose.runtime.p_2).L()
        }
    }
}
