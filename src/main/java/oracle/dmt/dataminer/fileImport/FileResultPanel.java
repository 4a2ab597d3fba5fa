/*
 * Shows the text of one file in a read-only, scrollable area under a title bar, and reads the file
 * in the background so the panel appears at once with a loading message. The constructor stores
 * the file, title and wrap flag, builds the component, then starts a LoadFileThread. That worker's
 * construct step reads the whole file through getData into the shared _data field. Its finished
 * step then replaces the loading text with that content, or with a no-output message when the
 * content is blank.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.ide.Ide;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.ui.ComponentWithTitlebar;

public class FileResultPanel extends JPanel implements DataminerGUIPanel {
    File _outputFile;
    JTextArea _sqlLoaderResults;
    ComponentWithTitlebar<JComponent> _componentForResults;
    String _componentTitle;
    String _data;
    int _rows;
    boolean _lineWrap;
    
    /**
     * The three fields are assigned before initUI because generateComponent reads the title and
     * _lineWrap, and the loader reads _outputFile.
     */
    public FileResultPanel(File outputFile, String componentTitle, boolean lineWrap) {
        _outputFile = outputFile;
        _componentTitle = componentTitle;
        _lineWrap = lineWrap;
        initRes();
        initUI();
    }
    
    @Override
    public void initRes() {
    }

    @Override
    public void initUI() {
        setLayout(new BorderLayout());      
        add(generateComponent(_componentTitle), BorderLayout.NORTH);
        // The load starts only after generateComponent has created _sqlLoaderResults, because
        // finished writes its text into that area.
        LoadFileThread loader = new LoadFileThread(_outputFile, this);
        loader.start();
    }
    
    private ComponentWithTitlebar generateComponent(String title) {
        _componentForResults = new ComponentWithTitlebar();
        _sqlLoaderResults = new JTextArea();
        _sqlLoaderResults.setText(FileImportLrb.get("OUTPUT_LOADING"));
        // Putting the caret at the end and then moving it to 0 selects the whole text and leaves
        // the caret, and so the visible part, at the first line.
        _sqlLoaderResults.setCaretPosition(_sqlLoaderResults.getDocument().getLength());
        _sqlLoaderResults.moveCaretPosition(0);
        
        // Word-style wrapping follows the same flag, so when wrapping is on, lines break between
        // words rather than inside them.
        _sqlLoaderResults.setLineWrap(_lineWrap);
        _sqlLoaderResults.setWrapStyleWord(_lineWrap);
        _sqlLoaderResults.setEditable(false);
        JScrollPane sqlLoaderResultsScrollPane = new JScrollPane();
        sqlLoaderResultsScrollPane.setViewportView(_sqlLoaderResults);
        // In BorderLayout.NORTH the width is stretched to the container, so only the preferred
        // height of 500 takes effect.
        sqlLoaderResultsScrollPane.setPreferredSize(new Dimension(100,500));
        
        _componentForResults.setComponent(sqlLoaderResultsScrollPane);
        
        JLabel loadDetailsjLabel = new JLabel();
        loadDetailsjLabel.setText(title);
        
        _componentForResults.setLabel(loadDetailsjLabel);
        
        return _componentForResults;
    }
    
    /**
     * Reads the file line by line, ends each line with "\n" whatever its original separator, and
     * counts lines in _rows. A null or missing file yields "", and after a read error the error
     * dialog is shown and whatever was read so far is returned. Example: a file with the lines a
     * and b gives "a\nb\n" and _rows 2.
     */
    private String getData(File outputFile) {
        StringBuffer line = new StringBuffer(4000);
        BufferedReader in = null;
        _rows=0;
        try {
            if (outputFile == null || !outputFile.exists()) {
                return "";
            }
            in = new BufferedReader(new FileReader(outputFile));
            String s = in.readLine();
            while (s != null) {
                line.append(s+"\n");
                s = in.readLine();
                _rows++;
            }
        } catch (Exception fe) {
           ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), fe, FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // the content is already read; a failed close changes nothing
                }
            }
        }
        return line.toString();
    }
    
    class LoadFileThread extends SwingWorker {
        File _file = null;
        FileResultPanel _panel;
        public LoadFileThread(File file, FileResultPanel panel) {
            _file = file;
            _panel = panel;
        }      
        public Object construct() {
            _data = getData(_file);
            return _data;
        }

        /**
         * A blank result, including the "" from a missing file, shows the no-output text instead;
         * the caret steps then select the text and bring the view back to the first line.
         */
        public void finished() {
            if(_data.trim().length() == 0) {
                _sqlLoaderResults.setText(FileImportLrb.get("OUTPUT_PANEL_NO_OUTPUT_AVAILABLE"));   
            } else {
                _sqlLoaderResults.setText(_data);
            }
            _sqlLoaderResults.setCaretPosition(_sqlLoaderResults.getDocument().getLength());
            _sqlLoaderResults.moveCaretPosition(0);
        }

        public String getOutput(){
            return _data;
        }
    }
}
