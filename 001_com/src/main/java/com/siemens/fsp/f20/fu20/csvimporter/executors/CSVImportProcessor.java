/*
 * Imports the rows of a CSV file into the configuration model of a site by finding or creating an
 * element for each row and then setting its properties from the row's cells. preProcess opens the
 * file and runs a preprocessor that maps each panel to its lines and collects duplicate lines and
 * lines tied to no panel. processPanel and postProcess both rely on that preprocessor and assert
 * that it exists. For each line, processPanel follows the identification columns downward from the
 * panel. It then either modifies the single element it found, or creates one under the last
 * element it found. Every outcome is reported to the business logger as a localized model problem
 * keyed by the CSV line number.
 */
package com.siemens.fsp.f20.fu20.csvimporter.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.csvimporter.csvfile.CSVFileReader;
import com.siemens.fsp.f20.fu20.csvimporter.csvfile.CSVLine;
import com.siemens.fsp.f20.fu20.csvimporter.exceptions.CSVImporterException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterUIResourceKeys;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterModelHolder;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterUtils;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplate;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Processor for import from CSV file.
 */

public class CSVImportProcessor extends MonitoredSiteProcessor implements CSVImporterUIResourceKeys {

  /** Logger. */
  static private final Log LOGGER = LogFactory.getLog(CSVImporterPlugin.getDefault(), CSVImportProcessor.class);

  /**
   * Key in the properties map used to fill localized log texts; holds one line number, or in
   * postProcess a comma-separated list of them.
   */
  private static final String PROPERTY_LINE_NUMBER = "LINE_NUMBER";

  /**
   * Key for the string form of a value that was set successfully.
   */
  private static final String PROPERTY_NEW_VALUE = "NEW_VALUE";

  /**
   * Key for the localized creation-template name that could not be resolved.
   */
  private static final String PROPERTY_TYPE = "TYPE";

  /**
   * Key for the localized message of an executor exception raised during creation.
   */
  private static final String PROPERTY_ERROR_MESSAGE = "ERROR_MESSAGE";

  /**
   * Shared prefix of the debug messages written by doElementModification.
   */
  private static final String LOG_MSG_DO_ELEM_PROPERTY = ".doElementModification: property ";

  /** File reader */
  private CSVFileReader _reader = null;

  /** Name of the file */
  private String _fileName = null;

  /** Encoding */
  private Charset _encoding;

  /**
   * Model holder for the CSV importer functionality
   */
  private CSVImporterModelHolder _modelHolder = null;

  // direct representation of context for EMF
  private BaseItem _item = null;

  /** Business logger */
  private BusinessLogger _businessLogger;

  /**
   * Command context
   */
  private CommandContext _commandContext = null;

  /**
   * Null until preProcess runs; afterwards it supplies the panel-to-lines map, the duplicate-line
   * groups and the lines tied to no panel.
   */
  private CSVImportPreprocessor _preprocessor = null;

  /**
   * Constructor.
   * 
   * @param fileName - full path to the file
   * @param encoding - encoding of the file
   * @param modelHolder - {@link CSVImporterModelHolder}
   * @param item - {@link BaseItem}
   * @param businessLogger - business logger
   * @param commandContext -
   *          {@link CommandContext}
   */
  public CSVImportProcessor(String fileName, Charset encoding, CSVImporterModelHolder modelHolder, BaseItem item,
      BusinessLogger businessLogger, CommandContext commandContext) {
    // The base class receives the localized task name and description and the model manager of the
    // item's root element.
    super(CSVImporterPlugin.getDefault().getResourceString(KEY_IMPORT_TASK_NAME),
        CSVImporterPlugin.getDefault().getResourceString(KEY_IMPORT_TASK_DESCRIPTION), item
            .getModelManager(item.getRootElement()));
    // Checked up front because every addToLog call uses the business logger without a null check;
    // the other arguments are not checked.
    Assert.isNotNull(businessLogger);
    _modelHolder = modelHolder;
    _fileName = fileName;
    _encoding = encoding;
    _item = item;
    _businessLogger = businessLogger;
    _commandContext = commandContext;
  }

