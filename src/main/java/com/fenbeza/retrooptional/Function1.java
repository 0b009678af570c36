package com.fenbeza.retrooptional;

/**
 * A function of one argument, used by {@link Optional#map} and {@link Optional#flatMap}.
 *
 * @param <T> The type of the argument.
 * @param <R> The type of the result.
 */
public interface Function1<T, R> {
    R call(T value);
}
