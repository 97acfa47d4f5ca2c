/*
 * Adds writes and change tracking to the reflective wrapper: setValue calls the "realmSet$" setter
 * and records the field name in a change tree. Child wrappers from getNotifyRealm keep a link to
 * their parent and their own path segment, so a change recorded on a child is stored in each
 * ancestor's tree under the child's segment, up to the root. List elements use "field:index" as
 * their segment. pushNotifications hands this node's path and change tree to the repository, which
 * matches them against registered listener paths.
 */
package com.evvofen.WarThunderCompanion.realm.repositories;

import android.util.Log;

import com.evvofen.WarThunderCompanion.CompanionApp;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class NotifiableIterableRealmObject extends IterableRealmObject {
    private static final String TAG = "WTARealmObject";

    /**
     * Segment naming this node: the model class name at the root, a field name or "field:index"
     * below it.
     */
    private String _path;
    private NotifiableIterableRealmObject _parent;
    /**
     * Change tree with null listeners; childs maps each changed name to the subtree of changes
     * under it.
     */
    private ListenerItem _changeList;

    /**
     * Root constructor; the path is the proxy class's simple name with "RealmProxy" removed, so
     * XRealmProxy becomes X. For any other class it logs an error and keeps the simple name as the
     * path.
     */
    public NotifiableIterableRealmObject(RealmObject object) {
        super(object);
        _path = object.getClass().getSimpleName();
        if (_path.endsWith("RealmProxy")) {
            _path = _path.replaceAll("RealmProxy", "");
        } else {
            Log.e(TAG, "create NotifiableIterableRealmObject with new realm object prohibited");
        }
        _changeList = new ListenerItem(null, new HashMap<>());
    }

    public NotifiableIterableRealmObject(RealmObject object, String path, NotifiableIterableRealmObject parent) {
        super(object);
        _path = path;
        _parent = parent;
        _changeList = new ListenerItem(null, new HashMap<>());
    }

    /**
     * Stores listeners under name, then registers this node's own tree under its path in the
     * parent, repeating up to the root. After setValue("a") on the child "list:2" of root X, the
     * root tree is {list:2: {a: {}}}.
     */
    private void setChanged(String name, ListenerItem listeners) {
        _changeList.childs.put(name, listeners);
        if (_parent == null) {
            return;
        }
        _parent.setChanged(_path, _changeList);
    }

    public NotifiableIterableRealmObject getNotifyRealm(String name) {
        Object value = get(name);
        if (value == null || !(value instanceof RealmObject)) {
            Log.e(TAG, "getNotifyRealm : trying get item from not RealmObject");
            return null;
        }
        return new NotifiableIterableRealmObject((RealmObject)value, name, this);
    }

    /**
     * The segment "parentName:index" identifies the element. The repository tries that exact key
     * and also the key with ":index" stripped.
     */
    public NotifiableIterableRealmObject getNotifyRealm(String parentName, int index) {
        Object value = get(parentName);
        if (value == null || !(value instanceof RealmList) || index < 0 || index >= ((RealmList)value).size()) {
            Log.e(TAG, value == null || !(value instanceof RealmList)
                    ? "getNotifyRealm : trying get item from not RealmList"
                    : "getNotifyRealm : out of index");
            return null;
        }
        Object value2 = ((RealmList)value).get(index);
        String name = parentName + ":" + index;
        return new NotifiableIterableRealmObject((RealmObject)value2, name, this);
    }

    /**
     * The repository looks up _path among its top-level keys. On the root wrapper, whose path is
     * the model class name, this reaches listeners registered under that class.
     */
    public void pushNotifications() {
        if (_changeList.childs.isEmpty()) {
            return;
        }
        CompanionApp.Companion.getRepository().notifyByPathList(_path, _changeList);
    }

    /**
     * A value equal to the current one is not written and records no change. RealmObject values
     * are rejected.
     */
    public void setValue(String name, Object value) {
        if (value instanceof RealmObject) {
            Log.e(TAG, "setValue : set realm object unsupported");
            return;
        }
        Object currentValue = get(name);
        if (currentValue != null && currentValue.equals(value)) {
            return;
        }
        Method setMethod;
        // The exact lookup uses the value's runtime class as the parameter type.
        Class<?> fieldClass = value.getClass();
        try {
            setMethod = _classMap.getMethod("realmSet$" + name, fieldClass);
        } catch (NoSuchMethodException e) {
            // The exact lookup fails when the setter takes a primitive, e.g. int where value is an
            // Integer. The fallback takes the first public method whose name equals the setter
            // name.
            Method[] methods = _classMap.getMethods();
            setMethod = null;
            for (Method mtd : methods) {
                if (mtd.getName().equals("realmSet$" + name)) {
                    setMethod = mtd;
                    break;
                }
            }
            if (setMethod == null) {
                e.printStackTrace();
                Log.e(TAG, "setValue : wrong object name or type");
                return;
            }
        }

        // A Realm managed object throws when written outside a write transaction; that failure
        // arrives here as InvocationTargetException and records no change.
        try {
            setMethod.invoke(_obj, value);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }
        Log.i(TAG, _path + "/" + name);
        // A changed scalar field is a leaf, so it gets an empty subtree.
        this.setChanged(name, new ListenerItem(null, new HashMap<>()));
    }
}
