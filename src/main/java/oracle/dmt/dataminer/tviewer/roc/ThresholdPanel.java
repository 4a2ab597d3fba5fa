/*
 * Lets the user choose one of three custom ROC threshold options and set its value, either as a
 * fraction on a 0..100 slider or as a positive number typed into a text field. The constructor
 * copies the option and value from a ROCTabPanelState into a private ThresholdState, builds the
 * controls, loads localized strings and then syncs the controls to that copy. Radio-button and
 * slider events change only the private copy. The tab state is written only when
 * validateAndWriteToState accepts the entered value.
 */
package oracle.dmt.dataminer.tviewer.roc;

import java.util.Hashtable;
import java.util.Locale;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;

/** 
 * This class holds the custom threshold options.
 *
 **/
public class ThresholdPanel extends javax.swing.JPanel 
{
  /**
   * Working copy of the option and value. Edits made in the panel land here, not in the
   * ROCTabPanelState passed to the constructor.
   */
  private ThresholdState _state;
  
  /**
   * Holds the three radio buttons so that selecting one deselects the others.
   */
  private javax.swing.ButtonGroup jThresholdOption;
  private javax.swing.JRadioButton jFalseAlarmRadioBtn;
  private javax.swing.JRadioButton jFalsePosFalseNegRadioBtn;
  private javax.swing.JTextField jFalsePosFalseNegText;
  private javax.swing.JRadioButton jHitRatioRadioBtn;
  private javax.swing.JSlider jSlider1;
  /**
   * Mutable pair of option key and value for the panel's lifetime. The radio handlers set the
   * option to one of the three CUSTOM_THRESHOLD_OP_ strings, and the slider handler sets the value
   * as a fraction from 0 to 1. Text-field input is never stored here.
   */
  public class ThresholdState
  {
    public ThresholdState(String sCustomThresholdOption, double dCustomThresholdValue)
    {
      _customThresholdOption = sCustomThresholdOption;
      _customThresholdValue = dCustomThresholdValue;
    }
    public void setCustomThresholdOption(String sOption)
    {
      _customThresholdOption = sOption;
    }
    public String getCustomThresholdOption()
    {
      return _customThresholdOption;
    }
    
    public void setCustomThresholdValue(double dValue)
    {
      _customThresholdValue = dValue;
    }
    public double getCustomThresholdValue()
    {
      return _customThresholdValue;
    }
    private String _customThresholdOption;
    private double _customThresholdValue;
  }
  
