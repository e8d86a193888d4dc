package com.siemens.fsp.f20.deviceflags;

public class DeviceP2Flags {

	public interface HW_TypeP2Devices {
		int FDO241          = 0x10;
		int FDT241          = 0x11;
		int FDOOT241        = 0x12;
		int FDO221          = 0x13;
		int FDT221          = 0x14;
		int FDOOT221        = 0x15;
		int FDCI222_225     = 0x30;
		int FDCIO222        = 0x31;
		int FDCIO223        = 0x34;
		int FDCIO224_FDCO224= 0x35;
		int FDM221_5_6_ETC  = 0x50;
		int FDM224          = 0x51;
		int FDM223          = 0x52;
		int FDS221          = 0x70;
		int FDS229          = 0x75;
		int FT2010          = 0xB1;
		int FT2011          = 0xB4;
		int FDL241			= 0xD0;
		int FDF221			= 0xD1;
		int FDF241			= 0xD2;
		int DOW1171			= 0x19;
		int SMF6120          = 0x56;
		int FT2001          = 0xB2;
		int FDCW221          = 0xB5;
		int FDOOTC241		= 0x1B;
		int FDCI221			= 0x3E;
		int FDCIO221		= 0x3F;
		int FDCL221			= 0xB0;
		int OP720			= 0xE0;
		int HI722			= 0xE1;
		int HI720			= 0xE2;
		int OH720			= 0xE3;
		int FDOOT271		= 0x1A;
		int FDCW241			= 0xB7;
		int FDCAI221		= 0xB8;
		int FDA221			= 0xD6;
		int FDA241			= 0xD7;
		int FDM273			= 0x57;
		int FDM275			= 0x58;
		int FDCAI271		= 0xB6;
		int FDCI223_723		= 0x8F;
		int HFP11			= 0x01;
		int HFPT11          = 0x03;
		int HFPO11          = 0x06;
		int HTRIS			= 0x20;
		int HTRID			= 0x21;
		int HTRIR			= 0x22;
		int HTRIM			= 0x24;
		int HMS				= 0x40;
		int HMS2S			= 0x42;
		int HCP				= 0x60;
		int HZM				= 0x80;
		int ILED			= 0xA0;
		int FDCIO422		= 0x2D;
		int FDO421			= 0xC0;
		int FDOT421			= 0xC1;
		int FDT421			= 0xC3;
		int FDOOT441		= 0xC2;
		int FDOOTC441		= 0xC5;

		/**
		 * UNKNOWN is 0x100, above every one-byte type code listed here, so it cannot equal any of
		 * them.
		 */
		int UNKNOWN			= 0x100;
	}

	public interface HW_SubTypeForFDOOT241 {
		/**
		 * The subtype code is interpreted only together with hwType FDOOT241. Several variants
		 * share the value 0x00, so the sales channel is needed to tell them apart.
		 */
		int FDOOT241_9_OR_OOH740    = 0x00; // FDOOT241-9 (FDOOT241 6)= Door/Window sensor OR FDOOT241_OOH740 (-OH4) = Motion detector
		int FDOOT241_CN             = 0x01; // FDOOT241_CN (& -IR version)
		int FDOOT241_A3     		= 0x03;
		int FDOOT241_A4     		= 0x04; // FDOOT241_A4 = Door/Window sensor
		int FDOOT241_A5     		= 0x05;
		int FDOOT241_8				= 0x08; // FDOOT241_8 = Smoke Alarm
		int FDOOT241_A9				= 0x09; // FDOOT241_A9 (FDOOT241-ZB/8 with -A9) = Smoke Alarm
		int FDOOT241_A				= 0x0a; // FDOOT241-ZB/6 with -A = Door/Window sensor
		int FDOOT241_A9_Ex			= 0x0e; // FDOOT241_A9 (FDOOT241-ZB/8 with -A9) = Smoke Alarm
		int FDOOT241_A9ExCN			= 0x0f; // FDOOT241_A9ExCN (FDOOT241-ZB/8 with -A9-CN Part No 8750000098) = Smoke Alarm
	}

