package com.quatato.android.infrastructure.util

/**
 * A placeholder for an argument left open in partial application, e.g. f(p1, partial()).
 */
class Partial<T>
