/*
 * Wraps one-, two- and three-argument functions in closures that cache each result in a map keyed
 * by the argument, or by a Pair or Triple of the arguments, and lets two- and three-argument
 * functions be partly applied by passing a Partial marker in the slots to leave open. Each
 * size-based overload builds a HashMap and hands it to the map-taking overload, so a caller can
 * pass its own map instead. The returned closure holds the map and shares it across all of its
 * calls.
 */
package com.quatato.android.infrastructure.util

/**
 * This is only the starting HashMap capacity; no code here removes entries, so a cache keeps one
 * entry per distinct argument set.
 */
private const val CACHE_SIZE = 256

fun <A, R> Function1<A, R>.memoize(cacheSize: Int = CACHE_SIZE): Function1<A, R> {
    val cache = HashMap<A, R>(cacheSize)
    return memoize(cache)
}

fun <A, R> Function1<A, R>.memoize(cache: MutableMap<A, R>): Function1<A, R> {
    return fun(a: A): R {
        // A null result reads as a miss, so a function that returns null is called again every
        // time.
        return cache[a] ?: this(a).also { cache[a] = it }
    }
}

fun <A, B, R> Function2<A, B, R>.memoize(cacheSize: Int = CACHE_SIZE): Function2<A, B, R> {
    val cache = HashMap<Pair<A, B>, R>(cacheSize)
    return memoize(cache)
}

fun <A, B, R> Function2<A, B, R>.memoize(cache: MutableMap<Pair<A, B>, R>): Function2<A, B, R> {
    // getOrPut also counts a stored null as absent, and the Pair key depends on the equals and
    // hashCode of a and b.
    return fun(a: A, b: B) = cache.getOrPut(a to b) { this(a, b) }
}

fun <A, B, C, R> Function3<A, B, C, R>.memoize(cacheSize: Int = CACHE_SIZE): Function3<A, B, C, R> {
    val cache = HashMap<Triple<A, B, C>, R>(cacheSize)
    return memoize(cache)
}

fun <A, B, C, R> Function3<A, B, C, R>.memoize(cache: MutableMap<Triple<A, B, C>, R>): Function3<A, B, C, R> {
    return cache.let {
        fun(a: A, b: B, c: C): R {
            return cache.getOrPut(Triple(a, b, c)) { this(a, b, c) }
        }
    }
}

// Partial application
fun <T> partial() = Partial<T>()

operator fun <P1, P2, R> ((P1, P2) -> R).invoke(
    p1: P1,
    partial2: Partial<P2> = partial()
): (P2) -> R {
    // The slot holding a Partial marker picks which parameter stays open; for example, f(2) on an
    // (Int, Int) -> Int gives { p2 -> f(2, p2) }, while f(partial(), 2) gives { p1 -> f(p1, 2) }.
    return { p2 -> this(p1, p2) }
}

operator fun <P1, P2, R> ((P1, P2) -> R).invoke(
    partial1: Partial<P1> = partial(),
    p2: P2
): (P1) -> R {
    return { p1 -> this(p1, p2) }
}

operator fun <P1, P2, P3, R> ((P1, P2, P3) -> R).invoke(
    p1: P1,
    partial2: Partial<P2> = partial(),
    partial3: Partial<P3> = partial()
): (P2, P3) -> R {
    return { p2, p3 -> this(p1, p2, p3) }
}

operator fun <P1, P2, P3, R> ((P1, P2, P3) -> R).invoke(
    partial1: Partial<P1> = partial(),
    p2: P2,
    partial3: Partial<P3> = partial()
): (P1, P3) -> R {
    return { p1, p3 -> this(p1, p2, p3) }
}

operator fun <P1, P2, P3, R> ((P1, P2, P3) -> R).invoke(
    partial1: Partial<P1> = partial(),
    partial2: Partial<P2> = partial(),
    p3: P3
): (P1, P2) -> R {
    return { p1, p2 -> this(p1, p2, p3) }
}
