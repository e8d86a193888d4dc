/*
 * Subclass of FS20LRCServiceException with a single message key, resolved at class load through
 * the same plugin lookup as the parent. It unmasks that key with its own decode and mask sequence.
 * The errorNotAdjustedUserPassword factory supplies this key, and every constructor forwards
 * unchanged to the parent.
 */
package com.siemens.fsp.f20.fu20.security.lrcservice.exceptions;

import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

public class FS20NotAdjustedUserPasswordException extends FS20LRCServiceException {

	private static final long serialVersionUID = 1L;
	private static final String notAdjustedUserPasswordMessage = IdentityServicesPlugin.getDefault().getFullKey(
			decode(""));

	// Removes the XOR mask from a stored message key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// These masks differ from the parent's, so each class can unmask only the keys masked
			// for it. For example, index 3 here uses 124, while the parent uses 29.
			switch (i % 5) {
				case 0:
					mask = 2;
					break;
				case 1:
					mask = 38;
					break;
				case 2:
					mask = 87;
					break;
				case 3:
					mask = 124;
					break;
				default:
					mask = 55;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public static FS20NotAdjustedUserPasswordException errorNotAdjustedUserPassword() {
		// Uses the String constructor, so the exception carries the key but no cause.
		return new FS20NotAdjustedUserPasswordException(notAdjustedUserPasswordMessage);
	}

	public FS20NotAdjustedUserPasswordException(LocalizableText text) {
		super(text);
	}

	public FS20NotAdjustedUserPasswordException(String message, LocalizableText text) {
		super(message, text);
	}

	public FS20NotAdjustedUserPasswordException(Throwable throwable, LocalizableText text) {
		super(throwable, text);
	}

	public FS20NotAdjustedUserPasswordException(String message, Throwable cause, LocalizableText text) {
		super(message, cause, text);
	}

	public FS20NotAdjustedUserPasswordException(String message, String text) {
		super(message, text);
	}

	public FS20NotAdjustedUserPasswordException(String message, Throwable cause, String text) {
		super(message, cause, text);
	}

	public FS20NotAdjustedUserPasswordException(String string) {
		super(string);
	}

	public FS20NotAdjustedUserPasswordException(Throwable cause, String text) {
		super(cause, text);
	}

}
