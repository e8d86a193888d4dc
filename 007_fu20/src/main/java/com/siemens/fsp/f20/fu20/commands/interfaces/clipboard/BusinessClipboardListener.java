/*
 * Callback registered through BusinessClipboard.addBusinessClipboardListener to receive change
 * events.
 */
package com.siemens.fsp.f20.fu20.commands.interfaces.clipboard;

import java.util.EventObject;

public interface BusinessClipboardListener {

	void businessClipboardChanged(EventObject event);
}
