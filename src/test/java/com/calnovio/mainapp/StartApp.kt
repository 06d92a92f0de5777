/*
 * Walks the app from launch rather than testing it: it starts StubServer, accepts the agreement
 * dialog if one is shown, then waits for each next started activity, builds it from that intent
 * and prints its class and visible texts. The walk ends after MAX_SCREENS screens or when no
 * further start is recorded.
 */
package com.calnovio.mainapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnovio.mainapp.launcher.LauncherActivity
import com.calnovio.mainapp.main.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Not a test: starts the app under Robolectric (ArchAppContext, then LauncherActivity) against the
 * server stand-in, accepts the agreement, follows each screen the app opens and prints it with the
 * texts it shows. Run: bash build-tools/build.sh test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        StubServer().use { server ->
            server.select()
            resetRouter()
            var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            print(activity)
            // Nullable cast: when the agreement is already stored no dialog exists and the click
            // is skipped.
            val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("agreement") as DialogFragment?
            if (dialog != null) {
                println("  dialog: " + texts(dialog.requireView()))
                dialog.requireView().findViewById<View>(R.id.dialogDesTvOk).performClick()
            }
            repeat(MAX_SCREENS) {
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
                // awaitStartedActivity throws on timeout, which runCatching turns into null; the
                // current activity's shadow is asked next, and return leaves run when both give
                // null.
                val next: Intent = runCatching { awaitStartedActivity() }.getOrNull() ?: shadowOf(activity).nextStartedActivity ?: return
                // The recorded intent is passed on, so the new screen gets the same extras the app
                // put in it.
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                print(activity)
            }
        }
    }

    private fun print(activity: Activity) {
        ShadowLooper.idleMainLooper()
        println("screen: " + activity.javaClass.name)
        println("  texts: " + texts(activity.window.decorView))
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden view is skipped with all its children.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    companion object {
        private const val MAX_SCREENS = 5
    }
}
