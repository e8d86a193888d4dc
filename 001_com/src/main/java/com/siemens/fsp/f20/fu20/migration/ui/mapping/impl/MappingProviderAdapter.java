/*
 * Wraps a MappingProviderImpl and forwards each public call to the same-named method on it, adding
 * no logic of its own. Callers such as the model finisher reach the mapping view, migration model,
 * workflow and category selection through this narrower surface, while all state lives in the
 * adaptee.
 */
package com.siemens.fsp.f20.fu20.migration.ui.mapping.impl;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingView;
import com.siemens.fsp.f20.fu20.migration.ui.model.UIMigrationModel;
import com.siemens.fsp.f20.fu20.migration.workflow.AbstractMigrationWorkflow;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.SelectionChangedEvent;

public class MappingProviderAdapter {

	/**
	 * The wrapped provider, set by the constructor and never null-checked, so a null adaptee makes
	 * every forwarded call throw NullPointerException.
	 */
	protected MappingProviderImpl _adaptee;
	
	public MappingProviderAdapter(MappingProviderImpl adaptee) {
		this._adaptee = adaptee;
	}
	
	public void setMigrationModel(UIMigrationModel migrationModel) {
		this._adaptee.setMigrationModel(migrationModel);
	}

	public MappingView getMappingView() {
		return this._adaptee.getMappingView();
	}

	/**
	 * Returns whatever the adaptee builds; the finisher passes an empty list here to obtain the
	 * initial model.
	 */
	public UIMigrationModel updateMigrationModel(Executor executor,	List<? extends Node> selectedNodes) {
		return this._adaptee.updateMigrationModel(executor, selectedNodes);
	}

	public UIMigrationModel getMigrationModel() {
		return this._adaptee.getMigrationModel();
	}

	public void handleModelCategorytSelectionChanged(SelectionChangedEvent event) {
		this._adaptee.handleModelCategorytSelectionChanged(event);
	}
	
	public Collection<MappingDialogViewComponents> getMappingDialogComponents() {
		return this._adaptee.getMappingDialogComponents();
	}
	public AbstractMigrationWorkflow getWorkflow() {
		return this._adaptee.getWorkflow();
	}
	public ModelCategory getSelectedModelCategory() {
		return this._adaptee.getSelectedModelCategory();
	}
	
	public Comparator<Node> getNodeComparator() {
		return this._adaptee.getNodeComparator();
	}
}
