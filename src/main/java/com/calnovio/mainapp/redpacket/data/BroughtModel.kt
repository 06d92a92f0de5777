/*
 * Response body of taking a cover, wrapping one Data record.
 */
package com.calnovio.mainapp.redpacket.data

data class BroughtModel(val data: Data = Data())
