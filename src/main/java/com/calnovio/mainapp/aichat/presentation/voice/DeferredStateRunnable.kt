package com.calnovio.mainapp.aichat.presentation.voice

/** Passes a recorded volume level on to the fragment. */
internal class DeferredStateRunnable(
  private val fragment: AIChatSpeechFragment,
  private val volume: Int
) : Runnable {
  /**
   * The volume is fixed at construction, so this value is delivered whenever the runnable runs.
   */
  public override fun run(): Unit = fragment.setVolume(volume)
}
