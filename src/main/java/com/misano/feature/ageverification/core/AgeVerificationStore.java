package com.misano.feature.ageverification.core;

import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.datasource.user.models.UserV2;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;

import garsavex.dto.GarsavexSession;

/**
 * State for the age-verification flow. Methods that take a Continuation suspend and return their
 * result as Object.
 */
public interface AgeVerificationStore {
  void setVerificationResult(Consent consent);

  LocalDate getDateOfBirth();

  void setDateOfBirth(LocalDate date);

  Object saveRole(UserV2.Role role, Continuation continuation);

  void setLocation(GarsavexSession garsavexSession);

  String getFirstName();

  Object fetchUser(Continuation continuation);

  void setFullName(String fullName);

  Consent getVerificationResult();

  String getFullName();

  String getLastName();

  void trackRegistrationStep(RegistrationViewed.RegistrationStep step);

  void setLastName(String lastName);

  boolean isAdult();

  void setGarsavexStatus(GarsavexAnalytics status);

  UserV2.Role getRole();

  void setRole(UserV2.Role role);

  void setDateConfirmed(LocalDate date);

  Object refreshSession(Continuation continuation);

  String getPhone();

  LocalDate getDeadline();
}
