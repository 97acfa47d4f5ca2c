/*
 * Mutable holder for a device's type, model, OS and application version; each property is
 * nullable.
 */
package com.evvofen.WarThunderCompanion.fcm.pojo

class Os(type: String?, model: String?, os: String?, application_version: String?)
{
    var type: String? = type
    var model: String? = model
    var os: String? = os
    var application_version: String? = application_version
}
