/*
 * Pairs message_id with a favorite flag. Neither has a default.
 */
package com.calnovio.mainapp.aidraw.data

data class DrawQuery (
    val favorite : Boolean,
    val message_id : String
){
    override fun toString(): String {
        return "DrawQuery(favorite=$favorite, message_id=$message_id)"
    }
}
