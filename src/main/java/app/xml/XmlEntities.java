/*
 * Provides lookup data for XML character references: two unanchored regexes and a map. The regexes
 * capture the digits of a decimal reference such as "#60" (group "60") or a hexadecimal one such
 * as "#x3c" (group "3c"). The map goes from the five predefined entity names to their replacement
 * as a one-element char array.
 */
package app.xml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

public abstract class XmlEntities {

   public static final Regex DECIMAL_REFERENCE = new Regex("#([0-9]+)");
   public static final Regex HEX_REFERENCE = new Regex("#x([0-9a-fA-F]+)");

   // Entity name -> replacement characters
   public static final LinkedHashMap NAMED_ENTITIES;

   static {
      Map entities = MapsKt.mapOf(new Pair[]{new Pair<>("lt", '<'), new Pair<>("gt", '>'), new Pair<>("amp", '&'), new Pair<>("apos", '\''), new Pair<>("quot", '\"')});
      // mapCapacity sizes the map so the five entries fit without resizing, and the LinkedHashMap
      // keeps the mapOf order, "lt" first and "quot" last.
      LinkedHashMap result = new LinkedHashMap<>(MapsKt.mapCapacity(entities.size()));
      for (Map.Entry entry : (Set<Map.Entry>) entities.entrySet()) {
         // Each Character value is unboxed into a fresh one-element char array, so "amp" maps to
         // {'&'}.
         result.put(entry.getKey(), new char[]{(Character) entry.getValue()});
      }
      NAMED_ENTITIES = result;
   }
}
