package com.siemens.fsp.sphinx.services.utils;

import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoElement;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Reads backup property names from the device's ExchangeGatewayConfig meta info extension. The
 * list stays empty when the extension is absent or ambiguous.
 */
public class ExchangeGatewayConfig {

	/**
	 * Name of the metainfo extensions used to transfer information for exchanging gateways.
	 */
	private static final String EXCHANGE_GATEWAY_CONFIG_EXTENSION_NAME = "ExchangeGatewayConfig";

	/**
	 * Name of the MetaInfoElement used to transfer backup property information.
	 */
	private static final String BACKUP_PROPERTIES_INFO_NAME = "backupProperties";

	/**
	 * Name of the attribute in the backup property meta information element.
	 */
	private static final String PROPERTIES_ATTRIBUTE = "properties";

	/**
	 * List separator to separate the settings in the backup meta information elements.
	 */
	private static final String LIST_SEPARATOR = ";";

	/**
	 * List of property names defined as backup values.
	 */
	private final List<String> _backupProperties = new ArrayList<String>(5);

	/**
	 * Reference to the corresponding device.
	 */
	private final BaseDevice _device;

	/**
	 * Reference to the meta info extensions defined for the exchange gateway config.
	 */
	private final MetaInfoExtension _extension;

	/**
	 * @param device for which the exchange config is extracted. Must not be {@code null}.
	 */
	public ExchangeGatewayConfig(BaseDevice device) {
		Assert.isNotNull(device, "device must not be null");

		_device = device;
		final Map<MetaInfoExtension, MetaInfoExtendable> extensions = _device.getDeviceModel().getMetaInfoExtensions(
				EXCHANGE_GATEWAY_CONFIG_EXTENSION_NAME);

		// The list is parsed only when exactly one extension matches; otherwise _extension is null
		// and isExtensionDefined() returns false.
		if (extensions.size() == 1) {
			_extension = extensions.keySet().iterator().next();
			parseExtension();
		} else {
			_extension = null;
		}
	}

	/**
	 * Reads backup extension values for properties.
	 */
	private void parseExtension() {

		final String[] backupProperties = readList(BACKUP_PROPERTIES_INFO_NAME);
		if (null != backupProperties) {
			for (final String backupProperty : backupProperties) {
				_backupProperties.add(backupProperty);
			}
		}
	}

	/**
	 * Reads a value list from a meta info element from the given {@code infoElementName} with the help
	 * of the list identifier {@link #PROPERTIES_ATTRIBUTE}.
	 * 
	 * @param infoElementName of the meta info element to read the list of values from.
	 * 
	 * @return the {@link #PROPERTIES_ATTRIBUTE} defined list of values from the meta info with the given {@code infoElementName}.
	 */
	private String[] readList(final String infoElementName) {
		String[] list = null;
		// _extension is non-null here because parseExtension() runs only after it has been
		// assigned.
		final MetaInfoElement listElement = _extension.getMetaInfoElement(infoElementName);
		if (listElement != null) {
			final String listString = listElement.getValue(PROPERTIES_ATTRIBUTE);
			if (listString != null) {
				// split drops trailing empty strings, so "a;b;" gives ["a", "b"]. Leading or inner
				// empty entries are kept as empty strings.
				list = listString.split(LIST_SEPARATOR);
				if (list.length > 0) {
					for (int i = 0; i < list.length; i++) {
						// Surrounding whitespace is removed, so "a ; b" yields "a" and "b".
						list[i] = list[i].trim();
					}
				}
			}
		}
		// Null when the element or its properties attribute is absent, which parseExtension()
		// treats as no properties.
		return list;
	}

	/**
	 * @return if the meta info extension for {@link ExchangeGatewayConfig} is defined for the given device.
	 */
	public boolean isExtensionDefined() {
		if (_extension != null) {
			return true;
		}
		return false;
	}

	/**
	 * @return the {@link BaseDevice} defining the {@link ExchangeGatewayConfig} on itself.
	 */
	public BaseDevice getDevice() {
		return _device;
	}

	/**
	 * @return the configured properties defined in the {@link ExchangeGatewayConfig} meta information.
	 */
	public List<String> getBackupProperties() {
		// Returns the internal list itself, so changes by the caller affect this object.
		return _backupProperties;
	}
}
