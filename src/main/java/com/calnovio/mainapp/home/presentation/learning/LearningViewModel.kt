/*
 * Loads learning-center data for the UI. Each public method builds an optional query map, calls
 * the matching LearningRepository method on the io scheduler and delivers the result on the
 * Android main thread. The result goes to an onResp callback supplied by the caller. Success and
 * failure both end in onResp, so callers get exactly one callback and must tell a failure apart by
 * the data object it receives. An empty result becomes a default-constructed instance, and an
 * error becomes an instance whose error field holds the throwable message. Each request has its
 * own pair of private Consumer classes built the same way.
 */
package com.calnovio.mainapp.home.presentation.learning

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.calnovio.mainapp.home.presentation.learning.data.AddCompanyWxData
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.home.presentation.learning.data.LearningEntryListData
import com.calnovio.mainapp.home.presentation.learning.data.LearningHomeData
import com.calnovio.mainapp.home.presentation.learning.data.LearningListData
import com.calnovio.mainapp.home.presentation.learning.data.LearningListNewData
import com.calnovio.mainapp.home.presentation.learning.data.LearningRepository
import network.data.result.core.model.optional.OptionalResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LearningViewModel @ViewModelInject constructor(
  val appDataSource: AppDataSource,
  private val repository: LearningRepository
) : RxViewModel() {

  /**
   * No query is sent. onResp gets either the loaded LearningHomeData or one built from the error.
   */
  fun learningHome(onResp: (LearningHomeData) -> Unit) {
    repository.learningHome()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose()
      .subscribe(
        LearningHomeSuccessConsumer(onResp),
        LearningHomeErrorConsumer(onResp)
      )
  }

  /**
   * Consumer<Any> forces an unchecked cast to OptionalResult, and an empty optional is replaced by
   * LearningHomeData().
   */
  private class LearningHomeSuccessConsumer(
    private val onResp: (LearningHomeData) -> Unit
  ) : Consumer<Any> {

    override fun accept(t: Any) {
      onResp((t as OptionalResult<LearningHomeData>).orElse(LearningHomeData()))
    }
  }

  private class LearningHomeErrorConsumer(
    private val onResp: (LearningHomeData) -> Unit
  ) : Consumer<Any> {
    override fun accept(err: Any) {
      // For example, a throwable with a null message gives LearningHomeData(error = "error"),
      // while a message "timeout" is passed through unchanged.
      val throwable = (err as Throwable)
      onResp(LearningHomeData(error = throwable.message ?: "error"))
    }
  }

  /**
   * This uses the same pipeline as learningHome and also sends no query.
   */
  fun learningMyClassList(onResp: (LearningListNewData) -> Unit) {
    repository.learningMyClassList()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose()
      .subscribe(
        MyClassListSuccessConsumer(onResp),
        MyClassListErrorConsumer(onResp)
      )
  }

  private class MyClassListSuccessConsumer(
    private val onResp: (LearningListNewData) -> Unit
  ) : Consumer<Any> {

    override fun accept(t: Any) {
      // An empty optional becomes LearningListNewData().
      onResp((t as OptionalResult<LearningListNewData>).orElse(LearningListNewData()))
    }
  }

  private class MyClassListErrorConsumer(
    private val onResp: (LearningListNewData) -> Unit
  ) : Consumer<Any> {
    override fun accept(err: Any) {
      val throwable = (err as Throwable)
      // Failures reuse LearningListNewData, so the same callback type carries both the list and
      // the error text.
      onResp(LearningListNewData(error = throwable.message ?: "error"))
    }
  }

  /**
   * group_key is the only query entry, so for example "abc" becomes {"group_key": "abc"}.
   */
  fun learningClassList(group_key: String, onResp: (LearningListNewData) -> Unit) {
    val query = mapOf(
      "group_key" to group_key
    )
    repository.learningClassList(query)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose()
      .subscribe(
        ClassListSuccessConsumer(onResp),
        ClassListErrorConsumer(onResp)
      )
  }

  private class ClassListSuccessConsumer(
    private val onResp: (LearningListNewData) -> Unit
  ) : Consumer<Any> {

    override fun accept(t: Any) {
      // This consumer has the same shape as MyClassListSuccessConsumer and produces the same data
      // type.
      onResp((t as OptionalResult<LearningListNewData>).orElse(LearningListNewData()))
    }
  }

  private class ClassListErrorConsumer(
    private val onResp: (LearningListNewData) -> Unit
  ) : Consumer<Any> {
    override fun accept(err: Any) {
      val throwable = (err as Throwable)
      onResp(LearningListNewData(error = throwable.message ?: "error"))
    }
  }

  /**
   * 查询课程详情
   */
  fun learningClassInfo(courseId: String, onResp: (ClassItemNewData) -> Unit) {
    // courseId goes under the key course_id, the same key listLearningClass uses, but the two
    // calls reach different repository methods.
    val query = mapOf(
      "course_id" to courseId
    )
    repository.learningClassInfo(query)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose()
      .subscribe(
        ClassInfoSuccessConsumer(onResp),
        ClassInfoErrorConsumer(onResp)
      )
  }

  private class ClassInfoSuccessConsumer(
    private val onResp: (ClassItemNewData) -> Unit
  ) : Consumer<Any> {

    override fun accept(t: Any) {
      // An empty optional becomes ClassItemNewData().
      onResp((t as OptionalResult<ClassItemNewData>).orElse(ClassItemNewData()))
    }
  }

  private class ClassInfoErrorConsumer(
    private val onResp: (ClassItemNewData) -> Unit
  ) : Consumer<Any> {
    override fun accept(err: Any) {
      val throwable = (err as Throwable)
      // On failure onResp still gets a ClassItemNewData, with only the error field set.
      onResp(ClassItemNewData(error = throwable.message ?: "error"))
    }
  }

  /**
   * This sends the same course_id query as learningClassInfo but yields LearningListData.
   */
  fun listLearningClass(courseId: String, onResp: (LearningListData) -> Unit) {
    val query = mapOf(
      "course_id" to courseId
    )
    repository.listLearningClass(query)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose()
      .subscribe(
        LearningClassSuccessConsumer(onResp),
        LearningClassErrorConsumer(onResp)
      )
  }

  private class LearningClassSuccessConsumer(
    private val onResp: (LearningListData) -> Unit
  ) : Consumer<Any> {

    override fun accept(t: Any) {
      // An empty optional becomes LearningListData().
      onResp((t as OptionalResult<LearningListData>).orElse(LearningListData()))
    }
  }

  private class LearningClassErrorConsumer(
    private val onResp: (LearningListData) -> Unit
  ) : Consumer<Any> {
    override fun accept(err: Any) {
      val throwable = (err as Throwable)
      onResp(LearningListData(error = throwable.message ?: "error"))
    }
  }

  /**
   * No query is sent, and the result arrives as LearningEntryListData.
   */
  fun listLearningEntryList(onResp: (LearningEntryListData) -> Unit) {
    repository.listLearningEntryList()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose()
      .subscribe(
        EntryListSuccessConsumer(onResp),
        EntryListErrorConsumer(onResp)
      )
  }

  private class EntryListSuccessConsumer(
    private val onResp: (LearningEntryListData) -> Unit
  ) : Consumer<Any> {

    override fun accept(t: Any) {
      onResp((t as OptionalResult<LearningEntryListData>).orElse(LearningEntryListData()))
    }
  }

  private class EntryListErrorConsumer(
    private val onResp: (LearningEntryListData) -> Unit
  ) : Consumer<Any> {
    override fun accept(err: Any) {
      val throwable = (err as Throwable)
      // A null message is replaced by "error", so the error field is never left unset on failure.
      onResp(LearningEntryListData(error = throwable.message ?: "error"))
    }
  }

  fun learningAddCompanyWx(onResp: (AddCompanyWxData) -> Unit) {
    // user_id is read from the current user's mid when the call is made, through AppContext rather
    // than the injected appDataSource. qywx_user_id is always the literal "#any#".
    val query = mapOf(
      "user_id" to AppContext.appDataSource().user().mid,
      "qywx_user_id" to "#any#"
    )

    repository.learningAddCompanyWx(query)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose()
      .subscribe(
        AddCompanyWxSuccessConsumer(onResp),
        AddCompanyWxErrorConsumer(onResp)
      )
  }

  private class AddCompanyWxSuccessConsumer(
    private val onResp: (AddCompanyWxData) -> Unit
  ) : Consumer<Any> {

    override fun accept(t: Any) {
      // An empty optional becomes AddCompanyWxData().
      onResp((t as OptionalResult<AddCompanyWxData>).orElse(AddCompanyWxData()))
    }
  }

  private class AddCompanyWxErrorConsumer(
    private val onResp: (AddCompanyWxData) -> Unit
  ) : Consumer<Any> {
    override fun accept(err: Any) {
      val throwable = (err as Throwable)
      // Unlike the other error consumers, this one discards the throwable's message. onResp gets a
      // plain AddCompanyWxData(), so a failure looks the same as an empty success.
      onResp(AddCompanyWxData())
    }
  }

}
