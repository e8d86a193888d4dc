package com.siemens.fsp.f20.fu20.ui.findandreplace.controller;

import com.siemens.fsp.f20.fu20.core.ui.adapters.BaseActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.findandreplace.FindView;
import com.siemens.fsp.f20.fu20.ui.findandreplace.controller.impl.FaRControllerUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.executors.FaRManager;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRCriteriaModel;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRCriteriaModifiersModel;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRFunctionsModel;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRModel;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRModelBuilder;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRState;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRValues;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRValuesModel;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This controller reacts on different events from model or view and updates the model or the view. <br>
 * Basically the controller controls the view (from model) but contains also logics itself.
 */
public class FaRController {

   private static final Log   LOGGER                       = LogFactory.getLog(UIPlugin.getDefault(), FaRController.class);

   private static final String LOG_MSG_CLOSING_SIGN                 = ">";

   private static final String LOG_MSG_IS_ACTION_HANDLIG_ALLOWED    = LOG_MSG_CLOSING_SIGN + ", isActionHandligAllowed: <";

   private static final String LOG_MSG_HANDLE_ACTION_SELECTED       = ".handleActionSelected: actionId: <";

   private final FaRModelBuilder           _modelBuilder;

   /**
    * Manager for the find and replace executors.
    */
   private final FaRManager                _manager;

   /**
    * The view showing the find and replace controls
    */
   private FindView                        _view;

   /**
    * The current state of the Find and Replace entity handling
    */
   private FaRState                        _state                 = FaRState.NOT_INITIALIZED;

   /**
    * Found elements used for the "All" request.
    */
   private List< ? >                       _foundElements         = Collections.emptyList();
   /**
    * Persistent variable holding the index of actual element for select next function
    */
   private int                             _foundElementsIndex    = -1;

   /**
    * Action selector handed out by {@link #getActionSelector()}; selected actions are forwarded to the controller's
    * central action handler.
    */
   private ActionSelector _controllerActionSelector    = new BaseActionSelector() {

                                                         @Override
                                                         public void selectAction( int actionId ) {
                                                            handleActionSelected( actionId );
                                                         }

                                                      };

   private Map<Integer, Boolean>          _actionHandligEnablementMap = new HashMap<Integer, Boolean>();

   /**
    * The original element to start from
    */
   private ConfigElementID             _originalElementCEID;

   /**
    * the last found element which will be the basis of the next find next step
    */
   private ConfigElementID              _lastElementCEID;

   /**
    * Listen to this action selectors to cover delayed controller actions
    */
   private ActionListener                  _actionListener        = new ActionListener() {

                                                                     @Override
                                                                     public void actionSelected( int actionId ) {
                                                                        //delegate the new received actionID to controller logic
                                                                        handleActionSelected( actionId );
                                                                     }
                                                                  };

   /**
    * Listener on element selector (in find and replace)
    */
   private ISelectionChangedListener _elementSelectionListener = new ISelectionChangedListener() {

                                                                  public void selectionChanged(SelectionChangedEvent event) {
                                                                     // handle as a selection change
                                                                     handleActionSelected( 1034 );
                                                                  }

                                                               };

   /**
    * Creates the FindAndReplace controller using the view, model class and executor class.
    *
    * @param view the FindView to be used for displaying the fields
    * @param modelBuilder the FaRModelBuilder to used model and functions data storage
    * @param manager the FaRManager to be used to execute the find and replace functions
    */
   public FaRController( final FindView view, final FaRModelBuilder modelBuilder, final FaRManager manager ) {
      super();
      _view = view;
      _modelBuilder = modelBuilder;
      _manager = manager;
   }

