/*
 * Feeds a two-column tree table of name and value that summarizes one mining model. loadTree
 * clears the root, adds a General folder with type, owner, name, optional target, creation date,
 * duration, size and comment, then an Algorithm folder with the translated settings sorted by
 * name, and fires one structure change. loadTempStatusNode can replace everything with a single
 * status line, for example while loading. Nodes keep their cells in a map keyed by the localized
 * column names, which the model and ModelSettingsNode share through the static _columnNames array.
 */
package oracle.dmt.dataminer.mviewer.settings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.dmt.dataminer.aeditor.ActivityEditorLrb;
import oracle.dmt.dataminer.aeditor.ResultsTreeNode;
import oracle.dmt.dataminer.controls.BaseTreeTableNode;
import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.server.model.MiningModelSettings;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.server.model.ModelGeneralDescription;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.ide.controls.AbstractTreeTableModel;
import oracle.ide.controls.TreeTableModel;

public class SettingsViewerGeneralTreeTableModel extends AbstractTreeTableModel
  implements PropertyChangeListener {

    /**
     * The real root; getRoot returns it in place of the placeholder node passed to the superclass
     * constructor.
     */
    private ModelSettingsNode _root = new ModelSettingsNode();
    private final static int COLUMN_COUNT = 2;

    // columns
    public final static int SETTING_NAME = 0;
    public final static int SETTING_VALUE = 1;
    /**
     * Static, so ModelSettingsNode can use these localized names as map keys for its cells.
     */
    private static String[] _columnNames = new String[] {SettingsLrb.get("SETTING_NAME"),
                                                         SettingsLrb.get("SETTING_VALUE")};
    /**
     * Shown as the creation date when the model has none.
     */
    private static String _NOT_BUILT = ActivityEditorLrb.get("BUILD_MODEL_NOT_BUILT");

    public Object getRoot() 
    {
        return _root;
    }
    
    public SettingsViewerGeneralTreeTableModel() {
      super(new DefaultMutableTreeNode("-"));
    }

    /**
     * Only events from a ResultsTreeNode source trigger a refresh, reported as a change at the
     * root.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getSource() instanceof ResultsTreeNode) {
            fireTreeNodesChanged(this, new TreeNode[]{_root},
                                 null, null);
        }
    }

    public int getChildCount(Object parent) {
      return ((DefaultMutableTreeNode) parent).getChildCount();
    }

    public Object getChild(Object parent, int index) {
        return ((DefaultMutableTreeNode) parent).getChildAt(index);
    }

    public Class getColumnClass(int column) {
        // Column 0 holds the tree itself; column 1 is plain text.
        return (column == 0) ? TreeTableModel.class : String.class;
    }

    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    public String getColumnName(int column) {
        return _columnNames[column];
    }

    public Object getValueAt(Object node, int column) {
        // Nodes of any other type, such as the superclass placeholder, show an empty cell.
        return (node instanceof ModelSettingsNode) ?
            ((ModelSettingsNode) node).getValue(column) : "";
    }
    
    /**
     * Drops all current rows so the status line is the only child, then reports a structure change
     * so the view redraws.
     */
    void loadTempStatusNode(String tempStatus)
    {
      if (_root.getChildCount() > 0)
        _root.removeAllChildren();
      
      ModelSettingsNode tempStatusNode = new ModelSettingsNode(tempStatus);
      _root.add(tempStatusNode);
      
      super.fireTreeStructureChanged(this, new TreeNode[]{_root},
          null, null);
    }

    public void loadTree(Model model) {
      // The order matters: loadGeneralSettings clears the root before adding General, and
      // loadMiningModelSettings only appends the Algorithm folder after it.
      loadGeneralSettings(model.getModelGeneralDescription());
      loadMiningModelSettings(model.getModelSettings());
      this.fireTreeStructureChanged(this, new TreeNode[]{_root},
          null, null);
    }

    public boolean isCellEditable(Object node, int column) {
        // The tree column always reports editable; other columns use the superclass answer.
        if (column == 0) {
            return true;
        }
        return super.isCellEditable(node, column);
    }

    private void loadGeneralSettings(ModelGeneralDescription modelGeneralDescription)
    {
      if (_root.getChildCount() > 0)
        _root.removeAllChildren();

      ModelSettingsNode generalSettingsNode = new ModelSettingsNode(SettingsLrb.get("GENERAL"));
      _root.add(generalSettingsNode);

      ModelSettingsNode settingTypeNode;
      settingTypeNode = new ModelSettingsNode(SettingsLrb.get("MODEL_TYPE"),
                                              ServerConstants.MiningFunction.
                                              getUIFunctionName(modelGeneralDescription.getMiningFunction())
                                              );
      generalSettingsNode.add(settingTypeNode);
      
      settingTypeNode = new ModelSettingsNode(SettingsLrb.get("MODEL_OWNER"), modelGeneralDescription.getOwner());
      generalSettingsNode.add(settingTypeNode);

      settingTypeNode = new ModelSettingsNode(SettingsLrb.get("MODEL_NAME"), modelGeneralDescription.getModelName());
      generalSettingsNode.add(settingTypeNode);
      
      // Models without a target attribute get no Target Attribute row at all.
      if (modelGeneralDescription.getTargetAttributeName() != null)
      {
        settingTypeNode = new ModelSettingsNode(SettingsLrb.get("TARGET_NAME"), modelGeneralDescription.getTargetAttributeName());
        generalSettingsNode.add(settingTypeNode);
      }

      java.sql.Date sDate = modelGeneralDescription.getCreationDate();
      String strCrDt;
      if (sDate != null)
      {
        DateFormat formatter = DateFormat.getDateInstance(DateFormat.SHORT,
            Locale.getDefault());
        // The SQL date is rewrapped as a java.util.Date by its millisecond time before formatting
        // in the default locale's short style.
        java.util.Date utilDate = new java.util.Date(sDate.getTime());
        strCrDt = formatter.format(utilDate);
      } else {
        strCrDt = _NOT_BUILT;
      }
      settingTypeNode = new ModelSettingsNode(SettingsLrb.get("CREATION_DATE"), strCrDt);
      generalSettingsNode.add(settingTypeNode);

      String strDurTime;
      BigDecimal bDurTime = modelGeneralDescription.getBuildDuration();
      if (bDurTime != null){
        // The row label says minutes, so the duration is divided by 60 before formatting to 4
        // digits: 90 becomes 1.5.
        strDurTime = NumericFormat.format(bDurTime.doubleValue() / 60d, true, 4);
      } else { 
        strDurTime = ""; 
      }
      settingTypeNode = new ModelSettingsNode(SettingsLrb.get("DURATION"), strDurTime); 
      generalSettingsNode.add(settingTypeNode);

      String strModelSize;
      BigDecimal mSize = modelGeneralDescription.getModelSize();
      // The size is formatted as given, with no unit conversion; a null size leaves the cell
      // blank.
      if (mSize != null)
        strModelSize = NumericFormat.format(mSize.doubleValue(), true, 4);
      else
        strModelSize = "";
      settingTypeNode = new ModelSettingsNode(SettingsLrb.get("SIZE"), strModelSize); 
      generalSettingsNode.add(settingTypeNode);

      settingTypeNode = new ModelSettingsNode(SettingsLrb.get("COMMENT"), modelGeneralDescription.getComments());
      generalSettingsNode.add(settingTypeNode);
    }

    private void loadMiningModelSettings(Vector<MiningModelSettings> settings)
    {
      ModelSettingsNode algptmNode;
        algptmNode = new ModelSettingsNode(SettingsLrb.get("ALGORITHM"));
      _root.add(algptmNode);
      
      // Orders pairs by translated name only, so two settings with the same name stay in list
      // order under the stable Collections.sort.
      class NameValueStringPair implements Comparable {
        String name;
        String value;
        
        NameValueStringPair(String name, String value) {
          this.name = name;
          this.value = value;
        }
        
        public int compareTo(Object o) {
          NameValueStringPair nvsp = (NameValueStringPair)o;
          return name.compareTo(nvsp.name);
        }
      }
      
      // sort settings by their names
      List sortedSettingsList = new ArrayList();      
      String tmp, tmpval;
      MiningModelSettings ms;

      for (int i=0; i<settings.size(); i++) {
        ms = settings.get(i);
        
        // Settings whose name does not translate come back null and are left out of the tree.
        tmp = MiningModelSettings.translateModelSettingsName(ms.getSettingName());
        
        if (tmp != null) {
          tmpval = MiningModelSettings.translateModelSettingsValue(ms.getSettingValue());
          // When no value translation exists the raw setting value is shown.
          tmpval = (tmpval == null) ? ms.getSettingValue() : tmpval;
          sortedSettingsList.add(new NameValueStringPair(tmp, tmpval));
        }
      }

      Collections.sort(sortedSettingsList);
      
      for (Iterator i = sortedSettingsList.iterator();
           i.hasNext();) {
        NameValueStringPair nvsp = (NameValueStringPair)i.next();
        
        algptmNode.add(new ModelSettingsNode(nvsp.name, nvsp.value));
      }
    }

    /**
     * One tree row whose cells live in _values keyed by the localized column names; the
     * constructor chosen sets the kind: no arguments for the root, one text for a folder, name and
     * value for a leaf.
     */
    public static class ModelSettingsNode extends BaseTreeTableNode {
        protected int _type;
        /**
         * Kind codes are per-instance fields rather than static constants; only _type varies
         * between nodes.
         */
        protected int _ROOT = 0;
        protected int _FOLDER = 1;
        protected int _LEAF = 2;
        protected HashMap<String,Object> _values = new HashMap();
        
      public int getColumnCount()
      {
        return _columnNames.length;
      }

      public String getColumnName(int i)
      {
        return _columnNames[i];
      }

      public ModelSettingsNode() {
        _type = _ROOT;
        _values.put(_columnNames[0], "-");
        _values.put(_columnNames[1], "");
        }

        public ModelSettingsNode(String val) {
        _type = _FOLDER;
        _values.put(_columnNames[0], val);
        _values.put(_columnNames[1], "");
        }

        public ModelSettingsNode(String name, String val) {
        _type = _LEAF;
        _values.put(_columnNames[0], name);
        _values.put(_columnNames[1], val);
        }

      public Object getValue(int i) {
            // A missing cell, or one stored as null, reads as an empty string.
            Object s = _values.get(_columnNames[i]);
            return (s != null) ? s : "";
        }

      public void setValue(Object s, int i) {
            _values.put(_columnNames[i], s);
        }

      public boolean isFolderNode() {
            return (_type == _FOLDER) ? true : false;
        }

        public boolean isLeafNode() {
            return _type == _LEAF ? true : false;
        }

      public boolean isRootNode() {
            return _type == _ROOT ? true : false;
        }

        public String toString() {
            // The label is the name cell, so a leaf built with a null name throws here.
            return _values.get(_columnNames[0]).toString();
        }

      public String getLabel()
      {
        return toString();
      }
    }
}
