/*
 * Builds the AI music creation form as a card whose children all come from one inflated layout,
 * and turns what the user entered into an AIMusicCreateParamsData handed to the external listener.
 * onBind does the setup: it reads stored config for tips, hints and per-field length limits, fills
 * both style chip cards, prefills fields from an AIMusicItemData (a bundle shortcut, an extension
 * of an existing track, or reuse of an existing track) and attaches the length-limiting text
 * watchers. afterBind wires the clicks and the two mode switches. The shared state is the mode
 * string, which applyCreateMode keeps in step with the visible input area, plus baseMusicId, which
 * only the extension prefill sets and only submit reads. Requests for random lyrics or names go
 * out through the listener, while random styles and guide tips go through the optional ViewModel,
 * whose callbacks write straight into the inputs.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.log.Logger
import cn.belnoro.android.getColorCompat
import cn.belnoro.android.isValidDurationText
import cn.belnoro.android.withEditable
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.screen.NavigationBarUtils
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setInvisible
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.app.base.utils.TimeUtils
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.aidraw.data.TipData
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.data.AIMusicCfgData
import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.main.R

/**
 * AI 音乐创建页卡片视图。
 *
 * 这里承载的是“创作输入区”本身的 UI 与交互，
 * 包括简易模式和自定义模式两套输入区域的切换、输入校验、推荐风格填充、
 * 随机提示词填充以及创建参数组装。
 *
 * 简易模式和自定义模式共用同一个 Card，通过 `mode` 字段区分当前提交口径。
 */
class AIMusicCreateCard : BaseCard {
  /**
   * Id of the track being extended. Only the extension prefill in onBind sets it, and submit sends
   * it as base_music_id only while the extend card is visible.
   */
  private var baseMusicId: String = ""
  /**
   * Optional. Until setViewModel is called, loadRandomStyleData and showSimpleRandomTip show their
   * progress overlay but request nothing.
   */
  private var viewModel: AIMusicViewModel? = null

