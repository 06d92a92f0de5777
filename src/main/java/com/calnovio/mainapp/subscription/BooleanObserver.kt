package com.calnovio.mainapp.subscription

import androidx.lifecycle.Observer

/**
 * Only unwraps the emitted value as a Boolean; the value itself is not used.
 */
class BooleanObserver<T> : Observer<T> {
    /**
     * Throws if the value is null or not a Boolean.
     */
    override fun onChanged(value: T) {
        (value as Boolean)
    }

}
