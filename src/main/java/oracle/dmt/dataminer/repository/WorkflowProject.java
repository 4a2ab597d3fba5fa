package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * The project a navigator folder or the project wizard works on. Reading and writing the project
 * row goes through Project; this adds the name rules of the wizard.
 */
public class WorkflowProject extends LoadableRepositoryObject
{
    private Project _project;

    public WorkflowProject(String name, BigDecimal id, BigDecimal parentId)
    {
        super(name, id, parentId);
        _project = new Project(name, id, parentId);
    }

    /**
     * Reads the project row; name and comment are copied from it.
     */
    public void load(Connection connection) throws Exception
    {
        _project.load(connection);
        _name = _project.getName();
        _comment = _project.getComment();
        setLoaded(true);
    }

    public void unload() throws Exception
    {
        _project.unload();
        _comment = null;
        setLoaded(false);
    }

    public void refresh(Connection connection) throws Exception
    {
        load(connection);
    }

    /**
     * Writes the comment to the repository; the comment held in memory is set by setComment(String).
     */
    public void setComment(Connection connection, String comment) throws SQLException
    {
        _project.setComment(connection, comment);
    }

    public void rename(Connection connection, String newName) throws SQLException
    {
        _project.rename(connection, newName);
        _name = newName;
    }

    public static BigDecimal createProject(Connection connection, String projectName, String comments) throws SQLException
    {
        return Project.createProject(connection, projectName, comments);
    }

    public static String createUniqueProjectName(Connection connection, String newName) throws SQLException
    {
        return Project.createUniqueProjectName(connection, newName);
    }

    public static boolean validateProjectNameLength(String newName)
    {
        return Project.validateProjectNameLength(newName);
    }

    public static boolean validateProjectNameLengthAtDB(Connection connection, String newName)
    {
        return Project.validateProjectNameLengthAtDB(connection, newName);
    }

    public static boolean validateProjectNameUnique(Connection connection, String newName) throws SQLException
    {
        return Project.validateProjectNameUnique(connection, newName);
    }

    /**
     * Project names become path segments of navigator URLs, so they may not hold a slash.
     */
    public static boolean validateProjectNameHasNoSlash(String newName)
    {
        return newName.indexOf('/') < 0;
    }

    public static boolean validateCommentLength(String comment)
    {
        return Project.validateCommentLength(comment);
    }

    public static boolean validateCommentLengthAtDB(Connection connection, String comment)
    {
        return Project.validateCommentLengthAtDB(connection, comment);
    }
}
