// Stand-in for database built-in functions the repository code uses and H2 lacks, in the
// stand-in database.
package odmr;

import java.nio.charset.StandardCharsets;

public class Builtins
{
    /** Length of a string in bytes, the database character set being UTF-8. */
    public static Integer lengthb(String value)
    {
        return (value == null) ? null : Integer.valueOf(value.getBytes(StandardCharsets.UTF_8).length);
    }
}
