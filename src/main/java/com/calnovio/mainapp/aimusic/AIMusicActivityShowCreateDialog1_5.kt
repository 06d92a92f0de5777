/*
 * Reads the common config from stable storage and, when one is present, opens an agent page
 * pointed at the profile's purchase URL. With no stored config, nothing opens.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData

internal class AIMusicActivityShowCreateDialog1_5(
  private val outer: AIMusicActivityShowCreateDialog1
) : () -> Unit {
  override fun invoke() {
    val config = AppContext.Companion.getStorageManager().stableStorage()
      .get("common_config", AIMusicConfigCacheFirst().getType()) as ConfigData?
    config?.let { tmpConfig ->
      val agent = AgentData(
        7,
        lingliData = AgentLingliData(
          url = tmpConfig.profile.buyLingilUrl,
          action = true,
          key = "", contentType = "", isWarn = false,
        )
      )
      outer.activity.mainNavigator.openAgent(agent)
    }
  }
}
