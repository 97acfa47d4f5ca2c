/*
 * Implemented by requests that must carry the current user; queues call it after a login.
 */
package com.evvofen.WarThunderCompanion.requestQueue;

import com.evvofen.WarThunderCompanion.preference.User;

public interface UpdateUser {
	void updateUser(User user);
}
