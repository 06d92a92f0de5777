package com.android.base.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * onClick is final, so subclasses only implement onItemClick.
 */
@SuppressWarnings("unused")
public abstract class OnItemClickListener<T> implements View.OnClickListener {

  /**
   * 处理View的点击事件，设置tag的View点击时可返回Tag 需要通过
   * view.setTag(T) 设置
   */
  @Override
  public final void onClick(View v) {
    Object tag = v.getTag();
    // Views without a tag throw NullPointerException. The cast to T is unchecked.
    Objects.requireNonNull(tag, "OnItemClickListener --> no tag found");
    //noinspection unchecked
    onItemClick(v, (T) tag);
  }

  /**
   * 点击事件处理
   *
   * @param view 具体{@link View}
   * @param item {@link View}绑定数据{@code T item}
   */
  public abstract void onItemClick(@NonNull View view, @NonNull T item);
}
