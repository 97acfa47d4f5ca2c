/*
 * Provides store helpers that do not depend on each other: a discount percentage for a bundle
 * against a start bundle, a premium description with lion icons placed between its parts, and
 * opening the web store in a browser. The helpers keep no state between calls. The premium text
 * and the store link both come from app-level context and constants.
 */
package com.evvofen.WarThunderCompanion.store

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.Constants
import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.utils.Utils
import kotlin.math.roundToInt

object StoreUtils {

    /**
     * Percent of itemAmount beyond what the same money buys at the start rate, e.g. start 100/10,
     * item 500/60: 500/100*10 = 50, (60-50)/60*100 = 16.67, rounded to 17. startPrice 0 gives an
     * infinite or NaN ratio; itemAmount 0 gives NaN and roundToInt throws.
     */
    fun getEconomyShop(startPrice: Int, startAmount: Int, itemPrice: Int, itemAmount: Int): Int {
        return ((itemAmount.toFloat() - ((itemPrice.toFloat() / startPrice) * startAmount)) / itemAmount.toFloat() * 100).roundToInt()
    }

    /**
     * Requires premium_about_text1 to hold at least three '(' characters. With fewer, indexOf
     * gives -1 and a later substring call throws. For "A (x) B (y) C (z)" the result is "* A . (x)
     * B . (y) C . (z)". The character just before each '(' is dropped and replaced by " . ".
     */
    fun createAboutPremium(): SpannableStringBuilder {
        var content = CompanionApp.context.getString(R.string.premium_about_text1)
        var matchCount = IntArray(3)
        var start = 0
        // Each search starts one past the previous '(', so the three positions are distinct and in
        // increasing order.
        for (i in 0 until matchCount.size) {
            matchCount[i] = content.indexOf('(', start)
            start = matchCount[i] + 1
        }
        var result = StringBuilder("* ")
            .append(content.substring(0, matchCount[0] - 1)).append(" . ")
            .append(content.substring(matchCount[0], matchCount[1] - 1)).append(" . ")
            .append(content.substring(matchCount[1], matchCount[2] - 1)).append(" . ")
            .append(content.substring(matchCount[2]))
            .toString()
        val spannable = SpannableStringBuilder(result)
        // Each '.' separator is replaced by the lion icon
        start = 0
        // Spans go on the first three '.' characters of the built text. They land on the
        // separators only if no '.' appears before the third separator.
        for (i in 0 until matchCount.size) {
            matchCount[i] = result.indexOf('.', start)
            start = matchCount[i] + 1
        }
        val drawable = Utils.getSimpleDrawable(R.drawable.common_lion_icon)
        // The icon is sized to 20dp converted to pixels. Each ImageSpan then replaces exactly one
        // character.
        val size = Utils.convertDpToPixel(20f, CompanionApp.context)
        drawable.setBounds(0, 0, size, size)
        spannable.setSpan(ImageSpan(drawable), matchCount[0], matchCount[0] + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ImageSpan(drawable), matchCount[1], matchCount[1] + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ImageSpan(drawable), matchCount[2], matchCount[2] + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun openShopBrowser(activity: Activity) {
        val locale = CountryLanguageMatching.GetLocaleApp()

        val prefix = locale.language
        // ONLINE_STORE_URL is formatted with the app locale's language code. If no app can handle
        // the view intent, startActivity throws.
        val urlWebStore = String.format(Constants.ONLINE_STORE_URL, prefix)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWebStore))
        activity.startActivity(intent)
    }
}
