// Stand-in for Realm (RealmList). The real Realm is a native library that is not served as a jar,
// so this plain-Java stand-in replaces it on the JVM.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list field of a model class. Made with "new" it is a plain list; a managed object's list is
 * stored when its transaction commits. A list from DynamicRealmObject.getList is a live view of
 * the stored list: changes go straight to the row (inside a write transaction).
 */
public class RealmList<E> extends AbstractList<E> implements RandomAccess {
    private final List<Object> backing;
    /** Set for a live view of a stored list of links. */
    private final DynamicRealm dynamicRealm;
    private final String targetClass;

    public RealmList() {
        this.backing = new ArrayList<>();
        this.dynamicRealm = null;
        this.targetClass = null;
    }

    RealmList(DynamicRealm realm, List<Object> storedRows, String targetClass) {
        this.backing = storedRows;
        this.dynamicRealm = realm;
        this.targetClass = targetClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (dynamicRealm == null) {
            return (E) backing.get(index);
        }
        synchronized (dynamicRealm.store) {
            return (E) new DynamicRealmObject(dynamicRealm, (Store.Row) backing.get(index));
        }
    }

    @Override
    public int size() {
        if (dynamicRealm == null) {
            return backing.size();
        }
        synchronized (dynamicRealm.store) {
            return backing.size();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public E set(int index, E element) {
        if (dynamicRealm == null) {
            return (E) backing.set(index, element);
        }
        dynamicRealm.checkInTransaction();
        synchronized (dynamicRealm.store) {
            Store.Row old = (Store.Row) backing.set(index, toRow(element));
            return (E) new DynamicRealmObject(dynamicRealm, old);
        }
    }

    @Override
    public void add(int index, E element) {
        if (dynamicRealm == null) {
            backing.add(index, element);
        } else {
            dynamicRealm.checkInTransaction();
            synchronized (dynamicRealm.store) {
                backing.add(index, toRow(element));
            }
        }
        modCount++;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E remove(int index) {
        E removed;
        if (dynamicRealm == null) {
            removed = (E) backing.remove(index);
        } else {
            dynamicRealm.checkInTransaction();
            synchronized (dynamicRealm.store) {
                removed = (E) new DynamicRealmObject(dynamicRealm, (Store.Row) backing.remove(index));
            }
        }
        modCount++;
        return removed;
    }

    private Store.Row toRow(Object element) {
        if (!(element instanceof DynamicRealmObject)) {
            throw new IllegalArgumentException("Only DynamicRealmObjects can be put in this list, got " + element);
        }
        Store.Row row = ((DynamicRealmObject) element).row();
        if (targetClass != null && !targetClass.equals(row.className)) {
            throw new IllegalArgumentException("The list holds '" + targetClass + "' objects, not '"
                    + row.className + "'");
        }
        return row;
    }
}
