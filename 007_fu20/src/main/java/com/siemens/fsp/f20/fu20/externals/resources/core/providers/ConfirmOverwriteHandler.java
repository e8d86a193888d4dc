/*
 * Callback returning true when overwriting the given file is confirmed.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.providers;

import java.io.File;

public interface ConfirmOverwriteHandler {

   boolean isConfirmed(File file);

}
