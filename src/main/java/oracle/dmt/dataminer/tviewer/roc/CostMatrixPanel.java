/*
 * Shows a two-by-two performance matrix and five summary values for one ROC point of a binary test
 * result, and can send a cost matrix derived from that point to the server. The constructor builds
 * the widgets, applies localized text, sets up the read-only number fields, then fills the
 * accuracy-type combo and loads the first matrix. Each load reads the selected test result from
 * the shared ROCTabPanelState and picks a ROC point index from its statistics according to the
 * combo choice. It then shows that point through a read-only table model backed by an inner data
 * provider. The apply action reuses the same index lookup, turns the point's probability threshold
 * into one off-diagonal cost, and writes the matrix through ODMRPkg_Activity on a connection of
 * its own.
 */
package oracle.dmt.dataminer.tviewer.roc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.DataMinerViewListener;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.BaseCostMatrixDataProvider;
import oracle.dmt.dataminer.controls.BaseCostMatrixTable;
import oracle.dmt.dataminer.controls.BaseCostMatrixTableModel;
import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.controls.RowColumnValue;
import oracle.dmt.dataminer.generated.server.ODMRPkg_Activity;
import oracle.dmt.dataminer.generated.server.OdmrCostMatrix;
import oracle.dmt.dataminer.generated.server.OdmrCostMatrixDetail;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.Model;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.tviewer.roc.ROCTabPanelState.ROCData;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.javatools.dialogs.MessageDialog;

