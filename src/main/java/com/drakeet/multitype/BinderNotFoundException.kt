/*
 * Thrown with a message that names the class whose binder is missing.
 */
package com.drakeet.multitype

class BinderNotFoundException(clazz: Class<*>) : RuntimeException(
    "Have you registered the ${clazz.name} type and its binder to the adapter or types?"
)
