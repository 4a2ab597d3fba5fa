/*
 * Builds the right-click menu of the workflow diagram editor, and handles and enables the actions
 * behind it. menuWillShow reads the current diagram selection through the SDM engine, creates a
 * menu item for each action, registers this object as the controller of every such action, and
 * adds only the items that suit the single selected node's type and status. When an item is
 * chosen, handleEvent reads the selection again and dispatches by command id to edit dialogs, run
 * helpers, code generation, data and model viewers, and delete confirmation. update sets each
 * action's enabled state from the same selection. Static helpers build result and compare
 * navigator nodes, and two static flags expose extended paste state.
 */
package oracle.dmt.dataminer.workflow;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.core.context.DiagramView;
import oracle.diagram.framework.action.Actions;
import oracle.diagram.framework.copypaste.CopyPastePlugin;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.diagram.framework.palette.modular.ModularPalettePlugin;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;
import oracle.dmt.dataminer.aeditor.ActivityEditorLrb;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.DataNode;
import oracle.dmt.dataminer.navigator.TestResultNode;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNodeUtils;
import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.dmt.dataminer.navigator.wflownodes.ColumnFilterNavNode;
import oracle.dmt.dataminer.repository.ClassTestResult;
import oracle.dmt.dataminer.repository.RegressTestResult;
import oracle.dmt.dataminer.repository.Test;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.server.model.MiningModelSettings;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.tviewer.SharedTestEditorState;
import oracle.dmt.dataminer.tviewer.TestCompareNode;
import oracle.dmt.dataminer.tviewer.TestTrendNode;
import oracle.dmt.dataminer.workflow.codegen.GenerateCode;
import oracle.dmt.dataminer.workflow.dialog.PasteExtendedDialog;
import oracle.dmt.dataminer.workflow.dialog.aggregate.AggregationNodeAttributesDialog;
import oracle.dmt.dataminer.workflow.dialog.apply.ApplyEditorDialog;
import oracle.dmt.dataminer.workflow.dialog.applyText.ApplyTextDialog;
import oracle.dmt.dataminer.workflow.dialog.build.AdvancedSettingsDialog;
import oracle.dmt.dataminer.workflow.dialog.build.BuildEditDialog;
import oracle.dmt.dataminer.workflow.dialog.buildText.BuildTextDialog;
import oracle.dmt.dataminer.workflow.dialog.columnFilter.OutputColumnDialog;
import oracle.dmt.dataminer.workflow.dialog.columnFilter.OutputColumnPanel;
import oracle.dmt.dataminer.workflow.dialog.columnFilterDetails.OutputSettingDialog;
import oracle.dmt.dataminer.workflow.dialog.data.CreateTableNodeAttributesDialog;
import oracle.dmt.dataminer.workflow.dialog.data.DataDialogsLrb;
import oracle.dmt.dataminer.workflow.dialog.data.DataProfileAttributesDialog;
import oracle.dmt.dataminer.workflow.dialog.data.DataSourceAttributesDialog;
import oracle.dmt.dataminer.workflow.dialog.data.DataSourceWizard;
import oracle.dmt.dataminer.workflow.dialog.data.UpdateTableWizard;
import oracle.dmt.dataminer.workflow.dialog.data.UpdateTableNodeAttributesDialog;
import oracle.dmt.dataminer.workflow.dialog.join.JoinEditorDialog;
import oracle.dmt.dataminer.workflow.dialog.model.EditModelNodeDialog;
import oracle.dmt.dataminer.workflow.dialog.modeldetails.EditModelDetailsAutoDialog;
import oracle.dmt.dataminer.workflow.dialog.rowFilter.RowFilterEditorDialog;
import oracle.dmt.dataminer.workflow.dialog.sample.SettingsDialog;
import oracle.dmt.dataminer.workflow.dialog.tests.TestModelDialog;
import oracle.dmt.dataminer.workflow.dialog.text.TextDialog;
import oracle.dmt.dataminer.workflow.dialog.transformations.TransformSettingsEditorDialog;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractModelNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.AbstractTransformNode;
import oracle.dmt.dataminer.workflow.model.AggregationNode;
import oracle.dmt.dataminer.workflow.model.ApplyNode;
import oracle.dmt.dataminer.workflow.model.ApplyTextNode;
import oracle.dmt.dataminer.workflow.model.BuildTextNode;
import oracle.dmt.dataminer.workflow.model.BuildTextNodeRef;
import oracle.dmt.dataminer.workflow.model.ClassificationBuildNode;
import oracle.dmt.dataminer.workflow.model.ColumnFilterNode;
import oracle.dmt.dataminer.workflow.model.CreateTableNode;
import oracle.dmt.dataminer.workflow.model.DataProfileNode;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.model.FilterDetailsDataNode;
import oracle.dmt.dataminer.workflow.model.GeneralLink;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.dmt.dataminer.workflow.model.ModelDetailsDataNode;
import oracle.dmt.dataminer.workflow.model.ModelNode;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.model.RegressionBuildNode;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.dmt.dataminer.workflow.model.SampleNode;
import oracle.dmt.dataminer.workflow.model.SupervisedBuildNode;
import oracle.dmt.dataminer.workflow.model.TestNode;
import oracle.dmt.dataminer.workflow.model.TransformationNode;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.AnomalyDetectionBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.AssociationBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeRefType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CSupportVectorMachineModelType;
import oracle.dmt.dataminer.workflow.xmlschema.ClassificationBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ClassificationResultType;
import oracle.dmt.dataminer.workflow.xmlschema.ClusteringBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ColumnFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CreateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataProfileNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.FeatureExtractionBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.FilterDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningResultType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RSupportVectorMachineModelType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.RegressionBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RegressionResultType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.util.SwingWorker;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.dialogs.MessageDialogPersistence;

/**
 * One shared object serves as both the menu listener and the controller. Because menuWillShow
 * calls addController on each action it builds an item for, later clicks and enable checks for
 * those actions come back to handleEvent and update in this class.
 */
public class WorkflowContextMenu implements ContextMenuListener, Controller
{
	/**
	 * Created by the first getInstance call and then reused, so every menu showing and every
	 * action registration refers to the same object.
	 */
	private static WorkflowContextMenu _instance = null;
	
	/**
	 * Each command id is obtained from Ide.createCmdID by name and compared with
	 * action.getCommandId () in both handleEvent and update. Both methods return false for an id
	 * that matches none of their branches.
	 */
	public static int PRIMARY_EDIT_ACTION_ID		= Ide.createCmdID ("EditNodeAction");
	public static int SECONDARY_EDIT_ACTION_ID		= Ide.createCmdID ("EditNodeActionSecondary");
    public static int TERTIARY_EDIT_ACTION_ID		= Ide.createCmdID ("EditNodeActionTertiary");    
    public static int GENERATE_APPLY_CHAIN_ID       = Ide.createCmdID ("GenerateApplyChain");
    public static int SWAP_BUILD_TEST_DATA_ID		= Ide.createCmdID ("SwapDataAction");
	public static int RUN_ACTION_ID					= Ide.createCmdID ("RunNodeAction");
	public static int RUN_FORCE_CHILDREN_ACTION_ID	= Ide.createCmdID ("RunForceChildrenNodeAction");
	public static int RUN_FORCE_SELECTED_ACTION_ID	= Ide.createCmdID ("RunForceSelectedNodeAction");
	public static int RUN_FORCE_SELECTED_AND_CHILDREN_ACTION_ID	= Ide.createCmdID ("RunForceSelectedAndChildrenNodeAction");
	public static int RUN_FORCE_PARENTS_ACTION_ID	= Ide.createCmdID ("RunForceParentsNodeAction");
	public static int VIEW_DATA_ACTION_ID			= Ide.createCmdID ("ViewDataAction");
	
	public static int VIEW_ERROR_STATUS_ID = Ide.createCmdID ("ViewErrorStatus");
	
	public static int COMPARE_TEST_ID = Ide.createCmdID ("CompareTest");
	
	public static int COPY_SQL_TO_CLIPBOARD_ACTION_ID	= Ide.createCmdID ("CopySQLToClipboardAction");
	public static int COPY_SQL_TO_FILE_ACTION_ID	= Ide.createCmdID ("CopySQLToFileAction");
	public static int COPY_PLSQL_TO_CLIPBOARD_ACTION_ID	= Ide.createCmdID ("CopyPLSQLToClipboardAction");
	public static int COPY_PLSQL_TO_FILE_ACTION_ID	= Ide.createCmdID ("CopyPLSQLToFileAction");
		
	public static int CONNECT_ACTION_ID	= Ide.createCmdID ("dataminer.ConnectAction");
	/**
	 * Cleared at the start of every handleEvent call and set to true only on the branch for
	 * command id 78. It therefore reads true from that branch until the next action reaches
	 * handleEvent. isExtendedPaste exposes it to other code.
	 */
	private static boolean inExtendedPaste = false;
	/**
	 * Copied from the extended paste dialog only when that dialog is confirmed. The value is kept
	 * for later calls until the next confirmed dialog replaces it, and getKeepModelNamesUnique
	 * exposes it.
	 */
	private static boolean keepModelNamesUnique = false;
	
	//******************************************************************
	public static WorkflowContextMenu getInstance ()
	{
		// The first call creates the instance, and every later call returns that same object.
		if (_instance == null)
		{
			_instance = new WorkflowContextMenu ();
		}

		return _instance;
	}
	
