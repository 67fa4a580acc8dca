package app.units

import app.common.HashCombiner
import com.google.android.gms.internal.mlkit_vision_common.V2_2

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: SpConverter
) :  Density {
    /**
     * The sp value is tagged with type 4294967296L, the only type toPx accepts; any other unit
     * throws.
     */
    override fun toSp(value: Float): Long {
        val sp = this.converter.convertToSp(value)
        return V2_2.f(sp, 4294967296L)
    }

    override fun toPx(value: Long): Float {
        val sP_TYPE = InsightTextHolder.b(value)
        if (Bucket.a(sP_TYPE, 4294967296L)) {
            return this.converter.convertToPx(InsightTextHolder.c(value))
        }
        throw IllegalStateException("Only Sp can convert to Px")
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is DensityWithConverter) {
            return false
        }
        val other = obj
        // compareTo treats NaN as equal to itself and 0.0 as unequal to -0.0, matching
        // Float.hashCode.
        if (this.density.compareTo(other.density) != 0) {
            return false
        }
        if (this.fontScale.compareTo(other.fontScale) != 0) {
            return false
        }
        return this.converter == other.converter
    }

    override fun hashCode(): Int {
        val combined = HashCombiner.a(this.density.hashCode() * 31, this.fontScale, 31)
        return this.converter.hashCode() + combined
    }

    override fun toString(): String {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')'
    }
}
