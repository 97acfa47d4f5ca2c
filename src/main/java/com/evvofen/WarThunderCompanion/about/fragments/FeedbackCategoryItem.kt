/*
 * Holds a feedback category's string key and integer value, both mutable.
 */
package com.evvofen.WarThunderCompanion.about.fragments

class FeedbackCategoryItem(var key: String, var value: Int)
