/*
 * Moves chat rooms from an older SQLite database, read through OrmLite, into Realm as part of a
 * schema migration. migrate first defines the Realm classes Room and ChatNotification. It then
 * opens DatabaseHelper, gets the cached RoomDao from it, and copies every OldRoom that allRooms
 * returns into a new Room object. The helper is closed in a finally block, which also clears its
 * cached DAO. OldRoom maps the old room table's columns and can also be written to and read from a
 * Parcel, but the migration uses only the table mapping.
 */
package com.evvofen.WarThunderCompanion.realm.migrations

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Parcel
import android.os.Parcelable

import com.evvofen.WarThunderCompanion.CompanionApp
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTable
import com.j256.ormlite.table.TableUtils

import io.realm.DynamicRealm
import io.realm.RealmSchema

import java.sql.SQLException

class Migration13: Migration {

    /**
     * Realm classes must exist before objects of them are created, so both schema.create calls
     * come before the copy loop. An SQLException from the DAO still propagates, after the finally
     * block has closed the helper.
     */
    @Throws(SQLException::class)
    override fun migrate(schema: RealmSchema, realm: DynamicRealm) {

        // Kotlin's Int and Boolean class literals are the primitive types, so these fields are
        // required unless setNullable is called. Here type and userId stay required, while the
        // four flags are made nullable.
        val integer = Int::class.java
        val bool = Boolean::class.java

        // id is the primary key, so each Room object has to be created with its key value, as the
        // copy loop does, rather than having it set afterwards.
        schema.create("Room")
                .addField("id", integer).addPrimaryKey("id")
                .addField("name", String::class.java)
                .addField("isMine", bool).setNullable("isMine", true)
                .addField("byInvitation", bool).setNullable("byInvitation", true)
                .addField("password", String::class.java)
                .addField("description" , String::class.java)
                .addField("channelName" , String::class.java)
                .addField("hashname" , String::class.java)
                .addField("type" , integer)
                .addField("userId" , integer)
                .addField("isCommon" , bool).setNullable("isCommon", true)
                .addField("isThread" , bool).setNullable("isThread", true)
                .addField("author" , String::class.java)

        // ChatNotification only gets its schema here; no rows are copied into it.
        schema.create("ChatNotification")
                .addField("id", integer).addPrimaryKey("id")
                .addField("notificationType", integer).setNullable("notificationType", true)
                .addField("channel", String::class.java)
                .addField("fromNick", String::class.java)
                .addField("to", integer).setNullable("to", true)

        // When assistant_db.db is opened, a missing database runs onCreate and a stored version
        // below DATABASE_VERSION runs onUpgrade. Both leave an empty room table, so in those cases
        // the loop copies nothing.
        val helper = DatabaseHelper(CompanionApp.context)
        try {
        val dao = helper.getRoomDao()

        // Rooms marked for removal are already filtered out by the query.
        val allRooms = dao.allRooms


        for (item in allRooms) {
            // The primary key is the item's position in the list, not its old id: the third room
            // returned gets key 2. indexOf compares with equals, which OldRoom does not override,
            // so each instance is found at its own position.
            val room = realm.createObject("Room", allRooms.indexOf(item))
            room.setString("name", item.name)
            // The Realm flags always get a definite value. A null column in the old row becomes
            // false here, and the same holds for byInvitation, isCommon and isThread.
            room.setBoolean("isMine", item.isMine ?: false)
            room.setBoolean("byInvitation", item.byInvitation ?: false)
            room.setString("password", item.password)
            room.setString("description", item.description)
            // The old column is named channel, while the Realm field is channelName.
            room.setString("channelName", item.channel)
            room.setString("hashname", item.hashname)
            room.setInt("type", item.type)
            room.setInt("userId", item.userId)
            room.setBoolean("isCommon", item.isCommon ?: false)
            room.setBoolean("isThread", item.isThread ?: false)
            room.setString("author", item.author)
        }
        } finally {
            // This runs even when reading or copying throws, so the SQLite connection is closed on
            // every path.
            helper.close()
        }
    }

    /**
     * Stored in the old table by ordinal through ENUM_INTEGER, so REMOVE compares as 2 in
     * allRooms. Reordering these constants would change which rows the query skips.
     */
    enum class RoomSyncType {
        SYNC,
        NEW,
        REMOVE
    }

