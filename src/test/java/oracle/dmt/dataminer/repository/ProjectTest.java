/*
 * Exercises repository.Project against the "local" connection: each test creates projects under
 * names made unique with a UUID, reads them back through getProjects, getProjectNames or load, and
 * deletes them, checking the "TYPE:name" entries the delete returns. connection and uniqueName are
 * shared with the other repository tests in this package. Deleting a project that holds a workflow
 * is refused unless force is set, in which case the workflow is listed as deleted before its
 * project.
 */
package oracle.dmt.dataminer.repository;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.UUID;

import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the project jobs of the navigator on the stand-in database through repository.Project:
 * create, list, rename, comment and delete, the unique-name rules, and deleting a project that
 * holds workflows with and without force.
 */
public class ProjectTest {
    /**
     * Used by the other repository tests too, so they all open the "local" connection the same
     * way.
     */
    static Connection connection() throws Exception {
        return DatabaseConnections.getInstance().getConnection("local");
    }

    /**
     * For example uniqueName("Sales") gives "Sales_" followed by the first eight UUID characters,
     * which are hex digits.
     */
    static String uniqueName(String base) {
        return base + "_" + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    public void projectIsCreatedListedRenamedCommentedAndDeleted() throws Exception {
        Connection conn = connection();
        String name = uniqueName("Sales");
        BigDecimal id = Project.createProject(conn, name, "first");
        assertNotNull(id);
        Project project = null;
        // compareTo, not equals, because BigDecimal.equals also compares scale, so 5 and 5.0 would
        // differ.
        for (Project p : Project.getProjects(conn))
            if (p.getId().compareTo(id) == 0)
                project = p;
        assertNotNull(project, "new project listed");
        assertEquals(name, project.getName());
        assertTrue(Project.getProjectNames(conn).contains(name));

        project.rename(conn, name + "X");
        project.setComment(conn, "second");
        // load reads the project back from the database, so the checks below see what rename and
        // setComment stored rather than the object's own fields.
        project.load(conn);
        assertEquals(name + "X", project.getName());
        assertEquals("second", project.getComment());
        assertNotNull(project.getCreationTime());
        assertFalse(project.getLastUpdatedTime().before(project.getCreationTime()));

        // The delete reports each object it removed as "TYPE:name", here only the renamed project.
        assertArrayEquals(new String[] { "PROJECT:" + name + "X" },
                          Project.delete(conn, new BigDecimal[] { id }, false).getArray());
        assertFalse(Project.getProjectNames(conn).contains(name + "X"));
    }

    @Test
    public void projectNamesAreUnique() throws Exception {
        Connection conn = connection();
        String name = uniqueName("Dup");
        BigDecimal id = Project.createProject(conn, name, null);
        // Taking name + "1" makes createUniqueProjectName skip past it below.
        BigDecimal other = Project.createProject(conn, name + "1", null);
        try {
            assertFalse(Project.validateProjectNameUnique(conn, name));
            assertTrue(Project.validateProjectNameUnique(conn, name + "2"));
            assertThrows(SQLException.class, () -> Project.createProject(conn, name, null));
            // A Project built from the second id and name, so rename works on a stored project
            // without listing it first.
            Project second = new Project(name + "1", other, null);
            assertThrows(SQLException.class, () -> second.rename(conn, name));
            // suffixes start at 1 and skip names in use
            assertEquals(name + "2", Project.createUniqueProjectName(conn, name));
        } finally {
            // Runs in finally so both projects go even when a check above fails.
            Project.delete(conn, new BigDecimal[] { id, other }, true);
        }
        assertFalse(Project.getProjectNames(conn).contains(name));
    }

    @Test
    public void projectHoldingWorkflowsIsDeletedOnlyWithForce() throws Exception {
        Connection conn = connection();
        String name = uniqueName("Full");
        BigDecimal id = Project.createProject(conn, name, null);
        Workflow.create(conn, id, "wf1", null, null);
        // Without force the delete throws because the project holds workflow "wf1".
        assertThrows(SQLException.class, () -> Project.delete(conn, new BigDecimal[] { id }, false));
        assertTrue(Project.getProjectNames(conn).contains(name), "refused delete keeps the project");

        // With force the workflow is listed before the project that held it.
        assertArrayEquals(new String[] { "WORKFLOW:wf1", "PROJECT:" + name },
                          Project.delete(conn, new BigDecimal[] { id }, true).getArray());
        assertFalse(Project.getProjectNames(conn).contains(name));
    }
}
