/*
 * Lays out and draws one text label on a canvas, with padding inside an optional background,
 * insets outside it, and optional rotation. createLayout turns text and an available box into a
 * StaticLayout. It narrows the width for rotation and caches the result in the MeasuringContext;
 * drawText and getTextBounds both build their layout through it. drawText places the padded box
 * relative to an anchor point and the layout direction, rotates the canvas about that box, and
 * draws the background and text. getTextBounds, and the width and height helpers built on it,
 * report the space such a label takes. The bounds rectangle and the layout field are reused across
 * calls.
 */
package ui.text

import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import com.google.android.gms.internal.mlkit_vision_common.B_2
import com.google.android.gms.internal.mlkit_vision_common.L2_2
import com.patrykandpatrick.vico.core.component.shape.f_2
import com.patrykandpatrick.vico.core.component.text.HorizontalPosition
import com.patrykandpatrick.vico.core.component.text.VerticalPosition

import draw.DrawingContext

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import measure.LayoutContext
import measure.MeasuringContext

import metrics.TextMetrics

class TextLabel {
    /**
     * Size in sp; createLayout converts it into the paint only when it builds a new layout.
     */
    var textSize: Float = 0f
    /**
     * Drawn behind the padded text box when set; null draws no background.
     */
    var background: f_2? = null

    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Scratch rectangle shared by drawText and getTextBounds; getTextBounds returns this same
     * object, so a caller's result is overwritten by the next measure or draw.
     */
    val bounds = RectF()

    fun createLayout(
        context: MeasuringContext,
        text: CharSequence,
        width: Int,
        maxHeight: Int,
        rotation: Float,
    ): StaticLayout {
        // Insets come off both dimensions first; this file treats a and c as horizontal sides and
        // b and d as vertical ones.
        var maxWidth = width - context.toWholePixels(insets.a + insets.c)
        val availableHeight = maxHeight - context.toWholePixels(insets.b + insets.d)

        // Multiples of 180 keep the width; other multiples of 90, such as 90 or -90, lay the text
        // out along the available height.
        if (rotation % 180f != 0f) {
            if (rotation % 90f == 0f) {
                maxWidth = availableHeight
            } else {
                // Widest layout whose rotated text block still fits into the available box
                val fontMetrics = TextMetrics.fontMetrics
                paint.getFontMetrics(fontMetrics)
                // textHeight is maxLines line heights plus vertical padding. Example at 45° with
                // maxWidth 200, availableHeight 100 and textHeight 20: sine and cosine are about
                // 0.707, the two limits are about 262.8 and 121.4, and the width becomes 121.
                val textHeight = (
                    (fontMetrics.bottom - fontMetrics.top + fontMetrics.leading) * maxLines.toFloat() +
                        context.toWholePixels(padding.b + padding.d)
                    ).toDouble()
                val radians = Math.toRadians(rotation.toDouble())
                val sine = abs(sin(radians))
                val cosine = abs(cos(radians))
                maxWidth = min(
                    (maxWidth - textHeight * sine) / cosine,
                    (availableHeight - textHeight * cosine) / sine,
                ).toInt()
            }
        }

        // Horizontal padding comes off after the rotation adjustment, and the clamp keeps a
        // too-small box at width 0 instead of a negative width.
        val availableWidth = (maxWidth - context.toWholePixels(padding.a + padding.c)).coerceAtLeast(0)

        // Layouts are cached in the measuring context by text, width, rotation and paint
        val key = "layout_" + availableWidth + "_" + rotation + "_" + paint.hashCode() + "_" +
            text.hashCode() + "_" + text
        // A cache hit returns the stored layout without touching paint, so the paint keeps the
        // text size it was last given.
        return if (context.hasCached(key)) {
            context.getCached(key)
        } else {
            paint.textSize = context.spToPixels(textSize)
            val newLayout = L2_2.c(text, paint, availableWidth, maxLines, ellipsize, alignment, 1520)
            context.cache(key, newLayout)
            newLayout
        } as StaticLayout
    }

    var ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END

    /**
     * Besides the layout build, maxLines sets the line count reserved for rotation and for
     * fillLines padding.
     */
    var maxLines = 1

    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    /**
     * Padding sits inside the box the background fills.
     */
    val padding: O9.b_2 = com.fasterxml.uuid.a_2.a()

    /**
     * Insets sit outside that box; measurement reserves them, but the background does not cover
     * them.
     */
    val insets: O9.b_2 = com.fasterxml.uuid.a_2.a()

    /**
     * Empty-text layout that stays in place until drawText assigns the first real one.
     */
    var layout: StaticLayout = L2_2.c("", paint, 0, 0, null, null, 4088)

