/*
 * Counts how often each event category is produced and saves or restores those counts through
 * tagged streams. addCategory and removeCategory change a count by one, and a count that reaches
 * zero removes its entry. addFrom merges the counts of another instance, and reading resolves
 * category names through the metadata a subclass supplies.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.plugin.TagExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

abstract class AbstractEventData implements Taggable {
	
	private Map<EventCategory, Integer> _producedCategories = new HashMap<EventCategory, Integer>();

	Set<EventCategory> getKnownEventCategories() {
		return _producedCategories.keySet();
	}
	
	boolean isEmpty() {
		return _producedCategories.isEmpty();
	}
	
	/**
	 * Returns false only for a null category; adding the same category twice leaves a count of 2.
	 */
	boolean addCategory(final EventCategory cat) {
		if(cat != null) {
			Integer num = _producedCategories.get(cat);
			if(num == null) {
				_producedCategories.put(cat, 1);
			}
			else {
				_producedCategories.put(cat, num + 1);
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns false for null or an absent category; a count of 1 drops the entry instead of
	 * storing 0, so isEmpty sees only live categories.
	 */
	boolean removeCategory(final EventCategory cat) {
		if(cat != null) {
			Integer num = _producedCategories.get(cat);
			if(num != null) {
				int i = num - 1;
				if(i <= 0) {
					_producedCategories.remove(cat);
				}
				else {
					_producedCategories.put(cat, i);
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Skips non-positive counts; counts of 2 here and 3 in data for one category give 5.
	 */
	void addFrom(final AbstractEventData data) {
		for(Entry<EventCategory, Integer> entry : data._producedCategories.entrySet()) {
			Integer n = entry.getValue();
			if(n != null && n > 0) {
				EventCategory cat = entry.getKey();
				Integer i = _producedCategories.get(cat);
				if(i == null) {
					_producedCategories.put(cat, n);
				}
				else {
					_producedCategories.put(cat, n + i);
				}
			}
		}
	}
	
	/**
	 * Removes all data
	 */
    void reset() {
    	_producedCategories.clear();
    } 
	
	/**
	 * Reads an entry count, then name and count pairs. An empty or unknown name fails as invalid,
	 * non-positive counts are skipped, and a name already present fails as duplicated.
	 */
	protected void readFromTaggedStream(final TaggedInputStream is) throws TagException {
		int n = is.readInt();
		ConfigMetadata metadata = getMetadata();
		while(n-- > 0) {
			String catName = is.readString();
			EventCategory evCat = null;
			if(catName != null && catName.length() != 0) {
				evCat = metadata.getEventCategory(catName);
			}
			if(evCat == null)
				throw new TagException(TagExceptionResourceKeys.E_INVALID_VALUE);
			int i = is.readInt();
	        if(i > 0)
	        {
	        	if(_producedCategories.put(evCat, i) != null)
	        		throw new TagException(TagExceptionResourceKeys.E_DUPLICATED_DATA);
	        }
		}
	}

    @Override
    public void saveToTaggedStream(final TaggedOutputStream os) throws TagException {
		// Writes the layout readFromTaggedStream expects: the size, then each category name with
		// its count.
		os.writeInt(_producedCategories.size());
		for(Entry<EventCategory, Integer> entry : _producedCategories.entrySet()) {
			os.writeString(entry.getKey().getName());
			os.writeInt(entry.getValue());
		}
    }

	protected abstract ConfigMetadata getMetadata();

}
