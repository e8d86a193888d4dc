package com.siemens.fsp.turia.security.exceptions;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.security.plugin.SecurityCorePlugin;

import org.eclipse.core.runtime.InvalidRegistryObjectException;

/**
 * Wrapper for any exceptions which may occur by using the security-plugin.<br>
 * For details see the attributes.
 * 
 */
public class CryptoServiceException extends SecurityException
{
	/**
	 * All keys below are built while this class initializes, through
	 * SecurityCorePlugin.getDefault(). The class must therefore first be loaded while the plugin
	 * instance is registered. Before the plugin is constructed, or after stop(), getDefault()
	 * returns null and class initialization fails with an ExceptionInInitializerError.
	 */
	private static final Key ERROR_ENGINE_VERIFY = SecurityCorePlugin
			.getDefault().getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.verifyengine");

	private static final Key ERROR_ENGINE_SIGN = SecurityCorePlugin.getDefault()
			.getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.signengine");

	private static final Key ERROR_ENGINE_SYMMETRIC = SecurityCorePlugin.getDefault()
			.getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.symmetricengine");

	private static final Key ERROR_GENERATOR_KEY = SecurityCorePlugin.getDefault()
			.getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.generatorkey");

	private static final Key ERROR_GENERATOR_ENGINEPARAMETERS = SecurityCorePlugin
			.getDefault().getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.generatorengineparameters");

	private static final Key ERROR_ENGINE_INCORRECT = SecurityCorePlugin.getDefault()
			.getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.incorrectengine");

	private static final Key ERROR_ENGINE_UNKNOWN = SecurityCorePlugin.getDefault()
			.getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.unknownengine");

	/**
	 * Key for the generic case used by error(Throwable).
	 */
	private static final Key ERROR = SecurityCorePlugin.getDefault().getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error");

	private static final Key ERROR_ENGINE_ASSYMETRIC = SecurityCorePlugin
			.getDefault().getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.asymmetricengine");

	private static final Key ERROR_CRYPTOSTORE_SOURCE = SecurityCorePlugin
			.getDefault().getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.cryptostoresource");

	private static final Key ERROR_NOTFILLED_EXTENSIONPOINT = SecurityCorePlugin
			.getDefault().getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.notfilledextensionpoint");

	private static final Key ERROR_CONFIGURATION_EXTENSIONPOINT = SecurityCorePlugin
			.getDefault().getI18NKeyFactory()
			.createKey(SecurityCorePlugin.PLUGIN_ID + ":exceptions.error.configurationextensionpoint");

