/**
 * The part of the PMML document of a decision tree model that the tree viewer reads: the tree
 * model, its nodes, their predicates and target value counts.
 */
@XmlSchema(namespace = "http://www.dmg.org/PMML-3_1", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.dmt.dataminer.mviewer.dt.schema;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
