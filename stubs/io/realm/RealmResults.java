// Stand-in for Realm (RealmResults). The real Realm is a native library that is not served as a
// jar, so this plain-Java stand-in replaces it on the JVM.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * The read-only result of a query: the matching objects at the time the query ran.
 */
public class RealmResults<E> extends AbstractList<E> implements RandomAccess {
    private final BaseRealm realm;
    private final List<Store.Row> rows;
    private final List<E> items;

    RealmResults(BaseRealm realm, List<Store.Row> rows, List<E> items) {
        this.realm = realm;
        this.rows = new ArrayList<>(rows);
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes the matched objects from the Realm (needs a write transaction); the results become empty. */
    public boolean deleteAllFromRealm() {
        realm.deleteRows(rows);
        boolean any = !rows.isEmpty();
        rows.clear();
        items.clear();
        return any;
    }
}