  /**
   * The preprocessor does not throw; it records a failure in its status, which is rethrown here so
   * that no panel is processed. ToolBaseException and RuntimeException pass through unchanged, and
   * any other Throwable, Errors included, is wrapped in a CSVImporterException.
   */
  @Override
  protected void preProcess(ConfigElement site) throws ToolBaseException {
    _reader = new CSVFileReader(_fileName, _modelHolder, _encoding);
    _preprocessor = new CSVImportPreprocessor(getModelManager(), _reader);
    _preprocessor.startProcessing();

    Throwable exception = _preprocessor.getStatus().getException();
    if (exception instanceof ToolBaseException) {
      throw (ToolBaseException) exception;
    } else if (exception instanceof RuntimeException) {
      throw (RuntimeException) exception;
    } else if (exception != null) {
      throw new CSVImporterException(exception);
    }
  }

  /**
   * Nothing is imported into the global configuration; CSV lines are applied only to panels.
   */
  @Override
  protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException {
    // intentionally empty
  }

  /**
   * Element templates receive no CSV data, in line with canProcessElementTemplates returning
   * false.
   */
  @Override
  protected void processElementTemplate(ConfigElement elementTemplate) throws ToolBaseException {
    // intentionally empty
  }

  /**
   * Each line is applied only to the panel that the preprocessor assigned it to, so preProcess
   * must have run first.
   */
  @Override
  protected void processPanel(ConfigElement panel) throws ToolBaseException {
    Assert.isNotNull(_preprocessor);

    // Null or empty when the preprocessor tied no line to this panel, and then nothing is done.
    List<CSVLine> lines = _preprocessor.getPanelToLinesMap().get(panel);
    if (lines != null && !lines.isEmpty()) {
      for (CSVLine line : lines) {
        // All identification state is reset for each line, so a failure on one line never affects
        // the next.
        boolean finishedIdentification = false;

        ConfigElement identifiedParent = null;
        ConfigElement identifiedElement = null;
        ConfigElement lastElement = null;
        boolean moreParents = false;
        boolean moreTargetElements = false;

        CSVIdentificationColumn lastIdentificationColumn = null;
        String lastSearchedValue = null;

        String valueFromCSV = null;

        // The search root starts at the panel and moves one level down each time an intermediate
        // identification column matches exactly one child.
        ConfigElement parent = panel;

        Collection<ConfigElement> foundElements = null;

        // actual identification process - first find the first identification column and start identification
        CSVIdentificationColumn identificationColumn = CSVImporterUtils.findIdentificationColumn(_reader.getHeader(),
            1);

        // With no first column, or an empty first value, the loop goes straight to evaluation with
        // nothing found, so identification failure is logged against the panel.
        if (identificationColumn == null) {
          LOGGER.error(".processPanel: at least one identification column "
              + "(column with orderNumber==1) is required");
          finishedIdentification = true;
        } else {
          valueFromCSV = _reader.getValueFromLine(line, identificationColumn);
          if (valueFromCSV == null || valueFromCSV.isEmpty()) {
            LOGGER.error(".processPanel: the identification value is missing for the first identification column");
            finishedIdentification = true;
          }
        }

        // Each pass searches with one identification column, then decides whether to continue. The
        // next pass evaluates the result and always leaves through a break. Example: columns 1 and
        // 2 with values "A" and "B". Pass one finds a single child "A" of the panel and makes it
        // the parent. Pass two searches A's children for "B". If B is found it is modified; if
        // nothing is found it is created under A; if several are found, an ambiguity is logged.
        while (true) {
          // identification is over - evaluate its result for the line
          if (finishedIdentification) {
            // The ambiguity flags are only set together with finishedIdentification. Every
            // candidate receives its own error, and the line is skipped without creating or
            // modifying anything.
            if (moreParents && foundElements != null) {
              for (ConfigElement duplicateParent : foundElements) {
                addToLog(duplicateParent, null, Severity.ERROR, KEY_LOG_IDENTIFICATION_PARENT_AMBIGUITY, line);
              }
              // again nothing has to be done with the line
              break;
            } else if (moreTargetElements && foundElements != null) {
              for (ConfigElement duplicateTargetElement : foundElements) {
                addToLog(duplicateTargetElement, null, Severity.ERROR, KEY_LOG_IDENTIFICATION_ELEMENT_AMBIGUITY, line);
              }
              // again nothing has to be done with the line
              break;
            } else if (identifiedElement == null && identifiedParent != null) {
              // create the new target element inside the parent, where it can be identified
              LOGGER.debug(".processPanel: only parent element identified " + "-> target element creation");
              // Reached only when the last search found nothing but an earlier column had matched
              // exactly one element, which becomes the parent of the new element.
              CSVCreationColumn creationSpecificationColumn = _modelHolder.getCreationColumn();
              if (creationSpecificationColumn != null) {
                // Returns null when creation or the identification update fails; that branch has
                // already logged the problem, so no further error is written below.
                identifiedElement = doElementCreate(identifiedParent, creationSpecificationColumn,
                    lastIdentificationColumn, lastSearchedValue, line);
              } else {
                addToLog(identifiedParent, null, Severity.ERROR, KEY_LOG_CREATION_FAILED, line);
                LOGGER.debug(".processPanel: element cannot be created" + " - creation "
                    + "specification column does not exist");
              }
            }
            // A newly created element passes through the same modification step, so one line can
            // both create an element and fill in its specification properties.
            if (identifiedElement != null) {
              doElementModification(identifiedElement, line);
            } else if (identifiedParent == null) {
              // neither the parent neither the target element can be identified
              addToLog(parent, null, Severity.ERROR, KEY_LOG_IDENTIFICATION_FAILED, line);
              // Reached when nothing at all was identified; the error is attached to the current
              // parent, which is the panel or the deepest element matched before the search
              // failed.
              LOGGER.debug(".processPanel: neither parent neither target element "
                  + "identified -> make the error log");
            }

            break;

          }

          // The column and value are kept before moving on, because if this turns out to be the
          // last search, creation writes exactly this value into the new element.
          lastSearchedValue = valueFromCSV;
          lastIdentificationColumn = identificationColumn;
          // Only direct children of the current parent are searched, so each identification level
          // narrows the search by one level of the model.
          foundElements = CSVImporterUtils.identifyChildElements(parent, lastIdentificationColumn, lastSearchedValue);

          // A gap in the order numbers ends identification just as a missing column does.
          identificationColumn = identificationColumn == null ? null : CSVImporterUtils.findIdentificationColumn(_reader
              .getHeader(), identificationColumn.getOrderNumber() + 1);
          finishedIdentification = identificationColumn == null;

          if (identificationColumn != null) {
            valueFromCSV = _reader.getValueFromLine(line, identificationColumn);
            // An empty cell in a deeper column also ends identification. Example: with columns 1
            // to 3 and an empty third cell, the element is identified at the second level.
            finishedIdentification = (valueFromCSV == null) || valueFromCSV.isEmpty();
          }
          // The search just made was the final one, so its result decides between identified
          // element, parent for creation and ambiguity.
          if (finishedIdentification) {
            if (foundElements.isEmpty()) {
              // here the current element cannot be identified
              if (lastElement == null) {
                // lastElement is still null only after the first search, so there is no parent to
                // create under and the failure is logged against the panel.
                LOGGER.debug(".processPanel: target element identification is finished," + " but with no found parent and target elements");
              } else {
                // the last identified element becomes the parent of the element to be created
                identifiedParent = lastElement;
              }
            } else if (foundElements.size() == 1) {
              // here the current element is identified
              identifiedElement = foundElements.iterator().next();
              // The parent is taken from the found element, which keeps identifiedParent non-null
              // so no creation is tried.
              identifiedParent = identifiedElement.getParent();
            } else {
              // Only flagged here; the candidates are logged at the start of the next pass.
              moreTargetElements = true;
            }
          } else {
            // More identification columns follow, so this search had to find an intermediate
            // parent.
            if (foundElements.isEmpty()) {
              // here the current element cannot be identified, but a more specific search field still exists
              LOGGER.debug(".processPanel: the current element cannot be "
                  + "identified, but a more specific identification field still exists");
              // No creation happens here: only a miss in the final column leads to creation, so a
              // miss on an intermediate level ends in an identification-failure error.
              finishedIdentification = true;

            } else if (foundElements.size() == 1) {
              // Descend: the next search looks among the children of this element.
              lastElement = foundElements.iterator().next();
              parent = lastElement;

            } else {
              // Several intermediate matches make the path ambiguous; the candidates are logged
              // when the loop starts its next pass.
              moreParents = true;
              finishedIdentification = true;
            }
          }
        }
      }
    }

  }

