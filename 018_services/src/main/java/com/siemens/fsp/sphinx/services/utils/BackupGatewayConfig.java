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
 * Reads the lists of backup property names and component IDs from the device's BackupGatewayConfig
 * meta info extension. Both lists stay empty when the extension is absent or ambiguous.
 */
public class BackupGatewayConfig {

	/**
	 * Name of the metainfo extensions used to transfer information for backing up gateways.
	 */
	private static final String BACKUP_GATEWAY_CONFIG_EXTENSION_NAME = "BackupGatewayConfig";

	/**
	 * Name of the MetaInfoElement used to transfer backup property information.
	 */
	private static final String BACKUP_PROPERTIES_INFO_NAME = "backupProperties";

	/**
	 * Name of the MetaInfoElement used to transfer backup component information.
	 */
	private static final String BACKUP_COMPONENTS_INFO_NAME = "backupComponents";

	/**
	 * Name of the attribute in the backup property meta information element.
	 */
	private static final String PROPERTIES_ATTRIBUTE = "properties";

	/**
	 * Name of the attribute in the backup component meta information element.
	 */
	private static final String COMPONENTS_ATTRIBUTE = "components";

	/**
	 * List separator to separate the settings in the backup meta information elements.
	 */
	private static final String LIST_SEPARATOR = ";";

	/**
	 * List of property names defined as backup values.
	 */
	private final List<String> _backupProperties = new ArrayList<String>(5);

	/**
	 * List of component (IDs) defined as backup values.
	 */
	private final List<Integer> _backupComponents = new ArrayList<Integer>(3);

	/**
	 * Reference to the corresponding device.
	 */
	private final BaseDevice _device;

	/**
	 * Reference to the meta info extensions defined for the backup gateway config.
	 */
	private final MetaInfoExtension _extension;

	/**
	 * @param device for which the backup config is extracted. Must not be {@code null}.
	 */
	public BackupGatewayConfig(BaseDevice device) {
		Assert.isNotNull(device, "device must not be null");

		_device = device;
		final Map<MetaInfoExtension, MetaInfoExtendable> extensions = _device.getDeviceModel().getMetaInfoExtensions(
				BACKUP_GATEWAY_CONFIG_EXTENSION_NAME);

		// The lists are parsed only when exactly one extension matches. Zero or several matches
		// leave _extension null, and isExtensionDefined() reports false.
		if (extensions.size() == 1) {
			_extension = extensions.keySet().iterator().next();
			parseExtension();
		} else {
			_extension = null;
		}
	}

	/**
	 * Reads backup extension values for properties and components.
	 */
	private void parseExtension() {

		final String[] backupProperties = readList(BACKUP_PROPERTIES_INFO_NAME, PROPERTIES_ATTRIBUTE);
		if (null != backupProperties) {
			for (final String backupProperty : backupProperties) {
				_backupProperties.add(backupProperty);
			}
		}

		final String[] backupComponents = readList(BACKUP_COMPONENTS_INFO_NAME, COMPONENTS_ATTRIBUTE);
		if (null != backupComponents) {
			for (final String backupComponent : backupComponents) {
				// Each entry must be a decimal integer. A non-numeric entry throws
				// NumberFormatException from the constructor, and an empty entry does too: "1;;2"
				// yields "" after the split.
				_backupComponents.add(Integer.valueOf(backupComponent));
			}
		}
	}

	/**
	 * Reads a value list from a meta info element from the given {@code infoElementName} with the help
	 * of the list identifier given by the {@code attributeName}.
	 * 
	 * @param infoElementName of the meta info element to read the list of values from.
	 * 
	 * @param attributeName of the list inside the meta info element.
	 * 
	 * @return the {@code attributeName} defined list of values from the meta info with the given {@code infoElementName}.
	 */
	private String[] readList(final String infoElementName, final String attributeName) {
		String[] list = null;
		// _extension is non-null here because parseExtension() is called only after it has been
		// assigned.
		final MetaInfoElement listElement = _extension.getMetaInfoElement(infoElementName);
		if (listElement != null) {
			final String listString = listElement.getValue(attributeName);
			if (listString != null) {
				// split drops trailing empty strings, so "a;b;" gives ["a", "b"]. Leading or inner
				// empty entries remain, so ";a" gives ["", "a"].
				list = listString.split(LIST_SEPARATOR);
				if (list.length > 0) {
					for (int i = 0; i < list.length; i++) {
						// Whitespace around each entry is removed, so "a ; b" yields "a" and "b".
						list[i] = list[i].trim();
					}
				}
			}
		}
		// Null when the element or its attribute is absent, which callers treat as an empty list.
		return list;
	}

	/**
	 * @return if the meta info extension for {@link BackupGatewayConfig} is defined for the given device.
	 */
	public boolean isExtensionDefined() {
		if (_extension != null) {
			return true;
		}
		return false;
	}

	/**
	 * @return the {@link BaseDevice} defining the {@link BackupGatewayConfig} on itself.
	 */
	public BaseDevice getDevice() {
		return _device;
	}

	/**
	 * @return the configured properties defined in the {@link BackupGatewayConfig} meta information.
	 */
	public List<String> getBackupProperties() {
		// Returns the internal list itself, so changes by the caller affect this object.
		return _backupProperties;
	}

	/**
	 * @return the configured components defined in the {@link BackupGatewayConfig} meta information.
	 */
	public List<Integer> getBackupComponents() {
		// Returns the internal list itself, so changes by the caller affect this object.
		return _backupComponents;
	}
}