   /**
    * Sets the models to the view selectors and registers the controller listeners.
    *
    * @param parameters parameters for find and replace function
    */
   public void start( FaRParameters parameters ) {
      // check for not null
      Assert.isNotNull( _view );
      Assert.isNotNull( _manager );

      //ensure that prior listeners are removed (e.g. if start was previously called w/o stop)
      _view.getActionSelector().removeActionSelectionListener( _actionListener );
      _manager.getActionSelector().removeActionSelectionListener( _actionListener );
      
      // take over the default usecase parameters
      final FaRParameters updatedParameters = parameters;
      // Default use-case parameters are only applied when parameters are given. A null value is
      // passed on to the model builder unchanged.
      if (updatedParameters != null) {
         final Pair<ConfigElementID, ConfigElementID> usecaseParameters = getDefaultUsecaseParameters();
         updatedParameters.setOriginalElementCEID( usecaseParameters.getLeft() );
         updatedParameters.setLastElementCEID( usecaseParameters.getRight() );         
      }
      final FaRModel findAndReplaceModel = getModelBuilder().getModel( updatedParameters, getState() );
      Assert.isNotNull( findAndReplaceModel );

      final Selector fInputSelector = _view.getCriteriaSelector();
      final FaRCriteriaModel criteriaUseCase = findAndReplaceModel.getCriteriaModel();
      fInputSelector.setInput( criteriaUseCase );

      // update selector for criteria modifiers.
      final Selector fCriteriaModifierSelector = _view.getCriteriaModifierSelector();
      fCriteriaModifierSelector.setInput( findAndReplaceModel.getCriteriaModifiersModel() );

      // update selector for criterion's values.
      final Selector fValuesSelector = _view.getValuesSelector();
      fValuesSelector.setInput( findAndReplaceModel.getValuesModel() );

      // update display for possible execution functions.
      final Presentable fPresentableDisplay = _view.getFunctionSelector();
      fPresentableDisplay.setInput( findAndReplaceModel.getFunctionsModel() );

      // initial handling of the current element selection
      handleActionSelected( 1034 );

      //register this controller to listen to delayed actions from handling executors from this controller
      _view.getActionSelector().addActionSelectionListener( _actionListener );
      _manager.getActionSelector().addActionSelectionListener( _actionListener );
      _view.getElementSelector().addSelectionListener( getSelectionListener() );
   }

   /**
    * De-registers controller (listeners on possible executors)
    */
   public void stop() {
      // check for not null
      Assert.isNotNull( _view );

      //reset use case state
      setState( FaRState.DEFAULT);
      //de-register this controller to listen to delayed actions from handling executors from this controller
      _view.getActionSelector().removeActionSelectionListener( _actionListener );
      _manager.getActionSelector().removeActionSelectionListener( _actionListener );
      _view.getElementSelector().removeSelectionListener( getSelectionListener() );
   }

   /**
    * Returns an ActionSelector whose selected actions are handled by this controller.
    *
    * @return ActionSelector forwarding to the controller
    */
   public ActionSelector getActionSelector() {
      return _controllerActionSelector;
   }

