/*
 * An open holder of an id, a name and an icon Int, whose values subclasses may override.
 */
package com.app.base.widget.dialog

open class MenuItem2(open val id: Int, open val name: String, open val icon: Int)
