package com.siemens.fsp.f20.fu20.reports.pdf.collectors;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;

/**
 * This class defines the methods used to prepare the document table for summary report
 *
 */
public class SummaryCollector {
    /**
     * Text key for the local label that stands in for the "Other(...)" entry, both as a list item
     * and as a summary map key.
     */
    private static final String SUMMARY_LABEL_OTHER_ELEMENTS = "summaryLabelOtherElements"; //$NON-NLS-1$
    private String _locSummaryLabelOtherElements = null;
    private static final String L_BRACE = "Other("; //$NON-NLS-1$
    private static final String SPACE_CHAR = " "; //$NON-NLS-1$

    private Map<String, Integer> summaryMap = null;
    private Map<String, Map<String, Integer>> elementTypeNameAndChildrenCountMap = null;
    private List<String> summaryElementTypeList = null;
    private Map<String, EOIType> summaryTypeEoiTypeMap = null;
    private final EOIType eoiTypeDeviceP2Elem;
    private boolean isChildenCounted = false;
    private boolean isOthersCounted = false;
    private String _summaryTitle = null;
    private CoreReportLabelProvider _labelProvider = null;

    /**
     * Create the class instance by initialising the instances holders
     *
     * @param labelProvider
     * @param modelHolder
     * @param summaryElementTypes
     * @param summaryTitle
     * @param isChildrenCounted
     * @param isLeftOverCounted
     */
    public SummaryCollector(final CoreReportLabelProvider labelProvider, final CoreReportModelHolder modelHolder, final List<String> summaryElementTypes,
            final String summaryTitle, final boolean isChildrenCounted, final boolean isLeftOverCounted) {
        _labelProvider = labelProvider;
        _locSummaryLabelOtherElements = labelProvider.getTmdText(SUMMARY_LABEL_OTHER_ELEMENTS);
        // init members
        this.summaryElementTypeList = summaryElementTypes;
        this.summaryTypeEoiTypeMap = new HashMap<>();
        this.summaryMap = new HashMap<>();
        this._summaryTitle = summaryTitle;
        this.isChildenCounted = isChildrenCounted;
        if (isChildrenCounted) {
            this.elementTypeNameAndChildrenCountMap = new HashMap<>();
        }

        // init the EOITypes list
        for (final String elementType : this.summaryElementTypeList) {
            this.summaryTypeEoiTypeMap.put(elementType, modelHolder.getEOITypeForName(elementType));
        }
        this.eoiTypeDeviceP2Elem = modelHolder.getEOITypeForName("DeviceP2Elem"); //$NON-NLS-1$

        // Initialization of isOthersCounted (counting an opposite to what is in summaryElementTypeList)
        String othersElementKey = null;
        if (isLeftOverCounted) {
            for (final String summaryItem : summaryElementTypeList) {
                // Only an item with text before "Other(" is matched; an item that starts with
                // "Other(" has index 0 and is ignored.
                if (summaryItem.indexOf(L_BRACE) > 0) {
                    othersElementKey = summaryItem.substring(0, summaryItem.indexOf(L_BRACE));
                    // the 'Other(...)' item is replaced by the local 'Others' label at the end of the list
                    if (!this.summaryElementTypeList.contains(labelProvider.getTmdText(SUMMARY_LABEL_OTHER_ELEMENTS))) {
                        // This changes the caller's list in place, so the caller sees the local
                        // label in place of the "Other(...)" item. The loop stops right after, so
                        // no concurrent modification error is raised.
                        this.summaryElementTypeList.remove(summaryItem);
                        this.summaryElementTypeList.add(labelProvider.getTmdText(SUMMARY_LABEL_OTHER_ELEMENTS));
                    }
                    break;
                }
            }
        }
        // Leftovers are counted only if an "Other(...)" item was found. Without one, the flag
        // stays false even when requested.
        this.isOthersCounted = isLeftOverCounted && othersElementKey != null;
    }

    /**
     * Increment the considered element into the summary map, this summary map is used to print the content on the document
     *
     * @param elementObj
     */
    public void incrementElemOccurrences(final Object elementObj) {
        if (elementObj instanceof ConfigElement) {
            final ConfigElement configElement = (ConfigElement) elementObj;
            // A null key means the element matches no listed type and no leftover rule, so it is
            // not counted.
            String key = this.getSumElemKey(configElement);
            int increment = 0;

            if (key != null) {
                if (this.summaryMap.containsKey(key)) {
                    increment = this.summaryMap.get(key).intValue() + 1;
                    this.summaryMap.put(key, Integer.valueOf(increment));
                } else {
                    this.summaryMap.put(key, Integer.valueOf(1));
                }

                // The children map exists only when children are counted, so this guard keeps the
                // call below from hitting a null map.
                if (isChildenCounted) {
                    incChildrenCountOccurrences(key, configElement);
                }
            }
        }
    }

