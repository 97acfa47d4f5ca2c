// Stand-in for Realm (the mapping between model objects and stored rows that Realm's generated
// proxy classes do). The real Realm is a native library that is not served as a jar, so this
// plain-Java stand-in maps model classes by reflection over their fields.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A model class is a RealmObject subclass with a no-argument constructor. Its stored fields are
 * its non-static, non-transient fields (up to RealmObject); the stored class name is the simple
 * class name. A managed object is a plain instance of the model class that remembers its Realm and
 * row id, plus a "shadow" of the stored state its fields were last synchronized with: at the next
 * write the fields that differ from the shadow are written back to the row, and on refresh the
 * fields that still equal the shadow take the row's current values.
 */
final class ModelMapper {
    /** Marks a field state that cannot equal any stored state (for example an unmanaged link). */
    private static final Object DIRTY = new Object();
    private static final Map<Class<?>, ModelInfo> INFOS = new ConcurrentHashMap<>();

    private ModelMapper() {
    }

    static final class FieldInfo {
        final Field field;
        final String name;
        final RealmFieldType type;
        /** Model class of an OBJECT or LIST field. */
        final Class<?> target;
        /** Element class of a list of plain values. */
        final Class<?> elementClass;
        final boolean required;

        FieldInfo(Field field, RealmFieldType type, Class<?> target, Class<?> elementClass, boolean required) {
            this.field = field;
            this.name = field.getName();
            this.type = type;
            this.target = target;
            this.elementClass = elementClass;
            this.required = required;
        }

        Store.FieldDef toDef() {
            return new Store.FieldDef(name, type, target == null ? null : target.getSimpleName(), required);
        }
    }

    static final class ModelInfo {
        final Class<?> type;
        final String className;
        final Constructor<?> constructor;
        final List<FieldInfo> fields;
        final Map<String, FieldInfo> byName;
        final FieldInfo primaryKey;

        ModelInfo(Class<?> type, Constructor<?> constructor, List<FieldInfo> fields, FieldInfo primaryKey) {
            this.type = type;
            this.className = type.getSimpleName();
            this.constructor = constructor;
            this.fields = fields;
            this.primaryKey = primaryKey;
            Map<String, FieldInfo> map = new LinkedHashMap<>();
            for (FieldInfo fi : fields) {
                map.put(fi.name, fi);
            }
            this.byName = map;
        }

        RealmObject newInstance() {
            try {
                return (RealmObject) constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create an instance of " + type.getName(), e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("The constructor of " + type.getName() + " failed", e.getCause());
            }
        }
    }

    // ---- model description ----------------------------------------------------------------

    static ModelInfo info(Class<?> type) {
        ModelInfo info = INFOS.get(type);
        if (info == null) {
            info = describe(type);
            INFOS.put(type, info);
        }
        return info;
    }

