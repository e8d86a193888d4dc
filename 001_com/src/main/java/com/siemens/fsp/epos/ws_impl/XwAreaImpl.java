package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.EnWidgetType;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwArea;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.mw.IArea;
import com.siemens.fsp.epos.ws.mw.IGraphicObject;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.ATIWatchManager;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XwAreaImpl extends XwContainerImpl implements XwArea
{

   private final IArea areaMD;

   /** Constructor of this class
    * 
    * @param id
    *         The id of the area
    * @param idWithMarker
    *         The id marked by ++ and --
    * @param nestIn
    *         The (thinkable directly nesting) container
    */
   public XwAreaImpl(final String id, final String idWithMarker, final XwContainer nestIn)
   {
      super(nestIn);

      // more initialization details

      nameWithMarker = idWithMarker;
      name = id;
      widgetType = EnWidgetType.WIDGET_TYPE_AREA;
      parent = nestIn;

      // Nesting is done by MD directly - so it's only required to know
      // the MD-Parent
      final IWidgetContainer mdParent = nestIn.getMdWidgetContainer();
      if (mdParent == null)
      {
         throw new ParserException(new StringBuffer().append("MD-Widget not available in parent ").append(
               nestIn.getName()).toString());
      }

      // we will give a size of 0 times 0
      // because, size is given by the parent layout context
      areaMD = mdParent.addArea(name, 0, 0, 0, 0);
      if (Widgets.LOGGER.isLoggable(Level.DEBUG))
      {
         Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "XwAreaImpl", new StringBuffer().append(
               "XwArea <").append(name).append("> constructed").toString());
      }
      // This must come after addArea so that the base class holds the MD area just created.
      setWidget(areaMD); // hold on area
   }

   public void selectWithChildren()
   {
      logSpecial("selectWithChildren", false); // protocol

      if (Widgets.LOGGER.isLoggable(Level.DEBUG))
      {
         Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "selectWithChildren() ", name);
      }

      // The area is selected before its children, and it is refreshed only once, after the whole
      // subtree is done. The normal and disable versions below do not refresh.
      select();
      // go over all children items
      for (Iterator iterator = getChildMap().values().iterator(); iterator.hasNext();)
      {
         final XwBase child = ((XwBase) iterator.next());
         // call itSelf recursive
         if (child instanceof XwArea)
         {
            ((XwArea) child).selectWithChildren();
         }
         // call regular select for all other widgets, there are no children
         else
         {
            child.select();
         }
      }
      refresh();
   }

   public void normalWithChildren()
   {
      logSpecial("normalWithChildren", false); // protocol

      if (Widgets.LOGGER.isLoggable(Level.DEBUG))
      {
         Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "normalWithChildren() ", name);
      }

      normal();
      // go over all children items
      for (Iterator iterator = getChildMap().values().iterator(); iterator.hasNext();)
      {
         final XwBase child = ((XwBase) iterator.next());
         // call itSelf recursive
         if (child instanceof XwArea)
         {
            ((XwArea) child).normalWithChildren();
         }
         // call regular normal for all other widgets, there are no children
         else
         {
            child.normal();
         }
      }
   }

   public void disableWithChildren()
   {
      logSpecial("disableWithChildren", false); // protocol

      if (Widgets.LOGGER.isLoggable(Level.DEBUG))
      {
         Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "disableWithChildren() ", name);
      }

      disable();
      // go over all children items
      for (Iterator iterator = getChildMap().values().iterator(); iterator.hasNext();)
      {
         final XwBase child = ((XwBase) iterator.next());
         // call itSelf recursive
         if (child instanceof XwArea)
         {
            ((XwArea) child).disableWithChildren();
         }
         // call regular disable for all other widgets, there are no children
         else
         {
            child.disable();
         }
      }
   }

   public IWidgetContainer getMdWidgetContainer()
   {
      return areaMD;
   }

   public void manage()
   {
      // Send only if visualizer is loaded and this module is enabled
      // otherwise every call to vis will waste cputime using rpc
      // constructor.
      final VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
      // Widget change data is built and sent only when the visualizer accepts it; the MD area is
      // managed either way.
      if (visWManager.isVisualizerAcceptingData())
      {
         final RPCDataContainerImpl data = getRPCDataContainer();
         data.setClassMethodNames(myClassName, "manage");
         visWManager.distributeEventWidgetChange(data);
      }

      areaMD.manage();
   }

   /**
    * Refreshes an area
    */
   public void refresh()
   {
      logSpecial("refresh", false); // protocol
      super.refresh();
      ATIWatchManager.getInstance().distributeEventRefresh(this);
   }

   public List getChildIdListWithZOrder()
   {

      // The order of IDs follows the order of children in the MD area, which is their z-order.
      final List childList = areaMD.getChildren();

      final List childIdList = new ArrayList();

      // Get ID Strings from childList
      final Iterator childZOrderIter = childList.iterator();
      while (childZOrderIter.hasNext())
      {
         final IGraphicObject aChild = (IGraphicObject) childZOrderIter.next();
         final String aChildId = aChild.getID();
         childIdList.add(aChildId);
      }

      return childIdList;

   }

   public void setBgBitmap(final String srcBgBitmap)
   {
      if (Widgets.LOGGER.isLoggable(Level.TRACE))
      {
         Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBgBitmap", new StringBuffer().append(name)
               .append(": ").append(srcBgBitmap).toString());
      }

      final BmgImage bmgImage = Widgets.getWidgetFactory().getImage(srcBgBitmap);
      // An unknown bitmap is ignored without a message, and the area keeps its current background.
      if (bmgImage != null)
      {
         areaMD.addGraphic("BgBitmap", bmgImage, 0, 0);
         // While parsing, manage is put off, because it is presumably done after parsing ends. At
         // runtime the change is shown at once.
         if (!isParsing())
         {
            areaMD.manage();
         }
      }
   }

   public void setOverlayed()
   {
      areaMD.asOverlayed();
   }

   public void setSelectionHelper(final XwButton theSelectionHelper)
   {
      // areas do not use a selection helper
   }

   public void syncWithVisualizer()
   {
      syncBasicsWithVisualizer();
      syncCornerCurved();
   }

   public void accept(WidgetVisitor widgetVisitor)
   {
      widgetVisitor.visit(this);

   }

}
