// Stand-in for androidx.room:room-runtime (Room); the real library is an AAR that is not served as
// a jar here.
package androidx.room;

import android.content.Context;

/** Entry point for building Room databases. */
public final class Room {
    private Room() {
    }

    /** A builder for a database stored in a file with the given name. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context,
            Class<T> klass, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use"
                    + " Room.inMemoryDatabaseBuilder");
        }
        return new RoomDatabase.Builder<>(context, klass, name);
    }

    /** A builder for a database kept in memory and gone when closed. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> inMemoryDatabaseBuilder(
            Context context, Class<T> klass) {
        return new RoomDatabase.Builder<>(context, klass, null);
    }

    /**
     * Instantiates the generated class named after klass plus the suffix, in klass's package; a
     * nested class {@code Outer.Inner} gives {@code Outer_Inner<suffix>}.
     */
    static <T, C> T getGeneratedImplementation(Class<C> klass, String suffix) {
        String fullName = klass.getName();
        Package pkg = klass.getPackage();
        String packageName = pkg == null ? "" : pkg.getName();
        String simpleName = packageName.isEmpty() ? fullName
                : fullName.substring(packageName.length() + 1);
        String implName = simpleName.replace('.', '_').replace('$', '_') + suffix;
        String fullImplName = packageName.isEmpty() ? implName : packageName + "." + implName;
        try {
            @SuppressWarnings("unchecked")
            Class<T> implClass = (Class<T>) Class.forName(fullImplName, true,
                    klass.getClassLoader());
            return implClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName()
                    + ". " + implName + " does not exist", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create an instance of " + fullImplName, e);
        }
    }
}
