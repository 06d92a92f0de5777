/*
 * Collects a drawing prompt, an image count and a size, sends a generation request through
 * AICreatorViewModel, then polls the result every five seconds until no entry is left in state 5,
 * and finally opens the image detail page. The active model (modelId and modelName) is first taken
 * from the stored "common_config", or later from the model picker opened by the navigation bar
 * title. That model is shared by the request, the balance strip and the subscription prompts.
 * onActivityCreated must set up the input views before callAI can run, and the responded flag
 * links each request callback to its 60-second timeout coroutine.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import com.android.base.data.Resource
import com.calnovio.mainapp.openLoginDefault
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.app.base.AppContext
import com.app.base.app.ViewModelFactory
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.utils.CommonConfigUtil
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.showToast
import com.google.gson.reflect.TypeToken
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.ImageEntryData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.data.showQRCodeDialog
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.calnovio.mainapp.home.presentation.creator.data.AIDrawImageData
import com.calnovio.mainapp.home.presentation.dialog.showBuyVipTipDialog
import com.calnovio.mainapp.home.presentation.dialog.showMultiModelDialog
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.home.util.showBalance
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.utils.NavigationGuard
import com.calnovio.mainapp.widget.AIDrawKeyWordsView
import com.calnovio.mainapp.widget.BalanceTipsView
import com.calnovio.mainapp.widget.CreatorContentView
import com.calnovio.mainapp.widget.ImageSizeView
import com.calnovio.mainapp.widget.dialog.ModelSelectionState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment for creating AI drawings
 */
@AndroidEntryPoint
class AIDrawFragment : Hilt_AIDrawFragment() {

    /**
     * Stays 0 until a draw model is read from config or picked in the dialog; it is sent with
     * requests, balance queries and subscription data.
     */
    private var modelId: Int = 0
    private var modelName: String = ""
    /**
     * Upper bound for the requested image count, filled from the creation data; while it is 0,
     * every count fails the check in callAI.
     */
    private var imageLimit: Int = 0
    /**
     * Written on each callAI from the size selector; an empty value stops the request.
     */
    private var imageSize: String = ""

    // Fragment-scoped ViewModel
    private val viewModel: AICreatorViewModel by viewModels()
    
    // Fragment argument delegate
    private val creationDataDelegate = FragmentArgumentProperty<ImageEntryData>("creator_data")
    /**
     * Read from the "creator_data" argument. When it is null, the title and fields are not set up,
     * and callAI returns just before sending the request.
     */
    private val creationData: ImageEntryData? by creationDataDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    
    /**
     * Get page name
     */
    override fun getPageName(): String = "AICreatePage"
    
    @Inject 
    lateinit var mainNavigator: AppNavigator
    
    /**
     * Back press interception
     */
    public override fun interceptBackPress(): Boolean {
        // Pop back stack
        requireActivity().supportFragmentManager.popBackStack()
        // Returning true marks the back press as handled once the back stack has been popped.
        return true
    }
    
    override fun getContentLayout(): Any? = R.layout.fragment_ai_draw
    
    /**
     * The channel name is the same as the page name and the tag passed to listAIDrawingImage. Each
     * event clears the loading dialog before any API error is shown.
     */
    override fun onViewReady() {
        // Observe resource events of this page
        LiveBusHolder.EventChannelBus.channel("AICreatePage")
            .observe(this, Observer<Any?> { resource ->
                dismissLoading()
                // The event is cast without a check, so a payload that is not a Resource fails at
                // this cast.
                @Suppress("UNCHECKED_CAST")
                Util.showErrorIfApi(resource as Resource<Any>)
            })

        // After a payment succeeds, the generation is retried with the current inputs, which
        // callAI checks again, and the balance is refreshed.
        AppEventBus.observePaySuccess().observe(this, Observer {
            callAI()
            setBottomShowCount()
        })
    }

