/*
 * Supplies the top-level i18n context name through ContextNameProvider, the same name
 * ToolBasePlugin.getI18NContextName returns by default.
 */
package com.siemens.fsp.f20.fu20.common.baseplugins;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.turia.core.interfaces.ContextNameProvider;

public class ToolTextContextNameProvider implements ContextNameProvider {

	@Override
	public String getContextName() {
		return I18NContextNames.getTopContextName();
	}
}
