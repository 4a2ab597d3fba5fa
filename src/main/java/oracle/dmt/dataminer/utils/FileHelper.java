package oracle.dmt.dataminer.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 *	Name        :	FileHelper
 *	Description	:	Helper to read a text file from the class path.
 */
public class FileHelper
{
	/**
	 * Only static helpers; not meant to be instantiated.
	 */
	private FileHelper()
	{
	}

	/**
	 *	Description	:	Load a text file.
	 *	@param fileName - Resource name of the file to load for processing.
	 *	@return A StringBuffer object containing the text read from file.
	 */
	public static StringBuffer loadFile(String fileName)
		{
			URL  fileUrl = null;
			BufferedReader fileToRead = null;
			StringBuffer sb = new StringBuffer();
			try
			{
				// Class.getResource resolves a name without a leading '/' relative to this class's
				// package.
				fileUrl = FileHelper.class.getResource(fileName);
				if (fileUrl != null)
				{
					fileUrl.openConnection();
                    fileToRead = new BufferedReader(new InputStreamReader(fileUrl.openStream()));
                    String inputLine = fileToRead.readLine();
					// Lines are appended without separators, so a file with lines "a" and "b"
					// yields "ab". The reader uses the platform default charset.
					for (; inputLine != null; inputLine = fileToRead.readLine())
						sb.append(inputLine);
					fileToRead.close();
				}
				else
				{
					// Thrown only to reach the catch below; a missing resource, like any read
					// error, ends with an empty buffer instead of an exception.
					throw new Exception("Uanble to access file: "+fileName);
				}
			}
			catch (Exception e)
			{
                e.printStackTrace();
			}
			finally
			{
				try
				{
					// Also closes the reader when reading failed part way through.
					if (fileToRead!=null) 
                        fileToRead.close();
				}
				catch (Exception e1)
				{
					//ignore
				}
			}
			return sb;
		}
    
	/**
	 * Contract: Returns true only if the file name contains exactly 1 period which
	 * is not the first character.
	 */
	public static boolean isFileNameWithSuffix(String fileName) {
	       // Examples: "data.csv" is true, "data." is true, "a.b.csv" is false, ".csv" is false,
	       // and "" or null is false.
	       String dot = ".";
	        
	       if (fileName == null)
	           return false;
	       if (fileName.startsWith(dot))
	           return false;
	       int beg = 0;
	       int end;
	       int count = 0;
	       
	       end = fileName.indexOf(dot, beg);
	       while (end >= 0) {
	           // Resumes searching after the period just found so that it is not counted twice.
	           beg = end + dot.length();
	           count++;
	           end = fileName.indexOf(dot, beg);
	       }
	       if (count == 1)
	           return true;
	       else
	           return false;
	    }

}
