package services

/**
 * App-wide signup service that the signup module registers as a single instance.
 */
class SignupService
