/*
 * Stand-in for the JSONApi library (com.gustavofao:JSONApi), which no registry serves: the JSON:API
 * type name of a Resource class.
 */
package com.gustavofao.jsonapi.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Type {
    String value();
}
