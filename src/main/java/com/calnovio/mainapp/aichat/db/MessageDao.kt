/*
 * Room data-access interface for the ai_chat_message table: inserts, updates, deletes by type or
 * list, clears all rows, and reads messages by session id.
 */
package com.calnovio.mainapp.aichat.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.calnovio.mainapp.aichat.data.Message

@Dao
interface MessageDao {

    /**
     * A message whose primary key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(message: Message)

    @Update
    fun updateMessage(message: Message)

    @Query("DELETE FROM ai_chat_message WHERE ty = :ty")
    fun deleteMessagesByType(ty: Int)

    @Query("SELECT * FROM ai_chat_message WHERE session_id = :sId")
    fun getMessagesBySession(sId: String?): List<Message>

    /**
     * The query has no LIMIT, so Room maps only the first returned row into the single Message, or
     * null when none match.
     */
    @Query("SELECT * FROM ai_chat_message WHERE session_id = :sId")
    fun getFirstMessageBySession(sId: String?): Message?

    @Delete
    fun deleteMessages(messages: List<Message>)

    @Query("DELETE FROM ai_chat_message")
    fun deleteAll()

}
