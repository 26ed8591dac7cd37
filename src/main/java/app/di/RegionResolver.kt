package app.di

import app.device.AppUtils
import app.region.Region

/** Tells which market the app runs for, from the device language as the rest of the app does. */
object RegionResolver {
    @JvmStatic
    fun current(): Region = if (AppUtils.isJapaneseLocale()) Region.PRIMARY else Region.OVERSEAS
}