    /**
     * The soft input mode is set on the activity window, so it also affects other screens in the
     * same activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Set soft input mode
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onActivityCreated(savedInstanceState)
        
        val navBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)

        // Bind creation data to navigation bar title area
        l.l0(creationData?.title) {
            navBar.setNewTitle(it)
        }
        navBar.setArrowVisible(true)
        // Tapping the title opens the model picker, whose selection updates the subtitle and the
        // balance.
        navBar.setNewTitleClickListener { showMultiModelDlg() }
        navBar.setLeftVisible(true)
        navBar.setBarBackgroundColor(android.graphics.Color.TRANSPARENT)
        // The left button finishes the whole activity, while a back press only pops the back
        // stack.
        navBar.setLeftClickListener { requireActivity().finish() }
        navBar.setRightVisible(true)
        navBar.setRightIcon(R.drawable.icon_aidraw_history)
        navBar.setRightClickListener { mainNavigator.openAiDrawHistory(0) }
        
        // Update UI based on current creation data
        creationData?.let { data ->
            data.data?.let { innerData ->
                requireView().findViewById<CreatorContentView>(R.id.cvTitle)
                    .setup(
                        innerData.word_limit_title,
                        innerData.word_limit_placeholder,
                        innerData.word_limit,
                    )
                // Tapping a keyword replaces the prompt text. The cursor moves to the end only
                // when the field already has focus.
                requireView().findViewById<AIDrawKeyWordsView>(R.id.cvKeyWords)
                    .addKeyWords(innerData.assistant) { keyword ->
                        requireView().findViewById<CreatorContentView>(R.id.cvTitle)
                            .findViewById<EditText>(R.id.etContent).setText(keyword)
                        if (requireView().findViewById<CreatorContentView>(R.id.cvTitle)
                                .findViewById<EditText>(R.id.etContent).hasFocus()) {
                            requireView().findViewById<CreatorContentView>(R.id.cvTitle)
                                .findViewById<EditText>(R.id.etContent).setSelection(keyword.length)
                        }
                    }
                // Stored here because callAI later checks the requested count against it.
                imageLimit = innerData.img_limit
                requireView().findViewById<CreatorContentView>(R.id.cvContent)
                    .setup(
                        innerData.img_title,
                        innerData.img_placeholder,
                        innerData.img_limit,
                        true,
                    )

                // Fills the size selector that callAI reads through getSelectedSize.
                requireView().findViewById<ImageSizeView>(R.id.ivImageSize)
                    .setSizeData(innerData.size_title, innerData.sizes)
            }
        }
        
        // Set up debounced click listener for generate button
        requireView().findViewById<TextView>(R.id.tvCreate).onDebouncedClick {
            callAI()
        }
        requireView().findViewById<TextView>(R.id.tvCreate).setBoldStyle()
        // Get data from stable storage
        val data = AppContext.accessor.storageManager.stableStorage()
            .get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (data == null) return
        // The default-flagged draw model is used, or else the first one; with no stored config or
        // an empty list, modelId stays 0.
        if (data.models.draw.isNotEmpty()) {
            val draw = data.models.draw.find { it.isDefault } ?: data.models.draw[0]
            modelId = draw.modelId
            modelName = draw.modelName
            requireView().findViewById<AppNavigationBar>(R.id.appNavBar).setSubTitle(draw.modelName)
            setBottomShowCount()
        }
    }
    
    /**
     * The balance is refreshed each time the page returns to the foreground, for example after a
     * purchase screen closes.
     */
    override fun onResume() {
        super.onResume()
        setBottomShowCount()
    }
    
