/*
 * Calls the table and attribute validators directly with the "local" connection name and false as
 * the last argument, checking only the boolean answer.
 */
package oracle.dmt.dataminer.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Guards the rules for names the user types for tables and attributes (TableNameValidator,
 * AttributeNameValidator without dialogs): unquoted names are database names, upper-cased before
 * the duplicate check; quoted names keep their case; the byte length the database counts is at
 * most 30.
 */
public class NameValidatorTest {
    /**
     * The list holds a null entry that the duplicate check must pass over, and a mixed-case name
     * that only a quoted name can match.
     */
    private static final List<String> TABLES = Arrays.asList("MY_TAB", null, "Mixed Case");

    /**
     * Worked cases: my_tab upper-cases to MY_TAB and clashes, while quoted "my_tab" does not.
     * 1tab, my-tab and select are refused as database names. 30 characters pass and 31 fail. Ä
     * takes two bytes in UTF-8, so 15 of them (30 bytes) pass and 16 (32 bytes) fail. The empty
     * string passes.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "''|true", "new_tab|true", "my_tab|false", "\"my_tab\"|true", "\"Mixed Case\"|false",
        "\"new tab\"|true", "1tab|false", "my-tab|false", "select|false", "T23456789012345678901234567890|true",
        "T234567890123456789012345678901|false", "\"ÄÄÄÄÄÄÄÄÄÄÄÄÄÄÄ\"|true", "\"ÄÄÄÄÄÄÄÄÄÄÄÄÄÄÄÄ\"|false" })
    public void tableNameRules(String name, boolean valid) {
        assertEquals(valid, TableNameValidator.validateTableName(name, TABLES, "local", false), name);
    }

    @Test
    public void attributeNameMustDifferFromEveryNameAndAlias() {
        AttributeType age = new AttributeType();
        age.setName("AGE");
        age.setAlias("CUST_AGE");
        AttributeType income = new AttributeType();
        income.setName("INCOME");
        List<AttributeType> attributes = Arrays.asList(age, income);
        // cust_age meets the alias CUST_AGE, and age and Income meet names after upper-casing.
        // date is refused like the reserved word select. Quoted "age" keeps its lower case and so
        // differs from AGE.
        assertFalse(AttributeNameValidator.validateAttributeName("cust_age", attributes, "local", false));
        assertFalse(AttributeNameValidator.validateAttributeName("age", attributes, "local", false));
        assertFalse(AttributeNameValidator.validateAttributeName("Income", attributes, "local", false));
        assertFalse(AttributeNameValidator.validateAttributeName("date", attributes, "local", false));
        assertTrue(AttributeNameValidator.validateAttributeName("\"age\"", attributes, "local", false));
        assertTrue(AttributeNameValidator.validateAttributeName("cust_income", attributes, "local", false));
    }
}
