/*
 * Dispatches on an integer kind to one of many small, unrelated actions. Some branches build log
 * messages from AWS SDK objects, some tear down a dependency scope or cancel scheduled work, and
 * others read values or trigger UI navigation. Each branch casts arg to its own expected type, so
 * a caller must pair kind with a matching arg or the cast throws ClassCastException. Branches that
 * return a value return it directly; branches that only act fall through to return Unit.
 */
package app.dispatch

import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.runtime.R0
import androidx.navigation.C_2
import androidx.room.s_2
import androidx.room.z_2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.n_2
import androidx.work.impl.r_2
import aws.sdk.kotlin.runtime.config.imds.EC2MetadataError
import aws.sdk.kotlin.runtime.config.profile.j_2
import aws.smithy.kotlin.runtime.time.TimestampFormat
import clientconfig.ClientBuilder
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler
import com.misano.epsy.network.RetrofitSerdeProvider
import com.misano.epsy.network.ValidationApi
import com.misano.epsy.ui.learning.ui.IteratorErrors
import com.misano.feature.ageverification.remediation.CoppaRemediationFragment
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import com.misano.feature.logging.aura.AuraLoggingViewModel
import com.misano.feature.logging.components.SearchItem
import com.misano.feature.logging.journal.JournalLoggingViewModel
import com.misano.feature.logging.journal.JournalReasonsSearchViewDelegate
import com.misano.feature.logging.journal.ViewBundle
import com.misano.feature.settings.deleteaccount.DeleteAccountFragment
import com.google.android.gms.internal.mlkit_vision_face.a4_2
import endpoint.Endpoint
import functions.Action
import io.sentry.M0_2
import io.sentry.SpanStatus
import kotlinx.coroutines.flow.X0_2
import retrofit2.Retrofit
import roles.RoleArnHolder
import scheduling.NotificationHelper
import scheduling.SchedulingHelper
import scope.DependencyScope
import logging.fan.ui.ScopedInstanceScope
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs one of several small actions on [arg], chosen by [kind].
 */
