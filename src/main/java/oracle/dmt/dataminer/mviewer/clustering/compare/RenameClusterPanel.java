/*
 * Builds the body of a dialog for renaming a cluster: a label and a text field prefilled with the
 * current name, with texts taken from CompareClustersLrb. The owner calls setParentDlg, then
 * doWork on confirm. doWork checks the trimmed text, shows an error through MessageDialog and
 * returns false at the first failed check. Otherwise it stores the name and returns true, and
 * getCurrentName then yields the new name.
 */
package oracle.dmt.dataminer.mviewer.clustering.compare;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;

public class RenameClusterPanel extends JPanel implements DataminerGUIPanel
{
    private String _currentName;

    private Context _context;
    private CompareClusterViewerState state;

    private JEWTDialog parentDlg;

    /**
     * Order matters here. initComponents creates the widgets that initRes and initUI use, and
     * initUI sets the text only after initRes has swapped the field's document, since setDocument
     * would leave earlier text behind in the old document.
     */
    public RenameClusterPanel(Context context,
                              CompareClusterViewerState state,
                              String currentName)
    {
        _context = context;
        _currentName = currentName;
        this.state = state;
        initComponents();
        initRes();
        initUI();
    }

    private void initComponents()
    {
        _jRenameLabel = new JLabel();
        _jRenameValue = new JTextField();

        _jRenameLabel.setText("Rename To:");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // In GroupLayout sizes, -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is
        // Short.MAX_VALUE. The label is held at 85 pixels wide, while the field starts at 291 and
        // takes any extra width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(_jRenameLabel, -2, 85, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_jRenameValue, -1, 291, 32767).addContainerGap()));
        // The label and the field share a baseline row, and the trailing gap of at least 33
        // absorbs any extra height, which keeps the row at the top.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_jRenameLabel).addComponent(_jRenameValue, -2, -1, -2)).addContainerGap(33, 32767)));
    }

    public void initRes()
    {
        ResourceUtils.resLabel(_jRenameLabel, _jRenameValue,
                               CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_RENAME_TO_LABEL));
        _jRenameLabel.getAccessibleContext().setAccessibleDescription(CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_RENAME_TO_LABEL_ADA));
        _jRenameValue.setDocument(new TextFieldLimit(30));
    }

    public void initUI()
    {
        _jRenameValue.setText(_currentName);
    }

    /**
     * The checks run in this order: not empty, at most 4000 characters,
     * state.isClusterLabelUniquieNew returning false, and different from the current name. For
     * example, "  Sales  " is trimmed to "Sales"; if the current name is also "Sales" and the
     * earlier checks pass, the not-changed message is shown.
     */
    public boolean doWork()
    {
        String name = _jRenameValue.getText().trim();

        if (name.isEmpty())
        {
            MessageDialog.error(parentDlg,
                                CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_NAME_EMPTY),
                                CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_ERROR_TITLE),
                                "");
            return false;
        }
        else if (name.length() > 4000)
        {
            MessageDialog.error(parentDlg,
                                CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_NAME_TOO_LONG),
                                CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_ERROR_TITLE),
                                "");
            return false;
        }
        else if (state.isClusterLabelUniquieNew(name))
        {
            MessageDialog.error(parentDlg,
                                CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_NAME_DUPLICATE),
                                CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_ERROR_TITLE),
                                "");
            return false;
        }
        else if (name.equals(_currentName))
        {
            MessageDialog.error(parentDlg,
                                CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_NAME_NOT_CHANGED),
                                CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_ERROR_TITLE),
                                "");
            return false;
        }

        // Only a name that passes every check replaces _currentName, so after a failed doWork,
        // getCurrentName still returns the previous name.
        _currentName = name;
        return true;
    }

    public String getCurrentName()
    {
        return _currentName;
    }

    /**
     * This is the owner of the error dialogs that doWork shows; it stays null until this method is
     * called.
     */
    public void setParentDlg(JEWTDialog parentDlg)
    {
        this.parentDlg = parentDlg;
    }

    public JEWTDialog getParentDlg()
    {
        return parentDlg;
    }

    private JLabel _jRenameLabel;
    private JTextField _jRenameValue;
}
