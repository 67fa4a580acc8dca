/*
 * Converts the capability name enum to and from its JSON strings for Moshi. JSON null reads as
 * null, and a null value writes as JSON null. Any string it does not recognise reads as UNKNOWN
 * instead of failing.
 */
package com.garsavex.sdk.internal

class SpecimenCapabilityNameAdapter : NamedJsonAdapter<UploadResponse.Image.Specimen.Capabilities.Name>("KotshiJsonAdapter(UploadResponse.Image.Specimen.Capabilities.Name)") {

    /**
     * Order matters: selectString returns the index of the matched option here, and the when
     * branches in fromJson decode that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pdf_417", "other_2d", "UNKNOWN")

    override fun fromJson(reader: JsonReader): UploadResponse.Image.Specimen.Capabilities.Name? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<UploadResponse.Image.Specimen.Capabilities.Name>()
        }

        return when (reader.selectString(options)) {
            0 -> UploadResponse.Image.Specimen.Capabilities.Name.PDF_417
            1 -> UploadResponse.Image.Specimen.Capabilities.Name.OTHER_2D
            2 -> UploadResponse.Image.Specimen.Capabilities.Name.UNKNOWN
            else -> {
                // selectString returns -1 without consuming a string it could not match, so the
                // value must be skipped here before falling back to UNKNOWN.
                reader.skipValue()
                UploadResponse.Image.Specimen.Capabilities.Name.UNKNOWN
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: UploadResponse.Image.Specimen.Capabilities.Name?) {
        writeCapabilityName(writer, value)
    }

    fun writeCapabilityName(writer: JsonWriter, value: UploadResponse.Image.Specimen.Capabilities.Name?) {
        when (value) {
            null -> writer.nullValue()
            UploadResponse.Image.Specimen.Capabilities.Name.PDF_417 -> writer.value("pdf_417")
            UploadResponse.Image.Specimen.Capabilities.Name.OTHER_2D -> writer.value("other_2d")
            UploadResponse.Image.Specimen.Capabilities.Name.UNKNOWN -> writer.value("UNKNOWN")
        }
    }
}
