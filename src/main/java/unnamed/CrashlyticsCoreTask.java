/*
 * Wraps a pending call that takes a CrashlyticsCore and two strings into a Runnable, so it can be
 * handed to an executor and run later. The byte code chosen at construction decides which of two
 * static core methods run() calls.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsCoreTask implements Runnable {
  // Selects which call run() makes.
  public final byte kind;
  public final CrashlyticsCore core;
  public final String first;
  public final String second;

  public CrashlyticsCoreTask(final CrashlyticsCore core, final String first, final String second, final byte kind) {
    this.kind = kind;
    this.core = core;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        CrashlyticsCore.g(core, first, second);
        return;

      // Every kind other than 0 ends here.
      default:
        CrashlyticsCore.k(core, first, second);
        return;
    }
  }
}
