/*
 * Request body carrying one string value as its only component.
 */
package com.cytania.ipaphonetics.models;

public record SingleValueRequest(String value) {
}
