package com.siemens.fsp.epos.rpl.bundle;

/**
 * Report detail levels ordered from least to most output; the ordinals 0 to 3 follow that order.
 */
public class MessageTextBundleReportModeEnum extends com.siemens.fsp.quickstep.types.Enum
{
	//	construction


	/** Create new Enum. */
    private MessageTextBundleReportModeEnum(final String name, final int ordinal) {
        super(name, ordinal);
    }
	
	//	enumeration values
	
	/**
	 * No message list at all but summary.
	 */
	public static final MessageTextBundleReportModeEnum NONE = new MessageTextBundleReportModeEnum("NONE", 0);
	
	/**
	 * Only summary.
	 */
	public static final MessageTextBundleReportModeEnum SUMMARY = new MessageTextBundleReportModeEnum("SUMMARY", 1);
	
	/**
	 * Summary plus list of entries without duplicates.
	 */
	public static final MessageTextBundleReportModeEnum REDUCED_LIST = new MessageTextBundleReportModeEnum("REDUCED_LIST", 2);

	/**
     * All messages are displayed.
     */
    public static final MessageTextBundleReportModeEnum FULL_LIST = new MessageTextBundleReportModeEnum("FULL_LIST", 3);
}
