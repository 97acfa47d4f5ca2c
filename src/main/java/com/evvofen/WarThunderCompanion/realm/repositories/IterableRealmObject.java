/*
 * Wraps a Realm model object and reads its fields by name through reflection on the generated
 * "realmGet$" accessors, so callers can walk an object graph using field names as strings. The
 * constructor resolves the model class once, and get, getRealm and isEqual look up methods on that
 * class and invoke them on the wrapped object. isEqual compares two objects field by field,
 * recursing into linked objects and into lists of objects.
 */
package com.evvofen.WarThunderCompanion.realm.repositories;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class IterableRealmObject {
    /**
     * The wrapped object that every reflective call is invoked on.
     */
    protected RealmObject _obj;
    /**
     * The model class whose public accessors are looked up; null when the wrapper was built around
     * null.
     */
    protected Class<? extends RealmObject> _classMap;

    public IterableRealmObject(RealmObject object) {
        _obj = object;
        _classMap = getClassByRealmObject(object);
    }
    /**
     * Uses the class's superclass when the runtime class name ends with "Proxy", otherwise the
     * class itself; null input gives null. A class named XRealmProxy therefore resolves to its
     * parent class, which declares the model fields.
     */
    public static Class<? extends RealmObject> getClassByRealmObject(RealmObject obj) {
        if (obj == null) {
            return null;
        }
        Class objClas = obj.getClass();
        // managed objects are generated proxy subclasses of the model class
        return objClas.getName().endsWith("Proxy") ? objClas.getSuperclass() : objClas;
    }
    /**
     * Calls the public no-argument method "realmGet$" + name and returns its result. A missing
     * accessor or a call that throws also yields null, so a caller can't tell either case from a
     * stored null.
     */
    public Object get(String name) {
        Method getMethod = null;
        Object result = null;

        try {
            getMethod = _classMap.getMethod("realmGet$" + name);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (getMethod == null) {
            return null;
        }
        try {
            result = getMethod.invoke(_obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return result;
    }
    public RealmObject getData() {
        return _obj;
    }
    /**
     * Gives a wrapper only when the named value is a RealmObject; lists, primitives, strings and
     * null all give null.
     */
    public IterableRealmObject getRealm(String name) {
        Object value = get(name);
        if (value != null && value instanceof RealmObject) {
            return new IterableRealmObject((RealmObject)value);
        }
        return null;
    }

    /**
     * Two objects are equal when their simple class names overlap and every declared field of this
     * side's model class compares equal. Nulls on both sides count as equal, and a null on one
     * side only counts as different. Linked objects are compared by recursion, and lists are
     * compared by size and then element by element at the same index. Other values use equals.
     */
    public boolean isEqual(IterableRealmObject target) {
        String localName = _obj.getClass().getSimpleName();
        String targetName = target._obj.getClass().getSimpleName();

        // Containment rather than equality lets a proxy name such as XRealmProxy match the plain
        // model name X.
        if (!localName.contains(targetName) && !targetName.contains(localName)) {
            return false;
        }

        // Field names come only from this side's class. A field with no matching accessor reads as
        // null on both sides and is skipped.
        Field[] disclosedFields = _classMap.getDeclaredFields();

        for (int n = 0; n < disclosedFields.length; n++) {
            Object localValue = get(disclosedFields[n].getName());
            Object targetValue = target.get(disclosedFields[n].getName());
            if (localValue == null && targetValue == null) {
                continue;
            } else if (localValue == null && targetValue != null) {
                return false;
            } else if (localValue != null && targetValue == null) {
                return false;
            }
            if (localValue instanceof RealmObject && targetValue instanceof RealmObject) {
                IterableRealmObject localRealmObject = new IterableRealmObject((RealmObject)localValue);
                IterableRealmObject targetRealmObject = new IterableRealmObject((RealmObject)targetValue);
                if (!localRealmObject.isEqual(targetRealmObject)) {
                    return false;
                }
            } else if (localValue instanceof RealmList && targetValue instanceof RealmList) {
                // The element casts below assume both lists hold RealmObjects.
                RealmList<? extends RealmObject> localRealmList = (RealmList)localValue;
                RealmList<? extends RealmObject> targetRealmList = (RealmList)targetValue;
                if (localRealmList.size() != targetRealmList.size()) {
                    return false;
                } else {
                    for (int i = 0; i < localRealmList.size(); i ++) {
                        IterableRealmObject localRealmObject = new IterableRealmObject((RealmObject)localRealmList.get(i));
                        IterableRealmObject targetRealmObject = new IterableRealmObject((RealmObject)targetRealmList.get(i));
                        if (!localRealmObject.isEqual(targetRealmObject)) {
                            return false;
                        }
                    }
                }
            } else if (!localValue.equals(targetValue)) {
                return false;
            }
        }

        return true;
    }

}
