package com.evvofen.WarThunderCompanion.loginService.requests

import com.evvofen.WarThunderCompanion.pojo.SSOpojoBaseV2

/**
 * Holds the parsed `location` next to the fields of `SSOpojoBaseV2`.
 */
class SteamLocationResponse(var location: String?) : SSOpojoBaseV2()
