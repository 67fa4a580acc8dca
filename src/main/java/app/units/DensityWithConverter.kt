/*
 * Implements Compose Density and hands every dp and sp conversion to the supplied
 * FontScaleConverter, while density and fontScale stay as given. equals, hashCode and toString all
 * cover the same three properties, so instances behave as values.
 */
package app.units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) :  Density {
    /**
     * The sp value is tagged with type 4294967296L, the only type toDp accepts; any other unit
     * throws.
     */
    override fun Dp.toSp(): TextUnit {
        return converter.convertDpToSp(this.value).sp
    }

    /**
     * Only sp-typed values convert; em and unspecified units reach the throw.
     */
    override fun TextUnit.toDp(): Dp {
        if (this.type == TextUnitType.Sp) {
            return Dp(converter.convertSpToDp(this.value))
        }
        throw IllegalStateException("Only Sp can convert to Px")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DensityWithConverter) {
            return false
        }
        // The floats are compared with compareTo, so two NaN values count as equal while 0.0 and
        // -0.0 do not; Float.hashCode follows the same rule.
        if (this.density.compareTo(other.density) != 0) {
            return false
        }
        if (this.fontScale.compareTo(other.fontScale) != 0) {
            return false
        }
        return this.converter == other.converter
    }

    override fun hashCode(): Int {
        // The three hash codes combine as (density * 31 + fontScale) * 31 + converter.
        val combined = (this.density.hashCode() * 31 + this.fontScale.hashCode()) * 31
        return this.converter.hashCode() + combined
    }

    override fun toString(): String {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')'
    }
}
