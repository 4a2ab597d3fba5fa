/*
 * Connects the workflow diagram's property-inspector "edit" button to the editor dialog or wizard
 * that fits the inspected node. The inspector target is an inspector element that wraps a workflow
 * node. showCustomDialog tests the target against each element class in an else-if chain, so the
 * first matching branch handles it. That branch pulls out the node, checks its model type and
 * invokes the matching dialog with the inspector's context. hasCustomDialog enables the button
 * only when the workflow in the current editor is not read-only, and the icon and tooltip come
 * from resource bundles.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JFrame;

import oracle.diagram.framework.inspector.InspectorElementInspectable;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.utils.AttributeTypeHelper;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.dialog.aggregate.AggregationNodeAttributesDialog;
import oracle.dmt.dataminer.workflow.dialog.apply.ApplyEditorDialog;
import oracle.dmt.dataminer.workflow.dialog.applyText.ApplyTextDialog;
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
import oracle.dmt.dataminer.workflow.dialog.join.JoinEditorDialog;
import oracle.dmt.dataminer.workflow.dialog.model.EditModelNodeDialog;
import oracle.dmt.dataminer.workflow.dialog.modeldetails.EditModelDetailsAutoDialog;
import oracle.dmt.dataminer.workflow.dialog.rowFilter.RowFilterEditorDialog;
import oracle.dmt.dataminer.workflow.dialog.sample.SettingsDialog;
import oracle.dmt.dataminer.workflow.dialog.tests.TestModelDialog;
import oracle.dmt.dataminer.workflow.dialog.text.TextDialog;
import oracle.dmt.dataminer.workflow.dialog.transformations.TransformSettingsEditorDialog;
import oracle.dmt.dataminer.workflow.inspect.aggregate.WorkflowAggregationNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.anomaly.WorkflowAnomalyBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.applyText.WorkflowApplyTextNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.association.WorkflowAssociationBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.buildText.WorkflowBuildTextNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.clustering.WorkflowClusteringBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.columnFilter.WorkflowColumnFilterNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.columnFilterDetails.WorkflowFilterDetailsDataNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.feature.WorkflowFeatureExtractionBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.profile.WorkflowDataProfileNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.regression.WorkflowRegressionBuildNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.rowFilter.WorkflowRowFilterNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.sample.WorkflowSampleNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.table.WorkflowCreateTableNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.table.WorkflowUpdateTableNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.text.WorkflowTextNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.transformations.WorkflowTransformNodeInspectorElement;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.AggregationNode;
import oracle.dmt.dataminer.workflow.model.ApplyNode;
import oracle.dmt.dataminer.workflow.model.ApplyTextNode;
import oracle.dmt.dataminer.workflow.model.BuildTextNode;
import oracle.dmt.dataminer.workflow.model.BuildTextNodeRef;
import oracle.dmt.dataminer.workflow.model.ColumnFilterNode;
import oracle.dmt.dataminer.workflow.model.CreateTableNode;
import oracle.dmt.dataminer.workflow.model.DataProfileNode;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.model.FilterDetailsDataNode;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.dmt.dataminer.workflow.model.ModelDetailsDataNode;
import oracle.dmt.dataminer.workflow.model.ModelNode;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.dmt.dataminer.workflow.model.SampleNode;
import oracle.dmt.dataminer.workflow.model.TestNode;
import oracle.dmt.dataminer.workflow.model.TransformationNode;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.inspector.Inspectable2;
import oracle.javatools.dialogs.MessageDialog;

public class WorkflowInspectorElementInspectable extends InspectorElementInspectable implements Inspectable2 {

	/**
	 * The icon path is itself read from the PI_ATTRIBUTES_GROUP_MODEL_MORE resource entry and
	 * loaded relative to this class.
	 */
	public Icon getCustomDialogIcon () {
		return UIResourceHelper.getImageIcon(getClass(), PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_MORE"));
	}

	public String getCustomDialogToolTipText () {
		return WorkflowEditorLrb.get("EDIT_NODE");
	}
	
	/**
	 * Returns a new empty array, so no link actions are offered for any inspected node.
	 */
	public Action[] getLinkActions () {
		return new Action[]{};
	}

	/**
	 * The read-only flag comes from the node of the current editor's context, not from the
	 * inspected target, and that node is assumed to be a WorkflowNode.
	 */
	public boolean hasCustomDialog () {
		Context context = EditorManager.getEditorManager().getCurrentEditor().getContext();
		return !((WorkflowNode)context.getNode()).isReadOnly();
	}
	
	/**
	 * Does nothing when the target is null or matches none of the element classes below; within a
	 * branch, a null node or a node of an unexpected model type is also skipped silently.
	 */
	public void showCustomDialog (Component parent) {
		Object obj = getTarget();
		if (obj != null) {
			// This branch and the association, regression, clustering, anomaly and
			// feature-extraction branches below all open BuildEditDialog with an empty list,
			// provided the node is an AbstractBuildNode.
			if(obj instanceof WorkflowModelBuildNodeInspectorElement) {
				Node node = ((WorkflowModelBuildNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof AbstractBuildNode) {
						AbstractBuildNode buildNode = (AbstractBuildNode)node;
						new BuildEditDialog().invoke(getContext(), buildNode, new ArrayList());
					}
				}
			}
			else if (obj instanceof WorkflowDataSourceNodeInspectorElement) {
				Node node = ((WorkflowDataSourceNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof DataSourceNode) {
						DataSourceNode dataSourceNode = (DataSourceNode)node;
						DataSourceNodeType settings = ((DataSourceNodeType)dataSourceNode.getData());
						// The node counts as new when it has no source table, or the table's name
						// is null or empty (for example, a node whose table was never chosen); new
						// nodes go straight to the full wizard.
						boolean newNode = (   settings.getSourceTable() == null 
				                           || settings.getSourceTable().getName() == null 
				                           || settings.getSourceTable().getName().length() == 0 );
						if(!newNode) {
							// see if there is a change to the underlying table.
							DataSourceAttributesDialog dialog = new DataSourceAttributesDialog();
							// Kept so the table name can be blanked before the wizard runs and put
							// back if the wizard does not complete.
							DataSourceNodeType oldSettings = ((DataSourceNodeType)dataSourceNode.getData());
							// A false return means the dialog saw a change. The user is prompted
							// only when the dialog also reports an error message; otherwise
							// nothing more happens.
							if (!dialog.invoke(getContext(), dataSourceNode)) {
								// there was a change detected, but it didn't 
								// necessairly cause a failure.
								// Some fields may have changed (like auxval)
								// and did not result in the new dialog coming up.
								String tableFailedMessage = dialog.getErrorMessage();
								if(tableFailedMessage != null ) {
									JFrame mainWindow = Ide.getMainWindow();
									// The user picks between rerunning the full data source wizard
									// (confirm) and reopening the attribute dialog (decline).
									boolean doFullWizard = MessageDialog.confirm(mainWindow, 
										tableFailedMessage,
										DataDialogsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"),
										null );
									if(doFullWizard) {
										// The name is saved and cleared before the wizard starts;
										// if runWizard returns false, the saved name is written
										// back so the node keeps its old table.
										String oldTableName = oldSettings.getSourceTable().getName();
										oldSettings.getSourceTable().setName(null);
										DataSourceWizard dsWizard = new DataSourceWizard();
										if(!dsWizard.runWizard(mainWindow, getContext(), dataSourceNode)) {
											oldSettings.getSourceTable().setName(oldTableName);
										}
									} else {
										// This second dialog has the underlying-table check turned
										// off, so it opens without raising the same table failure
										// again.
										DataSourceAttributesDialog dialog2 = new DataSourceAttributesDialog();
										dialog2.setCheckForUnderlyingTable(false);
										dialog2.invoke(getContext(), dataSourceNode);
									}
								}
							}
						} else {
							// New node. Run the wizard/.
							DataSourceWizard dsWizard = new DataSourceWizard();
							JFrame mainWindow = Ide.getMainWindow();
							dsWizard.runWizard(mainWindow, getContext(), dataSourceNode);
						}
					}
				}
			} else if(obj instanceof WorkflowAssociationBuildNodeInspectorElement) {
				Node node = ((WorkflowAssociationBuildNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof AbstractBuildNode) {
						AbstractBuildNode buildNode = (AbstractBuildNode)node;
						new BuildEditDialog().invoke(getContext(), buildNode, new ArrayList());
					}
				}
			} else if(obj instanceof WorkflowRegressionBuildNodeInspectorElement) {
				Node node = ((WorkflowRegressionBuildNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof AbstractBuildNode) {
						AbstractBuildNode buildNode = (AbstractBuildNode)node;
						new BuildEditDialog().invoke(getContext(), buildNode, new ArrayList());
					}
				}				
			} else if(obj instanceof WorkflowClusteringBuildNodeInspectorElement) {
				Node node = ((WorkflowClusteringBuildNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof AbstractBuildNode) {
						AbstractBuildNode buildNode = (AbstractBuildNode)node;
						new BuildEditDialog().invoke(getContext(), buildNode, new ArrayList());
					}
				}				
			} else if(obj instanceof WorkflowAnomalyBuildNodeInspectorElement) {
				Node node = ((WorkflowAnomalyBuildNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof AbstractBuildNode) {
						AbstractBuildNode buildNode = (AbstractBuildNode)node;
						new BuildEditDialog().invoke(getContext(), buildNode, new ArrayList());
					}
				}				
			} else if(obj instanceof WorkflowFeatureExtractionBuildNodeInspectorElement) {
				Node node = ((WorkflowFeatureExtractionBuildNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof AbstractBuildNode) {
						AbstractBuildNode buildNode = (AbstractBuildNode)node;
						new BuildEditDialog().invoke(getContext(), buildNode, new ArrayList());
					}
				}				
			} else if(obj instanceof WorkflowUpdateTableNodeInspectorElement) {
				Node node = ((WorkflowUpdateTableNodeInspectorElement)obj).getNode();
				// The cast comes before the null test; a null node passes the cast and is then
				// skipped by the test.
				UpdateTableNode updateNode = (UpdateTableNode)node;
				if(updateNode != null && updateNode instanceof UpdateTableNode) {
					JFrame mainWindow = Ide.getMainWindow();
					// The wait cursor covers only the table-existence lookup; the result decides
					// how the UpdateTableWizard is constructed, with true always passed as the
					// first argument.
					mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					boolean tableExists = AttributeTypeHelper.tableExists(getContext(), updateNode);
					mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					UpdateTableWizard utWizard = new UpdateTableWizard(true, tableExists);
					utWizard.runWizard(mainWindow, getContext(), updateNode);
				}
			}            
			else if(obj instanceof WorkflowCreateTableNodeInspectorElement) {
				Node node = ((WorkflowCreateTableNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof CreateTableNode) {
						CreateTableNodeAttributesDialog dialog = new CreateTableNodeAttributesDialog();
						CreateTableNode createTableNode = (CreateTableNode)node;
						// Besides the node, the create-table dialog receives the node's parent
						// from findParentNode, cast to AbstractDataNode.
						Node parentNode = ((AbstractNode)node).findParentNode();
						dialog.invoke(getContext(), createTableNode, (AbstractDataNode)parentNode);
					}
				}
			}
			else if(obj instanceof WorkflowFilterDetailsDataNodeInspectorElement) {
				Node node = ((WorkflowFilterDetailsDataNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof FilterDetailsDataNode) {
						FilterDetailsDataNode filterDetailsDataNode = (FilterDetailsDataNode)node;
			  	        OutputSettingDialog dialog = new OutputSettingDialog();
				        // The output-settings dialog gets only the context and the filter-details
				        // node.
				        dialog.invoke(getContext(), filterDetailsDataNode);
					}
				}				
			}
			else if(obj instanceof WorkflowModelDetailsNodeInspectorElement) {
				Node node = ((WorkflowModelDetailsNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof ModelDetailsDataNode) {
						ModelDetailsDataNode modelDetailsDataNode = (ModelDetailsDataNode)node;
						// A new EditModelDetailsAutoDialog is created for each call.
						new EditModelDetailsAutoDialog().invoke(getContext(), modelDetailsDataNode);
					}
				}
			}
			else if(obj instanceof WorkflowExistingModelNodeInspectorElement) {
				Node node = ((WorkflowExistingModelNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof ModelNode) {
						ModelNode modelNode = (ModelNode)node;
				  	      // The model, join, apply and test dialogs all get null as their third
				  	      // argument.
				  	      new EditModelNodeDialog().invoke(getContext(), modelNode, null);
					}
				}				
			}
			else if(obj instanceof WorkflowJoinNodeInspectorElement) {
				Node node = ((WorkflowJoinNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof JoinNode) {
						JoinNode joinNode = (JoinNode)node;
						new JoinEditorDialog().invoke(getContext(), joinNode, null);
					}
				}					
			}
			else if(obj instanceof WorkflowApplyNodeInspectorElement) {
				Node node = ((WorkflowApplyNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof ApplyNode) {
						ApplyNode applyNode = (ApplyNode)node;
						new ApplyEditorDialog().invoke(getContext(), applyNode, null);
					}
				}					
			}  
			else if(obj instanceof WorkflowTestNodeInspectorElement) {
				Node node = ((WorkflowTestNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof TestNode) {
						TestNode testNode = (TestNode)node;
						new TestModelDialog().invoke(getContext(), testNode, null);
					}
				}
			}
			else if(obj instanceof WorkflowColumnFilterNodeInspectorElement) {
				Node node = ((WorkflowColumnFilterNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof ColumnFilterNode) {
						ColumnFilterNode columnFilterNode = (ColumnFilterNode) node;
						// The column-filter dialog gets a null argument typed as
						// OutputColumnPanel.
						new OutputColumnDialog().invoke(getContext(), columnFilterNode,(OutputColumnPanel)null);
					}
				}					
			}
			else if(obj instanceof WorkflowRowFilterNodeInspectorElement) {
				Node node = ((WorkflowRowFilterNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof RowFilterNode) {
						RowFilterNode rowFilterNode = (RowFilterNode)node;
						new RowFilterEditorDialog().invoke(getContext(), rowFilterNode);
					}
				}					
			}
			else if(obj instanceof WorkflowSampleNodeInspectorElement) {
				Node node = ((WorkflowSampleNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof SampleNode) {
						SampleNode sampleNode = (SampleNode)node;
						new SettingsDialog().invoke(getContext(), sampleNode);
					}
				}					
			}
			else if(obj instanceof WorkflowTextNodeInspectorElement) {
				Node node = ((WorkflowTextNodeInspectorElement)obj).getNode();
				if (node != null) {
					// For a text element, TextDialog opens only when the node is a
					// BuildTextNodeRef; a plain BuildTextNode in this element is ignored.
					if(node instanceof BuildTextNodeRef) {
						BuildTextNodeRef buildTextNodeRef = (BuildTextNodeRef)node;
						new TextDialog().invoke(getContext(), buildTextNodeRef);
					}
				}					
			}
			else if(obj instanceof WorkflowBuildTextNodeInspectorElement) {
				Node node = ((WorkflowBuildTextNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof BuildTextNode) {
						BuildTextNode buildTextNode = (BuildTextNode)node;
						// BuildTextNode nodes reached through the build-text element open
						// BuildTextDialog instead.
						new BuildTextDialog().invoke(getContext(), buildTextNode);
					}
				}					
			}
			else if(obj instanceof WorkflowApplyTextNodeInspectorElement) {
				Node node = ((WorkflowApplyTextNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof ApplyTextNode) {
						ApplyTextNode applyTextNode = (ApplyTextNode)node;
						new ApplyTextDialog().invoke(getContext(), applyTextNode);
					}
				}					
			} 
			else if(obj instanceof WorkflowTransformNodeInspectorElement) {
				Node node = ((WorkflowTransformNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof TransformationNode) {
						TransformationNode transformationNode = (TransformationNode)node;
						// The transformation editor gets only the context and the node.
						new TransformSettingsEditorDialog().invoke(getContext(), transformationNode);
					}
				}					
			} 
			else if(obj instanceof WorkflowDataProfileNodeInspectorElement) {
				Node node = ((WorkflowDataProfileNodeInspectorElement)obj).getNode();
				if (node != null) {
					if(node instanceof DataProfileNode) {
						DataProfileNode dataprofileNode = (DataProfileNode)node;
					    DataProfileAttributesDialog dialog = new DataProfileAttributesDialog();
					    // As with create-table, the data profile dialog also receives the node's
					    // parent, cast to AbstractDataNode.
					    AbstractDataNode parentNode = (AbstractDataNode)dataprofileNode.findParentNode();
					    dialog.invoke(getContext(), dataprofileNode, parentNode); 
					}
				}				
			}
			else if(obj instanceof WorkflowAggregationNodeInspectorElement) {
				Node node = ((WorkflowAggregationNodeInspectorElement)obj).getNode();
				if (node != null ) {
					if (node instanceof AggregationNode) {
						AggregationNode aggregationNode = (AggregationNode)node;
						// The aggregation dialog gets the context and the node.
						new AggregationNodeAttributesDialog().invoke(getContext(), aggregationNode);
					}
				}				
			}						
		}
	}
}
