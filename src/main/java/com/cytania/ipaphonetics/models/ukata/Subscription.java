/*
 * Records one user's subscription to an item, with its purchase token, end date and status.
 */
package com.cytania.ipaphonetics.models.ukata;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class Subscription {
  private String id;
  private String itemSku;
  private String userId;
  private String purchaseToken;
  private LocalDateTime endDate;
  private SubscriptionStatus status;
}
