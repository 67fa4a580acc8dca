package com.misano.core.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.misano.core.buildconfiguration.BuildConfiguration
import java.io.File

/**
 * Helper class to share information with other apps installed on a device.
 */
class Share(private val buildConfiguration: BuildConfiguration) {
    /**
     * Shares a PDF file, if an app is installed that can accept PDF files. Shows a system defined chooser
     * UI that allows the user to select the app to accept the PDF file.
     */
    fun sharePdfFile(context: Context, fileUri: Uri) {
        // Only the path is used, so the URI must name a local file.
        val file = requireNotNull(fileUri.path) { "fileUri $fileUri cannot be null" }.let(::File)
        check(file.exists()) { "File $file does not exist!" }
        // Authority must match the manifest provider and the file lie under its configured paths,
        // or this throws.
        val contentUri = FileProvider.getUriForFile(context, "${buildConfiguration.applicationId}.provider", file)
        val intent =
            Intent().apply {
                action = Intent.ACTION_SEND
                // Lets the receiving app read the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(contentUri, "application/pdf")
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
