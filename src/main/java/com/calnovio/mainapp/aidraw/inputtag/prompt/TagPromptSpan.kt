package com.calnovio.mainapp.aidraw.inputtag.prompt

import android.text.style.ForegroundColorSpan

import com.calnovio.mainapp.aidraw.data.PromptTagData

/**
 * 标签类span
 */
class TagPromptSpan(color: Int, val promptData: PromptTagData) :
    ForegroundColorSpan(color)
