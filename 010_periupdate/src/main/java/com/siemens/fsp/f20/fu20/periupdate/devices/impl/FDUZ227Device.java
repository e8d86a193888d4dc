/*
 * Identifies an FDUZ227 device and splits it into a main-CPU component and a radio component for
 * updating. initialize opens the port with fixed serial parameters and refreshes device info
 * through inherited logic. initializeDeviceComponents checks the reported component types and
 * fills the two-slot component array, which getMasterComponent and getUpdatableComponents expose
 * afterwards.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateErrorWrongHardware;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.SwingGetComponentId;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc.SwingRPCRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.SerialCommunicationSettings;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import org.eclipse.core.runtime.Assert;

/**
 * FDUZ227 device controller.
 *
 * It is used for communication with the FDUZ227 device, which consists of a main CPU component
 * and a radio component.
 *
 */
public class FDUZ227Device extends AbstractJSONDevice {
	private static final int NUM_COMPONENTS = 2;
	private static final int[] FDUZ_227_MAIN_CPU_MODULES = new int[] { 3015 };
	private static final int[] FDUZ_227_RADIO_MODULES = new int[]{ 3001, 3021 };

	private static final String KEY_DEVICE_ID = "devices.FDUZ227.id";

	private static final SerialCommunicationSettings SWING_PORT_PARAMETERS = SerialCommunicationSettings
			.parseString("115200,8N1");

	/**
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getID()
	 */
	public String getID() {
		return KEY_DEVICE_ID;
	}

	@Override
	public void initialize(final String comPortName, final int phase)
			throws PeriUpdateException {
		setUpCommService(comPortName);

		// 115200 baud, 8 data bits, no parity, 1 stop bit.
		setPortMode(SWING_PORT_PARAMETERS, false, false);

		updateDeviceInfo();

		// Set only after updateDeviceInfo returned without throwing.
		setPreferredPort(comPortName);
	}

	@Override
	public LocalizableText getRecoveryText() {
		return PeriUpdatePlugin.getDefault().createLocalizableText(
				PeriUpdateResourceKeys.USB_POWERED_DEVICE_RECOVERY_TEXT);
	}

	@Override
	protected CompoundDeviceComponent getMasterComponent() {
		// Slot 0 holds the main-CPU component once initializeDeviceComponents has succeeded.
		Assert.isNotNull(components[0],
				".getMasterComponent(): called before actual components initialization");
		return components[0];
	}

	@Override
	protected CompoundDeviceComponent[] getUpdatableComponents() {
		Assert.isNotNull(components[0],
				".getMasterComponent(): called before actual components initialization");
		// Returns the field itself, not a copy, with the CPU component at index 0 and the radio
		// component at index 1.
		return components;
	}

	@Override
	protected void initializeDeviceComponents(final int[] componentTypes)
			throws PeriUpdateException {
		// Exactly two types must be reported. For {3021, 3015}, cpuType is 3015 and radioType is
		// 3021, and the hardware is accepted. For {3015, 3015}, no radio type is found, radioType
		// stays 0 and PeriUpdateErrorWrongHardware is thrown.
		if (componentTypes.length == NUM_COMPONENTS) {
			final int cpuType = findMatchingType(FDUZ_227_MAIN_CPU_MODULES,
					componentTypes);
			final int radioType = findMatchingType(FDUZ_227_RADIO_MODULES,
					componentTypes);

			// If either type is missing or both are the same, the hardware is rejected.
			if (cpuType > 0 && radioType > 0 && cpuType != radioType) {
				components[0] = new AbstractCompoundComponent(cpuType) {
					@Override
					public PeripheralDevice getContainingDevice() {
						return FDUZ227Device.this;
					}
				};

				components[1] = new AbstractCompoundComponent(radioType) {
					@Override
					public PeripheralDevice getContainingDevice() {
						return FDUZ227Device.this;
					}

					@Override
					protected synchronized void startUpdateComponent()
							throws PeriUpdateException {
						// Before the inherited update start, a component-id request routed to the
						// radio module is sent and the component info is re-read.
						FDUZ227Device.this.executeRequest(new SwingGetComponentId(
								getContainingDevice(),
								SwingRPCRequest.FDUZRouteTarget.RadioModule));
						getComponentInfo(true);
						super.startUpdateComponent();
					}
				};
			} else {
				throw new PeriUpdateErrorWrongHardware();
			}
		} else {
			throw new PeriUpdateErrorWrongHardware();
		}
	}

	/**
	 * Returns the first detected type, in detected order, that is in the supported list, or 0 if
	 * none is; callers treat 0 as not found.
	 */
	private static int findMatchingType(final int[] supported,
			final int[] detected) {
		for (final int detectedType : detected) {
			for (final int supportedType : supported) {
				if (supportedType == detectedType) {
					return supportedType;
				}
			}
		}

		return 0;
	}

	/**
	 * Created with each instance wherever it is declared; the slots stay null until
	 * initializeDeviceComponents succeeds.
	 */
	private final CompoundDeviceComponent[] components = new CompoundDeviceComponent[NUM_COMPONENTS];
}
