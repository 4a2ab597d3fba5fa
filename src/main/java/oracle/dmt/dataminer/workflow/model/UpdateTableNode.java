/*
 * Maps the columns of a chosen target table, held as keys, to attributes of the single parent data
 * provider, held as values, all kept in the node's UpdateTableNodeType data object. Setting
 * "dataSourceTable" rebuilds that mapping with blank placeholder values. validateAttributes and
 * matchAttributes then fill in the values or check them against the parent's attributes.
 * customValidate snapshots the mapping before changing it, hands the before and after states, plus
 * a marker that asks for the SQL to be regenerated, to the undo filter, and then checks that the
 * mapping is complete. generateSQLExpression turns the current mapping into a quoted SELECT over
 * the target table.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.AttributeTypeHelper;
import oracle.dmt.dataminer.utils.ConverterHelper;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.codegen.DatabaseObjectType;
import oracle.dmt.dataminer.workflow.codegen.ParameterizedSourceDefinition;
import oracle.dmt.dataminer.workflow.codegen.SQLDefinition;
import oracle.dmt.dataminer.workflow.codegen.SourceDefinition;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.MapTargetSourceType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableAttributes;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableColumnType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.ide.Context;

public class UpdateTableNode
  extends AbstractTransformNode
{
  private static final String _space = " ";
  /**
   * Property names used by getProperty and setProperty; the same strings are the keys of the map
   * bundled under UPDATE_TABLE_PROPERTIES.
   */
  public static final String AUTO_SPEC = "autoSpec";
  public static final String DROP_EXISTING = "dropExisting";
  public static final String TARGET_TABLE = "targetTable";
  public static final String TARGET_COLUMNS = "targetColumns";
  public static final String UPDATE_WITH = "updateWith";
  public static final String UPDATE_TABLE_INPUT = NodeMessagesLrb.get("UPDATE_TABLE_INPUT");
  /**
   * This value is compared by equals as a property name, so the looked-up message text itself acts
   * as the property key.
   */
  public static final String UPDATE_TABLE_PROPERTIES = NodeMessagesLrb.get("UPDATE_TABLE_PROPERTIES");
  
  public UpdateTableNode(String name, NodeType data, Context ctx)
  {
    super(name, data, ctx);
  }
  
  public String getSQLExpression()
  {
    return ((UpdateTableNodeType)getData()).getSQLExpression();
  }
  
  /**
   * Builds a new AttributeType for each target column, using the alias as the name only when it is
   * not blank. For example, column AGE with alias "  " gives the name AGE while the blank alias is
   * still copied. It returns an empty list when there are no attributes or no mapping entries.
   */
  public List<AttributeType> getOutputAttributes()
  {
    UpdateTableAttributes attributes = 
      ((UpdateTableNodeType)getData()).getUpdateTableAttributes();
    if (attributes == null) {
      return Collections.emptyList();
    }
    List<MapTargetSourceType> attrTypes = attributes.getUpdateTableItemType();
    if ((attrTypes == null) || (attrTypes.isEmpty())) {
      return Collections.emptyList();
    }
    List<AttributeType> outputAttributes = new ArrayList(attrTypes.size());
    for (MapTargetSourceType entry : attrTypes)
    {
      UpdateTableColumnType column = entry.getKey();
      
      AttributeType outputAttr = new AttributeType();
      outputAttr.setName((column.getAlias() == null) || (column.getAlias().trim().isEmpty()) ? 
        column.getName() : column.getAlias());
      outputAttr.setAlias(column.getAlias());
      outputAttr.setDataType(column.getDataType());
      outputAttr.setStatus(column.getStatus());
      outputAttr.setAnnotation(column.getAnnotation());
      

      outputAttributes.add(outputAttr);
    }
    return outputAttributes;
  }
  
  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_UPDATE_TABLE_NODE_NAME");
  }
  
  /**
   * The comparison is exact and case-sensitive against "Yes"; a missing setting counts as not
   * auto.
   */
  public static boolean isAutoSpec(UpdateTableNodeType data)
  {
    AutoSpecType autoSpecValue = data.getAutoSpec();
    if (autoSpecValue == null) {
      return false;
    }
    return autoSpecValue.value().compareTo("Yes") == 0;
  }
  
  /**
   * Unlike getOutputAttributes, this uses the alias whenever it is non-null, even when empty, and
   * copies only the name, data type and status. It expects the attributes object to be present.
   */
  public Attributes getAttributes()
  {
    Attributes attrs = new Attributes();
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    UpdateTableAttributes updateTargetAttributes = data
      .getUpdateTableAttributes();
    List<MapTargetSourceType> list = updateTargetAttributes
      .getUpdateTableItemType();
    List<AttributeType> pList = attrs.getAttribute();
    for (MapTargetSourceType mapTargetSourceType : list)
    {
      AttributeType attributeType = new AttributeType();
      
      UpdateTableColumnType stube = mapTargetSourceType.getKey();
      
      attributeType.setName(stube.getAlias() == null ? stube.getName() : 
        stube.getAlias());
      attributeType.setDataType(stube.getDataType());
      attributeType.setStatus(stube.getStatus());
      

      pList.add(attributeType);
    }
    return attrs;
  }
  
  /**
   * Once any parent is connected this returns false, because isEmpty is false in that branch. With
   * no parent, only a DataProvider may connect.
   */
  public boolean isAllowedConnectionFrom(Node n)
  {
    boolean isEmpty = findParentNodes().isEmpty();
    if (isEmpty == false) {
      return isEmpty;
    }
    return n instanceof DataProvider;
  }
  
  /**
   * Starts with a target table whose schema and name are null, an empty mapping, drop-existing
   * off, auto spec on, full data off, and the INVALID status, which customValidate later
   * re-evaluates.
   */
  public void initNewInstance(Context ctx)
  {
    super.initNewInstance(ctx);
    UpdateTableNodeType type = (UpdateTableNodeType)getData();
    TableType table = new TableType();
    table.setName(null);
    table.setSchema(null);
    type.setUpdateTargetTable(table);
    UpdateTableAttributes updateTableAttributes = new UpdateTableAttributes();
    updateTableAttributes.getUpdateTableItemType();
    type.setUpdateTableAttributes(updateTableAttributes);
    type.setDropExisting(false);
    type.setAutoSpec(AutoSpecType.YES);
    type.getCacheSettings().setUseFullData(false);
    type.setStatus(NodeStatusType.INVALID);
  }
  
  /**
   * Passes isManualSpec true, so validation re-matches the attributes against the parent and
   * records an undoable change; validate2 passes false and only checks.
   */
  public boolean validate(boolean recursive)
  {
    return customValidate(recursive, true);
  }
  
  /**
   * Does nothing on an empty mapping. Otherwise it treats node as a DataProvider. In auto mode,
   * matchAttributes overwrites every value; in manual mode the user's chosen values stay and only
   * the statuses are updated.
   */
  public void validateAttributes(List<MapTargetSourceType> updateTableItemType, AbstractNode node, boolean isAutoSpec)
  {
    if (updateTableItemType.isEmpty()) {
      return;
    }
    DataProvider dataProvider = (DataProvider)node;
    Attributes parentAttrs = null != dataProvider ? dataProvider
      .getAttributes() : null;
    if (isAutoSpec)
    {
      matchAttributes(updateTableItemType, parentAttrs);
    }
    else
    {
      List<AttributeType> parentEntries = null != parentAttrs ? parentAttrs
        .getAttribute() : null;
      
      // Parent attributes are keyed by their alias when it is non-blank and by their name
      // otherwise, so a manual mapping matches the name the parent exposes.
      Map<String, AttributeType> parentTableMap = new HashMap();
      if (null != parentEntries)
      {
        AttributeType attributeType;
        // The loop body assigns the next element, and the update clause then stores it, so each
        // parent attribute is put once; a duplicate key keeps the later entry.
        for (Iterator localIterator2 = parentEntries.iterator(); localIterator2.hasNext(); parentTableMap.put(
          (attributeType.getAlias() != null) && (attributeType.getAlias().trim().length() > 0) ? attributeType
          .getAlias() : attributeType.getName(), attributeType)) { attributeType = (AttributeType)localIterator2.next();
        }
      }
      for (MapTargetSourceType entry : updateTableItemType)
      {
        UpdateTableColumnType keyAttr = entry.getKey();
        AttributeType mapAttrType = entry.getValue();
        // A value whose name trims to empty, including the " " placeholder, counts as unmapped and
        // is skipped, so its statuses stay as they were.
        if ((null != mapAttrType.getName()) && 
          (mapAttrType.getName().trim().isEmpty() == false))
        {

          AttributeType attr = 
            parentTableMap.get(mapAttrType.getName());
          // The mapped parent attribute no longer exists: the column becomes INVALID and the value
          // MISSING.
          if (null == attr)
          {
            keyAttr.setStatus(AttributeStatus.INVALID);
            mapAttrType.setStatus(AttributeStatus.MISSING);
          }
          else
          {
            mapAttrType.setStatus(attr.getStatus());
            // The value takes the parent's status, and the column is VALID only when that status
            // is VALID.
            AttributeStatus status = 
              attr.getStatus().equals(AttributeStatus.VALID) ? 
              AttributeStatus.VALID : AttributeStatus.INVALID;
            keyAttr.setStatus(status);
          }
        }
      }
    }
  }
  
  /**
   * Returns the node's own UpdateTableAttributes object for "targetColumns". The
   * UPDATE_TABLE_PROPERTIES map has the same shape that setProperty reads back.
   */
  public Object getProperty(String propertyName)
  {
    Object result = null;
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    if (propertyName.equals("targetColumns"))
    {
      result = data.getUpdateTableAttributes();
    }
    else if (propertyName.equals("dropExisting"))
    {
      result = Boolean.valueOf(data.isDropExisting());
    }
    else if (propertyName.equals("dataSourceTable"))
    {
      TableType theTable = data.getUpdateTargetTable();
      result = new AbstractDataNode.TablePropertyValue(theTable
        .getSchema(), theTable.getName());
    }
    else if (propertyName.equals(UPDATE_TABLE_PROPERTIES))
    {
      Map<String, Object> map = new HashMap();
      map.put("autoSpec", data.getAutoSpec());
      map.put("dropExisting", Boolean.valueOf(data.isDropExisting()));
      // The target table travels as a one-entry map from the table to the node name; setProperty
      // reads its first key and that key's value.
      Map<TableType, String> table = new HashMap();
      table.put(data.getUpdateTargetTable(), data.getName());
      map.put("targetTable", table);
      map.put("targetColumns", data.getUpdateTableAttributes());
      result = map;
    }
    else if (propertyName.equals("SQL_EXPRESSION"))
    {
      result = getSQLExpression();
    }
    else
    {
      return super.getProperty(propertyName);
    }
    return result;
  }
  
  /**
   * For "dataSourceTable", builds the current table value with its columns indexed by name. For
   * most other names it returns the old data carried in the complex property, except autoSpec,
   * which returns the current setting.
   */
  public Object getProperty(ComplexProperty cprop)
  {
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    if (cprop.getPropertyName().equals("dataSourceTable"))
    {
      List<MapTargetSourceType> stubs = data.getUpdateTableAttributes()
        .getUpdateTableItemType();
      HashMap<String, UpdateTableColumnType> names = new HashMap();
      for (MapTargetSourceType mapTargetSourceType : stubs)
      {
        UpdateTableColumnType stube = mapTargetSourceType.getKey();
        names.put(stube.getName(), stube);
      }
      return new AbstractDataNode.TablePropertyValue(
        data.getUpdateTargetTable().getSchema(), data
        .getUpdateTargetTable().getName(), names);
    }
    if (cprop.getPropertyName().equals("targetColumns")) {
      return cprop.getOldData();
    }
    if (cprop.getPropertyName().equals("dropExisting")) {
      return cprop.getOldData();
    }
    if (cprop.getPropertyName().equals("updateWith")) {
      return cprop.getOldData();
    }
    if (cprop.getPropertyName().equals("autoSpec")) {
      return data.getAutoSpec();
    }
    if (cprop.getPropertyName().equals("SQL_EXPRESSION")) {
      return cprop.getOldData();
    }
    return super.getProperty(cprop);
  }
  
  public void setProperty(String propertyName, Object value)
  {
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    if (propertyName.equals("targetColumns"))
    {
      data.setUpdateTableAttributes((UpdateTableAttributes)value);
    }
    else if (propertyName.equals("dropExisting"))
    {
      data.setDropExisting(((Boolean)value).booleanValue());
    }
    else if (propertyName.equals("autoSpec"))
    {
      data.setAutoSpec((AutoSpecType)value);
    }
    else if (propertyName.equals("updateWith"))
    {

      // Replaces the key and the value of the first entry whose column name equals the new
      // entry's; when no name matches, nothing changes.
      MapTargetSourceType newEntry = (MapTargetSourceType)value;
      List<MapTargetSourceType> list = data.getUpdateTableAttributes()
        .getUpdateTableItemType();
      for (MapTargetSourceType entry : list) {
        if (entry.getKey().getName().equals(newEntry.getKey().getName()))
        {
          entry.setValue(newEntry.getValue());
          entry.setKey(newEntry.getKey());
          break;
        }
      }
    }
    else if (propertyName.equals("dataSourceTable"))
    {
      // Points the target at the new table and rebuilds the mapping: each column, which must be an
      // UpdateTableColumnType, is paired with a fresh placeholder value. All earlier mappings are
      // discarded.
      AbstractDataNode.TablePropertyValue tpv = (AbstractDataNode.TablePropertyValue)value;
      
      TableType table = data.getUpdateTargetTable();
      table.setName(tpv.getTable());
      table.setSchema(tpv.getSchema());
      
      List<AttributeType> attrs = tpv.getColumnList();
      assert (attrs != null);
      List<MapTargetSourceType> kvs = new ArrayList(attrs.size());
      for (AttributeType attr : attrs)
      {
        MapTargetSourceType k = new MapTargetSourceType();
        k.setKey((UpdateTableColumnType)attr);
        k.setValue(getEmptyAttributeType());
        kvs.add(k);
      }
      // The existing list is cleared and refilled in place, so holders of that list see the new
      // entries.
      data.getUpdateTableAttributes()
        .getUpdateTableItemType().clear();
      data.getUpdateTableAttributes()
        .getUpdateTableItemType().addAll(kvs);
      setNavigatorRefreshPending();
    }
    else if (propertyName.equals(UPDATE_TABLE_PROPERTIES))
    {
      // Only entries present and non-null in the map are applied, so a partial map updates only
      // those settings.
      Map<String, Object> newProperties = ConverterHelper.objectToMapStringObject(value);
      
      Object oAutoSpec = newProperties.get("autoSpec");
      if (oAutoSpec != null) {
        data.setAutoSpec((AutoSpecType)oAutoSpec);
      }
      Object oDropExisting = newProperties.get("dropExisting");
      if (oDropExisting != null) {
        data.setDropExisting(((Boolean)oDropExisting).booleanValue());
      }
      Object oTargetTable = newProperties.get("targetTable");
      if (oTargetTable != null)
      {
        Object newTable = null;
        // The map form takes its first key as the table and that key's value as the node name; the
        // TableType form names the node after the table.
        if ((oTargetTable instanceof Map))
        {
          Map<TableType, String> newTableMap = (Map)oTargetTable;
          Object tableObject = newTableMap.keySet().iterator().next();
          TableType newTable1 = (TableType)tableObject;
          data.setUpdateTargetTable(newTable1);
          data.setName(newTableMap.get(tableObject));
        }
        else if ((oTargetTable instanceof TableType))
        {
          TableType newTable1 = (TableType)oTargetTable;
          data.setUpdateTargetTable(newTable1);
          data.setName(newTable1.getName());
        }
        setNavigatorRefreshPending();
      }
      Object oTargetColumns = newProperties.get("targetColumns");
      if (oTargetColumns != null) {
        data.setUpdateTableAttributes((UpdateTableAttributes)oTargetColumns);
      }
    }
    else if (propertyName.equals("SQL_EXPRESSION"))
    {
      // The marker value makes the SQL be rebuilt from the current mapping; any other value, null
      // included, is stored as given.
      if ((value != null) && (value.equals("SQL_EXPRESSION_GENERATE")))
      {
        String generatedSQLExpression = generateSQLExpression();
        setSQLExpression(generatedSQLExpression);
      }
      else
      {
        setSQLExpression((String)value);
      }
    }
    else
    {
      super.setProperty(propertyName, value);
    }
  }
  
  public void setSQLExpression(String theSQLExpression)
  {
    ((UpdateTableNodeType)getData()).setSQLExpression(theSQLExpression);
  }
  
  /**
   * Quotes each column name and each non-empty alias unless they are already double-quoted. The
   * schema and table name are always wrapped in quotes. For columns AGE (alias Age) and "INCOME"
   * on S.T, it builds SELECT, then "AGE" AS "Age",, then "INCOME", then FROM "S"."T" over separate
   * lines, before the WITH wrapping.
   */
  public String generateSQLExpression()
  {
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    UpdateTableAttributes updateTableAttributes = data
      .getUpdateTableAttributes();
    assert (updateTableAttributes != null);
    StringBuilder sql = new StringBuilder();
    // The inline hint follows SELECT only when generateSQLInlineHint allows it.
    sql.append("SELECT \n" + 
      (generateSQLInlineHint() ? "/*+ inline */ " : ""));
    if (null != updateTableAttributes)
    {
      List<MapTargetSourceType> theItemList = updateTableAttributes.getUpdateTableItemType();
      if ((null != theItemList) && (theItemList.size() > 0))
      {
        String theColumnString = null;
        
        int thisColumnIndex = 0;
        while (thisColumnIndex < theItemList.size())
        {
          theColumnString = null;
          if (!StringUtils.isDoubleQuotedString(theItemList.get(thisColumnIndex)
            .getKey().getName())) {
            theColumnString = 
              "\"" + theItemList.get(thisColumnIndex).getKey().getName() + "\"";
          } else {
            theColumnString = theItemList.get(thisColumnIndex)
              .getKey().getName();
          }
          sql.append(theColumnString);
          String alias = theItemList.get(thisColumnIndex).getKey().getAlias();
          // The alias test does not trim, so a whitespace-only alias is still quoted and emitted
          // with AS.
          if ((null != alias) && (alias.isEmpty() == false))
          {
            if (!StringUtils.isDoubleQuotedString(alias)) {
              alias = "\"" + alias + "\"";
            }
            sql.append(" AS ");
            sql.append(alias);
          }
          // Every column but the last is followed by a comma; the last ends its line before FROM.
          if (thisColumnIndex < theItemList.size() - 1) {
            sql.append(",\n");
          } else {
            sql.append("\n");
          }
          thisColumnIndex++;
        }
      }
    }
    sql.append(" FROM ");
    sql.append("\"" + data.getUpdateTargetTable().getSchema() + "\"");
    sql.append(".");
    sql.append("\"" + data.getUpdateTargetTable().getName() + "\"");
    return wrapExpressionInWithClause(sql.toString());
  }
  
  /**
   * Makes sure an attributes object exists and re-checks the mapping when the new node is a
   * DataProvider. It then records an undoable change whose old value is an empty attributes
   * object, and finally runs a non-recursive validate, which goes through customValidate again.
   */
  public void handleNewConnectionFrom(Node newNode)
  {
    super.handleNewConnectionFrom(newNode);
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    UpdateTableAttributes updateTableAttributes = data
      .getUpdateTableAttributes();
    if (null == updateTableAttributes)
    {
      updateTableAttributes = new UpdateTableAttributes();
      data.setUpdateTableAttributes(updateTableAttributes);
    }
    if ((newNode instanceof DataProvider)) {
      // Checks against findParentNode() rather than newNode, so the parent lookup decides which
      // attributes are used.
      validateAttributes(updateTableAttributes
        .getUpdateTableItemType(), findParentNode(), isAutoSpec(data));
    }
    excecuteInputColumnsTxn(updateTableAttributes, 
      new UpdateTableAttributes());
    
    validate(false);
  }
  
  /**
   * The placeholder for an unmapped value: name, data type and alias are each a single space, with
   * status VALID. isEmptyAttributeType recognises exactly this triple, and the blank name also
   * reads as unmapped wherever names are trimmed.
   */
  public static AttributeType getEmptyAttributeType()
  {
    AttributeType m = new AttributeType();
    m.setName(" ");
    m.setDataType(" ");
    m.setAlias(" ");
    m.setStatus(AttributeStatus.VALID);
    return m;
  }
  
  /**
   * The caller must pass an attribute whose name, data type and alias are all non-null, because
   * each is compared with equals.
   */
  public static boolean isEmptyAttributeType(AttributeType attr)
  {
    boolean isEmpty = false;
    if ((attr.getName().equals(" ")) && (attr.getDataType().equals(" ")) && 
      (attr.getAlias().equals(" "))) {
      isEmpty = true;
    }
    return isEmpty;
  }
  
  /**
   * Stops at the first value that is not the placeholder; an empty mapping gives false.
   */
  public static boolean containsNonEmptyAttributeType(UpdateTableAttributes attrs)
  {
    boolean nonEmptyAttrFound = false;
    List<MapTargetSourceType> list = attrs.getUpdateTableItemType();
    for (MapTargetSourceType e : list) {
      if (!isEmptyAttributeType(e.getValue()))
      {
        nonEmptyAttrFound = true;
        break;
      }
    }
    return nonEmptyAttrFound;
  }
  
  /**
   * Appends new key and value objects built from src, so later edits to either list do not reach
   * the other. A null value is replaced by a copy of the placeholder. dst is not cleared first.
   */
  public static void copyAttributes(List<MapTargetSourceType> dst, List<MapTargetSourceType> src)
  {
    for (MapTargetSourceType e : src)
    {
      MapTargetSourceType mte = new MapTargetSourceType();
      
      UpdateTableColumnType stube = new UpdateTableColumnType();
      // requiredColumn is set explicitly as well as going through the helper copy, so the copied
      // key keeps the flag.
      stube.setRequiredColumn(e.getKey().isRequiredColumn());
      
      AttributeTypeHelper.copyAttribute(stube, e.getKey());
      mte.setKey(stube);
      
      AttributeType m = new AttributeType();
      AttributeType source = e.getValue() != null ? e.getValue() : getEmptyAttributeType();
      
      AttributeTypeHelper.copyAttribute(m, source);
      
      mte.setValue(m);
      
      dst.add(mte);
    }
  }
  
  /**
   * Matches parent attributes by plain name, not by alias as the manual path does. A column
   * receives a copy of the parent attribute only when both the name and the data type agree;
   * otherwise it gets the placeholder. For example, column AGE NUMBER against a parent AGE
   * VARCHAR2 ends up with the placeholder.
   */
  public static void matchAttributes(List<MapTargetSourceType> updateTableItemType, Attributes parentAttrs)
  {
    List<AttributeType> parentEntries = null != parentAttrs ? parentAttrs
      .getAttribute() : null;
    
    Map<String, AttributeType> parentTableMap = new HashMap();
    if (null != parentEntries)
    {
      AttributeType attributeType;
      for (Iterator localIterator2 = parentEntries.iterator(); localIterator2.hasNext(); parentTableMap.put(attributeType
        .getName(), attributeType)) { attributeType = (AttributeType)localIterator2.next();
      }
    }
    for (MapTargetSourceType entry : updateTableItemType)
    {
      UpdateTableColumnType keyAttr = entry.getKey();
      
      AttributeType attr = parentTableMap.get(keyAttr
        .getName());
      if ((attr != null) && (attr.getDataType().equals(keyAttr.getDataType())))
      {
        AttributeType valueAttr = new AttributeType();
        AttributeTypeHelper.copyAttribute(valueAttr, attr);
        entry.setValue(valueAttr);
      }
      else
      {
        entry.setValue(getEmptyAttributeType());
      }
      // Every column is marked VALID in auto mode whether or not a match was found; completeness
      // is judged later by containsNonEmptyAttributeType.
      keyAttr.setStatus(AttributeStatus.VALID);
    }
  }
  
  /**
   * Builds two complex property changes: the new mappings against the old ones, and SQL_EXPRESSION
   * with the generate marker against the current SQL. Both go to the undo filter as a single list.
   */
  private void excecuteInputColumnsTxn(UpdateTableAttributes newAttrs, UpdateTableAttributes oldAttrs)
  {
    OdmrSDMUndoFilter ouf = (OdmrSDMUndoFilter)getUndoFilter();
    
    ComplexProperty attrsCP = new ComplexProperty("targetColumns", newAttrs);
    attrsCP.setOldData(oldAttrs);
    List<ComplexProperty> propertyChanges = new ArrayList();
    propertyChanges.add(attrsCP);
    
    ComplexProperty sqlExpCP = new ComplexProperty("SQL_EXPRESSION", "SQL_EXPRESSION_GENERATE");
    sqlExpCP.setOldData(getSQLExpression());
    
    propertyChanges.add(sqlExpCP);
    
    ouf.prepareUndoComplexPropertyList(this, getContext(), propertyChanges);
  }
  
  /**
   * Adds nothing to the stacked SQL for this node.
   */
  protected void getInternalStackedSQL(AbstractDataNode node, StringBuffer sb) {}
  
  /**
   * Fails when the node cannot generate lineage SQL. It takes the first source definition recorded
   * for this node, which must be parameterized. It replaces the generic {INPUT_SOURCE}
   * placeholder, or else the node-specific one that contains this node's id, when that placeholder
   * is found at an index above zero. For example, parameter &SRC becomes (&SRC).
   */
  public SQLDefinition getLineageSQLDefinition(AbstractNode prevNodeinBranch, SQLDefinition lineageSQLDefinition)
    throws Exception
  {
    if (!canGenerateLineageSQL()) {
      throw new Exception(NodeMessagesLrb.get("CODE_GEN_ERROR_NODE_STATE_INVALID"));
    }
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    String inputSourceName = null;
    
    StringBuffer sb = lineageSQLDefinition.getSql();
    
    ArrayList<? extends SourceDefinition> nodeSourceDefinitions = lineageSQLDefinition.getSourceDefinitionsForNode(this);
    

    ParameterizedSourceDefinition nodeSource = (ParameterizedSourceDefinition)nodeSourceDefinitions.get(0);
    String parmNameWithAmpersand = nodeSource.getParmNameWithAmpersand();
    int startPos;
    if (sb.indexOf("{INPUT_SOURCE}") > 0)
    {
      startPos = sb.indexOf("{INPUT_SOURCE}");
      sb.replace(startPos, startPos + "{INPUT_SOURCE}".length(), "(" + 
        parmNameWithAmpersand + ")");
    }
    else
    {
      inputSourceName = "{INPUT_SOURCE:<NodeId>}".replace("<NodeId>", 
        data.getId());
      if (sb.indexOf(inputSourceName) > 0)
      {
        startPos = sb.indexOf(inputSourceName);
        sb.replace(startPos, startPos + inputSourceName.length(), "(" + 
          parmNameWithAmpersand + ")");
      }
    }
    return lineageSQLDefinition;
  }
  
  /**
   * Opens a dedicated connection and returns the table's required columns, each mapped to itself.
   * Any exception is printed and leaves the map empty or partly filled, and customValidate then
   * skips the missing-column checks. The connection is closed in finally, and errors on close are
   * ignored.
   */
  public static Map<String, String> getRequiredColumns(Context ctx, String schema, String table)
  {
    Map<String, String> reqColumnsMap = new HashMap();
    Connection conn = null;
    try
    {
      conn = Connections.getUniqueConnection(ctx);
      List<String> list = DatabaseMetadataUtils.getRequiredColumns(conn, 
        schema, table);
      for (String e : list) {
        reqColumnsMap.put(e, e);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        if (conn != null) {
          conn.close();
        }
      }
      catch (SQLException e) {}
    }
    return reqColumnsMap;
  }
  
  public String getHelpTopic()
  {
    return "updatetable_node";
  }
  
  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(
      WorkflowEditorLrb.get("WORKFLOW_UPDATE_TABLE_ICON"));
  }
  
  /**
   * The node's only lineage source is its target table, treated as a table or view.
   */
  public ArrayList<SourceDefinition> getLineageSources()
    throws Exception
  {
    ArrayList<SourceDefinition> lineageSources = 
      new ArrayList();
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    lineageSources.add(new SourceDefinition(
      this, 
      data.getUpdateTargetTable().getSchema(), 
      data.getUpdateTargetTable().getName(), 
      DatabaseObjectType.TABLE_OR_VIEW));
    return lineageSources;
  }
  
  public boolean validate2(boolean recursive)
  {
    return customValidate(recursive, false);
  }
  
  /**
   * The snapshot is taken before validateAttributes changes any status or value, so the undo
   * change holds the true before state. The checks then run in order: no mappings, or only
   * placeholders, is incomplete; the first column that is not VALID raises a warning; each
   * required database column that is not mapped raises its own message; and a required column with
   * a blank value is reported once.
   */
  private boolean customValidate(boolean recursive, boolean isManualSpec)
  {
    boolean res = super.validate(recursive);
    UpdateTableNodeType data = (UpdateTableNodeType)getData();
    UpdateTableAttributes oldUpdateTargetAttributes = new UpdateTableAttributes();
    
    List<MapTargetSourceType> oldItems = oldUpdateTargetAttributes
      .getUpdateTableItemType();
    if (null != data.getUpdateTableAttributes().getUpdateTableItemType()) {
      copyAttributes(oldItems, data.getUpdateTableAttributes()
        .getUpdateTableItemType());
    }
    // This is the live list, so validateAttributes edits the node's stored mapping directly.
    List<MapTargetSourceType> updateTableItemType = data.getUpdateTableAttributes().getUpdateTableItemType();
    if (isManualSpec)
    {
      validateAttributes(updateTableItemType, findParentNode(), isAutoSpec(data));
      

      excecuteInputColumnsTxn(data.getUpdateTableAttributes(), 
        oldUpdateTargetAttributes);
    }
    if ((null == data.getUpdateTableAttributes()) || (null == data
      .getUpdateTableAttributes().getUpdateTableItemType()) || (data
      .getUpdateTableAttributes().getUpdateTableItemType()
      .isEmpty()))
    {
      res = false;
      addMessage("UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTES", 
        MessageEnumType.INCOMPLETE);
    }
    else
    {
      boolean nonEmptyAttrSet = 
        containsNonEmptyAttributeType(data.getUpdateTableAttributes());
      if (!nonEmptyAttrSet)
      {
        res = false;
        addMessage("UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTES", 
          MessageEnumType.INCOMPLETE);
      }
      else
      {
        if ((null != data.getUpdateTableAttributes()) && (null != data.getUpdateTableAttributes().getUpdateTableItemType()))
        {
          Map<String, UpdateTableColumnType> updateTableMap = new HashMap();
          List<MapTargetSourceType> list = data
            .getUpdateTableAttributes().getUpdateTableItemType();
          if (!list.isEmpty())
          {
            for (MapTargetSourceType mapTargetSourceType : list)
            {
              UpdateTableColumnType inputColumnsType = mapTargetSourceType.getKey();
              
              // This map stops filling at the first invalid column because of the break, but the
              // required-column check below also scans the whole list, so its result does not
              // depend on the map.
              updateTableMap.put(inputColumnsType.getName(), 
                inputColumnsType);
              if (false == inputColumnsType.getStatus().equals(
                AttributeStatus.VALID))
              {
                res = false;
                addMessage("DATASRC_INVALID_ATTR", MessageEnumType.WARNING);
                
                break;
              }
            }
          }
          TableType table = data.getUpdateTargetTable();
          // Schema and table names have their single quotes escaped before the metadata lookup.
          Map<String, String> requiredColumnsMap = getRequiredColumns(getContext(), 
            StringUtils.escapeSingleQuotesForSQL(table.getSchema()), 
            StringUtils.escapeSingleQuotesForSQL(table.getName()));
          if (!requiredColumnsMap.isEmpty()) {
            for (String requiredColumn : requiredColumnsMap.values())
            {
              boolean found = false;
              for (MapTargetSourceType mapTargetSourceType : list)
              {
                if (requiredColumn.equals(mapTargetSourceType.getKey().getName())) {
                  found = true;
                }
                if (found) {
                  break;
                }
              }
              // For example, if the table requires ID and no mapped column is named ID, the result
              // is false and the message names ID.
              if ((!found) && (null == updateTableMap.get(requiredColumn)))
              {
                res = false;
                addMessage("UPDATE_TABLE_PROPERTIES_REQIRED_ATTRIBUTE_MISSING", 
                  MessageEnumType.INCOMPLETE, new String[] { requiredColumn });
              }
            }
          }
          for (MapTargetSourceType mapTargetSourceType : list) {
            // A required column whose value name trims to empty, such as the " " placeholder, is
            // undefined; only the first one found is reported.
            if ((mapTargetSourceType.getKey().isRequiredColumn()) && (
              (mapTargetSourceType.getValue().getName() == null) || 
              (mapTargetSourceType.getValue().getName().trim().isEmpty())))
            {
              res = false;
              addMessage("UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTE_UNDEFINED", 
                MessageEnumType.INCOMPLETE, new String[0]);
              
              break;
            }
          }
        }
      }
    }
    // The node's state follows the combined result, and children are validated only when asked for
    // recursively.
    setState(res);
    if (recursive) {
      validateChildren();
    }
    return res;
  }
}
