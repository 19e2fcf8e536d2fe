/*
 * Lists the five states a subscription's status can take.
 */
package com.cytania.ipaphonetics.models.ukata;

public enum SubscriptionStatus {
  ACTIVE,
  INACTIVE,
  CANCELLED,
  TRIAL,
  EXPIRED
}
