/*
 * Runs remote AI creation, article and drawing calls from the repository on the IO scheduler and
 * returns each result to a caller-supplied callback on the main thread, with each subscription
 * tied to the view model's lifetime through autoDispose. When a response carries no value, the
 * callback gets a freshly built default object instead. Failures are handled per method: posted as
 * an error Resource on the event bus channel named by pageName, turned into a fallback value or a
 * false flag, or, for drawing, mapped into an AIDrawImageData that carries error and payment
 * fields.
 */
package com.calnovio.mainapp.home.presentation.creator.data

import android.text.TextUtils
import androidx.hilt.lifecycle.ViewModelInject
import cn.belnoro.android.ifNotNull
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.livedata.base.LiveBusHolder
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.data.model.CardDataList
import com.calnovio.mainapp.home.presentation.dialog.parseParamMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class AICreatorViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AICreatorRepository
) : RxViewModel() {

    fun listCreation(
        pageName: String,
        tag: String,
        cursor: String,
        onResp: (CardDataList) -> Unit
    ) {
        repository.listCreation(tag, cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                // On failure onResp is not called at all, so the page named by pageName has to
                // observe the event bus channel to learn of the error.
                onResp(it.orElse(CardDataList()))
            }, { t ->
                LiveBusHolder.EventChannelBus
                    .post(
                        Resource.error(t),
                        pageName
                    )
            })
    }

    fun getCreationByKey(
        pageName: String,
        key: String,
        onResp: (ArticleConfigData) -> Unit
    ) {
        repository.getCreationByKey(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(ArticleConfigData()))
            }, { t ->
                LiveBusHolder.EventChannelBus
                    .post(
                        Resource.error(t),
                        pageName
                    )
            })
    }

    fun listArticle(pageName: String, cursor: String, onResponse: (ArticleListData) -> Unit) {
        // The page size is fixed at 50. The cursor is passed through unchanged, so the caller
        // supplies the value for the next page.
        repository.listArticle(AIRecordListRequest(cursor, limit = 50))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(ArticleListData()))
            }, { throwable ->
                LiveBusHolder.EventChannelBus
                    .post(
                        Resource.error(throwable),
                        pageName
                    )
            })
    }

    fun deleteArticle(ids: List<String>, onResponse: (Boolean) -> Unit) {
        repository.deleteArticle(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                // The success payload is ignored. Only whether the delete call completed is
                // reported.
                onResponse(true)
            }, {
                onResponse(false)
            })
    }

    fun listAIDrawingImage(pageName: String, id: String, onResponse: (AIDrawImageData) -> Unit) {
        repository.listAIDrawingImage(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(AIDrawImageData()))
            }, {
                LiveBusHolder.EventChannelBus
                    .post(
                        Resource.error(it),
                        pageName
                    )
            })
    }

    fun loadAIDrawList(cursor: String, onResponse: (AIDrawImageListData) -> Unit) {
        repository.loadAIDrawList(AIRecordListRequest(cursor, limit = 50))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(AIDrawImageListData()))
            }, {
                // A failure is reported the same way as an empty result, so the caller cannot tell
                // an error from a page with no drawings.
                onResponse(AIDrawImageListData())
            })
    }

    fun delDrawResources(ids: List<String>, onResponse: (Any) -> Unit) {
        repository.delDrawResources(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                // Both success and failure end in a callback; on failure the callback gets a bare
                // Any.
                onResponse(it.orElse(Any()))
            }, {
                onResponse(Any())
            })
    }

    fun aiDrawImage(
        modelId: Int,
        limit: Int,
        prompt: String,
        size: String,
        ty: Int,
        onResponse: (AIDrawImageData) -> Unit
    ) {
        repository.aiDrawImage(AIDrawImageRequest(limit, prompt, size, ty, modelId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(AIDrawImageData()))
            }, { throwable ->
                var errorCode = -1;
                // errorCode stays -1 and errorMsg stays empty for any throwable that is neither an
                // ApiErrorException nor an HttpException.
                var errorMsg = "";
                var errorData = "";
                (throwable as? ApiErrorException).ifNotNull {
                    errorCode = code;
                    errorMsg = message ?: "";
                    errorData = data
                    // 2011: the error data carries the payment details
                    if (errorCode == 2011 && !TextUtils.isEmpty(data)) {
                        val map = parseParamMap(data)
                        // Keys missing from the parsed data fall back to 0 or an empty string, so
                        // a 2011 error without pay_count still yields pay_count 0.
                        val payCount = map?.get("pay_count")?.toInt() ?: 0
                        val modelPrice = map?.get("model_price")?.toInt() ?: 0
                        val payTexts = map?.get("pay_texts") ?: ""
                        onResponse(
                            AIDrawImageData(
                                errorCode = errorCode,
                                errorMsg = errorMsg,
                                pay_count = payCount,
                                model_price = modelPrice,
                                pay_texts = payTexts
                            )
                        )
                    }
                }

                // For code 2011 with non-empty data, the payment response was already sent inside
                // the block above, and returning here stops a second callback. If code 2011
                // arrives with empty data, execution falls through to the generic error response
                // below.
                if (errorCode == 2011 && errorData.isNotEmpty()) {
                    return@subscribe
                }

                if (throwable is HttpException) {
                    // The HTTP status replaces the -1 default, for example 500; errorMsg stays
                    // empty because only an ApiErrorException sets it.
                    errorCode = throwable.code();
                }

                onResponse(AIDrawImageData(errorCode = errorCode, errorMsg = errorMsg))

            })
    }

    /**
     * Adjusts only the locally cached user, not the server. The user is saved only when the
     * model's remaining count was above zero. The result is clamped at zero: with remainCount 1
     * and count 3 it becomes -2 and is then set to 0 before saving.
     */
    fun updateImgCount(modelId: Int, count: Int = 1) {
        val user = AppContext.appDataSource().user()
        user.subscriptions?.getRemainByModelId(modelId)?.let {
            if (it.remainCount > 0) {
                it.remainCount -= count
                if (it.remainCount < 0) {
                    it.remainCount = 0
                }
                AppContext.appDataSource().saveUser(user)
            }
        }


    }
}