    fun getStartX(
        context: LayoutContext,
        x: Float,
        textWidth: Float,
    ): Float {
        // Needs a DrawingContext at runtime; any other LayoutContext fails the cast.
        val measuringContext = (context as DrawingContext).measuringContext
        // Steps left from x past the end-side padding, the inset and the text width, so the label
        // ends just before x. Example: x 100, padding 4 px, inset 2 px and text width 50 give 44.
        return x - measuringContext.toPixels(if (measuringContext.isLtr()) padding.c else padding.a) -
            measuringContext.toPixels(if (measuringContext.isLtr()) insets.c else insets.a) - textWidth
    }

    fun drawText(
        c: DrawingContext,
        text: CharSequence,
        x: Float,
        y: Float,
        horizontalPosition: HorizontalPosition = HorizontalPosition.Center,
        verticalPosition: VerticalPosition,
        width: Int = 100000,
        maxHeight: Int = 100000,
        rotation: Float = 0f,
    ) {
        // Blank text, whitespace only included, draws nothing and leaves the previous layout in
        // place.
        if (text.isBlank()) return

        layout = createLayout(
            c,
            text,
            width,
            maxHeight,
            rotation,
        )

        // This check uses 360 while createLayout uses 180, so at 180 degrees the width is not
        // narrowed but the canvas is still rotated.
        val isRotated = rotation % 360f != 0f

        val textWidth = L2_2.b(layout)

        val measuringContext = c.measuringContext

        // Start in LTR and End in RTL both end the label before x via getStartX. The other two
        // cases start it after x, past the start-side padding and inset, and Center centres only
        // the text width.
        val startX = when (horizontalPosition) {
            HorizontalPosition.Start -> if (measuringContext.isLtr()) {
                getStartX(c, x, textWidth)
            } else {
                x + measuringContext.toPixels(padding.c) + measuringContext.toPixels(insets.c)
            }
            HorizontalPosition.End -> if (measuringContext.isLtr()) {
                x + measuringContext.toPixels(padding.a) + measuringContext.toPixels(insets.a)
            } else {
                getStartX(c, x, textWidth)
            }
            HorizontalPosition.Center -> x - textWidth / 2
        }
        val layoutHeight = layout.height.toFloat()
        // Top puts the whole layout above y past the bottom padding and inset, Bottom starts below
        // y past the top padding and inset, and Center straddles y.
        val startY = y + when (verticalPosition) {
            VerticalPosition.Top ->
                -layoutHeight - measuringContext.toPixels(padding.d) - measuringContext.toPixels(insets.d)
            VerticalPosition.Bottom ->
                measuringContext.toPixels(padding.b) + measuringContext.toPixels(insets.b)
            VerticalPosition.Center -> -(layoutHeight / 2)
        }

        with(c.canvas) {
            save()

            val textBounds = bounds
            textBounds.left = 0f
            textBounds.top = 0f
            textBounds.right = L2_2.b(layout)
            textBounds.bottom = layout.height.toFloat()
            val boundsWidth = textBounds.width()

            // Alignment is read against the first paragraph's direction; in a right-to-left
            // paragraph NORMAL and OPPOSITE swap, so textX is always measured from the box's left
            // edge.
            val effectiveAlignment =
                if (layout.getParagraphDirection(0) == Layout.DIR_LEFT_TO_RIGHT) {
                    alignment
                } else {
                    when (alignment) {
                        Layout.Alignment.ALIGN_NORMAL -> Layout.Alignment.ALIGN_OPPOSITE
                        Layout.Alignment.ALIGN_OPPOSITE -> Layout.Alignment.ALIGN_NORMAL
                        Layout.Alignment.ALIGN_CENTER -> Layout.Alignment.ALIGN_CENTER
                    }
                }

            // textX offsets the layout inside the box when layout.width differs from boundsWidth;
            // ALIGN_NORMAL needs no offset.
            val textX =
                when (effectiveAlignment) {
                    Layout.Alignment.ALIGN_NORMAL -> 0f
                    Layout.Alignment.ALIGN_OPPOSITE -> boundsWidth - layout.width
                    Layout.Alignment.ALIGN_CENTER -> (boundsWidth - layout.width) / 2
                }

            // The box grows by padding on each side; the left edge takes the start padding in LTR
            // and the end padding in RTL.
            textBounds.left -= measuringContext.toPixels(if (measuringContext.isLtr()) padding.a else padding.c)
            textBounds.top -= measuringContext.toPixels(padding.b)
            textBounds.right += measuringContext.toPixels(if (measuringContext.isLtr()) padding.c else padding.a)
            textBounds.bottom += measuringContext.toPixels(padding.d)

            // For a rotated label, half the size difference between the padded box and its copy
            // after B_2.b shifts the anchor toward the requested side. The horizontal shift is
            // flipped by the layout direction multiplier, and centred positions get no shift.
            val (rotationDiffX, rotationDiffY) =
                if (isRotated) {
                    val rotatedTextBounds =
                        RectF(textBounds).apply { B_2.b(this, rotation) }
                    val (rotatedTextHeight, rotatedTextWidth) =
                        textBounds.height() - rotatedTextBounds.height() to
                            textBounds.width() - rotatedTextBounds.width()
                    measuringContext.layoutDirectionMultiplier() * when (horizontalPosition) {
                        HorizontalPosition.Start -> rotatedTextWidth / 2
                        HorizontalPosition.End -> -(rotatedTextWidth / 2)
                        HorizontalPosition.Center -> 0f
                    } to when (verticalPosition) {
                        VerticalPosition.Top -> rotatedTextHeight / 2
                        VerticalPosition.Bottom -> -(rotatedTextHeight / 2)
                        VerticalPosition.Center -> 0f
                    }
                } else {
                    0f to 0f
                }

            // B_2.d receives the shifted start point and the box; the rotation, background and
            // translation below all read the box's edges afterwards.
            B_2.d(startX + rotationDiffX, startY + rotationDiffY, textBounds)

            // The rotation pivots on the box's centre.
            if (isRotated) rotate(rotation, textBounds.centerX(), textBounds.centerY())

            background?.run {
                O(
                    c,
                    textBounds.left,
                    textBounds.top,
                    textBounds.right,
                    textBounds.bottom,
                    1f,
                )
            }

            // Moves the origin to the text's top-left inside the padding, plus the alignment
            // offset, so layout.draw paints from the canvas origin.
            translate(
                textBounds.left +
                    measuringContext.toPixels(if (measuringContext.isLtr()) padding.a else padding.c) + textX,
                textBounds.top + measuringContext.toPixels(padding.b),
            )

            layout.draw(this)

            // Undoes the rotation and translation so later drawing on the canvas is unaffected.
            restore()
        }
    }

