/*
 * Supplies text configuration the same way as the media provider, reading the text contexts and
 * manager point ids from one standalone XML file and combining them through BuilderUtils.
 */
package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.BuilderUtils;
import com.siemens.fsp.turia.i18n.builder.internal.ConfigurationExtensionProvider;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.xml.sax.SAXException;

public class StandaloneTextConfigurationExtensionProvider extends StandaloneExtensionProvider 
														  implements ConfigurationExtensionProvider {
	
	private static final Log logger = LogFactory.getLog(StandaloneTextConfigurationExtensionProvider.class);
	
	public StandaloneTextConfigurationExtensionProvider(URL xmlConfigurationURL) throws ExtensionBuilderException {
		super(xmlConfigurationURL);
	}

	@Override
	public List<ExtensionElement> getConfigurationExtensions() throws ExtensionBuilderException {
		try {
			// Each getExtensions call reparses the file, so the document is read once per point
			// id.
			return BuilderUtils.getConfigurationExtensionsWithManager(getExtensions("com.siemens.fsp.turia.i18n.contextsConfiguration"), 
					getExtensions("com.siemens.fsp.turia.i18n.managerConfiguration"));
		} catch (IOException | SAXException | RuntimeException e) {
			if (logger.isErrorEnabled()) {
				logger.error(".getConfigurationExtensions: Problem occurred during providing media configuration extension.");
			}
			if (logger.isDebugEnabled()) {
				logger.debug("", e);
			}
			// Here the logged and thrown messages omit the file URL; the original exception is
			// still attached as the cause.
			throw new ExtensionBuilderException("Problem occurred during providing media configuration extension.", e);
		}
	}
}
