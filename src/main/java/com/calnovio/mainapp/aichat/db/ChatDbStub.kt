/*
 * Declares an empty class with no members, state or behavior.
 */
package com.calnovio.mainapp.aichat.db

class ChatDbStub
