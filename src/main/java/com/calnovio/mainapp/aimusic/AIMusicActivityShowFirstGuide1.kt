/*
 * Click handler that closes the first-use guide by clearing the navigation bar background and
 * hiding the guide container.
 */
package com.calnovio.mainapp.aimusic

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.base.widget.AppNavigationBar
import com.android.base.utils.android.views.setGone
import com.calnovio.mainapp.main.R

internal class AIMusicActivityShowFirstGuide1(
  private val activity: AIMusicActivity
) : (View) -> Unit {
  override fun invoke(_view: View) {
    val navigationBar = activity.findViewById<AppNavigationBar>(R.id.NbDrawMusic)
    // Color 0 in Android's ARGB int form is fully transparent.
    navigationBar.setBarBackgroundColor(0)
    val guideLayout = activity.findViewById<ConstraintLayout>(R.id.containerGuideMusicFirst)
    guideLayout.setGone()
  }
}
