/*
 * Stores and reads chat messages in the `ai_chat_message` SQLite table through Room, with the SQL
 * and the column-by-column mapping written out by hand. Writes go through reusable adapters and
 * shared statements built once in the constructor. Each public write opens a transaction, runs one
 * adapter or statement, marks the transaction successful and always ends it in a finally block.
 * Reads bind the session id, resolve every column index once, convert each row back into a
 * Message, and close the cursor and release the query whether or not mapping succeeds. Booleans
 * are stored as 1 or 0, and the audio and url list values are stored as JSON text.
 */
package com.calnovio.mainapp.aichat.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.app.base.data.utils.JsonUtils
import com.calnovio.mainapp.aichat.data.AudioInfo
import com.calnovio.mainapp.aichat.data.Message

/**
 * Every method runs synchronously on the calling thread against the RoomDatabase passed in, so the
 * blocking calls here must not be made from a thread where blocking is not allowed.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MessageDaoImpl(
  __db: RoomDatabase,
) : MessageDao {
  /**
   * The database shared by every adapter, statement and query in this class, and the owner of the
   * transactions they run in.
   */
  private val __db: RoomDatabase

  /**
   * Builds and caches the INSERT OR REPLACE statement, and binds all 29 columns of one Message to
   * it.
   */
  private val __insertionAdapterOfMessage: EntityInsertionAdapter<Message>

  /**
   * Used only when reading, to turn the stored audio text back into an AudioInfo; writing
   * serializes audio with JsonUtils instead.
   */
  private val __audioInfoConverter: AudioInfoConverter = AudioInfoConverter()

  /**
   * Used in both directions: toJson when binding the urls column, and fromJson when reading it
   * back.
   */
  private val __urlsConverter: StringListConverter = StringListConverter()

  /**
   * Deletes one row per Message, matching on the id column alone; no other field of the entity is
   * looked at.
   */
  private val __deletionAdapterOfMessage: EntityDeletionOrUpdateAdapter<Message>

  /**
   * Rewrites every column of the row whose id equals the entity's msg_id.
   */
  private val __updateAdapterOfMessage: EntityDeletionOrUpdateAdapter<Message>

  /**
   * Reusable compiled DELETE by ty; callers must pair each acquire with a release.
   */
  private val __preparedStmtOfDeleteByType: SharedSQLiteStatement

  /**
   * Reusable compiled DELETE of every row; the same acquire and release pairing applies.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // The parameter order in bind must follow the column list in createQuery exactly, because
    // binding is by position; adding a column means changing both the SQL and every index after
    // it.
    this.__insertionAdapterOfMessage = object : EntityInsertionAdapter<Message>(__db) {
      // OR REPLACE means that when the new row breaks a uniqueness constraint, SQLite deletes the
      // conflicting row first and then inserts, so a repeated insert replaces the stored message
      // instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ai_chat_message` (`id`,`ty`,`content`,`think_content`,`think_time`,`showThink`,`ct`,`fuid`,`tuid`,`seq`,`session_id`,`audio`,`s_status`,`sendState`,`isSelectState`,`isSelected`,`isLoadingMsg`,`isPlayVoiceIng`,`isPauseVoice`,`isLoadingUrl`,`content_type`,`urls`,`fileIndex`,`waiting`,`showSpeed`,`speeding`,`model_id`,`model`,`ref_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 29. Nullable fields bind SQL NULL, and every other value is bound
      // as a long or a string.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Message) {
        // A null msg_id is written as NULL rather than skipped, so the id placeholder is always
        // filled.
        if (entity.msg_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.msg_id)
        }
        statement.bindLong(2, entity.ty.toLong())
        if (entity.content == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.content)
        }
        if (entity.think_content == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.think_content)
        }
        if (entity.think_time == null) {
          statement.bindNull(5)
        } else {
          // The !! is only reached after the null check above, so it cannot throw here unless the
          // property changes between the two reads.
          statement.bindLong(5, entity.think_time!!.toLong())
        }
        // Nullable booleans keep three states: null binds NULL, true binds 1 and false binds 0.
        // For example, showThink = false is stored as 0, not as NULL.
        val _tmp: Int? = entity.showThink?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        // ct is a non-null Long and is bound directly, with no null branch.
        statement.bindLong(7, entity.ct)
        if (entity.fuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.fuid)
        }
        if (entity.tuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.tuid)
        }
        // seq is a non-null Int, widened to a long for binding.
        statement.bindLong(10, entity.seq.toLong())
        if (entity.session_id == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.session_id)
        }
        // Audio is serialized with JsonUtils here, while reads parse it with AudioInfoConverter,
        // so the two must agree on the text format for a row to read back into the same AudioInfo.
        val _tmp_1: String? = JsonUtils.toJson(entity.audio)
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_1)
        }
        if (entity.s_status == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.s_status)
        }
        // Non-null booleans from sendState through isLoadingUrl are always stored as 1 or 0 and
        // are never NULL.
        val _tmp_2: Int = if (entity.sendState) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isSelectState) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isLoadingMsg) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isPlayVoiceIng) 1 else 0
        statement.bindLong(18, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isPauseVoice) 1 else 0
        statement.bindLong(19, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isLoadingUrl) 1 else 0
        statement.bindLong(20, _tmp_8.toLong())
        if (entity.content_type == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.content_type)
        }
        // A null result from the converter binds NULL, and a null column reads back through
        // fromJson on the way out.
        val _tmp_9: String? = __urlsConverter.toJson(entity.urls)
        if (_tmp_9 == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmp_9)
        }
        if (entity.fileIndex == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, entity.fileIndex!!.toLong())
        }
        val _tmp_10: Int? = entity.waiting?.let { if (it) 1 else 0 }
        if (_tmp_10 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_10.toLong())
        }
        val _tmp_11: Int? = entity.showSpeed?.let { if (it) 1 else 0 }
        if (_tmp_11 == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp_11.toLong())
        }
        val _tmp_12: Int? = entity.speeding?.let { if (it) 1 else 0 }
        if (_tmp_12 == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmp_12.toLong())
        }
        // model_id is an Int? stored as an integer, with NULL when absent.
        if (entity.model_id == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, entity.model_id!!.toLong())
        }
        if (entity.model == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, entity.model)
        }
        // ref_id fills the last of the 29 placeholders, matching the last column named in
        // createQuery.
        if (entity.ref_id == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, entity.ref_id)
        }
      }
    }

    // Only the id placeholder is bound, so two Message objects with the same msg_id delete the
    // same row.
    this.__deletionAdapterOfMessage = object : EntityDeletionOrUpdateAdapter<Message>(__db) {
      // A null msg_id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes
      // nothing.
      protected override fun createQuery(): String = "DELETE FROM `ai_chat_message` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Message) {
        if (entity.msg_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.msg_id)
        }
      }
    }

    // The UPDATE binds 30 parameters: the same 29 values as the insert, then the id again for the
    // WHERE clause.
    this.__updateAdapterOfMessage = object : EntityDeletionOrUpdateAdapter<Message>(__db) {
      // OR ABORT makes a constraint violation fail this statement and throw. If no row has the id,
      // nothing changes and no error is raised.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ai_chat_message` SET `id` = ?,`ty` = ?,`content` = ?,`think_content` = ?,`think_time` = ?,`showThink` = ?,`ct` = ?,`fuid` = ?,`tuid` = ?,`seq` = ?,`session_id` = ?,`audio` = ?,`s_status` = ?,`sendState` = ?,`isSelectState` = ?,`isSelected` = ?,`isLoadingMsg` = ?,`isPlayVoiceIng` = ?,`isPauseVoice` = ?,`isLoadingUrl` = ?,`content_type` = ?,`urls` = ?,`fileIndex` = ?,`waiting` = ?,`showSpeed` = ?,`speeding` = ?,`model_id` = ?,`model` = ?,`ref_id` = ? WHERE `id` = ?"

      // Placeholders 1 to 29 reuse the insert's field order and conversions, including JsonUtils
      // for audio and the 1, 0 or NULL encoding for booleans.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Message) {
        if (entity.msg_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.msg_id)
        }
        statement.bindLong(2, entity.ty.toLong())
        if (entity.content == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.content)
        }
        if (entity.think_content == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.think_content)
        }
        if (entity.think_time == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.think_time!!.toLong())
        }
        val _tmp: Int? = entity.showThink?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        statement.bindLong(7, entity.ct)
        if (entity.fuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.fuid)
        }
        if (entity.tuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.tuid)
        }
        statement.bindLong(10, entity.seq.toLong())
        if (entity.session_id == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.session_id)
        }
        val _tmp_1: String? = JsonUtils.toJson(entity.audio)
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_1)
        }
        if (entity.s_status == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.s_status)
        }
        val _tmp_2: Int = if (entity.sendState) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isSelectState) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isLoadingMsg) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isPlayVoiceIng) 1 else 0
        statement.bindLong(18, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isPauseVoice) 1 else 0
        statement.bindLong(19, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isLoadingUrl) 1 else 0
        statement.bindLong(20, _tmp_8.toLong())
        if (entity.content_type == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.content_type)
        }
        val _tmp_9: String? = __urlsConverter.toJson(entity.urls)
        if (_tmp_9 == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmp_9)
        }
        if (entity.fileIndex == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, entity.fileIndex!!.toLong())
        }
        val _tmp_10: Int? = entity.waiting?.let { if (it) 1 else 0 }
        if (_tmp_10 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_10.toLong())
        }
        val _tmp_11: Int? = entity.showSpeed?.let { if (it) 1 else 0 }
        if (_tmp_11 == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp_11.toLong())
        }
        val _tmp_12: Int? = entity.speeding?.let { if (it) 1 else 0 }
        if (_tmp_12 == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmp_12.toLong())
        }
        if (entity.model_id == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, entity.model_id!!.toLong())
        }
        if (entity.model == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, entity.model)
        }
        if (entity.ref_id == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, entity.ref_id)
        }
        // Parameter 30 is the WHERE key. Because parameter 1 binds the same msg_id, the row's id
        // value is written back unchanged.
        if (entity.msg_id == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, entity.msg_id)
        }
      }
    }

    // Prepared but never kept or used.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE ai_chat_message SET seq = ? WHERE id = ?"
    }

    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ai_chat_message WHERE id = ?"
    }

    // The ty value is bound on each use, so one compiled statement serves every type.
    this.__preparedStmtOfDeleteByType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ai_chat_message WHERE ty = ?"
    }

    // Takes no parameters and empties the whole table when executed.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ai_chat_message"
    }
  }

  /**
   * Runs one insert inside its own transaction, so a failure while binding or executing leaves the
   * table unchanged.
   */
  public override fun insertMessage(message: Message): Unit {
    // Room's guard against running this blocking call while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMessage.insert(message)
      // Without this call, endTransaction rolls back, so it must come after the insert and before
      // the finally block.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on success and on exception; if setTransactionSuccessful was not reached, the
      // transaction is rolled back.
      __db.endTransaction()
    }
  }

  /**
   * Overwrites the stored row that has the same id as the message. The number of rows changed,
   * which handle returns, is discarded, so callers cannot tell whether a row was found.
   */
  public override fun updateMessage(message: Message): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Binds all 30 parameters through the update adapter and executes the statement once.
      __updateAdapterOfMessage.handle(message)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Removes every message whose ty equals type; a type with no rows deletes nothing and still
   * commits.
   */
  public override fun deleteMessagesByType(type: Int): Unit {
    __db.assertNotSuspendingTransaction()
    // Takes the shared compiled statement, which must be released in the finally block or later
    // acquires cannot reuse it.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByType.acquire()
    var _argIndex: Int = 1
    // The parameter is bound before the transaction begins; binding does not touch the table, so
    // only the execution needs to be inside the transaction.
    _stmt.bindLong(_argIndex, type.toLong())
    __db.beginTransaction()
    try {
      // The count of deleted rows returned here is not used.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Release comes after endTransaction so the statement is handed back even when execution
      // throws.
      __preparedStmtOfDeleteByType.release(_stmt)
    }
  }

  /**
   * Clears the table in one statement inside a transaction, so either every row is deleted or none
   * is.
   */
  public override fun deleteAll(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Returns the shared statement for later calls to deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Returns every row of the session as a new list, in the order SQLite yields them; an unknown
   * session gives an empty list.
   */
  public override fun getMessagesBySession(sessionId: String?): List<Message> {
    val _sql: String = "SELECT * FROM ai_chat_message WHERE session_id = ?"
    // Takes a pooled query object sized for one argument; it is handed back by release in the
    // finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null sessionId binds NULL, and `session_id = NULL` never matches in SQL, so null always
    // yields an empty list rather than the rows with no session.
    if (sessionId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sessionId)
    }
    __db.assertNotSuspendingTransaction()
    // The false flag asks DBUtil not to copy the cursor into memory first, so rows are read
    // straight from the live cursor.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Each column index is resolved once before the loop, and a missing column throws at this
      // point instead of inside the row mapping.
      val _cursorIndexOfMsgId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ty")
      val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfThinkContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "think_content")
      val _cursorIndexOfThinkTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "think_time")
      val _cursorIndexOfShowThink: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "showThink")
      val _cursorIndexOfCt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ct")
      val _cursorIndexOfFuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fuid")
      val _cursorIndexOfTuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tuid")
      val _cursorIndexOfSeq: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "seq")
      val _cursorIndexOfSessionId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id")
      val _cursorIndexOfAudio: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "audio")
      val _cursorIndexOfSStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "s_status")
      val _cursorIndexOfSendState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState")
      val _cursorIndexOfIsSelectState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectState")
      val _cursorIndexOfIsSelected: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfIsLoadingMsg: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingMsg")
      val _cursorIndexOfIsPlayVoiceIng: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayVoiceIng")
      val _cursorIndexOfIsPauseVoice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPauseVoice")
      val _cursorIndexOfIsLoadingUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingUrl")
      val _cursorIndexOfContentType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type")
      val _cursorIndexOfUrls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "urls")
      val _cursorIndexOfFileIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIndex")
      val _cursorIndexOfWaiting: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting")
      val _cursorIndexOfShowSpeed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "showSpeed")
      val _cursorIndexOfSpeeding: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "speeding")
      val _cursorIndexOfModelId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id")
      val _cursorIndexOfModel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "model")
      val _cursorIndexOfRefId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id")
      // The list is pre-sized from the cursor's row count, so adding rows does not grow it.
      val _result: MutableList<Message> = ArrayList<Message>(_cursor.getCount())
      // Each pass reads one row in full and appends one Message, so the list size equals the row
      // count.
      while (_cursor.moveToNext()) {
        val _item: Message
        val _tmpMsgId: String?
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId)
        }
        val _tmpTy: Int
        _tmpTy = _cursor.getInt(_cursorIndexOfTy)
        val _tmpContent: String?
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent)
        }
        val _tmpThink_content: String?
        if (_cursor.isNull(_cursorIndexOfThinkContent)) {
          _tmpThink_content = null
        } else {
          _tmpThink_content = _cursor.getString(_cursorIndexOfThinkContent)
        }
        val _tmpThink_time: Int?
        if (_cursor.isNull(_cursorIndexOfThinkTime)) {
          _tmpThink_time = null
        } else {
          _tmpThink_time = _cursor.getInt(_cursorIndexOfThinkTime)
        }
        val _tmpShowThink: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfShowThink)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowThink)
        }
        // A NULL column stays null, and any non-zero integer reads as true; a stored 2 would
        // become true.
        _tmpShowThink = _tmp?.let { it != 0 }
        val _tmpCt: Long
        _tmpCt = _cursor.getLong(_cursorIndexOfCt)
        val _tmpFuid: String?
        if (_cursor.isNull(_cursorIndexOfFuid)) {
          _tmpFuid = null
        } else {
          _tmpFuid = _cursor.getString(_cursorIndexOfFuid)
        }
        val _tmpTuid: String?
        if (_cursor.isNull(_cursorIndexOfTuid)) {
          _tmpTuid = null
        } else {
          _tmpTuid = _cursor.getString(_cursorIndexOfTuid)
        }
        val _tmpSeq: Int
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq)
        val _tmpSession_id: String?
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId)
        }
        val _tmpAudio: AudioInfo?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAudio)
        }
        // The converter receives null when the column is NULL, so what AudioInfo comes back for an
        // empty column depends on AudioInfoConverter.
        _tmpAudio = __audioInfoConverter.toAudioInfo(_tmp_1)
        val _tmpS_status: String?
        if (_cursor.isNull(_cursorIndexOfSStatus)) {
          _tmpS_status = null
        } else {
          _tmpS_status = _cursor.getString(_cursorIndexOfSStatus)
        }
        val _tmpSendState: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSendState)
        // Non-null booleans compare with zero, so a NULL in one of these columns would read as 0
        // and become false.
        _tmpSendState = _tmp_2 != 0
        val _tmpIsSelectState: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelectState)
        _tmpIsSelectState = _tmp_3 != 0
        val _tmpIsSelected: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_4 != 0
        val _tmpIsLoadingMsg: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoadingMsg)
        _tmpIsLoadingMsg = _tmp_5 != 0
        val _tmpIsPlayVoiceIng: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayVoiceIng)
        _tmpIsPlayVoiceIng = _tmp_6 != 0
        val _tmpIsPauseVoice: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPauseVoice)
        _tmpIsPauseVoice = _tmp_7 != 0
        val _tmpIsLoadingUrl: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsLoadingUrl)
        _tmpIsLoadingUrl = _tmp_8 != 0
        val _tmpContent_type: String?
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContent_type = null
        } else {
          _tmpContent_type = _cursor.getString(_cursorIndexOfContentType)
        }
        val _tmpUrls: List<String>?
        val _tmp_9: String?
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfUrls)
        }
        // Stored JSON text is parsed back into the url list, and a NULL column passes null to
        // fromJson.
        _tmpUrls = __urlsConverter.fromJson(_tmp_9)
        val _tmpFileIndex: Int?
        if (_cursor.isNull(_cursorIndexOfFileIndex)) {
          _tmpFileIndex = null
        } else {
          _tmpFileIndex = _cursor.getInt(_cursorIndexOfFileIndex)
        }
        val _tmpWaiting: Boolean?
        val _tmp_10: Int?
        if (_cursor.isNull(_cursorIndexOfWaiting)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfWaiting)
        }
        _tmpWaiting = _tmp_10?.let { it != 0 }
        val _tmpShowSpeed: Boolean?
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfShowSpeed)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfShowSpeed)
        }
        _tmpShowSpeed = _tmp_11?.let { it != 0 }
        val _tmpSpeeding: Boolean?
        val _tmp_12: Int?
        if (_cursor.isNull(_cursorIndexOfSpeeding)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfSpeeding)
        }
        _tmpSpeeding = _tmp_12?.let { it != 0 }
        val _tmpModel_id: Int?
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModel_id = null
        } else {
          _tmpModel_id = _cursor.getInt(_cursorIndexOfModelId)
        }
        val _tmpModel: String?
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel)
        }
        val _tmpRef_id: String?
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null
        } else {
          _tmpRef_id = _cursor.getString(_cursorIndexOfRefId)
        }
        // A NULL in id, content, fuid or tuid is passed to the constructor as an empty string.
        // Every other nullable column keeps its null, and the arguments follow the table's column
        // order.
        _item = Message(_tmpMsgId ?: "",_tmpTy,_tmpContent ?: "",_tmpThink_content,_tmpThink_time,_tmpShowThink,_tmpCt,_tmpFuid ?: "",_tmpTuid ?: "",_tmpSeq,_tmpSession_id,_tmpAudio,_tmpS_status,_tmpSendState,_tmpIsSelectState,_tmpIsSelected,_tmpIsLoadingMsg,_tmpIsPlayVoiceIng,_tmpIsPauseVoice,_tmpIsLoadingUrl,_tmpContent_type,_tmpUrls,_tmpFileIndex,_tmpWaiting,_tmpShowSpeed,_tmpSpeeding,_tmpModel_id,_tmpModel,_tmpRef_id)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing the cursor and releasing the pooled query both happen even if mapping a row
      // throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs the same query as getMessagesBySession but maps only the row the cursor returns first. It
   * returns null when no row matches, including when sessionId is null.
   */
  public override fun getFirstMessageBySession(sessionId: String?): Message? {
    val _sql: String = "SELECT * FROM ai_chat_message WHERE session_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (sessionId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sessionId)
    }
    __db.assertNotSuspendingTransaction()
    // The same column names are resolved as in getMessagesBySession, so a change to the table must
    // be made in both readers.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfMsgId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ty")
      val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfThinkContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "think_content")
      val _cursorIndexOfThinkTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "think_time")
      val _cursorIndexOfShowThink: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "showThink")
      val _cursorIndexOfCt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ct")
      val _cursorIndexOfFuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fuid")
      val _cursorIndexOfTuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tuid")
      val _cursorIndexOfSeq: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "seq")
      val _cursorIndexOfSessionId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id")
      val _cursorIndexOfAudio: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "audio")
      val _cursorIndexOfSStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "s_status")
      val _cursorIndexOfSendState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState")
      val _cursorIndexOfIsSelectState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectState")
      val _cursorIndexOfIsSelected: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfIsLoadingMsg: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingMsg")
      val _cursorIndexOfIsPlayVoiceIng: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayVoiceIng")
      val _cursorIndexOfIsPauseVoice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isPauseVoice")
      val _cursorIndexOfIsLoadingUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingUrl")
      val _cursorIndexOfContentType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type")
      val _cursorIndexOfUrls: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "urls")
      val _cursorIndexOfFileIndex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIndex")
      val _cursorIndexOfWaiting: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting")
      val _cursorIndexOfShowSpeed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "showSpeed")
      val _cursorIndexOfSpeeding: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "speeding")
      val _cursorIndexOfModelId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id")
      val _cursorIndexOfModel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "model")
      val _cursorIndexOfRefId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id")
      val _result: Message?
      if (_cursor.moveToFirst()) {
        val _tmpMsgId: String?
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId)
        }
        val _tmpTy: Int
        _tmpTy = _cursor.getInt(_cursorIndexOfTy)
        val _tmpContent: String?
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent)
        }
        val _tmpThink_content: String?
        if (_cursor.isNull(_cursorIndexOfThinkContent)) {
          _tmpThink_content = null
        } else {
          _tmpThink_content = _cursor.getString(_cursorIndexOfThinkContent)
        }
        val _tmpThink_time: Int?
        if (_cursor.isNull(_cursorIndexOfThinkTime)) {
          _tmpThink_time = null
        } else {
          _tmpThink_time = _cursor.getInt(_cursorIndexOfThinkTime)
        }
        val _tmpShowThink: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfShowThink)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowThink)
        }
        _tmpShowThink = _tmp?.let { it != 0 }
        val _tmpCt: Long
        _tmpCt = _cursor.getLong(_cursorIndexOfCt)
        val _tmpFuid: String?
        if (_cursor.isNull(_cursorIndexOfFuid)) {
          _tmpFuid = null
        } else {
          _tmpFuid = _cursor.getString(_cursorIndexOfFuid)
        }
        val _tmpTuid: String?
        if (_cursor.isNull(_cursorIndexOfTuid)) {
          _tmpTuid = null
        } else {
          _tmpTuid = _cursor.getString(_cursorIndexOfTuid)
        }
        val _tmpSeq: Int
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq)
        val _tmpSession_id: String?
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId)
        }
        val _tmpAudio: AudioInfo?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAudio)
        }
        _tmpAudio = __audioInfoConverter.toAudioInfo(_tmp_1)
        val _tmpS_status: String?
        if (_cursor.isNull(_cursorIndexOfSStatus)) {
          _tmpS_status = null
        } else {
          _tmpS_status = _cursor.getString(_cursorIndexOfSStatus)
        }
        val _tmpSendState: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSendState)
        _tmpSendState = _tmp_2 != 0
        val _tmpIsSelectState: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelectState)
        _tmpIsSelectState = _tmp_3 != 0
        val _tmpIsSelected: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_4 != 0
        val _tmpIsLoadingMsg: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoadingMsg)
        _tmpIsLoadingMsg = _tmp_5 != 0
        val _tmpIsPlayVoiceIng: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPlayVoiceIng)
        _tmpIsPlayVoiceIng = _tmp_6 != 0
        val _tmpIsPauseVoice: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPauseVoice)
        _tmpIsPauseVoice = _tmp_7 != 0
        val _tmpIsLoadingUrl: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsLoadingUrl)
        _tmpIsLoadingUrl = _tmp_8 != 0
        val _tmpContent_type: String?
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContent_type = null
        } else {
          _tmpContent_type = _cursor.getString(_cursorIndexOfContentType)
        }
        val _tmpUrls: List<String>?
        val _tmp_9: String?
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfUrls)
        }
        _tmpUrls = __urlsConverter.fromJson(_tmp_9)
        val _tmpFileIndex: Int?
        if (_cursor.isNull(_cursorIndexOfFileIndex)) {
          _tmpFileIndex = null
        } else {
          _tmpFileIndex = _cursor.getInt(_cursorIndexOfFileIndex)
        }
        val _tmpWaiting: Boolean?
        val _tmp_10: Int?
        if (_cursor.isNull(_cursorIndexOfWaiting)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfWaiting)
        }
        _tmpWaiting = _tmp_10?.let { it != 0 }
        val _tmpShowSpeed: Boolean?
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfShowSpeed)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfShowSpeed)
        }
        _tmpShowSpeed = _tmp_11?.let { it != 0 }
        val _tmpSpeeding: Boolean?
        val _tmp_12: Int?
        if (_cursor.isNull(_cursorIndexOfSpeeding)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfSpeeding)
        }
        _tmpSpeeding = _tmp_12?.let { it != 0 }
        val _tmpModel_id: Int?
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModel_id = null
        } else {
          _tmpModel_id = _cursor.getInt(_cursorIndexOfModelId)
        }
        val _tmpModel: String?
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel)
        }
        val _tmpRef_id: String?
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null
        } else {
          _tmpRef_id = _cursor.getString(_cursorIndexOfRefId)
        }
        // Same conversions as the list reader: empty strings stand in for NULL id, content, fuid
        // and tuid, and all other NULLs stay null.
        _result = Message(_tmpMsgId ?: "",_tmpTy,_tmpContent ?: "",_tmpThink_content,_tmpThink_time,_tmpShowThink,_tmpCt,_tmpFuid ?: "",_tmpTuid ?: "",_tmpSeq,_tmpSession_id,_tmpAudio,_tmpS_status,_tmpSendState,_tmpIsSelectState,_tmpIsSelected,_tmpIsLoadingMsg,_tmpIsPlayVoiceIng,_tmpIsPauseVoice,_tmpIsLoadingUrl,_tmpContent_type,_tmpUrls,_tmpFileIndex,_tmpWaiting,_tmpShowSpeed,_tmpSpeeding,_tmpModel_id,_tmpModel,_tmpRef_id)
      } else {
        // No matching row means no Message is built at all.
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the query released on every path, including the return of null.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Deletes all the given messages inside one transaction, so an exception partway through rolls
   * back the rows already deleted. An empty list deletes nothing and still commits.
   */
  public override fun deleteMessages(messages: List<Message>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Executes the id-based DELETE once for each element; entities whose id matches no row are
      // skipped without error.
      __deletionAdapterOfMessage.handleMultiple(messages)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
