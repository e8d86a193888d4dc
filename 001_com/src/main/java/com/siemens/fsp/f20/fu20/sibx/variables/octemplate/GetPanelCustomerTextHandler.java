package com.siemens.fsp.f20.fu20.sibx.variables.octemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * GetPanelCustomerTextHandler is a handler for velocity VTL variable: text
 * (in scope panel-export and global-export).
 */
public final class GetPanelCustomerTextHandler extends FS20TemplateVariableHandler {

	// * FIELDS ****************************************************************

	/** Logger. */
	private static final Log logger = LogFactory.getLog(SibxPlugin.getDefault(),
			GetPanelCustomerTextHandler.class);

	/**
	 * Fixed text used for global configs, which have no customer text attribute in this handler.
	 */
	private static final String GLOBAL_CONFIG_TEXT="Site Global Config";

	/** Overrides {@link FS20TemplateVariableHandler#validate()}. */
	@Override protected void validate() throws XMLExporterException {
		checkElement();
	}

	/** Overrides {@link FS20TemplateVariableHandler#resolve()}. Returns customerText attribute
	 *  of Panel Element.
	 *  For Global Configs only Text "Site Global Config" is set.
	 */
	@Override protected String resolve() throws XMLExporterException {
		String customerText = "";

		final ConfigElement element = getElement();

		if (element.isInstanceOf("PanelElem")){
			// The cast assumes customerText holds a String; a non-String value throws
			// ClassCastException, and a missing attribute is passed through as whatever get
			// returns.
			customerText = (String) element.get("customerText");
		}
		else if (element.isInstanceOf("GlobalConfigElem")){

			customerText = GLOBAL_CONFIG_TEXT;
		}
		else {
			// Only panel and global config scopes are valid, so any other element ends the export
			// with an error.
			logger.error(".resolve(): unexpected");
			throw XMLExporterException.createExportError();
		}


		return customerText;
	}

}