  /**
   * Create new element.
   * 
   * @param parent parent
   *          {@link ConfigElement}
   * @param creationColumn creation column
   *          {@link CSVCreationColumn}
   * @param identificationColumn identification column for the new element
   *          {@link CSVIdentificationColumn}
   * @param identificationValue value which was previously searched in the identification process
   *          {@link String}
   * @param line CSVLine
   * @return created element
   * @throws CSVImporterException if element can't be created
   */
  private ConfigElement doElementCreate(ConfigElement parent, CSVCreationColumn creationColumn,
      CSVIdentificationColumn identificationColumn, String identificationValue, CSVLine line)
      throws CSVImporterException {
    // Each step (template name, template element, constraint, precheck, execution) logs exactly
    // one error against the parent on failure and returns null.
    ConfigElement result = null;
    // The creation cell holds a localized template name, which findCreationTemplate maps to a
    // technical one.
    String creationTemplateLocalizedName = _reader.getValueFromLine(line, creationColumn);

    CSVTemplate creationTemplate = findCreationTemplate(creationTemplateLocalizedName);
    if (creationTemplate != null) {
      ConfigElement template = findTemplate(parent, creationTemplate);
      if (template != null) {
        // Only a positive result from the constraint check allows creation; zero or less is
        // reported as a constraint failure.
        if (_item.getConstraints().getCoreConstraints().isExplicitCreateChildAllowed(template, parent) > 0) {
          // Requests the creation of one element from the template under the parent.
          Executor createExecutor = AbstractCommandsExecutorFactory.getFactory().getCreateElement(_item, parent,
              template, 1, true);
          ConfigElement createdElement;
          try {
            if (createExecutor.canPerform()) {
              createExecutor.perform();
              // The new element is read from the executor result after perform; a null result is
              // handled as a failed creation.
              createdElement = ExecutorUtils.getElementFromResult(createExecutor);
              if (createdElement != null) {
                LOGGER.debug(".doElementCreate: element was created succesfully");
                // Returns null after undoing the creation when the identification properties
                // cannot be written.
                result = doIdentificationPropertiesUpdate(createdElement, identificationColumn, identificationValue,
                    createExecutor, line);
              } else {
                LOGGER.error(".doElementCreate: created element cannot be obtained");
                addToLog(parent, null, Severity.ERROR, KEY_LOG_CREATION_FAILED, line);
                // The executor has already changed the model, so the creation is undone; if that
                // fails, undoCreateElement throws CSVImporterException out of processPanel.
                undoCreateElement(createExecutor);
              }
            } else {
              LOGGER.debug(".doElementCreate: failed precheck");
              // canPerform was false, so nothing was executed and nothing needs undoing.
              addToLog(parent, null, Severity.ERROR, KEY_LOG_CREATION_FAILED_PRECHECK, line);
            }

          } catch (ExecutorException exception) {
            // The executor's localized message is passed to the log text together with the line
            // number.
            LOGGER.error(".doElementCreate: exception: ", exception);
            Map<String, String> properties = new HashMap<String, String>();
            properties.put(PROPERTY_LINE_NUMBER, Integer.toString(line.getLineNumber()));
            properties.put(PROPERTY_ERROR_MESSAGE, exception.getLocalizedMessage());
            addToLog(parent, null, Severity.ERROR, KEY_LOG_CREATION_FAILED_MESSAGE, properties);
          }

        } else {
          LOGGER.error(".doElementCreate: element cannot be created because of constraints");
          addToLog(parent, null, Severity.ERROR, KEY_LOG_CREATION_FAILED_CONSTRAINTS, line);
        }

      } else {
        LOGGER.debug(".doElementCreate: element cannot be created" + " - cannot find template config element");
        addToLog(parent, null, Severity.ERROR, KEY_LOG_CREATION_FAILED, line);
      }

    } else {
      // Reached when the creation cell names no known template, including when it is empty or has
      // no technical name.
      LOGGER.debug(".doElementCreate: element cannot be created"
          + " - cannot find creation template with name \""
          + creationTemplateLocalizedName + "\"");
      Map<String, String> properties = new HashMap<String, String>();
      properties.put(PROPERTY_LINE_NUMBER, Integer.toString(line.getLineNumber()));
      // The unresolved localized name is shown in the log text under the TYPE key.
      properties.put(PROPERTY_TYPE, creationTemplateLocalizedName);
      addToLog(parent, null, Severity.ERROR, KEY_LOG_CREATION_FAILED_CREATION_TEMPLATE, properties);
    }

    return result;

  }

