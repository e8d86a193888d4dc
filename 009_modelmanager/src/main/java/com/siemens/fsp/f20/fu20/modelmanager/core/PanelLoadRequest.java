package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Interface which supports indirect imports (e.g. loading additional config
 * elements after the deserialization of a given child element) by providing
 * access to the core deserialization mechanisms.
 */
public interface PanelLoadRequest {
	//@formatter:off
	/**
	 * Loads the panel via the configured serialization mechanisms and returns
	 * the new {@code ConfigElement}.
	 * 
	 * @param parent
	 *            specifies the parent station which is to be located
	 * @return the representative root node
	 * @throws ToolBaseException
	 *            if the panel could not be loaded
	 */
	//@formatter:on
	public ConfigElement loadPanel(final ConfigElement parent)
			throws ToolBaseException;
}
