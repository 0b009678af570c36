/*
 * A barcode scanner activity that, on tablets, lets the sensor choose any orientation before the
 * base capture screen sets itself up.
 */
package call.center.shared.mvp.authorization

import android.content.pm.ActivityInfo
import android.os.Bundle
import call.center.shared.R
import com.journeyapps.barcodescanner.CaptureActivity

class CustomCaptureActivity : CaptureActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tablets may rotate the scanner freely
        if (savedInstanceState == null && resources.getBoolean(R.bool.is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
        super.onCreate(savedInstanceState)
    }
}
