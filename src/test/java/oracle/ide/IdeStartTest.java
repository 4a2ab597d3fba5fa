package oracle.ide;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;


import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Starts the program the way main does, with the project's manifest, and fails if any addin the
 * manifest names does not initialize.
 */
public class IdeStartTest {
    @Test
    public void everyManifestAddinInitializes() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            IdeMainWindow window = Ide.startup(Ide.class.getClassLoader().getResource(Ide.MANIFEST));
            assertNotNull(window.getMenu("Tools"));
        });
        assertEquals(countAddins(), Ide.getAddins().size(), "addins initialized");
    }

    private static int countAddins() throws Exception {
        String manifest = new String(Ide.class.getClassLoader().getResourceAsStream(Ide.MANIFEST).readAllBytes(),
                                     "UTF-8");
        return manifest.split("<addin>", -1).length - 1;
    }
}
