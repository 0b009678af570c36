package call.center.shared.mvp.androidx.sample

import android.app.Application
import com.arellomobile.mvp.RegisterMoxyReflectorPackages

/**
 * Names the sample's reflector and one package that has none (skipped).
 */
@RegisterMoxyReflectorPackages("call.center.shared.mvp.androidx.sample", "call.center.shared.mvp.androidx.absent")
class SampleApp : Application()
