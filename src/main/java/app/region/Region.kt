package app.region

/**
 * The market the app runs for: PRIMARY is the home market (Japanese), where the add-user
 * completion dialog also offers the free sign-up of the added user; OVERSEAS is every other.
 */
enum class Region {
    PRIMARY,
    OVERSEAS
}