    private static ModelInfo describe(Class<?> type) {
        // Unlike Realm, whose annotation processor rejects an unsupported model class when the
        // project builds, a class is only checked here the first time it is used, so its errors
        // surface as runtime exceptions.
        if (type == RealmObject.class || !RealmObject.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is not part of the schema for this Realm "
                    + "(model classes extend io.realm.RealmObject)");
        }
        Constructor<?> constructor;
        try {
            // Any declared no-argument constructor is accepted, private ones too because of
            // setAccessible, while Realm's annotation processor requires a public one.
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class \"" + type.getSimpleName()
                    + "\" must declare a public constructor with no arguments", e);
        }
        List<FieldInfo> fields = new ArrayList<>();
        FieldInfo primaryKey = null;
        // Fields of superclasses up to RealmObject are collected too, whereas Realm refuses a
        // model class that extends another model class.
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Only static, transient and synthetic fields are skipped; Realm's @Ignore is not
                // looked at here, so a field marked with it is still stored, unlike in Realm.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                FieldInfo fi = describeField(type, f);
                fields.add(fi);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    if (primaryKey != null) {
                        throw new IllegalArgumentException("A class can only have one @PrimaryKey: " + type.getName());
                    }
                    if (fi.type != RealmFieldType.INTEGER && fi.type != RealmFieldType.STRING) {
                        throw new IllegalArgumentException("Field \"" + fi.name + "\" with type " + fi.type
                                + " cannot be used as primary key");
                    }
                    primaryKey = fi;
                }
            }
        }
        return new ModelInfo(type, constructor, Collections.unmodifiableList(fields), primaryKey);
    }

    private static FieldInfo describeField(Class<?> owner, Field f) {
        Class<?> t = f.getType();
        RealmFieldType scalar = Store.scalarTypeOf(t);
        if (scalar != null) {
            // Only primitive fields count as required; Realm's @Required on a boxed type or a
            // String is ignored here, so such fields stay nullable, unlike in Realm.
            return new FieldInfo(f, scalar, null, null, t.isPrimitive());
        }
        if (RealmObject.class.isAssignableFrom(t)) {
            return new FieldInfo(f, RealmFieldType.OBJECT, t, null, false);
        }
        if (RealmList.class.isAssignableFrom(t)) {
            Class<?> element = null;
            Type generic = f.getGenericType();
            if (generic instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    element = (Class<?>) arg;
                } else if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                    element = (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            if (element != null && RealmObject.class.isAssignableFrom(element)) {
                return new FieldInfo(f, RealmFieldType.LIST, element, null, false);
            }
            RealmFieldType elementType = element == null ? null : Store.scalarTypeOf(element);
            if (elementType != null) {
                return new FieldInfo(f, Store.listTypeOf(elementType), null, element, false);
            }
        }
        throw new IllegalArgumentException("Field \"" + owner.getSimpleName() + "." + f.getName() + "\" has type "
                + f.getGenericType().getTypeName() + ", which the Realm stand-in cannot store");
    }

    // ---- schema ---------------------------------------------------------------------------

    /**
     * Makes sure the stored schema has the model class (and the classes it links to): a missing
     * class is created from the model; an existing one must match it, as Realm checks after a
     * migration. Callers hold the store's monitor.
     */
    static Store.ClassData ensureSchema(Store store, ModelInfo info) {
        return ensure(store, info, new HashSet<>());
    }

    private static Store.ClassData ensure(Store store, ModelInfo info, Set<String> visiting) {
        Store.ClassData cd = store.classes.get(info.className);
        if (!visiting.add(info.className) || (cd != null && store.validated.contains(info.className))) {
            return cd;
        }
        if (cd == null) {
            cd = store.createClass(info.className);
            for (FieldInfo fi : info.fields) {
                cd.fields.put(fi.name, fi.toDef());
            }
            cd.primaryKey = info.primaryKey == null ? null : info.primaryKey.name;
        } else {
            List<String> errors = differences(cd, info);
            if (!errors.isEmpty()) {
                throw new IllegalStateException("Migration is required due to the following errors:\n- "
                        + String.join("\n- ", errors));
            }
        }
        for (FieldInfo fi : info.fields) {
            if (fi.target != null) {
                ensure(store, info(fi.target), visiting);
            }
        }
        store.validated.add(info.className);
        return cd;
    }

    private static List<String> differences(Store.ClassData cd, ModelInfo info) {
        List<String> errors = new ArrayList<>();
        String cls = info.className;
        for (FieldInfo fi : info.fields) {
            Store.FieldDef def = cd.fields.get(fi.name);
            String property = "Property '" + cls + "." + fi.name + "'";
            if (def == null) {
                errors.add(property + " has been added.");
            } else if (def.type != fi.type) {
                errors.add(property + " has been changed from '" + def.type + "' to '" + fi.type + "'.");
            } else if (fi.target != null && !fi.target.getSimpleName().equals(def.target)) {
                errors.add(property + " has been changed from '" + def.target + "' to '"
                        + fi.target.getSimpleName() + "'.");
            } else if (fi.target == null && def.required != fi.required) {
                errors.add(property + (fi.required ? " has been made required." : " has been made optional."));
            }
        }
        for (String name : cd.fields.keySet()) {
            if (!info.byName.containsKey(name)) {
                errors.add("Property '" + cls + "." + name + "' has been removed.");
            }
        }
        String pk = info.primaryKey == null ? null : info.primaryKey.name;
        if (!Objects.equals(cd.primaryKey, pk)) {
            if (cd.primaryKey == null) {
                errors.add("Primary Key for class '" + cls + "' has been added.");
            } else if (pk == null) {
                errors.add("Primary Key for class '" + cls + "' has been removed.");
            } else {
                errors.add("Primary Key for class '" + cls + "' has changed from '" + cd.primaryKey + "' to '" + pk + "'.");
            }
        }
        return errors;
    }

    // ---- objects to rows ------------------------------------------------------------------

    /**
     * Stores an object (and what it links to) and returns its row. With update, an object whose
     * primary key is already stored overwrites that row; without, it is refused. An object already
     * managed on this store is its own row. Callers hold the store's monitor.
     */
    static Store.Row copyToRow(Realm realm, RealmObject obj, boolean update, IdentityHashMap<RealmObject, Store.Row> done) {
        Store.Row known = done.get(obj);
        if (known != null) {
            return known;
        }
        Store store = realm.store;
        if (obj.realm_ != null && obj.realm_.store == store) {
            Store.Row row = store.row(obj.rowId_);
            if (row == null) {
                throw new IllegalArgumentException("The object of class " + obj.getClass().getSimpleName()
                        + " is no longer valid (it was deleted or its Realm was closed)");
            }
            return row;
        }
        ModelInfo info = info(obj.getClass());
        Store.ClassData cd = ensureSchema(store, info);
        Store.Row row = null;
        if (info.primaryKey != null) {
            Object pk = Store.canonical(info.primaryKey.type, get(info.primaryKey, obj));
            Store.Row existing = store.findByPrimaryKey(cd, pk);
            if (existing != null) {
                if (!update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + pk + " for '"
                            + info.className + "." + info.primaryKey.name + "'");
                }
                row = existing;
            }
        }
        if (row == null) {
            row = store.newRow(cd);
        }
        done.put(obj, row);
        for (FieldInfo fi : info.fields) {
            Object value = get(fi, obj);
            if (fi.type == RealmFieldType.OBJECT) {
                row.values.put(fi.name, value == null ? null : copyToRow(realm, (RealmObject) value, update, done));
            } else if (fi.type == RealmFieldType.LIST) {
                List<Object> rows = new ArrayList<>();
                if (value != null) {
                    for (Object element : (List<?>) value) {
                        if (element == null) {
                            throw new IllegalArgumentException("RealmList does not accept null values: "
                                    + info.className + "." + fi.name);
                        }
                        rows.add(copyToRow(realm, (RealmObject) element, update, done));
                    }
                }
                Store.setListContents(row, fi.name, rows);
            } else if (Store.isList(fi.type)) {
                Store.setListContents(row, fi.name, plainListState(fi, value));
            } else {
                row.values.put(fi.name, Store.canonical(fi.type, value));
            }
        }
        return row;
    }

    /** Whether an unmanaged object of this class is stored with update (it has a primary key). */
    static boolean hasPrimaryKey(Class<?> type) {
        return info(type).primaryKey != null;
    }

    // ---- rows to objects ------------------------------------------------------------------

    /**
     * A managed instance for a row (and managed instances for what it links to), tracked by the
     * realm. Callers hold the store's monitor.
     */
    static RealmObject fromRow(Realm realm, Store.Row row, Class<?> type, Map<Long, RealmObject> made) {
        RealmObject existing = made.get(row.id);
        if (existing != null) {
            return existing;
        }
        ModelInfo info = info(type);
        RealmObject obj = info.newInstance();
        obj.realm_ = realm;
        obj.rowId_ = row.id;
        obj.shadow_ = new HashMap<>();
        made.put(row.id, obj);
        for (FieldInfo fi : info.fields) {
            Object stored = row.values.get(fi.name);
            setFromRow(realm, obj, fi, stored, made, null);
            obj.shadow_.put(fi.name, rowState(fi, stored));
        }
        realm.track(obj);
        return obj;
    }

    private static void setFromRow(Realm realm, RealmObject obj, FieldInfo fi, Object stored,
                                   Map<Long, RealmObject> made, Object currentValue) {
        if (fi.type == RealmFieldType.OBJECT) {
            set(fi, obj, stored == null ? null : fromRow(realm, (Store.Row) stored, fi.target, made));
        } else if (Store.isList(fi.type)) {
            List<Object> elements = new ArrayList<>();
            if (stored != null) {
                for (Object element : (List<?>) stored) {
                    if (fi.type == RealmFieldType.LIST) {
                        elements.add(fromRow(realm, (Store.Row) element, fi.target, made));
                    } else {
                        elements.add(Store.toJava(fi.elementClass, element));
                    }
                }
            }
            @SuppressWarnings("unchecked")
            RealmList<Object> list = currentValue instanceof RealmList ? (RealmList<Object>) currentValue : new RealmList<>();
            list.clear();
            list.addAll(elements);
            if (list != currentValue) {
                set(fi, obj, list);
            }
        } else {
            set(fi, obj, Store.toJava(fi.field.getType(), stored));
        }
    }

    /** The stored state of a row value in the form kept in shadows (row ids for links). */
    private static Object rowState(FieldInfo fi, Object stored) {
        if (fi.type == RealmFieldType.OBJECT) {
            return stored == null ? null : ((Store.Row) stored).id;
        }
        if (fi.type == RealmFieldType.LIST) {
            List<Long> ids = new ArrayList<>();
            if (stored != null) {
                for (Object element : (List<?>) stored) {
                    ids.add(((Store.Row) element).id);
                }
            }
            return ids;
        }
        if (Store.isList(fi.type)) {
            return stored == null ? new ArrayList<>() : new ArrayList<>((List<?>) stored);
        }
        return stored;
    }

    /** The state of an object's field in the same form, or DIRTY for something not yet stored. */
    private static Object fieldState(Store store, FieldInfo fi, Object value) {
        if (fi.type == RealmFieldType.OBJECT) {
            if (value == null) {
                return null;
            }
            RealmObject linked = (RealmObject) value;
            return linked.realm_ != null && linked.realm_.store == store ? (Object) linked.rowId_ : DIRTY;
        }
        if (fi.type == RealmFieldType.LIST) {
            List<Long> ids = new ArrayList<>();
            if (value != null) {
                for (Object element : (List<?>) value) {
                    if (!(element instanceof RealmObject)) {
                        return DIRTY;
                    }
                    RealmObject linked = (RealmObject) element;
                    if (linked.realm_ == null || linked.realm_.store != store) {
                        return DIRTY;
                    }
                    ids.add(linked.rowId_);
                }
            }
            return ids;
        }
        if (Store.isList(fi.type)) {
            return plainListState(fi, value);
        }
        return Store.canonical(fi.type, value);
    }

    private static List<Object> plainListState(FieldInfo fi, Object value) {
        List<Object> state = new ArrayList<>();
        if (value != null) {
            RealmFieldType elementType = Store.elementType(fi.type);
            for (Object element : (List<?>) value) {
                state.add(Store.canonical(elementType, element));
            }
        }
        return state;
    }

    // ---- managed objects: write back and refresh --------------------------------------------

    /** Writes the fields of a managed object that changed since its last synchronization. */
    static void flush(Realm realm, RealmObject obj) {
        Store store = realm.store;
        Store.Row row = store.row(obj.rowId_);
        if (row == null) {
            return;
        }
        ModelInfo info = info(obj.getClass());
        for (FieldInfo fi : info.fields) {
            Object value = get(fi, obj);
            Object state = fieldState(store, fi, value);
            if (Store.same(state, obj.shadow_.get(fi.name))) {
                continue;
            }
            if (fi.type == RealmFieldType.OBJECT) {
                Store.Row target = null;
                if (value != null) {
                    RealmObject linked = (RealmObject) value;
                    target = copyToRow(realm, linked, hasPrimaryKey(linked.getClass()), new IdentityHashMap<>());
                    if (linked.realm_ == null || linked.realm_.store != store) {
                        set(fi, obj, fromRow(realm, target, fi.target, new HashMap<>()));
                    }
                }
                row.values.put(fi.name, target);
                obj.shadow_.put(fi.name, target == null ? null : target.id);
            } else if (fi.type == RealmFieldType.LIST) {
                @SuppressWarnings("unchecked")
                RealmList<Object> list = (RealmList<Object>) value;
                if (list == null) {
                    list = new RealmList<>();
                    set(fi, obj, list);
                }
                List<Object> rows = new ArrayList<>();
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Object element = list.get(i);
                    if (element == null) {
                        throw new IllegalArgumentException("RealmList does not accept null values: "
                                + info.className + "." + fi.name);
                    }
                    RealmObject linked = (RealmObject) element;
                    Store.Row target = copyToRow(realm, linked, hasPrimaryKey(linked.getClass()), new IdentityHashMap<>());
                    if (linked.realm_ == null || linked.realm_.store != store) {
                        list.set(i, fromRow(realm, target, fi.target, new HashMap<>()));
                    }
                    rows.add(target);
                    ids.add(target.id);
                }
                Store.setListContents(row, fi.name, rows);
                obj.shadow_.put(fi.name, ids);
            } else if (Store.isList(fi.type)) {
                Store.setListContents(row, fi.name, (List<?>) state);
                obj.shadow_.put(fi.name, new ArrayList<>((List<?>) state));
            } else {
                if (state == null && fi.required) {
                    throw new IllegalArgumentException("Field '" + info.className + "." + fi.name + "' is required");
                }
                row.values.put(fi.name, state);
                obj.shadow_.put(fi.name, state);
            }
        }
    }

    /**
     * Gives a managed object the row's current values. Without force, fields changed locally since
     * the last synchronization keep their local value.
     */
    static void refresh(Realm realm, RealmObject obj, boolean force) {
        Store store = realm.store;
        Store.Row row = store.row(obj.rowId_);
        if (row == null) {
            return;
        }
        ModelInfo info = info(obj.getClass());
        for (FieldInfo fi : info.fields) {
            Object value = get(fi, obj);
            Object state = fieldState(store, fi, value);
            Object shadow = obj.shadow_.get(fi.name);
            if (!force && !Store.same(state, shadow)) {
                continue;
            }
            Object stored = row.values.get(fi.name);
            Object storedState = rowState(fi, stored);
            if (!Store.same(state, storedState)) {
                Map<Long, RealmObject> made = new HashMap<>();
                if (value instanceof List) {
                    for (Object element : (List<?>) value) {
                        if (element instanceof RealmObject && ((RealmObject) element).realm_ == realm) {
                            made.put(((RealmObject) element).rowId_, (RealmObject) element);
                        }
                    }
                }
                setFromRow(realm, obj, fi, stored, made, value);
            }
            obj.shadow_.put(fi.name, storedState);
        }
    }

    // ---- detached copies ------------------------------------------------------------------

    /** A deep unmanaged copy of an object's current field values. */
    static RealmObject detachedCopy(RealmObject obj, IdentityHashMap<RealmObject, RealmObject> done) {
        RealmObject known = done.get(obj);
        if (known != null) {
            return known;
        }
        ModelInfo info = info(obj.getClass());
        RealmObject copy = info.newInstance();
        done.put(obj, copy);
        for (FieldInfo fi : info.fields) {
            Object value = get(fi, obj);
            if (value instanceof RealmObject) {
                set(fi, copy, detachedCopy((RealmObject) value, done));
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<?>) value) {
                    list.add(element instanceof RealmObject
                            ? detachedCopy((RealmObject) element, done)
                            : Store.toJava(fi.elementClass == null ? Object.class : fi.elementClass, element));
                }
                set(fi, copy, list);
            } else {
                set(fi, copy, Store.toJava(fi.field.getType(), value));
            }
        }
        return copy;
    }

    // ---- field access ---------------------------------------------------------------------

    private static Object get(FieldInfo fi, Object obj) {
        try {
            return fi.field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + fi.field, e);
        }
    }

    private static void set(FieldInfo fi, Object obj, Object value) {
        try {
            fi.field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write " + fi.field, e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The value of a model field by name, or null if the class has no such field. */
    static Object readField(Object obj, String name) {
        Field f = findField(obj.getClass(), name);
        if (f == null) {
            return null;
        }
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + f, e);
        }
    }

    /** Sets a model field by name; the class must have it. */
    static void writeField(Object obj, String name, Object value) {
        Field f = findField(obj.getClass(), name);
        if (f == null) {
            throw new IllegalArgumentException(obj.getClass().getSimpleName() + " has no field '" + name + "'");
        }
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write " + f, e);
        }
    }
}