  /** 外部回调接口 */
  internal var listener: AIMusicCreateListener? = null
  /**
   * Holds "simple" or "custom" and decides which fields submit checks and reads. applyCreateMode
   * changes it, and so does the extension prefill directly.
   */
  private var mode: String = "simple"
  /**
   * The watchers are kept in fields so that onDetachedFromWindow can remove the same instances
   * that onBind added.
   */
  private var lyricWatcher: TextWatcher? = null
  private var styleWatcher: TextWatcher? = null
  private var descWatcher: TextWatcher? = null
  private var nameWatcher: TextWatcher? = null

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null
  ) : super(context, attrs, 0) {
    // Inflating with this card as the root attaches the layout's views as its children. This is
    // why every findViewById call below resolves against the card itself.
    inflate(context, R.layout.card_aimusic_create, this)
  }

  /**
   * 提交生成参数。
   *
   * 主要职责包括：
   * 1. 做最基础的本地输入校验；
   * 2. 识别用户当前处于简易模式还是自定义模式；
   * 3. 把页面上分散在多个控件里的输入字段组装成统一参数对象；
   * 4. 如果用户当前是在做“加长音乐”，则补充 `base_music_id` 和 `continue_at`；
   * 5. 把组装完成的参数交给外层调度层继续处理。
   */
  private fun submit() {
    // Every submission passes the network check first; if the check fails, submit ends without
    // sending any params.
    if (!AppContext.appAccessor.appContext.checkNetwork(true)) {
      return
    }
    // Simple mode needs only a non-empty description. Text made of spaces alone still passes,
    // because only emptiness is tested.
    if (mode == "simple") {
      val etSimpleInput = findViewById<EditText>(R.id.etSimpleInput)
      if (etSimpleInput.text.isNullOrEmpty()) {
        ToastUtil.show("请填写描述")
        return
      }
    }
    // In custom mode an empty lyric is accepted when the pure-music switch is on or when the
    // extend card is showing. In any other case the user is asked for lyrics and nothing is sent.
    if (mode == "custom") {
      val etCustomMusicLyricInput = findViewById<EditText>(R.id.etCustomMusicLyricInput)
      if (etCustomMusicLyricInput.text.isNullOrEmpty()) {
        val switcherPureMusicCustom = findViewById<Switch>(R.id.switcherPureMusicCustom)
        if (!switcherPureMusicCustom.isChecked) {

          val cardMusicExtend = findViewById<AIMusicExtendCard>(R.id.cardMusicExtend)
          if (cardMusicExtend.isGone()) {
            ToastUtil.show("请填写歌词")
            return
          }
        }
      }

      // The song name is required in custom mode, whatever the lyric, pure-music and extension
      // state.
      val etCustomMusicNameInput = findViewById<EditText>(R.id.etCustomMusicNameInput)
      if (etCustomMusicNameInput.text.isNullOrEmpty()) {
        ToastUtil.show("请填写歌名")
        return
      }

      /**
       * 如果“加长音乐”卡片当前正在显示，
       * 还要额外校验续写开始时间是否填写正确。
       */
      val cardMusicExtend = findViewById<AIMusicExtendCard>(R.id.cardMusicExtend)

      // Extension requests must carry a start time that isValidDurationText accepts, because that
      // text is parsed into seconds further down.
      if (cardMusicExtend.isVisible()) {
        val text = cardMusicExtend.findViewById<EditText>(R.id.etMusicExtendTime)
          ?.text?.toString()
          .orEmpty()

        if (!isValidDurationText(text)) {
          ToastUtil.show("请正确填写加长时间")
          return
        }
      }

    }
    /** 组装最终需要提交给生成接口的统一参数对象 */
    val paramsData = AIMusicCreateParamsData().apply {
      // The fast switch is read in both modes, even when its container is hidden for users without
      // paid access.
      val switcherMusicFast = findViewById<Switch>(R.id.switcherMusicFast)
      fast_model = switcherMusicFast.isChecked()
      /** 当前模式：simple / custom */
      mode = this@AIMusicCreateCard.mode
      /** 主描述内容：
       * 简易模式取简易描述框；
       * 自定义模式取歌名输入框。
       */
      desc = if (mode == "simple") {
        // Inside apply, mode is the params object's own field, copied from the card just above, so
        // this branch follows the card's current mode.
        val etSimpleInput = findViewById<EditText>(R.id.etSimpleInput)
        etSimpleInput.getText().toString()
      } else {
        // In custom mode the song name, not a description, goes out as desc.
        val etCustomMusicNameInput = findViewById<EditText>(R.id.etCustomMusicNameInput)
        etCustomMusicNameInput.getText().toString()
      }

      /**
       * 纯音乐开关来源于当前模式对应的开关控件，
       * 因为简易模式和自定义模式各自持有不同的 `Switch`。
       */
      val pureMusicSwitch = if (mode == "simple") {
        findViewById<Switch>(R.id.switcherPureMusic)
      } else {
        findViewById<Switch>(R.id.switcherPureMusicCustom)
      }
      make_instrumental = pureMusicSwitch.isChecked

      /**
       * 自定义模式下，还需要把用户选择/输入的风格、歌词以及原始风格输入文本一起写入参数。
       * 这里会对“推荐风格映射”做一次还原。
       */
      if (mode == "custom") {
        // The lyric is sent as typed even when the pure-music switch has hidden the lyric field.
        val etCustomMusicLyricInput = findViewById<EditText>(R.id.etCustomMusicLyricInput)
        lyric = etCustomMusicLyricInput.getText().toString()

        val etCustomMusicStyleInput = findViewById<EditText>(R.id.etCustomMusicStyleInput)
        var styleValue = etCustomMusicStyleInput.text.toString()
        var result = ""
        // The mapping is shared through MusicStyleCache and filled by the style chip listeners.
        // For example, with {k1 → "A"} the input "A，B" becomes "k1，B"; with an empty map the raw
        // text is sent unchanged.
        val mapStyle = MusicStyleCache.selectedMap
        if (MusicStyleCache.selectedMap.isNotEmpty()) {
          // Items are separated only by the full-width comma, so parts joined by any other
          // punctuation stay as one item.
          val splitValues = styleValue.split("，")

          /**
           * 遍历用户输入中的每一项风格，
           * 如果命中了推荐风格映射表的值，就替换成对应的键；
           * 如果没命中，就保留原始风格文本。
           */
          splitValues.forEach { item ->
            if (mapStyle.containsValue(item)) {
              // When several keys hold the same value, every one of those keys is appended, in the
              // map's iteration order.
              mapStyle.forEach {
                if (it.value == item) {
                  result += (if (result.isEmpty()) "" else "，") + it.key
                }
              }
            } else {
              result += (if (result.isEmpty()) "" else "，") + item
            }
          }
          styleValue = result
        }
        style = styleValue
        // style_original always carries the unmapped field text, so the receiver gets both the
        // mapped and the typed form.
        style_original = etCustomMusicStyleInput.getText().toString()
      }

      val cardMusicExtend = findViewById<AIMusicExtendCard>(R.id.cardMusicExtend)
      // Extension fields are added only while the extend card is visible, so a plain creation
      // never carries base_music_id or continue_at.
      if (cardMusicExtend.isVisible()) {
        base_music_id = baseMusicId

        /**
         * 续写开始时间原始格式形如 `分:秒`，
         * 这里转换为秒级浮点值。
         */
        val continueAt = cardMusicExtend.findViewById<EditText>(R.id.etMusicExtendTime).text.toString()
        // Worked example: "1:30" splits into ["1", "30"], which gives 1 × 60 + 30 = 90.0 seconds.
        var result: Float = 0F
        val timeStamps = continueAt.split(":")
        if (timeStamps.isNotEmpty()) {
          result = timeStamps[0].toFloat() * 60 + timeStamps[1].toFloat()
        }
        continue_at = result
      }
    }

    // If no listener has been set, the params are built and then dropped.
    listener?.onCreateParams(paramsData)
  }

  /**
   * 加载“随机风格”候选项。
   *
   * 把返回的风格追加到自定义模式下的风格输入框。
   */
  internal fun loadRandomStyleData() {
    // The overlay appears at once and is hidden 200 ms after the ViewModel callback runs. Errors
    // inside the callback are logged and leave the field as it was.
    val progressBarGuideTip = findViewById<FrameLayout>(R.id.progressBarGuideTip)
    progressBarGuideTip?.setVisible()

    viewModel?.loadRandomStyle {
      try {
        val progressBarGuideTip = findViewById<FrameLayout>(R.id.progressBarGuideTip)
        progressBarGuideTip?.postDelayed({

          progressBarGuideTip?.setGone()
        }, 200)
        // An empty style_cn leaves the style field untouched.
        if (it.style_cn.length > 0) {
          val etCustomMusicStyleInput = findViewById<EditText>(R.id.etCustomMusicStyleInput)
          var appendText = ""
          // New styles are appended after a full-width comma, which is the same separator submit
          // splits on: "A" plus "B" gives "A，B". setText then triggers styleWatcher, so the style
          // length limit still applies and the cursor moves to the end.
          if (etCustomMusicStyleInput.getText().toString().length == 0) {
            appendText = it.style_cn
          } else {
            appendText =
              (findViewById<EditText>(R.id.etCustomMusicStyleInput)).getText()
                .toString() + "，" + it.style_cn
          }
          (findViewById<EditText>(R.id.etCustomMusicStyleInput)).setText(appendText)
          (findViewById<EditText>(R.id.etCustomMusicStyleInput)).setSelection(
            findViewById<EditText>(R.id.etCustomMusicStyleInput).getText().length
          )
        }
      } catch (
        e: Exception
      ) {
        /** 忽略 */
        Logger.error("error: ${e.toString()}")
      }
    }
  }

  /**
   * 根据当前模式切换创建页布局。
   * 通过切换模式， 响应切换UI
   * - `simple`：显示简易描述输入区
   * - `custom`：显示自定义歌词、风格、歌名输入区
   */
  private fun applyCreateMode(isCustomMode: Boolean) {
    // The mode string and the visible containers change together, because submit picks its fields
    // from mode while the user sees only the containers. Custom mode also hides the simple
    // pure-music row and the simple style chips.
    if (isCustomMode) {
      mode = "custom"
      findViewById<ConstraintLayout>(R.id.containerSimpleContent).setGone()
      findViewById<LinearLayout>(R.id.containerPureMusicSimple).setGone()
      findViewById<AIMusicCreateStyleSingleCard>(R.id.cardMusicSimpleStyleSingle).setGone()
      findViewById<ConstraintLayout>(R.id.containerCustomContent).setVisible()
    } else {
      mode = "simple"
      findViewById<ConstraintLayout>(R.id.containerSimpleContent).setVisible()
      findViewById<LinearLayout>(R.id.containerPureMusicSimple).setVisible()
      findViewById<AIMusicCreateStyleSingleCard>(R.id.cardMusicSimpleStyleSingle).setVisible()
      findViewById<ConstraintLayout>(R.id.containerCustomContent).setGone()
    }
  }

  /**
   * 切换自定义模式下“AI 生成歌名”按钮的高亮样式。
   */
  private fun highlightCreateButton(mainButtonEnabled: Boolean) {
    // This only changes the button's colour and background; the name button's click handler does
    // its own lyric check. The lyric watcher calls it with "lyric is not blank", and the prefills
    // call it with "title is not empty".
    if (mainButtonEnabled) {
      findViewById<TextView>(R.id.tvCustomMusicNameAICreate)?.let {
        it.setTextColor(it.getColorCompat(R.color.font_f20))
        it.setBackgroundResource(R.drawable.btn_border_raduis_25_app_main)
      }
    } else {
      findViewById<TextView>(R.id.tvCustomMusicNameAICreate)?.let {
        it.setTextColor(it.getColorCompat(R.color.font_f19))
        it.setBackgroundResource(R.drawable.btn_border_raduis_25_grey)
      }
    }
  }

  /**
   * Click handlers are attached here, while onBind handles data and config. Each switch gets its
   * own SwitchToggleListener, and the index tells that listener which switch it serves.
   */
  override fun afterBind(data: Any) {

    (findViewById<ConstraintLayout>(R.id.containerSimpleContent))?.onDebouncedClick {
      // A tap on the blank area of either content container hides the soft keyboard.
      SoftKeyboardUtils.hideSoftInput(it)
    }
    (findViewById<ConstraintLayout>(R.id.containerCustomContent))?.onDebouncedClick {
      SoftKeyboardUtils.hideSoftInput(it)
    }
    (findViewById<TextView>(R.id.tvUpload))?.onDebouncedClick {
      // onBind shows or hides this upload entry according to stored config.
      listener?.onLoadStart()
    }
    (findViewById<Switch>(R.id.switcherMusicCustom))
      .setOnCheckedChangeListener(SwitchToggleListener(0, this))
    (findViewById<ConstraintLayout>(R.id.containerMusicCreate))?.onDebouncedClick {
      // Tapping anywhere on the create container runs submit.
      submit()
    }

    (findViewById<Switch>(R.id.switcherPureMusicCustom))
      .setOnCheckedChangeListener(SwitchToggleListener(1, this))
    (findViewById<TextView>(R.id.tvCustomMusicLyricRandom))?.onDebouncedClick {
      // Random lyric request, type 0. The button then hides itself, and the lyric watcher shows it
      // again only once the lyric field is empty.
      if (AppContext.appAccessor.appContext.checkNetwork(true)) {
        // 通知外层“用户请求随机歌词”
        listener?.onRandomParams(
          AIMusicRandomParamsData(
            0
          )
        )
        it.setGone()
        SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etCustomMusicLyricInput))
      }
    }
    (findViewById<TextView>(R.id.tvCustomLyricAICreate))?.onDebouncedClick {
      // AI lyric request, type 1. Unlike the random button, this button stays visible afterwards.
      if (AppContext.appAccessor.appContext.checkNetwork(true)) {
        // 通知外层“用户请求 AI 生成歌词”
        listener?.onRandomParams(
          AIMusicRandomParamsData(
            1
          )
        )
        SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etCustomMusicLyricInput))
      }
    }
    (findViewById<TextView>(R.id.tvCustomStyleRoom))?.onDebouncedClick {
      // The style room entry only forwards to onLoadEnd.
      listener?.onLoadEnd()
    }

    (findViewById<TextView>(R.id.tvCustomMusicNameAICreate))?.onDebouncedClick {
      // An AI name needs lyrics unless pure music is on. Type 2 then carries the lyric text, which
      // can be empty in the pure-music case.
      val etCustomMusicLyricInput = findViewById<EditText>(R.id.etCustomMusicLyricInput)
      if (etCustomMusicLyricInput.text.isNullOrEmpty()) {
        val switcherPureMusicCustom = findViewById<Switch>(R.id.switcherPureMusicCustom)
        if (!switcherPureMusicCustom.isChecked) {

          ToastUtil.show("请先填写歌词")
          return@onDebouncedClick
        }
      }

      if (AppContext.appAccessor.appContext.checkNetwork(true)) {
        // 通知外层“用户请求 AI 生成歌名”
        listener?.onRandomParams(
          AIMusicRandomParamsData(
            2,
            etCustomMusicLyricInput.text.toString()
          )
        )
        SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etCustomMusicNameInput))
      }
    }
  }

  /**
   * Called on each bind. It sizes the card, applies config, builds the style chips, prefills from
   * the data and attaches the watchers. The prefill must run before the counters are computed, so
   * that the counters reflect any prefilled text.
   */
  override fun onBind(data: Any) {
    super.onBind(data)

    // 卡片高度为屏幕高度减去导航栏高度。
    (findViewById<ConstraintLayout>(R.id.containerMusicCreateRoot))?.let {
      // Worked example: with a 2400 px screen and a 120 px navigation bar, the root container is
      // set to 2280 px.
      it.setHeight(ScreenUtils.getScreenHeight() - (NavigationBarUtils.getNavigationBarHeight(context)))
    }

    // When this config is missing, the upload entry keeps its visibility from the layout.
    val musicOptionInfo = AppContext.appAccessor.storageManager.stableStorage().getObject(
      "common_config",
      AIMusicOptionConfigCache().type
    ) as ConfigData?
    musicOptionInfo?.let {
      findViewById<TextView>(R.id.tvUpload)?.let { item ->
        item.setVisibleOrGone(it.music.upload_open)
      }
    }

    // The chip list starts with a fixed "随机推荐" entry. It then adds the cn name of every style in
    // the first two sub-categories of each stored style-list item. Both chip cards get this same
    // list but different listeners.
    val guideTipResponse = ButtonsListData().apply {
      list.add(ButtonData(button_name = "随机推荐"))
    }
    val commonStyleInfo = AppContext.appAccessor.storageManager.stableStorage().getObject(
      "music_cfg",
      AIMusicCfgData::class.java
    )

    commonStyleInfo?.let {
      if (it.style_list.items.isNotEmpty()) {
        it.style_list.items.forEachIndexed { index, item ->
          item.sub_categorys?.get(0)?.styles?.forEachIndexed { index, itemB ->
            guideTipResponse.list.add(ButtonData(button_name = itemB.cn))
          }
          item.sub_categorys?.get(1)?.styles?.forEachIndexed { index, itemB ->
            guideTipResponse.list.add(ButtonData(button_name = itemB.cn))
          }
        }
      }
    }

    findViewById<AIMusicCreateStyleSingleCard>(R.id.cardMusicSimpleStyleSingle).apply {
      setListener(SimpleInputButtonListener(this@AIMusicCreateCard))
      bind(guideTipResponse)
    }
    findViewById<AIMusicCreateStyleSingleCard>(R.id.cardMusicCustomStyleSingle).apply {
      setListener(CustomStyleButtonListener(this@AIMusicCreateCard))
      bind(guideTipResponse)
    }

    /** 绑定的数据为 `AIMusicItemData` 时，按其内容预填创建页 */
    if (data is AIMusicItemData) {
      // Three prefill paths are taken in priority order: a bundle shortcut, then an extension,
      // then reuse of the given track.
      if (data.musicBundleData != null) {
        data.musicBundleData?.let {
          when (it.autoType) {
            "customize" -> {
              // applyCreateMode is also called directly, so the layout switches whether or not the
              // switch's own listener fires.
              findViewById<Switch>(R.id.switcherMusicCustom)
                .setChecked(true)
              applyCreateMode(true)
            }

            "instrumental" -> {
              // Instrumental checks the pure-music switch as well as the mode switch, so the lyric
              // controls are hidden through SwitchToggleListener index 1 if that listener is
              // attached.
              findViewById<Switch>(R.id.switcherPureMusicCustom)
                .setChecked(true)
              findViewById<Switch>(R.id.switcherMusicCustom)
                .setChecked(true)
              applyCreateMode(true)
            }

            "melody" -> {
              findViewById<Switch>(R.id.switcherMusicCustom)
                .setChecked(true)
              // When uploads are allowed, melody opens the upload entry after 500 ms instead of
              // switching the layout; the mode switch is checked in both cases. A missing config
              // counts as upload closed.
              val createInfo = AppContext.appAccessor.storageManager.stableStorage().getObject(
                "common_config",
                AIMusicCreateConfigCache().type
              ) as ConfigData?
              val bl: Boolean = createInfo?.music?.upload_open ?: false
              if (!bl) {
                applyCreateMode(true)
              } else {
                postDelayed({
                  /** 打开“上传音乐”的入口 */
                  listener?.onLoadStart()
                }, 500)
              }
            }
            else -> {}
          }
        }
      } else if (data.isExtend) {
        /** 加长音乐 */
        try {
          /** 已有音乐：直接切入自定义模式，延用原始标签、标题和歌词，以便只补充加长信息。 */
          mode = "custom"

          // Extension path: the style, name and lyric fields are filled from the existing track,
          // and the extend card is shown. Any exception is logged, which can leave the form partly
          // filled.
          baseMusicId = data.music_id
          findViewById<Switch>(R.id.switcherMusicCustom)
            .setChecked(true)
          applyCreateMode(true)

          findViewById<ConstraintLayout>(R.id.containerSimpleContent).setGone()
          findViewById<ConstraintLayout>(R.id.containerCustomContent).setVisible()
          // Tags are joined with ", ", the joinToString default separator.
          findViewById<EditText>(R.id.etCustomMusicStyleInput).setText(data.tags.joinToString())
          (findViewById<EditText>(R.id.etCustomMusicNameInput)).setText(data.title)
          (findViewById<EditText>(R.id.etCustomMusicLyricInput)).setText(data.lyric)
          (findViewById<TextView>(R.id.tvCustomMusicLyricRandom)).setVisibleOrGone(false)
          highlightCreateButton(data.title.isNotEmpty())

          val cardMusicExtend = findViewById<AIMusicExtendCard>(R.id.cardMusicExtend)
          // The extend card is shown and bound only when the layout contains it.
          if (cardMusicExtend != null) {
            cardMusicExtend.setVisible()
            cardMusicExtend.bind(data)
          }
          val tvBottomCreate = findViewById<TextView>(R.id.tvBottomCreate)
          tvBottomCreate.setText("加长音乐")
          // The start-time field is preset from the track's duration, which is converted to Long
          // and then formatted by TimeUtils.
          cardMusicExtend?.setTime(TimeUtils.formatDurationHms(data.duration.toLong()))
        } catch (e: Exception) {
          /** 忽略 */
          Logger.error("error: ${e.toString()}")
        }
      } else {
        // 通过已有歌曲数据初始化自定义创建编辑页。
        findViewById<Switch>(R.id.switcherMusicCustom)
          .setChecked(true)
        // Reuse path: custom mode with the track's tags and title. For instrumental tracks, pure
        // music is switched on and the lyric section is hidden instead of being filled.
        applyCreateMode(true)

        findViewById<EditText>(R.id.etCustomMusicStyleInput).setText(data.tags.joinToString())
        (findViewById<EditText>(R.id.etCustomMusicNameInput)).setText(data.title)

        if (data.instrumental) {
          (findViewById<Switch>(R.id.switcherPureMusicCustom)).setChecked(true)
          (findViewById<TextView>(R.id.tvCustomDescTitle))?.setGone()
          (findViewById<EditText>(R.id.etCustomMusicLyricInput))?.setGone()
          (findViewById<TextView>(R.id.tvCustomLyricAICreate))?.setGone()

        } else {
          (findViewById<EditText>(R.id.etCustomMusicLyricInput)).setText(data.lyric)
        }
        (findViewById<TextView>(R.id.tvCustomMusicLyricRandom)).setVisibleOrGone(false)
        highlightCreateButton(data.title.isNotEmpty())
      }

    }

    // The tip falls back to the built-in text when use_tip is empty. The hints are set only when
    // this config exists.
    val guideTipInfo = AppContext.appAccessor.storageManager.stableStorage().getObject(
      "common_config",
      AIMusicTipConfigCache().type
    ) as ConfigData?
    if (guideTipInfo != null) {
      findViewById<TextView>(R.id.tvMusicTip).setText(
        guideTipInfo.music.use_tip.ifEmpty { "*输入内容中不可出现任何国内外艺术家和歌手名字， 例：周杰伦，Taylor Swift 等" }
      )
      (findViewById<EditText>(R.id.etSimpleInput)).setHint(guideTipInfo.music.simple_desc_input_hint)
      (findViewById<EditText>(R.id.etCustomMusicLyricInput)).setHint(guideTipInfo.music.custom_lyric_input_hint)
      (findViewById<EditText>(R.id.etCustomMusicStyleInput)).setHint(guideTipInfo.music.custom_style_input_hint)
      (findViewById<EditText>(R.id.etCustomMusicNameInput)).setHint(guideTipInfo.music.custom_name_input_hint)
    }

    val randomInputInfo = AppContext.appAccessor.storageManager.stableStorage().getObject(
      "common_config",
      AIMusicRandomConfigCache().type
    ) as ConfigData?

    val simpleDescMaxTEXTLength = randomInputInfo?.music?.simple_desc_input_num ?: 200
    // A missing or non-positive config value falls back to 200, and the same rule holds for lyric
    // (1000), style (120) and name (50) below.
    val simpleDescMaxLength = if (simpleDescMaxTEXTLength > 0) simpleDescMaxTEXTLength else 200
    findViewById<TextView>(R.id.tvSimpleDescInputNum).setText("0/$simpleDescMaxLength");

    descWatcher = object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        s.withEditable {
          try {
            // Worked example with a limit of 200: pasting 205 characters truncates the text to
            // 200, puts the cursor at 200, shows "200/200" and a toast.
            if (this@withEditable.length > simpleDescMaxLength) {
              // setText re-enters this watcher with the length equal to the limit, so the else
              // branch runs once more and writes the same counter.
              findViewById<EditText>(R.id.etSimpleInput)?.setText(
                this@withEditable.subSequence(
                  0,
                  simpleDescMaxLength
                )
              )
              findViewById<EditText>(R.id.etSimpleInput)?.setSelection(simpleDescMaxLength)
              findViewById<TextView>(R.id.tvSimpleDescInputNum).setText("${simpleDescMaxLength}/${simpleDescMaxLength}");
              ToastUtil.show("最多可输入${simpleDescMaxLength}个字")
            } else {
              findViewById<TextView>(R.id.tvSimpleDescInputNum).setText("${this@withEditable.length}/${simpleDescMaxLength}");
            }
          } catch (e: Exception) {
            /** 忽略 */
            Logger.error("error: ${e.toString()}")
          }
        }
      }
    }

    findViewById<EditText>(R.id.etSimpleInput)?.addTextChangedListener(descWatcher)

    val extendConfigInfo = AppContext.appAccessor.storageManager.stableStorage().getObject(
      "common_config",
      AIMusicExtendConfigCache().type
    ) as ConfigData?
    val lyricInputNum = extendConfigInfo?.music?.custom_lyric_input_num ?: 1000
    val lyricMaxLength = if (lyricInputNum > 0) lyricInputNum else 1000;
    // The counter is computed from the current text because a prefill above may already have
    // filled the field before any watcher was attached.
    findViewById<TextView>(R.id.tvCustomMusicLyricInputNum).setText(
      "${
        if (findViewById<EditText>(R.id.etCustomMusicLyricInput).text.length > 0) {
          "${findViewById<EditText>(R.id.etCustomMusicLyricInput).text.length}/"
        } else {
          "0/"
        }
      }" +
          "$lyricMaxLength"
    );

    lyricWatcher = object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        s.withEditable {
          try {
            if (this@withEditable.length > lyricMaxLength) {
              findViewById<EditText>(R.id.etCustomMusicLyricInput)?.setText(
                this@withEditable.subSequence(
                  0,
                  lyricMaxLength
                )
              )
              findViewById<EditText>(R.id.etCustomMusicLyricInput)?.setSelection(lyricMaxLength)
              findViewById<TextView>(R.id.tvCustomMusicLyricInputNum).setText("${lyricMaxLength}/${lyricMaxLength}");
              ToastUtil.show("最多可输入${lyricMaxLength}个字")
            } else {
              findViewById<TextView>(R.id.tvCustomMusicLyricInputNum).setText(
                "${this@withEditable.length}/$lyricMaxLength"
              );
            }
            (findViewById<TextView>(R.id.tvCustomMusicLyricRandom))?.setVisibleOrGone(
              this@withEditable.length == 0
            )
            // The name button is highlighted only for lyrics that are not blank once trimmed.
            highlightCreateButton(this@withEditable.trim().isNotEmpty())
          } catch (e: Exception) {
            /** 忽略 */
            Logger.error("error: ${e.toString()}")
          }
        }
      }
    }
    findViewById<EditText>(R.id.etCustomMusicLyricInput)?.addTextChangedListener(
      lyricWatcher
    )


    val styleInfo = AppContext.appAccessor.storageManager.stableStorage().getObject(
      "common_config",
      AIMusicStyleConfigCache().type
    ) as ConfigData?

    val styleMaxCNLength = styleInfo?.music?.custom_style_input_num ?: 120
    val styleMaxLength = if (styleMaxCNLength > 0) styleMaxCNLength else 120;
    findViewById<TextView>(R.id.tvCustomMusicStyleInputNum).setText(
      "${
        if (findViewById<EditText>(R.id.etCustomMusicStyleInput).text.length > 0) {
          "${findViewById<EditText>(R.id.etCustomMusicStyleInput).text.length}/"
        } else {
          "0/"
        }
      }" +
          "$styleMaxLength"
    );

    styleWatcher = object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        s.withEditable {
          try {
            if (this@withEditable.length > styleMaxLength) {
              findViewById<EditText>(R.id.etCustomMusicStyleInput)?.setText(
                this@withEditable.subSequence(
                  0,
                  styleMaxLength
                )
              )
              findViewById<EditText>(R.id.etCustomMusicStyleInput)?.setSelection(styleMaxLength)
              findViewById<TextView>(R.id.tvCustomMusicStyleInputNum).setText("${styleMaxLength}/${styleMaxLength}");
              ToastUtil.show("最多可输入${styleMaxLength}个字")
            } else {
              findViewById<TextView>(R.id.tvCustomMusicStyleInputNum).setText("${this@withEditable.length}/${styleMaxLength}");
            }
          } catch (e: Exception) {
            /** 忽略 */
            Logger.error("error: ${e.toString()}")
          }
        }
      }
    }
    findViewById<EditText>(R.id.etCustomMusicStyleInput)?.addTextChangedListener(
      styleWatcher
    )


    val nameConfigInfo = AppContext.appAccessor.storageManager.stableStorage().getObject(
      "common_config",
      AIMusicDetailConfigCache().type
    ) as ConfigData?

    val nameInputNum = nameConfigInfo?.music?.custom_name_input_num ?: 50
    // The name field follows the same truncate, counter and toast rules as the other fields, with
    // a fallback limit of 50.
    val namMaxLength = if (nameInputNum > 0) nameInputNum else 50;
    findViewById<TextView>(R.id.tvCustomMusicNameInputNum).setText(
      "${
        if (findViewById<EditText>(R.id.etCustomMusicNameInput).text.length > 0) {
          "${findViewById<EditText>(R.id.etCustomMusicNameInput).text.length}/"
        } else {
          "0/"
        }
      }" +
          "$namMaxLength"
    );

    nameWatcher = object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
        s.withEditable {
          try {
            if (this@withEditable.length > namMaxLength) {
              findViewById<EditText>(R.id.etCustomMusicNameInput)?.setText(
                this@withEditable.subSequence(
                  0,
                  namMaxLength
                )
              )
              findViewById<EditText>(R.id.etCustomMusicNameInput)?.setSelection(namMaxLength)
              findViewById<TextView>(R.id.tvCustomMusicNameInputNum).setText("${namMaxLength}/${namMaxLength}");
              ToastUtil.show("最多可输入${namMaxLength}个字")
            } else {
              findViewById<TextView>(R.id.tvCustomMusicNameInputNum).setText("${this@withEditable.length}/${namMaxLength}");
            }
          } catch (e: Exception) {
            /** 忽略 */
            Logger.error("error: ${e.toString()}")
          }
        }
      }
    }
    findViewById<EditText>(R.id.etCustomMusicNameInput)?.addTextChangedListener(nameWatcher)

    (findViewById<TextView>(R.id.tvMusicLingli)).setVisibleOrGone(hasPaidAccess())
    (findViewById<TextView>(R.id.tvMusicLingli)).setText("${
      AppContext.appAccessor.appDataSource.user().integral.balance
    }")
    (findViewById<LinearLayout>(R.id.containerMusicFast)).setVisibleOrGone(hasPaidAccess())
    findViewById<TextView>(R.id.tvMusicLingli).onDebouncedClick {
      listener?.onRandomRequest()
    }

    // The listener is attached before the stored "fast_music" value is restored, so a stored true
    // runs through FastMusicSwitchListener.
    val hasPaidAccess = hasPaidAccess()
    (findViewById<LinearLayout>(R.id.containerMusicFast)).setVisibleOrGone(hasPaidAccess);
    if (hasPaidAccess) {
      (findViewById<Switch>(R.id.switcherMusicFast)).setOnCheckedChangeListener(FastMusicSwitchListener)
      (findViewById<Switch>(R.id.switcherMusicFast)).setChecked(
        AppContext.appAccessor.storageManager.stableStorage().getBoolean(
          "fast_music",
          false
        )
      )
    }

    findViewById<ImageView>(R.id.ivAIMusicCreateClose)?.onDebouncedClick {
      listener?.onClose()
    }

    // setInvisible hides the bottom title but keeps its space in the layout.
    if(AppContext.appAccessor.storageManager.stableStorage().getBoolean("show_account_login", false)){
      findViewById<LinearLayout>(R.id.containerBottomTitle).setInvisible()
    }

  }

  /**
   * Detaching removes the lyric and style watchers that onBind added.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    try {
      findViewById<EditText>(R.id.etCustomMusicLyricInput)?.removeTextChangedListener(
        lyricWatcher
      )
      findViewById<EditText>(R.id.etCustomMusicStyleInput)?.removeTextChangedListener(
        styleWatcher
      )
    } catch (e: Exception) {
      /** 忽略 */
      Logger.error("error: ${e.toString()}")
    }
  }

  /** 绑定当前 Card 所属的 ViewModel */
  fun setViewModel(viewModel: AIMusicViewModel): AIMusicCreateCard {
    // Returns the card so that setViewModel and setListener can be chained.
    this.viewModel = viewModel
    return this
  }

  /** 绑定 Card 对外回调接口 */
  fun setListener(clickListener: AIMusicCreateListener): AIMusicCreateCard {
    this.listener = clickListener

    return this
  }

  /**
   * 请求‘引导提示词’
   * 调用 `viewModel.loadGuideTip(...)` 获取引导内容，
   * 并直接填充到简易输入框。
   */
  fun showSimpleRandomTip() {
    try {

      val progressBarGuideTip = findViewById<FrameLayout>(R.id.progressBarGuideTip)
      progressBarGuideTip?.setVisible()

      // Setting the tip triggers descWatcher, so the counter updates and the length limit applies.
      // Any error before the callback is logged.
      viewModel?.loadGuideTip {
        val progressBarGuideTip = findViewById<FrameLayout>(R.id.progressBarGuideTip)
        progressBarGuideTip?.postDelayed({
          progressBarGuideTip?.setGone()
        }, 200)
        // The first tip fills the input; an empty reply leaves the input as it is.
        it.list.firstOrNull()?.let { tip ->
          (findViewById<EditText>(R.id.etSimpleInput)).setText((tip as TipData).content)
        }
      }
    } catch (e: Exception) {
      Logger.error("error: ${e.toString()}")
    }
  }

  /**
   * Index 0 serves the create-mode switch and index 1 the custom pure-music switch, which are the
   * only two values afterBind passes.
   */
  class SwitchToggleListener(val index: Int, val card: AIMusicCreateCard) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
      p0: CompoundButton?,
      isTOGGLE: Boolean
    ) {
      when (index) {
        0 -> {
          card.applyCreateMode(isTOGGLE)
        }

        1 -> {
          // Pure music hides the lyric input, the AI lyric button, the lyric counter and the AI
          // name button. The lyric text itself stays in the field and submit still sends it.
          card.findViewById<EditText>(R.id.etCustomMusicLyricInput)?.setVisibleOrGone(
            !isTOGGLE
          )
          card.findViewById<TextView>(R.id.tvCustomLyricAICreate)?.setVisibleOrGone(!isTOGGLE)
          card.findViewById<TextView>(R.id.tvCustomMusicLyricInputNum)
            ?.setVisibleOrGone(!isTOGGLE)
          card.findViewById<TextView>(R.id.tvCustomMusicNameAICreate)
            ?.setVisibleOrGone(!isTOGGLE)
        }

        else -> {
          throw NullPointerException()
        }
      }
    }
  }
}