    /**
     * Opens the old SQLite file assistant_db.db through OrmLite and hands out one RoomDao per open
     * helper.
     */
    internal class DatabaseHelper(context: Context) : OrmLiteSqliteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

        private var roomDao: RoomDao? = null

        /**
         * Clearing the cache means a getRoomDao call after close builds a new DAO rather than
         * reusing one tied to the closed connection.
         */
        override fun close() {
            super.close()
            roomDao = null
        }

        /**
         * Synchronized so that concurrent callers share one lazily built DAO instead of each
         * creating its own.
         */
        @Synchronized
        @Throws(SQLException::class)
        fun getRoomDao(): RoomDao {
            if (roomDao == null) {
                val connectionSource = connectionSource
                roomDao = RoomDao(connectionSource, RoomDao.OldRoom::class.java)
            }
            // roomDao is a mutable property, so Kotlin cannot smart-cast it after the null check;
            // hence the explicit throw.
            return roomDao ?: throw NullPointerException()
        }

        /**
         * Builds the room table from OldRoom's annotations. A failure becomes an unchecked
         * exception, so opening the helper fails instead of continuing without a table.
         */
        override fun onCreate(db: SQLiteDatabase, connectionSource: ConnectionSource) {
            try {
                TableUtils.createTable(connectionSource, RoomDao.OldRoom::class.java)
            } catch (e: SQLException) {
                throw RuntimeException(e)
            }

        }

