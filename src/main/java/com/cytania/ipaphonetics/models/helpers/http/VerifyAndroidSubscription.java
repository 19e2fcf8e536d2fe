/*
 * Holds a purchase token and package name, with Lombok-generated accessors.
 */
package com.cytania.ipaphonetics.models.helpers.http;

import lombok.Data;

@Data
public class VerifyAndroidSubscription {
  private String purchaseToken;
  private String packageName;
}
