/*
 * Serializable description of a content dialog: icon, title, messages, two labelled and coloured
 * buttons, optional button lists, an optional checkbox text, and whether the bottom divider shows.
 * The two click handlers are transient, so serialization drops them and they come back null.
 * equals, hashCode and toString all leave the handlers out. The short constructor fills defaults
 * for everything except icon, title, bottom message and next label.
 */
package app.dialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.norvirix.twics.inventorymanager.R;

public final class DialogContents implements Serializable {
  /**
   * Nullable; null means no icon. The short constructor also yields null when mask bit 0 is set.
   */
  public final Integer icon;

  public final String title;

  public final String bottomMessage;

  public final String nextButtonLabel;

  public final String backButtonLabel;

  /**
   * These are color resource ids, not color values. The short constructor uses colorPrimary for
   * next and grey_319 for back.
   */
  public final int nextButtonColor;

  public final int backButtonColor;

  public final ArrayList<ButtonItem> buttonItems;

  public final List<MessageItem> topMessages;

  public final String checkboxText;

  public final ArrayList<SimpleButtonItem> simpleButtonItems;

  public final boolean bottomDividerVisible;

  /**
   * Transient and set after construction, so after deserialization both handlers are null until
   * assigned again.
   */
  public transient kotlin.jvm.functions.Function2<ContentsDialogFragment, Boolean, kotlin.Unit> nextButtonClick;

  public transient kotlin.jvm.functions.Function2<ContentsDialogFragment, Boolean, kotlin.Unit> backButtonClick;

  // Bit 0 of mask leaves the icon out.
  public DialogContents(Integer icon, String title, String bottomMessage,
      String nextButtonLabel, int mask) {
    // Mask 1 or 3 gives a null icon; mask 0 or 2 keeps the given icon. The other defaults are no
    // back label, no button or message lists, no checkbox text, and a hidden divider.
    this((mask & 1) != 0 ? null : icon, title, bottomMessage, nextButtonLabel, null,
        R.color.colorPrimary, R.color.grey_319, null, null,
        null, null, false);
  }

  public DialogContents(Integer icon, String title, String bottomMessage,
      String nextButtonLabel, String backButtonLabel,
      int nextButtonColor, int backButtonColor,
      ArrayList<ButtonItem> buttonItems, List<MessageItem> topMessages,
      String checkboxText, ArrayList<SimpleButtonItem> simpleButtonItems, boolean bottomDividerVisible) {
		this.icon = icon;
		this.title = title;
		this.bottomMessage = bottomMessage;
		this.nextButtonLabel = nextButtonLabel;
		this.backButtonLabel = backButtonLabel;
		this.nextButtonColor = nextButtonColor;
		this.backButtonColor = backButtonColor;
		this.buttonItems = buttonItems;
		this.topMessages = topMessages;
		this.checkboxText = checkboxText;
		this.simpleButtonItems = simpleButtonItems;
    this.bottomDividerVisible = bottomDividerVisible;
  }

	/**
	 * Compares every field except the two transient click handlers. Contents that differ only in
	 * their handlers are therefore equal.
	 */
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof DialogContents)) {
			return false;
		}

		DialogContents obj = (DialogContents) other;
		if (!Objects.equals(this.icon, obj.icon)) {
			return false;
		}

		if (!Objects.equals(this.title, obj.title)) {
			return false;
		}

		if (!Objects.equals(this.bottomMessage, obj.bottomMessage)) {
			return false;
		}

		if (!Objects.equals(this.nextButtonLabel, obj.nextButtonLabel)) {
			return false;
			}

		if (!Objects.equals(this.backButtonLabel, obj.backButtonLabel)) {
			return false;
			}

		if (this.nextButtonColor != obj.nextButtonColor) {
			return false;
			}

		if (this.backButtonColor != obj.backButtonColor) {
			return false;
			}

		// The list fields compare element by element through ButtonItem, MessageItem and
		// SimpleButtonItem equals.
		if (!Objects.equals(this.buttonItems, obj.buttonItems)) {
			return false;
			}

		if (!Objects.equals(this.topMessages, obj.topMessages)) {
			return false;
			}

		if (!Objects.equals(this.checkboxText, obj.checkboxText)) {
			return false;
			}

		if (!Objects.equals(this.simpleButtonItems,
				obj.simpleButtonItems)) {
			return false;
    }

    if (this.bottomDividerVisible != obj.bottomDividerVisible) {
      return false;
    }

		return true;
	}

	/**
	 * Folds the fields in declaration order with factor 31, counting nullable fields as 0. The
	 * handlers are excluded, matching equals.
	 */
	public int hashCode() {
		final Integer icon = this.icon;
		int result = (((icon != null ? icon.hashCode() : 0) * 31) + this.title.hashCode()) * 31;

		final String bottomMessage = this.bottomMessage;
		result = (result + (bottomMessage != null ? bottomMessage.hashCode() : 0)) * 31;

		final String nextButtonLabel = this.nextButtonLabel;
		result = (result + (nextButtonLabel != null ? nextButtonLabel.hashCode() : 0)) * 31;

		final String backButtonLabel = this.backButtonLabel;
		result = (result + (backButtonLabel != null ? backButtonLabel.hashCode() : 0)) * 31;

		result = (result + Integer.hashCode(this.nextButtonColor)) * 31;
		result = (result + Integer.hashCode(this.backButtonColor)) * 31;

		final ArrayList<ButtonItem> buttonItems = this.buttonItems;
		result = (result + (buttonItems != null ? buttonItems.hashCode() : 0)) * 31;

		final List<MessageItem> topMessages = this.topMessages;
		result = (result + (topMessages != null ? topMessages.hashCode() : 0)) * 31;

		final String checkboxText = this.checkboxText;
		result = (result + (checkboxText != null ? checkboxText.hashCode() : 0)) * 31;

		final ArrayList<SimpleButtonItem> simpleButtonItems = this.simpleButtonItems;
		result = (result + (simpleButtonItems != null ? simpleButtonItems.hashCode() : 0)) * 31;

    // The divider flag is added last without multiplying. Boolean.hashCode gives 1231 for true and
    // 1237 for false, so flipping the flag shifts the hash by 6.
    return Boolean.hashCode(this.bottomDividerVisible) + result;
  }

	/**
	 * Lists every field except the click handlers, in declaration order.
	 */
	public String toString() {
		StringBuilder sb = (new StringBuilder()).append("DialogContents(icon=");
		sb = sb.append(this.icon).append(", title=").append(this.title)
				.append(", bottomMessage=").append(this.bottomMessage);
		sb = sb.append(", nextButtonLabel=").append(this.nextButtonLabel)
		    .append(", backButtonLabel=").append(this.backButtonLabel);
		sb = sb.append(", nextButtonColor=").append(this.nextButtonColor)
		    .append(", backButtonColor=").append(this.backButtonColor);
		sb = sb.append(", buttonItems=").append(this.buttonItems)
		    .append(", topMessages=").append(this.topMessages)
		    .append(", checkboxText=").append(this.checkboxText);

		return sb.append(", simpleButtonItems=")
        .append(this.simpleButtonItems)
        .append(", bottomDividerVisible=")
        .append(this.bottomDividerVisible)
		    .append(")").toString();
	}
}
