/*
 * Marks a one-way model conversion, usable directly as an RxJava map function.
 */
package center.call.data.mapper

import io.reactivex.functions.Function

interface ModelMapper<From, To> : Function<From, To> {
}