    /**
     * Checks title, count, size and the navigator guard in that order, and each failed check shows
     * a toast and stops. Only when the network check passes is the request sent.
     */
    private fun callAI(){
        val titleResult = requireView().findViewById<CreatorContentView>(R.id.cvTitle).getContentResult()
        
        if (!titleResult.verified) {
            showToast("请输入${titleResult.result}")
            return
        }
        
        val contentResult = requireView().findViewById<CreatorContentView>(R.id.cvContent).getContentResult()
        
        if (!contentResult.verified) {
            showToast("请输入${contentResult.result}")
            return
        }

        val contentNum = Integer.parseInt(contentResult.result)
        // With imageLimit 4, a count of 0 or 5 is rejected and a count of 3 passes.
        if (contentNum == 0 || contentNum > imageLimit) {
            showToast("请正确填写图片数量")
            return
        }

        imageSize = requireView().findViewById<ImageSizeView>(R.id.ivImageSize).getSelectedSize()
        if (imageSize.isEmpty()) {
            showToast("请选择图片尺寸")
            return
        }

        // Stop unless the navigator check passes
        if (!NavigationGuard.check(mainNavigator)) {
            return
        }

        // Get input values
        val title = titleResult.result
        val content = contentResult.result
        
        // Check network
        if (AppContext.accessor.appContext.checkNetwork(true)) {
            // Use data field from selected creation item directly
            val selectedItem = creationData ?: return
            
            // Show loading indicator
            showLoadingWithMessage(
                "正在生成中...",
                false,
                true
            )
            // Cleared before each request, so the timeout below only fires if this request's
            // callback has not run.
            responded = false
            
            // Call ViewModel to generate image
            viewModel.aiDrawImage(
                modelId,
                Integer.parseInt(content),
                title,
                imageSize,
                selectedItem.ty
            ){ result: AIDrawImageData ->
                responded = true
                // Code 0 starts polling with the returned id, and the loading dialog stays visible
                // until polling ends.
                if(result.errorCode == 0){
                    listDrawingImage(result.id)
                }else if(result.errorCode == 2011 || result.errorCode == 10042){
                    // Every non-zero code clears the loading dialog before its own handling.
                    dismissLoading()
                    // Passes the result's pay count, price and texts so that the subscription page
                    // can show them.
                    showTipDialog(result.pay_count, result.model_price, result.pay_texts)
                }else if(result.errorCode == 2012){
                    dismissLoading()
                    showToast("因使用量过大，请联系客服处理")
                    mainNavigator.syncCustomerServiceConfig()
                }else if(result.errorCode == 2014 || result.errorCode == 2013 || result.errorCode == 2015){
                    dismissLoading()
                    if(result.errorMsg.isNotEmpty()){
                        showToast(result.errorMsg)
                    }else{
                        showToast("发送失败")
                    }
                }else if(result.errorCode == 401){
                    dismissLoading()
                    mainNavigator.openLoginDefault()
                }else{
                    dismissLoading()
                    GravityEngineSDKUtil.trackDrawSendFailed(modelName,result.errorCode)
                    showToast("发送失败")
                }
                // The button label changes after every callback, whatever the result code.
                requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
            }
            
            // Set timeout for the request
            lifecycleScope.launch {
                // The timeout waits 60 seconds. A late callback can still arrive afterwards and be
                // handled normally.
                delay(60000)
                if (!responded) {
                    dismissLoading()
                    showToast("请求超时，请稍后重试")
                    requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
                }
            }
        }
    }
    
    /**
     * Recursion runs through loopListImage. Each round re-checks the network, and a failed check
     * silently stops polling.
     */
    private fun listDrawingImage(id: String){
        if (AppContext.accessor.appContext.checkNetwork(true)) {
            viewModel.listAIDrawingImage("AICreatePage",id){ result: AIDrawImageData ->
                if(result.id.isEmpty()){
                    dismissLoading()
                    GravityEngineSDKUtil.trackDrawCreateFailed(modelName)
                }
                // A missing res_rel list is treated as not yet ready and schedules another poll.
                if(result.res_rel == null){
                    loopListImage(id)
                }else{
                    // Any entry still in state 5 keeps polling, so polling ends only when no
                    // entries are in that state.
                    val obj = result.res_rel.filter { it.state == 5 }
                    if(obj.isNotEmpty()){
                        loopListImage(id)
                    }else{
                        dismissLoading()
                        val aiFailObjects = result.res_rel.filter { it.state == 9 }
                        requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
                        // If every entry is in state 9, the attempt counts as failed and the
                        // detail page is not opened.
                        if(aiFailObjects.size == result.res_rel.size){
                            showToast("AI绘画失败")
                            GravityEngineSDKUtil.trackDrawCreateFailed(modelName)
                            return@listAIDrawingImage
                        }
                        if(aiFailObjects.isNotEmpty()){
                            showToast("AI绘画完成，有${aiFailObjects.size}张制作失败")
                        }
                        // Example: with 4 entries of which 1 is in state 9, the toast reports 1,
                        // and updateImgCount receives 3 before the detail page opens.
                        viewModel.updateImgCount(modelId,result.res_rel.size - aiFailObjects.size)
                        mainNavigator.openAiDrawImageDetail(result)
                        setBottomShowCount()
                    }
                }
            }
        }
    }

