/*
 * Stand-in for LitePal's @Column (not served by any registry). It marks a persisted field; the
 * stand-in store (org.litepal.crud.LitePalSupport) persists every field of a supported type.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
}
