/*
 * Shows five labelled numeric input fields for a profit model: startup cost, incremental revenue,
 * incremental cost, budget and population. The ProfitTabState constructor copies the five values
 * into an inner ProfitInputState snapshot and builds the components. It then fills in localized
 * label text, mnemonics, accessibility strings and range tooltips, and finally sets up each field
 * as an unsigned Double field holding its snapshot value. validateAndWriteToState reads the fields
 * back, rejects any value that is missing or not above zero, and writes the accepted values into
 * the ProfitTabState it is given. The snapshot is used only to seed the fields; it is never
 * written back.
 */
package oracle.dmt.dataminer.tviewer.profit;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import oracle.bali.share.nls.StringUtils;
import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;

// The panel which allows the user to enter the input variables of a profit
// model. It validates its own fields and sets the valid ranges as the
// tool tip text of the fields.
//
public class ProfitInputPanel extends JPanel {

  // private data members
  private ProfitInputState _state;

  /**
   * Builds the components only, so the labels keep the fixed English text from initComponents and
   * _state stays null. initUI reads _state, so it must not be called on an instance made this way.
   */
  public ProfitInputPanel() {
    initComponents();
  }


  /**
   * The five values are copied as doubles, so later changes to the tab state do not reach the
   * panel. To get edits back out, the caller passes a state to validateAndWriteToState.
   */
  public ProfitInputPanel(ProfitTabState state) {
    _state = new ProfitInputState(state.getStartup_cost(),
                                      state.getInc_revenue(),
                                      state.getInc_cost(),
                                      state.getPopulation(),
                                      state.getBudget());

    // build the interface
    this.initComponents();

    // initialize
    this.initRes();
    // initComponents must run first because initRes and initUI dereference the component fields it
    // creates; initUI also needs _state, which is assigned above.
    this.initUI();
  }


  // INITIALIZATION METHODS 
  // 
  public void initRes() {

  /* Must initialize the display strings first, always. */

    // STARTUP COST
    //------------------------------------
    jStartupCostLbl.setText(StringUtils.stripMnemonic(
                            TestViewerLrb.get("STARTUP_COST")));

    // One resource string supplies both the visible text, with its mnemonic marker removed by
    // stripMnemonic, and the key code from getMnemonicKeyCode, so the text and the shortcut stay
    // consistent in every translation.
    jStartupCostLbl.setDisplayedMnemonic(
                    StringUtils.getMnemonicKeyCode(
                    TestViewerLrb.get("STARTUP_COST")));

    // The accessible name uses the same stripped text as the visible label, while the longer
    // description comes from the matching ".ada" key.
    jStartupCostLbl.getAccessibleContext().setAccessibleName(
                    StringUtils.stripMnemonic(
                    TestViewerLrb.get("STARTUP_COST")));

    jStartupCostLbl.getAccessibleContext().setAccessibleDescription(
                    TestViewerLrb.get("STARTUP_COST.ada"));

    // Linking the label to its field lets the label's mnemonic move focus to the field and tells
    // assistive technology which field the label names.
    jStartupCostLbl.setLabelFor(jStartupCostFld);

    // The tooltip key is the same one validateAndWriteToState uses as its exception message, so
    // the hint the user sees matches the error they get.
    jStartupCostFld.setToolTipText(
                    TestViewerLrb.get("STARTUP_COST_VALID_RANGE"));

    // INCREMENTAL COST
    //------------------------------------
    jIncCostLbl.setText(StringUtils.stripMnemonic(
                            TestViewerLrb.get("INCREMENTAL_COST")));

    // Same label, mnemonic, accessibility and tooltip steps as for startup cost, applied to the
    // incremental cost pair.
    jIncCostLbl.setDisplayedMnemonic(
                    StringUtils.getMnemonicKeyCode(
                    TestViewerLrb.get("INCREMENTAL_COST")));

    jIncCostLbl.getAccessibleContext().setAccessibleName(
                    StringUtils.stripMnemonic(
                    TestViewerLrb.get("INCREMENTAL_COST")));

    jIncCostLbl.getAccessibleContext().setAccessibleDescription(
                    TestViewerLrb.get("INCREMENTAL_COST.ada"));

    jIncCostLbl.setLabelFor(jIncCostFld);

    // Shares its key with the incremental cost check in validateAndWriteToState.
    jIncCostFld.setToolTipText(
                    TestViewerLrb.get("INCREMENTAL_COST_VALID_RANGE"));

    // INCREMENTAL REVENUE
    //------------------------------------
    jIncRevenueLbl.setText(StringUtils.stripMnemonic(
                            TestViewerLrb.get("INCREMENTAL_REVENUE")));

    // Same steps again for the incremental revenue pair.
    jIncRevenueLbl.setDisplayedMnemonic(
                    StringUtils.getMnemonicKeyCode(
                    TestViewerLrb.get("INCREMENTAL_REVENUE")));

    jIncRevenueLbl.getAccessibleContext().setAccessibleName(
                    StringUtils.stripMnemonic(
                    TestViewerLrb.get("INCREMENTAL_REVENUE")));

    jIncRevenueLbl.getAccessibleContext().setAccessibleDescription(
                    TestViewerLrb.get("INCREMENTAL_REVENUE.ada"));

    jIncRevenueLbl.setLabelFor(jIncRevenueFld);

    // Shares its key with the incremental revenue check in validateAndWriteToState.
    jIncRevenueFld.setToolTipText(
                    TestViewerLrb.get("INCREMENTAL_REVENUE_VALID_RANGE"));


    // BUDGET
    //------------------------------------
    jBudgetLbl.setText(StringUtils.stripMnemonic(
                            TestViewerLrb.get("BUDGET")));

    // Same steps for the budget pair.
    jBudgetLbl.setDisplayedMnemonic(
                    StringUtils.getMnemonicKeyCode(
                    TestViewerLrb.get("BUDGET")));

    jBudgetLbl.getAccessibleContext().setAccessibleName(
                    StringUtils.stripMnemonic(
                    TestViewerLrb.get("BUDGET")));

    jBudgetLbl.getAccessibleContext().setAccessibleDescription(
                    TestViewerLrb.get("BUDGET.ada"));

    jBudgetLbl.setLabelFor(jBudgetFld);

    // Shares its key with the budget check in validateAndWriteToState.
    jBudgetFld.setToolTipText(
                    TestViewerLrb.get("BUDGET_VALID_RANGE"));


    // POPULATION
    //------------------------------------
    jPopulationLbl.setText(StringUtils.stripMnemonic(
                            TestViewerLrb.get("POPULATION")));

    // Same steps for the population pair.
    jPopulationLbl.setDisplayedMnemonic(
                    StringUtils.getMnemonicKeyCode(
                    TestViewerLrb.get("POPULATION")));

    jPopulationLbl.getAccessibleContext().setAccessibleName(
                    StringUtils.stripMnemonic(
                    TestViewerLrb.get("POPULATION")));

    jPopulationLbl.getAccessibleContext().setAccessibleDescription(
                    TestViewerLrb.get("POPULATION.ada"));

    jPopulationLbl.setLabelFor(jPopulationFld);

    // Shares its key with the population check, which is the last check validateAndWriteToState
    // makes.
    jPopulationFld.setToolTipText(
                    TestViewerLrb.get("POPULATION_VALID_RANGE"));

  }

