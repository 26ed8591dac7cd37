package extensions

import android.view.View
import app.view.setOnSingleClickListener as setSingleClick

object UiUtils {

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun setOnSingleClickListener(view: View, listener: Any) {
    view.setSingleClick { v ->
      if (listener is View.OnClickListener) {
        listener.onClick(v)
      } else {
        (listener as (View) -> Any?).invoke(v)
      }
    }
  }
}
