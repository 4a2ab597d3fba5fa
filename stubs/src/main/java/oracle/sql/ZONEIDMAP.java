package oracle.sql;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for the database driver's table of time-zone region ids. Here the ids number the
 * region names the Java runtime knows, in alphabetical order, from 1.
 */
public final class ZONEIDMAP {
    private static final List<String> REGIONS = new ArrayList<String>(new TreeSet<String>(ZoneId.getAvailableZoneIds()));

    private ZONEIDMAP() {
    }

    /**
     * @return the region name of the id, or null for an unknown id
     */
    public static String getRegion(int id) {
        return id >= 1 && id <= REGIONS.size() ? REGIONS.get(id - 1) : null;
    }

}
