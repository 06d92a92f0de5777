/*
 * On click, passes the given fragment with false and 1 to l.V, as DistributionClickListener does
 * for type 1.
 */
package com.calnovio.mainapp.setting.distribution

import android.view.View
import cn.belnoro.android.l

public class CloseClickListener (private val frament: DistributionIntroduceFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        l.V(frament, false, 1)
    }


}
