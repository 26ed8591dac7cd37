/*
 * Serializable value for a dialog button: its title, text, url and the GaInfo attached to it.
 * equals and hashCode cover all four fields, any of which may be null. Two items built from equal
 * values therefore match in lists and sets.
 */
package app.dialog;

import java.io.Serializable;
import java.util.Objects;

public final class ButtonItem implements Serializable {
	public final String title;

	public final String text;

	public final String url;

	public final GaInfo gaInfo;

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public ButtonItem(String title, String text, String url, GaInfo gaInfo) {
		this.title = title;
		this.text = text;
		this.url = url;
		this.gaInfo = gaInfo;
	}

	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof ButtonItem)) {
			return false;
		}

		ButtonItem obj = (ButtonItem) other;
		if (!Objects.equals(this.title, obj.title)) {
			return false;
		}

		if (!Objects.equals(this.text, obj.text)) {
			return false;
		}

		if (!Objects.equals(this.url, obj.url)) {
			return false;
		}

		if (!Objects.equals(this.gaInfo, obj.gaInfo)) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		String title = this.title;
		// The hash folds title, text, url and gaInfo in that order with factor 31, using 0 for
		// null. For example, an item whose fields are all null hashes to 0.
		int result = (title != null ? title.hashCode() : 0) * 31;

		String text = this.text;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;

		String url = this.url;
		result = (result + (url != null ? url.hashCode() : 0)) * 31;

		GaInfo gaInfo = this.gaInfo;
		return result + (gaInfo != null ? gaInfo.hashCode() : 0);
	}

	public String toString() {
		return "ButtonItem(title=" + this.title + ", text=" + this.text
				+ ", url=" + this.url + ", gaInfo=" + this.gaInfo + ")";
	}
}
