/*
 * Holds a device registration payload built once from its constructor, with every field private
 * and projects always holding only "warthunder".
 */
package com.evvofen.WarThunderCompanion.fcm.pojo

class Data(version: String, os: Os, langs: ArrayList<String>, creds: Creds, tags: ArrayList<String>, two_step_users: ArrayList<String>)
{
    private val version: String = version
    private val os: Os = os
    private val langs = langs
    private val creds = creds
    private val tags = tags
    private val two_step_users = two_step_users
    private val projects = arrayListOf("warthunder")
}