	//******************************************************************
	@Override
    public void menuWillShow (ContextMenu menu) 
	{
		// Called each time the context menu is about to open, so items are created and added
		// afresh for every showing. Nothing is added unless the view is a workflow editor that has
		// an SDM engine.
		Context context		= menu.getContext ();
		// The workflow navigator node is handed to the per-type menu loaders below, along with the
		// view and the selected diagram node.
		WorkflowNode node	= (WorkflowNode)context.getNode ();
		View view			= context.getView ();
		
		// Any other kind of view leaves the menu exactly as it was given.
		if (view instanceof WorkflowEditor)
		{	//get the diagram from that node/view...
			
			// Only diagram nodes are counted. Selected links are skipped, so one node plus one
			// link still counts as a single selection.
			int iSelectionCount	 = 0;	//how many nodes are selected?
			
			AbstractNode selAbstractNode = null;	//which node is it (just 1?)
			NodeType selNodeType		 = null;

			//*********************************
			//get the currently selected objects...
			DiagramView dview	= (DiagramView)view;
			IlvManagerView miv	= dview.getActiveManagerView ();
	    	IlvSDMEngine engine = (IlvSDMEngine)SDMDiagramContextUtil.getSDMEngine (miv);
	    	// Without an engine there is no selection to read, so the menu gets no workflow items
	    	// at all.
	    	if (engine == null)
	    	{
	    		return;
	    	}
	    	
			List<AbstractNode> selNodes = new ArrayList<AbstractNode> ();

	    	// Walks every selected object and keeps only AbstractNode instances. When the list is
	    	// not empty, its first entry supplies selAbstractNode and selNodeType, which every
	    	// single-selection check below relies on.
	    	Enumeration enumerate = engine.getSelectedObjects ();
	        while (enumerate.hasMoreElements ()) 
	        {
	        	Object obj = enumerate.nextElement ();
	        	if (obj instanceof AbstractNode) 
	        	{
	        		selNodes.add ((AbstractNode)obj);
	        	}
	        }
			if (!selNodes.isEmpty ())
			{
				selAbstractNode = selNodes.get (0);
				selNodeType = selAbstractNode.getData ();
			}
			iSelectionCount = selNodes.size ();
			
			//*********************************
	    	
	    	//*********************************
	    	//ICA Actions...
		    IdeAction connectItem = IdeAction.find(CONNECT_ACTION_ID);
		    // The connect item is always built and labelled here. It is only added to the menu
		    // further down, when exactly one node is selected.
		    JMenuItem connectMenu = menu.createMenuItem (connectItem, 1.0F);
		    connectMenu.setText(WorkflowEditorLrb.get("CONNECT_NODE"));
	    	connectItem.addController (this);
		    
		    // The view errors item is built before the selection count is checked. Its text is set
		    // only for a single node, and it is only added in that same case.
		    IdeAction viewErrors = IdeAction.get(VIEW_ERROR_STATUS_ID);
			JMenuItem viewErrorMenu = menu.createMenuItem(viewErrors, 1.0F);
			// For a single node the label follows its status: FAILURE gets the error label,
			// INVALID the warning label, and any other status the event log label. handleEvent
			// uses the same INVALID test to choose between showing validations and showing the
			// event log.
			if(selNodes.size() == 1){
				if(selNodeType.getStatus().equals(NodeStatusType.FAILURE)){
					viewErrorMenu.setText(WorkflowEditorLrb.get("VIEW_ERROR_STATUS"));
				}
				else if(selNodeType.getStatus().equals(NodeStatusType.INVALID)){
					viewErrorMenu.setText(WorkflowEditorLrb.get("VIEW_WARNING_STATUS"));
				}
				else{
					viewErrorMenu.setText(WorkflowEditorLrb.get("SHOW_EVENT_LOG"));
				}
			}
			viewErrors.addController(this);		    

			// The apply chain item uses a fixed label and is added whenever at least one node is
			// selected. update enables it whenever the workflow is writable.
			IdeAction generateApplyChain = IdeAction.get(GENERATE_APPLY_CHAIN_ID);
		    JMenuItem generateApplyChainMenu = menu.createMenuItem (generateApplyChain, 1.0F);
		    generateApplyChainMenu.setText("Generate Apply Chain");
		    generateApplyChain.addController (this);
		   
		    if (iSelectionCount > 0)
		    {
				menu.add (generateApplyChainMenu, MenuConstants.increment (MenuConstants.SECTION_DYNAMIC_CTXT_MENU), false);		    	
		    }
		    
		    if (iSelectionCount == 1)
		    {
		    	menu.add (connectMenu, MenuConstants.decrement (MenuConstants.SECTION_DYNAMIC_CTXT_MENU), true);
		    	
		    	menu.add (viewErrorMenu);
		    }
		    
		    //*********************************
	    	//ICA Actions...
		    //EXTENDED PASTE Action...
		    IdeAction extendedPasteItem = IdeAction.find(78);
		    // The action with command id 78 is enabled unconditionally here. Registering this
		    // object as its controller sends its handling to the extended paste branch of
		    // handleEvent, and update separately decides its enabled state from the copy/paste
		    // plugin.
		    extendedPasteItem.setEnabled(true);
		    JMenuItem extendedPaste = menu.createMenuItem(extendedPasteItem, MenuConstants.WEIGHT_EDIT_EXTENDED_PASTE);
		    
		    extendedPasteItem.addController (this);	  		    

		    // The extended paste item goes into the select-all edit section rather than the
		    // dynamic section used by the node items.
		    menu.add(extendedPaste, MenuConstants.SECTION_EDIT_SELECT_ALL);
		    
			//***********************************************		    		   
			//add the primary Edit action...
			IdeAction idePrimaryEditAction = IdeAction.get (PRIMARY_EDIT_ACTION_ID);
			// The three edit items are created on every showing. Their labels are set, and they
			// are added, only when the single selected node's type passes the matching isRequire
			// test further down.
			JMenuItem primaryEditItem = menu.createMenuItem (idePrimaryEditAction, 1.0F);
			idePrimaryEditAction.addController (this);
			
			//add the secondary Edit action...
			IdeAction ideSecondaryEditAction = IdeAction.get (SECONDARY_EDIT_ACTION_ID);
			JMenuItem secondaryEditItem = menu.createMenuItem (ideSecondaryEditAction, 1.0F);
			ideSecondaryEditAction.addController (this);
			
			//add the tertiary Edit action...			
			IdeAction ideTertiaryEditAction = IdeAction.get (TERTIARY_EDIT_ACTION_ID);
			JMenuItem tertiaryEditItem = menu.createMenuItem (ideTertiaryEditAction, 1.0F);
			ideTertiaryEditAction.addController (this);
			
						
			//add the Run action...
			IdeAction ideRunAction = IdeAction.get (RUN_ACTION_ID);
			// Run is offered for any single node. update then enables it only for a writable
			// workflow and a node whose status is not INVALID.
			JMenuItem runItem = menu.createMenuItem (ideRunAction, 1.0F);
			runItem.setText(WorkflowEditorLrb.get ("RUN"));
			ideRunAction.addController (this);						
			
			//add the force Run sub menu...
			JMenu forceRunItems = menu.createMenu (WorkflowEditorLrb.get ("RUN_FORCE_RUN"), 1.0F);			

			//		add force 'selected and children' action...
			IdeAction ideRunForceAction = IdeAction.get(RUN_FORCE_SELECTED_AND_CHILDREN_ACTION_ID);
			JMenuItem runForceSelectedAndChildrenItem = menu.createMenuItem (ideRunForceAction, 1.0F);
			runForceSelectedAndChildrenItem.setText(WorkflowEditorLrb.get ("RUN_FORCE_SELECTED_AND_CHILDREN"));
			ideRunForceAction.addController (this);			
			forceRunItems.add (runForceSelectedAndChildrenItem);
			
			//		add force selected action...
			ideRunForceAction = IdeAction.get(RUN_FORCE_SELECTED_ACTION_ID);
			JMenuItem runForceSelectedItem = menu.createMenuItem (ideRunForceAction, 1.0F);
			runForceSelectedItem.setText(WorkflowEditorLrb.get ("RUN_FORCE_RUN_SELECTED"));
			ideRunForceAction.addController (this);			
			forceRunItems.add (runForceSelectedItem);
			
			//		add force 'children' action...
			ideRunForceAction = IdeAction.get(RUN_FORCE_CHILDREN_ACTION_ID);
			JMenuItem runForceChildrenItem = menu.createMenuItem (ideRunForceAction, 1.0F);
			runForceChildrenItem.setText(WorkflowEditorLrb.get ("RUN_FORCE_CHILDREN"));
			ideRunForceAction.addController (this);			
			forceRunItems.add (runForceChildrenItem);
			
			//		add force 'parents' action...
			ideRunForceAction = IdeAction.get(RUN_FORCE_PARENTS_ACTION_ID);
			JMenuItem runForceParentsItem = menu.createMenuItem (ideRunForceAction, 1.0F);
			runForceParentsItem.setText(WorkflowEditorLrb.get ("RUN_FORCE_PARENTS"));
			ideRunForceAction.addController (this);			
			forceRunItems.add (runForceParentsItem);			
			
			
			//add the View Data action...
			IdeAction ideViewDataAction = IdeAction.get (VIEW_DATA_ACTION_ID);
			JMenuItem viewDataItem = menu.createMenuItem (ideViewDataAction, 1.0F);
			viewDataItem.setText(WorkflowEditorLrb.get ("VIEW_DATA"));
			ideViewDataAction.addController (this);			
			
			//add the Code Generation menu...
			JMenu generateCodeItems = menu.createMenu (WorkflowEditorLrb.get ("GENERATE_CODE"), null);			
			    //		add generate to clipboard action...
			IdeAction ideGenerateCodeAction = IdeAction.get(COPY_SQL_TO_CLIPBOARD_ACTION_ID);
			JMenuItem generateCodeItem = menu.createMenuItem (ideGenerateCodeAction, 1.0F);
			generateCodeItem.setText(WorkflowEditorLrb.get ("GENERATE_SQL_TO_CLIPBOARD"));
			ideGenerateCodeAction.addController (this);
			generateCodeItems.add (generateCodeItem);	   				

			   //      add generate to a file action...    
			ideGenerateCodeAction = IdeAction.get(COPY_SQL_TO_FILE_ACTION_ID);
			generateCodeItem = menu.createMenuItem (ideGenerateCodeAction, 1.0F);
			generateCodeItem.setText(WorkflowEditorLrb.get ("GENERATE_SQL_TO_FILE"));
			ideGenerateCodeAction.addController (this);	
			generateCodeItems.add (generateCodeItem);

			//		add generate to clipboard action...
			ideGenerateCodeAction = IdeAction.get(COPY_PLSQL_TO_CLIPBOARD_ACTION_ID);
			generateCodeItem = menu.createMenuItem (ideGenerateCodeAction, 1.0F);
			generateCodeItem.setText(WorkflowEditorLrb.get ("GENERATE_SQL_SCRIPT_TO_CLIPBOARD"));
			ideGenerateCodeAction.addController (this);	
			generateCodeItems.add (generateCodeItem);	   				

			//      add generate to a file action... 
			ideGenerateCodeAction = IdeAction.get(COPY_PLSQL_TO_FILE_ACTION_ID);
			generateCodeItem = menu.createMenuItem (ideGenerateCodeAction, 1.0F);
			generateCodeItem.setText(WorkflowEditorLrb.get ("GENERATE_SQL_SCRIPT_TO_FILE"));
			ideGenerateCodeAction.addController (this);	
			generateCodeItems.add (generateCodeItem);	  
			
			//add the Swap Data action...
			IdeAction ideSwapAction = IdeAction.get (SWAP_BUILD_TEST_DATA_ID);
			// The swap item is created here but only added when the swap test further down passes.
			JMenuItem swapDataItem = menu.createMenuItem (ideSwapAction, 1.0F);
			swapDataItem.setText(WorkflowEditorLrb.get ("SWAP"));
			ideSwapAction.addController (this);			
			
			//*************************************************
			//			FILL IN THE MENUS WITH THE PROPER MENU INFORMATION...
			
			if (1 == iSelectionCount)
			{
				// Every item in this block needs exactly one selected node, so selNodeType and
				// selAbstractNode are non-null inside it.
				if (isRequirePrimaryEditMenu (selNodeType))
				{
					primaryEditItem.setText(getPrimaryEditMenuText (selNodeType));
					menu.add (primaryEditItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
				}
				if (isRequireSecondaryEditMenu (selNodeType))
				{
					secondaryEditItem.setText(getSecondaryEditMenuText (selNodeType));
					menu.add (secondaryEditItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU);
				}
				if (isRequireTertiaryEditMenu (selNodeType))
				{
					tertiaryEditItem.setText(getTertiaryEditMenuText (selNodeType));
					menu.add (tertiaryEditItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU);
				}					

				//Add the Run action...
				menu.add (runItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
				
				{
					//add the Force Run menu item...
					if (selAbstractNode.hasParentNodes () || selAbstractNode.hasChildrenNodes ())
					{
						// The submenu appears only when the node is linked to something, and items
						// that need a missing side are removed. A node with children but no
						// parents keeps selected-and-children, selected and children. A node with
						// parents but no children keeps selected and parents. An unlinked node
						// gets no submenu at all.
						menu.add (forceRunItems, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
						if (selAbstractNode.hasChildrenNodes () == false)
						{
							forceRunItems.remove (runForceSelectedAndChildrenItem);
							forceRunItems.remove (runForceChildrenItem);
						}
						if (selAbstractNode.hasParentNodes () == false)
						{
							forceRunItems.remove (runForceParentsItem);
						}
					}
				}
				
				//add the View Data menu item is it's the right type of node...
				if (selAbstractNode instanceof DataSourceNode)
				{
						// View data is offered for data source, data profile, create table and
						// update table nodes, and for every other transform node except
						// BuildTextNodeRef. update then enables the item from the node's status.
						menu.add (viewDataItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);					

				}
				else if (selAbstractNode instanceof DataProfileNode)					
				{
						menu.add (viewDataItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);					

				}
				else if (selAbstractNode instanceof CreateTableNode)					
				{
						menu.add (viewDataItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);					

				}
				else if (selAbstractNode instanceof UpdateTableNode)					
				{
						menu.add (viewDataItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);					
				}
				
				// If it is any other Transform node type then also add the Data menu item
				else if (selAbstractNode instanceof AbstractTransformNode && !(selAbstractNode instanceof BuildTextNodeRef))
				{
						menu.add (viewDataItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);					
				}				
				
				//add the load more information menu specific node types...
				//check if this is a supervised build node...
				if (selNodeType instanceof SuperviseBuildNodeType)
				{
					// The type-specific menus are chosen from the node's data type, not from its
					// diagram class. Supervised build data gets the models, results and compare
					// entries, plus a trend entry for classification. The four unsupervised build
					// types get models only, and model and test node data each get their own
					// loader. Any other type gets none of these.
					loadBuildNodeMenu (menu
								     , view
								     , selAbstractNode
									 , node);
				}
				//else if it's an unsupervised build node...
				else if (selNodeType instanceof ClusteringBuildNodeType ||
						 selNodeType instanceof AssociationBuildNodeType ||
						 selNodeType instanceof AnomalyDetectionBuildNodeType ||
						 selNodeType instanceof FeatureExtractionBuildNodeType)
				{
					loadUnsupervisedBuildNodeMenu (menu
												 , view
												 , selAbstractNode
												 , node);
				}
				//else if it's a model node type...
				else if (selNodeType instanceof ModelNodeType)
				{
					loadModelNodeMenu (menu
								     , view
								     , selAbstractNode
								     , node);
				}
				else if (selNodeType instanceof TestNodeType)
				{
					loadTestNodeMenu (menu
									, view
									, selAbstractNode
									, node);
				}								
			}
			
			if (iSelectionCount == 1 && selAbstractNode instanceof SupervisedBuildNode && isSwappableDataSources (selAbstractNode))
			{
				// Swapping needs a single supervised build node that already has both a build
				// source and test data, as checked by isSwappableDataSources.
				menu.add (swapDataItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);							
			}

			if (iSelectionCount == 1 && 
				(selNodeType.getStatus ().equals(NodeStatusType.COMPLETE) ||  			
				 selNodeType.getStatus ().equals(NodeStatusType.READY) ||
				 selNodeType.getStatus ().equals(NodeStatusType.WARNING)) &&
				(selAbstractNode instanceof AbstractDataNode) &&
				 !(selAbstractNode instanceof BuildTextNodeRef))
			{
					// Code generation is offered for a single data node whose status is COMPLETE,
					// READY or WARNING. The count test comes first, so the status calls never run
					// on a null type. BuildTextNodeRef nodes are left out even when their status
					// qualifies.
					menu.add (generateCodeItems, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);				
			}
		}		
	}

	//******************************************************************
	private boolean isRequirePrimaryEditMenu (NodeType node)
	{
		// Lists the data types that have a primary editor. A null type fails every instanceof test
		// and returns false, so update disables the edit actions when no node is selected.
		// handlePrimaryEdit opens the dialogs for these cases, though it dispatches on diagram
		// classes instead of data types.
		if (node instanceof BuildNodeType)
		{
			return (true);
		}
		else if (node instanceof DataSourceNodeType)
		{
			return (true);
		}
		else if (node instanceof DataProfileNodeType)
		{
			return (true);
		}
		else if (node instanceof CreateTableNodeType)
		{
			return (true);
		}
		else if (node instanceof UpdateTableNodeType)
		{
			return (true);
		}
		else if (node instanceof ModelDetailsDataNodeType)
		{
			return (true);
		}
		else if (node instanceof ModelNodeType)
		{
			return (true);
		}
		else if (node instanceof ApplyNodeType)
		{
			return (true);
		}
		else if (node instanceof JoinNodeType)
		{
			return (true);
		}
		else if (node instanceof TestNodeType)
		{
			return (true);
		}
		else if (node instanceof ColumnFilterNodeType)
		{
			return (true);
		}
		else if (node instanceof AggregationNodeType)
		{
			return (true);				
		}
		else if (node instanceof FilterDetailsDataNodeType)
		{
			return (true);
		}
		else if (node instanceof SampleNodeType)
		{
			return (true);
		}
		else if (node instanceof TransformationNodeType)
		{
			return (true);
		}
		else if (node instanceof RowFilterNodeType)
		{
			return (true);
		}
		else if (node instanceof BuildTextNodeType)
		{
			return (true);
		}
		else if (node instanceof ApplyTextNodeType)
		{
			return (true);
		}
		else if (node instanceof BuildTextNodeRefType)
		{
			return (true);
		}
		return (false);
	}
	
	//******************************************************************
	private boolean isRequireSecondaryEditMenu (NodeType node)
	{
		// Build nodes always get a secondary editor. A data source gets one only when its source
		// table exists and has a non-empty name. A table with a null or empty name returns false,
		// so a data source without a chosen table shows only the primary item.
		if (node instanceof BuildNodeType)
		{
			return (true);
		}
		else if (node instanceof DataSourceNodeType)
		{
			DataSourceNodeType myNode = (DataSourceNodeType)node;
			boolean bSourceTableExists = false;
			if (myNode.getSourceTable () != null)
			{
				if ((myNode.getSourceTable ().getName () != null) &&
					 (myNode.getSourceTable ().getName ().length () != 0)	)
				{
					bSourceTableExists = true;
				}
			}
			return (bSourceTableExists);
		}
		return (false);
	}

	//******************************************************************
	private boolean isRequireTertiaryEditMenu (NodeType node)
	{
		// Only a data source with a named source table gets the tertiary item, using the same test
		// as the secondary one. Every other type returns false.
		if (node instanceof DataSourceNodeType)
		{
			DataSourceNodeType myNode = (DataSourceNodeType)node;
			boolean bSourceTableExists = false;
			if (myNode.getSourceTable () != null)
			{
				if ((myNode.getSourceTable ().getName () != null) &&
					 (myNode.getSourceTable ().getName ().length () != 0)	)
				{
					bSourceTableExists = true;
				}
			}
			return (bSourceTableExists);
		}
		return (false);
	}
	
	//******************************************************************
	private String getPrimaryEditMenuText (NodeType node)
	{
		// Any non-null type gets the generic edit label, and a null type returns null.
		if (node instanceof NodeType)
		{
			return (WorkflowEditorLrb.get ("EDIT_NODE"));
		}
		else if (node != null)
		{
			Exception ex = new Exception ("Node type: " + node.getClass ().getName () + " not handled in WorflowContextMenu.getPrimaryEditMenuText ()");
			ex.printStackTrace();
		}
		return (null);
	}
	
	//******************************************************************
	private String getSecondaryEditMenuText (NodeType node)
	{
		// Gives the labels for the two types that isRequireSecondaryEditMenu accepts. Any other
		// non-null type prints a stack trace and returns null.
		if (node instanceof BuildNodeType)
		{
			return (WorkflowEditorLrb.get ("BUILD_NODE_SECONDARY"));
		}
		else if (node instanceof DataSourceNodeType)
		{
			return (WorkflowEditorLrb.get ("DATA_SOURCE_NODE_SECONDARY"));
		}
		else if (node != null)
		{
			Exception ex = new Exception ("Node type: " + node.getClass ().getName () + " not handled in WorflowContextMenu.getSecondaryEditMenuText ()");
			ex.printStackTrace();
		}
		return (null);
	}
	
	//******************************************************************
	private String getTertiaryEditMenuText (NodeType node)
	{
		// Only data source nodes have a tertiary label, and every other type returns null.
		if (node instanceof DataSourceNodeType)
		{			
			return (WorkflowEditorLrb.get ("DATA_SOURCE_NODE_TERTIARY"));
		}
		return (null);
	}
	
	
	//******************************************************************
	@Override
    public void menuWillHide (ContextMenu menu) 
	{

	}
	
	//******************************************************************
	private boolean isSwappableDataSources (AbstractNode node)
	{
		// True only for a supervised build node whose data names a build source and whose test
		// data source holds test data. Any other node returns false.
		boolean bSwappable = false;
		//does this build node have both build and test data?
		if (node instanceof SupervisedBuildNode)
		{
			SuperviseBuildNodeType myNode = (SuperviseBuildNodeType)node.getData ();
			if ((myNode.getBuildDataSource () != null) &&
				(myNode.getTestDataSource ().getTestData () != null))
			{
				bSwappable = true;
			}
		}
		
		return (bSwappable);
	}
	
	//******************************************************************
	private void loadModelNodeMenu (ContextMenu menu
								  , View view
								  , Node dnode
								  , WorkflowNode node)
	{	//cast the dnode to a diagram node
		// Fills a view models submenu from the models the model node refers to. The submenu is
		// disabled when that list is empty.
		ModelNode dN = (ModelNode)dnode;
		
		//**************************************************
		//add the view models menu
		JMenu viewModelMenuItem;

		//add the models menu item...
		List<ModelNodeType.Models.Model> allModels = MetaDataHelper.getModelsCollection ((ModelNodeType)dN.getData ());
		boolean bViewModelsEnabled = (allModels.size () > 0) ? true : false;
		
		viewModelMenuItem = menu.createMenu(WorkflowEditorLrb.get ("VIEW_MODELS"), null);
		loadViewModelsMenuForModelNode (view, viewModelMenuItem, allModels);
		menu.add (viewModelMenuItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
		viewModelMenuItem.setEnabled (bViewModelsEnabled);		
	}

	//******************************************************************
	private void loadViewModelsMenuForModelNode (final View view, JMenu menu, List<ModelNodeType.Models.Model> allModels)
	{
		// Reads the account name of the workflow's connection. If that lookup throws, the stack
		// trace is printed and currentUser stays null.
		String currentUser = null;
    	try {
			currentUser = ((WorkflowNode)view.getContext().getNode()).getConnectionFolder().getUserAccountName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If any model lives in a schema other than the current user's, every label gets its
		// schema as a prefix. For user A with models A.M1 and B.M2, the items read A.M1 and B.M2.
		// When both models are in A, the items read M1 and M2.
		boolean different = false;
		for (ModelNodeType.Models.Model model : allModels) {
			if (model.getSchema().compareTo(currentUser) != 0) {
				different = true;
				break;
			}
		}
		//clean out the menu;
		menu.removeAll ();
		
		Iterator<ModelNodeType.Models.Model> itr = allModels.iterator ();
		while (itr.hasNext ())
		{
			ModelNodeType.Models.Model tempModel = itr.next ();
			final String name;
			if (different) name = tempModel.getSchema()+"."+tempModel.getName();
			else name = tempModel.getName();

			JMenuItem item = new JMenuItem (name);
			// The model id travels as the action command, so the handler finds the model by id and
			// does not depend on the displayed label.
			item.getModel().setActionCommand(tempModel.getModelId());
			// Only models whose reference status is VALID can be chosen. Others stay in the list
			// but are disabled.
			if (tempModel.getStatus().equals(RefModelStatusType.VALID)) {
				item.setEnabled (true);
			} else {
				item.setEnabled (false);
			}
        	item.addActionListener (new ActionListener()
        	{
        		@Override
                public void actionPerformed (ActionEvent e)
        		{	//get the source from the event...
        			try
        			{
	        			JMenuItem source = (JMenuItem)e.getSource ();
	        			String modelId = e.getActionCommand();
	        			// The handler reads the selection again at click time rather than keeping
	        			// the node from when the menu was built. It stops quietly if no diagram
	        			// node is selected.
	        			Node dNode = getSelectedDiagramNode (view);
	        			if (dNode == null)
	        			{	//uh-oh...something went wrong
	        				return;
	        			}
		        		//get the context...
		        		Context context = view.getContext ();
		        		WorkflowNode selNode = (WorkflowNode)context.getNode ();

        				ModelNodeType.Models.Model theModel = null;
        				//get the model name...
        				if (dNode.getData() instanceof ModelNodeType) {
        					//find the stored model associated with this model name...
        					theModel = MetaDataHelper.getModelUsingId((ModelNode)dNode, modelId);
        				}
        				//if model not in workflow link, then notify user...
        				if (theModel == null)
        				{
	        				MessageDialog.error (source
	        						           , WorkflowEditorLrb.get ("MODEL_DISPLAY_MODEL_NOT_IN_WORKFLOW")
	        						           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
	        						           , null);
        				}	//otherwise locate the model and load it...
        				else
        				{	
        					String schemaName = theModel.getSchema();
        					//if it's a SVM model then use the special model viewer...
        					if (theModel.getMiningAlgorithm ().equals (MiningAlgorithmType.SUPPORT_VECTOR_MACHINES))
        					{
        						LoadSVMModelViewer modelLoader = new LoadSVMModelViewer (view, theModel, schemaName, context);
        						modelLoader.start ();
        					}
        					else
        					{
	        					BaseTreeNode myNode = ModelNodeUtils.findModelNode (selNode, dNode.getData ().getName (),
	        							theModel.getSchema(), theModel.getName());
								if (myNode != null)
								{
									EditorUtil.openDefaultEditorInFrame (myNode);								
								}
								else
	    						{	//unable to display model...
									MessageDialog.error (source
	    									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_GENERATE_NODE")
	    									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
	    									           , null);	    						
	    						}
        					}
        				}        				
        			}
        			catch (Exception ex)
        			{
        				// Any failure while resolving or opening the model is reported in an
        				// exception dialog with the model display title.
        				ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
														   , ex
														   , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
														   , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_DISPLAY")
														   , null);
        			}
        		}
        	});
        	menu.add (item);			
		}
	}
	
	//******************************************************************
	private void loadBuildNodeMenu (ContextMenu menu
								  , View view
								  , Node dnode
								  , WorkflowNode node)
	{
		//cast the dnode to a diagram node...
		AbstractBuildNode dN = (AbstractBuildNode)dnode;

		JMenuItem viewCompareMenuItem;		
		JMenu viewModelsMenu;
		JMenu viewResultsMenu;
		
		//**************************************************
		//add the view models menu

		//add the models menu item...
		List<ModelType> allModels = MetaDataHelper.getModelsCollection ((BuildNodeType)dN.getData ());
		// Both view submenus are enabled only when the build node has at least one model.
		boolean bViewModelsEnabled = (allModels.size () > 0) ? true : false;
		
		List<? extends MiningResultType> allResults = null;
		// Results are fetched for classification and regression build nodes. They feed the
		// results, compare and trend entries.
		if (dN instanceof ClassificationBuildNode)
		{
			allResults = MetaDataHelper.getClassResultsCollection (dN);
		}
		else if (dN instanceof RegressionBuildNode)
		{
			allResults = MetaDataHelper.getRegressResultsCollection (dN);
		}
		
		viewModelsMenu = menu.createMenu(WorkflowEditorLrb.get ("VIEW_MODELS"), null);
		loadViewModelsMenu (view, viewModelsMenu, allModels);
		menu.add (viewModelsMenu, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
		viewModelsMenu.setEnabled (bViewModelsEnabled);
		
		//**************************************************
		//add the view results menu...
		
		bViewModelsEnabled = (allModels.size () > 0) ? true : false;

		viewResultsMenu = menu.createMenu(WorkflowEditorLrb.get ("VIEW_RESULTS"), null);
		// loadViewResultsMenu sets the submenu's enabled state from the results it finds. The
		// setEnabled call after adding the submenu is the final state, and it uses the model count
		// instead.
		loadViewResultsMenu (view, viewResultsMenu, allModels, allResults);
		menu.add (viewResultsMenu, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
		viewResultsMenu.setEnabled (bViewModelsEnabled);
		
		//*************************************************		
		//add the view compare menu item
		viewCompareMenuItem = new JMenuItem (WorkflowEditorLrb.get ("VIEW_COMPARE"));
		loadViewClassCompareMenu (view, viewCompareMenuItem, allResults);
		menu.add (viewCompareMenuItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);		

		//*************************************************
		//add the trend menu item, for the test results of a classification node's models
		if (dN instanceof ClassificationBuildNode)
		{
			// The trend entry is only built for classification build nodes.
			JMenuItem viewTrendMenuItem = new JMenuItem (ActivityEditorLrb.get ("TEST_TREND_COMPARISON"));
			loadViewTrendMenu (view, viewTrendMenuItem, allResults);
			menu.add (viewTrendMenuItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
		}
	}

	//******************************************************************
	//construct the 'trend' menu item: the performance trend of the built test results, one test
	//per model...
	private void loadViewTrendMenu (final View view, JMenuItem item, List<? extends MiningResultType> allResults)
	{
		// Keeps only results that have a creation date, and enables the item when at least one is
		// left. The listener captures this filtered list, so a click uses the results as they were
		// when the menu opened.
		final List<MiningResultType> builtResults = new ArrayList<MiningResultType> ();
		for (MiningResultType result : allResults)
		{
			if (result.getCreationDate () != null)
			{
				builtResults.add (result);
			}
		}
		item.setEnabled (builtResults.size () > 0);
		item.addActionListener (new ActionListener()
		{
			@Override
			public void actionPerformed (ActionEvent e)
			{
				try
				{
					Node dNode = getSelectedDiagramNode (view);
					if (dNode == null)
					{
						return;
					}
					Context context = view.getContext ();
					WorkflowNode node = (WorkflowNode)context.getNode ();
					NodeType sData = dNode.getData ();
					// The trend node's URL is the workflow node's path followed by Trend and the
					// build node's name, for example /wf/Trend/CLAS_BUILD. The same build node
					// therefore always yields the same URL for NodeFactory.findOrCreate.
					URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), node.getURL ().getPath () + "/" + "Trend" + "/" + sData.getName ());
					TestTrendNode trendNode = (TestTrendNode)NodeFactory.findOrCreate (TestTrendNode.class, url);
					List<TestResult> results = new ArrayList<TestResult> ();
					for (MiningResultType result : builtResults)
					{
						results.add (new ClassTestResult (context, sData, result));
					}
					// Each built result becomes a single-result Test. Its graph color comes from a
					// SharedTestEditorState built over all the results and is looked up by result
					// name. Tests and colors are added in the same loop, so entry i of one list
					// matches entry i of the other.
					SharedTestEditorState colors = new SharedTestEditorState (results);
					List<Test> tests = new ArrayList<Test> ();
					List<Color> testColors = new ArrayList<Color> ();
					for (TestResult result : results)
					{
						tests.add (new Test (result.getName (), null, result.getParentId (), Collections.singletonList (result), null, null));
						testColors.add (colors.getTestResultGraphColor (result.getName ()));
					}
					trendNode.setTrendData (tests, testColors, null, null);
					trendNode.setConnectionFolder (node.getConnectionFolder ());
					EditorUtil.openDefaultEditorInFrame (trendNode);
				}
				catch (Exception ex)
				{
					// Failures while building or opening the trend view are only printed, and no
					// dialog appears.
					ex.printStackTrace ();
				}
			}
		});
	}

	//******************************************************************
	private void loadUnsupervisedBuildNodeMenu (ContextMenu menu
											  , View view
											  , Node dnode
											  , WorkflowNode node)
	{
		//cast the dnode to a diagram node...
		AbstractBuildNode dN = (AbstractBuildNode)dnode;

		JMenu viewModelsMenu;
		
		//**************************************************
		//add the view models menu

		//add the models menu item...
		List<ModelType> allModels = MetaDataHelper.getModelsCollection ((BuildNodeType)dN.getData ());
		// Unsupervised build nodes get only the view models submenu, enabled when the node has at
		// least one model.
		boolean bViewModelsEnabled = (allModels.size () > 0) ? true : false;
		
		viewModelsMenu = menu.createMenu(WorkflowEditorLrb.get ("VIEW_MODELS"), null);
		loadViewModelsMenu (view, viewModelsMenu, allModels);
		menu.add (viewModelsMenu, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
		viewModelsMenu.setEnabled (bViewModelsEnabled);
	}
	
	//******************************************************************
	private void loadViewModelsMenu (final View view, JMenu menu, List<ModelType> allModels)
	{	//clean out the menu;
		// Removes any existing items, then adds one item per model. Each item is labelled with the
		// model's name and enabled only when the model has a creation date.
		menu.removeAll ();
		
		Iterator<ModelType> itr = allModels.iterator ();
		while (itr.hasNext ())
		{
			ModelType tempModel = itr.next ();
			JMenuItem item = new JMenuItem (tempModel.getName ());
        	if (tempModel.getCreationDate () != null)
        	{
            	item.setEnabled (true);        		        		
        	}
        	else
        	{
        		item.setEnabled (false);
        	}
        	item.addActionListener (new ActionListener()
        	{
        		@Override
                public void actionPerformed (ActionEvent e)
        		{	//get the source from the event...
        			try
        			{
	        			JMenuItem source = (JMenuItem)e.getSource ();
	        			// Unlike the model node menu, this handler uses the item's label as the
	        			// model name. The label and the stored model name must therefore match
	        			// exactly for the lookup to succeed.
	        			String modelName = source.getText ();
	        			Node dNode = getSelectedDiagramNode (view);
	        			if (dNode == null)
	        			{	//uh-oh...something went wrong
	        				return;
	        			}
		        		//get the context...
		        		Context context = view.getContext ();
		        		WorkflowNode selNode = (WorkflowNode)context.getNode ();

        				ModelType theModel = null;
        				//get the model name...
        				if (dNode.getData () instanceof BuildNodeType)
        				{	//find the stored model associated with this model name...
        					// getModelType looks the name up within the selected build node. A
        					// null result brings up the not-in-workflow error.
        					theModel = MetaDataHelper.getModelType ((AbstractBuildNode)dNode, modelName);
        				}
        				//if model not in workflow link, then notify user...
        				if (theModel == null)
        				{
	        				MessageDialog.error (source
	        						           , WorkflowEditorLrb.get ("MODEL_DISPLAY_MODEL_NOT_IN_WORKFLOW")
	        						           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
	        						           , null);
        				}	//otherwise locate the model and load it...
        				else
        				{	   
        					// The schema passed to the SVM viewer is the connection's user
        					// account, so build node models are opened under the current user.
        					String schemaName = selNode.getConnectionFolder().getUserAccountName();    					
        					//if it's a SVM model then use the special model viewer...
        					if (	theModel instanceof CSupportVectorMachineModelType 
        						 || theModel instanceof RSupportVectorMachineModelType)
        					{
        						LoadSVMModelViewer modelLoader = new LoadSVMModelViewer (view, theModel, schemaName, context);
        						modelLoader.start ();
        					}
        					else
        					{
	        					// Passes null as the schema, whereas the model node and test node
	        					// menus pass the model's own schema.
	        					BaseTreeNode myNode = ModelNodeUtils.findModelNode (selNode, dNode.getData ().getName (), null, modelName);
								if (myNode != null)
								{
									EditorUtil.openDefaultEditorInFrame (myNode);								
								}
								else
	    						{	//unable to display model...
									MessageDialog.error (source
	    									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_GENERATE_NODE")
	    									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
	    									           , null);	    						
	    						}
        					}
        				}        				
        			}
        			catch (Exception ex)
        			{
        				ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
														   , ex
														   , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
														   , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_DISPLAY")
														   , null);
        			}
        		}
        	});
        	menu.add (item);
		}
	}

	//******************************************************************
	//construct the 'view results' menu... 
	private void loadViewResultsMenu (final View view, JMenu menu, List<ModelType> allModels
									, List<? extends MiningResultType> allResults)
	{	//clean out the menu...
		// Each result is mapped by its name, and a later result with the same name replaces an
		// earlier one. The submenu is disabled when there are no results at all.
		menu.removeAll ();

		//fill in the name to result mapping...
        Map<String, MiningResultType> name2ResultMap = new HashMap<String, MiningResultType> ();
        Iterator<? extends MiningResultType> itrResult = allResults.iterator ();
        while (itrResult.hasNext ())
        {
			MiningResultType result = itrResult.next ();
			name2ResultMap.put (result.getName (), result);
        }
        
        if (name2ResultMap.size () == 0)
        {	//no models available, mark menu as disabled...
        	menu.setEnabled (false);
        }
        else
        {	//enable the menu for selection...
        	menu.setEnabled (true);                            	
        }        
		
		
		Iterator<ModelType> itr = allModels.iterator ();
		while (itr.hasNext ())
		{	//cycle through all the models and add them to the menu, marking
			//those that don't have results as disabled...
			ModelType tempModel = itr.next ();
			JMenuItem item = new JMenuItem (tempModel.getName ());
			
        	// A model item is enabled only when a result of the same name exists and the model has
        	// been built. With models M1 (built) and M2 (not built) and a single result named M1,
        	// M1 is enabled and M2 is disabled.
        	if (name2ResultMap.get (tempModel.getName ()) != null && tempModel.getCreationDate () != null)
        	{	//does this built model have results? Then enable it...
        		item.setEnabled (true);        		
        	}
        	else
        	{
        		item.setEnabled (false);
        	}
        	menu.add (item);

        	item.addActionListener (new ActionListener()
        	{
        		@Override
        		public void actionPerformed (ActionEvent e)
        		{	//get the source from the event...
        			try
        			{
	        			JMenuItem source = (JMenuItem)e.getSource ();
	        			// The clicked label is the model name used to find the matching result and
	        			// to name the result node.
	        			String modelName = source.getText ();
	        			Node dNode = getSelectedDiagramNode (view);
	        			if (dNode == null)
	        			{	//uh-oh...something went wrong
	        				return;
	        			}	//cast the dnode to a diagram node...
	        			AbstractBuildNode dN = (AbstractBuildNode)dNode;
        				
	        			TestResultNode resultNode = null;        				
	        			
		        		if (dN instanceof ClassificationBuildNode)
		        		{
		    	        	//get all of the available classification results from the build node...
		    	            List<ClassificationResultType> allResults = MetaDataHelper.getClassResultsCollection (dN);
		    	            
			        		//get the context...
			        		Context context = view.getContext ();
			        		WorkflowNode node = (WorkflowNode)context.getNode ();
			        		
			        		//get the user name...
			        		String userName = node.getConnectionFolder ().getUserAccountName ();

			        		//get the build node type...
			        		ClassificationBuildNodeType sData = (ClassificationBuildNodeType)dN.getData ();        		

			        		//find the classification result that matches the selected model...
			        		ClassificationResultType classResult = null;
			        		Iterator<ClassificationResultType> itrResult = allResults.iterator ();
			        		while (itrResult.hasNext ())
			        		{
			        			ClassificationResultType temp = itrResult.next ();
			        			if (temp.getName ().equals (modelName) == true)
			        			{
			        				classResult = temp;
			        				break;
			        			}
			        		}	        		
	        				//create a node for the classification'ed data...
							resultNode = createClassTestResultNode (context, node, userName, modelName, sData, classResult);
		        		}
		        		else if (dN instanceof RegressionBuildNode)
		        		{
		    	        	//get all of the available regression results from the build node...
		    	            List<RegressionResultType> allResults = MetaDataHelper.getRegressResultsCollection (dN);
		    	            
			        		//get the context...
			        		Context context = view.getContext ();
			        		WorkflowNode node = (WorkflowNode)context.getNode ();
			        		
			        		//get the user name...
			        		String userName = node.getConnectionFolder ().getUserAccountName ();

			        		//get the build node type...
			        		RegressionBuildNodeType sData = (RegressionBuildNodeType)dN.getData ();        		

			        		//find the regression result that matches the selected model...
			        		RegressionResultType classResult = null;
			        		Iterator<RegressionResultType> itrResult = allResults.iterator ();
			        		while (itrResult.hasNext ())
			        		{
			        			RegressionResultType temp = itrResult.next ();
			        			if (temp.getName ().equals (modelName) == true)
			        			{
			        				classResult = temp;
			        				break;
			        			}
			        		}
	        				//create a node for the regressions'ed data...
							resultNode = createRegressTestResultNode (context, node, userName, modelName, sData, classResult);		        			
		        		}
		        		// A null node from the helper shows the unable-to-generate error. Thrown
		        		// exceptions are only printed.
		        		if (resultNode != null)
		        		{	//found the node, open it up for the user to view..
							EditorUtil.openDefaultEditorInFrame (resultNode);
		        		}
		        		else		        			
						{	//unable to display model...
							MessageDialog.error (source
									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_GENERATE_NODE")
									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
									           , null);	    						
						}
        			}
        			catch (Exception ex)
        			{
        				ex.printStackTrace ();
        			}
        		}
        	});        	
		}
	}	
	
	//******************************************************************
	//construct the 'view compare' menu... 
	private void loadViewClassCompareMenu (final View view, JMenuItem item, List<? extends MiningResultType> allResults)
	{
        //collect the results that have been built...
        List<MiningResultType> orderResults = new ArrayList<MiningResultType> ();
        Iterator<? extends MiningResultType> itrResult = allResults.iterator ();
        while (itrResult.hasNext () == true)
        {
        	MiningResultType temp = itrResult.next ();
        	if (temp.getCreationDate () != null)
        	{
        		orderResults.add (temp);
        	}
        }
        
        if (orderResults.size () > 1)
        {	//needs to be at least 2 models that have been built...
        	item.setEnabled (true);        		
        }
        else
        {
        	item.setEnabled (false);
        }

        //if any models that could be compared, then add the menu handler...        
        if (orderResults.size () > 1)
        {
        	item.addActionListener (new ActionListener()
        	{
        		@Override
                public void actionPerformed (ActionEvent e)
        		{	//get the source from the event...
        			try
        			{
	        			JMenuItem source = (JMenuItem)e.getSource ();
	        			Node dNode = getSelectedDiagramNode (view);
	        			if (dNode == null)
	        			{	//uh-oh...something went wrong
	        				return;
	        			}	//cast the dnode to a diagram node...
	        			AbstractBuildNode dN = (AbstractBuildNode)dNode;
        				
	        			TestCompareNode compareNode = null;
	        			
		        		if (dN instanceof ClassificationBuildNode)
		        		{
			        		//get the build node type...
			        		ClassificationBuildNodeType sData = (ClassificationBuildNodeType)dN.getData ();        		
	
			        		//get the context...
			        		Context context = view.getContext ();
			        		WorkflowNode node = (WorkflowNode)context.getNode ();
			        		
			        		//collect the current built results in the node's model order...
			        		List<MiningResultType> useResults = null;
			        		// At click time the built results are read again from the node's own
			        		// result list, in the node's order. The list used to enable the item
			        		// is not reused here.
			        		if (sData.getResults () != null)
			        		{
			        			useResults = new ArrayList<MiningResultType> ();
				    	        List<ClassificationResultType> resultList = sData.getResults ().getClassificationResult ();
	
						        //keep only the results that have been built...
						        for (int i = 0; i < resultList.size (); i++)
						        {
						        	MiningResultType result = resultList.get (i);
						        	if (result.getCreationDate () != null)
						        	{
						        		useResults.add (result);
						        	}	        	
						        }
			        		}
			        		// The classification compare helper for build nodes takes no user
			        		// name, while the regression branch below also passes the connection's
			        		// user.
			        		compareNode = createClassTestCompareNode (context, node, sData, useResults);
		        		}
		        		else if (dN instanceof RegressionBuildNode)
		        		{
			        		//get the build node type...
			        		RegressionBuildNodeType sData = (RegressionBuildNodeType)dN.getData ();        		
	
			        		//get the context...
			        		Context context = view.getContext ();
			        		WorkflowNode node = (WorkflowNode)context.getNode ();
			        		
			        		//get the user name...
			        		String userName = node.getConnectionFolder ().getUserAccountName ();
			        		
			        		//collect the current built results in the node's model order...
			        		List<MiningResultType> useResults = null;
			        		if (sData.getResults () != null)
			        		{
			        			useResults = new ArrayList<MiningResultType> ();
				    	        List<RegressionResultType> resultList = sData.getResults ().getRegressionResult ();
	
						        //keep only the results that have been built...
						        for (int i = 0; i < resultList.size (); i++)
						        {
						        	MiningResultType result = resultList.get (i);
						        	if (result.getCreationDate () != null)
						        	{
						        		useResults.add (result);
						        	}	        	
						        }
			        		}

				      	    //create the compare node for this data...
	        				compareNode = createRegressTestCompareNode (context, node, userName, sData, useResults);
		        		}
		        		if (compareNode != null)
		        		{	//found the node, open it up for the user to view..
							EditorUtil.openDefaultEditorInFrame (compareNode);

		        		}
		        		else		        			
						{	//unable to display model...
							MessageDialog.error (source
									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_GENERATE_NODE")
									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
									           , null);	    						
						}
        			}
        			catch (Exception ex)
        			{
        				ex.printStackTrace ();
        			}
        		}
        	});
        }
 	}	
	
	//******************************************************************
	private void loadTestNodeMenu (ContextMenu menu
								 , View view
			  					 , Node dnode
			  					 , WorkflowNode node)
	{
		//cast the dnode to a diagram node...
		TestNode dN = (TestNode)dnode;
		
		JMenuItem viewCompareMenuItem;		
		JMenu viewModelsMenu;
		JMenu viewResultsMenu;
		
		//**************************************************
		//add the view models menu

		//add the models menu item...
		List<TestModelType.Model> allModels = MetaDataHelper.getModelsCollection ((TestNodeType)dN.getData ());
		// Mirrors the build node menu for test nodes: view models, view results and compare, with
		// results taken from MetaDataHelper.getResultsCollection. There is no trend entry here.
		// Both submenus are enabled by model count, and that setting replaces any state the
		// loaders set.
		boolean bViewModelsEnabled = (allModels.size () > 0) ? true : false;
		
		List<? extends MiningResultType> allResults = null;

		allResults = MetaDataHelper.getResultsCollection (dN);
		
		viewModelsMenu = menu.createMenu(WorkflowEditorLrb.get ("VIEW_MODELS"), null);
		loadViewTestModelsMenu (view, viewModelsMenu, allModels);
		menu.add (viewModelsMenu, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
		viewModelsMenu.setEnabled (bViewModelsEnabled);
		
		//**************************************************
		//add the view results menu...
		
		bViewModelsEnabled = (allModels.size () > 0) ? true : false;

		viewResultsMenu = menu.createMenu(WorkflowEditorLrb.get ("VIEW_RESULTS"), null);
		loadViewTestResultsMenu (view, viewResultsMenu, allModels, allResults);
		menu.add (viewResultsMenu, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);
		viewResultsMenu.setEnabled (bViewModelsEnabled);
		
		//*************************************************		
		//add the view compare menu item
		viewCompareMenuItem = new JMenuItem (WorkflowEditorLrb.get ("VIEW_COMPARE"));
		loadViewTestCompareMenu (view, viewCompareMenuItem, allResults);
		menu.add (viewCompareMenuItem, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, true);		
	}
	
//	******************************************************************
	private void loadViewTestModelsMenu (final View view, JMenu menu, List<TestModelType.Model> allModels)
	{
		// Applies the same schema prefix rule as the model node menu. If any tested model is
		// outside the current user's schema, every label becomes schema.name.
		String currentUser = null;
    	try {
			currentUser = ((WorkflowNode)view.getContext().getNode()).getConnectionFolder().getUserAccountName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean different = false;
		for (TestModelType.Model model : allModels) {
			if (model.getSchema().compareTo(currentUser) != 0) {
				different = true;
				break;
			}
		}
		//clean out the menu;
		menu.removeAll ();
		Iterator<TestModelType.Model> itr = allModels.iterator ();
		while (itr.hasNext ())
		{
			TestModelType.Model tempModel = itr.next ();
			final String name;
			if (different) name = tempModel.getSchema()+"."+tempModel.getName();
			else name = tempModel.getName();
			
			final JMenuItem item = new JMenuItem (name);
			// The model id is the action command, so the lookup below works even when the label
			// carries a schema prefix.
			item.getModel().setActionCommand(tempModel.getModelId());
        	// Every tested model is enabled, without the reference status check that the model
        	// node menu applies.
        	item.setEnabled (true);
        	item.addActionListener (new ActionListener()
        	{
        		@Override
                public void actionPerformed (ActionEvent e)
        		{	//get the source from the event...
        			try
        			{
	        			JMenuItem source = (JMenuItem)e.getSource ();
	        			String modelId = e.getActionCommand();
	        			Node dNode = getSelectedDiagramNode (view);
	        			if (dNode == null)
	        			{	//uh-oh...something went wrong
	        				return;
	        			}
		        		//get the context...
		        		Context context = view.getContext ();
		        		WorkflowNode selNode = (WorkflowNode)context.getNode ();

        				TestModelType.Model theModel = null;
        				//get the model name...
        				if (dNode.getData() instanceof TestNodeType) {
        					//find the stored model associated with this model name...
        					theModel = MetaDataHelper.getModelUsingId((TestNode)dNode, modelId);
        				}
        				//if model not in workflow link, then notify user...
        				if (theModel == null)
        				{
	        				MessageDialog.error (source
	        						           , WorkflowEditorLrb.get ("MODEL_DISPLAY_MODEL_NOT_IN_WORKFLOW")
	        						           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
	        						           , null);
        				}	//otherwise locate the model and load it...
        				else
        				{	
        					// The model's own schema is used, so a model from another schema opens
        					// under that schema.
        					String schemaName = theModel.getSchema();
        					//if it's a SVM model then use the special model viewer...
        					if (theModel.getMiningAlgorithm().equals(MiningAlgorithmType.SUPPORT_VECTOR_MACHINES))
        					{
        						LoadSVMModelViewer modelLoader = new LoadSVMModelViewer (view, theModel, schemaName, context);
        						modelLoader.start ();
        					}
        					else
        					{
	        					BaseTreeNode myNode = ModelNodeUtils.findModelNode (selNode, dNode.getData ().getName(),
	        							theModel.getSchema(), theModel.getName());
								if (myNode != null)
								{
									EditorUtil.openDefaultEditorInFrame (myNode);								
								}
								else
	    						{	//unable to display model...
									MessageDialog.error (source
	    									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_GENERATE_NODE")
	    									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
	    									           , null);	    						
	    						}
        					}
        				}        				
        			}
        			catch (Exception ex)
        			{
        				ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
														   , ex
														   , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
														   , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_DISPLAY")
														   , null);
        			}
        		}
        	});
        	menu.add (item);
		}
	}
	
	//******************************************************************
	//construct the 'view results' menu... 
	private void loadViewTestResultsMenu (final View view, JMenu menu, List<TestModelType.Model> allModels
									, List<? extends MiningResultType> allResults)
	{
		// Computes the same schema prefix flag as the models submenu, so both submenus label a
		// given model the same way.
		String currentUser = null;
		try {
			currentUser = ((WorkflowNode)view.getContext().getNode()).getConnectionFolder().getUserAccountName();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		boolean different = false;
		for (TestModelType.Model model : allModels) {
			if (model.getSchema().compareTo(currentUser) != 0) {
				different = true;
				break;
			}
		}
		//clean out the menu...
		menu.removeAll ();		
		//fill in the model id to result mapping...
        Map<String, MiningResultType> name2ResultMap = new HashMap<String, MiningResultType> ();
        Iterator<? extends MiningResultType> itrResult = allResults.iterator ();
        while (itrResult.hasNext ())
        {
			MiningResultType result = itrResult.next ();
			name2ResultMap.put (result.getModelId (), result);
        }
        
        if (name2ResultMap.size () == 0)
        {	//no models available, mark menu as disabled...
        	menu.setEnabled (false);
        }
        else
        {	//enable the menu for selection...
        	menu.setEnabled (true);                            	
        }        
		
		
		Iterator<TestModelType.Model> itr = allModels.iterator ();
		while (itr.hasNext ())
		{	//cycle through all the models and add them to the menu, marking
			//those that don't have results as disabled...
			TestModelType.Model tempModel = itr.next ();
			final String name;
			if (different) name = tempModel.getSchema()+"."+tempModel.getName();
			else name = tempModel.getName();
			final JMenuItem item = new JMenuItem (name);
			item.getModel().setActionCommand(tempModel.getModelId());
        	// A model is enabled when some result carries its id. Unlike the build node menu, its
        	// creation date is not checked.
        	if (name2ResultMap.get (tempModel.getModelId()) != null)
        	{	//does this model have results? Then enable it...
        		item.setEnabled (true);        		        		
        	}
        	else
        	{
        		item.setEnabled (false);
        	}
        	menu.add (item);

        	item.addActionListener (new ActionListener()
        	{
        		@Override
        		public void actionPerformed (ActionEvent e)
        		{	//get the source from the event...
        			try
        			{
	        			JMenuItem source = (JMenuItem)e.getSource ();
	        			// The label may include a schema prefix, and it becomes the result name
	        			// given to the result node.
	        			String modelName = source.getText ();
	        			Node dNode = getSelectedDiagramNode (view);
	        			if (dNode == null)
	        			{	//uh-oh...something went wrong
	        				return;
	        			}
	        			// The model id from the action command, not the label, selects the result.
	        			String modelId = e.getActionCommand();
	        			TestNode dN = (TestNode)dNode;
        				
	        			TestResultNode resultNode = null;
	        			TestNodeType sData = (TestNodeType)dN.getData ();        		
	        			
	        		
		        		// Classification and regression results are both matched by the model id
		        		// carried in the action command.
		        		if (sData.getTestModels().getMiningFunction().equals(MiningFunctionType.CLASSIFICATION))
		        		{
		    	        	//get all of the available classification results from the test node...
		    	            List<ClassificationResultType> allResults = MetaDataHelper.getClassResultsCollection (dN);
		    	            
			        		//get the context...
			        		Context context = view.getContext ();
			        		WorkflowNode node = (WorkflowNode)context.getNode ();
			        		
			        		//get the user name...
			        		String userName = node.getConnectionFolder ().getUserAccountName ();

			        		//find the classification result that matches the selected model...
			        		ClassificationResultType classResult = null;
			        		Iterator<ClassificationResultType> itrResult = allResults.iterator ();
			        		while (itrResult.hasNext ())
			        		{
			        			ClassificationResultType temp = itrResult.next ();
			        			if (temp.getModelId().equals (modelId))
			        			{
			        				classResult = temp;
			        				// find the schema for the selected model
			        				List <TestModelType.Model> allModel = sData.getTestModels().getModel();
			        				for (TestModelType.Model model : allModel) {
			        					if (model.getModelId().equals(modelId)) {
			        						// Once the matching result is found, the user name is
			        						// replaced by the tested model's schema. The result
			        						// node is therefore created under the model's owner
			        						// rather than under the connection's user.
			        						userName = model.getSchema();
			        						break;			        					
			        					}
			        				}
			        				break;
			        			}
			        		}
	        				//create a node for the classification'ed data...
							resultNode = createClassTestResultNode (context, node, userName, modelName, sData, classResult);
		        		}
		        		else if (sData.getTestModels().getMiningFunction().equals(MiningFunctionType.REGRESSION))
		        		{
		    	        	//get all of the available regression results from the test node...
		    	            List<RegressionResultType> allResults = MetaDataHelper.getRegressResultsCollection (dN);
		    	            
			        		//get the context...
			        		Context context = view.getContext ();
			        		WorkflowNode node = (WorkflowNode)context.getNode ();
			        		
			        		//get the user name...
			        		String userName = node.getConnectionFolder ().getUserAccountName ();

			        		//find the regression result that matches the selected model...
			        		RegressionResultType classResult = null;
			        		Iterator<RegressionResultType> itrResult = allResults.iterator ();
			        		while (itrResult.hasNext ())
			        		{
			        			RegressionResultType temp = itrResult.next ();
			        			if (temp.getModelId().equals (modelId))
			        			{
			        				classResult = temp;
			        				// find the schema for the selected model
			        				List <TestModelType.Model> allModel = sData.getTestModels().getModel();
			        				for (TestModelType.Model model : allModel) {
			        					if (model.getModelId().equals(modelId)) {
			        						userName = model.getSchema();
			        						break;			        					
			        					}
			        				}			        				
			        				break;
			        			}
			        		}
	        				//create a node for the regressions'ed data...
							resultNode = createRegressTestResultNode (context, node, userName, modelName, sData, classResult);		        			
		        		}
		        		if (resultNode != null)
		        		{	//found the node, open it up for the user to view..
							EditorUtil.openDefaultEditorInFrame (resultNode);
		        		}
		        		else		        			
						{	//unable to display model...
							MessageDialog.error (source
									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_GENERATE_NODE")
									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
									           , null);	    						
						}
        			}
        			catch (Exception ex)
        			{
        				ex.printStackTrace ();
        			}
        		}
        	});        	
		}
	}	
	
	//******************************************************************
	//construct the 'view compare' menu... 
	private void loadViewTestCompareMenu (final View view, JMenuItem item, List<? extends MiningResultType> allResults)
	{
        //collect the results that have been built...
        List<MiningResultType> orderResults = new ArrayList<MiningResultType> ();
        // As with build nodes, at least two built results are needed before the item is enabled
        // and a listener is attached.
        Iterator<? extends MiningResultType> itrResult = allResults.iterator ();
        while (itrResult.hasNext () == true)
        {
        	MiningResultType temp = itrResult.next ();
        	if (temp.getCreationDate () != null)
        	{
        		orderResults.add (temp);
        	}
        }
        
        if (orderResults.size () > 1)
        {	//needs to be at least 2 models that have been built...
        	item.setEnabled (true);        		
        }
        else
        {
        	item.setEnabled (false);
        }

        //if any models that could be compared, then add the menu handler...        
        if (orderResults.size () > 1)
        {
        	item.addActionListener (new ActionListener()
        	{
        		@Override
                public void actionPerformed (ActionEvent e)
        		{	//get the source from the event...
        			try
        			{
	        			JMenuItem source = (JMenuItem)e.getSource ();
	        			Node dNode = getSelectedDiagramNode (view);
	        			if (dNode == null)
	        			{	//uh-oh...something went wrong
	        				return;
	        			}	//cast the dnode to a diagram node...
	        			TestNode dN = (TestNode)dNode;
        				
	        			TestCompareNode compareNode = null;
	        			TestNodeType sData = (TestNodeType)dN.getData ();        		
	        			
		        		// Classification and regression are tested by two separate if statements.
		        		// A test node has a single mining function, so at most one of them runs.
		        		if (sData.getTestModels().getMiningFunction().equals(MiningFunctionType.CLASSIFICATION))
		        		{
			        		//get the context...
			        		Context context = view.getContext ();
			        		WorkflowNode node = (WorkflowNode)context.getNode ();
			        		
			        		//get the user name...
			        		String userName = node.getConnectionFolder ().getUserAccountName ();

			        		
			        		//collect the current built results in the node's model order...
			        		List<MiningResultType> useResults = null;
			        		// An empty classification list leaves useResults null. Otherwise only
			        		// built results are kept, in the node's order.
			        		if (sData.getResults ().getClassificationResult().size() > 0)
			        		{
			        			useResults = new ArrayList<MiningResultType> ();
				    	        List<ClassificationResultType> resultList = sData.getResults ().getClassificationResult();
	
						        //keep only the results that have been built...
						        for (int i = 0; i < resultList.size (); i++)
						        {
						        	MiningResultType result = resultList.get (i);
						        	if (result.getCreationDate () != null)
						        	{
						        		useResults.add (result);
						        	}	        	
						        }
			        		}
			        		// The test node compare helpers key the compare node on the test
			        		// node's name.
			        		compareNode = createClassTestCompareNode (context, node, userName, sData, useResults);
		        		}
		        		if (sData.getTestModels().getMiningFunction().equals(MiningFunctionType.REGRESSION))
		        		{
			        		//get the context...
			        		Context context = view.getContext ();
			        		WorkflowNode node = (WorkflowNode)context.getNode ();
			        		
			        		//get the user name...
			        		String userName = node.getConnectionFolder ().getUserAccountName ();
			        		
			        		//collect the current built results in the node's model order...
			        		List<MiningResultType> useResults = null;
			        		if (sData.getResults().getRegressionResult ().size() > 0)
			        		{
			        			useResults = new ArrayList<MiningResultType> ();
				    	        List<RegressionResultType> resultList = sData.getResults ().getRegressionResult ();
	
						        //keep only the results that have been built...
						        for (int i = 0; i < resultList.size (); i++)
						        {
						        	MiningResultType result = resultList.get (i);
						        	if (result.getCreationDate () != null)
						        	{
						        		useResults.add (result);
						        	}	        	
						        }
			        		}

				      	    //create the compare node for this data...
	        				compareNode = createRegressTestCompareNode (context, node, userName, sData, useResults);
		        		}
		        		if (compareNode != null)
		        		{	//found the node, open it up for the user to view..
							EditorUtil.openDefaultEditorInFrame (compareNode);
		        		}
		        		else		        			
						{	//unable to display model...
							MessageDialog.error (source
									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_GENERATE_NODE")
									           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
									           , null);	    						
						}
        			}
        			catch (Exception ex)
        			{
        				ex.printStackTrace ();
        			}
        		}
        	});
        }
 	}
	
	//******************************************************************
	//helper function to find the node that's currently selected in the given diagram...
	private AbstractNode getSelectedDiagramNode (View view)
	{
		// Returns the first selected object when it is an AbstractNode. It returns null when the
		// view is not a workflow editor, when there is no engine, or when the first object is a
		// link. Other selected objects are ignored, so callers act on the first selection only.
		AbstractNode node = null;
		
		if (view instanceof WorkflowEditor)
		{	//get the diagram from that node/view...
			
			//get the currently selected objects...
			DiagramView dview = (DiagramView)view;
			IlvManagerView miv = dview.getActiveManagerView ();
	    	IlvSDMEngine engine = (IlvSDMEngine)SDMDiagramContextUtil.getSDMEngine (miv);
	    	
	    	if (engine != null) 
	        {
	        	Object obj = engine.getSelectedObjects ().nextElement ();
	        	if (obj instanceof AbstractNode) 
	        	{
	        		node = (AbstractNode)obj;
	        	}
	        }
		}
        
		return (node);
	}
	
	//******************************************************************
	//helper function to create the result node for the given classification build node...
	public static TestResultNode createClassTestResultNode (Context context, WorkflowNode selNode, String userName, String modelName
			 									  , ClassificationBuildNodeType sNode, ClassificationResultType classResult) throws Exception
	{
		// Builds or reuses the navigator node that shows one classification build result. The URL,
		// for example /wf/Result/CLAS_GLM_1, is the key given to NodeFactory.findOrCreate. Every
		// property is set again on each call, so a reused node shows the latest result.
		TestResultNode node = null;
		
		//get the connection folder...
		ConnectionFolder connectionFolder = selNode.getConnectionFolder ();
		
		//get the data out of the folder...
        URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), selNode.getURL ().getPath () + "/" + "Result" + "/" + modelName);
        node = (TestResultNode)NodeFactory.findOrCreate (TestResultNode.class, url);
        
        if (node != null)
        {
	        node.setRepositoryData (new ClassTestResult (context, sNode, classResult));
	        node.setURL (url);
	        node.setResultName (modelName);
	        node.setUserName (userName);
	        node.setContext (context);
	        node.setConnectionFolder (connectionFolder);
	        node.setClassificationTest (true);
        }
        return (node);
    }
	
	//******************************************************************
	//helper function to create the 'compare' node for the given classification build node...
	public static TestCompareNode createClassTestCompareNode (Context context, WorkflowNode selNode
			 									  , ClassificationBuildNodeType sNode
			 									  , List<? extends MiningResultType> allResults) throws Exception
	{
		TestCompareNode node = null;
		
		//get the connection folder...
		ConnectionFolder connectionFolder = selNode.getConnectionFolder ();
		
		//get the data out of the folder...
        URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), selNode.getURL ().getPath () + "/" + "Compare" + "/" + sNode.getName ());
        // The compare node is keyed on the build node's name, so all compares for one build node
        // share one URL, such as /wf/Compare/CLAS_BUILD.
        node = (TestCompareNode)NodeFactory.findOrCreate (TestCompareNode.class, url);
        
        if (node != null)
        {
        	// Each supplied result is wrapped in a ClassTestResult tied to the same build node
        	// data, in the order of allResults.
        	List<ClassTestResult> testResults = new ArrayList<ClassTestResult> ();

        	//construct the list of test results for all the test information...
        	Iterator<? extends MiningResultType> itrResult = allResults.iterator ();
        	while (itrResult.hasNext ())
        	{
        		MiningResultType result = itrResult.next ();
        		testResults.add (new ClassTestResult (context, sNode, result));
        	}
        	
	        node.setTestResults (testResults);
	        node.setURL (url);
	        node.setContext (context);
	        node.setConnectionFolder (connectionFolder);
	        node.setClassificationTest (true);
        }
        return (node);
    }	
	
	public static TestResultNode createRegressTestResultNode (Context context, WorkflowNode selNode, String userName, String modelName
																			, RegressionBuildNodeType sNode, RegressionResultType regressResult) throws Exception
	{
		// Regression counterpart of the build node result helper. It uses the same URL shape,
		// stores a RegressTestResult as repository data, and sets the classification flag to
		// false.
		TestResultNode node = null;
		
		//get the connection folder...
		ConnectionFolder connectionFolder = selNode.getConnectionFolder ();
		
		//get the data out of the folder...
        URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), selNode.getURL ().getPath () + "/" + "Result" + "/" + modelName);
        node = (TestResultNode)NodeFactory.findOrCreate (TestResultNode.class, url);
        
        if (node != null)
        {
	        node.setRepositoryData (new RegressTestResult (context, sNode, regressResult));
	        node.setURL (url);
	        node.setResultName (modelName);
	        node.setUserName (userName);
	        node.setContext (context);
	        node.setConnectionFolder (connectionFolder);
	        node.setClassificationTest (false);
        }
        return (node);
	}
	
    public static TestCompareNode createRegressTestCompareNode (Context context, WorkflowNode selNode, String userName, RegressionBuildNodeType sData, List<? extends MiningResultType> result) throws Exception 
    {
        // Regression counterpart of the build node compare helper. It wraps each result in a
        // RegressTestResult and sets the classification flag to false.
        TestCompareNode node = null;
        
        //get the connection folder...
        ConnectionFolder connectionFolder = selNode.getConnectionFolder ();
        
        //get the data out of the folder...
        URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), selNode.getURL ().getPath () + "/" + "Compare" + "/" + sData.getName ());
        node = (TestCompareNode)NodeFactory.findOrCreate (TestCompareNode.class, url);
        
