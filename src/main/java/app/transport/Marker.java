/*
 * Declares no methods, so implementing it adds only a type.
 */
package app.transport;

public interface Marker {
}
