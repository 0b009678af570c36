package com.syranix.logger

import com.orhanobut.logger.LogAdapter

/**
 * A Logger adapter whose level can be changed while the app runs.
 */
interface PriorityLogAdapter : LogAdapter {
    var logLevel: Int
}
