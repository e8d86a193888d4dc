/*
 * Translates ElementIds through a table of host/panel/sequence patterns, where -1 in any position
 * acts as a wildcard. Keys come in through addMapping or a constructor map. Each key's text form
 * is checked against a fixed set of regular expressions before it is stored in a lazily created
 * HashMap. getMappedElementId tries an exact match first, then the host-and-panel, panel-only and
 * host-only wildcard keys, copying the unmatched parts from the input. With recursive mapping on,
 * each result is fed back through the same lookup up to MAX_RECURSIVE_MAPPINGS times.
 */
package com.siemens.fsp.f20.fu20.models.common.util;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Class for mapping ElementIds from one host, panel, and/or sequence number to an other
 * (use of wild cards possible).<br><br>
 * The ElementIdMapper supports two types of mappings:
 * <ol>
 * 	<li> Mappings of fully qualified ElementIds.</li>
 * 	<li> Mappings of host and/or panel numbers (use wild cards to map only host and panel
 * 	numbers).</li>
 * </ol>
 * When the boolean continousMapping is set to true, mapped ids are mapped again, up to
 * MAX_RECURSIVE_MAPPINGS times.
 */
public class ElementIdMapper {
        
    /**
     * Counts lookups in total, not extra ones: with A->B, B->C, C->D and D->E and recursion on, A
     * resolves to D after three steps.
     */
    public static final int MAX_RECURSIVE_MAPPINGS = 3;
    
    /**
     * Value type used both as map key and as mapping target; equals and hashCode cover all three
     * fields, so patterns with equal numbers hit the same HashMap entry.
     */
    public static class Pattern{
        
        public static Pattern createPattern(ElementId id){
            return new Pattern(id.getHostId(), id.getPanelId(), id.getSequenceNbr());
        }        
                
        /**
         * In a key, -1 marks a position the lookup ignores; in a target it becomes 0 in the built
         * ElementId unless the wildcard lookup then overwrites that position from the input.
         */
        public static final int WILDCARD = -1;
        
        
        public static Pattern wildcardHostId(int hostId){
            return new Pattern(hostId, WILDCARD, WILDCARD);
        }
        
        public static Pattern wildcardHostAndPanelId(int hostId, int panelId){
            return new Pattern(hostId, panelId, WILDCARD);
        }
        
        /**
         * Fields are read directly by the outer class.
         */
        private int _hostId = 0;
        private int _panelId = 0;
        private int _sequenceNumber = 0;
        
        /**
         * Leaves all three fields at 0; the text 0/0/0 matches none of the accepted key
         * expressions, so addMapping rejects such a key.
         */
        public Pattern() {}
        
