/*
 * Builds a send intent that attaches each file in the app's private logger folder as a
 * FileProvider content URI, then lets the user pick the mail app through a chooser.
 */
package call.center.shared.ext

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Opens an e-mail to [email] with the app's log files attached.
 */
fun Fragment.sendLogEmail(email: String, subject: String) {
    val context = requireContext()
    // listFiles() gives null when the folder is missing; orEmpty() turns that into an e-mail with
    // no attachments.
    val logs = File(context.filesDir, "logger").listFiles().orEmpty()
        .map { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", it) }
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(logs))
        // Lets the chosen app read the content URIs, which point into private storage.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, subject))
}
