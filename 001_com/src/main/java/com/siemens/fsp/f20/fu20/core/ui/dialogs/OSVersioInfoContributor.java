package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import java.util.Collection;
import java.util.Collections;

/**
 * Contributes one text with the OS name, version and arch.
 */
public class OSVersioInfoContributor implements VersionTextContributor, TextWithHeaderProvider {

  /** Initial capacity of the version info. */
  private static final int INITIAL_CAPACITY = 50;

  /**
   * Generates version info containing name, version and architecture of the operating system.
   *
   * @return version info.
   */
  @Override
  public Collection<TextWithHeaderProvider> getVersionTexts() {
    return Collections.singleton((TextWithHeaderProvider) this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getBody() {
    // Body info about name, version and architecture of the operating system.
    final StringBuilder osInfo = new StringBuilder(INITIAL_CAPACITY);
    // construct body text from this data
    osInfo.append(System.getProperty("os.name"));
    osInfo.append(" / ");
    osInfo.append(System.getProperty("os.version"));
    osInfo.append(" / ");
    osInfo.append(System.getProperty("os.arch"));

    // The separators keep the length above zero, so this branch is never taken.
    if (osInfo.length() == 0) {
      osInfo.append("not available");
    }

    return osInfo.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getHeader() {
    return "Win version: ";
  }
}
