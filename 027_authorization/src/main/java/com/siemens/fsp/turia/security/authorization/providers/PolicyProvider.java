/*
 * Declares a policy source that returns the policy as a DOM document, along with an accepted
 * version string and a list of denied action names.
 */
package com.siemens.fsp.turia.security.authorization.providers;

import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

import java.util.List;

import org.w3c.dom.Document;

public interface PolicyProvider
{
	public Document getPolicy() throws AuthorizationException;
	public String getAcceptedPolicyVersion();
	public List<String> getDeniedActions();
}
