/*
 * Three tables of per-page lambdas share the same three names. SpeedPageMatchers picks the page
 * for an item. SpeedPageBindings inflates that page's view with the LayoutInflater from
 * SpeedPageBlocks' inflater, which is why that argument is typed Any. The setup lambdas install a
 * payloadBinder on the holder. AVG_SPEED and SPEED share the gauge layout and binder and differ
 * only in the items they accept. A rebind with SpeedPayload values redraws only the named parts of
 * a gauge, and an empty payload list redraws all of it.
 */
package speedpages

import adapters.ItemHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTwoTextBinding
import app.ui.binding.SpeedometerBinding
import com.braleno.monte.R
import com.braleno.monte.ui.common.view.SpeedometerView
import speedunits.ImperialUnit
import speedunits.MetricUnit
import speedunits.SpeedUnit

/** What changed on the pages: SpeedFragment hands one of these on as the payload of a rebind. */
enum class SpeedPayload { SPEED, METRIC, MAX_SPEED }

/** The page views: the speedometer gauge, or the speed as a number with its unit. */
object SpeedPageBindings {
    /**
     * Inflates without attaching, because RecyclerView adds the row itself. The first argument
     * must be a LayoutInflater, and the layout's root must be a ConstraintLayout holding the
     * speedometer id, or the casts and !! throw.
     */
    private val gauge: (Any, RecyclerView) -> SpeedometerBinding = { inflater, parent ->
        val root = (inflater as LayoutInflater).inflate(R.layout.item_speedometer, parent, false) as ConstraintLayout
        SpeedometerBinding(root, root.findViewById<SpeedometerView>(R.id.speedometer)!!)
    }
    /**
     * AVG_SPEED and SPEED hold the very same gauge lambda.
     */
    val AVG_SPEED = gauge
    val MAX_SPEED: (Any, RecyclerView) -> ImageTwoTextBinding = { inflater, parent ->
        ImageTwoTextBinding.bind((inflater as LayoutInflater).inflate(R.layout.item_speed_number, parent, false))
    }
    val SPEED = gauge
}

/** Which item each page shows; SPEED takes any other unit. */
object SpeedPageMatchers {
    val AVG_SPEED: (Any, List<Any>, Int) -> Boolean = { item, _, _ -> item is MetricUnit }
    val MAX_SPEED: (Any, List<Any>, Int) -> Boolean = { item, _, _ -> item is ImperialUnit }
    /**
     * MetricUnit and ImperialUnit are SpeedUnits too, so this also accepts them; it is left with
     * only the other units when it is asked after the two matchers above.
     */
    val SPEED: (Any, List<Any>, Int) -> Boolean = { item, _, _ -> item is SpeedUnit }
}

/** Binds a page: everything on a full bind, else only what the payloads name. */
object SpeedPageBlocks {
    /**
     * RecyclerView may hand merged payloads as nested lists, so one level is flattened: [[SPEED,
     * METRIC], MAX_SPEED] gives [SPEED, METRIC, MAX_SPEED].
     */
    private fun changed(payloads: List<Any?>) = payloads.flatMap { it as? List<*> ?: listOf(it) }

    /**
     * An empty list means a full bind and sets all three parts. Otherwise MAX_SPEED sets the top
     * of the scale from dpi, METRIC sets the label and SPEED sets the needle, so a payload of
     * [SPEED] alone only moves the needle.
     */
    private val gaugeSetup: (ItemHolder<Any, SpeedometerBinding>) -> Unit = { holder ->
        holder.payloadBinder = { payloads ->
            val unit = holder.item as SpeedUnit
            val changed = changed(payloads)
            val speedometer = holder.binding.speedometer
            if (changed.isEmpty() || SpeedPayload.MAX_SPEED in changed) speedometer.setMaxSpeed(unit.dpi)
            if (changed.isEmpty() || SpeedPayload.METRIC in changed) speedometer.setSpeedUnitsName(unit.label)
            if (changed.isEmpty() || SpeedPayload.SPEED in changed) speedometer.setSpeed(unit.samplesPerSecond)
        }
    }
    /**
     * Uses the parent's context; the result is typed Any to fit the first parameter of the
     * bindings.
     */
    private val inflater: (RecyclerView) -> Any = { parent -> LayoutInflater.from(parent.context) }

    val AVG_SPEED_SETUP = gaugeSetup
    val AVG_SPEED_INFLATER = inflater
    /**
     * Ignores payloads and rewrites both texts on every bind: a speed of 87 shows as "87" above
     * the label.
     */
    val MAX_SPEED_SETUP: (ItemHolder<Any, ImageTwoTextBinding>) -> Unit = { holder ->
        holder.payloadBinder = {
            val unit = holder.item as SpeedUnit
            holder.binding.title.text = unit.samplesPerSecond.toString()
            holder.binding.subtitle.text = unit.label
        }
    }
    val MAX_SPEED_INFLATER = inflater
    val SPEED_SETUP = gaugeSetup
    val SPEED_INFLATER = inflater
}
