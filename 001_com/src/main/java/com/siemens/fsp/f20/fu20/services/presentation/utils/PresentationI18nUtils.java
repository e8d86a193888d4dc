package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.text.Collator;

/**
 * Texts of elements and properties in the language of the user.
 */
public final class PresentationI18nUtils
{
    private PresentationI18nUtils()
    {
        // static helpers only
    }

    /**
     * @param element a config element
     * @return the long text of the element (its label with the path of its parents)
     */
    public static String getElementLongName(final ConfigElement element)
    {
        // Without a holder, without presentation utils, or for a null element, String.valueOf is
        // used, which gives "null" for a null element.
        final ModelHolder modelHolder = ModelHolder.getInstance();
        final PresentationModelUtils modelUtils = modelHolder == null ? null : modelHolder.getPresentationModelUtils();
        return modelUtils == null || element == null ? String.valueOf(element) : modelUtils.getElementExtendedText(element);
    }

    /**
     * @param key the label key of the property
     * @param cmd the configuration metadata the property belongs to
     * @param resourceManager the texts of the BDV
     * @param featureCategory the name of the category of the property in the configuration metadata, may be
     *            <code>null</code>
     * @param exp <code>true</code> for the explanation instead of the name
     * @return the text of the property, taken from the texts of its category (process, metadata or config)
     */
    public static String getPropertyText(final String key, final ConfigMetadata cmd,
        final BDVResourceManager resourceManager, final String featureCategory, final boolean exp)
    {
        // The process category is checked before the metadata category. Any other category, or
        // none, uses the config texts.
        if (cmd != null && featureCategory != null)
        {
            if (isCategory(cmd.getFeatureCategoryProcess(), featureCategory))
            {
                return resourceManager.getPropertyProcessText(key, exp);
            }
            if (isCategory(cmd.getFeatureCategoryMetadata(), featureCategory))
            {
                return resourceManager.getPropertyMetadataText(key, exp);
            }
        }
        return resourceManager.getPropertyText(key, exp);
    }

    /**
     * Compares the displayed values of a property of two elements, in the order of the language of the user;
     * an element without a value sorts first.
     */
    public static int compareTranslatedValues(final String featureName, final ConfigElement element1,
        final ConfigElement element2)
    {
        // Requires a held model: unlike getElementLongName, this line does not check the holder
        // for null.
        final PresentationModelUtils modelUtils = ModelHolder.getInstance().getPresentationModelUtils();
        final String value1 = modelUtils.translateValue(element1, featureName);
        final String value2 = modelUtils.translateValue(element2, featureName);
        if (value1 == null || value2 == null)
        {
            // A missing value sorts before any value, and two missing values compare equal.
            return value1 == null ? (value2 == null ? 0 : -1) : 1;
        }
        // Uses the collator of the default locale, so the order follows the user's language rules
        // rather than character codes.
        return Collator.getInstance().compare(value1, value2);
    }

    private static boolean isCategory(final EnumValue category, final String categoryName)
    {
        // Callers pass a non-null name, so only the category needs a null check.
        return category != null && categoryName.equals(category.getName());
    }
}
