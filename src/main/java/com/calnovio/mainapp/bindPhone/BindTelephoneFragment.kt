/*
 * Runs a screen that binds a phone number, or replaces one already bound, by requesting an SMS
 * verification code and then submitting it with the number and a calling code. onViewPrepared
 * wires everything: it picks the bind type from the stored user phone, hooks the inputs to
 * updateConfirmButton, builds the region bottom sheet, and observes bus events. The view model
 * does the requests, and results come back only through those bus channels: errors, send-code
 * success, bind success and the country list. countryCode, bindType and confirmEnabled are shared
 * state read by the send, confirm and button-styling paths.
 */
package com.calnovio.mainapp.bindPhone

import com.android.base.data.Resource
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.app.AppConfig
import com.app.base.data.app.AppDataSource
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.app.base.widget.validation.EditTextValidator
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.bindPhone.bus.BindLiveBus
import com.calnovio.mainapp.bindPhone.collect.BindPhoneCollector
import com.calnovio.mainapp.bindPhone.adapter.PhoneRegionAdapter
import com.calnovio.mainapp.bindPhone.data.BindPhoneViewModel
import com.calnovio.mainapp.bindPhone.data.Country
import com.calnovio.mainapp.bindPhone.data.CountryList
import com.calnovio.mainapp.bindPhone.util.CountDownTimerUtils
import com.calnovio.mainapp.bindPhone.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BindTelephoneFragment : Hilt_BindTelephoneFragment() {
    @Inject
    lateinit var appDataSource: AppDataSource

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * While the stored user phone is empty, back is swallowed by returning true, and a
     * receiver_back_to_one_key event is posted first if the screen was opened with
     * bind_from_one_key true. Otherwise it finishes the activity when at most one back stack entry
     * remains and returns true, or pops the stack and returns false.
     */
    public override fun interceptBackPress(): Boolean {
        if (appDataSource.user().phone.isEmpty()) {
            // The argument is nullable, so a missing value counts the same as false.
            if (bindFromOneKey == true) {
                BindLiveBus
                    .getEventData<Boolean>("receiver_back_to_one_key")
                    .postValue(true)
            }
            return true
        }
        return if (requireActivity().supportFragmentManager.backStackEntryCount <= 1) {
            requireActivity().finish()
            true
        } else {
            requireActivity().supportFragmentManager.popBackStack()
            false
        }
    }

    override fun getContentLayout(): Any {
        return R.layout.bind_phone_main_bind_telephone_fragment
    }

    /**
     * Assigned only in startCountDown, and each call replaces it; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var mCountDownTimerUtils: CountDownTimerUtils
    /**
     * Null until onViewPrepared builds the region sheet.
     */
    internal var regionDialog: BottomSheetDialog? = null

    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set only by updateConfirmButton and read only by bindPhone to pick the analytics label; it
     * never blocks submission.
     */
    private var confirmEnabled: Boolean = false
    private val viewModel: BindPhoneViewModel by viewModels()

    private val regionAdapter: PhoneRegionAdapter by lazy {
        PhoneRegionAdapter(requireContext())
    }
    private val bindFromOneKey: Boolean? by FragmentArgumentProperty("bind_from_one_key")

    // 1: bind a new number, 2: replace the number already bound
    private var bindType = 1

    private val triggerPage: String? by FragmentArgumentProperty("trigger_page")
    /**
     * While 86, both sending and confirming run EditTextValidator, and the confirm button needs
     * exactly 11 phone digits.
     */
    internal var countryCode = 86

    @SuppressLint("SetTextI18n")
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.bindTelephoneAtl)?.run {
            setBarBackgroundColor(Color.TRANSPARENT)
            restoreBackIcon()
            // The back arrow shows when the one-key argument is true or the user already has any
            // non-empty phone, including "0".
            var bindFromOneKeyEnter = false
            l.l0(bindFromOneKey) { if (it) bindFromOneKeyEnter = true }
            if (!TextUtils.isEmpty(AppContext.accessor.getAppDataSource().user().phone)) {
                bindFromOneKeyEnter = true
            }
            setLeftVisible(bindFromOneKeyEnter)
            setLeftClickListener(BackClickListener(this@BindTelephoneFragment))
        }

        val currentPhone = appDataSource.user().phone
        // bindType becomes 2 only for a non-empty phone other than "0"; a stored "0" keeps type 1
        // even though the back arrow above still shows.
        currentPhone?.let {
            if (it.isNotEmpty() && it != "0") {
                bindType = 2
            }
        }
        if (bindType == 2) {
            // In replace mode the fixed prefix text plus the current number is shown, and the bar
            // title is replaced with a fixed string.
            requireView().findViewById<TextView>(R.id.tvChangePhone).visible()
            requireView().findViewById<TextView>(R.id.tvChangePhone)
                .setText("\u5f53\u524d\u624b\u673a\u53f7\uff1a" + currentPhone)
            requireView().findViewById<AppNavigationBar>(R.id.bindTelephoneAtl)
                .setTitle("\u66f4\u6362\u624b\u673a\u53f7")
        } else {
            requireView().findViewById<TextView>(R.id.tvChangePhone).gone()
        }

        requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv).onClick {
            bindPhone()
        }
        requireView().findViewById<ImageView>(R.id.phoneNumberCleanIv).onClick {
            requireView().findViewById<EditText>(R.id.phoneNumberET).setText("")
            updateConfirmButton()
        }
        requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv).onClick {
            requireView().findViewById<EditText>(R.id.verificationCodeEt).setText("")
            updateConfirmButton()
        }

        requireView().findViewById<EditText>(R.id.phoneNumberET)
            .onFocusChangeListener = BindFocusListener(0, this)

        requireView().findViewById<EditText>(R.id.verificationCodeEt)
            .onFocusChangeListener = BindFocusListener(1, this)

        requireView().findViewById<EditText>(R.id.phoneNumberET)
            .addTextChangedListener(PhoneTextWatcher(this))

        requireView().findViewById<EditText>(R.id.phoneNumberET)
            .onFocusChangeListener = BindFocusListener(2, this)

        requireView().findViewById<EditText>(R.id.verificationCodeEt)
            .addTextChangedListener(VerifyCodeTextWatcher(this))

        requireView().findViewById<EditText>(R.id.verificationCodeEt)
            .onFocusChangeListener = BindFocusListener(3, this)

        // Logs the tap first, then stops silently when a +86 number fails validation. A number
        // equal to the bound one gets the fixed toast and a logged message instead of a request.
        requireView().findViewById<TextView>(R.id.getVerificationCodeTv).onClick sendCode@{

            BindPhoneCollector.collectAction("inputBindingPage", "get_verification_code")

            if (countryCode == 86
                && !EditTextValidator(requireView().findViewById<EditText>(R.id.phoneNumberET)).isValid()
            ) {
                return@sendCode
            }

            val originPhone = appDataSource.user().phone
            val phone = requireView().findViewById<EditText>(R.id.phoneNumberET)
                .text.toString()

            // An empty field always takes the request branch; for example, with a non-86 code and
            // an empty field, a request is sent even when the stored phone is also empty.
            if (TextUtils.isEmpty(phone) || phone != originPhone) {
                // The request goes out only when checkNetwork(true) returns true, but the keyboard
                // is hidden either way.
                if (AppContext.accessor.getAppContext().checkNetwork(true)) {
                    val phone = requireView().findViewById<EditText>(R.id.phoneNumberET)
                        .text.toString()
                    viewModel.sendVerificationCode(
                        countryCode,
                        phone,
                        bindType
                    )
                }
                KeyboardUtils.hideSoftInput(requireActivity())
            } else {
                ToastUtil.show("\u60a8\u5f53\u524d\u5df2\u7ecf\u7ed1\u5b9a\u8be5\u624b\u673a\u53f7")
                BindPhoneCollector.collectMessage(
                    "inputBindingPage",
                    "\u60a8\u5f53\u524d\u5df2\u7ecf\u7ed1\u5b9a\u8be5\u624b\u673a\u53f7"
                )
            }
        }

        // Inflated without a parent; it gets one only through setContentView on the dialog below.
        val phoneRegionListDialogLayout =
            View.inflate(context, R.layout.bind_phone_dialog_region_layout, null)
        phoneRegionListDialogLayout
            .findViewById<ConstraintLayout>(R.id.mPhoneRegionCloseCl)
            .setOnClickListener(PhoneClickListener(this))
        phoneRegionListDialogLayout.findViewById<RecyclerView>(R.id.phoneRegionRrv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = regionAdapter
        }
        regionAdapter.setClickListener(RegionSelectHandler(this))
        regionDialog = BottomSheetDialog(requireContext(), R.style.bind_phone_DialogTheme)
        regionDialog?.setContentView(phoneRegionListDialogLayout)
        // The calling code in front of the number opens the region list.
        requireView().findViewById<TextView>(R.id.tvPhoneRegion).onClick { regionDialog?.show() }

        // Must follow setContentView, because the behavior is looked up from the parent the dialog
        // gives the layout; before that, parent is null and the cast fails.
        bottomSheetBehavior =
            BottomSheetBehavior.from(phoneRegionListDialogLayout.parent as View)
        if (null != bottomSheetBehavior)
            // Peek height equals the screen height, so the sheet opens at full height instead of
            // partway.
            bottomSheetBehavior?.peekHeight = resources.displayMetrics.heightPixels
        bottomSheetBehavior?.let {
            it.setBottomSheetCallback(BottomSheetStateCallback(this))
        }

        // The channel is keyed by page name. Every emission ends the loading indicator and is
        // shown through Util.showApiError, cast unchecked to Resource<Any>.
        LiveBusHolder.EventChannelBus.channel(this.getPageName()).observe(this, {
            dismissLoading()
            @Suppress("UNCHECKED_CAST")
            Util.showApiError(it as Resource<Any>)
        })

        // Only a true value logs the trigger page, or an empty string when the argument is
        // missing, shows the success toast and closes the activity; false is ignored.
        LiveBusHolder.EventChannelBus.mutableLiveData<Boolean>("receiver_bind_success")
            .observe(this, {
                if (it) {
                    BindPhoneCollector.collectTrigger("inputBindingPage", triggerPage.orEmpty())
                    ToastUtil.show(getString(R.string.bind_phone_bind_success))
                    requireActivity().finish()
                }
            })
        // Uses the same key as the observer below, page name plus the ArrayList class name, so
        // "inputBindingPage" becomes "inputBindingPagejava.util.ArrayList".
        LiveBusHolder.EventChannelBus.bindLifecycle(this.getPageName() + ArrayList::class.java.name, this)
        LiveBusHolder.EventChannelBus.mutableLiveData<ArrayList<CountryList>>(
            this.getPageName() + ArrayList::class.java.name
        ).observe(this, { countryList ->
            l.l0(countryList) {
                // Flattens the groups into one list. Groups with null or empty countries are
                // dropped, and each group not keyed "default" is preceded by Country(key, 0). For
                // example, default:[A,B] and X:[X1] yield A, B, Country("X",0), X1.
                val countries = arrayListOf<Country>()
                countryList.forEach {
                    if (!it.countries.isNullOrEmpty()) {
                        if (!TextUtils.equals(it.key, "default")) {
                            countries.add(Country(it.key, 0))
                        }
                        countries.addAll(it.countries)
                    }
                }
                regionAdapter.setCountries(countries)
            }
        })
        // Fills the region list; the answer arrives on the channel observed above.
        viewModel.getCountryCode(this.getPageName())

        // A send-code success shows and logs the success message, then starts the resend
        // countdown.
        BindLiveBus
            .getEvent<Boolean>("receiver_send_code_success")
            .observe(this, {
                val message = getString(R.string.bind_phone_send_success)
                ToastUtil.show(message)
                BindPhoneCollector.collectMessage("inputBindingPage", message)
                startCountDown();
            })
    }

    /**
     * Builds a fresh timer on the send button each time: 60000 ms total with 1000 ms ticks, so 60
     * ticks. It starts only when isClick() returns true.
     */
    private fun startCountDown() {
        mCountDownTimerUtils = CountDownTimerUtils(
            requireView().findViewById<TextView?>(R.id.getVerificationCodeTv),
            60000, 1000
        )
        if (mCountDownTimerUtils.isClick()) {
            mCountDownTimerUtils.start()
        }
    }

    /**
     * Does nothing before onViewPrepared has built the dialog.
     */
    fun dismissRegionDialog() {
        regionDialog?.dismiss()
    }

    /**
     * Checks run in a fixed order, and every tap is logged before any check. It returns silently
     * when both fields are empty, when a +86 number fails validation, or when the code is shorter
     * than 6; the other rejections show toasts. For example, with a valid new number and code
     * "12345", it returns at the length check without a message.
     */
    private fun bindPhone() {
        val verification = requireView().findViewById<EditText>(R.id.verificationCodeEt).text.toString()
        val phoneStr = requireView().findViewById<EditText>(R.id.phoneNumberET).text.toString()

        BindPhoneCollector.collectAction("inputBindingPage", if (confirmEnabled) "confirm" else "invalid_confirm")

        if (TextUtils.isEmpty(verification) && TextUtils.isEmpty(phoneStr)) {
            return
        }

        if (countryCode == 86 && !EditTextValidator(requireView().findViewById<EditText>(R.id.phoneNumberET)).isValid()) {
            return
        }

        // Compares the raw field text with the stored phone, so a differently formatted copy of
        // the same number passes.
        if (appDataSource.user().phone == phoneStr) {
            ToastUtil.show("\u60a8\u5f53\u524d\u5df2\u7ecf\u7ed1\u5b9a\u8be5\u624b\u673a\u53f7")
            return
        }

        if (TextUtils.isEmpty(verification)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801")
            return
        }

        if (verification.length < 6) {
            return
        }

        if (!AppContext.accessor.getAppContext().checkNetwork(true)) {
            return
        }

        // The result arrives later on the receiver_bind_success or error channels observed in
        // onViewPrepared.
        viewModel.bindPhoneByVerificationCode(countryCode, phoneStr, bindType, verification)
    }

    /**
     * Only restyles the button and sets confirmEnabled; bindPhone repeats its own checks
     * regardless. With +86 it needs exactly 11 phone characters and 6 code characters, and with
     * any other code a non-empty phone and 6 code characters. For example, +86 with 10 digits and
     * a 6-digit code stays unconfirmed.
     */
    internal fun updateConfirmButton() {
        val verifyLen: Int
        val phoneLen: Int
        requireView().findViewById<EditText?>(R.id.phoneNumberET)?.text.toString().length.also {
            phoneLen = it
        }
        requireView().findViewById<EditText>(R.id.verificationCodeEt)?.text.toString().length.also {
            verifyLen = it
        }
        if (countryCode == 86) {
            if (phoneLen == 11 && verifyLen == 6) {
                requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv)?.run {
                    background = resources.getDrawable(R.drawable.bind_phone_bg_radius_pink)
                    confirmEnabled = true
                }
            } else {
                requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv)?.run {
                    background = resources.getDrawable(R.drawable.bind_phone_bg_bind_account_un_confirm_btn)
                    confirmEnabled = false
                }
            }
        } else if (phoneLen > 0 && verifyLen == 6) {
            requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv)?.run {
                background = resources.getDrawable(R.drawable.bind_phone_bg_radius_pink)
                confirmEnabled = true
            }
        } else {
            requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv)?.run {
                background = resources.getDrawable(R.drawable.bind_phone_bg_bind_account_un_confirm_btn)
                confirmEnabled = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * from_page is always included; trigger_page is added only when that argument is present.
     */
    override fun setCollectData(): MutableMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("from_page", this@BindTelephoneFragment.getFromPage())
            triggerPage?.apply {
                put("trigger_page", this)
            }
        }
    }

    /**
     * Also used as the key for the error channel and the country list channel, so changing it
     * changes which events this screen receives.
     */
    override fun getPageName(): String = "inputBindingPage"
}
