package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import org.eclipse.ui.ISaveablePart;

/**
 * A part whose unsaved changes belong to the configuration: saving the configuration saves the part too.
 */
public interface ConfigSaveablePart extends ISaveablePart
{
}
