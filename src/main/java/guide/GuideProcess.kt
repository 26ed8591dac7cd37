package guide

import android.app.Activity
import android.content.Context
import android.view.View
import sequence.GuideSequence

/**
 * Progress of the coach-mark tour, kept with the user info: the last completed step (0 to 9, 9
 * meaning the tour is over) and whether the user asked to stop it. AppConfig.clearPreferences
 * removes these keys at logout, so a new login starts the tour again.
 */
object GuideProcess {
    const val PREFERENCES_FILE_NAME = "SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO"
    const val SP_KEY_VERSION = "SP_KEY_COACH_MARK_VERSION"
    const val SP_KEY_COMPLETED_STEP = "SP_KEY_COACH_MARK_COMPLETED_STEP"
    const val SP_KEY_STOP_REQUESTED = "SP_KEY_COACH_MARK_STOP_REQUESTED"
    /** The version of the tour; a stored older version starts the tour over. */
    const val VERSION = 1
    const val LAST_STEP = 9

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Starts the tour over when the stored progress belongs to another version of it. Progress with
     * no version yet is this version's (a screen's step recorded by [start] since the login, or the
     * user's request to end the tour there), so it is kept and marked with this version.
     */
    @JvmStatic
    fun init(activity: Activity) {
        val preferences = preferences(activity)
        if (!preferences.contains(SP_KEY_VERSION)) {
            preferences.edit().putInt(SP_KEY_VERSION, VERSION).apply()
        } else if (preferences.getInt(SP_KEY_VERSION, 0) != VERSION) {
            preferences.edit()
                .putInt(SP_KEY_VERSION, VERSION)
                .putInt(SP_KEY_COMPLETED_STEP, 0)
                .putBoolean(SP_KEY_STOP_REQUESTED, false)
                .apply()
        }
    }

    /** True while the tour has steps left and the user has not asked to stop it. */
    @JvmStatic
    fun isGuideActive(activity: Activity): Boolean {
        val preferences = preferences(activity)
        return preferences.getInt(SP_KEY_COMPLETED_STEP, 0) < LAST_STEP &&
            !preferences.getBoolean(SP_KEY_STOP_REQUESTED, false)
    }

    /**
     * Records [step] as completed (steps never go back) and hands over to [next]. The target view,
     * when given, is scrolled into view first.
     */
    @JvmStatic
    fun start(target: View?, step: Int, activity: Activity, next: GuideSequence?) {
        target?.requestRectangleOnScreen(android.graphics.Rect(0, 0, target.width, target.height))
        val preferences = preferences(activity)
        val completed = preferences.getInt(SP_KEY_COMPLETED_STEP, 0)
        if (step > completed) {
            preferences.edit().putInt(SP_KEY_COMPLETED_STEP, minOf(step, LAST_STEP)).apply()
        }
        next?.finish()
    }
}