    fun getTextBounds(
        c: MeasuringContext,
        text: CharSequence?,
        width: Int = 100000,
        maxHeight: Int = 100000,
        rotation: Float,
        fillLines: Boolean = text == null,
    ): RectF {
        // Writes into and returns the shared bounds field.
        val textBounds = bounds

        val builder = SpannableStringBuilder(text ?: "")
        // Example: with maxLines 3 and text "a", lineSequence yields one line and two newlines are
        // added; null text becomes empty and is also padded to three lines.
        if (fillLines) {
            // Pad the text with empty lines up to maxLines
            val emptyLines = (maxLines - builder.lineSequence().toList().size).coerceAtLeast(0)
            repeat(emptyLines) { builder.append('\n') }
        }

        val layout =
            createLayout(
                c,
                builder,
                width,
                maxHeight,
                rotation,
            )

        textBounds.left = 0f
        textBounds.top = 0f
        textBounds.right = L2_2.b(layout)
        textBounds.bottom = layout.height.toFloat()
        // Padding is added before B_2.b is applied with the rotation, and insets only after it, so
        // B_2.b never acts on the insets.
        textBounds.right += c.toPixels(padding.a + padding.c)
        textBounds.bottom += c.toPixels(padding.b + padding.d)

        B_2.b(textBounds, rotation)
        textBounds.right += c.toPixels(insets.a + insets.c)
        textBounds.bottom += c.toPixels(insets.b + insets.d)

        return textBounds
    }

    /**
     * Width of the whole measured box, padding and insets included.
     */
    fun getTextWidth(
        c: MeasuringContext,
        text: CharSequence?,
        width: Int = 100000,
        maxHeight: Int = 100000,
        rotation: Float = 0f,
    ): Float =
        getTextBounds(
            c,
            text,
            width,
            maxHeight,
            rotation,
            fillLines = text == null,
        ).width()

    /**
     * maxHeight is not forwarded, so the height uses getTextBounds' default maximum.
     */
    fun getTextHeight(
        c: MeasuringContext,
        text: CharSequence?,
        width: Int = 100000,
        rotation: Float = 0f,
        fillLines: Boolean = text == null,
    ): Float =
        getTextBounds(
            c,
            text,
            width,
            fillLines = fillLines,
            rotation = rotation,
        ).height()
}
