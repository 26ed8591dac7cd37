package home

/** The home menu's weight-scale entry: opens the weight-scale screen. */
interface WeightScaleMenuListener {
    fun onWeightScaleSelected()
}
