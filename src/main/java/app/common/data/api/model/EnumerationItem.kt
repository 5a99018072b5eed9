package app.common.data.api.model

/** An item of a cloud enumeration: a display name and the id it is picked by. */
interface EnumerationItem {
    val name: String

    /**
     * The id used to pick the item, separate from its display name.
     */
    fun itemId(): String
}