   /**
    * Central handler to dispatch incoming actions to the related handler method.
    * 
    * @param actionId
    *           the ID of the saved Action
    */
   protected void handleActionSelected( final int actionId ) {
      // Actions with no entry in the enablement map are allowed; the map only ever holds values
      // written by setIsActionHandlingAllowed.
      final boolean isActionHandligAllowed = isActionHandligAllowed( actionId );
      if (LOGGER.isTraceEnabled()) {
         LOGGER.trace( new StringBuilder( LOG_MSG_HANDLE_ACTION_SELECTED )
                                      .append( actionId )
                                      .append( LOG_MSG_IS_ACTION_HANDLIG_ALLOWED )
                                      .append( isActionHandligAllowed )
                                      .append( LOG_MSG_CLOSING_SIGN )
                                      .toString() );
      }

      // check enablement of handling per actionId to prioritize the actionhandling and prevent recursions of the same action
      if (!isActionHandligAllowed) {
         if (LOGGER.isTraceEnabled()) {
            LOGGER.trace( new StringBuilder( LOG_MSG_HANDLE_ACTION_SELECTED )
                                         .append( actionId )
                                         .append( "> SKIPPED" )
                                         .toString() );
         }
         return;
      }
      
      // Each guarded branch re-enables exactly the IDs it disabled. If a handler throws, those IDs
      // stay disabled, and later events for them are skipped.
      switch (actionId) {
         case 1034:
            // selection changed: disable handling of selection and criteria modifier changes meanwhile
            setIsActionHandlingAllowed( 1034, false );
            setIsActionHandlingAllowed( 1031, false );
            
            handleSelectionChanged();

            setIsActionHandlingAllowed( 1034, true );
            setIsActionHandlingAllowed( 1031, true );
            break;

         case 1032:
            // find value changed: disable handling of criterion, criteria modifier and value changes meanwhile
            setIsActionHandlingAllowed( 1030, false );
            setIsActionHandlingAllowed( 1031, false );
            setIsActionHandlingAllowed( 1032, false );

            handleFindValueChanged();

            setIsActionHandlingAllowed( 1030, true );
            setIsActionHandlingAllowed( 1031, true );
            setIsActionHandlingAllowed( 1032, true );
            break;
         case 1030:
            // main criterion changed: disable handling of criterion, criteria modifier and value changes meanwhile
            setIsActionHandlingAllowed( 1030, false );
            setIsActionHandlingAllowed( 1031, false );
            setIsActionHandlingAllowed( 1032, false );

            handleMainCriterionChanged();

            setIsActionHandlingAllowed( 1030, true );
            setIsActionHandlingAllowed( 1031, true );
            setIsActionHandlingAllowed( 1032, true );
            break;

         case 1031:
            // criteria modifiers changed: disable handling of criterion, criteria modifier and value changes meanwhile
            setIsActionHandlingAllowed( 1030, false );
            setIsActionHandlingAllowed( 1031, false );
            setIsActionHandlingAllowed( 1032, false );

            handleCriteriaModifiersChanged();

            setIsActionHandlingAllowed( 1030, true );
            setIsActionHandlingAllowed( 1031, true );
            setIsActionHandlingAllowed( 1032, true );
            break;

         case 1025:
            // find all: disable handling of selection and criteria modifier changes meanwhile
            setIsActionHandlingAllowed( 1034, false );
            setIsActionHandlingAllowed( 1031, false );

            handleFindAllRequest();

            setIsActionHandlingAllowed( 1034, true );
            setIsActionHandlingAllowed( 1031, true );
            break;

         case 1027:
            // find one: disable handling of selection and criteria modifier changes meanwhile
            setIsActionHandlingAllowed( 1034, false );
            setIsActionHandlingAllowed( 1031, false );

            handleFindOneRequest();

            setIsActionHandlingAllowed( 1034, true );
            setIsActionHandlingAllowed( 1031, true );
            break;

         // Replace, replace all and cancel are dispatched without disabling any action IDs.
         case 1029:
            handleReplaceAllRequest();
            break;

         case 1028:
            handleReplaceRequest();
            break;

         case 1:
            handleCancelRequest();
            break;

         // This branch also blocks itself (1224), so a cache clear triggered while clearing is
         // ignored.
         case 1224:
            // clear caches
            setIsActionHandlingAllowed( 1030, false );
            setIsActionHandlingAllowed( 1031, false );
            setIsActionHandlingAllowed( 1032, false );
            setIsActionHandlingAllowed( 1034, false );
            setIsActionHandlingAllowed( 1224, false );
            
            handleClearCaches();
            
            setIsActionHandlingAllowed( 1030, true );
            setIsActionHandlingAllowed( 1031, true );
            setIsActionHandlingAllowed( 1032, true );
            setIsActionHandlingAllowed( 1224, true );
            setIsActionHandlingAllowed( 1034, true );
            break;

         default:
            LOGGER.error( new StringBuilder( LOG_MSG_HANDLE_ACTION_SELECTED )
                                         .append( actionId )
                                         .append( ">, is not handled!" )
                                         .toString() );
            break;
      }
   }

   private void handleClearCaches() {
      // Resetting to NOT_INITIALIZED clears the found list and IDs before the model is rebuilt.
      setState( FaRState.NOT_INITIALIZED );

      final FaRParameters parameters = FaRControllerUtils.getParameters( _view, getDefaultUsecaseParameters() );
      final FaRModel model = _modelBuilder.updateModel( parameters, getState(), FaRControllerUtils.getSelectedElementCEID( _view.getElementSelector() ) );

      updateFunctions( model );
      final FaRCriteriaModifiersModel modifiersModel = model.getCriteriaModifiersModel();
      final FaRCriteriaModel criteriaModel = model.getCriteriaModel();
      final FaRValuesModel valuesModel = model.getValuesModel();

      //sub models are only set to the view while a BDV is loaded
      if (ModelHolder.getInstance().getCurrentBDV() != null) {
         if ( criteriaModel != null) {
            _view.getCriteriaSelector().setInput( criteriaModel );
         }
         if ( modifiersModel != null) {
            _view.getCriteriaModifierSelector().setInput( modifiersModel );
         }
         if (valuesModel != null) {
            _view.getValuesSelector().setInput( valuesModel );
         }
      }
   }

