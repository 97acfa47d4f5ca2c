/*
 * Provides a DataSource.Factory whose createDataSource returns whatever PlaceholderDataSource.b
 * gives, without taking any per-call arguments.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.PlaceholderDataSource;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.b();
    }
}
