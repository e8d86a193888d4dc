/*
 * Finds the cross references that elements under a root hold to objects outside that root, keeps
 * the ones whose reference is not marked primary in the referencing element's type metadata, and
 * removes them. The constructor fixes the root once. Removal first collects every secondary
 * setting, grouped by target object, and only then changes the model, so the model is not edited
 * while the cross-referencer result is being walked.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Removes the secondary (non-primary) external cross references of a root element.
 */
public class SecondaryReferenceRemover
{
  private static final Log logger = LogFactory.getLog(SecondaryReferenceRemover.class);

  private ConfigElement _root = null;

  /**
   * Constructor for SecondaryReferenceRemover
   * 
   * @param root the root element, must not be null
   */
  public SecondaryReferenceRemover(final ConfigElement root)
  {
    Assert.isNotNull(root, "root==null");

    _root = root;
  }

  private Set<Entry<EObject, Collection<Setting>>> getAllSecondaryReferences()
  {
    // Maps each object outside the root's content tree to the settings of the references that
    // point to it from inside.
    final Map<EObject, Collection<EStructuralFeature.Setting>> refMap = EcoreUtil.ExternalCrossReferencer.find(_root);
    final Set<Entry<EObject, Collection<EStructuralFeature.Setting>>> refSet = refMap.entrySet();

    final Set<Entry<EObject, Collection<EStructuralFeature.Setting>>> secondaryReferences = new HashSet<Map.Entry<EObject, Collection<Setting>>>();

    for (final Entry<EObject, Collection<Setting>> entry : refSet)
    {
      final Collection<EStructuralFeature.Setting> settingCollection = entry.getValue();
      final Collection<Setting> secondarySettings = new ArrayList<Setting>();

      for (final Setting setting : settingCollection)
      {
        // The casts assume the referencing object is a ConfigElement; any other kind throws a
        // ClassCastException.
        final EReference reference = (EReference) setting.getEStructuralFeature();
        final ConfigElement referencingElement = (ConfigElement) setting.getEObject();

        // The result is used without a null check, so the element type must define a reference
        // with the feature's name.
        final Reference ref = referencingElement.getElementType().getReference(reference.getName());
        if (!ref.isPrimary())
        {
          // Only the secondary settings of an entry are kept, so the loop below leaves the
          // primary ones in place.
          secondarySettings.add(setting);
        }
      }
      // A target with only primary settings is dropped, so an empty set means there is nothing to
      // remove.
      if (!secondarySettings.isEmpty())
      {
        // A new entry holds just the secondary subset and leaves the map returned by find
        // unchanged.
        secondaryReferences.add(new AbstractMap.SimpleEntry<EObject, Collection<Setting>>(entry.getKey(), secondarySettings));
      }
    }

    return secondaryReferences;
  }

  /**
   * removes all secondary references from root element
   */
  public void removeSeondaryReferences()
  {
    logger.debug(".removeSeondaryReferences: Removing secondary references from " + _root + "...");
    final Set<Entry<EObject, Collection<EStructuralFeature.Setting>>> secondarySettings = getAllSecondaryReferences();
    for (final Entry<EObject, Collection<EStructuralFeature.Setting>> entry : secondarySettings)
    {
      final ConfigElement referencedElement = (ConfigElement) entry.getKey();
      for (final Setting setting : entry.getValue())
      {
        // Removes the target from a many-valued feature, or unsets a single-valued feature that
        // holds it.
        EcoreUtil.remove(setting, referencedElement);
      }
    }
  }
}