   /**
    * Handling method to react on a new selection in the Model view.
    */
   protected void handleSelectionChanged() {
      // State follows the selection: no selected element means NOT_INITIALIZED, any selection
      // means DEFAULT. Either state clears previous find results.
      final ConfigElementID selectedElementCEID = FaRControllerUtils.getSelectedElementCEID( _view.getElementSelector() );
      setState( (selectedElementCEID != null) ? FaRState.DEFAULT : FaRState.NOT_INITIALIZED);
      // Read after setState, because the reset clears the IDs that this call fills again from the
      // current selection.
      final FaRParameters parameters = FaRControllerUtils.getParameters( _view, getDefaultUsecaseParameters() );

      final FaRModel model = getModelBuilder().updateModel( parameters, getState(), selectedElementCEID );

      handleModelChanged( model );
   }

   /**
    * Sets the functions and criteria modifiers of the given model to the view and re-layouts the view.
    *
    * @param model FaRModel containing FaR-entity usecase data
    */
   protected void handleModelChanged( final FaRModel model ) {
      updateFunctions( model );
      final FaRCriteriaModifiersModel modifiersModel = model.getCriteriaModifiersModel();
      if ( modifiersModel != null) {
         _view.getCriteriaModifierSelector().setInput( modifiersModel );
      }
      // re-layout the view
      _view.updateSize();
   }

   /**
    * Any change to the searched value ends a running find sequence by returning to DEFAULT.
    */
   protected void handleFindValueChanged() {
      setState( FaRState.DEFAULT);
      final FaRParameters parameters = FaRControllerUtils.getParameters( _view, getDefaultUsecaseParameters() );

      final FaRModel model = getModelBuilder().updateModel( parameters, getState(), FaRControllerUtils.getSelectedElementCEID( _view.getElementSelector()) );

      handleModelChanged( model );
   }

   /**
    * Handling routine for find all process. Updating of the view structure is done via events to view classes.
    */
   protected void handleFindAllRequest() {
      // Find all always searches from the current selection, with no last element.
      final FaRParameters parameters = FaRControllerUtils.getParameters( _view, getDefaultUsecaseParameters() );

      final Collection< ? > allfoundElements = _manager.findAllElements( parameters );

      // use a view content specific type check
      if (allfoundElements instanceof List) {
         _foundElements = (List< ? >) allfoundElements;
         //and set index to start
         _foundElementsIndex = 0;
      } else {
         _foundElements = Collections.emptyList();
      }

      // need to update the elements list in view
      _view.getElementSelector().setInput( _foundElements );
      //Selection of the first element if at least one was found.
      Object elementToSelect = null;
      if (_foundElements.isEmpty()) {
         openDialog( UIPlugin.getDefault().getResourceString( "perspectives.findandreplace.nothingfounddialog.message" ) );
      } else {
         elementToSelect = _foundElements.get( _foundElementsIndex );
      }
      selectElement( elementToSelect );
      // The last element is read back from the view instead of being derived from the found
      // object, so it holds the view's ID of what is actually selected.
      _lastElementCEID = elementToSelect != null ? FaRControllerUtils.getSelectedElementCEID( _view.getElementSelector()) : null;
      final FaRModel model = updateModel();
      handleModelChanged( model );
      // The state is set last. While the model is updated it is still the earlier state, and
      // FIND_ALL is not a reset state, so the found list survives.
      setState( FaRState.FIND_ALL );
   }

