/*
 * Supplies the set of supported peripheral devices, built lazily once for the whole class. It does
 * this by scanning the plugin bundle for class files under this class's package path. Each
 * candidate is loaded and kept only if it is a concrete PeripheralDevice implementation, and is
 * then instantiated through its no-argument constructor. Later calls return the same set object.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceProvider;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.osgi.framework.Bundle;

/**
 * <p>
 * This class will find all device descriptions in the package.
 * 
 */
public class DeviceMapper implements DeviceProvider {

	/**
	 * Shared by all DeviceMapper instances, and null until the first getSupportedDevices call
	 * builds it.
	 */
	private static Set<PeripheralDevice> knownDevices = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.DeviceProvider#getSupportedDevices()
	 */
	@Override
	public Set<PeripheralDevice> getSupportedDevices() {
		// Locking on the class object lets only one thread create and fill the shared set. The set
		// is assigned before init fills it, and init only runs inside this lock.
		synchronized (DeviceMapper.class) {
			if (knownDevices == null) {
				knownDevices = new HashSet<PeripheralDevice>();
				init();
			}
		}
		return knownDevices;
	}

	/**
	 * Find all PeripheralDevice implementations in this package using reflection.
	 * 
	 */
	private void init() {
		// Converts the dotted package name into a slash path so that it can be matched against
		// bundle entry URLs.
		final String packageName = DeviceMapper.class.getPackage().getName().replace('.', '/');
		final Bundle bundle = PeriUpdatePlugin.getDefault().getBundle();
		@SuppressWarnings("unchecked")
		final Enumeration<URL> classes = bundle.findEntries("/", "*.class", true); // $NON-NLS$ //$NON-NLS-2$

		// find all implementations of PeripheralDevice
		while (classes.hasMoreElements()) {
			final URL url = classes.nextElement();
			// A substring match, so class files in subpackages of this package are also
			// considered.
			if ((url != null) && url.getPath().contains(packageName)) {
				String className = url.getFile();
				// Cuts the path from "com/" up to ".class", e.g. ".../com/a/b/XDevice.class"
				// becomes "com/a/b/XDevice", which is then turned into a dotted name.
				className = className.substring(className.indexOf("com/"), className.indexOf(".class")); // $NON-NLS$ //$NON-NLS-2$
				if (!className.endsWith("DeviceMapper")) { // $NON-NLS$ //$NON-NLS-2$
					className = className.replace('/', '.');
					try {
						Class<?> cls = bundle.loadClass(className);

						if (!cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())
								&& PeripheralDevice.class.isAssignableFrom(cls)) {
							// A class that cannot be instantiated is printed and then fails the
							// Eclipse assertion, which throws and ends the scan.
							PeripheralDevice device = (PeripheralDevice) cls.newInstance();
							knownDevices.add(device);
						}
					} catch (ClassNotFoundException e) {
						// should not happen here, just ignore
					} catch (IllegalAccessException | InstantiationException ex) {
						ex.printStackTrace();
						Assert.isTrue(false, "Failed to instantiate class: " + className); // $NON-NLS-1$
					}
				}
			}
		}
	}// end init()

}// end DeviceMapper
