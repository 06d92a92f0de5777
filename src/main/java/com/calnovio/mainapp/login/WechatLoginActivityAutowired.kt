/*
 * Injects route arguments into WechatLoginActivity: inject casts the target, fetches the
 * serialization service and copies the from_position intent extra into fromPosition.
 */
package com.calnovio.mainapp.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WechatLoginActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: WechatLoginActivity = `object` as WechatLoginActivity
    // A missing extra keeps the current value, which is empty by default.
    substitute.fromPosition =
        substitute.getIntent().getStringExtra("from_position") ?: substitute.fromPosition
  }
}
