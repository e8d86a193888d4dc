/*
 * Source of header-and-body texts for version information.
 */
package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import java.util.Collection;

public interface VersionTextContributor
{
    public Collection<TextWithHeaderProvider> getVersionTexts();
}
