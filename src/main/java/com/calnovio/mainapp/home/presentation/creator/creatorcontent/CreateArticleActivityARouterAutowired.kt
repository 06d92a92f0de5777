/*
 * Copies the route extras into CreateArticleActivity: inject casts its target, reads the
 * parcelable card under creator_config_key and the int under creator_config_from. When the int
 * extra is absent, the field keeps its current value of 0.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateArticleActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: CreateArticleActivity = `object` as CreateArticleActivity
    substitute.cardData = substitute.intent.getParcelableExtra("creator_config_key")
    substitute.configFrom = substitute.intent.getIntExtra("creator_config_from", substitute.configFrom)
  }
}
