/*
 * Holds the inputs for an o00O. The static setters change the builder they are given and return
 * it, so calls nest, e.g. build(setNamespaces(setApplicationId(b, id), ns)).
 */
package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import java.util.Collection;

final class CastOptionsBuilder {
   @Nullable
   String applicationId;
   @Nullable
   Collection namespaces;
   /**
    * Never reassigned by the code here, so build always passes this category.
    */
   private String category = "com.google.android.gms.cast.CATEGORY_CAST";

   CastOptionsBuilder(CastConstantsHolder holder) {
   }

   static CastOptionsBuilder setApplicationId(CastOptionsBuilder builder, String applicationId) {
      builder.applicationId = applicationId;
      return builder;
   }

   static CastOptionsBuilder setNamespaces(CastOptionsBuilder builder, Collection namespaces) {
      builder.namespaces = namespaces;
      return builder;
   }

   static o00O build(CastOptionsBuilder builder) {
      // applicationId and namespaces reach the o00O as null if their setters were never called.
      return new o00O(builder.category, builder.applicationId, builder.namespaces, false, true, null);
   }
}
