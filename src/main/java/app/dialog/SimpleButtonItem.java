/*
 * Serializable description of a plain dialog button: a title, three color resource ids, and a
 * no-argument Kotlin callback run on click. The two-argument constructor uses bottom_dialog_text
 * for the title and white for both background and stroke. equals and hashCode include the
 * callback, so items that look the same but hold different callback objects are not equal.
 */
package app.dialog;

import java.io.Serializable;
import java.util.Objects;

import com.norvirix.twics.inventorymanager.R;

public final class SimpleButtonItem implements Serializable {
	public final String title;

	public final int titleColor;

	public final int backgroundColor;

	public final int backgroundStrokeColor;

	/**
	 * This is a non-transient field, so Java serialization writes it with the item. Writing the
	 * item fails with NotSerializableException unless the callback object is itself serializable.
	 */
	public final kotlin.jvm.functions.Function0 onClickCallback;

	public SimpleButtonItem(String title,
	        int titleColor,
	        int backgroundColor,
	        int backgroundStrokeColor,
	        kotlin.jvm.functions.Function0 onClickCallback) {
		this.title = title;
		this.titleColor = titleColor;
		this.backgroundColor = backgroundColor;
		this.backgroundStrokeColor = backgroundStrokeColor;
		this.onClickCallback = onClickCallback;
	}

  public SimpleButtonItem(String title, kotlin.jvm.functions.Function0 onClickCallback) {
		// Defaults give a white button with a white stroke, so only the title color sets it apart
		// from its background.
		this(title, R.color.bottom_dialog_text, R.color.white, R.color.white, onClickCallback);
  }

	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof SimpleButtonItem)) {
			return false;
		}

		SimpleButtonItem obj = (SimpleButtonItem) other;
		if (!Objects.equals(this.title, obj.title)) {
			return false;
		}

		if (this.titleColor != obj.titleColor) {
			return false;
		}

		if (this.backgroundColor != obj.backgroundColor) {
			return false;
		}

		if (this.backgroundStrokeColor != obj.backgroundStrokeColor) {
			return false;
		}

		if (!Objects.equals(this.onClickCallback, obj.onClickCallback)) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		final String title = this.title;
		final int titleHash = title != null ? title.hashCode() : 0;
		final int result = (titleHash * 31) + Integer.hashCode(this.titleColor);

		// Folds title, titleColor, backgroundColor, backgroundStrokeColor and the callback in that
		// order with factor 31, with a null title counting as 0. The order matches the checks in
		// equals.
		return (((((result * 31) + Integer.hashCode(this.backgroundColor))
        * 31) + Integer.hashCode(this.backgroundStrokeColor))
        * 31) + this.onClickCallback.hashCode();
	}

	/**
	 * The callback is printed through its own toString, so the output depends on that object's
	 * implementation.
	 */
	public String toString() {
		StringBuilder sb = (new StringBuilder()).append("SimpleButtonItem(title=");
		sb = sb.append(this.title).append(", titleColor=")
		    .append(this.titleColor).append(", backgroundColor=")
		    .append(this.backgroundColor).append(", backgroundStrokeColor=");

		return sb.append(this.backgroundStrokeColor)
		    .append(", onClickCallback=").append(this.onClickCallback)
		    .append(")").toString();
	}
}
