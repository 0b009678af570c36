/*
 * Holds an account's line color and priority; equality checks all three fields, but hashing and
 * ordering use priority alone, so sorting ranks lines by priority.
 */
package center.call.domain.model

data class LineColorData(
    val accountId: Int,
    val color: Int,
    val priority: Int
): Comparable<LineColorData> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LineColorData
        if (accountId != other.accountId) return false
        if (color != other.color) return false
        return priority == other.priority
    }

    override fun hashCode(): Int {
        return priority
    }

    /**
     * A result of zero does not imply equals: same priority with a different color still ties.
     */
    override fun compareTo(other: LineColorData): Int {
        return priority.compareTo(other.priority);
    }
}
