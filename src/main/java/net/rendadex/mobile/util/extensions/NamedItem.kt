package net.rendadex.mobile.util.extensions

/** A cloud enumeration row with an id and a display name. */
interface NamedItem {
    /**
     * Items are told apart by id. name is only shown.
     */
    val id: String
    val name: String
}
