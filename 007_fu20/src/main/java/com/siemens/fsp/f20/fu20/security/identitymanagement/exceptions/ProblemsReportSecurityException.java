/*
 * Exception that carries a list of problems. While IdentityManagementSecurityException.traceFlag
 * is zero and the list is non-empty, its localized message becomes the first problem's message;
 * otherwise the inherited message is used. The constructor passes the decoded full key as the
 * message and increments LRCService.traceCounter when traceFlag is nonzero.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.exceptions;

import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCService;
import com.siemens.fsp.turia.common.problem.Problem;

import java.util.List;

public class ProblemsReportSecurityException extends IdentityManagementSecurityException {

	private static final long serialVersionUID = 1L;

	private static final String messageKey = IdentityServicesPlugin
	        .getDefault()
	        .getFullKey(decode(""));

	private List<Problem> problems;

	// The message key is stored XOR-encoded and decoded on class initialization
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 119;
				break;
			case 1:
				key = 54;
				break;
			case 2:
				key = 24;
				break;
			case 3:
				key = 76;
				break;
			default:
				key = 12;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public ProblemsReportSecurityException(List<Problem> problemList) {
		super(messageKey);
		// traceFlag is read once here, so each instance adds at most one to the counter.
		boolean initTraceFlag = traceFlag != 0;
		problems = problemList;
		if (initTraceFlag) {
			LRCService.traceCounter++;
		}
	}

	/**
	 * Returns the same list reference the constructor received, so later changes by the caller
	 * show here.
	 */
	public List<Problem> getProblems() {
		return problems;
	}

	@Override
	public String getLocalizedMessage() {
		// For example, with two problems and traceFlag 0, the first problem's message is returned.
		// With traceFlag 1, or with a null or empty list, the inherited message is returned.
		if ((traceFlag == 0) && (this.getProblems() != null) && !this.getProblems().isEmpty()) {
			Problem problem = getProblems().get(0);
			return (problem.getMessage().toString());
		}
		return super.getLocalizedMessage();
	}
}