    /**
     * Each call launches one delayed poll in lifecycleScope, so polling stops when the view's
     * lifecycle owner is destroyed.
     */
    private fun loopListImage(id: String) {
        lifecycleScope.launch {
            delay(5000)
            listDrawingImage(id)
        }
    }

    /**
     * The balance switch picks the path. When it is on, a VIP tip dialog is shown. When it is off,
     * the subscription page opens with target page 2 and the pay details.
     */
    private fun showTipDialog(payCount: Int, modelPrice: Int, payTexts: String){
        if(CommonConfigUtil.showBalanceSwitch){
            showBuyVipTipDialog(requireActivity()){
                confirm = {
                    mainNavigator.openSubscribe(SubscribeBundleData(targetPage = 1, modelId = modelId, fromPosition = "引导订阅",))
                }
                // Cancelling shows a QR code dialog. Closing it pops the back stack if it has
                // entries, or else finishes the activity.
                cancel = {
                    showQRCodeDialog(requireContext()) {
                        onClose = {
                            if(requireActivity().supportFragmentManager.backStackEntryCount > 0){
                                requireActivity().supportFragmentManager.popBackStack()
                            }else{
                                requireActivity().finish()
                            }
                        }
                    }
                }
                // Every dismissal opens the add-teacher page with the URL read from config at that
                // moment, or an empty one if none is stored.
                setOnDismiss {
                    // Falls back to an empty URL when no config is stored
                    val configData = AppContext.accessor.storageManager.stableStorage()
                        .get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
                    val bindTeacherUrl = configData?.setting?.teacherUrlVipTipDialog ?: ""
                    mainNavigator.openAddTeacher(bindTeacherUrl)
                }
            }
        }else{
            mainNavigator.openSubscribe(SubscribeBundleData(targetPage = 2, modelId = modelId, mCategoryName = "绘画", payCount = payCount, unitPrice = modelPrice, texts = payTexts, modelName = modelName))
        }
    }
    
    /**
     * Reads the current modelId, so it must run again after the model changes. The callback routes
     * the chosen open type to the subscribe or plan page.
     */
    private fun setBottomShowCount() {
        val tipsView = requireView().findViewById<BalanceTipsView>(R.id.tipsView)
        showBalance(tipsView, modelId, true, false){ openType ->
            mainNavigator.openSubscribeOrPlan(openType,modelId,"绘画")
        }
    }
    
    /**
     * Set by the request callback and read by the timeout coroutine, and both run on the main
     * thread.
     */
    private var responded: Boolean = false

    private fun showMultiModelDlg() {
        showMultiModelDialog(requireContext(), ModelSelectionBlock(this))
    }

    /** The model picker's setup block, for listeners outside this class. */
    fun multiModelCallback(): (ModelSelectionState) -> Unit = ModelSelectionBlock(this)

    /**
     * Configures the picker state. A new ModelSelectionBlock is made for each call, but it keeps a
     * reference to this fragment.
     */
    private class ModelSelectionBlock(private val fragment: AIDrawFragment): (ModelSelectionState) -> Unit {
        override fun invoke(state: ModelSelectionState) {
            // The current modelId is put into selectedIndex, and picking a model closes the dialog
            // before ModelSelectedBlock runs.
            state.selectedIndex = fragment.modelId
            state.dismissOnSelect = true
            state.onSelect = ModelSelectedBlock(
                    fragment = fragment
                )
        }
    }

    private class ModelSelectedBlock(private val fragment: AIDrawFragment): (Model) -> Unit {
        override fun invoke(model: Model) {
            // Writes the fragment's private model fields directly, so the next request and balance
            // query use the chosen model.
            fragment.modelId = model.modelId
            fragment.modelName = model.modelName
            fragment.requireView().findViewById<AppNavigationBar>(R.id.appNavBar).setSubTitle(model.modelName)
            fragment.setBottomShowCount()
        }
    }
}