   protected void handleFindOneRequest() {
      // The selection is captured before any state change or new selection, so the model update
      // below uses the element that was selected when the request arrived.
      final ConfigElementID selecedElementCEID = FaRControllerUtils.getSelectedElementCEID( _view.getElementSelector() );

      switch (getState()) {
         // The first find-one after find all switches to stepping through the stored list instead
         // of starting a new search.
         case FIND_ALL:
            //means the find One execution was at first run after a find all execution
            //transits to 'find next' state and selects the next found element
            setState( FaRState.FIND_NEXT);
            selectNextElement();
            //just update the model
            final FaRModel model = updateModel( selecedElementCEID );
            this.updateFunctions( model );
            break;
         case FIND_NEXT:
            selectNextElement();
            updateFunctions( updateModel( selecedElementCEID ) );
            break;
         // In FIND_ONE, the search continues from the element currently selected, which the user
         // may have changed since the last hit.
         case FIND_ONE:
            //only persist selected element, model update is done in processFindNextResult
            _lastElementCEID = selecedElementCEID;
            processFindNextResult( _manager.findNextElement( getFaRParameters() ) );
            break;
         default:
            //e.g. NOT_INITIALIZED or DEFAULT, means _originalElement should be set to first execution and last element should be null (work on list start); 
            //model and functions are updated at find next result processing
            _originalElementCEID = selecedElementCEID;
            _lastElementCEID = null;
            processFindNextResult( _manager.findNextElement( getFaRParameters() ) );
            break;
      }
   }

   /**
    * A non-null result is selected and moves the state to FIND_ONE. A null result with no previous
    * hit means nothing was found; a null result after a hit means the end was reached.
    */
   protected void processFindNextResult( final Object element ) {
      if (element != null) {
         selectElement( element );
         _lastElementCEID = FaRControllerUtils.getSelectedElementCEID( _view.getElementSelector() );
         final FaRModel model = updateModel();
         handleModelChanged( model );
         setState( FaRState.FIND_ONE );
      } else {
         //case: jump or reselect only last element
         if (_lastElementCEID == null) {
            //case: nothing found at all in usecase, give user interaction for nothing found at all usecase
            openDialog( UIPlugin.getDefault().getResourceString( "perspectives.findandreplace.nothingfounddialog.message" ) );
         } else {
            //case: end reached, ask for jump request
            if (isJumpRequested()) {
               //parameter set to first execution sequence via set last element to NULL
               _lastElementCEID = null;
               //jump to  list begin and search again as is at first run (usecase does not know that it is the first run nor the last run)
               processFindNextResult( _manager.findNextElement( getFaRParameters() ) );
            } else {
               //reselect last selection
               final ConfigElement lastElement = ConfigElementUtils.getElement( _lastElementCEID, ModelHolder.getInstance().getBaseItem().getModelManager( ModelHolder.getInstance().getModel() ), true );
               if (lastElement != null) {
                  selectElement( lastElement );
               }
            }
         }
      }
   }

   /**
    * Unlike getDefaultUsecaseParameters, this keeps the stored origin and last element, so the
    * manager continues the running search.
    */
   protected FaRParameters getFaRParameters() {
      final Pair<ConfigElementID, ConfigElementID> usecaseParameters = new Pair<ConfigElementID, ConfigElementID>( _originalElementCEID, _lastElementCEID );
      final FaRParameters parameters = FaRControllerUtils.getParameters( _view, usecaseParameters );
      return parameters;
   }

   protected void updateFunctions( final FaRModel model ) {
      //update functions
      final FaRFunctionsModel functionsModel = model.getFunctionsModel();
      if (functionsModel != null) {
         _view.getFunctionSelector().setInput( functionsModel );
      }
   }

   /**
    * Uses the last found element as both the search anchor and the element the model is updated
    * for.
    */
   protected FaRModel updateModel() {
      return updateModel( _lastElementCEID );
   }

   protected FaRModel updateModel( final ConfigElementID lastElementCEID ) {
      final Pair<ConfigElementID, ConfigElementID> usecaseParameters = new Pair<ConfigElementID, ConfigElementID>( _originalElementCEID, lastElementCEID );
      final FaRParameters parameters = FaRControllerUtils.getParameters( _view, usecaseParameters );
      //update the model
      final FaRModel model = getModelBuilder().updateModel( parameters, getState(), lastElementCEID );
      return model;
   }

