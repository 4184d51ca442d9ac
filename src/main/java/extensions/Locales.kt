/*
 * Changes the running app's locale in place by writing it into both the activity's resources and
 * the application's resources.
 */
package extensions

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import java.util.Locale

/**
 * Makes [locale] the app's language: the default locale and the configuration of the fragment's
 * activity and of the application, so texts loaded from now on use it.
 */
@Suppress("DEPRECATION")
fun applyLocale(fragment: Fragment, locale: Locale) {
    Locale.setDefault(locale)
    val activity = fragment.requireActivity()
    for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
        // Works on a copy of the configuration, which updateConfiguration then applies together
        // with the current display metrics.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
