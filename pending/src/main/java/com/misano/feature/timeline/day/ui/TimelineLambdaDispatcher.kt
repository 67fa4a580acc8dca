/*
 * Maps one untyped argument to a result through the branch picked by the fixed index given at
 * construction, so one class can serve as many different single-argument lambdas. The branches
 * fall into three groups. Some read a date from Amplify DataStore models. Some register Koin bean
 * definitions on a module passed in. The rest turn Health Connect records or aggregate groups into
 * health event objects in the device's default time zone. The index is the only state, so each
 * result depends only on the argument and, for time conversions, on the system zone at the moment
 * of the call.
 */
package com.misano.feature.timeline.day.ui

/**
 * Runs one of several timeline and data source lambdas, chosen by [index]: event date
 * selectors, Koin module definitions and Health Connect record mappers.
 */
class TimelineLambdaDispatcher(
	@JvmField val index: Int,
) : Va.k_2 {
	/**
	 * Returns Any? because the branches produce a KClass, dates, Unit, a Result, item lists and
	 * event objects, so callers must cast the result back. Every branch casts p1 without checking,
	 * so pairing an index with the wrong argument type throws ClassCastException at the cast
	 * instead of returning null.
	 */
	override operator fun invoke(p1: Any?): Any? {
		return when (index) {
			// The cast only checks that p1 is an Int. Its value is never used, and the branch
			// always returns Int::class.
			0 -> {
				val it = p1 as Int
				Int::class
			}
			// Branches 1 to 6 all read the same eventAt field. Six indexes exist only because each
			// needs a cast to a different generated model type.
			1 -> {
				val event = p1 as com.amplifyframework.datastore.generated.model.SeizureEvent
				event.eventAt
			}
			2 -> {
				val event = p1 as com.amplifyframework.datastore.generated.model.AuraEvent
				event.eventAt
			}
			3 -> {
				val event = p1 as com.amplifyframework.datastore.generated.model.SideEffectEvent
				event.eventAt
			}
			4 -> {
				val event = p1 as com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
				event.eventAt
			}
			5 -> {
				val event = p1 as com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
				event.eventAt
			}
			6 -> {
				val event = p1 as com.amplifyframework.datastore.generated.model.JournalEvent
				event.eventAt
			}
			// Appointments return appointmentDate and questionnaire responses return createdAt,
			// not eventAt.
			7 -> {
				val it = p1 as com.amplifyframework.datastore.generated.model.Appointment
				it.appointmentDate
			}
			8 -> {
				val item = p1 as com.amplifyframework.datastore.generated.model.QuestionnaireResponse
				item.createdAt
			}
			// Registers the two appointment types as Koin singletons with the root qualifier, no
			// qualifier of their own and no secondary types. Each singleton definition goes
			// through Q_2.e together with the module. The value it returns is added to module.c
			// only when module.a is true; otherwise that add is skipped.
			9 -> {
				val module = p1 as Gd.a_2
				val definition = com.misano.feature.timeline.TimelineDefinitions(8)
				val kind = org.koin.core.definition.Kind.Singleton
				val secondaryTypes = emptyList<Nothing>()
				val primaryType = com.misano.library.datasource.appointment.AppointmentNotificationRepository::class
				val rootQualifier = Jd.a_2.e
				val factory = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType, null, definition, kind, secondaryTypes), module)
				// module.a is read once here and reused for both adds, so both singletons always
				// take the same path.
				val createdAtStart = module.a
				if (createdAtStart) {
					module.c.add(factory)
				}
				val definition2 = com.misano.feature.timeline.TimelineDefinitions(9)
				val primaryType2 = com.misano.library.datasource.appointment.AppointmentRepository::class
				val factory2 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType2, null, definition2, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory2)
				}
				Unit
			}
			// Factory definitions take a different path from singletons. Each is wrapped in Ed.a_2
			// with 0 and passed to module.b, with no module.a check. In Koin a factory builds a
			// new instance on each request, while a singleton shares one instance. The Auth
			// singleton at the end takes its definition from DataSourceDefinitions rather than
			// TimelineDefinitions.
			10 -> {
				val module = p1 as Gd.a_2
				val definition = com.misano.feature.timeline.TimelineDefinitions(10)
				val kind = org.koin.core.definition.Kind.Factory
				val secondaryTypes = emptyList<Nothing>()
				val primaryType = storage.BasePreferenceAuthStorage::class
				val rootQualifier = Jd.a_2.e
				val beanDefinition = Dd.b_2(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
				module.b(Ed.a_2(beanDefinition, 0))
				val definition2 = com.misano.feature.timeline.TimelineDefinitions(11)
				val primaryType2 = com.misano.library.datasource.auth.remote.AuthRemoteDataSource::class
				val beanDefinition2 = Dd.b_2(rootQualifier, primaryType2, null, definition2, kind, secondaryTypes)
				module.b(Ed.a_2(beanDefinition2, 0))
				val definition3 = com.misano.feature.timeline.TimelineDefinitions(12)
				val primaryType3 = com.misano.library.datasource.auth.AuthRepository::class
				val beanDefinition3 = Dd.b_2(rootQualifier, primaryType3, null, definition3, kind, secondaryTypes)
				module.b(Ed.a_2(beanDefinition3, 0))
				val definition4 = di.DataSourceDefinitions(13)
				val singletonKind = org.koin.core.definition.Kind.Singleton
				val primaryType4 = com.amplifyframework.kotlin.auth.Auth::class
				val factory = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType4, null, definition4, singletonKind, secondaryTypes), module)
				// Only one singleton needs the check here, so module.a is read directly instead of
				// being cached.
				if (module.a) {
					module.c.add(factory)
				}
				Unit
			}
			// Registers four caregiver singletons in the same order as the TimelineDefinitions
			// numbers 13 to 16, and each one is added under the same module.a check.
			11 -> {
				val module = p1 as Gd.a_2
				val definition = com.misano.feature.timeline.TimelineDefinitions(13)
				val kind = org.koin.core.definition.Kind.Singleton
				val secondaryTypes = emptyList<Nothing>()
				val primaryType = com.misano.library.datasource.caregivers.CaregiverAccessChecker::class
				val rootQualifier = Jd.a_2.e
				val factory = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType, null, definition, kind, secondaryTypes), module)
				val createdAtStart = module.a
				if (createdAtStart) {
					module.c.add(factory)
				}
				val definition2 = com.misano.feature.timeline.TimelineDefinitions(14)
				val primaryType2 = com.misano.library.datasource.caregivers.CaregiversLocalDataSource::class
				val factory2 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType2, null, definition2, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory2)
				}
				val definition3 = com.misano.feature.timeline.TimelineDefinitions(15)
				val primaryType3 = com.misano.library.datasource.caregivers.CaregiversRemoteDataSource::class
				val factory3 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType3, null, definition3, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory3)
				}
				val definition4 = com.misano.feature.timeline.TimelineDefinitions(16)
				val primaryType4 = com.misano.library.datasource.caregivers.CaregiversRepository::class
				val factory4 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType4, null, definition4, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory4)
				}
				Unit
			}
			// Turns a caregiver-invite GraphQL response into a kotlin.Result. A response with no
			// errors gives success wrapping response.data, which may itself be null. Any error
			// gives failure with a GraphQLResponseException that carries the message and the full
			// error list. The Result is returned boxed as Any?.
			12 -> {
				val response = p1 as com.amplifyframework.api.graphql.GraphQLResponse<*>
				if (!response.hasErrors()) kotlin.Result.success(response.data) else kotlin.Result.failure<Any?>(com.amplifyframework.datastore.DataStoreException.GraphQLResponseException("Error accepting caregiver invite", response.errors))
			}
			// Registers two device factories through module.b, then DevicesRepository as a
			// singleton that is added to module.c only when module.a is true.
			13 -> {
				val module = p1 as Gd.a_2
				val definition = di.DataSourceDefinitions(14)
				val kind = org.koin.core.definition.Kind.Factory
				val secondaryTypes = emptyList<Nothing>()
				val primaryType = app.notifications.DeviceApiClient::class
				val rootQualifier = Jd.a_2.e
				val beanDefinition = Dd.b_2(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
				module.b(Ed.a_2(beanDefinition, 0))
				val definition2 = com.misano.feature.timeline.TimelineDefinitions(17)
				val primaryType2 = com.misano.library.datasource.devices.PushTokenFetcher::class
				val beanDefinition2 = Dd.b_2(rootQualifier, primaryType2, null, definition2, kind, secondaryTypes)
				module.b(Ed.a_2(beanDefinition2, 0))
				val definition3 = com.misano.feature.timeline.TimelineDefinitions(18)
				val singletonKind = org.koin.core.definition.Kind.Singleton
				val primaryType3 = com.misano.library.datasource.devices.DevicesRepository::class
				val factory = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType3, null, definition3, singletonKind, secondaryTypes), module)
				if (module.a) {
					module.c.add(factory)
				}
				Unit
			}
			// Maps an aggregate group to a StepsEvent. The group's time is placed in the system
			// zone and the step total is read under the x0.g metric key. A missing total becomes 0
			// steps rather than an error, and Long.toInt keeps only the low 32 bits of the total.
			15 -> {
				val group = p1 as L0.k_2
				val atZone = group.b.atZone(java.time.ZoneId.systemDefault())
				val metric = androidx.health.connect.client.records.x0.g
				val steps = group.a.a(metric) as Long?
				health.events.StepsEvent(atZone, if (steps != null) steps.toInt() else 0)
			}
			// Maps a single record to a StepsEvent, with no null path. It uses it.c for the time
			// and it.e converted with toInt for the count.
			16 -> {
				val it = p1 as androidx.health.connect.client.records.x0
				health.events.StepsEvent(it.c.atZone(java.time.ZoneId.systemDefault()), it.e.toInt())
			}
			// Returns only the zoned time of the record, not an event.
			17 -> {
				val it = p1 as androidx.health.connect.client.records.s0_2
				it.c.atZone(java.time.ZoneId.systemDefault())
			}
			// Sleep minutes are record.c minus record.a in whole seconds, and toMinutes then drops
			// any remainder. For example, a at 23:00 and c at 06:45 the next day gives 27900
			// seconds, which is 465 minutes, while 119 seconds gives 1 minute. If c comes before
			// a, the minutes are negative. Index 21 repeats this mapping exactly.
			18 -> {
				val record = p1 as androidx.health.connect.client.records.s0_2
				health.events.SleepEvent(record.c.atZone(java.time.ZoneId.systemDefault()), java.time.Duration.ofSeconds(record.c.epochSecond - record.a.epochSecond).toMinutes().toInt())
			}
			// Same as index 17 but for b0_2 records: it returns only it.c in the system zone.
			19 -> {
				val it = p1 as androidx.health.connect.client.records.b0_2
				it.c.atZone(java.time.ZoneId.systemDefault())
			}
			// Builds the period from a and c, each placed in the system zone separately. Index 22
			// is an exact copy of this branch.
			20 -> {
				val it = p1 as androidx.health.connect.client.records.b0_2
				health.events.MenstruationPeriod(it.a.atZone(java.time.ZoneId.systemDefault()), it.c.atZone(java.time.ZoneId.systemDefault()))
			}
			21 -> {
				val record = p1 as androidx.health.connect.client.records.s0_2
				health.events.SleepEvent(record.c.atZone(java.time.ZoneId.systemDefault()), java.time.Duration.ofSeconds(record.c.epochSecond - record.a.epochSecond).toMinutes().toInt())
			}
			22 -> {
				val it = p1 as androidx.health.connect.client.records.b0_2
				health.events.MenstruationPeriod(it.a.atZone(java.time.ZoneId.systemDefault()), it.c.atZone(java.time.ZoneId.systemDefault()))
			}
			// Builds an EnergyEvent from the record time it.c and the value Xa.a_2.c(it.e.b()).
			// There is no null handling because the record field is used directly.
			23 -> {
				val it = p1 as androidx.health.connect.client.records.y0_2
				health.events.EnergyEvent(it.c.atZone(java.time.ZoneId.systemDefault()), Xa.a_2.c(it.e.b()))
			}
			// Aggregate counterpart of index 23. When the group has no energy total under the
			// y0_2.h key, the event gets 0 and Xa.a_2.c is not called.
			24 -> {
				val group = p1 as L0.k_2
				val atZone2 = group.b.atZone(java.time.ZoneId.systemDefault())
				val metric = androidx.health.connect.client.records.y0_2.h
				val energy = group.a.a(metric) as androidx.health.connect.client.units.d_2?
				health.events.EnergyEvent(atZone2, if (energy != null) Xa.a_2.c(energy.b()) else 0)
			}
			// Registers the three home task singletons, all added to module.c under a single
			// cached read of module.a.
			25 -> {
				val module = p1 as Gd.a_2
				val definition = com.misano.feature.timeline.TimelineDefinitions(22)
				val kind = org.koin.core.definition.Kind.Singleton
				val secondaryTypes = emptyList<Nothing>()
				val primaryType = com.misano.library.datasource.hometasks.HomeTasksLocalDataSource::class
				val rootQualifier = Jd.a_2.e
				val factory = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType, null, definition, kind, secondaryTypes), module)
				val createdAtStart = module.a
				if (createdAtStart) {
					module.c.add(factory)
				}
				val definition2 = com.misano.feature.timeline.TimelineDefinitions(23)
				val primaryType2 = com.misano.library.datasource.hometasks.HomeTasksRemoteDataSource::class
				val factory2 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType2, null, definition2, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory2)
				}
				val definition3 = com.misano.feature.timeline.TimelineDefinitions(24)
				val primaryType3 = com.misano.library.datasource.hometasks.HomeTasksRepository::class
				val factory3 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType3, null, definition3, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory3)
				}
				Unit
			}
			// ReportRemoteDataSource is registered as a factory through module.b. Both insights
			// repositories are singletons gated by module.a.
			26 -> {
				val module = p1 as Gd.a_2
				val definition = com.misano.feature.timeline.TimelineDefinitions(25)
				val kind = org.koin.core.definition.Kind.Factory
				val secondaryTypes = emptyList<Nothing>()
				val primaryType = com.misano.library.datasource.insights.api.ReportRemoteDataSource::class
				val rootQualifier = Jd.a_2.e
				val beanDefinition = Dd.b_2(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
				module.b(Ed.a_2(beanDefinition, 0))
				val definition2 = com.misano.feature.timeline.TimelineDefinitions(26)
				val singletonKind = org.koin.core.definition.Kind.Singleton
				val primaryType2 = com.misano.library.datasource.insights.InsightsRepository::class
				val factory2 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType2, null, definition2, singletonKind, secondaryTypes), module)
				val createdAtStart = module.a
				if (createdAtStart) {
					module.c.add(factory2)
				}
				val definition3 = com.misano.feature.timeline.TimelineDefinitions(27)
				val primaryType3 = com.misano.library.datasource.insights.InsightsNotificationsRepository::class
				val factory3 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType3, null, definition3, singletonKind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory3)
				}
				Unit
			}
			// The four medication singletons take their definitions from LearningFactories 5 to 8.
			// LearningFactories(4) is used last, as a factory for MedicationInsightCalculator, and
			// is registered through module.b with no module.a check.
			27 -> {
				val module = p1 as Gd.a_2
				val definition = com.misano.library.datasource.learning.LearningFactories(5)
				val kind = org.koin.core.definition.Kind.Singleton
				val secondaryTypes = emptyList<Nothing>()
				val primaryType = com.misano.library.datasource.medication.MedicationEventQuery::class
				val rootQualifier = Jd.a_2.e
				val factory = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType, null, definition, kind, secondaryTypes), module)
				val createdAtStart = module.a
				if (createdAtStart) {
					module.c.add(factory)
				}
				val definition2 = com.misano.library.datasource.learning.LearningFactories(6)
				val primaryType2 = com.misano.library.datasource.medication.MedicationRepository::class
				val factory2 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType2, null, definition2, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory2)
				}
				val definition3 = com.misano.library.datasource.learning.LearningFactories(7)
				val primaryType3 = com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedicationsRepository::class
				val factory3 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType3, null, definition3, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory3)
				}
				val definition4 = com.misano.library.datasource.learning.LearningFactories(8)
				val primaryType4 = com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository::class
				val factory4 = androidx.navigation.Q_2.e(Dd.b_2(rootQualifier, primaryType4, null, definition4, kind, secondaryTypes), module)
				if (createdAtStart) {
					module.c.add(factory4)
				}
				val definition5 = com.misano.library.datasource.learning.LearningFactories(4)
				val factoryKind = org.koin.core.definition.Kind.Factory
				val primaryType5 = garnozo.MedicationInsightCalculator::class
				val beanDefinition = Dd.b_2(rootQualifier, primaryType5, null, definition5, factoryKind, secondaryTypes)
				module.b(Ed.a_2(beanDefinition, 0))
				Unit
			}
			// Returns the snapshot's items as they are, without filtering or copying here.
			28 -> {
				val snapshot = p1 as com.amplifyframework.datastore.DataStoreQuerySnapshot<*>
				snapshot.items
			}
			else -> {
				val snapshot = p1 as com.amplifyframework.datastore.DataStoreQuerySnapshot<*>
				snapshot.items
			}
		}
	}
}
