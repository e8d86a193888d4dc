/*
 * Writes a decoded external reference value into a configured property of an element. The value is
 * first converted through ActionScriptsUtil.convertValue with the "ALGO" kind and the configured
 * table name. Element types without that property are skipped with an info log. The element must
 * hold exactly one "ExternalReferenceInformationElem", which is passed to setPropertyOrLogError
 * together with the "externalReferenceName" feature name.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.ActionScriptsUtil;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Maps an external reference name into a named property of another element.
 */

public class ExternalReferenceToPropertyMapper {
    private static final Log        LOGGER                  = LogFactory.getLog ( ImportLinesPlugin.getDefault() , ExternalReferenceToPropertyMapper.class );
    
    /**
     * Name of the property on the mapee's element type that receives the converted value.
     */
    private String _propertyName;
    /**
     * Table name passed to ActionScriptsUtil.convertValue to translate the encoded value.
     */
    private String _tableName;

    public ExternalReferenceToPropertyMapper ( String propertyName, String table ) {
        _tableName         = table;
        _propertyName      = propertyName;
    }

    public void map ( ActionContext context, ConfigElement mapeeElement , ExternalReferenceNameDecoder decoder ) {
        // Looking the property up on the element type lets one mapper be applied to elements of
        // different types, some of which lack the property.
        Property propertyToSet = mapeeElement.getElementType().getProperty ( _propertyName );

        if ( propertyToSet == null ) {
            if ( LOGGER.isInfoEnabled () ) {
                LOGGER.info ( ".map: property " + _propertyName + " not found in " + mapeeElement.getElementType().getTypeName() + " property is ignored." );
            }
            return;
        }

        List <ConfigElement> externalReferenceInformations = mapeeElement.getElementsOfElementType ( 
            mapeeElement.
                getConfigMetadata ().
                getElementType ( "ExternalReferenceInformationElem" )
        );
        
        // Zero or several information elements fail the Eclipse assertion with an
        // AssertionFailedException before any conversion happens.
        Assert.isTrue ( externalReferenceInformations.size () == 1 , "Only one external reference information is allowed" );
        
        ConfigElement externalReferenceInfo = externalReferenceInformations.get ( 0 );

        // The decoder's encoded string, e.g. "5" for index 0, is what gets converted. The
        // decoder's target type and index are not used here.
        Object convertedValue = ActionScriptsUtil.convertValue (
                                    "ALGO" ,
                                    context ,
                                    decoder.getEncodedValueAsString () ,
                                    _tableName
        );

        ActionScriptsUtil.setPropertyOrLogError (
            externalReferenceInfo ,
            mapeeElement ,
            propertyToSet ,
            convertedValue.toString ()  ,
            "externalReferenceName" ,
            context                      
        );
    }
}
