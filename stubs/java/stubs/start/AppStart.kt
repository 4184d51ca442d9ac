/*
 * Runs everything on the test thread: the main looper moves only when the wait loop idles it, for
 * start.seconds of wall time (3 by default). The screen is then laid out and drawn at a fixed 1080
 * by 1920, whatever size the activity chose.
 */
package stubs.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/**
 * The start command's runner (not a test): starts the backend stand-in, launches the activity that
 * the manifest names as launcher, as a tap on the icon would, lets the app run for a while, then
 * saves a PNG of the screen to target/screen.png and prints the texts shown on it.
 * Run by the README's start command: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val backend = BackendStandIn()
        println("backend stand-in at " + backend.start())
        try {
            val context = RuntimeEnvironment.getApplication()
            // As the system does when it starts the app's process: the manifest's startup provider
            // runs the app's initializers (Koin).
            Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val activityInfo = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
            launcher.setClassName(activityInfo.packageName, activityInfo.name)
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(activityInfo.name) as Class<android.app.Activity>
            val activity = Robolectric.buildActivity(activityClass, launcher).setup().get()
            val seconds = System.getProperty("start.seconds", "3").toDouble()
            val until = System.currentTimeMillis() + (seconds * 1000).toLong()
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val root = activity.window.decorView
            root.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen.png")
            png.parentFile?.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen saved to " + png.absolutePath)
            println("texts on the screen:")
            texts(root).forEach { println("  " + it) }
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