	public interface HW_SalesChannels {
		int GENERAL			= 0x00; // General sales channel		(i.e.: sold world wide via distribution channels, including USA, SAA  etc.)
		int SOLUTION		= 0x01; // Solution sales channel		(i.e.: building controls + others)
		int PRODUCT			= 0x02; // Product sales channel		(i.e.: alarm products)
		int LOCAL_CHINA		= 0x03; // Local sales in China
		int PRODUCT_CHINA	= 0x04; // Product sales channel in China (i.e.: alarm products)
		int DEVELOPMENT		= 0x0f; // For internal use only		(Development, test, pre homologated)
	}

	private final static int FW_VERSION_WITH_LIMIT_SWITCH        = 0x40;
	private final static int FW_VERSION_WITH_LIMIT_SWITCH_OOH740 = 0x43;

	// Only FDOOTC241 and FDOOT241 devices can support the limit switch.
	// FDOOTC241 devices support it from FW_VERSION_WITH_LIMIT_SWITCH on.
	// FDOOT241 devices support it except for a few subtype / sales channel variants;
	// OOH740 variants of the product and local China channels support it
	// from FW_VERSION_WITH_LIMIT_SWITCH_OOH740 on.
 	//
 	// Function is used to distinguish between different FDOOT versions.
 	//
 	// Input:
 	// 		hwType			: HW Type of the device, can be an FDOOT241 or any other dev
 	//		hwSubType		: is set only for FDOOT devices to discriminate the different types
 	//		hwSalesChannel	: on FDOOT241 type to be used together with the hwSubType
 	//		fwVersion		; firmware version of the device
 	//
	public static boolean isLimitSwitchSupported(int hwType, int hwSubType, int hwSalesChannel, int fwVersion, int productVersion) {
		// For FDOOTC241, the firmware version alone decides. Subtype and sales channel are not
		// consulted.
		if(hwType == HW_TypeP2Devices.FDOOTC241) {
			// The threshold is inclusive: 0x40 supports the limit switch, and 0x3F does not.
			if(fwVersion < FW_VERSION_WITH_LIMIT_SWITCH) return false;
			return true;
		}
		// Any FDOOT241 combination not listed below returns true at any firmware version. For
		// example, subtype 0x00 on GENERAL with fwVersion 0 gives true.
		if(hwType == HW_TypeP2Devices.FDOOT241) {
			// && binds tighter than ||, so this reads as five separate cases that each return
			// false. Subtype FDOOT241_8 is refused on every channel and firmware. Subtype 0x00 on
			// SOLUTION is refused at any firmware. Subtype 0x00 on PRODUCT or LOCAL_CHINA is
			// refused only below 0x43, so fwVersion 0x42 gives false and 0x43 gives true.
			// FDOOT241_CN on SOLUTION is refused at any firmware. Adding brackets around the ||
			// terms would change the result.
			if ((hwSubType == HW_SubTypeForFDOOT241.FDOOT241_8)
					|| (hwSubType == HW_SubTypeForFDOOT241.FDOOT241_9_OR_OOH740) && (hwSalesChannel == HW_SalesChannels.SOLUTION)
					|| (hwSubType == HW_SubTypeForFDOOT241.FDOOT241_9_OR_OOH740) && (hwSalesChannel == HW_SalesChannels.PRODUCT)
                    && (fwVersion < FW_VERSION_WITH_LIMIT_SWITCH_OOH740)
                    || (hwSubType == HW_SubTypeForFDOOT241.FDOOT241_9_OR_OOH740) && (hwSalesChannel == HW_SalesChannels.LOCAL_CHINA)
                    && (fwVersion < FW_VERSION_WITH_LIMIT_SWITCH_OOH740)
					|| (hwSubType == HW_SubTypeForFDOOT241.FDOOT241_CN) && (hwSalesChannel == HW_SalesChannels.SOLUTION))
				return false;
			else
				return true;
		}
		// Every other hardware type, including UNKNOWN, returns false.
		return false;
	}

