package com.evvofen.WarThunderCompanion.requestQueue

/**
 * Marks a request whose second token error is reported to its caller instead of logging the user
 * out.
 */
interface SafeToReLoginError