	/**
	 * Keep this value stable; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Exception to be thrown when a general error occurred.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException error(Throwable e)
	{
		// The given throwable is kept as the cause, so its stack trace travels with the localized
		// message. The text is resolved through the plugin when this is called, so a registered
		// plugin instance is needed here too.
		return new CryptoServiceException(e, SecurityCorePlugin.getDefault()
				.getI18NTextFactory().createResolvable(ERROR));
	}

	/**
	 * Exception to be thrown when an incorrect engine is used.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorIncorrectEngine()
	{

		// Carries only the localized text, with no cause.
		return new CryptoServiceException(
				SecurityCorePlugin.getDefault().getI18NTextFactory()
						.createResolvable(ERROR_ENGINE_INCORRECT));
	}

	/**
	 * Exception to be thrown when an unknown engine type was used.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorUnknownEngine()
	{

		return new CryptoServiceException(
				SecurityCorePlugin.getDefault().getI18NTextFactory()
						.createResolvable(ERROR_ENGINE_UNKNOWN));
	}

	/**
	 * Exception to be thrown when there was an error while creating the
	 * asymmetric encipher engine.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorAssymetricEngine(Throwable e)
	{

		return new CryptoServiceException(SecurityCorePlugin.getDefault()
				.getI18NTextFactory().createResolvable(ERROR_ENGINE_ASSYMETRIC));
	}

	/**
	 * Exception to be thrown when there was an error while generating the
	 * encipher engine parameters.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorGeneratorEngineParameters(
			Throwable e)
	{

		return new CryptoServiceException(SecurityCorePlugin.getDefault()
				.getI18NTextFactory()
				.createResolvable(ERROR_GENERATOR_ENGINEPARAMETERS));
	}

	/**
	 * Exception to be thrown when there was an error while generating the key.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorGeneratorKey(Throwable e)
	{

		return new CryptoServiceException(
				SecurityCorePlugin.getDefault().getI18NTextFactory()
						.createResolvable(ERROR_GENERATOR_KEY));
	}

	/**
	 * Exception to be thrown when there was an error while creating the
	 * symmetric encipher engine.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorSymmetricEngine(Throwable e)
	{

		return new CryptoServiceException(
				SecurityCorePlugin.getDefault().getI18NTextFactory()
						.createResolvable(ERROR_ENGINE_SYMMETRIC));
	}

	/**
	 * Exception to be thrown when there was an error signing something.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorEngineSign(Throwable e)
	{

		return new CryptoServiceException(
				SecurityCorePlugin.getDefault().getI18NTextFactory()
						.createResolvable(ERROR_ENGINE_SIGN));
	}

	/**
	 * Exception to be thrown when there was an error verifying something.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorEngineVerify(Throwable e)
	{

		// As in error(Throwable), the verification failure is kept as the cause.
		return new CryptoServiceException(e, SecurityCorePlugin.getDefault()
				.getI18NTextFactory().createResolvable(ERROR_ENGINE_VERIFY));
	}

	/**
	 * Exception to be thrown when there was an error with the crypto store
	 * source.
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorCryptoStoreSource(Throwable e)
	{

		// The store-source failure is kept as the cause next to the localized text.
		return new CryptoServiceException(e, SecurityCorePlugin.getDefault()
				.getI18NTextFactory().createResolvable(ERROR_CRYPTOSTORE_SOURCE));
	}

	/**
	 * Exception to be thrown when the cryptostoresource-extensionpoint is not
	 * filled
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorNotFilledExtensionPoint()
	{

		// No cause is attached; the key alone describes this condition.
		return new CryptoServiceException(
				SecurityCorePlugin.getDefault().getI18NTextFactory()
						.createResolvable(ERROR_NOTFILLED_EXTENSIONPOINT));
	}

	/**
	 * Exception to be thrown when the configuration in the cryptostoresource-extensionpoint
	 * isn't correct
	 * 
	 * @return CryptoServiceException with the message
	 */
	public static CryptoServiceException errorConfigurationExtensionPoint(
			InvalidRegistryObjectException e)
	{

		return new CryptoServiceException(SecurityCorePlugin.getDefault()
				.getI18NTextFactory()
				.createResolvable(ERROR_CONFIGURATION_EXTENSIONPOINT));
		
	}

	/**
	 * Creates a new CryptoServiceException with the specified localizable
	 * 
	 * @param localizableText
	 *            The localizable text of the exception
	 */
	public CryptoServiceException(LocalizableText localizableText)
	{
		// The constructors only forward to SecurityException. The overload chosen decides whether
		// a cause and a plain detail message are carried next to the localized text.
		super(localizableText);
	}

	/**
	 * Creates a new CryptoServiceException with the specified detail message
	 * and localizable.
	 * 
	 * @param message
	 *            the detail message
	 * @param localizableText
	 *            The localizable text of the exception
	 */
	public CryptoServiceException(String message,
			LocalizableText localizableText)
	{
		super(message, localizableText);
	}

	/**
	 * Creates a new CryptoServiceException with the specified detail message,
	 * cause and localizable.
	 * 
	 * @param message
	 *            the detail message
	 * @param cause
	 *            {@link Throwable} that occured
	 * @param localizableText
	 *            The localizable text of the exception
	 */
	public CryptoServiceException(String message, Throwable cause,
			LocalizableText localizableText)
	{
		super(message, cause, localizableText);
	}

	/**
	 * Creates a new CryptoServiceException with the specified detail message
	 * and cause.
	 * 
	 * @param message
	 *            the detail message
	 * @param cause
	 *            {@link Throwable} that occured
	 */
	public CryptoServiceException(String message, Throwable cause)
	{
		// This overload and the cause-only one carry no LocalizableText.
		super(message, cause);
	}

	/**
	 * Creates a new CryptoServiceException with the specified cause and
	 * localizable.
	 * 
	 * @param cause
	 *            {@link Throwable} that occurred
	 * @param localizableText
	 *            The localizable text of the exception
	 */
	public CryptoServiceException(Throwable cause,
			LocalizableText localizableText)
	{
		super(cause, localizableText);
	}
	
	/**
	 * Creates a new CryptoServiceException with the specified cause
	 * 
	 * @param cause
	 *            {@link Throwable} that occurred
	 */
	public CryptoServiceException(Throwable cause){
		super(cause);
	}

}