  /**
   * Overload for messages whose only parameter is the line number.
   */
  private void addToLog(ConfigElement element, Feature property, Severity severity, String logKey, CSVLine line) {
    Map<String, String> properties = new HashMap<String, String>();
    properties.put(PROPERTY_LINE_NUMBER, Integer.toString(line.getLineNumber()));
    addToLog(element, property, severity, logKey, properties);

  }

  /**
   * Creates the localized text from the resource key and its parameters, attaches it to the
   * element and, if given, the feature, and sends it as a one-item problem list.
   */
  private void addToLog(ConfigElement element, Feature property, Severity severity, String logKey,
      Map<String, String> properties) {
    LocalizableText description = CSVImporterPlugin.getDefault().createLocalizableText(logKey, properties);
    ModelProblem modelProblem = new ModelProblem(element, property, severity, null, null, description);
    _businessLogger.logProblems(Collections.singletonList(modelProblem));
  }

  /**
   * Two steps: the localized name is mapped to a technical name by the model holder, then the
   * creation templates are searched linearly for that template name. The first match wins, and
   * null is returned if either step fails.
   */
  private CSVTemplate findCreationTemplate(String creationTemplateLocalizedName) {
    CSVTemplate creationTemplate = null;
    String creationTemplateTechnicalName = _modelHolder.getTechnicalText(creationTemplateLocalizedName,
        CSVImporterModelHolder.TextType.Template);

    if (creationTemplateTechnicalName != null) {
      for (CSVTemplate loopCreationTemplate : _modelHolder.getCreationTemplates()) {
        if (creationTemplateTechnicalName.equals(loopCreationTemplate.getTemplateName())) {
          creationTemplate = loopCreationTemplate;
          break;
        }
      }
    }
    return creationTemplate;
  }

