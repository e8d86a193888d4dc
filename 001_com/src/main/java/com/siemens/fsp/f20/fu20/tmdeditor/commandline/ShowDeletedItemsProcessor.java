/*
 * Handles the show_deleted_items command. It loads a source model, asks ShowDeletedItemsService
 * for the items to show, and then acts according to the mode parameter. In delete mode it removes
 * all of them, and in report mode it writes them to a CSV file. In rename_delete mode it reads a
 * CSV instead, matches its IDs against properties, element types and assign-dialog selector
 * objects of the TMD model, and renames or deletes the matching ones. Validation runs first, stops
 * at the first bad parameter and logs that problem; later steps read instance fields that earlier
 * steps fill, so the methods depend on the order in which process calls them.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.commandline;

import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationExecutionUtils;
import com.siemens.fsp.f20.fu20.tmdeditor.commandline.internal.CSVLine;
import com.siemens.fsp.f20.fu20.tmdeditor.commandline.internal.CSVProcessor;
import com.siemens.fsp.f20.fu20.tmdeditor.executors.factory.AbstractTmdEditorExecutorFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.model.ItemProblem;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorPlugin;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorResourceKeys;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorUtils;
import com.siemens.fsp.f20.fu20.tmdeditor.services.ShowDeletedItemsService;
import com.siemens.fsp.turia.common.exceptions.BaseException;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ShowDeletedItemsProcessor extends AbstractCommandLineProcessor
{
    private static final String REPORT = "report";
    private static final String DELETE = "delete";
    private static final String REPORT_MODE = "mode";
    /**
     * REPORT is the mode value and REPORT_TO_CSV is the parameter key that names the output CSV;
     * both are the string report.
     */
    private static final String REPORT_TO_CSV = "report";
    /**
     * Set by validateSource when the source exists; process loads the model from it afterwards.
     */
    private File sourceFile;
    /**
     * Maps each ID read from the input CSV to the model object that carries that ID;
     * setTMDElementsByID rebuilds it on every rename_delete run, and createNodes reads it.
     */
    private Map<Integer, Object> _elementsMap;
    private static final String RENAME_DELETE = "rename_delete";
    private static final String COMMAND_ID = "show_deleted_items";
    private static final String INPUT_CSV = "inputCSV";
    /**
     * Both lists stay null until splitIntoDeleteAndRename fills them, and that method puts each
     * node in exactly one of the two.
     */
    private Collection<ExtendedBaseNode> _deleteElements = null;
    private Collection<ExtendedBaseNode> _renameElements = null;
    private static final String PARAMETER_EXCEPION_MESSAGE = "MESSAGE";
    private static final String SOURCE = "source";
    private static final String PARAMETER_MODE = "MODE";
    private static final String PARAMETER_INPUT = "INPUT";
    private static final String PARAMETER_SOURCE = "SOURCE";

    @Override
    public ResultCode process(Command command, CLILogger cliLogger)
    {
        if (COMMAND_ID.equals(command.getID()))
        {
            String source = command.getParameters().get(SOURCE);
            String mode = command.getParameters().get(REPORT_MODE);
            String report = command.getParameters().get(REPORT_TO_CSV);
            String input = command.getParameters().get(INPUT_CSV);
            try
            {
                if (checkParameters(source, mode, input, report, cliLogger))
                {
                    ResultCode resultCode = ResultCode.OPERATION_SUCCESSFUL;

                    ModelHolder.getInstance().loadBdv(sourceFile);

                    ShowDeletedItemsService service = new ShowDeletedItemsService();
                    // In rename_delete mode these items are fetched but not used, because execute
                    // takes its elements from the input CSV.
                    Collection<ExtendedBaseNode> items = service.getItemsToShow();

                    execute(mode, input, report, items, cliLogger);

                    // Reached only if execute threw nothing, so the model is saved in every mode,
                    // report included, but not after an exception.
                    ModelHolder.getInstance().saveModel();

                    return resultCode;
                }
            }
            catch (IOException | BaseException e)
            {
                // Without a logger the checked exception is rethrown wrapped, so a caller sees the
                // failure itself rather than a FAILED code.
                if (cliLogger == null)
                {
                    throw new RuntimeException(e);
                }
                
                logg(PARAMETER_EXCEPION_MESSAGE, e.getMessage(),
                        TMDEditorResourceKeys.SHOW_DELETED_ITEM_ERROR_OCCURRED.getLocalizationKey(), cliLogger);
            }
        }
        
        return ResultCode.FAILED;
    }

    private boolean checkParameters(String source, String mode, String input, String report, CLILogger cliLogger)
    {
        // Short-circuits, so the mode is checked only once the source is valid, and only the first
        // problem is logged.
        if (validateSource(source, cliLogger) && validateMode(mode, input, report, cliLogger))
        {
            return true;
        }

        return false;
    }

    private boolean validateSource(String source, CLILogger cliLogger)
    {
        if (source == null || source.isEmpty())
        {
            if (cliLogger != null)
            {
                finishLog(cliLogger, ResultCode.FAILED, TMDEditorPlugin.getDefault().getResourceString(
                        TMDEditorResourceKeys.SHOW_DELETED_ITEM_SOURCE_MUST_BE_SPECIFIED.getLocalizationKey()));
            }
            return false;
        }

        // Stored in the field as a side effect, because process relies on it to load the model.
        sourceFile = new File(source);
        if (!sourceFile.exists())
        {
            if (cliLogger != null)
            {
                logg(PARAMETER_SOURCE, source, TMDEditorResourceKeys.SHOW_DELETED_ITEM_SOURCE_NOT_EXISTS.getLocalizationKey(), cliLogger);
            }
            return false;
        }
        
        return true;
    }

    private boolean validateMode(String mode, String input, String report, CLILogger cliLogger)
    {
        if (mode == null || mode.isEmpty())
        {
            if (cliLogger != null)
            {
                finishLog(cliLogger, ResultCode.FAILED, TMDEditorPlugin.getDefault().getResourceString(
                        TMDEditorResourceKeys.SHOW_DELETED_ITEM_MODE_MUST_BE_SPECIFIED.getLocalizationKey()));
            }
            return false;
        }
        
        // The mode must match one of the three constants exactly, including case; for example,
        // Delete is rejected as invalid.
        if (!mode.equals(DELETE) && !mode.equals(REPORT) && !mode.equals(RENAME_DELETE))
        {
            if (cliLogger != null)
            {
                logg(PARAMETER_MODE, mode, TMDEditorResourceKeys.SHOW_DELETED_ITEM_INVALID_MODE.getLocalizationKey(), cliLogger);
            }
            return false;
        }
        
        // Each helper enforces its rule only for its own mode: an input CSV for rename_delete and
        // a report path for report, while delete needs neither; the report check is skipped if the
        // input check fails.
        if (!validateInput(mode, input, cliLogger) || !validateReport(mode, report, cliLogger))
        {
            return false;
        }

        return true;
    }

    private boolean validateReport(String mode, String report, CLILogger cliLogger)
    {
        // Only the presence of the path is checked, not whether the file exists.
        if (mode.equals(REPORT) && (report == null || report.isEmpty()))
        {
            if (cliLogger != null)
            {
                finishLog(cliLogger, ResultCode.FAILED, TMDEditorPlugin.getDefault().getResourceString(
                        TMDEditorResourceKeys.SHOW_DELETED_ITEM_REPORT_MUST_BE_SPECIFIED.getLocalizationKey()));
            }
            return false;
        }
        
        return true;
    }

    private boolean validateInput(String mode, String input, CLILogger cliLogger)
    {
        if (mode.equals(RENAME_DELETE))
        {
            if (input == null || input.isEmpty())
            {
                if (cliLogger != null)
                {
                    finishLog(cliLogger, ResultCode.FAILED, TMDEditorPlugin.getDefault().getResourceString(
                            TMDEditorResourceKeys.SHOW_DELETED_ITEM_INPUT_MUST_BE_SPECIFIED.getLocalizationKey()));
                }
                return false;
            }
            
            // The input file only has to exist at this point; its contents are parsed later, in
            // executeRenameAndDelete.
            File inputFile = new File(input);
            if (!inputFile.exists())
            {
                if (cliLogger != null)
                {
                    logg(PARAMETER_INPUT, input, TMDEditorResourceKeys.SHOW_DELETED_ITEM_INPUT_NOT_EXISTS.getLocalizationKey(), cliLogger);
                }
                return false;
            }
        }
        return true;
    }

    private void execute(String mode, String input, String report, Collection<ExtendedBaseNode> elements,
            CLILogger cliLogger) throws IOException, BaseException
    {
        // The mode has already been validated, so exactly one of these three branches runs.
        if (mode.equals(DELETE))
        {
            executeDelete(elements, cliLogger);
        }
        else if (mode.equals(REPORT))
        {
            // The CSV receives every item returned by the service and is written to the report
            // path as given.
            CSVProcessor csvProcessor = new CSVProcessor();
            csvProcessor.writeCSV(elements, report);
        }
        else if (mode.equals(RENAME_DELETE))
        {
            executeRenameAndDelete(input, cliLogger);
        }
    }

    /**
     * The list is logged with OPERATION_SUCCESSFUL before the delete executor runs, so the message
     * appears even if the executor then throws.
     */
    private void logDeletedElements(Collection<ExtendedBaseNode> elements, CLILogger cliLogger)
    {
        String deletedItems = collectionToString(elements);
        Map<String, String> params = new HashMap<String, String>();
        params.put("DELETED_ELEMENTS", deletedItems);
        finishLog(cliLogger, ResultCode.OPERATION_SUCCESSFUL, TMDEditorPlugin.getDefault().getResourceString(
                TMDEditorResourceKeys.SHOW_DELETED_ITEM_DELETED_ELEMENTS.getLocalizationKey(), params));
    }

    /**
     * Builds one line per node, either name or name.elementType; for example, name Pump with
     * elementType Valve gives Pump.Valve, and a null or empty elementType gives just Pump.
     */
    private String collectionToString(Collection<ExtendedBaseNode> elements)
    {
        StringBuilder sb = new StringBuilder();
        for (ExtendedBaseNode node : elements)
        {
            sb.append(node.get("name"));
            if (node.get("elementType") != null)
            {
                String elementType = node.get("elementType").toString();
                if (!elementType.isEmpty())
                {
                    sb.append("." + elementType);
                }
            }

            sb.append("\n");
        }
        return sb.toString();
    }

    private void executeDelete(Collection<ExtendedBaseNode> elements, CLILogger cliLogger) throws ExecutorException
    {
        logDeletedElements(elements, cliLogger);
        Executor executor = AbstractTmdEditorExecutorFactory.getFactory().getDeleteElementsExecutor(elements);
        PresentationExecutionUtils.syncPerformMonitoredExecutor(executor);
    }

    /**
     * IDs are resolved against the model, nodes are built only for resolved IDs, and those nodes
     * are split by newName. Renames run before deletes, and an executor is created only for a
     * non-empty list.
     */
    private void executeRenameAndDelete(String input, CLILogger cliLogger) throws IOException, BaseException
    {
        CSVProcessor csvProcessor = new CSVProcessor();
        List<CSVLine> linesTable = csvProcessor.readCSV(input);

        setTMDElementsByID(linesTable);
        Collection<ExtendedBaseNode> nodes = createNodes(linesTable);
        splitIntoDeleteAndRename(nodes);

        if (!_renameElements.isEmpty())
        {
            executeRename(_renameElements);
        }
        if (!_deleteElements.isEmpty())
        {
            executeDelete(_deleteElements, cliLogger);
        }
    }

    /**
     * Each check adds the model objects whose ID appears in the CSV. The checks run in this order
     * and use put, so if two objects share an ID the one found last wins; for example, a filter
     * replaces a property with the same ID.
     */
    private void setTMDElementsByID(List<CSVLine> linesTable)
    {
        _elementsMap = new HashMap<Integer, Object>();

        Collection<Integer> ids = getIDsFromCSV(linesTable);
        checkProperties(ids);
        checkElementTypes(ids);
        checkMainSelectorList(ids);
        checkCreateAndAssignMainSelectorList(ids);
    }

    private Collection<Integer> getIDsFromCSV(List<CSVLine> linesTable)
    {
        Collection<Integer> ids = new LinkedList<Integer>();

        for (CSVLine line : linesTable)
        {
            // The first column must be a numeric ID; otherwise Integer.valueOf throws
            // NumberFormatException, which propagates out of process because it is neither an
            // IOException nor a BaseException.
            ids.add(Integer.valueOf(line.getValues().get(0)));
        }

        return ids;
    }

    private Collection<ExtendedBaseNode> createNodes(List<CSVLine> linesTable)
    {
        Collection<ExtendedBaseNode> nodes = new LinkedList<ExtendedBaseNode>();

        for (CSVLine line : linesTable)
        {
            List<String> values = line.getValues();
            Integer id = Integer.valueOf(values.get(0));
            // A CSV line whose ID matched nothing in the model is dropped without any message.
            if (_elementsMap.get(id) != null)
            {
                // A six-column line is read as ID, values 1 and 2, a problem-type name resolved by
                // ItemProblem.ProblemType.valueOf (which throws IllegalArgumentException for an
                // unknown name), and values 4 and 5; any other width passes the whole value list
                // to the other createNode overload.
                if (values.size() == 6)
                {
                    nodes.add(TMDEditorUtils.createNode(_elementsMap.get(id), id, values.get(1), values.get(2),
                            ItemProblem.ProblemType.valueOf(values.get(3)), values.get(4), values.get(5)));
                }
                else
                {
                    nodes.add(TMDEditorUtils.createNode(_elementsMap.get(id), id, values));
                }
            }
        }

        return nodes;
    }

    private void splitIntoDeleteAndRename(Collection<ExtendedBaseNode> nodes)
    {
        _deleteElements = new LinkedList<ExtendedBaseNode>();
        _renameElements = new LinkedList<ExtendedBaseNode>();

        for (ExtendedBaseNode node : nodes)
        {
            // A missing or empty newName means delete; for example, a node with newName Pump2 goes
            // to the rename list, and one with an empty newName goes to the delete list.
            if (node.get("newName") == null || node.get("newName").toString().isEmpty())
            {
                _deleteElements.add(node);
            }
            else
            {
                _renameElements.add(node);
            }
        }
    }

    private void checkProperties(Collection<Integer> ids)
    {
        // ids is a LinkedList, so each contains call scans every CSV ID.
        List<TmdProperty> properties = TMDModelHolder.getInstance().getModel().getPropertyList().getProperties();
        for (TmdProperty property : properties)
        {
            Integer id = property.getId();
            if (ids.contains(id))
            {
                _elementsMap.put(id, property);
            }
        }
    }

    private void checkElementTypes(Collection<Integer> ids)
    {
        List<TmdElementType> elementTypes = TMDModelHolder.getInstance().getModel().getElementTypeList()
                .getElementTypes();
        for (TmdElementType elementType : elementTypes)
        {
            Integer id = elementType.getId();
            if (ids.contains(id))
            {
                _elementsMap.put(id, elementType);
            }
        }
    }

    private void executeRename(Collection<ExtendedBaseNode> renameElements) throws ExecutorException
    {
        Executor executor = AbstractTmdEditorExecutorFactory.getFactory().getRenameElementsExecutor(renameElements);
        PresentationExecutionUtils.syncPerformMonitoredExecutor(executor);
    }

    private void checkMainSelectorList(Collection<Integer> ids)
    {
        List<TmdAssignDialogTypeMainSelector> list = TMDModelHolder.getInstance().getModel().getAssignDialogDefs()
                .getMainSelectorList().getMainSelectors();
        for (TmdAssignDialogTypeMainSelector selector : list)
        {
            // Only entry and group selectors are searched; a main selector of any other subtype is
            // skipped.
            if (selector instanceof TmdAssignDialogTypeMainEntrySelector)
            {
                checkEntry(selector, ids);
            }
            else if (selector instanceof TmdAssignDialogTypeMainGroupSelector)
            {
                checkGroup(selector, ids);
            }
        }
    }

    private void checkGroup(TmdAssignDialogTypeMainSelector selector, Collection<Integer> ids)
    {
        // Group selectors keep their filters one level deeper, inside each group entry, so two
        // loops are needed.
        TmdAssignDialogTypeMainGroupSelector sel = (TmdAssignDialogTypeMainGroupSelector) selector;
        List<TmdAssignDialogTypeGroupEntrySelector> entries = sel.getEntries();
        for (TmdAssignDialogTypeGroupEntrySelector entry : entries)
        {
            List<TmdAssignDialogTypeFilter> filters = entry.getTypeFilters();
            for (TmdAssignDialogTypeFilter filter : filters)
            {
                Integer id = filter.getId();
                if (ids.contains(id))
                {
                    _elementsMap.put(id, filter);
                }
            }
        }
    }

    private void checkEntry(TmdAssignDialogTypeMainSelector selector, Collection<Integer> ids)
    {
        TmdAssignDialogTypeMainEntrySelector sel = (TmdAssignDialogTypeMainEntrySelector) selector;
        List<TmdAssignDialogTypeFilter> filters = sel.getTypeFilters();
        for (TmdAssignDialogTypeFilter filter : filters)
        {
            Integer id = filter.getId();
            if (ids.contains(id))
            {
                _elementsMap.put(id, filter);
            }
        }
    }

    private void checkCreateAndAssignMainSelectorList(Collection<Integer> ids)
    {
        List<TmdCreateAndAssignDialogTypeMainGroupSelector> list = TMDModelHolder.getInstance().getModel()
                .getAssignDialogDefs().getTmdCreateAndAssignDialogTypeMainSelectorList()
                .getTmdCreateAndAssignDialogTypeMainGroupSelector();
        for (TmdCreateAndAssignDialogTypeMainGroupSelector selector : list)
        {
            // The group selector itself and each of its exclusion mappings can each match a CSV
            // ID.
            Integer id = selector.getId();
            if (ids.contains(id))
            {
                _elementsMap.put(id, selector);
            }

            List<TmdCreateAndAssignMapping> mapping = selector.getTmdCreateAndAssignExclusionMapping();
            for (TmdCreateAndAssignMapping map : mapping)
            {
                id = map.getId();
                if (ids.contains(id))
                {
                    _elementsMap.put(id, map);
                }
            }
        }
    }

    /**
     * Puts the single named placeholder, such as MODE with the rejected mode, into the localized
     * message for the key in report, and logs it as FAILED.
     */
    private void logg(String keyParameter, String valueParamter, String report, CLILogger cliLogger)
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put(keyParameter, valueParamter);
        finishLog(cliLogger, ResultCode.FAILED, TMDEditorPlugin.getDefault().getResourceString(report, params));
    }
}
