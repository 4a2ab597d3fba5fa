/*
 * Static date and time helpers: SimpleDateFormat factories, parsers that turn fixed-shape
 * timestamp strings into Date by cutting the fraction to milliseconds, conversion of a Calendar to
 * XMLGregorianCalendar and of that to a short display string, and decoding of a zone from two
 * bytes of an array into a region name or a signed offset. A list of 27 whole-hour zones from -12
 * to +14 is built once by getTimeZoneStrings into a static list plus a map from zone id to
 * TimeZone; the toTimeZone lookups build it on first use.
 */
package oracle.dmt.dataminer.utils;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import oracle.sql.ZONEIDMAP;

public class TimeUtils {
    /**
     * Localized label used both as the prefix when building zone ids and as the text removeGMT
     * strips.
     */
    public static String GMT = UtilsLrb.get("GMT");
    private static String NO_ZONE_FORMAT_SHORT = "yyyy-MM-dd HH:mm:ss";
    private static String NO_ZONE_FORMAT = "dd.MM.yyyy HH:mm:ss.SSSSSSSSS";
    private static String ZONE_FORMAT_SHORT_GMT = "yyyy-MM-dd HH:mm:ss z";
    /**
     * Biases subtracted from bytes 11 and 12 in getRegionName to get signed hour and minute
     * offsets.
     */
    private static int OFFSET_HOUR = 20;
    private static int OFFSET_MINUTE = 60;
    /**
     * Set in byte 11 when the two bytes hold a region id instead of an offset.
     */
    private static byte REGIONIDBIT = (byte) 0x80;
    /**
     * Filled together on first use by getTimeZoneStrings and not rebuilt afterwards.
     */
    private static HashMap<String, TimeZone> _mapStringToTimeZone;
    private static Vector<String> _timezone_strings;

    public TimeUtils() {
    }
    /**
     * Each factory returns a new instance per call, since a SimpleDateFormat keeps mutable parse
     * state and must not be shared between threads.
     */
    public static SimpleDateFormat getShortSimpleDateFormat() {
        return new SimpleDateFormat(NO_ZONE_FORMAT_SHORT, Locale.getDefault());
    }
    public static SimpleDateFormat getShortSimpleDateFormatRFC() {
        return new SimpleDateFormat(NO_ZONE_FORMAT_SHORT, Locale.getDefault());
    }

    public static SimpleDateFormat getShortSimpleDateFormatZone() {
        return new SimpleDateFormat(ZONE_FORMAT_SHORT_GMT, Locale.getDefault());
    }
    public static SimpleDateFormat getShortSimpleDateFormatZoneRFC() {
        return new SimpleDateFormat(ZONE_FORMAT_SHORT_GMT, Locale.getDefault());
    }
    public static SimpleDateFormat getExplorerNodeFormatTimestampTimeZone() {
        return new SimpleDateFormat("yy-MMM-dd HH:mm:ss.SSSSSS a z", Locale.getDefault());
    }
    public static SimpleDateFormat getExplorerNodeTimestampFormat() {
        return new SimpleDateFormat("yy-MMM-dd HH:mm:ss.SSSSSS a", Locale.getDefault());
    }
    public static SimpleDateFormat getExplorerNodeDateFormat() {
        return new SimpleDateFormat("yy-MMM-dd", Locale.getDefault());
    }

    /**
     * DateFormat.getInstance uses the SHORT date and time style of the default locale.
     */
    public static String getTimeStamp() {
        Calendar cal = Calendar.getInstance();
        DateFormat df = DateFormat.getInstance();
        return df.format(cal.getTime());
    }
    /**
    * Return a Date object from a time string, keeping only the first three
    * fraction digits. The regional/timezone data is lost. Fixed format only.
    */
    public static Date toDate1(String str) {
        // Fixed input shape only: the last '.' must start the fraction, with at least three
        // characters after it and then a space. For example ".123456789 +05:00" becomes ".123
        // +0500". Otherwise substring throws; a parse failure returns null.
        int idx = str.lastIndexOf(".");
        String s1 = str.substring(0, idx);
        String s2 = str.substring(idx, idx + 4);
        String s3 = str.substring(idx);
        String s4 = s3.substring(s3.indexOf(" ")).replace(":", "");
        String s5 = s1 + s2 + s4;
        SimpleDateFormat curFormat = new SimpleDateFormat(NO_ZONE_FORMAT, Locale.getDefault());
        return curFormat.parse(s5, new ParsePosition(0));
    }
    /**
    * Return a Date object from a time string with a zone offset, keeping only
    * the first three fraction digits.
    */
    public static Date toDate2(String str) {
        int idx = str.lastIndexOf(".");
        String s1 = str.substring(0, idx);
        // Keeping three digits matters because S fields are parsed as milliseconds: 123456789
        // would be read as that many milliseconds rather than a fraction.
        String s2 = str.substring(idx, idx + 4);
        String s3 = str.substring(idx);
        // As in toDate1, only the text after the fraction loses its colons, so ".123456789 PM
        // +05:00" becomes ".123 PM +0500", which the Z field accepts.
        String s4 = s3.substring(s3.indexOf(" ")).replace(":", "");
        String s5 = s1 + s2 + s4;
        // Month names and the AM/PM marker follow the default locale; parse returns null when the
        // text does not match.
        SimpleDateFormat curFormat = new SimpleDateFormat("dd-MMM-yy hh.mm.ss.SSSSSSSSS a Z");
        return curFormat.parse(s5, new ParsePosition(0));
    }
    public static String formatDate(XMLGregorianCalendar cal) {
        DateFormat df =
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        // The instant is formatted in the default time zone, not the zone stored in the XML value.
        Date d = cal.toGregorianCalendar().getTime();
        return df.format(new java.sql.Date(d.getTime()));
    }