  /**
   * A template element matches when its element type equals the type resolved from the metadata
   * and its template id matches. Only the element templates available for this parent are
   * searched, and the first match is returned.
   */
  private ConfigElement findTemplate(ConfigElement parent, CSVTemplate creationTemplate) {
    ConfigElement template = null;
    if (creationTemplate != null) {
      ElementType templateElementType = _item.getBDV().getConfigMetadata().getElementType(
          creationTemplate.getElementType());

      if (templateElementType != null) {
        for (ConfigElement loopTemplate : ExecutorUtils.getAllElementTemplates(parent, _item)) {
          if (templateElementType.equals(loopTemplate.getElementType())
              && creationTemplate.getTemplateId() == loopTemplate.getTemplateId()) {
            template = loopTemplate;
            break;
          }
        }
      }
    }
    return template;
  }

  /**
   * Set values of properties, which were used during the identification.
   * 
   * @param element created element
   * @param identificationColumn CSVIdentificationColumn
   * @param identificationValue value which was previously searched in the identification process
   * @param createExecutor create executor
   * @param line CSVLine
   * @return the updated element, or null if the update failed
   * @throws CSVImporterException if the element creation can't be undone
   */
  private ConfigElement doIdentificationPropertiesUpdate(ConfigElement element,
      CSVIdentificationColumn identificationColumn, String identificationValue, Executor createExecutor, CSVLine line)
      throws CSVImporterException {
    // One identification column can cover several properties: the searched value is split on "@@"
    // and the parts are assigned by position. Example: "A@@7" with property names [name, number]
    // sets name to "A" and number to the converted "7".
    ConfigElement updatedElement = null;
    boolean success = true;
    String[] lastSearchedPropertyValues;
    if ((identificationValue != null) && (identificationColumn != null)) {
      lastSearchedPropertyValues = identificationValue.split("@@");
      success = setPropertiesToElement(element, identificationColumn, lastSearchedPropertyValues);
    } else {
      LOGGER.debug(".doIdentificationPropertiesUpdate: last searched value or "
          + "identification column is null");
      // A missing value or column counts as a failure, so the new element is removed again rather
      // than left without identification values.
      success = false;
    }
    if (success) {
      addToLog(element, null, Severity.INFO, KEY_LOG_CREATION_SUCCESSFUL, line);
      updatedElement = element;
    } else {
      // The error is attached to the parent because the element itself is about to be undone.
      addToLog(element.getParent(), null, Severity.ERROR, KEY_LOG_CREATION_FAILED_IDENTIFICATION_UPDATE, line);
      undoCreateElement(createExecutor);
    }

    return updatedElement;
  }

