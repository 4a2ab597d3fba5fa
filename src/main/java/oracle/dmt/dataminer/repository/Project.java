/*
 * Represents one row of ODMR_USER_PROJECTS and offers static helpers to list, create, rename,
 * comment on, validate and delete projects. Reads go directly through JDBC with queries built
 * here, while writes go through the ODMRPkg_Project wrapper, which is released in a finally block
 * even when the call throws. A new instance holds only its name, id and user id; load fills in the
 * comment and timestamps and sets the loaded flag, and the getters for those fields assert that
 * flag. refresh simply runs load again.
 */
package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.generated.server.ODMRPkg_Project;
import oracle.dmt.dataminer.generated.server.OdmrImpactReports;

public final class Project extends LoadableRepositoryObject {
    private Timestamp _creationTime;
    private Timestamp _lastUpdatedTime;
    
    /** Length limits **/
    public static final int NAME_MAX_LENGTH = 128;
    public static final int COMMENT_MAX_LENGTH = 4000;
    
    /** Constants for column and table names **/
    public static final String PROJECT_ID = "PROJECT_ID";
    public static final String DB_USER_ID = "DB_USER_ID";
    public static final String PROJECT_NAME = "PROJECT_NAME";
    public static final String CREATION_TIME = "CREATION_TIME";
    public static final String LAST_UPDATED_TIME = "LAST_UPDATED_TIME";
    public static final String COMMENTS = "COMMENTS";
    public static final String ODMR_USER_PROJECTS = "ODMR_USER_PROJECTS";
    
    /*
     * Project constructor.
     */
    public Project(String name, BigDecimal id, BigDecimal dbUserId)
    {
        super(name, id, dbUserId);
    }

    /**
     * Reads the name, comment and both timestamps for this id, then marks the object loaded. A
     * missing row raises SQLException. Any failure is rethrown after the result set and statement
     * are closed, and the loaded flag is left as it was.
     */
    public void load(Connection connection) throws Exception
    {   
        PreparedStatement pstmt = null;
        ResultSet rs = null;      
        String query = "";
        
        query = buildQuery(delimit(new String[]{PROJECT_NAME, CREATION_TIME, LAST_UPDATED_TIME, COMMENTS}, ODMR_USER_PROJECTS), 
                           new String[] {ODMR_USER_PROJECTS},
                           delimit(PROJECT_ID, ODMR_USER_PROJECTS) + " = ?" );
         
        try
        {
            // build prepare statement and execute query
            pstmt = connection.prepareStatement(query);
            pstmt.setBigDecimal(1, _id);           
            rs = pstmt.executeQuery();
            if (rs.next())
            {
                // copy store project data into memory
                _name = rs.getString(PROJECT_NAME);
                _comment = rs.getString(COMMENTS);
                _creationTime = rs.getTimestamp(CREATION_TIME);
                _lastUpdatedTime = rs.getTimestamp(LAST_UPDATED_TIME);
                
            }
            else
            {
                // Assertions run only with -ea. Without it, a missing row is reported as an
                // SQLException and the project is not marked loaded.
                assert(false): "Project not found.";
                throw new SQLException("Project not found.");
            }
            
            setLoaded(true);
        } 
        catch (Exception e)
        {
           // rethrow exception;
            throw e;
        }
        finally 
        {
            try {if( null != rs ) { rs.close(); rs = null; }} catch (Exception e1) {/* Ignore close errors */}
            try {if ( null != pstmt ) {pstmt.close(); pstmt = null; }} catch (Exception e2) {/* Ignore close errors*/} 
        }
   
    }
    
    
    /**
     * Clears the comment and timestamps but keeps the name and id, so the same object can be
     * loaded again from its id.
     */
    public void unload() throws Exception
    {
        _comment         = null;
        _creationTime    = null;
        _lastUpdatedTime = null;
        setLoaded(false);
    }
    
    public void refresh(Connection connection) throws Exception
    {
        // load has no already-loaded check, so this always reads the row again.
        load(connection);
    }     

