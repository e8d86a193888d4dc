package com.siemens.fsp.f20.fu20.sibx.plugin;

/**
 * This enumeration reflects all the supported BACnet model versions.
 *
 */
public enum BACnetModelVersion {

	// fields
	V1("1", "V1"),
	/**
	 * Each constant pairs a version number with a resource identifier, which SibxProperties uses
	 * as the plugin folder for V1 resources.
	 */
	V2("2", "V2"),
	V3("3", "V3");

	// instance variables
	private final String _version;
	private final String _resourceIdentifier;

	//-----------------------------------------------------------------------------
	/**
	 * @param version a version number
	 * @param resourceIdentifier associated resource identifier
	 */
	private BACnetModelVersion(String version, String resourceIdentifier) {
		_version = version;
		_resourceIdentifier = resourceIdentifier;
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return version number
	 */
	public String getVersion() {
		return _version;
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return resource identifier
	 */
	public String getResourceIdentifier() {
		return _resourceIdentifier;
	}

	//-----------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Returns the bare version number, such as "1", and not the resource identifier, so string
		// output differs from getResourceIdentifier().
		return _version;
	}
}
