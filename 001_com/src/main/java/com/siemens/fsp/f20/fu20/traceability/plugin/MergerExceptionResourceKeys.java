/*
 * Each constant pairs one merger failure case with a short resource key, and getLocalizationKey
 * turns that key into its full form through the running TraceabilityPlugin instance.
 */
package com.siemens.fsp.f20.fu20.traceability.plugin;

/**
 * The keys of all resources that could be thrown by the MergerException
 * 
 * 
 * 
 */
public enum MergerExceptionResourceKeys {
	FILE_COULD_NOT_BE_FOUND("exceptions.mergerexception.filecouldnotbefound"),
	INPUT_STREAM_ERROR("exceptions.mergerexception.inputstreamerror"),
	SAX_PARSER_COULD_NOT_BE_CREATED("exceptions.mergerexception.saxparsercouldnotbecreated"),
	SAX_PARSER_ERROR("exceptions.mergerexception.saxparsererror"),
	UNSUPPORTED_CHARACTER_ENCODING("exceptions.mergerexception.unsupportedcharacterencoding"),
	XML_OUTPUT_FACTORY_COULD_NOT_BE_CREATED("exceptions.mergerexception.xmloutputfactorycouldnotbecreated"),
	XML_STREAM_WRITER_COULD_NOT_BE_CREATED("exceptions.mergerexception.xmlstreamwritercouldnotbecreated");

	private String _key;

	private MergerExceptionResourceKeys(String key) {
		_key = key;
	}

	/**
	 * Needs TraceabilityPlugin.getDefault() to be non-null, so call it only while the plugin is
	 * active; after stop it throws NullPointerException.
	 */
	public String getLocalizationKey() {
		return TraceabilityPlugin.getDefault().getFullKey(getKey());
	}

	private String getKey() {
		return _key;
	}
}
