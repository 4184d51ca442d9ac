package app.views

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.descendants

/**
 * Every EditText below this group, in layout order.
 */
fun ViewGroup.editTexts(): List<EditText> = descendants.filterIsInstance<EditText>().toList()
