/*
 * Contributes one version entry headed "Tool version: ", whose text is the product version when a
 * product is defined.
 */
package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;

public class ToolVersionInfoContributor implements VersionTextContributor, TextWithHeaderProvider
{
    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.VersionTextContributor#getVersionTexts()
     */
    @Override
    public Collection<TextWithHeaderProvider> getVersionTexts()
    {
        // The contributor is also its own text provider, so it returns itself as the only entry.
        return Collections.singleton((TextWithHeaderProvider) this);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.TextWithHeaderProvider#getBody()
     */
    @Override
    public String getBody()
    {
        IProduct product = Platform.getProduct();

        String version = "";

        // Without a product the body stays empty and the version is not looked up.
        if (product != null)
        {
            version = CommonUtils.getProductVersion();
        }

        return version;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.TextWithHeaderProvider#getHeader()
     */
    @Override
    public String getHeader()
    {
        return "Tool version: ";
    }
}
