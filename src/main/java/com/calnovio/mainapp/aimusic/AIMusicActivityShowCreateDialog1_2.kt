/*
 * Create-dialog callback that passes the chosen creation parameters unchanged to the activity's
 * createMusic.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData

internal class AIMusicActivityShowCreateDialog1_2(
  private val outer: AIMusicActivityShowCreateDialog1
) : (AIMusicCreateParamsData) -> Unit {

  override fun invoke(params: AIMusicCreateParamsData) {
    outer.activity.createMusic(params)
  }

}
