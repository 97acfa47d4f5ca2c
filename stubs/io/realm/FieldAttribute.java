// Stand-in for Realm (FieldAttribute, used by RealmObjectSchema.addField). The real Realm is a
// native library that is not served as a jar, so this plain-Java stand-in replaces it on the JVM.
package io.realm;

public enum FieldAttribute {
    /** Indexed field. The stand-in records nothing for it. */
    INDEXED,
    /** The field is the class's primary key. */
    PRIMARY_KEY,
    /** The field may not hold null. */
    REQUIRED
}
