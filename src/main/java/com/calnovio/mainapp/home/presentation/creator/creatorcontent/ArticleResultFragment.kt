/*
 * Shows a generated article for the form answers passed in as an argument: the server first turns
 * those answers into a prompt, and the prompt is then streamed back as a chat reply. Stream lines
 * come in through a callback and are parsed on the main thread. Their text is queued in
 * pendingChunks, and typeOutText types each chunk out one character at a time, chaining to the
 * next chunk when one is done. The flags isGenerating and hasStreamStarted keep a second
 * generation from starting while one is running. When the queue empties after a "stop" line,
 * onStreamFinished replaces the typed text with the final answer.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import com.calnovio.mainapp.openLoginDefault
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.statistical.EventTracker
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatRepository
import com.calnovio.mainapp.aichat.data.MsgStreamData
import com.calnovio.mainapp.aichat.presentation.AIChatViewModel
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ChatStreamConfig
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.creator.data.ArticlePromptInfo
import com.calnovio.mainapp.home.presentation.dialog.showMultiModelDialog
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import dagger.hilt.android.AndroidEntryPoint
import app.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import javax.inject.Inject

@AndroidEntryPoint
class ArticleResultFragment : Hilt_ArticleResultFragment() {

    /**
     * Read from the "article_prompt" argument; when it is null, startGeneration clears state but
     * shows and requests nothing.
     */
    private var promptInfo: ArticlePromptInfo? by FragmentArgumentProperty("article_prompt")
    private val aiChatViewModel: AIChatViewModel by viewModels()
    private val mainModel: MainViewModel by viewModels()
    /**
     * Holds the line whose finish_reason was "stop"; it is applied only after the last queued
     * chunk has been typed.
     */
    private var streamResult: MsgStreamData?=null
    /**
     * Supplies the per-character typing delays; the default instance is used unless
     * "common_config" is found in storage.
     */
    private var streamConfig: ChatStreamConfig = ChatStreamConfig()
    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * The last offset passed to scrollTo, so that scrollToBottom only jumps again after more than
     * one line of growth.
     */
    private var scrollOffset = 0
    /**
     * Internal, so other code in the module, such as the reset runnable, can read and clear it; it
     * also ends the loading-dot loop and any typing in progress.
     */
    internal var isGenerating = false
    /**
     * The request of the current stream, stored through reqCall so that a back press can cancel
     * it.
     */
    private var currentCall: Call? = null
    /**
     * The text typed so far, which is what the copy button copies; onStreamFinished overwrites it
     * with the final answer.
     */
    internal var articleText = ""
    private var loadingDotCount = 0 // 用于控制加载动画的点数
    var contentHeightLimit = 0 // 内容高度限制
        private set
    var lineHeight = 0
        private set
    /**
     * True while a typeOutText chain is running; new chunks are then only queued, not typed.
     */
    internal var hasStreamStarted = false
    /**
     * FIFO of received chunk texts; the head is the chunk being typed.
     */
    private val pendingChunks = mutableListOf<String>()
    // The model picked in the title's model dialog; 1 until one is picked.
    private var modelId = 1

    override fun getContentLayout(): Any = R.layout.framgent_article_result
    /**
     * Handles back itself: it cancels the stream and removes this fragment from the activity's
     * fragment manager, then returns true so the back press goes no further.
     */
    public override fun interceptBackPress(): Boolean {

        try {
            currentCall?.cancel()
        } catch (e: Exception) {
            Logger.log("error: ${e}")
        }
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        return true
    }
    override fun onViewReady() {
        // Each pay-success event, observed for this fragment's lifecycle, retries generation
        // (ignored while one runs) and shows the host's bottom view.
        AppEventBus.observePaySuccess().observe(this, Observer<Int> {
            _ ->
            startGeneration()
            closeHostActivity()
        })

    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val navigationBar = requireView().findViewById<AppNavigationBar>(R.id.articleResult)
        navigationBar.setLeftVisible(true)
        promptInfo?.let {
            navigationBar.setNewTitle(it.title)
        }

        navigationBar.setLeftClickListener {
            activity?.finish()
        }
        navigationBar.setBarBackgroundColor(Color.TRANSPARENT)
        navigationBar.resetRightTextBackground()
        // The model dialog stays open on select; the picked id is read when the prompt request
        // returns, so a pick made before then already applies to this run.
        navigationBar.setNewTitleClickListener {
            showMultiModelDialog(requireContext()) {
                dismissOnSelect = false
                onSelect = { model: Model ->
                    modelId = model.modelId
                    navigationBar.setSubTitle(model.modelName)
                }
            }
        }
        if (promptInfo !=null) {
            requireView().findViewById<TextView>(R.id.tvArticleTitle).text = "生成结果"
            // Folds the template rows into one line, e.g. rows (A,1),(B,2) give "A:  1;  B:  2;
            // ".
            requireView().findViewById<TextView>(R.id.tvArticlePrompt).text =
                "输入的标签:\n\n" + promptInfo?.template?.fold("") { acc, data ->
                    acc + "${data.label}:  ${data.value};  "
                }
        }
        requireView().findViewById<TextView>(R.id.tvCopy).onDebouncedClick {
            // 复制当前的 articleText
            if (articleText.length >0){
                Util.copyToClipboard(requireContext(),articleText)
            }
        }

        //重试生成
        requireView().findViewById<TextView>(R.id.tvCreate).onDebouncedClick {
            startGeneration()
        }

        val configData=AppContext.storageManager.stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
        if (configData != null) {
            streamConfig = configData.chatStreamConfig
        }

        // Deferred by 300 ms; startGeneration reads the heights of clContainer and
        // tvArticlePrompt, which stay 0 until the view has been laid out.
        lifecycleScope.launch {
            delay(300)
            startGeneration()
        }

    }

    /**
     * Despite its name this closes nothing; it only calls showBottomView when the host is a
     * CreateArticleActivity.
     */
    private fun closeHostActivity(){
        if (activity !=null && activity is CreateArticleActivity){
            (activity as CreateArticleActivity).showBottomView()
        }

    }

    /**
     * Three things can call this: the 300 ms start, the retry button and a pay-success event.
     */
    private fun startGeneration() {
        // A run is in progress while it is waiting for data or while it is typing; either way the
        // call is dropped.
        if (isGenerating || hasStreamStarted) {
            return
        }

        // 在开始新生成前重置状态
        articleText = ""
        hasStreamStarted = false
        pendingChunks.clear()
        streamResult = null
        // Local to each run, so the text counter is reported once per generation, on the first
        // non-empty chunk.
        var isUpdateTxtCount = true // 首次收到内容时更新次数
        promptInfo?.let { info ->
            // 清空之前的内容
            articleText = ""
            scrollOffset = 0
            requireView().findViewById<TextView>(R.id.tvArticleContent).text = ""
            requireView().findViewById<TextView>(R.id.tvCreate).text = "生成中..."
            isGenerating = true
            // 显示加载提示
            showLoadingWithMessage("正在思考中...", false, true)
            // 开始加载动画
            showLoadingAnimation()
            // 设置初始高度
            val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)
            // Undoes any fixed height that scrollToBottom set during an earlier run.
            scrollView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // 显示加载点，隐藏字数
            requireView().findViewById<TextView>(R.id.tvLoading).setVisible()
            requireView().findViewById<TextView>(R.id.tvWordsCount).setGone()
            // 计算内容高度限制
            val clContainerHeight = requireView().findViewById<ConstraintLayout>(R.id.clContainer).height
            val promptHeight = requireView().findViewById<TextView>(R.id.tvArticlePrompt).height
            // Height left for the article, namely the container height less the prompt height less
            // Q(68); once the typed text is taller, scrollToBottom pins the scroll view to this
            // height.
            contentHeightLimit = clContainerHeight - promptHeight - cn.belnoro.android.l.Q(68)
            lineHeight = requireView().findViewById<TextView>(R.id.tvArticleContent).lineHeight
            // The form rows become the prompt on the server; the prompt is then streamed as a chat.
            aiChatViewModel.getPrompt(info.ty, info.template) { promptData ->
            if (promptData.errorCode != 0) {
                dismissLoading()
                showStopState()
                ToastUtil.show(promptData.errorMsg)
                return@getPrompt
            }
            aiChatViewModel.sendMsgStream(
                ty = info.ty,
                prompt = promptData.prompt,
                limit = 10000,
                modelId = modelId,
                session_id = "",
                callback = object : AIChatRepository.StreamCallBack {
                    override fun onStreamLine(result: String) {
                        // Lines can arrive after the fragment is gone; the null check on activity
                        // comes first, so requireActivity is never called on a detached fragment.
                        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed || isDetached || !isAdded) {
                            return
                        }
                        // Views are touched here, so the work runs on the main thread whatever
                        // thread delivered the line.
                        lifecycleScope.launch(Dispatchers.Main) {
                            Logger.log("this==== onStreamLine == $result")
                            dismissLoading()
                            requireView().findViewById<ScrollView>(R.id.scrollView).requestFocus()

                            // 解析收到的每一行数据
                            val msgStreamData = GsonUtils.fromJson(result, MsgStreamData::class.java)
                            msgStreamData?.let {
                                // ret 1 is treated as a data line; any other value ends the run as
                                // an error.
                                if (it.ret == 1) {
                                    if (it.finish_reason == "stop") {
                                        // 保存最终结果用于后续处理
                                        streamResult = it
                                    }
                                    it.content.let { content ->
                                        if (content.isNotEmpty()) {
                                            // 处理响应数据
                                            pendingChunks.add(it.content)
                                            // 只有在没有正在进行的typeOutText时才启动新的
                                            if (!hasStreamStarted) {
                                                // isFirst is true only for the first chunk of a run,
                                                // when nothing has been typed yet and no "stop" line
                                                // has been seen.
                                                typeOutText(it.content, articleText.isEmpty() && streamResult == null)
                                            }
                                            if (isUpdateTxtCount) {
                                                isUpdateTxtCount = false
                                                aiChatViewModel.updateTxtCount(1)
                                                closeHostActivity()
                                            }
                                        }
                                    }
                                } else {
                                    // 处理接口错误，重置界面状态
                                    requireActivity().runOnUiThread { showStopState() }
                                    // 显示错误信息
                                    requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
                                    // For these two codes no toast is shown; the retry label is
                                    // set and a tracking event is sent.
                                    if (it.ret == 2011 || it.ret == 10042) {
                                        requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
                                        EventTracker.track("show","AICreatePage","button","member_enter2")
                                    } else if (!msgStreamData.msg.isNullOrEmpty()) {
                                        ToastUtil.show("生成失败: ${msgStreamData.msg}")
                                    } else {
                                        ToastUtil.show("生成失败")
                                    }
                                }
                            }
                        }
                    }

                    // Clears the loading state and, for an "Unauthorized" error only, opens the
                    // default login screen.
                    override fun onStreamError(error: String) {
                        dismissLoading()
                        requireActivity().runOnUiThread { showStopState() }
                        if (error == "Unauthorized") {
                            mMainNavigator.openLoginDefault()
                        }
                    }
                },
                reqCall = { call ->
                    currentCall = call
                }
            )
            }
        }
    }

    /**
     * Reached only from typeOutText, once the queue is empty and a "stop" line has been saved.
     */
    private fun onStreamFinished(it: MsgStreamData) {
        requireActivity().runOnUiThread { showStopState() }
        if (it.qa_result != null) {
            it.qa_result?.a?.let { answer ->
                view?.findViewById<TextView>(R.id.tvArticleContent)?.text = answer.content
                articleText = answer.content
            }
        }
    }

    private fun showLoadingAnimation() {
        // Re-schedules itself every 500 ms until isGenerating turns false; the check happens
        // before the delay, so one more update can land after a stop.
        if (!isGenerating) return
        lifecycleScope.launch {
            delay(500)
            // The counter is never reset, so it cycles 0→".", 1→". .", 2→". . .", 3→"." across
            // runs.
            val dots =  when((loadingDotCount) % 3) {
                0 -> "."
                1 -> ". ."
                else -> ". . ."
            }
            requireView().findViewById<TextView>(R.id.tvLoading).text =  dots
            loadingDotCount++
            // 如果还在生成中，继续动画
            showLoadingAnimation()
        }
    }

    /**
     * Appends one character, then waits streamConfig's first or other per-word time in ms. After
     * the last character it removes the chunk and either types the next queued chunk in a new
     * coroutine or, when the queue is empty, clears hasStreamStarted and applies the saved stop
     * result.
     */
    private fun typeOutText(content: String, isFirst: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            for ((index, char) in content.withIndex()) {
                // 如果在过程中被停止，直接退出
                if (!isGenerating) break
                hasStreamStarted = true
                articleText += char.toString()
                view?.findViewById<TextView>(R.id.tvArticleContent)?.text = articleText
                // 更新滚动位置以跟随内容
                scrollToBottom(contentHeightLimit, lineHeight)
                if (isFirst) {
                    // 首段使用单独的字间隔
                    delay(streamConfig.first_show_time_per_word.toLong())
                } else {
                    delay(streamConfig.other_show_time_per_word.toLong())
                }
                // 只有完成一个chunk的打字动画后才处理下一个
                if (index == content.length - 1) {
                    // Removes the first equal string. That is the head, because each chain begins
                    // either on an empty queue or with first().
                    pendingChunks.remove(content)
                    if (pendingChunks.isNotEmpty()) {
                        typeOutText(pendingChunks.first(), false)
                    } else {
                        // 所有chunks都处理完成
                        hasStreamStarted = false
                        streamResult?.let { onStreamFinished(it) }
                    }
                }
            }
        }
    }

    /**
     * Example with limit 800 and lineHeight 40: a text height of 900 gives maxOffset 100 > 0+40,
     * so it scrolls to 100 and records it. At 920, 120 is not > 140, so only fullScroll runs.
     */
    private fun scrollToBottom(contentHeightLimit: Int, lineHeight: Int) {
        // 内容超过高度限制后固定滚动区域高度，并跟随滚动到底部
        val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)
        val textView = requireView().findViewById<TextView>(R.id.tvArticleContent)
        // This is the last laid-out height, which may not yet include the text set just before the
        // call.
        val measuredHeight = textView.height
        if (measuredHeight > contentHeightLimit) {
            scrollView.setHeight(contentHeightLimit)
            val maxOffset = measuredHeight - contentHeightLimit
            if (maxOffset > scrollOffset + lineHeight) {
                scrollView.scrollTo(0, maxOffset)
                scrollOffset = maxOffset
            }
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * The reset runs synchronously on the calling thread; the error paths that call it wrap it in
     * runOnUiThread.
     */
    private fun showStopState() {
        // A stream can end after the view is gone; there is nothing to reset then.
        if (view == null) return
        ArticleResultResetRunnable(this).run()
    }

}
