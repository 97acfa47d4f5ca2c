/*
 * Push registration answer that adds nothing to SSOErrorPojoBase.
 */
package com.evvofen.WarThunderCompanion.fcm.pojo

import com.evvofen.WarThunderCompanion.pojo.SSOErrorPojoBase

class PushRegistrationAnswer:SSOErrorPojoBase()
{

}
