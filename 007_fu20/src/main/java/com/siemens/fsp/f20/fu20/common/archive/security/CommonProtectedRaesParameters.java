package com.siemens.fsp.f20.fu20.common.archive.security;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.archive.KeyArrayProvider;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import de.schlichtherle.crypto.io.raes.RaesKeyException;
import de.schlichtherle.crypto.io.raes.Type0RaesParameters;

import org.eclipse.core.runtime.Assert;

/**
 * This class provides the password for the raes archive. Implementation uses
 * the {@link KeyArrayProvider} in order to ask for passwords
 */
public class CommonProtectedRaesParameters implements Type0RaesParameters {

  private final static int BIT_LENGTH_256 = 256;
  private final static int BIT_LENGTH_192 = 192;
  private final static int BIT_LENGTH_128 = 128;
  private final static int BITS_IN_BYTE = 8;

  private final KeyArrayProvider _keyArrayProvider;

  /**
   * Initializes the parameters using the given {@link KeyArrayProvider}.
   */
  public CommonProtectedRaesParameters(KeyArrayProvider keyArrayProvider) {
    Assert.isNotNull(keyArrayProvider);

    _keyArrayProvider = keyArrayProvider;
  }

  /**
   * @return password which is used for creating new keys on archive creation.
   */
  @Override
  public char[] getCreatePasswd() throws RaesKeyException {
    try {
      return getKeyFromCryptoService();

    } catch (ToolBaseException e) {
      throw new RaesKeyException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getKeyStrength() {
    int keyStrength;

    try {
      // The key length in chars is taken as bytes; e.g. 16 chars give 128 bits, 24 give 192, 32
      // give 256.
      int keyStrengthInBit = getKeyFromCryptoService().length * BITS_IN_BYTE;

      // The resulting values 0, 1 and 2 stand for 128, 192 and 256 bit key strength.
      switch (keyStrengthInBit) {

      case BIT_LENGTH_128:
        keyStrength = 0;
        break;

      case BIT_LENGTH_192:
        keyStrength = 1;
        break;

      case BIT_LENGTH_256:
        keyStrength = 2;
        break;

      default:
        // Any other length, including an empty key, fails here instead of returning a strength.
        throw ArchiveException.createUnsupportedKeyStrengthError(keyStrengthInBit);
      }
    } catch (ToolBaseException e) {
      // When no key can be obtained, -1 is returned rather than an exception.
      keyStrength = -1;
    }

    return keyStrength;
  }

  /**
   * @return password which is used for opening an archive.
   */
  @Override
  public char[] getOpenPasswd() throws RaesKeyException {
    try {
      return getKeyFromCryptoService();

    } catch (ToolBaseException e) {
      throw new RaesKeyException(e);
    }
  }

  @Override
  public void invalidOpenPasswd() {
    // The same key is returned on every request, so asking again after a wrong password cannot
    // succeed.
    throw new UnsupportedOperationException("CommonProtectedRaesParameters.invalidOpenPasswd: Cannot handle invalid passwords!");
  }

  @Override
  public void setKeyStrength(int arg0) {
    // no action required
  }

  private char[] getKeyFromCryptoService() throws ToolBaseException {
    return _keyArrayProvider.getKeyFromCryptoService();
  }
}
