/*
 * Checks the static predicates of DeviceP2Flags. Each takes a device type, a subtype, a sales
 * channel and two further ints, of which the tests vary only the fourth. Pairs of neighbouring
 * values such as 0x3f and 0x40 pin down where a predicate flips for a given type.
 */
package com.siemens.fsp.f20.deviceflags;

import static com.siemens.fsp.f20.deviceflags.DeviceP2Flags.isFD20MP1_SR1;
import static com.siemens.fsp.f20.deviceflags.DeviceP2Flags.isFD20MP2_0;
import static com.siemens.fsp.f20.deviceflags.DeviceP2Flags.isLimitSwitchSupported;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.deviceflags.DeviceP2Flags.HW_SalesChannels;
import com.siemens.fsp.f20.deviceflags.DeviceP2Flags.HW_SubTypeForFDOOT241;
import com.siemens.fsp.f20.deviceflags.DeviceP2Flags.HW_TypeP2Devices;

import org.junit.jupiter.api.Test;

/** Which detectors support a limit switch, and which firmware counts as FD20 MP1 SR1 or MP2.0. */
class DeviceP2FlagsTest
{
    @Test
    void limitSwitchByTypeSubtypeChannelAndFirmware()
    {
        // For FDOOTC241, with subtype and channel 0, the result turns true between 0x3f and 0x40.
        assertTrue(isLimitSwitchSupported(HW_TypeP2Devices.FDOOTC241, 0, 0, 0x40, 0));
        assertFalse(isLimitSwitchSupported(HW_TypeP2Devices.FDOOTC241, 0, 0, 0x3f, 0));
        final int fdoot = HW_TypeP2Devices.FDOOT241;
        final int ooh740 = HW_SubTypeForFDOOT241.FDOOT241_9_OR_OOH740;
        // For FDOOT241 the subtype and channel count too: FDOOT241_8 in GENERAL and
        // FDOOT241_9_OR_OOH740 in SOLUTION stay false even at 0xff.
        assertFalse(isLimitSwitchSupported(fdoot, HW_SubTypeForFDOOT241.FDOOT241_8, HW_SalesChannels.GENERAL, 0xff, 0));
        assertFalse(isLimitSwitchSupported(fdoot, ooh740, HW_SalesChannels.SOLUTION, 0xff, 0));
        // These two lines differ in both channel and value (PRODUCT at 0x42 is false, LOCAL_CHINA
        // at 0x43 is true), so together they fix no threshold.
        assertFalse(isLimitSwitchSupported(fdoot, ooh740, HW_SalesChannels.PRODUCT, 0x42, 0));
        assertTrue(isLimitSwitchSupported(fdoot, ooh740, HW_SalesChannels.LOCAL_CHINA, 0x43, 0));
        assertFalse(isLimitSwitchSupported(fdoot, HW_SubTypeForFDOOT241.FDOOT241_CN, HW_SalesChannels.SOLUTION, 0xff, 0));
        // FDO221 is false even at 0xff.
        assertFalse(isLimitSwitchSupported(HW_TypeP2Devices.FDO221, 0, 0, 0xff, 0));
    }

    @Test
    void fd20ReleaseByFirmwareWithIncludedAndExcludedDevices()
    {
        final int general = HW_SalesChannels.GENERAL;
        // For FDO221 in GENERAL, MP1 SR1 flips between 0x27 and 0x28, and MP2.0 flips between 0x3b
        // and 0x3c.
        assertTrue(isFD20MP1_SR1(HW_TypeP2Devices.FDO221, 0, general, 0x28, 0));
        assertFalse(isFD20MP1_SR1(HW_TypeP2Devices.FDO221, 0, general, 0x27, 0));
        assertFalse(isFD20MP2_0(HW_TypeP2Devices.FDO221, 0, general, 0x3b, 0));
        assertTrue(isFD20MP2_0(HW_TypeP2Devices.FDO221, 0, general, 0x3c, 0));
        // The PRODUCT channel makes FDO221 false for MP2.0 even at 0xff. FDCAI221 is false for MP1
        // SR1 at 0xff, while FDCW221 in PRODUCT counts as MP2.0 even at 0.
        assertFalse(isFD20MP2_0(HW_TypeP2Devices.FDO221, 0, HW_SalesChannels.PRODUCT, 0xff, 0));
        assertFalse(isFD20MP1_SR1(HW_TypeP2Devices.FDCAI221, 0, general, 0xff, 0));
        assertTrue(isFD20MP2_0(HW_TypeP2Devices.FDCW221, 0, HW_SalesChannels.PRODUCT, 0, 0));
    }
}
