/*
 * Identity-management failure type whose static factories pair each failure kind with a message
 * key. Each key is built while the class initializes: a stored string is decoded and passed to the
 * plugin's getFullKey, so loading this class requires IdentityServicesPlugin.getDefault() to work.
 * Factories that take a cause use the cause-and-key constructor. The others pass the key as the
 * plain message.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;

import java.io.IOException;

public class IdentityManagementSecurityException extends ToolBaseException {

	/**
	 * Static initializers run in textual order. They can call decode even though it is declared
	 * further down, because it is a static method.
	 */
	private static final String licenseSignatureFailedMessage = IdentityServicesPlugin
			.getDefault()
			.getFullKey(decode(""));

	private static final String icNotInitializedMessage = IdentityServicesPlugin
			.getDefault()
			.getFullKey(decode(""));

	private static final String noLicenseInIcMessage = IdentityServicesPlugin
			.getDefault()
			.getFullKey(decode(""));

	private static final String cryptoProblemMessage = IdentityServicesPlugin
			.getDefault()
			.getFullKey(decode(""));

	private static final String expiryDateParseMessage = IdentityServicesPlugin.getDefault().getFullKey(decode(""));

	private static final String unknownLicenseTypeMessage = IdentityServicesPlugin.getDefault().getFullKey(decode(""));

	private static final String loadICFailedMessage = IdentityServicesPlugin.getDefault().getFullKey(decode(""));

	private static final String icStoreToCacheFailedMessage = IdentityServicesPlugin
			.getDefault()
			.getFullKey(decode(""));

	private static final String lockToNodeFailedMessage = IdentityServicesPlugin.getDefault().getFullKey(decode(""));

	private static final long serialVersionUID = 1L;

	/**
	 * Public mutable flag. ProblemsReportSecurityException treats any nonzero value as tracing on.
	 */
	public static int traceFlag;

	// Message keys are stored XOR-encoded and decoded on class initialization
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			// The five-key cycle differs from the one in IdentitiesConfiguration. For example,
			// index 3 uses key 33, and index 5 wraps back to key 36.
			switch (index % 5) {
			case 0:
				key = 36;
				break;
			case 1:
				key = 24;
				break;
			case 2:
				key = 63;
				break;
			case 3:
				key = 33;
				break;
			default:
				key = 62;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * All constructors delegate unchanged to ToolBaseException, which decides how the message, the
	 * cause and the key are used.
	 */
	public IdentityManagementSecurityException(String message, String messageKey) {
		super(message, messageKey);
	}

	public IdentityManagementSecurityException(String message, Throwable cause, String messageKey) {
		super(message, cause, messageKey);
	}

	public IdentityManagementSecurityException(String message) {
		super(message);
	}

	public IdentityManagementSecurityException(Throwable cause, String messageKey) {
		super(cause, messageKey);
	}

	public IdentityManagementSecurityException(Throwable cause) {
		super(cause);
	}

	/**
	 * The full key goes in as the message argument, so this exception carries no separate message
	 * key.
	 */
	public static IdentityManagementSecurityException createLicenseSignatureFailed() {
		return new IdentityManagementSecurityException(licenseSignatureFailedMessage);
	}

	public static IdentityManagementSecurityException createICnotInitialized() {
		return new IdentityManagementSecurityException(icNotInitializedMessage);
	}

	/**
	 * The exception passed in becomes the cause, and the key goes in the messageKey slot.
	 */
	public static IdentityManagementSecurityException createNoLicenseInIC(Exception exception) {
		return new IdentityManagementSecurityException(exception, noLicenseInIcMessage);
	}

	public static IdentityManagementSecurityException createCryptoProblem(Exception exception) {
		return new IdentityManagementSecurityException(exception, cryptoProblemMessage);
	}

	public static IdentityManagementSecurityException createUnableToParseExpiryDate(Exception exception) {
		return new IdentityManagementSecurityException(exception, expiryDateParseMessage);
	}

	public static IdentityManagementSecurityException createUnknownLicenseType() {
		return new IdentityManagementSecurityException(unknownLicenseTypeMessage);
	}
	
	/**
	 * Only an IOException is accepted here, unlike the Exception-typed factories.
	 */
	public static IdentityManagementSecurityException createLoadICFailed(IOException ioException) {
		return new IdentityManagementSecurityException(ioException, loadICFailedMessage);
	}

	public static IdentityManagementSecurityException createICStoreToCacheFailed(IOException ioException) {
		return new IdentityManagementSecurityException(ioException, icStoreToCacheFailedMessage);
	}

	public static IdentityManagementSecurityException createLockToNodeFailed(Exception exception) {
		return new IdentityManagementSecurityException(exception, lockToNodeFailedMessage);
	}
	
	/**
	 * Wraps any throwable as the cause, without a message key.
	 */
	public static IdentityManagementSecurityException createCatchedAsCause(Throwable cause) {
		return new IdentityManagementSecurityException(cause);
	}

}
