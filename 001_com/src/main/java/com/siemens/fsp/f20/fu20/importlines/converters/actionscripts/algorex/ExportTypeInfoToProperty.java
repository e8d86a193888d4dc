/*
 * Action method, taking no formal parameters, that copies the source element's type name into the
 * target element's typeInfo feature when the target's type declares one.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex;

import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

/**
 * Mapper that will write the source type of an element to field called 'typeInfo' if it exist.
 *
 */
@FormalParameters
({
})
public class ExportTypeInfoToProperty extends ActionMethodDefinition
{
	private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), ExportTypeInfoToProperty.class);

	public ExportTypeInfoToProperty()
	{
		init();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void invoke(final ActionContext context, final Map<String, String> params)
	{
		ConfigElement element = context.getTargetElement();

		// A null target means the container was not converted, so the action does nothing; the
		// message is built only when trace logging is on.
		if (element == null)
		{
			if (logger.isTraceEnabled())
			{
				logger.trace(
						".invoke: the container/parent of the feature was not converted. Therefore the feature is ignored.");
			}

			return;
		}

		ConfigElement sourceElem = context.getSourceElement();

		// Only target types that declare a typeInfo feature are written; other types are skipped
		// without any log entry.
		if (element.getElementType().getFeature("typeInfo") != null)
		{
			element.set("typeInfo", sourceElem.getElementType().getTypeName());
		}
	}
}