        public Pattern(int hostId, int panelId, int sequenceNumber) {
            _hostId = hostId;
            _panelId = panelId;
            _sequenceNumber = sequenceNumber;
        }
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + _hostId;
            result = prime * result + _panelId;
            result = prime * result + _sequenceNumber;
            return result;
        }
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            Pattern other = (Pattern)obj;
            if (_hostId != other._hostId)
                return false;
            if (_panelId != other._panelId)
                return false;
            if (_sequenceNumber != other._sequenceNumber)
                return false;
            return true;
        }
        
        @Override
        public String toString() {
            // This slash-separated text, with wildcards printed as -1, is what isValidMappingKey
            // tests against the regular expressions, e.g. 5/3/-1 for a whole panel.
            return String.format("%s/%s/%s", _hostId, _panelId, _sequenceNumber);
        }
           
    }
    
    /**
     * Apart from the wildcard and the single 0 host, every numeric part must start with 1-9, so
     * 5/3/17 is accepted while 5/0/17 is rejected.
     */
    private static final Set<String> VALID_ELEMENT_ID_MAPPING_PATTERNS = new HashSet<String>();    
    static {
        Integer WILDCARD = Pattern.WILDCARD;
        
        // Accepted patterns for mapping keys 
        VALID_ELEMENT_ID_MAPPING_PATTERNS.add(String.format("^([1-9][0-9]*/){1,2}%d$", WILDCARD));                    // host/panel/* (a whole panel)
        VALID_ELEMENT_ID_MAPPING_PATTERNS.add(String.format("^([1-9][0-9]*)+/%d(/%<d)?$", WILDCARD));                 // host/*/* 
        VALID_ELEMENT_ID_MAPPING_PATTERNS.add(String.format("^(%d/)?([1-9][0-9]*)+/%<d$",WILDCARD));                 // */panel/*
        VALID_ELEMENT_ID_MAPPING_PATTERNS.add("^([1-9][0-9]*/){1,2}([1-9][0-9]*){1,7}$");                           // host/panel/seq
        VALID_ELEMENT_ID_MAPPING_PATTERNS.add(String.format("^(0/)?%d/%<d$",WILDCARD));                              // 0/*/* 
    }
    
    /**
     * Created on first write via getOriginalToNewElementIdMap; read paths test for null first, so
     * a query on an empty mapper does not allocate it.
     */
    private Map<Pattern, Pattern> _originalToNewElementIdMap = null;
    
    private boolean _recursiveMapping = false;
        
    public ElementIdMapper() {
    }
    
    public ElementIdMapper(Map<Pattern,Pattern> mappings) {
        this(mappings,false);
    }
    
    /**
     * An invalid key in mappings throws from addMappings, so construction fails with
     * IllegalArgumentException.
     */
    public ElementIdMapper(Map<Pattern,Pattern> mappings, boolean continousMapping) {
        addMappings(mappings);
        _recursiveMapping = continousMapping;
    }
    
    /**
     * Returns the same instance when the table is empty or nothing matches, otherwise a newly
     * built ElementId; recursion on allows three lookups, off allows one.
     */
    public ElementId getMappedElementId(ElementId originalId) {
        if(!containsMappings()){
           return originalId; 
        }
        return doGetMappedElementId(originalId, (_recursiveMapping ? MAX_RECURSIVE_MAPPINGS : 1));
    }
    
    /**
     * recursiveCounter is the number of lookups still allowed; a lookup that finds no key ends the
     * chain early and returns the id reached so far.
     */
    private ElementId doGetMappedElementId(ElementId originalId, int recursiveCounter){
        if(!containsMappings() || recursiveCounter==0){
            return originalId;
        }
        
        ElementId byElementId = createMappedElementId(Pattern.createPattern(originalId)); // mappedByElementId
        ElementId byHostAndPanel = null;    // mappedByHostAndPanel
        ElementId byPanel = null;           // mappedByPanel
        ElementId byHost = null;            // mappedByHost
        ElementId mappedElementId = byElementId;
        if(mappedElementId==null){
            byHostAndPanel = getMappedElementIdForHostAndPanel(originalId);
            mappedElementId = byHostAndPanel;
        }        
                
        if(mappedElementId==null){
            byPanel = getMappedElementIdForPanel(originalId);
            mappedElementId = byPanel;
        }
        if(mappedElementId==null){
            byHost = getMappedElementIdForHost(originalId);
            mappedElementId = byHost;
        }
        if(mappedElementId==null){
            return originalId;
        }            
        // Trace with counter 3: A->B leaves 2, B->C leaves 1, C->D leaves 0, and D is returned
        // without a further lookup.
        return (recursiveCounter-1<=0 ? mappedElementId : doGetMappedElementId(mappedElementId, recursiveCounter - 1)) ;
    }
    
    /**
     * The key's sequence position is a wildcard, so the input's sequence number is carried over;
     * e.g. key 5/3/-1 -> 7/4/-1 turns 5/3/17 into 7/4/17.
     */
    private ElementId getMappedElementIdForHostAndPanel(ElementId originalId){
        Pattern key = Pattern.wildcardHostAndPanelId(originalId.getHostId(), originalId.getPanelId());
        ElementId mappedElementId = createMappedElementId(key);
        if(mappedElementId!=null){
            mappedElementId.setSequenceNbr(originalId.getSequenceNbr());
        }
        return mappedElementId;
    }   
    
    private ElementId getMappedElementIdForHost(ElementId originalId){
        Pattern key = Pattern.wildcardHostId(originalId.getHostId());
        ElementId mappedElementId = createMappedElementId(key);
        if(mappedElementId!=null){
            mappedElementId.setPanelId(originalId.getPanelId());
            mappedElementId.setSequenceNbr(originalId.getSequenceNbr());
        }
        return mappedElementId;                
    }
    
    private ElementId getMappedElementIdForPanel(ElementId originalId){
        // Only keys of the form -1/panel/-1 match; host and sequence are then taken from the
        // input.
        Pattern key = new Pattern(Pattern.WILDCARD, originalId.getPanelId(), Pattern.WILDCARD);
        ElementId mappedElementId = createMappedElementId(key);
        if(mappedElementId!=null){
            mappedElementId.setHostId(originalId.getHostId());
            mappedElementId.setSequenceNbr(originalId.getSequenceNbr());
        }
        return mappedElementId;        
    }
    
    /**
     * Returns null when no key matches, which lets the callers fall through to the next, broader
     * lookup. Target wildcards become 0 here and stay 0 after an exact key match.
     */
    private ElementId createMappedElementId(Pattern key){
        if(hasMapping(key)){
            Pattern newElementIdMapping = getOriginalToNewElementIdMap().get(key);
            int hostId = newElementIdMapping._hostId;            
            if(hostId==Pattern.WILDCARD){
                hostId = 0;
            }
            int panelId = newElementIdMapping._panelId;
            if(panelId==Pattern.WILDCARD){
                panelId = 0;
            }
            int sequenceNumber = newElementIdMapping._sequenceNumber;
            if(sequenceNumber==Pattern.WILDCARD){
                sequenceNumber = 0;
            }
            ElementId mappedElementId = new ElementId(hostId,panelId,sequenceNumber);
            return mappedElementId;
        } 
        return null;       
    }
    
    private Map<Pattern,Pattern> getOriginalToNewElementIdMap() {
        if (_originalToNewElementIdMap == null)
            _originalToNewElementIdMap = new HashMap<Pattern,Pattern>();
        return _originalToNewElementIdMap;
    }
      
    /**
     * 
     * @return true if one or more valid keys are defined. False otherwise.
     */
    public boolean containsMappings(){
        if(_originalToNewElementIdMap!=null && _originalToNewElementIdMap.size()>0){
            return true;
        }
        return false;
    }
    
    /**
     * Only the key is validated; the target is stored as given. Returns the target previously
     * stored under an equal key, or null, since a duplicate key replaces the old entry.
     */
    public Pattern addMapping(Pattern origanalId, Pattern newId) {
        if(!isValidMappingKey(origanalId)){
            throw new IllegalArgumentException(origanalId.toString() + " is not a legal mapping key");
        }
        return getOriginalToNewElementIdMap().put(origanalId, newId);
    }
    
    /**
     * Builds both patterns from the ids' current host, panel and sequence numbers; the error
     * message uses the ElementId's own text.
     */
    public Pattern addMapping(ElementId origanalId, ElementId newId) {
        Pattern originalPattern = Pattern.createPattern(origanalId);
        Pattern newPattern = Pattern.createPattern(newId);
        if(!isValidMappingKey(originalPattern)){
            throw new IllegalArgumentException(origanalId.toString() + " is not a legal mapping key");
        }
        return getOriginalToNewElementIdMap().put(originalPattern, newPattern);
    }
    
    /**
     * A null map adds nothing. Entries are added one at a time, so if a key is rejected, the
     * entries added before it stay in the table.
     */
    public void addMappings(Map<Pattern,Pattern> mappings) {
        if(mappings!=null){
            for (Map.Entry<Pattern,Pattern> mapping : mappings.entrySet()) {
                addMapping(mapping.getKey(), mapping.getValue());
            }
        }        
    }
    
    public void removeMapping(Pattern origanalId) {
        if(hasMapping(origanalId)){
            getOriginalToNewElementIdMap().remove(origanalId);
        }
    }
    
    /**
     * Checks containsMappings first, so a query on an empty mapper does not create the backing
     * map.
     */
    public boolean hasMapping(Pattern origanalId){
        if(containsMappings() && getOriginalToNewElementIdMap().containsKey(origanalId)){
            return true;
        }
        return false;
    }
    
    /**
     * One matching expression is enough, so the HashSet's iteration order does not change the
     * result.
     */
    private boolean isValidMappingKey(Pattern origanalId){
        boolean isValid = false;
        String originalIdString = origanalId.toString();
        for(String validPattern : VALID_ELEMENT_ID_MAPPING_PATTERNS){
            if(originalIdString.matches(validPattern)){
                isValid = true;
                break;
            }
        }        
        return isValid;
    }
    
    public boolean isRecursiveMapping() {
        return _recursiveMapping;
    }

    /**
     * Takes effect on the next getMappedElementId call; the stored mappings are unaffected.
     */
    public void setRecursiveMapping(boolean recursiveMapping) {
        _recursiveMapping = recursiveMapping;
    }
}
