/*
 * Serializable value for one message line with an optional icon resource. Both fields are compared
 * and hashed, and a null equals only another null.
 */
package app.dialog;

import java.io.Serializable;
import java.util.Objects;

public final class MessageItem implements Serializable {
    public final String message;

    public final Integer icon;

    public MessageItem(String message, Integer icon) {
        this.message = message;
        this.icon = icon;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MessageItem)) {
            return false;
        }

        MessageItem obj = (MessageItem) other;
        if (!Objects.equals(this.message, obj.message)) {
            return false;
        }

        if (!Objects.equals(this.icon, obj.icon)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        final String message = this.message;
        int iconHash = 0;

        int messageHash = message != null ? message.hashCode() : 0;
        final Integer icon = this.icon;
        if (icon != null) {
            iconHash = icon.hashCode();
        }

        // The hash is the message hash times 31 plus the icon hash, with nulls as 0. Message "a"
        // with icon 1 gives 97*31+1 = 3008.
        return (messageHash * 31) + iconHash;
    }

    public String toString() {
        return "MessageItem(message=" + this.message + ", icon="
                + this.icon + ")";
    }
}