    /**
     * Creates the project through the database package and returns the id it hands back. The
     * package object is released even when creation throws.
     */
    public static BigDecimal createProject(  Connection connection, String projectName, String comments) throws SQLException
    {
        ODMRPkg_Project project = null;
        BigDecimal projectID = null;

        try
        {
            project = new ODMRPkg_Project();
            project.setConnection(connection);

            projectID = project.createProject( projectName, comments);
        }
        finally
        {
            if( project != null )
                try { project.release(); }
                catch( Exception e1 ) {/* Ignore close errors*/}
        } 
        
        return projectID;
    }
    

    public static List<String> getProjectNames( Connection connection ) throws java.sql.SQLException
    {
        List<String> allNames = new ArrayList<String>();
        
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        // The query has no WHERE clause, so it returns every project row it can see, in whatever
        // order the database gives.
        String query = buildQuery(delimit(new String[]{PROJECT_NAME}, ODMR_USER_PROJECTS), new String[] {ODMR_USER_PROJECTS});
        try
        {
            // build prepare statement and execute query
            pstmt = connection.prepareStatement(query);
            rs = pstmt.executeQuery();

            while (rs.next())
            {
                allNames.add(rs.getString(PROJECT_NAME));
            }
        } 
        catch (SQLException e)
        {
           // rethrow exception;
            throw e;
        }
        finally 
        {
            try {if( null != rs ) { rs.close(); rs = null; }} catch (Exception e1) {/* Ignore close errors */}
            try {if ( null != pstmt ) {pstmt.close(); pstmt = null; }} catch (Exception e2) {/* Ignore close errors*/} 
        }
        
        return allNames;
    }
    
    /**
     * Each Project is built unloaded, holding only its name, id and user id; call load before
     * reading its comment or timestamps.
     */
    public static List<Project> getProjects( Connection connection ) throws java.sql.SQLException
    {
        List<Project> projects = new ArrayList<Project>();
        
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        String query = buildQuery(delimit(new String[]{PROJECT_NAME, PROJECT_ID, DB_USER_ID}, ODMR_USER_PROJECTS),new String[] {ODMR_USER_PROJECTS});
        try
        {
            // build prepare statement and execute query
            pstmt = connection.prepareStatement(query);
            rs = pstmt.executeQuery();

            while (rs.next())
            {
                String name = rs.getString(PROJECT_NAME);
                BigDecimal id = rs.getBigDecimal(PROJECT_ID);
                BigDecimal dbUserId = rs.getBigDecimal(DB_USER_ID);
                projects.add(new Project(name,id, dbUserId));
            }
        } 
        finally 
        {
            try {if( null != rs ) { rs.close();  rs = null; }} catch (Exception e1) {/* Ignore close errors */}
            try {if ( null != pstmt ) {pstmt.close(); pstmt = null; }} catch (Exception e2) {/* Ignore close errors*/} 
        }
        
        return projects;
    }

    /**
     * Renames the project in the database only; the name held in memory keeps its old value until
     * load runs again.
     */
    public void rename(Connection connection, String newName) throws SQLException
    {
        ODMRPkg_Project project = null;
        
        try
        {
             project = new ODMRPkg_Project();
             project.setConnection( connection );
             project.renameProject( getId(), newName );    
        }
        finally
        {
            if( project != null )
                try { project.release(); }
                catch( Exception e1 ) {/* Ignore close errors*/}
        } 
    }    

    /**
     * Changes only the stored comment; the in-memory comment stays stale until load runs again.
     */
    public void setComment(Connection connection, String newComment) throws SQLException
    {

      ODMRPkg_Project project = null;
        
      try
        {
          project = new ODMRPkg_Project();
          project.setConnection( connection );
          project.setProjectComment( getId(), newComment );    
        }
      finally
        {
          if( project != null )
            try { project.release(); }
            catch( Exception e1 ) {/* Ignore close errors*/}
        } 
    }    
    
