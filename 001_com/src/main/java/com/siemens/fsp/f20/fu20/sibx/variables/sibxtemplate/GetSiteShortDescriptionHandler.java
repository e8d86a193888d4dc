/*
 * Builds the short site description for SiBX templates: "Site" alone, or "Site INCONSISTENT!" when
 * the site unique ID is null or empty, or when SibxUtils.hasProblems reports a problem for the
 * context's global config, panel elements and site. validate checks the site and the site info
 * before resolve reads them.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.utils.SibxUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import org.eclipse.core.runtime.Assert;

/**
 * Implements <code>${GetSiteShortDescription:Site}</code>
 * returns "Site INCONSISTENT!" for an inconsistent site
 */
public final class GetSiteShortDescriptionHandler extends SibxTemplateVariableHandler {
	private static final String INCONSISTENT = "INCONSISTENT!";
	private static final String SITE = "Site";

	/**
	 * Builds the SiteShortDescription
	 * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.ITemplateVariableHandler#resolve()
	 */
	@Override
	protected String resolve() {
		String desc = SITE;
		
		ConfigElement siteInfo = getSiteInfo();
	     String projectID = (String)siteInfo.get("siteUniqueId");
		
		BaseItem item = getSibxContext().getItem();
		// The context item is cast to Site below, so a non-site item fails here with this message
		// first.
		Assert.isTrue(item instanceof Site, "item NOT instanceof Site");

		Site site = (Site)getSibxContext().getItem();
	     // Example: a siteUniqueId of "" has length 0, giving "Site INCONSISTENT!" without calling
	     // hasProblems, because || stops at the first true test.
	     if (projectID == null || projectID.length() < 1 || SibxUtils.hasProblems(getSibxContext().getGlobalConfigElement(), getSibxContext().getPanelElements(), site)) {
			desc = desc + " " + INCONSISTENT;
	    }
		
 	    return desc;
	}

	/**
	 * Requires a site and the site info here
	 */
	@Override
	protected void validate() throws XMLExporterException {
		checkSite();
		checkSiteInfo();
	}
}
