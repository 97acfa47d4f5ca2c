/*
 * Stateless FilenameFilter that forwards each directory and file name pair to one of two static
 * checks, chosen by kind, so one class can serve as either filter for File.list or File.listFiles.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFileFilter implements FilenameFilter {
    // Selects which file name check is applied.
    public final byte kind;

    public CrashReportFileFilter(byte kind) {
        this.kind = kind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.a(file, str);
            // Every kind other than 0 uses the second check.
            default:
                return CrashlyticsReportPersistence.b(file, str);
        }
    }
}
