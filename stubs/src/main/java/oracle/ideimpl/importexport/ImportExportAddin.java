// Stand-in for the host IDE's import/export addin: the command ids of its File > Import and
// File > Export actions, which navigators may take over.
package oracle.ideimpl.importexport;

import oracle.ide.Ide;

public final class ImportExportAddin {
  public static final int IMPORT_CMD_ID = Ide.findOrCreateCmdID("oracle.ide.importexport.Import");
  public static final int EXPORT_CMD_ID = Ide.findOrCreateCmdID("oracle.ide.importexport.Export");

  private ImportExportAddin() {
  }
}
