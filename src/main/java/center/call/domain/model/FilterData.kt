/*
 * Holds filter choices: missed-only and recorded-only flags, selected ids, and line colour data.
 */
package center.call.domain.model

data class FilterData(
    var onlyMissedCall: Boolean,
    var onlyWithRecord: Boolean,
    var selectedIds: List<Int>,
    var lines: List<LineColorData>
)
