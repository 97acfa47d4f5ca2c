// Stand-in for Realm (RealmFieldType, the stored type of a field). The real Realm is a native
// library that is not served as a jar, so this plain-Java stand-in replaces it on the JVM.
package io.realm;

/**
 * Stored field types. Every integer width is INTEGER. LIST is a list of linked objects; the
 * *_LIST types are lists of plain values.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST,
    INTEGER_LIST,
    BOOLEAN_LIST,
    STRING_LIST,
    BINARY_LIST,
    DATE_LIST,
    FLOAT_LIST,
    DOUBLE_LIST
}
