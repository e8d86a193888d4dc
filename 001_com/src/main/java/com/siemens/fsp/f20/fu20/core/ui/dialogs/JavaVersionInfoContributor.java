package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import java.util.Collection;
import java.util.Collections;

/**
 * Contributes one text whose header and body are both this object.
 */
public class JavaVersionInfoContributor implements VersionTextContributor, TextWithHeaderProvider {

  /** Initial capacity of the version info. */
  private static final int INITIAL_CAPACITY = 50;

  /**
   * Generates version info containing vendor and version of the Java runtime.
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
    // Body info about vendor and version information.
    final StringBuilder javaInfo = new StringBuilder(INITIAL_CAPACITY);
    // construct body text from this data
    javaInfo.append(System.getProperty("java.vendor"));
    javaInfo.append(" / ");
    javaInfo.append(System.getProperty("java.version"));

    // The " / " separator keeps the length above zero, so the fallback text is never added.
    if (javaInfo.length() == 0) {
      javaInfo.append("not available");
    }

    return javaInfo.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getHeader() {
    return "Java version: ";
  }
}
