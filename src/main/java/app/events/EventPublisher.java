/*
 * Empty marker interface that only renames PublisherBase here.
 */
package app.events;

import signals.PublisherBase;

public interface EventPublisher extends PublisherBase {
}
