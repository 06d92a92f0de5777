package com.app.base.app

import javax.inject.Inject

/**
 * The ViewModel factory that pages may have injected; the ViewModels themselves come from the Hilt
 * factory of their activity or fragment.
 */
class ViewModelFactory @Inject constructor()
