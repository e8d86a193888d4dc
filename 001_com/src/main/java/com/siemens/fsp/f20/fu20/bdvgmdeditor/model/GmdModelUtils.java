package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives.GMDTreeView;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtilsWithInternals;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Utility functions for model handling.
 * 
 */
public abstract class GmdModelUtils
{
  /**
   * extension of GMD files
   */
  public static final String GMD_FILTER_EXTENSION = "*" + Constants.GMD_EXTENSION;

  /**
   * Retrieves the corresponding <code>GmdRoot</code> from an arbitrary element.
   * 
   * @param element
   * @return <code>GmdRoot</code> element or <code>null</code>
   */
  public static GmdRoot getGmdRoot( EObject element )
  {
    // Walks up the containment chain; returns null when the top container is reached without
    // finding a GmdRoot.
    if ( element instanceof GmdRoot )
    {
      return (GmdRoot) element;
    }
    else
    {
      if ( element.eContainer() != null )
      {
        return getGmdRoot( element.eContainer() );
      }
    }
    return null;
  }

  /**
   * Retrieves the corresponding <code>GmdTmdReplaceList</code> from an arbitrary referenced element.
   * 
   * @param element
   * @return <code>GmdTmdReplaceList</code> element or <code>null</code>
   */
  public static GmdTmdReplaceList getGmdTmdReplaceListForReferencedElement( EObject element )
  {
    if ( element instanceof GmdTmdReplaceList )
    {
      return (GmdTmdReplaceList) element;
    }
    else
    {
      if ( element.eContainer() != null )
      {
        return getGmdTmdReplaceListForReferencedElement( element.eContainer() );
      }
    }
    return null;

  }

  /**
   * Files below MD_VERSION_NEW_STRUCTURE keep the replace list directly on the root; later ones
   * keep it under the modification rules.
   */
  public static GmdTmdReplaceList getGmdTmdReplaceList( GmdRoot gmdRoot )
  {
    return gmdRoot.getMdVersion() < Constants.MD_VERSION_NEW_STRUCTURE ? gmdRoot.getGmdtmdreplacelist() : gmdRoot
        .getGmdTmdModificationRules().getGmdTmdReplaceList();
  }

  /**
   * Returns 1 for files in the old structure, else the version stored in the modification rules.
   */
  public static int getLifecycleBehaviorVersion( GmdRoot gmdRoot )
  {
    int result;

    if ( gmdRoot.getMdVersion() < Constants.MD_VERSION_NEW_STRUCTURE )
    {
      // old structure: always the first lifecycle behavior version
      result = 1;
    }
    else
    {
      result = gmdRoot.getGmdTmdModificationRules().getLifecycleBehaviorVersion();
    }

    return result;
  }

  /**
   * Searches the element in the commands of the compound command
   * 
   * @param compound
   * @param element
   * @param useEquals
   * @return the command's element or <code>null</code>
   */
  public static EObject findElementInCommand( CompoundCommand compound, EObject element, boolean useEquals )
  {
    EObject foundElement = null;
    for ( Command command : compound.getCommandList() )
    {
      // This always compares with elementsEqual, whatever useEquals was passed.
      foundElement = findElementInCommand( command, element, true );
      if ( foundElement != null )
      {
        break;
      }

    }
    return foundElement;
  }

  /**
   * Searches the element in the command
   * 
   * @param command
   * @param element
   * @param useEquals
   * @return the command's element or <code>null</code>
   */
  protected static EObject findElementInCommand( Command command, EObject element, boolean useEquals )
  {
    Collection<?> collection = Collections.emptyList();
    if ( command instanceof AddCommand )
    {
      collection = ( (AddCommand) command ).getCollection();
    }
    else if ( command instanceof RemoveCommand )
    {
      collection = ( (RemoveCommand) command ).getCollection();
    }
    else if ( command instanceof SetCommand )
    {
      collection = Collections.singleton( ( (SetCommand) command ).getOldValue() );
    }
    else if ( command instanceof CommandWrapper )
    {
      // wrapped command
      return findElementInCommand( ( (CommandWrapper) command ).getCommand(), element, useEquals );
    }
    else if ( command instanceof CompoundCommand )
    {
      CompoundCommand compound = (CompoundCommand) command;
      return findElementInCommand( compound, element, useEquals );
    }

    // search collection for element:
    List<EObject> eObjects = new ArrayList<EObject>();
    for ( Object object : collection )
    {
      if ( object instanceof EObject )
      {
        eObjects.add( (EObject) object );
      }
    }
    return findElementInCollection( element, eObjects.iterator(), useEquals );
  }

