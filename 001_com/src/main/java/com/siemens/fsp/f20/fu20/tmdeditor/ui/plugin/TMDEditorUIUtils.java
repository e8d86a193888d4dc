package com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.CommandParameter;

/**
 * Helper class for UI specific functionality used by TMDEditor
 */
public abstract class TMDEditorUIUtils
{

  /**
   * Save and set the dirty flag of the tmdRoot. If run as test, the save command is not executed.
   * 
   * @param tmdRoot root element to save
   * @param runAsTest flag indicating if plugin is executed in test mode
   */
  public static void saveAndSetDirty(TmdRoot tmdRoot, boolean runAsTest)
  {
    // The dirty flag is cleared only after a successful save, so a failed save leaves the root
    // dirty and shows an error. In test mode nothing is saved and the flag is left unchanged.
    if (tmdRoot.isDirty() && !runAsTest)
    {
      try
      {
        // This saves the base item held by ModelHolder, not tmdRoot directly.
        AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(ModelHolder.getInstance().getBaseItem()).perform();
        tmdRoot.setDirty(false);
      }
      catch (ExecutorException exec)
      {
        UserInteractionDialog.openError( exec);
      }
    }
  }

  /**
   * Is relevant if descriptor is a CommandParameter whose feature is the EReference "preconfiguredTemplate".
   * 
   * @param descriptor
   * @return <code>true</code> if the descriptor is relevant for pre-configuration
   */
  public static boolean isRelevantForPreconfiguredTemplate(Object descriptor)
  {
    boolean isRelevant = false;
    if (descriptor instanceof CommandParameter)
    {
      CommandParameter commandParameter = (CommandParameter) descriptor;
      // A feature that is not an EReference, or one with a different name, makes the result false.
      isRelevant =
          commandParameter.getFeature() instanceof EReference && "preconfiguredTemplate".equals(((EReference) commandParameter.getFeature()).getName());
    }
    return isRelevant;
  }

  /**
   * @return all panel types
   */
  public static Collection<String> getPanelTypes()
  {
    // A set, so a type name that occurs more than once is stored only once.
    Collection<String> panelTypes = new HashSet<>();
    // Assumes the config metadata defines "PanelElem"; otherwise reading its subtypes fails.
    EOIType panelElemType = TMDModelHolder.getInstance().getConfigMetadata().getEOIType("PanelElem");
    // include itself
    panelTypes.add("PanelElem");
    // iterate over all known panel sub types
    for (EOIType eoiType : panelElemType.getSubTypes())
    {
      // Only the subtypes returned by getSubTypes are added; the code does not walk any deeper
      // itself.
      panelTypes.add(eoiType.getTypeName());
    }
    return panelTypes;
  }

}
