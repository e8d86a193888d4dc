/*
 * Writes a list of history-data model elements to a UTF-8 CSV file: a byte order mark, a headline,
 * then one row per element. The headline uses the attribute names of the first HistoryEntryElem
 * and EposElementInfo found in the element trees, with the EposElementInfo names used twice. Each
 * row therefore has three column groups: the element's own attributes, its eposElementInfo child
 * and its requestingElement child. The column count of one EposElementInfo is computed once per
 * conversion and kept in _elemWithoutValues, which fills a group with empty columns when a row
 * lacks that child, so rows stay aligned with the headline.
 */
package com.siemens.fsp.f20.fu20.commissioning.services;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Class used to produce csv representation out of an xml object model representing history data.
 */
public class XML2CSVConverter
{
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
        XML2CSVConverter.class);

    /**
     * Used only to build the empty-column placeholder; the headline and value strings append a
     * literal semicolon, so a change here must be matched there.
     */
    private static final String CSV_DELIMETER = ";";

    public static final String UTF8_BOM = "\uFEFF";

    /**
     * Empty-column placeholder for one missing child group, rebuilt on every conversion. With
     * three EposElementInfo attributes it is ";;;", the same column count as "a;b;c;" from
     * createAttributeValuesString.
     */
    private String _elemWithoutValues;

    /**
     * Converts the given xml model element representing history data to a csv format and store it in a file.
     *
     * @param elements
     *            - the history data xml model elements
     * @param outFile
     *            - csv file to store the result to
     * @throws IOException
     *             thrown when writing file fails
     */
    public final void convertXml2Csv(final List<ConfigElement> elements, final File outFile)
        throws IOException
    {
        // For a null or empty list no file is created or truncated and the method returns
        // normally.
        if ((elements == null) || elements.isEmpty()) {
            LOGGER.debug(".convertXml2Csv: No elements to convert");
            return;
        }

        try {
            // PrintStream swallows write errors into its error flag, so an IOException caught
            // below comes from opening the file or building the stream rather than from writing
            // rows.
            try (FileOutputStream fos = new FileOutputStream(outFile);
                PrintStream pStream = new PrintStream(fos, false, StandardCharsets.UTF_8.name());) {
                // write UTF-8 BOM explicitly to force it
                pStream.write(UTF8_BOM.getBytes(StandardCharsets.UTF_8));

                final int noOfEntries = createCSVEntries(elements, pStream);
                pStream.flush();
                LOGGER.debug(".convertXml2Csv: Number of history event entries processed: "
                    + Integer.toString(noOfEntries));
            }
        }
        catch (final IOException e) {
            LOGGER.error(".convertXml2Csv: Problem with output file " + outFile.getAbsolutePath() + ": "
                + e);
            // The path and the original exception reach only the log; the rethrown IOException
            // carries no message or cause.
            throw new IOException();
        }
    }

    /**
     * Returns the number of rows written, not counting the headline. If getHeadline finds no pair
     * it returns null, and println writes that as the text null.
     */
    private int createCSVEntries(final List<ConfigElement> elements, final PrintStream pStream)
    {
        int noOfEntries = 0;

        // create headline
        pStream.println(getHeadline(elements));

        // Must run before the row loop because addChildElements reads _elemWithoutValues; with no
        // EposElementInfo the count is 0 and the placeholder is empty.
        final int maxNoOfEposElemEntries = getMaxNoOfEposElemProperties(elements);
        _elemWithoutValues = createElemWithoutValues(CSV_DELIMETER, maxNoOfEposElemEntries);

        final StringBuilder line = new StringBuilder("");

        for (final Iterator<ConfigElement> iter = elements.listIterator(); iter.hasNext(); noOfEntries++) {
            ConfigElement currentChild = iter.next();
            line.append(createAttributeValuesString(currentChild));

            // Append the epos element info and requesting element columns of the children
            final List<ConfigElement> childElements = currentChild.getChildren();
            addChildElements(line, childElements);

            // Every value group ends with a semicolon, so the last one is dropped. With values t
            // and u and only a requestingElement holding x and y (two EposElementInfo attributes),
            // "t;u;" + ";;" + "x;y;" becomes "t;u;;;x;y", six columns like the headline.
            line.deleteCharAt(line.length() - 1);
            pStream.println(line);
            line.setLength(0);
        }
        return noOfEntries;
    }

    /**
     * Appends the eposElementInfo and requestingElement groups in that fixed order; children
     * reached through other features are skipped.
     */
    private void addChildElements(final StringBuilder line, final List<ConfigElement> childElements)
    {
        if (childElements.isEmpty()) {
            line.append(_elemWithoutValues);
            line.append(_elemWithoutValues);
        }

        boolean firstChildGroupFound = false;

        for (final Iterator<ConfigElement> iterGroups = childElements.listIterator(); iterGroups.hasNext();) {
            ConfigElement currentSubChild = iterGroups.next();

            final String childGroupName = currentSubChild.eContainingFeature().getName();

            if (childGroupName.equals("eposElementInfo")) {
                firstChildGroupFound = true;
                line.append(createAttributeValuesString(currentSubChild));
                // A last child leaves no requestingElement after it, so an empty group fills that
                // slot.
                if (!iterGroups.hasNext()) {
                    line.append(_elemWithoutValues);
                }
            }
            if (childGroupName.equals("requestingElement")) {
                // A requestingElement with no eposElementInfo before it gets empty columns first,
                // keeping its values in the third group.
                if (!firstChildGroupFound) {
                    line.append(_elemWithoutValues);
                }
                line.append(createAttributeValuesString(currentSubChild));
            }
        }
    }

    // Find out the head line
    private String getHeadline(final List<ConfigElement> elements)
    {
        // Walks the content trees in order and stops once both classes have been seen; returns
        // null if either never occurs.
        ConfigElement historyEntryElem = null;
        ConfigElement eposElemInfo = null;

        String returnString = null;

        for (final TreeIterator<ConfigElement> childIterator = EcoreUtil.getAllContents(elements); childIterator
            .hasNext();) {
            ConfigElement currentChild = childIterator.next();

            final EClass eClass = currentChild.eClass();
            if (eClass.getName().equals("HistoryEntryElem")) {
                historyEntryElem = currentChild;
            }
            if (eClass.getName().equals("EposElementInfo")) {
                eposElemInfo = currentChild;
            }
            if ((historyEntryElem != null) && (eposElemInfo != null)) {
                returnString = createAttributeNameString(historyEntryElem, eposElemInfo).toString();
                break;
            }
        }
        return returnString;
    }

    private StringBuffer createAttributeNameString(final ConfigElement historyEntryElement,
        final EObject eposElementInfo)
    {
        StringBuffer headline = getElementAttributeNames(historyEntryElement);
        headline.append(";");
        headline.append(getElementAttributeNames(eposElementInfo));
        headline.append(";");
        // The requestingElement group is headed with the EposElementInfo names, so its columns
        // line up only if it has the same attributes.
        headline.append(getElementAttributeNames(eposElementInfo));
        return headline;
    }

    /**
     * Values follow the same getEAttributes order that getElementAttributeNames uses for the
     * headline, each followed by a semicolon.
     */
    private StringBuffer createAttributeValuesString(final EObject object)
    {
        StringBuffer returnString = new StringBuffer("");
        final EClass eClass = object.eClass();

        for (final Iterator<EAttribute> iter = eClass.getEAttributes().iterator(); iter.hasNext();) {
            final EAttribute attribute = iter.next();
            final Object dateConverted = object.eGet(attribute);
            // Every value is converted with toString; an unset attribute that reads as null
            // becomes an empty value.
            final String valueString = quoteIfNecessary(dateConverted);

            returnString.append(valueString);
            returnString.append(";");
        }
        return returnString;
    }

    private StringBuffer getElementAttributeNames(final EObject element)
    {
        final EClass eClass = element.eClass();

        StringBuffer headline = new StringBuffer("");
        for (final Iterator<EAttribute> iter = eClass.getEAttributes().iterator(); iter.hasNext();) {
            final EAttribute attribute = iter.next();
            headline.append(attribute.getName());
            if (iter.hasNext()) {
                headline.append(";");
            }
        }
        return headline;
    }

    private String createElemWithoutValues(final String delimeter, final int count)
    {
        final StringBuffer s = new StringBuffer();
        for (int i = 0; i < count; i++) {
            s.append(delimeter);
        }
        return s.toString();
    }

    private int getMaxNoOfEposElemProperties(final List<ConfigElement> elements)
    {
        int returnValue = 0;
        for (final TreeIterator<ConfigElement> allContents = EcoreUtil.getAllContents(elements); allContents
            .hasNext();) {
            final ConfigElement currentChild = allContents.next();

            final EClass currentEClass = currentChild.eClass();
            if (currentEClass.getName().equals("EposElementInfo")) {
                // Only the first EposElementInfo is measured; other ones are not checked.
                returnValue = currentEClass.getEAttributes().size();
                break;
            }
        }
        return returnValue;
    }

    private String quoteIfNecessary(final Object value)
    {
        final String returnString = (value == null) ? "" : value.toString();
        // A value containing the delimiter is wrapped in double quotes so it stays one column.
        if (returnString.indexOf(";") != -1) {
            return "\"" + returnString + "\"";
        }
        else {
            return returnString;
        }
    }

}
