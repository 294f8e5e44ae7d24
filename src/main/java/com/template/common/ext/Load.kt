package com.template.common.ext

import android.os.*

class LoadResult<T>(val ms: Long, val result: T)

// Runs block now; then hands its result to then's block after ms on the main looper.
fun <T> load(ms: Long, block: () -> T) = LoadResult(ms, block())

fun <T> LoadResult<T>.then(block: (T) -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ block(result) }, ms)
}
