package com.siemens.fsp.f20.fu20.common.archive;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * A protect passwd handler which provides the key for the raes parameters.
 */
public interface KeyArrayProvider {

  /**
   * Get the password from crypto service for decoding an archive or for
   * creating a new archive.
   *
   * @return A buffer of the characters to decrypt the archive or to provide
   *         the create password for the new one.
   *
   * @throws ToolBaseException
   *           When the password cannot be provided.
   */
  char[] getKeyFromCryptoService() throws ToolBaseException;
}