   /**
    * Handling routine for replace all process
    */
   protected void handleReplaceAllRequest() {
      // REPLACE_ALL is not a reset state, so any earlier found list and IDs remain set while
      // replacing.
      setState( FaRState.REPLACE_ALL );
      final FaRParameters parameters = FaRControllerUtils.getParameters( _view, getDefaultUsecaseParameters() );

      final boolean allReplaced = _manager.replaceAllElements( parameters );

      if (!allReplaced) {
         openDialog( UIPlugin.getDefault().getResourceString( "perspectives.findandreplace.notallreplaceddialog.message" ) );
      }
   }

   /**
    * Handling routine for replace process
    */
   protected void handleReplaceRequest() {
      setState( FaRState.REPLACE_ONE);
      // executor method returns a boolean indicating whether replace was finished or not
      // whenever false is returned a dialog is shown
      final FaRParameters parameters = FaRControllerUtils.getParameters( _view, getDefaultUsecaseParameters() );

      // A false result only opens an information dialog; the state stays REPLACE_ONE.
      final boolean fReplaced = _manager.replaceElement( parameters );
      if (!fReplaced) {
         openDialog( UIPlugin.getDefault().getResourceString( "perspectives.findandreplace.notallreplaceddialog.message" ) );
      }
   }

   /**
    * Handles routine for changes of the main criteria
    */
   protected void handleMainCriterionChanged() {
      setState( FaRState.DEFAULT);
      
      // With no main criterion selected, only the functions are refreshed, using the IDs that were
      // just cleared by the DEFAULT state.
      final ElementCollectorCriteria selectedCriterion = FaRControllerUtils.getSelectedMainCriterion( _view );
      if(selectedCriterion != null) {
         // Null use-case parameters: this update is driven only by the view fields and the
         // selected element.
         final FaRParameters updatedParameters = FaRControllerUtils.getParameters( _view, null );
         final FaRModel model = getModelBuilder().updateModel( updatedParameters, getState(), FaRControllerUtils.getSelectedElementCEID( _view.getElementSelector() ) );
         Assert.isNotNull( model );
         FaRValuesModel newValue; //will be used to set new values model
         if (model.getValuesModel() != null) {
            newValue = model.getValuesModel();
            newValue.getCurrentState();
         } else {
            newValue = new FaRValuesModel();
            newValue.setCriterion( selectedCriterion );
            final FaRValues state = new FaRValues();
            newValue.setCurrentState( state ); 
            state.setSearchedValue( "" );
            state.setReplaceValue( "" );
         }
         _view.getValuesSelector().setInput( newValue );
         updateFunctions( model );
         final FaRCriteriaModifiersModel modifiersModel = model.getCriteriaModifiersModel();
         if ( modifiersModel != null) {
            _view.getCriteriaModifierSelector().setInput( modifiersModel );
         }
      } else {
         updateFunctions( updateModel() );
      }
   }

   /**
    * Cancel returns to DEFAULT, which clears the found list and the view's element list, then
    * refreshes only the functions.
    */
   protected void handleCancelRequest() {
      setState( FaRState.DEFAULT);
      updateFunctions( updateModel() );
   }

   /**
    * A modifier change invalidates earlier results the same way, by returning to DEFAULT.
    */
   protected void handleCriteriaModifiersChanged() {
      setState( FaRState.DEFAULT);
      updateFunctions( updateModel() );
   }

   /**
    * Checks if the action handling is allowed for given actionId.
    * 
    * @param actionId the actionId which handling should be checked if allowed
    * @return <code>true</code> if the actionId handling is allowed, otherwise <code>false</code>
    */
   protected boolean isActionHandligAllowed( final int actionId ) {
      // Missing keys count as allowed, so an action is only blocked after it has explicitly been
      // disabled.
      boolean isActionHandligAllowed = true;
      if (_actionHandligEnablementMap.containsKey( actionId )) {
         isActionHandligAllowed = _actionHandligEnablementMap.get( actionId );
      }
      if (LOGGER.isTraceEnabled()) {
         LOGGER.trace( new StringBuilder( ".isActionHandligAllowed: actionId: <" )
                                      .append( actionId )
                                      .append( LOG_MSG_IS_ACTION_HANDLIG_ALLOWED )
                                      .append( isActionHandligAllowed )
                                      .append( LOG_MSG_CLOSING_SIGN )
                                      .toString() );
      }
      return isActionHandligAllowed;
   }

