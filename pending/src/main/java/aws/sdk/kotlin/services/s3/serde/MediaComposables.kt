/*
 * Shows a day's seizure entry as a card with a media thumbnail, and multiplies and squares
 * unsigned integers held as little-endian 32-bit words in IntArrays. DayEventItem builds the card
 * and puts MediaView in its content slot: taps on the media go to openMedia and taps on the card
 * go to onClick. multiply and square fill a 24-word z. They start with an Int192Math call, then
 * compute the product of the words at index 6 to 11 inline into z[12..23]. Finally they combine
 * the halves with a middle term built from six-word differences.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.cognitoidentity.serde.EventCard
import aws.sdk.kotlin.services.cognitoidentity.serde.Int192Math
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.misano.feature.timeline.day.Seizure
import media.MediaUrl
import modifiers.clickableWithPressAnim
import org.bouncycastle.crypto.digests.e_2
import theme.AppTheme
import app.symptoms.LocalAppColors

/**
 * Mask for the low 32 bits: ANDing a widened Int with it gives the word's unsigned value, so -1
 * becomes 4294967295 and sums and products can be carried in a Long.
 */
private const val M = 0xffffffffL

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MediaView(mediaUrl: MediaUrl?, onClick: () -> Unit) {
    // Modifier order matters: the top padding sits outside the clickable area, and clip comes
    // before background so the placeholder fill gets the rounded 8 dp corners.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .clickableWithPressAnim(null, onClick)
            .size(width = 184.dp, height = 164.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(LocalAppColors.current.placeholderColor)
    ) {
        // With a url, Glide loads it cropped to fill the box and shows the placeholder color while
        // loading and on failure, so a failed load looks like the empty box.
        if (mediaUrl != null) {
            GlideImage(
                model = mediaUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                loading = placeholder(ColorPainter(LocalAppColors.current.placeholderColor)),
                failure = placeholder(ColorPainter(LocalAppColors.current.placeholderColor))
            )
        } else {
            // Without a url, a fixed drawable resource is centered in the box, with its content
            // description taken from a string resource.
            Image(
                painter = painterResource(2131231468),
                contentDescription = stringResource(2132019180),
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * Passes a fixed string resource, the entry's description, the theme card color, onClick and the
 * inverse of expanded to EventCard, with the entry's media as the card content.
 */
@Composable
fun DayEventItem(
    dayEvent: Seizure,
    expanded: Boolean,
    openMedia: () -> Unit,
    onClick: () -> Unit
) {
    val cardColor = AppTheme.cardColor()
    EventCard(
        2132019207,
        dayEvent.description,
        cardColor,
        onClick,
        !expanded
    ) {
        MediaView(dayEvent.media, openMedia)
    }
}

// 12-word product: lower halves via Int192Math, upper halves here, middle term Karatsuba-style
fun multiply(x: IntArray, y: IntArray, z: IntArray) {
    Int192Math.multiply(x, y, z)
    val y0 = y[6].toLong() and M
    val y1 = y[7].toLong() and M
    val y2 = y[8].toLong() and M
    val y3 = y[9].toLong() and M
    val y4 = y[10].toLong() and M
    val y5 = y[11].toLong() and M

    // x[6..11] * y[6..11] into z[12..23]
    val x0 = x[6].toLong() and M
    // Row for x[6]: each step adds the high 32 bits of the previous step as carry, and the final
    // carry becomes z[18].
    var c = x0 * y0
    z[12] = c.toInt()
    c = x0 * y1 + (c ushr 32)
    z[13] = c.toInt()
    c = x0 * y2 + (c ushr 32)
    z[14] = c.toInt()
    c = x0 * y3 + (c ushr 32)
    z[15] = c.toInt()
    c = x0 * y4 + (c ushr 32)
    z[16] = c.toInt()
    c = x0 * y5 + (c ushr 32)
    z[17] = c.toInt()
    z[18] = (c ushr 32).toInt()

    var zOff = 12
    for (i in 1 until 6) {
        zOff++
        val xi = x[6 + i].toLong() and M
        // Rows for x[7] to x[11] each start one word higher and add into what earlier rows left. c
        // cannot overflow as unsigned: (2^32-1)^2 plus two values of at most 2^32-1 is exactly
        // 2^64-1, which is why ushr and not shr extracts the carry.
        c = xi * y0 + (z[zOff].toLong() and M)
        z[zOff] = c.toInt()
        c = xi * y1 + (z[zOff + 1].toLong() and M) + (c ushr 32)
        z[zOff + 1] = c.toInt()
        c = xi * y2 + (z[zOff + 2].toLong() and M) + (c ushr 32)
        z[zOff + 2] = c.toInt()
        c = xi * y3 + (z[zOff + 3].toLong() and M) + (c ushr 32)
        z[zOff + 3] = c.toInt()
        c = xi * y4 + (z[zOff + 4].toLong() and M) + (c ushr 32)
        z[zOff + 4] = c.toInt()
        c = xi * y5 + (z[zOff + 5].toLong() and M) + (c ushr 32)
        z[zOff + 5] = c.toInt()
        // This word is assigned rather than added because no earlier row reached it; the last row,
        // with zOff 17, ends at z[23].
        z[zOff + 6] = (c ushr 32).toInt()
    }

    // c18 is computed once and used twice: inside the nested addAt argument and again in the sum
    // that forms carry, which is kept for the final top-word update.
    val c18 = Int192Math.addToEachOther(z, z)
    val carry = Int192Math.addAt(18, 12, Int192Math.addAt(0, 6, 0, z, z) + c18, z, z) + c18
    val dx = IntArray(6)
    val dy = IntArray(6)
    // The sign is chosen by whether the two diff results differ. If they differ, the 12-word
    // product of the differences is added into z from word 12; otherwise it is subtracted. The
    // returned carry or borrow, plus carry, is then passed to addWordAt with 24 and 18.
    val negative = Int192Math.diff(x, x, dx) != Int192Math.diff(y, y, dy)
    val dxy = IntArray(12)
    Int192Math.multiply(dx, dy, dxy)
    IntArrayMath.addWordAt(
        24,
        carry + if (negative) IntArrayMath.addTo(12, 6, dxy, z) else IntArrayMath.subtractFrom(12, 6, dxy, z),
        18,
        z
    )
}

// 12-word square: lower half via Int192Math, upper half here, middle term Karatsuba-style
fun square(x: IntArray, z: IntArray) {
    Int192Math.square(x, z)
    val x0 = x[6].toLong() and M

    // halved squares of the upper words, carrying the shifted-out bit downwards
    var i = 5
    var j = 12
    var c = 0
    // Trace: i runs 5 down to 1 while j runs 12, 10, 8, 6, 4, so x[11] squared lands in z[22..23]
    // and x[7] squared in z[14..15]. c keeps each square's low word, and only its lowest bit
    // survives the shl 31 into the next lower word.
    do {
        val xVal = x[i + 6].toLong() and M
        val p = xVal * xVal
        z[j + 11] = (p ushr 33).toInt() or (c shl 31)
        z[j + 10] = (p ushr 1).toInt()
        c = p.toInt()
        i--
        j -= 2
    } while (i > 0)

    // The square of x[6] is not halved: its low word goes straight into z[12], and its bit 32 is
    // put back as bit 0 of z[13].
    val p0 = x0 * x0
    z[12] = p0.toInt()
    val x1 = x[7].toLong() and M
    val zz2 = z[14].toLong() and M
    // The cross products are added to the halved squares; each result word is then shifted left
    // one bit, taking in the top bit of the word below. This doubles the cross products and brings
    // the squares back to full size.
    val zz1 = x1 * x0 + (((c shl 31).toLong() and M) or (p0 ushr 33))
    val w1 = zz1.toInt()
    z[13] = ((p0 ushr 32).toInt() and 1) or (w1 shl 1)
    val x2 = x[8].toLong() and M
    val zz3 = z[15].toLong() and M
    val zz4 = z[16].toLong() and M
    val zz2b = x2 * x0 + (zz2 + (zz1 ushr 32))
    val w2 = zz2b.toInt()
    z[14] = (w1 ushr 31) or (w2 shl 1)
    val t3 = e_2.c(x2, x1, zz2b ushr 32, zz3)
    val x3 = x[9].toLong() and M
    val zz4b = zz4 + (t3 ushr 32)
    val zz5 = (z[17].toLong() and M) + (zz4b ushr 32)
    // Upper words are read into locals before the shifted results below overwrite them; z[18] and
    // z[20] are saved early for this reason.
    val z18 = z[18]
    val zz3b = x3 * x0 + (t3 and M)
    val w3 = zz3b.toInt()
    z[15] = (w3 shl 1) or (w2 ushr 31)
    val t4 = e_2.c(x3, x1, zz3b ushr 32, zz4b and M)
    val t5 = e_2.c(x3, x2, t4 ushr 32, zz5 and M)
    val zz6 = (z18.toLong() and M) + (zz5 ushr 32) + (t5 ushr 32)
    val x4 = x[10].toLong() and M
    val zz7 = (z[19].toLong() and M) + (zz6 ushr 32)
    val z20 = z[20]
    val zz4c = x4 * x0 + (t4 and M)
    val w4 = zz4c.toInt()
    z[16] = (w3 ushr 31) or (w4 shl 1)
    val t6 = e_2.c(x4, x1, zz4c ushr 32, t5 and M)
    val t7 = e_2.c(x4, x2, t6 ushr 32, zz6 and M)
    val t8 = e_2.c(x4, x3, t7 ushr 32, zz7 and M)
    val zz8 = (z20.toLong() and M) + (zz7 ushr 32) + (t8 ushr 32)
    val x5 = x[11].toLong() and M
    val zz9 = (z[21].toLong() and M) + (zz8 ushr 32)
    val zz10 = (z[22].toLong() and M) + (zz9 ushr 32)
    val zz5b = x0 * x5 + (t6 and M)
    val w5 = zz5b.toInt()
    z[17] = (w4 ushr 31) or (w5 shl 1)
    val t9 = e_2.c(x5, x1, zz5b ushr 32, t7 and M)
    val t10 = e_2.c(x5, x2, t9 ushr 32, t8 and M)
    val t11 = e_2.c(x5, x3, t10 ushr 32, zz8 and M)
    val t12 = e_2.c(x5, x4, t11 ushr 32, zz9 and M)
    val zz11 = zz10 + (t12 ushr 32)
    val w6 = t9.toInt()
    z[18] = (w5 ushr 31) or (w6 shl 1)
    val w7 = t10.toInt()
    z[19] = (w6 ushr 31) or (w7 shl 1)
    val w8 = t11.toInt()
    z[20] = (w7 ushr 31) or (w8 shl 1)
    val w9 = t12.toInt()
    z[21] = (w8 ushr 31) or (w9 shl 1)
    val w10 = zz11.toInt()
    z[22] = (w9 ushr 31) or (w10 shl 1)
    // The top word adds the last carry before its shift; any bit shifted out of z[23] is not kept.
    z[23] = (w10 ushr 31) or ((z[23] + (zz11 ushr 32).toInt()) shl 1)

    // The middle term uses the square of a single difference, which is never negative, so it is
    // always subtracted and diff's return value is ignored.
    val c18 = Int192Math.addToEachOther(z, z)
    val carry = c18 + Int192Math.addAt(18, 12, Int192Math.addAt(0, 6, 0, z, z) + c18, z, z)
    val dx = IntArray(6)
    Int192Math.diff(x, x, dx)
    val dxSquared = IntArray(12)
    Int192Math.square(dx, dxSquared)
    IntArrayMath.addWordAt(24, IntArrayMath.subtractFrom(12, 6, dxSquared, z) + carry, 18, z)
}