  private boolean setPropertiesToElement(ConfigElement element, CSVIdentificationColumn identificationColumn,
      String[] lastSearchedPropertyValues) {
    boolean success;
    success = true;
    // Missing parts default to "", and parts beyond the number of property names are ignored. A
    // property refused by the constraints is skipped without failing, while the first property
    // that cannot be changed stops the loop and makes the result false.
    for (int index = 0; index < identificationColumn.getPropertyName().size(); index++) {
      String searchedPropertyName = identificationColumn.getPropertyName().get(index);
      String searchedPropertyValue = lastSearchedPropertyValues.length > index ? lastSearchedPropertyValues[index]
          : "";
      Object convertedValue = CSVImporterUtils.convertValue(element, searchedPropertyName, searchedPropertyValue);
      Property property = element.getElementType().getProperty(searchedPropertyName);
      if (_item.getConstraints().getCoreConstraints().isSetPropertyValueAllowed(element, property, convertedValue)) {
        success = changeProperty(element, property, convertedValue);
        if (!success) {
          LOGGER.debug(".doIdentificationPropertiesUpdate: element creation "
              + "- identification property " + searchedPropertyName + " cannot be updated");
          break;
        }

      } else {
        LOGGER.debug(".doIdentificationPropertiesUpdate: property \""
            + searchedPropertyName
            + "\" cannot be changed because of constraints");
      }
    }
    return success;
  }

  /**
   * Undo works only through a CommandExecutor. Any other executor, a refused undo or a
   * RuntimeException during undo ends in CSVImporterException with the corrupted-site key, because
   * the unwanted element then stays in the model.
   */
  private void undoCreateElement(Executor createExecutor) throws CSVImporterException {
    boolean undoSuccesfull = false;
    if (createExecutor instanceof CommandExecutor) {
      CommandExecutor command = (CommandExecutor) createExecutor;
      if (command.canUndo()) {
        try {
          command.undo();
          undoSuccesfull = true;
          LOGGER.debug(".undoCreateElement: wrong element creation has been undone ");
        } catch (RuntimeException exception) {
          LOGGER.error(".undoCreateElement: exception during create command undo: ", exception);
        }
      } else {
        LOGGER.error(".undoCreateElement: cannot undo a wrong element creation");
      }
    }
    if (!undoSuccesfull) {
      throw new CSVImporterException(CSVImporterPlugin.getDefault().getFullKey(KEY_CORRUPTED_SITE));
    }

  }

