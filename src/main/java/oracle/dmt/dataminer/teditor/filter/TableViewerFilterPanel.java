/*
 * Builds a fixed Swing form for table-viewer filter settings. The form has a heading with an Apply
 * button, a separator, a numeric fetch-size field, and three sort levels, each made of a column
 * combo and an order combo. The constructor creates and lays out every widget through
 * initComponents and then marks the panel loaded, so isLoaded reports true as soon as construction
 * returns. The view callbacks and lifecycle methods in this class all have empty bodies, so view
 * events and setup calls leave the form as built.
 */
package oracle.dmt.dataminer.teditor.filter;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.filter.FilterWindowGUI;
import oracle.ide.view.View;

public class TableViewerFilterPanel extends FilterWindowGUI {
    /**
     * Set only by the constructor, after initComponents returns, and never reset, so isLoaded can
     * read false only while the panel is still being built.
     */
    private boolean _loaded;
    private JLabel _filterAppyLabel;
    /**
     * Sits on the heading row and shares its baseline with _filterAppyLabel in the vertical
     * layout.
     */
    private JButton _jApplyFilterButton;
    /**
     * Declared as a JTextField but created as a NumberTextField in initComponents, so code reading
     * this field sees only the plain text-field type.
     */
    private JTextField _jFetchSize;
    private JLabel _jFetchSizeLabel;
    private JLabel _jSortByLabel1;
    private JLabel _jSortByLabel2;
    private JLabel _jSortByLabel3;
    /**
     * Sort levels pair up by number: combo 1 with order combo 1 under "Sort by:", and combos 2 and
     * 3 with their order combos under the two "Then by:" labels.
     */
    private JComboBox _jSortCombo1;
    private JComboBox _jSortCombo2;
    private JComboBox _jSortCombo3;
    private JComboBox _jSortOrderCombo1;
    private JComboBox _jSortOrderCombo2;
    private JComboBox _jSortOrderCombo3;
    /**
     * Kept 10 px high in the vertical layout and stretchable horizontally between the heading row
     * and the fetch-size row.
     */
    private JSeparator jSeparator1;

    public TableViewerFilterPanel() {
        super();
        initComponents();
        // Set last so that isLoaded reports true only once every component exists and the layout
        // is installed.
        _loaded = true;

    }

    /**
     * Every widget is created before any is configured or laid out, because the GroupLayout groups
     * below need the component references. The label texts are fixed English strings, not
     * resource-bundle lookups.
     */
    private void initComponents() {
        _filterAppyLabel = new JLabel();
        _jApplyFilterButton = new JButton();
        jSeparator1 = new JSeparator();
        _jFetchSizeLabel = new JLabel();
        _jFetchSize = new NumberTextField();
        _jSortByLabel1 = new JLabel();
        _jSortCombo1 = new JComboBox();
        _jSortOrderCombo1 = new JComboBox();
        _jSortByLabel2 = new JLabel();
        _jSortCombo2 = new JComboBox();
        _jSortOrderCombo2 = new JComboBox();
        _jSortByLabel3 = new JLabel();
        _jSortCombo3 = new JComboBox();
        _jSortOrderCombo3 = new JComboBox();

        _filterAppyLabel.setText("Filter Settings:");

        _jApplyFilterButton.setText("Apply");

        _jFetchSizeLabel.setText("Fetch Size:");

        _jSortByLabel1.setText("Sort by:");

        _jSortByLabel2.setText("Then by:");

        _jSortByLabel3.setText("Then by:");

        // GroupLayout adds each component placed in a group to its host, so binding the layout to
        // this panel makes every widget below a child of the panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // All rows share one leading-aligned column inside container gaps, and the preferred
        // widths are chosen so most rows add up to 206 px. For example, an order combo gives 10 +
        // 96 + 100 = 206, sort combo 1 gives 191 + 15 = 206, combos 2 and 3 give 181 + 25 = 206,
        // and the separator gives 196 + 10 = 206. The combos, separator and fetch field may grow
        // to Short.MAX_VALUE while the fixed gaps keep their size. Labels keep fixed preferred
        // widths of 84, 79, 69 and 56 px.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
                        .addComponent(_jSortOrderCombo3, 0, 96, Short.MAX_VALUE)
                        .addGap(100, 100, 100))
                    .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
                        .addComponent(_jSortOrderCombo2, 0, 96, Short.MAX_VALUE)
                        .addGap(100, 100, 100))
                    .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
                        .addComponent(_jSortOrderCombo1, 0, 96, Short.MAX_VALUE)
                        .addGap(100, 100, 100))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_filterAppyLabel, GroupLayout.PREFERRED_SIZE, 84,
                                      GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jApplyFilterButton))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jSeparator1, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                        .addGap(10, 10, 10))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jFetchSize, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE).addGap(64, 64, 64))
                    .addComponent(_jSortByLabel1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_jSortCombo1, 0, 191, Short.MAX_VALUE).addGap(15, 15, 15))
                    .addComponent(_jSortByLabel2, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_jSortCombo2, 0, 181, Short.MAX_VALUE).addGap(25, 25, 25))
                    .addComponent(_jSortByLabel3, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_jSortCombo3, 0, 181, Short.MAX_VALUE)
                        .addGap(25, 25, 25))).addGap(0, 0, 0)));
        // Rows stack in this order: the heading and Apply button on one baseline, the separator,
        // the fetch-size label and field on one baseline, and then for each sort level its label,
        // column combo and order combo. The closing container gap can grow to Short.MAX_VALUE, so
        // extra height collects below the last order combo instead of stretching the widgets.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_filterAppyLabel)
                    .addComponent(_jApplyFilterButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jFetchSizeLabel)
                    .addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                  GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortByLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortCombo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortOrderCombo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortByLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortCombo2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortOrderCombo2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortByLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortCombo3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_jSortOrderCombo3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                              GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    /**
     * Both view-event callbacks have empty bodies, so DataMinerViewEvent notifications do not
     * change the form or its loaded flag.
     */
    @Override
    public void viewReady(DataMinerViewEvent e) {

    }

    @Override
    public void viewBusy(DataMinerViewEvent e) {

    }

    /**
     * Initialize any UI elements once the underlying View has been created. 
     */
    public void initUI() {

    }

    /**
     * Initialize any required resources
     */
    public void initRes() {

    }

    /**
     * Unload any UI.
     */
    public void unloadUI() throws Exception {

    }

    /**
     * The View passed in is neither stored nor used, so the form works the same whether or not
     * this is called.
     */
    @Override
    public void setupUI(View v) {

    }

    /**
     * Determine whether the GUI has been fully loaded.
     */
    public boolean isLoaded() {
        // Reflects only the constructor's final step; unloadUI is empty, so it stays true for the
        // panel's lifetime.
        return _loaded;
    }
}
