package oracle.dmt.dataminer.fileImport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import oracle.dmt.dataminer.navigator.DialogAnswerer;
import oracle.ide.Context;
import oracle.ide.config.Preferences;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Guards the rules the import's column page rests on: column names from the header (a missing
 * one becomes NONEi, none at all COLUMNi), type guessing over the scanned rows (numbers give
 * NUMBER, any text or an all-empty column VARCHAR2), the over-long-name and duplicate-name checks.
 */
public class ColumnTableModelTest {
    @TempDir
    Path _dir;

    @Test
    public void namesAndTypesFromScannedRows() throws Exception {
        String longName = "A_VERY_LONG_COLUMN_NAME_OF_31CH";
        ColumnTableModel columns = load(true, "ID,," + longName + ",MIX", "1,,a,2", "2.5,,b,x");
        assertEquals(Arrays.asList("ID", "NONE1", longName, "MIX"), Arrays.asList(columns.getOriginalColumnNames()));
        assertEquals(Arrays.asList(DataTypeOption.NUMBER, DataTypeOption.VARCHAR2, DataTypeOption.VARCHAR2,
                                   DataTypeOption.VARCHAR2), Arrays.asList(columns.getOriginalColumnDataTypes()));
        assertEquals(2, columns.getRowCount());
        assertEquals(2.5f, columns.getValueAt(1, 0));
        assertEquals("x", columns.getValueAt(1, 3), "a text value after a number stays in the preview");

        ColumnsOnlyTableModel details = new ColumnsOnlyTableModel(columns._model);
        assertEquals(Collections.singletonList(longName), details.columnsWithInvalidNameLengths());

        // A quoted name is compared in the unquoted form the rows store: "ID" is taken.
        try (DialogAnswerer answerer = new DialogAnswerer(true, null)) {
            details.setValueAt("\"ID\"", 3, ColumnsOnlyTableModel.NAME);
            assertEquals("MIX", details.getColumnDetailAt(3).getName());
            assertEquals(1, answerer._titles.size());
        }
    }

    /** White-space delimited rows after the first are split on white space too. */
    @Test
    public void whiteSpaceRowsWithoutHeader() throws Exception {
        ColumnTableModel noHeader = load(false, "7 x", "8 y");
        assertEquals(Arrays.asList("COLUMN0", "COLUMN1"), Arrays.asList(noHeader.getOriginalColumnNames()));
        assertEquals(DataTypeOption.NUMBER, noHeader.getOriginalColumnDataTypes()[0]);
        assertEquals(2, noHeader.getRowCount());
    }

    private ColumnTableModel load(boolean header, String... lines) throws Exception {
        Path data = Files.createTempFile(_dir, "cols", ".csv");
        Files.write(data, Arrays.asList(lines));
        FileImportPreferenceSettings prefs = FileImportPreferenceSettings.getInstance(Preferences.getPreferences());
        Boolean savedHeader = prefs.getFirstRowIsColumnHeader();
        try {
            FileImportWizardModel model = new FileImportWizardModel(null, new Context());
            model.setConnectionName("local");
            model.setDataFile(data.toFile());
            model.setHasColumnHeader(header);
            model.setFieldDelimiter(header ? ColumnDelimiterOption.COMMA : ColumnDelimiterOption.WHITE_SPACE);
            model.setFieldEnclosure(ColumnEnclosureOption.NONE);
            model.generateColumnTableModel();
            return model.getColumnTableModel();
        } finally {
            prefs.setFirstRowIsColumnHeader(savedHeader);
        }
    }
}
