/*
 * Declares one source of authorization entries, all of them returned as a list from a single call.
 */
package com.siemens.fsp.turia.security.authorization.providers;

import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;

import java.util.List;

public interface AuthorizationInfoProvider
{
	public abstract List<AuthorizationInfo> getAuthorizationInfo();
}
