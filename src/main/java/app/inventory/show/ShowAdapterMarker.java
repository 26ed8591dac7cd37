/*
 * Empty marker interface that declares no members.
 */
package app.inventory.show;

public interface ShowAdapterMarker {}
