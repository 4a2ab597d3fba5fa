package oracle.dmt.dataminer.server;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Every test in this file is an exact string comparison; some ignore case, and each notes which.
 * Changing a literal stops it matching strings produced with the old text, while renaming a
 * constant has no effect at run time.
 */
public class ServerConstants
{

    /**
     * Each stoplist type exists in two forms. The schema strings are fixed literals ("Word",
     * "Theme"). The display strings are the values ServerConstantsLrb.get returns for the enum
     * keys. toSchema and toHuman translate between the two forms; anything that does not match
     * gives null.
     */
    static public class StopTokenType
    {
        // BEGIN SCHEMA VALUES

        /**
         * Word type stoplist
         */
        public static final String STOPLIST_TYPE_WORD = "Word";

        /**
         * Theme type stoplist
         */
        public static final String STOPLIST_TYPE_THEME = "Theme";
        // END SCHEMA VALUES

        /**
         * Stoplist type enums
         */
        public enum STOPLIST_TYPE
        {
            /**
             * Word type stoplist
             */
            STOPLIST_TYPE_WORD(ServerConstantsLrb.get("STOPLIST_TYPE_WORD")),
            /**
             * Theme type stoplist
             */
            STOPLIST_TYPE_THEME(ServerConstantsLrb.get("STOPLIST_TYPE_THEME"));

            private final String value;


            /**
             * Enum constants are built once, when STOPLIST_TYPE is first initialized. Each value()
             * therefore keeps the text ServerConstantsLrb.get returned at that moment.
             */
            STOPLIST_TYPE(String s)
            {
                value = s;
            }


            public String value()
            {
                return value;
            }
        }

        /**
         * convert from Human readable string to Schema value
         * @param input
         * @return
         */
        public static String toSchema(String input)
        {
            // The input is compared with display text, not schema text. If both types had the same
            // display text, the word branch would always win. A null input throws
            // NullPointerException.
            if ( input.equals(STOPLIST_TYPE.STOPLIST_TYPE_WORD.value()) )
                return STOPLIST_TYPE_WORD;
            else if ( input.equals(STOPLIST_TYPE.STOPLIST_TYPE_THEME.value()) )
                return STOPLIST_TYPE_THEME;
            // Unrecognized display text gives null, so callers have to check the result before
            // using it.
            return null;
        }

        /**
         * convert from schema value to human readable String
         * @param input
         * @return
         */
        public static String toHuman(String input)
        {
            // The input is compared case-sensitively with the schema literals. "word" and null do
            // not convert: the first returns null, and the second throws NullPointerException.
            if ( input.equals(STOPLIST_TYPE_WORD) )
                return STOPLIST_TYPE.STOPLIST_TYPE_WORD.value();
            else if ( input.equals(STOPLIST_TYPE_THEME) )
                return STOPLIST_TYPE.STOPLIST_TYPE_THEME.value();
            return null;
        }

        /**
         * determines if is word 
         * @param stoplistType
         * @return boolean
         */
        public static boolean isWord(String stoplistType)
        {
            // Null returns false rather than throwing. The match is case-sensitive, so only "Word"
            // returns true.
            if ( stoplistType == null )  return false;
            return stoplistType.equals(STOPLIST_TYPE_WORD);
        }

        /**
         * determines if is theme
         * @param stoplistType
         * @return boolean
         */
        public static boolean isTheme(String stoplistType)
        {
            // Null returns false. Only the exact text "Theme" returns true.
            if ( stoplistType == null )  return false;
            return stoplistType.equals(STOPLIST_TYPE_THEME);
        }

    }

    /**
     * Most schema values are upper-case language names. The exceptions are "Default" and the four
     * special values "Basic", "Multi", "All" and "Unknown", which are mixed case. Every comparison
     * in this class is case-sensitive, so the exact case of each literal matters.
     */
    static public class StoplistLanguage
    {
        // BEGIN SCHEMA VALUES

        /**
         * default stoplist language
         */
        public static final String STOPLIST_DEFAULT = "Default";
        /**
         * DEFAULT STOPLIST ARABIC
         */
        public static final String STOPLIST_DEFAULT_ARABIC = "ARABIC";
        /**
         * DEFAULT STOPLIST BOKMAL
         */
        public static final String STOPLIST_DEFAULT_BOKMAL = "BOKMAL";
        /**
         * DEFAULT STOPLIST CATALAN
         */
        public static final String STOPLIST_DEFAULT_CATALAN = "CATALAN";
        /**
         * DEFAULT STOPLIST TRADITIONAL CHINESE
         */
        public static final String STOPLIST_DEFAULT_TRADITIONAL_CHINESE = "TRADITIONAL CHINESE";
        /**
         * DEFAULT STOPLIST SIMPLIFIED CHINESE
         */
        public static final String STOPLIST_DEFAULT_SIMPLIFIED_CHINESE = "SIMPLIFIED CHINESE";
        /**
         * DEFAULT STOPLIST CROATIAN
         */
        public static final String STOPLIST_DEFAULT_CROATIAN = "CROATIAN";
        /**
         * DEFAULT STOPLIST CZECH
         */
        public static final String STOPLIST_DEFAULT_CZECH = "CZECH";
        /**
         * DEFAULT STOPLIST GREEK
         */
        public static final String STOPLIST_DEFAULT_GREEK = "GREEK";
        /**
         * DEFAULT STOPLIST HEBREW
         */
        public static final String STOPLIST_DEFAULT_HEBREW = "HEBREW";
        /**
         * DEFAULT STOPLIST HUNGARIAN
         */
        public static final String STOPLIST_DEFAULT_HUNGARIAN = "HUNGARIAN";
        /**
         * DEFAULT STOPLIST JAPANESE
         */
        public static final String STOPLIST_DEFAULT_JAPANESE = "JAPANESE";
        /**
         * DEFAULT STOPLIST KOREAN
         */
        public static final String STOPLIST_DEFAULT_KOREAN = "KOREAN";
        /**
         * DEFAULT STOPLIST NYNORSK
         */
        public static final String STOPLIST_DEFAULT_NYNORSK = "NYNORSK";
        /**
         * DEFAULT STOPLIST PERSIAN
         */
        public static final String STOPLIST_DEFAULT_PERSIAN = "PERSIAN";
        /**
         * DEFAULT STOPLIST POLISH
         */
        public static final String STOPLIST_DEFAULT_POLISH = "POLISH";
        /**
         * DEFAULT STOPLIST RUSSIAN
         */
        public static final String STOPLIST_DEFAULT_RUSSIAN = "RUSSIAN";
        /**
         * DEFAULT STOPLIST SERBIAN
         */
        public static final String STOPLIST_DEFAULT_SERBIAN = "SERBIAN";
        /**
         * DEFAULT STOPLIST SLOVAK
         */
        public static final String STOPLIST_DEFAULT_SLOVAK = "SLOVAK";
        /**
         * DEFAULT STOPLIST SLOVENIAN
         */
        public static final String STOPLIST_DEFAULT_SLOVENIAN = "SLOVENIAN";
        /**
         * DEFAULT STOPLIST THAI
         */
        public static final String STOPLIST_DEFAULT_THAI = "THAI";
        /**
         * DEFAULT STOPLIST TURKISH
         */
        public static final String STOPLIST_DEFAULT_TURKISH = "TURKISH";
        /**
         * DEFAULT STOPLIST ENGLISH
         */
        public static final String STOPLIST_DEFAULT_ENGLISH = "ENGLISH";
        /**
         * DEFAULT STOPLIST DANISH
         */
        public static final String STOPLIST_DEFAULT_DANISH = "DANISH";
        /**
         * DEFAULT STOPLIST DUTCH
         */
        public static final String STOPLIST_DEFAULT_DUTCH = "DUTCH";
        /**
         * DEFAULT STOPLIST FINNISH
         */
        public static final String STOPLIST_DEFAULT_FINNISH = "FINNISH";
        /**
         * DEFAULT STOPLIST FRENCH
         */
        public static final String STOPLIST_DEFAULT_FRENCH = "FRENCH";
        /**
         * DEFAULT STOPLIST GERMAN
         */
        public static final String STOPLIST_DEFAULT_GERMAN = "GERMAN";
        /**
         * DEFAULT STOPLIST ITALIAN
         */
        public static final String STOPLIST_DEFAULT_ITALIAN = "ITALIAN";
        /**
         * DEFAULT STOPLIST PORTUGUESE
         */
        public static final String STOPLIST_DEFAULT_PORTUGUESE = "PORTUGUESE";
        /**
         * DEFAULT STOPLIST SPANISH
         */
        public static final String STOPLIST_DEFAULT_SPANISH = "SPANISH";
        /**
         * DEFAULT STOPLIST SWEDISH
         */
        public static final String STOPLIST_DEFAULT_SWEDISH = "SWEDISH";

        /**
         * DEFAULT STOPLIST SINGLE
         */
        public static final String STOPLIST_DEFAULT_SINGLE = "Basic";
        /**
         * DEFAULT STOPLIST MULTIPLE
         */
        public static final String STOPLIST_DEFAULT_MULTIPLE = "Multi";
        /**
         * STOPLIST LANGUAGE ALL
         */
        public static final String STOPLIST_DEFAULT_ALL = "All";
        /**
         * STOPLIST LANGUAGE UNKNOWN
         */
        public static final String STOPLIST_DEFAULT_UNKNOWN = "Unknown";
        // END SCHEMA VALUES

