package com.evvofen.WarThunderCompanion.realm.migrations

import io.realm.DynamicRealm
import io.realm.RealmSchema

import java.util.Date

class Migration11 : Migration {
    override fun migrate(schema: RealmSchema, realm: DynamicRealm) {
        val iterator = realm.where("NewsIterator").findFirst()
        // With no iterator, ids are offset from 0.
        val counter = iterator?.getInt("currentId") ?: 0
        // Derive a last-seen date for each news item from its file id relative to the iterator's current id
        schema.get("News")?.addField("lastSeenDate", Date::class.java)?.transform { obj ->
            val id = obj.getInt("fileId")
            // Kotlin % keeps the dividend's sign, so the offset is in -99..99. For example, fileId
            // 245 with counter 250 gives -5.
            val date = (System.currentTimeMillis()) / 1000 - 100 + (id - counter) % 100
            obj.set("lastSeenDate", Date(date))
        }?.removeField("fileId")
    }
}
