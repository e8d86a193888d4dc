/*
 * Runs the "create_mandatory_children" command: it checks a source path and a templates choice,
 * loads that file into the shared ModelHolder, gathers either the element templates or the
 * stations under its root element, and runs a factory-made executor over them. Problems the
 * executor reports are printed and logged against the source file name, and the model is then
 * saved. checkParameters has to succeed before executorProcess, because it sets _sourceFile.
 * Another command id, a rejected parameter or a caught failure with a logger present all give
 * FAILED.
 */
package com.siemens.fsp.f20.fu20.bdvedit.commandline;

import com.siemens.fsp.f20.fu20.bdvedit.plugin.BDVEditPlugin;
import com.siemens.fsp.f20.fu20.bdvedit.plugin.BDVEditResourceKeys;
import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationExecutionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Create mandatory children processor.
 */
public class CreateMandatoryChildrenProcessor extends AbstractCommandLineProcessor
{
	private static final String COMMAND_ID = "create_mandatory_children";

	private static final String PARAMETER_EXCEPION_MESSAGE = "MESSAGE";

	private static final String TEMPLATES = "templates";

	private static final String PARAMETER_TEMPLATES = "TEMPLATES";

	private static final String SOURCE = "source";

	private static final String PARAMETER_SOURCE = "SOURCE";

	/**
	 * Set by checkParameters and read later by executorProcess and logResult, so both depend on a
	 * successful check first.
	 */
	private File _sourceFile;

	/**
	 * Filled by executorProcess and never cleared in this class, so on one instance it holds the
	 * elements of every executorProcess call.
	 */
	private List<ConfigElement> _selectedElements = new ArrayList<ConfigElement>();

	public ResultCode process(final Command command, final CLILogger cliLogger)
	{
		if (COMMAND_ID.equals(command.getID()))
		{
			// Parameters are looked up by the lowercase keys, while the uppercase constants only
			// name placeholders in log messages.
			final String source = command.getParameters().get(SOURCE);
			final String templates = command.getParameters().get(TEMPLATES);
			try
			{
				// checkParameters logs its own rejection, so a false result reaches FAILED without
				// a second message.
				if (checkParameters(source, templates, cliLogger))
				{
					ResultCode resultCode = ResultCode.OPERATION_SUCCESSFUL;
					resultCode = executorProcess(templates, cliLogger);
					return resultCode;
				}
			}
			catch (final ExecutorException | LoggingException e)
			{
				// Without a logger the exception is rethrown unchecked, so the caller gets an
				// exception instead of FAILED.
				if (cliLogger == null)
				{
					throw new RuntimeException(e);
				}
				logg(PARAMETER_EXCEPION_MESSAGE, e.getLocalizedMessage(), BDVEditResourceKeys.CREATE_MANDATORY_CHILDREN_ERROR_OCCURRED
						.getLocalizationKey(), cliLogger);
			}
		}
		return ResultCode.FAILED;
	}

	/**
	 * Returns true only for a non-empty source naming an existing path plus templates
	 * "element_templates" or "station_templates"; for example an existing source with templates
	 * "stations" is rejected with the invalid-templates message. Checks run in order source,
	 * existence, templates, so a missing source hides a bad templates value.
	 */
	private boolean checkParameters(final String source, final String templates, final CLILogger cliLogger)
	{
		if ((source != null) && !source.isEmpty())
		{
			_sourceFile = new File(source);
			if (!_sourceFile.exists())
			{
				if (cliLogger != null)
				{
					logg(PARAMETER_SOURCE, source, BDVEditResourceKeys.CREATE_MANDATORY_CHILDREN_SOURCE_NOT_EXISTS.getLocalizationKey(), cliLogger);
				}
				return false;
			}
			else if ((templates != null) && !templates.isEmpty())
			{
				if (templates.equals("element_templates") || (templates.equals("station_templates")))
				{
					return true;
				}
				else
				{
					if (cliLogger != null)
					{
						logg(PARAMETER_TEMPLATES, templates, BDVEditResourceKeys.CREATE_MANDATORY_CHILDREN_INVALID_TEMPLATES.getLocalizationKey(),
								cliLogger);
					}
					return false;
				}
			}
			else
			{
				if (cliLogger != null)
				{
					finishLog(cliLogger, ResultCode.FAILED, BDVEditPlugin.getDefault().getResourceString(
							BDVEditResourceKeys.CREATE_MANDATORY_CHILDREN_TEMPLATE_MUST_BE_SPECIFIED.getLocalizationKey()));
				}
				return false;
			}
		}
		else
		{
			if (cliLogger != null)
			{
				finishLog(cliLogger, ResultCode.FAILED, BDVEditPlugin.getDefault().getResourceString(
						BDVEditResourceKeys.CREATE_MANDATORY_CHILDREN_SOURCE_MUST_BE_SPECIFIED.getLocalizationKey()));
			}
			return false;
		}
	}

