/*
 * Finds the hosting activity through the toolbar's context, finishes it and reports the click as
 * handled.
 */
package previewui

import android.app.Activity
import android.content.ContextWrapper
import android.view.MenuItem
import com.google.android.material.appbar.MaterialToolbar

/** The toolbar's close item: it finishes the activity that shows the toolbar. */
class ToolbarMenuClickListener(private val toolbar: MaterialToolbar) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var context = toolbar.context
        // Context wrappers are unwrapped until an Activity appears; when none is found, nothing is
        // finished but the click still counts as handled.
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        (context as? Activity)?.finish()
        return true
    }
}
