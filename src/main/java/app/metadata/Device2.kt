package app.metadata

/**
 * A class to hold device details.
 *
 * @param manufacturer Manufacturer of the device.
 * @param type Type of the device.
 * @param model Model of the device.
 */
class Device(val manufacturer: String?, val model: String?, val type: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never equals a Device.
        if (Device::class.java != other?.javaClass) return false
        other as Device
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // A null manufacturer or model hashes as 0, consistent with equals treating two nulls as
        // equal.
        var result = manufacturer?.hashCode() ?: 0
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "Device(manufacturer=" + manufacturer +
                ", model=" + model +
                ", type=" + type + ")"
    }
}
