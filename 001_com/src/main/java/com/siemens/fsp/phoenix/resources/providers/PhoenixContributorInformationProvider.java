/*
 * Registers a fixed list of entries through the inherited add method in initialize, each pairing a
 * dotted name with a package name and the inherited ALL constant.
 */
package com.siemens.fsp.phoenix.resources.providers;

import com.siemens.fsp.turia.common.extensions.ContributorInformationProvider;

public class PhoenixContributorInformationProvider extends ContributorInformationProvider
{
    @Override
    protected void initialize()
    {
        // The four configuration names are tied to this module's own resources package, while the
        // later entries point at device and device model packages.
        add("com.siemens.fsp.turia.i18n.managerConfiguration", "com.siemens.fsp.phoenix.resources", ALL);
        add("com.siemens.fsp.turia.i18n.mediaManagerConfiguration", "com.siemens.fsp.phoenix.resources", ALL);
        add("com.siemens.fsp.turia.i18n.contextsConfiguration", "com.siemens.fsp.phoenix.resources", ALL);
        add("com.siemens.fsp.turia.i18n.mediaContextsConfiguration", "com.siemens.fsp.phoenix.resources", ALL);
        add("com.siemens.fsp.turia.device.service", "com.siemens.fsp.turia.device", ALL);
        add("com.siemens.fsp.turia.device.deviceSerializers", "com.siemens.fsp.turia.device", ALL);
        add("com.siemens.fsp.turia.device.device", "com.siemens.fsp.turia.device", ALL);
        add("com.siemens.fsp.turia.device.dataProvider", "com.siemens.fsp.turia.device", ALL);
        add("com.siemens.fsp.turia.devicemodel.dsvModule", "com.siemens.fsp.turia.device", ALL);
        add("com.siemens.fsp.turia.devicemodel.propertyConverter", "com.siemens.fsp.turia.devicemodel", ALL);

        // Reuses the service name already added above but with a different package, so that name
        // appears against two packages.
        add("com.siemens.fsp.turia.device.service", "com.siemens.fsp.turia.devicepicker", ALL);
    }
}
