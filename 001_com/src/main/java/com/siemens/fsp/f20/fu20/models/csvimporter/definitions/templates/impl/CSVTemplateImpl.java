/*
 * Holds one template's name, element type and integer ID as plain fields. Each typed setter stores
 * the new value and, only when adapters are listening, sends a SET notification with the old and
 * new values. The reflective eGet, eSet, eUnset and eIsSet methods map a package feature ID to
 * these same accessors, so reflective and typed changes notify in the same way. A feature counts
 * as unset when it equals its default: null for the strings and 0 for the ID.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.impl;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVImporterDefinitionsTemplatesPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplate;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class CSVTemplateImpl extends EObjectImpl implements CSVTemplate
{
  /**
   * The default is null, so a new template has no name. eIsSet and eUnset compare against this
   * value.
   */
  protected static final String TEMPLATE_NAME_EDEFAULT = null;

  protected String templateName = TEMPLATE_NAME_EDEFAULT;

  protected static final String ELEMENT_TYPE_EDEFAULT = null;

  protected String elementType = ELEMENT_TYPE_EDEFAULT;

  /**
   * The default ID is 0, so an ID explicitly set to 0 is reported as unset by eIsSet.
   */
  protected static final int TEMPLATE_ID_EDEFAULT = 0;

  protected int templateId = TEMPLATE_ID_EDEFAULT;

  protected CSVTemplateImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    // Ties instances to the CSVTemplate class in the package metadata.
    return CSVImporterDefinitionsTemplatesPackage.Literals.CSV_TEMPLATE;
  }

  @Override
  public String getTemplateName()
  {
    return templateName;
  }

  @Override
  public void setTemplateName(final String newTemplateName)
  {
    // The old value is captured before the assignment so the notification can carry both values.
    // There is no equality check, so setting "A" over "A" still sends a SET.
    final String oldTemplateName = templateName;
    templateName = newTemplateName;
    if (eNotificationRequired())
    {
      eNotify(
          new ENotificationImpl(this, Notification.SET, CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_NAME, oldTemplateName, templateName));
    }
  }

  @Override
  public String getElementType()
  {
    return elementType;
  }

  @Override
  public void setElementType(final String newElementType)
  {
    final String oldElementType = elementType;
    elementType = newElementType;
    if (eNotificationRequired())
    {
      eNotify(new ENotificationImpl(this, Notification.SET, CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__ELEMENT_TYPE, oldElementType,
          elementType));
    }
  }

  @Override
  public int getTemplateId()
  {
    return templateId;
  }

  @Override
  public void setTemplateId(final int newTemplateId)
  {
    final int oldTemplateId = templateId;
    templateId = newTemplateId;
    if (eNotificationRequired())
    {
      eNotify(new ENotificationImpl(this, Notification.SET, CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_ID, oldTemplateId,
          templateId));
    }
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_NAME:
      return getTemplateName();
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__ELEMENT_TYPE:
      return getElementType();
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_ID:
      // The int is returned boxed as an Integer.
      return getTemplateId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(final int featureID, final Object newValue)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_NAME:
      setTemplateName((String)newValue);
      return;
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__ELEMENT_TYPE:
      setElementType((String)newValue);
      return;
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_ID:
      // newValue must be a non-null Integer, because it is cast and unboxed before the setter
      // runs.
      setTemplateId((Integer)newValue);
      return;
    }
    // Feature IDs not handled here are passed to the base class.
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_NAME:
      // Unsetting goes through the setters, so it notifies like a normal set, here to null or 0.
      setTemplateName(TEMPLATE_NAME_EDEFAULT);
      return;
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__ELEMENT_TYPE:
      setElementType(ELEMENT_TYPE_EDEFAULT);
      return;
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_ID:
      setTemplateId(TEMPLATE_ID_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(final int featureID)
  {
    switch (featureID)
    {
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_NAME:
      // The null check on the default handles null defaults: a null name counts as unset, and any
      // non-null name, even an empty string, counts as set.
      return TEMPLATE_NAME_EDEFAULT == null ? templateName != null
          : !TEMPLATE_NAME_EDEFAULT.equals(templateName);
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__ELEMENT_TYPE:
      return ELEMENT_TYPE_EDEFAULT == null ? elementType != null
          : !ELEMENT_TYPE_EDEFAULT.equals(elementType);
    case CSVImporterDefinitionsTemplatesPackage.CSV_TEMPLATE__TEMPLATE_ID:
      // Example: a templateId of 5 is set, and 0 is not.
      return templateId != TEMPLATE_ID_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // Proxies print only the base form, without feature values.
    if (eIsProxy())
      return super.toString();

    // Appends a suffix such as " (templateName: Orders, elementType: Row, templateId: 3)". Null
    // strings print as "null".
    final StringBuffer lResult = new StringBuffer(super.toString());
    lResult.append(" (templateName: ");
    lResult.append(templateName);
    lResult.append(", elementType: ");
    lResult.append(elementType);
    lResult.append(", templateId: ");
    lResult.append(templateId);
    lResult.append(')');
    return lResult.toString();
  }

}