public class CostMatrixPanel
  extends JPanel
  implements DataminerGUIPanel, DataMinerViewListener
{
  /**
   * Set to true only by setupUIDetail, after the combo is filled and the first matrix is loaded;
   * isLoaded exposes it.
   */
  private boolean _loaded;
  
  /**
   * Shared ROC tab state, cast from the constructor argument. Every load and the apply action read
   * the selected test result, target values, ROC points and statistics from it.
   */
  private ROCTabPanelState _state;
  
  /**
   * Static, so one Preferences lookup serves every instance; it feeds the model viewer settings
   * below.
   */
  private static Preferences _p = Preferences.getPreferences();
  /**
   * Source of the percentage precision used both by the matrix cell formatter and by the decimal
   * places of the number fields.
   */
  private ModelViewerPreferenceSettings _modelViewerPrefenceSettings = 
                 ModelViewerPreferenceSettings.getInstance(_p);
  /**
   * Formats the four matrix cells. The inner data provider calls it, so it must exist before any
   * matrix load.
   */
  private  NumberFormat _percentageFormat;


  /**
   * Key passed as the first argument to MessageDialog.optionalConfirm before the cost matrix is
   * applied.
   */
  private static final String _confirmMsg = "ROC-ApplyCostMatrixToModel";
  

  /**
   * The argument must be a ROCTabPanelState, or the cast throws ClassCastException. The steps run
   * in a fixed order. initComponents creates the widgets that initRes and initUI then configure.
   * initUI disables the controls, and setupUIDetail enables them again after loading.
   */
  public CostMatrixPanel(Object state)
  {
    super();

    // Built before setupUIDetail runs, because that first load formats cells with it; its
    // precision comes from the same preference as the number fields.
    _percentageFormat =  NumericFormat.getInstance(
      true, 
      _modelViewerPrefenceSettings.getPercentagePrecisionLevel(),
      0,
      0);  

    // Must be assigned before setupUIDetail, which reads this state to load the matrix.
    _state = (ROCTabPanelState)state;
    initComponents();

    initRes();
    initUI();
    setupUIDetail();
    
  }
  
  /**
   * This method is called from within the constructor to 
   * initialize the form.
   */
  private void initComponents() {

        // The five value fields are created as NumberTextField although declared as JTextField;
        // the setNumber, setDecimal, setDataType and setLocale helpers cast back and rely on this.
        jConfusionMatrixLabel = new JLabel();
        jComboAccurayTypes = new JComboBox();
        jScrollPane2 = new JScrollPane();
        niceTable2 = new BaseCostMatrixTable();
        jTruePosRateLabel = new JLabel();
        jTruePosRateText = new NumberTextField();
        jFalsePosRateLabel = new JLabel();
        jFalsePosRateText = new NumberTextField();
        jAvgAccuracyLabel = new JLabel();
        jAvgAccuracyText = new NumberTextField();
        jOverallAccuracyLabel = new JLabel();
        jOverallAccuracyText = new NumberTextField();
        jThresholdLabel = new JLabel();
        jThresholdText = new NumberTextField();
        jApplyCostMatrixBtn = new JButton();
        jLabel1 = new JLabel();
    
        // Placeholder text; initRes replaces it with the localized label.
        jConfusionMatrixLabel.setText("Performance Matrix ");
    
        // Placeholder items. loadState swaps in the four localized accuracy choices that
        // loadConfusionMatrix and the apply action compare against.
        jComboAccurayTypes.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // Each selection change reloads the fields and table for the ROC point that the chosen
        // accuracy type selects.
        jComboAccurayTypes.addActionListener(new ActionListener() {
  
            public void actionPerformed(ActionEvent evt) {
                jComboAccurayTypesActionPerformed(evt);
            }
        });
    
        // Placeholder four-by-four model; every loadConfusionMatrix call replaces it with a fresh
        // PerformanceMatrixModel.
        niceTable2.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        niceTable2.setRowSelectionAllowed(false);
        niceTable2.setShowHorizontalLines(true);
        niceTable2.setShowVerticalLines(true);
        jScrollPane2.setViewportView(niceTable2);
    
        jTruePosRateLabel.setText("True Positive Rate:");
    
        jFalsePosRateLabel.setText("False Positive Rate:");
    
        jAvgAccuracyLabel.setText("Average Accuracy:");
    
        jOverallAccuracyLabel.setText("Overall Accuracy:");
    
        jThresholdLabel.setText("Probability Threshold:");
    
        jApplyCostMatrixBtn.setText("Apply Derived Cost Matrix to Model");
        // Clicks go to the apply action, which asks for confirmation before doing anything.
        jApplyCostMatrixBtn.addActionListener(new ActionListener() {
  
            public void actionPerformed(ActionEvent evt) {
                jApplyCostMatrixBtnActionPerformed(evt);
            }
        });
    
        // Describes the layout the data provider fills: index 0 of rows and columns is the
        // positive target, index 1 the other target.
        jLabel1.setText("Rows: Actual; Columns: Predicted");
    
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // One column holds every widget, with the labels and their number fields side by side in
        // two sub-columns; the text fields stretch from a default width of 93.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jConfusionMatrixLabel, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                            .addGap(91, 91, 91))
                        .addComponent(jComboAccurayTypes, 0, 201, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jFalsePosRateLabel)
                                .addComponent(jAvgAccuracyLabel)
                                .addComponent(jOverallAccuracyLabel)
                                .addComponent(jThresholdLabel)
                                .addComponent(jTruePosRateLabel))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jThresholdText, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addComponent(jOverallAccuracyText, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addComponent(jAvgAccuracyText, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addComponent(jFalsePosRateText, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addComponent(jTruePosRateText, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
                        .addComponent(jApplyCostMatrixBtn, GroupLayout.Alignment.TRAILING)
                        .addComponent(jLabel1))
                    .addContainerGap())
        );
        // The table scroll pane is fixed at 54 pixels high, and each label shares a baseline with
        // its field; the trailing gap absorbs extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jConfusionMatrixLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jComboAccurayTypes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jLabel1)
                    .addGap(14, 14, 14)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jTruePosRateLabel)
                        .addComponent(jTruePosRateText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jFalsePosRateLabel)
                        .addComponent(jFalsePosRateText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jAvgAccuracyLabel)
                        .addComponent(jAvgAccuracyText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jOverallAccuracyLabel)
                        .addComponent(jOverallAccuracyText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jThresholdLabel)
                        .addComponent(jThresholdText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jApplyCostMatrixBtn)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

  /**
   * Runs only when the user confirms. It picks the ROC point the same way loadConfusionMatrix does
   * and stores that point's probability as the custom threshold in the shared state. It then
   * builds a two-by-two cost matrix and sends it for the model that owns the selected test result.
   * Errors are printed, and the connection is closed in every case.
   */
  private void jApplyCostMatrixBtnActionPerformed(ActionEvent evt) {
    // confirm this action;
      if (!MessageDialog.optionalConfirm(
        _confirmMsg, 
        Ide.getMainWindow(),
        TestViewerLrb.get("APPLY_COST_MATRIX_CONFIRMATION"), 
        TestViewerLrb.get("APPLY_COST_MATRIX_BTN"),
        ""))
      return;
        
      // Matching is against localized strings, so the combo items must come from the same
      // TestViewerLrb keys that loadState uses. A choice matching none of them leaves idx at 0,
      // the first ROC point.
      String accuracyType = (String) jComboAccurayTypes.getSelectedItem();
      int idx = 0; 
      String classValue = _state.getSelectedTestResult();

      if (accuracyType.equals(TestViewerLrb.get("OVERALL_ACCURACY")))
      {
        idx = _state.getStatisticsData().get(classValue).getMaxOverallAccuracyIdx();
      }
      else if (accuracyType.equals(TestViewerLrb.get("AVG_ACCURACY")))
      {
        idx = _state.getStatisticsData().get(classValue).getMaxAvgAccuracyIdx();
      }
      else if (accuracyType.equals(TestViewerLrb.get("CUSTOM_ACCURACY")))
      {
        idx = _state.getStatisticsData().get(classValue).getCustomAccuracyIdx();
      }
      else if (accuracyType.equals(TestViewerLrb.get("CURRENT_ACCURACY")))
      {
        idx = _state.getStatisticsData().get(classValue).getModelAccuracyIdx();
      }
      
      ROCData rd  = (_state.getROCData().get(classValue)).get(idx);
      
      //
      // prepare the cost matrix obj.
      //
      // let threshold correct 'precision' probalistic result
      // 9.999999974752427E-7
      double threshold = rd.getProb();
      // Stored in the shared state before any server work, so it stays set even if the call below
      // fails.
      _state.setCustomThresholdValue(threshold);
      // One millionth, narrowed through float and widened back to double.
      double thrEps = new BigDecimal(1/(double)1000000).floatValue();
      
      // check both end boundary value, or represents biggest or smaller one.
      //
      double thrValue = 
        (threshold-thrEps < 0.0) ? threshold : threshold - thrEps;
      
      // The odds against thrValue: 0.5 gives 1, and about 0.249999 gives (1 - 0.249999) /
      // 0.249999, roughly 3.00002.
      double fp = (1 - thrValue)/thrValue; 
      
      Double tp;
      tp = null;
      Double fn;
      fn = null;
      
      // With two target values, this picks whichever one is not the positive target; if the
      // positive target matches neither end, the first value is taken.
      String positive = _state.getSelectedTargetValue();
      
      String negative = null;
      if (((String)(_state.getTargetValues()).firstElement()).equals(positive))
      {
        negative = (String) (_state.getTargetValues()).lastElement();
      }
      else {
        negative = (String) (_state.getTargetValues()).firstElement();
      }
      
      // Pairs with matching values cost 0, the (negative, positive) pair costs 1, and the
      // (positive, negative) pair costs fp. For a threshold near 0.25, that last cost is about
      // three times the first.
      Vector m = new Vector();
      m.add(new RowColumnValue(positive, positive, new BigDecimal(0.0)));
      m.add(new RowColumnValue(negative, positive, new BigDecimal(1.0)));
      m.add(new RowColumnValue(positive, negative, new BigDecimal(fp)));
      m.add(new RowColumnValue(negative, negative, new BigDecimal(0.0)));
      
      // The resulting CostMatrixInfo is read back by row and column index in the loop below.
      CostMatrixInfo cm = Model.getROCCostBenefit(m);
      
      Connection cn = null;
      OdmrCostMatrix matObj = null;

      try
      {
        // A connection used only for this call; the finally block closes it.
        cn = Connections.getUniqueConnection(_state.getContext());
        ODMRPkg_Activity pkg = new ODMRPkg_Activity(cn);

        //
        // convert cm  SerializedMatrix
        //
        OdmrCostMatrixDetail[] matObjDetail = new OdmrCostMatrixDetail[cm.getRowCount() * cm.geColumnCount()];
        
        int k = 0; 
        for (int row = 0; row < cm.getRowCount(); row++)
        {
          for (int col = 0; col < cm.geColumnCount(); col++)
          {
            RowColumnValue rcv = cm.getRowColumnValue(row, col);
            
            // Cells keyed by String pass row and column as the first and third constructor
            // arguments. Cells keyed by BigDecimal pass them as the second and fourth. All other
            // arguments are null.
            if (rcv._row instanceof String)
            {
              OdmrCostMatrixDetail rowDetail = 
                new OdmrCostMatrixDetail((String)rcv._row, null, (String)rcv._col, null, rcv._value);
              
              matObjDetail[k++] = rowDetail;
            }
            else if (rcv._row instanceof BigDecimal)
            {
              OdmrCostMatrixDetail rowDetail = 
                new OdmrCostMatrixDetail(null, (BigDecimal)rcv._row, null, (BigDecimal)rcv._col, rcv._value);
              
              matObjDetail[k++] = rowDetail;
            }
          }
        }
        matObj = new OdmrCostMatrix(matObjDetail);
        
        // The matrix is written for the parent id of the selected test result object.
        pkg.setModelCostBenefit2(_state.getSelectedTestResultObj().getParentId(), matObj);
        
      }
      catch (Exception ex)
      {
        // Failures are only printed; the user sees no message, and the threshold stored above
        // stays set.
        ex.printStackTrace();
      }
      finally 
      {
        // A failure to close is swallowed, so it cannot replace the outcome of the work above.
        try 
        {
          if (cn != null) {
            cn.close();
          }
        }
        catch (Exception ex1) 
        {
        }
      }

      return;
  }
  
  /**
   * Reloads the fields and table for the newly chosen accuracy type.
   */
  private void jComboAccurayTypesActionPerformed(ActionEvent evt) {
      loadConfusionMatrix();
  }


  /**
   * The apply button is hidden and disabled whatever ena is. Only the combo and the five number
   * fields follow the flag.
   */
  private void enableAllControls(boolean ena)
  {
    jApplyCostMatrixBtn.setVisible(false);
    jApplyCostMatrixBtn.setEnabled(false);
    jComboAccurayTypes.setEnabled(ena);
    jTruePosRateText.setEnabled(ena);
    jFalsePosRateText.setEnabled(ena);
    jAvgAccuracyText.setEnabled(ena);
    jOverallAccuracyText.setEnabled(ena);
    jThresholdText.setEnabled(ena);
  }
  
  /**
   * Only the property selection action triggers a reload; all other view events fall through with
   * no effect.
   */
  public void viewPropertySelectionChange(DataMinerViewEvent e)
  {
    if (e.getAction() == "PROPERTY_SELECTION_EVENT")
    {
      loadConfusionMatrix();
    }
    else
    {
      /* Should not need to do anything with the others. */
    }
    return;    
  }

  /**
   * Shows the ROC point that the combo choice selects for the current test result: it fills the
   * five number fields and rebuilds the table model. With no selected test result, rd and negative
   * stay null and the fields keep their earlier values. The provider then gets an empty name for
   * the other target, and every cell reads null.
   */
  private void loadConfusionMatrix()
  {
    String negative = null;
    int idx = 0;
    ROCData rd = null;
    
    String classValue = _state.getSelectedTestResult();
    if (classValue != null)
    {
      // Same localized-string matching as the apply action; an unmatched choice leaves idx at 0.
      String accuracyType = (String) jComboAccurayTypes.getSelectedItem();
      if (accuracyType.equals(TestViewerLrb.get("OVERALL_ACCURACY")))
      {
        idx = _state.getStatisticsData().get(classValue).getMaxOverallAccuracyIdx();
      }
      else if (accuracyType.equals(TestViewerLrb.get("AVG_ACCURACY")))
      {
        idx = _state.getStatisticsData().get(classValue).getMaxAvgAccuracyIdx();
      }
      else if (accuracyType.equals(TestViewerLrb.get("CUSTOM_ACCURACY")))
      {
        idx = _state.getStatisticsData().get(classValue).getCustomAccuracyIdx();
      }
      else if (accuracyType.equals(TestViewerLrb.get("CURRENT_ACCURACY")))
      {
        idx = _state.getStatisticsData().get(classValue).getModelAccuracyIdx();
      }
      
      // A negative index from the statistics means no point is available. The fields are then
      // cleared, and the table cells read null because rd is null.
      if (idx >= 0)
      {
        rd = _state.getROCData().get(classValue).get(idx);
        // The rate values go into fields whose decimal places were set from the percentage
        // precision in initUI.
        setNumber(jTruePosRateText, new Double(rd.getTruePositivesFraction()));
        setNumber(jFalsePosRateText, new Double(rd.getFalsePositivesFraction()));
        setNumber(jAvgAccuracyText, new Double(rd.getAvgAccuracy()));
        setNumber(jOverallAccuracyText, new Double(rd.getAccuracy()));
        setNumber(jThresholdText, new Double(rd.getProb()));
      }
      else
      {
        // set everything up as unavailable.
        rd = null;
        
        setNumber(jTruePosRateText, null);
        setNumber(jFalsePosRateText, null);
        setNumber(jAvgAccuracyText, null);
        setNumber(jOverallAccuracyText, null);
        setNumber(jThresholdText, null);
      }
      
      // Same choice of the other target as in the apply action: the end of the target list that is
      // not the positive value.
      String positiveTarget = _state.getSelectedTargetValue();

      if (((String)(_state.getTargetValues()).firstElement()).equals(positiveTarget))
      {
        negative = (String) (_state.getTargetValues()).lastElement();
      }
      else
      {
        negative = (String) (_state.getTargetValues()).firstElement();
      }
    } 
    
    // A new model on every load makes the table read all cells again. The provider turns null
    // target names into empty strings.
    PerformanceMatrixDataProvider provider = 
    new PerformanceMatrixDataProvider((String)_state.getSelectedTargetValue(), 
      negative, rd);
    ((BaseCostMatrixTable)niceTable2).setModel(new PerformanceMatrixModel(provider));
  }

  /**
   * Read-only model over the data provider. Cells report not editable, setValueAt ignores input,
   * and reads pass through to the base model.
   */
  class PerformanceMatrixModel extends BaseCostMatrixTableModel
  {
    public PerformanceMatrixModel(PerformanceMatrixDataProvider dataProvider)
    {
      super(dataProvider);
    }
   
    @Override
    public boolean isCellEditable(int rowIndex, int colIndex)
    {
      return false;
    }
   
    @Override
    public Object getValueAt(int rowIndex, int colIndex)
    {
      return super.getValueAt(rowIndex, colIndex);
    }
   
    @Override
    public void setValueAt(Object val, int rowIndex, int colIndex)
    {
    }
  }  
  
  /**
   * Supplies the two-by-two matrix for one ROC point, with the positive target at index 0 and the
   * other target at index 1.
   */
  private class PerformanceMatrixDataProvider implements BaseCostMatrixDataProvider
  {
    private String _positiveTarget;
    private String  _otherTarget;
    private ROCData _data;
    PerformanceMatrixDataProvider(String positiveTarget, String otherTarget, ROCData data)
    {
      // Null target names become empty strings, so header values are never null.
      _positiveTarget = (positiveTarget ==null ? "" : positiveTarget);
      _otherTarget = (otherTarget == null? "" : otherTarget);
      _data = data;
    }

    public Object[] getTargetValues()
    {
      Object[] target = new Object[2];
      target[0] = _positiveTarget;
      target[1] = _otherTarget;
      return target;
    }

    /**
     * Rows are actual values and columns are predicted values, with index 0 as the positive
     * target. So (0,0) is true positives, (0,1) false negatives, (1,0) false positives and (1,1)
     * true negatives, each formatted with _percentageFormat. With no data every cell is null, and
     * any cell outside two by two reads "Undefined".
     */
    public Object getValueAt(int row, int column)
    {
      String rtValue = "";

      if  (_data == null)
      {
        rtValue = null;
      }
      else
      {
        if (row == 0 && column == 0)
        { 
          // get true positive 
          //
          rtValue = _percentageFormat.format(_data.getTruePositives());

        }
        else if (row == 0 && column == 1)
        {
          // get false negative
          //
          rtValue = _percentageFormat.format(_data.getFalseNegatives()); 
        }
        else if (row == 1 && column == 0)
        {
          // get false positive
          //
          rtValue = _percentageFormat.format(_data.getFalsePositives()); 

        }
        else if (row == 1 && column == 1)
        {
          // get true negative
          //
          rtValue = _percentageFormat.format(_data.getTrueNegatives()); 
        }
        else
        {
          rtValue = "Undefined";
        }
      }
      return rtValue;
    }

    /**
     * Ignores writes, matching the read-only table model.
     */
    public void setValueAt(Object obj, int row, int col)
    {
    }
  }
  

  // Variables declaration
    private JButton jApplyCostMatrixBtn;
    private JLabel jAvgAccuracyLabel;
    /**
     * Like the other value fields, created as a NumberTextField in initComponents.
     */
    private JTextField jAvgAccuracyText;
    private JComboBox jComboAccurayTypes;
    private JLabel jConfusionMatrixLabel;
    private JLabel jFalsePosRateLabel;
    private JTextField jFalsePosRateText;
    private JLabel jLabel1;
    private JLabel jOverallAccuracyLabel;
    private JTextField jOverallAccuracyText;
    private JScrollPane jScrollPane2;
    private JLabel jThresholdLabel;
    private JTextField jThresholdText;
    private JLabel jTruePosRateLabel;
    private JTextField jTruePosRateText;
    /**
     * Created as a BaseCostMatrixTable; loadConfusionMatrix casts it back to install each new
     * PerformanceMatrixModel.
     */
    private GenericTable niceTable2;
  // End of variables declaration

  private void loadState()
  {
    // Localized choices in the order overall, average, custom, current. Both lookups compare the
    // selected item against these strings.
    String items[] = new String[] 
      {
        TestViewerLrb.get("OVERALL_ACCURACY"),
        TestViewerLrb.get("AVG_ACCURACY"),
        TestViewerLrb.get("CUSTOM_ACCURACY"),
        TestViewerLrb.get("CURRENT_ACCURACY")
        };
      
    // Index 0 makes overall accuracy the default when the panel opens.
    jComboAccurayTypes.setModel(new DefaultComboBoxModel(items));
    jComboAccurayTypes.setSelectedIndex(0);

    // Loads the matrix for the default choice so the panel is filled before it is shown.
    loadConfusionMatrix();
  }

  /**
   * Runs last in the constructor. It fills the combo and loads the matrix, then enables the
   * controls that initUI disabled, then marks the panel loaded.
   */
  private void setupUIDetail()
  {
    loadState();    
    enableAllControls(true); // enable all controls on
    
    setLoaded(true);
  }
  
  /**
   * @return the _loaded
   */
  public boolean isLoaded() 
  {
    return _loaded;
  }

  /**
   * @param _loaded the _loaded to set
   */
  private void setLoaded(boolean _loaded) 
  {
    this._loaded = _loaded;
  }

  /**
   * Makes each of the five value fields read-only and Double-typed, with decimal places from the
   * percentage precision and the default locale. It ends with every control disabled until
   * setupUIDetail enables them.
   */
  public void initUI()
  {
    // Complete the initilization of UI control. i.e. precission value, etc
    //
    setEditable(jTruePosRateText, false);
    setDataType(jTruePosRateText, Double.class);
    setDecimal(jTruePosRateText, _modelViewerPrefenceSettings.getPercentagePrecisionLevel());
    setLocale(jTruePosRateText, Locale.getDefault());
    
    setEditable(jFalsePosRateText, false);
    setDataType(jFalsePosRateText, Double.class);
    setDecimal(jFalsePosRateText, _modelViewerPrefenceSettings.getPercentagePrecisionLevel());
    setLocale(jFalsePosRateText, Locale.getDefault());

    setEditable(jAvgAccuracyText, false);
    setDataType(jAvgAccuracyText, Double.class);
    setDecimal(jAvgAccuracyText, _modelViewerPrefenceSettings.getPercentagePrecisionLevel());
    setLocale(jAvgAccuracyText, Locale.getDefault());

    setEditable(jOverallAccuracyText, false);
    setDataType(jOverallAccuracyText, Double.class);
    setDecimal(jOverallAccuracyText, _modelViewerPrefenceSettings.getPercentagePrecisionLevel());
    setLocale(jOverallAccuracyText, Locale.getDefault());

    
    setEditable(jThresholdText, false);
    setDataType(jThresholdText, Double.class);
    setDecimal(jThresholdText, _modelViewerPrefenceSettings.getPercentagePrecisionLevel());
    setLocale(jThresholdText, Locale.getDefault());
    
    enableAllControls(false);

    return;
  }
  
  /**
   * The casts in this and the helpers below hold only for the five value fields created as
   * NumberTextField. A null number is how loadConfusionMatrix shows a value as unavailable.
   */
  private void setNumber(JTextField tf, Number no)
  {
    ((NumberTextField)tf).setNumber(no);
  }
  
  private void setDecimal(JTextField tf, int precision)
  {
    ((NumberTextField)tf).setDecimal(true, precision);
  }
  
  /**
   * Needs no cast, so it works on any JTextField.
   */
  private void setEditable(JTextField tf, boolean ed)
  {
    tf.setEditable(ed);
  }
  
  private void setDataType(JTextField tf, Class cls)
  {
    ((NumberTextField)tf).setDataType(cls);
  }
  
  private void setLocale(JTextField tf, Locale loc)
  {
    ((NumberTextField)tf).setLocale(loc);
  }
  
  /**
   * Replaces the placeholder texts with localized text, mnemonics and accessible names and
   * descriptions. setLabelFor links each label's mnemonic to its control, and the matrix label to
   * the combo.
   */
  public void initRes()
  { 
    jConfusionMatrixLabel.setText(TestViewerLrb.get("PERFORMANCE_MATRIX_VALUE"));
    jConfusionMatrixLabel.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("PERFORMANCE_MATRIX_VALUE.mnemonic")));
    jConfusionMatrixLabel.getAccessibleContext().setAccessibleName(TestViewerLrb.get("PERFORMANCE_MATRIX_VALUE"));
    jConfusionMatrixLabel.getAccessibleContext() .setAccessibleDescription(TestViewerLrb.get("PERFORMANCE_MATRIX_VALUE.ada"));
    jConfusionMatrixLabel.setLabelFor(jComboAccurayTypes);

    jTruePosRateLabel.setText(TestViewerLrb.get("TRUE_POSITIVE_RATE_VALUE"));
    jTruePosRateLabel.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("TRUE_POSITIVE_RATE_VALUE.mnemonic")));
    jTruePosRateLabel.getAccessibleContext().setAccessibleName(TestViewerLrb.get("TRUE_POSITIVE_RATE_VALUE"));
    jTruePosRateLabel.getAccessibleContext() .setAccessibleDescription(TestViewerLrb.get("TRUE_POSITIVE_RATE_VALUE.ada"));
    jTruePosRateLabel.setLabelFor(jTruePosRateText);

    jFalsePosRateLabel.setText(TestViewerLrb.get("FALSE_POSITIVE_RATE_VALUE"));
    jFalsePosRateLabel.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("FALSE_POSITIVE_RATE_VALUE.mnemonic")));
    jFalsePosRateLabel.getAccessibleContext().setAccessibleName(TestViewerLrb.get("FALSE_POSITIVE_RATE_VALUE"));
    jFalsePosRateLabel.getAccessibleContext() .setAccessibleDescription(TestViewerLrb.get("FALSE_POSITIVE_RATE_VALUE.ada"));
    jFalsePosRateLabel.setLabelFor(jFalsePosRateText);

    jAvgAccuracyLabel.setText(TestViewerLrb.get("AVG_ACCURACY_VALUE"));
    jAvgAccuracyLabel.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("AVG_ACCURACY_VALUE.mnemonic")));
    jAvgAccuracyLabel.getAccessibleContext().setAccessibleName(TestViewerLrb.get("AVG_ACCURACY_VALUE"));
    jAvgAccuracyLabel.getAccessibleContext() .setAccessibleDescription(TestViewerLrb.get("AVG_ACCURACY_VALUE.ada"));
    jAvgAccuracyLabel.setLabelFor(jAvgAccuracyText);

    jOverallAccuracyLabel.setText(TestViewerLrb.get("OVERALL_ACCURACY_VALUE"));
    jOverallAccuracyLabel.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("OVERALL_ACCURACY_VALUE.mnemonic")));
    jOverallAccuracyLabel.getAccessibleContext().setAccessibleName(TestViewerLrb.get("OVERALL_ACCURACY_VALUE"));
    jOverallAccuracyLabel.getAccessibleContext() .setAccessibleDescription(TestViewerLrb.get("OVERALL_ACCURACY_VALUE.ada"));
    jOverallAccuracyLabel.setLabelFor(jOverallAccuracyText);

    jThresholdLabel.setText(TestViewerLrb.get("PROB_THRESHOLD_VALUE"));
    jThresholdLabel.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("PROB_THRESHOLD_VALUE.mnemonic")));
    jThresholdLabel.getAccessibleContext().setAccessibleName(TestViewerLrb.get("PROB_THRESHOLD_VALUE"));
    jThresholdLabel.getAccessibleContext() .setAccessibleDescription(TestViewerLrb.get("PROB_THRESHOLD_VALUE.ada"));
    jThresholdLabel.setLabelFor(jThresholdText);

    // The button takes its own mnemonic and accessible text directly, since no label points at it.
    jApplyCostMatrixBtn.setText(TestViewerLrb.get("APPLY_COST_MATRIX_BTN"));
    jApplyCostMatrixBtn.setMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("APPLY_COST_MATRIX_BTN.mnemonic")));
    jApplyCostMatrixBtn.getAccessibleContext() .setAccessibleName(TestViewerLrb.get("APPLY_COST_MATRIX_BTN"));
    jApplyCostMatrixBtn.getAccessibleContext() .setAccessibleDescription(TestViewerLrb.get("APPLY_COST_MATRIX_BTN.ada"));
  }

  /**
   * No-op; only property selection changes drive this panel.
   */
  public void viewReady(DataMinerViewEvent dmve)
  {
    // Intentionally left blank
  }

  /**
   * No-op, like viewReady.
   */
  public void viewBusy(DataMinerViewEvent dmve)
  {
    // Intentionally left blank
  }
}
