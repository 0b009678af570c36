package com.fenbeza.retrooptional;

/**
 * An action on one argument, used by {@link Optional#doIfPresent}.
 *
 * @param <T> The type of the argument.
 */
public interface Action1<T> {
    void call(T value);
}