        /**
         * Stoplist language enums
         */
        public enum STOPLIST_LANG
        {
            /**
             * default stoplist language
             */
            STOPLIST_LANG_DEFAULT(ServerConstantsLrb.get("STOPLIST_DEFAULT")),
            /**
             * DEFAULT STOPLIST ARABIC
             */
            STOPLIST_LANG_ARABIC(ServerConstantsLrb.get("STOPLIST_DEFAULT_ARABIC")),
            /**
             * DEFAULT STOPLIST BOKMAL
             */
            STOPLIST_LANG_BOKMAL(ServerConstantsLrb.get("STOPLIST_DEFAULT_BOKMAL")),
            /**
             * DEFAULT STOPLIST CATALAN
             */
            STOPLIST_LANG_CATALAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_CATALAN")),
            /**
             * DEFAULT STOPLIST CROATIAN
             */
            STOPLIST_LANG_CROATIAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_CROATIAN")),
            /**
             * DEFAULT STOPLIST CZECH
             */
            STOPLIST_LANG_CZECH(ServerConstantsLrb.get("STOPLIST_DEFAULT_CZECH")),
            /**
             * DEFAULT STOPLIST GREEK
             */
            STOPLIST_LANG_GREEK(ServerConstantsLrb.get("STOPLIST_DEFAULT_GREEK")),
            /**
             * DEFAULT STOPLIST HEBREW
             */
            STOPLIST_LANG_HEBREW(ServerConstantsLrb.get("STOPLIST_DEFAULT_HEBREW")),
            /**
             * DEFAULT STOPLIST HUNGARIAN
             */
            STOPLIST_LANG_HUNGARIAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_HUNGARIAN")),
            /**
             * DEFAULT STOPLIST JAPANESE
             */
            STOPLIST_LANG_JAPANESE(ServerConstantsLrb.get("STOPLIST_DEFAULT_JAPANESE")),
            /**
             * DEFAULT STOPLIST KOREAN
             */
            STOPLIST_LANG_KOREAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_KOREAN")),
            /**
             * DEFAULT STOPLIST NYNORSK
             */
            STOPLIST_LANG_NYNORSK(ServerConstantsLrb.get("STOPLIST_DEFAULT_NYNORSK")),
            /**
             * DEFAULT STOPLIST PERSIAN
             */
            STOPLIST_LANG_PERSIAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_PERSIAN")),
            /**
             * DEFAULT STOPLIST POLISH
             */
            STOPLIST_LANG_POLISH(ServerConstantsLrb.get("STOPLIST_DEFAULT_POLISH")),
            /**
             * DEFAULT STOPLIST RUSSIAN
             */
            STOPLIST_LANG_RUSSIAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_RUSSIAN")),
            /**
             * DEFAULT STOPLIST SERBIAN
             */
            STOPLIST_LANG_SERBIAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_SERBIAN")),
            /**
             * DEFAULT STOPLIST SLOVAK
             */
            STOPLIST_LANG_SLOVAK(ServerConstantsLrb.get("STOPLIST_DEFAULT_SLOVAK")),
            /**
             * DEFAULT STOPLIST SLOVENIAN
             */
            STOPLIST_LANG_SLOVENIAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_SLOVENIAN")),
            /**
             * DEFAULT STOPLIST THAI
             */
            STOPLIST_LANG_THAI(ServerConstantsLrb.get("STOPLIST_DEFAULT_THAI")),
            /**
             * DEFAULT STOPLIST TURKISH
             */
            STOPLIST_LANG_TURKISH(ServerConstantsLrb.get("STOPLIST_DEFAULT_TURKISH")),
            /**
             * DEFAULT STOPLIST ENGLISH
             */
            STOPLIST_LANG_ENGLISH(ServerConstantsLrb.get("STOPLIST_DEFAULT_ENGLISH")),
            /**
             * DEFAULT STOPLIST TRADITIONAL CHINESE
             */
            STOPLIST_LANG_TRADITIONAL_CHINESE(ServerConstantsLrb.get("STOPLIST_DEFAULT_TRADITIONAL_CHINESE")),
            /**
             * DEFAULT STOPLIST SIMPLIFIED CHINESE
             */
            STOPLIST_LANG_SIMPLIFIED_CHINESE(ServerConstantsLrb.get("STOPLIST_DEFAULT_SIMPLIFIED_CHINESE")),
            /**
             * DEFAULT STOPLIST DANISH
             */
            STOPLIST_LANG_DANISH(ServerConstantsLrb.get("STOPLIST_DEFAULT_DANISH")),
            /**
             * DEFAULT STOPLIST DUTCH
             */
            STOPLIST_LANG_DUTCH(ServerConstantsLrb.get("STOPLIST_DEFAULT_DUTCH")),
            /**
             * DEFAULT STOPLIST FINNISH
             */
            STOPLIST_LANG_FINNISH(ServerConstantsLrb.get("STOPLIST_DEFAULT_FINNISH")),
            /**
             * DEFAULT STOPLIST FRENCH
             */
            STOPLIST_LANG_FRENCH(ServerConstantsLrb.get("STOPLIST_DEFAULT_FRENCH")),
            /**
             * DEFAULT STOPLIST GERMAN
             */
            STOPLIST_LANG_GERMAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_GERMAN")),
            /**
             * DEFAULT STOPLIST ITALIAN
             */
            STOPLIST_LANG_ITALIAN(ServerConstantsLrb.get("STOPLIST_DEFAULT_ITALIAN")),
            /**
             * DEFAULT STOPLIST PORTUGUESE
             */
            STOPLIST_LANG_PORTUGUESE(ServerConstantsLrb.get("STOPLIST_DEFAULT_PORTUGUESE")),
            /**
             * DEFAULT STOPLIST SPANISH
             */
            STOPLIST_LANG_SPANISH(ServerConstantsLrb.get("STOPLIST_DEFAULT_SPANISH")),
            /**
             * DEFAULT STOPLIST SWEDISH
             */
            STOPLIST_LANG_SWEDISH(ServerConstantsLrb.get("STOPLIST_DEFAULT_SWEDISH")),

            /**
             * DEFAULT STOPLIST SINGLE
             */
            STOPLIST_LANG_SINGLE(ServerConstantsLrb.get("STOPLIST_DEFAULT_SINGLE")),
            /**
             * DEFAULT STOPLIST MULTIPLE
             */
            STOPLIST_LANG_MULTIPLE(ServerConstantsLrb.get("STOPLIST_DEFAULT_MULTIPLE")),
            /**
             * STOPLIST LANGUAGE ALL
             */
            STOPLIST_LANG_ALL(ServerConstantsLrb.get("STOPLIST_DEFAULT_ALL")),
            /**
             * STOPLIST LANGUAGE UNKNOWN
             */
            STOPLIST_LANG_UNKNOWN(ServerConstantsLrb.get("STOPLIST_DEFAULT_UNKNOWN"));

            private final String value;


            /**
             * Each constant's text is the value ServerConstantsLrb.get returned for its key when
             * the enum was initialized.
             */
            STOPLIST_LANG(String s)
            {
                value = s;
            }


            public String value()
            {
                return value;
            }
        }

