package center.call.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start: the launcher that the manifest names, under the Application that the manifest names,
 * then the main screen that the program opens from it. What that screen shows goes to
 * target/start-<form>.png and target/start-<form>.txt. `-Dtest=StartProgram#phone` or `#tablet`.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class) // the manifest's Application
class StartProgram {

    @Test
    fun phone() {
        run("phone")
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    fun tablet() {
        run("tablet")
    }

    private fun run(form: String) {
        // the service's API server (its stand-in) beside the program, as the app's settings reach it
        ApiServer.start().use {
            val main = start()
            write(main.get(), form)
        }
    }

    companion object {
        /** Opens the launcher, then the activity that it starts; returns that main screen. */
        fun start(): ActivityController<out Activity> {
            val app = RuntimeEnvironment.getApplication()
            val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val launcherInfo = app.packageManager.queryIntentActivities(launcherIntent, 0).single().activityInfo
            val launcher = Robolectric.buildActivity(Class.forName(launcherInfo.name).asSubclass(Activity::class.java), launcherIntent).setup()
            val next = waitForNextActivity(launcher.get())
            return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().also {
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        /** The splash opens the main screen from a timer thread: wait for it as Android would. */
        fun waitForNextActivity(from: Activity, timeoutMillis: Long = 10_000): Intent {
            val deadline = System.currentTimeMillis() + timeoutMillis
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(from).nextStartedActivity?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("${from.javaClass.simpleName} opened no activity")
        }

        fun write(activity: Activity, form: String) {
            val root = activity.window.decorView
            val dir = File("target").apply { mkdirs() }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "start-$form.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(dir, "start-$form.txt").writeText("${activity.javaClass.name}\n" + tree(root, 0))
        }

        private fun tree(view: View, depth: Int): String {
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            val shown = when (view.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " (invisible)"; else -> " (gone)" }
            val line = "  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + shown + "\n"
            if (view !is ViewGroup || view.visibility == View.GONE) return line
            return line + (0 until view.childCount).joinToString("") { tree(view.getChildAt(it), depth + 1) }
        }
    }
}
