/*
 * Adapts the generic migration mapping provider to the import-lines feature without adding any
 * behaviour. The constructor passes the workflow, mapping view, dialog components, use-case name
 * and the finisher and log-presenter callbacks unchanged to MappingProviderImpl, so all mapping
 * logic lives in the base class.
 */
package com.siemens.fsp.f20.fu20.importlines.ui.mapping.impl;

import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingView;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.impl.MappingProviderImpl;
import com.siemens.fsp.f20.fu20.migration.workflow.AbstractMigrationWorkflow;

import java.util.Collection;

public class ImportLinesMappingProviderImpl extends MappingProviderImpl
{
  public ImportLinesMappingProviderImpl(final AbstractMigrationWorkflow workflow, final MappingView mappingView,
      final Collection<MappingDialogViewComponents> mappingDialogComponents, final String useCaseName, final Runnable finisher,
      final Runnable logPresenter)
  {
    super(workflow, mappingView, mappingDialogComponents, useCaseName, finisher, logPresenter);
  }
}
