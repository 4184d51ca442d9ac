/*
 * A mutable pager item whose subclass alone picks its page in SpeedPageMatchers; the page binders
 * read its fields.
 */
package speedunits

/**
 * An item of the speed pager: the speed it shows (already in the selected unit), the top of its
 * scale and the unit's label. SpeedPresenter keeps one per page.
 */
abstract class SpeedUnit {
    var samplesPerSecond = 0
    /**
     * The top of the gauge scale until it is set: until then setMaxSpeed gets 160.
     */
    var dpi = 160
    var label = ""
}

/** The speedometer gauge page. */
class MetricUnit : SpeedUnit()

/** The page with the speed as a number. */
class ImperialUnit : SpeedUnit()
