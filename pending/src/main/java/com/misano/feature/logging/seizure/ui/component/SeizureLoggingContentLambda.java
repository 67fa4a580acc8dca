/*
 * Serves two composable call sites from one class. Each constructor fixes classId and packs
 * differently typed values into the shared fields. invoke casts them back and forwards them, with
 * the Composer and recomputed flags, to either SeizureEventComponents.VideoContent or i2.a. The
 * second invoke argument is never read, so the flags always come from the stored changedFlags.
 */
package com.misano.feature.logging.seizure.ui.component;

import errors.DeleteError;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum;
import com.google.android.gms.internal.mlkit_vision_common.i2;

import kotlin.Function;
import kotlin.Unit;

public final class SeizureLoggingContentLambda implements n_2 {
   // Selects which composable this lambda renders: 0 for the video content, 1 for the character field.
   public final int classId;
   /**
    * Holds a Function0 for variant 0 and a Function1 for variant 1; invoke casts it by classId, so
    * what is stored must match the constructor that set it.
    */
   public final Function callback;
   public final Object value;
   /**
    * source and extra hold the delete error and progress in variant 0, and the interaction source
    * and modifier in variant 1.
    */
   public final Object source;
   public final Object extra;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final int changedFlags;

   public SeizureLoggingContentLambda(MediaFileStatusEnum status, DeleteError deleteError, Float progress, boolean firstFlag, boolean secondFlag, kotlin.jvm.functions.Function0 action, int changed) {
      this.classId = 0;
      this.value = status;
      this.source = deleteError;
      this.extra = progress;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.callback = action;
      this.changedFlags = changed;
   }

   public SeizureLoggingContentLambda(Character character, boolean firstFlag, boolean secondFlag, m_2 interactionSource, Modifier modifier, kotlin.jvm.functions.Function1 onChange, int changed) {
      this.classId = 1;
      this.value = character;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.source = interactionSource;
      this.extra = modifier;
      this.callback = onChange;
      this.changedFlags = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Only the two constructors set classId, to 0 or 1, so default handles exactly variant 1.
      switch(this.classId) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // Bit 0 of the stored flags is forced on before updateChangedFlags; for example a
            // stored 4 becomes 5.
            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            MediaFileStatusEnum status = (MediaFileStatusEnum)this.value;
            DeleteError deleteError = (DeleteError)this.source;
            Float progress = (Float)this.extra;
            boolean firstFlag = this.firstFlag;
            boolean secondFlag = this.secondFlag;
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0)this.callback;
            SeizureEventComponents.VideoContent(status, deleteError, progress, firstFlag, secondFlag, action, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            Character character = (Character)this.value;
            boolean firstFlag = this.firstFlag;
            boolean secondFlag = this.secondFlag;
            m_2 interactionSource = (m_2)this.source;
            Modifier modifier = (Modifier)this.extra;
            kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1)this.callback;
            // Arguments follow the order of the second constructor, then the composer and the
            // recomputed flags.
            i2.a(character, firstFlag, secondFlag, interactionSource, modifier, onChange, composer, changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