        /**
         * Any version change drops the room table, with errors ignored, and recreates it empty.
         * Rooms stored under another version are therefore gone before migrate can read them.
         */
        override fun onUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
            try {
                TableUtils.dropTable<RoomDao.OldRoom, Int>(connectionSource, RoomDao.OldRoom::class.java, true)
                onCreate(db, connectionSource)
            } catch (e: SQLException) {
                throw RuntimeException(e)
            }

        }

        companion object {

            private val TAG = "DatabaseHelper"
            private var DATABASE_NAME = "assistant_db.db"
            private var DATABASE_VERSION = 32
        }
    }

    /**
     * DAO over OldRoom keyed by Int. The constructor may throw SQLException while OrmLite sets up
     * the table mapping.
     */
    internal class RoomDao @Throws(SQLException::class)
    constructor(connectionSource: ConnectionSource, dataClass: Class<RoomDao.OldRoom>) : BaseDaoImpl<RoomDao.OldRoom, Int>(connectionSource, dataClass) {

        @get:Throws(SQLException::class)
        val allRooms: List<OldRoom>
            get() {
                // Runs a fresh query on each access. In SQL a NULL sync_status does not count as
                // unequal to REMOVE, so rows with no status are skipped along with removed ones.
                return queryBuilder().where().ne(OldRoom.SYNC_STATUS, RoomSyncType.REMOVE).query()
            }

        /**
         * Maps the old room table. Column names come from the companion's constants, and the id is
         * generated by the database.
         */
        @DatabaseTable(tableName = "room")
        class OldRoom : Parcelable {
            @DatabaseField(generatedId = true, columnName = UID)
            var id: Int? = null
            @DatabaseField(columnName = NAME, dataType = DataType.STRING)
            var name: String? = null
            @DatabaseField(columnName = IS_MINE, dataType = DataType.BOOLEAN_OBJ)
            var isMine: Boolean? = null
            @DatabaseField(columnName = BY_INVITATION, dataType = DataType.BOOLEAN_OBJ)
            var byInvitation: Boolean? = null
            @DatabaseField(columnName = PASSWORD, dataType = DataType.STRING)
            var password: String? = null
            @DatabaseField(columnName = DESCRIPTION, dataType = DataType.STRING)
            var description: String? = null
            @DatabaseField(columnName = CHANNEL, dataType = DataType.STRING)
            var channel: String? = null
            @DatabaseField(columnName = HASHNAME, dataType = DataType.STRING)
            var hashname: String? = null
            @DatabaseField(columnName = TYPE, dataType = DataType.INTEGER)
            var type: Int = 0
            @DatabaseField(columnName = USER_ID, dataType = DataType.INTEGER)
            var userId: Int = 0
            @DatabaseField(columnName = IS_COMMON, dataType = DataType.BOOLEAN_OBJ)
            var isCommon: Boolean? = null
                private set
            @DatabaseField(columnName = IS_THREAD, dataType = DataType.BOOLEAN_OBJ)
            var isThread: Boolean? = null
                private set
            @DatabaseField(columnName = AUTHOR, dataType = DataType.STRING)
            var author: String? = null
            @DatabaseField(columnName = SYNC_STATUS, dataType = DataType.ENUM_INTEGER)
            var syncStatus: RoomSyncType? = null

            constructor()

            /**
             * Reads fields in exactly the order writeToParcel writes them. Any change to one side
             * must be mirrored on the other, or every later field is misread.
             */
            constructor(`in`: Parcel) {
                // skip the tag written first by writeToParcel
                `in`.readString()
                // A leading flag byte says whether the id follows: 0 means null, and then no int
                // is read.
                val tmpId = `in`.readByte()
                id = if (tmpId.toInt() == 0) null else `in`.readInt()
                name = `in`.readString()
                val tmpIsMine = `in`.readByte()
                // Nullable Booleans use three byte values: 0 for null, 1 for true and 2 for false.
                // For example, a stored false writes 2, which is neither 0 nor 1, so it reads back
                // as false.
                isMine = if (tmpIsMine.toInt() == 0) null else tmpIsMine.toInt() == 1
                val tmpByInvitation = `in`.readByte()
                byInvitation = if (tmpByInvitation.toInt() == 0) null else tmpByInvitation.toInt() == 1
                password = `in`.readString()
                description = `in`.readString()
                channel = `in`.readString()
                hashname = `in`.readString()
                type = `in`.readInt()
                userId = `in`.readInt()
                val tmpIsCommon = `in`.readByte()
                isCommon  = if (tmpIsCommon.toInt() == 0) null else tmpIsCommon.toInt() == 1
                val tmpIsThread = `in`.readByte()
                isThread  = if (tmpIsThread.toInt() == 0) null else tmpIsThread.toInt() == 1
                author = `in`.readString()
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the ROOM tag first and then each field, encoding the nullable id and flags as
             * the Parcel constructor expects. syncStatus is not written, so a copy rebuilt from a
             * Parcel has it null.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(TAG)
                if (id == null) {
                    dest.writeByte(0.toByte())
                } else {
                    dest.writeByte(1.toByte())
                    dest.writeInt(id ?: throw NullPointerException())
                }
                dest.writeString(name)
                dest.writeByte((if (isMine == null) 0 else if (isMine!!) 1 else 2).toByte())
                dest.writeByte((if (byInvitation == null) 0 else if (byInvitation!!) 1 else 2).toByte())
                dest.writeString(password)
                dest.writeString(description)
                dest.writeString(channel)
                dest.writeString(hashname)
                dest.writeInt(type)
                dest.writeInt(userId)
                dest.writeByte((if (isCommon == null) 0 else if (isCommon!!) 1 else 2).toByte())
                dest.writeByte((if (isThread == null) 0 else if (isThread!!) 1 else 2).toByte())
                dest.writeString(author)
            }

            companion object {

                const val UID = "_id"
                const val NAME = "name"
                const val IS_MINE = "is_mine"
                const val BY_INVITATION = "by_invitation"
                const val PASSWORD = "password"
                const val DESCRIPTION = "description"
                const val CHANNEL = "channel"
                const val HASHNAME = "hashname"
                const val TYPE = "type"
                const val USER_ID = "user_id"
                const val IS_COMMON = "is_common"
                const val IS_THREAD = "is_thread"
                const val AUTHOR = "author"
                const val SYNC_STATUS = "sync_status"
                /**
                 * This tag is written ahead of the fields and is read and discarded by the Parcel
                 * constructor.
                 */
                private var TAG = "ROOM"
                /**
                 * JvmField exposes CREATOR as a static field, which Android looks up to rebuild
                 * OldRoom from a Parcel.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<OldRoom> = object : Parcelable.Creator<OldRoom> {
                    override fun createFromParcel(`in`: Parcel): OldRoom {
                        return OldRoom(`in`)
                    }

                    override fun newArray(size: Int): Array<OldRoom?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