	private ResultCode executorProcess(final String templates, final CLILogger cliLogger) throws ExecutorException, LoggingException
	{
		ModelHolder.getInstance().loadBdv(_sourceFile);
		ItemMode itemMode = null;
		// Once checkParameters has passed, any value other than "element_templates" can only be
		// "station_templates".
		if (templates.equals("element_templates"))
		{
			itemMode = ItemMode.ELEMENT_TEMPLATE_EDIT_MODE;
			ModelHolder.getInstance().setItemMode(itemMode);
			// loadBdv above must come first, since the root element is read from the model it
			// loaded.
			final List<ConfigElement> embeddedElements = SiteElementUtils.getEmbeddedElementTemplates(ModelHolder.getInstance().getCurrentBDV()
					.getRootElement());
			final List<ConfigElement> toolElements = SiteElementUtils.getToolElementTemplates(ModelHolder.getInstance().getCurrentBDV()
					.getRootElement());
			_selectedElements.addAll(embeddedElements);
			_selectedElements.addAll(toolElements);
		}
		else
		{
			itemMode = ItemMode.PANEL_TEMPLATE_EDIT_MODE;
			ModelHolder.getInstance().setItemMode(itemMode);
			_selectedElements.addAll(SiteElementUtils.getStations(ModelHolder.getInstance().getCurrentBDV().getRootElement()));
		}
		final Executor executor = getExecutor(_selectedElements);

		// The run is synchronous, so the result can be read right after it.
		PresentationExecutionUtils.syncPerformMonitoredExecutor(executor);
		// Reported problems are logged but do not change the success code, and the model is saved
		// either way.
		if (!executor.getResult().isEmpty())
		{
			final List<ModelProblem> result = (List<ModelProblem>) executor.getResult();
			logResult(result, cliLogger);
		}
		ModelHolder.getInstance().saveModel();
		return ResultCode.OPERATION_SUCCESSFUL;
	}

	private void logResult(final List<ModelProblem> problems, final CLILogger cliLogger) throws LoggingException
	{
		for (final ModelProblem problem : problems)
		{
			// Each problem goes to standard output and, if there is a logger, becomes a log entry
			// for the source file marked successful.
			System.out.println(problem.getElementTypeName() + " - " + problem.getMessage());

			if (cliLogger != null)
			{
				cliLogger.log(_sourceFile.getName(), (problem.getElementTypeName() + " " + problem.getMessage()), ResultCode.OPERATION_SUCCESSFUL, null);
			}
		}
	}

	/**
	 * Being protected, it lets a subclass supply another executor; the parameter shadows the field
	 * of the same name.
	 */
	protected Executor getExecutor(List<ConfigElement> _selectedElements)
	{
		return AbstractCommandsExecutorFactory.getFactory().getCreateMandatoryChildren(ModelHolder.getInstance().getBaseItem(), _selectedElements);
	}

	/**
	 * Builds a one-entry placeholder map, such as SOURCE mapped to the given path, fills it into
	 * the localized message and finishes the log as FAILED.
	 */
	private void logg(final String keyParameter, final String valueParamter, final String report, final CLILogger cliLogger)
	{
		final Map<String, String> params = new HashMap<>();
		params.put(keyParameter, valueParamter);
		finishLog(cliLogger, ResultCode.FAILED, BDVEditPlugin.getDefault().getResourceString(report, params));
	}
}