  /**
   * The fields are declared as JTextField but initComponents always creates NumberTextField
   * instances, so this cast holds. If a field were replaced with a plain JTextField, each of these
   * helpers would throw ClassCastException.
   */
  private void setNumber(javax.swing.JTextField jtf,
                         java.lang.Number number)
  { ((oracle.bali.ewt.text.NumberTextField)jtf).setNumber(number); }

  private void setDataType(javax.swing.JTextField jtf,
                           java.lang.Class data_type)
  { ((oracle.bali.ewt.text.NumberTextField)jtf).setDataType(data_type); }

  private void setSigned(javax.swing.JTextField jtf,
                         boolean signed)
  { ((oracle.bali.ewt.text.NumberTextField)jtf).setSigned(signed); }

  private void setLocale(javax.swing.JTextField jtf,
                         java.util.Locale the_locale)
  { ((oracle.bali.ewt.text.NumberTextField)jtf).setLocale(the_locale); }

  /**
   * Returns the field's parsed value as a Number; validateAndWriteToState treats a null result as
   * an empty or missing entry.
   */
  private java.lang.Number getNumber( javax.swing.JTextField jtf)
 { return  ((oracle.bali.ewt.text.NumberTextField)jtf).getNumber(); }


  public void initUI() {

    // initialize the control properties
    this.initializeControls();

  }

  private void enableControls() {
  }

