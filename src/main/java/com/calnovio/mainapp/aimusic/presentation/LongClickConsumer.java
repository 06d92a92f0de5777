/*
 * Shared long-click listeners keyed by an integer type, with FIRST for 0 and SECOND for 1.
 * Returning true tells the view that the event was handled.
 */
package com.calnovio.mainapp.aimusic.presentation;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {
  public static final LongClickConsumer FIRST = new LongClickConsumer(0);
  
  public static final LongClickConsumer SECOND = new LongClickConsumer(1);
  
  /**
   * Fixed at construction and read on every long click. Only 0 and 1 return normally.
   */
  public final int type;
  
  public LongClickConsumer(int type) {
    this.type = type;
  }
  
  // Both known instances consume the long click; any other type is unsupported.
  @Override
  public final boolean onLongClick(View view) {
    int type = this.type;
    if (type != 0) {
      if (type != 1) {
        throw null;
      }
      return true;
    }
    return true;
  }
}
