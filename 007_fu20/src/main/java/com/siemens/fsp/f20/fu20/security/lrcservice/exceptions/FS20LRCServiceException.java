/*
 * Creates FS20LRCServiceException instances through static factories that pair an optional cause
 * with a message key. The keys are resolved once, when the class is loaded: each is unmasked by
 * decode and passed to getFullKey on the IdentityServicesPlugin default instance. That plugin
 * lookup must therefore work before any factory is used. The constructors all delegate straight to
 * ToolBaseException.
 */
package com.siemens.fsp.f20.fu20.security.lrcservice.exceptions;

import ch.netcetera.lrc.util.LrcCommunicationException;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

public class FS20LRCServiceException extends ToolBaseException {

	private static final long serialVersionUID = 1L;
	
	private static final String genericErrorMessage = IdentityServicesPlugin.getDefault().getFullKey(
			decode(""));
	private static final String lrcErrorMessage = IdentityServicesPlugin.getDefault().getFullKey(
			decode(""));
	/**
	 * Unlike the other keys this one is public, so callers can compare a caught exception's key
	 * against it.
	 */
	public static final String ERROR_LRC_COMMUNICATION = IdentityServicesPlugin.getDefault().getFullKey(
			decode(""));

	private static final String invalidParametersMessage = IdentityServicesPlugin.getDefault().getFullKey(
			decode(""));
	private static final String alreadyInitializedMessage = IdentityServicesPlugin.getDefault().getFullKey(
			decode(""));

	// Removes the XOR mask from a stored message key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The mask repeats every five characters and is chosen by i % 5, so index 7 uses 28 (7
			// % 5 = 2). Applying XOR with the same mask a second time gives back the original
			// character.
			switch (i % 5) {
				case 0:
					mask = 25;
					break;
				case 1:
					mask = 45;
					break;
				case 2:
					mask = 28;
					break;
				case 3:
					mask = 29;
					break;
				default:
					mask = 106;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Interning returns the pooled instance, so equal keys share one String object.
		return new String(chars).intern();
	}

	/**
	 * Differs from errorLRC only in the key it attaches; both keep the given throwable as the
	 * cause.
	 */
	public static FS20LRCServiceException error(Throwable t) {
		return new FS20LRCServiceException(t, genericErrorMessage);
	}

	public static FS20LRCServiceException errorLRCCommunication(LrcCommunicationException t) {
		return new FS20LRCServiceException(t, ERROR_LRC_COMMUNICATION);
	}

	public static FS20LRCServiceException errorLRC(Throwable t) {
		return new FS20LRCServiceException(t, lrcErrorMessage);
	}

	/**
	 * Adds no key of its own; the base exception becomes the cause through the Throwable-only
	 * constructor.
	 */
	public static FS20LRCServiceException wrapBaseException(ToolBaseException baseException) {
		return new FS20LRCServiceException(baseException);
	}

	/**
	 * Carries a key but no cause, like errorAlreadyInitialized.
	 */
	public static FS20LRCServiceException errorInvalidParameters() {
		return new FS20LRCServiceException(invalidParametersMessage);
	}

	public static FS20LRCServiceException errorAlreadyInitialized() {
		return new FS20LRCServiceException(alreadyInitializedMessage);
	}

	public FS20LRCServiceException(LocalizableText text) {
		super(text);
	}

	public FS20LRCServiceException(String message, LocalizableText text) {
		super(message, text);
	}

	public FS20LRCServiceException(Throwable throwable, LocalizableText text) {
		super(throwable, text);
	}

	public FS20LRCServiceException(String message, Throwable cause, LocalizableText text) {
		super(message, cause, text);
	}

	public FS20LRCServiceException(String message, String text) {
		super(message, text);
	}

	public FS20LRCServiceException(String message, Throwable cause, String text) {
		super(message, cause, text);
	}

	public FS20LRCServiceException(String string) {
		super(string);
	}

	public FS20LRCServiceException(Throwable cause, String text) {
		super(cause, text);
	}

	public FS20LRCServiceException(Throwable throwable) {
		super(throwable);
	}
}
