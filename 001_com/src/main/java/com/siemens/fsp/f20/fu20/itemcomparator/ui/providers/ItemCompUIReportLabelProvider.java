/*
 * Builds localized display texts for item comparison report entries: element names, difference
 * feature names and specialized difference texts. A difference is tied to its model element by
 * following linked objects through parent differences until a non-difference is reached, then
 * resolving a ConfigElementID through the model manager. That element's metadata decides whether a
 * feature name is read as a property or as a reference. The BDV resource manager supplies
 * incident, EOI type, property and reference texts. The TMD comparator service is fetched on first
 * use and cached in a static field shared by all instances.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUILabelProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.providers.ItemCompReportLabelProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.ItemComparatorTmdElement;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.TmdPresentationItemComparatorService;

import org.eclipse.jface.viewers.ILabelProvider;

public class ItemCompUIReportLabelProvider extends CoreReportsUILabelProvider implements ItemCompReportLabelProvider {

    private static final String UNDEFINED_CHAR = "!"; //$NON-NLS-1$

    private static final String ELEM = "Elem"; //$NON-NLS-1$

    private static final String INCIDENT = "Incident"; //$NON-NLS-1$

    /**
     * Set on first use from the BDV current at that time and reused by every later call and
     * instance.
     */
    private static TmdPresentationItemComparatorService _itemComparatorService = null;

    private static void setItemComparatorService(final TmdPresentationItemComparatorService itemComparatorService) {
        _itemComparatorService = itemComparatorService;
    }

    private CommonLabelProvider _commonLabelProvider = new CommonLabelProvider();

    /**
     * Localizes the name only when the resolved element is a ConfigElement whose metadata knows
     * the difference's element type. Properties use the property text and references the reference
     * text; in every other case the raw feature name is returned.
     */
    @Override
    public String getLocalFeatureNameForDiff(Difference difference) {

        Object parent = getExistingModelElement(difference);
        String featureName = difference.getFeatureName();
        if (parent instanceof ConfigElement) {
            ElementType elementType = ((ConfigElement) parent).getConfigMetadata()
                    .getElementType(difference.getElementName());
            if (elementType != null) {
                Feature feature = elementType.getFeature(featureName);
                if (feature instanceof Property) {
                    featureName = getLocalPropertyName(featureName);
                } else if (feature instanceof Reference) {
                    featureName = getBDVResourceManager().getReferenceText(featureName, false);
                }
            }
        }
        return featureName;
    }

    @Override
    public String getLocalElementName(final Object element) {
        String text = null;
        // For incident elements the key is the eventText after "incidents" plus one separator
        // character. Example: "x/incidents/abc" gives index 2, plus 9 plus 1 is 12, so the key is
        // "abc".
        if (ConfigDataUtils.isInstanceOf(element, "IncidentElem")) { //$NON-NLS-1$
            text = ((ConfigElement) element).get("eventText").toString(); //$NON-NLS-1$
            text = text.substring(text.indexOf("incidents") + "incidents".length() + 1); //$NON-NLS-1$ //$NON-NLS-2$
            text = getBDVResourceManager().getIncidentText(text);
        } else if (element instanceof ConfigElement) {
            text = getInstance().getText(element);
        } else if (element instanceof ItemComparatorTmdElement) {
            text = getItemComparatorService().getElementText(element);
        } else if (element instanceof Difference) {
            Difference diff = (Difference) element;
            Object parent = getExistingModelElement(diff);
            // Strips the leading "Incident" and the last "Elem". Example: "IncidentFooElem" gives
            // prefixIndex 8 and sufixIndex 11, so the key is "Foo"; without "Elem" everything
            // after the prefix is kept.
            if (diff.getElementName().startsWith(INCIDENT)) {
                text = diff.getElementName();
                int prefixIndex = text.indexOf(INCIDENT) + INCIDENT.length();
                int sufixIndex = text.lastIndexOf(ELEM);
                if (sufixIndex < 0) {
                    text = text.substring(prefixIndex);
                } else {
                    text = text.substring(prefixIndex, sufixIndex);
                }
                text = getBDVResourceManager().getIncidentText(text);
                // A text starting with "!" counts as undefined, so the full element name is looked
                // up instead.
                if (text.startsWith(UNDEFINED_CHAR)) {
                    // undefined incident text: look up the full element name instead
                    text = getBDVResourceManager().getIncidentText(diff.getElementName());
                }
            } else if (parent instanceof ConfigElement) {
                // Other differences use the EOI type text under a config element and the raw
                // element name under a TMD element; any other parent leaves the text null.
                text = getBDVResourceManager().getEOITypeText(diff.getElementName(), false);
            } else if (parent instanceof ItemComparatorTmdElement) {
                text = diff.getElementName();
            }
        } else if (element instanceof UIElement) {
            // UI elements use their base text from the presentation utilities.
            text = ModelHolder.getInstance().getPresentationModelUtils().getElementBaseText(element);
        }

        return text;
    }

    /**
     * Only a ConfigElementID is resolved to its element; every other object is returned unchanged.
     */
    @Override
    public Object getElementForLinkedObject(final Object linkedObject) {
        Object transtypedElement = linkedObject;
        if (linkedObject instanceof ConfigElementID) {
            transtypedElement = ModelHolder.getInstance().getModelManager()
                    .getElementForId((ConfigElementID) linkedObject);
        }
        return transtypedElement;
    }

    /**
     * Skips any chain of parent differences so the lookup starts from the first non-difference
     * linked object.
     */
    private Object getExistingModelElement(final Difference diff) {
        Object parent;
        parent = diff.getLinkedObject();
        while (parent instanceof Difference) {
            parent = ((Difference) parent).getLinkedObject();
        }
        parent = getElementForLinkedObject(parent);
        return parent;
    }

    private TmdPresentationItemComparatorService getItemComparatorService() {
        if (_itemComparatorService == null) {
            setItemComparatorService(ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices()
                    .getTmdPresentationServices().getTmdPresentationItemComparatorService(getBDVResourceManager()));
        }
        return _itemComparatorService;
    }

    /**
     * True when CommonLabelProvider has a label provider registered for the object.
     */
    @Override
    public boolean hasSpecializedLabelProvider(final Object object) {
        if (_commonLabelProvider.getLabelProvider(object) != null) {
            return true;
        }
        return false;
    }

    @Override
    public String getSpecializedDifferenceText(final Difference difference, final Object object) {
        // The label provider is chosen by the difference but asked for the text of the object;
        // null means no specialized text exists.
        final ILabelProvider labelProvider = _commonLabelProvider.getLabelProvider(difference);
        if (labelProvider != null) {
            return labelProvider.getText(object);
        }
        return null;
    }

    /**
     * Only UI elements are shown as separate report entries.
     */
    @Override
    public boolean isElementToShow(Object element) {
        return element instanceof UIElement;
    }
}