  /**
   * Each field is set up the same way: Double data type, unsigned, the panel's own locale, and the
   * starting value from the _state snapshot.
   */
  private void initializeControls() {

    // STARTUP COST
    setDataType(this.jStartupCostFld, java.lang.Double.class);
    // The field is marked unsigned, and validateAndWriteToState separately rejects zero and
    // negative values.
    this.setSigned(jStartupCostFld, false);
    this.setLocale(jStartupCostFld, this.getLocale());
    // The primitive from the snapshot is boxed into a Double to match the data type set two lines
    // above.
    this.setNumber(this.jStartupCostFld,
                   new Double(_state.getStartup_cost()));
 
    // INCREMENTAL COST
    setDataType(this.jIncCostFld, java.lang.Double.class);
    this.setSigned(jIncCostFld, false);
    this.setLocale(jIncCostFld, this.getLocale());
    this.setNumber(this.jIncCostFld,
                   new Double(_state.getInc_cost()));

    // INCREMENTAL REVENUE
    setDataType(this.jIncRevenueFld, java.lang.Double.class);
    this.setSigned(jIncRevenueFld, false);
    this.setLocale(jIncRevenueFld, this.getLocale());
    this.setNumber(this.jIncRevenueFld,
                   new Double(_state.getInc_revenue()));

    // BUDGET
    setDataType(this.jBudgetFld, java.lang.Double.class);
    this.setSigned(jBudgetFld, false);
    this.setLocale(jBudgetFld, this.getLocale());
    this.setNumber(this.jBudgetFld,
                   new Double(_state.getBudget()));

    // POPULATION
    setDataType(this.jPopulationFld, java.lang.Double.class);
    this.setSigned(jPopulationFld, false);
    this.setLocale(jPopulationFld, this.getLocale());
    // Population is held as a double in a Double-typed field, so a fractional entry such as 1500.5
    // passes validation and is stored unchanged.
    this.setNumber(this.jPopulationFld,
                   new Double(_state.getPopulation()));

    enableControls();

  }

