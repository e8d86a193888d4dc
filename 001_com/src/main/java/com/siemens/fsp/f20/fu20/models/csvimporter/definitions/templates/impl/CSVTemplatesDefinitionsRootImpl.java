/*
 * Top-level object of a templates model, holding a version string and the templates it contains.
 * The list is created on first access as a containment list, so each template added to it gets
 * this root as its container. eInverseRemove lets the framework take a template back out when the
 * template is moved to another container. The reflective methods route feature IDs to the list and
 * to the version accessors; the list itself is never replaced, only cleared and refilled.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVImporterDefinitionsTemplatesPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplate;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplatesDefinitionsRoot;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CSVTemplatesDefinitionsRootImpl extends EObjectImpl implements CSVTemplatesDefinitionsRoot
{
  /**
   * Null until getCreationTemplate first runs, so code that reads the field directly, such as
   * eIsSet, must allow for null.
   */
  protected EList<CSVTemplate> creationTemplate;

  protected static final String VERSION_EDEFAULT = null;

  protected String version = VERSION_EDEFAULT;

  protected CSVTemplatesDefinitionsRootImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return CSVImporterDefinitionsTemplatesPackage.Literals.CSV_TEMPLATES_DEFINITIONS_ROOT;
  }

  @Override
  public EList<CSVTemplate> getCreationTemplate()
  {
    if (creationTemplate == null)
    {
      // The containment list sets and clears the container of each template as it is added or
      // removed. It sends its own notifications under the creationTemplate feature ID.
      creationTemplate = new EObjectContainmentEList<>(CSVTemplate.class, this, CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE);
    }
    return creationTemplate;
  }

  @Override
  public String getVersion()
  {
    return version;
  }

  @Override
  public void setVersion(final String newVersion)
  {
    // Notifies only when adapters are listening, with the old and new versions, even if they are
    // equal.
    final String oldVersion = version;
    version = newVersion;
    if (eNotificationRequired())
    {
      eNotify(
          new ENotificationImpl(this, Notification.SET, CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__VERSION, oldVersion, version));
    }
  }

  @Override
  public NotificationChain eInverseRemove(final InternalEObject otherEnd,
      final int featureID, final NotificationChain msgs)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE:
      // basicRemove drops the template from the list and adds any resulting notification to msgs.
      // It does not call back into the template, whose side of the link is already being handled.
      return ((InternalEList<?>)getCreationTemplate()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE:
      return getCreationTemplate();
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__VERSION:
      return getVersion();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void eSet(final int featureID, final Object newValue)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE:
      // Replacing the list means clearing it, which detaches the old templates, and then adding
      // the new ones. newValue must be a Collection of CSVTemplate.
      getCreationTemplate().clear();
      getCreationTemplate().addAll((Collection<? extends CSVTemplate>)newValue);
      return;
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__VERSION:
      setVersion((String)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE:
      // Unset empties the list rather than discarding it, so getCreationTemplate keeps returning
      // the same list.
      getCreationTemplate().clear();
      return;
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__VERSION:
      setVersion(VERSION_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(final int featureID)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__CREATION_TEMPLATE:
      // Reads the field rather than calling the getter, so checking does not create the list. An
      // empty list counts as unset.
      return creationTemplate != null && !creationTemplate.isEmpty();
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATES_DEFINITIONS_ROOT__VERSION:
      // A null version counts as unset; any other string counts as set.
      return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy())
      return super.toString();

    // Only the version is printed, for example " (version: 1.0)"; the templates are not listed.
    final StringBuffer lResult = new StringBuffer(super.toString());
    lResult.append(" (version: ");
    lResult.append(version);
    lResult.append(')');
    return lResult.toString();
  }

}
