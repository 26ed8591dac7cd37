/*
 * Supplies one kind of object for the index chosen at construction. Each get() builds a new
 * instance except for the constant values, so a caller that wants one shared object wraps the
 * provider, as AppModule does with DoubleCheck.
 */
package app.binding;

import clock.SystemClockSource;

import app.concurrent.ExecutorAdapter;

import eventstore.StoreSchema;
import eventstore.StoreSettings;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import app.mlkit.helpers.MlKitHelper;

import transport.EventQueue;
import transport.EventSink;
import transport.EventSource;

import java.util.concurrent.Executors;

public final class ProviderFactory implements Provider {
  public final int index;

  public ProviderFactory(int index) {
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: return new RetainedLifecycleImpl();
      // Each call starts a new single-thread executor.
      case 1: return new ExecutorAdapter(Executors.newSingleThreadExecutor());
      case 2: return new EventSource();
      case 3: return new EventSink();
      case 4: return new EventQueue();
      case 5: return "com.google.android.datatransport.events";
      case 6: return StoreSettings.DEFAULT;
      case 7: return StoreSchema.VERSION;
      case 8: return new SystemClockSource(1);
      case 9: return new SystemClockSource(0);
      // Every index not listed above, including negative ones, lands here.
      default: return new MlKitHelper(14);
    }
  }
}
