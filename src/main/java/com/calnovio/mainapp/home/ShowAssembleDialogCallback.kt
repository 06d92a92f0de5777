package com.calnovio.mainapp.home

/**
 * The home screen that shows the assemble dialog; its item taps navigate through this activity.
 */
class ShowAssembleDialogCallback(val activity: HomeActivity)
