/*
 * Turns the ITEMS table into the workflow editor's palette items and maps an item back to the node
 * data class it creates. Each row holds an item id, a bundle key prefix and a node data class, and
 * the row order is the palette order. createItems builds one PaletteItem per row, taking its label
 * and icon path from WorkflowEditorLrb. getNodeDataClass scans the same table by id, so the two
 * stay in step as long as ids are unique. The final "transition" row has no class, which marks it
 * as the link item.
 */
package oracle.dmt.dataminer.workflow;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.dmt.dataminer.workflow.xmlschema.AggregationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.AnomalyDetectionBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.AssociationBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeRefType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ClassificationBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ClusteringBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ColumnFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CreateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataProfileNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.FeatureExtractionBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.FilterDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RegressionBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.ide.palette2.PaletteItem;

/**
 * The workflow editor's palette page: one item per kind of node, and the link item "transition".
 * Labels and icons come from WorkflowEditorLrb (PALETTE_..._NAME and PALETTE_..._ICON).
 */
public class WorkflowPalettePageProvider
{
  /** The type of the items that create nodes. */
  public static final String NODE_ITEM_TYPE = "WorkflowNode";
  /** The type of the item that creates links. */
  public static final String LINK_ITEM_TYPE = "WorkflowLink";
  /**
   * Also the id of the last ITEMS row, whose null class makes createItems give it LINK_ITEM_TYPE
   * and getNodeDataClass return null for it.
   */
  public static final String LINK_ITEM_ID = "transition";

  /** Item id, bundle key prefix and node data class, in palette order. */
  private static final Object[][] ITEMS = {
    { "DataSource", "PALETTE_DATA_SOURCE", DataSourceNodeType.class },
    { "CreateTable", "PALETTE_CREATE_TABLE", CreateTableNodeType.class },
    { "UpdateTable", "PALETTE_UPDATE_TABLE", UpdateTableNodeType.class },
    { "DataProfile", "PALETTE_DATA_PROFILE", DataProfileNodeType.class },
    { "Aggregation", "PALETTE_AGGREGATION", AggregationNodeType.class },
    { "ColumnFilter", "PALETTE_COLUMN_FILTER", ColumnFilterNodeType.class },
    { "FilterDetails", "PALETTE_COLUMN_FILTER_DETAILS", FilterDetailsDataNodeType.class },
    { "Join", "PALETTE_JOIN", JoinNodeType.class },
    { "RowFilter", "PALETTE_ROW_FILTER", RowFilterNodeType.class },
    { "Sample", "PALETTE_SAMPLE", SampleNodeType.class },
    { "Transformation", "PALETTE_TRANSFORMATION", TransformationNodeType.class },
    { "ClassificationBuild", "PALETTE_CLASSIFICATION", ClassificationBuildNodeType.class },
    { "RegressionBuild", "PALETTE_REGRESSION", RegressionBuildNodeType.class },
    { "ClusteringBuild", "PALETTE_CLUSTERING", ClusteringBuildNodeType.class },
    { "AssociationBuild", "PALETTE_ASSOCIATION", AssociationBuildNodeType.class },
    { "AnomalyDetectionBuild", "PALETTE_ANOMALY_DETECTION", AnomalyDetectionBuildNodeType.class },
    { "FeatureExtractionBuild", "PALETTE_FEATURE_EXTRACTION", FeatureExtractionBuildNodeType.class },
    { "Model", "PALETTE_MODEL", ModelNodeType.class },
    { "ModelDetails", "PALETTE_MODEL_DETAILS", ModelDetailsDataNodeType.class },
    { "Apply", "PALETTE_APPLY", ApplyNodeType.class },
    { "Test", "PALETTE_TEST", TestNodeType.class },
    { "BuildText", "PALETTE_BUILD_TEXT", BuildTextNodeType.class },
    { "ApplyText", "PALETTE_APPLY_TEXT", ApplyTextNodeType.class },
    { "BuildTextRef", "PALETTE_TEXT_SETTINGS", BuildTextNodeRefType.class },
    { LINK_ITEM_ID, "PALETTE_LINK", null }
  };

  /** The items of the page, in palette order. */
  public List<PaletteItem> createItems()
  {
    List<PaletteItem> items = new ArrayList<PaletteItem>();
    // One item per row, 25 in all, added in table order so the palette shows them as listed.
    for (Object[] item : ITEMS)
    {
      // The prefix gets a suffix for each lookup, e.g. "PALETTE_JOIN" yields the keys
      // "PALETTE_JOIN_NAME" and "PALETTE_JOIN_ICON".
      String key = (String)item[1];
      // The item type is chosen by whether the row has a class, not by its id; only the
      // "transition" row has a null class.
      items.add(new PaletteItem((String)item[0], item[2] == null ? LINK_ITEM_TYPE : NODE_ITEM_TYPE,
                                WorkflowEditorLrb.get(key + "_NAME"), loadIcon(WorkflowEditorLrb.get(key + "_ICON"))));
    }
    return items;
  }

  private static Icon loadIcon(String path)
  {
    // Class.getResource resolves a path without a leading slash relative to this class's package,
    // and returns null when nothing is found there.
    URL url = WorkflowPalettePageProvider.class.getResource(path);
    // A missing image gives the item no icon instead of an exception, so a bad _ICON entry still
    // leaves a usable palette item.
    return url == null ? null : new ImageIcon(url);
  }

  /** The class of the data a node item creates, or null for other items. */
  public static Class<? extends NodeType> getNodeDataClass(PaletteItem item)
  {
    // Linear scan of the 25 rows, compared by id only, so an item from another page with a
    // matching id gets the same class.
    for (Object[] entry : ITEMS)
    {
      // A match on "transition" returns its null class entry, so link items yield null here just
      // like unknown ids.
      if (entry[0].equals(item.getId()))
        return (Class<? extends NodeType>)entry[2];
    }
    // Reached for any id not in the table.
    return null;
  }
}