  /** 
   * Creates new form for ThresholdPanel 
   */
  public ThresholdPanel(ROCTabPanelState tabState) 
  {
    super();
    // The state is copied, so changes made in the panel stay out of tabState until
    // validateAndWriteToState runs.
    _state = new ThresholdState(tabState.getCustomThresholdOption(),tabState.getCustomThresholdValue());
    
    // Order matters: initComponents creates every field that initRes and initUI dereference, and
    // attaches the slider listener that initUI's setValue call relies on.
    initComponents();
    initRes();
    initUI();
  }
  /**
   * Initialize the strings on the panel.
   */
  public void initRes()
   {
     // Each button gets its label, mnemonic and accessible name and description from
     // TestViewerLrb, replacing the English placeholder text set in initComponents.
     jHitRatioRadioBtn.setText(TestViewerLrb.get("HIT_RATE"));
     jHitRatioRadioBtn.setMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("HIT_RATE.mnemonic")));
     jHitRatioRadioBtn.getAccessibleContext().setAccessibleName(TestViewerLrb.get("HIT_RATE"));
     jHitRatioRadioBtn.getAccessibleContext().setAccessibleDescription(TestViewerLrb.get("HIT_RATE.ada"));

     jFalseAlarmRadioBtn.setText(TestViewerLrb.get("FALSE_ALARM"));
     jFalseAlarmRadioBtn.setMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("FALSE_ALARM.mnemonic")));
     jFalseAlarmRadioBtn.getAccessibleContext().setAccessibleName(TestViewerLrb.get("FALSE_ALARM"));
     jFalseAlarmRadioBtn.getAccessibleContext().setAccessibleDescription(TestViewerLrb.get("FALSE_ALARM.ada"));

     jFalsePosFalseNegRadioBtn.setText(TestViewerLrb.get("FALSE_POS_FALSE_NEG"));
     jFalsePosFalseNegRadioBtn.setMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("FALSE_POS_FALSE_NEG.mnemonic")));
     jFalsePosFalseNegRadioBtn.getAccessibleContext().setAccessibleName(TestViewerLrb.get("FALSE_POS_FALSE_NEG"));
     jFalsePosFalseNegRadioBtn.getAccessibleContext().setAccessibleDescription(TestViewerLrb.get("FALSE_POS_FALSE_NEG.ada"));

     // The tooltip is the only hint about the valid range, because the text field itself does not
     // limit what can be typed.
     jFalsePosFalseNegText.setToolTipText(TestViewerLrb.get("RATIO_VALID_RANGE"));
  }
  /**
   * These helpers cast to NumberTextField. The cast holds because initComponents creates
   * jFalsePosFalseNegText as a NumberTextField, even though the field is declared as JTextField.
   */
  private void setNumber(JTextField textField, Number value) 
  {
    ((NumberTextField)textField).setNumber(value);
  }
  private void setDataType(JTextField textField, Class dataType) 
  {
    ((NumberTextField)textField).setDataType(dataType);
  }
  private void setSigned( JTextField textField, boolean signed)
  {
    ((NumberTextField) textField).setSigned(signed);
  }
  private void setLocale(JTextField textField, Locale locale) 
  {
    ((NumberTextField)textField).setLocale(locale);
  }
  private Number getNumber( JTextField textField) 
  {
    return((NumberTextField) textField).getNumber();
  }
  /** This method is called from within the constructor to
   * initialize the form.
   */
  public void initUI() 
  {  
    // initComponents must already have run, because initializeControls configures the slider and
    // text field it created.
    initializeControls();
  }
    /**
     * An option string that matches none of the three keys disables both the slider and the text
     * field.
     */
    private void enableControls()
    {
        // Enable the slider for the Hit Ratio and False Alarm options, otherwise disable it.
        jSlider1.setEnabled(_state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_HIT_RATIO") ||
                            _state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_FALSE_ALARM"));

        // Activate the False Positive / False negative text value.
        jFalsePosFalseNegText.setEnabled(_state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_FALSE_RATIO"));

    }
    /**
     * Initialize control states by selecting the radio button of the current option.
     * Set the slider or the text field to the current threshold value.
     */
    private void initializeControls()
    {
        // Select the radio button matching the current option.
        jHitRatioRadioBtn.setSelected(_state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_HIT_RATIO"));
        // At most one of these three calls selects a button. If the stored option matches no key,
        // no button is selected.
        jFalseAlarmRadioBtn.setSelected(_state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_FALSE_ALARM"));
        jFalsePosFalseNegRadioBtn.setSelected(_state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_FALSE_RATIO"));

        // Keys are slider positions and labels are the matching fractions, so position 30 is
        // labelled "0.30". Tick marks appear every 5 positions (0.05), with major ticks every 20.
        Hashtable labelTable = new Hashtable();
        labelTable.put(new Integer(0),  new JLabel("0.00"));
        labelTable.put(new Integer(10), new JLabel("0.10"));
        labelTable.put(new Integer(20), new JLabel("0.20"));
        labelTable.put(new Integer(30), new JLabel("0.30"));
        labelTable.put(new Integer(40), new JLabel("0.40"));
        labelTable.put(new Integer(50), new JLabel("0.50"));
        labelTable.put(new Integer(60), new JLabel("0.60"));
        labelTable.put(new Integer(70), new JLabel("0.70"));
        labelTable.put(new Integer(80), new JLabel("0.80"));
        labelTable.put(new Integer(90), new JLabel("0.90"));
        labelTable.put(new Integer(100),new JLabel("1.00"));
        jSlider1.setLabelTable(labelTable);
        jSlider1.setPaintTicks(true);
        jSlider1.setPaintLabels(true);
        jSlider1.setMajorTickSpacing(20);
        jSlider1.setMinorTickSpacing(5);
        jSlider1.setMinimum(0);
        jSlider1.setMaximum(100);
        
        // setup the entry box
        setDataType(jFalsePosFalseNegText, Double.class);
        setSigned(jFalsePosFalseNegText, false);  // Control whether values are negative.
        // The panel's own locale is passed on so the entered number is parsed and shown with that
        // locale's formatting.
        setLocale(jFalsePosFalseNegText, getLocale());
        
        // Sync-up controls using current values in product as saved
        if (_state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_HIT_RATIO") || _state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_FALSE_ALARM"))
        {
            // The stored fraction is scaled to the 0..100 slider range and rounded to the nearest
            // position: 0.256 becomes 26. Because the change listener is already attached, this call
            // also writes 26 / 100 = 0.26 back into _state, so the state keeps only two decimal places.
            jSlider1.setValue((int)Math.round(_state.getCustomThresholdValue() * 100.0));
        }
        // For the ratio option the stored value is shown as it is. Unlike the slider options it is
        // not scaled, so a value such as 2.5 appears as 2.5.
        if (_state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_FALSE_RATIO"))
         {
            setNumber(jFalsePosFalseNegText, new Double(_state.getCustomThresholdValue()));  // Display the state value. 
        }
        // This runs last so that the enabled states match the option after the buttons and values
        // have been set.
        enableControls();
    }
 
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jThresholdOption = new javax.swing.ButtonGroup();
        jHitRatioRadioBtn = new javax.swing.JRadioButton();
        jFalseAlarmRadioBtn = new javax.swing.JRadioButton();
        jSlider1 = new javax.swing.JSlider();
        jFalsePosFalseNegRadioBtn = new javax.swing.JRadioButton();
        // It is created as NumberTextField so that the casts in setNumber, getNumber and the other
        // helpers succeed.
        jFalsePosFalseNegText = new NumberTextField();

        jThresholdOption.add(jHitRatioRadioBtn);
        // This placeholder text is replaced by initRes with the localized string.
        jHitRatioRadioBtn.setText("Hit Ratio (True Positive)");
        jHitRatioRadioBtn.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jHitRatioRadioBtn.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jHitRatioRadioBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jHitRatioRadioBtnActionPerformed(evt);
            }
        });

        jThresholdOption.add(jFalseAlarmRadioBtn);
        jFalseAlarmRadioBtn.setText("False Alarm (False Positive)");
        jFalseAlarmRadioBtn.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jFalseAlarmRadioBtn.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jFalseAlarmRadioBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFalseAlarmRadioBtnActionPerformed(evt);
            }
        });

        jSlider1.setPaintLabels(true);
        jSlider1.setPaintTicks(true);
        // The listener is attached here, before initializeControls calls setValue, so that first
        // positioning already feeds _state.
        jSlider1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });

        jThresholdOption.add(jFalsePosFalseNegRadioBtn);
        jFalsePosFalseNegRadioBtn.setText("False Positive / False Negative");
        jFalsePosFalseNegRadioBtn.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jFalsePosFalseNegRadioBtn.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jFalsePosFalseNegRadioBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFalsePosFalseNegRadioBtnActionPerformed(evt);
            }
        });

        // Horizontally the hit-rate and false-alarm buttons share the top row, the slider
        // stretches below them, and the ratio button sits beside its text field. The text field
        // and slider may grow to fill the width. Vertically these three rows stack with related
        // gaps.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jFalsePosFalseNegRadioBtn)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jFalsePosFalseNegText, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
                    .addComponent(jSlider1, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jHitRatioRadioBtn)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jFalseAlarmRadioBtn)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jHitRatioRadioBtn)
                    .addComponent(jFalseAlarmRadioBtn))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSlider1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jFalsePosFalseNegRadioBtn)
                    .addComponent(jFalsePosFalseNegText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(13, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    /**
     * This fires on every value change, including while the slider is dragged. Position 73 stores
     * 0.73.
     */
    private void jSlider1StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_jSlider1StateChanged
    {//GEN-HEADEREND:event_jSlider1StateChanged
      _state.setCustomThresholdValue((double)jSlider1.getValue() / 100.0);
    }//GEN-LAST:event_jSlider1StateChanged

    /**
     * Only the option changes here, and the value in _state keeps whatever the slider last wrote.
     * The text field is read only later, in validateAndWriteToState.
     */
    private void jFalsePosFalseNegRadioBtnActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jFalsePosFalseNegRadioBtnActionPerformed
    {//GEN-HEADEREND:event_jFalsePosFalseNegRadioBtnActionPerformed
        _state.setCustomThresholdOption("CUSTOM_THRESHOLD_OP_FALSE_RATIO");
        enableControls();
    }//GEN-LAST:event_jFalsePosFalseNegRadioBtnActionPerformed

    /**
     * The slider stays enabled, and its current position becomes the value when the state is
     * written back.
     */
    private void jFalseAlarmRadioBtnActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jFalseAlarmRadioBtnActionPerformed
    {//GEN-HEADEREND:event_jFalseAlarmRadioBtnActionPerformed
        _state.setCustomThresholdOption("CUSTOM_THRESHOLD_OP_FALSE_ALARM");
        enableControls();

    }//GEN-LAST:event_jFalseAlarmRadioBtnActionPerformed

    /**
     * The same as the false-alarm handler. Both slider options share the slider's 0..1 value.
     */
    private void jHitRatioRadioBtnActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jHitRatioRadioBtnActionPerformed
    {//GEN-HEADEREND:event_jHitRatioRadioBtnActionPerformed
        _state.setCustomThresholdOption("CUSTOM_THRESHOLD_OP_HIT_RATIO");
        enableControls();
    }//GEN-LAST:event_jHitRatioRadioBtnActionPerformed
    /**
     * Returns false and writes nothing to tabState when the ratio option is chosen and the field
     * is empty or not positive. Entries of 0 and -1 are both rejected, and 2.5 is stored as 2.5.
     * For any other option the slider position is divided by 100, so 45 becomes 0.45.
     */
    public boolean validateAndWriteToState(ROCTabPanelState tabState)
    {
      // Only the false positive / false negative option reads the text field. The other options
      // use the slider fraction.
      if(_state.getCustomThresholdOption().equals("CUSTOM_THRESHOLD_OP_FALSE_RATIO"))
      {
        Number enteredValue = getNumber(jFalsePosFalseNegText);
        if(null == enteredValue || enteredValue.doubleValue() <= 0)
         { return false; }
        tabState.setCustomThresholdValue(enteredValue.doubleValue());
      }
      else
       { tabState.setCustomThresholdValue((double)jSlider1.getValue() / 100.0); }// Take the value from the silder control.
      // The option is written only after a value has been accepted, so a rejected entry leaves
      // tabState's option and value both unchanged.
      tabState.setCustomThresholdOption(_state.getCustomThresholdOption());
      return true;
    }
    
}
