/*
 * Environment option holding a display name, a tag matched by select, and the value string that
 * gets stored.
 */
package com.app.base.debug

class EnvironmentEntry(val name: String, val tag: String, val value: String)
