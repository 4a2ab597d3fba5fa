/*
 * Holds generated SQL text together with the database objects it reads, each given a
 * substitution-variable name, and turns the pair into a SQL*Plus script. Source definitions are
 * added per node and named per object type with a running counter. replaceSourceNamesWithParms
 * then rewrites quoted object references in a node's SQL to those variables. generateSQLScript
 * places a DEFINE section, with one line per object holding its default owner-qualified name, plus
 * fixed SQL*Plus settings ahead of the stored SQL. Editing the DEFINE lines therefore points the
 * script at other objects.
 */
package oracle.dmt.dataminer.workflow.codegen;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.workflow.model.AbstractNode;

public class SQLDefinition {
	
		/**
		 * Per-type counters for variable names; they only grow, so the names addParmName assigns
		 * stay unique within one instance across calls.
		 */
		private int _dsCount = 0;
		private int _modelCount = 0;
		private int _txtSettingCount = 0;
		private int _otherCount=0;
		private static final String DATA_SOURCE = "DATA_SOURCE";
		private static final String MODEL = "MODEL";
		private static final String TEXT_SETTING= "TEXT_SETTING";
		private static final String OTHER = "OTHER";		
		private ArrayList<ParameterizedSourceDefinition> _parmSourceDefinitions;
		private StringBuffer _sql;
		
		/**
		 * SET CONCAT . makes a period end a variable name, which the double period from
		 * createReplaceName relies on.
		 */
		private static final String SQL_PLUS_COMMANDS = 
			"SET VERIFY ON\n" +
			"SET CONCAT .\n" +											//support a separator for object_name.column_name
			"SET TERMOUT ON\n";
			
		private static final String DEFINE_COMMAND_HEADER = " -- From Node: \"<NODE_NAME>\"\n";
		/**
		 * For example, DEFINE DATA_SOURCE_1 = '"U"."T"' for object T owned by U.
		 */
		private static final String DEFINE_COMMAND = "DEFINE <PARM_NAME> = '\"<USER_NAME>\".\"<OBJECT_NAME>\"'\n";
		private final String DEFINE_SUBSTITUTION_HEADER =
			"-- Subsitution Variable Definition Section: Override default object names here.\n";
		private final String SQL_PLUS_COMMANDS_HEADER =
			"-- SQL Plus Script Commands Section:\n";
	
	public SQLDefinition() {
		_parmSourceDefinitions = new ArrayList<ParameterizedSourceDefinition>();
		_sql = new StringBuffer(32000);
	}
	
	public SQLDefinition(String sql,ArrayList<ParameterizedSourceDefinition> sourceDefinitions) {
		_sql = new StringBuffer(32000);
		_sql.append(sql);
		_parmSourceDefinitions = sourceDefinitions;	
	}
	
	public void setSourceDefinitions(ArrayList<ParameterizedSourceDefinition> sourceDefinitions) {
		_parmSourceDefinitions = sourceDefinitions;
	}
	
	public List<ParameterizedSourceDefinition> getSourceDefinitions() {
		return _parmSourceDefinitions;
	}
	
	/**
	 * Definitions are appended in input order, so the DEFINE lines follow the order in which nodes
	 * and objects are added.
	 */
	public void addSourceDefinitions(ArrayList<SourceDefinition> sourceDefinitions) {
		for (SourceDefinition sourceDefinition : sourceDefinitions) {			
			_parmSourceDefinitions.add(addParmName(sourceDefinition));
		}
	}
	
	/**
	 * Only definitions registered for this same node instance, compared by identity, are applied.
	 * The owner-qualified form "U"."T" becomes &VAR first. Then, for tables, views and text
	 * settings, a bare "T". prefix becomes &VAR.., which SQL*Plus with CONCAT . expands to the
	 * defined name followed by one period. For example, "T".COL turns into &DATA_SOURCE_1..COL.
	 */
	public String replaceSourceNamesWithParms(String rawSQL, AbstractNode node) {

		for (ParameterizedSourceDefinition sourceDefinition : 
			_parmSourceDefinitions) {			
			if (sourceDefinition.getNode() == node) {
				
				rawSQL = StringUtils.getReplacedString(rawSQL, createSearchUserAndName(sourceDefinition), sourceDefinition.getParmNameWithAmpersand());
				if (sourceDefinition.getDbObjectType().compareTo(DatabaseObjectType.TABLE_OR_VIEW) == 0 ||
						sourceDefinition.getDbObjectType().compareTo(DatabaseObjectType.TEXT_SETTING) == 0) {
					rawSQL = StringUtils.getReplacedString(rawSQL, createSearchName(sourceDefinition), createReplaceName(sourceDefinition));
				}
			}
		}		
		return rawSQL;		
	}
	