  /**
   * Searches the element in the iterator.<br>
   * Uses equals or == operator as comparison.
   * 
   * @param element
   * @param iterator
   * @param useEquals , use equals or == as comparison
   * @return the found element or <code>null</code>
   */
  public static EObject findElementInCollection( EObject element, Iterator<? extends EObject> iterator, boolean useEquals )
  {
    EObject foundElement = null;
    while ( iterator.hasNext() )
    {
      EObject loopElement = iterator.next();

      // With useEquals, elementsEqual decides, so only TmdProperty and TmdAssignDialogTitle pairs
      // can match; without it, only the same instance matches.
      if ( ( useEquals && elementsEqual( element, loopElement ) ) || ( !useEquals && ( element == loopElement ) ) )
      {
        foundElement = loopElement;
        break;
      }
    }
    return foundElement;
  }

  /**
   * Compares two elements: properties by name and element type, assign dialog titles by title.
   * 
   * @param object1
   * @param object2
   * @return <code>true</code> if both elements are considered equal
   */
  public static boolean elementsEqual( Object object1, Object object2 )
  {
    boolean result = false;

    if ( ( object1 instanceof TmdProperty ) && ( object2 instanceof TmdProperty ) )
    {
      TmdProperty property1 = (TmdProperty) object1;
      TmdProperty property2 = (TmdProperty) object2;

      boolean namesEqual = stringsEqual( property1.getName(), property2.getName() );
      boolean typesEqual = stringsEqual( property1.getElementType(), property2.getElementType() );
      result = namesEqual && typesEqual;
      
    }
    else if ( ( object1 instanceof TmdAssignDialogTitle ) && ( object2 instanceof TmdAssignDialogTitle ) )
    {
      result = stringsEqual( ( (TmdAssignDialogTitle) object1 ).getTitle(), ( (TmdAssignDialogTitle) object2 ).getTitle() );
    }

    return result;
  }

  /**
   * Null-tolerant string equality: two nulls are equal, a null and a non-null are not.
   */
  private static boolean stringsEqual( String string1, String string2 )
  {
    boolean result = false;
    if ( string1 == string2 )
    {
      result = true;
    }
    else if ( string1 != null )
    {
      if ( string1.equals( string2 ) )
      {
        result = true;
      }
    }

    return result;
  }

  /**
   * @param owner
   * @param feature
   * @param element
   * @return <code>true</code> if the <code>element</code> is element of <code>owner.eGet( feature )</code>
   */
  @SuppressWarnings( "rawtypes" )
  public static boolean ownerContains( EObject owner, EStructuralFeature feature, EObject element )
  {
    boolean result = false;

    Object childObject = owner.eGet( feature );
    if ( childObject != null )
    {
      if ( feature.isMany() )
      {
        // owner feature is multi-valued
        List list = (List) childObject;
        Iterator iterator = list.iterator();
        while ( iterator.hasNext() )
        {
          Object child = iterator.next();
          if ( elementsEqual( element, child ) )
          {
            result = true;
            break;
          }
        }
      }
      else
      {
        // owner feature is single-valued
        if ( elementsEqual( element, childObject ) )
        {
          result = true;
        }
      }
    }
    return result;

  }

