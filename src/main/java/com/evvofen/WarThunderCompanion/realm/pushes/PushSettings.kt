package com.evvofen.WarThunderCompanion.realm.pushes

import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.authentication.data.NotificationPreference
import com.evvofen.WarThunderCompanion.native_bd_support.DB
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Fields must match the PushSettings schema that Migration17 creates, with tag as the primary key.
 */
open class PushSettings : RealmObject() {
    @PrimaryKey
    var tag: String? = ""
        private set
    var enabled: Boolean? = false
        private set

    companion object {
        /** Stores whether pushes of this tag are wanted. */
        fun setEnabled(realm: Realm, tag: String, enabled: Boolean) {
            realm.executeTransaction {
                it.copyToRealmOrUpdate(PushSettings().also { settings ->
                    settings.tag = tag
                    settings.enabled = enabled
                })
            }
        }

        /** The tags whose pushes are wanted, as the push registration sends them. */
        fun makeTags(): ArrayList<String> {
            val realm = Realm.getDefaultInstance()
            val tags = realm.where(PushSettings::class.java).equalTo("enabled", true).findAll()
                .mapNotNullTo(ArrayList()) { it.tag }
            realm.close()
            return tags
        }

        /**
         * Every push tag (Room) with its text in the app language, whether it is available (else
         * the reason's text) and whether it is enabled here (Realm); handed to cb on the main thread.
         */
        fun getFullNotificationTags(cb: (ArrayList<NotificationPreference>) -> Unit) {
            val lang = CountryLanguageMatching.GetLocaleApp().language
            GlobalScope.launch(Dispatchers.Main) {
                val (tags, texts, reasons) = DB.getPushTags(lang).await()
                val names = texts.associate { it.tag to it.name }
                val reasonTexts = reasons.associate { it.reason to it.name }
                val enabled = makeTags()
                cb(tags.mapTo(ArrayList()) {
                    NotificationPreference(names[it.tag] ?: it.tag, it.tag, !it.isUnavailable, it.tag in enabled,
                        reasonTexts[it.reason])
                })
            }
        }
    }
}
