package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PanelUpdaterImpl implements PanelUpdater {
	private static final Log logger = LogFactory.getLog(PanelUpdaterImpl.class);

	private final ConfigElement rootElement;

	public PanelUpdaterImpl(final ConfigElement siteElement){
		// Only a site element can be the root, since panels are found and stored in its station
		// and panel groups.
		Assert.isLegal(siteElement.isInstanceOf("SiteElem"),
				"Root element must be SiteElement!");

		this.rootElement = siteElement;
	}

	protected ConfigElement getSpecificPanel(final ElementId id) {
		for (final Object station : SiteElementUtils.getStations(rootElement, true)) {
			final ConfigElement existingPanel = (ConfigElement) station;
			// Assumes every station has a non-null elementId, or this throws a
			// NullPointerException.
			if (((ElementId) existingPanel.get("elementId")).equals(id)) {
				return existingPanel;
			}
		}

		return null;
	}

	/**
	 * Replaces an existing panel with the same element ID by the given panel and adds it to the "panels" or
	 * "hostedPanels" child group of the site configuration. Same approach for both, FS20 and legacy panels.
	 */
	private void updateLegacyOrFS20Panel(final ConfigElement panel) {
		// see if the panel is already present, and if yes, remove it
		final ConfigElement foundPanel = getSpecificPanel((ElementId) panel.get("elementId"));
		if (foundPanel != null) {
			// release the references of the global configuration and of the old panel before removing it
			final ConfigElement globalConfig = SiteElementUtils.getGlobalConfigElement(rootElement);
			// References are released from the global configuration before the old panel is
			// removed, so nothing keeps pointing at it after removal.
			getReferenceReleaser(globalConfig).releaseReferences();

			getReferenceReleaser(foundPanel).releaseReferences();
			EcoreUtil.remove(foundPanel);

			// The panel is marked INVALID only after it has been detached from the site.
			foundPanel.setStatus(ConfigElement.Status.INVALID);

			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder(".updatePanel: ").append(ConfigDataUtils.toString(foundPanel))
						.append(" removed from site configuration.").toString());
			}
		}

		// release all foreign references of the new panel and append it as child of the matching panel group
		getReferenceReleaser(panel).releaseReferences();
		// The new panel is marked dirty before it is added to the model.
		panel.set("dirty", true);

		// Legacy elements go to hostedPanels and all others to panels.
		final String childgroupName = panel.isInstanceOf("LegacyElement")
				? "hostedPanels" : "panels";

		@SuppressWarnings("unchecked")
		final List<ConfigElement> panels = (List<ConfigElement>) rootElement.get(childgroupName);
		panels.add(panel);

		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder(".updatePanel: ").append(ConfigDataUtils.toString(panel))
					.append(" added to childgroup '").append(childgroupName).append("' of site configuration.").toString());
		}
	}

	@Override
	public void updatePanel(final ConfigElement panel) {
		updateLegacyOrFS20Panel(panel);
	}

	@Override
	public Collection<ReferenceInformation> updateLegacyPanel(final ConfigElement panel) {
		Assert.isLegal(panel.isInstanceOf("LegacyPanelElem"),
				"updated panel must be a Legacy panel!");

		updateLegacyOrFS20Panel(panel);

		// resolve all proxies below the site element
		final ProxyResolver resolver = getProxyResolver(rootElement);
		// Proxies are resolved across the whole site, not just the new panel, because references
		// released earlier may need to be restored.
		final Collection<ReferenceInformation> resolveRefs = resolver.resolveAllProxies();

		return resolveRefs;
	}

	/**
	 * Protected factory methods let subclasses supply their own releasers and resolvers.
	 */
	protected ReferenceReleaser getReferenceReleaser(final ConfigElement confElement) {
		return new ReferenceReleaser(confElement);
	}

	protected ProxyResolver getProxyResolver(final ConfigElement confElement) {
		return new ProxyResolver(confElement);
	}

}