  // This method is called from within the constructor to initialize the form.
  private void initComponents()
  {
    // Each field is created as a NumberTextField even though it is declared as JTextField; the
    // cast helpers above depend on this.
    jStartupCostLbl = new JLabel();
    jStartupCostFld = new oracle.bali.ewt.text.NumberTextField();
    jIncCostLbl = new JLabel();
    jIncCostFld = new oracle.bali.ewt.text.NumberTextField();
    jIncRevenueLbl = new JLabel();
    jIncRevenueFld = new oracle.bali.ewt.text.NumberTextField();
    jBudgetLbl = new JLabel();
    jBudgetFld = new oracle.bali.ewt.text.NumberTextField();
    jPopulationLbl = new JLabel();
    jPopulationFld = new oracle.bali.ewt.text.NumberTextField();
    
    // These fixed English strings stay only for the no-arg constructor. The ProfitTabState
    // constructor overwrites them in initRes.
    jStartupCostLbl.setText("Startup Cost:");
    
    jIncCostLbl.setText("Incremental Cost:");
    
    jIncRevenueLbl.setText("Incremental Revenue:");
    
    jBudgetLbl.setText("Budget:");
    
    jPopulationLbl.setText("Population:");
    
    // The horizontal layout has two columns with container gaps at both edges: all labels
    // left-aligned in the first column, all fields in the second. The order inside each parallel
    // group does not change where anything appears.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Each field has a default minimum size, a preferred width of 59 and a maximum of
    // Short.MAX_VALUE, so the field column stretches to use any extra width the panel gets.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addContainerGap()
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jStartupCostLbl)
            .addComponent(jBudgetLbl)
            .addComponent(jPopulationLbl)
            .addComponent(jIncRevenueLbl)
            .addComponent(jIncCostLbl))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jStartupCostFld, GroupLayout.Alignment.TRAILING,
                          GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
            .addComponent(jIncRevenueFld, GroupLayout.Alignment.TRAILING,
                          GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
            .addComponent(jIncCostFld, GroupLayout.Alignment.TRAILING,
                          GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
            .addComponent(jBudgetFld, GroupLayout.Alignment.TRAILING,
                          GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
            .addComponent(jPopulationFld, GroupLayout.Alignment.TRAILING,
                          GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE))
          .addContainerGap())
    );
    // Five rows, each aligning a label and its field on their text baseline, run top to bottom as
    // startup cost, incremental revenue, incremental cost, budget, population. Fields keep their
    // preferred height, and the final flexible gap takes up extra height so the rows stay at the
    // top.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addContainerGap()
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jStartupCostLbl)
            .addComponent(jStartupCostFld,
                          GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jIncRevenueLbl)
            .addComponent(jIncRevenueFld,
                          GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jIncCostLbl)
            .addComponent(jIncCostFld,
                          GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jBudgetLbl)
            .addComponent(jBudgetFld,
                          GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jPopulationLbl)
            .addComponent(jPopulationFld,
                          GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE))
          .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
  }

  // form components
  private javax.swing.JLabel jStartupCostLbl;
  /**
   * Declared as JTextField, so only the private helpers that cast to NumberTextField can reach the
   * numeric API.
   */
  private javax.swing.JTextField jStartupCostFld;
  private javax.swing.JLabel jIncCostLbl;
  private javax.swing.JTextField jIncCostFld;
  private javax.swing.JLabel jIncRevenueLbl;
  private javax.swing.JTextField jIncRevenueFld;
  private javax.swing.JLabel jBudgetLbl;
  private javax.swing.JTextField jBudgetFld;
  private javax.swing.JLabel jPopulationLbl;
  private javax.swing.JTextField jPopulationFld;


  // validates the values entered on the user interface. Each valid value
  // is written to the given state; the first value that is missing or not
  // positive raises a ValidationException. Returns true if all are valid.
  public boolean validateAndWriteToState(  ProfitTabState state)
    throws ValidationException {

    // startup cost
    Number startup_cost =
      this.getNumber(jStartupCostFld);
    // The checks run in the order startup cost, incremental cost, incremental revenue, budget,
    // population, which is not the on-screen row order. Zero and negative values are both
    // rejected.
    if (startup_cost == null || (startup_cost.doubleValue() <= 0.d)){
      throw new ValidationException(
        TestViewerLrb.get("STARTUP_COST_VALID_RANGE"));
    }
    else {
        // Each value is written before the next field is checked, so a failure does not undo
        // earlier writes. For example, with startup cost 100 and incremental cost 0, the state
        // already holds 100 when the exception is thrown.
        state.setStartup_cost(startup_cost.doubleValue());
    }

    // incremental cost
    Number inc_cost =
      this.getNumber(jIncCostFld);
    // Incremental cost is checked second even though it is shown in the third row, so with several
    // bad entries the reported error may not match the topmost bad row.
    if (inc_cost == null || (inc_cost.doubleValue() <= 0.d) ) {
      throw new ValidationException(
        TestViewerLrb.get("INCREMENTAL_COST_VALID_RANGE"));
    }
    else {
        state.setInc_cost(inc_cost.doubleValue());
    }


    // incremental revenue
    Number inc_revenue =
      this.getNumber(jIncRevenueFld);
    // Incremental revenue is checked third although it is shown in the second row.
    if (inc_revenue == null || (inc_revenue.doubleValue() <= 0.d)) {
      throw new ValidationException(
        TestViewerLrb.get("INCREMENTAL_REVENUE_VALID_RANGE"));
    }
    else {
      state.setInc_revenue(inc_revenue.doubleValue());
    }


    // budget
    Number budget =
      this.getNumber(jBudgetFld);
    if (budget == null || (budget.doubleValue() <= 0.d)) {
      throw new ValidationException(
        TestViewerLrb.get("BUDGET_VALID_RANGE"));
    }
    else {
        state.setBudget(budget.doubleValue());
    }


    // population
    Number population =
      this.getNumber(jPopulationFld);
    // Population is checked last, so by the time it is rejected the other four values have already
    // been stored in the state.
    if (population == null || (population.doubleValue() <= 0.d)) {
      throw new ValidationException(
        TestViewerLrb.get("POPULATION_VALID_RANGE"));
    }
    else {
        state.setPopulation(population.doubleValue());
    }

    // Failure is reported only by exception, so a call that returns always returns true and all
    // five values have been written.
    return true;
}

  // internal state of profit panel
  public class ProfitInputState {

    /**
     * Plain double storage for the constructor's snapshot. As a non-static inner class, each
     * instance is tied to the panel that created it.
     */
    private double _startup_cost;
    private double _inc_revenue;
    private double _inc_cost;
    private double _population;
    private double _budget;

    /**
     * Parameters come in the order startup cost, incremental revenue, incremental cost,
     * population, budget; the ProfitTabState constructor passes its getters in that same order.
     */
    public ProfitInputState( double startup_cost,
                             double inc_revenue,
                             double inc_cost,
                             double population,
                             double budget) {

      _startup_cost = startup_cost;
      _inc_revenue = inc_revenue;
      _inc_cost = inc_cost;
      _population = population;
      _budget = budget;
    }

    /**
     * The setters store values without checks; the positive-value rule is applied only in
     * validateAndWriteToState, and only to the ProfitTabState it is given.
     */
    public void setStartup_cost( double cost)
                      {  _startup_cost = cost; }

    public double getStartup_cost()
                      { return _startup_cost;  }

    public void setInc_revenue( double revenue)
                            {  _inc_revenue = revenue;  }

    public double getInc_revenue()
                            { return _inc_revenue; }

    public void setInc_cost( double cost)
                      { _inc_cost = cost; }

    public double getInc_cost()
                      { return _inc_cost; }

    public void setPopulation( double npeople)
                            { _population = npeople; }

    public double getPopulation()
                            { return _population;  }

    public void setBudget( double budget)
                      { _budget = budget; }

    public double getBudget()
                       { return _budget; }

  }


}
