/*
 * Request body listing chat message ids to delete, with a delete-all flag that defaults to false;
 * msg_ids must always be passed.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatDelMsgPostRequest(val del_all: Boolean = false, val msg_ids: MutableList<String>) {
}
