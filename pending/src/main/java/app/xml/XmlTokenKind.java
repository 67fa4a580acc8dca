/*
 * Defines three fixed token kinds, START, END and TEXT, as A0_2 instances told apart only by their
 * kind value 0, 1 or 2.
 */
package app.xml;

import aws.sdk.kotlin.services.s3.serde.A0_2;

public final class XmlTokenKind extends A0_2 {

   public final int kind;

   public XmlTokenKind(int kind) {
      this.kind = kind;
   }

   @Override
   public final int b() {
      throw null;
   }

   public static final XmlTokenKind START = new XmlTokenKind(0);
   public static final XmlTokenKind END = new XmlTokenKind(1);
   public static final XmlTokenKind TEXT = new XmlTokenKind(2);
}
