/*
 * Gives callers fire-and-forget access to the chat message table: each operation launches a
 * GlobalScope coroutine on Dispatchers.IO and returns at once, and reads deliver their results
 * through Callback2 on that IO thread. initDatabase must run with a non-empty mid before anything
 * reaches storage. Until then database is null, so writes silently do nothing and reads report
 * false or an empty list. saveMessage and updateMessage also do nothing when no user is logged in,
 * and they take turns through one shared mutex.
 */
package com.calnovio.mainapp.aichat.db

import android.content.Context
import com.app.base.AppContext
import com.calnovio.mainapp.aichat.data.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class AIChatDbManager {

    /**
     * Shared by saveMessage and updateMessage so their database writes run one at a time, even
     * across separate coroutines.
     */
    private val mutex: Mutex = Mutex()

    private var database: AIChatDb? = null

    companion object {


        private var INSTANCE: AIChatDbManager? = null


        //单例模式
        fun getInstance(): AIChatDbManager {
            if (INSTANCE == null) {
                INSTANCE = AIChatDbManager()
            }
            return INSTANCE!!
        }

        /**
         * Replaces the manager that getInstance returns from then on.
         */
        fun setInstance(manager: AIChatDbManager) {
            INSTANCE = manager
        }
    }

    fun clearMessage() {
        GlobalScope.launch(Dispatchers.IO) {
            database?.messageDao()?.deleteAll()
        }
    }


    fun delMessagesByTy(ty: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.messageDao()?.deleteMessagesByType(ty)
        }
    }

    fun deleteMessages(data: List<Message>) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.messageDao()?.deleteMessages(data)
        }
    }

    /**
     * The callback receives true only when a first message exists for the session, and false when
     * none exists or the database is not initialized.
     */
    fun hasLocalData(sessionId: String, callBack: Callback2<Boolean>) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.messageDao()?.getFirstMessageBySession(sessionId)?.let {
                callBack.onSuccess(true)
            } ?: run {
                callBack.onSuccess(false)
            }
        }
    }

    fun saveMessages(data: List<Message>) {
        // A new lock is made on every call, so it orders only this call's inserts and is not
        // shared with the mutex used by saveMessage and updateMessage.
        val saveMsgMutex = Mutex()
        GlobalScope.launch(Dispatchers.IO) {
            data.forEach { message ->
                saveMsgMutex.lock()
                try {
                    database?.messageDao()?.insertMessage(message)
                } finally {
                    saveMsgMutex.unlock()
                }
            }
        }
    }

    fun saveMessage(msg: Message) {
        // Returns before launching anything when no user is logged in, so the message is never
        // stored.
        if (!AppContext.getAppDataSource().userLogined()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            mutex.lock()
            try {
                database?.messageDao()?.insertMessage(msg)
            } finally {
                mutex.unlock()
            }
        }
    }

    //更新
    fun updateMessage(msg: Message) {

        if (!AppContext.getAppDataSource().userLogined()) {
            return
        }
        // 在IO线程中操作数据库
        GlobalScope.launch(Dispatchers.IO) {
            mutex.lock()
            try {
                database?.messageDao()?.apply {
                    updateMessage(msg)
                }
            } finally {
                mutex.unlock()
            }

        }
    }


    fun interface Callback2<T> {
        fun onSuccess(data: T)
    }


    fun initDatabase(context: Context,mid: String) {
        // With an empty mid the current database is kept, and it stays null if none was set
        // before.
        if(mid.isNotEmpty()){
            database = AIChatDb.getDatabase(context,mid)
        }
    }

    /**
     * Reports an empty list both when the database is not initialized and when the DAO returns
     * null for the session.
     */
    fun loadMessagesBySessionId(sessionId: String, callBack: Callback2<List<Message>>) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.let {
                it.messageDao().getMessagesBySession(sessionId)?.let {
                    callBack.onSuccess(it)
                } ?: run {
                    callBack.onSuccess(listOf())
                }
            } ?: run {
                callBack.onSuccess(listOf())
            }

        }
    }

}