  /**
   * @param element - may be referenced by the tmdreferencelist's entry <code>owner</code> in feature <code>feature</code>.
   * @param owner - owner of the element, if the element is in any tmdreferencelist
   * @param feature - feature of the owner, if the element is in any tmdreferencelist
   * @return <code>true</code> if the <code>element </code>can be referenced by an other entry ( <code>!(owner.eGet( feature ) == element)</code>).
   */
  public static boolean isMoreReferenced( EObject element, EObject owner, EStructuralFeature feature )
  {
    GmdTmdReplaceList replaceList = getGmdTmdReplaceListForReferencedElement( owner );

    if ( replaceList == null )
    {
      return false;
    }

    // retrieve all elements:
    Iterator<EObject> childIt = replaceList.eAllContents();
    while ( childIt.hasNext() )
    {
      EObject loopElement = childIt.next();
      for ( EReference reference : loopElement.eClass().getEAllReferences() )
      {
        if ( reference.isContainment() )
        {
          continue;
        }
        if ( ( loopElement == owner ) && reference.equals( feature ) )
        {
          continue;
        }

        Object value = loopElement.eGet( reference );
        if ( value instanceof List )
        {
          List< ? > references = (List< ? >) value;
          // Iterates over a copy so the reference list cannot change under the loop.
          for( Object loopReferencedObject : references.toArray() )
          {
            // Identity, not elementsEqual, is used here: only the very same object counts as a
            // further reference.
            if ( loopReferencedObject == element )
            {
              return true;
            }
          }
        }
        else
        {
          if ( value == element )
          {
            return true;
          }
        }

      }

    }
    return false;
  }
  
  /**
   * Register a new GMD resource
   * 
   * @param label
   *          the label for the perspective
   * @param fileName
   *          the fileName of the new GMD resource
   * @param root
   *          GmdRoot
   * @throws WorkbenchException
   *           in case of problems with showing the perspective
   */
  public static void registerGMD( String label, String fileName, GmdRoot root ) throws WorkbenchException
  {
    EditorModelInfo gmdInfo = GMDModelHolder.getInstance().putGmdInfo( fileName, root );

    String perspectiveId = gmdInfo.getPerspectiveId();

    IPerspectiveRegistry registry = PlatformUI.getWorkbench().getPerspectiveRegistry();

    IPerspectiveDescriptor descriptor = registry.findPerspectiveWithId( perspectiveId );
    if ( descriptor != null )
    {
      registry.deletePerspective( descriptor );
    }

    // Every GMD perspective is a clone of the GMDEditorPerspective template, shown in the active
    // window.
    IPerspectiveDescriptor originalDescriptor = registry.findPerspectiveWithId( "GMDEditorPerspective" );
    originalDescriptor.getImageDescriptor();
    
    registry.clonePerspective( perspectiveId, label, originalDescriptor );

    PlatformUI.getWorkbench().showPerspective( perspectiveId, PlatformUI.getWorkbench().getActiveWorkbenchWindow() );

    // Called after the perspective is shown so the bar is fixed with the new perspective in place.
    fixPerspectiveBar();
  }

  /**
   * workaround to fix perspective toolbar position/size issue 
   */
  private static void fixPerspectiveBar()
  {
    CoreUIUtilsWithInternals.HackPerspectiveBarPositionAndSizeEffect.hackPerspectiveBarPositionAndSize(-1);
  }

  /**
   * close given PerspectiveDescriptor, if it is a GMD perspective descriptor
   * @param perspectiveDescriptor
   * @param fixPerspectiveBar only if <i>true</i>, the bar is going to be fixed after closing the task
   */
  private static void closeGmdTaskcard( IPerspectiveDescriptor perspectiveDescriptor, boolean fixPerspectiveBar )
  {
    String perspectiveId = perspectiveDescriptor.getId();
    if ( GMDModelHolder.getInstance().getGmdInfo( perspectiveId ) != null )
    {
      CoreUIUtils.getActivePage().closePerspective( perspectiveDescriptor, true, false );
      
      if(fixPerspectiveBar)
        fixPerspectiveBar();
      
      GMDModelHolder.getInstance().removeGmdInfo( perspectiveId );
    }
  }

  /**
   * close given PerspectiveDescriptor, if it is a GMD perspective descriptor, fixing the perspective bar
   * @param perspectiveDescriptor
   */
  public static void closeGmdTaskcard( IPerspectiveDescriptor perspectiveDescriptor )
  {
    closeGmdTaskcard( perspectiveDescriptor, true );
  }

