/*
 * Empty marker interface that only renames SubscriberBase here.
 */
package app.events;

import signals.SubscriberBase;

public interface EventSubscriber extends SubscriberBase {
}
