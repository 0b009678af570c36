package com.fenbeza.retrooptional;

/**
 * A function without arguments, used by {@link Optional#orElseGet} and {@link Optional#orElseThrow}.
 *
 * @param <R> The type of the result.
 */
public interface Function0<R> {
    R call();
}
