/*
 * Base type of the events that the billing view model posts to its events live data.
 */
package app.billing;

public abstract class BillingEvent {

}
