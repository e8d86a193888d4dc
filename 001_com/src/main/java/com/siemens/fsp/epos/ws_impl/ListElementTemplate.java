/*
 * Keeps the attributes of one list row plus the attribute maps of its child labels and images,
 * keyed by child id. getInstance builds a concrete XwListElementImpl from them for a given parent
 * list and position. It creates every child, links slave labels to their masters, and calls
 * manage() on the row. If the parent list has no children yet, the new row is also selected.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.XwListElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ListElementTemplate
{
	private Map attributes;
	private Map childLabels;
	private Map childImages;
	private String name;

	public ListElementTemplate( final String id, final Map attributesMap )
	{
		name = id;
		// Copies the attribute map at the top level, so later changes to the caller's map do not
		// reach the template.
		attributes = new HashMap( attributesMap );

		// childLabels and childImages are of type Map<String, HashMap>
		// The key String is the child id, the HashMap contains all attributes
		childLabels = new HashMap();
		childImages = new HashMap();
	}

	/**
	 * Duplicate child ids are rejected; the given map is stored itself, not copied.
	 */
	public void addChildLabel( final String id, final Map attributesMap )
	{

		if ( this.childLabels.containsKey( id ) )
		{
			throw new IllegalArgumentException(
					"ListElementTemplate.addChildLabel: id <" + id
							+ "> for childLabel exists already" );
		}
		this.childLabels.put( id, attributesMap );
	}

	public void addChildImage( final String id, final Map attributesMap )
	{

		if ( this.childImages.containsKey( id ) )
		{
			throw new IllegalArgumentException(
					"ListElementTemplate.addChildImage: id <" + id
							+ "> for childImage exists already" );
		}
		this.childImages.put( id, attributesMap );
	}

	/**
	 * The parent must not be null and position must not be 0; other positions are not checked.
	 * Height must be an Integer in the attributes.
	 */
	XwListElement getInstance(final XwListImpl parentListElement, final int position)
	{
		if(parentListElement == null)
		{
			throw new IllegalArgumentException("XwListElement getInstance: parent is null");
		}

		if(position == 0)
		{
			throw new IllegalArgumentException("XwListElement getInstance: position is 0");
		}
		parentListElement.setListElementHeight((Integer)this.attributes.get("Height"));
		XwListElementImpl xwListElement = new XwListElementImpl(this.name, parentListElement, this.attributes, position);
		xwListElement.setDialogName(
				(String)this.attributes.get( "RootDialogID" ) );

		// Create dynamic label child instances
		XwLabelInList myLabel;
		Map.Entry entry;
		String key, mL;
		HashMap labelAttributes;
		Iterator labelsIter = this.childLabels.entrySet().iterator();
		while ( labelsIter.hasNext() )
		{
			entry = (Map.Entry)labelsIter.next();
			key = (String)entry.getKey();
			labelAttributes = (HashMap)entry.getValue();
			myLabel = new XwLabelInList( key, xwListElement, labelAttributes );
			myLabel.setDialogName(
					(String)this.attributes.get( "RootDialogID" ) );
			xwListElement.getChildMap().put( key, myLabel );
		}

		// Register slave labels at master
		XwLabelImpl masterLabel, slaveLabel;
		// Linking runs in a second pass so that every master label already exists in the child
		// map, whatever order the labels come in.
		labelsIter = this.childLabels.entrySet().iterator();
		while ( labelsIter.hasNext() )
		{
			entry = (Map.Entry)labelsIter.next();
			key = (String)entry.getKey();
			labelAttributes = (HashMap)entry.getValue();
			mL = (String)labelAttributes.get( "MasterLabel" );
			if ( mL != null )
			{
				// is a slave label --> register at masterLabel
				if ( mL.equals( "" ) )
				{
					// An empty MasterLabel marks no master, so the label is left unlinked.
					continue;
				}
				masterLabel = (XwLabelImpl)xwListElement.getLabel( mL );
				slaveLabel = (XwLabelImpl)xwListElement.getLabel( key );
				masterLabel.setSlaveLabel( slaveLabel );
				// also set slaveLabel at slaveLabel
				slaveLabel.setSlaveLabel( true );
			}
		}

		// Create dynamic image child instances
		XwImageInList myImage;
		HashMap imageAttributes;
		Iterator imagesIter = this.childImages.entrySet().iterator();
		while ( imagesIter.hasNext() )
		{
			entry = (Map.Entry)imagesIter.next();
			key = (String)entry.getKey();
			imageAttributes = (HashMap)entry.getValue();
			myImage = new XwImageInList(
					key, xwListElement, imageAttributes );
			myImage.setDialogName(
					(String)this.attributes.get( "RootDialogID" ) );
			xwListElement.getChildMap().put( key, myImage );
		}
		xwListElement.manage();
		
		// When the parent's child map is still empty, the new row becomes the selected one.
		if(parentListElement.getChildMap().isEmpty())
		{
			parentListElement.listMD.selectByReference(xwListElement);
		}
		return xwListElement;
	}

	public Map getAttributes()
	{
		// Returns the template's own map, not a copy.
		return this.attributes;
	}
}
