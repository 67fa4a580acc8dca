/*
 * Supplies a UserRepository on each call by resolving it through getFromScope with the stored
 * component, qualifier and parameters, the same way CaregiversRepositoryProvider does.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.library.datasource.user.UserRepository

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepositoryProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> UserRepository {
	override operator fun invoke(): UserRepository {
		return component.run {
			getFromScope<UserRepository>(this, qualifier, parameters).value
		}
	}
}
