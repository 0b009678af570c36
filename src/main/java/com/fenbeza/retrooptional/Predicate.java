package com.fenbeza.retrooptional;

/**
 * A condition on one argument, used by {@link Optional#filter}.
 *
 * @param <T> The type of the argument.
 */
public interface Predicate<T> {
    boolean test(T value);
}
