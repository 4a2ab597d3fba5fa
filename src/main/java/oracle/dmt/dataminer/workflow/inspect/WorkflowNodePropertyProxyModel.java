/*
 * Property model that writes inspector edits into the diagram's SDM graph model inside IDE command
 * transactions. The two overloads that take a transaction name wrap one write or a list of writes.
 * The three-argument setValueAt finds the active inspected view, runs invokePropertySetCommand
 * under an undo capture and then invalidates cached values. The list overload and the
 * three-argument overload begin a transaction only when none is active and otherwise join the
 * caller's. The single-value overload always begins its own.
 */
package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.IlvGrapher;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.util.List;

import oracle.diagram.core.context.DiagramView;
import oracle.diagram.sdm.inspector.SDMDiagramContextPropertyModel;
import oracle.diagram.sdm.undo.SDMUndoUtil;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;

// This is a subclass of SDMDiagramContextPropertyModel.This class is the source model for property inspector. 
public class WorkflowNodePropertyProxyModel extends SDMDiagramContextPropertyModel {
	
    /**
     * Public, mutable static names; getRowMapping matches names against CACHE_SETTINGS.
     */
    public static String CACHE_SETTINGS = "CACHE_SETTINGS";
    public static String SAMPLE_SETTINGS = "SAMPLE_SETTINGS";


    public WorkflowNodePropertyProxyModel() {
        
    }

       /**
        * Transaction encapsulation for calling 
        * the form of this method without explicit
        * transaction management.
        * @param transactionName
        * @param node
        * @param value
        * @param row
        */
       public void setValueAt(String transactionName, AbstractNode node, 
                              Object value, int row){
               CommandProcessor cp = CommandProcessor.getInstance();
               cp.beginTrans(transactionName);
               try {
                       // Because a transaction is already open here, the three-argument setValueAt
                       // joins it instead of starting and ending its own.
                       setValueAt( value, row, 0);
                       // Build nodes run validateAfterEdit and every other node runs
                       // validate(true); a failure in either aborts the whole edit.
                       if( node instanceof AbstractBuildNode ) {
                           ((AbstractBuildNode)node).validateAfterEdit();
                       } else {
                           node.validate(true);
                       }
               } catch (Exception ex) {
                       // On failure the transaction is aborted and the exception is printed and
                       // rethrown. endTrans runs in every case.
                       cp.abortTrans();
                       ex.printStackTrace();
                       throw new RuntimeException(ex);
               } finally {
                       cp.endTrans();
               }       
       }
       
       public void setValueAt(String transactionName, AbstractNode node, List<Property> props){
           
           // The assert only runs when assertions are enabled; otherwise an empty list loops zero
           // times and just opens and closes a transaction.
           assert (props!=null && !props.isEmpty());

           // When a transaction is already active this call neither aborts nor ends it, leaving
           // that to the caller that owns it.
           boolean inlineTransaction = CommandProcessor.getInstance().isTransactionActive();
           if( !inlineTransaction)
              CommandProcessor.getInstance().beginTrans(transactionName);
           try {
               for (Property prop : props ){
            	  Object value;
            	  value = prop.value;                  
                  // Each prop.id must be a decimal row index, so an id of "3" writes row 3. A
                  // non-numeric id throws NumberFormatException, which is wrapped and rethrown.
                  setValueAt(value, Integer.parseInt(prop.id), 0 );
               }
           } catch (Exception ex) {
                   if (!inlineTransaction)
                       CommandProcessor.getInstance().abortTrans();
                   ex.printStackTrace();
                   throw new RuntimeException(ex);
           } finally {
               if (!inlineTransaction)
                   CommandProcessor.getInstance().endTrans();
           }       
   }
       

       
       public void setValueAt(final Object data, final int row, final int col) {
               Context currentContext = getContext();       
               // The inspected DiagramView is read from a context property, and its active manager
               // view gives the grapher whose SDM engine owns the graph model.
               IlvGrapher g = (IlvGrapher) ((DiagramView)currentContext.getProperty( "oracle.diagram.inspector.ActiveInspectedView" )).
                                                               getActiveManagerView().getManager();
               IlvSDMEngine engine = (IlvSDMEngine) IlvSDMEngine.getSDMEngine( g );
               IlvSDMModel graphModel = engine.getModel();

               boolean inlineTransaction = CommandProcessor.getInstance().isTransactionActive();
               if (!inlineTransaction)
                   CommandProcessor.getInstance().beginTrans("Edit "+getPropertyDisplayName(row));
               try {
                       // The property set command runs inside a Runnable passed to
                       // captureModelUndo, which ties the model change to undo.
                       SDMUndoUtil.captureModelUndo( currentContext, graphModel, 
                                                new Runnable()
                               {
                                       public void run()
                                       {
                                               invokePropertySetCommand(currentContext, data, row, col);                      
                                       }
                               });
                       // Cached value data is invalidated only after the set command returns
                       // normally; an exception skips it, but the finally block still ends any
                       // transaction this call began.
                       invalidateValueData();
               } 
               finally {
                   if (!inlineTransaction)
                       CommandProcessor.getInstance().endTrans();
               }
       }
       /**
        * Returns the superclass context unchanged.
        */
       public Context getSelectionContext() {    
               return super.getContext();
       }

        
    /**
     * Only CACHE_SETTINGS maps to a row; any other name, including SAMPLE_SETTINGS, gives -1, and
     * a null name throws from equals.
     */
    public int getRowMapping(String name) {
    	if (name.equals(CACHE_SETTINGS))
			return DataSourceNodePropertyModel.RowIndex.CACHE_SETTINGS;
        return -1;
    }  
    
}
