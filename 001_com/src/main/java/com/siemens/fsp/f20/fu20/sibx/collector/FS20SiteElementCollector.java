package com.siemens.fsp.f20.fu20.sibx.collector;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.ExportElementEntry;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

/**
 * SIBXSiteEOCollector specialisation  <p>
 *
 */
public final class FS20SiteElementCollector extends SibxSiteElementCollector
{
	/**
	 * Logger
	 */
	private static final Log logger = LogFactory.getLog(SibxPlugin.getDefault(), FS20SiteElementCollector.class);

	/**
	 * the rule engine
	 */
	private final RuleEngine ruleEngine;
	
	/**
	 * Constructor
	 * @param site the Site EO
	 * @param exportRulesMap the Map with export rules
	 */
	public FS20SiteElementCollector(ConfigElement site, Map<String, ExportElementEntry> exportRulesMap)
	{
		super(site);
		// The engine keeps its own cache of resolved types, so each collector instance starts with
		// an empty cache but shares the given rules map and its entries.
		ruleEngine = new RuleEngine(exportRulesMap);
	}

	/**
	 * Checks, if the element shall be exported. Using {@link #ruleEngine} for that.
	 */
	@Override
	public boolean shouldExport(ConfigElement element) throws XMLExporterException
	{
		// A null element is reported as an export error rather than treated as "not exported".
		if (element == null) {
			logger.error(".checkType: unexpected: element is null");
			throw XMLExporterException.createExportError();
		}
		
		return (ruleEngine.checkElement(element.getElementType()));
	}


	
	/**
	 * Exposes the same engine used for element checks, so feature checks reuse the types already
	 * resolved here.
	 */
	public RuleEngine getRuleEngine()
	{
		return ruleEngine;
	}


}