    public static XMLGregorianCalendar Date2XMLDate(Calendar cal) {
        XMLGregorianCalendar gc = null;
        try {
            gc = long2Gregorian(cal);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null when conversion failed; the cause is only printed.
        return gc;
    }

    private static XMLGregorianCalendar long2Gregorian(Calendar cal) {
        DatatypeFactory df;
        try {
            df = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException ex) {
            throw new RuntimeException(ex);
        }

        GregorianCalendar gCal = new GregorianCalendar();
        // The instant is copied before the zone is set, so the XML value keeps the same moment and
        // carries the source calendar's offset.
        gCal.setTimeInMillis(cal.getTimeInMillis());
        gCal.setTimeZone(cal.getTimeZone());
        XMLGregorianCalendar xmlCal = df.newXMLGregorianCalendar(gCal);

        return xmlCal;

    }

    public static String getRegionName(byte[] b) {
        if( (b[11] & REGIONIDBIT)!=0 ) {
            // Region form: with bytes 0x81 and 0x08 the id is (1 << 6) + (8 >> 2) = 66, looked up
            // in ZONEIDMAP.
            return ZONEIDMAP.getRegion(getHighOrderbits(b[11])+ getLowOrderbits(b[12]));
        } else  {
            // Offset form: bytes 25 and 90 give hour 5 and minute 30, "+05:30"; bytes 15 and 60
            // give "-05:00". The sign is minus when either part is negative.
            int hour = b[11] - OFFSET_HOUR;
            int minute = b[12] - OFFSET_MINUTE;
            StringBuffer sb = new StringBuffer(hour < 0 || minute < 0 ? "-" : "+");
            if (Math.abs(hour) < 10) sb.append("0");
            sb.append(Math.abs(hour));
            sb.append(":");
                String s = sb.toString();
            if (Math.abs(minute) < 10) {
                return s+"0"+Math.abs(minute);
            }
            return s+Math.abs(minute);
        }
    }

    private static int getHighOrderbits(int b) {
        // The low 7 bits form the high part of the region id.
        
        return (b & 0x0000007f) << 6;
    }

    private static int getLowOrderbits(int b) {
        // The high 6 bits of the byte form the low part of the region id.
        return  ((b & 0x000000fc) >> 2);

    }

    public static String removeGMT(String id) {
        int n = id.indexOf(GMT);
        if (-1 == n) {
            return id;
        }
        StringBuffer sb = new StringBuffer(id.substring(0, n));
        // Skips three characters from the match, which removes exactly the label when it is three
        // characters long.
        sb.append(id.substring(n + 3));
        return sb.toString();
    }

    public static String[] getTimeZoneStrings() {
        if (_timezone_strings == null) {
            _timezone_strings = new Vector<String>();
            _mapStringToTimeZone = new HashMap<String, TimeZone>();
            int timezone = -12;
            for (; timezone <= 14; timezone++) {
                String s = TimeUtils.GMT + (timezone < 0 ? "-" : "+") + Math.abs(timezone);
                TimeZone tz = TimeZone.getTimeZone(s);
                // The map is keyed by the id the TimeZone reports rather than the built string, so
                // lookups must use the ids this method returns.
                String name = tz.getID();
                _mapStringToTimeZone.put(name, tz);
                _timezone_strings.add(name);

            }
        }
        return _timezone_strings.toArray(new String[_timezone_strings.size()]);
    }
    /**
     * Returns the time zone registered under the given id, or null if there is none.
     */

    public static TimeZone toTimeZone(String name) {
        if (_mapStringToTimeZone == null)
            getTimeZoneStrings();
        return _mapStringToTimeZone.get(name);
    }

    /**
     * Returns the time zone registered under the given zone id, or null if there is none.
     */
    public static TimeZone toTimeZoneFromZoneId(String name) {
        if (_mapStringToTimeZone == null)
            getTimeZoneStrings();
        return _mapStringToTimeZone.get(name);
    }

}