	/**
	 * Returns the first definition matching node identity, exact object name and type, or null
	 * when none is registered.
	 */
	public String getParameterNameForObject(AbstractNode node, String objectName, DatabaseObjectType objectType, boolean hasAmpersand) {

		for (ParameterizedSourceDefinition sourceDefinition : 
			_parmSourceDefinitions) {	
			if (sourceDefinition.getNode() == node && 
					sourceDefinition.getObjectName().compareTo(objectName) == 0 && 
					sourceDefinition.getDbObjectType().compareTo(objectType) == 0) {
				if (hasAmpersand) {
					return sourceDefinition.getParmNameWithAmpersand();
				} else {
					return sourceDefinition.getParmName();			
				}
			}
		}
		return null;		
	}
	
	/**
	 * Returns a new list, so callers can change it without touching the stored definitions.
	 */
	public ArrayList<ParameterizedSourceDefinition> getSourceDefinitionsForNode(AbstractNode node) {		
		ArrayList<ParameterizedSourceDefinition> definitionList = new ArrayList<ParameterizedSourceDefinition>();
		for (ParameterizedSourceDefinition sourceDefinition : 
			_parmSourceDefinitions) {			
			if (sourceDefinition.getNode() == node) {
				definitionList.add(sourceDefinition);
			}
		}
		return definitionList;		
	}
	private String createSearchUserAndName(
			ParameterizedSourceDefinition parameterizedSourceDefinition) {
		return "\"" + 
		parameterizedSourceDefinition.getUserName() + "\".\"" + parameterizedSourceDefinition.getObjectName() + "\"";
	}
	
	private String createSearchName(
			ParameterizedSourceDefinition parameterizedSourceDefinition) {
		return "\"" + parameterizedSourceDefinition.getObjectName() + "\".";
	}
	
	private String createReplaceName(
			ParameterizedSourceDefinition parameterizedSourceDefinition) {
		return parameterizedSourceDefinition.getParmNameWithAmpersand() + "..";
	}
	
	/**
	 * Picks the prefix by object type and takes the next count for that type. For example, the
	 * second table or view added gets DATA_SOURCE_2 while the first model gets MODEL_1; any other
	 * type falls to OTHER_n.
	 */
	private ParameterizedSourceDefinition addParmName(SourceDefinition sourceDefinition) {
		String parmName = "";
		int counter = 0;		
	
		if (sourceDefinition.getDbObjectType().compareTo(DatabaseObjectType.TABLE_OR_VIEW) == 0) {
			counter = ++_dsCount;
			parmName = DATA_SOURCE + "_" + counter;
		}  else if (sourceDefinition.getDbObjectType().compareTo(DatabaseObjectType.TEXT_SETTING) == 0) {
			counter = ++_txtSettingCount;
			parmName = TEXT_SETTING + "_" + counter;
		} else if (sourceDefinition.getDbObjectType().compareTo(DatabaseObjectType.MODEL) == 0) {
			counter = ++_modelCount;
			parmName = MODEL + "_" + counter;
		} else {
			counter = ++_otherCount;
			parmName = OTHER + "_" + counter;
		}
		
		return new ParameterizedSourceDefinition(sourceDefinition, parmName);
	}
	
	/**
	 * Clears and shrinks the buffer before appending, so a large earlier SQL does not keep its
	 * capacity.
	 */
	public void setSql(String sql) {
		_sql.setLength(0);
		_sql.trimToSize();
		 _sql.append(sql);
	}
	
	/**
	 * Returns the live buffer, so changes made by the caller show up in later script output.
	 */
	public StringBuffer getSql() {
		return _sql;
	}
	
	public String generateSQLScript() {
		// The header starts with a newline, so the script begins on its own line after any text
		// placed before it.
		return getSQLScriptHeader() + getSql();
	}
	
	private String getSQLScriptHeader() {
		String header = "";
		
		header = "\n" +
		DEFINE_SUBSTITUTION_HEADER +
		getDefineParameters() + "\n" +
		SQL_PLUS_COMMANDS_HEADER +
		getSQLPlusCommands() + "\n";
		
		return header;
	}

	/**
	 * A node header comment is emitted only when the node name differs from the previous
	 * definition's. Definitions of one node therefore share one header only when they are
	 * adjacent. hdr is cleared after each use so the header prints once.
	 */
	private String getDefineParameters() {
		
		String hdr = "";
		StringBuffer parms = new StringBuffer();
		String previousNodeName = "";
		
		for (ParameterizedSourceDefinition sourceDefinition : 
			_parmSourceDefinitions) {			
			if (sourceDefinition.getNodeName().compareTo(previousNodeName) != 0) {
				hdr = StringUtils.getReplacedString(DEFINE_COMMAND_HEADER, "<NODE_NAME>", sourceDefinition.getNodeName());
				previousNodeName = sourceDefinition.getNodeName();
			}
			String toReplace = 
				StringUtils.getReplacedString(hdr + DEFINE_COMMAND, "<PARM_NAME>", sourceDefinition.getParmName());			
			parms.append(StringUtils.getReplacedString(
				StringUtils.getReplacedString(toReplace, "<USER_NAME>", sourceDefinition.getUserName()),
				"<OBJECT_NAME>", sourceDefinition.getObjectName()));
			hdr = "";
		}		
		return parms.toString();	
	}
	
	private String getSQLPlusCommands() {
		return SQL_PLUS_COMMANDS;
	}

	

}
