package com.fenbeza.retrooptional;

import java.io.Serializable;

/**
 * Base type of an optional value, specialized by the
 * {@link Some} and {@link Empty} types. For more details see {@link Some} and {@link Empty}.
 *
 * @param <T> The type of the object which wrapped by Optional.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Optional<T> implements Serializable {
    /**
     * Only one Empty exists, shared by every type parameter. Being static, it is not part of any
     * serialized Optional.
     */
    private static final Empty<?> EMPTY = new Empty<>();

    /**
     * For more details see {@link Empty}.
     *
     * @param <T> The type of the object which wrapped by Optional.
     * @return Returns the shared {@link Empty} instance.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // This unchecked cast hands the same shared instance out as Optional of any T, so callers
        // get one object whatever T they ask for.
        return (Optional<T>) EMPTY;
    }

    /**
     * Instantiate Optional which wrap the value.
     * Returns {@link Empty} instance if value is null.
     */
    public static <T> Optional<T> of(T value) {
        // A null value never becomes a Some. of(null) returns the same object as empty(), so
        // callers can pass nullable values directly.
        if (value == null)
            return empty();
        // A new Some is built on every call, and only for a non-null value.
        return new Some<>(value);
    }

    /**
     * Returns the flag which indicates that {@link Optional}
     * wraps some value.
     *
     * @return True if value presents, otherwise false.
     */
    public abstract boolean isPresent();

    /**
     * Returns the value wrapped by {@link Some}.
     */
    public abstract T get();

    /**
     * Returns the value wrapped by {@link Some} or default value
     * if value is absent.
     *
     * @param other default value which the method will return if value is absent.
     * @return the wrapped value, or other if the value is absent.
     */
    public abstract T orElse(T other);

    /**
     * Returns the value wrapped by {@link Some} or, if value is absent,
     * the value created by the other function.
     *
     * @param other function which creates the value if the Optional is empty.
     * @return the value wrapped by {@link Some} or if it is absent
     * the value which the other function will return.
     */
    public abstract T orElseGet(Function0<T> other);

    /**
     * Works similar to {@link #orElseGet} but instead of creating a new object, it throws an exception,
     * supplied by the given factory if Optional contains no value.
     *
     * @param exceptionSupplier the factory method which produces an exception to be thrown
     * @return If {@link Some} is not empty, returns the value, otherwise throws the exception which
     * exceptionSupplier returns.
     * @throws X if the Optional is empty.
     */
    public abstract <X extends Throwable> T orElseThrow(Function0<X> exceptionSupplier) throws X;

    /**
     * Perform some action for the value wrapped by {@link Some} or
     * does nothing if absent.
     * WARNING: Be careful to change the state of values inside this method.
     *
     * @param action The callback which will be invoked if value is presented
     */
    public abstract void doIfPresent(Action1<T> action);

    /**
     * Return the {@link Optional} which contains result of the transformation
     * performed by the func function if {@link Some} is not empty.
     *
     * @param func The transformation performed by this function.
     * @param <S>  The specific type of the transformation.
     */
    public abstract <S> Optional<S> map(Function1<? super T, S> func);

    /**
     * Like {@link #map(Function1)} but the transformation function
     * itself returns an {@link Optional}.
     *
     * @param func The transformation performed by this function.
     * @param <S>  The specific type of the transformation.
     */
    public abstract <S> Optional<S> flatMap(Function1<? super T, Optional<S>> func);

    /**
     * Filters the wrapped value by the given predicate.
     *
     * @param p The filter performed by this function.
     * @return {@link Empty} if predicate is false or itself if it is true.
     */
    public abstract Optional<T> filter(Predicate<? super T> p);
}
