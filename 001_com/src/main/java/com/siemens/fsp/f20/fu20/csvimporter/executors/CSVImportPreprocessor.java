package com.siemens.fsp.f20.fu20.csvimporter.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.csvimporter.csvfile.CSVFileReader;
import com.siemens.fsp.f20.fu20.csvimporter.csvfile.CSVLine;
import com.siemens.fsp.f20.fu20.csvimporter.exceptions.CSVImporterException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterUIResourceKeys;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterUtils;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Splits the reader's lines into three groups while the site is walked: lines matched to a panel,
 * groups of duplicate lines, and lines no panel claimed. Each line ends up in exactly one group.
 */
public class CSVImportPreprocessor extends MonitoredSiteProcessor
{
    private static final Log LOGGER = LogFactory.getLog(CSVImporterPlugin.getDefault(), CSVImportPreprocessor.class);

    private CSVFileReader _reader             = null;

    private final Map<ConfigElement, List<CSVLine>> _panelToLinesMap   = new HashMap<ConfigElement, List<CSVLine>>();
    private final Set<List<CSVLine>>                _duplicateLines    = new HashSet<List<CSVLine>>();
    private final List<CSVLine>                     _notAssociatedLines = new ArrayList<CSVLine>();
    private final List<CSVLine>                     _linesFromReader;

    public CSVImportPreprocessor(final ModelManager modelManager, final CSVFileReader reader)
    {
        super(CSVImporterPlugin.getDefault().getResourceString(CSVImporterUIResourceKeys.KEY_PREPROCESS_TASK_NAME),
              CSVImporterPlugin.getDefault().getResourceString(CSVImporterUIResourceKeys.KEY_PREPROCESS_TASK_DESCRIPTION),
              modelManager);

        _reader = reader;
        // Works on a copy so that removing lines while panels are processed leaves the reader's
        // own list untouched.
        _linesFromReader = new ArrayList<CSVLine>(reader.getLines());
    }

    @Override
    protected void preProcess(final ConfigElement site) throws ToolBaseException
    {
        // nothing to do here
    }

    @Override
    protected void processPanel(final ConfigElement panel) throws ToolBaseException
    {
        // The map entry is created before any check, so a panel that fails the identification
        // check still gets an (empty) entry before the exception is thrown.
        List<CSVLine> associatedLines = new LinkedList<CSVLine>();
        _panelToLinesMap.put(panel, associatedLines);

        boolean success = false;

        // check that panel's identification attribute is present
        // if identification column is not found, don't import lines as we don't know how to identify them
        final CSVIdentificationColumn identificationColumn = CSVImporterUtils.findIdentificationColumn(_reader.getHeader(), 1);
        if (identificationColumn != null)
        {
            final int index = _reader.getHeader().indexOf(identificationColumn);
            if (index != -1)
            {
                success = true;

                // Lines claimed or grouped by an earlier panel are already gone, so later panels
                // only see what is left.
                if (_linesFromReader != null && !_linesFromReader.isEmpty())
                {
                    // removed lines shift the following ones, so the index only advances for kept lines
                    for (int i = 0; i < _linesFromReader.size();)
                    {
                        final CSVLine line = _linesFromReader.get(i);
                        boolean duplicate = false;
                        // Comparing forward from i + 1 and removing matches finds each duplicate
                        // group once. Example: with lines A, B, A', the pass for A removes A' and
                        // then A, leaving B at index 0.
                        final List<CSVLine> duplicates = new LinkedList<CSVLine>();

                        for (int j = i + 1; j < _linesFromReader.size();)
                        {
                            CSVLine checkedLine = _linesFromReader.get(j);
                            if (duplicateLinesCheck(line, checkedLine))
                            {
                                duplicates.add(checkedLine);
                                // j is not advanced because the removal shifts the next line into
                                // slot j.
                                _linesFromReader.remove(j);
                                duplicate = true;
                            }
                            else
                            {
                                // line is not duplicate, nothing has changed - just proceed
                                j++;
                            }
                        }

                        if (duplicate)
                        {
                            // this line was duplicated or is a duplicate
                            duplicates.add(0, line);
                            _duplicateLines.add(duplicates);
                            // No i++ here because the removal moves the next line into slot i.
                            _linesFromReader.remove(i);
                        }
                        else
                        {
                            // Assumes every line has at least index + 1 values; a shorter line
                            // makes get(index) throw.
                            final String searchedValue = line.getValues().get(index);
                            if (!CSVImporterUtils.identifyChildElements(panel, identificationColumn, searchedValue).isEmpty())
                            {
                                // if elements for this line do exist, move line to associations map
                                associatedLines.add(line);
                                _linesFromReader.remove(i);
                            }
                            else
                            {
                                // if no elements found for this line, leave this line in list of non-associated lines
                                i++;
                            }
                        }

                    } // end of for lines
                }
                else
                {
                    // no else needed
                }
            }
            else
            {
                // no else needed
                // identificationColumn is treated as null as its index from file header is -1
            }
        }
        else
        {
            // no else needed
            // identificationColumn is not found and is treated as null
        }

        // Reached with success == false only when the level-1 column is missing from the header.
        // This aborts preprocessing, and the same check fails again for every panel.
        if (!success)
        {
            LOGGER.error(".processPanel: first level identification column not found - cannot preprocess elements");

            throw new CSVImporterException(CSVImporterUIResourceKeys.KEY_WRONG_FILE_FORMAT);
        }
        else
        {
            // no else needed
            // if no error occurs, elements are preprocessed
        }
    }