	/** FD20 MP FW version helpers, MPx_y */
	protected abstract static class FD20{
		/** Firmware versions changed this value MP1_SR1 */
		static final int FW_VERSION_MP1_SR1    = 0x28;

		/** Firmware versions changed this value MP2.0*/
		static final int FW_VERSION_MP2_0    = 0x3c;
	}

	/**
	 * Check if given FD20 is MP1 SR1 version  or newer
	 * @param hwType
	 * @param hwSubType
	 * @param hwSalesChannel
	 * @param fwVersion
	 * @param productVersion
	 * @return true if MP1_SR1 is currently installed
	 */
	public static boolean isFD20MP1_SR1(int hwType, int hwSubType, int hwSalesChannel, int fwVersion,
			int productVersion) {
		// The included check must run before the excluded one. An FDCW221 or FDS229 on the PRODUCT
		// channel therefore still returns true, even though PRODUCT alone would force false.
		if(isFD20IncludedException(hwType, hwSubType, hwSalesChannel, fwVersion, productVersion)) return true;
		// Any device on the PRODUCT channel, and any FDCAI221, returns false here whatever its
		// firmware, even 0xFF.
		if(isFD20ExcludedException(hwType, hwSubType, hwSalesChannel, fwVersion, productVersion)) return false;
		// The threshold is inclusive: fwVersion 0x28 counts as MP1 SR1, and 0x27 does not.
		if(fwVersion >= FD20.FW_VERSION_MP1_SR1) return true;
		return false;
	}

	/**
	 * Check if given FD20 is MP2.0  version  or newer
	 * @param hwType
	 * @param hwSubType
	 * @param hwSalesChannel
	 * @param fwVersion
	 * @param productVersion
	 * @return true if MP2.0 is currently installed
	 */
	public static boolean isFD20MP2_0(int hwType, int hwSubType, int hwSalesChannel, int fwVersion,
			int productVersion) {
		// Same order as isFD20MP1_SR1: included types win over excluded channels and types.
		if(isFD20IncludedException(hwType, hwSubType, hwSalesChannel, fwVersion, productVersion)) return true;
		if(isFD20ExcludedException(hwType, hwSubType, hwSalesChannel, fwVersion, productVersion)) return false;
		// The threshold is inclusive: fwVersion 0x3c counts as MP2.0. Any value that passes here
		// also passes the MP1 SR1 check, since 0x3c is above 0x28.
		if(fwVersion >= FD20.FW_VERSION_MP2_0) return true;
		return false;
	}

	/**
	 * Check list of hw types which are treated as up to date regardless of the FW version
	 * @param hwType
	 * @param hwSubType
	 * @param hwSalesChannel
	 * @param fwVersion
	 * @param productVersion
	 * @return true if the hw type is always treated as having the required version
	 */
	private static boolean isFD20IncludedException(int hwType, int hwSubType, int hwSalesChannel, int fwVersion,
			int productVersion) {
		// Only the hardware type is looked at, so every sales channel and firmware version of
		// these two types is accepted.
		if(hwType == HW_TypeP2Devices.FDCW221 || hwType == HW_TypeP2Devices.FDS229) return true;
		return false;
	}

	/**
	 * Check exceptions due to the sales channel or the hw type.
	 * @param hwType
	 * @param hwSubType
	 * @param hwSalesChannel
	 * @param fwVersion
	 * @param productVersion
	 * @return true if the given sales channel or hw type is excluded, so the firmware version does not need to be checked
	 */
	private static boolean isFD20ExcludedException(int hwType, int hwSubType, int hwSalesChannel, int fwVersion,
			int productVersion) {
		// This is true when either condition holds. The sales channel test applies to every
		// hardware type.
		if(hwSalesChannel == HW_SalesChannels.PRODUCT || hwType == HW_TypeP2Devices.FDCAI221) return true;
		return false;
	}


}
