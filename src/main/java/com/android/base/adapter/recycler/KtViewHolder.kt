package com.android.base.adapter.recycler

import android.view.View
import kotlinx.android.extensions.LayoutContainer

/**
 * A [ViewHolder] that is a [LayoutContainer], so Kotlin synthetic view properties can be read on
 * it directly (holder.tvTitle) and are cached per holder.
 */
open class KtViewHolder(override val containerView: View) : ViewHolder(containerView), LayoutContainer
