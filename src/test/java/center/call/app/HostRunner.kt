package center.call.app

import android.provider.ContactsContract
import com.android.providers.contacts.ContactsProvider
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the host that starts the program: like Android, it creates the content providers
 * of the manifest (Firebase's init provider among them) before the Application's onCreate. Like a
 * device, it has the system's contacts provider (the stand-in in stubs/, authority com.android.contacts).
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
    }
}
