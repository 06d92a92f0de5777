package com.calnovio.mainapp.data

/**
 * Request code for the file-picker result. It must differ from the other request codes handled by
 * the same screen.
 */
const val PICK_FILE_REQUEST_CODE = 20001
