package com.cylano.official.util.ui

import java.util.Stack

/**
 * This class provides a helper method to get a random color to be used in the APP
 */
class RandomColors {
    private val recycle: Stack<Int>
    private val colors = Stack<Int>()

    init {
        recycle = Stack()
        recycle.addAll(listOf(-769226, -1499549, -6543440, -10011977, -12627531, -14575885,
                -16537100, -16728876, -16738680, -11751600, -7617718,
                -3285959, -5317, -16121, -26624, -43230, -8825528, -6381922, -10453621,
                -13421773))
    }

    val color: Int
        get() {
            // Refills only when every color has been used, so each round of 20 calls returns every
            // color exactly once, in random order.
            if (colors.size == 0) {
                while (!recycle.isEmpty()) {
                    colors.push(recycle.pop())
                }
            }
            colors.shuffle()
            val col = colors.pop()
            // Returned colors wait in recycle until the current round is exhausted.
            recycle.push(col)
            return col
        }
}
