/*
 * Builds a workbench preference page with one directory field bound to the HELP_PATH preference,
 * kept in the instance scope under the preferences plugin's qualifier. The workbench calls init to
 * set the localized description, and createFieldEditors then adds the field and enlarges the
 * shell's minimum size.
 */
package com.siemens.fsp.f20.fu20.futuria.resources.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.core.ui.widgets.DirectoryFieldOnKeyStrokeEditor;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.resources.ui.plugin.FuturiaResourcesUIPlugin;
import com.siemens.fsp.f20.fu20.futuria.resources.ui.plugin.FuturiaResourcesUIResourceKeys;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/** Help preference page for Futuria */
public class HelpUIPreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage
{
   @Override
   protected final void createFieldEditors()
   {
      this.addField(new DirectoryFieldOnKeyStrokeEditor("HELP_PATH", FuturiaResourcesUIPlugin.getDefault().getResourceString(FuturiaResourcesUIResourceKeys.HELP_PATH_LABEL), getFieldEditorParent()));

      // Starts from the shell's preferred size and raises each axis to the current minimum, so the
      // minimum never shrinks. For example, preferred 400x300 with minimum 500x200 gives 500x300.
      Point minSize = getShell().computeSize(-1, -1, false);
      if (getShell().getMinimumSize().x > minSize.x)
      {
         minSize.x = getShell().getMinimumSize().x;
      }
      if (getShell().getMinimumSize().y > minSize.y)
      {
         minSize.y = getShell().getMinimumSize().y;
      }
      getShell().setMinimumSize(minSize);
      getControl().pack();
   }

   @Override
   public final void init(IWorkbench workbench_p)
   {
      setDescription(FuturiaResourcesUIPlugin.getDefault().getResourceString(FuturiaResourcesUIResourceKeys.PREFERENCE_PAGE_DESCRIPTION_HELP));
   }

   @Override
   protected IPreferenceStore doGetPreferenceStore()
   {
      // Each call builds a new store over the instance scope, so the field reads and saves under
      // that qualifier's node rather than this UI plugin's own store.
      return new ScopedPreferenceStore(InstanceScope.INSTANCE, FuturiaPreferencesPlugin.getDefault().getPreferenceQualifier());
   }
}
