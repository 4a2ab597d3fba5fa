// Stand-in for the repository's server-side project package (ODMR_PROJECT) in the stand-in
// database: H2 Java functions bound by db/server.sql, working on the seeded repository tables.
package odmr;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProjectPkg
{
    /**
     * Inserts a project row and returns its id. Names are unique.
     */
    public static BigDecimal createProject(Connection conn, String name, String comments) throws SQLException
    {
        checkName(conn, name, null);
        BigDecimal id = Db.nextId(conn, "ODMR_USER_PROJECTS", "PROJECT_ID");
        Db.update(conn, "INSERT INTO ODMR_USER_PROJECTS (PROJECT_ID, PROJECT_NAME, CREATION_TIME, " +
                        "LAST_UPDATED_TIME, COMMENTS) VALUES (?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, ?)",
                  id, name, comments);
        return id;
    }

    public static void renameProject(Connection conn, BigDecimal projectId, String newName) throws SQLException
    {
        checkName(conn, newName, projectId);
        if (Db.update(conn, "UPDATE ODMR_USER_PROJECTS SET PROJECT_NAME = ?, LAST_UPDATED_TIME = CURRENT_TIMESTAMP " +
                            "WHERE PROJECT_ID = ?", newName, projectId) == 0)
            throw new SQLException("Project " + projectId + " does not exist.", "02000", 20001);
    }

    public static void setProjectComment(Connection conn, BigDecimal projectId, String comment) throws SQLException
    {
        if (Db.update(conn, "UPDATE ODMR_USER_PROJECTS SET COMMENTS = ?, LAST_UPDATED_TIME = CURRENT_TIMESTAMP " +
                            "WHERE PROJECT_ID = ?", comment, projectId) == 0)
            throw new SQLException("Project " + projectId + " does not exist.", "02000", 20001);
    }

    /**
     * Deletes the project and its workflows. Without force ("Y") a project holding workflows is
     * refused. Returns "WORKFLOW:name" for each workflow and "PROJECT:name" for the project.
     */
    public static String[] deleteProject(Connection conn, BigDecimal projectId, String force) throws SQLException
    {
        List<String> report = new ArrayList<String>();
        String projectName = null;
        try (PreparedStatement ps = conn.prepareStatement("SELECT PROJECT_NAME FROM ODMR_USER_PROJECTS WHERE PROJECT_ID = ?"))
        {
            ps.setBigDecimal(1, projectId);
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                    throw new SQLException("Project " + projectId + " does not exist.", "02000", 20001);
                projectName = rs.getString(1);
            }
        }
        List<BigDecimal> workflowIds = new ArrayList<BigDecimal>();
        try (PreparedStatement ps = conn.prepareStatement(
                 "SELECT WORKFLOW_ID, WORKFLOW_NAME FROM ODMR_USER_WORKFLOWS WHERE PROJECT_ID = ?"))
        {
            ps.setBigDecimal(1, projectId);
            try (ResultSet rs = ps.executeQuery())
            {
                while (rs.next())
                {
                    workflowIds.add(rs.getBigDecimal(1));
                    report.add("WORKFLOW:" + rs.getString(2));
                }
            }
        }
        if (!workflowIds.isEmpty() && !"Y".equalsIgnoreCase(force))
            throw new SQLException("Project " + projectName + " contains workflows.", "23000", 20002);
        for (BigDecimal wfId : workflowIds)
            WorkflowPkg.deleteWorkflowRows(conn, wfId);
        Db.update(conn, "DELETE FROM ODMR_USER_PROJECTS WHERE PROJECT_ID = ?", projectId);
        report.add("PROJECT:" + projectName);
        return report.toArray(new String[report.size()]);
    }

    private static void checkName(Connection conn, String name, BigDecimal exceptId) throws SQLException
    {
        if (name == null || name.trim().length() == 0)
            throw new SQLException("Project name is empty.", "22000", 20003);
        try (PreparedStatement ps = conn.prepareStatement(
                 "SELECT COUNT(*) FROM ODMR_USER_PROJECTS WHERE PROJECT_NAME = ? AND (? IS NULL OR PROJECT_ID <> ?)"))
        {
            ps.setString(1, name);
            ps.setBigDecimal(2, exceptId);
            ps.setBigDecimal(3, exceptId);
            try (ResultSet rs = ps.executeQuery())
            {
                rs.next();
                if (rs.getInt(1) > 0)
                    throw new SQLException("Project " + name + " already exists.", "23000", 20004);
            }
        }
    }
}
