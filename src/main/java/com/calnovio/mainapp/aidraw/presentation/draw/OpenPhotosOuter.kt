package com.calnovio.mainapp.aidraw.presentation.draw

import androidx.fragment.app.Fragment

/**
 * What the storage-permission dialog of the photo picker needs from AIDrawViewModel.openPhotos:
 * the fragment that asked (context) and the view model that opens the gallery once access is
 * granted.
 */
internal class OpenPhotosOuter(
    val context: Fragment,
    val viewModel: AIDrawViewModel
)