        /**
         * convert human readable string to schema value
         * @param input
         * @return
         */
        public static String toSchema(String input)
        {
            // The branches follow the enum's order, which places the two Chinese entries after
            // English rather than where they appear in the constant list. With distinct display
            // strings the order has no effect; if two display strings were equal, the earlier
            // branch would win. A null input throws NullPointerException.
            if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_DEFAULT.value()) )
                return STOPLIST_DEFAULT;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_ARABIC.value()) )
                return STOPLIST_DEFAULT_ARABIC;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_BOKMAL.value()) )
                return STOPLIST_DEFAULT_BOKMAL;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_CATALAN.value()) )
                return STOPLIST_DEFAULT_CATALAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_CROATIAN.value()) )
                return STOPLIST_DEFAULT_CROATIAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_CZECH.value()) )
                return STOPLIST_DEFAULT_CZECH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_GREEK.value()) )
                return STOPLIST_DEFAULT_GREEK;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_HEBREW.value()) )
                return STOPLIST_DEFAULT_HEBREW;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_HUNGARIAN.value()) )
                return STOPLIST_DEFAULT_HUNGARIAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_JAPANESE.value()) )
                return STOPLIST_DEFAULT_JAPANESE;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_KOREAN.value()) )
                return STOPLIST_DEFAULT_KOREAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_NYNORSK.value()) )
                return STOPLIST_DEFAULT_NYNORSK;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_PERSIAN.value()) )
                return STOPLIST_DEFAULT_PERSIAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_POLISH.value()) )
                return STOPLIST_DEFAULT_POLISH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_RUSSIAN.value()) )
                return STOPLIST_DEFAULT_RUSSIAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_SERBIAN.value()) )
                return STOPLIST_DEFAULT_SERBIAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_SLOVAK.value()) )
                return STOPLIST_DEFAULT_SLOVAK;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_SLOVENIAN.value()) )
                return STOPLIST_DEFAULT_SLOVENIAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_THAI.value()) )
                return STOPLIST_DEFAULT_THAI;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_TURKISH.value()) )
                return STOPLIST_DEFAULT_TURKISH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_ENGLISH.value()) )
                return STOPLIST_DEFAULT_ENGLISH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_TRADITIONAL_CHINESE.value()) )
                return STOPLIST_DEFAULT_TRADITIONAL_CHINESE;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_SIMPLIFIED_CHINESE.value()) )
                return STOPLIST_DEFAULT_SIMPLIFIED_CHINESE;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_DANISH.value()) )
                return STOPLIST_DEFAULT_DANISH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_DUTCH.value()) )
                return STOPLIST_DEFAULT_DUTCH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_FINNISH.value()) )
                return STOPLIST_DEFAULT_FINNISH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_FRENCH.value()) )
                return STOPLIST_DEFAULT_FRENCH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_GERMAN.value()) )
                return STOPLIST_DEFAULT_GERMAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_ITALIAN.value()) )
                return STOPLIST_DEFAULT_ITALIAN;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_PORTUGUESE.value()) )
                return STOPLIST_DEFAULT_PORTUGUESE;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_SPANISH.value()) )
                return STOPLIST_DEFAULT_SPANISH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_SWEDISH.value()) )
                return STOPLIST_DEFAULT_SWEDISH;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_SINGLE.value()) )
                return STOPLIST_DEFAULT_SINGLE;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_MULTIPLE.value()) )
                return STOPLIST_DEFAULT_MULTIPLE;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_ALL.value()) )
                return STOPLIST_DEFAULT_ALL;
            else if ( input.equals(STOPLIST_LANG.STOPLIST_LANG_UNKNOWN.value()) )
                return STOPLIST_DEFAULT_UNKNOWN;
            // Every enum constant has a branch above. A new STOPLIST_LANG constant needs a branch
            // here and in toHuman, or it converts to null.
            return null;
        }

        /**
         * convert schema value to human readable string
         * @param input
         * @return
         */
        public static String toHuman(String input)
        {
            // The input is compared case-sensitively with the schema literals, so "default" and
            // "English" do not match. A null input throws NullPointerException.
            if ( input.equals(STOPLIST_DEFAULT) )
                return STOPLIST_LANG.STOPLIST_LANG_DEFAULT.value();
            else if ( input.equals(STOPLIST_DEFAULT_ARABIC) )
                return STOPLIST_LANG.STOPLIST_LANG_ARABIC.value();
            else if ( input.equals(STOPLIST_DEFAULT_BOKMAL) )
                return STOPLIST_LANG.STOPLIST_LANG_BOKMAL.value();
            else if ( input.equals(STOPLIST_DEFAULT_CATALAN) )
                return STOPLIST_LANG.STOPLIST_LANG_CATALAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_CROATIAN) )
                return STOPLIST_LANG.STOPLIST_LANG_CROATIAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_CZECH) )
                return STOPLIST_LANG.STOPLIST_LANG_CZECH.value();
            else if ( input.equals(STOPLIST_DEFAULT_GREEK) )
                return STOPLIST_LANG.STOPLIST_LANG_GREEK.value();
            else if ( input.equals(STOPLIST_DEFAULT_HEBREW) )
                return STOPLIST_LANG.STOPLIST_LANG_HEBREW.value();
            else if ( input.equals(STOPLIST_DEFAULT_HUNGARIAN) )
                return STOPLIST_LANG.STOPLIST_LANG_HUNGARIAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_JAPANESE) )
                return STOPLIST_LANG.STOPLIST_LANG_JAPANESE.value();
            else if ( input.equals(STOPLIST_DEFAULT_KOREAN) )
                return STOPLIST_LANG.STOPLIST_LANG_KOREAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_NYNORSK) )
                return STOPLIST_LANG.STOPLIST_LANG_NYNORSK.value();
            else if ( input.equals(STOPLIST_DEFAULT_PERSIAN) )
                return STOPLIST_LANG.STOPLIST_LANG_PERSIAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_POLISH) )
                return STOPLIST_LANG.STOPLIST_LANG_POLISH.value();
            else if ( input.equals(STOPLIST_DEFAULT_RUSSIAN) )
                return STOPLIST_LANG.STOPLIST_LANG_RUSSIAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_SERBIAN) )
                return STOPLIST_LANG.STOPLIST_LANG_SERBIAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_SLOVAK) )
                return STOPLIST_LANG.STOPLIST_LANG_SLOVAK.value();
            else if ( input.equals(STOPLIST_DEFAULT_SLOVENIAN) )
                return STOPLIST_LANG.STOPLIST_LANG_SLOVENIAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_THAI) )
                return STOPLIST_LANG.STOPLIST_LANG_THAI.value();
            else if ( input.equals(STOPLIST_DEFAULT_TURKISH) )
                return STOPLIST_LANG.STOPLIST_LANG_TURKISH.value();
            else if ( input.equals(STOPLIST_DEFAULT_ENGLISH) )
                return STOPLIST_LANG.STOPLIST_LANG_ENGLISH.value();
            else if ( input.equals(STOPLIST_DEFAULT_TRADITIONAL_CHINESE) )
                return STOPLIST_LANG.STOPLIST_LANG_TRADITIONAL_CHINESE.value();
            else if ( input.equals(STOPLIST_DEFAULT_SIMPLIFIED_CHINESE) )
                return STOPLIST_LANG.STOPLIST_LANG_SIMPLIFIED_CHINESE.value();
            else if ( input.equals(STOPLIST_DEFAULT_DANISH) )
                return STOPLIST_LANG.STOPLIST_LANG_DANISH.value();
            else if ( input.equals(STOPLIST_DEFAULT_DUTCH) )
                return STOPLIST_LANG.STOPLIST_LANG_DUTCH.value();
            else if ( input.equals(STOPLIST_DEFAULT_FINNISH) )
                return STOPLIST_LANG.STOPLIST_LANG_FINNISH.value();
            else if ( input.equals(STOPLIST_DEFAULT_FRENCH) )
                return STOPLIST_LANG.STOPLIST_LANG_FRENCH.value();
            else if ( input.equals(STOPLIST_DEFAULT_GERMAN) )
                return STOPLIST_LANG.STOPLIST_LANG_GERMAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_ITALIAN) )
                return STOPLIST_LANG.STOPLIST_LANG_ITALIAN.value();
            else if ( input.equals(STOPLIST_DEFAULT_PORTUGUESE) )
                return STOPLIST_LANG.STOPLIST_LANG_PORTUGUESE.value();
            else if ( input.equals(STOPLIST_DEFAULT_SPANISH) )
                return STOPLIST_LANG.STOPLIST_LANG_SPANISH.value();
            else if ( input.equals(STOPLIST_DEFAULT_SWEDISH) )
                return STOPLIST_LANG.STOPLIST_LANG_SWEDISH.value();
            else if ( input.equals(STOPLIST_DEFAULT_SINGLE) )
                return STOPLIST_LANG.STOPLIST_LANG_SINGLE.value();
            else if ( input.equals(STOPLIST_DEFAULT_MULTIPLE) )
                return STOPLIST_LANG.STOPLIST_LANG_MULTIPLE.value();
            else if ( input.equals(STOPLIST_DEFAULT_ALL) )
                return STOPLIST_LANG.STOPLIST_LANG_ALL.value();
            else if ( input.equals(STOPLIST_DEFAULT_UNKNOWN) )
                return STOPLIST_LANG.STOPLIST_LANG_UNKNOWN.value();
            // An unrecognized schema value gives null, so callers have to check the result.
            return null;
        }

        /**
         * is default stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isDefault(String stoplistLanguage)
        {
            // This matches only "Default". It does not match STOPLIST_DEFAULT_SINGLE or any
            // language value, even though they all share the STOPLIST_DEFAULT_ prefix in their
            // names.
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT);
        }


        /**
         * is single type stoplist
         * @param stoplistLanguage
         * @return boolean
         */
        public static boolean isSingle(String stoplistLanguage)
        {
            // The value tested is "Basic"; the word "single" appears only in the method and
            // constant names.
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_SINGLE);
        }


        /**
         * is multiple stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isMultiple(String stoplistLanguage)
        {
            // The value tested is "Multi".
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_MULTIPLE);
        }


        /**
         * is all stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isALL(String stoplistLanguage)
        {
            // The value tested is "All", and the match is case-sensitive, so "ALL" returns false.
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_ALL);
        }

        /**
         * is unknown stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isUnknown(String stoplistLanguage)
        {
            // The value tested is "Unknown". Null returns false rather than counting as unknown.
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_UNKNOWN);
        }


        /**
         * is english stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isEnglish(String stoplistLanguage)
        {
            // The match is exact and upper case: "ENGLISH" is true, "English" is false.
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_ENGLISH);
        }


        /**
         * is traditional chinese stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isTraditionalChinese(String stoplistLanguage)
        {
            // The value contains a space, "TRADITIONAL CHINESE", not an underscore.
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_TRADITIONAL_CHINESE);
        }


        /**
         * is simplified chinese stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isSimplifiedChinese(String stoplistLanguage)
        {
            // The value contains a space, "SIMPLIFIED CHINESE", not an underscore.
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_SIMPLIFIED_CHINESE);
        }


        /**
         * is japanese stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isJapanese(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_JAPANESE);
        }


        /**
         * is korean stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isKorean(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_KOREAN);
        }


        /**
         * is danish stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isDanish(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_DANISH);
        }


        /**
         * is dutch stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isDutch(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_DUTCH);
        }


        /**
         * is finnish stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isFinnish(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_FINNISH);
        }


        /**
         * is french stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isFrench(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_FRENCH);
        }


        /**
         * is german stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isGerman(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_GERMAN);
        }


        /**
         * is italian stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isItalian(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_ITALIAN);
        }


        /**
         * is portuguese stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isPortuguese(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_PORTUGUESE);
        }


        /**
         * is spanish stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isSpanish(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_SPANISH);
        }


        /**
         * is swedish stoplist
         * @param stoplistLanguage
         * @return
         */
        public static boolean isSwedish(String stoplistLanguage)
        {
            if ( stoplistLanguage == null )  return false;
            return stoplistLanguage.equals(STOPLIST_DEFAULT_SWEDISH);
        }

    }

    /**
     * Event log types Error, warning, and info
     *
     */
    static public class EventLog
    {
        /* BEGIN SCHEMA VALUES : SHOULD NEVER BE CHANGED */
        /**
         * string representation of error in server
         */
        public static final String ERROR = "ERR";
        
        /**
         * string representation of warning in server
         */
        public static final String WARNING = "WARN";
               
        /**
         * string representation of info prompt in server
         */
        public static final String INFO = "INFO";
        
        
        /* END SCHEMA VALUES */
        
    }
    
 
    
    /**
     * Mining function string representations from the server
     *
     */
    static public class MiningFunction
    {
        /**
         * string representation of classification mining function
         */
        public static final String CLASSIFICATION = "CLASSIFICATION";
        
        /**
         * string representation of regression mining function
         */
        public static final String REGRESSION = "REGRESSION";
               
        /**
         * string representation of clustering mining function
         */
        public static final String CLUSTERING = "CLUSTERING";
        
        /**
         * string representation of association model mining function
         */
        public static final String ASSOCIATION = "ASSOCIATION";
        
        /**
         * string representation of association model mining function
         * as stored in model tables
         */
        public static final String ASSOCIATION_IN_MODEL = "ASSOCIATION_RULES";
        
        /**
         * string representation of NMF mining function
         */
        public static final String FEATURE_EXTRACTION = "FEATURE_EXTRACTION";
        
        /**
         * string representation of attribute importance mining function
         */
        public static final String ATTRIBUTE_IMPORTANCE = "ATTRIBUTE_IMPORTANCE";
        
        /**
         * string representation of anomaly detection mining function
         */
        public static final String ANOMALY_DETECTION = "ANOMALY_DETECTION";
        
        /**
         * Map of server representation names of mining functions to
         * UI mining function names
         */
        private static HashMap<String,String> s_functionNames 
             = new HashMap<String,String>();
        
        /**
         * This runs once, when MiningFunction is first initialized. ASSOCIATION and
         * ASSOCIATION_IN_MODEL are both registered with the same bundle key "ASSOCIATION", so
         * "ASSOCIATION" and "ASSOCIATION_RULES" give the same display name. Every other function
         * is registered under one form only.
         */
        static 
        {
           //initialize string representations of mining function names
           s_functionNames.put(CLASSIFICATION, 
               ServerConstantsLrb.get("CLASSIFICATION"));
               
           s_functionNames.put(REGRESSION, 
               ServerConstantsLrb.get("REGRESSION"));      
               
           s_functionNames.put(CLUSTERING, 
               ServerConstantsLrb.get("CLUSTERING"));
               
           s_functionNames.put(ASSOCIATION, 
               ServerConstantsLrb.get("ASSOCIATION"));
               
           // This second key maps the model-table form of association to the same display text as
           // the first. Without it, "ASSOCIATION_RULES" would return null from getUIFunctionName.
           s_functionNames.put(ASSOCIATION_IN_MODEL, 
               ServerConstantsLrb.get("ASSOCIATION"));
               
           s_functionNames.put(FEATURE_EXTRACTION, 
               ServerConstantsLrb.get("FEATURE_EXTRACTION"));
               
           s_functionNames.put(ATTRIBUTE_IMPORTANCE, 
                   ServerConstantsLrb.get("ATTRIBUTE_IMPORTANCE"));
                   
           s_functionNames.put(ANOMALY_DETECTION, 
                       ServerConstantsLrb.get("ANOMALY_DETECTION"));
               
        }
        /**
         * checks to see if the mining function name equals the 
         * classification fuction code
         * @param name String
         * @return boolean
         */
        public static boolean isClassification(String name)
        {
            // A comparison result of zero from compareToIgnoreCase means the strings are equal
            // apart from case. The null test comes first, because calling compareToIgnoreCase on
            // null would throw.
            if(name == null) return false;
            return 0 == name.compareToIgnoreCase(CLASSIFICATION);
        }
    
        /**
         * checks to see if the mining function name equals the 
         * anomaly detection function code
         * @param name String
         * @return boolean
         */
        public static boolean isAnomaly(String name)
        {
            // Only "ANOMALY_DETECTION" matches, in any case. Null returns false.
            if(name == null) return false;
            return 0 == name.compareToIgnoreCase(ANOMALY_DETECTION);
        }
        
        /**
         * checks to see if the mining function name equals the 
         * regression fuction code
         * @param name String
         * @return boolean
         */
        public static boolean isRegression(String name)
        {
            if(name == null) return false;
            return 0 == name.compareToIgnoreCase(REGRESSION);
        }
        
        /**
         * checks to see if the mining function name equals the
         * clustering function code
         * @param name String
         * @return boolean
         */
        public static boolean isClustering(String name)
        {
            if(name == null) return false;
            return 0 == name.compareToIgnoreCase(CLUSTERING);
        }
        
        /**
         * checks to see if the mining function name equals the
         * association function code
         * @param name String
         * @return boolean
         */
        public static boolean isAssociation(String name)
        {
            // Only "ASSOCIATION" matches, in any case. The model-table form "ASSOCIATION_RULES"
            // returns false, although getUIFunctionName accepts both forms.
            if(name == null) return false;
            return 0 == name.compareToIgnoreCase(ASSOCIATION);
        }
        
        /**
         * checks to see if the mining function name equals the
         * feature extraction function code
         * @param name String
         * @return boolean
         */
        public static boolean isFeature(String name)
        {
            // Only "FEATURE_EXTRACTION" matches, in any case. Null returns false.
            if(name == null) return false;
            return 0 == name.compareToIgnoreCase(FEATURE_EXTRACTION);
        }
        /**
         * retrieves the corresponding mining function name for displaying
         * a string in the UI
         * @param mFunction
         * @return String
         */
        public static String getUIFunctionName(String mFunction)
        {
            // The lookup is exact and case-sensitive. For example, "classification" returns null
            // even though isClassification("classification") is true. Unknown names and null also
            // return null.
            return s_functionNames.get(mFunction);
        }
        
    }
    
    /**
     * Algorithm string representations from the server
     */
    static public class Algorithm
    {
        /**
         * string form of Naive Bayes algorithm type
         */
        public static final String ALGO_NAIVE_BAYES = "ALGO_NAIVE_BAYES";
        /**
         * string form of Adaptive Bayes Network algorithm type
         */
        public static final String ALGO_ADAPTIVE_BAYES_NETWORK = 
            "ALGO_ADAPTIVE_BAYES_NETWORK";
        /**
         * string form of Support Vector Machines algorithm type
         */
        public static final String ALGO_SUPPORT_VECTOR_MACHINE = 
            "ALGO_SUPPORT_VECTOR_MACHINES";
        /**
         * string form of Non-negative Matrix Factorization algoritm type
         */
        public static final String ALGO_NONNEGATIVE_MATRIX_FACTOR = 
            "ALGO_NONNEGATIVE_MATRIX_FACTOR";
        /**
         * string form of Apriori Association Rules algorithm type
         */
        public static final String ALGO_APRIORI_ASSOCIATION_RULES = 
            "ALGO_APRIORI_ASSOCIATION_RULES";
        /**
         * string form of K-Means clustering algorithm type
         */
        public static final String ALGO_KMEANS = "ALGO_KMEANS";
        /**
         * string form of O-Cluster clustering algorithm type
         */
        public static final String ALGO_O_CLUSTER = "ALGO_OCLUSTER";
        /**
         * string form of Attribute Importance algorithm type
         */
        public static final String ALGO_AI_MDL = "ALGO_AI_MDL";
        
        /**
         * string form of Decision Tree algorithm type
         */
        public static final String ALGO_DECISION_TREE = "ALGO_DECISION_TREE";
        /**
         * string form of Generalized Linear Model algorithm type
         */
        public static final String ALGO_GENERALIZED_LINEAR_MODEL = 
            "ALGO_GENERALIZED_LINEAR_MODEL";
        
        /**
         * string form of Naive Bayes algorithm type for internal
         * model tables
         */
        public static final String ALGO_NAIVE_BAYES_IN_MODEL = "NAIVE_BAYES";
        /**
         * string form of Adaptive Bayes Network algorithm type for internal
         * model tables
         */
        public static final String ALGO_ADAPTIVE_BAYES_NETWORK_IN_MODEL = 
            "ADAPTIVE_BAYES_NETWORK";
        /**
         * string form of Support Vector Machines algorithm type for internal
         * model tables
         */
        public static final String ALGO_SUPPORT_VECTOR_MACHINE_IN_MODEL = 
            "SUPPORT_VECTOR_MACHINES";
        /**
         * string form of Non-negative Matrix Factorization algoritm type for 
         * internal model tables
         */
        public static final String ALGO_NONNEGATIVE_MATRIX_FACTOR_IN_MODEL  = 
            "NONNEGATIVE_MATRIX_FACTOR";
        /**
         * string form of Apriori Association Rules algorithm type for internal
         * model tables
         */
        public static final String ALGO_APRIORI_ASSOCIATION_RULES_IN_MODEL = 
            "APRIORI_ASSOCIATION_RULES";
        /**
         * string form of K-Means clustering algorithm type for internal
         * model tables
         */
        public static final String ALGO_KMEANS_IN_MODEL = "KMEANS";
        /**
         * string form of O-Cluster clustering algorithm type for internal
         * model tables
         */
        public static final String ALGO_O_CLUSTER_IN_MODEL = "O_CLUSTER";
        /**
         * string form of Attribute Importance algorithm type for internal
         * model tables
         */
        public static final String ALGO_AI_MDL_IN_MODEL = 
            "MINIMUM_DESCRIPTION_LENGTH";
        
        /**
         * string form of Decision Tree algorithm type for internal
         * model tables
         */
        public static final String ALGO_DECISION_TREE_IN_MODEL = 
            "DECISION_TREE";
        /**
         * string form of Generalized Linear Model algorithm type for internal 
         * model tables
         */
        public static final String ALGO_GENERALIZED_LINEAR_MODEL_IN_MODEL = 
            "GENERALIZED_LINEAR_MODEL";
        
        /**
         * Map of server representation names of algorithms to
         * UI algorithm names
         */
        private static HashMap<String,String> s_algorithmNames 
             = new HashMap<String,String>();
        
        /**
         * This runs once, when Algorithm is first initialized. Each algorithm is registered twice:
         * under its ALGO_ value and under its in-model value. Both entries use the same bundle
         * key, so both forms give the same display text. The keys are the constant values, not the
         * constant names; for example, ALGO_O_CLUSTER is stored under "ALGO_OCLUSTER". The map
         * keeps whatever ServerConstantsLrb.get returned at initialization.
         */
        static 
        {
           //initialize string representations of algorithm names
           s_algorithmNames.put(ALGO_NAIVE_BAYES, 
               ServerConstantsLrb.get("ALGO_NAIVE_BAYES"));
               
           s_algorithmNames.put(ALGO_ADAPTIVE_BAYES_NETWORK, 
               ServerConstantsLrb.get("ALGO_ADAPTIVE_BAYES_NETWORK"));      
               
           // The key is the value "ALGO_SUPPORT_VECTOR_MACHINES" (plural), while the bundle key
           // passed to get is "ALGO_SUPPORT_VECTOR_MACHINE" (singular). These are two independent
           // strings, and renaming either one affects a different lookup.
           s_algorithmNames.put(ALGO_SUPPORT_VECTOR_MACHINE, 
               ServerConstantsLrb.get("ALGO_SUPPORT_VECTOR_MACHINE"));
               
           s_algorithmNames.put(ALGO_NONNEGATIVE_MATRIX_FACTOR, 
               ServerConstantsLrb.get("ALGO_NONNEGATIVE_MATRIX_FACTOR"));
               
           s_algorithmNames.put(ALGO_APRIORI_ASSOCIATION_RULES, 
               ServerConstantsLrb.get("ALGO_APRIORI_ASSOCIATION_RULES"));
               
               
           s_algorithmNames.put(ALGO_KMEANS, 
               ServerConstantsLrb.get("ALGO_KMEANS"));
               
           // The key here is "ALGO_OCLUSTER", with no underscore between O and CLUSTER, even
           // though the constant name and the bundle key both contain one.
           s_algorithmNames.put(ALGO_O_CLUSTER, 
               ServerConstantsLrb.get("ALGO_O_CLUSTER"));
               
           s_algorithmNames.put(ALGO_AI_MDL, 
               ServerConstantsLrb.get("ALGO_AI_MDL"));
               
           s_algorithmNames.put(ALGO_DECISION_TREE, 
                   ServerConstantsLrb.get("ALGO_DECISION_TREE"));  
           
           s_algorithmNames.put(ALGO_GENERALIZED_LINEAR_MODEL, 
                   ServerConstantsLrb.get("ALGO_GENERALIZED_LINEAR_MODEL"));      
               
           // initialize in model string representations of algorithm names
           s_algorithmNames.put(ALGO_NAIVE_BAYES_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_NAIVE_BAYES"));
               
           s_algorithmNames.put(ALGO_ADAPTIVE_BAYES_NETWORK_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_ADAPTIVE_BAYES_NETWORK"));      
               
           s_algorithmNames.put(ALGO_SUPPORT_VECTOR_MACHINE_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_SUPPORT_VECTOR_MACHINE"));
               
           s_algorithmNames.put(ALGO_NONNEGATIVE_MATRIX_FACTOR_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_NONNEGATIVE_MATRIX_FACTOR"));
               
           s_algorithmNames.put(ALGO_APRIORI_ASSOCIATION_RULES_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_APRIORI_ASSOCIATION_RULES"));
               
               
           s_algorithmNames.put(ALGO_KMEANS_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_KMEANS"));
               
           s_algorithmNames.put(ALGO_O_CLUSTER_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_O_CLUSTER"));
               
           // The in-model form for attribute importance is "MINIMUM_DESCRIPTION_LENGTH", which
           // shares no text with "ALGO_AI_MDL". Only this entry ties the two forms to one display
           // name.
           s_algorithmNames.put(ALGO_AI_MDL_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_AI_MDL"));
               
           s_algorithmNames.put(ALGO_DECISION_TREE_IN_MODEL, 
                   ServerConstantsLrb.get("ALGO_DECISION_TREE"));  
               
           // This is the last in-model entry. A new algorithm needs a put under both of its forms,
           // or only one of them will resolve to a display name.
           s_algorithmNames.put(ALGO_GENERALIZED_LINEAR_MODEL_IN_MODEL, 
               ServerConstantsLrb.get("ALGO_GENERALIZED_LINEAR_MODEL"));      
               
               
        }
     
        /**
         * checks to see if an algorithm is SVM
         * @param algorithmName String
         * @return boolean
         */
        public static boolean isSVM(String algorithmName)
        {
            // Only the ALGO_ form matches, in any letter case. The in-model string
            // "SUPPORT_VECTOR_MACHINES" returns false, even though getUIAlgorithmName resolves it.
            // Null returns false without calling compareToIgnoreCase.
            if(algorithmName == null) return false;
            return 0 == algorithmName.compareToIgnoreCase(
                ALGO_SUPPORT_VECTOR_MACHINE);
        }
        
        /**
         * checks to see if an algorithm is Decision Tree
         * @param algorithmName String
         * @return boolean
         */
        public static boolean isDT(String algorithmName)
        {
            // Only "ALGO_DECISION_TREE" matches, in any case. The in-model "DECISION_TREE" returns
            // false, and null returns false.
            if(algorithmName == null) return false;
            return 0 == algorithmName.compareToIgnoreCase(ALGO_DECISION_TREE);
        }
        
        /**
         * checks to see if an algorithm is GLM
         * @param algorithmName String
         * @return boolean
         */
        public static boolean isGLM(String algorithmName)
        {
            // Only "ALGO_GENERALIZED_LINEAR_MODEL" matches, in any case. The in-model
            // "GENERALIZED_LINEAR_MODEL" returns false.
            if(algorithmName == null) return false;
            return 0 == algorithmName.compareToIgnoreCase(
                ALGO_GENERALIZED_LINEAR_MODEL);
        }
    
        /**
         * checks to see if an algorithm is Naive Bayes
         * @param algorithmName String
         * @return boolean
         */
        public static boolean isNB(String algorithmName)
        {
            // Only "ALGO_NAIVE_BAYES" matches, in any case. The in-model "NAIVE_BAYES" returns
            // false.
            if(algorithmName == null) return false;
            return 0 == algorithmName.compareToIgnoreCase(ALGO_NAIVE_BAYES);
        }    
    
        /**
         * checks to see if an algorithm is K-Means
         * @param algorithmName String
         * @return boolean
         */
        public static boolean isKM(String algorithmName)
        {
            // Only "ALGO_KMEANS" matches, in any case. The in-model "KMEANS" returns false.
            if(algorithmName == null) return false;
            return 0 == algorithmName.compareToIgnoreCase(ALGO_KMEANS);
        }    
   
        /**
         * checks to see if an algorithm is O-Cluster
         * @param algorithmName String
         * @return boolean
         */
        public static boolean isOC(String algorithmName)
        {
            // The comparison is against "ALGO_OCLUSTER". The text "ALGO_O_CLUSTER", which matches
            // the constant name, returns false, and so does the in-model "O_CLUSTER".
            if(algorithmName == null) return false;
            return 0 == algorithmName.compareToIgnoreCase(ALGO_O_CLUSTER);
        }
            
        /**
         * retrieves the map of server representations of algorithms
         * to their display names
         * @return HashMap<String, String>
         */
        public static HashMap<String, String> getAlgorithmMap()
        {
            // This returns the map field itself, not a copy. A put, remove or clear by any caller
            // changes what getUIAlgorithmName returns for every other caller. The map holds both
            // the ALGO_ form and the in-model form of each algorithm as separate keys, so its size
            // is twice the number of algorithms.
            return s_algorithmNames;
        }
        
        /**
         * retrieves the display name for an algorithm 
         * @param input String
         * @return String
         */
        public static String getUIAlgorithmName(String input)
        {
            // The lookup is exact and case-sensitive, unlike the isSVM-style checks above, which
            // ignore case. Example: "ALGO_KMEANS" and "KMEANS" both resolve, but "algo_kmeans"
            // returns null. Null and unknown names also return null, because no null key is ever
            // stored.
            return s_algorithmNames.get(input);
        }
        
    }
    
    /**
     * Usage type string representations from server
     *
     */
    public static class UsageType
    {
        /**
         * usage type not used
         */
        public static final String NOT_USED = "N";
        /**
         * usage type input
         */
        public static final String INPUT = "I";
        /**
         * usage type target
         */
        public static final String TARGET = "T";
        /**
         * usage type supplemental
         */
        public static final String SUPPLEMENTAL = "S";
        
    }
    
    /**
     * mining type string representations from server
     *
     */
    public static class MiningType
    {
        /**
         * mining type categorical
         */
        public static final String CATEGORICAL = "Categorical";
        /**
         * mining type numerical
         */
        public static final String NUMERICAL = "Numerical";
    }
    
    /**
     * Model Settings
     *
     */
    public static class ModelSettings
    {
        /**
         * Maximum Length for Model Names in characters
         */
        public static final int MAX_NAME_LENGTH = 25;
        
        /**
         * Maximum Length for Model Comments in characters
         */
        public static final int MAX_COMMENT_LENGTH = 4000;
    
       
    }

    /**
     * Workflow Settings
     *
     */
    public static class WorkflowSettings
    {
        public static final String WORKFLOW_STATUS_INACTIVE = "INACTIVE";
        
        public static final String WORKFLOW_STATUS_ACTIVE = "ACTIVE";
        
        /**
         * "FAILED" is also the value of NODE_STATUS_FAILURE, and "STOPPED" is shared by
         * WORKFLOW_STATUS_STOPPED and NODE_STATUS_STOPPED. A bare string cannot tell a workflow
         * status from a node status; the caller has to know which kind it holds.
         */
        public static final String WORKFLOW_STATUS_FAILED = "FAILED";
        
        public static final String WORKFLOW_STATUS_QUEUED = "QUEUED";
        
        public static final String WORKFLOW_STATUS_STOPPED = "STOPPED";
               
        /**
         * Node success is "SUCCEEDED", a word that no workflow status uses.
         */
        public static final String NODE_STATUS_SUCCESS = "SUCCEEDED";
        
        public static final String NODE_STATUS_FAILURE = "FAILED";
        
        public static final String NODE_STATUS_RUNNING = "RUNNING";
        
        public static final String NODE_STATUS_STOPPED = "STOPPED";
        
        /**
         * START_NODE_ID and END_NODE_ID are fixed node ids, compared as exact strings.
         */
        public static final String START_NODE_ID = "WF_START";
        
        public static final String END_NODE_ID = "WF_END";
        
    
       
    }
    
    /**
     * Global Settings
     *
     */
    public static class GlobalSettings
    {
        /**
         * These strings are identical to the GLMS_MISSING_VALUE_* and GLMS_ROW_WEIGHT_COLUMN_NAME
         * values in GLMSettings. Changing one set without the other makes the two sets name
         * different settings.
         */
        public static final String ODMS_MISSING_VALUE_TREATMENT =
        "ODMS_MISSING_VALUE_TREATMENT";
        public static final String ODMS_MISSING_VALUE_MEAN_MODE =
             "ODMS_MISSING_VALUE_MEAN_MODE";
        public static final String ODMS_MISSING_VALUE_DELETE_ROW = 
            "ODMS_MISSING_VALUE_DELETE_ROW";
       
        public static final String ODMS_ROW_WEIGHT_COLUMN_NAME = 
            "ODMS_ROW_WEIGHT_COLUMN_NAME";

        /**
         * The setting name and its value are the same text, "PREP_AUTO".
         */
        public static final String PREP_AUTO = 
            "PREP_AUTO";
        
           
    }
    
    /**
     * column output  order type string representations from server
     *
     */
    public static class ColumnOutputOrder
    {
        /**
         * output coulmns with predictions
         */
        public static final String OUTPUT_COLUMNS = "OutputColumns";
        /**
         * supplemental columns 
         */
        public static final String SUPPLEMENTAL_COLUMNS = "SupplementalColumns";
        
    }
    /**
     * Predictions function display and server translations
     *
     */
    public static class ApplyPredictionFunctions
    {
       /**
        * prediction UI display for the predicted class
        */
        public static final String PREDICTION = "Prediction";
       
        /**
         * Prediction UI display for the bounds of the predicted value
         */ 
        public static final String PREDICTION_BOUNDS = "Prediction Bounds";
        
        /**
         * Lower value of the prediction bounds
         */
        public static final String PREDICTION_BOUNDS_LOWER = 
            "Prediction Bounds Lower";
        
        /**
         * upper value of prediction bounds
         */
        public static final String PREDICTION_BOUNDS_UPPER = 
            "Prediction Bounds Upper";
        
        /**
         * Prediction cost of predicted function
         */
        public static final String PREDICTION_COST = "Prediction Cost";
        /**
         * prediction details decision tree path
         */
        public static final String PREDICTION_DETAILS = 
             "Prediction Details - Node Id";
        /**
         * prediciton probability
         */
        public static final String PREDICTION_PROBABILITY = 
            "Prediction Probability";
        /**
         * prediction set
         */
        public static final String PREDICTION_SET = "Prediction Set";
        /**
         * k means cluster id 
         */
        public static final String CLUSTER_ID = "Cluster Id";
        /**
         * display of k means cluster probability 
         */
        public static final String CLUSTER_PROBABILITY = "Cluster Probability";
        
        /**
         * display for k means clustering set
         */
        public static final String CLUSTER_SET = "Cluster Set";
        
        /**
         * nmf function feature order
         */
        public static final String FEATURE_ID = "Feature Id";
        
        /**
         * nmf function value for feature
         */
        public static final String FEATURE_VALUE = "Feature Value";
        
        /**
         * ordered set of nmf feature values for a feature id
         */ 
        public static final String FEATURE_SET = "Feature Set";
        
        /**
         * function name mappings between server and host
         */
        private static HashMap<String,String> s_functionNames 
            = new HashMap<String,String>();
        /**
         * initialize mapping between server values and human readable values
         */
        static
        {
            // Every key maps to itself. getUIFunctionName therefore returns the input unchanged
            // for these fourteen names and null for anything else, so the map acts as a membership
            // test as much as a translation. Insertion order has no effect on HashMap lookups.
            s_functionNames.put(PREDICTION,PREDICTION);
            s_functionNames.put(PREDICTION_BOUNDS,PREDICTION_BOUNDS);
            s_functionNames.put(PREDICTION_BOUNDS_UPPER,PREDICTION_BOUNDS_UPPER);
            s_functionNames.put(PREDICTION_BOUNDS_LOWER,PREDICTION_BOUNDS_LOWER);
            s_functionNames.put(PREDICTION_COST,PREDICTION_COST);
            s_functionNames.put(PREDICTION_DETAILS,PREDICTION_DETAILS);
            s_functionNames.put(PREDICTION_PROBABILITY,PREDICTION_PROBABILITY);
            s_functionNames.put(PREDICTION_SET,PREDICTION_SET);
            s_functionNames.put(CLUSTER_ID,CLUSTER_ID);
            s_functionNames.put(CLUSTER_PROBABILITY,CLUSTER_PROBABILITY);
            s_functionNames.put(CLUSTER_SET,CLUSTER_SET);
            s_functionNames.put(FEATURE_ID,FEATURE_ID);
            s_functionNames.put(FEATURE_VALUE,FEATURE_VALUE);
            s_functionNames.put(FEATURE_SET,FEATURE_SET);
        }
        /**
         * checks to see if the input text is prediction
         * @param input
         * @return true if the input text is prediction
         */
        public static boolean isPrediction(String input)
        {
            // The whole string has to match, ignoring case. "PREDICTION" is true, while
            // "Prediction Set" and "Prediction Probability" are false.
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(PREDICTION);
        }
        /**
         * checks to see if the input text is prediction bounds
         * @param input
         * @return true if the input text is prediction bounds 
         */
        public static boolean isPredictionBounds(String input)
        {
            // This matches "Prediction Bounds" only. The Lower and Upper variants are separate
            // strings and fail this test.
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(PREDICTION_BOUNDS);
        }
        
        /**
         * checks to see if the input text is prediction bounds lower
         * @param input
         * @return true if input text is prediction bounds lower
         */
        public static boolean isPredictionBoundsLower(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(PREDICTION_BOUNDS_LOWER);
        }
        
        /**
         * checks to see if the input text is prediction bounds upper
         * @param input
         * @return true if input text is prediction bounds upper
         */
        public static boolean isPredictionBoundsUpper(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(PREDICTION_BOUNDS_UPPER);
        }
        /**
         * checks to see if the input text is prediction cost
         * @param input
         * @return true if input text is prediction cost
         */
        public static boolean isPredictionCost(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(PREDICTION_COST);
        }
        
        /**
         * checks to see if the input text is prediction details
         * @param input
         * @return true if input text is prediction details
         */
        public static boolean isPredictionDetails(String input)
        {
            // The constant includes the suffix " - Node Id", so the input must include it too;
            // "Prediction Details" on its own returns false.
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(PREDICTION_DETAILS);
        }
        
        /**
         * checks to see if the input text is prediction probability
         * @param input
         * @return true if input text is prediction probability
         */
        public static boolean isPredictionProbability(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(PREDICTION_PROBABILITY);
        }
        
        /**
         * checks to see if the input text is prediction set
         * @param input
         * @return true if input text is prediction set
         */
        public static boolean isPredictionSet(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(PREDICTION_SET);
        }
        
        /**
         * checks to see if the input text is cluster id
         * @param input
         * @return true if input text is cluster id
         */
        public static boolean isClusterId(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(CLUSTER_ID);
        }
        
        /**
         * checks to see if the input text is cluster probability
         * @param input
         * @return true if input text is cluster probability
         */
        public static boolean isClusterProbability(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(CLUSTER_PROBABILITY);
        }
        
        /**
         * checks to see if the input text is cluster set
         * @param input
         * @return true if input text is cluster set
         */
        public static boolean isClusterSet(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(CLUSTER_SET);
        }
        
        /**
         * checks to see if the input text is feature id
         * @param input
         * @return true if input text is feature id
         */
        public static boolean isFeatureId(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(FEATURE_ID);
        }
        
        /**
         * checks to see if the input text is feature value
         * @param input
         * @return true if input text is feature value
         */
        public static boolean isFeatureValue(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(FEATURE_VALUE);
        }
        
        /**
         * checks to see if the input text is feature set
         * @param input
         * @return true if input text is feature set
         */
        public static boolean isFeatureSet(String input)
        {
            if(input == null) return false;
            return 0 == input.compareToIgnoreCase(FEATURE_SET);
        }
        
        /**
         * returns human readable text for server representation of prediction function
         * @param input
         * @return the human readable string for the server representation
         */
        public static String getUIFunctionName(String input)
        {
            // The lookup is exact and case-sensitive. For example, "prediction" returns null even
            // though isPrediction("prediction") is true. Null returns null.
            return s_functionNames.get(input);
        }
    }
    
    /**
     * Decision Tree Constants
     *
     */
    public static class DTSettings
    {
        /**
         * DT algorithm setting for impurity metric
         */
        public static final String TREE_IMPURITY_METRIC = 
            "TREE_IMPURITY_METRIC";
        
        /**
         * DT algorithm setting for impurity metric entropy used by server
         */
        public static final String TREE_IMPURITY_ENTROPY_STR 
            = "TREE_IMPURITY_ENTROPY";
        
        /**
         * DT algorithm setting for impurity metric gini used by server
         */
        public static final String TREE_IMPURITY_GINI_STR 
            = "TREE_IMPURITY_GINI";
        
        /**
         * DT max depth algorithm termination criteria
         */
        public static final String TREE_TERM_MAX_DEPTH 
            = "TREE_TERM_MAX_DEPTH";
        
        /**
         * DT % min node size algorithm termination criteria
         */
        public static final String TREE_TERM_MINPCT_NODE = 
            "TREE_TERM_MINPCT_NODE";
        
        /**
         * DT minimum % split algorithm termination criteria
         */
        public static final String TREE_TERM_MINPCT_SPLIT = 
            "TREE_TERM_MINPCT_SPLIT";
        
        /**
         * DT minimum record per node algorithm termination criteria
         */
        public static final String TREE_TERM_MINREC_NODE = 
            "TREE_TERM_MINREC_NODE";
        
        /**
         * DT minimum records per split algorithm termination criteria
         */
        public static final String TREE_TERM_MINREC_SPLIT = 
            "TREE_TERM_MINREC_SPLIT";
        
        /**
         * DT display values for impurity metric
         */
        public enum TREE_IMPURITY
        {
            /**
             * DT Gini impurity metric string
             */
            TREE_IMPURITY_GINI("Gini"),
            /**
             * DT entropy impurity metric string 
             */
            TREE_IMPURITY_ENTROPY("Entropy");
                       
            /**
             * The display text is a fixed literal here, not bundle text, so "Gini" and "Entropy"
             * are the only strings toAlgorithm and toHuman deal in.
             */
            private final String value;
                       
                       
            TREE_IMPURITY(String s)
            {
                value = s;
            }
                       
                       
            public String value()
            {
                return value;
            }
        }
         
        /**
         * DT defaults for algorithm termination criteria
         */
        public interface DEFAULTS
        {
            /**
             * max depth default 
             */
            public static final int TREE_TERM_MAX_DEPTH_DEFAULT = 7;
            /**
             * minimum % node default
             */
            public static final double TREE_TERM_MINPCT_NODE = 0.05;
            /**
             * minimum % split default 
             */
            public static final double TREE_TERM_MINPCT_SPLIT = 0.1;
            /**
             * minimum records per node default
             */
            public static final int TREE_TERM_MINREC_NODE = 10;
            /**
             * minimum records per split default
             */
            public static final int TREE_TERM_MINREC_SPLIT = 20;
            
            
            
            
            
            
        }
        
        
        /**
         * server representation of impurity metrics
         * @param uiImpurityMetric
         * @return server text
         */
        public static String toAlgorithm(String uiImpurityMetric)
        {
            // Only the exact display text of TREE_IMPURITY_GINI maps to the Gini server string.
            // Every other input maps to entropy, including unknown text and text in another case.
            // Example: "Gini" gives TREE_IMPURITY_GINI, while "gini" and "Variance" both give
            // TREE_IMPURITY_ENTROPY. A null argument throws NullPointerException, because equals
            // is called on it.
            if ( uiImpurityMetric.equals(
                     TREE_IMPURITY.TREE_IMPURITY_GINI.value()) )
                     return TREE_IMPURITY_GINI_STR;
            else  
                return TREE_IMPURITY_ENTROPY_STR;
        }
                   
        /**
         * human readable text
         * @param algoImpurityMetric
         * @return human readable string
         */
        public static String toHuman(String algoImpurityMetric)
        {
            // This mirrors toAlgorithm. Only TREE_IMPURITY_GINI comes back as "Gini"; any other
            // server string, known or not, comes back as "Entropy". A null argument throws
            // NullPointerException.
            if ( algoImpurityMetric.equals(TREE_IMPURITY_GINI_STR) )
                return TREE_IMPURITY.TREE_IMPURITY_GINI.value();
            else  
                return TREE_IMPURITY.TREE_IMPURITY_ENTROPY.value();
        }
    }
    
    
    
    /**
     * SVM algorithm settings and defaults
     *
     */
    public static class SVMSettings
    {
        // BEGIN ALGO SCHEMA STRINGS
         
        /**
         * SVM algorithm setting for active learning
         */
        public static final String SVMS_ACTIVE_LEARNING =  
            "SVMS_ACTIVE_LEARNING";
        
        /**
         * SVM algorithm setting for active learning with active learning disabled
         */
        public static final String SVMS_AL_DISABLE = "SVMS_AL_DISABLE";
        /**
         * SVM algorithm setting for active learning with active learning enabled
         */
        public static final String SVMS_AL_ENABLE = "SVMS_AL_ENABLE";
         
        /**
         * SVM algorithm setting for complexity factor
         */
        public static final String SVMS_COMPLEXITY_FACTOR =  
            "SVMS_COMPLEXITY_FACTOR";
        
        /**
         * SVM algorithm setting for convergence tolerance
         */
        public static final String SVMS_CONV_TOLERANCE =  
            "SVMS_CONV_TOLERANCE";
        /**
         * value of default convergence tolerance
         */
        public static final Double SVMS_CONV_TOLERANCE_DEFAULT = 0.001;
        
        /**
         * SVM algorithm setting for epsilon
         */
        public static final String SVMS_EPSILON = "SVMS_EPSILON";
         
        /**
         * SVM algorithm setting for kernel cache size
         */
        public static final String SVMS_KERNEL_CACHE_SIZE =  
            "SVMS_KERNEL_CACHE_SIZE";
        
        /**
         * Value of default kernel cache size
         */
        public static final Long SVMS_KERNEL_CACHE_SIZE_DEFAULT = 
            50000000L;
        
        /**
         * SVM algorithm setting for kernel function
         */
        public static final String SVMS_KERNEL_FUNCTION =  
            "SVMS_KERNEL_FUNCTION";
        
        /**
         * SVM algorithm setting for system determined kernel function
         */
        public static final String SVMS_SYSTEM_DETERMINED = 
            "SVMS_SYSTEM_DETERMINED";

        /**
         * SVM algorithm setting for gaussian kernel function
         */
        public static final String SVMS_GAUSSIAN = "SVMS_GAUSSIAN";

        /**
         * SVM algorithm setting for linear kernel function
         */
        public static final String SVMS_LINEAR = "SVMS_LINEAR";

        /**
         * SVM algorithm setting for outlier rate
         */
        public static final String SVMS_OUTLIER_RATE =  
            "SVMS_OUTLIER_RATE";
        

        /**
         * Value of default outlier rate for OneClass algorithm
         */
        public static final Double SVMS_OUTLIER_RATE_DEFAULT =  
            0.1;
        
        
        /**
         * SVM algorithm setting for standard deviation
         */
        public static final String SVMS_STD_DEV = "SVMS_STD_DEV";
     // END ALGO SCHEMA STRINGS
        
        public static Object getDefaultValue(String settingName)
        {
            // The result is typed Object because the defaults differ in runtime type. The kernel
            // cache size comes back as a Long (50000000), the convergence tolerance and outlier
            // rate as Doubles (0.001 and 0.1), active learning as the String SVMS_AL_ENABLE, and
            // everything else as a BigDecimal. Callers have to check the type before converting or
            // casting. Matching is exact and case-sensitive, and a null settingName throws
            // NullPointerException on the first equals call.
            if(settingName.equals(SVMS_KERNEL_CACHE_SIZE))
                return SVMS_KERNEL_CACHE_SIZE_DEFAULT;
            else if(settingName.equals(SVMS_CONV_TOLERANCE))
                return SVMS_CONV_TOLERANCE_DEFAULT;
            else if(settingName.equals(SVMS_ACTIVE_LEARNING))
                return SVMS_AL_ENABLE;
            else if(settingName.equals(SVMS_OUTLIER_RATE))
                return SVMS_OUTLIER_RATE_DEFAULT;
            // Every name not matched above falls through to BigDecimal.ZERO, never to null.
            // SVMS_COMPLEXITY_FACTOR, SVMS_EPSILON, SVMS_STD_DEV and SVMS_KERNEL_FUNCTION all
            // yield zero, and so does a misspelled or unknown name. A caller cannot use this
            // method to tell "unknown setting" apart from "default is zero".
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * NMF algorithm constants
     *
     */
    public static class NMFSettings
    {

        /**
         * NMF algorithm setting for number of features
         */
        public static final String FEAT_NUM_FEATURES = 
            "FEAT_NUM_FEATURES";
        
        /**
         * NMF algorithm setting for convergence tolerance
         */    
        public static final String NMFS_CONV_TOLERANCE = 
            "NMFS_CONV_TOLERANCE";
        /**
         * NMF algorithm setting for maximum number of iterations
         */     
        public static final String NMFS_NUM_ITERATIONS =
            "NMFS_NUM_ITERATIONS";
        
        /**
         * NMF algorithm setting for random seed
         */
        public static final String NMFS_RANDOM_SEED = 
            "NMFS_RANDOM_SEED";
        
        /**
         * Interface fields are implicitly public static final. Their names match the setting-name
         * Strings of NMFSettings, so an unqualified NMFS_CONV_TOLERANCE inside NMFSettings is the
         * String "NMFS_CONV_TOLERANCE". DEFAULTS.NMFS_CONV_TOLERANCE is needed to get 0.05.
         */
        public interface DEFAULTS
        {
            public static final double NMFS_CONV_TOLERANCE = 0.05;
            /**
             * The iteration count is an int, while the tolerance above it is a double.
             */
            public static final int NMFS_NUM_ITERATIONS = 50;
            public static final int NMFS_RANDOM_SEED = -1;
            
            
            
        }
    }
    
    /**
     * Naive Bayes algorithm settings and defaults
     *
     */
    public static class NBSettings
    {
        /**
         * NBS algorithm setting for pairwise threshold
         */
         public static final String  NABS_PAIRWISE_THRESHOLD = 
             "NABS_PAIRWISE_THRESHOLD"; 
         
         /**
          * NBS algorithm setting for Singleton threshold 
          */
         public static final String NABS_SINGLETON_THRESHOLD = 
             "NABS_SINGLETON_THRESHOLD"; 
         
     
    }
    
    /**
     * GLM algorithm constants
     *
     */
    public static class GLMSettings
    {
        //BEGIN ALOG SCHEMA STRINGS
         /**
         * GLM algorithm setting for confidence level
         */
         public static final String GLMS_CONF_LEVEL = 
             "GLMS_CONF_LEVEL";
         
        /**
         * GLM algorithm setting for table name of diagnostics
         */
        public static final String  GLMS_DIAGNOSTICS_TABLE_NAME = 
            "GLMS_DIAGNOSTICS_TABLE_NAME";
        /**
         * GLM algorithm setting for reference class name
         */
        public static final String  GLMS_REFERENCE_CLASS_NAME = 
            "GLMS_REFERENCE_CLASS_NAME";
        /**
         * GLM algorithm setting for ridge regression
         */
        public static final String GLMS_RIDGE_REGRESSION = 
            "GLMS_RIDGE_REGRESSION";
        /**
         * GLM algorithm setting for ridge regression enabled
         */
        public static final String GLMS_RIDGE_REG_ENABLE = 
            "GLMS_RIDGE_REG_ENABLE";
        /**
         * GLM algorithm setting for ridge regression disabled 
         */
        public static final String GLMS_RIDGE_REG_DISABLE = 
            "GLMS_RIDGE_REG_DISABLE";
        /**
         * GLM algorithm setting for ridge constant
         */
        public static final String GLMS_RIDGE_VALUE = 
            "GLMS_RIDGE_VALUE";
        /**
         * GLM algorithm setting for generating variance inflation
         * for ridge
         */
        public static final String GLMS_VIF_FOR_RIDGE = 
            "GLMS_VIF_FOR_RIDGE";
        /**
         * GLM algorithm setting for generation of variance inflation
         * for ridge enabled
         */
        public static final String GLMS_VIF_RIDGE_ENABLE = 
            "GLMS_VIF_RIDGE_ENABLE";
        /**
         * GLM algorithm setting for generation of variance inflation
         * for ridge disabled
         */
        public static final String GLMS_VIF_RIDGE_DISABLE = 
            "GLMS_VIF_RIDGE_DISABLE";
        /**
         * GLM algorithm setting for missing value treatment
         */
        public static final String GLMS_MISSING_VALUE_TREATMENT =
            "ODMS_MISSING_VALUE_TREATMENT";
        /**
         * algorithm setting for missing value treatment with mean/mode
         */
        public static final String GLMS_MISSING_VALUE_MEAN_MODE =
             "ODMS_MISSING_VALUE_MEAN_MODE";
        /**
          * algorithm setting for missing value treatment with 
          * row deletion
          */
        public static final String GLMS_MISSING_VALUE_DELETE_ROW = 
            "ODMS_MISSING_VALUE_DELETE_ROW";
        /**
         * algorithm setting for row weight column name
         */
        public static final String GLMS_ROW_WEIGHT_COLUMN_NAME = 
            "ODMS_ROW_WEIGHT_COLUMN_NAME";

        // END ALGO SCHEMA STRINGS
         
        /**
         * GLM default settings
         */
        public interface DEFAULTS
        {
            /**
             * default confidence level
             */
            public static final double CONF_LEVVEL = 0.95;
           
        }
        
        
    }
    
    /**
     * Clustering algorithm settings and defatults
     *
     */
    public static class ClusteringSetings
    {
        
        /**
         * This setting name carries no KMNS_ or OCLT_ prefix, unlike the other names in this
         * class. Its default is DEFAULTS.CLUS_NUM_CLUSTERS.
         */
        public static final String CLUS_NUM_CLUSTERS = 
            "CLUS_NUM_CLUSTERS";
        /**
         * KM algorithm setting for block growth
         */
        public static final String KMNS_BLOCK_GROWTH = 
            "KMNS_BLOCK_GROWTH";
        /**
         * KM algorithm setting for convergence tolerance
         */
        public static final String KMNS_CONV_TOLERANCE = 
            "KMNS_CONV_TOLERANCE";
        /**
         * KM algorithm setting for distance metric
         */
        public static final String KMNS_DISTANCE = 
            "KMNS_DISTANCE";
            
        /**
         * KM algorithm setting for cosine distance metric
         */
        public static final String KMNS_COSINE_STR  = "KMNS_COSINE";
        
        /**
         * KM algorithm setting for euclidean distance metric
         */
        public static final String KMNS_EUCLIDEAN_STR  = "KMNS_EUCLIDEAN";
        
        /**
         * KM algorithm setting for fast cosine distance metric
         */
        public static final String KMNS_FAST_COSINE_STR   
            = "KMNS_FAST_COSINE";
        
        /**
         * KM algorithm setting for maximum number of iterations
         */
        public static final String KMNS_ITERATIONS =
            "KMNS_ITERATIONS";
        /**
         * KM algorithm setting for minimum % of attribute support
         */
        public static final String KMNS_MIN_PCT_ATTR_SUPPORT = 
            "KMNS_MIN_PCT_ATTR_SUPPORT";
        /**
         * KM algorithm setting for number of bins
         */
        public static final String KMNS_NUM_BINS = 
            "KMNS_NUM_BINS";
        
        /**
         * KM algorithm setting for split criterion for cluster
         */
        public static final String KMNS_SPLIT_CRITERION = 
            "KMNS_SPLIT_CRITERION";
        /**
         * KM algorithm setting for size split criterion
         */
        public static final String KMNS_SIZE_STR = 
            "KMNS_SIZE";
       
        /**
         * KM algorithm setting for variance split criterion
         */
        public static final String KMNS_VARIANCE_STR = 
            "KMNS_VARIANCE";
        
        /**
         * O-Cluster algorithm setting for max buffer
         */
        public static final String OCLT_MAX_BUFFER = 
            "OCLT_MAX_BUFFER";
        
        /**
         * O-Cluster algorithm setting for sensitivity 
         */
        public static final String OCLT_SENSITIVITY = 
            "OCLT_SENSITIVITY";
       
         /**
          * KM algorthm setting for distance human readable format
          */
        public enum KMNS_DISTANCE_OPTION
        {
            /**
             * These are display strings for the distance metric. Each pairs with a KMNS_*_STR
             * server string through toAlgorithm and toHuman: "Cosine" with "KMNS_COSINE",
             * "Euclidean" with "KMNS_EUCLIDEAN", and "Fast Cosine" with "KMNS_FAST_COSINE".
             */
            KMNS_COSINE("Cosine"), 
            KMNS_EUCLIDEAN("Euclidean"), 
            KMNS_FAST_COSINE("Fast Cosine");
            
            private final String value;
                       
                       
            KMNS_DISTANCE_OPTION(String s)
            {
                value = s;
            }
                       
                       
            public String value()
            {
                return value;
            }
            
        }
        
        /**
         * KM algorithm split criterion human readable format
         */
        public enum KMNS_SPLIT_CRITERION_OPTION
        {
                /**
                 * These are display strings for the split criterion. They are converted through
                 * the same toAlgorithm and toHuman chains as the distance options, so they must
                 * not collide with those display strings.
                 */
                KMNS_SIZE("Size"), 
                KMNS_VARIANCE("Variance");
                
                private final String value;
                            
                            
                KMNS_SPLIT_CRITERION_OPTION(String s)
                {
                    value = s;
                }
                            
                            
                public String value()
                {
                    return value;
                }
        }
        
        /**
         * K means algorithm defaults
         */
        public interface DEFAULTS
        {
           /**
            * These defaults share names with the setting-name Strings of the enclosing class.
            * Inside ClusteringSetings an unqualified CLUS_NUM_CLUSTERS is the String, so
            * DEFAULTS.CLUS_NUM_CLUSTERS is needed to get the number 10. KMNSDISTANCE and
            * KMNSSPLITCRITERION below repeat the literals of KMNS_EUCLIDEAN_STR and
            * KMNS_VARIANCE_STR rather than referring to them, so both places change together.
            */
           public static final int CLUS_NUM_CLUSTERS = 10;     
            
           public static final int KMNS_BLOCK_GROWTH = 2;
            
           public static final double KMNS_CONV_TOLERANCE = 0.01;
            
           /**
            * KM algorithm default setting for distance metric
            */
           public static final String KMNSDISTANCE = "KMNS_EUCLIDEAN";
            
           /**
            * The iteration default is an int, while the tolerance and attribute-support defaults
            * beside it are doubles.
            */
           public static final int KMNS_ITERATIONS = 3;
            
           public static final double KMNS_MIN_PCT_ATTR_SUPPORT = 0.1;
            
           public static final int KMNS_NUM_BINS = 10;
            
           /**
            * KM algorthim default setting for split criterion
            */
           public static final String KMNSSPLITCRITERION = "KMNS_VARIANCE";
           
           
           /**
            * Default max buffer setting for O-Cluster algorithm
            */
           public static final int OCLT_MAX_BUFFER = 50000;
           
           /**
            * default sensitivity setting for O-Cluster algorithm
            */
           public static final double OCLT_SENSITIVITY = 0.5;
 
           
           
        }
       
        /**
         * converts the human readable format of algorithm setting to
         * the server representation
         * @param uiAlgorithm
         * @return
         */
        public static String toAlgorithm(String uiAlgorithm)
        {
            // One chain handles both the distance display strings and the split-criterion display
            // strings. This works because all five display strings differ. If a new option
            // repeated an existing display text, the earlier branch would always win. Unmatched
            // text returns null, and a null argument throws NullPointerException.
            if ( uiAlgorithm.equals
                    (KMNS_DISTANCE_OPTION.KMNS_COSINE.value()) )
                    return KMNS_COSINE_STR;
            else if ( uiAlgorithm.equals
                    (KMNS_DISTANCE_OPTION.KMNS_FAST_COSINE.value()) )
                    return KMNS_FAST_COSINE_STR;
            else if ( uiAlgorithm.equals
                    (KMNS_DISTANCE_OPTION.KMNS_EUCLIDEAN.value()) )
                    return KMNS_EUCLIDEAN_STR;    
            else if ( uiAlgorithm.equals
                    (KMNS_SPLIT_CRITERION_OPTION.KMNS_SIZE.value()))
                    return KMNS_SIZE_STR;
            else if ( uiAlgorithm.equals
                    (KMNS_SPLIT_CRITERION_OPTION.KMNS_VARIANCE.value()) )
                    return KMNS_VARIANCE_STR;
            else 
                return null; 
        }
       
        /**
         * converts the server representation of the algorithm setting to 
         * the human readable format of the setting
         * @param algoValue
         * @return
         */
        public static String toHuman(String algoValue)
        {
            // This is the reverse of toAlgorithm over the same five server strings. Example:
            // "KMNS_FAST_COSINE" gives "Fast Cosine". A server string outside these five returns
            // null, and null throws NullPointerException.
            if ( algoValue.equals(KMNS_COSINE_STR) )
                    return KMNS_DISTANCE_OPTION.KMNS_COSINE.value();
            else if ( algoValue.equals(KMNS_FAST_COSINE_STR) )
                    return KMNS_DISTANCE_OPTION.KMNS_FAST_COSINE.value();
            else if ( algoValue.equals(KMNS_EUCLIDEAN_STR) )
                    return KMNS_DISTANCE_OPTION.KMNS_EUCLIDEAN.value();    
            else if ( algoValue.equals(KMNS_SIZE_STR) )
                    return KMNS_SPLIT_CRITERION_OPTION.KMNS_SIZE.value();
            else if ( algoValue.equals(KMNS_VARIANCE_STR) )
                    return KMNS_SPLIT_CRITERION_OPTION.KMNS_VARIANCE.value();
            else 
                return null; 
        }
    }
    
    /**
     * Association model settings and defaults
     *
     */
    public static class AssocSettings
    {
        /**
         * Association model setting for maximum rule length
         */
        public static final String ASSO_MAX_RULE_LENGTH = 
            "ASSO_MAX_RULE_LENGTH";
        /**
         * Association model setting for minimum confidence
         */
        public static final String ASSO_MIN_CONFIDENCE = 
            "ASSO_MIN_CONFIDENCE";
        /**
         * Association model setting for minimum support
         */
        public static final String ASSO_MIN_SUPPORT = 
            "ASSO_MIN_SUPPORT";
     
        /**
         * Lower bounds of Association model settings
         */
        public interface LOWER_BOUND
        {
            /**
             * LOWER_BOUND.ASSO_MAX_RULE_LENGTH shares its name with the outer String setting, so
             * it needs the interface prefix. The defaults lie inside the bounds: rule length 2 ≤ 4
             * ≤ 20, confidence 0 ≤ 0.1 ≤ 1, and support 0 ≤ 0.01 ≤ 1.
             */
            public static final int ASSO_MAX_RULE_LENGTH = 2;
            
            public static final double ASSO_MIN_CONFIDENCE = 0;
            
            public static final double ASSO_MIN_SUPPORT= 0;
            
        }
        
        /**
         * Upper bounds of Association model settings
         */
        public interface UPPER_BOUND
        {
            /**
             * The field names differ between the three interfaces: LOWER_BOUND uses ASSO_MIN_*,
             * UPPER_BOUND uses ASSO_MAX_*, and DEFAULTS uses ASSO_DEF_*. Only the rule-length
             * field keeps one name in both bound interfaces, so code that pairs fields by name has
             * to allow for this.
             */
            public static final int ASSO_MAX_RULE_LENGTH = 20;
            
            public static final double ASSO_MAX_CONFIDENCE = 1;
            
            public static final double ASSO_MAX_SUPPORT = 1;
            
        }
        
        /**
         * defulat values of association model settings
         */
        public interface DEFAULTS
        {
            /**
             * The default rule length of 4 sits between LOWER_BOUND (2) and UPPER_BOUND (20).
             */
            public static final int ASSO_DEF_RULE_LENGTH = 4;
            
            public static final double ASSO_DEF_CONFIDENCE = 0.1;
            
            public static final double ASSO_DEF_SUPPORT= 0.01;
        }
        
    }
    
    /**
     * Tune Option options
     */
    public static class ModelSettingTuneOption
    {
        /**
         * model setting for tuning option
         */
        public static final String MODEL_SETTING_TUNE_OPTION = 
            "MODEL_SETTING_TUNE_OPTION";
        
        /**
         * model setting for tuning option none
         */
        public static final String MODEL_SETTING_TUNE_OP_NONE = 
            "MODEL_SETTING_TUNE_OP_NONE";
        /**
         * model setting for tuning with algorithm default
         */
        public static final String MODEL_SETTING_TUNE_OP_DEFAULT = 
            "MODEL_SETTING_TUNE_OP_DEFAULT";
        /**
         * model setting for tuning with custom
         */
        public static final String MODEL_SETTING_TUNE_OP_CUSTOM = 
            "MODEL_SETTING_TUNE_OP_CUSTOM";
        
        /**
         * tests to see if the input text is tune option is none
         * @param input
         * @return
         */
        public static boolean isNone(String input)
        {
            // The match is exact and case-sensitive against the NONE value. Null returns false
            // rather than being treated as no tuning.
            if ( input == null )  return false;
            return input.equals(MODEL_SETTING_TUNE_OP_NONE);
        }
       
        /**
         * tests to see if the input text is tune option is default
         * @param input
         * @return
         */
        public static boolean isDefault(String input)
        {
            // Only MODEL_SETTING_TUNE_OP_DEFAULT matches. Null returns false.
            if ( input == null )  return false;
            return input.equals(MODEL_SETTING_TUNE_OP_DEFAULT);
        }
        
        /**
         * tests to see if the input text is tune option is custom
         * @param input
         * @return
         */
        public static boolean isCustom(String input)
        {
            // Only MODEL_SETTING_TUNE_OP_CUSTOM matches. Null returns false.
            if ( input == null )  return false;
            return input.equals(MODEL_SETTING_TUNE_OP_CUSTOM);
        }
       
    }
    
    /**
     * Performance Option options
     */
    public static class BuildSettingPerformanceOption
    {
        /**
         * build setting for performance option
         */
        public static final String BUILD_SETTING_PERFORM_OPTION = 
            "BUILD_SETTING_PERFORM_OPTION";
        
        /**
         * build setting for balanced performance option
         */
        public static final String BUILD_SETTING_PERFORM_OP_AVG = 
            "BUILD_SETTING_PERFORM_OP_AVG";
        /**
         * build setting for natural performance
         */
        public static final String BUILD_SETTING_PERFORM_OP_OVRL =
            "BUILD_SETTING_PERFORM_OP_OVRL";
        /**
         * build setting for custom performance option
         */
        public static final String BUILD_SETTING_PERFORM_OP_CUST = 
            "BUILD_SETTING_PERFORM_OP_CUST";
      
        /**
         * returns true if the selected option is balanced
         * @param input
         * @return
         */
        public static boolean isBalanced(String input)
        {
            // The value tested is "BUILD_SETTING_PERFORM_OP_AVG"; the word "balanced" appears only
            // in the method name. Null returns false.
            if ( input == null )  return false;
            return input.equals(BUILD_SETTING_PERFORM_OP_AVG);
        }
        
        /**
         * returns true if the seleted option is natural
         * @param input
         * @return
         */
        public static boolean isNatural(String input)
        {
            // The value tested is "BUILD_SETTING_PERFORM_OP_OVRL". The match is exact and
            // case-sensitive.
            if ( input == null )  return false;
            return input.equals(BUILD_SETTING_PERFORM_OP_OVRL);
        }
          

        /**
         * returns true if the performance option is custom
         * @param input
         * @return
         */
        public static boolean isCustom(String input)
        {
            // The value tested is "BUILD_SETTING_PERFORM_OP_CUST". Null returns false.
            if ( input == null )  return false;
            return input.equals(BUILD_SETTING_PERFORM_OP_CUST);
        }
    }
    /**
     * Cost Benefit Option Types
     */
    public static class BuildSettingCostBenefitOption
    {
       
        /**
         * Algorithm Constant for Cost Benefit option
         */
        
        public static final String BUILD_SETTING_COST_BENEFITS_OPTION = 
            "BUILD_SETTING_COST_BENEFITS_OPTION";
        
        /**
         * Algorithm value for Cost Matrix Option
         */
        public static final String BUILD_SETTING_COST_MATRIX_OPTION = 
            "BUILD_SETTING_COST_MATRIX_OPTION";
        
        /**
         * Algorithm constant for no cost benefit
         */
        public static final String BUILD_SETTING_CSTBNF_OP_NONE = 
            "BUILD_SETTING_CSTBNF_OP_NONE";
        
        /**
         * algorithm setting value for true
         */
        public static final String BUILD_SETTING_CSTBNF_OP_TRUE = 
            "BUILD_SETTING_CSTBNF_OP_TRUE";
        
        /**
         * algorithm setting value for cost matrix tuned
         */
        public static final String BUILD_SETTING_CSTBNF_OP_TUNED = 
            "BUILD_SETTING_CSTBNF_OP_TUNED";
        
        public static boolean isCostMatrixTrue(String input)
        {
            // There is no null guard here, so the caller must pass a non-null value or a
            // NullPointerException is thrown. The comparison is exact and case-sensitive. Only
            // BUILD_SETTING_CSTBNF_OP_TRUE returns true; BUILD_SETTING_CSTBNF_OP_TUNED and
            // BUILD_SETTING_CSTBNF_OP_NONE both return false.
            return input.equals(BUILD_SETTING_CSTBNF_OP_TRUE);
        }
        
        public static boolean isCostBenefitTrue(String input)
        {
            // The input is compared with the setting name BUILD_SETTING_COST_BENEFITS_OPTION
            // itself, not with any of the option values declared above. The result is true only
            // when the input is exactly that name string. There is no null guard, so a null input
            // throws NullPointerException.
            return input.equals(BUILD_SETTING_COST_BENEFITS_OPTION);
        }
    }
    
    
    /**
     * Constant definitions for Naive Bayes prior probability options
     */
    public static class BuildSettingPriorsOption
    {
      /**
       * model setting for priors / or thresholds use
       */
      public static final String BUILD_SETTING_NB_USE_PRIOR =
          "BUILD_SETTING_NB_USE_PRIOR";
      
      /**
       * model setting for priors / or thresholds true
       */
      public static final String BUILD_SETTING_NB_USE_PRIOR_TRUE = "Y";
      
      /**
       * model setting for priors / or thresholds false
       */
      public static final String BUILD_SETTING_NB_USE_PRIOR_FALSE = "N";
      
      /**
       * Determines if the priors / or thresholds are set to true
       * @param input
       * @return
       */
      public static boolean isPriorsTrue(String input)
      {
          // Only the exact one-letter string "Y" counts as true. The strings "y", "Yes" and
          // BUILD_SETTING_NB_USE_PRIOR_FALSE all return false. A null input throws
          // NullPointerException, because equals is called on it directly.
          return input.equals(BUILD_SETTING_NB_USE_PRIOR_TRUE);
      }
      
    }
    
    /**
     * Constant definitions for Stratified Types
     *
     */
    public static class StratifiedTypeOption
    {
        // BEGIN SCHEMA VALUES
        
        /**
         * None (Original)
         */
        public static final String STRATIFIED_TYPE_ORIGINAL = "Original";
        
        /**
         * Balanced (automatic)
         */
        public static final String STRATIFIED_TYPE_BALANCED = "Balanced";
        
        /**
         * Custom (use weight table to specify)
         */
        public static final String STRATIFIED_TYPE_CUSTOM = "Custom";
        
       
         // END SCHEMA VALUES
        
        
        /**
         * Stratified type enums
         */
        public enum STRATIFIED_TYPE
        {
            /**
             * None (Original)
             */
            STRATIFIED_TYPE_ORIGINAL(StratifiedTypeOption.STRATIFIED_TYPE_ORIGINAL),
            /**
             * Balanced (automatic)
             */
            STRATIFIED_TYPE_BALANCED(StratifiedTypeOption.STRATIFIED_TYPE_BALANCED),
            /**
             * Custom (use weight table to specify)
             */
            STRATIFIED_TYPE_CUSTOM(StratifiedTypeOption.STRATIFIED_TYPE_CUSTOM);
            
            /**
             * The value is fixed at construction and equals the schema constant passed in.
             */
            private final String value;
            
            
            STRATIFIED_TYPE(String s)
            {
                value = s;
            }
            
            
            public String value()
            {
                return value;
            }
        }
        
       
        /**
         * convert from Human format to Schema value
         * @param input
         * @return
         */
        public static String toSchema(String input)
        {
            // The enum values are the schema constants themselves, not bundle text. toSchema
            // therefore returns its argument for "Original", "Balanced" and "Custom", and null for
            // anything else. The third test is a plain if rather than else-if; it behaves the same
            // because every earlier branch returns. A null input throws NullPointerException.
            if ( input.equals(STRATIFIED_TYPE.STRATIFIED_TYPE_ORIGINAL.value()) )
                return STRATIFIED_TYPE_ORIGINAL;
            else if ( input.equals(STRATIFIED_TYPE.STRATIFIED_TYPE_BALANCED.value()) )
                return STRATIFIED_TYPE_BALANCED;
            if ( input.equals(STRATIFIED_TYPE.STRATIFIED_TYPE_CUSTOM.value()) )
                return STRATIFIED_TYPE_CUSTOM;
            // Unmatched input returns null, including a value that differs only in case, such as
            // "balanced".
            return null;
        }
        
        
        /**
         * convert from Schema value to Human format
         * @param input
         * @return
         */
        public static String toHuman(String input)
        {
            // This works the same way as toSchema: a known schema value comes back unchanged, any
            // other value gives null, and null throws NullPointerException.
            if ( input.equals(STRATIFIED_TYPE_ORIGINAL) )
                return STRATIFIED_TYPE.STRATIFIED_TYPE_ORIGINAL.value();
            else if ( input.equals(STRATIFIED_TYPE_BALANCED) )
                return STRATIFIED_TYPE.STRATIFIED_TYPE_BALANCED.value();
            if ( input.equals(STRATIFIED_TYPE_CUSTOM) )
                return STRATIFIED_TYPE.STRATIFIED_TYPE_CUSTOM.value();
            return null;
        }
        
      
        
        
        /**
         * Determines if the stratified type is balanced
         * @param input
         * @return
         */
        public static boolean isBalanced(String input)
        {
            // The match is exact and case-sensitive. Null returns false, and "balanced" returns
            // false.
            if ( input == null )  return false;
            return input.equals(StratifiedTypeOption.STRATIFIED_TYPE_BALANCED);
        }
        
        /**
         * Determines if the stratified type is original
         * @param input
         * @return
         */
        public static boolean isOriginal(String input)
        {
            if ( input == null )  return false;
            return input.equals(StratifiedTypeOption.STRATIFIED_TYPE_ORIGINAL);
        }
        
        /**
         * Determines if the stratified type is custom
         * @param input
         * @return
         */
        public static boolean isCustom(String input)
        {
            if ( input == null )  return false;
            return input.equals(StratifiedTypeOption.STRATIFIED_TYPE_CUSTOM);
        }
    }
        
}
