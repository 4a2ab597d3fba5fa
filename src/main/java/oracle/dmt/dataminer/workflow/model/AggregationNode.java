/*
 * Represents an aggregation step in a workflow, keeping its setup in an AggregationNodeType: a
 * main grouping element (a SQL expression or a list of columns), a list of aggregation elements,
 * and an auto-spec flag. Editors read and replace parts of that data through string keys in
 * getProperty and setProperty. validate checks the setup against the single parent DataProvider's
 * columns, records the result with setState, and on success registers an undoable regeneration of
 * the node's SQL expression. The static helpers match referenced columns against the same
 * alias-or-name lookup to find or drop aggregation elements whose columns are missing or not
 * VALID.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.utils.AttributeTypeHelper;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElementType;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElements;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.GroupingElementType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

public class AggregationNode extends AbstractTransformNode implements ApplyChainNode
{
	/**
	 * These key strings are compared with equals in getProperty and setProperty, so callers must
	 * pass exactly these values.
	 */
	public static final String AUTO_SPEC = "autoSpec";
	public static final String SOURCE_COLUMNS = "sourceColumns";
	public static final String SUB_GROUP_BY = "subGroupBy";
	public static final String ALL_AGGREGATE_NODE_PROPERTIES = "allAggregateNodeProperies";
	public static final String MAIN_GROUP_BY = "mainGroupBy";


    public AggregationNode(String nodeName, NodeType nodeData,
                    Context context)
    {
       super(nodeName, nodeData, context);
    
    }
    
    /**
     * Always returns an immutable empty list; the node's column list is assembled by getAttributes
     * instead.
     */
    public List<AttributeType> getOutputAttributes() 
   {
      return Collections.emptyList();
   }

   

   public String getDefaultName() 
   {
    return WorkflowEditorLrb.get("DEFAULT_AGGREGATION_NODE_NAME");
   }
   
   /**
    * Compares with compareTo, so only the exact, case-sensitive string "Yes" counts; a missing
    * auto spec gives false.
    */
   public static boolean isAutoSpec(AggregationNodeType aggType)
   {
       AutoSpecType spec = aggType.getAutoSpec();
   
       if(null == spec)
          return false;
       
       return (0 == spec.value().compareTo("Yes"));
   }
   
   @Override
   public URL getNodeIcon()
   {
       // ClassLoader.getResource returns null when the path taken from the resource bundle does
       // not resolve.
       return this.getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_AGGREGATION_ICON"));
   }
   
   
   /**
    * Builds the output columns with the main group-by first and then one entry per aggregation
    * element, in list order.
    */
   public Attributes getAttributes() 
   {   
       Attributes attribs = new Attributes();
       AggregationNodeType data = (AggregationNodeType)getData();

      GroupingElementType gelType = data.getGroupingElement();
      if(null != gelType.getExpression())
      {
         final AttributeType gelOutType = new AttributeType();
         final String sqlExp = gelType.getExpression();
         gelOutType.setName(sqlExp);
         
         // Everything that can fail is inside the try, including a parent that is null or not a
         // DataProvider, so any error gives a VARCHAR2 column rather than an exception.
         try
         {
            final DataProvider dp = (DataProvider) this.findParentNode();
            // The column type is found by running validation SQL built from the grouping
            // expression over the parent's input SQL, so this step depends on a database
            // connection from the node's context.
            final String validationSQL = AttributeTypeHelper.getMainGroupByElementValidationSQL(gelType, dp.getInputSQL());
            final String dataType = DatabaseMetadataUtils.getColumnType(this.getContext(), validationSQL);
            gelOutType.setDataType(dataType);
         }
         catch(Exception err)
         {
            gelOutType.setDataType("VARCHAR2");
         }
         
         gelOutType.setStatus(AttributeStatus.VALID);
         attribs.getAttribute().add(gelOutType);
      }
      else if(null != gelType.getAttributes() && null != gelType.getAttributes().getAttribute() &&
              !gelType.getAttributes().getAttribute().isEmpty())
      {
        // The grouping attributes themselves are added, not copies, so changes made through the
        // returned list reach the node's grouping element.
        for(AttributeType atype : gelType.getAttributes().getAttribute())
          attribs.getAttribute().add(atype);
      }
      
       // Each output is copied into a fresh AttributeType holding only name, alias, data type and
       // status; other fields of the output are not carried over.
       for(AggregationElementType aType : data.getAggregationElements().getAggregationElement())
       {
         AttributeType out = aType.getOutput();
         AttributeType dptype = new AttributeType();
         dptype.setName(out.getName());
         dptype.setAlias(out.getAlias());
         dptype.setDataType(out.getDataType());
         dptype.setStatus(out.getStatus());
         attribs.getAttribute().add(dptype);
       }
       return attribs;
   }
   
   
   
  public boolean isAllowedConnectionFrom(Node from)
  {
      // A node that already has a parent refuses any further incoming link; otherwise only a
      // DataProvider source is accepted.
      boolean res = this.findParentNodes().isEmpty();
      if(!res)
        return res;
      
      return (from instanceof DataProvider);
  }
  
  
  public void initNewInstance(Context context)
  {
    
    super.initNewInstance(context);

    // Sets up a new node with empty aggregation and grouping lists, auto spec on, full-data
    // caching off and status INVALID, so it stays invalid until a group-by and a source are
    // supplied.
    AggregationNodeType data = (AggregationNodeType)getData();
    
    AggregationElements aggeles = new AggregationElements();
     aggeles.getAggregationElement();
     data.setAggregationElements(aggeles);
     

    GroupingElementType get = new GroupingElementType();
    
    //populate the record with empty values such that the attributes gets added to the XML
    //automatically.
    oracle.dmt.dataminer.workflow.xmlschema.Attributes atts = new oracle.dmt.dataminer.workflow.xmlschema.Attributes();
    atts.getAttribute();
    get.setAttributes(atts);
    data.setGroupingElement(get);
    data.setAutoSpec(AutoSpecType.YES);
    
    data.getCacheSettings().setUseFullData(false);
    data.setStatus(NodeStatusType.INVALID);


  }
  
  
  public boolean validate(boolean recursive)
  {
      // Checks run in a fixed order: base checks, main group-by, aggregation list, parent, then
      // input columns; later checks mostly run only while the result is still true.
      boolean retVal = super.validate(recursive);
      AggregationNodeType aggregatioData = (AggregationNodeType)this.getData();
      if(retVal)
      {
        final GroupingElementType gelType = aggregatioData.getGroupingElement();
        // A null grouping element fails without adding a message; an element with neither an
        // expression nor any attributes fails with the missing group-by message.
        if(gelType == null)
            retVal = false;
        else if(null == gelType.getExpression() && (null == gelType.getAttributes() || 
              null == gelType.getAttributes().getAttribute() || 
              gelType.getAttributes().getAttribute().isEmpty()))
           {
             retVal = false;
             addMessage("AGGREGATION_MISSING_MAIN_GROUP_BY", MessageEnumType.INCOMPLETE);
           }
      }

      // This runs even after an earlier failure, so its message can be added alongside others; an
      // empty list passes and only a null container or list fails.
      if(null == aggregatioData.getAggregationElements() || null == aggregatioData.getAggregationElements().getAggregationElement())
      {
        retVal = false;
        addMessage("AGGREGATION_INCOMPLETE_ATTRIBUTES", MessageEnumType.INCOMPLETE);
      }

      // The parent check is made only when everything before it passed, because
      // validateInputAttributes assumes a non-null DataProvider parent.
      if(retVal && this.findParentNode() == null) 
      {
        addMessage("AGGREGATION_INCOMPLETE_SRC_DATA", MessageEnumType.INCOMPLETE);
        retVal = false;
      }

      if(retVal)
         retVal = validateInputAttributes();
    
      // The state is recorded before children are validated, and the SQL is regenerated only for a
      // valid node.
      this.setState(retVal);  
      
      if(recursive)
         this.validateChildren();

      if(retVal)
         excecuteInputColumnsTxn();
         
      return retVal;
  }
  
  
  public Object getProperty(String name)
  {
      // Most keys return live parts of the node's data, so changes to the returned objects change
      // the node; AUTO_SPEC returns the whole data object.
      AggregationNodeType aggThis = (AggregationNodeType) (getData());
      if(name.equals(AggregationNode.SOURCE_COLUMNS))
      {
          return aggThis.getAggregationElements();
      }
      else if(name.equals(AggregationNode.AUTO_SPEC))
      {   
          return aggThis;
      }
      else if(name.equals(AggregationNode.MAIN_GROUP_BY))
      {
        return aggThis.getGroupingElement();
      }
      else if(name.equals(AggregationNode.ALL_AGGREGATE_NODE_PROPERTIES))
      {
          
          // The lists are created empty first so the copy helpers have target lists; when a source
          // part is null the copy is skipped and the empty list stays.
          AggregationNodeType aggNodeType = new AggregationNodeType();
          AggregationElements aggElements = new AggregationElements();
          aggElements.getAggregationElement();
          aggNodeType.setAggregationElements(aggElements);
          GroupingElementType groupingElementType = new GroupingElementType();
          Attributes atts = new Attributes();
          atts.getAttribute();
          groupingElementType.setAttributes(atts);
          aggNodeType.setGroupingElement(groupingElementType);
          if(aggThis.getAggregationElements() != null && aggThis.getAggregationElements().getAggregationElement() != null)
            AttributeTypeHelper.copyAttributes(aggNodeType.getAggregationElements().getAggregationElement(), aggThis.getAggregationElements().getAggregationElement());
          if(aggThis.getGroupingElement() != null)
            AttributeTypeHelper.copyGroupingElementType(aggNodeType.getGroupingElement(), aggThis.getGroupingElement());
            
          aggNodeType.setAutoSpec(aggThis.getAutoSpec());
          return aggNodeType;
      }
      else if (name.equals("SQL_EXPRESSION")) {
          return this.getSQLExpression();
      }
      else
          return super.getProperty(name);
      
  }
  
  
  public Object getProperty(ComplexProperty prop)
  {
      // For this class's keys the value comes from the property's old data rather than from the
      // node; ALL_AGGREGATE_NODE_PROPERTIES is not handled here and falls through to the
      // superclass.
      if(prop.getPropertyName().equals(AggregationNode.SOURCE_COLUMNS))
          return prop.getOldData();
      else if(prop.getPropertyName().equals(AggregationNode.AUTO_SPEC))
          return prop.getOldData();
      else if(prop.getPropertyName().equals(AggregationNode.MAIN_GROUP_BY))
            return prop.getOldData();
      else if(prop.getPropertyName().equals("SQL_EXPRESSION"))
          return prop.getOldData();
      else
          return super.getProperty(prop);
  }
  
  
  public void setProperty(String name, Object value)
  {
      AggregationNodeType aggThis = (AggregationNodeType)this.getData();
   
      if(name.equals(AggregationNode.SOURCE_COLUMNS))
      {
          // The assert runs only with assertions enabled; otherwise a wrong type fails at the cast
          // with ClassCastException.
          assert value instanceof AggregationElements;
          aggThis.setAggregationElements((AggregationElements)value);
      }
      else if(name.equals(AggregationNode.AUTO_SPEC))
      {
          // AUTO_SPEC and ALL_AGGREGATE_NODE_PROPERTIES both replace the auto spec, grouping
          // element and aggregation list from the given object, sharing its parts rather than
          // copying them.
          AggregationNodeType spec = (AggregationNodeType)value;
          aggThis.setAutoSpec(spec.getAutoSpec());
          aggThis.setGroupingElement(spec.getGroupingElement());
          aggThis.setAggregationElements(spec.getAggregationElements());
      }
      else if(name.equals(AggregationNode.MAIN_GROUP_BY))
      {
        aggThis.setGroupingElement((GroupingElementType)value);
      }
      else if (name.equals(AggregationNode.ALL_AGGREGATE_NODE_PROPERTIES))
      {
          AggregationNodeType obj = (AggregationNodeType)value;
          aggThis.setAggregationElements(obj.getAggregationElements());
          aggThis.setAutoSpec(obj.getAutoSpec());
          aggThis.setGroupingElement(obj.getGroupingElement());
      }
      else if(name.equals("SQL_EXPRESSION"))
      {
         // The marker value "SQL_EXPRESSION_GENERATE" means rebuild the SQL from the current setup
         // instead of storing a string; excecuteInputColumnsTxn registers exactly this marker, so
         // applying that property regenerates the expression.
         if(value!=null && value.equals("SQL_EXPRESSION_GENERATE"))
            setSQLExpression(this.generateSQLExpression());
         else
            setSQLExpression((String)value);
      }
      else
          super.setProperty(name, value);
      
      
  }
  
  public String generateSQLExpression() {
     AggregationNodeType aggThis = (AggregationNodeType)this.getData();
     // The SQL built by AttributeTypeHelper from the aggregation and grouping elements is passed
     // through wrapExpressionInWithClause before being returned.
     return wrapExpressionInWithClause(AttributeTypeHelper.generateSQLExpression(this.getContext(), aggThis.getAggregationElements(),aggThis.getGroupingElement(), null,false));
  }
  
  
  // Registers an undoable regeneration of the SQL expression
  private void excecuteInputColumnsTxn()
  {
     final OdmrSDMUndoFilter undoFilter = (OdmrSDMUndoFilter)this.getUndoFilter();
     final List<ComplexProperty> propList = new ArrayList<ComplexProperty>();
    
     ComplexProperty prop = new ComplexProperty("SQL_EXPRESSION","SQL_EXPRESSION_GENERATE");
     // The current expression is kept as old data so getProperty(ComplexProperty) can return it,
     // while the new value is the regeneration marker handled in setProperty.
     prop.setOldData(this.getSQLExpression());
     propList.add(prop);
     
     undoFilter.prepareUndoComplexPropertyList(this, this.getContext(), propList);
  }

  
  /**
   * Relies on validate having already confirmed a DataProvider parent and a non-null aggregation
   * list. The main group-by is checked first, then each element's source and sub group-by,
   * stopping at the first failure. Attribute statuses are updated as a side effect.
   */
  private boolean validateInputAttributes()
  {
    AbstractNode parentNode = this.findParentNode();
    boolean validated = true;
    assert parentNode instanceof DataProvider; 
    AggregationNodeType data = (AggregationNodeType)getData();
    
    List<AggregationElementType> aggElements = data.getAggregationElements().getAggregationElement();
    
    DataProvider dpNode = (DataProvider)parentNode;
    List<AttributeType> attribs =  dpNode.getAttributes().getAttribute();
    Map<String, AttributeType> lookUp = new HashMap<String, AttributeType>();
    // The key is the alias when it is not blank, else the name; for example an alias of "  " falls
    // back to the name, and a later duplicate key replaces the earlier one.
    for(AttributeType atype : attribs)
    {
        String attribName = atype.getAlias();
        if(null == attribName || attribName.trim().length() <= 0)
           attribName = atype.getName();
        lookUp.put(attribName, atype);
    }
    validated = AggregationNode.validateGroupingElementType(lookUp, data.getGroupingElement());
    
    
    if(!validated)
    {
      this.addMessage("AGGREGATION_INCOMPLETE_SRC_DATA", MessageEnumType.INCOMPLETE);
      return validated;
    }
    
    for(AggregationElementType aggType : aggElements)
    {
       validated = validateGroupingElementType(lookUp, aggType.getSource());
       if(!validated)
       {
         this.addMessage("AGGREGATION_MISSING_COLUMN", MessageEnumType.INCOMPLETE);
         break;
       }
       
       validated = validateGroupingElementType(lookUp, aggType.getSubGroupBy());
       
       if(!validated)
       {
        this.addMessage("AGGREGATION_MISSING_COLUMN", MessageEnumType.INCOMPLETE);
         break;
       }
    }
   
    return validated;
  }
  
  
  private static boolean validateGroupingElementType(Map<String, AttributeType> lookup, GroupingElementType element)
  {
     boolean validated = true;
     
     // Expression-based elements and elements without an attribute list pass without any check or
     // status change.
     if(null == element.getAttributes() || null != element.getExpression())
       return validated;
     
     final List<AttributeType> srcAtts = element.getAttributes().getAttribute();
     if(null != srcAtts && !srcAtts.isEmpty())
     {
       
       // Each attribute is looked up by its name. A missing one is marked MISSING, and the loop
       // goes on so every missing attribute gets marked. A found one becomes VALID only if the
       // parent column is VALID, else INVALID.
       for(AttributeType a : srcAtts)
       {
          AttributeType dp = lookup.get(a.getName());
          
          if(null == dp)
          {
            a.setStatus(AttributeStatus.MISSING);
            validated = false;
            continue;
          }
          a.setStatus(dp.getStatus());
          a.setStatus(dp.getStatus().equals(AttributeStatus.VALID)?AttributeStatus.VALID:AttributeStatus.INVALID);
       }
       
     }
     
     return validated;
  }

  /**
   * Unlike validateGroupingElementType, this ignores any expression, changes no status, and
   * returns true at the first attribute that is missing or whose parent column is not VALID; an
   * empty list gives false.
   */
  private static boolean isGroupingElementInvalid(Map<String, AttributeType> lookup, GroupingElementType element)
  {
     if(null != element.getAttributes() && null != element.getAttributes().getAttribute()
           )
        
       {
          final List<AttributeType> srcAtts = element.getAttributes().getAttribute();
          for(AttributeType a : srcAtts)
          {
             AttributeType dp = lookup.get(a.getName());
             if(null == dp)
               return true;
             if(false == dp.getStatus().equals(AttributeStatus.VALID))
               return true;
          }
       }
     
      return false;
  
  }
  
  /**
   * Returns the elements keyed by output name; elements sharing an output name keep only the last
   * one.
   */
  public static Map<String, AggregationElementType> getInvalidAggregationElements(DataProvider dpNode, AggregationNodeType aggri)
  {
     final Map<String, AggregationElementType> invalidElements = new HashMap<String, AggregationElementType>();
     final List<AggregationElementType> aggList = aggri.getAggregationElements().getAggregationElement();
     
     
     // An empty aggregation list returns before the parent's columns are read.
     if(aggList.isEmpty())
        return invalidElements;
     
    List<AttributeType> attribs =  dpNode.getAttributes().getAttribute();
    Map<String, AttributeType> lookUp = new HashMap<String, AttributeType>();
    for(AttributeType atype : attribs)
    {
      String attribName = atype.getAlias();
      if(null == attribName || attribName.trim().length() <= 0)
         attribName = atype.getName();
      lookUp.put(attribName, atype);
    }
    
    // An invalid main group-by makes every aggregation element invalid; otherwise an element is
    // invalid when its source or sub group-by is.
    if(isGroupingElementInvalid(lookUp, aggri.getGroupingElement()))
    {
       for(AggregationElementType a : aggList)
           invalidElements.put(a.getOutput().getName(), a);
       
       return invalidElements;
    }
    
     for(AggregationElementType a : aggList)
     {
        if(AggregationNode.isGroupingElementInvalid(lookUp, a.getSource()))
           invalidElements.put(a.getOutput().getName(), a);
        if(AggregationNode.isGroupingElementInvalid(lookUp, a.getSubGroupBy()))
          invalidElements.put(a.getOutput().getName(), a);
     }
     
      return invalidElements;
  }

   public String getHelpTopic()
   {
       return "aggregation_node";
   }

   
   /**
    * Picks elements the same way as getInvalidAggregationElements but removes them from the node
    * data's own list. An element is queued twice when both its source and sub group-by are
    * invalid.
    */
   public static void autoRemoveAttributes(DataProvider dpNode, AggregationNodeType aggri)
   {
      final List<AggregationElementType> aggElements = aggri.getAggregationElements().getAggregationElement();
     
     
     if(aggElements.isEmpty())
        return;
     
    final List<AttributeType> attribs =  dpNode.getAttributes().getAttribute();
    final Map<String, AttributeType> lookUp = new HashMap<String, AttributeType>();
    for(AttributeType atype : attribs)
    {
      String attribName = atype.getAlias();
      if(null == attribName || attribName.trim().length() <= 0)
         attribName = atype.getName();
      lookUp.put(attribName, atype);
    }
    final List<AggregationElementType> toBeRemoved = new ArrayList<AggregationElementType>();
    
    if(isGroupingElementInvalid(lookUp, aggri.getGroupingElement()))
    {
       
       for(AggregationElementType a : aggElements)
           toBeRemoved.add(a);
    }
    else
    {
      for(AggregationElementType a : aggElements)
      {
        if(AggregationNode.isGroupingElementInvalid(lookUp, a.getSource()))
           toBeRemoved.add(a);
        if(AggregationNode.isGroupingElementInvalid(lookUp, a.getSubGroupBy()))
           toBeRemoved.add(a);
      }
    }
    
     for(AggregationElementType a : toBeRemoved)
     {
        // Removal matches by output name and takes the first match; the break leaves the loop
        // right after remove, so iteration never continues over the list it just changed.
        for(AggregationElementType mai : aggElements)
        {
           if(mai.getOutput().getName().equals(a.getOutput().getName()))
           {
              aggElements.remove(mai);
              break;
           }
        }
     }
  }


  
  /**
   * Does nothing for this node, and never throws the declared exception.
   */
  public void refactorForApply() throws Exception
  {
  }

}
