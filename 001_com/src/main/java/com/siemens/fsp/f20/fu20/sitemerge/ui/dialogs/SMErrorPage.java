/*
 * Wizard page shown after a failed site merge, with a single push button that opens a problems
 * dialog listing the model problems passed in through setLogData. Its two-column grid, title and
 * description are set up in createControl, with the text read from the plugin's resources. The
 * list must be set before the button is pressed, because the click handler passes the field
 * straight to showProblemsDialog.
 */
package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.sp.ListBasedController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIResourceKeys;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SMErrorPage extends SiteMergeMainPage {

	private final static int COMPOSITE_HORRIZONTAL_SPACING = 5;
	private final static int COMPOSITE_MARGIN_WIDTH = 20;
	private final static int COMPOSITE_MARGIN_HEIGHT = 20;
	private final static int COMPOSITE_VERTICAL_SPACING = 20;

	private static final String ERROR_PAGE = "Error Page";

	/**
	 * Problems shown by the dialog; set only by setLogData and read when the button is pressed.
	 */
	private List<ModelProblem> _modelProblems;

	/**
	 * Instantiates a new SiteMerge error page.
	 */
	public SMErrorPage() {
		super(ERROR_PAGE);
	}

	/**
	 * Lets a caller supply its own page name, title and title image instead of the fixed error
	 * page name.
	 */
	public SMErrorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Two equal-width columns, 5 px horizontal and 20 px vertical spacing, and 20 px margins
		// on each side.
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(true).spacing(COMPOSITE_HORRIZONTAL_SPACING, COMPOSITE_VERTICAL_SPACING).margins(COMPOSITE_MARGIN_WIDTH, COMPOSITE_MARGIN_HEIGHT).applyTo(composite);
		
		setTitle(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMERRORPAGE_TITLE));
		setDescription(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMERRORPAGE_DESCRIPTION));

		Button showLogFileCheckButton = new Button(composite, SWT.PUSH);
		showLogFileCheckButton.setText(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMSUCCESFULPAGE_SHOWLOGFILEBUTTONTEXT));
		showLogFileCheckButton.addSelectionListener(new SelectionListener() {
			
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // show SiteMerge Problem Dialog
				showProblemsDialog(_modelProblems, CommonUIPlugin.getDefault().getResourceString(CommonUIResourceKeys.DIALOGS_SHOWLOGSITEMERGEDIALOG_TITLE));
            }
            
            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
            }
        });

		setControl(composite);
	}
	
	public void setLogData(List<ModelProblem> modelProblems) {
		_modelProblems = modelProblems;
	}
	
	/**
	 * shows the problem dialog.
	 */
	protected void showProblemsDialog(List<ModelProblem> logMessages, String title) {
		// An empty list opens no dialog. The list is dereferenced here, so it must not be null.
		if (logMessages.isEmpty()) {
			return;
		}
		
		// Row labels come from the EOMElementLabelProvider singleton, and severity text is
		// localized through CoreUIUtils. The dialog is parented to the workbench window shell, and
		// the given title goes to the model builder.
		ShowProblemsController controller = new ListBasedController(new ListBasedModelBuilder(new LabelTextProvider() {
			@Override
			public String getText(final Object object) {
				return EOMElementLabelProvider.getInstance().getText(object);
			}
			
			@Override
			public String getSeverityText(final Severity severity) {
				return CoreUIUtils.getI18NSeverity(severity);
			}
		}, title), new ShowProblemsDialogNG(CoreUIUtils.getWorkbenchWindowShell()), logMessages, true);
		controller.open(true);
	}

}
