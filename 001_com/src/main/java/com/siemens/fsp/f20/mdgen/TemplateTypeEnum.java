package com.siemens.fsp.f20.mdgen;

/**
 * TemplateType type for the MDGEN
 * template file
 *
 */
public class TemplateTypeEnum extends com.siemens.fsp.quickstep.types.Enum {


	/**
	 * Label for a normal template
	 */
	public static final int _NORMAL = 1;

	/**
	 * Label for an element with mandatory children
	 */
	public static final int _MANDATORY_CHILD = 2;

	/**
	 * Label for a element with mandatory children using defaults
	 **/
	public static final int _DEFAULT_CHILD = 3;


	/**
	 * Each constant pairs a name with its int code; the codes 1 to 3 are what stored data refers
	 * to, so they must not be renumbered.
	 */
	public static final TemplateTypeEnum NORMAL;
	public static final TemplateTypeEnum MANDATORY_CHILD;
	public static final TemplateTypeEnum DEFAULT_CHILD;


	static{
		NORMAL = new TemplateTypeEnum ("NORMAL", _NORMAL);
		MANDATORY_CHILD = new TemplateTypeEnum ("MANDATORY_CHILD", _MANDATORY_CHILD);
		DEFAULT_CHILD = new TemplateTypeEnum ("DEFAULT_CHILD", _DEFAULT_CHILD);

	}


	public TemplateTypeEnum (String stringValue, int intValue) {
		super (stringValue, intValue);
	}




}
