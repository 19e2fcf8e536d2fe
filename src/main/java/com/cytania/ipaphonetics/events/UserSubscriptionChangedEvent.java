/*
 * Lombok @Data holder carrying a single subscribed-or-not flag for its receivers.
 */
package com.cytania.ipaphonetics.events;

import lombok.Data;

@Data
public class UserSubscriptionChangedEvent {

    private boolean isSubscribed;

}
