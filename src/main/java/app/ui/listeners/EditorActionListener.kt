/*
 * Reacts only to the Done action of the name field. It starts the presenter's name check in the
 * presenter's scope, then takes focus off the field and hides the keyboard.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.profile.edit.validateProfileNameCoroutine
import com.braleno.monte.ui.fragment.home.settings.edit.EditProfileFragment
import kotlinx.coroutines.launch

/**
 * The name field's "done" key: the typed name is sent to be saved, and the field gives up the
 * keyboard. Other keys are left to the field.
 */
class EditorActionListener(val fragment: EditProfileFragment, val input: EditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false lets the field run its default handling for any other action.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        val presenter = fragment.presenter
        // No text is passed from here; the coroutine works with what the presenter holds.
        presenter.scope.launch { presenter.validateProfileNameCoroutine() }
        input.clearFocus()
        // The field's window token selects the window whose keyboard is hidden. If the service is
        // missing, the call is skipped.
        ContextCompat.getSystemService(input.context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(input.windowToken, 0)
        // Returning true marks the action as handled.
        return true
    }
}