  /**
   * close all open GMD taskcards
   */
  public static void closeAllGmdTaskcards()
  {
    // Copies the ids first because closing a taskcard removes its entry from the holder while the
    // loop runs.
    Collection<String> gmdPerspectives = new ArrayList<String>( GMDModelHolder.getInstance().getAllPerspectives() );
    // close all GMD taskcards (touch only GMD taskcards)
    for ( String perspectiveId : gmdPerspectives )
    {
      IPerspectiveDescriptor perspectiveDescriptor = PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(perspectiveId);
      // The bar is fixed once after the loop rather than once per taskcard.
      closeGmdTaskcard(perspectiveDescriptor, false);
    }
    
    fixPerspectiveBar();
    
    // clear the GMD info map
    GMDModelHolder.getInstance().clearGmdInfoMap();
  }  
  
  /**
   * @return the GMD Treeview or <code>null</code> if it is not the active view
   */
  public static GMDTreeView getActiveGMDTreeView()
  {
    GMDTreeView result = null;
    
    IViewReference viewReference = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
      .findViewReference( "GMDEditorTreeMetadataViewID", CoreUIUtils.getActivePerspectiveId() );
    if ( viewReference != null )
    {
      IViewPart gmdTreeView = viewReference.getView( false );
      if ( gmdTreeView instanceof GMDTreeView )
      {
        result = ( (GMDTreeView) gmdTreeView );
      }
    }

    return result;
  }
  
  /**
   * @param gmdRoot
   * @return <code>true</code> if new lifecycle behavior can be used (check is made inside GMD only, not against TMD)
   */
  public static boolean usesAtomicLifecycleBehavior( GmdRoot gmdRoot )
  {
    if ( gmdRoot != null && getLifecycleBehaviorVersion( gmdRoot ) > 1 ) 
    {
      return true; 
    }
    return false;
  }
  
  /**
   * @param gmdRoot
   * @return true if GMD and TMD behavior matches
   */
  public static boolean hasCompatibleLifecycleBehaviorVersion( GmdRoot gmdRoot )
  {
    boolean usesALBinGMD = usesAtomicLifecycleBehavior( gmdRoot );
    boolean usesALBinTMD = GMDModelHolder.getInstance().getToolMetadataServices().getTmdBlService().getTmdBlElementTypesService().usesAtomicLifecycleBehavior();

    // True when both GMD and TMD use atomic lifecycle behavior or neither does.
    return usesALBinGMD ? usesALBinTMD : !usesALBinTMD;
  }
  
  /**
   * Updates behaviour of the owner type in model (GMD, TMD)
   */
  public static void updateLifecycleBehaviour( TmdElementTypeList owner, String perspectiveId )
  {
    
    TMDEditorUtils.updateLifecycleBehaviour( GMDModelHolder.getInstance().getDomain( perspectiveId ), owner );
    
    updateTMDModificationRules( GMDModelHolder.getInstance().getDomain( perspectiveId ), perspectiveId );
    
    GMDModelHolder.getInstance().saveGMD( perspectiveId );
    
  }
  
  /**
   * sets the lifecycleBehaviorVersion of the GMD's modification rules to 2 through command.
   */
  public static void updateTMDModificationRules( EditingDomain domain, String perspectiveId )
  {
    EditorModelInfo gmdInfo = GMDModelHolder.getInstance().getGmdInfo( perspectiveId );
    GmdRoot gmdRoot = (GmdRoot) gmdInfo.getEditorRoot();

    CompoundCommand compoundCommand = new CompoundCommand();

    CommandParameter lcBParameter = null;

    EObject prop = gmdRoot.getGmdTmdModificationRules();
    EStructuralFeature structuralFeature = prop.eClass().getEStructuralFeature( FeatureName.GMD_TMD_MODIFICATION_RULES_LIFECYCLE_BEHAVIOUR_VERSION );
    lcBParameter = new CommandParameter( prop, structuralFeature, 2 );
    
    // Set through the editing domain's command stack so the change can be undone.
    Command commandUpdateTMDModificationVersion = domain.createCommand( SetCommand.class, lcBParameter );

    compoundCommand.append( commandUpdateTMDModificationVersion );
    domain.getCommandStack().execute( compoundCommand );
    
  }
}