   /**
    * Allows or denies the action handling for given actionId.
    * 
    * @param actionId the actionId of the action enablement to be changed
    * @param enable <code>true</code> if the actionId handling is allowed, otherwise <code>false</code>
    */
   protected void setIsActionHandlingAllowed( final int actionId, final boolean enable ) {
      _actionHandligEnablementMap.put( actionId, enable );
      if (LOGGER.isTraceEnabled()) {
         LOGGER.trace( new StringBuilder( ".setActionHandlingAllowed: actionId: <" )
                                      .append( actionId )
                                      .append( LOG_MSG_IS_ACTION_HANDLIG_ALLOWED )
                                      .append( enable )
                                      .append( LOG_MSG_CLOSING_SIGN )
                                      .toString() );
      }
   }

   /**
    * Selects the next element of found elements set.
    */
   protected void selectNextElement() {
      if (!_foundElements.isEmpty()) {
         // The end of the list is reached when the index already points at the last entry: with 3
         // found elements and index 2, 3 < 2 + 2 holds, so the user is asked whether to wrap
         // around to the first element; with index 1 the index advances to 2 instead.
         if (_foundElements.size() < _foundElementsIndex + 2) {
            // When the user declines the jump, the index and the selection stay on the last
            // element.
            if (isJumpRequested()) {
               _foundElementsIndex = 0;
               selectElement( _foundElements.get( _foundElementsIndex ) );
            }
         } else {
            _foundElementsIndex++;
            selectElement( _foundElements.get( _foundElementsIndex ) );
         } 
      }
   }

   /**
    * Updates the view selector by setting a new selection.
    * 
    * @param element the selected element of ModelView instances
    */
   protected void selectElement( final Object element ) {
      // A null element clears the selection instead of failing, which is relied on when find all
      // returns nothing.
      final StructuredSelection selection = element == null ? StructuredSelection.EMPTY : new StructuredSelection( element );
      //set selection to the view selector part
      _view.getElementSelector().setSelection( selection );
      
   }

   /**
    * This getter resets the search anchor as a side effect. The original element becomes the
    * current selection and the last element becomes null, so any caller starts a search from the
    * beginning.
    */
   protected Pair<ConfigElementID, ConfigElementID> getDefaultUsecaseParameters() {
      _originalElementCEID = FaRControllerUtils.getSelectedElementCEID( _view.getElementSelector() );
      _lastElementCEID = null;

      final Pair<ConfigElementID, ConfigElementID> usecaseParameters = new Pair<ConfigElementID, ConfigElementID>( _originalElementCEID, _lastElementCEID );
      return usecaseParameters;
   }

   protected FaRState getState() {
      return _state;
   }

   /**
    * Entering DEFAULT or NOT_INITIALIZED discards all find state: the found list, its index and
    * both element IDs. Other states keep them, so FIND_ALL, FIND_NEXT and FIND_ONE can continue
    * from the previous step.
    */
   protected void setState( final FaRState state ) {
      _state = state;
      if (FaRState.DEFAULT.equals( state ) || FaRState.NOT_INITIALIZED.equals( state )) {
         //be sure we have well defined start situation
         _foundElementsIndex = -1;
         _foundElements = Collections.emptyList();
         _originalElementCEID = null;
         _lastElementCEID = null;
         // Emptying the element selector can change its selection. Callers that reach this from
         // the selection listener have action 1034 disabled at that point, so this does not
         // re-enter selection handling.
         _view.getElementSelector().setInput( _foundElements );
      }
   }

   protected void openDialog( final String message ) {
      UserInteractionDialog.openInformation( message );
   }

   /**
    * Opens a blocking question dialog; true means the search should restart from the beginning.
    */
   protected boolean isJumpRequested() {
      final String title = UIPlugin.getDefault().getResourceString( "perspectives.findandreplace.gotobegindialog.title" );
      final String message = UIPlugin.getDefault().getResourceString( "perspectives.findandreplace.gotobegindialog.message" );
      return UserInteractionDialog.question( title, message );
   }

   /**
    * The same listener instance is returned every time, so the remove call in stop matches the one
    * added in start.
    */
   protected ISelectionChangedListener getSelectionListener() {
      return _elementSelectionListener;
   }

   protected FaRModelBuilder getModelBuilder() {
      return _modelBuilder;
   }
}