  /**
   * A non-empty creation cell acts as a type check. It must name a known template whose template
   * id and element type match the element, otherwise the whole line is refused. Each specification
   * column is then applied in header order.
   */
  private void doElementModification(ConfigElement element, CSVLine csvLine) {

    LOGGER.debug(".doElementModification: parent and target element identified -> target element modification");
    boolean allowModification = true;
    String creationTemplateLocalizedName = _reader.getValueFromLine(csvLine, _modelHolder.getCreationColumn());
    // A null or empty creation cell skips the type check, so the line modifies any element it
    // identified.
    if (creationTemplateLocalizedName != null) {
      if (!creationTemplateLocalizedName.isEmpty()) {
        CSVTemplate creationTemplate = findCreationTemplate(creationTemplateLocalizedName);
        if (creationTemplate != null) {
          if (creationTemplate.getTemplateId() != element.getTemplateId()
              || !(element.isInstanceOf(creationTemplate.getElementType()))) {
            allowModification = false;
          }
        } else {
          // An unknown template name blocks modification, just as a mismatched template does.
          allowModification = false;
        }
      }
    }

    if (allowModification) {
      for (CSVAbstractColumn abstractColumn : _reader.getHeader()) {
        if (abstractColumn instanceof CSVSpecificationColumn) {
          CSVSpecificationColumn specificationColumn = (CSVSpecificationColumn) abstractColumn;
          String propertyName = specificationColumn.getPropertyName();
          String valueToBeSet = _reader.getValueFromLine(csvLine, specificationColumn);

          Property property = element.getElementType().getProperty(propertyName);
          if (property != null) {
            // A null cell is ignored without a business-log entry.
            if (valueToBeSet != null) {
              Object convertedValue = CSVImporterUtils.convertValue(element, propertyName, valueToBeSet);
              // A null conversion result is treated as a value of the wrong type for the property.
              if (convertedValue != null) {
                // An unchanged value produces neither a command nor a log entry.
                if (!isChangePropertyNeeded(element, property, convertedValue)) {
                  continue;
                }
                // Strings are shortened before the constraint check, so overlong text is truncated
                // with a warning instead of being rejected.
                convertedValue = processPropertyValue(element, property, convertedValue, csvLine);
                if (_item.getConstraints().getCoreConstraints().isSetPropertyValueAllowed(element, property,
                    convertedValue)) {
                  if (changeProperty(element, property, convertedValue)) {
                    Map<String, String> properties = new HashMap<String, String>();
                    properties.put(PROPERTY_LINE_NUMBER, Integer.toString(csvLine.getLineNumber()));
                    properties.put(PROPERTY_NEW_VALUE, String.valueOf(convertedValue));
                    addToLog(element, property, Severity.INFO, KEY_LOG_MODIFICATION_SUCCESSFUL, properties);
                    LOGGER.debug(".doElementModification: property \"" + property.getName()
                        + "\" was updated succesfully");
                  } else {
                    addToLog(element, property, Severity.ERROR, KEY_LOG_MODIFICATION_FAILED, csvLine);
                    LOGGER.debug(LOG_MSG_DO_ELEM_PROPERTY + propertyName + " cannot be updated");
                  }
                } else {
                  LOGGER.debug(".doElementModification: property \"" + propertyName
                      + "\" cannot be changed because of constraints");
                  addToLog(element, property, Severity.ERROR, KEY_LOG_MODIFICATION_FAILED_CONSTRAINTS, csvLine);
                }
              } else {
                LOGGER.debug(LOG_MSG_DO_ELEM_PROPERTY + propertyName
                    + " cannot be updated because of problem with new value conversion");
                addToLog(element, property, Severity.ERROR, KEY_LOG_MODIFICATION_WRONG_VALUE_TYPE, csvLine);
              }
            } else {
              LOGGER.debug(LOG_MSG_DO_ELEM_PROPERTY + propertyName + " wasn't updated because of null new value");
            }
          } else if (valueToBeSet == null || "".equals(valueToBeSet)) {
            continue;
          } else {
            LOGGER.debug(LOG_MSG_DO_ELEM_PROPERTY + propertyName
                + " wasn't updated because property does not exist for related element");
            // property is null here, so the problem is attached to the element only.
            addToLog(element, property, Severity.ERROR, KEY_LOG_MODIFICATION_PROPERTY_NOT_EXIST, csvLine);
          }
        }
      }
    } else {
      addToLog(element, null, Severity.ERROR, KEY_LOG_MODIFICATION_FAILED_WRONG_TYPE, csvLine);
      LOGGER.debug(".doElementModification: element properties cannot be updated because elementType \""
          + element.getElementType().getTypeName() + "\" or templateId \"" + element.getTemplateId() + "\" does not match");
    }
  }

  /**
   * Method modifies the property value to meet constraints
   * 
   * @param element element
   * @param property property
   * @param propertyValue value
   * @param line line
   * 
   * @return modified value
   */

