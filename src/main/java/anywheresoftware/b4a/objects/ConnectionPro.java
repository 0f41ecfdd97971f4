/*
 * Wraps JDBC access to a MySQL or SQL Server database for callers that get results back as nested
 * string lists and status strings. SetDatabase must run first, since it builds the URL and driver
 * class name that every other method uses. Query and TableList open a fresh connection per call
 * and close it afterwards, while QueryTrans runs a batch of updates as one transaction on its own
 * connection. The ing_ methods instead share one connection in GblConn: ing_BeginT opens it with
 * autocommit off, ing_QueryTrans and ing_Query work inside it, and ing_Commit, ing_RollBack or
 * ing_Close end it. Query results pass through the shared fields LocMetaData, intColCount and
 * LocArrResults, which the private helpers read.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

@BA.ShortName("ConnectionPro")
@BA.Version(1.20f)

public class ConnectionPro {

	private String LocStrType; // "MSSQL" selects jTDS, anything else MySQL
	private String LocStrIpAddress; 
	private String LocStrDbName;
	private String LocStrUserName;
	private String LocStrPassword;
	/**
	 * Set to "MS" or "MY" by SetDatabase and returned by Test; it stays null until SetDatabase has
	 * run.
	 */
	private String LocStrServerKind; 
	String LocStrUrl;
	String LocStrDriver;
	/**
	 * LocMetaData, intColCount and LocArrResults are scratch state shared by Query, ing_Query and
	 * the two helpers, so one query's results are replaced by the next.
	 */
	ResultSetMetaData LocMetaData;
	int intColCount = 0;
	ArrayList<ArrayList<String> > LocArrResults = new ArrayList<ArrayList<String>>();
	/**
	 * The connection held open between ing_BeginT and ing_Commit, ing_RollBack or ing_Close; those
	 * methods leave it null when they finish.
	 */
	Connection GblConn = null;
	
	public String Test() {
		return LocStrServerKind;		
	}

	public void SetDatabase(String StrType, String StrIpAddress, 
			                String StrDbName, String StrUserName, 
			                String StrPassword) {
		LocStrType = StrType; 
		LocStrIpAddress = StrIpAddress;
		LocStrDbName = StrDbName;
		LocStrUserName = StrUserName;
		LocStrPassword = StrPassword; 			
		LocStrServerKind = "";
		
		if (LocStrType.equals("MSSQL")) {
			LocStrUrl = "jdbc:jtds:sqlserver://" + LocStrIpAddress + ";"
			          + "databaseName=" + LocStrDbName + ";"
			          + "loginTimeout=30;"
			          + "socketTimeout=30";			
			LocStrDriver = "net.sourceforge.jtds.jdbc.Driver";
			LocStrServerKind = "MS";
		}
		else {
			LocStrUrl = "jdbc:mysql://" + LocStrIpAddress + "/" + LocStrDbName;
			LocStrDriver = "com.mysql.jdbc.Driver";
			LocStrServerKind = "MY";
		}
 
	}
	
	/**
	 * Returns the header row first, then one list per data row. For a result with 2 columns and 3
	 * rows that makes 4 lists of 2 strings each. The returned list is the shared LocArrResults, so
	 * the next Query or ing_Query clears it.
	 */
	public ArrayList<ArrayList<String> > Query(String Sql) {
		ArrayList<ArrayList<String> > LocResult = null;
		
		ResultSet RsTemp;
		
		// If QueryExecute failed it returns null, getMetaData then throws, and the catch leaves
		// the result null.
		try {
			RsTemp = QueryExecute(Sql);
			
			LocMetaData = RsTemp.getMetaData();
			intColCount = LocMetaData.getColumnCount();
			LocArrResults.clear();
			SubAddHeaders();
			SubAddRows(RsTemp);
			LocResult = LocArrResults;
			// Each query opens its own connection: closing it frees the server's connection slot.
			RsTemp.getStatement().getConnection().close();
		} 
		catch (Exception e) {			
			 // cannot do anything so return null arraylist
		}
		
		return LocResult;
	}
	
    private ResultSet QueryExecute(String Sql) {
    	Statement StaTemp;
    	ResultSet RsTemp = null;
    	Connection ConnTemp = null;

		try {
			// Loading the driver class lets it register with DriverManager before getConnection
			// looks up a driver for the URL.
			Class.forName(LocStrDriver).newInstance();		
			ConnTemp = DriverManager.getConnection(LocStrUrl,LocStrUserName,LocStrPassword);
			StaTemp = ConnTemp.createStatement();
    		RsTemp = StaTemp.executeQuery(Sql);
        } 
		catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		catch (SQLException e2) {
			e2.printStackTrace();
			// no result set comes back through which Query could close the connection
			try {
				if (ConnTemp != null) ConnTemp.close();
			}
			catch (SQLException e5) {
			}
		} 
		catch (InstantiationException e3) {
			e3.printStackTrace();
		} 
		catch (IllegalAccessException e4) {
			e4.printStackTrace();
		} 
		
	    return RsTemp;
    }

    /**
     * Must run after intColCount and LocMetaData are set. An SQLException drops the whole header
     * row, so data rows would then start at index 0.
     */
    private void SubAddHeaders() {    	
        try {
        	ArrayList<String> arrayHeader = new ArrayList<String>();
        	arrayHeader.clear();
    		
    		for(int i=1; i<intColCount+1; i++){
        	    String cName = LocMetaData.getColumnName(i);
        	    arrayHeader.add(cName);
        	}
    		
    		LocArrResults.add(arrayHeader);        	
    		
        }
        catch (SQLException e) {
        }        
    }
    
    /**
     * JDBC column indexes are 1-based, hence the loop from 1 to intColCount. SQL NULL becomes the
     * text "Null". An exception partway through stops reading and keeps only the rows that were
     * already complete.
     */
    private void SubAddRows(ResultSet rs) {
    	
        try {
        	while(rs.next()){
        		ArrayList<String> arrayColumns = new ArrayList<String>();
        		arrayColumns.clear();

        		for(int i=1; i<intColCount+1; i++){
            		String StrTemp = "";
            		if (rs.getString(i) != null) {
            			StrTemp = rs.getString(i).toString() + "";
            		}
            		else {
            			StrTemp = "Null";
            		}
            		
            		arrayColumns.add(StrTemp);
            	}
    
            	LocArrResults.add(arrayColumns);
        	}

        } 
        catch (Exception e) {
        }
    }
    
    /**
     * Status codes: "OK" on commit; "A" if the driver class is missing; "B" after an SQL error
     * that was rolled back; "C" if the rollback also failed; "D" or "E" if driver instantiation
     * fails. "F" from the finally block replaces any earlier code, including "OK".
     */
    public String QueryTrans(String[] StrSqlArr) {
    	
    	Statement StaTemp = null;
    	String StrResult = "A";
    	Connection ConnTemp = null;
    	int i;
    	
		try {
			Class.forName(LocStrDriver).newInstance();
			ConnTemp = DriverManager.getConnection(LocStrUrl,LocStrUserName,LocStrPassword);

			// With autocommit off, no statement takes effect until the commit, so a failure at any
			// statement lets the rollback undo them all.
			ConnTemp.setAutoCommit(false); 
			StaTemp = ConnTemp.createStatement();
			StaTemp.setQueryTimeout(60); 
			// an empty statement ends the batch
			for(i=0; i<StrSqlArr.length; i++) {
				
				// For example, {"INSERT ...", "", "UPDATE ..."} runs only the INSERT before
				// committing.
				if (StrSqlArr[i].length() == 0) break;
				
				StaTemp.executeUpdate(StrSqlArr[i]);
			}
			ConnTemp.commit(); 
			StrResult = "OK";
		}
		catch (ClassNotFoundException e) {
		}
		catch (SQLException e) {
			StrResult = "B";
			try {
				if (ConnTemp != null) ConnTemp.rollback();
			}
			catch (SQLException e3) {
				StrResult = "C";
			}
		}
		catch (InstantiationException e) {
			StrResult = "D";
		}
		catch (IllegalAccessException e) {
			StrResult = "E";
		}
		finally {
			try {
				if (StaTemp != null) StaTemp.close();
				if (ConnTemp != null) ConnTemp.close();
			}
			catch (SQLException e2) {
				StrResult = "F";
			}
		}
	
		return StrResult;
    }

	/**
	 * Returns "OK" once a connection is open with autocommit off. The letter codes follow
	 * QueryTrans, except that "F" here covers any other exception.
	 */
	public String ing_BeginT() {
		// close any previous connection
    	try{
    		if (!GblConn.isClosed()) {
    	        GblConn.close();
    	        GblConn = null;
    		}
    	}
    	catch (SQLException e1){
    		try {
	    		if (!GblConn.isClosed()) {
	    	        GblConn.close();
	    	        GblConn = null;
	    		}    			
    		}
    		catch (SQLException e3) {
    			e3.printStackTrace();
    		}
        }
    	catch(Exception e) {
    		try {
	    		if (!GblConn.isClosed()) {
	    	        GblConn.close();
	    	        GblConn = null;
	    		}    			
    		}
    		catch (Exception e2) {
    			e2.printStackTrace();
    		}
    	}
    	GblConn = null;

    	String StrResult = "A";
		try {
	        Class.forName(LocStrDriver).newInstance();
	        // The transaction stays open on GblConn until one of the ing_ finishing methods ends
	        // it.
	        GblConn = DriverManager.getConnection(LocStrUrl,LocStrUserName,LocStrPassword);
	        GblConn.setAutoCommit(false); 
	        StrResult = "OK";
		}
		catch (ClassNotFoundException e) {
		}			
		catch (SQLException e) {
			StrResult = "B";
			try {
				if (GblConn != null) GblConn.rollback();
			}
			catch (SQLException e1) {
				StrResult = "C";
			}
		}			
		catch (InstantiationException e) {
			StrResult = "D";
		}
		catch (IllegalAccessException e) {
			StrResult = "E";
		}
		catch (Exception e) {
			StrResult = "F";
		}
		
		return StrResult;
	}

	/**
	 * Does not commit, because the updates stay pending until ing_Commit. Returns "CLOSED" if the
	 * shared connection was closed and "ERROR" if checking it throws. After an SQL error it rolls
	 * back and returns "B", or "C" if the rollback fails, but the connection stays open.
	 */
	public String ing_QueryTrans(String[] StrSqlArr) {
		String StrResult = "ERROR";
		try {
	        if (GblConn.isClosed()) {
	            GblConn = null;
	            return "CLOSED";
	        }
	        StrResult = "B";
		} 
		catch (SQLException e1) {
			return StrResult;
		}
		catch (Exception e2) {
			return StrResult;
		}
		
		try {
			Statement StaTemp = GblConn.createStatement();
			StaTemp.setQueryTimeout(60); 
			for(int i=0; i<StrSqlArr.length; i++) {
				if (StrSqlArr[i].length() == 0) break;
				StaTemp.executeUpdate(StrSqlArr[i]);
			}
			if (StaTemp != null) { StaTemp.close(); }
			StrResult = "OK";
		}
		catch (SQLException e) {
			try {
				GblConn.rollback();
			}
			catch (SQLException e1) {
				StrResult = "C";
			}
		}
		catch (Exception e) {
			StrResult = "F";
		}
		
		return StrResult;
	}
	
	/**
	 * Returns "OK" only if commit and close both succeed. If the connection was already closed, or
	 * anything throws, it returns an empty string; on an exception it first tries to roll back and
	 * close.
	 */
	public String ing_Commit() {
		String StrResult1 = "";
		try {
        	if (!GblConn.isClosed()) {
            	GblConn.commit();
            	GblConn.close();
            	GblConn = null;
            	StrResult1 = "OK";
        	}
		}				
		catch (SQLException e1){
			try {
				if (!GblConn.isClosed()) {
					GblConn.rollback();
					GblConn.close();
					GblConn = null;
				}	
			}
			catch (SQLException e3) {
				e3.printStackTrace();
			}
	    }
		catch(Exception e) {
			try {
				if (!GblConn.isClosed()) {
					GblConn.rollback();
					GblConn.close();
					GblConn = null;
				}
			}
			catch (Exception e2) {
				e2.printStackTrace();
			}
		}
    	
		GblConn = null;
		return StrResult1;
	}
	
	/**
	 * Also returns "OK" when the connection was already closed, so a repeated rollback is reported
	 * as success.
	 */
	public String ing_RollBack() {
		String StrResult1 = "";
		try {
        	if (!GblConn.isClosed()) {
        		GblConn.rollback();
        		GblConn.close();
        		GblConn = null;
        		StrResult1 = "OK";
        	} else {
        		GblConn = null;
        		StrResult1 = "OK";
        	}
		}				
		catch (SQLException e1){
			try {
				if (!GblConn.isClosed()) {
					GblConn.rollback();
					GblConn.close();
					GblConn = null;
				}	
			}
			catch (SQLException e3) {
				e3.printStackTrace();
			}
	    }
		catch(Exception e) {
			try {
				if (!GblConn.isClosed()) {
					GblConn.rollback();
					GblConn.close();
					GblConn = null;
				}
			}
			catch (Exception e2) {
				e2.printStackTrace();
			}
		}
    	
		GblConn = null;
		return StrResult1;
	}

	
	/**
	 * Closes without committing. An already closed connection still yields "OK".
	 */
	public String ing_Close() {
		String StrResult1 = "";
		try {
        	if (!GblConn.isClosed()) {
        		GblConn.close();
        		GblConn = null;
        		StrResult1 = "OK";
        	} else {
        		StrResult1 = "OK";
        	}
		}
		catch (SQLException e1){
			try {
				if (!GblConn.isClosed()) {
					GblConn.close();
					GblConn = null;
				}	
			}
			catch (SQLException e3) {
				e3.printStackTrace();
			}
	    }
		catch(Exception e) {
			try {
				if (!GblConn.isClosed()) {
					GblConn.close();
					GblConn = null;
				}
			}
			catch (Exception e2) {
				e2.printStackTrace();
			}
		}
    	
		GblConn = null;
		return StrResult1;
	}

	
	/**
	 * Same row layout as Query, but it runs on the shared transaction connection. It leaves that
	 * connection open so that later ing_ calls can keep using it.
	 */
	public ArrayList<ArrayList<String> > ing_Query(String Sql) {
		ArrayList<ArrayList<String> > LocResult = null;
		
		ResultSet RsTemp;
		
		try {
			RsTemp = ing_QueryExecute(Sql);
			LocMetaData = RsTemp.getMetaData();
			intColCount = LocMetaData.getColumnCount();
			LocArrResults.clear();
			SubAddHeaders();
			SubAddRows(RsTemp);
			LocResult = LocArrResults;			
		} 
		catch (Exception e) {			
			 // cannot do anything so return null arraylist
		}
		
		return LocResult;
	}
	
    private ResultSet ing_QueryExecute(String Sql) {
    	Statement StaTemp;
    	ResultSet RsTemp = null;

		try {
			if (!GblConn.isClosed()) {
				StaTemp = GblConn.createStatement();
				RsTemp = StaTemp.executeQuery(Sql);				
			}
        } 
		catch (SQLException e2) {
			e2.printStackTrace();
		} 
		catch (Exception e) {
			e.printStackTrace();
		} 
		
	    return RsTemp;
    }
    
    /**
     * Goes through Query, so it opens its own connection rather than the transaction one.
     * INFORMATION_SCHEMA.TABLES is the standard catalog view that both MySQL and SQL Server
     * provide.
     */
    public ArrayList<ArrayList<String> > TableList() {
    	ArrayList<ArrayList<String> > rsTables = null;
    	
    	try {
			rsTables = this.Query("SELECT * FROM INFORMATION_SCHEMA.TABLES");			
		} 
		catch (Exception e) {			
			 // cannot do anything so return null arraylist
		}
		
		return rsTables;
    }
}