class SwitchLambda(
  @JvmField val arg: Any?,
  @JvmField val kind: Int,
) : Action {
  /**
   * Kinds with no explicit branch, including 22 and any negative value, reach the else branch and
   * build the search item list.
   */
  override fun invoke(): Any? {
    when (kind) {
      0 -> return "applying clock skew $arg to client"
      1 -> {
        val kScope = arg as DependencyScope
        // The id is captured before teardown because it keys every removal from the registry
        // further down.
        val kScopeId = kScope.id
        kScope.koin.logger.log("|- (-) Scope - id:'" + kScopeId + "'")

        // A callback still registered at this point is an error
        val kScopeInstances = kScope.instances
        val iterator = kScopeInstances.iterator()
        if (iterator.hasNext()) {
          // A single leftover entry throws here, before the parent, the closed flag or the
          // registry are touched, so the scope is left unchanged.
          throw IteratorErrors.unexpected(iterator)
        }
        kScopeInstances.clear()
        kScope.parent = null
        // Closed is set only after the empty check has passed.
        kScope.closed = true

        // Delete from the scope registry
        val kRegistry = kScope.koin.scopeRegistry
        // Only ScopedInstanceScope values in the registry's definition map are visited; all other
        // definitions are skipped.
        val definitionsWithScope = (kRegistry.definitions.instances.e as ConcurrentHashMap<*, *>).values.filterIsInstance<ScopedInstanceScope>()
        definitionsWithScope.forEach {
          val callbacks = it.definition.callbacks
          val instances = it.instances
          val onClose = callbacks.onClose
          // The callback runs before removal so it receives the instance stored under this scope
          // id, which may be null if none was created.
          onClose?.invoke(instances[kScopeId])
          instances.remove(kScopeId)
        }
        kRegistry.instances.remove(kScopeId)
      }
      // Does nothing when the fragment has no attached activity.
      2 -> (arg as DeleteAccountFragment).activity?.finishAffinity()
      3 -> androidx.work.impl.utils.d_2.a(arg as n_2)
      4 -> {
        val runnable = arg as r_2
        val context = runnable.a
        // The scheduler returned by NotificationHelper is cleared only on API 34 and above; the
        // JobScheduler pass below runs on every version.
        if (Build.VERSION.SDK_INT >= 34) {
          NotificationHelper.getScheduler(context).cancelAll()
        }

        // The service may come back null, and it is passed as is to both getPendingJobs and
        // cancelJob.
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
        val scheduledjobs = SchedulingHelper.getPendingJobs(context, jobScheduler)
        // A null or empty job list skips cancellation entirely.
        if (scheduledjobs != null && !scheduledjobs.isEmpty()) {
          for (info in scheduledjobs) {
            SchedulingHelper.cancelJob(jobScheduler, info.id)
          }
        }

        val workDatabase = runnable.c
        val workSpecDao = workDatabase.v()
        // Run the DAO's statement in a transaction, traced as a Sentry child span
        val span = M0_2.c()?.A("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
        val database: s_2 = workSpecDao.a as WorkDatabase_Impl
        database.b()
        val statement: z_2 = workSpecDao.n as androidx.work.impl.model.h
        val compiled = statement.a()
        // The outer finally hands the compiled statement back to the statement even if the
        // transaction cannot begin.
        try {
          database.c()
          // The inner finally makes the closing database call and finishes the span even when
          // execute throws, while status OK is set only after execute returns.
          try {
            compiled.execute()
            database.n()
            span?.b(SpanStatus.OK)
          } finally {
            database.j()
            span?.o()
          }
        } finally {
          statement.d(compiled)
        }
        androidx.work.impl.k_2.b(runnable.b, workDatabase, runnable.e)
      }
      5 -> {
        val creds = arg as aws.sdk.kotlin.runtime.auth.credentials.c_2
        val builder = ClientBuilder()
        // Same construction as the kind 9 branch, but reading different fields.
        builder.platformProvider = creds.c
        builder.maxAttempts = creds.e
        return aws.sdk.kotlin.runtime.config.imds.d_2(builder)
      }
      6 -> {
        val awsCredentials = arg as aws.smithy.kotlin.runtime.auth.awscredentials.e_2
        // When the timestamp is absent the message reads expiration=null.
        val expiration = (awsCredentials as aws.smithy.kotlin.runtime.auth.awscredentials.f_2).d?.b(TimestampFormat.ISO_8601)
        return "obtained credentials from container metadata service; expiration=$expiration"
      }
      7 -> return "Loading credentials from profile `${(arg as j_2).a().a}`"
      8 -> return "Assuming role `${(arg as RoleArnHolder).roleArn}`"
      9 -> {
        val creds = arg as aws.sdk.kotlin.runtime.auth.credentials.u_2
        val builder = ClientBuilder()
        builder.platformProvider = creds.e
        builder.maxAttempts = creds.f
        return aws.sdk.kotlin.runtime.config.imds.d_2(builder)
      }
      10 -> return "Attempting to load token using token provider for sso-session: `${(arg as aws.sdk.kotlin.runtime.auth.credentials.v).g}`"
      11 -> return "Non retryable IMDS error: statusCode=${(arg as EC2MetadataError).statusCode}; ${(arg as EC2MetadataError).message}"
      12 -> return "failed to resolve region from ${arg as aws.sdk.kotlin.runtime.region.e_2}"
      // A missing Expires header is interpolated as the text null inside the quotes.
      13 -> return "Failed to parse `expires`=\"${(arg as aws.smithy.kotlin.runtime.http.response.b_2).d.r("Expires") as String?}\" as a timestamp, " + "setting it to `null`. The unparsed value is available in `expiresString`."
      14 -> return "Canonical request:\n${(arg as aws.smithy.kotlin.runtime.auth.awssigning.h).b}"
      15 -> return arg as aws.smithy.kotlin.runtime.http.engine.a_2
      16 -> return "resolved endpoint: ${arg as Endpoint}"
      17 -> {
        val address = arg as aws.smithy.kotlin.runtime.net.i_2
        val bytes = address.a

        // An IPv4-mapped address starts with the mapping prefix
        val prefix = aws.smithy.kotlin.runtime.net.i_2.g
        var ipv4: aws.smithy.kotlin.runtime.net.g_2? = null
        var index = 0
        // Compares bytes against the prefix one at a time. If the prefix is 12 bytes, a 16-byte
        // address that matches it yields bytes 12 to 15 as the IPv4 part, while the first
        // mismatching byte leaves ipv4 null.
        while (true) {
          if (index >= prefix.size) {
            ipv4 = aws.smithy.kotlin.runtime.net.g_2(bytes.sliceArray(prefix.size until bytes.size))
            break
          }
          if (bytes[index] != prefix[index]) {
            break
          }
          index++
        }

        val text: String
        // Loopback and unspecified addresses are matched first, so they always print in their
        // short forms.
        if (address == aws.smithy.kotlin.runtime.net.i_2.e) {
          text = "::1"
        } else if (address == aws.smithy.kotlin.runtime.net.i_2.f) {
          text = "::"
        } else if (ipv4 != null) {
          text = "::ffff:$ipv4"
        } else {
          // Collapse the longest run of zero groups into "::"
          val builder = StringBuilder()
          var current = aws.smithy.kotlin.runtime.net.h()
          var longest = aws.smithy.kotlin.runtime.net.h()
          val groups = address.c.value
          // Example: groups 1,0,0,2,0,0,0,3 give a run at 1 of length 2, which becomes longest,
          // then a run at 4 of length 3, which replaces it.
          for (position in 0 until groups.size) {
            if (groups[position].toInt() == 0) {
              val length = current.b
              if (length == 0) {
                current.a = position
              }
              current.b = length + 1
              // Assigning longest to current makes them the same object, so each further zero in
              // the run keeps extending longest. Strict greater-than keeps the earlier run on a
              // tie.
              if (current.b > longest.b) {
                longest = current
              }
            } else {
              // A fresh object breaks the alias, so the next zero run cannot overwrite the
              // recorded longest.
              current = aws.smithy.kotlin.runtime.net.h()
            }
          }
          // A lone zero group is not collapsed. For the example above, the ranges 0 until 4 and 7
          // until 8 are written around "::".
          if (longest.b > 1) {
            address.c(builder, 0 until longest.a)
            builder.append("::")
            address.c(builder, (longest.a + longest.b) until address.c.value.size)
          } else {
            address.c(builder, 0..address.c.value.size - 1)
          }
          text = builder.toString()
        }
        val scopeId = address.b
        // The scope id, when present, is appended after a percent sign.
        return if (scopeId != null) "$text%$scopeId" else text
      }
      18 -> return arg
      19 -> return ((arg as R0<*>).value as Number).toFloat()
      // Mode 0 opens the preferences file as private to the app.
      20 -> return (arg as MedReminderAlarmScheduler).context.getSharedPreferences("alarms_v2", 0)
      21 -> return ((arg as RetrofitSerdeProvider).serdeLazy.value as Retrofit).create(ValidationApi::class.java) as ValidationApi
      23 -> return ((arg as com.airbnb.lottie.compose.b_2) as com.airbnb.lottie.compose.e_2).j()
      24 -> (arg as CoppaRemediationFragment).requireActivity().onBackPressed()
      // True when the flow's current value is not equal to the stored state.
      25 -> return ((arg as AppointmentViewModel).uiStateFlow.c as X0_2<*>).value != (arg as AppointmentViewModel).currentState
      26 -> return ((arg as AuraLoggingViewModel).uiState.c as X0_2<*>).value != (arg as AuraLoggingViewModel).latestState
      27 -> return ((arg as JournalLoggingViewModel).state.c as X0_2<*>).value != (arg as JournalLoggingViewModel).currentState
      28 -> C_2.d((arg as ViewBundle).view).t()
      else -> return JournalEventReasonEnum.entries.map { SearchItem(a4_2.a(it, (arg as JournalReasonsSearchViewDelegate).context), it) }
    }
    return Unit
  }
}
