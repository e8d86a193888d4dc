package com.siemens.fsp.f20.fu20.sibx.variables.octemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * GetPanelNameHandler is a handler for the velocity VTL variable of the panel name
 * (in scope panel-export and global-export).
 */
public final class GetPanelNameHandler extends FS20TemplateVariableHandler {

	// * FIELDS ****************************************************************

	/** Logger. */
	private static final Log logger = LogFactory.getLog(SibxPlugin.getDefault(),
			GetPanelNameHandler.class);

	/** Overrides {@link FS20TemplateVariableHandler#validate()}. */
	@Override protected void validate() throws XMLExporterException {
		checkElement();
	}

	/** Overrides {@link FS20TemplateVariableHandler#resolve()}. Returns the type name of the
	 *  Element. For Panels this is PanelElem, for Global Configs this is GlobalConfigElem.
	 */
	@Override protected String resolve() throws XMLExporterException {
		String panelName = "";

		final ConfigElement element = getElement();

		if (element.isInstanceOf("PanelElem") || element.isInstanceOf("GlobalConfigElem")){

			// Returns the type name of the element and not a user-entered name, so every panel
			// gives the same value.
			panelName = element.getElementType().getTypeName();
		}
		else {
			// Any element other than a panel or global config ends the export with an error
			// instead of returning an empty name.
			logger.error(".resolve(): unexpected");
			throw XMLExporterException.createExportError();
		}


		return panelName;
	}

}
