/*
 * Service connection shared by the binder-based providers. onServiceConnected moves the binder
 * onto a background executor, which empties the static one-slot queue and then puts the binder
 * there, so a caller blocked in take() receives it.
 */
package cn.belnoro.android.oaid.vendor;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.belnoro.android.utils.TaskExecutors;

import java.util.concurrent.LinkedBlockingQueue;

// Hands the connected service's binder to the waiting caller through a single-slot queue.
class BinderQueueConnection implements ServiceConnection {
    /**
     * Static, so every instance and every provider share one slot; with capacity 1, a leftover
     * binder would make put block.
     */
    public static final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        TaskExecutors.getExecutor().execute(new QueuePutTask(binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    class QueuePutTask implements Runnable {
        final IBinder binder;

        QueuePutTask(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public void run() {
            try {
                LinkedBlockingQueue<IBinder> queue = BinderQueueConnection.binderQueue;
                // Clearing first keeps put from blocking on a stale binder, so the newest one
                // always wins the slot.
                if (queue.size() > 0) {
                    queue.clear();
                }
                queue.put(this.binder);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
