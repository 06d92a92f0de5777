/*
 * Ends a request with code -202 when this Runnable runs, unless it has already finished. It first
 * claims the task's finish flag, then stamps and reports the timeout in the request statistics,
 * cancels and clears field e if it is set, and finally delivers a -202 finish event through d_2.i.
 */
package anetwork.channel.l;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.entity.d_2;

// Fails the request with the timeout code (-202) if it has not finished yet.
class o implements Runnable {
    final l a;

    o(l task) {
        this.a = task;
    }

    @Override
    public void run() {
        // If the flag was already true, run does nothing, so a timeout firing after the request
        // has completed has no effect.
        if (a.a_4.d.compareAndSet(false, true)) {
            RequestStatistic stat = a.a_4.a.f;
            // isDone is checked on its own so the statistic is stamped and reported at most once,
            // even when another path has already set it.
            if (stat.isDone.compareAndSet(false, true)) {
                stat.statusCode = -202;
                stat.msg = ErrorConstant.getErrMsg(-202);
                stat.rspEnd = System.currentTimeMillis();
                ALog.e("anet.UnifiedRequestTask", "task time out", this.a.a_4.c, "rs", stat);
                AppMonitor.getInstance().commitStat(new ExceptionStatistic(-202, null, stat, null));
            }
            if (a.a_4.e != null) {
                a.a_4.e.cancel();
                a.a_4.e = null;
            }
            ((d_2) a.a_4.b).i(new DefaultFinishEvent(-202, null, a.a_4.a.a()));
        }
    }
}
