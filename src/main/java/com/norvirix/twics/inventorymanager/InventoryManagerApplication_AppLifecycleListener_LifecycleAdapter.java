/*
 * Forwards lifecycle events to an AppLifecycleListener: ON_START calls onMoveToForeground and
 * ON_STOP calls onMoveToBackground, and other events do nothing. Nothing is called when
 * hasLocalCalled is true. When a logger is given, the listener is called only if logger.a returns
 * true for that method's name.
 */
package com.norvirix.twics.inventorymanager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class InventoryManagerApplication_AppLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
  final InventoryManagerApplication.AppLifecycleListener listener;

  InventoryManagerApplication_AppLifecycleListener_LifecycleAdapter(
      InventoryManagerApplication.AppLifecycleListener listener) {
    this.listener = listener;
  }

  @Override
  public final void a(Lifecycle.Event event, boolean hasLocalCalled, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (hasLocalCalled) return;
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.a("onMoveToForeground")) {
        listener.onMoveToForeground();
        return;
      }
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.a("onMoveToBackground")) {
        listener.onMoveToBackground();
        return;
      }
    }
  }
}
