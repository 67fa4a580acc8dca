package com.misano.epsy.ui.fragment.main.profile.about.caregivers

/**
 * The type of CaregiversFragment's injected `dependency`. Nothing reads a member of it, so it has
 * none, and the fragment's lazy inject never resolves it.
 */
interface DependenciesAccessor
