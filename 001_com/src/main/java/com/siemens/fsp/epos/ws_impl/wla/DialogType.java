/*
 * Reads the DialogType attribute as text and, on visit, converts it to an EnDialogType constant
 * that is set on the dialog. The enum class is looked up by name and cached in a static field
 * shared by all instances.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnDialogType;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class DialogType extends StringAttr
{
	/**
	 * The text of UNKNOWN, so a missing attribute still names an enum constant.
	 */
	private static final String DEFAULT_VALUE = EnDialogType.UNKNOWN.toString();

	public DialogType()
	{
		super("DialogType");
	}

	public void parse(XWParser xwParser)
	{
		parseStringAttr(xwParser, DEFAULT_VALUE);
	}

	public void visit(XwDialogImpl dialog)
	{
		// The class is loaded only on the first visit; later visits reuse the cached field, and
		// the string is then resolved through the quickstep Enum.valueOf.
		EnDialogType dlgType = (EnDialogType) com.siemens.fsp.quickstep.types.Enum.valueOf(enDialogTypeClass == null ? (enDialogTypeClass = loadClass("com.siemens.fsp.epos.ws.EnDialogType"))
				: enDialogTypeClass, value);
		dialog.setDialogType(dlgType);
	}
	
	// class of EnDialogType, loaded by name on first use
	static Class enDialogTypeClass;
	/**
	 * Turns a missing class into NoClassDefFoundError, keeping the original message, so callers
	 * need not handle a checked exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
