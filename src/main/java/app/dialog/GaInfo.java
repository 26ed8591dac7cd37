/*
 * Serializable triple of action, label and event name strings, used as the gaInfo of ButtonItem
 * and compared field by field with null-tolerant checks.
 */
package app.dialog;

import java.io.Serializable;
import java.util.Objects;

public final class GaInfo implements Serializable {
	public final String action;

	public final String label;

	public final String eventName;

	public GaInfo(String action, String label, String eventName) {
		this.action = action;
		this.label = label;
		this.eventName = eventName;
	}

	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof GaInfo)) {
			return false;
		}

		GaInfo obj = (GaInfo) other;
		if (!Objects.equals(this.action, obj.action)) {
			return false;
		}

		if (!Objects.equals(this.label, obj.label)) {
			return false;
		}

		if (!Objects.equals(this.eventName, obj.eventName)) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		// The hash is (action*31 + label)*31 + eventName, in the same field order as equals. For
		// "a", "b", "c" that is (97*31+98)*31+99 = 96354.
		int result = (this.action.hashCode() * 31) + this.label.hashCode();

		return (result * 31) + this.eventName.hashCode();
	}

	public String toString() {
		// toString prints the type as GAInfo, which is spelled differently from the class name.
		StringBuilder sb = (new StringBuilder()).append("GAInfo(action=");
		sb = sb.append(this.action).append(", label=").append(this.label);

		return sb.append(", eventName=").append(this.eventName).append(")").toString();
	}
}
