package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.File;
import java.io.IOException;

/**
 * Factory interface for retrieving and maintaining file handles to panels cfg files
 */
public interface PanelFileFactory {

	/**
	 * Returns the cfg file handle for the given panel element.
	 */
	File getPanelCfgFile(ConfigElement panel) throws IOException;
}
