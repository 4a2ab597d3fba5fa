/*
 * Final wizard page that reports how the file import ended. Construction lays out a status label,
 * a titled slot for a text area and a button, then fills in resource text. initUI later reads the
 * import status from the wizard model held in the page context and writes that status into the
 * label. It also builds a summary matched to the status in a new read-only text area, and wires
 * the button to open a ResultsDialog over the same model.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.wizard.AbstractWizardPage;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.ComponentWithTitlebar;

public class FinishPage extends AbstractWizardPage implements DataminerGUIPanel {


    /**
     * A new text area is created and placed in _componentForResults each time initUI runs.
     */
    JTextArea _sqlLoaderResults;
    private ComponentWithTitlebar<JComponent> _componentForResults;
    private javax.swing.JLabel _resultLabel;
    private JButton _viewLogsButton;


    public FinishPage() {
        super();
        initComponents();
        initRes();
    }

    private void initComponents() {
        _resultLabel = new javax.swing.JLabel();
        _componentForResults = new ComponentWithTitlebar();
        _viewLogsButton = new JButton();


        // Placeholder texts: initRes clears the label and sets the button text from the bundle,
        // and initUI writes the final label text.
        _resultLabel.setText("Successful.");

        _viewLogsButton.setText("View Results...");

        // The result component stretches in both directions (starting at 270 wide and 152 high, up
        // to Short.MAX_VALUE), while the label and button keep fixed preferred widths of 187 and
        // 119.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,  layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
            .addContainerGap() 
                .addComponent(_viewLogsButton, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
            .addGap(74, 74, 74) 
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(_componentForResults, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
                .addComponent(_resultLabel, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE))))
            .addGap(56, 56, 56) 
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
            .addGap(82, 82, 82) 
                .addComponent(_resultLabel) 
                .addGap(7, 7, 7) 
                .addComponent(_componentForResults, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE) 
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                .addComponent(_viewLogsButton)
                .addGap(16, 16, 16) 
                )
        );
    }

    public void initRes() {
        _resultLabel.setText("");
        ResourceUtils.resButton(_viewLogsButton, FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_PAGE_VIEW_LOG"));

    }

    public void initUI() {
        // Requires the context to hold a FileImportWizardModel under "wizardModel" whose loader
        // import has a status; the label shows the translated text, since ImportStatus.toString
        // returns it.
        ImportStatus importStatus = ((FileImportWizardModel)_context.get("wizardModel")).getSqlLoaderImport().getImportStatus();
        _resultLabel.setText(FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_PAGE_STATUS") + " " + importStatus.toString());
        String importSummary = "";
        // Failure and partial-exception outcomes put investigation and fix guidance between their
        // lead text and the pointer to more results, with blank lines between the parts;
        // not-performed and canceled join just two texts with a single newline.
        if(importStatus == ImportStatus.SUCCESS) {
            importSummary = FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_IMPORT_SUCCESSFULL") + "\n\n" + FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_MORE_RESULTS");
        } else if(importStatus == ImportStatus.FAILURE){
            importSummary = FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_FAILURE") + "\n\n" + 
                            FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_HOW_TO_INVESTIGATE") + "\n\n" +
                            FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_HOW_TO_FIX") + "\n\n" +
                            FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_MORE_RESULTS");
        } else if(importStatus == ImportStatus.EXECEPTIONS){
            importSummary = FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_SOME_EXECEPTIONS") + "\n\n" +
                            FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_HOW_TO_INVESTIGATE") + "\n\n" +
                            FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_HOW_TO_FIX") + "\n\n" +
                            FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_MORE_RESULTS");
        } else if(importStatus == ImportStatus.NOT_PERFORMED){
            importSummary = FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_IMPORT_NOT_PERFORMED") + "\n" + FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_MORE_RESULTS");
        } else if(importStatus == ImportStatus.CANCELED){
            importSummary = FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_CANCELED") + "\n" + FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_CLICK_MORE_RESULTS");
        } else {
            importSummary = "Unknown Status";
        }

        _sqlLoaderResults = new JTextArea();
        _sqlLoaderResults.setText(importSummary);
        // Caret at the end and then moved to 0 selects the summary and keeps its first line in
        // view.
        _sqlLoaderResults.setCaretPosition(_sqlLoaderResults.getDocument().getLength());
        _sqlLoaderResults.moveCaretPosition(0);
        
        _sqlLoaderResults.setLineWrap(true);
        _sqlLoaderResults.setWrapStyleWord(true);
        _sqlLoaderResults.setEditable(false);
        // With word wrapping on, lines fold to the scroll pane's width, so long summary texts need
        // only vertical scrolling.
        JScrollPane sqlLoaderResultsScrollPane = new JScrollPane(_sqlLoaderResults);
        
        _componentForResults.setComponent(sqlLoaderResultsScrollPane);
        
        JLabel loadDetailsjLabel = new JLabel();
        loadDetailsjLabel.setText(FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_PAGE_IMPORT_SUMMARY"));
        
        _componentForResults.setLabel(loadDetailsjLabel);
        
        // The listener looks up the wizard model again on each click, so the dialog works on the
        // model held in the context at that moment.
        addListeners();
    }


    private void addListeners() {
        this._viewLogsButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ResultsDialog dlg = new ResultsDialog();
                FileImportWizardModel model = ((FileImportWizardModel)_context.get("wizardModel"));
                dlg.invoke(model.getContext(), model);
            }
        });
    }

    public String getPageDirtyKey() {
        return "finishDirty";
    }

    /**
     * The last page has nothing to check, so traversal from it is always allowed.
     */
    @Override
    protected boolean doValidation(TraversableContext tctx) {
        return true;
    }
    
}
