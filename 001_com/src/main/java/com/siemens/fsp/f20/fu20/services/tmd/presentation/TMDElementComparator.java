package com.siemens.fsp.f20.fu20.services.tmd.presentation;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.i18n.TmdPresentationI18nService;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * Orders elements of the tool metadata by the texts they are shown with.
 */
public class TMDElementComparator implements Comparator<TmdElement>, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Both fields are transient. After deserialization they are null, and compare then fails.
     */
    private final transient TmdPresentationI18nService _i18nService;

    private final transient BDVResourceManager _resourceManager;

    /**
     * @param i18nService gives the texts
     * @param resourceManager gives the localized names of the configuration metadata
     */
    public TMDElementComparator(final TmdPresentationI18nService i18nService,
        final BDVResourceManager resourceManager)
    {
        _i18nService = i18nService;
        _resourceManager = resourceManager;
    }

    @Override
    public int compare(final TmdElement first, final TmdElement second)
    {
        // A Collator is fetched for the default locale on each call. Order follows the locale in
        // effect at that time, not plain character codes.
        return Collator.getInstance().compare(getText(first), getText(second));
    }

    private String getText(final TmdElement element)
    {
        // The container is passed as the parent, and the name is included. Elements of one class
        // therefore sort by their localized names.
        return _i18nService.getElementText(element, element.eContainer(), _resourceManager, true);
    }
}
