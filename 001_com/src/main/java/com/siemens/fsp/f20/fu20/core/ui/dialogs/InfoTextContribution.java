/*
 * Declares an empty interface; implementing it adds no methods or obligations.
 */
package com.siemens.fsp.f20.fu20.core.ui.dialogs;

public interface InfoTextContribution {
}
