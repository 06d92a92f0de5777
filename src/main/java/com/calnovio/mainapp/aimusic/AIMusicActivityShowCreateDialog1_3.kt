/*
 * Routes a random-parameters request from the create dialog: stream type 1 opens the music card,
 * and any other type streams music.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData

internal class AIMusicActivityShowCreateDialog1_3(
  private val outer: AIMusicActivityShowCreateDialog1
) : (AIMusicRandomParamsData) -> Unit {

  override fun invoke(params: AIMusicRandomParamsData) {
    // The params are not passed on in the card branch.
    if (params.streamType == 1) {
      outer.activity.openMusicCard()
    } else {
      outer.activity.sendMusicStream(params)
    }
  }

}