  protected Object processPropertyValue(ConfigElement element, Property property, Object propertyValue, CSVLine line) {
    // Strings are shortened from the end, one character at a time, until the length constraint
    // accepts them. Example: "ABCDEF" with a constraint that accepts at most four characters tries
    // lengths 6, 5 and 4 and returns "ABCD". When no prefix is accepted, the loop stops at length
    // 0 and the result is "". Values that are not strings are returned unchanged.
    Object result = propertyValue;

    if (propertyValue instanceof String) {
      String text = (String) result;
      int charCount = text.length();
      while (charCount != 0) {
        String buffer = text.substring(0, charCount);
        if (_item.getConstraints().getCoreConstraints().isTextLengthValid(element.getElementType(), property.getName(),
            buffer)) {
          break;
        } else {
          charCount--;
        }
      }
      if (charCount > -1) {
        result = text.substring(0, charCount);
      } else {
        result = "";
      }
      // The warning is written only when the text was actually shortened; an empty input is
      // returned unchanged without a warning.
      if (!propertyValue.equals(result)) {
        addToLog(element, property, Severity.WARNING, KEY_LOG_MODIFICATION_PROCESSED_LENGTH, line);
      }
    }
    return result;
  }

  @Override
  protected void postProcess(ConfigElement site) throws ToolBaseException {
    // postProcess needs the preprocessor results and so must run after preProcess.
    Assert.isNotNull(_preprocessor);

    if (!_preprocessor.getDuplicateLines().isEmpty()) {
      // Each group of duplicate lines becomes one warning on the site, with its line numbers
      // joined as in "3, 7, 12".
      for (List<CSVLine> duplicates : _preprocessor.getDuplicateLines()) {
        StringBuilder lineNumbers = new StringBuilder();
        for (CSVLine csvLine : duplicates) {
          if (lineNumbers.length() != 0) {
            lineNumbers.append(", ");
          }
          lineNumbers.append(csvLine.getLineNumber());
        }
        String lineNumbersStr = lineNumbers.toString();
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(PROPERTY_LINE_NUMBER, lineNumbersStr);
        addToLog(site, null, Severity.WARNING, KEY_LOG_DUPLICATE_LINES, properties);

        LOGGER.debug(".postProcess: lines numbers \"" + lineNumbersStr
            + "\" have duplicate specification parameters.");
      }
    }
    if (!_preprocessor.getNotAssociatedLines().isEmpty()) {
      // Each line that no panel could claim gets its own identification-failure error on the site.
      for (CSVLine line : _preprocessor.getNotAssociatedLines()) {
        addToLog(site, null, Severity.ERROR, KEY_LOG_IDENTIFICATION_FAILED, line);
        LOGGER.debug(".postProcess: line number \"" + Integer.toString(line.getLineNumber())
            + "\" cannot be associated with any panel");
      }
    }
  }

  @Override
  protected boolean canProcessElementTemplates() {
    // Returning false tells the base processor not to process element templates.
    return false;
  }

  /**
   * Method changing a property value through a set feature command.
   * 
   * @param element element
   * @param property property
   * @param newValue new value
   * @return true for success
   */

  private boolean changeProperty(ConfigElement element, Property property, Object newValue) {
    // A null value is never set and counts as failure. The set-feature command is built with this
    // processor's command context and runs only if canExecute allows it. A RuntimeException during
    // execution is logged and reported as false instead of being propagated.
    boolean success = false;
    if (newValue != null) {
      Command command = AbstractCoreUseCaseFactory.getFactory().getSetFeatureUseCaseFactory().createBaseCommand(
          element, property, newValue, getCommandContext());
      if (command.canExecute()) {
        try {
          command.execute();
          success = true;
        } catch (RuntimeException exception) {
          LOGGER.error(".changeProperty: an exception while changing property \"" + property.getName() + "\": ",
              exception);
        }
      }
    }

    return success;
  }

  /**
   * Method checks if a value is changed
   * 
   * @param element element
   * @param feature feature
   * @param value value
   * @return true for change
   */

  private boolean isChangePropertyNeeded(ConfigElement element, Property feature, Object value) {
    // The current value is read by property name and compared by reference, then by equals, so
    // both being null also counts as unchanged. A null element always reports that a change is
    // needed.
    boolean result = true;

    if (element != null) {
      Object oldValue = element.get(feature.getName());
      if ((oldValue == value) || ((oldValue != null) && oldValue.equals(value))) {
        result = false;
      }
    }

    return result;
  }

  /**
   * Getter for command context
   * 
   * @return the commandContext
   */
  protected CommandContext getCommandContext() {
    // Supplies the command context that changeProperty passes to every set-feature command.
    return _commandContext;
  }
}
