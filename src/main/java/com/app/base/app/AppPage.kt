package com.app.base.app

/**
 * Marks an activity as a page of the app itself. It declares no members; a page only states
 * that it is one (e.g. `BindAccountActivity : Hilt_BindAccountActivity(), AppPage`).
 */
interface AppPage
