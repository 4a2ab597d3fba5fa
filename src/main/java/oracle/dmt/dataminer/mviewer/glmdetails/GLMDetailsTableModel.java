/*
 * Table model for GLM global details that keeps its own vector of row objects instead of the base
 * model's storage. getRowCount, getValueAt and getRow all read that vector. load decides from the
 * model description whether the model is a classification or regression GLM and fetches the global
 * details through the matching GeneralizedLinearModel class over a connection of its own. It then
 * swaps in the fetched vector and fires a data-changed event. Values are turned into display text:
 * Booleans become localized Yes/No, Doubles are formatted, and null becomes "NULL".
 */
package oracle.dmt.dataminer.mviewer.glmdetails;

import java.sql.Connection;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.ModelViewerState1;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.GLMModelDetailsRowData;
import oracle.dmt.dataminer.server.model.GeneralizedLinearModelC;
import oracle.dmt.dataminer.server.model.GeneralizedLinearModelR;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;

public class GLMDetailsTableModel extends GenericBaseTableModel 
{
  private GeneralizedLinearModelC _modelGLMClassification=null;
  private GeneralizedLinearModelR _modelGLMRegression=null;
  
  private Context _context;
  
  /**
   * _data is the only row store that getRowCount and getValueAt read. It starts with room for 30
   * rows and grows by 10 at a time.
   */
  private Vector<GLMModelDetailsRowData> 		_data = new Vector<GLMModelDetailsRowData>(30, 10);
  /**
   * Applied in getValueAt to every Double value in the value column.
   */
  private NumberFormat _nf_wprecision = NumericFormat.getInstance(false, 8);
  
  private static final int COLUMN_COUNT = 2;
  
  public static final int NAME = 0;
  public static final int VALUE = 1;
    
  private String[] 	_columnNames = { 
													GLMDetailsLrb.get(GLMDetailsLrb.NAME_COLUMN), 
													GLMDetailsLrb.get(GLMDetailsLrb.VALUE_COLUMN) 
												 };  
  public GLMDetailsTableModel(Context context)
  {
	super();
    _context = context;
    // Headers come from the resource bundle. The row count starts at zero because _data starts out
    // empty.
    setColumnIdentifiers(_columnNames);
    this.setRowCount(0);
    setColumnCount(COLUMN_COUNT);
  }
    
  public GLMDetailsTableModel(Context context,  Vector<GLMModelDetailsRowData> data)
  {
    super();
  	_context = context;
  	setColumnIdentifiers(_columnNames);
  	
  	// The caller's vector itself is kept, not a copy, so later changes to it by either side are
  	// shared.
  	_data = data;
  	
  	this.setRowCount(data.size());
  	setColumnCount(COLUMN_COUNT);
  }

  public void load(ModelViewerState1 state) throws Exception
  {
    Object 	  detailsVector = null;
    Connection  con = null;
        
    try
    {
      con = Connections.getUniqueConnection(_context);
      
      Vector<GLMModelDetailsRowData>  data = null;
      
      // The model must be a GLM and also either classification or regression; for example, a
      // classification model built with another algorithm falls through and throws.
      if (state.getOdmModel().getModelGeneralDescription().isClassificationModel()  &&
          state.getOdmModel().getModelGeneralDescription().isGeneralizedLinearModelAlgorithm())
      {
        _modelGLMClassification = new GeneralizedLinearModelC();
        data =  _modelGLMClassification.getGlobalDetails(con,state.getUserName(),state.getModelName());
      }
      else if (state.getOdmModel().getModelGeneralDescription().isRegressionModel()  &&
    		   state.getOdmModel().getModelGeneralDescription().isGeneralizedLinearModelAlgorithm())
      {
         _modelGLMRegression = new GeneralizedLinearModelR();
         data =  _modelGLMRegression.getGlobalDetails(con,state.getUserName(),state.getModelName());
      }
      else
        throw new Exception(GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_VIEWER_UNRECOGNIZED_MODEL_TYPE));
      
      // clearRows empties the current vector before it is replaced, which also empties a vector
      // that was passed to the constructor.
      this.clearRows();
      _data = data;
      fireTableDataChanged();
    }
    catch (Exception e)
    {
      // Failures propagate to the caller unchanged; the finally block still closes the connection.
      throw e;
    }
    finally
    {
      try
      {
        if (con != null) con.close();
      }
      catch (Exception e2)
      {
      }
    }
  }
  
  /**
   * Appends each row to _data in order, fires no table event, and does nothing for an empty
   * vector.
   */
  public void addRows(Vector<GLMModelDetailsRowData> rows)
  {
    GLMModelDetailsRowData row;
    Iterator<GLMModelDetailsRowData> iterator = rows.iterator();
    do 
    {
      if (!iterator.hasNext()) break;
      row = iterator.next();
      getDataVector().add(row);
	  } while (true);
  }
  
  public int getRowCount()
  {
    // Treats a null vector as an empty table.
    if (_data == null)
      return 0;
    return _data.size();
  }
    
  /**
   * Empties the vector, resets the base row count to 0 and notifies listeners, so the view redraws
   * with no rows.
   */
  public void clearRows()
  {
    _data.clear();    
    setRowCount(0);
    fireTableDataChanged();
  }
  
  /**
   * Returns the row at that index straight from _data; an index outside 0 to size minus 1 makes
   * Vector.get throw.
   */
  public GLMModelDetailsRowData getRow(int row)
  {
    return _data.get(row);
  }
  
  public Vector<GLMModelDetailsRowData> getDataVector()
  {
    return _data;
  }
  
  @Override
  public Object getValueAt(int row, int col) {
	GLMModelDetailsRowData cRow;

	Object val = null;
	assert (col >= 0) && (col < getColumnCount()) : "column out of bounds!";
	assert (row >= 0) && (row < getRowCount()) : "row out of bounds!";

	cRow = _data.get(row);

	switch (col) {
	case NAME: {
	  val = cRow.getName();
	  break;
	}

	// For example, Boolean.TRUE shows as "Yes" and a Double is formatted with _nf_wprecision. Any
	// other value type is returned as it is.
	case VALUE: {
	  val = cRow.getValue();

	  if (val instanceof Boolean ) {
		if (((Boolean) val).booleanValue()) {
		  val = GLMDetailsLrb.get(GLMDetailsLrb.YES);
		} else {
		  val = GLMDetailsLrb.get(GLMDetailsLrb.NO);
		}
	  } else if (val instanceof Double) {
	    val = _nf_wprecision.format(((Double)val).doubleValue());
	  }
	  break;
	}
	default:
	  assert false : "Out of bounds column when accessing global details";
	}

	// A missing name or value shows as the text "NULL" rather than an empty cell.
	if (val == null) {
	  return "NULL";
	} else {
	  return val;
	}
  } 
    
  /**
   * Appends one row to _data and fires no table event itself.
   */
  public void addRow(GLMModelDetailsRowData row)
  {
    _data.add(row);
  }

}
