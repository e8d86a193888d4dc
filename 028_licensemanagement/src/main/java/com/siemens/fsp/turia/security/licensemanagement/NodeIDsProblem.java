/*
 * A LicensesProblem subtype with no attached license, so callers can pick out node-ID problems by
 * type.
 */
package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;

public class NodeIDsProblem extends LicensesProblem {

	public NodeIDsProblem(Severity severity, LocalizableText message, Exception cause, String diagMsg) {
		super(severity, message, cause, diagMsg);
	}

}