    /**
     * Two lines count as duplicates only when they match on every identification column from level
     * 1 upward, stopping at the first level the header does not define. If the header has no
     * level-1 column, any two lines compare as duplicates.
     */
    private boolean duplicateLinesCheck(final CSVLine line1, final CSVLine line2)
    {
        boolean result = false;
        int index = 1; // there is no valid id col 0, so we go from the 1

        do
        {
            // The post-increment moves to the next level on each pass; the loop ends on the first
            // missing level or the first differing value.
            CSVIdentificationColumn identificationColumn = CSVImporterUtils.findIdentificationColumn(_reader.getHeader(), index++);
            if (identificationColumn == null)
            {
                // unknown id column found, so no more id columns will be available
                result = true;
                break;
            }
            else
            {
                // no else needed
            }

            String value1 = _reader.getValueFromLine(line1, identificationColumn);
            String value2 = _reader.getValueFromLine(line2, identificationColumn);

            if (CSVImporterUtils.equals(value1, value2))
            {
                // both values for the id col are the same, so continue checking
                continue;
            }
            else
            {
                // both values are different, so lines are not duplicated - finish the check
                break;
            }

        }
        while (true);

        return result;
    }

    @Override
    protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ToolBaseException
    {
        // CSV import should not process configuration base data
    }

    @Override
    protected void processElementTemplate(final ConfigElement elementTemplate) throws ToolBaseException
    {
        // CSV import should not process element templates
    }

    @Override
    protected void postProcess(final ConfigElement site) throws ToolBaseException
    {
        // move all unassociated lines to specified list
        _notAssociatedLines.addAll(_linesFromReader);
    }

    @Override
    protected boolean canProcessElementTemplates()
    {
        // Returning false stops the base class from visiting element templates, so
        // processElementTemplate stays empty on purpose.
        return false;
    }

    @Override
    protected boolean canPostprocess()
    {
        // Returning true is required for postProcess to run; without it the unassociated lines are
        // never collected.
        return true;
    }

    /**
     * These getters return the live collections, so callers see, and can change, this processor's
     * state.
     */
    public Map<ConfigElement, List<CSVLine>> getPanelToLinesMap()
    {
        return _panelToLinesMap;
    }

    public Collection<List<CSVLine>> getDuplicateLines()
    {
        return _duplicateLines;
    }

    public List<CSVLine> getNotAssociatedLines()
    {
        return _notAssociatedLines;
    }
}
