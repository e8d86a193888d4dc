/*
 * Supplies media configuration by reading two extension points from one standalone XML file and
 * passing both lists to BuilderUtils, which combines the context extensions with the manager
 * extensions.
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

public class StandaloneMediaConfigurationExtensionProvider extends StandaloneExtensionProvider 
														  implements ConfigurationExtensionProvider {
	
	private static final Log logger = LogFactory.getLog(StandaloneMediaConfigurationExtensionProvider.class);
	
	public StandaloneMediaConfigurationExtensionProvider(URL xmlConfigurationURL) throws ExtensionBuilderException {
		super(xmlConfigurationURL);
	}

	@Override
	public List<ExtensionElement> getConfigurationExtensions() throws ExtensionBuilderException {
		try {
			// The file is parsed twice, once per point id, because each getExtensions call builds
			// its own document; the contexts list goes first and the manager list second.
			return BuilderUtils.getConfigurationExtensionsWithManager(getExtensions("com.siemens.fsp.turia.i18n.mediaContextsConfiguration"), 
					getExtensions("com.siemens.fsp.turia.i18n.mediaManagerConfiguration"));
		} catch (IOException | SAXException | RuntimeException e) {
			if (logger.isErrorEnabled()) {
				logger.error(new StringBuilder(".getConfigurationExtensions: Problem occured during providing media configuration extension from file \"")
																			.append(getXmlURL()).append("\".").toString());
			}
			if (logger.isDebugEnabled()) {
				logger.debug("", e);
			}
			throw new ExtensionBuilderException(new StringBuilder("Problem occured during providing media configuration extension from file \"")
																			.append(getXmlURL()).append("\".").toString(), e);
		}
	}
}