    /**
     *  Create a unique project name.
     *  
     * @param newName
     * @throws SQLException
     */
    public static String createUniqueProjectName(Connection connection, String newName) throws SQLException
    {
        List<String> allProjectNames = Project.getProjectNames( connection );
        boolean checkAgain = true;
        int cnt = 0;
        
        String modifiableName = "";
        String suffix = null;
        String dummy = null;
        
                
        assert (allProjectNames != null):"Unexpected null pointer for project list.";
    
        // Cuts the name to 126 characters, which leaves two characters for a suffix within the 128
        // limit.
        if(newName.length()>(NAME_MAX_LENGTH-2))
            modifiableName = newName.substring(0,(NAME_MAX_LENGTH-2));
        else
            modifiableName = newName;
        
        // Keep adding 1 to suffix until the result name is unique
        while(checkAgain)
        {
            // A suffix is always added, even when newName itself is free. With "Sales" and an
            // existing "Sales1", cnt goes 1 then 2 and the result is "Sales2".
            suffix = Integer.toString(++cnt);
            dummy = modifiableName + suffix;
            
            if(allProjectNames.contains(dummy))
                checkAgain=true;
            else
                checkAgain=false;
         }
        
         return modifiableName + suffix;
    }
    
    /**
     *  Validate if a project name fits the max length. 
     *  
     * @param newName
     */
    public static boolean validateProjectNameLength(String newName) 
    {
      
      // Counts Java characters, so a name of exactly 128 characters passes. The AtDB variant below
      // hands the same limit to StringUtils.checkStringDBLengthMax instead.
      if (newName.length() > NAME_MAX_LENGTH)
        return false;
      else
        return true;
    }

    /**
     *  Validate if a project name fits the max length. 
     *  
     * @param newName
     */
    public static boolean validateProjectNameLengthAtDB(Connection connection, 
                                                                                   String newName) 
    {
      return StringUtils.checkStringDBLengthMax(newName, connection, NAME_MAX_LENGTH);
    }

    /**
     *  Validate if a project name is unique. 
     *  
     * @param newName
     * @throws SQLException
     */
    public static boolean validateProjectNameUnique(Connection connection, String newName) throws SQLException
    {
        List<String> allProjectNames = Project.getProjectNames( connection );
        
        assert (allProjectNames != null):"Unexpected null pointer for project list.";
    
        // Matching is exact and case-sensitive through String.equals, so "Sales" and "sales" count
        // as different names.
        if(allProjectNames.contains(newName))
            return false;
      else 
            return true;
    }

    /**
     *  Validate if a comment is within the max. size.
     *  
     * @param comment
     */
    public static boolean validateCommentLength(String comment) 
    {
      if (comment.length() > COMMENT_MAX_LENGTH)
        return false;
      else
        return true;
    }

    /**
     *  Validate if a comment is within the max. size.
     *  
     * @param comment
     */
    public static boolean validateCommentLengthAtDB(Connection connection, String comment) 
    {
      return StringUtils.checkStringDBLengthMax(comment, connection, COMMENT_MAX_LENGTH);
    }

    /**
     * This guard is assert-only. Without -ea the getters below return whatever is held, which is
     * null before load.
     */
    private void loadedCheck() {
        assert (isLoaded()) : "Can not access state prior to object being loaded.";
    }

    public Timestamp getCreationTime() {
        loadedCheck();
        return _creationTime;
    }
    
    public Timestamp getLastUpdatedTime() {
        loadedCheck();
        return _lastUpdatedTime;
    }

    public String getComment() {
        loadedCheck();
        return super.getComment();
    }
    
    /**
     * Deletes each id in array order using one package object, sending force as "Y" or "N". Only
     * the impact report from the last call is returned, and an empty array returns null. An
     * exception stops the loop and is thrown on after the release.
     */
    static public OdmrImpactReports delete(Connection connection, BigDecimal[] projectIds, boolean force) throws Exception {
        
        ODMRPkg_Project   pkg_Project   = null;
        OdmrImpactReports impactReports = null;
        
        try {
            pkg_Project = new ODMRPkg_Project();
            pkg_Project.setConnection(connection);
            
            for (int i=0; i<projectIds.length; i++) {
                impactReports = pkg_Project.deleteProject(projectIds[i], (force)?"Y":"N");
            }
        } finally {
              if (pkg_Project != null) {
                  try { pkg_Project.release(); } catch (Exception e) {/* Ignore close errors */}
              }
        }
        
        return impactReports;
    }
}
