// Stand-in for Realm (the @PrimaryKey annotation). The real Realm is a native library that is not
// served as a jar, so this plain-Java stand-in replaces it on the JVM.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the primary key field of a model class. Kept at runtime because the stand-in finds it by
 * reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
