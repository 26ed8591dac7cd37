/*
 * Holds the DependencyProvider passed at construction in a final field for later use.
 */
package app.inventory.beacon;

import app.inject.DependencyProvider;

public final class ServiceHolder {

  public final DependencyProvider client;

  public ServiceHolder(DependencyProvider client) {
    this.client = client;
  }
}
