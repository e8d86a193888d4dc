/*
 * Supplies the text and images for each column of a table showing comparison results. A
 * ConfigElement row gets text and an image only in the third column, both from the shared element
 * label provider. Any other row is cast to Difference, and the column index picks one of its
 * attributes: type label, ID prefix, element type text, address, customer text, plan number,
 * feature text, old value and new value. The old and new values are re-rendered through a label
 * provider from CommonLabelProvider when one is found for the linked element and feature.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin.ItemComparatorUIPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * LabelProvider for the ComparisonResultViewer (TreeViewer only displaying Difference objects and StringToListAdapters
 * regarding Differences.)
 */
public class ComparisonResultTableLabelProvider extends LabelProvider implements ITableLabelProvider
{

    /**
     * Zero-based column indices shared by getColumnImage and getColumnText; index 7 holds the old
     * value and index 8 the new value of a Difference.
     */
    private static final int NINTH_COL = 8;

    private static final int EIGHTH_COL = 7;

    private static final int SEVENTH_COL = 6;

    private static final int SIXTH_COL = 5;

    private static final int FIFTH_COL = 4;

    private static final int FOURTH_COL = 3;

    private static final int THIRD_COL = 2;

    private static final int SECOND_COL = 1;

    private static final int FIRST_COL = 0;

    /**
     * element label provider.
     */
    private ILabelProvider _elementLabelProvider = null;

    /**
     * Created once in the constructor and used only for the old and new value columns; it may
     * return null, and then the raw value is shown.
     */
    private CommonLabelProvider _commonLabelProvider;

    /**
     * Constructor of the ComparisonResultTableLabelProvider.
     */
    public ComparisonResultTableLabelProvider()
    {
        // A shared instance is used here rather than a new one, so every table using this provider
        // draws elements the same way.
        _elementLabelProvider = EOMElementLabelProvider.getInstance();
        this._commonLabelProvider = new CommonLabelProvider();
    }

    /**
     * {@inheritDoc}
     */
    public Image getColumnImage(final Object element_p, final int columnIndex_p)
    {
        Image image = null;
        // element label provider
        switch (columnIndex_p)
        {
            // Only the third column has an image, and the element is passed on unchanged whether
            // it is a ConfigElement or a Difference.
            case ComparisonResultTableLabelProvider.THIRD_COL:
                image = _elementLabelProvider.getImage(element_p);
                break;
            default:
                break;
        }
        return image;
    }

    /**
     * provides columns text for element.
     * 
     * @param element_p element
     * @param columnIndex_p column index
     * @return column text
     */
    public String getColumnText(final Object element_p, final int columnIndex_p)
    {
        String columnText = "";
        // ConfigElement rows fill only the third column; every other column stays an empty string.
        if (element_p instanceof ConfigElement)
        {
            switch (columnIndex_p)
            {
                case ComparisonResultTableLabelProvider.THIRD_COL:
                    columnText = _elementLabelProvider.getText(element_p);
                    break;
                default:
                    break;
            }

        }
        else
        {
            ILabelProvider fixedValueLabelProvider = null;
            Difference difference = null;
            // Fetched before the switch, so every non-ConfigElement row needs a current BDV even
            // for columns that never use the resource manager.
            BDVResourceManager bdvRM = ModelHolder.getInstance().getCurrentBDV().getResourceManager();
            switch (columnIndex_p)
            {

                case FIRST_COL:
                    columnText = getFirstColumnText(element_p);
                    break;
                case SECOND_COL:
                    difference = (Difference) element_p;
                    // Keeps the part before the first colon; for example "A12:B3" shows "A12", and
                    // an ID with no colon is shown whole.
                    columnText = difference.getElementID().split(":")[0];
                    break;
                case THIRD_COL:
                    difference = (Difference) element_p;
                    columnText = bdvRM.getEOITypeText(difference.getElementName(), false);
                    break;
                case FOURTH_COL:
                    difference = (Difference) element_p;
                    columnText = difference.getAddress();
                    break;
                case FIFTH_COL:
                    difference = (Difference) element_p;
                    columnText = difference.getCustomerText();
                    break;
                case SIXTH_COL:
                    difference = (Difference) element_p;
                    columnText = difference.getPlanNumber();
                    break;
                case SEVENTH_COL:
                    columnText = getSeventhColumnText(element_p, bdvRM);
                    break;
                case EIGHTH_COL:
                    difference = (Difference) element_p;
                    columnText = difference.getOldFeatureValue();
                    // Only this column and the next set a label provider, so only old and new
                    // values pass through the re-rendering step below.
                    fixedValueLabelProvider = getLabelProvider(element_p);
                    break;
                case NINTH_COL:
                    difference = (Difference) element_p;
                    columnText = difference.getNewFeatureValue();
                    fixedValueLabelProvider = getLabelProvider(element_p);
                    break;

                default:
                    break;
            }
            // Null and blank values skip the label provider; for example "  " is shown as is,
            // while "x" becomes the provider's text for "x".
            if (fixedValueLabelProvider != null && columnText != null && columnText.trim().length() > 0)
            {
                columnText = fixedValueLabelProvider.getText(columnText);
            }
        }
        return columnText;
    }

    protected String getFirstColumnText(Object element_p)
    {
        String columnText;
        // A difference of type NONE shows an empty cell; any other type is looked up in the plugin
        // resources under the key built by getI18NKeyForDifference.
        columnText = !((Difference) element_p).getDifferenceType().equals(DifferenceType.NONE) ? ItemComparatorUIPlugin
                .getDefault().getResourceString(
                        getI18NKeyForDifference((Difference) element_p)) : "";
        return columnText;
    }

    protected String getSeventhColumnText(final Object element_p, BDVResourceManager bdvRM)
    {
        final Difference difference = (Difference) element_p;
        final String propName = difference.getFeatureName();
        String columnText = propName;
        // The raw feature name stays as the text when the linked object is not a ConfigElementID,
        // when its element type is null, or when the feature is not a Property, ChildGroup or
        // Reference.
        if (difference.getLinkedObject() instanceof ConfigElementID)
        {
            ElementType eOMTypeInfo_l = ((ConfigElementID) difference.getLinkedObject()).getElementType();
            if (eOMTypeInfo_l != null)
            {
                Feature feature = eOMTypeInfo_l.getFeature(propName);
                if (feature instanceof Property)
                {
                    columnText = bdvRM.getPropertyText(propName, false);
                }
                else if (feature instanceof ChildGroup)
                {
                    columnText = bdvRM.getChildGroupText(propName, false);
                }
                else if (feature instanceof Reference)
                {
                    columnText = bdvRM.getReferenceText(propName, false);
                }
            }
        }
        return columnText;
    }

    /**
     * Kept as a separate protected method so that subclasses can supply another label provider for
     * the value columns.
     */
    protected ILabelProvider getLabelProvider(final Object element_p)
    {
        return _commonLabelProvider.getLabelProvider(element_p);
    }

    /**
     * returns resource key of the plugin resources for the difference type provided by diff.getDifferencetype().
     * 
     * @param diff_p difference
     * @return resource key within the plugin resources
     */
    private static String getI18NKeyForDifference(final Difference diff_p)
    {
        Assert.isNotNull(diff_p, "I18N of null Difference required");
        // The key ends with the type's toString, so a type printing as DELETED gives
        // "dialogs.comparisonresultdialog.difference.DELETED".
        return "dialogs.comparisonresultdialog.difference." + diff_p.getDifferenceType().toString();
    }

}