    /**
     * Increment the considered element (children) into the summary map
     *
     * @param key
     * @param element
     */
    private void incChildrenCountOccurrences(final String key, final ConfigElement element) {
        Map<String, Integer> childrenCountMap = null;
        int increment = 1;

        // Set the keyElem, key (in the main map) for the elements/items to be counted, it should be local
        String localElementTypeName = _labelProvider.getLocalElementTypeName(element.getElementType().getTypeName());
        String hwSubTypeLocName = _labelProvider.getLocalPropertyText("hwSubType", false); //$NON-NLS-1$
        String decoratedText = ReportsUtils.getDecoratedTextForElement(element, localElementTypeName, hwSubTypeLocName);
        // The decorated text is the child key. Two elements with the same text are counted
        // together under one row.
        decoratedText = ReportsUtils.fixForOP720ProductVesion(element, decoratedText);

        if (this.elementTypeNameAndChildrenCountMap.containsKey(key)) {
            // the item with this 'key' exists in summary map
            // now check that the current child element!
            childrenCountMap = this.elementTypeNameAndChildrenCountMap.get(key);
            if (childrenCountMap.containsKey(decoratedText)) {
                increment += childrenCountMap.get(decoratedText).intValue();
            }

            // any case if the map contains the 'key' for the 'key item'
            // put the counting for the current child value
            childrenCountMap.put(decoratedText, Integer.valueOf(increment));
            // This put is redundant because the same map instance was already fetched, but it does
            // no harm.
            this.elementTypeNameAndChildrenCountMap.put(key, childrenCountMap);

        } else {
            // the item with this 'key' does not exist, we need to create and fill it
            childrenCountMap = new TreeMap<>();
            childrenCountMap.put(decoratedText, Integer.valueOf(increment));
            this.elementTypeNameAndChildrenCountMap.put(key, childrenCountMap);
        }
    }

    /**
     * Return the summary key for the given element
     *
     * @param element
     *            the element for which we need the summary key
     * @return the key for the given key or null if does not exist
     */
    private String getSumElemKey(final ConfigElement element) {
        boolean isFound = false;
        String elementKey = null;

        // Initialize the return values member with locale names
        for (Iterator<String> it = this.summaryElementTypeList.iterator(); it.hasNext() && !isFound;) {
            elementKey = it.next();
            // Types the model holder could not resolve map to null and are skipped.
            if (this.summaryTypeEoiTypeMap.get(elementKey) != null) {
                if (this.summaryTypeEoiTypeMap.get(elementKey).isAssignableFrom(element.getElementType())) {
                    isFound = true;
                }
            }
        }

        // Leftovers cover only DeviceP2Elem subtypes that matched no listed type.
        if (this.isOthersCounted && !isFound && this.eoiTypeDeviceP2Elem.isAssignableFrom(element.getElementType())) {
            isFound = true;
            elementKey = this._locSummaryLabelOtherElements;
        }
        if (!isFound) {
            elementKey = null; // Error in initialization or is in ignored element types
        }

        return elementKey;
    }

    /**
     * Fill the cell into the table represented by the <code>FileWriter</code>
     *
     * @param fileWriter
     * @param indentationStep
     * @throws CoreReportException
     */
    public void writeToFileWriter(final FileWriter fileWriter, final int indentationStep) throws CoreReportException {
        String elemName;
        final List<String> headers = new ArrayList<>();
        headers.add(this._summaryTitle);
        headers.add(SPACE_CHAR);
        fileWriter.setTableHeaderNotFixed(headers);
        // Rows follow the list order, and types with no counted element get no row. The "Others"
        // label is last because the constructor appended it.
        for (final String summaryElement : this.summaryElementTypeList) {
            if (this.summaryMap.containsKey(summaryElement)) {
                // A text that starts with "!" is treated as a missing translation, so the code
                // falls back to the local label or the local type name.
                if (!_labelProvider.getTmdText(summaryElement).startsWith("!")) { //$NON-NLS-1$
                    elemName = _labelProvider.getTmdText(summaryElement);
                } else {
                    if (summaryElement.equals(_locSummaryLabelOtherElements)) {
                        elemName = _locSummaryLabelOtherElements;
                    } else {
                        elemName = this._labelProvider.getLocalElementTypeName(summaryElement);
                    }
                }
                fileWriter.addCell(elemName);
                fileWriter.addCell(this.summaryMap.get(summaryElement).toString());

                /** ADDING THE CHILDREN COLUNMNS **/
                if (this.elementTypeNameAndChildrenCountMap != null) {
                    addChildrenColumns(fileWriter, indentationStep, summaryElement);
                }
            }
        }
    }

    /**
     * Process the map using the fileWriter to add the children columns
     *
     * @param fileWriter
     * @param indentationStep
     * @param summaryElement
     * @throws CoreReportException
     */
    private void addChildrenColumns(final FileWriter fileWriter, final int indentationStep, final String summaryElement) throws CoreReportException {
        Assert.isNotNull(summaryElement);
        Assert.isNotNull(this.elementTypeNameAndChildrenCountMap);

        Map<String, Integer> childrenCountMap = null;

        if (this.elementTypeNameAndChildrenCountMap.containsKey(summaryElement)) {
            childrenCountMap = this.elementTypeNameAndChildrenCountMap.get(summaryElement);
            for (Map.Entry<String, Integer> entry : childrenCountMap.entrySet()) {
                // A child whose text equals the summary key gets no label cell, and only its count
                // is written.
                if (!(summaryElement.equals(entry.getKey()))) {
                    fileWriter.addCell(indentationStep, entry.getKey(), null);
                }

                fileWriter.addCell(0, entry.getValue().toString(), null);
            }
        }
    }
}
