package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * Converts the children of a {@link BaseNode} to a flat list based on the
 * depth-first-search algorithm.
 * <p>
 * Sample tree:
 * <pre>
 *      root
 *      /  \
 *     2    3
 *     /\   /\
 *    4 5  6 7
 * </pre>
 * output list:
 * <pre>
 * 2, 4, 5, 3, 6, 7
 * </pre>
 */
public class BaseNodeToListContentProvider extends ArrayContentProvider {

   @Override
   public Object[ ] getElements( Object inputElement ) {
      List<BaseNode> elements = new LinkedList<BaseNode>( );
      // Any other input, including null, yields an empty array.
      if( inputElement instanceof BaseNode ) {
         addElementsRecursively( elements, ( BaseNode )inputElement );
      }
      return elements.toArray( );
   }

   /**
    * Pre-order: a node is added before its children, giving the order shown in the class comment.
    */
   private void addElementsRecursively( List<BaseNode> elements, BaseNode node ) {
      // Snippet for DFS search:
      if( node.getParent( ) != null ) {
         elements.add( node );
      }
      if( !node.getChildren( ).isEmpty( ) ) {
         for( BaseNode baseNode : node.getChildren( ) ) {
            addElementsRecursively( elements, baseNode );
         }
      }
   }
}
