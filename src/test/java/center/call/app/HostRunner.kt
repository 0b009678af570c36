package center.call.app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.provider.ContactsContract
import browser.BrowserActivity
import com.android.providers.contacts.ContactsProvider
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the host that starts the program: like Android, it creates the content providers
 * of the manifest (Firebase's init provider among them) before the Application's onCreate. Like a
 * device, it has the system's contacts provider (the stand-in in stubs/, authority com.android.contacts)
 * and a web browser (the stand-in stubs/browser, which opens http and https links).
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val provider = sandbox.bootstrappedClass<Any>(ContactsProvider::class.java)
        sandbox.bootstrappedClass<Any>(Robolectric::class.java)
            .getMethod("setupContentProvider", Class::class.java, String::class.java)
            .invoke(null, provider, ContactsContract.AUTHORITY)
        sandbox.bootstrappedClass<Any>(Browser::class.java).getMethod("install").invoke(null)
    }

    /** The browser installed as a package of its own, as Android's package manager lists it. */
    object Browser {
        @JvmStatic
        fun install() {
            val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            packages.installPackage(PackageInfo().apply {
                packageName = BrowserActivity.PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = BrowserActivity.PACKAGE }
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature("00"))
            })
            val component = ComponentName(BrowserActivity.PACKAGE, BrowserActivity::class.java.name)
            packages.addActivityIfNotPresent(component)
            packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
    }
}
