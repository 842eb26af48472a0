/*
 * Provider that builds a new object on each get() from three injected providers. Variant 0 builds
 * a ClockSync from a context and two time sources. Any other variant builds a DatabaseHelper,
 * treating the second and third providers as the source of a name and a number.
 */
package app.di.provider;

import android.content.Context;

import javax.inject.Provider;

import storage.DatabaseHelper;

import time.TimeSource;

public final class ComponentProvider implements Provider {

  // 0 builds a ClockSync, any other value a DatabaseHelper.
  public final int variant;
  public final Provider<Context> contextProvider;
  public final Provider<TimeSource> frequentClockProvider;
  public final Provider<TimeSource> infrequentClockProvider;

  public ComponentProvider(
          Provider contextProvider,
          Provider frequentClockProvider,
          Provider infrequentClockProvider,
          int variant) {
    this.variant = variant;
    // Both branches assign the same three fields, so the variant changes only what get() builds,
    // not how the object is set up.
    if (variant != 1) {
      this.contextProvider = contextProvider;
      this.frequentClockProvider = frequentClockProvider;
      this.infrequentClockProvider = infrequentClockProvider;
      return;
    }
    this.contextProvider = contextProvider;
    this.frequentClockProvider = frequentClockProvider;
    this.infrequentClockProvider = infrequentClockProvider;
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0:
        // The providers are called on every get(), so no instance is cached between calls.
        return new ClockSync(
            contextProvider.get(), frequentClockProvider.get(), infrequentClockProvider.get());
      default:
        {
          Context context = contextProvider.get();
          // In this variant the providers supply a name and a number.
          String name = (String) (Object) frequentClockProvider.get();
          // These casts run at get() time and throw ClassCastException on other types. Unboxing a
          // null Integer throws NullPointerException.
          int number = (Integer) (Object) infrequentClockProvider.get();
          return new DatabaseHelper(context, name, number);
        }
    }
  }
}
