package com.siemens.fsp.f20.fu20.visualizer.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.actions.BaseActionFactory;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIResourceKeys;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Factory for creating actions.
 */
public abstract class VisualizerActionFactory extends BaseActionFactory {

   /**
    * Constant representing a action for connecting with command line arguments.
    */
   public static final BaseActionFactory CONNECT_CMDLINE = new BaseActionFactory("connectCmdLineAction.id") {

      @Override
      public ActionFactory.IWorkbenchAction create() {
         // Every call returns a new action instance, which lets each favorite entry carry its own
         // connection parameters.
         ActionFactory.IWorkbenchAction action = new ConnectByCommandlineAction();
         action.setId(getId());

         // No icon and no definition id are set for this action; the marker string tells
         // initialize to skip those two attributes.
         VisualizerActionFactory.initialize((IAction) action, "No Key definition", VisualizerUIResourceKeys.CONNECT_ACTION_DESCRIPTION,
                    VisualizerUIResourceKeys.CONNECT_ACTION_TEXT, VisualizerUIResourceKeys.CONNECT_ACTION_TOOLTIPTEXT,
                    "No Key definition");

         return action;
      }
   };

   /**
    * Initialize the action defined by given key.
    * @param action the action
    * @param actionIcon icon
    * @param actionDescription description
    * @param actionText text.
    * @param actionTooltipText to display
    * @param actionDefinitionId id to set
    */
   public static void initialize(final IAction action, final String actionIcon, final String actionDescription,
                                 final String actionText, final String actionTooltipText, final String actionDefinitionId) {

      // "No Key definition" is the sentinel for "leave unset". Every other value is a resource
      // key, except actionDefinitionId, which is applied as given.
      if (!"No Key definition".equals(actionIcon)) {
         action.setImageDescriptor(VisualizerUIPlugin.getDefault().getResourceImageDescriptor(actionIcon));
      }

      if (!"No Key definition".equals(actionDescription)) {
         action.setDescription(VisualizerUIPlugin.getDefault().getResourceString(actionDescription));
      }

      if (!"No Key definition".equals(actionText)) {
         action.setText(VisualizerUIPlugin.getDefault().getResourceString(actionText));
      }

      if (!"No Key definition".equals(actionTooltipText)) {
         action.setToolTipText(VisualizerUIPlugin.getDefault().getResourceString(actionTooltipText));
      }

      if (!"No Key definition".equals(actionDefinitionId)) {
         action.setActionDefinitionId(actionDefinitionId);
      }
   }


   /**
    * Creates a new action factory with a certain id.
    * @param actionId the id of the action
    */
   protected VisualizerActionFactory(final String actionId) {
      super(actionId);
   }

}
