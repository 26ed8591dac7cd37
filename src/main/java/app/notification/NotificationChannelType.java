package app.notification;

/**
 * The notification channels of the app's own notifications (not the services' foreground ones):
 * CONTRACT carries plan and contract news such as a free trial that is about to end.
 */
public enum NotificationChannelType {
    CONTRACT("contract", "Contract");

    /** Channel id used with the NotificationManager. */
    public final String channelId;
    /** Name the system settings show for the channel. */
    public final String channelName;

    NotificationChannelType(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
