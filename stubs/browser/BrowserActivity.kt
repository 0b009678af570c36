/*
 * Stand-in for the device's web browser, which Robolectric lacks: the activity that opens an http(s)
 * link (ACTION_VIEW). It loads the page and follows what the page answers with a redirect to another
 * scheme (as a sign-in page sends the user back to an app's redirect URI) by opening that URI, then
 * closes. Pages that answer otherwise are not shown. The test host (HostRunner) installs it as the
 * device's browser.
 */
package browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.net.HttpURLConnection
import java.net.URL

class BrowserActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = intent.data ?: return finish()
        Thread {
            val connection = URL(page.toString()).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            val location = try {
                connection.responseCode
                connection.getHeaderField("Location")
            } finally {
                connection.disconnect()
            }
            runOnUiThread {
                location?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE))
                }
                finish()
            }
        }.start()
    }

    companion object {
        /** The package the browser is installed as. */
        const val PACKAGE = "browser"
    }
}
