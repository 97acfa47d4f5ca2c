/*
 * Filters files for listing calls such as File.listFiles, and accepts exactly those files that
 * PendingCombatLogImportStore.isPendingImportFile reports as pending imports.
 */
package unnamed;

import com.evvofen.WarThunderCompanion.imports.PendingCombatLogImportStore;

import java.io.File;
import java.io.FileFilter;

public final class CombatLogFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return PendingCombatLogImportStore.isPendingImportFile(file);
    }
}