        if (node != null)
        {
            List<RegressTestResult> testResults = new ArrayList<RegressTestResult> ();

            //construct the list of test results for all the test information...
            Iterator<? extends MiningResultType> itrResult = result.iterator ();
            while (itrResult.hasNext ())
            {
                MiningResultType regResult = itrResult.next ();
                testResults.add (new RegressTestResult (context, sData, regResult));
            }
            
            node.setTestResults (testResults);
            node.setURL (url);
            node.setContext (context);
            node.setConnectionFolder (connectionFolder);
            node.setClassificationTest (false);
        }
        return (node);
    }	
	
	//******************************************************************
    public static TestResultNode createClassTestResultNode (Context context, WorkflowNode selNode, String userName, String modelName
			 											  , TestNodeType sNode, ClassificationResultType classResult) throws Exception
	{
		// Test node variant of the classification result helper. The URL puts the user name before
		// the model name, for example /wf/Result/A/M1, so models with the same name in two schemas
		// do not share a node.
		TestResultNode node = null;
		
		//get the connection folder...
		ConnectionFolder connectionFolder = selNode.getConnectionFolder ();
		
		//get the data out of the folder...
        URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), selNode.getURL ().getPath () + "/" + "Result" + "/" + userName + "/" + modelName);
        node = (TestResultNode)NodeFactory.findOrCreate (TestResultNode.class, url);
        
        if (node != null)
        {
	        node.setRepositoryData (new ClassTestResult (context, sNode, classResult));
	        node.setURL (url);
	        node.setResultName (modelName);
	        node.setUserName (userName);
	        node.setContext (context);
	        node.setConnectionFolder (connectionFolder);
	        node.setClassificationTest (true);
        }
        return (node);
    }
	
	//******************************************************************
	//helper function to create the 'compare' node for the given test node...
	public static TestCompareNode createClassTestCompareNode (Context context, WorkflowNode selNode, String userName
										  , TestNodeType sNode, List<? extends MiningResultType> allResults) throws Exception
	{
		// Test node compare helper. The URL ends in Compare and the test node's name, and each
		// result is wrapped as a ClassTestResult on the test node data.
		TestCompareNode node = null;
		
		//get the connection folder...
		ConnectionFolder connectionFolder = selNode.getConnectionFolder ();
		
		//get the data out of the folder...
        URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), selNode.getURL ().getPath () + "/" + "Compare" + "/" + sNode.getName ());
        node = (TestCompareNode)NodeFactory.findOrCreate (TestCompareNode.class, url);
        
        if (node != null)
        {
        	List<ClassTestResult> testResults = new ArrayList<ClassTestResult> ();

        	//construct the list of test results for all the test information...
        	Iterator<? extends MiningResultType> itrResult = allResults.iterator ();
        	while (itrResult.hasNext ())
        	{
        		MiningResultType result = itrResult.next ();
        		testResults.add (new ClassTestResult (context, sNode, result));
        	}
        	
	        node.setTestResults (testResults);
	        node.setURL (url);
	        node.setContext (context);
	        node.setConnectionFolder (connectionFolder);
	        node.setClassificationTest (true);
        }
        return (node);
    }	
	
	public static TestResultNode createRegressTestResultNode (Context context, WorkflowNode selNode, String userName, String modelName
			, TestNodeType sNode, RegressionResultType regressResult) throws Exception
	{
		// Regression result helper for test nodes. It uses the same user-then-model URL shape as
		// the classification variant and sets the classification flag to false.
		TestResultNode node = null;

		//get the connection folder...
		ConnectionFolder connectionFolder = selNode.getConnectionFolder ();

		//get the data out of the folder...
		URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), selNode.getURL ().getPath () + "/" + "Result" + "/" + userName + "/" + modelName);
		node = (TestResultNode)NodeFactory.findOrCreate (TestResultNode.class, url);

		if (node != null)
		{
			node.setRepositoryData (new RegressTestResult (context, sNode, regressResult));
			node.setURL (url);
			node.setResultName (modelName);
			node.setUserName (userName);
			node.setContext (context);
			node.setConnectionFolder (connectionFolder);
			node.setClassificationTest (false);
		}
		return (node);
	}

	public static TestCompareNode createRegressTestCompareNode (Context context, WorkflowNode selNode, String userName,
			TestNodeType sData, List<? extends MiningResultType> result) throws Exception 
	{
		// Regression compare helper for test nodes, keyed on the test node's name. Each result
		// becomes a RegressTestResult.
		TestCompareNode node = null;

		//get the connection folder...
		ConnectionFolder connectionFolder = selNode.getConnectionFolder ();

		//get the data out of the folder...
		URL url = URLFactory.newURL (DMURLFileSystemHelper.getProtocol (), selNode.getURL ().getPath () + "/" + "Compare" + "/" + sData.getName ());
		node = (TestCompareNode)NodeFactory.findOrCreate (TestCompareNode.class, url);

		if (node != null)
		{
			List<RegressTestResult> testResults = new ArrayList<RegressTestResult> ();

			//construct the list of test results for all the test information...
			Iterator<? extends MiningResultType> itrResult = result.iterator ();
			while (itrResult.hasNext ())
			{
				MiningResultType regResult = itrResult.next ();
				testResults.add (new RegressTestResult (context, sData, regResult));
			}

			node.setTestResults (testResults);
			node.setURL (url);
			node.setContext (context);
			node.setConnectionFolder (connectionFolder);
			node.setClassificationTest (false);
		}
		return (node);
	}

	@Override
	public boolean handleDefaultAction(Context context) {
		// This controller claims no default action.
		return false;
	}
		
	//******************************************************************
	//handle the primary edit of a node...
	public static void handlePrimaryEdit (Context context, WorkflowEditor editor) throws Exception
	{	//bail if no node selected...
		// Opens the editor for the selected node's diagram class. The order of the tests matters:
		// broader classes such as AbstractBuildNode are checked first. The UpdateTableNode case
		// with no target table name must come before the general UpdateTableNode case. An
		// unmatched class prints a stack trace and opens nothing.
		if (null == editor.getSelectedDiagramNode ())
		{
			return;
		}
		
		//get the selected node...
		AbstractNode node = (AbstractNode)editor.getSelectedDiagramNode ();
		
		if (node instanceof AbstractBuildNode)
		{	//display the node editing dialog...
			AbstractBuildNode fnode = (AbstractBuildNode)node;
			BuildEditDialog dlg = new BuildEditDialog ();
			dlg.invoke (context, fnode, new ArrayList<Object> ());
		}
		else if (node instanceof AbstractModelNode)
		{	//display the node editing dialog...
			AbstractModelNode fnode = (AbstractModelNode)node;
			EditModelNodeDialog dlg = new EditModelNodeDialog ();
			dlg.invoke (context, fnode, null);
		}
		else if (node instanceof ModelDetailsDataNode)
		{	//display the node editing dialog...
			ModelDetailsDataNode fnode = (ModelDetailsDataNode)node;
			EditModelDetailsAutoDialog dlg = new EditModelDetailsAutoDialog ();
			dlg.invoke (context, fnode);
		}
		else if (node instanceof ApplyNode)
		{	//display the node editing dialog...
			ApplyNode fnode = (ApplyNode)node;
			ApplyEditorDialog dlg = new ApplyEditorDialog ();
			dlg.invoke (context, fnode, null);
		}
		else if (node instanceof JoinNode)
		{	//display the node editing dialog...
			JoinNode jnode = (JoinNode)node;
			JoinEditorDialog dlg = new JoinEditorDialog ();
			dlg.invoke (context, jnode, null);
		}
		else if (node instanceof ColumnFilterNode)
		{	//display the node editing dialog...
			ColumnFilterNode fnode = (ColumnFilterNode)node;
			OutputColumnDialog dlg = new OutputColumnDialog ();
			dlg.invoke (context, fnode, (OutputColumnPanel)null);
		}
		else if (node instanceof FilterDetailsDataNode)
		{	//display the node editing dialog...
			FilterDetailsDataNode fnode = (FilterDetailsDataNode)node;
			OutputSettingDialog dlg = new OutputSettingDialog ();
			dlg.invoke (context, fnode);
		}
		else if (node instanceof TestNode)
		{	//display the node editing dialog...
			TestNode fnode = (TestNode)node;
			TestModelDialog dlg = new TestModelDialog ();
			dlg.invoke (context, fnode, null);
		}
		else if (node instanceof DataProfileNode)
		{	//display the node editing dialog...
			DataProfileAttributesDialog dlg = new DataProfileAttributesDialog ();
			// Several dialogs take the node's parent as their input data. findParentNode's result
			// is cast to AbstractDataNode for them.
			AbstractNode parent = (AbstractNode)node.findParentNode ();
			dlg.invoke (context, (DataProfileNode)node, (AbstractDataNode)parent);
		}
		else if (node instanceof CreateTableNode)
		{	//display the node editing dialog...
			CreateTableNodeAttributesDialog dlg = new CreateTableNodeAttributesDialog ();
			AbstractNode parent = (AbstractNode)node.findParentNode ();
			dlg.invoke (context, (CreateTableNode)node, (AbstractDataNode)parent);
		}
		else if (node instanceof UpdateTableNode && ((UpdateTableNodeType)node.getData ()).getUpdateTargetTable ().getName () == null)
		{	//a new node chooses its table first, then its column mapping...
			// An update table node whose target table has no name yet gets the wizard, which picks
			// the table first and then the column mapping. Once the table is named, later edits
			// use the attributes dialog below.
			new UpdateTableWizard (false, false).runWizard (Ide.getMainWindow (), context, (UpdateTableNode)node);
		}
		else if (node instanceof UpdateTableNode)
		{	//display the node editing dialog...
			UpdateTableNodeAttributesDialog dlg = new UpdateTableNodeAttributesDialog ();
			AbstractNode parent = (AbstractNode)node.findParentNode ();
			dlg.invoke (context, (UpdateTableNode)node, (AbstractDataNode)parent);
		}		
		else if (node instanceof TransformationNode)
		{	//display the node editing dialog...
			TransformSettingsEditorDialog dlg = new TransformSettingsEditorDialog ();
			AbstractNode parent = (AbstractNode)node.findParentNode ();
			dlg.invoke (context, (TransformationNode)node, (AbstractDataNode)parent);
		}
		else if (node instanceof DataSourceNode)
		{	//if an existing table is NOT already defined, then display the wizard, otherwise the modeless dialog...
			DataSourceNode dnode = (DataSourceNode)node;
			
			DataSourceNodeType sData = (DataSourceNodeType)dnode.getData ();
			// A data source with a named table opens the attributes dialog. Without a named table,
			// the wizard runs instead.
			boolean bSourceTableExists = false;
			//check to see if source table is defined...
			if (sData.getSourceTable () != null)
			{
				if ((sData.getSourceTable ().getName () != null) &&
					(sData.getSourceTable ().getName ().length () != 0)	)
				{
					bSourceTableExists = true;
				}
			}
			if (bSourceTableExists)
			{
				DataSourceAttributesDialog dlg = new DataSourceAttributesDialog ();
				DataSourceNodeType dsInfo = (DataSourceNodeType)dnode.getData ();
				// invoke returns false both on cancel and on failure. A null error message means
				// the user cancelled, and nothing more happens.
				if (false == dlg.invoke (context, dnode))
				{	//check if the error message is not set, this would mean that the user pressed 'cancel' otherwise a failed table description, want to switch to the other dialog
					if (null != dlg.getErrorMessage ())
					{	//otherwise ask the user whether to pick another table...
						if (MessageDialog.confirm (Ide.getMainWindow (), dlg.getErrorMessage (), DataDialogsLrb.get ("TABLE_CHOOSER_FAILURE_TITLE"), null))
						{	//call up data source wizard here...
							// If the user agrees to pick another table, the table name is cleared
							// so the wizard starts without one. If the wizard is cancelled, the
							// saved name is put back, so a cancelled choice leaves the node as it
							// was.
							String saveSourceTableName = dsInfo.getSourceTable ().getName ();
							dsInfo.getSourceTable ().setName (null);
							
							DataSourceWizard wizard = new DataSourceWizard ();
							if (false == wizard.runWizard (Ide.getMainWindow (), context, dnode))
							{	//set the source table to what it originally was...
								dsInfo.getSourceTable ().setName (saveSourceTableName);
							}
						}
						else
						{	//show the secondary dialog
							// Declining reopens the dialog with the underlying table check turned
							// off. The user can then edit the node even though its table
							// description failed.
							dlg = new DataSourceAttributesDialog ();
							dlg.setCheckForUnderlyingTable (false);
							dlg.invoke (context, dnode);
						}																	
					}
				}			
			}
			else
			{	//call up data source wizard here...
				DataSourceWizard wizard = new DataSourceWizard ();
				wizard.runWizard (Ide.getMainWindow (), context, dnode);
			}
		}
		else if (node instanceof AggregationNode)
		{	//display the node editing dialog...
			AggregationNodeAttributesDialog dlg = new AggregationNodeAttributesDialog ();
			AbstractNode parent = (AbstractNode)node.findParentNode ();
			dlg.invoke (context, (AggregationNode)node, (AbstractDataNode)parent);
		}
		else if (node instanceof SampleNode)
		{	//display the node editing dialog...
			SampleNode fnode = (SampleNode)node;
			SettingsDialog dlg = new SettingsDialog ();
			dlg.invoke (context, fnode);
		}		
		else if (node instanceof RowFilterNode)
		{	//display the node editing dialog...
			RowFilterNode fnode = (RowFilterNode)node;
			RowFilterEditorDialog dlg = new RowFilterEditorDialog ();
			dlg.invoke (context, fnode);
		}
		else if (node instanceof BuildTextNode)
		{	//display the node editing dialog...
			BuildTextNode fnode = (BuildTextNode)node;
			BuildTextDialog dlg = new BuildTextDialog ();
			dlg.invoke (context, fnode);
		}
		else if (node instanceof ApplyTextNode)
		{	//display the node editing dialog...
			ApplyTextNode fnode = (ApplyTextNode)node;
			ApplyTextDialog dlg = new ApplyTextDialog ();
			dlg.invoke (context, fnode);
		}
		else if (node instanceof BuildTextNodeRef)
		{	//display the node editing dialog...
			BuildTextNodeRef fnode = (BuildTextNodeRef)node;
			TextDialog dlg = new TextDialog ();
			dlg.invoke (context, fnode);
		}
		else {
			Exception ex = new Exception ("Node type: " + node.getClass ().getName () + " not handled in WorflowContextMenu.handlePrimaryEdit ()");
			ex.printStackTrace();
		}
	}
	
	//******************************************************************
	//handle the secondary edit of a node...
	private void handleSecondaryEdit (Context context, WorkflowEditor editor) throws Exception
	{	//bail if no node selected...
		// Build nodes open the advanced settings dialog and data sources open the attributes
		// dialog, the two types isRequireSecondaryEditMenu accepts.
		if (null == editor.getSelectedDiagramNode ())
		{
			return;
		}
		
		//get the selected node...
		AbstractNode node = (AbstractNode)editor.getSelectedDiagramNode ();
		
		if (node instanceof AbstractBuildNode)
		{	//display the node editing dialog...
			AbstractBuildNode fnode = (AbstractBuildNode)node;
			
			AdvancedSettingsDialog dlg = new AdvancedSettingsDialog ();
			dlg.invoke (context, fnode, null, null);
		}
		else if (node instanceof DataSourceNode)
		{	//display the node editing dialog...
			DataSourceNode dnode = (DataSourceNode)node;			
			
			DataSourceAttributesDialog dlg = new DataSourceAttributesDialog ();
			dlg.invoke (context, dnode);
		}
		else {
				Exception ex = new Exception ("Node type: " + node.getClass ().getName () + " not handled in WorflowContextMenu.handleSecondaryEdit ()");
				ex.printStackTrace();
		}
	}		

	//******************************************************************
	//handle the tertiary edit of a node...
	private void handleTertiaryEdit (Context context, WorkflowEditor editor) throws Exception
	{	//bail if no node selected...
		// Runs the data source wizard again on a data source, even when the node already has a
		// table. Any other class prints a stack trace.
		if (null == editor.getSelectedDiagramNode ())
		{
			return;
		}
		
		//get the selected node...
		AbstractNode node = (AbstractNode)editor.getSelectedDiagramNode ();
		
		if (node instanceof DataSourceNode)
		{	//display the wizard for this node...
			DataSourceNode dnode = (DataSourceNode)node;
			
			//call up data source wizard here...
			DataSourceWizard wizard = new DataSourceWizard ();
			wizard.runWizard (Ide.getMainWindow (), context, dnode);
		}
		else {
				Exception ex = new Exception ("Node type: " + node.getClass ().getName () + " not handled in WorflowContextMenu.handleSecondaryEdit ()");
				ex.printStackTrace();
		}
	}		
	
	//******************************************************************
	//swap the build and test data sources of a supervised build node...
	private void handleSwapTestData (WorkflowEditor editor)  throws Exception
	{	
		// The swap can start from a selected link as well as a node. When a link is selected it
		// takes priority, and the node it points to is used.
		GeneralLink link	= editor.getSelectedDiagramLink ();
		AbstractNode node	= (AbstractNode)editor.getSelectedDiagramNode ();
		
		//bail if no node/link selected...
		if (null == link && null == node)
		{
			return;
		}
		
		//a selected link means the build node it leads to...
		if (null != link)
		{
			node = (AbstractNode)link.getTo ();
		}
		
		//if we don't have a node, then leave...
		if (null == node)
		{
			return;
		}
		//if we don't have a supervised node then leave...
		if (node instanceof SupervisedBuildNode == false)
		{
			// Any target other than a supervised build node returns without changes.
			return;
		}

		SupervisedBuildNode fnode = null;
		fnode   = (SupervisedBuildNode)node;
		
		try
		{	//do the swap as one undoable transaction...
			// The swap runs inside a command processor transaction titled with the swap label. If
			// swapDataSources throws, the transaction is aborted instead of ended, and the error
			// is shown.
			CommandProcessor.getInstance ().beginTrans (WorkflowEditorLrb.get ("SWAP"));
			fnode.swapDataSources ();
			CommandProcessor.getInstance ().endTrans ();
		}
		catch (Exception ex)
		{
			CommandProcessor.getInstance ().abortTrans ();

			ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
					   						   , ex);
		}
	}
	
	
	//******************************************************************
	private void handleShowErrorStatus (Context context
									  , Node dNode
									  , WorkflowEditor editor)  throws Exception
	{	//get the resulting data so we can display it...
		// Shows the event log for this node in the editor. Exceptions pass to the caller.
		editor.displayEventLogForNode (context, dNode);		
	}
	
	//******************************************************************
	private void handleShowValidationErrors (Node dNode, WorkflowEditor editor)
	{	
		try
		{
			// Shows the node's validation messages. Failures are reported in an exception dialog
			// rather than thrown.
			editor.displayValidations (dNode);
		}
		catch (Exception ex)
		{
			ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
					   						  , ex);
		}					
	}
		
	//******************************************************************
	private void handleForceRunParentsAction (WorkflowEditor editor)  throws Exception
	{
		// Force-runs from the selected node together with its parents. The run chain is validated
		// with true, and the workflow is started with bForceRun true.
		Node dNode = null;
		try
		{	//get the selection node to run the workflow from...
			dNode = (Node)editor.getSelectedDiagramNode ();
		}
		catch (Exception ex)
		{
			ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
					   						   , ex);
			return;
		}					

		//create the selected node's run chain so we can analyze it for validity...
		boolean bLineageValid = dNode.validateRunChain (true);
		// An invalid chain stops here with an error dialog, and nothing is saved or started.
		if (bLineageValid == false)
		{
			MessageDialog.error (Ide.getMainWindow ()
	        		           , WorkflowEditorLrb.get ("NODES_IN_RUN_CHAIN_INVALID")
	        		           , WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE")
	        		           , null);
			return;
		}
		
		class StartForceRunParentsWorkflow extends ProgressRunnable 
		{		
			protected Object doWork () throws Exception
			{
				// doWork runs under a progress dialog that cannot be cancelled. It reads the
				// selection again at that point rather than reusing dNode.
				startWorkflow (editor, this, (Node)editor.getSelectedDiagramNode (), true);				
				return (true);
			}
		}

		//set up the message dialog to run the workflow...
		StartForceRunParentsWorkflow run = new StartForceRunParentsWorkflow ();
		run.setTitle (WorkflowEditorLrb.get ("START_WORKFLOW"));
		run.setMessage (WorkflowEditorLrb.get ("START_WORKFLOW_DESCR"));
	    run.setCancelable (false);
	    run.start (true);
	}
	
	//******************************************************************
	private void handleForceRunChildrenAction (WorkflowEditor editor)  throws Exception
	{
		// Force-runs the selected node's children. The children chain is validated and the
		// workflow is started with bForceRun false. Unlike the selected-and-children variant, the
		// selected node is not reset to ready first.
		Node dNode = null;
		try
		{	//get the selection node to run the workflow from...
			dNode = (Node)editor.getSelectedDiagramNode ();
		}
		catch (Exception ex)
		{
			ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
					   						   , ex);
			return;
		}					

		//create the selected node's run chain so we can analyze it for validity...
		boolean bLineageValid = dNode.validateChildrenRunChain (true);
		if (bLineageValid == false)
		{
			MessageDialog.error (Ide.getMainWindow ()
	        		           , WorkflowEditorLrb.get ("NODES_IN_RUN_CHAIN_INVALID")
	        		           , WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE")
	        		           , null);
			return;
		}
		
		class StartForceRunChildrenWorkflow extends ProgressRunnable 
		{		
			protected Object doWork () throws Exception
			{				
				startWorkflow (editor, this, (Node)editor.getSelectedDiagramNode (), false);				
				return (true);
			}
		}

		//set up the message dialog to run the workflow...
		StartForceRunChildrenWorkflow run = new StartForceRunChildrenWorkflow ();
		run.setTitle (WorkflowEditorLrb.get ("START_WORKFLOW"));
		run.setMessage (WorkflowEditorLrb.get ("START_WORKFLOW_DESCR"));
	    run.setCancelable (false);
	    run.start (true);	    
	}
	
	//******************************************************************
	private void handleForceRunSelectedAndChildrenAction (WorkflowEditor editor)  throws Exception
	{
		// Same as the children variant, except that a COMPLETE or WARNING selected node is reset
		// to ready before the run starts.
		Node dNode = null;
		try
		{	//get the selection node to run the workflow from...
			dNode = (Node)editor.getSelectedDiagramNode ();
		}
		catch (Exception ex)
		{
			ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
					   						   , ex);
			return;
		}					

		//create the selected node's run chain so we can analyze it for validity...
		boolean bLineageValid = dNode.validateChildrenRunChain (true);
		if (bLineageValid == false)
		{
			MessageDialog.error (Ide.getMainWindow ()
	        		           , WorkflowEditorLrb.get ("NODES_IN_RUN_CHAIN_INVALID")
	        		           , WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE")
	        		           , null);
			return;
		}
		
		NodeType sNode = dNode.getData ();
        if (sNode.getStatus ().equals (NodeStatusType.COMPLETE) ||
        	sNode.getStatus ().equals (NodeStatusType.WARNING))
        {   //standard nodes can be forced, their status will be reset.. 
        	//if already run...has to have one to run...
        	(dNode).setNodeReady ();
		}
		
		class StartForceSelectedAndRunChildrenWorkflow extends ProgressRunnable 
		{		
			protected Object doWork () throws Exception
			{				
				startWorkflow (editor, this, (Node)editor.getSelectedDiagramNode (), false);				
				return (true);
			}
		}

		//set up the message dialog to run the workflow...
		StartForceSelectedAndRunChildrenWorkflow run = new StartForceSelectedAndRunChildrenWorkflow ();
		run.setTitle (WorkflowEditorLrb.get ("START_WORKFLOW"));
		run.setMessage (WorkflowEditorLrb.get ("START_WORKFLOW_DESCR"));
	    run.setCancelable (false);
	    run.start (true);	    
	}

	
	//******************************************************************
	public static void handleRunAction (final WorkflowEditor editor, final boolean bForceSelected) throws Exception
	{
		// Runs the selected node. The chain is validated with false. A node already COMPLETE or
		// WARNING is reset to ready, either directly when bForceSelected is true or after the user
		// confirms; declining returns without running. Nodes in any other status start as they
		// are. Every path that reaches the start passes bForceRun true.
		Node dNode = null;
		try
		{	//get the selection node to run the workflow from...
			dNode = (Node)editor.getSelectedDiagramNode ();
		}
		catch (Exception ex)
		{
			ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
					   						   , ex);
			return;
		}					

		//create the selected node's run chain so we can analyze it for validity...
		boolean bLineageValid = dNode.validateRunChain (false);
		if (bLineageValid == false)
		{
			MessageDialog.error (Ide.getMainWindow ()
	        		           , WorkflowEditorLrb.get ("NODES_IN_RUN_CHAIN_INVALID")
	        		           , WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE")
	        		           , null);
			return;
		}
		
		NodeType sNode = dNode.getData ();
        if (sNode.getStatus ().equals (NodeStatusType.COMPLETE) ||
        	sNode.getStatus ().equals (NodeStatusType.WARNING))
        {   //standard nodes can be forced, their status will be reset.. 
        	//if already run...has to have one to run...
        	if (true == bForceSelected)
        	{
        		(dNode).setNodeReady ();
        	}
        	else
        	{
        		if (false == MessageDialog.confirm (Ide.getMainWindow ()
        				                  , WorkflowEditorLrb.get ("NODE_IS_ALREADY_COMPLETE")
        				                  , WorkflowEditorLrb.get ("RUN_NODE_WARNING_TITLE")
        				                  , null))
        		{	//if user didn't confirm, then return without running anything...
                	return;
        		}
        		//otherwise reset the run state...
        		else
        		{
        			(dNode).setNodeReady ();
        		}
        	}
        }
		
		class StartWorkflow extends ProgressRunnable 
		{		
			protected Object doWork () throws Exception
			{
				startWorkflow (editor, this, (Node)editor.getSelectedDiagramNode (), true);				
				return (true);
			}
		}

		//set up the message dialog to run the workflow...
		StartWorkflow run = new StartWorkflow ();
		run.setTitle (WorkflowEditorLrb.get ("START_WORKFLOW"));
		run.setMessage (WorkflowEditorLrb.get ("START_WORKFLOW_DESCR"));
	    run.setCancelable (false);
	    run.start (true);	    
	}

	//******************************************************************
	public static void handleGenerateCodeAction (Context context
            								   , WorkflowEditor editor
            								   , GenerateCode.CODE_GENERATION_OPTION option)  throws Exception
	{
		// Generates code for the selected node's lineage. The lineage must validate first;
		// otherwise an error dialog is shown and nothing is generated.
		AbstractNode dNode = null;
		try
		{	//get the selection node to run the workflow from...
			dNode = (AbstractNode)editor.getSelectedDiagramNode ();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		//create the selected node's run chain so we can analyze it for validity...
		boolean bLineageValid = dNode.validateLineageChain ();
		if (bLineageValid == false)
		{
			MessageDialog.error (Ide.getMainWindow ()
					, WorkflowEditorLrb.get ("NODES_IN_CODE_GEN_CHAIN_INVALID")
					, WorkflowEditorLrb.get ("NODES_IN_CODE_GEN_ERROR_TITLE")
					, null);
			return;
		}

		class GenCodeProcess extends ProgressRunnable 
		{		
			/**
			 * Wraps GenerateCode so it can run under a progress dialog. _success holds the result
			 * of run for isSuccessful to return, and getException forwards the generator's own
			 * exception.
			 */
			GenerateCode _codeGen;
			Boolean _success = false;

			GenCodeProcess (GenerateCode codeGen)
			{
				_codeGen = codeGen;
			}

			protected Object doWork () throws Exception
			{				
				_success = _codeGen.run ();				
				return (_success);
			}

			public boolean isSuccessful ()
			{
				return (_success);
			}

			public Exception getException ()
			{
				return (_codeGen.getException ());
			}
		}

		// The generator receives the selection read again from the editor, not dNode.
		GenerateCode gen = new GenerateCode (context, (AbstractNode)editor.getSelectedDiagramNode (),
				editor, option);
		boolean success = false;

		// The two clipboard options run under the progress dialog that cannot be cancelled. The
		// two file options call run directly on the current thread.
		if (option.equals (GenerateCode.CODE_GENERATION_OPTION.SQL_SCRIPT_TO_CLIPBOARD) ||
				option.equals (GenerateCode.CODE_GENERATION_OPTION.SQL_TO_CLIPBOARD) )
		{			
			//set up the message dialog to generate the code...
			GenCodeProcess run = new GenCodeProcess (gen);
			run.setTitle (WorkflowEditorLrb.get ("GENERATING_CODE"));
			run.setMessage (WorkflowEditorLrb.get ("GENERATING_CODE_DESCR"));
			run.setCancelable (false);
			run.start (true);	    
			success = run.isSuccessful ();
		}
		else
		{
			success = gen.run ();
		}

		// A failure shows the generator's exception when it has one, and otherwise a generic
		// unexpected-error message.
		if (!success)
		{
			if (null != gen.getException ())
			{
				ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
						, gen.getException ()
						, WorkflowEditorLrb.get ("NODES_IN_CODE_GEN_ERROR_TITLE")
						, WorkflowEditorLrb.get ("NODES_IN_CODE_GEN_CHAIN_UNEXPECTED"));			    
			}
			else
			{
				MessageDialog.error (Ide.getMainWindow ()
						, WorkflowEditorLrb.get ("NODES_IN_CODE_GEN_CHAIN_UNEXPECTED")
						, WorkflowEditorLrb.get ("NODES_IN_CODE_GEN_ERROR_TITLE")
						, null);

			}
		}	
	}
																					
	//******************************************************************
	private void handleViewDataAction (Context context, WorkflowEditor editor)  throws Exception
	{	//bail if no node selected...
		// Opens the navigator data node that has the selected node's name. launchDataViewer throws
		// if none is found, and handleEvent shows that error in a dialog.
		Node dNode = (Node)editor.getSelectedDiagramNode ();
		if (null == dNode)
		{
			return;
		}
		
		launchDataViewer ((AbstractDataNode)dNode, context); 
	}		
	
	
	//******************************************************************
	public static boolean isExtendedPaste()
	{
		return inExtendedPaste;
	}
	
	//******************************************************************
	public static boolean getKeepModelNamesUnique()
	{
		return keepModelNamesUnique;
	}
	
	//******************************************************************
	@Override
    public boolean handleEvent (IdeAction action, Context context) 
	{	
		// Called when a registered action fires. A view that is not a workflow editor returns
		// false. Otherwise the selection is split into nodes and links, and the command id picks
		// one branch. Clearing inExtendedPaste first means only the extended paste branch can
		// leave it true.
		inExtendedPaste = false;
		boolean bHandled = false;
				
		View view = context.getView ();
		
		//can only do this operation on a workflow editor...
		if (view instanceof WorkflowEditor == false)
		{
			return (false);
		}
		WorkflowEditor editor = (WorkflowEditor)view;		
		
		//***************************************************************
		List<AbstractNode> aNodes = new ArrayList<AbstractNode> ();
		List<GeneralLink> gLinks = new ArrayList<GeneralLink> ();
		
		//***************************************************************
		//get the current selection...
		DiagramView dview = (DiagramView)view;

    	IlvSDMEngine engine = (IlvSDMEngine)SDMDiagramContextUtil.getSDMEngine (dview.getActiveManagerView ());
    	if (engine == null)
    	{
    		// With no engine, the event is reported as handled without doing anything.
    		return (true);
    	}

    	Enumeration enumerate = engine.getSelectedObjects ();
        while (enumerate.hasMoreElements ()) 
        {
        	Object obj = enumerate.nextElement ();
        	if (obj instanceof AbstractNode)
        	{
        		aNodes.add ((AbstractNode)obj);
        	}
        	else if (obj instanceof GeneralLink)
        	{
        		gLinks.add ((GeneralLink)obj);
        	}
        }
        
		//*******************************************		
		//handle extended paste menu entry            	        
        
        if (action.getCommandId() == 78)
        {	
        	// For command id 78, the extended paste dialog runs first. Only when it is confirmed
        	// is keepModelNamesUnique stored and the copy/paste plugin's paste called, with
        	// inExtendedPaste already true during that paste. Either way the event counts as
        	// handled.
        	DiagramContext	diagramContext	= DiagramContext.getDiagramContext( dview.getActiveManagerView() );
    		inExtendedPaste = true;		
    		
			PasteExtendedDialog dialog = new PasteExtendedDialog();
			if(dialog.invoke())
			{
				keepModelNamesUnique = dialog.getKeepModelNamesUnique();
				
		        CopyPastePlugin	copyPastePlugin	= (CopyPastePlugin)diagramContext.getPlugin( CopyPastePlugin.class );
				if( null != copyPastePlugin )
				{
					copyPastePlugin.paste();
				}
				return true;
			}
			else
				return true;						
        }
		
		//*******************************************		
		//handle primary Edit action         
        if (action.getCommandId() == PRIMARY_EDIT_ACTION_ID ||
        	action.equals(IdeAction.find(Actions.CMD_EDIT_PROPERTIES)))
        {
        	// The primary edit branch also serves the IDE's edit properties action, so that
        	// command opens the same dialogs. Exceptions from this and the branches below are
        	// shown in a dialog, and the event still counts as handled.
        	try
        	{
        		handlePrimaryEdit (context, editor);
        	}
        	catch (Exception ex)
        	{
        		ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);
        	}
        	bHandled = true;
        }
		
		//*******************************************		
		//handle secondary Edit action         
        else if (action.getCommandId() == SECONDARY_EDIT_ACTION_ID)
        {
        	try
        	{
        		handleSecondaryEdit (context, editor);
        	}
        	catch (Exception ex)
        	{
        		ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);
        	}
        	bHandled = true;
        }
		
		//*******************************************		
		//handle tertiary Edit action         
        else if (action.getCommandId() == TERTIARY_EDIT_ACTION_ID)
        {
        	try
        	{
        		handleTertiaryEdit (context, editor);
        	}
        	catch (Exception ex)
        	{
        		ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);
        	}
        	bHandled = true;
        }

		
		//*******************************************		
		//handle the Swap Test Data Edit action         
        else if (action.getCommandId() == SWAP_BUILD_TEST_DATA_ID)
        {
        	try
        	{
        		handleSwapTestData (editor);
        	}
        	catch (Exception ex)
        	{
        		ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);
        	}
        	bHandled = true;
        }
		
		//*******************************************		
		//handle the View Error Status         
        else if (action.getCommandId() == VIEW_ERROR_STATUS_ID)
        {
        	// The error status item acts only on a single node. INVALID nodes show their
        	// validation messages, and any other status shows the event log.
        	if (aNodes.size () == 1)
        	{
        		Node node = aNodes.get (0);
        		if( node.getData().getStatus().equals(NodeStatusType.INVALID))
        		{
        			handleShowValidationErrors(node, editor);
        		}
        		else
        		{
                	try
                	{
                		handleShowErrorStatus (context, node, editor);
                	}
                	catch (Exception ex)
                	{
                		ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);
                	}
        		}
        	}
			bHandled = true;
        }
		
		else if (action.getCommandId() == GENERATE_APPLY_CHAIN_ID)
        {
	        //make sure there is at least 1 objects selected...
	        if (aNodes.size () > 0)
	        {
	        	// The apply chain is generated by the editor, and only when at least one node is
	        	// selected. The event counts as handled either way.
	        	try
	        	{
	        		editor.handleGenerateApplyChain ();
	        	}
	        	catch (Exception ex)
	        	{
	        		ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);
	        	}
	        } 
	        bHandled = true;
        }
        
		//*******************************************		
		//handle the ICA related stuff..	           		  		            
		else if (action.getCommandId() == RUN_ACTION_ID)
		{
		    try
		    {
		        // The plain run passes false, so a completed node needs the user's confirmation
		        // before it runs again. The force selected item passes true and skips that prompt.
		        handleRunAction (editor, false);
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex, WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE"));
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == RUN_FORCE_SELECTED_ACTION_ID)
		{
		    try
		    {
		        handleRunAction (editor, true);
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex, WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE"));
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == RUN_FORCE_CHILDREN_ACTION_ID)
		{
		    try
		    {
		    	handleForceRunChildrenAction (editor);		    	
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex, WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE"));
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == RUN_FORCE_SELECTED_AND_CHILDREN_ACTION_ID)
		{
		    try
		    {
		    	handleForceRunSelectedAndChildrenAction (editor);		    	
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex, WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE"));
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == RUN_FORCE_PARENTS_ACTION_ID)
		{
		    try
		    {
		    	handleForceRunParentsAction (editor);		    	
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex, WorkflowEditorLrb.get ("NODES_IN_RUN_ERROR_TITLE"));
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == COPY_SQL_TO_CLIPBOARD_ACTION_ID)
		{
		    try
		    {
		        // Each code generation id maps to one GenerateCode option.
		        // handleGenerateCodeAction decides whether a progress dialog is used.
		        handleGenerateCodeAction (context, editor, GenerateCode.CODE_GENERATION_OPTION.SQL_TO_CLIPBOARD);
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == COPY_SQL_TO_FILE_ACTION_ID)
		{
		    try
		    {
		        handleGenerateCodeAction (context, editor, GenerateCode.CODE_GENERATION_OPTION.SQL_TO_FILE);
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == COPY_PLSQL_TO_CLIPBOARD_ACTION_ID)
		{
		    try
		    {
		        handleGenerateCodeAction (context, editor, GenerateCode.CODE_GENERATION_OPTION.SQL_SCRIPT_TO_CLIPBOARD);
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);			        
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == COPY_PLSQL_TO_FILE_ACTION_ID)
		{
		    try
		    {
		        handleGenerateCodeAction (context, editor, GenerateCode.CODE_GENERATION_OPTION.SQL_SCRIPT_TO_FILE);
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);			        
		    }
		    bHandled = true;
		}
		else if (action.getCommandId() == VIEW_DATA_ACTION_ID)
		{
		    try
		    {
		        handleViewDataAction (context, editor);				    	
		    }
		    catch (Exception ex)
		    {
		        ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ex);				    	
		    }
		    bHandled = true;
		}
		else if (action.getCommandId () == CONNECT_ACTION_ID)
		{
			// Connect and command id 22 return true directly instead of going through bHandled.
			handleConnectAction (context, editor);
			return (true);
		}
		else if (action.getCommandId() == 22)
		{	//handle the select all action...
			// Command id 22 selects every object in the diagram through handleSelectAll.
			handleSelectAll (action, context);
			return (true);
		}
		else if (action.getCommandId() == 20 || action.getCommandId() == 17)
		{
			//alert the user based on the type of object being deleted...
			bHandled = confirmDelete (editor) == false ? true : false;
		}
		
		// For command ids 20 and 17, the result is the inverse of confirmDelete. A declined
		// confirmation returns true, so the event counts as handled here. A confirmed or unneeded
		// confirmation returns false and leaves the action unhandled by this controller.
		return (bHandled);
	}
	
	//***********************************************************************************************************************
	private boolean confirmDelete (WorkflowEditor editor)
	{	//get the list of selected objects...
		// Asks before deleting only when the selection holds a build node or a create table node.
		// Otherwise it returns true without showing a dialog.
		Enumeration en = SDMDiagramContextUtil.getSDMEngine(editor.getActiveManagerView()).getSelectedObjects ();
		
		boolean bCheckForShow = false;
		boolean bConfirm = true;
		
		while (en.hasMoreElements ())
		{
			Object selObj = en.nextElement ();
			if (selObj instanceof AbstractBuildNode || selObj instanceof CreateTableNode)
			{
				bCheckForShow = true;
			}
		}
		
		MessageDialogPersistence persistence = MessageDialog.getPersistence ();
		// A stored false for the warnDeleteObjects key is set back to true before optionalConfirm
		// reads that key.
		Boolean bConfirmed = persistence.getConfirmed ("warnDeleteObjects");
		//if user has changed their mind, then reset it...
		if (bConfirmed != null && bConfirmed == Boolean.FALSE)
		{
			persistence.setConfirmed ("warnDeleteObjects", true);
		}
		
		if (bCheckForShow == true)
		{	//if we have either a build node or create table, then display the dialog, otherwise just always do the action...
			bConfirm = MessageDialog.optionalConfirm("warnDeleteObjects",
					   Ide.getMainWindow ()
					 , WorkflowEditorLrb.get ("DELETE_OBJECTS_WARNING_NODE")
					 , WorkflowEditorLrb.get ("DELETE_OBJECTS_WARNING_TITLE")
					 , null);				
		}
		
		return (bConfirm);
	}
	
	
	//***********************************************************************************************************************
	public void handleSelectAll (IdeAction action, Context context)
	{
        // Selects every object in the active diagram. Views other than a workflow editor are
        // ignored.
        View view = context.getView ();
		
		//can only do this operation on a workflow editor...
		if (view instanceof WorkflowEditor == false)
		{
			return;
		}
		
		DiagramView dview = (DiagramView)view;
    	IlvSDMEngine engine = (IlvSDMEngine)SDMDiagramContextUtil.getSDMEngine (dview.getActiveManagerView ());
    	
    	engine.selectAllObjects ();
	}	
	
	//***********************************************************************************************************************
    @Override
    public boolean update (IdeAction action, Context context) 
    {	
        // Sets each registered action's enabled state from the current selection and the
        // workflow's read-only flag. It returns true for every id it recognises and false
        // otherwise. Outside a workflow editor, the action is disabled and false is returned.
        View view = context.getView ();
		
		//can only do this operation on a workflow editor...
		if (view instanceof WorkflowEditor == false)
		{
			action.setEnabled (false);
			return (false);
		}
		
		WorkflowNode wfNode = (WorkflowNode)context.getNode ();
		
		//***************************************************************
		List<AbstractNode> aNodes = new ArrayList<AbstractNode> ();
		List<GeneralLink> gLinks = new ArrayList<GeneralLink> ();
		
		//***************************************************************
		//get the current selection...
		DiagramView dview = (DiagramView)view;
		IlvManagerView miv = dview.getActiveManagerView ();
    	IlvSDMEngine engine = (IlvSDMEngine)SDMDiagramContextUtil.getSDMEngine (miv);
    	if (engine == null)
    	{
    		// Without an engine, the action's state is left unchanged and true is returned.
    		return (true);
    	}

    	Enumeration enumerate = engine.getSelectedObjects ();
        while (enumerate.hasMoreElements ()) 
        {
        	Object obj = enumerate.nextElement ();
        	if (obj instanceof AbstractNode)
        	{
        		aNodes.add ((AbstractNode)obj);
        	}
        	else if (obj instanceof GeneralLink)
        	{
        		gLinks.add ((GeneralLink)obj);
        	}
        }
        
		//get the current selection information...
		AbstractNode aNode = null;        
		NodeType sNode = null;
		//check to see if this is the only node in the list...
		if (aNodes.isEmpty () == false)
		{
			aNode = aNodes.get (0);
			sNode = aNode.getData ();
		}
        
        // A node counts as runnable only when the workflow is writable, a node is selected, and
        // its status is not INVALID. A COMPLETE node in a writable workflow is runnable; in a
        // read-only workflow nothing is, whatever the status.
        int iSelectCount = aNodes.size ();
        boolean bValidNode = true;
        //a node can only be run if the workflow is writable and the node was retrieved and is valid...
        if (wfNode.isReadOnly () || sNode == null || sNode.getStatus ().equals(NodeStatusType.INVALID))
        {
        	bValidNode = false;
        }
        boolean bReadOnly = wfNode.isReadOnly ();
                
		boolean bReturn = false;
        boolean bEnabled = true;        

		//*******************************************		
		//see if its the primary Edit action...
		if (action.getCommandId() == PRIMARY_EDIT_ACTION_ID ||
		        	action.equals(IdeAction.find(Actions.CMD_EDIT_PROPERTIES)))
        {
        	// Each of the three edit actions is enabled only when the first selected node's type
        	// passes the matching test, exactly one node is selected, and the workflow is
        	// writable. With no node selected the type is null, and the test fails.
        	bEnabled = false;
			//check to see if it's a type that can be editied...
			if (isRequirePrimaryEditMenu (sNode) == true)
			{
				bEnabled = (iSelectCount == 1 && bReadOnly == false) ? true : false;
			}
			action.setEnabled (bEnabled);
			bReturn = true;
		}
		
		//*******************************************		
		//see if its the secondary Edit action...
        else if (action.getCommandId () == SECONDARY_EDIT_ACTION_ID)
        {
        	bEnabled = false;
			//check to see if it's a type that can be editied...
			if (isRequireSecondaryEditMenu (sNode) == true)
			{
				bEnabled = (iSelectCount == 1 && bReadOnly == false) ? true : false;
			}
			action.setEnabled (bEnabled);
			bReturn = true;
		}
		
		//*******************************************		
		//see if its the tertiary Edit action...
        else if (action.getCommandId () == TERTIARY_EDIT_ACTION_ID)
        {
        	bEnabled = false;
			//check to see if it's a type that can be editied...
			if (isRequireTertiaryEditMenu (sNode) == true)
			{
				bEnabled = (iSelectCount == 1 && bReadOnly == false) ? true : false;
			}
			action.setEnabled (bEnabled);
			bReturn = true;
		}
		
		//*******************************************
        //see if its the extended paste action		
        else if (action.getCommandId () == 78 || action.getCommandId () == 19)
        {	//get the copy/paste plugin of the diagram...
        	// Ids 78 and 19 are enabled only when the copy/paste plugin reports canPaste and the
        	// workflow is writable. They are disabled when the diagram has no such plugin.
        	DiagramContext	diagramContext	= DiagramContext.getDiagramContext( miv );
         	CopyPastePlugin cpPlug = (CopyPastePlugin)diagramContext.getPlugin ( CopyPastePlugin.class );
            
        	bEnabled = false;
            if (cpPlug != null)
            {
            	bEnabled = cpPlug.canPaste () == true ? true : false;         
                //if canPaste is false, then we cannot paste in there...     
                action.setEnabled(bEnabled && bReadOnly == false);
            }
            else
            {	//only the workflow diagram is valid for pasting...
            	action.setEnabled(false);
            }
			bReturn = true;
		}
		
		//*******************************************		
		//ICA RELATED OPERATIONS...
		//see if it's the 'Run' action...
		else if (action.getCommandId() == RUN_ACTION_ID || 
				 action.getCommandId() == RUN_FORCE_SELECTED_ACTION_ID ||
				 action.getCommandId() == RUN_FORCE_CHILDREN_ACTION_ID ||
				 action.getCommandId() == RUN_FORCE_SELECTED_AND_CHILDREN_ACTION_ID ||
				 action.getCommandId() == RUN_FORCE_PARENTS_ACTION_ID)
		{	
			//if only 1 object is selected and it's an executable type of node, then allow it to be selected...
			if (iSelectCount == 1 && bValidNode == true && bReadOnly == false)
			{
				// All five run actions share one rule: exactly one selected node that bValidNode
				// accepts, in a writable workflow.
				action.setEnabled (true);
			}
			else
			{
				action.setEnabled (false);
			}
			bReturn = true;
		}
		else if (action.getCommandId() == VIEW_DATA_ACTION_ID)
		{	
			// View data is always disabled in a read-only workflow. For one selected node of a
			// listed type, it is enabled when the status is COMPLETE, WARNING or READY. For
			// several nodes or other types, setEnabled is not called and the action keeps its
			// previous state.
			if (bReadOnly == true)
			{	//always disable if read-only...
				action.setEnabled (false);				
			}
			else
			{	
				if (iSelectCount == 1)
				{	//disable this action unless its a node of the correct type...
					if (aNode instanceof DataSourceNode)
					{
						action.setEnabled (sNode.getStatus ().equals (NodeStatusType.COMPLETE) ||
										   sNode.getStatus ().equals (NodeStatusType.WARNING) ||
										   sNode.getStatus ().equals (NodeStatusType.READY));
					}
					else if (aNode instanceof DataProfileNode)
					{
						action.setEnabled (sNode.getStatus ().equals (NodeStatusType.COMPLETE) ||
										   sNode.getStatus ().equals (NodeStatusType.WARNING) ||
										   sNode.getStatus ().equals (NodeStatusType.READY));						
					}
					else if (aNode instanceof CreateTableNode)
					{
						action.setEnabled (sNode.getStatus ().equals (NodeStatusType.COMPLETE) ||
										   sNode.getStatus ().equals (NodeStatusType.WARNING) ||
										   sNode.getStatus ().equals (NodeStatusType.READY));						
					}
					else if (aNode instanceof UpdateTableNode)
					{
						action.setEnabled (sNode.getStatus ().equals (NodeStatusType.COMPLETE) ||
										   sNode.getStatus ().equals (NodeStatusType.WARNING) ||
										   sNode.getStatus ().equals (NodeStatusType.READY));						
					}
					else if (aNode instanceof AbstractTransformNode)
					{
						action.setEnabled (sNode.getStatus ().equals (NodeStatusType.COMPLETE) ||
										   sNode.getStatus ().equals (NodeStatusType.WARNING) ||
										   sNode.getStatus ().equals (NodeStatusType.READY));						
					}
					else if (aNode instanceof AggregationNode)
					{
						action.setEnabled (sNode.getStatus ().equals (NodeStatusType.COMPLETE) ||
										   sNode.getStatus ().equals (NodeStatusType.WARNING) ||
										   sNode.getStatus ().equals (NodeStatusType.READY));						
					}
				}
			}
			bReturn = true;
		}
		
		else if (action.getCommandId() == COPY_SQL_TO_CLIPBOARD_ACTION_ID ||
				 action.getCommandId() == COPY_SQL_TO_FILE_ACTION_ID ||
				 action.getCommandId() == COPY_PLSQL_TO_CLIPBOARD_ACTION_ID ||
				 action.getCommandId() == COPY_PLSQL_TO_FILE_ACTION_ID)
		{	
			//if only 1 object is selected and it's an executable type of node, then allow it to be selected...
			if (iSelectCount == 1 && bValidNode == true)
			{
				// Code generation needs one node that bValidNode accepts. Because bValidNode is
				// false for a read-only workflow, it is disabled there as well.
				action.setEnabled (true);
			}
			else
			{
				action.setEnabled (false);
			}
			bReturn = true;
		}
		
		else if (action.getCommandId() == SWAP_BUILD_TEST_DATA_ID)
		{	
			//if only 1 object is selected, and the workflow is not read-only ...
			if (iSelectCount == 1 && bReadOnly == false)
			{
				// Swap is enabled for any single node in a writable workflow. handleSwapTestData
				// itself ignores nodes that are not supervised build nodes.
				action.setEnabled (true);
			}
			else
			{
				action.setEnabled (false);
			}
			bReturn = true;
		}
		
		else if (action.getCommandId() == GENERATE_APPLY_CHAIN_ID)
		{	
			//only if the workflow is not read-only ...
			if (bReadOnly == false)
			{
				// The apply chain is enabled in any writable workflow whatever the selection.
				// handleEvent only acts when at least one node is selected.
				action.setEnabled (true);
			}
			else
			{
				action.setEnabled (false);
			}
			bReturn = true;
		}
		
		else if (action.getCommandId() == CONNECT_ACTION_ID)
		{	//can only connect to 1 node and not readonly...
			// Connecting needs exactly one selected node in a writable workflow.
			bEnabled = (aNodes.size () == 1 && bReadOnly == false) ? true : false;
			action.setEnabled (bEnabled);
			bReturn = true;
		}
		
		else if (action.getCommandId() == VIEW_ERROR_STATUS_ID)
		{	
			//only for a single selected node...
			bEnabled = (aNodes.size () == 1) ? true : false;
			// View error status needs exactly one node, and it stays enabled in a read-only
			// workflow.
			action.setEnabled (bEnabled);
			bReturn = true;
		}
		
		
		//*******************************************		
		else if (action.getCommandId() == 22)
		{	//get the select "all" action...			
        	// Command id 22 is always enabled inside a workflow editor.
        	action.setEnabled(true);
			bReturn = true;
		}
		//*******************************************		
		else if (action.getCommandId() == 17 || action.getCommandId() == 20)
		{	//have to have at least 1 object selected...
			// Ids 17 and 20 need at least one selected node or link and a writable workflow.
			bEnabled = ((aNodes.size () >= 1 || gLinks.size () >= 1) && bReadOnly == false) ? true : false;
        	action.setEnabled (bEnabled);
			bReturn = true;
		}
        				
		return (bReturn);		
    }
	
	//******************************************************************
	private void handleConnectAction (Context context, WorkflowEditor editor)
    {
		// Starts drawing a link from the selected node. The palette's transition item is selected,
		// and then the link handler's last created interactor starts a connection from the node's
		// graphic. Exceptions are only printed.
		final WorkflowEditor mainEditor = editor;
		
		//get the current selection...
    	final IlvManagerView mgrView = mainEditor.getActiveManagerView ();

		//if a 'connect' action to a node is selected, then we need to startup ICA mode...
      	DiagramContext dc = DiagramContext.getDiagramContext (mgrView);
      	ModularPalettePlugin plugin = (ModularPalettePlugin)dc.getPlugin (PalettePlugin.class);
      	PaletteItem item = WorkflowPalettePages.getInstance ().getItem (WorkflowPalettePageProvider.class.getName (), "transition");
      	final WorkflowDiagram.OdmrCreateLinkPaletteItemHandler handler = (WorkflowDiagram.OdmrCreateLinkPaletteItemHandler)plugin.getPaletteItemTypeHandler ("WorkflowLink");
      	try
      	{
          	IlvSDMEngine engine = ((WorkflowNode)context.getNode ()).getEngine ();
          	// The start graphic is the engine's graphic for the first selected object.
          	final IlvGraphic startGraphic = engine.getGraphic (engine.getSelectedObjects ().nextElement (), false);
          	plugin.paletteItemSelected (item);
          	// invokeLater runs startConnectionFrom on a later turn of the event queue, after any
          	// work that paletteItemSelected queued.
          	SwingUtilities.invokeLater (new Runnable ()
          	{
          		@Override
          		public void run()
          		{
                  	handler.getLastCreatedInteractor ().startConnectionFrom (mgrView, startGraphic);
                }
          	});
      	}
      	catch( Exception ex )
      	{
      		ex.printStackTrace ();
      	}		
    }
	
	//******************************************************************
	private boolean launchDataViewer (AbstractDataNode selectedNode, Context context) throws Exception
	{	//launch a internal frame version of the viewer...
		// Finds the navigator data node by the selected node's name within the workflow and opens
		// it. A missing navigator node throws a RuntimeException, and a null argument falls
		// through to the final exception.
		WorkflowNode selNode = (WorkflowNode)context.getNode ();
		if (selectedNode instanceof AbstractDataNode)
		{
			DataNode dNode = null;
			dNode = DataNode.findDataNode (selNode, selectedNode.getData ().getName ());
			if (dNode != null)
			{
				EditorUtil.openDefaultEditorInFrame (dNode);
				return (true);
			}			
			else
			{
				throw new RuntimeException ("could not find the proper node to display");
			}
		}
		throw new Exception ("Unable to display node.");
	}
	
	//******************************************************************
	private boolean launchAIViewer (ColumnFilterNode selectedNode, Context context) throws Exception
	{	//launch a internal frame version of the viewer...
		WorkflowNode selNode = (WorkflowNode)context.getNode ();
		ColumnFilterNavNode dNode = null;
		dNode = ColumnFilterNavNode.findColumnFilterNode (selNode, selectedNode.getData ().getName ());
		if (dNode != null)
		{
			EditorUtil.openDefaultEditorInFrame (dNode);
			return (true);
		}
		else
		{
			throw new RuntimeException ("could not find the proper node to display");
		}
	}
	
	//******************************************************************
	private static Object startWorkflow (WorkflowEditor editor
								 , ProgressRunnable run
								 , Node dNode, boolean bForceRun) throws Exception
	{
		try
		{  	//get the parent node's data source information...
			// A read-only workflow throws before anything else happens. Unsaved changes are saved
			// and the dirty flag cleared first, so the run is given a last-saved time that matches
			// the saved state.
			WorkflowNode wnode = (WorkflowNode)editor.getContext ().getNode ();
			Workflow workflow = (Workflow)((WorkflowNode)editor.getContext ().getNode ()).getRepositoryData ();
		
			if (wnode.isReadOnly ())
			{
				throw new Exception (WorkflowEditorLrb.get ("WORKFLOW_READ_ONLY_RUN_NOT_ALLOWED"));
			}
			run.setMessage (WorkflowEditorLrb.get ("SAVING_WORKFLOW"));	

			//save any dirty data...
			if (wnode.isDirty ())
			{
				wnode.save ();
				wnode.markDirty (false);
			}
			//make sure job status monitoring is on...
			editor.startJobMonitoring ();
	
			// Job monitoring is started before the run is requested. Any failure along the way
			// stops it again and rethrows, so monitoring is not left on after a failed start.
			run.setMessage (WorkflowEditorLrb.get ("STARTING_WORKFLOW"));
			
			// The run receives the session connection, the node's id, the last saved time and the
			// force flag. On success, the editor records itself as lock owner.
			workflow.run (wnode.getSessionConnection (), dNode.getData ().getId (), wnode.getLastSavedOn (), bForceRun);		
			//lets flag this node as being locked by us...
			editor.setLockOwner (true);
		}
		catch (Exception ex)
		{
			editor.stopJobMonitoring ();
	        
            throw (ex);
		}
		return (true);
	}

	/**
	 * Opens the viewer for an SVM model after reading its kernel setting. Each constructor takes
	 * one of three model kinds and records its name. construct does the database work, and
	 * finished, which runs after construct, reports errors or opens the viewer.
	 */
	private class LoadSVMModelViewer extends SwingWorker
	{
    	Exception _ex = null;
    	boolean _success = false;
		/**
		 * Only one of _modelType, _model and _testModel is set, depending on the constructor used.
		 * finished takes the schema from _testModel or _model, and uses null when built from a
		 * ModelType.
		 */
		ModelType _modelType;
		boolean _isLinear = false;
		Context _context = null;
		String _userName = "";
		View _view = null;
		ModelNodeType.Models.Model _model = null;
		TestModelType.Model _testModel = null;
    	String _modelName = null;

		public LoadSVMModelViewer (View view, ModelType modelType, String userName, Context context)
		{
			_modelType = modelType;
			_modelName = modelType.getName();
		    _context = context;
		    _userName = userName;
		    _view = view;
		}
		
		public LoadSVMModelViewer (View view, ModelNodeType.Models.Model model, String userName, Context context)
		{
			_model = model;
			_modelName = model.getName();
		    _context = context;
		    _userName = userName;
		    _view = view;
		}
		
		public LoadSVMModelViewer (View view, TestModelType.Model model, String userName, Context context)
		{
			_testModel = model;
			_modelName = model.getName();
		    _context = context;
		    _userName = userName;
		    _view = view;
		}

		public Object construct ()
		{
			Connection connection = null;
			
			try
			{	//query the database for the model settings
				// A separate connection is opened for this lookup, and the finally block closes it
				// whether or not the query succeeds.
				connection = Connections.getUniqueConnection (_context);
		
				Model modelObject = new Model ();

				String settingName = "SVMS_KERNEL_FUNCTION";
				// Reads the model's settings for the user and model name and looks for the kernel
				// function setting. A value of SVMS_LINEAR sets _isLinear to true; any other
				// value, or no setting, leaves it false.
				MiningModelSettings setting = MiningModelSettings.findSetting (settingName, modelObject.getModelSetting (connection,  _userName, _modelName));
				if (setting != null)
				{
			    	String value = setting.getSettingValue ();
			    	_isLinear = value.equals ("SVMS_LINEAR");
				    	
			    }
				else
				{	//no kernel setting found, so treat it as nonlinear...
					_isLinear = false;
				}
				
				//if you made it here, it was a success...
				_success = true;
			}
			catch (Exception ex)
			{	//failed, so lets punt, but first say why...
				// A failure stores the exception for finished to report, and _success stays false.
				_ex = ex;
				ex.printStackTrace ();
			}
			finally
			{
				try
				{	//make sure we close the connection...
					if (connection != null)
					{
						connection.close ();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace ();
				}
			}
			return (_isLinear);
		}

		public void finished ()
		{
			// Either a recorded exception or a missing success flag shows an error and skips
			// opening the viewer.
			if (_success == false || _ex != null)
			{	//report the error to the user...
				if (_ex != null)
				{
					ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
			        								   , _ex
			        								   , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
			        								   , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_DISPLAY")
													   , null);
				}
				else
				{
    				MessageDialog.error (Ide.getMainWindow ()
    						           , null
    						           , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
    						           , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_DISPLAY"));
				}
				return;
			}
			
        	BaseTreeNode myNode = null;
        	try
        	{
				String modelName = _modelName;
				if (modelName != null)
				{
					// The node name comes from the diagram selection at the time finished runs,
					// not from when the worker started.
					String name = getSelectedDiagramNode (_view).getData ().getName ();
					String schemaName = null;
					if (_testModel != null) {
						schemaName = _testModel.getSchema();
					} else if (_model != null) {
						schemaName = _model.getSchema();
					}
					Context context = _context;
									
					// Looks up the model in the navigator by workflow node, diagram node name,
					// schema and model name, then opens it. Any exception is shown in a dialog and
					// printed.
					myNode = ModelNodeUtils.findModelNode ((WorkflowNode)context.getNode (), name, schemaName, modelName);				
					EditorUtil.openDefaultEditorInFrame (myNode);								
				}
        	}
        	catch (Exception e)
        	{
				ExceptionDialog.showExceptionDialog (Ide.getMainWindow ()
															 , e
															 , WorkflowEditorLrb.get ("MODEL_DISPLAY_ERROR_TITLE")
															 , WorkflowEditorLrb.get ("MODEL_DISPLAY_UNABLE_TO_DISPLAY")
															 , null);
        		e.printStackTrace ();
        	}					
	    }
	}	

}
