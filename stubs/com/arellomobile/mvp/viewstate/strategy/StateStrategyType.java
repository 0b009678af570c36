// Stand-in for Moxy 1.x (com.arellomobile.mvp), written from this project's callers only; it is not Moxy's code.
package com.arellomobile.mvp.viewstate.strategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The strategy of a view method (or of every method of a view interface). No processor reads it
 * here: the committed {@code X$$State} commands name their strategy themselves. The code writes
 * it both as {@code value} and as {@code strategy}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface StateStrategyType {
    Class<? extends StateStrategy> value() default AddToEndStrategy.class;

    Class<? extends StateStrategy> strategy() default AddToEndStrategy.class;
}
