/*
 * Holds a name, an arbitrary value and an integer count as one mutable record. It offers an
 * equality test on all three fields and a static helper that compares two doubles through their
 * formatted text.
 */
package oracle.dmt.dataminer.controls;

import oracle.dmt.dataminer.utils.NumericFormat;

public class NameValuePair
{
   protected String _name;
   protected Object _value;
   protected int _count;

   public NameValuePair()
   {
   }

   public NameValuePair(String name, Object value, int count)
   {
      _name = name;
      _value = value;
      _count = count;
   }

   public NameValuePair(String name, Object value)
   {
      // A pair built without a count starts with a count of 1.
      this(name, value, 1);
   }

   public String getName()
   {
      return _name;
   }

   public Object getValue()
   {
      return _value;
   }

   public int getCount()
   {
      return _count;
   }

   public void setName(String name)
   {
      _name = name;
   }

   public void setValue(Object value)
   {
      _value = value;
   }

   public void setCount(int count)
   {
      _count = count;
   }

   // ---------------------------------------------------------------------
   // equals
   // ---------------------------------------------------------------------
   public boolean equals(NameValuePair other)
   {
      // Names must match exactly by compareTo before the values and counts are looked at.
      if ( 0 != other._name.compareTo(_name) )
         return false;

      String sbval = other._value.toString();
      String sval = _value.toString();

      if ( other._count != _count )
         return false;

      // Values are compared by their toString text, so Integer 5 and String "5" count as equal.
      return (sbval.equals(sval)) ? true : false;
   }
   
   public static boolean areEqual(double a, double b)
   {
     // Both numbers go through the same NumericFormat.format call, and they count as equal when
     // the resulting strings match.
     return (0 == NumericFormat.format(a, true, 8).compareTo(NumericFormat.format(b, true, 8)));
   }
}
