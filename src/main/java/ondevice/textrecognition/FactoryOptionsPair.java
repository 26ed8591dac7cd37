/*
 * Ties a RecognizerFactory to a FactoryOptions value in two final fields set once by the
 * constructor; neither is checked for null.
 */
package ondevice.textrecognition;

import common.FactoryOptions;

/** A pair of factory and options. */
public final class FactoryOptionsPair {

  public final RecognizerFactory factory;
  public final FactoryOptions options;

  public FactoryOptionsPair(RecognizerFactory factory, FactoryOptions options) {
    this.factory = factory;
    this.options = options;
  }
}
