/*
 * Saves the DrawAllPromptData that f returns, given a fresh instance, into drawMJPromptStorage
 * under the key data_draw_mj_prompt. As an object, it holds no per-call state.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.AppContext
import com.calnovio.mainapp.aidraw.data.DrawAllPromptData
import io.reactivex.functions.Consumer

internal object DrawPromptSaver : Consumer<d.e.a.a.a.a.a<DrawAllPromptData>> {
    override fun accept(it: d.e.a.a.a.a.a<DrawAllPromptData>) {
        AppContext.storageManager().drawMJPromptStorage().save(
            "data_draw_mj_prompt",
            it.f(DrawAllPromptData())
        )
    }
}
