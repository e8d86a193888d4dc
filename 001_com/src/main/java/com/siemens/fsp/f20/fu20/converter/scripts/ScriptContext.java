package com.siemens.fsp.f20.fu20.converter.scripts;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;

class ScriptContext {

	private ConfigElement _sourceElement;
	private ConverterContext _converterContext;

	/**
	 * A null context fails here, so getConverterContext() never returns null.
	 */
	ScriptContext(ConfigElement source, ConverterContext context) {

		Assert.isNotNull(context, "ScriptContext.<init>: the context parameter must not be null"); //$NON-NLS-1$

		_sourceElement = source;
		_converterContext = context;
	}

	/**
	 * @return the source configuration element currently being converted (see the
	 *         <code>sourceSite</code> property)
	 */
	public ConfigElement getSourceElement() {
		return _sourceElement;
	}

	/**
	 * @return the source site whose element structures correspond to
	 *         PostProcessingData.getElementMap()
	 */
	public Site getSourceSite() {
		// Read from the converter context on every call, not fixed at construction.
		return _converterContext.getSourceSite();
	}

	protected ConverterContext getConverterContext() {
		return _converterContext;
	}
}
