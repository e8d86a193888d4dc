/*
 * Creates a new, empty GMD file at a user-chosen location and registers it with the editor. The
 * save dialog is filtered to .gmd files and starts at the BDV_PATH preference. If GMDModelHolder
 * holds no GMD under the chosen name, a GmdRoot is built with the current metadata version, the
 * holder's BDV name and empty containers for template rules, TMD modification rules (with
 * assign-dialog rules and a replace list), specific converter table rules and a
 * referenced-TMD-element list. The root is saved first and registered only if saving succeeds; a
 * name already held produces an error dialog instead.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorPlugin;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataFactory;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReferencedTmdElementList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRulesList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTemplatesModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl.BdvgenmetadataFactoryImpl;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.WorkbenchException;

/**
 * Handler for creating a GMD file.
 * 
 * 
 */
public class CreateGMDHandler extends BaseAbstractHandler {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org
	 * .eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected void doExecute(final ExecutionEvent event) throws ToolBaseException {
		final SaveAsDialog saveAsDialog = new SaveAsDialog(CoreUIUtils.getWorkbenchWindowShell());

		saveAsDialog.setFilterExtensions(new String[] { "*.gmd" });
		saveAsDialog.setFilterNames(new String[] { "GMD file (*.gmd)" });
		saveAsDialog.setFilterPath(EmbedixPreferencesPlugin.getDefault().getString(
				"BDV_PATH", null));
		// A null file name ends the command with nothing created.
		String fileName = saveAsDialog.open();
		if (fileName != null) {
			// For example "project1" becomes "project1.gmd" and "a.gmd" stays as it is; the check
			// is case-sensitive, so "a.GMD" becomes "a.GMD.gmd".
			if (!fileName.endsWith(".gmd")) {
				fileName += ".gmd";
			}
			// The lookup uses the name after the suffix is added, the same string later passed to
			// registerGMD, so duplicates are matched against the name that will be registered.
			if (GMDModelHolder.getInstance().getGmdInfoByFileName(fileName) == null) {
				final File gmdFile = new File(fileName);
				final BdvgenmetadataFactory gmdFactory = new BdvgenmetadataFactoryImpl();
				final GmdRoot root = gmdFactory.createGmdRoot();
				root.setBasisBDVName(GMDModelHolder.getInstance().getBdvName());
				
				// set current metadata version
				root.setMdVersion(GMDModelHolder.MD_VERSION_WITH_SUBPARTS_STRUCTURE);

				// create templates tree
				GmdTemplatesModificationRules templatesModificationRules = BdvgenmetadataFactory.eINSTANCE
						.createGmdTemplatesModificationRules();
				root.setGmdTemplatesModificationRules(templatesModificationRules);

				// create tmd modification rules
				GmdTmdModificationRules tmdModificationRules = BdvgenmetadataFactory.eINSTANCE
						.createGmdTmdModificationRules();
				root.setGmdTmdModificationRules(tmdModificationRules);

				// When the BL element types service uses atomic lifecycle behavior, the TMD rules
				// get lifecycle behavior version 2; otherwise the factory default stays.
				if (GMDModelHolder.getInstance().getToolMetadataServices()
						.getTmdBlService().getTmdBlElementTypesService()
						.usesAtomicLifecycleBehavior()) {
					// use ATOMIC behavior for attributes of BL
					tmdModificationRules.setLifecycleBehaviorVersion(2);
				}
				
				GmdAssignDialogModificationRules assignDialogModificationRules = BdvgenmetadataFactory.eINSTANCE
						.createGmdAssignDialogModificationRules();

				tmdModificationRules
						.setGmdAssignDialogModificationRules(assignDialogModificationRules);

				GmdTmdReplaceList createGmdTmdReplaceList = BdvgenmetadataFactory.eINSTANCE
						.createGmdTmdReplaceList();

				tmdModificationRules.setGmdTmdReplaceList(createGmdTmdReplaceList);

				GmdSpecificConverterTableRulesList specificConverterTableRulesList = BdvgenmetadataFactory.eINSTANCE
						.createGmdSpecificConverterTableRulesList();

				root.setGmdSpecificConverterTableRulesList(specificConverterTableRulesList);

				// The replace list is read back from the root through GmdModelUtils instead of
				// reusing createGmdTmdReplaceList, and the null check covers a root where the
				// helper finds none.
				GmdTmdReplaceList replaceList = GmdModelUtils.getGmdTmdReplaceList(root);
				if (replaceList != null) {
					GmdReferencedTmdElementList newGmdReferencedTmdElementList = BdvgenmetadataFactory.eINSTANCE
							.createGmdReferencedTmdElementList();
					// The feature is found by its name string, which must match the model exactly,
					// since EMF returns null for an unknown feature name.
					EStructuralFeature feature = replaceList
							.eClass()
							.getEStructuralFeature("gmdreferencedtmdelementlist");
					replaceList.eSet(feature, newGmdReferencedTmdElementList);
				}

				// Save
				if (GMDModelHolder.getInstance().saveGMD(gmdFile, root)) {
					try {
						// Registered under both the bare file name and the full path; a
						// WorkbenchException goes to the central exception handler, leaving the
						// file saved but unregistered.
						GmdModelUtils.registerGMD(gmdFile.getName(), fileName, root);
					} catch (WorkbenchException e) {
						ExceptionHandlerService.getInstance().handleException(e);
					}
				}
			} else {
				// A GMD under this file name is already held, so no file is written.
				UserInteractionDialog.openError(BDVGMDEditorPlugin.getDefault()
						.getResourceString(BDVGMDEditorUIResourceKeys.ERROR_GMDDUPLICITY_KEY));
			}
		}
	}
}
