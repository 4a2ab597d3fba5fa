/*
 * Loads a decision-tree model, then runs a PL/SQL block that calls
 * DBMS_DATA_MINING.GET_MODEL_DETAILS_XML and returns the result as a CLOB. JAXB unmarshals that
 * XML into a PMML root that callers read through getRootObject. The JAXBContext is built on first
 * use and shared by all instances, while a new unmarshaller or marshaller is made on each request
 * and also stored in a static field.
 */
package oracle.dmt.dataminer.server.model;

import java.io.Reader;
import java.sql.Connection;
import java.sql.Types;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import oracle.dmt.dataminer.mviewer.dt.schema.PMML;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.sql.CLOB;

/**
 * This class represents Decision Tree Model
 * 
 */
public class DecisionTree extends Classification {

  private static JAXBContext jaxbContext;
  private static Unmarshaller unmarshaller;
  private static Marshaller marshaller;
  /**
   * Stays null until load finishes unmarshalling successfully.
   */
  private PMML root;

  public DecisionTree(String userName, String modelName) {
    super(userName, modelName);
  }
  
  /**
   * @return the root element of the PMML model of this decision tree
   */
  public PMML getRootObject() {
    return root;
  }

  @Override
  public void load(Connection cn) throws Exception 
  {
    super.load(cn);

    // When the base load leaves the description as _NONE, no XML is fetched and root keeps its
    // earlier value.
    if (this.getModelGeneralDescription().equals(ModelGeneralDescription._NONE))
    {
      return;
    }
    
    SQLHelper impl = new SQLHelper();

    // Prepared before the try block, so a failure in prepareCall leaves nothing to close.
    impl.cstmt =
        cn.prepareCall(GET_DT_MODEL_XML_SQL);
    try {
    // Quoting the user and model names as "user"."model" keeps their exact case in the database
    // call.
    StringBuffer sbModelFullName = new StringBuffer();
    sbModelFullName.append("\"");
    sbModelFullName.append(getUserName());
    sbModelFullName.append("\"");
    sbModelFullName.append(".");
    sbModelFullName.append("\"");
    sbModelFullName.append(getModelName());
    sbModelFullName.append("\"");
    impl.cstmt.setString(1, sbModelFullName.toString());
    // The second placeholder is an OUT parameter that receives the CLOB.
    impl.cstmt.registerOutParameter(2, Types.CLOB);
    impl.cstmt.execute();
    oracle.sql.CLOB clob = (CLOB) impl.cstmt.getClob(2);
    Reader reader = clob.getCharacterStream();
    try {
    this.root = (PMML) createUnmarshaller().unmarshal(reader);
    } finally {
      reader.close();
    }
    } finally {
      impl.cstmt.close();
    }
  }
  
	/**
	 * Creates an unmarshaller for the PMML schema.
	 * @return the unmarshaller
	 * @throws JAXBException
	 */
  public static Unmarshaller createUnmarshaller() throws JAXBException
  {
    // Each call builds a new unmarshaller from the shared context and replaces the static field.
    unmarshaller = getJAXBContextInstance().createUnmarshaller();
    return unmarshaller;
  }

  public static Marshaller createMarshaller() 
                          throws JAXBException
  {
    marshaller = getJAXBContextInstance().createMarshaller();
    return marshaller;
  }

  /**
   * The context is created on the first call and reused afterwards; building it scans the PMML
   * schema package.
   */
  public static JAXBContext getJAXBContextInstance() throws JAXBException 
  {
    if (jaxbContext == null)
    {
      final String CONTEXT_PATH = "oracle.dmt.dataminer.mviewer.dt.schema";
      
      // Create a single JAXBContext for all to use.
      jaxbContext = JAXBContext.newInstance(CONTEXT_PATH);
    }
    return jaxbContext;
  }

  /**
   * The first placeholder takes the quoted model name, and the second returns the XML converted to
   * a CLOB by getClobVal.
   */
  private final String GET_DT_MODEL_XML_SQL = "DECLARE   xml_result XMLTYPE;  clob_val   CLOB;   xml_string VARCHAR2(32627);BEGIN  xml_result := DBMS_DATA_MINING.GET_MODEL_DETAILS_XML (?);  clob_val := xml_result.getClobVal();   ? := clob_val;END;";

}
