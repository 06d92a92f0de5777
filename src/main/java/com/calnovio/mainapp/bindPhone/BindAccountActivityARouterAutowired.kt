/*
 * Copies the account_bind_type and trigger_page intent extras into a BindAccountActivity. Each
 * field keeps its current value when its extra is missing.
 */
package com.calnovio.mainapp.bindPhone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindAccountActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is anything other than BindAccountActivity.
        val substitute: BindAccountActivity = target as BindAccountActivity
        substitute.accountBindType = substitute.getIntent().getIntExtra("account_bind_type", substitute.accountBindType)
        substitute.triggerPage = substitute.getIntent().getStringExtra("trigger_page") ?: substitute.triggerPage
    }
}
